/*
 * Holds the framework's shared constants and a set of user-facing texts read from Android string
 * resources. Final constants are fixed when the class loads: font IDs, companion app identifiers,
 * intent and JSON keys, action codes and preference names. The non-final String fields keep their
 * declared defaults until loadAppXml(Context) overwrites them, and loadAppXml2(Context) later
 * re-reads only the seven display date formats. Code that reads a text field before the first load
 * sees the default. Regulation texts form tables keyed by name, and the nested ApplicationType
 * enum pairs two app kinds with a fixed number and package name.
 */
package jp.ne.taldevo.framework.local;

import android.content.Context;

import jp.ne.taldevo.framework.R;

/**
 * 定数を保持するクラス。
 */
public abstract class Constants {

	/**
     * フォント ID.
     */
	public static final int    FONT_NONE_ID    = 0;
	/**
	 * IDs 1 to 4 run in the same order as the four font file names below (bold, light, medium,
	 * regular), and 0 is held by FONT_NONE_ID. No table in this class links an ID to its file, so
	 * the pairing exists only by name. Adding a weight means adding both an ID and a file-name
	 * constant and keeping the two lists in the same order.
	 */
	public static final int    FONT_BOLD_ID    = 1;
	public static final int    FONT_LIGHT_ID   = 2;
	public static final int    FONT_MEDIUM_ID  = 3;
	public static final int    FONT_REGULAR_ID = 4;

    /**
     * フォント情報.
     */
    public static final String FONT_BOLD       = "HondaTotalCareTP-Bold.ttf";
    /**
     * Only bare file names with the .ttf extension are stored, with no folder or path, so the code
     * that opens them has to supply the location. The four names differ only in the weight word
     * before the extension, in the same order as the IDs above.
     */
    public static final String FONT_LIGHT      = "HondaTotalCareTP-Light.ttf";
    public static final String FONT_MEDIUM     = "HondaTotalCareTP-Medium.ttf";
    public static final String FONT_REGULAR    = "HondaTotalCareTP-Regular.ttf";

    /** 水位ダウンロードファイル格納先フォルダ名. */
    public static final String FLOODED = "TaldevoFloodedInfDownloader";
    /** 渋滞ダウンロードファイル格納先フォルダ名. */
    public static final String TRAFFIC = "TaldevoRouteCalc";
    /** VICSダウンロードファイル格納先フォルダ名. */
    public static final String VICS = "TaldevoVicsCalc";

    /**
     * 連携アプリのパッケージ名／起動URL
     */
    public static final String APP_DRIVE_LOCATOR_PACKAGE_NAME = "jp.ne.taldevo.drivelocator";
    /**
     * Unlike the package-name constants around it, this value is a URI with a scheme and a host.
     * It has to be resolved as a URI rather than compared with installed package names.
     */
    public static final String APP_EV_NAVITIME_URL = "launchnavitime://evdrive";
    /**
     * This and the other plain package constants carry no scheme; they are bare application IDs,
     * the form used when an app is looked up by package rather than opened through a URI.
     */
    public static final String APP_HONDALINC_PACKAGE_NAME = "com.honda.global.hondalink";
    public static final String APP_HTC_PACKAGE_NAME = "jp.co.ralvivia.htc.hondatotalcare";
    /**
     * The same literal appears again as the package name of ApplicationType.LINC. The two are
     * independent literals, so editing one leaves the other unchanged, and they only stay equal if
     * both are edited together.
     */
    public static final String APP_LINC_PACKAGE_NAME = "jp.ne.taldevo.internavilinc";
    public static final String APP_MOTOLINC_PACKAGE_NAME = "jp.ne.taldevo.motolinc";
    /**
     * Like the launch URI above, this is a scheme-and-host URI rather than a package name, even
     * though it sits among package names. A caller has to treat it the same way as that URI.
     */
    public static final String APP_MY_HONDA_URL = "jp.co.ralvivia.myhonda://login";
    public static final String APP_NAVICON_PACKAGE_NAME = "jp.co.denso.navicon.view";
    public static final String APP_REMOTE_APP_PACKAGE_NAME = "jp.co.ralvivia.hondaremoteapp";

    /** ゲートウェイリクエストヘッダ（セッションキー） */
    public static final String GW_REQUEST_HEADER_SESSIONKEY = "X-Session-Key";

    /**
     * Application Type
     */
    public enum ApplicationType {
        /**
         * number is given explicitly instead of relying on ordinal(). Today both happen to be 0
         * for LINC and 1 for DRIVE, but if DRIVE were moved above LINC their ordinals would swap.
         * getNumber() would still return 0 for LINC and 1 for DRIVE.
         */
        LINC( 0, "jp.ne.taldevo.internavilinc"),
        /**
         * Its package string repeats the value of APP_DRIVE_LOCATOR_PACKAGE_NAME as a separate
         * literal, so the enum and the constant must be edited together to stay equal.
         */
        DRIVE( 1, "jp.ne.taldevo.drivelocator");

        /**
         * Final and set once in the constructor, so each constant's number stays fixed for the
         * life of the process. Nothing in the enum checks that two constants carry different
         * numbers, so a duplicate would be accepted silently.
         */
        private final int number;
        private final String packageName;

        /**
         * Enum constructors are implicitly private, so LINC and DRIVE are the only instances there
         * will ever be. The two arguments come straight from the constant declarations above and
         * are stored unchanged.
         */
        ApplicationType( int number, String packageName) {
            this.number = number;
            this.packageName = packageName;
        }

        /**
         * Returns the explicit code given at declaration, not ordinal(). A value saved from it
         * therefore keeps its meaning if the constants are reordered or a new constant is inserted
         * between them.
         */
        public int getNumber() {
            return this.number;
        }

        /**
         * Returns the package string given at declaration. It matches the corresponding APP_
         * package constant in text but is not a reference to it, so changing that constant does
         * not change this result.
         */
        public String getPackageName() {
            return this.packageName;
        }
    }

    /**
     * デフォルトのズームレベル
     */
    public static final int DEFAULT_ZOOM_LEVEL = 17;


    /**
     * 他アプリとの外部連携のactionコード
     */
    /**
     * intent
     */
    /** KEYコード(ID) */
    public final static String INTER_APP_KEY_ID = "PARAM-ID";
    /** KEYコード(パスワード) */
    public final static String INTER_APP_KEY_PASSWORD = "PARAM-PASSWORD";
    /** KEYコード(モード) */
    public final static String INTER_APP_KEY_MODE = "PARAM-MODE";

    /** KEYコード(目的地名) */
    public final static String INTER_APP_KEY_D_NAME = "D-NAME";
    /** KEYコード(目的地緯度) */
    public final static String INTER_APP_KEY_D_LAT = "D-LAT";
    /** KEYコード(目的地経度) */
    public final static String INTER_APP_KEY_D_LON = "D-LON";

    /** KEYコード(始点名) */
    public final static String INTER_APP_KEY_S_NAME = "S-NAME";
    /** KEYコード(始点緯度) */
    public final static String INTER_APP_KEY_S_LAT = "S-LAT";
    /** KEYコード(始点経度) */
    public final static String INTER_APP_KEY_S_LON = "S-LON";

    /** KEYコード(地点名) */
    public final static String INTER_APP_KEY_PS_NAME = "PS-NAME";
    /** KEYコード(地点緯度) */
    public final static String INTER_APP_KEY_PS_LAT = "PS-LAT";
    /** KEYコード(地点経度) */
    public final static String INTER_APP_KEY_PS_LON = "PS-LON";

    /** KEYコード(現在地) */
    public final static String INTER_APP_KEY_V_NAME = "V-NAME";
    /** KEYコード(現在地緯度) */
    public final static String INTER_APP_KEY_V_LAT = "V-LAT";
    /** KEYコード(現在地経度) */
    public final static String INTER_APP_KEY_V_LON = "V-LON";
    /** KEYコード(現在地の緯度経度番号) */
    public final static String INTER_APP_KEY_V_LL = "V-LL";


