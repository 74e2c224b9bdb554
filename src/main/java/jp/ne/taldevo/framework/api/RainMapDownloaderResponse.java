/*
 * Holds the outcome of a rain map download: the HTTP status line, the raw response and a
 * StatusType. StatusType maps code strings such as "0000" to named states, and getStatusType
 * converts a code into one of them. status starts as Unknown and changes only through setStatus.
 */
package jp.ne.taldevo.framework.api;

import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;

/**
 * 雨雲レーダー表示のAPIレスポンスクラス<br/>
 * 今回はJSON形式でステータスが返ってくるわけではないので<br/>
 * （ダウンロードのみなのでJSON形式でステータスが返ってきても問題ないのだが・・・）<br/>
 */
public class RainMapDownloaderResponse implements ApiResponseIF
{
	// ///////////////////////////////////////////////////////////////////////
	// 内部クラス定義
	// ///////////////////////////////////////////////////////////////////////
	
    /**
     * <pre>
     * GPV更新ステータスコード
     * 
     * 将来的にAPI取得のみが追加されサーバ側からステータスコードが取得される可能性もあるので設定ファイルとして別モジュールに持つ
     * </pre>
     */
	public enum StatusType
	{
		/**
		 * 正常（取得できたデータはあるが途中のGPVなどバラつきがある可能性あり）
		 */
		Nomal("0000"),
		/**
		 * データなし（Nomalステータスが取得できた後にTSなどの更新が行われGPVの取得ができなくなった可能性もあり）
		 */
		NoData("0001"),
		/**
		 * 処理失敗
		 */
		ServerError("0002"),
		/**
		 * パラメータエラー（基本的には起こらないはず）
		 */
		ParameterError("0003"),
		/**
		 * DB障害
		 */
		Busy("0004"),
		/**
		 * 未定義（おそらくHTTPエラーか・・・）
		 */
		Unknown(""),
		/**
		 * キャンセル（処理終了メッセージを受信したときにアプリ側に返しておくステータス）
		 */
		Cancel("CNCL");
		
		/**
		 * Each constant keeps its code string in value, which getStatusType compares against the
		 * input.
		 */
		private StatusType(String value)
		{
			this.value = value;
		}
		
		private String value;
		
		public String getValue()
		{
			return this.value;
		}
		
		/**
		 * <pre>
		 * データステータスコードの取得
		 * </pre>
		 * @param value ステータス取得用文字列
		 * @return 正しく取得できればデータステータス、取得できなければ未定義のステータスを返す
		 */
		public static StatusType getStatusType(String value)
		{
			// Checks the five server codes in turn; anything else, including null or "CNCL",
			// returns Unknown. For example, "0002" gives ServerError and "9999" gives Unknown.
			// Cancel never comes from this lookup and has to be set directly.
			if (StatusType.Nomal.getValue().equals(value))
				return StatusType.Nomal;
			if (StatusType.NoData.getValue().equals(value))
				return StatusType.NoData;
			if (StatusType.ServerError.getValue().equals(value))
				return StatusType.ServerError;
			if (StatusType.ParameterError.getValue().equals(value))
				return StatusType.ParameterError;
			if (StatusType.Busy.getValue().equals(value))
				return StatusType.Busy;
			return StatusType.Unknown;
		}
	}
	
	// ///////////////////////////////////////////////////////////////////////
	// メンバ変数
	// ///////////////////////////////////////////////////////////////////////
	
    /**
     * レスポンスステータス
     */
	private StatusLine responseStatus;
	/**
	 * HTTPレスポンス
	 */
	private HttpResponse response;
    /**
     * ステータス
     */
	private StatusType status = StatusType.Unknown;
	
	// ///////////////////////////////////////////////////////////////////////
	// publicメソッド
	// ///////////////////////////////////////////////////////////////////////
	
	@Override
	public void setStatusLine(StatusLine status)
	{
		this.responseStatus = status;
	}
	
	@Override
	public StatusLine getStatusLine()
	{
		return this.responseStatus;
	}
	
	@Override
	public void setHttpResponse(HttpResponse response)
	{
		this.response = response;
	}
	
	@Override
	public HttpResponse getHttpResponse()
	{
		return this.response;
	}
	
	/**
	 * データステータスの設定
	 * @param status データステータス
	 */
	public void setStatus(StatusType status)
	{
		// There is no null check: setStatus(null) makes getStatus return null instead of Unknown.
		this.status = status;
	}
	
	/**
	 * データステータスの取得
	 * @return データステータス
	 */
	public StatusType getStatus()
	{
		return this.status;
	}
}
