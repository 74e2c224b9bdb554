/*
 * Sends app usage events to an analytics backend through the QuavaVio SDK's shared instance.
 * initializeQuavaVio must run first, because every other method here calls sharedInstance(). Each
 * send builds a two-entry map: an event name from EventName, which may have a prefix, and the
 * encrypted recId from LocalData's myCarInfoData. It adds the map to tableName and uploads at
 * once. When encryptRecId yields null, the send methods return without queuing anything.
 */
package jp.co.ralvivia.htc.hondatotalcare.util

import android.content.Context

import com.quavavio.android.QuavaVio

import jp.co.ralvivia.htc.hondatotalcare.framework.model.LocalData

/**
 * TreasureDataクラス。
 */
object QuavaVioUtility {
    // local properties
    private const val apiEndpointName : String = "https://tokyo.in.quavavio.com"
    /**
     * Passed as the API key to initializeSharedInstance, while encryptionKey below goes to
     * initializeEncryptionKey.
     */
    private const val apiKey : String = "YOUR_TREASURE_DATA_API_KEY"
    private const val encryptionKey : String = "YOUR_TREASURE_DATA_ENCRYPTION_KEY"
    private const val defaultDatabaseName = "l0_app_log"
    /**
     * Serves both as the default table and as the table named explicitly in every addEvent,
     * startSession and endSession call.
     */
    private const val tableName = "htc_event"

    /**
     * TreasureData初期化
     * @param context コンテキスト
     */
    fun initializeQuavaVio(context: Context) {
        //認証のためのキー設定
        QuavaVio.initializeApiEndpoint(apiEndpointName)
        // The endpoint and encryption key are set before initializeSharedInstance, and
        // sharedInstance() is only used after that call.
        QuavaVio.initializeEncryptionKey(encryptionKey)
        QuavaVio.initializeSharedInstance(context, apiKey)

        //Storeしているトレジャーデータのデータベースを指定
        QuavaVio.sharedInstance().setDefaultDatabase(defaultDatabaseName)

        //Storeしているトレジャーデータのデータベースのもどのテーブルを使用するか指定
        QuavaVio.sharedInstance().setDefaultTable(tableName)

        // The SDK adds device model and app details to events, since the maps built in the send
        // methods carry only event and htc_id.
        QuavaVio.sharedInstance().enableAutoAppendModelInformation()
        QuavaVio.sharedInstance().enableAutoAppendAppInformation()
    }

