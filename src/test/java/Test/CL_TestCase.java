package Test;

import Application.CL_Application;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.rules.Timeout;

/**
 * Base of the tests: the data folder is the copy that the build makes under target/, the same for
 * the whole test JVM; the parameters are the shipped ones at each test; modal dialogs are answered
 * from a Swing timer.
 */
public abstract class CL_TestCase {

	/**
	 * Relative to the working folder. The same folder serves every test in the JVM.
	 */
	public static final String DATA = "target/test-data";

	/* What the microphone stand-in captures */
	public static final byte[] MICROPHONE = new byte[60000];

	/**
	 * Kept so that closeWindows can stop timers whose window never showed. Left running, one could
	 * answer a window of a later test.
	 */
	private static final List<Timer> m_timers = new ArrayList<Timer>();

	/**
	 * A modal dialog nobody answers makes the test fail after 60 s instead of hanging.
	 */
	@Rule
	public Timeout m_timeout = Timeout.seconds(60);

	@BeforeClass
	public static void useTestData() throws Exception {
		CL_Application.DEFAULT_JAR = DATA;
		// Seed 7 gives the same bytes on every run. They are written to the file named by
		// MICROPHONE, and the recording tests compare against them.
		new Random(7).nextBytes(MICROPHONE);
		Files.write(Paths.get(System.getenv("MICROPHONE")), MICROPHONE);
	}

	@Before
	public void resetParameters() throws Exception {
		// Restores the shipped parameters before each test, so values set by one test never reach
		// the next.
		Files.copy(Paths.get("src/main/resources/XML/PARAMETERS.XML"), Paths.get(DATA, "XML/PARAMETERS.XML"),
				StandardCopyOption.REPLACE_EXISTING);
		CL_Application.m_strLang = "EN";
	}

	@After
	public void closeWindows() {
		for (Timer timer : m_timers)
			timer.stop();
		for (Window window : Window.getWindows())
			window.dispose();
	}

	/** Runs on the event thread and waits for the end. */
	public static void onEdt(final Runnable _run) throws Exception {
		// invokeAndWait throws if called on the event thread, so answers run by whenShown must not
		// call onEdt.
		SwingUtilities.invokeAndWait(_run);
	}

	/** Runs on the event thread, waits for the end and gives the result. */
	public static <T> T onEdt(final Callable<T> _call) throws Exception {
		final FutureTask<T> task = new FutureTask<T>(_call);
		SwingUtilities.invokeAndWait(task);
		// get rethrows a failure of the callable wrapped in an ExecutionException.
		return task.get();
	}

	/** Once a window of this type shows, hands it to the answer, on the event thread. */
	public static void whenShown(final Class<? extends Window> _type, final Consumer<Window> _answer) {
		// Polls every 100 ms on the event thread. A modal dialog keeps pumping events, so the
		// answer runs while onEdt's caller is blocked.
		final Timer timer = new Timer(100, null);
		timer.addActionListener(e -> {
			for (Window window : Window.getWindows())
				if (_type.isInstance(window) && window.isShowing()) {
					// Stopped before answering, so each answer runs only once.
					timer.stop();
					_answer.accept(window);
					return;
				}
		});
		m_timers.add(timer);
		timer.start();
	}

	/** The components of this type in the container, in order. */
	public static <T extends Component> List<T> components(final Container _container, final Class<T> _type) {
		final List<T> list = new ArrayList<T>();
		// Depth first: a component comes before its own children, so index 0 is the first one met.
		for (Component c : _container.getComponents()) {
			if (_type.isInstance(c))
				list.add(_type.cast(c));
			if (c instanceof Container)
				list.addAll(components((Container) c, _type));
		}
		return list;
	}

	/** Presses the button with this text. */
	public static void press(final Container _container, final String _sText) {
		for (AbstractButton button : components(_container, AbstractButton.class))
			if (_sText.equals(button.getText())) {
				button.doClick();
				return;
			}
		// Fails the test when no button has that exact text, for example a label in another
		// language.
		throw new AssertionError("no button " + _sText);
	}
}
