/*
 * Encrypts and decrypts byte arrays with AES-128 in CBC mode with PKCS5 padding, each time under a
 * fresh random 16-byte IV that is put in front of the ciphertext. Keys come from a password in one
 * of two ways: a repeatable derivation from the password alone, or PBKDF2 over the password plus a
 * 16-byte salt. That salt is kept in a file in the app's files directory and is created on first
 * use. setCommonKeyPassword must run before the four Secure and Insecure methods, because it fills
 * the shared static keys they read. The Context overloads derive their key on every call instead.
 */
package jp.ne.taldevo.framework.crypt;

import android.content.Context;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import jp.ne.taldevo.framework.util.LogO;
import jp.ne.taldevo.framework.util.SerializeHelper;
import jp.ne.taldevo.framework.util.Utility;

public class CryptAESImpl {

    private static final int KEY_SIZE_IN_BIT = 128;

    /**
     * AESはブロック暗号のため、{@link #BLOCK_BYTES_LENGTH}の倍数の暗号文となるため
     * 最大で {@link #BLOCK_BYTES_LENGTH} - 1 バイト分のパディングが割り当てられる。
     */
    private static final int BLOCK_BYTES_LENGTH = 16;

    /**
     * Works out to 128 / 8 = 16 bytes, so both derivations yield AES-128 keys.
     */
    private static final int KEY_SIZE_IN_BYTE = KEY_SIZE_IN_BIT / Byte.SIZE;

    private static byte[] iv = { 0x05, 0x08, 0x04, 0x07, 0x0C, 0x07, 0x07, 0x0D,
        0x04, 0x05, 0x01, 0x0E, 0x03, 0x0D, 0x00, 0x06 };

    /**
     * Last value given to setCommonKeyPassword; when it is null, both common keys below are
     * cleared together.
     */
    private static String commonPassword = null;

    /**
     * {@link #commonPassword}から再現性のある方法で導出したAES暗号化の秘匿鍵。
     */
    private static byte[] commonInsecureKey = null;

    /**
     * {@link #commonPassword}とsaltからPBKDF2で導出したAES暗号化の秘匿鍵。
     */
    private static byte[] commonSecureKey = null;

    /**
     * Uses the PBKDF2 shared key, so the output can be decrypted only by decryptSecure, with the
     * same password set and the same salt file present.
     */
    public static byte[] encryptSecure(byte[] plaintext)
        throws InvalidKeyException, InvalidAlgorithmParameterException,
        NoSuchAlgorithmException, NoSuchPaddingException,
        IllegalBlockSizeException, BadPaddingException {

        // Until setCommonKeyPassword has produced a key, commonSecureKey is null, and
        // SecretKeySpec rejects it with an IllegalArgumentException rather than a declared
        // exception.
        return encrypt(commonSecureKey, plaintext, createRandomIv())
            .getCombinedBytes();
    }

    /**
     * The key depends only on the password, so any install that sets the same common password can
     * decrypt the result, whatever its salt file holds.
     */
    public static byte[] encryptInsecure(byte[] plaintext)
        throws InvalidKeyException, InvalidAlgorithmParameterException,
        NoSuchAlgorithmException, NoSuchPaddingException,
        IllegalBlockSizeException, BadPaddingException {

        return encrypt(commonInsecureKey, plaintext, createRandomIv())
            .getCombinedBytes();
    }

    /**
     * Expects the layout that encryptSecure produces, 16 IV bytes followed by the ciphertext; a
     * wrong key or altered bytes usually fail with BadPaddingException.
     */
    public static byte[] decryptSecure(byte[] combinedBytes)
        throws InvalidKeyException, NoSuchAlgorithmException,
        NoSuchPaddingException, InvalidAlgorithmParameterException,
        IllegalBlockSizeException, BadPaddingException {

        EncryptedData data = new EncryptedData(combinedBytes);
        return decrypt(commonSecureKey, data.payload, data.iv);
    }

    public static byte[] decryptInsecure(byte[] combinedBytes)
        throws InvalidKeyException, NoSuchAlgorithmException,
        NoSuchPaddingException, InvalidAlgorithmParameterException,
        IllegalBlockSizeException, BadPaddingException {

        EncryptedData data = new EncryptedData(combinedBytes);
        return decrypt(commonInsecureKey, data.payload, data.iv);
    }

