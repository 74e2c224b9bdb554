/*
 * Reverses CryptHat's output by deserializing a string, splitting it on spaces and keeping the
 * first two parts in static fields that the getters read.
 */
package jp.ne.ralvivia.crypt;

import java.io.IOException;

public class DecryptHat {

	private static String id;
	private static String password;

	public static String getId() {
		return id;
	}

	public static String getPassword() {
		return password;
	}

	/**
	 * Returns false when fewer than two parts come back, and parts after the second are ignored.
	 * After a failed deserialize the fallback " " splits to an empty array, so both fields become
	 * null.
	 */
	public static boolean decrypt(String serialno){

		String[] id_and_pw = deserializeWithHat(serialno);
		id = id_and_pw.length > 0 ? id_and_pw[0] : null;
		password = id_and_pw.length > 1 ? id_and_pw[1] : null;
		boolean flag = true;
		if (id == null || password == null)
			flag = false;
		return flag;
	}


	private static String[] deserializeWithHat(String serialno) {

		String filename = null;
		try {
			filename = (String) CooperationSerializeHelper.deserializeWithCrypt(serialno);
		} catch (IOException e) {
			e.printStackTrace();
			filename = " ";
		}
		String[] filenames = filename.split(" ");

		return filenames;
	}
}