    /**
     * intentアクション
     */
    /** アクションコード(強制ログイン) */
    public final static String INTER_APP_START_MODE_TYPE_ACCOUNT = "ACCOUNT";
    /** アクションコード(行き先をセット) */
    public final static String INTER_APP_START_MODE_TYPE_PLACE = "PLACE";
    /** アクションコード(駐車場情報を開く) */
    public final static String INTER_APP_START_MODE_TYPE_PARKING = "PARKING";
    /** アクションコード(雨雪情報を開く) */
    public final static String INTER_APP_START_MODE_TYPE_RAIN_SNOW = "RAIN_SNOW";
    /** アクションコード(走行環境情報を開く) */
    public final static String INTER_APP_START_MODE_TYPE_CRUISING_AREA = "CRUISING_AREA";
    /** アクションコード(安全運転支援機能の詳細設定を開く(安全機能情報取得)) */
    public final static String INTER_APP_START_MODE_TYPE_SAFETY = "SAFETY";
    /** アクションコード(linc専用化したアプリを起動) */
    public final static String INTER_APP_START_MODE_TYPE_MESSAGE_LIST = "MESSAGE_LIST";
    /** アクションコード（マイスポットを開く) */
    public final static String INTER_APP_START_MODE_TYPE_MYSPOT = "MYSPOT";
    /** アクションコード（マイアプリ経由で起動） */
    public final static String INTER_APP_START_MODE_TYPE_JSON_ACCOUNT = "openApp";
    /** アクションコード（地点送信経由で起動) */
    public final static String INTER_APP_START_MODE_TYPE_JSON_PLACE = "setRouteSpots";
    /** アクションコード（マイスポット経由で起動) */
    public final static String INTER_APP_START_MODE_TYPE_JSON_MYSPOT = "openRegistrationPoint";
    /** アクションコード（アシスト情報経由で起動) */
    public final static String INTER_APP_START_MODE_TYPE_JSON_ASSIST = "openAssist";
    /** アクションコード（リモート一覧経由で起動) */
    public final static String INTER_APP_START_MODE_TYPE_JSON_REMOTE_LIST = "openRemoteList";
    /** アクションコード（リモート登録画面経由で起動) */
    public final static String INTER_APP_START_MODE_TYPE_JSON_REMOTE_LIST_REGIST = "openRemoteListRegist";
    /** アクションコード（駐車場経由で起動) */
    public final static String INTER_APP_START_MODE_TYPE_JSON_PARKING = "openParkingInfo";
    /** アクションコード（雨雪経由で起動) */
    public final static String INTER_APP_START_MODE_TYPE_JSON_RAIN_SNOW = "openRainfallMap";
    /** アクションコード（マイページを開く)  */
    public final static String INTER_APP_START_MODE_TYPE_MY_PAGE = "openMyPage";
    /** アクションコード（bykeparking経由で起動) */
    public final static String INTER_APP_START_MODE_TYPE_JSON_MOTO_PARKING = "openMotoParking";
    /** アクションコード（cruising_area経由で起動) */
    public final static String INTER_APP_START_MODE_TYPE_JSON_CRUISING_AREA = "openCrusingArea";
    /** アクションコード（安全運転支援機能の詳細設定を開く（アプリ連携モード）） */
    public final static String INTER_APP_START_MODE_TYPE_JSON_SAFETY = "openSafetyConfig";


    /** アクションを選ぶための文字列。*/
    public final static String[] INTER_APP_START_MODE_TYPE_LIST = {
        INTER_APP_START_MODE_TYPE_ACCOUNT, //強制ログイン
        INTER_APP_START_MODE_TYPE_PLACE, //PLACE指定
        INTER_APP_START_MODE_TYPE_PARKING, //駐車場へ
        INTER_APP_START_MODE_TYPE_RAIN_SNOW, //雨雪へ
        INTER_APP_START_MODE_TYPE_CRUISING_AREA, //走行環境へ
        INTER_APP_START_MODE_TYPE_SAFETY, //安全運転支援機能詳細（安全機能情報取得）
        INTER_APP_START_MODE_TYPE_JSON_ACCOUNT, //マイアプリ経由アプリ起動
        INTER_APP_START_MODE_TYPE_JSON_PLACE, //地点送信経由アプリ起動
        INTER_APP_START_MODE_TYPE_JSON_MYSPOT, //マイスポット経由アプリ起動
        INTER_APP_START_MODE_TYPE_JSON_ASSIST, //アシスト情報経由アプリ起動
        INTER_APP_START_MODE_TYPE_JSON_REMOTE_LIST, //リモート一覧経由アプリ起動
        INTER_APP_START_MODE_TYPE_JSON_REMOTE_LIST_REGIST, //リモート一覧編集経由アプリ起動
        INTER_APP_START_MODE_TYPE_MESSAGE_LIST, //メッセージ一覧
    };


    /** アクションキー */
    public final static String INTER_APP_EXTRA_KEY_ACTION = "action";

    /** 外部アプリJsonデータKye 緯度経度*/
    public static final String INTER_APP_JSON_KEY_LAT = "lat";
    /**
     * lat and lon are paired keys for a coordinate in the JSON data. INTER_APP_JSON_KEY_MODE,
     * further down, uses the same text, action, as INTER_APP_EXTRA_KEY_ACTION above, so one key
     * name serves both as an intent extra key and as a JSON field name.
     */
    public static final String INTER_APP_JSON_KEY_LON = "lon";
    /** 外部アプリJsonデータKye ADDRESS*/
    public static final String INTER_APP_JSON_KEY_ADDRESS = "address";
    /** 外部アプリJsonデータKye PHONE*/
    public static final String INTER_APP_JSON_KEY_PHONE = "phone";
    /** 外部アプリJsonデータKye NAME*/
    public static final String INTER_APP_JSON_KEY_NAME = "name";
    /** 外部アプリJsonデータKye SPOTS*/
    public static final String INTER_APP_JSON_KEY_SPOTS = "spots";
    /** 外部アプリJsonデータKye HAT*/
    public static final String INTER_APP_JSON_KEY_HAT = "hat";
    /** 外部アプリJsonデータKye KIND*/
    public static final String INTER_APP_JSON_KEY_KIND = "kind";
    /** 外部アプリJsonデータKye ACTION*/
    public static final String INTER_APP_JSON_KEY_MODE = "action";

    /** 外部アプリJsonデータのPARAMのKye */
    public static final String INTER_APP_JSON_PARAMS = "params";
    /** 外部アプリJsonデータのproductOwnIdのKye */
    public static final String INTER_APP_JSON_KEY_PRODUCT_OWN_ID = "productOwnId";

    /**
     * dialog result code
     */
    public static final int RESULT_BACK = 2;

    /**
     * 内部共有プリファレンス名
     */
    public static final String PREFERENCES_KEY_SHARED_DATA = "SHARED-SETTINGS";

    /**
     * アプリ内特別共有プリファレンス名(アプリがアンインストールまで有効にする値)
     */
    public static final String PREFERENCES_KEY_APP_EXIST_UNTIL_UNINSTALL_DATA = "EXIST-SETTINGS";

    /**
     * アプリ共通プリファレンス名
     */
    public static final String PREFERENCES_KEY_APP_COMMON_DATA = "COMMON-SETTINGS";

    /**
     * アプリ端末内プリファレンス名
     */
    public static final String PREFERENCES_KEY_APP_LOCAL_DATA = "APP-SETTINGS";
    
    /**
     * 課金購入価格プリファレンス名
     */
    public static final String PREFERENCES_KEY_PURCHASE_DATA = "PURCHASE-SETTINGS";

    /**
     * ＰＵＳＨ値プリファレンス名
     */
    public static final String PREFERENCES_KEY_PUSH_DATA = "PUSH-SETTINGS";
    
    /**
     * ＡＣＣＯＵＮＴ値プリファレンス名
     */
    public static final String PREFERENCES_KEY_ACCOUNT_DATA = "ACCOUNT-DATA";
    
    /**
     * LOGIN ID 値プリファレンス名
     */
    public static final String PREFERENCES_KEY_LOGIN_ID = "LOGIN-ID";
    

    /**
     * ログアウト時resultコード
     */
    public static final int RESULT_LOGOUT = Short.MAX_VALUE;

    /**
     * アプリコード
     */
    public static String APPL_CODE = "app_appl_code";

    /**
     * アプリコード(ドライブ用)
     */
    public static String APPL_CODE_DL = "app_appl_code_dl";

    /**
     * フォーマット（年月日）
     */
    public static String FORMAT_STR_SIMPLE_DATE = "yyyy/MM/dd";

    /**
     * フォーマット（年月日時分、24時間表記）
     */
    public static String FORMAT_STR_SIMPLE_DATE_TIME = "yyyy/MM/dd HH:mm";

    /**
     * フォーマット（月日時分、24時間表記）
     */
    public static String FORMAT_STR_IN_YEAR_DATE_TIME = "MM/dd HH:mm";

    /**
     * フォーマット（時分、24時間表記）
     */
    public static String FORMAT_STR_TODAY_TIME = "HH:mm";

    /**
     * フォーマット（年月日時分、12時間表記）
     */
    public static String FORMAT_STR_SIMPLE_DATE_TIME12 = "yyyy/MM/dd hh:mm a";

    /**
     * フォーマット（月日時分、12時間表記）
     */
    public static String FORMAT_STR_IN_YEAR_DATE_TIME12 = "MM/dd hh:mm a";

    /**
     * フォーマット（時分、12時間表記）
     */
    public static String FORMAT_STR_TODAY_TIME12 = "hh:mm a";

    /**
     * フォーマット（yyyy年MM月dd日　HH時mm分）
     */
    public static String FORMAT_STR_YEAR_MONTH_DAY_TIME = "yyyy年MM月dd日 HH時mm分";

    /** 規制時刻：注意喚起 */
	public static String WARNING_ALARM = "";

    /**
     * 規制検索：通信エラー
     */
    public static String STR_MSG_API_NETWORK_DISABLE = "";

    /**
     * 規制検索：リトライタイムアウト
     */
    public static String STR_MSG_API_NETWORK_TIMEOUT = "";

    /**
     * 規制検索：処理完了していない場合
     */
    public static String STR_MSG_API_CANCEL = "";

    /**
     * 規制検索：０件時表示
     */
    public static String STR_MSG_API_DATA_EMPTY = "";

    /**
     * TSV取得に失敗した場合
     */
    public static String STR_MSG_API_TSV_ERROR = "";

    /**
     * Filled by loadAppXml from msg_api_tsv_illegal_data_error, right after the plain TSV error
     * text. Until that call runs it keeps its declared initial value, like every other non-final
     * text field in this class.
     */
    public static String STR_MSG_API_TSV_ILLEGAL_DATA_ERROR = "";

    /**
     * サーバーステータス 0001
     */
    public static String STR_MSG_API_REGULATION_SERVER_STATUS_0001 = "";

    /**
     * サーバーステータス 0002
     */
    public static String STR_MSG_API_REGULATION_SERVER_STATUS_0002 = "";

    /**
     * サーバーステータス 0003
     */
    public static String STR_MSG_API_REGULATION_SERVER_STATUS_0003 = "";

