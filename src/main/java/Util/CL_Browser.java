/*
 * Reports whether the JVM runs on Windows, judged from the os.name system property.
 */
package Util;

/***************************************************************************************************************************************************************************
 * Détection du système d'exploitation
 * 
 **************************************************************************************************************************************************************************/
public class CL_Browser {


	public static boolean IsOSWindows() {

		String osName = System.getProperty("os.name");

		// A missing property counts as not Windows, and the prefix test is case-sensitive, so only
		// names beginning exactly with "Windows" match.
		if ((osName != null) && ( osName.startsWith("Windows") )) {

			return true;
		}

		return false;
	}

}
