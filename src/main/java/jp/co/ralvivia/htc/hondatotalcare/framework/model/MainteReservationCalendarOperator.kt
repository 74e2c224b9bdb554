/*
 * Keeps maintenance reservations in step between the device calendar and a per-car event list kept
 * in ExistUntilUninstallData, keyed by frame number. Each public operation checks calendar
 * permissions, does its calendar and storage work on the IO dispatcher, then passes a success flag
 * to the listener. If permissions are missing it returns without calling the listener. Add, change
 * and delete each read the map, edit that car's list, write the map back and flush it, so the
 * stored list is updated even when the calendar step fails.
 */
package jp.co.ralvivia.htc.hondatotalcare.framework.model

import android.content.ContentResolver
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseNormalMsgActivity
import jp.co.ralvivia.htc.hondatotalcare.model.MaintenanceCalendarEvent
import jp.ne.taldevo.framework.util.LogO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MainteReservationCalendarOperator(activity: BaseNormalMsgActivity,
                                         private val contentResolver: ContentResolver,
                                         private val listener: MainteReservationOperatorListener):
        CalendarProviderManager(activity, contentResolver) {

    /**
     * Receives the outcome of each operation; only the change callback also gets the new event.
     */
    interface MainteReservationOperatorListener {
        fun addNewReservation(isSuccess: Boolean)
        fun changeReservation(isSuccess: Boolean, event: MaintenanceCalendarEvent)
        fun deleteReservation(isSuccess: Boolean)
    }

    companion object {
        const val TAG = "MainteReservationCalendarOperator"

        val existUntilUninstallData = ExistUntilUninstallData.getInstance()

    }

    /**
     * Starts all null, so the first add reads the basic calendar; after calId is set, later adds
     * reuse it. Change and delete use the calId stored on the event instead.
     */
    private var calendarData = CalendarData(null, null, null, null)

    /**
     * The listener runs in the caller's coroutine context, because withContext returns there
     * before the callback.
     */
    suspend fun addNewReservation(frameNumber: String, event: MaintenanceCalendarEvent) {
        if (!checkCalendarPermissions(activity)) return
        val isSuccess = runWriteNewEvent(frameNumber, event)
        listener.addNewReservation(isSuccess)
    }

    suspend fun changeReservation(frameNumber: String, newEvent: MaintenanceCalendarEvent, oldEvent: MaintenanceCalendarEvent) {
        if (!checkCalendarPermissions(activity)) return
        val isSuccess = runChangeReservation(frameNumber, newEvent, oldEvent)
        listener.changeReservation(isSuccess, newEvent)
    }

    suspend fun deleteReservation(frameNumber: String, event: MaintenanceCalendarEvent) {
        if (!checkCalendarPermissions(activity)) return
        val isSuccess = runDeleteReservation(frameNumber, event)
        listener.deleteReservation(isSuccess)
    }

    /**
     * Returns the ids of calendar events matching the calendar, title and start time; change and
     * delete use this to confirm the event still exists.
     */
    internal fun fetchExistEvent(calId: Long, title: String, date: Long): List<Long> {
        return fetchEvent(calId, title, date)
    }

    private suspend fun runWriteNewEvent(frameNumber: String, event: MaintenanceCalendarEvent): Boolean {
        return withContext(Dispatchers.IO) {
            if (calendarData.calId == null) {
                calendarData = readBasicCalendar
            }
            val calId = calendarData.calId ?: return@withContext false
            val startDate = event.longReserveDate ?: return@withContext false
            // Start and end are equal, so the event is zero-length at the reserved time.
            val endDate = startDate
            val title = event.eventTitle
            // If the insert gives no id, this returns false before storage is touched, so nothing
            // is recorded.
            val eventId = addNewEvent(calId, title, startDate, endDate) ?: return@withContext false
            // The ids are written onto the event so a later change or delete can find it in the
            // calendar.
            event.calId = calId
            event.eventId = eventId

            val caredEvents = existUntilUninstallData.maintenanceEventsPerCar
            // A missing or empty list is replaced by a new one; otherwise the stored list is cast
            // and changed in place.
            val eventList = if (caredEvents[frameNumber].isNullOrEmpty()) {
                ArrayList<MaintenanceCalendarEvent>()
            } else {
                caredEvents[frameNumber] as MutableList<MaintenanceCalendarEvent>
            }
            eventList.add(event)
            caredEvents[frameNumber] = eventList
            existUntilUninstallData.maintenanceEventsPerCar = caredEvents
            existUntilUninstallData.flush(activity)

            return@withContext true
        }
    }

    private suspend fun runChangeReservation(frameNumber: String, newEvent: MaintenanceCalendarEvent, oldEvent: MaintenanceCalendarEvent): Boolean {
        return withContext(Dispatchers.IO) {
            // The lookup uses the old event's calendar, title and date; a null calId or date fails
            // without touching storage.
            val calId = oldEvent.calId ?: return@withContext false
            val startDate = oldEvent.longReserveDate ?: return@withContext false
            val title = oldEvent.eventTitle
            val eventIdList = fetchExistEvent(calId, title, startDate)

            val caredEvents = existUntilUninstallData.maintenanceEventsPerCar
            val eventList = if (caredEvents[frameNumber].isNullOrEmpty()) {
                ArrayList<MaintenanceCalendarEvent>()
            } else {
                caredEvents[frameNumber] as MutableList<MaintenanceCalendarEvent>
            }

            // No matching calendar event means the stored entry is stale, so it is dropped and
            // false is returned.
            if (eventIdList.isEmpty()) {
                LogO.d(TAG, "Failed Change Reservation: No Event.")
                if (eventList.contains(oldEvent)) {
                    eventList.remove(oldEvent)
                    caredEvents[frameNumber] = eventList
                }
                existUntilUninstallData.maintenanceEventsPerCar = caredEvents
                existUntilUninstallData.flush(activity)

                return@withContext false
            }

            // Matches exist but none has the stored id, for example ids [5, 9] while
            // oldEvent.eventId is 7; treated the same as no match.
            if (!eventIdList.contains(oldEvent.eventId)) {
                LogO.d(TAG, "Failed Change Reservation: No Event.")
                if (eventList.contains(oldEvent)) {
                    eventList.remove(oldEvent)
                    caredEvents[frameNumber] = eventList
                }
                existUntilUninstallData.maintenanceEventsPerCar = caredEvents
                existUntilUninstallData.flush(activity)

                return@withContext false
            }

            LogO.d(TAG, "Change Reservation: event = $newEvent")
            // The update targets newEvent's own id within the old event's calendar, so newEvent
            // must already carry an eventId.
            if (newEvent.eventId == null) return@withContext false
            val newStartDate = newEvent.longReserveDate ?: return@withContext false
            val newEndDate = newStartDate
            val newTitle = newEvent.eventTitle
            updateEvent(calId, newTitle, newStartDate, newEndDate, newEvent.eventId!!)

            // Replaces old with new: a list [A] becomes [B]; if A was not stored, B is simply
            // appended.
            if (eventList.size > 0) eventList.remove(oldEvent)
            eventList.add(newEvent)

            caredEvents[frameNumber] = eventList
            existUntilUninstallData.maintenanceEventsPerCar = caredEvents
            existUntilUninstallData.flush(activity)

            return@withContext true
        }
    }

    private suspend fun runDeleteReservation(frameNumber: String, event: MaintenanceCalendarEvent): Boolean {
        return withContext(Dispatchers.IO) {
            val calId = event.calId ?: return@withContext false
            val startDate = event.longReserveDate ?: return@withContext false
            val title = event.eventTitle
            val eventIdList = fetchExistEvent(calId, title, startDate)

            val updateList = existUntilUninstallData.maintenanceEventsPerCar
            val eventList = if (updateList[frameNumber].isNullOrEmpty()) {
                ArrayList<MaintenanceCalendarEvent>()
            } else {
                updateList[frameNumber] as MutableList<MaintenanceCalendarEvent>
            }

            // Nothing in the calendar matches, so the stored entry is removed and false is
            // returned.
            if (eventIdList.isEmpty()) {
                LogO.d(TAG, "Failed Delete Reservation: No Event.")
                eventList.remove(event)
                updateList[frameNumber] = eventList
                existUntilUninstallData.maintenanceEventsPerCar = updateList
                existUntilUninstallData.flush(activity)

                return@withContext false
            }

            var isSuccess = false
            // Deletes only when a fetched id equals the event's own id, stopping at the first
            // match: ids [5, 9] with eventId 9 deletes 9.
            for (eventId in eventIdList) {
                if (event.eventId != null && eventId == event.eventId) {
                    deleteEvent(event.eventId!!)
                    if (eventList.size > 0) eventList.remove(event)
                    isSuccess = true
                    LogO.d(TAG, "Success Delete Reservation.")
                    break
                }
            }

            // The entry is removed from storage even on failure, so the list keeps no event the
            // calendar could not confirm.
            if (!isSuccess) {
                LogO.d(TAG, "Failure Delete Reservation.")
                eventList.remove(event)
            }

            // The map is written back and flushed on both paths, so storage matches the outcome
            // that is returned.
            updateList[frameNumber] = eventList
            existUntilUninstallData.maintenanceEventsPerCar = updateList
            existUntilUninstallData.flush(activity)

            return@withContext isSuccess
        }
    }

}
