/*
 * Sends an edit of a recorded expense to the server as a form-encoded POST and turns the reply
 * into a status, error code and sequence value. ParameterBuilder gathers field values into a map
 * and a list of parts, then build() flattens them into one URL-encoded body string. That string is
 * passed to the API's constructor, post() sends it, and parse() reads the X-Api-Status and
 * X-Api-Error-Code headers plus an occurrence_seq field from the JSON body. Each builder setter
 * overwrites the value for its key, so the last call wins.
 */
package jp.co.ralvivia.htc.hondatotalcare.api

import android.content.Context
import android.text.TextUtils
import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.math.BigDecimal
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import jp.co.ralvivia.htc.hondatotalcare.bean.OccurrenceExpense
import jp.co.ralvivia.htc.hondatotalcare.bean.RecordPart
import jp.co.ralvivia.htc.hondatotalcare.util.ForgotRefuelingFlag
import jp.co.ralvivia.htc.hondatotalcare.util.FullRefuelingFlag
import jp.co.ralvivia.htc.hondatotalcare.util.GasType
import jp.co.ralvivia.htc.hondatotalcare.util.PlaceClass
import jp.co.ralvivia.htc.hondatotalcare.util.RecursiveCount
import jp.co.ralvivia.htc.hondatotalcare.util.RecursiveFrequency
import jp.co.ralvivia.htc.hondatotalcare.util.RegisterMySpot
import jp.co.ralvivia.htc.hondatotalcare.util.fromJsonOrNull
import jp.ne.taldevo.framework.R
import jp.ne.taldevo.framework.app.TaldevoApplication
import org.apache.http.Header
import org.apache.http.entity.StringEntity
import org.json.JSONObject

/**
 * parameter must already be an encoded form body, normally the output of ParameterBuilder.build();
 * it is sent without further changes.
 */
class MyPageRecordDetailUpdateApi(private val parameter: String, context: Context) : HondaApiWrapper<MyPageRecordDetailUpdateApi.Response>(context) {
    companion object {
        private const val CHAR_SET = "UTF-8"
        private const val API_STATUS = "X-Api-Status"
        private const val API_ERROR_CODE = "X-Api-Error-Code"
    }

    /**
     * status keeps STATUS_INIT when the reply carries no X-Api-Status header; errorCode and
     * occurrenceSequence stay null when their header or JSON field is absent.
     */
    data class Response(val status: Int = Response.STATUS_INIT, val errorCode: Int? = null, val occurrenceSequence: String? = null) {
        companion object {
            const val STATUS_INIT = -1
            const val STATUS_SUCCESS = 1
            const val STATUS_ERROR = 0

            const val ERROR_PARAMETER = 1
            const val ERROR_EXTERNAL = 2
            const val ERROR_INTERNAL = 3
            const val ERROR_OVER = 4
            const val ERROR_UNKNOWN = 9
        }
    }

    /**
     * The occurrence class code is stored at construction, so every body includes occurrence_kbn
     * unless build() removes it because occurrence_seq is set.
     */
    class ParameterBuilder constructor(occurrenceKbn: OccurrenceExpense.OccurrenceKbn) {
        companion object {
            private const val KEY_OCCURRENCE_KBN = "occurrence_kbn"
            private const val KEY_OCCURRENCE_SEQ = "occurrence_seq"
            private const val KEY_OCCURRENCE_NAME = "occurrence_name"
            private const val KEY_MEMO = "memo"
            private const val KEY_AMOUNT = "amount"
            private const val KEY_PAYMENT_DATE = "payment_date"
            private const val KEY_RECUR_FREQ = "recur_freq"
            private const val KEY_RECUR_UNTIL = "recur_until"
            private const val KEY_RECUR_COUNT = "recur_count"
            private const val KEY_RECUR_DAY = "recur_day"
            private const val KEY_APPL_CODE = "appl_code"
            private const val KEY_POINT_NUM = "point_num"
            private const val KEY_POINT_NAME = "point_name"
            private const val KEY_LOCATION = "location"
            private const val KEY_DATUM = "datum"
            private const val KEY_REG_MYSPOT = "reg_myspot"
            private const val KEY_ODOMETER = "odometer"
            private const val KEY_PLACE_KBN = "place_kbn"
            private const val KEY_MANTAN_FLG = "mantan_flg"
            private const val KEY_KYUUYU_RYOU = "kyuuyu_ryou"
            private const val KEY_NO_PREV_FLG = "no_prev_flg"
            private const val KEY_GAS_TYPE = "gas_type"
            private const val KEY_PARTS = "parts"
            private const val KEY_PART_KBN = "part_kbn"
            private const val KEY_PART_NAME = "part_name"
            private const val KEY_PART_MEMO = "memo"
            private const val KEY_PART_COST = "part_cost"
        }

