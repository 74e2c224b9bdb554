package jp.ne.taldevo.framework.appbilling.util;

/**
 * Thrown by Base64.decode for text the platform's decoder rejects (bad length or padding).
 */
public class Base64DecoderException extends Exception {

	private static final long serialVersionUID = 1L;

	public Base64DecoderException(String message) {
		super(message);
	}
}
