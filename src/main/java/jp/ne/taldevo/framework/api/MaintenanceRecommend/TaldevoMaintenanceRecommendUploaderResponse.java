package jp.ne.taldevo.framework.api.MaintenanceRecommend;

import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.sax.TsvParser;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;

/**
 * メンテナンス推奨情報アップロード通信結果
 * 
 */
public class TaldevoMaintenanceRecommendUploaderResponse implements
		ApiResponseIF {

	/** エラーコード */
	private String errorCode;
	
	/** チェック結果 */
	private TsvParser.TaldevoTsvParserStatus status;
	
	/**
	 * Both the status line and the HTTP response are kept as given and are only read back by
	 * callers.
	 */
	private StatusLine responseStatus;
	
	private HttpResponse response;
	
	/* (非 Javadoc)
	 * @see jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF#setStatusLine(org.apache.http.StatusLine)
	 */
	@Override
	public void setStatusLine(StatusLine status) {
		responseStatus = status;
	}

	/* (非 Javadoc)
	 * @see jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF#getStatusLine()
	 */
	@Override
	public StatusLine getStatusLine() {
		return responseStatus;
	}

	/* (非 Javadoc)
	 * @see jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF#setHttpResponse(org.apache.http.HttpResponse)
	 */
	@Override
	public void setHttpResponse(HttpResponse response) {
		this.response = response;
	}

	/* (非 Javadoc)
	 * @see jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF#getHttpResponse()
	 */
	@Override
	public HttpResponse getHttpResponse() {
		return response;
	}

	/**
	 * @return the status
	 */
	public TsvParser.TaldevoTsvParserStatus getStatus() {
		return status;
	}

	/**
	 * @param status the status to set
	 */
	public void setStatus(TsvParser.TaldevoTsvParserStatus status) {
		// The upload task stores the TSV parser status here after every body it parses, whether or
		// not it is a success, so callers can see which check failed.
		this.status = status;
	}

	/**
	 * @return the errorCode
	 */
	public String getErrorCode() {
		return errorCode;
	}

	/**
	 * @param errorCode the errorCode to set
	 */
	public void setErrorCode(String errorCode) {
		// The upload task never calls this, so errorCode stays null unless a caller sets it.
		this.errorCode = errorCode;
	}

	
}
