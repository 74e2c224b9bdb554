/*
 * Turns TSV text into a Response that holds a status and a list of row objects, each built by
 * reflection from the given class's primary constructor. Construction first checks that every
 * constructor parameter has a name and a String, Int, Double or Boolean type. parse feeds the text
 * to Reader, a TsvParser subclass. Its callbacks gather each value line's converted values into a
 * parameter map keyed by column name, then call the constructor once per line. The status is read
 * from what the base parser reports, and a missing status is an error.
 */
package jp.co.ralvivia.htc.hondatotalcare.api

import java.io.InputStream
import jp.ne.taldevo.framework.sax.TsvParser
import jp.ne.taldevo.framework.util.Utility
import kotlin.jvm.javaObjectType
import kotlin.reflect.KClass
import kotlin.reflect.KFunction
import kotlin.reflect.KParameter
import kotlin.reflect.full.primaryConstructor

internal class LincApiTsvParser<D : Any>(private val rowDataClass: KClass<D>) {

    /**
     * Validation runs here, so an unsupported row class fails with UnsupportedDataClassException
     * before any text is read.
     */
    init {
        validateDataKClass(rowDataClass)
    }

    fun parse(tsvInputStream: InputStream): LincApiWrapper.Response<D> {
        // The whole stream is read into memory as UTF-8 before the String overload does the work.
        val tsvString = Utility.inputStreamToString(tsvInputStream, "UTF-8").toString()
        return parse(tsvString)
    }

    fun parse(tsvString: String): LincApiWrapper.Response<D> {
        val reader = Reader(rowDataClass).apply {
            parse(tsvString)
        }
        val data = reader.dataList
        // A missing status row fails the whole parse, even when value rows were read, and those
        // rows are then discarded.
        val status = reader.status?.intValue ?: throw ParseException("status row is undefined")
        return LincApiWrapper.Response(status, data)
    }

    class UnsupportedDataClassException : IllegalArgumentException {
        constructor() : super()
        constructor(message: String) : super(message)
        constructor(message: String, cause: Exception) : super(message, cause)
        constructor(cause: Exception) : super(cause)
    }
    class ParseException : Exception {
        constructor() : super()
        constructor(message: String) : super(message)
        constructor(message: String, cause: Exception) : super(message, cause)
        constructor(cause: Exception) : super(cause)
    }

    private class Reader<D : Any>(private val rowDataClass: KClass<D>) : TsvParser() {
        /** TSVの値列でデータ列を定義する */
        private var rowData: MutableList<D>? = null

        /**
         * Arguments for the current value line. startValueLine creates this map and endValueLine
         * clears it, so outside a value line it is null and putDataValue drops values.
         */
        private var tempParams: MutableMap<KParameter, Any?>? = null

        /**
         * Maps each column key (the Tsv annotation value, or else the parameter name) to its
         * constructor parameter. It is built once per Reader.
         */
        private val kParamMap: Map<String, KParameter>

        /**
         * Before startDocument runs, this is an empty list rather than null.
         */
        val dataList: List<D>
            get() = rowData ?: emptyList()

        init {
            val constructor = rowDataClass.primaryConstructor!!
            kParamMap = createParamMap(constructor.parameters)
        }

        override fun startDocument() {
            super.startDocument()
            rowData = mutableListOf()
        }

        override fun startValueLine(line: Int) {
            super.startValueLine(line)
            tempParams = mutableMapOf()
        }

        override fun endValueLine(line: Int) {
            super.endValueLine(line)
            rowData?.add(createColumnData())
            tempParams = null
        }

        override fun foundValueWithColumn(value: String?, col: Int, columnName: String?) {
            super.foundValueWithColumn(value, col, columnName)
            // A skipped value leaves its parameter absent, so createColumnData falls back to the
            // default or to null.
            if (value == null || columnName == null) return
            putDataValue(columnName, value)
        }