    /**
     * サーバーステータス 0004
     */
    public static String STR_MSG_API_REGULATION_SERVER_STATUS_0004 = "";

    /**
     * サーバーステータス xxxx アクセス過多
     */
    public static String STR_MSG_API_REGULATION_SERVER_STATUS_xxxx = "";

    /**
     * 規制／災害/$0 通行止め
     */
    public static String STR_TTL_API_REGULATION_TEXT_0 = "";

    /**
     * 規制／災害/$1 交通障害
     */
    public static String STR_TTL_API_REGULATION_TEXT_1 = "";

    /**
     * 規制／災害/$2 道路危険
     */
    public static String STR_TTL_API_REGULATION_TEXT_2 = "";

    /**
     * 規制／災害/$3 通行規制
     */
    public static String STR_TTL_API_REGULATION_TEXT_3 = "";

    /**
     * 規制／災害/$4 交通規制
     */
    public static String STR_TTL_API_REGULATION_TEXT_4 = "";

    /**
     * 規制／災害/$5 環境規制
     */
    public static String STR_TTL_API_REGULATION_TEXT_5 = "";

    /**
     * 規制／災害/$6 附加規制
     */
    public static String STR_TTL_API_REGULATION_TEXT_6 = "";

    /**
     * 規制／災害/$7 迂回/$番号=0–2
     */
    public static String STR_TTL_API_REGULATION_TEXT_7 = "";

    /**
     * 規制／災害/$8 工事
     */
    public static String STR_TTL_API_REGULATION_TEXT_8 = "";

    /**
     * 規制／災害/$9 気象
     */
    public static String STR_TTL_API_REGULATION_TEXT_9 = "";

    /**
     * 規制／災害/$10 災害/$自然災害
     */
    public static String STR_TTL_API_REGULATION_TEXT_10 = "";

