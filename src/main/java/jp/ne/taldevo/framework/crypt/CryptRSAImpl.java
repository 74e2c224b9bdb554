/*
 * Encrypts and decrypts small byte arrays with RSA and PKCS#1 v1.5 padding, keeping the key pair
 * as encoded bytes in two static fields. createKeyPair generates a 1024-bit pair and stores its
 * public and private encodings, or the setters load encodings instead. encrypt and decrypt rebuild
 * a key through KeyFactory from those bytes on every call, so one of these must run first.
 */
package jp.ne.taldevo.framework.crypt;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import jp.ne.taldevo.framework.util.LogO;

public class CryptRSAImpl {

	/**
	 * Must hold an X.509 encoding such as getEncoded returns for an RSA public key; null makes
	 * X509EncodedKeySpec throw a NullPointerException.
	 */
	private static byte[] PUBLIC_KEY_BYTES; // 公開鍵
	/**
	 * Must hold a PKCS#8 encoding such as getEncoded returns for an RSA private key.
	 */
	private static byte[] PRIVATE_KEY_BYTES; // 秘密鍵

	/** キーサイズ */
	private static int KEY_LENGTH = 1024;

	/**
	 * 暗号化
	 *
	 * @param primeText 元のテキストバイト配列
	 * @return 暗号文バイト配列
	 * @throws InvalidKeySpecException
	 * @throws NoSuchAlgorithmException
	 * @throws NoSuchPaddingException
	 * @throws InvalidKeyException
	 * @throws BadPaddingException
	 * @throws IllegalBlockSizeException
	 */
	public static byte[] encrypt(byte[] primeText)
            throws InvalidKeySpecException, NoSuchAlgorithmException,
            NoSuchPaddingException, InvalidKeyException,
            IllegalBlockSizeException, BadPaddingException  {

		KeyFactory kf = KeyFactory.getInstance("RSA");
		KeySpec keySpec = new X509EncodedKeySpec(PUBLIC_KEY_BYTES);
		PublicKey publicKey = kf.generatePublic(keySpec);

		// A 1024-bit key has a 128-byte modulus and the padding takes at least 11 bytes, so
		// primeText may be at most 117 bytes; longer input throws IllegalBlockSizeException.
		Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		cipher.init(Cipher.ENCRYPT_MODE, publicKey);
		return cipher.doFinal(primeText);
	}

	/**
	 * 復号化
	 *
	 * @param chiperText 暗号文バイト配列
	 * @return 元のテキストバイト配列
	 * @throws InvalidKeySpecException
	 * @throws NoSuchAlgorithmException
	 * @throws NoSuchPaddingException
	 * @throws InvalidKeyException
	 * @throws BadPaddingException
	 * @throws IllegalBlockSizeException
	 */
	public static byte[] decrypt(byte[] chiperText)
            throws InvalidKeySpecException, NoSuchAlgorithmException, NoSuchPaddingException,
            InvalidKeyException, IllegalBlockSizeException, BadPaddingException {

		KeyFactory kf = KeyFactory.getInstance("RSA");
		KeySpec keySpec = new PKCS8EncodedKeySpec(PRIVATE_KEY_BYTES);
		PrivateKey privateKey = kf.generatePrivate(keySpec);

		// With a 1024-bit key the input is 128 bytes; a mismatched key or altered bytes fail the
		// padding check with BadPaddingException.
		Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		cipher.init(Cipher.DECRYPT_MODE, privateKey);
		return cipher.doFinal(chiperText);

	}

	/**
	 * RSAの鍵ペアを生成
	 */
	public static KeyPair createKeyPair() {

		KeyPair keyPair = null;

		try {
			// アルゴリズム"RSA"の鍵ペアジェネレータを生成する
			KeyPairGenerator keyPairGenerator = KeyPairGenerator
					.getInstance("RSA");
			keyPairGenerator.initialize(KEY_LENGTH);
			keyPair = keyPairGenerator.generateKeyPair();
			// Each call replaces both stored encodings, so data encrypted under an earlier pair
			// decrypts only after its private bytes are set back.
			PUBLIC_KEY_BYTES = keyPair.getPublic().getEncoded();
			PRIVATE_KEY_BYTES = keyPair.getPrivate().getEncoded();

			// Only algorithm names and encoding formats are logged, not key bytes.
			LogO.t(CryptRSAImpl.class.getName(), "PUBLIC KEY (");
			LogO.t(CryptRSAImpl.class.getName(), keyPair.getPublic().getAlgorithm() + " ");
			LogO.t(CryptRSAImpl.class.getName(),  keyPair.getPublic().getFormat()+")");

			LogO.t(CryptRSAImpl.class.getName(), "\nPRIVATE KEY (");
			LogO.t(CryptRSAImpl.class.getName(),  keyPair.getPrivate().getAlgorithm() + " ");
			LogO.t(CryptRSAImpl.class.getName(), keyPair.getPrivate().getFormat()+")");

		} catch (NoSuchAlgorithmException e) {
			LogO.e(CryptRSAImpl.class.getName(), LogO.exceptionToString(e));
			// A missing RSA algorithm is logged, and the process then exits with status -1.
			System.exit(-1);
		}

		return keyPair;
	}

	/**
	 * @return PUBLIC_KEY_BYTES
	 */
	public static byte[] getPUBLIC_KEY_BYTES() {
		return PUBLIC_KEY_BYTES;
	}

	/**
	 * @param pUBLIC_KEY_BYTES セットする PUBLIC_KEY_BYTES
	 */
	public static void setPUBLIC_KEY_BYTES(byte[] pUBLIC_KEY_BYTES) {
		// Bytes are not checked here; malformed ones fail later in encrypt with
		// InvalidKeySpecException.
		PUBLIC_KEY_BYTES = pUBLIC_KEY_BYTES;
	}

	/**
	 * @return PRIVATE_KEY_BYTES
	 */
	public static byte[] getPRIVATE_KEY_BYTES() {
		return PRIVATE_KEY_BYTES;
	}

	/**
	 * @param pRIVATE_KEY_BYTES セットする PRIVATE_KEY_BYTES
	 */
	public static void setPRIVATE_KEY_BYTES(byte[] pRIVATE_KEY_BYTES) {
		// Malformed bytes are not rejected here but later in decrypt, through
		// InvalidKeySpecException.
		PRIVATE_KEY_BYTES = pRIVATE_KEY_BYTES;
	}

}
