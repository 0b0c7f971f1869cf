/*
 * Starts the program: main stores the optional folder argument and reads the LANG parameter. When
 * FIRSTSTART is "true" it hands the application instance to the language dialog; otherwise it
 * calls start directly. start applies the language and look and feel, then shows a splash image
 * while the main controller window is built. After that it replaces the splash with the
 * controller. The three static fields are the state the rest of the program reads.
 */
package Application;

import Application.Controller.CL_Controller;
import Application.Model.CL_Parameters;

import Constants.CL_Constants;

import Options.CL_StartLangDialog;

import SplashScreen.CL_SplashScreen;

import Util.CL_Path;

import java.awt.MediaTracker;
import java.awt.Toolkit;

import javax.swing.UIManager;

/***************************************************************************************************************************************************************************
 * Start of SoundRecorder
 * 
 **************************************************************************************************************************************************************************/
public class CL_Application implements CL_Constants {

	/* Folder holding XML/ and Images/ (first argument), null for the working directory */
	public static String DEFAULT_JAR = null;

	/* Language of the UI */
	public static String m_strLang = null;

	/* Main window */
	public static CL_Controller m_controller = null;

	/**
	 * An empty argument array leaves DEFAULT_JAR null; any arguments after the first are ignored.
	 */
	public static void main(final String[] _args) {

		if (_args.length > 0)
			DEFAULT_JAR = _args[0];
		m_strLang = CL_Parameters.get("LANG");

		final CL_Application application = new CL_Application();
		// The instance is created before the branch, so the language dialog gets the same object
		// whose start method the else branch calls.
		if (CL_Parameters.get("FIRSTSTART").equals("true"))
			new CL_StartLangDialog(application).setVisible(true);
		else
			application.start();
	}

	public void start() {

		// LANG is read again rather than reusing the value read in main, so a value stored after
		// main ran is picked up.
		m_strLang = CL_Parameters.get("LANG");
		// The look and feel is set before any window exists, so the splash and the controller are
		// both built with it.
		setStyle(CL_Parameters.get("STYLE"));

		final CL_SplashScreen splash = new CL_SplashScreen();
		CL_SplashScreen.splashImage = Toolkit.getDefaultToolkit().getImage(CL_Path.getDefault() + "Images/splashimage.gif");
		// MediaTracker loads the image synchronously. Without the wait, getWidth and getHeight
		// could return -1 because the image is not loaded yet, and the splash would be placed
		// wrongly.
		final MediaTracker tracker = new MediaTracker(splash);
		tracker.addImage(CL_SplashScreen.splashImage, 0);
		try {
			tracker.waitForID(0);
		} catch (InterruptedException e) {
		}
		// If the image failed to load, imageLoaded is false, so the splash can tell a missing file
		// from a real image.
		CL_SplashScreen.imageLoaded = !tracker.isErrorID(0);
		splash.positionAtCenter(CL_SplashScreen.splashImage.getWidth(null), CL_SplashScreen.splashImage.getHeight(null));
		splash.setVisible(true);

		// The splash stays visible for as long as the controller constructor runs. It is disposed
		// only once that constructor returns.
		m_controller = new CL_Controller();

		splash.dispose();
		m_controller.setVisible(true);
	}

	/**
	 * Look and feel named by the STYLE parameter, the default one where this system lacks it
	 */
	private void setStyle(final String _sStyle) {

		// The cross-platform class stays selected for any style name that matches none of the
		// branches.
		String sClass = UIManager.getCrossPlatformLookAndFeelClassName();
		if (_sStyle.equals("Windows"))
			sClass = "com.sun.java.swing.plaf.windows.WindowsLookAndFeel";
		else if (_sStyle.equals("Motif"))
			sClass = "com.sun.java.swing.plaf.motif.MotifLookAndFeel";
		else if (_sStyle.equals("GTK"))
			sClass = "com.sun.java.swing.plaf.gtk.GTKLookAndFeel";
		else if (_sStyle.equals("Kunststoff"))
			sClass = "com.incors.plaf.kunststoff.KunststoffLookAndFeel";
		else if (_sStyle.equals("Metal"))
			sClass = "javax.swing.plaf.metal.MetalLookAndFeel";
		else if (_sStyle.equals("MacOS"))
			sClass = "com.apple.laf.AquaLookAndFeel";

		// If the class cannot be loaded or is unsupported, the exception is swallowed and the
		// current look and feel remains.
		try {
			UIManager.setLookAndFeel(sClass);
		} catch (Exception e) {
		}
	}
}
