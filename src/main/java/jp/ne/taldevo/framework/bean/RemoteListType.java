package jp.ne.taldevo.framework.bean;

/**
 * 情報リスト型クラス
 */
public class RemoteListType {

	/**
	 * ソートタイプ
	 * <p>
	 * SortTypeRemoteIdAsc		: ID順
	 * <br>
	 * SortTypeRemoteIdDesc		: ID順（降順）
	 * <br>
	 * SortTypeSendStartAsc		: 送信時刻順（生成時刻順）
	 * <br>
	 * SortTypeDepartureAsc		: 出発時刻順
	 * <p>
	 */
	public enum SortType {
		SortTypeRemoteIdAsc,
		SortTypeRemoteIdDesc,
		SortTypeSendStartAsc,
		SortTypeDepartureAsc,
		;
		/********* ソートタイプ ***********/
		/** ID順 */
		public static final String STR_SortTypeRemoteIdAsc = "1";
		/** ID順（降順） */
		public static final String STR_SortTypeRemoteIdDesc = "2";
		/** 送信時刻順（生成時刻順）  */
		public static final String STR_SortTypeSendStartAsc = "3";
		/** 出発時刻順 */
		public static final String STR_SortTypeDepartureAsc = "4";

		/**
		 * Returns the wire code for the sort order, from "1" to "4". The fallback below can't be
		 * reached by the current constants, but a constant added without a case would come out as
		 * "1".
		 */
		public String getStringValue() {
			switch (this) {
			case SortTypeRemoteIdDesc:
				return STR_SortTypeRemoteIdDesc;
			case SortTypeSendStartAsc:
				return STR_SortTypeSendStartAsc;
			case SortTypeDepartureAsc:
				return STR_SortTypeDepartureAsc;
			case SortTypeRemoteIdAsc:
				return STR_SortTypeRemoteIdAsc;
			}
			// Fallback is the code for ascending ID order.
			return STR_SortTypeRemoteIdAsc;
		}
	}
	/**
	 * 状況フラグタイプ
	 * <p>
	 * StatusFlagTypeUnexecuted : 未実行
	 * <br>
	 * StatusFlagTypeExecuted : 実行済
	 * <p>
	 */
	public enum StatusFlagType {
		StatusFlagTypeUnexecuted,
		StatusFlagTypeExecuted;

		/***** 状況フラグタイプ *****/
		/** 未実行 */
		public static final String STR_StatusFlagTypeUnexecuted = "0";
		/** 実行済 */
		public static final String STR_StatusFlagTypeExecuted = "1";

		/**
		 * Returns "0" for unexecuted and "1" for executed. Anything unmatched falls back to "0".
		 */
		public String getStringValue() {
			switch (this) {
			case StatusFlagTypeExecuted:
				return STR_StatusFlagTypeExecuted;
			case StatusFlagTypeUnexecuted:
				return STR_StatusFlagTypeUnexecuted;
			}
			return STR_StatusFlagTypeUnexecuted;
		}
	}
	/**
	 * 優先度タイプ
	 * <p>
	 * PryorityTypeNomal : 普通
	 * <br>
	 * PryorityTypeEmergency : 緊急
	 * <p>
	 */
	public enum PryorityType {
		PryorityTypeNomal,
		PryorityTypeEmergency;

		/***** 優先度タイプ *****/
		/** 普通 */
		public static final String STR_PryorityTypeNomal = "0";
		/**  緊急 */
		public static final String STR_PryorityTypeEmergency = "1";

		/**
		 * Returns "0" for normal and "1" for emergency. Anything unmatched falls back to "0".
		 */
		public String getStringValue() {
			switch (this) {
			case PryorityTypeEmergency:
				return STR_PryorityTypeEmergency;
			case PryorityTypeNomal:
				return STR_PryorityTypeNomal;
			}
			return STR_PryorityTypeNomal;
		}
	}
	/**
	 * 詳細分類タイプ
	 * <p>
	 * CmdTypeOdv : 経路設定(ODV)
	 * <br>
	 * CmdTypeWeather : 提供情報(文字)
	 * <br>
	 * CmdTypeOdvWeather : 経路設定+提供情報(文字)
	 * <br>
	 * CmdTypeMarcsync : 提供情報(スポット)
	 * <br>
	 * CmdTypeImage : 提供情報(画像)
	 * <br>
	 * CmdTypePoix : 提供情報(スポット)
	 * <br>
	 * CmdTypeContent : コンテンツ配信
	 * <br>
	 * CmdTypeCourseSet : 経路設定(CourseSet)
	 * <br>
	 * CmdTypeDelDiagnosis : 車両診断
	 * <p>
	 */
	public enum CmdType {
		CmdTypeOdv,
		CmdTypeWeather,
		CmdTypeOdvWeather,
		CmdTypeMarcsync,
		CmdTypeImage,
		CmdTypePoix,
		CmdTypeContent,
		CmdTypeCourseSet,
		CmdTypeDelDiagnosis,
		;

