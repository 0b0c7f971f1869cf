/*
 * Wraps a JOptionPane in an application-modal dialog. The public constructors build a plain
 * message pane with the icon for _type; subclasses pass their own pane. A listener hides the
 * dialog when the pane's value changes, so setVisible(true) returns once a button is pressed.
 * m_pane then holds the answer for subclasses to read.
 */
package Util;

import Constants.CL_Constants;

import java.awt.Window;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

/***************************************************************************************************************************************************************************
 * Boite de dialogue MESSAGE : le message, l'icone de son type et OK
 * 
 **************************************************************************************************************************************************************************/
public class CL_ShowMessageDialog extends JDialog implements CL_Constants {

	private static final long serialVersionUID = -2958237163502385177L;

	protected final JOptionPane m_pane;

	public CL_ShowMessageDialog(final JFrame _frame, final String _title, final Object _message, final int _type) {
		this(_frame, _title, new JOptionPane(_message, _type));
	}

	public CL_ShowMessageDialog(final JDialog _dialog, final String _title, final Object _message, final int _type) {
		this(_dialog, _title, new JOptionPane(_message, _type));
	}

	/* Modal dialog around the pane, hidden once a button of the pane is pressed */
	protected CL_ShowMessageDialog(final Window _owner, final String _title, final JOptionPane _pane) {
		// With APPLICATION_MODAL, setVisible(true) blocks the caller until the dialog is hidden.
		super(_owner, _title, ModalityType.APPLICATION_MODAL);
		setFont(FONT_ARIAL_PLAIN_12);
		m_pane = _pane;
		m_pane.addPropertyChangeListener(JOptionPane.VALUE_PROPERTY, new PropertyChangeListener() {

			@Override
			public void propertyChange(final PropertyChangeEvent e) {
				// The dialog is hidden, not disposed, so m_pane keeps its value for getResponse.
				setVisible(false);
			}
		});
		setContentPane(m_pane);
		// Packing before setLocationRelativeTo lets the centering use the dialog's final size.
		pack();
		setResizable(false);
		setLocationRelativeTo(_owner);
	}

}