        private fun putDataValue(key: String, value: String) {
            // Columns that match no constructor parameter are ignored.
            this.kParamMap[key]?.let { kParam ->
                val classifier = kParam.type.classifier as KClass<*>
                // This is true only for a nullable parameter without a default. For such a
                // parameter a malformed number becomes null: for example, "abc" gives null for
                // Int?, but for Int it throws and becomes a ParseException.
                val isNullable = kParam.isOptional.not() && kParam.type.isMarkedNullable

                @Suppress("RedundantNullableReturnType")
                val parsedValue: Any? = try {
                    when (classifier) {
                        String::class -> {
                            value
                        }
                        Int::class -> {
                            if (isNullable) value.toIntOrNull() else value.toInt()
                        }
                        Double::class -> {
                            if (isNullable) value.toDoubleOrNull() else value.toDouble()
                        }
                        Boolean::class -> {
                            // Only "true", in any letter case, gives true. Any other text gives
                            // false without an error.
                            value.toBoolean()
                        }
                        else -> throw UnsupportedDataClassException()
                    }
                } catch (e: Exception) {
                    // Every conversion failure is reported as this ParseException, which names the
                    // boxed Java type, for example "Integer" for Int. That includes an unsupported
                    // classifier.
                    throw ParseException("It couldn't convert \"$value\" to ${classifier.javaObjectType.simpleName}.")
                }
                // If the same key appears twice on one line, the later value overwrites the
                // earlier one.
                tempParams?.put(kParam, parsedValue)
            }
        }

        private fun createColumnData(): D {
            // This only works between startValueLine and endValueLine.
            val params = tempParams ?: throw IllegalStateException()

            this.kParamMap.values.forEach {
                val isNullable = it.type.isMarkedNullable
                val hasDefaultValue = it.isOptional
                val hasValue = params.containsKey(it)
                // A missing nullable parameter without a default is filled with null. Parameters
                // with defaults are left out so that callBy uses the default. A missing non-null
                // parameter without a default makes callBy fail.
                if (isNullable && !hasDefaultValue && !hasValue) {
                    params[it] = null // set null
                }
            }

            return try {
                val consutructor = rowDataClass.primaryConstructor!!
                // コンストラクタ呼び出し
                consutructor.callBy(params)
            } catch (e: Exception) {
                // Any constructor failure, including a missing required argument, comes out as
                // IllegalStateException.
                throw IllegalStateException(e)
            }
        }
    }

    companion object {
        /**
         * Only the classifier is checked, so nullable forms such as Int? are accepted too.
         */
        private val SUPPORTED_TYPES = setOf(
            String::class,
            Int::class,
            Double::class,
            Boolean::class
        )

        private fun validateDataKClass(kClass: KClass<out Any>) {
            validatePrimaryConstructor(kClass.primaryConstructor)
        }

        private fun createParamMap(kParams: List<KParameter>): Map<String, KParameter> {
            val params: MutableMap<String, KParameter> = mutableMapOf()
            kParams.forEach { kParam ->
                val key = getKeyFromKParameter(kParam)
                // A duplicate happens, for example, when two parameters carry the same Tsv value,
                // or when one parameter's Tsv value equals another parameter's name.
                if (params.containsKey(key)) {
                    throw UnsupportedDataClassException("duplicated key entry: $key")
                }
                params.put(key, kParam)
            }
            return params
        }

        private fun getKeyFromKParameter(kParam: KParameter): String {
            val annotation = kParam.annotations.firstOrNull { it is Tsv } as? Tsv
            // The annotation value takes precedence over the parameter name. An empty key fails
            // require with IllegalArgumentException.
            val key = annotation?.value ?: kParam.name ?: ""
            require(key.isNotEmpty()) { "key must be Non-Empty." }
            return key
        }

        private fun validatePrimaryConstructor(constructor: KFunction<Any>?) {
            if (constructor == null) throw UnsupportedDataClassException()
            constructor.parameters.forEach { validateParameter(it) }
        }

        private fun validateParameter(kParam: KParameter) {
            if (kParam.name == null) {
                throw UnsupportedDataClassException("${kParam}.name is null")
            }
            val kc = kParam.type.classifier as KClass<*>
            if (!SUPPORTED_TYPES.contains(kc)) {
                throw UnsupportedDataClassException("Unsupported class: $kc")
            }
        }
    }
}
