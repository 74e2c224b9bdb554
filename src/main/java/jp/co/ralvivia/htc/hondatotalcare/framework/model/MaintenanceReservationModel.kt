/*
 * Keeps the device calendar in step with one car's maintenance reservations, with the car picked
 * by frameNumber. executeCalendar keeps only reservations with the two active statuses, then on
 * the main thread adds those not yet recorded, changes those whose date and time differ from the
 * recorded event, and deletes recorded events whose reservation is no longer active. The model is
 * also its operator's listener. Add results pass straight through, change failures are collected
 * in changeReservationEvents and reported as one batch, and only the first delete result per run
 * reaches the listener, gated by isSentDeleteReservationCallback.
 */
package jp.co.ralvivia.htc.hondatotalcare.framework.model

import android.content.ContentResolver

import jp.co.ralvivia.htc.hondatotalcare.bean.MainteReservedInfo
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseNormalMsgActivity
import jp.co.ralvivia.htc.hondatotalcare.model.MaintenanceCalendarEvent

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * メンテナンス予約のモデルクラス
 */
class MaintenanceReservationModel(
    private val activity: BaseNormalMsgActivity,
    private val frameNumber: String,
    private val contentResolver: ContentResolver,
    private val allReservations: List<MainteReservedInfo>,
    private val listener: Listener
) : MainteReservationCalendarOperator.MainteReservationOperatorListener {

    /**
     * 本モデルクラスから通知を受けるリスナー
     */
    interface Listener {
        /**
         * 1件の予約を端末カレンダーに登録処理完了時
         *
         * @param isSuccess true: 成功 / false: エラー
         */
        fun addNewReservation(isSuccess: Boolean)

        /**
         * 1件の予約変更を端末カレンダー情報に登録完了時
         * ※エラーが発生した場合、変更に失敗した予約イベント情報を通知する
         *
         * @param isSuccess true: 成功 / false: エラー
         * @param failedMaintenanceEvents エラーが発生した場合、変更に失敗した予約イベント情報
         */
        fun changeReservation(isSuccess: Boolean, failedMaintenanceEvents: List<MaintenanceCalendarEvent>)

        /**
         * 端末カレンダーに登録した1件の予約削除時
         * 1つ以上の予約をカレンダーから削除した場合にのみ通知される。
         *
         * @param isSuccess true: 成功 / false: エラー
         */
        fun deleteReservation(isSuccess: Boolean)

    }

    /**
     * Set by the first delete result and cleared when the executeCalendar or executeDeleteEvents
     * coroutine ends. While it is set, later delete results are not forwarded.
     */
    private var isSentDeleteReservationCallback: Boolean = false

    /**
     * メンテナンス予約の登録/変更/削除オペレータークラス
     */
    private val mainteOperation = MainteReservationCalendarOperator(
        activity, contentResolver, this
    )

    /**
     * 端末カレンダーの予約日付変更に失敗した予約リスト
     */
    private var changeReservationEvents: MutableList<MaintenanceCalendarEvent> = mutableListOf()

    /**
     * メンテナンス予約のカレンダー一式の登録/変更/削除判断とそのアクションを行う。
     */
    fun executeCalendar() {
        // 端末カレンダーに既に登録しているメンテナンス予約
        val alreadyAddedReservationIds = ExistUntilUninstallData.getInstance()
            .maintenanceEventsPerCar[frameNumber] ?: listOf()

        // 現在有効なステータスのメンテナンス予約の抽出
        val currentReservations = allReservations.filter {
            (
                    it.reserveMain.reserveStatus == returnStatusPitApproved ||
                            it.reserveMain.reserveStatus == returnStatusPitApprovalPending
                    )
        }

        // The steps in this coroutine run in a fixed order: add or change, report change failures,
        // delete, then reset the delete flag. The failure report only holds failures recorded
        // before the first loop ends.
        GlobalScope.launch(Dispatchers.Main) {
            for (obj in currentReservations) {
                val reservedId = obj.reserveId
                // Concatenating the two strings gives the key compared with the recorded event's
                // reserveDate. For example, date "D" and time "T" give "DT", and an event recorded
                // as "DT" is left untouched.
                val fromReservationDateAndTime = obj.reserveMain.reserveDate + obj.reserveMain.reserveTime
                // この予約が端末カレンダー側に登録済みかを配列の中をループして調べる
                val alreadyAddedEvent = alreadyAddedReservationIds.firstOrNull {
                    it.reservedId == reservedId
                }
                // A recorded reservation whose date and time key is unchanged falls through
                // without any calendar call.
                if (alreadyAddedEvent != null) {
                    /** 端末カレンダーに登録済みメンテナンス予約(日付変更を登録する) **/
                    if (fromReservationDateAndTime != alreadyAddedEvent.reserveDate) {
                        val maintenanceEvent = MaintenanceCalendarEvent.createByMaintenanceInfo(obj)
                        // 前回登録した時のカレンダーIDとイベントIDを設定する
                        maintenanceEvent.calId = alreadyAddedEvent.calId
                        // Copying the earlier calendar and event IDs makes the operator update the
                        // existing calendar entry instead of creating a second one.
                        maintenanceEvent.eventId = alreadyAddedEvent.eventId
                        mainteOperation.changeReservation(
                            frameNumber,
                            maintenanceEvent,
                            alreadyAddedEvent
                        )
                    }
                } else {
                    /** 新規にメンテナンス予約の登録を行う **/
                    val maintenanceEvent = MaintenanceCalendarEvent.createByMaintenanceInfo(obj)
                    //　端末カレンダーに登録を行う
                    mainteOperation.addNewReservation(frameNumber, maintenanceEvent)
                }
            }
            /*###################################################################################*/
            // 日付変更処理完了後の処理
            /*###################################################################################*/
            if (changeReservationEvents.size > 0) {
                // 日付変更に失敗した予約を通知する
                listener.changeReservation(
                    isSuccess = false,
                    failedMaintenanceEvents = changeReservationEvents.toList()
                )
                // Clearing the list keeps the same failures from being reported again by the next
                // executeCalendar run.
                changeReservationEvents.clear()
            }

            /*###################################################################################*/
            /** 以下、端末カレンダーに登録されているメンテナンス予約のうち、
             * 現在有効な予約に無いものだけ削除する **/
            /*###################################################################################*/
            for (alreadyAddedEvent in alreadyAddedReservationIds.toList()) {
                // Each recorded event is kept only if its reservedId matches some active
                // reservation's reserveId. Otherwise it is deleted, including events whose
                // reservation now has a status other than "2" or "3".
                val reservedId = alreadyAddedEvent.reservedId
                var isExistInCurrentReservations = false
                for (obj in currentReservations) {
                    if (reservedId == obj.reserveId) {
                        isExistInCurrentReservations = true
                        break
                    }
                }
                if (isExistInCurrentReservations) {
                    // 有効な予約が配列の中に見つかった場合は削除しない
                    continue
                }
                //　端末カレンダーから削除を行う
                mainteOperation.deleteReservation(frameNumber, alreadyAddedEvent)
            }
            // フラグを初期化する
            isSentDeleteReservationCallback = false
        }
    }

    /**
     * カレンダー予約を一件ずつ登録する。
     * @param events 登録イベント情報リスト
     */
    fun executeAdd(events: List<MaintenanceCalendarEvent>) {
        // No check against recorded events is made here, so every event passed in is added, and
        // each result reaches the listener through addNewReservation.
        GlobalScope.launch(Dispatchers.Main) {
            for (event in events) {
                //　端末カレンダーに登録を行う
                mainteOperation.addNewReservation(frameNumber, event)
            }
        }
    }

    /**
     * カレンダー予約を一件ずつ削除する。
     * @param events 削除するイベント情報リスト
     */
    fun executeDeleteEvents(events: List<MaintenanceCalendarEvent>) {
        GlobalScope.launch(Dispatchers.Main) {
            // Deletes run for every event given, but as in executeCalendar, only the first delete
            // result is forwarded until the flag is reset after the loop.
            for (event in events.toList()) {
                //　端末カレンダーから削除を行う
                mainteOperation.deleteReservation(frameNumber, event)
            }
            // フラグを初期化する
            isSentDeleteReservationCallback = false
        }
    }

    /**
     * Add results are forwarded one by one with no batching.
     */
    override fun addNewReservation(isSuccess: Boolean) {
        listener.addNewReservation(isSuccess)
    }

    /**
     * Successful changes are not reported. A failed event is stored and is only sent to the
     * listener by executeCalendar after its add and change loop.
     */
    override fun changeReservation(isSuccess: Boolean, event: MaintenanceCalendarEvent) {
        if (!isSuccess) {
            changeReservationEvents.add(event)
        }
    }

    /**
     * Only the first delete result of a run is forwarded. For example, if three deletions return
     * false, true and true, the listener receives false once and the two true results are dropped.
     */
    override fun deleteReservation(isSuccess: Boolean) {
        if (!isSentDeleteReservationCallback) {
            isSentDeleteReservationCallback = true
            listener.deleteReservation(isSuccess)
        }
    }

    /**
     * Only reservations whose reserveStatus equals one of these two strings count as current in
     * executeCalendar.
     */
    companion object {

        // 有効ステータスの値
        //　予約済(整備工場からの確認待ち)
        const val returnStatusPitApprovalPending = "3"
        //　予約済(整備工場からの確認済み)
        const val returnStatusPitApproved = "2"
    }
}
