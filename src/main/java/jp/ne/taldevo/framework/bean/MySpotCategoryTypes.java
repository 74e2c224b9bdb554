/*
 * Groups enums for a category API. Only the charset enum carries a mapping, which turns each
 * constant into the string code sent to the server.
 */
package jp.ne.taldevo.framework.bean;

/**
 * マイスポットカテゴリーAPIで使用する型のインナークラスを定義する
 */
public class MySpotCategoryTypes {

	/**
	 * 文字コード指定
	 */
	public enum MySpotCategoryCharsetType {
		/** 1:EUC-JP */
		MySpotCategoryCharsetTypeEuc,
		/** 2:UTF-8 */
		MySpotCategoryCharsetTypeUtf8;

		public static final String STR_MySpotCategoryCharsetTypeEuc = "1";
		public static final String STR_MySpotCategoryCharsetTypeUtf8 = "2";

		/**
		 * enum名称をサーバの処理文字列へ変換
		 */
		public String getStringValue() {
			// Only the Euc constant has a case. Every other constant falls to default, so
			// MySpotCategoryCharsetTypeUtf8 gives "2", as would any constant added later without a
			// case.
			switch (this) {
			case MySpotCategoryCharsetTypeEuc:
				return STR_MySpotCategoryCharsetTypeEuc;
			default:
				return STR_MySpotCategoryCharsetTypeUtf8;
			}
		}
	}

	/**
	 * 処理結果
	 */
	public enum MySpotCategoryResult {
		/** 成功 */
		MySpotCategoryResultSuccess,
		/** 失敗 */
		MySpotCategoryResultError;
	}

	/**
	 * エラーコード
	 */
	public enum MySpotCategoryErrorCode {
		/** 01:パラメータ不正 */
		ErrorCodeParameter,
		/** 02:カテゴリ名重複 */
		ErrorCodeDuplication,
		/** 03:登録数超過 */
		ErrorCodeTotalOver,
		/** 内部サーバエラー */
		ErrorCodeInternalServer;
	}

}