		/***** 詳細分類タイプ *****/
		/**  経路設定(ODV) */
		public static final String STR_CmdTypeOdv = "1";
		/** 提供情報(文字) */
		public static final String STR_CmdTypeWeather = "2";
		/** 経路設定+提供情報(文字) */
		public static final String STR_CmdTypeOdvWeather = "3";
		/** 提供情報(スポット) */
		public static final String STR_CmdTypeMarcsync = "4";
		/** 提供情報(画像) */
		public static final String STR_CmdTypeImage = "5";
		/** 提供情報(スポット) */
		public static final String Str_CmdTypePoix = "6";
		/** コンテンツ配信 */
		public static final String STR_CmdTypeContent = "7";
		/** 経路設定(CourseSet) */
		public static final String STR_CmdTypeCourseSet = "8";
		/** 車両診断 */
		public static final String STR_CmdTypeDelDiagnosis = "9";

		/**
		 * CmdTypeOdv has no case of its own. It reaches default and the final return, so "1" is
		 * produced for it and for any constant added later without a case. CmdTypePoix maps
		 * through Str_CmdTypePoix ("6").
		 */
		public String getStringValue() {
			switch (this) {
			case CmdTypeOdvWeather:
				return STR_CmdTypeOdvWeather;
			case CmdTypeWeather:
				return STR_CmdTypeWeather;
			case CmdTypeMarcsync:
				return STR_CmdTypeMarcsync;
			case CmdTypeImage:
				return STR_CmdTypeImage;
			case CmdTypePoix:
				return Str_CmdTypePoix;
			case CmdTypeContent:
				return STR_CmdTypeContent;
			case CmdTypeCourseSet:
				return STR_CmdTypeCourseSet;
			case CmdTypeDelDiagnosis:
				return STR_CmdTypeDelDiagnosis;
			default:
				break;
			}
			return STR_CmdTypeOdv;
		}
	}
	/**
	 * 測地系タイプ
	 * <p>
	 * GeoTypeTokyo : 日本測地系
	 * <br>
	 * GeoTypeItrf : ITRF
	 * <p>
	 */
	public enum GeoType {
		GeoTypeTokyo,
		GeoTypeItrf;

		/***** 測地系タイプ *****/
		/** 日本測地系 */
		public static final String STR_GeoTypeTokyo = "1";
		/** ITRF */
		public static final String STR_GeoTypeItrf = "2";

		/**
		 * Returns "1" for GeoTypeTokyo and "2" for GeoTypeItrf. The fallback is "2".
		 */
		public String getStringValue() {
			switch (this) {
			case GeoTypeTokyo:
				return STR_GeoTypeTokyo;
			case GeoTypeItrf:
				return STR_GeoTypeItrf;
			}
			return STR_GeoTypeItrf;
		}
		/**
		 * Null gives null. Any other value not equal to "1", including "", gives GeoTypeItrf, the
		 * same as "2". Both constants round-trip through getStringValue.
		 */
		public static GeoType fromStringValue(String typeValue) {
			if (typeValue == null) {
				return null;
			}
			if (STR_GeoTypeTokyo.equals(typeValue)) {
				return GeoTypeTokyo;
			}
			else if (STR_GeoTypeItrf.equals(typeValue)) {
				return GeoTypeItrf;
			}
			return GeoTypeItrf;
		}
	}
	/**
	 * エラーコード
	 * <p>
	 * ErrorCodeParam : パラメータエラー
	 * <br>
	 * ErrorCodeInternal : 内部エラー
	 * <p>
	 */
	public enum RemoteListErrorCode {
		ErrorCodeParam,
		ErrorCodeInternal;

		/***** エラーコード *****/
		/**  パラメータエラー*/
		public static final String PARAM = "1003";
		/**  内部エラー */
		public static final String INTERNAL = "1001";
	}

	public enum RemoteListStatus {
		StatusError,
		StatusSuccess;
		
		/**
		 * ERROR = 0 and SUCCESS = 1 match the ordinals of StatusError and StatusSuccess.
		 * Reordering the constants breaks that match.
		 */
		public static final int SUCCESS = 1;
		public static final int ERROR = 0;
	}

}