    /**
     * Each rawValue is the string stored in the event field. Values starting with an underscore
     * are used as suffixes: for example, packageId "abc" with SOLUTION_DETAIL gives "abc_detail"
     * in sendLog(packageId, ...) and "wf_abc_detail" in sendWifiLog.
     */
    enum class EventName(val rawValue: String){
        MY_DEALER("mydealer"),//マイディーラー
        MY_DEALER_TELL("mydealer_tell"),//マイディーラー/電話をかける
        MY_DEALER_TELL_ACT("mydealer_tell_act"),//マイディーラー/電話をかけた
        MY_PAGE("mypage"),//My Honda画面
        MY_SPOT("my_spot"),//よく行く場所
        D_PLAN("dplan"),//ドライブプラン
        HONDA_MAINT_HISTORY("honda_maint_history"),//Honda 実費・メンテナンス履歴
        SELF_CHECK("selfcheck"),//車両セルフチェック
        OWNERS_MANUAL("owners_manual"),//車両オーナーズマニュアル
        ECO("ECO"),//ECOドライブランキング
        DPLAN_CLIP("dplan_clip"),//DPLAN/行きたい！
        RELATED_SERVICES("rs"),//関連サービス
        RELATED_SERVICES_ROADSERVICE("rs_roadservice"),//関連サービス/ロードサービス
        RELATED_SERVICES_ROADSERVICE_ACT("rs_roadservice_act"),//関連サービス/ロードサービス/電話をかけた
        RELATED_SERVICES_TALDEVO("rs_taldevo"),//関連サービス/一般店へ連絡（インターナビ携帯電話番号ナビ）
        RELATED_SERVICES_TALDEVO_ACT("rs_taldevo_act"),//関連サービス/一般店へ連絡（インターナビ携帯電話番号ナビ）/電話をかけた
        RELATED_SERVICES_CIAO("rs_ciao"),//関連サービス/ciao
        RELATED_SERVICES_CIAO_ACT("rs_ciao_act"),//関連サービス/ciao/電話をかけた
        RELATED_SERVICES_MAMORU("rs_mamoru"),//関連サービス/HONDAまもるボタ
        RELATED_SERVICES_MAMORU_ACT("rs_mamoru_act"),//関連サービス/HONDAまもるボタ
        RELATED_SERVICES_GUARANTEE("rs_guarantee"),//関連サービス/リース
        RELATED_SERVICES_GUARANTEE_ACT("rs_guarantee_act"),//関連サービス/リース/電話をかけた
        RELATED_SERVICES_INSURANCE("rs_insurance"),//関連サービス/Honda ロードサービス
        RELATED_SERVICES_INSURANCE_ACT("rs_insurance_act"),//関連サービス/Honda ロードサービス/電話をかけた
        RELATED_SERVICES_CCARD("rs_C-CARD"),//関連サービス/ローン
        RELATED_SERVICES_CCARD_ACT("rs_C-CARD_act"),//関連サービス/ローン/電話をかけた
        RELATED_SERVICES_HFC("rs_HFC"),//関連サービス/HFC HONDAフィルコネクション
        RELATED_SERVICES_HFC_ACT("rs_HFC_act"),//関連サービス/HFC HONDAフィルコネクション/電話をかけた
        RELATED_SERVICES_HP("rs_HP"),//関連サービス/ホンダパートナーズ
        RELATED_SERVICES_HP_ACT("rs_HP_act"),//関連サービス/ホンダパートナーズ/電話をかけた
        SUPPORTCENTER("supportcenter"),//サポートセンター(Webを見る)
        SUPPORTCENTER_TELL("supportcenter_tell"),//サポートセンター/電話をかける
        SUPPORTCENTER_TELL_ACT("supportcenter_tell_act"),//サポートセンター/電話をかける/電話をかけた
        MSG_CENTER("msg_center"),//メッセージセンター(Webを見る)
        PREMIUM("premium"),//プレミアムサービス
        BPK001P000_CONFIRM("pr_p-BPK001P000_confirm_1"),//BPK001P000画面表示
        SOLUTION_DETAIL("_detail"),//ソリューション見る
        SOLUTION_APPLICATION_COMPETE("_complete"),//まとめて申し込む
        PREMIUM_CREDITCARDS_COMPLETE("pr_creditcards_complete"),//プレミアムサービス/クレジットカードで支払うを選択
        PREMIUM_PINS_COMPLETE("pr_pins_complete"),//プレミアムサービス/銀行振り込みを選択
        KYUUYU_RECORD("KyuuyuRecord"),//給油記録作成
        CAR_WIFI("wifi"),//カーWi-Fi申し込み画面
        BPK001P000_CONFIRM_FROM_WIFI("wf_p-BPK001P000_confirm_1"),//カーWi-Fi申し込み画面/内容を確認する
        PREMIUM_CREDITCARDS_COMPLETE_FROM_WIFI("wf_creditcards_complete"),//カーWi-Fi申し込み/プレミアムサービス/クレジットカードで支払うを選択
        PREMIUM_PINS_COMPLETE_FROM_WIFI("wf_pins_complete"),//カーWi-Fi申し込み/プレミアムサービス/銀行振り込みを選択
        BASIC_APPLICATION_COMPLETE_FROM_WIFI("wf_p-BPK001P000_complete"),//カーWi-Fi申し込み完了
        SHOW_WIFI_APPLICATION_FROM_TOP("_confirm_top"),//Wi-Fi申し込み画面表示(トップ画面)
        SHOW_WIFI_APPLICATION_FROM_ONE_TO_ONE("_confirm_msg"),//Wi-Fi申し込み画面表示(パーソナルメッセージ)
        SHOW_WIFI_APPLICATION_FROM_PUSH("_confirm_push"),//Wi-Fi申し込み画面表示(プッシュ通知)
        WIFI_APPLICATION_COMPLETE_FROM_TOP("_complete_top"),//Wi-Fi申し込み完了(トップ画面)
        WIFI_APPLICATION_COMPLETE_FROM_ONE_TO_ONE("_complete_msg"),//Wi-Fi申し込み完了(パーソナルメッセージ)
        WIFI_APPLICATION_COMPLETE_FROM_PUSH("_complete_push"),//Wi-Fi申し込み完了(プッシュ通知)
        HONDA_REMOTE_APP("hondaremoteapp"),//HondaRemote
        DRIVE_NOTE("drivenote"),//DriveNote
        VISIT_HISTORY("visithistory"),//WEB画面来店予約開始
        CONNECT_INSURANCE_CONFIRM("ubi_close_confirm_top"),//コネクte（トップ画面）
        CONNECT_INSURANCE_PROPERTY("ubi_close_property"),//コネクte（保険内容）
        CONNECT_INSURANCE_BEFORE_CHECK("ubi_close_beforecheck"),//コネクte（保険内容）
        CONNECT_INSURANCE_TERM("ubi_terms"),//コネクte（規約確認）
        CONNECT_INSURANCE_TERM_CLOSE("ubi_terms_close"),//コネクte（規約確認）
        CONNECT_INSURANCE_TERM_REJECT("ubi_terms_reject"),//コネクte（規約確認未同意）
        CONNECT_INSURANCE_TERM_REPORT("ubi_report"),//コネクte（走行マイル報告）
        CONNECT_INSURANCE_CONFIRM_NOT_AGREE("ubi_confirm_msg"),//コネクte（保険未加入訪問時）
        MY_HONDA("myhonda"),//My Honda
        EV_NAVITIME("ev_navitime"),//ナビタイム充電クーポン
        HONDA_CHARGE("honda_charge")//充電状況確認
    }

