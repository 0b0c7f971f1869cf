package Util;

import java.io.File;

/***************************************************************************************************************************************************************************
 * Extension d'un fichier
 * 
 **************************************************************************************************************************************************************************/
public class CL_Extension {


	/**
	 * @return the text after the last dot of the name, in lower case, null where there is none
	 */
	public static String getExtension(final File _f) {
		final String s = _f.getName();
		final int i = s.lastIndexOf('.');
		if (i < 0) {
			return null;
		}
		return s.substring(i + 1).toLowerCase();
	}

}
