package jp.ne.taldevo.framework.api;

import jp.ne.taldevo.framework.bean.TaldevoMyDealerData;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;

/**
 * マイディーラーのアップロードAPI結果データを格納するクラス
 *
 */
public class TaldevoMyDealerUploaderResponse implements ApiResponseIF {

	/** ストータスライン */
	private StatusLine responseStatus;
	/** 通信結果 */
	private HttpResponse response;
	/** マイディーラーアップロードAPI status */
	private String status;
	/** エラーコード */
	private String errorCode;
	/** エラーメッセージ */
	private String errorMessage;
	/** マイディーラー情報 */
	private TaldevoMyDealerData MyDealerInfo;
	
	/*
	 * (非 Javadoc)
	 * 
	 * @see jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF#setStatusLine (org.apache.http.StatusLine)
	 */
	@Override
	public void setStatusLine(StatusLine responseStatus) {
		// The task sets this only when the input stream was non-null.
		this.responseStatus = responseStatus;
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF#getStatusLine()
	 */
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
		return response;
	}

	/**
	 * @return status
	 */
	public String getStatus() {
		// The task reports -7 when this is null after parsing.
		return status;
	}

	/**
	 * @param status セットする status
	 */
	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * @return errorCode
	 */
	public String getErrorCode() {
		// Any non-null value makes the task report -5. The manager maps only "01" and "02".
		return errorCode;
	}

	/**
	 * @param errorCode セットする errorCode
	 */
	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}
	
	/**
	 * キーInternaviMyDealer情報を取得する
	 * 
	 * @return MyDealerInfo マイディーラー情報　${@link TaldevoMyDealerData}
	 */
	public TaldevoMyDealerData getMyDealerInfo() {
		// TaldevoMyDealerUploaderTask never fills this field, so it stays null unless a caller
		// sets it.
		return MyDealerInfo;
	}
	
	/**
	 * キーInternaviMyDealer情報をセットする
	 * 
	 * @param myDealerInfo マイディーラー情報　${@link TaldevoMyDealerData}
	 */
	public void setMyDealerInfo(TaldevoMyDealerData myDealerInfo) {
		MyDealerInfo = myDealerInfo;
	}

	/**
	 * @return errorMessage
	 */
	public String getErrorMessage() {
		return errorMessage;
	}

	/**
	 * @param errorMessage セットする errorMessage
	 */
	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

}
