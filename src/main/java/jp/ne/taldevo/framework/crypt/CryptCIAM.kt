package jp.ne.taldevo.framework.crypt

import android.util.Base64

import java.security.MessageDigest
import java.security.SecureRandom

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Encrypts the sign-in service's ID token for the X-Id-Token header and the id_token cookie of the
 * member web pages. Same scheme as CryptAESImpl: AES/CBC/PKCS5Padding with a fresh random IV, the
 * IV put before the ciphertext; the key is the SHA-256 of the shared key password; the result is
 * Base64 (no line breaks), so the receiving server decrypts it with the same password.
 */
class CryptCIAM {

    companion object {
        private const val KEY_PASSWORD = "YOUR_CIAM_KEY_PASSWORD"
        private const val BLOCK_BYTES_LENGTH = 16

        fun encryptIdToken(idToken: String): String {
            val key = MessageDigest.getInstance("SHA-256").digest(KEY_PASSWORD.toByteArray(Charsets.UTF_8))
            val iv = ByteArray(BLOCK_BYTES_LENGTH)
            SecureRandom().nextBytes(iv)
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(iv))
            val payload = cipher.doFinal(idToken.toByteArray(Charsets.UTF_8))
            return Base64.encodeToString(iv + payload, Base64.NO_WRAP)
        }
    }
}
