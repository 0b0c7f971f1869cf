/*
 * Modal, non-resizable About box stacking a version label, a read-only wrapping text block and a
 * link label in one GridBag column, with one button below. Every text is looked up through
 * CL_Translations by numeric index for CL_Application.m_strLang. actionPerformed hides the dialog
 * without disposing it, so the same instance can be shown again.
 */
package Help;

import Application.CL_Application;
import Application.Model.CL_Translations;

import Constants.CL_Constants;

import Util.CL_AWT;
import Util.CL_LinkLabel;
import Util.CL_Path;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextArea;

public class CL_AboutDialog
extends JDialog
implements ActionListener, CL_Constants {

    private static final long serialVersionUID = -7821497888177722419L;

    /**
     * Dialog
     *
     */
    public CL_AboutDialog () {

        /**
         * params
         */
        setFont (FONT_ARIAL_PLAIN_12);
        setTitle (CL_Translations.translateByIndex (21, CL_Application.m_strLang));
        setIconImage (Toolkit.getDefaultToolkit ().getImage (CL_Path.getDefault ()+"Images/splashimage.gif"));
        // Modal, so a caller's setVisible(true) blocks until the button hides the dialog.
        setModal (true);

        /**
         * datas panel
         */
        JPanel pnl = new JPanel ();
        pnl.setLayout (new GridBagLayout ());
        GridBagConstraints c = new GridBagConstraints ();

        /**
         * labels
         */
        c.fill = GridBagConstraints.HORIZONTAL;
        // The same constraints object is reused for every row; only gridy changes, so rows stack
        // in column 0 with the same padding.
        c.ipadx = 15; c.ipady = 10;
        c.gridx = 0;
        c.gridy = 0;
        pnl.add (CL_AWT.createLabelB (CL_Translations.translateByIndex (2000, CL_Application.m_strLang)+" "+VERSION), c);
                
        c.ipadx = 15; c.ipady = 10;
        c.gridx = 0;
        c.gridy = 1;
        JTextArea txtArea = new JTextArea (CL_Translations.translateByIndex (2001, CL_Application.m_strLang));
        // A fixed 400 by 100 size gives the wrapping text area the size pack uses, rather than one
        // derived from its text.
        txtArea.setPreferredSize (new Dimension (400, 100));
        txtArea.setFont (FONT_ARIAL_PLAIN_12);
        txtArea.setLineWrap (true);            
        txtArea.setEditable (false);
        pnl.add (txtArea, c);
        getContentPane ().add (pnl, BorderLayout.CENTER);
        
        c.ipadx = 15; c.ipady = 10;
        c.gridx = 0;
        c.gridy = 2;
        // The shown text and the link target differ: the target adds the current language code as
        // the l query parameter.
        pnl.add (new CL_LinkLabel ("http://www.vendor.example/", "http://www.vendor.example/default.aspx?l="+CL_Application.m_strLang), c);

        /**
         * buttons panel 1
         */
        JPanel pnlB1  = new JPanel ();
        // The dialog itself is passed in; its actionPerformed does not check the source, so any
        // action it receives closes it.
        JButton b1 = CL_AWT.createButton120 (this, CL_Translations.translateByIndex (2004, CL_Application.m_strLang));
        pnlB1.add (b1);

        /**
         * global dialog creation
         */
        getContentPane ().add (pnlB1, BorderLayout.SOUTH);
        // The dialog is packed first because setLocationRelativeTo(null) centers it on the screen
        // using its size.
        pack ();
        setLocationRelativeTo (null);
        setResizable (false);
    }

	public void actionPerformed (ActionEvent e) {

		setVisible (false);
    }
}
