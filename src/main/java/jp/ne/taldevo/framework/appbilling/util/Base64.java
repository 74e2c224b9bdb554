package jp.ne.taldevo.framework.appbilling.util;

/**
 * Base64 decoding for the billing signatures and keys: the platform's decoder (which skips
 * characters outside the alphabet), with a checked exception for input it rejects.
 */
public class Base64 {

	public static byte[] decode(String s) throws Base64DecoderException {
		try {
			return android.util.Base64.decode(s, android.util.Base64.DEFAULT);
		} catch (IllegalArgumentException e) {
			throw new Base64DecoderException(e.getMessage());
		}
	}
}
