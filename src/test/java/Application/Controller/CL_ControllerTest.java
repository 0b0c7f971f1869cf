/*
 * Drives the main recording window through its buttons and background threads, with modal dialogs
 * answered by timers armed beforehand. Each test opens a fresh controller and registers it as the
 * application's controller, then points the save field at a file in the shared data folder.
 * Recording is checked by decoding the written WAV into the controller's audio format and
 * comparing it with MICROPHONE. Conversion threads are chained by passing the previous one, so
 * chunks end up in one file. Browsing, the replace prompt, the style/language dialog and the About
 * link are covered too.
 */
package Application.Controller;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import Application.CL_Application;
import Application.Model.CL_Parameters;

import Constants.CL_Constants;

import Help.CL_AboutDialog;

import Options.CL_StyleLangDialog;

import Test.CL_TestCase;

import Util.CL_LinkLabel;
import Util.CL_ShowConfirmDialog;
import Util.CL_ShowMessageDialog;

import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.UIManager;

import org.junit.Before;
import org.junit.Test;

public class CL_ControllerTest extends CL_TestCase {

	/**
	 * Replaced before each test by openWindow; the same object is stored in
	 * CL_Application.m_controller, so code that reaches the controller through the application
	 * acts on this window.
	 */
	private CL_Controller m_controller = null;

	@Before
	public void openWindow() throws Exception {
		onEdt(() -> {
			CL_Application.m_controller = m_controller = new CL_Controller();
			m_controller.setVisible(true);
		});
	}

	/**
	 * Only writes the path into the save field and returns it; the file itself is neither created
	 * nor removed here.
	 */
	private File record(final String _sName) throws Exception {
		final File file = new File(DATA, _sName);
		m_controller.m_txtSave.setText(file.getPath());
		return file;
	}

	@Test
	public void onOffTwiceRecordsTheMicrophoneIntoTheWav() throws Exception {
		final File wav = record("record.wav");
		wav.delete();

		onEdt(() -> m_controller.onOff.doClick());
		// While recording is running, the browse button stays disabled.
		assertFalse(m_controller.m_btnSave.isEnabled());
		// About one second of capture between the two clicks.
		Thread.sleep(1000);
		onEdt(() -> m_controller.onOff.doClick());

		// Converting the file's stream to the controller's format yields the raw sample bytes
		// without the WAV header.
		final AudioInputStream in = AudioSystem.getAudioInputStream(m_controller.getAudioFormat(), AudioSystem.getAudioInputStream(wav));
		final byte[] samples = in.readAllBytes();
		assertTrue(samples.length > 1024);
		// The capture must be a prefix of MICROPHONE; for example, 44100 bytes read are compared
		// with MICROPHONE[0..44099].
		assertArrayEquals(Arrays.copyOf(MICROPHONE, samples.length), samples);
		assertEquals(wav.getPath(), CL_Parameters.get("FILESAVE"));
	}

	/**
	 * Two chunk files are merged in order: bytes 0 to 39999, then 40000 to 59999, together all
	 * 60000 bytes of MICROPHONE.
	 */
	@Test
	public void theChunksOfALongRecordingMakeOneWav() throws Exception {
		m_controller.m_filSave = record("long.wav");
		m_controller.m_filSave.delete();
		final File first = new File(DATA, "first.temp");
		final File second = new File(DATA, "second.temp");
		Files.write(first.toPath(), Arrays.copyOf(MICROPHONE, 40000));
		Files.write(second.toPath(), Arrays.copyOfRange(MICROPHONE, 40000, 60000));

		final CL_Controller.convThread conv = m_controller.new convThread(40000, first, null);
		conv.start();
		// The second thread is given the first as its last argument, and the test expects its
		// bytes to land after the first chunk's. Joining it alone must be enough for the whole
		// file to be complete.
		final CL_Controller.convThread next = m_controller.new convThread(20000, second, conv);
		next.start();
		next.join();

		final AudioInputStream in = AudioSystem.getAudioInputStream(m_controller.getAudioFormat(), AudioSystem.getAudioInputStream(m_controller.m_filSave));
		assertArrayEquals(MICROPHONE, in.readAllBytes());
		// Both temporary chunks must be gone once they are merged.
		assertFalse(first.exists() || second.exists());
	}

	@Test
	public void aRecordingThatCannotBeSavedKeepsItsAudio() throws Exception {
		// The parent folder named missing is never created by the test, so the WAV cannot be
		// written.
		m_controller.m_filSave = record("missing/folder.wav");
		final File temp = new File(DATA, "kept.temp");
		Files.write(temp.toPath(), MICROPHONE);
		// The OK answer is armed before the thread starts, so any message dialog shown while
		// saving is closed and join can return.
		whenShown(CL_ShowMessageDialog.class, w -> press(w, UIManager.getString("OptionPane.okButtonText")));

		final CL_Controller.convThread conv = m_controller.new convThread(MICROPHONE.length, temp, null);
		conv.start();
		conv.join();
		// When saving fails, the temporary audio must still be on disk.
		assertTrue(temp.exists());
	}

