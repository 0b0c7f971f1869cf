/*
 * Reads language records from LANGUAGES.XML under the default path, parsing the whole file again
 * on every call through three independent static methods. Each method walks the root element's
 * RECORD children and copies LAN_INDEX, LAN_ENCODING, LAN_CODE and LAN_COUNTRY into a
 * CL_BeanLanguage. selectAll keeps every record, while selectByCode and selectByIndex return the
 * first record whose code or index matches. Parse and I/O errors are shown in an error dialog
 * owned by CL_Application.m_controller instead of being thrown, after which the caller gets an
 * empty list or null.
 */
package Application.Model;

import Application.CL_Application;

import Bean.CL_BeanLanguage;

import Constants.CL_Constants;

import Util.CL_OptionPane;
import Util.CL_Path;

import com.sun.org.apache.xerces.internal.parsers.DOMParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

import javax.swing.JOptionPane;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

//##################################################################################################
// Langages
//##################################################################################################

public class CL_Languages implements CL_Constants {

	// ##############################################################################################
	private static String XMLFILE = CL_Path.getDefault() + "XML/LANGUAGES.XML";

	// ##############################################################################################

	public static ArrayList<CL_BeanLanguage> selectAll() {

		// The list is created before the try so that a failed read or parse still returns an empty
		// list rather than null.
		ArrayList<CL_BeanLanguage> al = new ArrayList<CL_BeanLanguage>();

		try {
			InputSource src = new InputSource(new FileInputStream(new File(XMLFILE)));
			DOMParser prsr = new DOMParser();
			prsr.parse(src);
			Document doc = prsr.getDocument();

			// Only direct children of the root are scanned; getChildNodes also returns whitespace
			// text nodes, whose name is "#text", so the name check on RECORD skips them.
			NodeList messagesChildren = doc.getDocumentElement().getChildNodes();

			for (int k = 0; k < messagesChildren.getLength(); k++) {
				if (messagesChildren.item(k).getNodeName().equals("RECORD")) {
					Node recordNode = messagesChildren.item(k);
					NodeList recordChildren = recordNode.getChildNodes();
					CL_BeanLanguage bm = new CL_BeanLanguage();

					// Fields are matched by element name in any order; a missing element leaves
					// that bean property at its default, and a repeated one overwrites the earlier
					// value.
					for (int l = 0; l < recordChildren.getLength(); l++) {
						// Integer.parseInt throws NumberFormatException on text such as "a" or "
						// 3"; neither catch handles it, so it leaves the method.
						if (recordChildren.item(l).getNodeName().equals("LAN_INDEX"))
							bm.setIndex(Integer.parseInt(recordChildren.item(l).getTextContent()));
						if (recordChildren.item(l).getNodeName().equals("LAN_ENCODING"))
							bm.setEncoding(recordChildren.item(l).getTextContent());
						if (recordChildren.item(l).getNodeName().equals("LAN_CODE"))
							bm.setCode(recordChildren.item(l).getTextContent());
						if (recordChildren.item(l).getNodeName().equals("LAN_COUNTRY"))
							bm.setCountry(recordChildren.item(l).getTextContent());
					}

					// Each RECORD yields one bean, even a RECORD containing none of the four
					// elements.
					al.add(bm);
				}
			}
		} catch (SAXException e) {
			CL_OptionPane.showMessageDialog(CL_Application.m_controller, e.getMessage(), "SoundRecorder",
					JOptionPane.ERROR_MESSAGE);
		} catch (IOException e) {
			CL_OptionPane.showMessageDialog(CL_Application.m_controller, e.getMessage(), "SoundRecorder",
					JOptionPane.ERROR_MESSAGE);
		}

		return al;
	}

	// ##############################################################################################