    /**
     * 規制／災害/$14 駐車場
     */
    public static String STR_TTL_API_REGULATION_TEXT_14 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 0	設定なし
     */
    public static String STR_TTL_API_REGULATION_DETAIL_TEXT_0_0 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 255	その他
     */
    public static String STR_TTL_API_REGULATION_DETAIL_TEXT_0_255 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 0	設定なし
     */
    public static String STR_TTL_API_REGULATION_DETAIL_TEXT_1_0 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 	1	除雪作業中
     */
    public static String STR_TTL_API_REGULATION_DETAIL_TEXT_1_1 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 2	トラブル処理中
     */
    public static String STR_TTL_API_REGULATION_DETAIL_TEXT_1_2 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 255	その他
     */
    public static String STR_TTL_API_REGULATION_DETAIL_TEXT_1_255 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 0 設定なし
     */
    public static String STR_TTL_API_REGULATION_DETAIL_TEXT_2_0 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 1 凍結
     */
    public static String STR_TTL_API_REGULATION_DETAIL_TEXT_2_1 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 2 残雪
     */
    public static String STR_TTL_API_REGULATION_DETAIL_TEXT_2_2 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 3 堆積物
     */
    public static String STR_TTL_API_REGULATION_DETAIL_TEXT_2_3 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 4 倒木
     */
    public static String STR_TTL_API_REGULATION_DETAIL_TEXT_2_4 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 255 その他
     */
    public static String STR_TTL_API_REGULATION_DETAIL_TEXT_2_255 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 0 設定なし
     */
    public static String STR_TTL_API_REGULATION_DETAIL_TEXT_3_0 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 1 車線規制
     */
    public static String STR_TTL_API_REGULATION_DETAIL_TEXT_3_1 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 2 片側交互通行
     */
    public static String STR_TTL_API_REGULATION_DETAIL_TEXT_3_2 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 3 速度規制
     */
    public static String STR_TTL_API_REGULATION_DETAIL_TEXT_3_3 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 4 徐行
     */
    public static String STR_TTL_API_REGULATION_DETAIL_TEXT_3_4 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 5 一時停止
     */
    public static String STR_TTL_API_REGULATION_DETAIL_TEXT_3_5 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 6 除雪作業中
     */
    public static String STR_TTL_API_REGULATION_DETAIL_TEXT_3_6 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 7 チェーン規制
     */
    public static String STR_TTL_API_REGULATION_DETAIL_TEXT_3_7 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 8 車重指定
     */
    public static String STR_TTL_API_REGULATION_DETAIL_TEXT_3_8 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 9 除雪待機
     */
    public static String STR_TTL_API_REGULATION_DETAIL_TEXT_3_9 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 10 積雪待機
     */
    public static String STR_TTL_API_REGULATION_DETAIL_TEXT_3_10 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 11 倒木待機
     */
    public static String STR_TTL_API_REGULATION_DETAIL_TEXT_3_11 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 12 出水待機
     */
    public static String STR_TTL_API_REGULATION_DETAIL_TEXT_3_12 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 13 シールド作業中
     */
    public static String STR_TTL_API_REGULATION_DETAIL_TEXT_3_13 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 14 信号規制
     */
    public static String STR_TTL_API_REGULATION_DETAIL_TEXT_3_14 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 15 不規則通行
     */
    public static String STR_TTL_API_REGULATION_DETAIL_TEXT_3_15 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 255 その他
     */
    public static String STR_TTL_API_REGULATION_DETAIL_TEXT_3_255 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 0 設定なし
     */
    public static String STR_TTL_API_REGULATION_DETAIL_TEXT_4_0 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 1 歩行者天国
     */
    public static String STR_TTL_API_REGULATION_DETAIL_TEXT_4_1 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 2 マンホール作業中
     */
    public static String STR_TTL_API_REGULATION_DETAIL_TEXT_4_2 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 3 消防訓練
     */
    public static String STR_TTL_API_REGULATION_DETAIL_TEXT_4_3 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 4 イベント開催
     */
    public static String STR_TTL_API_REGULATION_DETAIL_TEXT_4_4 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 5 サイクリング
     */
    public static String STR_TTL_API_REGULATION_DETAIL_TEXT_4_5 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 6 花火
     */
    public static String STR_TTL_API_REGULATION_DETAIL_TEXT_4_6 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 7 道路清掃
     */
    public static String STR_TTL_API_REGULATION_DETAIL_TEXT_4_7 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 8 労働検診
     */
    public static String STR_TTL_API_REGULATION_DETAIL_TEXT_4_8 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 9 縁日
     */
    public static String STR_TTL_API_REGULATION_DETAIL_TEXT_4_9 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 10 原野積み
     */
    public static String STR_TTL_API_REGULATION_DETAIL_TEXT_4_10 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 11 ロードレース
     */
    public static String STR_TTL_API_REGULATION_DETAIL_TEXT_4_11 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 12 凍結防止剤散布
     */
    public static String STR_TTL_API_REGULATION_DETAIL_TEXT_4_12 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 13 凍液散布
     */
    public static String STR_TTL_API_REGULATION_DETAIL_TEXT_4_13 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 14 破砕作業
     */
    public static String STR_TTL_API_REGULATION_DETAIL_TEXT_4_14 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 15 鉱石積み
     */
    public static String STR_TTL_API_REGULATION_DETAIL_TEXT_4_15 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 16 運動イベント
     */
    public static String STR_TTL_API_REGULATION_DETAIL_TEXT_4_16 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 17 トンネル作業
     */
    public static String STR_TTL_API_REGULATION_DETAIL_TEXT_4_17 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 255 その他
     */
    public static String STR_TTL_API_REGULATION_DETAIL_TEXT_4_255 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 0 設定なし
     */
    public static String STR_TTL_API_REGULATION_DETAIL_TEXT_5_0 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 1 横風
     */
    public static String STR_TTL_API_REGULATION_DETAIL_TEXT_5_1 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 2 強風
     */
    public static String STR_TTL_API_REGULATION_DETAIL_TEXT_5_2 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 3 大風
     */
    public static String STR_TTL_API_REGULATION_DETAIL_TEXT_5_3 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 255 その他
     */
    public static String STR_TTL_API_REGULATION_DETAIL_TEXT_5_255 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 0 設定なし
     */
    public static String STR_TTL_API_REGULATION_DETAIL_TEXT_6_0 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 1 スリップ注意
     */
    public static String STR_TTL_API_REGULATION_DETAIL_TEXT_6_1 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 2 落石注意
     */
    public static String STR_TTL_API_REGULATION_DETAIL_TEXT_6_2 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 3 渋滞
     */
    public static String STR_TTL_API_REGULATION_DETAIL_TEXT_6_3 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 4 スピード落とせ
     */
    public static String STR_TTL_API_REGULATION_DETAIL_TEXT_6_4 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 5 湿潤路面注意
     */
    public static String STR_TTL_API_REGULATION_DETAIL_TEXT_6_5 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 6 エンスト注意
     */
    public static String STR_TTL_API_REGULATION_DETAIL_TEXT_6_6 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 255 その他
     */
    public static String STR_TTL_API_REGULATION_DETAIL_TEXT_6_255 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 0 設定なし
     */
    public static String STR_TTL_API_REGULATION_DETAIL_TEXT_7_0 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 1 上級者以外迂回
     */
    public static String STR_TTL_API_REGULATION_DETAIL_TEXT_7_1 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 2 大型車迂回
     */
    public static String STR_TTL_API_REGULATION_DETAIL_TEXT_7_2 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 255 その他
     */
    public static String STR_TTL_API_REGULATION_DETAIL_TEXT_7_255 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 0 設定なし
     */
    public static String STR_TTL_API_REGULATION_DETAIL_TEXT_8_0 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 1 工事予定（遮断なし）
     */
    public static String STR_TTL_API_REGULATION_DETAIL_TEXT_8_1 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 2 工事予定（遮断あり）
     */
    public static String STR_TTL_API_REGULATION_DETAIL_TEXT_8_2 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 3 工事中（遮断なし）
     */
    public static String STR_TTL_API_REGULATION_DETAIL_TEXT_8_3 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 255 その他
     */
    public static String STR_TTL_API_REGULATION_DETAIL_TEXT_8_255 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 0 設定なし
     */
    public static String STR_TTL_API_REGULATION_DETAIL_TEXT_9_0 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 1 台風
     */
    public static String STR_TTL_API_REGULATION_DETAIL_TEXT_9_1 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 2 雨
     */
    public static String STR_TTL_API_REGULATION_DETAIL_TEXT_9_2 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 3 雪
     */
    public static String STR_TTL_API_REGULATION_DETAIL_TEXT_9_3 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 4 津波
     */
    public static String STR_TTL_API_REGULATION_DETAIL_TEXT_9_4 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 5 湖水
     */
    public static String STR_TTL_API_REGULATION_DETAIL_TEXT_9_5 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 6
     */
    public static String STR_TTL_API_REGULATION_DETAIL_TEXT_9_6 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 7 坑口氷柱
     */
    public static String STR_TTL_API_REGULATION_DETAIL_TEXT_9_7 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 8 風
     */
    public static String STR_TTL_API_REGULATION_DETAIL_TEXT_9_8 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 9 霧
     */
    public static String STR_TTL_API_REGULATION_DETAIL_TEXT_9_9 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 10 潮位
     */
    public static String STR_TTL_API_REGULATION_DETAIL_TEXT_9_10 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 255 その他
     */
    public static String STR_TTL_API_REGULATION_DETAIL_TEXT_9_255 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 0 設定なし
     */
    public static String STR_TTL_API_REGULATION_DETAIL_TEXT_10_0 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 1
     */
    public static String STR_TTL_API_REGULATION_DETAIL_TEXT_10_1 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 255 設定なし
     */
    public static String STR_TTL_API_REGULATION_DETAIL_TEXT_10_255 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 0 設定なし
     */
    public static String STR_TTL_API_REGULATION_DETAIL_TEXT_14_0 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 1 入場不可
     */
    public static String STR_TTL_API_REGULATION_DETAIL_TEXT_14_1 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 255 その他
     */
    public static String STR_TTL_API_REGULATION_DETAIL_TEXT_14_255 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 0 設定なし
     */
    public static String STR_TTL_API_REGULATION_CAUSE_TEXT_0 = "";
    /**
     * Cause titles use the same category suffixes as the STR_TTL_API_REGULATION_TEXT_ fields: 0 to
     * 10 and 14, with no 11 to 13. One category number therefore names one field in each of the
     * two title sets.
     */
    public static String STR_TTL_API_REGULATION_CAUSE_TEXT_1 = "";
    public static String STR_TTL_API_REGULATION_CAUSE_TEXT_2 = "";
    public static String STR_TTL_API_REGULATION_CAUSE_TEXT_3 = "";
    public static String STR_TTL_API_REGULATION_CAUSE_TEXT_4 = "";
    public static String STR_TTL_API_REGULATION_CAUSE_TEXT_5 = "";
    public static String STR_TTL_API_REGULATION_CAUSE_TEXT_6 = "";
    public static String STR_TTL_API_REGULATION_CAUSE_TEXT_7 = "";
    public static String STR_TTL_API_REGULATION_CAUSE_TEXT_8 = "";
    public static String STR_TTL_API_REGULATION_CAUSE_TEXT_9 = "";
    public static String STR_TTL_API_REGULATION_CAUSE_TEXT_10 = "";
    /**
     * The jump from 10 to 14 matches every regulation group in this class, in both the title and
     * the detail tables. A category number of 11, 12 or 13 has no field in any of them.
     */
    public static String STR_TTL_API_REGULATION_CAUSE_TEXT_14 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 0 設定なし
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_0_0 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 1 雨
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_0_1 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 2 雪
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_0_2 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 3 津波
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_0_3 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 4 強風
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_0_4 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 255 その他
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_0_255 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 0 設定なし
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_1_0 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 1 火災
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_1_1 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 2 車両炎上
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_1_2 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 3 事故
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_1_3 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 4 渋滞
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_1_4 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 5 荷崩れ
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_1_5 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 6 煙
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_1_6 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 7 スリップ注意
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_1_7 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 8 霧
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_1_8 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 9 みぞれ
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_1_9 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 10 ひょう
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_1_10 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 11 塗料塗り
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_1_11 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 12 潮位
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_1_12 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 255 その他
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_1_255 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 0 設定なし
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_2_0 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 1 車線規制
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_2_1 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 2 片側交互通行
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_2_2 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 3 速度規制
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_2_3 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 4 荷重制限
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_2_4 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 5 通行止
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_2_5 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 6 迂回
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_2_6 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 7 チェーン
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_2_7 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 8 車重区分
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_2_8 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 9 幅員制限
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_2_9 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 255 その他
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_2_255 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 0 設定なし
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_3_0 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 1 速度制限緩和
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_3_1 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 255 その他
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_3_255 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 0 設定なし
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_4_0 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 1 自転車専用
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_4_1 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 2 大型車通行可
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_4_2 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 3 特殊車両注意
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_4_3 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 4 対向車自転車
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_4_4 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 5 対向車トラック
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_4_5 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 6 対向車大型
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_4_6 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 7 対向車大型車
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_4_7 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 8 対向車軽貨物
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_4_8 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 255 その他
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_4_255 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 0 設定なし
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_5_0 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 1 クラクション
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_5_1 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 2 初心者マーク
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_5_2 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 3 アイドリング抑制
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_5_3 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 4 歩行者
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_5_4 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 5 徐行
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_5_5 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 6 一時停止
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_5_6 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 7 注意喚起
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_5_7 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 8 消灯
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_5_8 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 9 待避所あり
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_5_9 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 10 待避所なし
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_5_10 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 11 工事車両
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_5_11 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 12 サイクリング
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_5_12 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 13 避難誘導
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_5_13 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 14 ルール遵守
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_5_14 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 15 マナー向上
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_5_15 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 16 路上駐車注意
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_5_16 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 17 臨時駐車
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_5_17 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 18 たばこ
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_5_18 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 19 死傷事故防止
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_5_19 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 20 お盆
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_5_20 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 21 お正月
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_5_21 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 22 春の全国交通安全運動
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_5_22 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 23 旅行監視
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_5_23 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 24 受動喫煙
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_5_24 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 25
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_5_25 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 26 春の交通運動
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_5_26 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 27 ゴールデンウィーク
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_5_27 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 255 その他
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_5_255 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 0 設定なし
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_6_0 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 1 凍結注意
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_6_1 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 2 スリップ注意
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_6_2 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 3 注意喚起
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_6_3 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 4 騒音注意
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_6_4 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 5 注意喚起（ダミー）
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_6_5 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 6 急ブレーキ
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_6_6 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 7 水たまり注意
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_6_7 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 8 路面凹凸注意
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_6_8 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 9 路面平坦性注意
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_6_9 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 10 無舗装注意
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_6_10 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 11 トンネルなし
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_6_11 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 12 トンネル注意
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_6_12 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 13 一車線減少
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_6_13 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 14 自由速度区間速度低下
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_6_14 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 255 その他
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_6_255 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 0 設定なし
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_7_0 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 1 設置工事
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_7_1 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 2 収容工事
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_7_2 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 3 変更工事
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_7_3 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 4 点検工事
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_7_4 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 5 整備工事
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_7_5 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 6 補修工事
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_7_6 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 7 応急復旧工事
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_7_7 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 8 改良工事
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_7_8 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 9 災害復旧工事
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_7_9 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 10 災害防止工事
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_7_10 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 255 その他
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_7_255 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 0 設定なし
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_8_0 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 1 落雪
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_8_1 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 2 高潮・波浪
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_8_2 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 3 津波
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_8_3 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 4 降雨
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_8_4 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 5 増水
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_8_5 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 6 土砂災害
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_8_6 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 7 雪崩
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_8_7 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 8 火山
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_8_8 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 9 泥流
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_8_9 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 10 暴風雨
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_8_10 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 11 ゲリラ豪雨
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_8_11 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 12 凍結
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_8_12 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 13 水たまり
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_8_13 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 14 鳥インフル
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_8_14 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 15 事故
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_8_15 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 16 トラブル
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_8_16 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 17 故障
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_8_17 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 18 ウォータージェット
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_8_18 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 19 機器点検・修理
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_8_19 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 20 センサー
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_8_20 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 21 喧嘩・暴力
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_8_21 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 22 エレベータ故障
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_8_22 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 23 断水
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_8_23 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 24 アナログ放送停波
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_8_24 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 25 国民保護情報
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_8_25 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 26 特殊浸水
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_8_26 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 27 冠水
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_8_27 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 28 鳥インフルエンザ
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_8_28 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 29 BCP発令
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_8_29 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 30 転覆
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_8_30 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 255 設定なし　／その他
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_8_255 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 0 設定なし
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_9_0 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 1 火災
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_9_1 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 2 排出ガス
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_9_2 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 3 漏れ
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_9_3 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 4 濁り
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_9_4 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 5 におい
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_9_5 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 6 色着
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_9_6 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 7 停電
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_9_7 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 8 ガス供給停止
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_9_8 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 9 地震
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_9_9 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 10 大雨
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_9_10 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 11 電波妨害
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_9_11 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 255 その他
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_9_255 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 0 設定なし
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_10_0 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 255 設定なし
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_10_255 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 0 設定なし
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_14_0 = "";

