/*
 * Runs the road service fetch and turns its reply into a TaldevoRoadService. doInBackground makes
 * a fresh TaldevoRoadServiceResponse, leaves the transfer to the base task and returns that
 * response. parseData reads the X-Api-Status header from it and, when the header is 1, parses the
 * body as JSON, copying each present, non-empty field into a new TaldevoRoadService stamped with
 * the parse time. getResponse exposes the same object to the manager.
 */
package jp.ne.taldevo.framework.api;

import java.io.InputStream;
import java.util.Calendar;

import jp.ne.taldevo.framework.bean.TaldevoRoadService;
import jp.ne.taldevo.framework.connect.CertificationHttpTask;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.util.Utility;

import org.apache.http.HttpResponse;
import org.json.JSONObject;

/**
 * ロードサービス利用状況取得のタスク
 */
public class TaldevoRoadServiceTask extends CertificationHttpTask<Void, TaldevoRoadServiceResponse> {
	/** ステータスコード：失敗 */
	public static final String KEY_STATUS_CODE_FAIL = "0";
	/** ステータスコード：成功 */
	public static final String KEY_STATUS_CODE_SUCCESS = "1";

	/** レスポンスヘッダーKey X-Api-Status を取得 */
	private static final String KEY_HEAD_RESULT = "X-Api-Status";
	/** 開始日時 */
	private static final String KEY_START_DATE = "start_date";
	/** 終了日時 */
	private static final String KEY_END_DATE = "end_date";
	/** 加入状態 */
	private static final String KEY_JOIN_STATUS = "status";
	/** 提供元区分 */
	private static final String KEY_SERVICE_KBN = "service_kbn";
	/** サービスクラス */
	private static final String KEY_SERVICE_CLASS = "service_class";
	/** ロードサービス名 */
	private static final String KEY_NAME = "name";
	/** ロードサービス電話番号 */
	private static final String KEY_PHONE = "phone";
	/** オンライン継続 */
	private static final String KEY_ONLINE_CONTINUATION = "online_continuation";
	/** 契約車種 */
	private static final String KEY_CONTRACT_CAR_NAME = "contract_car_name";
	/** 登録ナンバー */
	private static final String KEY_CONTRACT_CAR_NUMBER = "contract_car_number";
	/** HTC ID */
	private static final String KEY_HTC_ID = "htc_id";

	/** 利用状況 */
	private TaldevoRoadService roadServiceInfo = null;
	
	/**
	 * Shared by doInBackground, parseData and getResponse; replaced on every execution.
	 */
	private TaldevoRoadServiceResponse response;

	@Override
	protected TaldevoRoadServiceResponse doInBackground(ApiRequestIF... params) {
		// Must exist before parseData runs, because parseData reads the HTTP response from it and
		// stores its result in it.
		this.response = new TaldevoRoadServiceResponse();
		
		// メイン処理
		super.doInBackground(params);
		
		return this.response;
	}

