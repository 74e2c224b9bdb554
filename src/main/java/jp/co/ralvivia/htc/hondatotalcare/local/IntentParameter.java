/*
 * Defines the string keys under which screens put and read Intent extras and activity results, so
 * that the sending and receiving sides name the same entry. Every member is a public static final
 * String, and the class has no state or methods. A receiver finds a value only if it looks it up
 * with exactly the literal the sender used.
 */
package jp.co.ralvivia.htc.hondatotalcare.local;

/**
 * Intentでのデータ取扱いデータクラス<br>
 * Intentで使用される文字列定数を定義します。
 * 
 */
public class IntentParameter {

	/** 車両情報画面連携 */
	public static final String RESULT_KEY_ACCOUNT_ADD = "RESULT_KEY_ACCOUNT_ADD";

	/** 車両情報画面連携 */
	public static final String RESULT_KEY_ACCOUNT_ADD_ID = "RESULT_KEY_ACCOUNT_ADD_ID";

	/** 車両情報画面連携 */
	public static final String RESULT_KEY_ACCOUNT_ADD_CARNAME = "RESULT_KEY_ACCOUNT_ADD_CARNAME";

	/** CMD */
	public static final String ACT_PARAM_CMD = "CMD";

	/** 画像番号 */
	public static final String ACT_PARAM_IMAGE_ID = "IMAGE-ID";

	/** 画像URL */
	public static final String ACT_PARAM_IMAGE_FILEPATH_URL = "IMAGE-URL";

	/** 修正番号 */
	public static final String ACT_PARAM_EDIT_IMAGE_ID = "EDIT-IMAGE_ID";

	/** 画像修正 */
	public static final String ACT_PARAM_EDIT_IMAGE = "EDIT-IMAGE";

	/** ロケーションパラメテータ */
	public static final String LOCATION = "LOCATION";

	public static final String ACT_PARAM_COMP_SEQ = "COMP_SEQ";

	/**
	 * The stored literal is "COMP_PREV", not the field's own name, so readers must go through this
	 * constant rather than retyping the name as a string.
	 */
	public static final String ACT_PARAM_COMP_DATE = "COMP_PREV";

	public static final String ACT_PARAM_STRING_DATA = "STRING_DATA";

	/** 修正データ */
	public static final String ACT_PARAM_EDIT_PREV = "EDIT_PREV";

	/** 修正可否 */
	public static final String ACT_PARAM_EDIT_ON = "EDIT_ON";

	public static final String EV_CAR_DATA = "ev_car_data";

	public static final String EV_AIRCON_DATA = "ev_aircon_data";

	/** 修正フラグ */
	public static final String ACT_EDIT_FLG = "EDIT_FLG";

	/**
	 * The literal is lower-case, and extras keys are case-sensitive, so "edit_class" and
	 * "EDIT_CLASS" would be different entries.
	 */
	public static final String ACT_PARAM_EDIT_CLASS = "edit_class";

	/**
	 * The literal is what the receiving side matches, so it must be used through this constant
	 * exactly as it is spelled here.
	 */
	public static final String ACT_PARAM_SERVICE = "servise";

	public static final String ACT_PARAM_FROM_TOP = "from_top";

	/** 次のactivityでどの値を保持するのか */
	public static final String ACT_PARAM_NEXT_ACT = "next";

	public static final String ACT_PARAM_ASSIST = "AssistData";

	/** 指定点インデックス番号 */
	public static final String ACT_PARAM_POSITION = "position";

	public static final String ACT_PARAM_CELL_ID = "cell_id";

	/**
	 * NAME, LAT and LON are short generic literals, so no other extra put into the same Intent may
	 * reuse them.
	 */
	public static final String ACT_PARAM_NAVI_NAME = "NAME";

	public static final String ACT_PARAM_NAVI_LAT = "LAT";

	public static final String ACT_PARAM_NAVI_LON = "LON";

	public static final String ACT_PARAM_OWN_NM = "ownNm";

	public static final String ACT_PARAM_OWN_ID = "ownID";

	/**
	 * The literal carries an ACT_PARAM_ prefix that the field name lacks, and the same holds for
	 * ACT_PUSH_TYPE below.
	 */
	public static final String ACT_PUSH_CATEGORY = "ACT_PARAM_PUSH_CATEGORY";

	/** プッシュ通知種別 */
	public static final String ACT_PUSH_TYPE = "ACT_PARAM_PUSH_TYPE";

	public static final String ACT_PARAM_CATEGORYNM = "categoryNm";

	public static final String ACT_PARAM_MASTER = "master";

	public static final String ACT_PARAM_MEMO_KBN = "memo_kbn";

	public static final String ACT_PARAM_TITLE = "title";

	public static final String ACT_PARAM_URL = "url";

	public static final String ACT_PARAM_POST_DATA = "postData";

	/** 警報画面のタイトル名 */
	public static final String TTL_WEATHER_INFO_ACT = "TTL_WEATHER_INFO_ACT";

	/** 警報情報データ */
	public static final String ACT_WEATHER_WARNING_INFO = "activity_param_warning_info";

	/** 事故情報データ */
	public static final String ACT_ACCIDENT_INFO = "activity_param_accident_info";

	public static final String NOTICE_INFO_MESSAGE_LIST = "notice_info_message_list";

	public static final String NOTICE_INFO_MESSAGE_INDEX = "notice_info_message_lndex";

	/** 終了フラグ */
	public static final String ACT_PARAM_FINISH = "activity_finish";

	public static final String ACT_PARAM_NAVIPOS = "navipos";

	public static final String ACT_PARAM_KEY_USER = "ACT_PARAM_KEY_USER";

	public static final String ACT_PARAM_KEY_ACCOUNT_EDIT_MODE = "ACT_PARAM_KEY_ACCOUNT_EDIT_MODE";

	public static final String ACT_PARAM_CONTACT_NM = "contact_name";

	public static final String ACT_PARAM_CONTACT_TEL = "contact_tel";

	public static final String MODEL_PARAM_SERVICE = "serviceEndDate";

	/**
	 * These three keys share one literal prefix, which keeps the name, location and spot-number
	 * entries apart from other keys in the same Intent.
	 */
	public static final String ACT_LOCATION_KEY_NAME = "il005d_location_key_name";

	public static final String ACT_LOCATION_KEY_LOCATION = "il005d_location_key_location";

	public static final String ACT_LOCATION_KEY_SPOT_NUM = "il005d_location_key_spot_num";

	public static final String ACT_CHASHED_PHOTO = "CHASHED_SIZE";

	/**
	 * BaseModel.receiveEvent puts the server's version error message under this key when it opens
	 * the out-of-version screen for result code -6.
	 */
	public static final String ACT_VERSION_CHECK_MESSAGE = "VERSION_CHECK_MESSAGE";

	public static final String ACT_PARAM_DATACOUNT = "dataCount";

	/**
	 * The literal differs from the field name, so only this constant gives a matching lookup.
	 */
	public static final String ACT_MY_DEALERS = "ACT_PARAM_MY_DEALERYS";

	public static final String ACT_MY_DEALERS_COUTN = "ACT_PARAM_MY_DEALERS_COUNT";

}
