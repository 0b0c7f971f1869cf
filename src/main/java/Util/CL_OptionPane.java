/*
 * Static entry points for the application's own message, confirm, text-input and password-input
 * dialogs, each offered with a frame or a dialog as owner. Every method builds a fresh dialog
 * object and shows it with setVisible(true). All methods except the message ones then return what
 * the dialog reports through getResponse. Only the frame overload of showMessageDialog moves
 * itself onto the event dispatch thread; every other method runs on the caller's thread.
 */
package Util;

import Constants.CL_Constants;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/***************************************************************************************************************************************************************************
 * Boite de dialogue MESSAGE-CONFIRM-INPUT
 * 
 **************************************************************************************************************************************************************************/
public class CL_OptionPane implements CL_Constants {


	/***********************************************************************************************
	 * MESSAGE
	 * 
	 ***********************************************************************************************/
	public static void showMessageDialog(final JFrame _frame, final Object _message, final String _title, final int _type) {

		// a modal dialog made and shown off the event thread can miss an answer that comes before it waits
		if (!SwingUtilities.isEventDispatchThread()) {
			// invokeAndWait re-enters this same method on the event thread, where the check above
			// passes and the dialog is built directly. Any exception from the handoff is
			// swallowed, and the method just returns.
			try {
				SwingUtilities.invokeAndWait(new Runnable() {
					public void run() {
						showMessageDialog(_frame, _message, _title, _type);
					}
				});
			} catch (Exception e) {}
			return;
		}
		// The constructor takes the title before the message, the reverse of this method's
		// parameter order.
		final CL_ShowMessageDialog j = new CL_ShowMessageDialog(_frame, _title, _message, _type);
		j.setVisible(true);

	}

	/**
	 * Builds and shows the dialog on whatever thread calls it.
	 */
	public static void showMessageDialog(final JDialog _dialog, final Object _message, final String _title, final int _type) {

		final CL_ShowMessageDialog j = new CL_ShowMessageDialog(_dialog, _title, _message, _type);
		j.setVisible(true);

	}

	/***********************************************************************************************
	 * CONFIRM
	 * 
	 ***********************************************************************************************/
	public static int showConfirmDialog(final JFrame _frame, final Object _message, final String _title, final int _type) {

		final CL_ShowConfirmDialog j = new CL_ShowConfirmDialog(_frame, _title, _message, _type);
		// The response is read only after setVisible returns, which for a modal dialog is once the
		// user has closed it. Its values are defined by CL_ShowConfirmDialog.
		j.setVisible(true);
		return j.getResponse();

	}

	public static int showConfirmDialog(final JDialog _dialog, final Object _message, final String _title, final int _type) {

		final CL_ShowConfirmDialog j = new CL_ShowConfirmDialog(_dialog, _title, _message, _type);
		j.setVisible(true);
		return j.getResponse();

	}

	/***********************************************************************************************
	 * INPUT
	 * 
	 ***********************************************************************************************/
	public static String showInputDialog(final JFrame _frame, final String _title, final Object _question, final String _value, final int _length) {

		// _value and _length are passed through unchanged to the input dialog.
		final CL_ShowInputDialog j = new CL_ShowInputDialog(_frame, _title, _question, _value, _length);
		j.setVisible(true);
		return j.getResponse();

	}

	public static String showInputDialog(final JDialog _dialog, final String _title, final Object _question, final String _value, final int _length) {

		final CL_ShowInputDialog j = new CL_ShowInputDialog(_dialog, _title, _question, _value, _length);
		j.setVisible(true);
		return j.getResponse();

	}

	/***********************************************************************************************
	 * INPUT PASSWORD
	 * 
	 ***********************************************************************************************/
	public static String showInputPasswordDialog(final JFrame _frame, final String _title, final Object _question, final String _value, final int _length) {

		final CL_ShowInputPasswordDialog j = new CL_ShowInputPasswordDialog(_frame, _title, _question, _value, _length);
		j.setVisible(true);
		// Returns the dialog's response as a String, in the same way as showInputDialog.
		return j.getResponse();

	}

	public static String showInputPasswordDialog(final JDialog _dialog, final String _title, final Object _question, final String _value, final int _length) {

		final CL_ShowInputPasswordDialog j = new CL_ShowInputPasswordDialog(_dialog, _title, _question, _value, _length);
		j.setVisible(true);
		return j.getResponse();

	}


}
