/*
 * Static helpers that prepare a caller-supplied JFileChooser for one open dialog, show it over a
 * frame or a dialog, and return the chosen file or directory, or null when the user does not
 * approve. Every method changes the chooser's title, button text, font and selection mode in
 * place, so those settings stay on the chooser after the call. The overloads come in frame and
 * dialog pairs with the same bodies. The filter-list versions also attach a listener that rewrites
 * the selected file's extension when the user switches filter.
 */
package Util;

import Constants.CL_Constants;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.util.ArrayList;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;

/***************************************************************************************************************************************************************************
 * Boite de dialogue OPEN DIRECTORY
 * 
 **************************************************************************************************************************************************************************/
public class CL_OptionOpenPane implements CL_Constants {


	/***********************************************************************************************
	 * OPEN DIRECTORY
	 * 
	 ***********************************************************************************************/
	public static File showOpenDialogDirectory(final JFrame _frame, final JFileChooser _jfc, final String _sTitle, final String _sButton, final File _fDir) {

		_jfc.setFont(FONT_ARIAL_PLAIN_12);
		_jfc.setDialogTitle(_sTitle);
		_jfc.setApproveButtonText(_sButton);
		// The dialog title doubles as the approve button's tooltip.
		_jfc.setApproveButtonToolTipText(_sTitle);
		_jfc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		// The directory versions start browsing in _fDir rather than preselecting it.
		_jfc.setCurrentDirectory(_fDir);
		_jfc.rescanCurrentDirectory();
		final int resultat = _jfc.showOpenDialog(_frame);
		// Cancelling, closing the window or an error each give a result other than APPROVE_OPTION,
		// so in all of those cases the caller gets null.
		return resultat == JFileChooser.APPROVE_OPTION ? _jfc.getSelectedFile() : null;

	}

	/**
	 * Dialog-parented twin of the method above.
	 */
	public static File showOpenDialogDirectory(final JDialog _dialog, final JFileChooser _jfc, final String _sTitle, final String _sButton, final File _fDir) {

		_jfc.setFont(FONT_ARIAL_PLAIN_12);
		_jfc.setDialogTitle(_sTitle);
		_jfc.setApproveButtonText(_sButton);
		_jfc.setApproveButtonToolTipText(_sTitle);
		_jfc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		_jfc.setCurrentDirectory(_fDir);
		_jfc.rescanCurrentDirectory();
		final int resultat = _jfc.showOpenDialog(_dialog);
		return resultat == JFileChooser.APPROVE_OPTION ? _jfc.getSelectedFile() : null;

	}

	/***********************************************************************************************
	 * READ FILE
	 * 
	 ***********************************************************************************************/
	public static File showOpenDialogFile(final JFrame _frame, final JFileChooser _jfc, final String _sTitle, final String _sButton, final File _fFile) {

		_jfc.setFont(FONT_ARIAL_PLAIN_12);
		_jfc.setDialogTitle(_sTitle);
		_jfc.setApproveButtonText(_sButton);
		_jfc.setApproveButtonToolTipText(_sTitle);
		// The file versions preselect _fFile instead of setting a starting directory.
		_jfc.setFileSelectionMode(JFileChooser.FILES_ONLY);

		// Select File
		_jfc.setSelectedFile(_fFile);

		_jfc.rescanCurrentDirectory();
		final int resultat = _jfc.showOpenDialog(_frame);
		return resultat == JFileChooser.APPROVE_OPTION ? _jfc.getSelectedFile() : null;

	}

	/**
	 * Dialog-parented twin of the method above.
	 */
	public static File showOpenDialogFile(final JDialog _dialog, final JFileChooser _jfc, final String _sTitle, final String _sButton, final File _fFile) {

		_jfc.setFont(FONT_ARIAL_PLAIN_12);
		_jfc.setDialogTitle(_sTitle);
		_jfc.setApproveButtonText(_sButton);
		_jfc.setApproveButtonToolTipText(_sTitle);
		_jfc.setFileSelectionMode(JFileChooser.FILES_ONLY);

		// Select File
		_jfc.setSelectedFile(_fFile);

		_jfc.rescanCurrentDirectory();
		final int resultat = _jfc.showOpenDialog(_dialog);
		return resultat == JFileChooser.APPROVE_OPTION ? _jfc.getSelectedFile() : null;

	}

