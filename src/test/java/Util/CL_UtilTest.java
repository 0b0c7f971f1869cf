/*
 * Checks the file helpers, the WAV file filter, the date patterns chosen by DATEFORMAT_IS_FR and
 * the round trip of CL_Crypto.
 */
package Util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import Application.Model.CL_Parameters;

import Test.CL_TestCase;

import java.io.File;
import java.text.SimpleDateFormat;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CL_UtilTest extends CL_TestCase {

	@Rule
	public TemporaryFolder m_folder = new TemporaryFolder();

	@Test
	public void extensionsAreLowerCaseAndNullOrEmptyWhereThereIsNone() {
		// Only the text after the last dot counts, so a.b.WAV gives wav.
		assertEquals("wav", CL_Extension.getExtension(new File("a.b.WAV")));
		assertNull(CL_Extension.getExtension(new File("name")));
		// The two helpers differ when a name has no dot: CL_Extension gives null and CL_Util gives
		// the empty string.
		assertEquals("", CL_Util.getExtension(new File("name")));
	}

	@Test
	public void theFilterAcceptsFoldersAndItsOwnExtensionOnly() throws Exception {
		final CL_Filter filter = new CL_Filter("wav", "WAV - Audio WAVE");
		// Folders pass the filter whatever their name, so browsing can move into them.
		assertTrue(filter.accept(m_folder.newFolder("folder")));
		assertTrue(filter.accept(m_folder.newFile("a.wav")));
		assertFalse(filter.accept(m_folder.newFile("a.mp3")));
		assertFalse(filter.accept(m_folder.newFile("a")));
	}

	@Test
	public void theDateFormatFollowsDateformatIsFr() {
		// The shipped parameters give the month-first pattern; after setting DATEFORMAT_IS_FR to
		// true, the pattern is day first.
		assertEquals("MM/dd/yyyy", ((SimpleDateFormat) CL_DATEFORMAT.getddMMyyyy()).toPattern());
		CL_Parameters.set("DATEFORMAT_IS_FR", "true");
		assertEquals("dd/MM/yyyy HH:mm", ((SimpleDateFormat) CL_DATEFORMAT.getddMMyyyyHHmm()).toPattern());
	}

	@Test
	public void decrUndoesCr() {
		// Decrypting with the same key, 37, must give back the text.
		assertEquals("SoundRecorder", CL_Crypto.decr(CL_Crypto.cr("SoundRecorder", 37), 37));
	}
}
