/*
 * Holds the outcome of one EV information call. It stores the HTTP response and status line
 * required by ApiResponseIF, the parsed car, status and air-conditioner timer beans, and a result
 * string. The task fills it while parsing, and the downloader reads it in didReceiveResponse. Any
 * section that the server omitted or sent as null leaves its bean null.
 */
package jp.ne.taldevo.framework.api;

import jp.ne.taldevo.framework.bean.TaldevoEVAconTimerInfoData;
import jp.ne.taldevo.framework.bean.TaldevoEVCarInfoData;
import jp.ne.taldevo.framework.bean.TaldevoEVStatusInfoData;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;

/**
 *
 * EV情報更新APIレスポンス
 *
 */
public class TaldevoEVInfoDownloaderResponse  implements ApiResponseIF {

	private HttpResponse response;
	/**
	 * If this is non-null, the downloader stops handling the response before it reads any bean.
	 */
	private StatusLine responseStatus;
	
	private TaldevoEVCarInfoData car_info;
	private TaldevoEVStatusInfoData status_info;
	private TaldevoEVAconTimerInfoData acon_info;
	/**
	 * The task sets this only when the server's response flag is "NG", so it stays null for every
	 * other reply.
	 */
	private String result;

	@Override
	public void setStatusLine(StatusLine statusLine) {
		this.responseStatus = statusLine;

	}

	@Override
	public StatusLine getStatusLine() {
		return responseStatus;
	}

	@Override
	public void setHttpResponse(HttpResponse response) {
		this.response = response;
	}

	@Override
	public HttpResponse getHttpResponse() {
		return this.response;
	}

	public TaldevoEVCarInfoData getCar_info() {
		return car_info;
	}

	public void setCar_info(TaldevoEVCarInfoData car_info) {
		this.car_info = car_info;
	}

	public TaldevoEVStatusInfoData getStatus_info() {
		return status_info;
	}

	public void setStatus_info(TaldevoEVStatusInfoData status_info) {
		this.status_info = status_info;
	}

	public TaldevoEVAconTimerInfoData getAcon_info() {
		return acon_info;
	}

	public void setAcon_info(TaldevoEVAconTimerInfoData acon_info) {
		this.acon_info = acon_info;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

}
