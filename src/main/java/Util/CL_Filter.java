/*
 * A file chooser filter that lets every directory through, so the user can still browse, and
 * accepts only files whose extension, as given by CL_Extension, equals the stored filter string.
 * The stored description is the text the chooser lists for it.
 */
package Util;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/***************************************************************************************************************************************************************************
 * FiLTRE
 * 
 **************************************************************************************************************************************************************************/

public class CL_Filter extends FileFilter {

	private String m_sFilter = null;
	private String m_sDescription = null;


	public CL_Filter(final String _sFilter, final String _sDescription) {
		m_sFilter = _sFilter;
		m_sDescription = _sDescription;
	}

	@Override
	public boolean accept(final File f) {


		if (f.isDirectory()) {
			return true;
		} 
		if (f.isFile()) {
			final String extension = CL_Extension.getExtension(f);
			if (extension == null) {
				return false;
			} else if (extension.equals(m_sFilter)) {
				return true;
			}
		}

		// Anything that is neither a directory nor a regular file, such as a path that no longer
		// exists, is rejected.
		return false;
	}

	@Override
	public String getDescription() {
		return m_sDescription;
	}

}
