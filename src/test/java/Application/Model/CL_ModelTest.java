/*
 * Checks the model lookups: parameters read back what was set, languages map between their code
 * and their index, and translations give each language's text for an index, with null past the
 * table.
 */
package Application.Model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import Test.CL_TestCase;

import org.junit.Test;

public class CL_ModelTest extends CL_TestCase {

	@Test
	public void parametersGiveWhatWasSetAndEmptyForAnUnknownName() {
		CL_Parameters.set("STYLE", "Motif");
		assertEquals("Motif", CL_Parameters.get("STYLE"));
		// LANG comes from the shipped parameters file, which resetParameters copies again before
		// each test.
		assertEquals("EN", CL_Parameters.get("LANG"));
		// An unknown name gives the empty string, not null.
		assertEquals("", CL_Parameters.get("UNKNOWN"));
	}

	@Test
	public void languagesAreFoundByCodeAndByIndex() {
		assertEquals(1, CL_Languages.selectByCode("FR").getIndex());
		assertEquals("FR", CL_Languages.selectByIndex(1).getCode());
		assertEquals("English", CL_Languages.selectByIndex(0).getCountry());
	}

	@Test
	public void translationsGiveTheTextOfAnIndexInEachLanguageAndNullForAnUnknownOne() {
		assertEquals("Save", CL_Translations.translateByIndex(34, "EN"));
		assertEquals("Enregistrer", CL_Translations.translateByIndex(34, "FR"));
		assertNull(CL_Translations.translateByIndex(99999, "EN"));
	}
}
