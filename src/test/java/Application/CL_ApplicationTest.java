/*
 * Starts the application on the test data folder, answers the first-start language dialog with
 * French and presses Save. It then checks that LANG and FIRSTSTART are stored and that the main
 * window shows with French button text.
 */
package Application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import Application.Model.CL_Parameters;

import Options.CL_StartLangDialog;

import Test.CL_TestCase;

import java.awt.Window;

import javax.swing.JComboBox;

import org.junit.Test;

public class CL_ApplicationTest extends CL_TestCase {

	@Test
	public void theFirstStartAsksTheLanguageThenOpensTheWindowInIt() throws Exception {
		onEdt(() -> CL_Application.main(new String[] {DATA}));

		// The dialog is looked for only after main has returned on the event thread; if none is
		// showing, nothing is answered and the assertions decide.
		for (final Window window : Window.getWindows())
			if (window instanceof CL_StartLangDialog && window.isShowing())
				onEdt(() -> {
					components(window, JComboBox.class).get(0).setSelectedItem("Français");
					press(window, "Save");
				});

		assertEquals("FR", CL_Parameters.get("LANG"));
		assertEquals("false", CL_Parameters.get("FIRSTSTART"));
		assertTrue(CL_Application.m_controller.isShowing());
		assertEquals("Parcourir…", CL_Application.m_controller.m_btnSave.getText());
	}
}
