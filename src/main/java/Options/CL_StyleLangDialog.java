/*
 * Modal options dialog for the interface language and style. Both combos are preset from the LANG
 * and STYLE parameters when the dialog is built. Save writes both back to CL_Parameters, shows
 * message 16 over CL_Application.m_controller and hides the dialog. Nothing here applies the new
 * values to the running interface; they are only stored.
 */
package Options;

import Application.CL_Application;
import Application.Controller.CL_Controller;
import Application.Model.CL_Languages;
import Application.Model.CL_Parameters;
import Application.Model.CL_Translations;

import Bean.CL_BeanLanguage;

import Constants.CL_Constants;

import Util.CL_AWT;
import Util.CL_OptionPane;
import Util.CL_Path;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.Serializable;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * Class to display Style / Langs Dialog
 */
public class CL_StyleLangDialog
extends JDialog
implements CL_Constants, ActionListener, Serializable {

    /**
     * Attributes
     */
    private static final long serialVersionUID = 4790804931016682934L;

    private JButton m_btnSave = null;
    private JComboBox m_cboLang = null;
    private JComboBox m_cboStyle = null;

    /**
     * Dialog
     *
     */
    public CL_StyleLangDialog (CL_Controller _controller) {

        /**
         * params
         */
        setTitle (CL_Translations.translateByIndex (7, CL_Application.m_strLang)+", "+CL_Translations.translateByIndex (8, CL_Application.m_strLang));
        setIconImage (Toolkit.getDefaultToolkit ().getImage (CL_Path.getDefault ()+"Images/splashimage.gif"));
        setFont (FONT_ARIAL_PLAIN_12);
        setModal (true);

        /**
         * datas panel
         */
        JPanel pnlDatas = new JPanel ();
        // Two rows of label and combo, filled in add order: language first, then style.
        pnlDatas.setLayout (new GridLayout (2, 2, 3, 3));
        
        /**
         * panel : language
         */
        m_cboLang = CL_AWT.createCombo120 ();
        ArrayList<CL_BeanLanguage> al = CL_Languages.selectAll ();
        for (int i = 0; i < al.size (); i++) {

            m_cboLang.addItem (al.get (i).getCountry ());
        }
        
        /**
         * datas panel
         */
        pnlDatas.add (CL_AWT.createLabel120 (CL_Translations.translateByIndex (8, CL_Application.m_strLang)));
        pnlDatas.add (m_cboLang);
        
        /**
         * panel : style
         */
        pnlDatas.add (CL_AWT.createLabel120 (CL_Translations.translateByIndex (7, CL_Application.m_strLang)));
        // Fixed list of style names; STYLE is stored as one of these exact strings.
        String[] styleList = {"Java", "Windows", "Motif", "GTK", "Kunststoff", "Metal", "MacOS"};
        m_cboStyle = CL_AWT.createCombo120 (styleList);
        pnlDatas.add (m_cboStyle);

        /**
         * global datas panel
         */
        getContentPane ().add (pnlDatas, BorderLayout.CENTER);

        /**
         * buttons panel
         */
        JPanel pnlButtons = new JPanel ();
        pnlButtons.add (m_btnSave = CL_AWT.createButton120 (this, CL_Translations.translateByIndex (34, CL_Application.m_strLang)));
        getContentPane ().add (pnlButtons, BorderLayout.SOUTH);

        /**
         * global dialog creation
         */
        restoreParameters ();
        pack ();
        // Centered over the controller window given to the constructor.
        setLocationRelativeTo (_controller);
        setResizable (false);
        setVisible (false);
    }

    /**
     * Fill fields from the stored parameters
     */
    private void restoreParameters () {
    	
        // Same bean index to combo position mapping as in CL_StartLangDialog.
        m_cboLang.setSelectedIndex (CL_Languages.selectByCode (CL_Parameters.get ("LANG")).getIndex ());
        // JComboBox leaves the selection unchanged when the stored STYLE is not one of the listed
        // names.
        m_cboStyle.setSelectedItem ((CL_Parameters.get ("STYLE")));
    }
     
    /**
     * Update global parameters
     */
    private void updateParameters () {
        
        CL_Parameters.set ("LANG", CL_Languages.selectByIndex (m_cboLang.getSelectedIndex ()).getCode ());
        // The item's toString is stored, so the next setSelectedItem finds the same name.
        CL_Parameters.set ("STYLE", m_cboStyle.getSelectedItem ().toString ());        
    }
 
    /**
     * Manage user's answer
     */
	public void actionPerformed (ActionEvent e) {
				
        if (e.getSource () == m_btnSave) {  

            updateParameters ();

            // Since both dialogs are modal, this dialog stays open until the message is dismissed,
            // and only then hides.
            CL_OptionPane.showMessageDialog (CL_Application.m_controller, CL_AWT.createLabel (CL_Translations.translateByIndex (16, CL_Application.m_strLang)),
            		CL_Constants.SOFTWARE, JOptionPane.INFORMATION_MESSAGE);
            
            // Hidden, not disposed; restoreParameters runs only in the constructor, so showing
            // this instance again keeps the last choices in the combos.
            setVisible (false);
        }
    }
}
