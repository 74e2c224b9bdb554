/*
 * Holds a maintenance reservation as a calendar event whose constructor fields carry Tsv keys, and
 * builds such an event from a reservation record. The factory leaves the calendar id and the event
 * id null. longReserveDate parses the reserve date string into a Long through DateUtil, using a
 * format pattern read from the application's resources.
 */
package jp.co.ralvivia.htc.hondatotalcare.model

import java.io.Serializable
import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.api.Tsv
import jp.co.ralvivia.htc.hondatotalcare.bean.MainteReservedInfo
import jp.co.ralvivia.htc.hondatotalcare.framework.app.TaldevoLincApplication
import jp.co.ralvivia.htc.hondatotalcare.util.DateUtil

data class MaintenanceCalendarEvent (//メンテ気録のイベント情報を格納
    @Tsv("cal_id")
    var calId: Long?,

    @Tsv("event_title")
    var eventTitle: String,

    @Tsv("event_id")
    var eventId: Long?,

    @Tsv("reserved_id")
    var reservedId: String,

    @Tsv("reserve_date")
    var reserveDate: String
): Serializable {
    /**
     * This is recomputed on every read and is nullable, so callers must handle a date that did not
     * parse.
     */
    val longReserveDate: Long?
        get() =  DateUtil.stringDateToLong(reserveDate, maintenanceDateFormatType)

    companion object {
        // The pattern is loaded once, when the companion object is initialized, so the application
        // instance must exist before this class is first used.
        private val maintenanceDateFormatType: String = TaldevoLincApplication.getInstance().getString(R.string.lbl_il_yyyy_mm_dd_hh_mm)
        fun createByMaintenanceInfo(info: MainteReservedInfo): MaintenanceCalendarEvent {
            // The title joins the shop name, base name and reservation id with full-width spaces.
            // The date is the reservation date and time joined with no separator, so the result
            // has to match the resource pattern for longReserveDate to parse it.
            return MaintenanceCalendarEvent(
                null,
                "メンテナンス予約:${info.reserveMain.shopName}　${info.reserveMain.kyotenName}　${info.reserveId}",
                null,
                info.reserveId,
                "${info.reserveMain.reserveDate}${info.reserveMain.reserveTime}"
            )
        }
    }
}
