/*
 * Uses the inherited input dialog but gives it a JPasswordField, so typed characters are masked.
 * The inherited getResponse reads the field through getText, so the answer still comes back as a
 * String, or null unless OK was pressed.
 */
package Util;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPasswordField;

/***************************************************************************************************************************************************************************
 * Boite de dialogue INPUT PASSWORD : la question et un champ masqué
 * 
 **************************************************************************************************************************************************************************/
public class CL_ShowInputPasswordDialog extends CL_ShowInputDialog {

	private static final long serialVersionUID = 2379480546003468718L;

	public CL_ShowInputPasswordDialog(final JFrame _frame, final String _title, final Object _question, final String _value, final int _length) {
		super(_frame, _title, _question, new JPasswordField(_value, _length));
	}

	public CL_ShowInputPasswordDialog(final JDialog _dialog, final String _title, final Object _question, final String _value, final int _length) {
		super(_dialog, _title, _question, new JPasswordField(_value, _length));
	}

}
