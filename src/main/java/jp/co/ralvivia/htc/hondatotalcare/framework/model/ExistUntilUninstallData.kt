/*
 * Keeps a process-wide singleton whose fields are persisted under the key EXIST-SETTINGS. The
 * fields are the calendar-permission-dialog flag and maintenance events, both for all cars and
 * grouped per car. load swaps in the stored copy when one can be read, flush writes the current
 * instance, and clear drops both the singleton and the stored copy. readExternal must read the
 * same three values in the exact order writeExternal writes them.
 */
package jp.co.ralvivia.htc.hondatotalcare.framework.model

import android.content.Context

import java.io.IOException
import java.io.ObjectInput
import java.io.ObjectOutput

import jp.co.ralvivia.htc.hondatotalcare.model.MaintenanceCalendarEvent
import jp.ne.taldevo.framework.local.SerializeData

/**
 * アプリをアンインストールするまでデータを保持していくデータ.
 */
class ExistUntilUninstallData : SerializeData() {
    /**
     * Set by CalendarProviderManager.checkCalendarPermissions so its permission dialog is not
     * shown again.
     */
    var isShowedCalendarPermission: Boolean = false
    /**
     * イベント情報（全車種）
     */
    var maintenanceEvents: List<MaintenanceCalendarEvent> = emptyList()
    /**
     * イベント情報（車種ごとに分類）
     */
    var maintenanceEventsPerCar: MutableMap<String, List<MaintenanceCalendarEvent>> = LinkedHashMap()


    @Throws(ClassNotFoundException::class, IOException::class)
    override fun readExternal(objectInput: ObjectInput?) {
        // データ読み込み # b. 共通設定部分
        isShowedCalendarPermission = objectInput?.readBoolean() ?: false
        // Read order must match write order (boolean, list, map); changing only one side breaks
        // loading of stored data.
        maintenanceEvents = objectInput?.readObject() as List<MaintenanceCalendarEvent>
        maintenanceEventsPerCar = objectInput.readObject() as MutableMap<String, List<MaintenanceCalendarEvent>>
    }

    @Throws(IOException::class)
    override fun writeExternal(objectOutput: ObjectOutput?) {
        // データ書き込み # b. 共通設定部分
        objectOutput?.writeBoolean(isShowedCalendarPermission)
        objectOutput?.writeObject(maintenanceEvents)
        objectOutput?.writeObject(maintenanceEventsPerCar)
    }

    override fun flush(context: Context): Boolean {
        // データ保存
        return super.flush(context, "EXIST-SETTINGS")
    }

    override fun load(context: Context): Boolean {
        // データ読み込み
        val data = SerializeData.load(context, "EXIST-SETTINGS") as? ExistUntilUninstallData
        if (data != null) {
            // Returns false in both branches, so the result does not tell callers whether stored
            // data was found.
            setInstance(data)
            return false
        }
        // No readable stored copy, so a default instance is created if none exists yet.
        getInstance()
        return false
    }

    fun clear(context: Context): Boolean {
        // データクリア
        INSTANCE = null
        // INSTANCE is nulled first, so the next getInstance builds a fresh instance with the flag
        // false and empty events.
        return super.clear(context, "EXIST-SETTINGS")
    }

    /**
     * The permission flag is not included in the string.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("maintenanceEvents").append("=")
        sb.append(maintenanceEvents).append(",")
        sb.append("maintenanceEventsPerCar").append("=")
        sb.append(maintenanceEventsPerCar)
        return "ExistUntilUninstallData [" + sb.toString() + "]"
    }

    companion object {
        /**
         * Shared by every getInstance caller; setInstance replaces it and clear resets it.
         */
        private var INSTANCE: ExistUntilUninstallData? = null


        /**
         * インスタンスのゲッター
         *
         * @return インスタンス
         */
        fun getInstance(): ExistUntilUninstallData {
            if (INSTANCE == null) {
                INSTANCE = ExistUntilUninstallData()
            }
            return INSTANCE!!
        }

        /**
         * インスタンス設定.
         *
         * @params data 事前に読み込んだデータ
         */
        fun setInstance(data: ExistUntilUninstallData) {
            INSTANCE = data
        }
    }
}
