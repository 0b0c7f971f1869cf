/*
 * Builds a modal OK/Cancel dialog that shows a question above a text field and returns the typed
 * text. The protected constructor accepts any JTextField, so a subclass can supply a masked field.
 * The public constructors create a field holding _value, with _length columns.
 */
package Util;

import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

/***************************************************************************************************************************************************************************
 * Boite de dialogue INPUT : la question et un champ
 * 
 **************************************************************************************************************************************************************************/
public class CL_ShowInputDialog extends CL_ShowMessageDialog {

	private static final long serialVersionUID = -4129474434287405338L;

	private final JTextField m_txtValue;

	public CL_ShowInputDialog(final JFrame _frame, final String _title, final Object _question, final String _value, final int _length) {
		this(_frame, _title, _question, new JTextField(_value, _length));
	}

	public CL_ShowInputDialog(final JDialog _dialog, final String _title, final Object _question, final String _value, final int _length) {
		this(_dialog, _title, _question, new JTextField(_value, _length));
	}

	protected CL_ShowInputDialog(final Window _owner, final String _title, final Object _question, final JTextField _txtValue) {
		// An array as message makes JOptionPane lay out its items top to bottom: the question
		// first, then the field.
		super(_owner, _title, new JOptionPane(new Object[] {_question, _txtValue}, JOptionPane.QUESTION_MESSAGE, JOptionPane.OK_CANCEL_OPTION));
		_txtValue.setFont(FONT_ARIAL_PLAIN_12);
		// The field is kept so getResponse can read its text after the dialog closes.
		m_txtValue = _txtValue;
	}

	/**
	 * @return the text on OK, null on cancel or close
	 */
	public String getResponse() {
		// Comparing from the OK Integer side handles a null or non-Integer value without a
		// NullPointerException. Cancel, close or no answer all give null.
		return Integer.valueOf(JOptionPane.OK_OPTION).equals(m_pane.getValue()) ? m_txtValue.getText() : null;
	}

}