	private void pressOnOffAndOk() throws Exception {
		whenShown(CL_ShowMessageDialog.class, w -> press(w, UIManager.getString("OptionPane.okButtonText")));
		// The OK answer is armed first because onEdt waits for the click handler, and a modal
		// message would block it.
		onEdt(() -> m_controller.onOff.doClick());
		// idle again once the recording thread, if one started, has ended
		for (int i = 0; i < 50 && (m_controller.m_bLecture || m_controller.m_isSoundWorking); i++)
			Thread.sleep(100);
		// After at most 50 polls of 100 ms, that is five seconds, the controller must be idle and
		// browsing enabled again.
		assertFalse(m_controller.m_bLecture);
		assertTrue(m_controller.m_btnSave.isEnabled());
	}

	@Test
	public void withoutAnAudioDeviceOrATemporaryFileNothingStaysRecording() throws Exception {
		record("nodevice.wav");
		// With m_hasNotSound set, pressing on/off must end in a message and no recording.
		m_controller.m_hasNotSound = true;
		pressOnOffAndOk();

		m_controller.m_hasNotSound = false;
		// A folder occupies the name SoundRecorder0.temp in the data folder, so no file of that
		// name can be written there.
		final File temp = new File(DATA, "SoundRecorder0.temp");
		temp.mkdir();
		try {
			pressOnOffAndOk();
		} finally {
			// Removed even when the check fails, since the data folder is shared by every test in
			// the JVM.
			temp.delete();
		}
	}

	@Test
	public void noToTheReplacePromptLeavesTheFileAsItWas() throws Exception {
		final File wav = record("replace.wav");
		Files.write(wav.toPath(), new byte[] {1, 2, 3});

		// Answering No to replacing the existing file must leave it byte for byte unchanged and
		// start no recording.
		whenShown(CL_ShowConfirmDialog.class, w -> press(w, UIManager.getString("OptionPane.noButtonText")));
		onEdt(() -> m_controller.onOff.doClick());

		assertFalse(m_controller.m_bLecture);
		assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(wav.toPath()));
	}

	/**
	 * Chooses the file in the chooser dialog opened by the browse button and returns the path the
	 * controller then writes into the save field.
	 */
	private String browse(final String _sName) throws Exception {
		final File file = new File(DATA, _sName).getAbsoluteFile();
		whenShown(JDialog.class, w -> {
			final JFileChooser chooser = components(w, JFileChooser.class).get(0);
			chooser.setSelectedFile(file);
			chooser.approveSelection();
		});
		onEdt(() -> m_controller.m_btnSave.doClick());
		return m_controller.m_txtSave.getText();
	}

	@Test
	public void browseAddsWavWhereTheChosenNameLacksIt() throws Exception {
		final String sFolder = new File(DATA).getAbsolutePath() + File.separator;
		// Names are made absolute; take becomes take.wav, and take.mp3 becomes take.mp3.wav,
		// because only wav is kept as an extension.
		assertEquals(sFolder + "take.wav", browse("take"));
		assertEquals(sFolder + "take.mp3.wav", browse("take.mp3"));
		assertEquals(sFolder + "take.wav", browse("take.wav"));
		// The last choice is stored as FILESAVE.
		assertEquals(sFolder + "take.wav", CL_Parameters.get("FILESAVE"));
	}

	@Test
	public void theStyleAndLanguageDialogStoresTheChoice() throws Exception {
		whenShown(CL_StyleLangDialog.class, w -> {
			// The OK answer for the message shown after Save is armed only once the style dialog
			// shows, so it waits before Save is pressed.
			whenShown(CL_ShowMessageDialog.class, m -> press(m, UIManager.getString("OptionPane.okButtonText")));
			final List<JComboBox> combos = components(w, JComboBox.class);
			combos.get(0).setSelectedItem("Français");
			combos.get(1).setSelectedItem("Kunststoff");
			press(w, "Save");
		});
		// The first Help menu item is expected to open the style and language dialog.
		onEdt(() -> m_controller.m_mnuHelp.getItem(0).doClick());

		assertEquals("FR", CL_Parameters.get("LANG"));
		assertEquals("Kunststoff", CL_Parameters.get("STYLE"));
	}

	@Test
	public void theAboutDialogShowsTheVersionAndItsLinkOpensTheBrowser() throws Exception {
		// The file named by OPENED_URLS is deleted first, so its appearance after the click shows
		// that the link was followed.
		final File urls = new File(System.getenv("OPENED_URLS"));
		urls.delete();
		final List<String> texts = new ArrayList<String>();
		whenShown(CL_AboutDialog.class, w -> {
			for (JLabel label : components(w, JLabel.class))
				texts.add(label.getText());
			final CL_LinkLabel link = components(w, CL_LinkLabel.class).get(0);
			// A single left click at 0,0, dispatched straight to the label.
			link.dispatchEvent(new MouseEvent(link, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
			press(w, "Close");
		});
		onEdt(() -> m_controller.m_mnuHelp.getItem(2).doClick());

		assertTrue(texts.contains("SoundRecorder " + CL_Constants.VERSION));
		for (int i = 0; i < 50 && !urls.exists(); i++)
			Thread.sleep(100);
		// The opened address must carry the language EN that resetParameters sets for each test.
		assertEquals("http://www.vendor.example/default.aspx?l=EN", Files.readString(urls.toPath()).trim());
	}
}
