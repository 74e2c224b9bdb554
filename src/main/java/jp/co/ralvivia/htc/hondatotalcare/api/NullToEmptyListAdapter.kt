/*
 * A Moshi adapter for List types that reads a JSON null as an empty list and leaves out null
 * elements. FACTORY builds one for each parameterized List type, using Moshi's adapter for the raw
 * type of the first type argument.
 */
package jp.co.ralvivia.htc.hondatotalcare.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

import java.lang.reflect.ParameterizedType

class NullToEmptyListAdapter : JsonAdapter<List<Any>> {

    public companion object {
        val FACTORY = JsonAdapter.Factory { type, annotations, moshi ->
            if (Types.getRawType(type) != List::class.java) {
                null
            } else {
                if (type is ParameterizedType) {
                    val types = type.actualTypeArguments
                    // Type arguments of the element are dropped: for List<Map<String, Int>>, the
                    // element adapter is looked up for raw Map.
                    NullToEmptyListAdapter(moshi.adapter<Any>(Types.getRawType(types.first())))
                } else {
                    null
                }
            }
        }
    }

    private lateinit var elementAdapter: JsonAdapter<Any>

    /**
     * An instance made this way has no element adapter, so reading or writing with it throws
     * UninitializedPropertyAccessException.
     */
    constructor()

    constructor(elementAdapter: JsonAdapter<Any>) : this() {
        this.elementAdapter = elementAdapter
    }

    override fun fromJson(reader: JsonReader): List<Any> {
        return if (reader.peek() != JsonReader.Token.NULL) {
            val list = mutableListOf<Any>()
            reader.beginArray()
            // The loop reads elements until hasNext is false, then closes the array. For [1, null,
            // 2], if the element adapter returns null for null, the result is [1, 2].
            do {
                if (!reader.hasNext()) {
                    reader.endArray()
                    break
                } else {
                    val value = elementAdapter.fromJson(reader)
                    if (value != null) {
                        list.add(value)
                    }
                }
            } while (true)
            list.toList()
        } else {
            // The null token must be consumed so the reader moves past this value.
            reader.nextNull<Any>()
            emptyList()
        }
    }

    override fun toJson(writer: JsonWriter, value: List<Any>?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginArray()
        for (source in value) {
            elementAdapter.toJson(writer, source)
        }
        writer.endArray()
    }
}
