package Util;

/***************************************************************************************************************************************************************************
 * Cryptage - Décryptage
 * 
 **************************************************************************************************************************************************************************/
public class CL_Crypto {


	/**
	 * Crypter une chaine de caractères
	 * 
	 * @param _s
	 *            in
	 * @param _k
	 *            in
	 * @return
	 */
	public static String cr(final String _s, final int _k) {
		// XOR with the same key is its own inverse, so cr and decr do the same work and decr(cr(s,
		// k), k) returns s. A null string throws; an empty one gives "".
		String s = "";
		for (int i = 0; i < _s.length(); i++) {
			// Only the low 16 bits of the key survive the char cast.
			final int c = _s.charAt(i) ^ _k;
			s = s + ( (char) c );
		}

		return s;
	}

	/**
	 * Décrypter une chaine de caractères
	 * 
	 * @param _s
	 *            in
	 * @param _k
	 *            in
	 * @return
	 */
	public static String decr(final String _s, final int _k) {
		String s = "";
		for (int i = 0; i < _s.length(); i++) {
			final int c = _s.charAt(i) ^ _k;
			s = s + ( (char) c );
		}

		return s;
	}

}
