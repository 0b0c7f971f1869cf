/*
 * Opens the confirm and input dialogs on the event thread, with a timer pressing one of the
 * look-and-feel's own button texts, and checks the value each call returns.
 */
package Util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import Test.CL_TestCase;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.UIManager;

import org.junit.Test;

public class CL_OptionPaneTest extends CL_TestCase {

	/**
	 * The answer must be armed before onEdt, which blocks until the modal dialog closes; the
	 * return is the chosen option.
	 */
	private static int confirm(final String _sButton) throws Exception {
		whenShown(CL_ShowConfirmDialog.class, w -> press(w, UIManager.getString(_sButton)));
		return onEdt(() -> CL_OptionPane.showConfirmDialog((JFrame) null, "?", "SoundRecorder", JOptionPane.YES_NO_OPTION));
	}

	@Test
	public void confirmGivesZeroForYesAndOneForNo() throws Exception {
		assertEquals(0, confirm("OptionPane.yesButtonText"));
		assertEquals(1, confirm("OptionPane.noButtonText"));
	}

	/**
	 * Types take into the first text field, then presses the button named by the look-and-feel
	 * key.
	 */
	private static String input(final String _sButton) throws Exception {
		whenShown(CL_ShowInputDialog.class, w -> {
			components(w, JTextField.class).get(0).setText("take");
			press(w, UIManager.getString(_sButton));
		});
		return onEdt(() -> CL_OptionPane.showInputDialog((JFrame) null, "SoundRecorder", "?", "", 20));
	}

	@Test
	public void inputGivesTheTextOnOkAndNullOnCancel() throws Exception {
		assertEquals("take", input("OptionPane.okButtonText"));
		// Cancel gives null even though text was typed.
		assertNull(input("OptionPane.cancelButtonText"));
	}
}
