/*
 * Shows a fixed-size, non-resizable window titled SoundRecorder. Its only content is a static
 * image that the class shares across instances, and its icon is loaded from a path built on
 * CL_Path.getDefault(). Nothing in this class sets splashImage or imageLoaded, so code elsewhere
 * must set both before paint draws anything.
 */
package SplashScreen;

import Constants.CL_Constants;

import Util.CL_Path;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;

import javax.swing.JFrame;

public class CL_SplashScreen extends JFrame implements CL_Constants {


	private static final long serialVersionUID = -5734243938589578280L;

	public static Image splashImage = null;
	public static boolean imageLoaded = false;

	public CL_SplashScreen() {
		setTitle("SoundRecorder");
		setIconImage(Toolkit.getDefaultToolkit().getImage(CL_Path.getDefault() + "Images/splashimage.gif"));
		setUndecorated(false);
		setResizable(false);
	}


	/**
	 * Position dans le page le spash screen
	 * 
	 * @param width
	 * @param height
	 */
	public void positionAtCenter(final int width, final int height) {

		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// The spare room is halved on each axis. On a 1920x1080 screen a 400x300 window gets
		// origin (760, 390), and a window wider than the screen gets a negative x.
		this.setBounds((screenSize.width - width) / 2, (screenSize.height - height) / 2, width, height);

	}

	@Override
	public void paint(final Graphics g) {

		if (imageLoaded) {
			g.drawImage(splashImage, 0, 0, null);
		}

	}

	@Override
	public void update(final Graphics g) {
		// Goes straight to paint, so each update only redraws the image.
		paint(g);
	}

}
