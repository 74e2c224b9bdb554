/*
 * Runs the DTC change-check request in the background and keeps only the X-Api-Status and
 * X-Api-Error-Code header values in a DtcMsgChangeCheckResponse. DtcMsgChangeCheck reads that
 * response through getResponse. No body parsing is overridden here.
 */
package jp.ne.taldevo.framework.api;

import jp.ne.taldevo.framework.connect.CertificationHttpTask;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.util.LogO;

import org.apache.http.Header;

/**
 *
 * DtcMsgChangeCheckTaskは、DTC更新通知を非同期処理するクラスで、
CertificationHttpTaskを継承している.
@extends CertificationHttpTask
 *
 */
public class DtcMsgChangeCheckTask extends CertificationHttpTask<Void, DtcMsgChangeCheckResponse> {

    /** 非同期で処理後のDTC更新通知を保持するレスポンスBeen. */
	private DtcMsgChangeCheckResponse response;

    /**
     * 非同期処理を行う
     *
     */
	@Override
	protected DtcMsgChangeCheckResponse doInBackground(ApiRequestIF... params) {

		// A new response is made for each run, and the headers are read after super.doInBackground
		// returns.
		response = new DtcMsgChangeCheckResponse();

        super.doInBackground(params);

        response.setStatus(getHeaderItem("X-Api-Status"));
        response.setErrorCode(getHeaderItem("X-Api-Error-Code"));

        return response;

	}

	/**
	 * 非同期のレスポンスBeenを返す
	 * @return  ApiResponseIF
	 */
	@Override
	public ApiResponseIF getResponse() {
		return response;
	}

    /**
     * リクエスト処理中のレスポンスヘッダーから指定キーのアイテムを読み取る.
     * レスポンスヘッダーに規定以外の値が設定されている場合の処理はアプリ側での実装
     * @param key レスポンスのキー.
     * @return String.
     */
	private String getHeaderItem(String key){
		// Yields the first value of the named header, or null when there is no response or no such
		// header. Only the missing-header case is logged.
		String item = null;
		if(originalResponse!=null){
			Header[] headers = originalResponse.getHeaders(key);
			if(headers!=null && headers.length>0){
				item = headers[0].getValue();
			}else{
				LogO.d( "KEY NOT FOUND IN RESPONSE HEADER:[" + key + "]");
			}
		}
		return item;
	}

}
