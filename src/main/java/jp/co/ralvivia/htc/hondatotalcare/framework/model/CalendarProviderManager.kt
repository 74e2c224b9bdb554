/*
 * Wraps the Android calendar content provider for subclasses. It picks one calendar that matches
 * an access-level filter, then inserts, updates, looks up and deletes events in that calendar. The
 * calendar id from readBasicCalendar feeds addNewEvent, updateEvent and fetchEvent. The event id
 * returned by addNewEvent or found by fetchEvent is what updateEvent and deleteEvent take. The
 * companion's checkCalendarPermissions tests for READ_CALENDAR and WRITE_CALENDAR. Once per stored
 * flag in ExistUntilUninstallData, it shows a dialog whose OK button requests both permissions.
 */
package jp.co.ralvivia.htc.hondatotalcare.framework.model

import android.Manifest
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.provider.CalendarContract.Calendars
import android.provider.CalendarContract.Events

import java.util.TimeZone

import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.framework.app.TaldevoLincApplication
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseNormalMsgActivity
import jp.ne.taldevo.framework.ui.DialogBuilder
import jp.ne.taldevo.framework.util.LogO

/**
 * カレンダーAPIの共通処理
 */
abstract class CalendarProviderManager(val activity: BaseNormalMsgActivity, private val contentResolver: ContentResolver) {

    /**
     * ユーザー管理のカレンダーデータの読み込み.
     *
     * @return カレンダーデータ
     */
    protected val readBasicCalendar: CalendarData
        get() {
            // Run query
            LogO.d(TAG, "Start Read MyCalendar")
            // Parallel lists filled one row at a time, so index i in each list describes the same
            // calendar.
            val calIds = ArrayList<Long>()
            val accountNames = ArrayList<String?>()
            val accountTypes = ArrayList<String?>()
            val displayNames = ArrayList<String?>()
            val ownerAccounts = ArrayList<String?>()
            val syncEvents = ArrayList<Int>()
            val accessLevels = ArrayList<String?>()
            // Submit the query and get a Cursor object back.

            var columns = emptyArray<String>()
            // Columns are added in enum declaration order, which lets CalendarProjection.index
            // (the ordinal) serve as the cursor column index. For example, CALENDAR_ACCOUNT_TYPE
            // has ordinal 2 and is column 2.
            for (enm in CalendarProjection.values()) {
                columns += enm.projection
            }

            // Only calendars whose calendar_access_level equals this argument are returned.
            val selectionArgs = arrayOf("700")
            // The query may return null; then nothing is read and the all-null result below is
            // returned.
            val cur = contentResolver.query(CONTENT_URI, columns, "((calendar_access_level = ?))", selectionArgs, null)

            // Use the cursor to step through the returned records
            if (cur != null) {
                LogO.d(TAG, "Read Calendar: Cursor != null.")
                // moveToFirst is false on an empty cursor, so the loop body never runs.
                var more = cur.moveToFirst()
                while (more) {
                    calIds.add(cur.getLong(CalendarProjection.CALENDAR_ID.index))
                    val name: String? = cur.getString(CalendarProjection.CALENDAR_ACCOUNT_NAME.index)
                    accountNames.add(name)
                    val type: String? = cur.getString(CalendarProjection.CALENDAR_ACCOUNT_TYPE.index)
                    accountTypes.add(type)
                    val displayName: String? = cur.getString(CalendarProjection.CALENDAR_DISPLAY_NAME.index)
                    displayNames.add(displayName)
                    val owner: String? = cur.getString(CalendarProjection.CALENDAR_OWNER_ACCOUNT.index)
                    ownerAccounts.add(owner)
                    val sync = cur.getInt(CalendarProjection.CALENDAR_SYNC_EVENT.index)
                    syncEvents.add(sync)
                    val accessLevel: String? = cur.getString(CalendarProjection.CALENDAR_ACCESS_LEVEL.index)
                    accessLevels.add(accessLevel)
                    more = cur.moveToNext()
                }
                cur.close()
            }

            // When no calendar matched, every field stays null, so callers must check calId before
            // using it.
            val ret = CalendarData(null, null, null, null)
            if (calIds.isEmpty()) {
                LogO.d(TAG, "Read Calendar: No CalendarID.")
                return ret
            }
            LogO.d(TAG, "Read Calendars: $calIds")
            // With several matching calendars, the first row in cursor order wins; rows with ids
            // [3, 7] give calId 3.
            ret.calId = calIds[0]
            ret.accountName = accountNames[0]
            ret.accountType = accountTypes[0]
            ret.ownerName = ownerAccounts[0]
            return ret
        }

