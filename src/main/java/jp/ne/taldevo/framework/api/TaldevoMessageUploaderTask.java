/*
 * Performs the upload in the background and reads the short plain-text reply into a
 * TaldevoMessageUploaderResponse. doInBackground creates a fresh response before delegating to the
 * parent class. parseData trims the body, removes line breaks, and matches the result against
 * "00", "01" and "02". Anything else, and a missing body, sets result code -7.
 */
package jp.ne.taldevo.framework.api;

import java.io.InputStream;

import jp.ne.taldevo.framework.connect.CertificationHttpTask;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.util.LogO;
import jp.ne.taldevo.framework.util.Utility;

/**
 * Internaviメッセージアップロードタスククラス<BR>
 * Internaviメッセージアップロードユースケースにおけるインターナビセンターからの受信処理、レスポンス生成処理を行う。<BR>
 * 
 * 
 * @see jp.ne.taldevo.framework.api.TaldevoMessageUploaderTask
 * @see jp.ne.taldevo.framework.connect.CertificationHttpTask
 */
public class TaldevoMessageUploaderTask extends CertificationHttpTask<Void, TaldevoMessageUploaderResponse> {

    private TaldevoMessageUploaderResponse response;

    @Override
    protected TaldevoMessageUploaderResponse doInBackground(ApiRequestIF... arifs) {
        // レスポンス生成
        response = new TaldevoMessageUploaderResponse();
        super.doInBackground(arifs);
        return response;
    }

    @Override
    protected void parseData(InputStream is) throws Exception {
        // エラーレスポンスの場合はInputStreamがNULL
        if (is == null) {
            // A null stream and an unrecognised body both end with result code -7.
            apiResultCode = -7;
            LogO.t(this, "HTTPレスポンスなしエラー");
            return;
        }

        // InputStreamをStringBufferにコピーする。
        StringBuffer xml = new StringBuffer(Utility.inputStreamToString(is, "UTF-8"));
        // 改行コードは除去
        String errStr = xml.toString().trim().replace("\r", "").replace("\n", "");

        /* 00：正常 */
        if (errStr.equals("00")) {
            LogO.t("正常終了");
            // Success sets only the status. apiResultCode is left as it was.
            response.setStatus("00");
            return;

            /* 01：パラメータエラー */
        } else if (errStr.equals("01")) {
            LogO.t("パラメータエラー");
            // -5 together with the error string is what TaldevoMessageUploader maps onto its
            // error-code enum.
            apiResultCode = -5;
            response.setErrorCode("01");
            return;

            /* 02：内部エラー */
        } else if (errStr.equals("02")) {
            LogO.t("内部エラー");
            apiResultCode = -5;
            response.setErrorCode("02");
            return;
        } else {
            LogO.t("その他のエラー");
            // Both fields are cleared, so the uploader finds neither a status nor a code for this
            // case.
            apiResultCode = -7;
            response.setStatus(null);
            response.setErrorCode(null);
        }

    }

    @Override
    public ApiResponseIF getResponse() {
        return this.response;
    }
}
