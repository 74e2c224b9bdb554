/*
 * Once added to a Moshi builder, this makes a JSON null read into a String come out as an empty
 * string; any other token is read with nextString.
 */
package jp.co.ralvivia.htc.hondatotalcare.api

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader

/**
 * JSON で null が渡された場合に空文字列にするアダプタ
 */
object NullToEmptyStringAdapter {

    @FromJson
    fun fromJson(reader: JsonReader): String {
        return if (reader.peek() != JsonReader.Token.NULL) {
            reader.nextString()
        } else {
            reader.nextNull<Any>()
            ""
        }
    }
}
