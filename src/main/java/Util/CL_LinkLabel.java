/*
 * Shows the text as an HTML anchor with a hand cursor. A click opens the URL with an external
 * command: rundll32 when CL_Browser.IsOSWindows() returns true, xdg-open otherwise. Passing an
 * argument array keeps the URL as a single argument even if it contains spaces. An IOException,
 * such as a missing command, is ignored, so the click simply does nothing.
 */
package Util;

import Constants.CL_Constants;

import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;

import javax.swing.JLabel;

/***************************************************************************************************************************************************************************
 * Lien : un clic ouvre l'adresse dans le navigateur du système
 * 
 **************************************************************************************************************************************************************************/
public class CL_LinkLabel extends JLabel implements CL_Constants {

	private static final long serialVersionUID = 3120986457263715839L;

	public CL_LinkLabel(final String _sText, final String _sUrl) {
		super("<html><a href=\"" + _sUrl + "\">" + _sText + "</a></html>");
		setFont(FONT_ARIAL_PLAIN_12);
		setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		addMouseListener(new MouseAdapter() {

			@Override
			public void mouseClicked(final MouseEvent e) {
				try {
					if (CL_Browser.IsOSWindows())
						Runtime.getRuntime().exec(new String[] {"rundll32", "url.dll,FileProtocolHandler", _sUrl});
					else
						Runtime.getRuntime().exec(new String[] {"xdg-open", _sUrl});
				} catch (IOException ex) {
				}
			}
		});
	}

}