    /**
     * 規制／災害/$番号	項目内容発生規制詳細事由 255 その他
     */
    public static String STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_14_255 = "";

    /**
     * 「到着予定時刻」キャプション
     */
    public static String STR_GUIDE_ARRIVAL_TIME_ESTIMATE_CAPTION = "";

    /**
     * 「到着予定時刻」キャプション（出発日時指定時）
     */
    public static String STR_GUIDE_ARRIVAL_TIME_PLAN_CAPTION = "";

    /**
     * 出発日時指定時のフォーマット
     */
    public static String STR_GUIDE_DEPARTURE_TIME_PLAN_CAPTION = "";

    /**
     * お勧め出発日時指定時のフォーマット
     */
    public static String STR_GUIDE_DEPARTURE_TIME_RECOMMEND_CAPTION = "";

    /**
     * ガイド時刻：フォーマット「net⇔driveサポート」
     */
    public static String STR_GUIDE_DATE_FORMAT_FULL = "";

    /**
     * Filled by loadAppXml from guide_date_format_today. It sits between the full-date format and
     * the year format, and the three are loaded in that same order.
     */
    public static String STR_GUIDE_DATE_FORMAT_TODAY = "";

    /**
     * ガイド時刻：フォーマット「net⇔driveサポート」
     */
    public static String STR_GUIDE_DATE_FORAMT_YEAR = "";

    /**
     * ガイド時刻：時間表記フォーマット「net⇔driveサポート」
     */
    public static String STR_GUIDE_TIME_FORMAT_MINUTE = "";

    /**
     * ガイド時刻：時間表記フォーマット「net⇔driveサポート」
     */
    public static String STR_GUIDE_TIME_FORMAT_HOUR = "";

    /**
     * 開発支援用：日付フォーマット「net⇔driveサポート」
     */
    public static String STR_DEV_TIME_FORMAT_DAY = "";

    /**
     * 開発支援用：分フォーマット「net⇔driveサポート」
     */
    public static String STR_DEV_TIME_FORMAT_MINUTE = "";

    /**
     * 開発支援用：時間フォーマット「net⇔driveサポート」
     */
    public static String STR_DEV_TIME_FORMAT_HOUR = "";

    /**
     * 開発支援用：秒フォーマット「net⇔driveサポート」
     */
    public static String STR_DEV_TIME_FORMAT_SEC = "";

    /**
     * 経由地・出発地の表示のために使う 「出発」
     */
    public static String STR_SPOT_NAME_START = "";

    /**
     * 経由地・出発地の表示のために使う 「経由」
     */
    public static String STR_SPOT_NAME_TRANSITION = "";

    /**
     * 経由地・出発地の表示のために使う 「到着」
     */
    public static String STR_SPOT_NAME_GOAL = "";

    /**
     * タッチの先の交差点検索で、名前がない場合に代わりに入れる文字列、 「右左折路」
     */
    public static String STR_DEFAULT_INTERSECTION_NAME = "";

    /**
     * タッチの先の交差点検索で、名前がない場合に代わりに入れる文字列、 「ウササセツロ」
     */
    public static String STR_DEFAULT_INTERSECTION_KANA = "";

    /**
     * タッチの先の道路検索で、名前がない場合に代わりに入れる文字列、 「一般道路」
     */
    public static String STR_DEFAULT_ROAD_NAME = "";

    /**
     * タッチの先の道路検索で、名前がない場合に代わりに入れる文字列、 「イツパンドウロ」
     */
    public static String STR_DEFAULT_ROAD_KANA = "";

    /**
     * タッチの先の道路検索で、検索結果が省略しているときに出す領域名とくっつける文字列、 「他」
     */
    public static String STR_DEFAULT_ROAD_OMIT_MORE = "";

    /**
     * オートマ
     */
    public static String STR_API_MISSION_AT = "";

    /**
     * マニュアル
     */
    public static String STR_API_MISSION_MT = "";

    /**
     * 無段
     */
    public static String STR_API_MISSION_CVT = "";

    /**
     * 指定しない
     */
    public static String STR_API_MISSION_NONE = "";

    /** 最終更新データ（ＡＶＥ共通ＤＢ） */
    public static String INS_UPD_CD = "AVE_smp_tc";

