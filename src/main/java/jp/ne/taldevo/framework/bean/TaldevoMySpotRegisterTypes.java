/*
 * Groups the enums used when registering a spot; four of them turn each constant into the numeric
 * code string the server handles through getStringValue, and the fifth lists result error kinds
 * with no mapping. Each mapping switch names just one constant and sends every other constant to
 * its default branch, so a constant added to one of these two-value enums would get the default
 * code.
 */
package jp.ne.taldevo.framework.bean;

/**
 * TaldevoMySpotRegisterで使用する型のインナークラスを定義する
 */
public class TaldevoMySpotRegisterTypes {

	/**
	 * 測地系指定
	 */
	public enum TaldevoMySpotRegisterRegistrationDatumType {
		/** 1:日本測地系 */
		TaldevoMySpotRegisterRegistrationDatumTypeTokyo,
		/** 2:世界測地系 */
		TaldevoMySpotRegisterRegistrationDatumTypeWGS84;

		/**
		 * These codes match the numbers in the constant comments: Tokyo gives "1" and WGS84 gives
		 * "2".
		 */
		public static final String STR_TaldevoMySpotRegisterRegistrationDatumTypeTokyo = "1";
		public static final String STR_TaldevoMySpotRegisterRegistrationDatumTypeWGS84 = "2";

		/**
		 * enum名称をサーバの処理文字列へ変換
		 */
		public String getStringValue() {
			switch (this) {
			case TaldevoMySpotRegisterRegistrationDatumTypeTokyo:
				return STR_TaldevoMySpotRegisterRegistrationDatumTypeTokyo;
			// Only Tokyo is matched by name; WGS84 reaches "2" through this default branch.
			default:
				return STR_TaldevoMySpotRegisterRegistrationDatumTypeWGS84;
			}
		}
	}

	/**
	 * 単位指定
	 */
	public enum TaldevoMySpotRegisterRegistrationUnitType {
		/** 1:度分秒 */
		TaldevoMySpotRegisterRegistrationUnitTypeDMS,
		/** 2:度 */
		TaldevoMySpotRegisterRegistrationUnitTypeDegree;

		/**
		 * Both codes are public, so callers can compare a raw server string against them.
		 */
		public static final String STR_TaldevoMySpotRegisterRegistrationUnitTypeDMS = "1";
		public static final String STR_TaldevoMySpotRegisterRegistrationUnitTypeDegree = "2";

		/**
		 * enum名称をサーバの処理文字列へ変換
		 */
		public String getStringValue() {
			switch (this) {
			case TaldevoMySpotRegisterRegistrationUnitTypeDMS:
				return STR_TaldevoMySpotRegisterRegistrationUnitTypeDMS;
			// Only DMS is named; Degree gets "2" through this default branch.
			default:
				return STR_TaldevoMySpotRegisterRegistrationUnitTypeDegree;
			}
		}
	}

	/**
	 * 文字コード指定
	 */
	public enum TaldevoMySpotRegisterRegistrationCharsetType {
		/** 1:EUC-JP */
		TaldevoMySpotRegisterRegistrationCharsetTypeEuc,
		/** 2:UTF-8 */
		TaldevoMySpotRegisterRegistrationCharsetTypeUtf8;

		public static final String STR_TaldevoMySpotRegisterRegistrationCharsetTypeEuc = "1";
		public static final String STR_TaldevoMySpotRegisterRegistrationCharsetTypeUtf8 = "2";

		/**
		 * enum名称をサーバの処理文字列へ変換
		 */
		public String getStringValue() {
			switch (this) {
			case TaldevoMySpotRegisterRegistrationCharsetTypeEuc:
				return STR_TaldevoMySpotRegisterRegistrationCharsetTypeEuc;
			// Only Euc is named; Utf8 gets "2" through this default branch.
			default:
				return STR_TaldevoMySpotRegisterRegistrationCharsetTypeUtf8;
			}
		}
	}

	/**
	 * 登録元アイコン
	 */
	public enum TaldevoMySpotRegisterRegistrationCicon1Type {
		/** 1:ドライブ情報 */
		TaldevoMySpotRegisterRegistrationCicon1TypeDriveInfo,
		/** 2:ドライブプランニング */
		TaldevoMySpotRegisterRegistrationCicon1TypeDrivePlanning;

		public static final String STR_TaldevoMySpotRegisterRegistrationCicon1TypeDriveInfo = "1";
		public static final String STR_TaldevoMySpotRegisterRegistrationCicon1TypeDrivePlanning = "2";

		/**
		 * enum名称をサーバの処理文字列へ変換
		 */
		public String getStringValue() {
			// Unlike the other three mappings, the named case here is the second constant,
			// DrivePlanning giving "2", and DriveInfo falls to the default for "1".
			switch (this) {
			case TaldevoMySpotRegisterRegistrationCicon1TypeDrivePlanning:
				return STR_TaldevoMySpotRegisterRegistrationCicon1TypeDrivePlanning;
			default:
				return STR_TaldevoMySpotRegisterRegistrationCicon1TypeDriveInfo;
			}
		}
	}

	/**
	 * エラー種別
	 */
	public enum TaldevoMySpotRegisterResultErrorType {
		/** エラーなし(正常) */
		TaldevoMySpotRegisterResultErrorTypeNone,
		/** 01:パラメータ不正 */
		TaldevoMySpotRegisterResultErrorTypeRegistrationParameter,
		/** 02:内部サーバエラー */
		TaldevoMySpotRegisterResultErrorTypeInternalServer,
		/** 03:ポイント重複 */
		TaldevoMySpotRegisterResultErrorTypeDuplicationPoint,
		/** 04:ポイント総数超過 */
		TaldevoMySpotRegisterResultErrorTypeTotalPointOver,
		/** その他(通信)エラー */
		TaldevoMySpotRegisterResultErrorTypeNetwork;
	}

}
