/*
 * Returns file extensions without null.
 */
package Util;

import java.io.File;

/***************************************************************************************************************************************************************************
 * Utilitaires
 * 
 **************************************************************************************************************************************************************************/
public class CL_Util {


	/**
	 * @return the extension of the file, "" where there is none
	 */
	public static String getExtension(final File _f) {
		// CL_Extension gives lower-case text after the last dot, so "Song.WAV" gives "wav".
		final String s = CL_Extension.getExtension(_f);
		// A null result, for a name without a dot such as "notes", becomes "", so callers can
		// compare without a null check.
		return s == null ? "" : s;
	}

}
