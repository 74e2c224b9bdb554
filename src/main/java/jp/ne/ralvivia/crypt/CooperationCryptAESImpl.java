/*
 * Encrypts and decrypts byte arrays with AES in CBC mode with PKCS5 padding, using a combined form
 * of a 16-byte IV followed by the ciphertext. The public methods pick a key, either the shared
 * commonKeySeed or one derived from a caller's password by getRawKey, and pass it to the private
 * encrypt or decrypt, which build the Cipher. EncryptedData splits and joins the combined form,
 * and each public encrypt draws a fresh IV. The key state is static and shared, so
 * setCommonKeyPassword must run before the one-argument methods to change their key.
 */
package jp.ne.ralvivia.crypt;

import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CooperationCryptAESImpl
{
	/** Cipher Block Chaining のブロックのバイト数 */
	public static final int BLOCK_BYTES_LENGTH = 16;

	/** AES のキーサイズ */
	public static final int KEY_SIZE = 128;
	private static byte[] iv = new byte[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };			//IV
	private static String commonKeyPassword = "YOUR_COMMON_KEY_PASSWORD";		//commonKeyPassword(共通鍵パスワード)
	// 初期状態では IV と同じ配列を共通鍵として用います
	private static byte[] commonKeySeed = iv;
	private static final SecureRandom IV_RANDOM = new SecureRandom();


	/**
	 * 静的クラスから暗号化を行います．
	 * commonKeySeed により暗号化を行います．
	 * 通信文をこのメソッドで暗号化して渡します．（CBC形式）
	 * @param bytes 暗号化対象バイナリ
	 * @return byte列(iv+暗号化済みデータ)
	 */
	public static byte[] encrypt(byte[] bytes)
	throws InvalidKeyException, InvalidAlgorithmParameterException, NoSuchAlgorithmException, NoSuchPaddingException, IllegalBlockSizeException, BadPaddingException
	{
		// Because a new IV is drawn on every call, the same input encrypts to different output
		// each time; the IV travels as the first 16 bytes of the result.
		return encrypt(commonKeySeed, bytes, generateIv()).getCombinedBytes();
	}


	/**
	 * 静的クラスから復号化を行います．
	 * commonKeySeed により復号化を行います．
	 * 通信文をこのメソッドで復号化して渡します．(IV + →復号化)
	 * @param bytes byte列(iv+暗号化済みデータ)
	 * @return 復号化済みデータ
	 */
	public static byte[] decrypt(byte[] bytes)
	throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException
	{
		// The input must hold at least 16 bytes for the IV. The rest must be a whole number of
		// 16-byte blocks, or doFinal throws IllegalBlockSizeException.
		EncryptedData data = new EncryptedData(bytes);
		return decrypt(commonKeySeed, data.payload, data.iv);
	}


	/**
	 * 静的クラスから暗号化を行います．
	 * 引数のパスワードから生成したキーにより暗号化を行います．
	 * 通信文をこのメソッドで暗号化して渡します．（CBC形式）
	 * @param user_password パスワード
	 * @param bytes 暗号化対象バイナリ
	 * @return byte列(iv+暗号化済みデータ)
	 */
	public static byte[] encrypt(String user_password, byte[] bytes)
	throws Exception
	{
		// The password's UTF-8 bytes seed getRawKey, so decrypt(String, byte[]) needs the same
		// password to rebuild the same key.
		return encrypt(getRawKey(user_password.getBytes(StandardCharsets.UTF_8)), bytes, generateIv()).getCombinedBytes();
	}


	/**
	 * 暗号化ごとの IV 生成
	 * @return iv byte[]
	 */
	private static byte[] generateIv()
	{
		final byte[] newIv = new byte[BLOCK_BYTES_LENGTH];
		IV_RANDOM.nextBytes(newIv);
		return newIv;
	}


	/**
	 * 静的クラスから復号化を行います．
	 * 通信文をこのメソッドで復号化して渡します．(IV + →復号化)
	 * @param user_password パスワード
	 * @param bytes byte列(iv+暗号化済みデータ)
	 * @return 復号化済みデータ
	 */
	public static byte[] decrypt(String user_password, byte[] bytes)
	throws Exception
	{
		EncryptedData data = new EncryptedData(bytes);
		return decrypt(getRawKey(user_password.getBytes(StandardCharsets.UTF_8)), data.payload, data.iv);
	}


	/**
	 * 暗号化
	 * @param rawKey byte[]
	 * @param clear byte[]
	 * @param iv byte[]
	 * @return EncryptedData
	 */
	private static EncryptedData encrypt(byte[] rawKey, byte[] clear, byte[] iv)
	throws InvalidKeyException, InvalidAlgorithmParameterException, NoSuchAlgorithmException, NoSuchPaddingException, IllegalBlockSizeException, BadPaddingException
	{
		// 鍵生成に使用するAESのアルゴリズムを用います
		final SecretKeySpec skeySpec = new SecretKeySpec(rawKey, "AES");

		// Cipherクラスの生成
		// AESアルゴリズムを、CBC形式、PKCS5Padding形式にして暗号化/復号化を行います。
		final Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");

		// Cipherクラスの初期化
		// 暗号化モード、鍵、初期化ベクターを Cipherクラスにセットします
		cipher.init(Cipher.ENCRYPT_MODE, skeySpec, new IvParameterSpec(iv));
		// PKCS5 padding rounds the length up to the next multiple of 16 and always adds at least
		// one byte. For example, 20 bytes become 32, and 16 bytes also become 32.
		final byte[] encrpted = cipher.doFinal(clear);

		final EncryptedData encryptedData = new EncryptedData();
		encryptedData.iv = cipher.getIV();
		encryptedData.payload = encrpted;

		return encryptedData;
	}


	/**
	 * 復号化
	 * @param rawKey byte[]
	 * @param encrypted byte[]
	 * @param iv byte[]
	 * @return decrypted byte[]
	 */
	private static byte[] decrypt(byte[] rawKey, byte[] encrypted, byte[] iv)
	throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException
	{
		// 鍵生成に使用するAESのアルゴリズムを用います
		final SecretKeySpec skeySpec = new SecretKeySpec(rawKey, "AES");

		// Cipherクラスの生成
		// AESアルゴリズムを、CBC形式、PKCS5Padding形式にして暗号化/復号化を行います。
		final Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");

		// Cipherクラスの初期化
		// 復号化モード、鍵、初期化ベクターを Cipherクラスにセットします
		cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(iv));

		// In CBC, a wrong IV changes only the first decrypted block. A wrong key usually breaks
		// the padding check and throws BadPaddingException.
		final byte[] decrypted = cipher.doFinal(encrypted);
		return decrypted;
	}


	/**
	 * raw_key生成
	 * @param seed byte[]
	 * @return raw_key byte[]
	 */
	private static byte[] getRawKey(byte[] seed)
	throws Exception
	{
		final KeyGenerator kgen = KeyGenerator.getInstance("AES");
		// Getting a SecureRandom by algorithm and provider name throws NoSuchProviderException
		// when no provider named "Crypto" is installed; the throws Exception clause passes it on.
		final SecureRandom random = SecureRandom.getInstance("SHA1PRNG", "Crypto");
		// The seed is set before any bytes are drawn, and KeyGenerator then takes KEY_SIZE/8 = 16
		// key bytes from this generator.
		random.setSeed(seed);
		kgen.init(KEY_SIZE, random);
		final SecretKey skey = kgen.generateKey();
		final byte[] raw = skey.getEncoded();

		return raw;
	}


	/**
	 * Pairs an IV with its ciphertext. getCombinedBytes and the array constructor convert to and
	 * from the form iv followed by payload.
	 */
	public static class EncryptedData
	{
		protected byte[] iv;
		protected byte[] payload;

		public EncryptedData() {}

		/**
		 * Splits a combined array so that 48 bytes give a 16-byte iv and a 32-byte payload.
		 * Exactly 16 bytes give an empty payload, and fewer than 16 make arraycopy throw.
		 */
		public EncryptedData(byte[] bytes)
		{
			this();
			iv = new byte[BLOCK_BYTES_LENGTH];
			System.arraycopy(bytes, 0, iv, 0, BLOCK_BYTES_LENGTH);
			payload = new byte[bytes.length - BLOCK_BYTES_LENGTH];
			System.arraycopy(bytes, BLOCK_BYTES_LENGTH, payload, 0, bytes.length - BLOCK_BYTES_LENGTH);
		}

		public byte[] getCombinedBytes()
		{
			byte[] combinedBytes = new byte[iv.length + payload.length];
			System.arraycopy(iv, 0, combinedBytes, 0, iv.length);
			System.arraycopy(payload, 0, combinedBytes, iv.length, payload.length);
			return combinedBytes;
		}
	}
	public static byte[] getIv() {
		return iv;
	}
	public static void setIv(byte[] iv) {
		CooperationCryptAESImpl.iv = iv;
	}
	public static String getCommonKeyPassword() {
		return commonKeyPassword;
	}
	/**
	 * The password is stored first and the seed is derived after, so if getRawKey throws,
	 * commonKeyPassword has changed while commonKeySeed keeps its old value. A null password sets
	 * the seed to null, and the one-argument methods then fail when building the key spec.
	 */
	public static void setCommonKeyPassword(String commonKeyPassword)
	throws Exception
	{
		CooperationCryptAESImpl.commonKeyPassword = commonKeyPassword;

		if (null == commonKeyPassword)
		{
			commonKeySeed = null;
			return;
		}

		CooperationCryptAESImpl.commonKeySeed = getRawKey(commonKeyPassword.getBytes(StandardCharsets.UTF_8));
	}

}
