package Application.Model;

import Application.CL_Application;

import Constants.CL_Constants;

import Util.CL_OptionPane;
import Util.CL_Path;

import com.sun.org.apache.xerces.internal.parsers.DOMParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import javax.swing.JOptionPane;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

//##################################################################################################
// Translations
//##################################################################################################

public class CL_Translations implements CL_Constants {

	// ##############################################################################################

	public static String translateByIndex(int _iIndex, String _sLang) {

		// There is one file per language, chosen by _sLang; for example "EN" reads
		// XML/TRANSLATIONS_EN.XML.
		String XMLFILE = CL_Path.getDefault() + "XML/TRANSLATIONS_" + _sLang + ".XML";

		boolean ok;

		try {
			InputSource src = new InputSource(new FileInputStream(new File(XMLFILE)));
			DOMParser prsr = new DOMParser();
			// The encoding comes from the LANGUAGES record of CL_Application.m_strLang, not of
			// _sLang. It must be set before parse to be used.
			src.setEncoding(CL_Languages.selectByCode(CL_Application.m_strLang).getEncoding());
			prsr.parse(src);
			Document doc = prsr.getDocument();

			NodeList translationChildren = doc.getDocumentElement().getChildNodes();

			for (int k = 0; k < translationChildren.getLength(); k++) {
				if (translationChildren.item(k).getNodeName().equals("RECORD")) {
					Node recordNode = translationChildren.item(k);
					NodeList recordChildren = recordNode.getChildNodes();
					ok = false;

					for (int l = 0; l < recordChildren.getLength(); l++) {
						if (recordChildren.item(l).getNodeName().equals("TRA_INDEX"))
							if (recordChildren.item(l).getTextContent().equals("" + _iIndex))
								ok = true;
						// TRA_TEXTE must follow TRA_INDEX in the record, and the first matching
						// record wins.
						if (ok)
							if (recordChildren.item(l).getNodeName().equals("TRA_TEXTE"))
								return recordChildren.item(l).getTextContent();
					}
				}
			}

			// Returns null when no record has this index, and also after a read or parse error.
			return null;
		} catch (SAXException e) {
			CL_OptionPane.showMessageDialog(CL_Application.m_controller, e.getMessage(), "SoundRecorder",
					JOptionPane.ERROR_MESSAGE);
		} catch (IOException e) {
			CL_OptionPane.showMessageDialog(CL_Application.m_controller, e.getMessage(), "SoundRecorder",
					JOptionPane.ERROR_MESSAGE);
		}

		return null;
	}

}
//##################################################################################################
