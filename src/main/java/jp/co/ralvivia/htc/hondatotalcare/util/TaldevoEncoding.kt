/*
 * Turns a string into UTF-8 bytes, XORs each byte with ENCODING_XOR_KEY, and returns the Base64
 * text on a single line.
 */
package jp.co.ralvivia.htc.hondatotalcare.util

import android.util.Base64

import java.util.ArrayList

/*
* 数値の0x03と暗号化される数値のXORをとることで暗号化する処理
* */
object TaldevoEncoding {
    private const val ENCODING_XOR_KEY = 0x03

    fun encode(raw: String): String {
        val base64buf = raw.toByteArray(Charsets.UTF_8)
        val xorListByte = ArrayList<Byte>()

        for (b in base64buf) {
            // XOR is its own inverse, so Base64-decoding and XORing again with the same key gives
            // back the UTF-8 bytes.
            val encodedInt = b.toInt() xor ENCODING_XOR_KEY
            xorListByte.add(encodedInt.toByte())
        }
        // Base64.DEFAULT breaks lines and ends with a newline; removing every "\n" gives a
        // single-line string.
        return Base64
            .encodeToString(xorListByte.toByteArray(), Base64.DEFAULT)
            .replace("\n", "")
    }
}