        /**
         * Dates are sent as eight plain digits (year, month, day); Locale.JAPAN fixes the calendar
         * and digit style whatever the device locale is.
         */
        private val dateFormat = SimpleDateFormat("yyyyMMdd", Locale.JAPAN)
        /**
         * HashMap iteration order is not defined, so the order of fields in the built body can
         * vary; only the parts entries follow a fixed order.
         */
        private val parameterMap = HashMap<String, String>()
        private val partsList = ArrayList<RecordPart>()

        init {
            parameterMap[KEY_OCCURRENCE_KBN] = occurrenceKbn.code
        }

        fun setOccurrenceSeq(occurrenceSeq: String): ParameterBuilder {
            parameterMap[KEY_OCCURRENCE_SEQ] = occurrenceSeq
            return this
        }

        fun setOccurrenceName(occurrenceName: String): ParameterBuilder {
            parameterMap[KEY_OCCURRENCE_NAME] = occurrenceName
            return this
        }

        fun setPaymentDate(paymentDate: Calendar): ParameterBuilder {
            parameterMap[KEY_PAYMENT_DATE] = dateFormat.format(paymentDate.time)
            return this
        }

        fun setMemo(memo: String): ParameterBuilder {
            parameterMap[KEY_MEMO] = memo
            return this
        }

        fun setAmount(amount: Int): ParameterBuilder {
            parameterMap[KEY_AMOUNT] = amount.toString()
            return this
        }

        fun setRecurFreq(recurFreq: RecursiveFrequency): ParameterBuilder {
            parameterMap[KEY_RECUR_FREQ] = recurFreq.frequency
            return this
        }

        fun setRecurUntil(recurUntil: Calendar): ParameterBuilder {
            // This changes the caller's Calendar in place, moving it to the last day of its month
            // before it is formatted; for example, any day in a 30-day month is sent as the 30th.
            recurUntil.set(Calendar.DATE, recurUntil.getActualMaximum(Calendar.DATE))
            parameterMap[KEY_RECUR_UNTIL] = dateFormat.format(recurUntil.time)
            return this
        }

        fun setRecurCount(recurCount: RecursiveCount): ParameterBuilder {
            parameterMap[KEY_RECUR_COUNT] = recurCount.code
            return this
        }

        fun setRecurDay(recurDay: Int): ParameterBuilder {
            parameterMap[KEY_RECUR_DAY] = recurDay.toString()
            return this
        }

        fun setApplCode(applCode: String): ParameterBuilder {
            parameterMap[KEY_APPL_CODE] = applCode
            return this
        }

        fun setPointNum(pointNum: Int): ParameterBuilder {
            parameterMap[KEY_POINT_NUM] = pointNum.toString()
            return this
        }

        fun setPointName(pointName: String): ParameterBuilder {
            parameterMap[KEY_POINT_NAME] = pointName
            return this
        }

        fun setLocation(latitude: Double, longitude: Double): ParameterBuilder {
            // Degrees are multiplied by 3600 to give arc-seconds with three decimals; for example,
            // a latitude of 35.5 becomes 127800.000. Locale.US forces a dot as the decimal
            // separator.
            val longitudeStr = String.format(Locale.US, "%.3f", longitude * 60 * 60)
            val latitudeStr = String.format(Locale.US, "%.3f", latitude * 60 * 60)
            // The pair is written longitude first, as "(lon,lat)", and a datum value is always set
            // along with it.
            parameterMap[KEY_LOCATION] = "($longitudeStr,$latitudeStr)"
            parameterMap[KEY_DATUM] = "2"
            return this
        }

        fun setRegMyspot(regMyspot: RegisterMySpot): ParameterBuilder {
            parameterMap[KEY_REG_MYSPOT] = regMyspot.code
            return this
        }

        fun setOdometer(odometer: Double): ParameterBuilder {
            // The reading is rounded to one decimal with a dot separator; for example, 12345.67 is
            // sent as "12345.7".
            parameterMap[KEY_ODOMETER] = String.format(Locale.US, "%.1f", odometer)
            return this
        }

        fun setPlaceKbn(placeKbn: PlaceClass): ParameterBuilder {
            parameterMap[KEY_PLACE_KBN] = placeKbn.code
            return this
        }

        fun setMantanFlg(mantanFlg: FullRefuelingFlag): ParameterBuilder {
            parameterMap[KEY_MANTAN_FLG] = mantanFlg.code
            return this
        }

        fun setKyuuyuRyou(kyuuyuRyou: Double): ParameterBuilder {
            // Going through Double.toString keeps the short decimal form, so 30.5 is sent as
            // "30.5", not the long binary expansion that BigDecimal(Double) would produce.
            parameterMap[KEY_KYUUYU_RYOU] = BigDecimal(kyuuyuRyou.toString()).toString()
            return this
        }

        fun setNoPrevFlg(noPrevFlg: ForgotRefuelingFlag): ParameterBuilder {
            parameterMap[KEY_NO_PREV_FLG] = noPrevFlg.code
            return this
        }