    /**
     * Inserts an event with start and end in epoch milliseconds. It returns the new event id,
     * parsed from the last path segment of the returned URI. It returns null if insert gave null,
     * the segment was missing or non-numeric, or the provider threw.
     */
    protected fun addNewEvent(calId: Long, title: String, start: Long, end: Long): Long? {
        val values = ContentValues()
        // イベントのデータ項目とデータに合わせて書き換え.
        values.put(Events.CALENDAR_ID, calId)
        values.put(Events.TITLE, title)
        // The device's current default time zone id is stored with each inserted or updated event.
        values.put(Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
        values.put(Events.DTSTART, start)
        values.put(Events.DTEND, end)
        try {
            val uri = contentResolver.insert(EVENT_URI, values)!!
            LogO.d(TAG, "Success Register Reservation.")
            // A returned URI ending in /events/42 yields 42.
            return uri.lastPathSegment!!.toLong()
        } catch (e: Exception) {
            LogO.d(TAG, "Failed Register Reservation.")
            return null
        }
    }

    /**
     * Overwrites calendar, title, time zone, start and end of the event eventId. The changed-row
     * count is only logged, not returned, so callers never see a 0 for an unknown id.
     */
    protected fun updateEvent(calId: Long, title: String, start: Long, end: Long, eventId: Long) {
        val values = ContentValues()
        values.put(Events.CALENDAR_ID, calId)
        values.put(Events.TITLE, title)
        values.put(Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
        values.put(Events.DTSTART, start)
        values.put(Events.DTEND, end)
        // Appending the id addresses a single event row, which is why no selection or arguments
        // are passed.
        val uri = ContentUris.withAppendedId(EVENT_URI, eventId)
        val result = contentResolver.update(uri, values, null, null)
        LogO.d(TAG, "Success Update Reservation row: $result")
    }

    /**
     * Returns the ids of all events in calId whose title matches exactly and whose dtstart equals
     * date to the millisecond. Repeated inserts of the same event all appear. The list is empty
     * when nothing matches or the query returns null.
     */
    protected fun fetchEvent(calId: Long, title: String, date: Long): List<Long> {
        val columns = arrayOf(Events._ID)
        val selectionArgs = arrayOf(calId.toString(), title, date.toString())
        val cur = contentResolver.query(EVENT_URI, columns, "((calendar_id = ?) AND (title = ?) AND (dtstart = ?))", selectionArgs, null)
        val eventIds = ArrayList<Long>()
        // Use the cursor to step through the returned records
        if (cur != null) {
            var more = cur.moveToFirst()
            while (more) {
                // Column 0 is Events._ID, the only projected column.
                eventIds.add(cur.getLong(0))
                more = cur.moveToNext()
            }
            cur.close()
        }
        return eventIds
    }


    /**
     * Removes one event by id; the deleted-row count is only logged.
     */
    protected fun deleteEvent(eventId: Long) {
        val uri = ContentUris.withAppendedId(EVENT_URI, eventId)
        val deleted = contentResolver.delete(uri, null, null)
        LogO.d(TAG, "Success Delete Reservation row delete: $deleted")
    }


    /**
     * Calendar chosen by readBasicCalendar; all fields null means no calendar matched.
     */
    data class CalendarData(
            var calId: Long?,
            var accountName: String?,
            var accountType: String?,
            var ownerName: String?
    )


    /**
     * Each constant's code is a Calendars column name, listed in projection order.
     */
    enum class CalendarProjection constructor(val code: String) {
        CALENDAR_ID(Calendars._ID),
        CALENDAR_ACCOUNT_NAME(Calendars.ACCOUNT_NAME),
        CALENDAR_ACCOUNT_TYPE(Calendars.ACCOUNT_TYPE),
        CALENDAR_DISPLAY_NAME(Calendars.CALENDAR_DISPLAY_NAME),
        CALENDAR_OWNER_ACCOUNT(Calendars.OWNER_ACCOUNT),
        CALENDAR_SYNC_EVENT(Calendars.SYNC_EVENTS),
        CALENDAR_ACCESS_LEVEL(Calendars.CALENDAR_ACCESS_LEVEL);

        val projection: String
            get() = this.code

        /**
         * The ordinal is correct as a column index only because readBasicCalendar projects the
         * columns in this same order.
         */
        val index: Int
            get() = ordinal
    }

    companion object {
        /**
         * Passed to requestPermissions, so the host activity's permission-result callback receives
         * it.
         */
        const val PERMISSION_REQUEST_CODE = 100
        const val TAG = "UserCalendar"
        private val CONTENT_URI = Calendars.CONTENT_URI
        private val EVENT_URI = Events.CONTENT_URI

        /**
         * カレンダーアクセス権の確認.
         * @param activity Activity
         * @return  カレンダーアクセス権
         */
        fun checkCalendarPermissions(activity: BaseNormalMsgActivity): Boolean {
            // 許可状態であれば、処理へ遷移
            if (activity.checkSelfPermission(Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED && activity.checkSelfPermission(Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED) {
                // True only when both READ_CALENDAR and WRITE_CALENDAR are granted; if either is
                // missing, the code falls through.
                return true
            }

            // 非許可状態であれば、以前表示しているか判定
            if (!ExistUntilUninstallData.getInstance().isShowedCalendarPermission) {
                // The explanation dialog, and with it the permission request from its OK button,
                // appears only while the stored flag is false. Later denied calls just return
                // false.
                val context = activity as Context
                val dialog = DialogBuilder.createDefaultAlertDialog(context, "", TaldevoLincApplication.getInstance().getString(R.string.msg_access_permission_to_calendar),
                        TaldevoLincApplication.getInstance().getString(R.string.btn_il_ok)) { dialog, which ->
                    activity
                            .requestPermissions(
                                    arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR),
                                    PERMISSION_REQUEST_CODE)
                }
                dialog.show()

                // The flag is set and persisted as soon as the dialog is shown, before any tap, so
                // dismissing the dialog still counts as shown.
                ExistUntilUninstallData.getInstance().isShowedCalendarPermission = true
                ExistUntilUninstallData.getInstance().flush(context)
            }

            // Also false right after requesting, because the user's answer arrives later through
            // the activity callback.
            return false
        }
    }
}
