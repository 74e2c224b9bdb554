/*
 * Runs the road-hints goal-setting call through the certification HTTP task base class and turns
 * the reply into a RoadHintsGoalSettingResponse. doInBackground creates a fresh response object
 * before the parent's processing runs. parseData, which runs during that processing, relies on the
 * HttpResponse already being attached to that object. It reads the X-System-Status header, and
 * when that is not "0" it also reads the X-System-Error-Code header and the body's error_message.
 */
package jp.ne.taldevo.framework.api.coupon;

import java.io.InputStream;

import jp.ne.taldevo.framework.connect.CertificationHttpTask;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.util.Utility;

import org.json.JSONObject;

/**
 * 寄り道の目的地設定を行うタスククラスです。<br/>
 *
 */
public class RoadHintsGoalSettingTask extends CertificationHttpTask<Void, RoadHintsGoalSettingResponse> {

    /** ヘッダータグ キー定数 */
    private static final String KEY_HEAD_RESULT = "X-System-Status";
    /** ヘッダータグ キー定数 */
    private static final String KEY_HEAD_ERROR_CODE = "X-System-Error-Code";
    /** ボディータグ キー定数 */
    private static final String KEY_BODY_ERROR_MESSAGE = "error_message";

    /** ヘッダ結果コード: 結果「成功」 */
    public static final String KEY_STATUS_CODE_SUCCESS = "0";
    /** ヘッダ結果コード: 結果「失敗」 */
    public static final String KEY_STATUS_CODE_FAIL = "1";

    /**
     * Replaced on each doInBackground run and shared by parseData, getResult and getResponse; it
     * is null until the task has run.
     */
    private RoadHintsGoalSettingResponse response;

    /**
     * 通信を実行し、レスポンスを返します。<br/>
     * このメソッドは直接コールしてはいけません。execute メソッド経由で非同期に実行してください。<br/>
     */
    @Override
    protected RoadHintsGoalSettingResponse doInBackground(ApiRequestIF... params) {
        // Must come before the parent call, because parseData writes into this object and reads
        // the HttpResponse from it.
        response = new RoadHintsGoalSettingResponse();
        // The parent's return value is not used; the caller gets the object that was filled during
        // the parent's processing.
        super.doInBackground(params);
        return response;
    }

    /**
     * レスポンスデータを解析します。<br/>
     * (継承元メソッドのオーバーライド)<br/>
     * このメソッドは直接コールしてはいけません。execute メソッド経由で非同期に実行してください。<br/>
     * 
     * @param result
     *            inputstream
     */
    @Override
    protected void parseData(InputStream result) throws Exception {
        // データ取得
        if (result != null) {

            // 結果コード
            String resultCode = this.getResult();
            // 結果コードをセット
            response.setResultCode(resultCode);

            // Any status other than "0", including "1", counts as failure; on success the body is
            // never read.
            if (!resultCode.equals(KEY_STATUS_CODE_SUCCESS)) {
                // 失敗の場合

                // エラーコード
                String errCode = this.response.getHttpResponse().getHeaders(KEY_HEAD_ERROR_CODE)[0].getValue();
                // エラーコードをセット
                this.response.setErrorCode(errCode);

                // エラーメッセージ
                String jsonData = Utility.inputStreamToString(result, this.charset).toString();
                // Throws JSONException if the body is not a JSON object or has no error_message,
                // and the exception propagates out of parseData.
                JSONObject json = new JSONObject(jsonData);
                this.response.setErrorMessage(json.getString(KEY_BODY_ERROR_MESSAGE));
            }
        }
    }

    /**
     * レスポンスとしてRoadHintsGoalSettingResponseを返す<br/>
     * (継承元メソッドをオーバーライド)
     */
    @Override
    public ApiResponseIF getResponse() {
        return response;
    }

    /**
     * ヘッダから結果コードを取得します。
     * 
     * @return result
     */
    private String getResult() {
        // Takes the first X-System-Status header; if there is no such header, getHeaders returns
        // an empty array and the [0] access throws.
        return this.response.getHttpResponse().getHeaders(KEY_HEAD_RESULT)[0].getValue();
    }
}
