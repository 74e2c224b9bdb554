/*
 * Carries the outcome of one user place upload: the HTTP status line and response passed in
 * through the ApiResponseIF setters. It also holds the parser status and the point ID that the
 * upload task copies from its parser. errorCode is kept only through its own getter and setter; no
 * code shown here fills it.
 */
package jp.ne.taldevo.framework.api;

import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.sax.TsvParser;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;

public class TaldevoUserPlaceUploaderResponse implements ApiResponseIF {
    private StatusLine responseStatus;
    private HttpResponse response;
    private TsvParser.TaldevoTsvParserStatus status;
    private String errorCode; //0:パラメータなしエラー, 1:パラメータエラー, 2:DBエラー, 3:データなし, 4:登録済みエラー
    /**
     * Set by the upload task only when the parser returned a point number; otherwise it stays
     * null.
     */
    private String point_num_reg;//地点IDを返す

    @Override
    public void setStatusLine(StatusLine statusLine) {
        this.responseStatus = statusLine;

    }

    @Override
    public StatusLine getStatusLine() {
        return this.responseStatus;
    }


    @Override
    public void setHttpResponse(HttpResponse response) {
        this.response = response;
    }

    @Override
    public HttpResponse getHttpResponse() {
        return this.response;
    }

    public TsvParser.TaldevoTsvParserStatus getStatus() {
        return status;
    }

    public void setStatus(TsvParser.TaldevoTsvParserStatus status) {
        this.status = status;
    }

    public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}
	
	public String getPoint_num_reg() {
		return point_num_reg;
	}

	public void setPoint_num_reg(String point_num_reg) {
		this.point_num_reg = point_num_reg;
	}
	

}
