/*
 * Builds a modal question dialog whose buttons come from _type, a JOptionPane option type such as
 * YES_NO_OPTION. The pane goes to the parent's protected constructor, which hides the dialog when
 * a button is pressed. getResponse is meant to be read after setVisible(true) returns.
 */
package Util;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

/***************************************************************************************************************************************************************************
 * Boite de dialogue CONFIRM : les boutons de son type d'option
 * 
 **************************************************************************************************************************************************************************/
public class CL_ShowConfirmDialog extends CL_ShowMessageDialog {

	private static final long serialVersionUID = 6406133929752048531L;

	public CL_ShowConfirmDialog(final JFrame _frame, final String _title, final Object _message, final int _type) {
		super(_frame, _title, new JOptionPane(_message, JOptionPane.QUESTION_MESSAGE, _type));
	}

	public CL_ShowConfirmDialog(final JDialog _dialog, final String _title, final Object _message, final int _type) {
		super(_dialog, _title, new JOptionPane(_message, JOptionPane.QUESTION_MESSAGE, _type));
	}

	/**
	 * @return JOptionPane's answer, CLOSED_OPTION when the dialog was closed
	 */
	public int getResponse() {
		// The pane's value is an Integer only once a button was pressed. After a window close it
		// is still null or the uninitialized marker, so the instanceof test maps it to
		// CLOSED_OPTION.
		return m_pane.getValue() instanceof Integer ? (Integer) m_pane.getValue() : JOptionPane.CLOSED_OPTION;
	}

}
