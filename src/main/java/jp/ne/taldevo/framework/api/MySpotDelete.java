/*
 * Runs the my-spot delete API. The caller sets the IDs to delete, calls start, and reads the
 * result, error code and deleted IDs once the receive event fires. start builds a POST
 * MySpotDeleteRequest and hands it to a new MySpotDeleteTask with this object as its delegate. If
 * setupManager rejects the request, start sets -3 and fires the event straight away.
 * didReceiveResponse turns the server's status and error-code strings into the two enums and
 * copies the list of deleted IDs.
 */
package jp.ne.taldevo.framework.api;

import android.content.Context;

import java.util.ArrayList;

import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.api.common.TaldevoApiURLManager;
import jp.ne.taldevo.framework.bean.MySpotDeleteData;
import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.connect.interfaces.ApiDelegateIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF;
import jp.ne.taldevo.framework.local.Constants;

import org.apache.http.StatusLine;

/**
 * マイスポット削除API
 */
public class MySpotDelete extends BaseApiManager implements ApiDelegateIF {
	/**
	 * Set to Constants.APPL_CODE in the constructor and sent as ins_upd_cd on every delete
	 * request.
	 */
	private String insUpdCd;

	// 削除するマイスポットのIDの配列
	private ArrayList<String> delPoint_num;

	// 削除結果
	public enum MySpotDeleteStatus {
		TaldevoMySpotDeleteStatusError,		// 0 失敗時
		TaldevoMySpotDeleteStatusSuccess;		// 1 成功時

		/**
		 * The int codes are compared with the parsed status. Only 0 is treated as failure.
		 */
		public final static int ERROR = 0;
		public final static int SUCCESS = 1;
	}
	private MySpotDeleteStatus result;
	
	// エラーコード
	public enum MySpotDeleteErrorCode {
		ErrorCodeParam,			// 01 パラメータ不正
		ErrorCodeInternal,		// 02 サーバ内部エラー
		ErrorCodeRelation;		// 07 カテゴリ、ルートとの関連エラー
		
		/**
		 * The string codes are compared with equals against the error_code text in the reply, for
		 * example "07" maps to ErrorCodeRelation.
		 */
		public final static String PARAM = "01"; 
		public final static String INTERNAL = "02"; 
		public final static String RELATION = "07";
	}
	private MySpotDeleteErrorCode errorCode;

	// 正常に削除されたマイスポットID
	private ArrayList<String> point_num;

	/**
	 * マイスポット削除API処理のコンストラクタ
	 * @param context
	 */
	public MySpotDelete(Context context) {
		super(context);
		insUpdCd = Constants.APPL_CODE;
	}

	/**
	 * マイスポット削除API実行
	 */
	@Override
	public void start() {
		String url = TaldevoApiURLManager.getUrlMyspotDel();
		setAutoAuthenticate(true);
		// 引数はuserId,password以外の引数（マイスポット削除APIで必要なものを入れる）
		MySpotDeleteRequest req = new MySpotDeleteRequest(delPoint_num, insUpdCd);

		req.setUriString(url);
		req.setMethodType(CertificationHttpRequest.MethodType.POST);
		// タスク生成
		task = new MySpotDeleteTask();
		task.setDelegate(this);
		// When setupManager returns false the task is never executed, and the caller gets a -3
		// parameter error through the event.
		boolean f = setupManager(req);
		if (f) {
			task.execute(req);
		} else {
			// パラメータエラー
			apiResultCode = -3;
			fireReceiveEvent();
			return;
		}

	}

	/**
	 * マイスポット削除API結果受信
	 * @param task
	 */
	@Override
	public void didReceiveResponse(ApiTaskIF task) {
		super.didReceiveResponse(task);
		// While the authentication connection is in progress, nothing is reported; the event fires
		// only for the final reply.
		if (this.authenticateConnecting) {
			return;
		}
		// A non-zero code, such as -7 from the task, fires the event without reading any data.
		// result, errorCode and point_num then keep whatever values they had before, which is null
		// on the first run.
		if (apiResultCode != 0) {
			fireReceiveEvent();
			return;
		}

		if (task instanceof MySpotDeleteTask) {

			MySpotDeleteResponse resp = (MySpotDeleteResponse) ((MySpotDeleteTask) task)
					.getResponse();
			MySpotDeleteData data = resp.getData();
			int status;
			try {
				// Any number other than 0 counts as success, so "2" gives Success. A non-numeric
				// status such as "" throws and is caught below as an error with -5.
				status = Integer
						.parseInt(data.getStatus());
				if (status == MySpotDeleteStatus.ERROR) {
					result =MySpotDeleteStatus.TaldevoMySpotDeleteStatusError;
					// サーバーエラー扱い
					apiResultCode = -5;
				} else {
					result =MySpotDeleteStatus.TaldevoMySpotDeleteStatusSuccess;
				}
			} catch (Exception e) {
				result =MySpotDeleteStatus.TaldevoMySpotDeleteStatusError;
				// サーバーエラー扱い
				apiResultCode = -5;
			}
			// エラーコード
			String errcode = data.getError_code();
			// A code other than 01, 02 or 07 leaves errorCode unchanged.
			if (errcode != null) {
				if (errcode.equals(MySpotDeleteErrorCode.PARAM)) {
					// パラメータエラー
					errorCode=MySpotDeleteErrorCode.ErrorCodeParam;
				} else if (errcode.equals(MySpotDeleteErrorCode.INTERNAL)) {
					// サーバ内部エラー
					errorCode=MySpotDeleteErrorCode.ErrorCodeInternal;
				} else if (errcode.equals(MySpotDeleteErrorCode.RELATION)) {
					// カテゴリ、ルートとの関連エラー
					errorCode=MySpotDeleteErrorCode.ErrorCodeRelation;
				}
			}
			// When the reply has no ID list, the list from an earlier run is kept.
			if (data.getPoint_num() != null) {
				point_num = data.getPoint_num();
			}
		}
		// The event fires after the mapping whether or not the task was a MySpotDeleteTask.
		fireReceiveEvent();
	}

	/**
	 * setter
	 * @param delPoint_num
	 */
	public void setDelPoint_num(ArrayList<String> delPoint_num) {
		this.delPoint_num = delPoint_num;
	}

	/**
	 * 削除結果取得メソッド
	 * @return
	 */
	public MySpotDeleteStatus getResult() {
		return result;
	}

	
	/**
	 * エラーコード取得メソッド
	 * @return
	 */
	public MySpotDeleteErrorCode getErrorCode() {
		return errorCode;
	}

	/**
	 * 正常に削除されたマイスポットID取得メソッド
	 * @return
	 */
	public ArrayList<String> getPoint_num() {
		return point_num;
	}

	public void didFailWithError(StatusLine statusCode, ApiResponseIF response) {
	}

}
