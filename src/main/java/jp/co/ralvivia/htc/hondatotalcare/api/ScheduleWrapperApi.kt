/*
 * Requests the schedule for a month range and turns the reply into a Response holding a status, an
 * error code and a Schedule body. get raises both months to at least OLDEST_YM, builds the query
 * URL and passes the request and callback to connect. parse reads the X-Api-Status and
 * X-Api-Error-Code headers and decodes the body with Moshi. It raises a maintenance alert when the
 * error code equals EXTERNAL_MAINTENANCE. A body that cannot be decoded yields an NG Response
 * rather than null.
 */
package jp.co.ralvivia.htc.hondatotalcare.api

import android.content.Context
import android.net.Uri

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import jp.co.ralvivia.htc.hondatotalcare.bean.Schedule
import jp.co.ralvivia.htc.hondatotalcare.util.fromJsonOrNull
import jp.co.ralvivia.htc.hondatotalcare.widget.Alerts
import jp.ne.taldevo.framework.R
import jp.ne.taldevo.framework.app.TaldevoApplication

import org.apache.http.Header
import org.json.JSONObject

class ScheduleWrapperApi(
        private val fromMonth: String,
        private val toMonth: String,
        context: Context
) : HondaApiWrapper<ScheduleWrapperApi.Response>(context) {

    companion object {
        private const val QUERY_FROM_MONTH = "from_month"
        private const val QUERY_TO_MONTH = "to_month"
        private const val OLDEST_YM = "196301"
    }

    fun get(callback: Callback<Response>) {
        val getUrl = TaldevoApplication.getInstance().getString(R.string.url_mypage_schedule)
        val builder = Uri.parse(getUrl).buildUpon()

        // Months are compared as integers, so both must be numeric or Integer.parseInt throws
        // NumberFormatException; for example, fromMonth "195012" is sent as "196301", while
        // "202001" is sent unchanged.
        builder.appendQueryParameter(QUERY_FROM_MONTH,
                if (Integer.parseInt(fromMonth) < Integer.parseInt(OLDEST_YM)) OLDEST_YM else fromMonth)
        builder.appendQueryParameter(QUERY_TO_MONTH,
                if (Integer.parseInt(toMonth) < Integer.parseInt(OLDEST_YM)) OLDEST_YM else toMonth)

        val url = builder.toString()

        connect(HondaApiRequestWrapper(HondaApiRequestWrapper.MethodType.GET, url), callback)
    }

    override fun parse(headers: Array<Header>?, json: JSONObject?): Response? {
        var status: Int? = null
        var errorCode: Int? = null

        // Header values go through toInt, so a non-numeric value throws; if a header repeats, the
        // last value wins, and a missing header leaves null.
        headers?.forEach {
            when (it.name) {
                "X-Api-Status" -> status = it.value.toInt()
                "X-Api-Error-Code" -> errorCode = it.value.toInt()
            }
        }

        val adapter = Moshi.Builder()
                .add(NullToEmptyStringAdapter)
                .add(NullToEmptyListAdapter.FACTORY)
                .add(KotlinJsonAdapterFactory())
                .build()
                .adapter(Schedule::class.java)

        // A null json object becomes the string "null" here, because Kotlin's toString on a null
        // reference returns that text.
        val schedule = adapter.fromJsonOrNull(json.toString())

        // The alert is broadcast from the application context, because parse has no screen, and
        // interrupts any dialog shown. It fires even when the schedule body fails to parse.
        if (errorCode == Response.ErrorCode.EXTERNAL_MAINTENANCE.code) {
            val appContext = TaldevoApplication.getInstance().applicationContext
            Alerts.displayAlert(appContext, Alerts.Type.MAINTENANCE_ERROR, isInterrupt = true)
        }

        // Header values are returned only together with a decoded body; otherwise status is NG (0)
        // and errorCode is -100, with a default-constructed Schedule.
        return if(schedule != null) {
            Response(status, errorCode, schedule)
        } else {
            Response(Response.Status.NG.code, -100)
        }
    }

    /**
     * Both codes are nullable because either header may be absent, and schedule has a default so
     * the failure path can leave it out.
     */
    data class Response(
            val status: Int? = null,
            val errorCode: Int? = null,
            val schedule: Schedule = Schedule()
    ) {
        enum class Status(val code: Int) {
            NG(0),
            OK(1)
        }

        /**
         * parse compares the error header against these codes, and only EXTERNAL_MAINTENANCE
         * triggers the alert.
         */
        enum class ErrorCode(val code: Int) {
            PARAM(1),
            EXTERNAL_COOPERATION(2),
            INTERNAL_COOPERATION(3),
            EXTERNAL_MAINTENANCE(4), // maintenance on other end
            UNKNOWN(9)
        }
    }
}