    /**
     * パスワードから導出した秘匿鍵で暗号化する。
     * @param context
     * @param password
     *     秘匿鍵の導出元となるパスワード。
     * @param plaintext
     * @return IVと暗号文を連結したバイト配列。
     */
    public static byte[] encrypt(Context context, String password,
        byte[] plaintext) throws Exception {
        // deriveKeySecurely returns null on failure, and getEncoded is then called on that null,
        // so the failure reaches the caller as a NullPointerException.
        return encrypt(
            deriveKeySecurely(context, password, KEY_SIZE_IN_BYTE).getEncoded(),
            plaintext, createRandomIv()).getCombinedBytes();
    }

    /**
     * CBC needs an IV exactly one 16-byte block long, and a fresh IV per message makes equal
     * plaintexts encrypt to different bytes.
     */
    private static byte[] createRandomIv() {
        byte[] randomIv = new byte[BLOCK_BYTES_LENGTH];
        new SecureRandom().nextBytes(randomIv);
        return randomIv;
    }

    /**
     * Needs the same password and the same salt file as the encrypt overload, since the key is
     * rebuilt from both on every call.
     */
    public static byte[] decrypt(Context context, String password,
        byte[] combinedBytes) throws Exception {

        SecretKey secretKey = deriveKeySecurely(context, password,
            KEY_SIZE_IN_BYTE);
        EncryptedData data = new EncryptedData(combinedBytes);
        return decrypt(secretKey.getEncoded(), data.payload, data.iv);
    }

    /**
     * Returns the IV and the ciphertext separately for getCombinedBytes to join. Example: 20
     * plaintext bytes pad to 32 ciphertext bytes, giving 48 combined bytes; even an empty
     * plaintext yields one 16-byte padding block.
     */
    private static EncryptedData encrypt(byte[] keyBytes, byte[] plaintext,
            byte[] iv) throws InvalidKeyException,
            InvalidAlgorithmParameterException, NoSuchAlgorithmException,
            NoSuchPaddingException, IllegalBlockSizeException,
            BadPaddingException {

        SecretKey secretKey = new SecretKeySpec(keyBytes, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, new IvParameterSpec(iv));
        byte[] ciphertext = cipher.doFinal(plaintext);

        EncryptedData data = new EncryptedData();
        // getIV returns the IV the cipher was initialised with, which is the iv argument; it is
        // kept so it can be put in front of the output.
        data.iv = cipher.getIV();
        data.payload = ciphertext;

        return data;
    }

    /**
     * iv must be the 16 bytes used at encryption. Under CBC a wrong IV garbles only the first
     * block, so for ciphertexts longer than one block the padding check still passes and the error
     * goes unseen.
     */
    private static byte[] decrypt(byte[] keyBytes, byte[] ciphertext, byte[] iv)
        throws NoSuchAlgorithmException, NoSuchPaddingException,
                InvalidKeyException, InvalidAlgorithmParameterException,
                IllegalBlockSizeException, BadPaddingException {

        SecretKey secretKey = new SecretKeySpec(keyBytes, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");

        cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(iv));
        byte[] decrypted = cipher.doFinal(ciphertext);
        return decrypted;
    }

    /**
     * AES暗号化のペイロードとIVを保持するEntity。
     */
    private static class EncryptedData {
        protected byte[] iv;
        protected byte[] payload;

        public EncryptedData() {
        }

        /**
         * Splits the input at BLOCK_BYTES_LENGTH, so 48 bytes give a 16-byte iv and a 32-byte
         * payload. Fewer than 16 bytes make the first arraycopy throw
         * ArrayIndexOutOfBoundsException.
         */
        public EncryptedData(byte[] combinedBytes) {
            this();
            this.iv = new byte[BLOCK_BYTES_LENGTH];
            System.arraycopy(combinedBytes, 0, this.iv, 0, BLOCK_BYTES_LENGTH);
            this.payload = new byte[combinedBytes.length - BLOCK_BYTES_LENGTH];
            System.arraycopy(combinedBytes, BLOCK_BYTES_LENGTH, this.payload, 0,
                combinedBytes.length - BLOCK_BYTES_LENGTH);
        }

        public byte[] getCombinedBytes() {
            byte[] combinedBytes = new byte[iv.length + payload.length];
            System.arraycopy(iv, 0, combinedBytes, 0, iv.length);
            System.arraycopy(payload, 0, combinedBytes, iv.length,
                payload.length);
            return combinedBytes;
        }
    }

    public static byte[] getIv() {
        return iv;
    }

    public static void setIv(byte[] iv) {
        CryptAESImpl.iv = iv;
    }

    public static String getCommonPassword() {
        return commonPassword;
    }

