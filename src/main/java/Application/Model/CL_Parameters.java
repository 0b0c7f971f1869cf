/*
 * Reads and writes named string parameters kept as RECORD elements in PARAMETERS.XML under the
 * default path. get parses the file and returns the PAR_VALUE of the first record whose PAR_NAME
 * matches. set parses it, replaces matching values in memory, then hands the whole document to
 * transformXml, which rewrites the same file. Every call re-reads the file, so nothing is cached
 * between calls, and failures are shown in an error dialog instead of being thrown.
 */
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
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

//##################################################################################################
// Parameters
//##################################################################################################

public class CL_Parameters implements CL_Constants {

	// ##############################################################################################
	private static String XMLFILE = CL_Path.getDefault() + "XML/PARAMETERS.XML";

	// ##############################################################################################

	public static String get(String _sName) {

		boolean ok;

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
					// ok is reset for each RECORD so a name match in one record cannot enable the
					// value of the next.
					ok = false;

					// Children are scanned in order and ok only turns on at PAR_NAME, so PAR_VALUE
					// is returned only if it follows the matching name:
					// <PAR_NAME>X</PAR_NAME><PAR_VALUE>1</PAR_VALUE> gives "1" for get("X"), but
					// with the two elements swapped that record yields nothing.
					for (int l = 0; l < recordChildren.getLength(); l++) {
						if (recordChildren.item(l).getNodeName().equals("PAR_NAME"))
							if (recordChildren.item(l).getTextContent().equals(_sName))
								ok = true;
						if (ok)
							if (recordChildren.item(l).getNodeName().equals("PAR_VALUE"))
								return recordChildren.item(l).getTextContent();
					}
				}
			}

			// An empty string means the name was not found, which looks the same as a stored empty
			// value and as the result after an error.
			return "";
		} catch (SAXException e) {
			CL_OptionPane.showMessageDialog(CL_Application.m_controller, e.getMessage(), "SoundRecorder",
					JOptionPane.ERROR_MESSAGE);
		} catch (IOException e) {
			CL_OptionPane.showMessageDialog(CL_Application.m_controller, e.getMessage(), "SoundRecorder",
					JOptionPane.ERROR_MESSAGE);
		}

		return "";
	}

	// ##############################################################################################

	public static void set(String _sName, String _sValue) {

		boolean ok;

		try {
			InputSource src = new InputSource(new FileInputStream(new File(XMLFILE)));
			DOMParser prsr = new DOMParser();
			prsr.parse(src);
			Document doc = prsr.getDocument();

			// The document is written back even when no record matched, so the file is rewritten
			// on every successful parse.
			NodeList parameterChildren = doc.getDocumentElement().getChildNodes();

			for (int k = 0; k < parameterChildren.getLength(); k++) {
				if (parameterChildren.item(k).getNodeName().equals("RECORD")) {
					Node recordNode = parameterChildren.item(k);
					NodeList recordChildren = recordNode.getChildNodes();
					ok = false;

					for (int l = 0; l < recordChildren.getLength(); l++) {
						if (recordChildren.item(l).getNodeName().equals("PAR_NAME"))
							if (recordChildren.item(l).getTextContent().equals(_sName))
								ok = true;
						// Every record whose name matches has its value replaced, not only the
						// first; an unknown name adds nothing, because no new RECORD is ever
						// created.
						if (ok)
							if (recordChildren.item(l).getNodeName().equals("PAR_VALUE"))
								recordChildren.item(l).setTextContent(_sValue);
					}
				}
			}

			// Save the XML file
			transformXml(doc);

		} catch (SAXException e) {
			CL_OptionPane.showMessageDialog(CL_Application.m_controller, e.getMessage(), "SoundRecorder",
					JOptionPane.ERROR_MESSAGE);
		} catch (IOException e) {
			CL_OptionPane.showMessageDialog(CL_Application.m_controller, e.getMessage(), "SoundRecorder",
					JOptionPane.ERROR_MESSAGE);
		}
	}

	// ##############################################################################################

	public static void transformXml(Document _document) {

		try {
			// The given document is written over XMLFILE, so it must be the document parsed from
			// that file, or its contents replace the parameters.
			Source source = new DOMSource(_document);

			// File
			File file = new File(XMLFILE);
			Result resultat = new StreamResult(file);

			TransformerFactory fabrique = TransformerFactory.newInstance();
			Transformer transformer = fabrique.newTransformer();

			// Output is indented and written as UTF-8 whatever encoding the source file used.
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			transformer.transform(source, resultat);

		} catch (Exception e) {
			// The broad catch covers transformer setup and write errors; they appear only in a
			// dialog, and set returns normally, so callers cannot tell the save failed.
			CL_OptionPane.showMessageDialog(CL_Application.m_controller, e.getMessage(), "SoundRecorder",
					JOptionPane.ERROR_MESSAGE);
		}
	}
}
//##################################################################################################
