/*
 * Groups enums for the spot edit requests and their results. The datum, unit and charset enums
 * each map their constants to a one-character code through getStringValue; the error type enum has
 * no string mapping.
 */
package jp.ne.taldevo.framework.bean;

/**
 * MySpotEditで使用する型のインナークラスを定義する
 */
public class MySpotEditTypes {

	/**
	 * 測地系指定
	 */
	public enum MySpotEditRegistrationDatumType {
		/** 1:日本測地系 */
		MySpotEditRegistrationDatumTypeTokyo,
		/** 2:世界測地系 */
		MySpotEditRegistrationDatumTypeWGS84;

		public static final String STR_MySpotEditRegistrationDatumTypeTokyo = "1";
		public static final String STR_MySpotEditRegistrationDatumTypeWGS84 = "2";

		/**
		 * enum名称をサーバの処理文字列へ変換
		 */
		public String getStringValue() {
			// The first constant has its own case and every other constant takes default.
			// MySpotEditRegistrationDatumTypeWGS84 yields "2", and a constant added later without
			// a case would yield "2" too.
			switch (this) {
			case MySpotEditRegistrationDatumTypeTokyo:
				return STR_MySpotEditRegistrationDatumTypeTokyo;
			default:
				return STR_MySpotEditRegistrationDatumTypeWGS84;
			}
		}
	}

	/**
	 * 単位指定
	 */
	public enum MySpotEditRegistrationUnitType {
		/** 1:度分秒 */
		MySpotEditRegistrationUnitTypeDMS,
		/** 2:度 */
		MySpotEditRegistrationUnitTypeDegree;

		public static final String STR_MySpotEditRegistrationUnitTypeDMS = "1";
		public static final String STR_MySpotEditRegistrationUnitTypeDegree = "2";

		/**
		 * enum名称をサーバの処理文字列へ変換
		 */
		public String getStringValue() {
			// Same pattern: MySpotEditRegistrationUnitTypeDMS yields "1" and every other constant
			// yields "2".
			switch (this) {
			case MySpotEditRegistrationUnitTypeDMS:
				return STR_MySpotEditRegistrationUnitTypeDMS;
			default:
				return STR_MySpotEditRegistrationUnitTypeDegree;
			}
		}
	}

	/**
	 * 文字コード指定
	 */
	public enum MySpotEditRegistrationCharsetType {
		/** 1:EUC-JP */
		MySpotEditRegistrationCharsetTypeEuc,
		/** 2:UTF-8 */
		MySpotEditRegistrationCharsetTypeUtf8;

		public static final String STR_MySpotEditRegistrationCharsetTypeEuc = "1";
		public static final String STR_MySpotEditRegistrationCharsetTypeUtf8 = "2";

		/**
		 * enum名称をサーバの処理文字列へ変換
		 */
		public String getStringValue() {
			// Same pattern: only MySpotEditRegistrationCharsetTypeEuc yields "1"; all others yield
			// "2".
			switch (this) {
			case MySpotEditRegistrationCharsetTypeEuc:
				return STR_MySpotEditRegistrationCharsetTypeEuc;
			default:
				return STR_MySpotEditRegistrationCharsetTypeUtf8;
			}
		}
	}

	/**
	 * エラー種別
	 */
	public enum MySpotEditResultErrorType {
		/** エラーなし(正常) */
		MySpotEditResultErrorTypeNone,
		/** 01:パラメータ不正 */
		MySpotEditResultErrorTypeRegistrationParameter,
		/** 02:内部サーバエラー */
		MySpotEditResultErrorTypeInternalServer,
		/** 03:ポイント重複 */
		MySpotEditResultErrorTypeDuplicationPoint,
		/** その他(通信)エラー */
		MySpotEditResultErrorTypeNetwork;
	}

}