    /**
     * AES暗号化の秘密鍵を{@link #commonPassword}を元に導出する。
     *
     * @param context
     * @param commonPassword
     * @see #deriveKeyInsecurely(String, int)
     * @see #deriveKeySecurely(Context, String, int)
     */
    public static void setCommonKeyPassword(Context context, String commonPassword)
        throws Exception {
        CryptAESImpl.commonPassword = commonPassword;
        if (commonPassword != null) {
            // Depends only on the password's UTF-8 bytes and the 16-byte length, not on the salt
            // file.
            commonInsecureKey = deriveKeyInsecurely(commonPassword,
                KEY_SIZE_IN_BYTE)
                    .getEncoded();

            SecretKey commonSecretKey = deriveKeySecurely(context, commonPassword,
                KEY_SIZE_IN_BYTE);
            // If derivation returns null, commonSecureKey keeps the value it held before this
            // call, while commonInsecureKey has already been replaced.
            if (commonSecretKey != null) {
                commonSecureKey = commonSecretKey.getEncoded();
            }
        }
        else {
            commonInsecureKey = null;
            commonSecureKey = null;
        }
    }

    /**
     * 暗号化の秘匿鍵のサイズ{@code keyLengthInByte}のバイト配列を導出する。
     * 再現性のない秘匿鍵を導出する場合は、{@link SecureRandom}を使うべし。
     *
     * @param password
     * @param keyLengthInByte
     *            生成される秘匿鍵のバイト数。
     * @see #deriveKeySecurely(Context, String, int)
     */
    private static SecretKey deriveKeyInsecurely(String password, int keyLengthInByte) {
        // A fixed UTF-8 encoding gives the same input bytes whatever the platform's default
        // charset.
        byte[] passwordBytes = password.getBytes(StandardCharsets.UTF_8);
        byte[] derivedBytes = InsecureSHA1PRNGKeyDerivator.deriveInsecureKey(
            passwordBytes, keyLengthInByte);
        return new SecretKeySpec(derivedBytes, "AES");
    }

    /**
     * (強度を落とさず)再現性のある秘密鍵を作成する。
     * @param context
     * @param password
     * @param keyLengthInByte
     *            生成される秘匿鍵のバイト数。
     * @return 導出に失敗した場合は null。
     */
    private static SecretKey deriveKeySecurely(Context context, String password,
        int keyLengthInByte) {
        SecretKey secretKey;
        // The salt is 16 stored bytes, with 100 iterations and a length in bits of 16 × 8 = 128.
        // Changing any of these changes the key and leaves earlier ciphertext undecryptable.
        PBEKeySpec spec = new PBEKeySpec(password.toCharArray(),
            retrieveSalt(context), 100, keyLengthInByte * Byte.SIZE);
        try {
            SecretKeyFactory f = SecretKeyFactory
                .getInstance("PBKDF2WithHmacSHA1");
            secretKey = f.generateSecret(spec);
            // The raw PBKDF2 bytes are wrapped again as an AES SecretKeySpec so the AES cipher
            // accepts them.
            byte[] seed = secretKey.getEncoded();
            secretKey = new SecretKeySpec(seed, "AES");
        } catch (Exception e) {
            LogO.e(SerializeHelper.class.getName(), LogO.exceptionToString(e));
            secretKey = null;
        }
        return secretKey;
    }

    /**
     * saltのバイト数
     */
    private static final int RANDAM_SALT_LENGTH = 16;

    /**
     * salt保存ファイルにsaltが保存されていれば、それを返す。
     * まだ保存されていなければ生成して保存し、それを返す。
     */
    private static byte[] retrieveSalt(Context context) {
        byte[] buf = new byte[RANDAM_SALT_LENGTH];
        // The buffer's length fixes the salt at RANDAM_SALT_LENGTH bytes; the helper fills it in
        // place.
        readFromFileOrCreateRandom(context, "salt", buf);
        return buf;
    }

    /**
     * ファイルが存在する場合はその内容を読み込む。
     * ファイルが存在しない場合は乱数を生成して、ファイルへ保存する。
     */
    private static void readFromFileOrCreateRandom(Context context, String fileName,
            byte[] sha1bin) {
        // The salt is generated once and written out so that later derivations reuse it; deleting
        // the file yields a new salt and so new secure keys.
        if (fileExists(context, fileName)) {
            // ファイルから読み込み
            Utility.readBytesFromFile(context, fileName, sha1bin);
        } else {
            // ランダムデータ生成
            new SecureRandom().nextBytes(sha1bin);
            // ファイルへ保存
            Utility.writeToFile(context, fileName, sha1bin);
       }
    }

    private static boolean fileExists(Context context, String name) {
        File file = new File(context.getFilesDir(), name);
        return file.exists();
    }
}