    /**
     * リソースから各文字列を読み込む
     *
     * @param context
     */
    public static void loadAppXml(Context context) {
    	// context is dereferenced here first, so a null Context throws NullPointerException before
    	// any field has changed. APPL_CODE's declared default is the text of the resource name
    	// itself, so a read before this line yields that name string rather than the resource's
    	// value.
    	APPL_CODE = context.getString(R.string.app_appl_code);
        // The DL variant is read from its own resource, app_appl_code_dl. As with APPL_CODE, the
        // field's declared default is that resource name's text.
        APPL_CODE_DL = context.getString(R.string.app_appl_code_dl);

        // 画面表示用の日付フォーマット
        FORMAT_STR_SIMPLE_DATE = context.getString(R.string.app_settings_format_date);
        // This line and the six format reads around it match the body of loadAppXml2 line for
        // line. A format field added to one method has to be added to the other, or a later reload
        // through loadAppXml2 will skip it.
        FORMAT_STR_SIMPLE_DATE_TIME = context.getString(R.string.app_settings_format_date_time);
        FORMAT_STR_IN_YEAR_DATE_TIME = context.getString(R.string.app_settings_format_in_year_date_time);
        FORMAT_STR_TODAY_TIME = context.getString(R.string.app_settings_format_today_time);
        // The 12-hour defaults use hh, counting 1 to 12, with the a marker, where the 24-hour ones
        // use HH, counting 0 to 23. With the defaults, 13:05 prints as 13:05 under HH:mm and as
        // 01:05 PM under hh:mm a in an English locale. The resource values read here may use other
        // patterns.
        FORMAT_STR_SIMPLE_DATE_TIME12 = context.getString(R.string.app_settings_format_date_time12);
        FORMAT_STR_IN_YEAR_DATE_TIME12 = context.getString(R.string.app_settings_format_in_year_date_time12);
        FORMAT_STR_TODAY_TIME12 = context.getString(R.string.app_settings_format_today_time12);

        // From here on, each STR_MSG_ and STR_TTL_ field is read from the resource whose name is
        // the field name in lower case without STR_; STR_MSG_API_NETWORK_TIMEOUT, for example,
        // comes from msg_api_network_timeout. Context.getString resolves against the current
        // configuration, so these texts follow the locale in force at the moment of the call.
        STR_MSG_API_NETWORK_TIMEOUT = context
                .getString(R.string.msg_api_network_timeout);
        // The assignments run strictly in sequence. If a later getString throws, the fields
        // already assigned keep their new text, and the fields after the failing line keep
        // whatever the previous load or their declaration gave them.
        STR_MSG_API_CANCEL = context.getString(R.string.msg_api_cancel);
        STR_MSG_API_DATA_EMPTY = context.getString(R.string.msg_api_data_empty);
        // The two TSV messages come from separate resources, msg_api_tsv_error and
        // msg_api_tsv_illegal_data_error, so each can be changed per locale without touching the
        // other.
        STR_MSG_API_TSV_ERROR = context.getString(R.string.msg_api_tsv_error);
        STR_MSG_API_TSV_ILLEGAL_DATA_ERROR = context
                .getString(R.string.msg_api_tsv_illegal_data_error);
        // Five server-status messages are loaded, for 0001 to 0004 and xxxx. The status codes
        // exist only in the field and resource names, so choosing the message for a given status
        // is left to whoever reads these fields.
        STR_MSG_API_REGULATION_SERVER_STATUS_0001 = context
                .getString(R.string.msg_api_regulation_server_status_0001);
        STR_MSG_API_REGULATION_SERVER_STATUS_0002 = context
                .getString(R.string.msg_api_regulation_server_status_0002);
        STR_MSG_API_REGULATION_SERVER_STATUS_0003 = context
                .getString(R.string.msg_api_regulation_server_status_0003);
        STR_MSG_API_REGULATION_SERVER_STATUS_0004 = context
                .getString(R.string.msg_api_regulation_server_status_0004);
        STR_MSG_API_REGULATION_SERVER_STATUS_xxxx = context
                .getString(R.string.msg_api_regulation_server_status_xxxx);
        // Twelve category titles, with suffixes 0 to 10 and 14. Each suffix is also the first
        // number in the names of the matching DETAIL_TEXT, CAUSE_TEXT and CAUSE_DETAIL_TEXT fields
        // loaded below.
        STR_TTL_API_REGULATION_TEXT_0 = context
                .getString(R.string.ttl_api_regulation_text_0);
        STR_TTL_API_REGULATION_TEXT_1 = context
                .getString(R.string.ttl_api_regulation_text_1);
        STR_TTL_API_REGULATION_TEXT_2 = context
                .getString(R.string.ttl_api_regulation_text_2);
        STR_TTL_API_REGULATION_TEXT_3 = context
                .getString(R.string.ttl_api_regulation_text_3);
        STR_TTL_API_REGULATION_TEXT_4 = context
                .getString(R.string.ttl_api_regulation_text_4);
        STR_TTL_API_REGULATION_TEXT_5 = context
                .getString(R.string.ttl_api_regulation_text_5);
        STR_TTL_API_REGULATION_TEXT_6 = context
                .getString(R.string.ttl_api_regulation_text_6);
        STR_TTL_API_REGULATION_TEXT_7 = context
                .getString(R.string.ttl_api_regulation_text_7);
        STR_TTL_API_REGULATION_TEXT_8 = context
                .getString(R.string.ttl_api_regulation_text_8);
        STR_TTL_API_REGULATION_TEXT_9 = context
                .getString(R.string.ttl_api_regulation_text_9);
        STR_TTL_API_REGULATION_TEXT_10 = context
                .getString(R.string.ttl_api_regulation_text_10);
        STR_TTL_API_REGULATION_TEXT_14 = context
                .getString(R.string.ttl_api_regulation_text_14);
        // Detail fields are named _category_code. For example,
        // STR_TTL_API_REGULATION_DETAIL_TEXT_3_7 holds code 7 of category 3 and is read from
        // ttl_api_regulation_detail_text_3_7. Every category has a _0 and a _255 entry, and
        // category 0 has only those two.
        STR_TTL_API_REGULATION_DETAIL_TEXT_0_0 = context
                .getString(R.string.ttl_api_regulation_detail_text_0_0);
        STR_TTL_API_REGULATION_DETAIL_TEXT_0_255 = context
                .getString(R.string.ttl_api_regulation_detail_text_0_255);
        // Category 1 has codes 0, 1, 2 and 255, four fields in all. A code between 2 and 255 has
        // no field of its own in this table.
        STR_TTL_API_REGULATION_DETAIL_TEXT_1_0 = context
                .getString(R.string.ttl_api_regulation_detail_text_1_0);
        STR_TTL_API_REGULATION_DETAIL_TEXT_1_1 = context
                .getString(R.string.ttl_api_regulation_detail_text_1_1);
        STR_TTL_API_REGULATION_DETAIL_TEXT_1_2 = context
                .getString(R.string.ttl_api_regulation_detail_text_1_2);
        STR_TTL_API_REGULATION_DETAIL_TEXT_1_255 = context
                .getString(R.string.ttl_api_regulation_detail_text_1_255);
        // Category 2 covers codes 0 to 4 plus 255, six fields.
        STR_TTL_API_REGULATION_DETAIL_TEXT_2_0 = context
                .getString(R.string.ttl_api_regulation_detail_text_2_0);
        STR_TTL_API_REGULATION_DETAIL_TEXT_2_1 = context
                .getString(R.string.ttl_api_regulation_detail_text_2_1);
        STR_TTL_API_REGULATION_DETAIL_TEXT_2_2 = context
                .getString(R.string.ttl_api_regulation_detail_text_2_2);
        STR_TTL_API_REGULATION_DETAIL_TEXT_2_3 = context
                .getString(R.string.ttl_api_regulation_detail_text_2_3);
        STR_TTL_API_REGULATION_DETAIL_TEXT_2_4 = context
                .getString(R.string.ttl_api_regulation_detail_text_2_4);
        STR_TTL_API_REGULATION_DETAIL_TEXT_2_255 = context
                .getString(R.string.ttl_api_regulation_detail_text_2_255);
        // Category 3 covers codes 0 to 15 plus 255, seventeen fields. Among the detail groups it
        // is second only to category 4.
        STR_TTL_API_REGULATION_DETAIL_TEXT_3_0 = context
                .getString(R.string.ttl_api_regulation_detail_text_3_0);
        STR_TTL_API_REGULATION_DETAIL_TEXT_3_1 = context
                .getString(R.string.ttl_api_regulation_detail_text_3_1);
        STR_TTL_API_REGULATION_DETAIL_TEXT_3_2 = context
                .getString(R.string.ttl_api_regulation_detail_text_3_2);
        STR_TTL_API_REGULATION_DETAIL_TEXT_3_3 = context
                .getString(R.string.ttl_api_regulation_detail_text_3_3);
        STR_TTL_API_REGULATION_DETAIL_TEXT_3_4 = context
                .getString(R.string.ttl_api_regulation_detail_text_3_4);
        STR_TTL_API_REGULATION_DETAIL_TEXT_3_5 = context
                .getString(R.string.ttl_api_regulation_detail_text_3_5);
        STR_TTL_API_REGULATION_DETAIL_TEXT_3_6 = context
                .getString(R.string.ttl_api_regulation_detail_text_3_6);
        STR_TTL_API_REGULATION_DETAIL_TEXT_3_7 = context
                .getString(R.string.ttl_api_regulation_detail_text_3_7);
        STR_TTL_API_REGULATION_DETAIL_TEXT_3_8 = context
                .getString(R.string.ttl_api_regulation_detail_text_3_8);
        STR_TTL_API_REGULATION_DETAIL_TEXT_3_9 = context
                .getString(R.string.ttl_api_regulation_detail_text_3_9);
        STR_TTL_API_REGULATION_DETAIL_TEXT_3_10 = context
                .getString(R.string.ttl_api_regulation_detail_text_3_10);
        STR_TTL_API_REGULATION_DETAIL_TEXT_3_11 = context
                .getString(R.string.ttl_api_regulation_detail_text_3_11);
        STR_TTL_API_REGULATION_DETAIL_TEXT_3_12 = context
                .getString(R.string.ttl_api_regulation_detail_text_3_12);
        STR_TTL_API_REGULATION_DETAIL_TEXT_3_13 = context
                .getString(R.string.ttl_api_regulation_detail_text_3_13);
        STR_TTL_API_REGULATION_DETAIL_TEXT_3_14 = context
                .getString(R.string.ttl_api_regulation_detail_text_3_14);
        STR_TTL_API_REGULATION_DETAIL_TEXT_3_15 = context
                .getString(R.string.ttl_api_regulation_detail_text_3_15);
        STR_TTL_API_REGULATION_DETAIL_TEXT_3_255 = context
                .getString(R.string.ttl_api_regulation_detail_text_3_255);
        // Category 4 is the largest detail group: codes 0 to 17 plus 255, nineteen fields.
        STR_TTL_API_REGULATION_DETAIL_TEXT_4_0 = context
                .getString(R.string.ttl_api_regulation_detail_text_4_0);
        STR_TTL_API_REGULATION_DETAIL_TEXT_4_1 = context
                .getString(R.string.ttl_api_regulation_detail_text_4_1);
        STR_TTL_API_REGULATION_DETAIL_TEXT_4_2 = context
                .getString(R.string.ttl_api_regulation_detail_text_4_2);
        STR_TTL_API_REGULATION_DETAIL_TEXT_4_3 = context
                .getString(R.string.ttl_api_regulation_detail_text_4_3);
        STR_TTL_API_REGULATION_DETAIL_TEXT_4_4 = context
                .getString(R.string.ttl_api_regulation_detail_text_4_4);
        STR_TTL_API_REGULATION_DETAIL_TEXT_4_5 = context
                .getString(R.string.ttl_api_regulation_detail_text_4_5);
        STR_TTL_API_REGULATION_DETAIL_TEXT_4_6 = context
                .getString(R.string.ttl_api_regulation_detail_text_4_6);
        STR_TTL_API_REGULATION_DETAIL_TEXT_4_7 = context
                .getString(R.string.ttl_api_regulation_detail_text_4_7);
        STR_TTL_API_REGULATION_DETAIL_TEXT_4_8 = context
                .getString(R.string.ttl_api_regulation_detail_text_4_8);
        STR_TTL_API_REGULATION_DETAIL_TEXT_4_9 = context
                .getString(R.string.ttl_api_regulation_detail_text_4_9);
        STR_TTL_API_REGULATION_DETAIL_TEXT_4_10 = context
                .getString(R.string.ttl_api_regulation_detail_text_4_10);
        STR_TTL_API_REGULATION_DETAIL_TEXT_4_11 = context
                .getString(R.string.ttl_api_regulation_detail_text_4_11);
        STR_TTL_API_REGULATION_DETAIL_TEXT_4_12 = context
                .getString(R.string.ttl_api_regulation_detail_text_4_12);
        STR_TTL_API_REGULATION_DETAIL_TEXT_4_13 = context
                .getString(R.string.ttl_api_regulation_detail_text_4_13);
        STR_TTL_API_REGULATION_DETAIL_TEXT_4_14 = context
                .getString(R.string.ttl_api_regulation_detail_text_4_14);
        STR_TTL_API_REGULATION_DETAIL_TEXT_4_15 = context
                .getString(R.string.ttl_api_regulation_detail_text_4_15);
        STR_TTL_API_REGULATION_DETAIL_TEXT_4_16 = context
                .getString(R.string.ttl_api_regulation_detail_text_4_16);
        STR_TTL_API_REGULATION_DETAIL_TEXT_4_17 = context
                .getString(R.string.ttl_api_regulation_detail_text_4_17);
        STR_TTL_API_REGULATION_DETAIL_TEXT_4_255 = context
                .getString(R.string.ttl_api_regulation_detail_text_4_255);
        // Category 5 covers codes 0 to 3 plus 255, five fields.
        STR_TTL_API_REGULATION_DETAIL_TEXT_5_0 = context
                .getString(R.string.ttl_api_regulation_detail_text_5_0);
        STR_TTL_API_REGULATION_DETAIL_TEXT_5_1 = context
                .getString(R.string.ttl_api_regulation_detail_text_5_1);
        STR_TTL_API_REGULATION_DETAIL_TEXT_5_2 = context
                .getString(R.string.ttl_api_regulation_detail_text_5_2);
        STR_TTL_API_REGULATION_DETAIL_TEXT_5_3 = context
                .getString(R.string.ttl_api_regulation_detail_text_5_3);
        STR_TTL_API_REGULATION_DETAIL_TEXT_5_255 = context
                .getString(R.string.ttl_api_regulation_detail_text_5_255);
        // Category 6 covers codes 0 to 6 plus 255, eight fields.
        STR_TTL_API_REGULATION_DETAIL_TEXT_6_0 = context
                .getString(R.string.ttl_api_regulation_detail_text_6_0);
        STR_TTL_API_REGULATION_DETAIL_TEXT_6_1 = context
                .getString(R.string.ttl_api_regulation_detail_text_6_1);
        STR_TTL_API_REGULATION_DETAIL_TEXT_6_2 = context
                .getString(R.string.ttl_api_regulation_detail_text_6_2);
        STR_TTL_API_REGULATION_DETAIL_TEXT_6_3 = context
                .getString(R.string.ttl_api_regulation_detail_text_6_3);
        STR_TTL_API_REGULATION_DETAIL_TEXT_6_4 = context
                .getString(R.string.ttl_api_regulation_detail_text_6_4);
        STR_TTL_API_REGULATION_DETAIL_TEXT_6_5 = context
                .getString(R.string.ttl_api_regulation_detail_text_6_5);
        STR_TTL_API_REGULATION_DETAIL_TEXT_6_6 = context
                .getString(R.string.ttl_api_regulation_detail_text_6_6);
        STR_TTL_API_REGULATION_DETAIL_TEXT_6_255 = context
                .getString(R.string.ttl_api_regulation_detail_text_6_255);
        // Category 7 has codes 0, 1, 2 and 255, four fields, the same shape as category 1.
        STR_TTL_API_REGULATION_DETAIL_TEXT_7_0 = context
                .getString(R.string.ttl_api_regulation_detail_text_7_0);
        STR_TTL_API_REGULATION_DETAIL_TEXT_7_1 = context
                .getString(R.string.ttl_api_regulation_detail_text_7_1);
        STR_TTL_API_REGULATION_DETAIL_TEXT_7_2 = context
                .getString(R.string.ttl_api_regulation_detail_text_7_2);
        STR_TTL_API_REGULATION_DETAIL_TEXT_7_255 = context
                .getString(R.string.ttl_api_regulation_detail_text_7_255);
        // Category 8 covers codes 0 to 3 plus 255, five fields, the same shape as category 5.
        STR_TTL_API_REGULATION_DETAIL_TEXT_8_0 = context
                .getString(R.string.ttl_api_regulation_detail_text_8_0);
        STR_TTL_API_REGULATION_DETAIL_TEXT_8_1 = context
                .getString(R.string.ttl_api_regulation_detail_text_8_1);
        STR_TTL_API_REGULATION_DETAIL_TEXT_8_2 = context
                .getString(R.string.ttl_api_regulation_detail_text_8_2);
        STR_TTL_API_REGULATION_DETAIL_TEXT_8_3 = context
                .getString(R.string.ttl_api_regulation_detail_text_8_3);
        STR_TTL_API_REGULATION_DETAIL_TEXT_8_255 = context
                .getString(R.string.ttl_api_regulation_detail_text_8_255);
        // Category 9 covers codes 0 to 10 plus 255, twelve fields.
        STR_TTL_API_REGULATION_DETAIL_TEXT_9_0 = context
                .getString(R.string.ttl_api_regulation_detail_text_9_0);
        STR_TTL_API_REGULATION_DETAIL_TEXT_9_1 = context
                .getString(R.string.ttl_api_regulation_detail_text_9_1);
        STR_TTL_API_REGULATION_DETAIL_TEXT_9_2 = context
                .getString(R.string.ttl_api_regulation_detail_text_9_2);
        STR_TTL_API_REGULATION_DETAIL_TEXT_9_3 = context
                .getString(R.string.ttl_api_regulation_detail_text_9_3);
        STR_TTL_API_REGULATION_DETAIL_TEXT_9_4 = context
                .getString(R.string.ttl_api_regulation_detail_text_9_4);
        STR_TTL_API_REGULATION_DETAIL_TEXT_9_5 = context
                .getString(R.string.ttl_api_regulation_detail_text_9_5);
        STR_TTL_API_REGULATION_DETAIL_TEXT_9_6 = context
                .getString(R.string.ttl_api_regulation_detail_text_9_6);
        STR_TTL_API_REGULATION_DETAIL_TEXT_9_7 = context
                .getString(R.string.ttl_api_regulation_detail_text_9_7);
        STR_TTL_API_REGULATION_DETAIL_TEXT_9_8 = context
                .getString(R.string.ttl_api_regulation_detail_text_9_8);
        STR_TTL_API_REGULATION_DETAIL_TEXT_9_9 = context
                .getString(R.string.ttl_api_regulation_detail_text_9_9);
        STR_TTL_API_REGULATION_DETAIL_TEXT_9_10 = context
                .getString(R.string.ttl_api_regulation_detail_text_9_10);
        STR_TTL_API_REGULATION_DETAIL_TEXT_9_255 = context
                .getString(R.string.ttl_api_regulation_detail_text_9_255);
        // Category 10 has only codes 0, 1 and 255.
        STR_TTL_API_REGULATION_DETAIL_TEXT_10_0 = context
                .getString(R.string.ttl_api_regulation_detail_text_10_0);
        STR_TTL_API_REGULATION_DETAIL_TEXT_10_1 = context
                .getString(R.string.ttl_api_regulation_detail_text_10_1);
        STR_TTL_API_REGULATION_DETAIL_TEXT_10_255 = context
                .getString(R.string.ttl_api_regulation_detail_text_10_255);
        // Category 14, the last detail group, has codes 0, 1 and 255. No detail group exists for
        // categories 11 to 13.
        STR_TTL_API_REGULATION_DETAIL_TEXT_14_0 = context
                .getString(R.string.ttl_api_regulation_detail_text_14_0);
        STR_TTL_API_REGULATION_DETAIL_TEXT_14_1 = context
                .getString(R.string.ttl_api_regulation_detail_text_14_1);
        STR_TTL_API_REGULATION_DETAIL_TEXT_14_255 = context
                .getString(R.string.ttl_api_regulation_detail_text_14_255);
        // Twelve cause titles are read from the matching ttl_api_regulation_cause_text_ resources.
        // They use the same category suffixes as the regulation titles above.
        STR_TTL_API_REGULATION_CAUSE_TEXT_0 = context
                .getString(R.string.ttl_api_regulation_cause_text_0);
        STR_TTL_API_REGULATION_CAUSE_TEXT_1 = context
                .getString(R.string.ttl_api_regulation_cause_text_1);
        STR_TTL_API_REGULATION_CAUSE_TEXT_2 = context
                .getString(R.string.ttl_api_regulation_cause_text_2);
        STR_TTL_API_REGULATION_CAUSE_TEXT_3 = context
                .getString(R.string.ttl_api_regulation_cause_text_3);
        STR_TTL_API_REGULATION_CAUSE_TEXT_4 = context
                .getString(R.string.ttl_api_regulation_cause_text_4);
        STR_TTL_API_REGULATION_CAUSE_TEXT_5 = context
                .getString(R.string.ttl_api_regulation_cause_text_5);
        STR_TTL_API_REGULATION_CAUSE_TEXT_6 = context
                .getString(R.string.ttl_api_regulation_cause_text_6);
        STR_TTL_API_REGULATION_CAUSE_TEXT_7 = context
                .getString(R.string.ttl_api_regulation_cause_text_7);
        STR_TTL_API_REGULATION_CAUSE_TEXT_8 = context
                .getString(R.string.ttl_api_regulation_cause_text_8);
        STR_TTL_API_REGULATION_CAUSE_TEXT_9 = context
                .getString(R.string.ttl_api_regulation_cause_text_9);
        STR_TTL_API_REGULATION_CAUSE_TEXT_10 = context
                .getString(R.string.ttl_api_regulation_cause_text_10);
        STR_TTL_API_REGULATION_CAUSE_TEXT_14 = context
                .getString(R.string.ttl_api_regulation_cause_text_14);
        // Cause details use the same _category_code naming as the detail tables, but with their
        // own code sets. Category 3 has detail codes 0 to 15 yet only cause codes 0, 1 and 255, so
        // STR_TTL_API_REGULATION_DETAIL_TEXT_3_5 exists while no cause-detail field for 3_5 does.
        // Category 0 here covers codes 0 to 4 plus 255.
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_0_0 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_0_0);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_0_1 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_0_1);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_0_2 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_0_2);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_0_3 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_0_3);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_0_4 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_0_4);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_0_255 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_0_255);
        // Category 1 covers cause codes 0 to 12 plus 255, fourteen fields.
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_1_0 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_1_0);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_1_1 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_1_1);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_1_2 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_1_2);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_1_3 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_1_3);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_1_4 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_1_4);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_1_5 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_1_5);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_1_6 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_1_6);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_1_7 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_1_7);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_1_8 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_1_8);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_1_9 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_1_9);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_1_10 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_1_10);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_1_11 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_1_11);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_1_12 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_1_12);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_1_255 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_1_255);
        // Category 2 covers cause codes 0 to 9 plus 255, eleven fields.
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_2_0 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_2_0);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_2_1 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_2_1);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_2_2 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_2_2);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_2_3 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_2_3);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_2_4 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_2_4);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_2_5 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_2_5);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_2_6 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_2_6);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_2_7 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_2_7);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_2_8 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_2_8);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_2_9 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_2_9);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_2_255 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_2_255);
        // Category 3 has only cause codes 0, 1 and 255, against sixteen numbered codes in its
        // detail table.
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_3_0 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_3_0);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_3_1 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_3_1);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_3_255 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_3_255);
        // Category 4 covers cause codes 0 to 8 plus 255, ten fields.
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_4_0 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_4_0);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_4_1 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_4_1);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_4_2 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_4_2);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_4_3 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_4_3);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_4_4 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_4_4);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_4_5 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_4_5);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_4_6 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_4_6);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_4_7 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_4_7);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_4_8 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_4_8);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_4_255 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_4_255);
        // Category 5 covers cause codes 0 to 27 plus 255, twenty-nine fields. A new code needs
        // three edits: the field declaration, the string resource and an assignment here. A
        // missing resource breaks the R.string reference at build time, but a missing assignment
        // compiles and leaves the field at its declared default.
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_5_0 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_5_0);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_5_1 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_5_1);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_5_2 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_5_2);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_5_3 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_5_3);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_5_4 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_5_4);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_5_5 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_5_5);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_5_6 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_5_6);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_5_7 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_5_7);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_5_8 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_5_8);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_5_9 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_5_9);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_5_10 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_5_10);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_5_11 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_5_11);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_5_12 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_5_12);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_5_13 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_5_13);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_5_14 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_5_14);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_5_15 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_5_15);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_5_16 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_5_16);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_5_17 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_5_17);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_5_18 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_5_18);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_5_19 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_5_19);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_5_20 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_5_20);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_5_21 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_5_21);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_5_22 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_5_22);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_5_23 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_5_23);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_5_24 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_5_24);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_5_25 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_5_25);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_5_26 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_5_26);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_5_27 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_5_27);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_5_255 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_5_255);
        // Category 6 covers cause codes 0 to 14 plus 255, sixteen fields.
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_6_0 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_6_0);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_6_1 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_6_1);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_6_2 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_6_2);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_6_3 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_6_3);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_6_4 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_6_4);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_6_5 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_6_5);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_6_6 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_6_6);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_6_7 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_6_7);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_6_8 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_6_8);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_6_9 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_6_9);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_6_10 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_6_10);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_6_11 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_6_11);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_6_12 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_6_12);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_6_13 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_6_13);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_6_14 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_6_14);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_6_255 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_6_255);
        // Category 7 covers cause codes 0 to 10 plus 255, twelve fields.
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_7_0 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_7_0);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_7_1 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_7_1);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_7_2 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_7_2);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_7_3 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_7_3);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_7_4 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_7_4);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_7_5 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_7_5);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_7_6 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_7_6);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_7_7 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_7_7);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_7_8 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_7_8);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_7_9 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_7_9);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_7_10 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_7_10);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_7_255 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_7_255);
        // Category 8 is the largest group in the class: cause codes 0 to 30 plus 255, thirty-two
        // fields.
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_8_0 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_8_0);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_8_1 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_8_1);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_8_2 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_8_2);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_8_3 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_8_3);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_8_4 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_8_4);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_8_5 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_8_5);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_8_6 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_8_6);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_8_7 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_8_7);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_8_8 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_8_8);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_8_9 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_8_9);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_8_10 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_8_10);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_8_11 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_8_11);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_8_12 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_8_12);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_8_13 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_8_13);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_8_14 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_8_14);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_8_15 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_8_15);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_8_16 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_8_16);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_8_17 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_8_17);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_8_18 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_8_18);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_8_19 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_8_19);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_8_20 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_8_20);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_8_21 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_8_21);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_8_22 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_8_22);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_8_23 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_8_23);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_8_24 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_8_24);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_8_25 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_8_25);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_8_26 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_8_26);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_8_27 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_8_27);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_8_28 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_8_28);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_8_29 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_8_29);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_8_30 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_8_30);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_8_255 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_8_255);
        // Category 9 covers cause codes 0 to 11 plus 255, thirteen fields.
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_9_0 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_9_0);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_9_1 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_9_1);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_9_2 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_9_2);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_9_3 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_9_3);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_9_4 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_9_4);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_9_5 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_9_5);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_9_6 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_9_6);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_9_7 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_9_7);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_9_8 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_9_8);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_9_9 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_9_9);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_9_10 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_9_10);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_9_11 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_9_11);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_9_255 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_9_255);
        // Category 10 has only cause codes 0 and 255.
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_10_0 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_10_0);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_10_255 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_10_255);
        // Category 14 has only cause codes 0 and 255, and this pair closes the regulation tables.
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_14_0 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_14_0);
        STR_TTL_API_REGULATION_CAUSE_DETAIL_TEXT_14_255 = context
                .getString(R.string.ttl_api_regulation_cause_detail_text_14_255);
        // Four guide captions for arrival and departure times are read from guide_ resources. They
        // follow the same rule as above: the field name in lower case without STR_.
        STR_GUIDE_ARRIVAL_TIME_ESTIMATE_CAPTION = context
                .getString(R.string.guide_arrival_time_estimate_caption);
        STR_GUIDE_ARRIVAL_TIME_PLAN_CAPTION = context
                .getString(R.string.guide_arrival_time_plan_caption);
        STR_GUIDE_DEPARTURE_TIME_PLAN_CAPTION = context
                .getString(R.string.guide_departure_time_plan_caption);
        STR_GUIDE_DEPARTURE_TIME_RECOMMEND_CAPTION = context
                .getString(R.string.guide_departure_time_recommend_caption);
        // The guide date and time formats are loaded as plain text. Nothing here checks them as
        // patterns, so how they are applied is up to the code that reads these fields.
        STR_GUIDE_DATE_FORMAT_FULL = context
                .getString(R.string.guide_date_format_full);
        STR_GUIDE_DATE_FORMAT_TODAY = context
                .getString(R.string.guide_date_format_today);
        STR_GUIDE_DATE_FORAMT_YEAR = context
                .getString(R.string.guide_date_foramt_year);
        STR_GUIDE_TIME_FORMAT_MINUTE = context
                .getString(R.string.guide_time_format_minute);
        STR_GUIDE_TIME_FORMAT_HOUR = context
                .getString(R.string.guide_time_format_hour);
        // Four development-support formats, for day, minute, hour and second, are read from
        // dev_time_format_ resources in the same way as the guide formats.
        STR_DEV_TIME_FORMAT_DAY = context
                .getString(R.string.dev_time_format_day);
        STR_DEV_TIME_FORMAT_MINUTE = context
                .getString(R.string.dev_time_format_minute);
        STR_DEV_TIME_FORMAT_HOUR = context
                .getString(R.string.dev_time_format_hour);
        STR_DEV_TIME_FORMAT_SEC = context
                .getString(R.string.dev_time_format_sec);
        // The start, transition and goal spot labels are read from spot_name_ resources, one per
        // label.
        STR_SPOT_NAME_START = context.getString(R.string.spot_name_start);
        STR_SPOT_NAME_TRANSITION = context
                .getString(R.string.spot_name_transition);
        STR_SPOT_NAME_GOAL = context.getString(R.string.spot_name_goal);
        // The default intersection name and its kana reading come from separate resources, so each
        // can differ per locale independently of the other.
        STR_DEFAULT_INTERSECTION_NAME = context
                .getString(R.string.default_intersection_name);
        STR_DEFAULT_INTERSECTION_KANA = context
                .getString(R.string.default_intersection_kana);
        // The road name and its kana follow the same split as the intersection texts.
        STR_DEFAULT_ROAD_NAME = context.getString(R.string.default_road_name);
        STR_DEFAULT_ROAD_KANA = context.getString(R.string.default_road_kana);
        STR_DEFAULT_ROAD_OMIT_MORE = context
                .getString(R.string.default_road_omit_more);
        // The four MISSION labels, AT, MT, CVT and NONE, are each a separate resource.
        STR_API_MISSION_AT = context.getString(R.string.api_mission_at);
        STR_API_MISSION_MT = context.getString(R.string.api_mission_mt);
        STR_API_MISSION_CVT = context.getString(R.string.api_mission_cvt);
        STR_API_MISSION_NONE = context.getString(R.string.api_mission_none);
        // WARNING_ALARM and the line after it break the naming rule used above: their resources
        // are const_alert and lbl_current_place. For these two, the resource name cannot be worked
        // out from the field name.
        WARNING_ALARM = context.getString(R.string.const_alert);
        // STR_CURRENT_PLACE is declared after both methods, which Java allows in a method body.
        // Its initializer runs during class initialization, before any static method can be
        // called, so it does not undo this assignment.
        STR_CURRENT_PLACE = context.getString(R.string.lbl_current_place); 
    }

    /**
     * 再読み込み
     *
     * @param context
     */
    public static void loadAppXml2(Context context) {
        // 画面表示用の日付フォーマット
        FORMAT_STR_SIMPLE_DATE = context.getString(R.string.app_settings_format_date);
        // This line and the six around it are the same format reads as in loadAppXml, and the
        // method reads nothing else. The regulation tables, APPL_CODE and STR_CURRENT_PLACE keep
        // whatever the last loadAppXml call wrote, even if the locale has changed since.
        FORMAT_STR_SIMPLE_DATE_TIME = context.getString(R.string.app_settings_format_date_time);
        FORMAT_STR_IN_YEAR_DATE_TIME = context.getString(R.string.app_settings_format_in_year_date_time);
        FORMAT_STR_TODAY_TIME = context.getString(R.string.app_settings_format_today_time);
        FORMAT_STR_SIMPLE_DATE_TIME12 = context.getString(R.string.app_settings_format_date_time12);
        FORMAT_STR_IN_YEAR_DATE_TIME12 = context.getString(R.string.app_settings_format_in_year_date_time12);
        FORMAT_STR_TODAY_TIME12 = context.getString(R.string.app_settings_format_today_time12);
    }


    /** 現在地 */
	public static String STR_CURRENT_PLACE = "";

}