	@Override
	protected void parseData(InputStream stream) throws Exception {
		super.parseData(stream);

		// With a null stream nothing is parsed, and the response's road service stays null.
		if (stream != null) {
			HttpResponse httpResponse = this.response.getHttpResponse(); 
			// The response must carry an X-Api-Status header: with none, indexing the empty array
			// throws and the exception leaves parseData.
			String resultCode = httpResponse.getHeaders(KEY_HEAD_RESULT)[0].getValue();
			StringBuilder bufConn = Utility.inputStreamToString(stream, this.charset);
			String strResponse = null;
			TaldevoRoadService roadService = null;
			// Any header value other than 1, including 0, leaves roadService null, and that null
			// is still stored below.
			if (resultCode.equals(KEY_STATUS_CODE_SUCCESS)) {
				strResponse = bufConn.toString();
				
				// JSONObjectの作成
				JSONObject responseJson = new JSONObject(strResponse);
				roadService = new TaldevoRoadService();
				String value = null;
				// Each field is read as a string first so nullChecker can skip absent values;
				// numeric fields are then read again with getInt, e.g. status "2" or 2 gives 2,
				// while non-numeric text throws JSONException out of parseData.
				if (responseJson.has(KEY_JOIN_STATUS)) {
					value = responseJson.getString(KEY_JOIN_STATUS);
					if (this.nullChecker(value)) {
						roadService.setStatus(responseJson.getInt(KEY_JOIN_STATUS));
					}
				}
				if (responseJson.has(KEY_START_DATE)) {
					value = responseJson.getString(KEY_START_DATE);
					if (this.nullChecker(value)) {
						roadService.setServiceStartDate(responseJson.getString(KEY_START_DATE));
					}
				}
				if (responseJson.has(KEY_END_DATE)) {
					value = responseJson.getString(KEY_END_DATE);
					if (this.nullChecker(value)) {
						roadService.setServiceEndDate(responseJson.getString(KEY_END_DATE));
					}
				}
				if (responseJson.has(KEY_SERVICE_KBN)) {
					value = responseJson.getString(KEY_SERVICE_KBN);
					if (this.nullChecker(value)) {
						roadService.setServiceKbn(responseJson.getInt(KEY_SERVICE_KBN));
					}
				}
				if (responseJson.has(KEY_SERVICE_CLASS)) {
					value = responseJson.getString(KEY_SERVICE_CLASS);
					if (this.nullChecker(value)) {
						roadService.setServiceClass(responseJson.getInt(KEY_SERVICE_CLASS));
					}
				}
				if (responseJson.has(KEY_NAME)) {
					value = responseJson.getString(KEY_NAME);
					if (this.nullChecker(value)) {
						roadService.setName(responseJson.getString(KEY_NAME));
					}
				}
				if (responseJson.has(KEY_PHONE)) {
					value = responseJson.getString(KEY_PHONE);
					if (this.nullChecker(value)) {
						roadService.setPhoneNumber(responseJson.getString(KEY_PHONE));
					}
				}
				if (responseJson.has(KEY_ONLINE_CONTINUATION)) {
					value = responseJson.getString(KEY_ONLINE_CONTINUATION);
					if (this.nullChecker(value)) {
						roadService.setOnlineContinuation(responseJson.getInt(KEY_ONLINE_CONTINUATION));
					}
				}
				if (responseJson.has(KEY_CONTRACT_CAR_NAME)) {
					value = responseJson.getString(KEY_CONTRACT_CAR_NAME);
					if (this.nullChecker(value)) {
						roadService.setContractCarName(responseJson.getString(KEY_CONTRACT_CAR_NAME));
					}
				}
				if (responseJson.has(KEY_CONTRACT_CAR_NUMBER)) {
					value = responseJson.getString(KEY_CONTRACT_CAR_NUMBER);
					if (this.nullChecker(value)) {
						roadService.setContractCarNumber(responseJson.getString(KEY_CONTRACT_CAR_NUMBER));
					}
				}
				if (responseJson.has(KEY_HTC_ID)) {
					value = responseJson.getString(KEY_HTC_ID);
					if (this.nullChecker(value)) {
						roadService.setHtcId(responseJson.getString(KEY_HTC_ID));
					}
				}
				// Stamps the moment of parsing, not a value taken from the reply.
				roadService.setArchiveDate(Calendar.getInstance().getTime());
			}
			// Stores the parsed service, or null when the header was not 1.
			this.response.setRoadService(roadService);
		}
	}

	/**
	 * 文字列のnullをチェックする
	 * @param value 入力文字列のデータ
	 */
	private boolean nullChecker(String value) {
		// Treats null, empty text and the literal text null alike, since a JSON null read through
		// getString comes back as that text.
		if (value == null || value.length() <= 0 || value.equals("null"))
		{
			return false;
		}
		return true;
	}
	/**
	 * レスポンスを返す
	 * @return レスポンス
	 */
	@Override
	public ApiResponseIF getResponse()
	{
		return this.response;
	}

	/**
	 * roadService を取得する。
	 * @return roadService
	 */
	public TaldevoRoadService getRoadService() {
		return roadServiceInfo;
	}

	/**
	 * roadService をセットする
	 * @param roadService セットする roadService
	 */
	public void setRoadService(TaldevoRoadService roadService) {
		this.roadServiceInfo = roadService;
	}
}
