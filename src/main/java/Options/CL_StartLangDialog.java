/*
 * First-start language chooser: a combo of country names from CL_Languages.selectAll, preselected
 * from the stored LANG parameter. Save writes the chosen language code to LANG and "false" to
 * FIRSTSTART in CL_Parameters, hides the dialog, then calls start on the application passed to the
 * constructor. Closing the window instead ends the process, so start is reached only through Save.
 * The constructor leaves the dialog hidden and not modal; the caller shows it.
 */
package Options;

import Application.CL_Application;
import Application.Model.CL_Languages;
import Application.Model.CL_Parameters;
import Application.Model.CL_Translations;

import Bean.CL_BeanLanguage;

import Constants.CL_Constants;

import Util.CL_AWT;
import Util.CL_Path;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.Serializable;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * Class to display Langs Dialog
 */
public class CL_StartLangDialog
extends JDialog
implements CL_Constants, ActionListener, Serializable {

    /**
     * Attributes
     */
    private static final long serialVersionUID = 4790804931016682934L;
    /**
     * Application whose start method is called once the language is saved.
     */
    private CL_Application m_application = null;

    private JButton m_btnSave = null;
    private JComboBox m_cboLang = null;

    /**
     * Dialog
     *
     */
    public CL_StartLangDialog (CL_Application _application) {

        /**
         * params
         */
        setFont (FONT_ARIAL_PLAIN_12);
        setTitle (CL_Translations.translateByIndex (7001, CL_Application.m_strLang));
        setIconImage (Toolkit.getDefaultToolkit ().getImage (CL_Path.getDefault ()+"Images/splashimage.gif"));
        m_application = _application;

        /**
         * datas panel
         */
        JPanel pnlDatas = new JPanel ();
        pnlDatas.setLayout (new GridLayout (1, 2, 3, 3));
        
        /**
         * panel : language
         */
        m_cboLang = CL_AWT.createCombo120 ();
        // Items are added in list order, so a combo position equals the list position;
        // restoreParameters and updateParameters rely on each bean's index matching that position.
        ArrayList<CL_BeanLanguage> al = CL_Languages.selectAll ();
        for (int i = 0; i < al.size (); i++) {

            m_cboLang.addItem (al.get (i).getCountry ());
        }
        
        /**
         * datas panel
         */
        pnlDatas.add (CL_AWT.createLabel120 (CL_Translations.translateByIndex (8, CL_Application.m_strLang)));
        pnlDatas.add (m_cboLang);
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
        addWindowListener (new WindowHandler ());
        // Must run after the combo is filled: setSelectedIndex throws IllegalArgumentException for
        // an index outside the items.
        restoreParameters ();
        pack ();
        setResizable (false);
        setLocationRelativeTo (null);
        setVisible (false);
    }

    /**
     * Specialized class to manage window events
     *
     */
    class WindowHandler
    extends WindowAdapter {

        public void windowClosing (WindowEvent e) {

            // Closing the window ends the process with status 0 rather than starting without a
            // language.
            System.exit (0);
        }
    }
    
    /**
     * Fill fields from the stored parameters
     */
    private void restoreParameters () {
    	
        // Maps the stored code to a bean and uses its index as the combo position; for example, a
        // bean with index 2 selects the third country.
        m_cboLang.setSelectedIndex (CL_Languages.selectByCode (CL_Parameters.get ("LANG")).getIndex ());
	}
     
    /**
     * Update global parameters
     */
    private void updateParameters () {
        
        // Reverse of restoreParameters: the combo position is looked up as a bean index and that
        // bean's code is stored.
        CL_Parameters.set ("LANG", CL_Languages.selectByIndex (m_cboLang.getSelectedIndex ()).getCode ());            
        CL_Parameters.set ("FIRSTSTART", "false");
    }
 
    /**
     * Manage user's answer
     */
	public void actionPerformed (ActionEvent e) {
				
        if (e.getSource () == m_btnSave) {  

            updateParameters ();

            // Hidden before start is called, so the chooser is gone when the application starts.
            setVisible (false);
            
            m_application.start ();
        }
    }
}
