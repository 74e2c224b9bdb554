/*
 * Lists the result statuses of a traffic-data request as an enum, and each constant carries a
 * four-digit string code.
 */
package jp.ne.taldevo.framework.model;

/**交通情報通知クラス
 *
 */
public class TrafficDataDelivery {
	/**リクエスト時のステータス
	 */
	public enum ResultStatus {
		///正常時
		STS_NORMAL          ("0000"),
		///ユーザー登録なし
		STS_NODATA          ("0001"),
		///サーバーエラー
		STS_SERVER          ("0002"),
		///パラメータ異常
		STS_PARAM           ("0003"),
		///その他
		STS_BUSY            ("0004"),
		//No weather data
		STS_NOWEATHER            ("0005");
		
		String value;
		ResultStatus(String value) {
			this.value = value;
		}
		/**
		 * Returns the string code; for example STS_PARAM gives "0003".
		 */
		public String getValue() {
			return this.value;
		}
	};
}
