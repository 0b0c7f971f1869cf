/*
 * Builds the base folder prefix for resource paths from CL_Application.DEFAULT_JAR.
 */
package Util;

import Application.CL_Application;

import Constants.CL_Constants;

/***************************************************************************************************************************************************************************
 * Default Path
 * 
 **************************************************************************************************************************************************************************/
public class CL_Path implements CL_Constants{
	
	
	
	public static String getDefault() {
		
		if (CL_Application.DEFAULT_JAR != null) {
			
			// All single and double quotes are stripped and a slash is added, so "app" in quotes
			// gives app/.
			return 	CL_Application.DEFAULT_JAR.replace("\"", "").replace("'", "") + "/";
		}
		
		// With no value set, the empty prefix leaves the callers' paths relative.
		return "";
		
	}
	
	
	

}