	/***********************************************************************************************
	 * READ FILE avec FILTER
	 * 
	 ***********************************************************************************************/
	public static File showOpenDialogFile(final JFrame _frame, final JFileChooser _jfc, final ArrayList<CL_Filter> _alFilters, final String _sTitle, final String _sButton, final File _fFile) {

		_jfc.setFont(FONT_ARIAL_PLAIN_12);
		_jfc.setDialogTitle(_sTitle);
		_jfc.setApproveButtonText(_sButton);
		_jfc.setApproveButtonToolTipText(_sTitle);
		_jfc.setFileSelectionMode(JFileChooser.FILES_ONLY);

		// Select File
		_jfc.setSelectedFile(_fFile);

		// Filters
		_jfc.rescanCurrentDirectory();
		// Removing the accept-all choice leaves only the given filters. Each setFileFilter call
		// makes its argument the current filter, so the last element of _alFilters is active when
		// the dialog opens.
		_jfc.setAcceptAllFileFilterUsed(false);

		for (int i = 0; i < _alFilters.size(); i++) {

			_jfc.setFileFilter(_alFilters.get(i));

		}


		// Each call registers one more listener on the chooser. When the user picks a different
		// filter, the listener swaps the selected file's extension for the new filter's.
		_jfc.addPropertyChangeListener(new PropertyChangeListener() {

			@Override
			public void propertyChange(final PropertyChangeEvent e) {

				if (e.getPropertyName().equals(JFileChooser.FILE_FILTER_CHANGED_PROPERTY)) {

					// The extension is taken as the first three characters of the filter's
					// description, lowercased. Every description must therefore be at least three
					// characters long and start with its extension: "WAV files" yields "wav".
					final String sExt = _jfc.getFileFilter().getDescription().substring(0, 3).toLowerCase();

					if (_jfc.getSelectedFile() != null) {

						// Everything from the first dot on is replaced, so "take.old.mp3" becomes
						// "take.wav". A name with no dot, or with a dot only as its first
						// character such as ".mix", just gets ".wav" appended.
						if ( _jfc.getSelectedFile().getName().indexOf(".") > 0) {

							final String sRacine = _jfc.getSelectedFile().getName().substring(0, _jfc.getSelectedFile().getName().indexOf("."));
							// The new File holds only the name, without the selected file's parent
							// folder.
							_jfc.setSelectedFile(new File(sRacine + "." + sExt));

						}
						else {

							_jfc.setSelectedFile(new File( _jfc.getSelectedFile().getName() + "." + sExt));
						}

					}
				}

			}
		});		

		// The selection read after the dialog closes already includes any renaming done by the
		// listener.
		final int resultat = _jfc.showOpenDialog(_frame);
		return resultat == JFileChooser.APPROVE_OPTION ? _jfc.getSelectedFile() : null;

	}


	/**
	 * Same as the frame version above, with the dialog as parent, including the extension-swapping
	 * listener.
	 */
	public static File showOpenDialogFile(final JDialog _dialog, final JFileChooser _jfc, final ArrayList<CL_Filter> _alFilters, final String _sTitle, final String _sButton, final File _fFile) {

		_jfc.setFont(FONT_ARIAL_PLAIN_12);
		_jfc.setDialogTitle(_sTitle);
		_jfc.setApproveButtonText(_sButton);
		_jfc.setApproveButtonToolTipText(_sTitle);
		_jfc.setFileSelectionMode(JFileChooser.FILES_ONLY);

		// Select File
		_jfc.setSelectedFile(_fFile);

		// Filters
		_jfc.rescanCurrentDirectory();
		_jfc.setAcceptAllFileFilterUsed(false);

		for (int i = 0; i < _alFilters.size(); i++) {

			_jfc.setFileFilter(_alFilters.get(i));	

		}

		_jfc.addPropertyChangeListener(new PropertyChangeListener() {

			@Override
			public void propertyChange(final PropertyChangeEvent e) {

				if (e.getPropertyName().equals(JFileChooser.FILE_FILTER_CHANGED_PROPERTY)) {

					final String sExt = _jfc.getFileFilter().getDescription().substring(0, 3).toLowerCase();

					if (_jfc.getSelectedFile() != null) {

						if ( _jfc.getSelectedFile().getName().indexOf(".") > 0) {

							final String sRacine = _jfc.getSelectedFile().getName().substring(0, _jfc.getSelectedFile().getName().indexOf("."));
							_jfc.setSelectedFile(new File(sRacine + "." + sExt));

						}
						else {

							_jfc.setSelectedFile(new File( _jfc.getSelectedFile().getName() + "." + sExt));
						}

					}
				}

			}
		});			

		final int resultat = _jfc.showOpenDialog(_dialog);
		return resultat == JFileChooser.APPROVE_OPTION ? _jfc.getSelectedFile() : null;

	}

	/***********************************************************************************************
	 * READ FILE avec UN seul FILTER
	 * 
	 ***********************************************************************************************/
	public static File showOpenDialogFile(final JFrame _frame, final JFileChooser _jfc, final CL_Filter _cFilter, final String _sTitle, final String _sButton, final File _fFile) {

		_jfc.setFont(FONT_ARIAL_PLAIN_12);
		_jfc.setDialogTitle(_sTitle);
		_jfc.setApproveButtonText(_sButton);
		_jfc.setApproveButtonToolTipText(_sTitle);
		_jfc.setFileSelectionMode(JFileChooser.FILES_ONLY);

		// Select File
		_jfc.setSelectedFile(_fFile);

		// Filters
		_jfc.setFileFilter(_cFilter);
		// Here the single filter is made current without touching the accept-all setting, so that
		// setting stays as it was on the chooser, and no listener renames the file.
		_jfc.rescanCurrentDirectory();

		final int resultat = _jfc.showOpenDialog(_frame);
		return resultat == JFileChooser.APPROVE_OPTION ? _jfc.getSelectedFile() : null;

	}

	/**
	 * Dialog-parented twin of the method above.
	 */
	public static File showOpenDialogFile(final JDialog _dialog, final JFileChooser _jfc, final CL_Filter _cFilter, final String _sTitle, final String _sButton, final File _fFile) {

		_jfc.setFont(FONT_ARIAL_PLAIN_12);
		_jfc.setDialogTitle(_sTitle);
		_jfc.setApproveButtonText(_sButton);
		_jfc.setApproveButtonToolTipText(_sTitle);
		_jfc.setFileSelectionMode(JFileChooser.FILES_ONLY);

		// Select File
		_jfc.setSelectedFile(_fFile);

		// Filters
		_jfc.setFileFilter(_cFilter);
		_jfc.rescanCurrentDirectory();

		final int resultat = _jfc.showOpenDialog(_dialog);
		return resultat == JFileChooser.APPROVE_OPTION ? _jfc.getSelectedFile() : null;

	}


}