        fun setGasType(gasType: GasType): ParameterBuilder {
            parameterMap[KEY_GAS_TYPE] = gasType.code
            return this
        }


        /**
         * Parts are kept apart from the map and are always written after the plain fields, in the
         * order they were added.
         */
        fun addPart(part: RecordPart): ParameterBuilder {
            partsList.add(part)
            return this
        }

        fun addParts(parts: List<RecordPart>): ParameterBuilder {
            partsList.addAll(parts)
            return this
        }

        /**
         * This removes keys from parameterMap, so the builder's state changes; calling build()
         * again gives the same result because the removals repeat.
         */
        fun build(): String {
            val result = StringBuilder()

            // occurrence_seqがある場合は、occurrence_kbnをクリア
            if (!parameterMap[KEY_OCCURRENCE_SEQ].isNullOrEmpty()) {
                // With an existing sequence the request targets that record, and the class code is
                // left out of the body.
                parameterMap.remove(KEY_OCCURRENCE_KBN)
            }

            // point_numがある場合は位置情報をクリア
            if (!parameterMap[KEY_POINT_NUM].isNullOrEmpty()) {
                // A registered point number takes the place of free coordinates, so location,
                // datum and point name are dropped even if they were set.
                parameterMap.remove(KEY_LOCATION)
                parameterMap.remove(KEY_DATUM)
                parameterMap.remove(KEY_POINT_NAME)
            }

            // Entries with an empty value are skipped, so a setter called with "" leaves that key
            // out altogether.
            parameterMap.forEach { (key, value) ->
                if (TextUtils.isEmpty(value)) return@forEach

                // The separator goes only between fields, so a body made only of map fields has no
                // leading or trailing "&".
                if (result.isNotEmpty()) {
                    result.append("&")
                }
                result.append(encode(key)).append("=").append(encode(value))
            }

            // Every part always sends all four fields, even when empty: a null name or memo
            // becomes an empty value and a null cost becomes 0. Keys look like parts[0][part_kbn],
            // and the brackets are percent-encoded.
            partsList.forEachIndexed { index, part ->
                result.append("&").append(encode("${KEY_PARTS}[${index}][${KEY_PART_KBN}]")).append("=").append(encode(part.partClass))
                result.append("&").append(encode("${KEY_PARTS}[${index}][${KEY_PART_NAME}]")).append("=").append(encode(part.partName ?: ""))
                result.append("&").append(encode("${KEY_PARTS}[${index}][${KEY_PART_MEMO}]")).append("=").append(encode(part.memo ?: ""))
                result.append("&").append(encode("${KEY_PARTS}[${index}][${KEY_PART_COST}]")).append("=").append(encode(part.partCost ?: 0))
            }

            return result.toString()
        }

        private fun encode(base: Any): String {
            // Both keys and values pass through UTF-8 form encoding, so spaces become "+" and
            // non-ASCII text becomes %XX sequences.
            return URLEncoder.encode(base.toString(), CHAR_SET)
        }
    }

    fun post(callback: Callback<MyPageRecordDetailUpdateApi.Response>) {
        val url = TaldevoApplication.getInstance().getString(R.string.url_expenses)
        val wrapper = HondaApiRequestWrapper(HondaApiRequestWrapper.MethodType.POST, url)
        // The body string is sent as UTF-8 to match the charset used when it was encoded.
        wrapper.entity = StringEntity(parameter, CHAR_SET)
        wrapper.addHeader("Content-Type", "application/x-www-form-urlencoded")
        connect(wrapper, callback)
    }

    /**
     * The headers decide success or failure; the JSON body only supplies the sequence value.
     */
    override fun parse(headers: Array<Header>?, json: JSONObject?): Response {
        var status: Int? = null
        var errorCode: Int? = null
        if (headers != null) {
            for (header in headers) {
                if (API_STATUS == header.name) {
                    // If a header appears more than once, the last occurrence wins.
                    status = header.value.toInt()
                }
                if (API_ERROR_CODE == header.name) {
                    errorCode = header.value.toInt()
                }
            }
        }
        val moshi = Moshi.Builder()
                .add(NullToEmptyStringAdapter).add(KotlinJsonAdapterFactory())
                .build()
        val jsonAdapter: JsonAdapter<OccurrenceSequence> = moshi.adapter(OccurrenceSequence::class.java)
        // A null json turns into the text "null" here; when nothing usable is read,
        // occurrenceSequence is null and the Response carries a null sequence.
        val occurrenceSequence = jsonAdapter.fromJsonOrNull(json.toString())

        return Response(status ?: Response.STATUS_INIT, errorCode, occurrenceSequence?.occurrenceSequence)
    }

    /**
     * Maps the occurrence_seq field of the reply body, which is the sequence the server returns
     * for the record.
     */
    @JsonClass(generateAdapter = true)
    data class OccurrenceSequence ( @Json(name = "occurrence_seq") val occurrenceSequence: String? = null)
}
