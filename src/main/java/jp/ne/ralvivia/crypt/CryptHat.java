/*
 * Joins the static id and password with a single space and serializes them through
 * CooperationSerializeHelper.serializeWithCrypt. It returns null when that throws IOException, and
 * fields never set appear as the text null.
 */
package jp.ne.ralvivia.crypt;

import java.io.IOException;

public class CryptHat {

	private static String id;
	private static String password;

	public static void setId(String id) {
		CryptHat.id = id;
	}

	public static void setPassword(String password) {
		CryptHat.password = password;
	}

	public static String crypt() {

		String user = id + " " + password;
		String cookie = null;
		try {
			cookie = CooperationSerializeHelper.serializeWithCrypt(user);
		} catch (IOException e) {
			e.printStackTrace();
			cookie = null;
		}
		return cookie;
	}
}