    /**
     *　ログ送信
     *  @param eventName イベント名
     */
    fun sendLog(eventName: EventName) {
        // Returns before anything is queued when no encrypted recId is available, so every event
        // that is sent carries htc_id.
        val encryptedRecid = encryptRecId() ?: return
        val event = mapOf(
            "event" to eventName.rawValue,
            "htc_id" to encryptedRecid
        )
        QuavaVio.sharedInstance().addEvent(tableName, event)
        // Every event triggers an upload at once, so call this only after initializeQuavaVio
        // has run.
        QuavaVio.sharedInstance().uploadEvents()
    }

    /**
     *　ログ送信
     *  @param packageId イベント名prefix
     *  @param eventName イベント名
     */
    fun sendLog(packageId: String, eventName: EventName) {
        // Same flow as the one-argument sendLog, but the name is packageId joined directly to
        // rawValue with no separator.
        val encryptedRecid = encryptRecId() ?: return
        val event = mapOf(
            "event" to (packageId + eventName.rawValue),
            "htc_id" to encryptedRecid
        )
        QuavaVio.sharedInstance().addEvent(tableName, event)
        QuavaVio.sharedInstance().uploadEvents()
    }

    /**
     *  トレジャー通知(wifi申込時)
     *   @param packageId イベント名prefix
     *   @param eventName トレジャー通知のイベント名
     */
    fun sendWifiLog(packageId: String, eventName: EventName){
        // A car without a recId logs nothing; encryptRecId would also return null in that case.
        if (LocalData.getInstance().myCarInfoData.recId == null) {
            return
        }
        val encryptedRecid = encryptRecId() ?: return
        // Builds "wf_" + packageId + rawValue; for example, "abc" with
        // WIFI_APPLICATION_COMPLETE_FROM_TOP gives "wf_abc_complete_top".
        val event = mapOf(
            "event" to ("wf_" + packageId + eventName.rawValue),
            "htc_id" to encryptedRecid
        )
        QuavaVio.sharedInstance().addEvent(tableName, event)
        QuavaVio.sharedInstance().uploadEvents()
    }

    /**
     * セッション開始
     */
    fun startSession()  {
        // Sessions are scoped to tableName, and this needs initializeQuavaVio to have run first.
        QuavaVio.sharedInstance().startSession(tableName)
    }
    /**
     * セッション終了
     */
    fun endSession() {
        QuavaVio.sharedInstance().endSession(tableName)
    }

    /**
     * Reads recId from LocalData's myCarInfoData and passes it to
     * HTCCryptor.encryptRecidForMarketing. A null recId returns null without calling the cryptor.
     * Every send method uses the result to fill htc_id.
     */
    fun encryptRecId(): String? {
        val myCarInfoData = LocalData.getInstance().myCarInfoData
        return myCarInfoData.recId?.let { recIdvalue -> HTCCryptor.encryptRecidForMarketing(recIdvalue) }
    }
}