	public static CL_BeanLanguage selectByCode(String _sCode) {

		try {
			InputSource src = new InputSource(new FileInputStream(new File(XMLFILE)));
			DOMParser prsr = new DOMParser();
			prsr.parse(src);
			Document doc = prsr.getDocument();

			NodeList parameterChildren = doc.getDocumentElement().getChildNodes();

			for (int k = 0; k < parameterChildren.getLength(); k++) {
				if (parameterChildren.item(k).getNodeName().equals("RECORD")) {
					Node recordNode = parameterChildren.item(k);
					NodeList recordChildren = recordNode.getChildNodes();
					// ok records whether this RECORD's LAN_CODE text equals _sCode exactly,
					// case-sensitive and untrimmed; the bean is filled regardless, so a returned
					// match carries all four fields.
					boolean ok = false;
					CL_BeanLanguage bl = new CL_BeanLanguage();

					for (int l = 0; l < recordChildren.getLength(); l++) {
						if (recordChildren.item(l).getNodeName().equals("LAN_INDEX"))
							bl.setIndex(Integer.parseInt(recordChildren.item(l).getTextContent()));
						if (recordChildren.item(l).getNodeName().equals("LAN_ENCODING"))
							bl.setEncoding(recordChildren.item(l).getTextContent());
						if (recordChildren.item(l).getNodeName().equals("LAN_CODE")) {
							bl.setCode(recordChildren.item(l).getTextContent());
							if (recordChildren.item(l).getTextContent().equals(_sCode))
								ok = true;
						}

						if (recordChildren.item(l).getNodeName().equals("LAN_COUNTRY"))
							bl.setCountry(recordChildren.item(l).getTextContent());
					}

					// Returns the first matching record in document order, so later records with
					// the same code are never read.
					if (ok)
						return bl;
				}
			}
		} catch (SAXException e) {
			CL_OptionPane.showMessageDialog(CL_Application.m_controller, e.getMessage(), "SoundRecorder",
					JOptionPane.ERROR_MESSAGE);
		} catch (IOException e) {
			CL_OptionPane.showMessageDialog(CL_Application.m_controller, e.getMessage(), "SoundRecorder",
					JOptionPane.ERROR_MESSAGE);
		}

		// null means either that no record matched or that an error was already reported, so
		// callers must handle null.
		return null;
	}

	// ##############################################################################################
	public static CL_BeanLanguage selectByIndex(int _iIndex) {

		try {
			InputSource src = new InputSource(new FileInputStream(new File(XMLFILE)));
			DOMParser prsr = new DOMParser();
			prsr.parse(src);
			Document doc = prsr.getDocument();

			NodeList parameterChildren = doc.getDocumentElement().getChildNodes();

			for (int k = 0; k < parameterChildren.getLength(); k++) {
				if (parameterChildren.item(k).getNodeName().equals("RECORD")) {
					Node recordNode = parameterChildren.item(k);
					NodeList recordChildren = recordNode.getChildNodes();
					boolean ok = false;
					CL_BeanLanguage bl = new CL_BeanLanguage();

					for (int l = 0; l < recordChildren.getLength(); l++) {
						if (recordChildren.item(l).getNodeName().equals("LAN_INDEX")) {
							bl.setIndex(Integer.parseInt(recordChildren.item(l).getTextContent()));
							// The match compares text, not the parsed number: for _iIndex 3, "3"
							// matches but "03" does not, although parseInt turns both into 3.
							if (recordChildren.item(l).getTextContent().equals("" + _iIndex))
								ok = true;
						}

						if (recordChildren.item(l).getNodeName().equals("LAN_ENCODING"))
							bl.setEncoding(recordChildren.item(l).getTextContent());
						if (recordChildren.item(l).getNodeName().equals("LAN_CODE"))
							bl.setCode(recordChildren.item(l).getTextContent());
						if (recordChildren.item(l).getNodeName().equals("LAN_COUNTRY"))
							bl.setCountry(recordChildren.item(l).getTextContent());
					}

					// A non-numeric LAN_INDEX in an earlier record throws before this check,
					// ending the search even if a later record would match.
					if (ok)
						return bl;
				}
			}
		} catch (SAXException e) {
			CL_OptionPane.showMessageDialog(CL_Application.m_controller, e.getMessage(), "SoundRecorder",
					JOptionPane.ERROR_MESSAGE);
		} catch (IOException e) {
			CL_OptionPane.showMessageDialog(CL_Application.m_controller, e.getMessage(), "SoundRecorder",
					JOptionPane.ERROR_MESSAGE);
		}

		return null;
	}
	// ##############################################################################################
}
//##################################################################################################
