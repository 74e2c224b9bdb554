/*
 * Encrypts a recId with AES under a key derived from a constant string and returns it as Base64
 * text; an exception from any step is logged and gives null.
 */
package jp.co.ralvivia.htc.hondatotalcare.util

import android.util.Base64
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import jp.ne.taldevo.framework.util.LogO

/**
 * マーケティング用の暗号化
 */
object HTCCryptor {
    private const val marketingKey: String = "YOUR_MARKETING_ENCRYPTION_KEY"

    /**
     * recIdをマーケティングログ用に暗号化する
     * 同じrecIdは常に同じ値になる(固定IVのAES/CBC、URLセーフなBase64)。
     * @param recId 車両のrecId
     * @return 暗号化した文字列、失敗時はnull
     */
    fun encryptRecidForMarketing(recId: String): String? = try {
        // SHA-256 yields 32 bytes and only the first 16 become the key, so this is AES-128.
        val key = MessageDigest.getInstance("SHA-256").digest(marketingKey.toByteArray(Charsets.UTF_8))
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, 0, 16, "AES"), IvParameterSpec(ByteArray(16)))
        Base64.encodeToString(cipher.doFinal(recId.toByteArray(Charsets.UTF_8)), Base64.URL_SAFE or Base64.NO_WRAP)
    } catch (e: Exception) {
        LogO.w(e.message)
        null
    }
}
