/*
 * Runs the my-spot edit API. The caller sets the datum, unit, charset and points to edit, calls
 * start, and then reads the status, error type and returned points once the event fires. start
 * copies the string form of each setting and the point list into a POST MySpotEditRequest, then
 * runs it on a MySpotEditTask with this object as delegate. If setupManager rejects the request,
 * start sets -3 and fires the event at once. didReceiveResponse maps the reply's status and error
 * code onto MySpotEditStatus and MySpotEditResultErrorType.
 */
package jp.ne.taldevo.framework.api;

import android.content.Context;

import java.util.ArrayList;

import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.api.common.TaldevoApiURLManager;
import jp.ne.taldevo.framework.bean.TaldevoMySpotPoint;
import jp.ne.taldevo.framework.bean.MySpotEditTypes.MySpotEditRegistrationCharsetType;
import jp.ne.taldevo.framework.bean.MySpotEditTypes.MySpotEditRegistrationDatumType;
import jp.ne.taldevo.framework.bean.MySpotEditTypes.MySpotEditRegistrationUnitType;
import jp.ne.taldevo.framework.bean.MySpotEditTypes.MySpotEditResultErrorType;
import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF;
import jp.ne.taldevo.framework.local.Constants;

public class MySpotEdit extends BaseApiManager {

	private MySpotEditRegistrationDatumType datum;				// 緯度経度系指定

	private MySpotEditRegistrationUnitType unit;					// 緯度経度単位指定

	private MySpotEditRegistrationCharsetType charset;			// PLACE/CATEGORYの文字コード指定

	private ArrayList<TaldevoMySpotPoint> editPoints;

	private String insUpdCd;

	// 結果格納
	private MySpotEditStatus status;

	private MySpotEditResultErrorType errorType;

	private ArrayList<TaldevoMySpotPoint> points;

	/**
	 * The int constants serve as switch labels for the parsed status, since the switch runs on an
	 * int rather than on the enum.
	 */
	public enum MySpotEditStatus {
		MySpotEditStatusError,		// 0 失敗時
		MySpotEditStatusSuccess;	// 1 成功時
		
		public final static int ERROR = 0;
		public final static int SUCCESS = 1;
	}
	
	public MySpotEdit(Context context) {
		super(context);
		// Defaults to the application code; setInsUpdCd can replace it before start is called.
		insUpdCd = Constants.APPL_CODE;
	}

	@Override
	public void start() {

		// 1. マイスポット編集実行

		String url = TaldevoApiURLManager.getUrlMyspotEdit();
		setAutoAuthenticate(true);

		MySpotEditRequest req = new MySpotEditRequest();
		req.setUriString(url);
		req.setMethodType(CertificationHttpRequest.MethodType.POST);
		// datum, unit and charset must all be set before start, because calling getStringValue on
		// a null one throws NullPointerException here.
		req.setDatum(datum.getStringValue());
		req.setUnit(unit.getStringValue());
		req.setCharset(charset.getStringValue());
		req.setEditPoints(editPoints);
		req.setInsUpdCd(insUpdCd);

		// タスク生成
		task = new MySpotEditTask();
		task.setDelegate(this);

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

	@Override
	public void didReceiveResponse(ApiTaskIF task) {
		super.didReceiveResponse(task);

		//認証取得コネクション中の場合は何もしない
		if(authenticateConnecting == true)
		{
			// While authentication is in progress, nothing is reported; the event fires only once
			// that is done.
			return;
		}


		// A non-zero code skips the mapping, so status, errorType and points keep their earlier
		// values, which are null on the first run.
		if( apiResultCode == 0 )
		{
			// マイスポット編集APIからの取得成功

			if( task instanceof MySpotEditTask )
			{
				MySpotEditResponse resp = (MySpotEditResponse)((MySpotEditTask)task).getResponse();
				


				// A null or blank status becomes "0" with error code "05". That takes the failure
				// branch, and because "05" is not 01, 02 or 03, errorType becomes Network.
				if (resp.getStatus() == null  || resp.getStatus().trim().length() == 0) {
					// status値にnullまたは空白が返ってきた場合は0とする。（エラー扱い）
					resp.setStatus(String.format("%d", MySpotEditStatus.ERROR));
					resp.setErrorCode("05");
				}

				// A non-numeric status such as "x" throws NumberFormatException, which is not
				// caught here. A number other than 0 or 1, such as 2, matches no case: status and
				// errorType stay unchanged and apiResultCode stays 0.
				switch (Integer.parseInt(resp.getStatus())) {
				case MySpotEditStatus.ERROR:
					// 失敗時
					apiResultCode = -5;
					status = MySpotEditStatus.MySpotEditStatusError;
					String strErrCode = resp.getErrorCode();
					// A null error code leaves errorType at its previous value.
					if(strErrCode != null)
					{
						if( "01".equals(strErrCode) )
						{
							// マイスポット編集パラメータエラー
							errorType = MySpotEditResultErrorType.MySpotEditResultErrorTypeRegistrationParameter;
						}
						else if( "02".equals(strErrCode) )
						{
							// マイスポット編集内部サーバー
							errorType = MySpotEditResultErrorType.MySpotEditResultErrorTypeInternalServer;
						}
						else if( "03".equals(strErrCode) )
						{
							// マイスポット編集ポイント重複エラー
							errorType = MySpotEditResultErrorType.MySpotEditResultErrorTypeDuplicationPoint;
						}
						else
						{
							// マイスポット編集その他エラー
							errorType = MySpotEditResultErrorType.MySpotEditResultErrorTypeNetwork;
						}
					}
					break;

				case MySpotEditStatus.SUCCESS:
					// 成功時
					status = MySpotEditStatus.MySpotEditStatusSuccess;
					errorType = MySpotEditResultErrorType.MySpotEditResultErrorTypeNone;
					// On success the points come from the reply and replace any list from an
					// earlier run.
					points = resp.getData();

					break;
				}
			}
		}

		// Fires for every outcome that gets past the authentication check.
		fireReceiveEvent();
	}

	public MySpotEditRegistrationDatumType getDatum() {
		return datum;
	}

	public void setDatum(MySpotEditRegistrationDatumType datum) {
		this.datum = datum;
	}

	public MySpotEditRegistrationUnitType getUnit() {
		return unit;
	}

	public void setUnit(MySpotEditRegistrationUnitType unit) {
		this.unit = unit;
	}

	public MySpotEditRegistrationCharsetType getCharset() {
		return charset;
	}

	public void setCharset(MySpotEditRegistrationCharsetType charset) {
		this.charset = charset;
	}

	public ArrayList<TaldevoMySpotPoint> getEditPoints() {
		return editPoints;
	}

	public void setEditPoints(ArrayList<TaldevoMySpotPoint> editPoints) {
		this.editPoints = editPoints;
	}

	public String getInsUpdCd() {
		return insUpdCd;
	}

	public void setInsUpdCd(String insUpdCd) {
		this.insUpdCd = insUpdCd;
	}

	public MySpotEditStatus getStatus() {
		return status;
	}

	public MySpotEditResultErrorType getErrorType() {
		return errorType;
	}

	public ArrayList<TaldevoMySpotPoint> getPoints() {
		return points;
	}
}
