/*
 * Fetches the spot history list. The caller sets datum, unit and charset, then calls start, which
 * builds an XML POST request and runs a TaldevoDriveSpotHistoryObtainerTask with this object as
 * its delegate. When the task reports back, didReceiveResponse turns the parsed status and error
 * code into result and errorCode, stores the point list and fires the receive event. The three
 * nested enums convert between enum values and the string codes sent to the server. apiResultCode,
 * task and authenticateConnecting come from BaseApiManager and are shared with it.
 */
package jp.ne.taldevo.framework.api;

import android.content.Context;

import java.util.List;

import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.api.common.TaldevoApiURLManager;
import jp.ne.taldevo.framework.bean.TaldevoDSpotHistory;
import jp.ne.taldevo.framework.bean.TaldevoDSpotHistoryPoint;
import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.connect.interfaces.ApiDelegateIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF;

import org.apache.http.StatusLine;

/**
 * <p>ドライビングプラス スポット　履歴取得API　Obtainer</p><BR>
 *
 */
public class TaldevoDriveSpotHistoryObtainer extends BaseApiManager implements ApiDelegateIF
{
	/**
	 * datum, unit and charset must be set before start, because start calls getStringValue on each
	 * and a null one throws NullPointerException.
	 */
	private TaldevoDriveSpotHistoryObtainerDatum datum;

	private TaldevoDriveSpotHistoryObtainerUnit unit;

	private TaldevoDriveSpotHistoryObtainerCharset charset;

	/**
	 * result, errorCode and point change only in didReceiveResponse, and only when apiResultCode
	 * is 0 after the base class has handled the task.
	 */
	private TaldevoDriveSpotHistoryObtainerStatus result;
	private TaldevoDriveSpotHistoryObtainerErrorCode errorCode;
	private List<TaldevoDSpotHistoryPoint> point;

	public TaldevoDriveSpotHistoryObtainer(Context context)
	{
		super(context);
	}

	@Override
	public void start()
	{
		final String uri = TaldevoApiURLManager.getUrlSpotHistoryGet();

		// 認証あり
		setAutoAuthenticate(true);

		// 各種パラメータ設定
		final TaldevoDriveSpotHistoryObtainerRequest request = new TaldevoDriveSpotHistoryObtainerRequest(
				datum.getStringValue(), unit.getStringValue(), charset.getStringValue());
		request.setUriString(uri);
		request.setMethodType(CertificationHttpRequest.MethodType.POST);

		// A new task is created on every start call.
		task = new TaldevoDriveSpotHistoryObtainerTask();

		task.setDelegate(this);

		// タスクのセットアップ
		if (super.setupManager(request) == false)
		{
			// -3 marks a failed setup; listeners are notified at once and the return skips
			// task.execute, so nothing is sent.
			apiResultCode = -3;
			this.fireReceiveEvent(); return;
		}

		// 非同期HTTP通信の開始
		task.execute(new ApiRequestIF[]{request});
	}

	@Override
	public void didReceiveResponse(final ApiTaskIF task)
	{
		// The base class handles the task first and may set apiResultCode and
		// authenticateConnecting, which the checks below read.
		super.didReceiveResponse(task);

		// While authentication is in progress this call returns without firing the receive event.
		if (authenticateConnecting == true) return;

		// The instanceof check guards the casts below; on any other task, or a non-zero
		// apiResultCode, only the event is fired.
		if (apiResultCode == 0 && task instanceof TaldevoDriveSpotHistoryObtainerTask)
		{
			// 成功してるか否かによって分岐(成功=1,失敗=0)
			final TaldevoDriveSpotHistoryObtainerResponse response = (TaldevoDriveSpotHistoryObtainerResponse) ((TaldevoDriveSpotHistoryObtainerTask) task).getResponse();
			TaldevoDSpotHistory data = response.getData();

			/** XMLの出力結果をもとにエラーコード確定*/
			// ステータス確認
			final int status = Integer.parseInt(data.getStatus());
			if (status == TaldevoDriveSpotHistoryObtainerStatus.ERROR)
			{
				this.result = TaldevoDriveSpotHistoryObtainerStatus.TaldevoDriveSpotHistoryObtainerStatusError;
				// エラーステータスコード情報
				this.apiResultCode = -5;
			}
			else
			{
				this.result = TaldevoDriveSpotHistoryObtainerStatus.TaldevoDriveSpotHistoryObtainerStatusSuccess;
			}

			// エラー情報確認
			final String error_code = data.getError_code();
			// The error code is checked independently of the status. An absent or unrecognised
			// code leaves errorCode null, so no value from an earlier response on this instance
			// is kept.
			this.errorCode = null;
			if( error_code != null )
            {
				// Codes are compared as strings, so "01" maps to ErrorCodeParam and "02" to
				// ErrorCodeInternal, while "1" matches neither.
				if( error_code.equals(TaldevoDriveSpotHistoryObtainerErrorCode.PARAM))
				{
					this.errorCode = TaldevoDriveSpotHistoryObtainerErrorCode.ErrorCodeParam;
				}
				else if( error_code.equals(TaldevoDriveSpotHistoryObtainerErrorCode.INTERNAL))
				{
					this.errorCode = TaldevoDriveSpotHistoryObtainerErrorCode.ErrorCodeInternal;
				}
            }

			// データ部格納
			this.setPoint(data.getPoint());
		} // else : apiResultCode には既にエラー値格納済み

		// Reached on both success and failure; on failure apiResultCode already holds the error
		// value set earlier.
		this.fireReceiveEvent(); // 受信終了通知
	}

	@Override
	public int getTimeOutSecond()
	{
		return this.timeOutSecond;
	}

	@Override
	public void setTimeOutSecond(int time)
	{
		this.timeOutSecond = time;
	}

	public TaldevoDriveSpotHistoryObtainerStatus getResult() {
		return result;
	}

	/**
	 * A value set here is replaced by the next successful response.
	 */
	public void setResult(TaldevoDriveSpotHistoryObtainerStatus result) {
		this.result = result;
	}

	public TaldevoDriveSpotHistoryObtainerErrorCode getErrorCode() {
		return errorCode;
	}

	public void setPoint(List<TaldevoDSpotHistoryPoint> point) {
		this.point = point;
	}

	public List<TaldevoDSpotHistoryPoint> getPoint() {
		return point;
	}

	/**
	 * Does nothing; the status line and response passed in are ignored.
	 */
	public void didFailWithError(StatusLine statusLine, ApiResponseIF apiResponse) {
	}

	public void setDatum(TaldevoDriveSpotHistoryObtainerDatum datum) {
		this.datum = datum;
	}

	public TaldevoDriveSpotHistoryObtainerDatum getDatum() {
		return datum;
	}

	public void setUnit(TaldevoDriveSpotHistoryObtainerUnit unit) {
		this.unit = unit;
	}

	public TaldevoDriveSpotHistoryObtainerUnit getUnit() {
		return unit;
	}

	public void setCharset(TaldevoDriveSpotHistoryObtainerCharset charset) {
		this.charset = charset;
	}

	public TaldevoDriveSpotHistoryObtainerCharset getCharset() {
		return charset;
	}

	/** ステータス	(0:異常/1:正常) */
	public enum TaldevoDriveSpotHistoryObtainerStatus
	{
		/**
		 * The status text is compared against ERROR only; SUCCESS is not read by this class.
		 */
		TaldevoDriveSpotHistoryObtainerStatusError, TaldevoDriveSpotHistoryObtainerStatusSuccess;

		public static final int ERROR = 0;
		public static final int SUCCESS = 1;
	}

	/** エラーコード */
	public enum TaldevoDriveSpotHistoryObtainerErrorCode
	{
		ErrorCodeParam, ErrorCodeInternal;

		public static final String PARAM 	= "01";
		public static final String INTERNAL 	= "02";
	}

	/** 測地系タイプ */
	public enum TaldevoDriveSpotHistoryObtainerDatum
	{
		TaldevoDriveSpotHistoryObtainerDatumTypeTokyo, TaldevoDriveSpotHistoryObtainerDatumTypeWGS84;

		/**
		 * Codes sent to the server: Tokyo is "1" and WGS84 is "2".
		 */
		public static final String DatumTypeTokyo = "1";
		public static final String DatumTypeWGS84 = "2";

		/**
		 * スタティックな値に変換。<br />
		 * <br />
		 */
		public String getStringValue()
		{
			// The default branch groups with WGS84, so any value other than Tokyo yields "2".
			switch (this)
			{
				case TaldevoDriveSpotHistoryObtainerDatumTypeTokyo:
				{
					return DatumTypeTokyo;
				}

				case TaldevoDriveSpotHistoryObtainerDatumTypeWGS84:
				default:
				{
					return DatumTypeWGS84;
				}
			}
		}

		/**
		 * null returns null, "1" returns Tokyo, "2" returns WGS84, and any other string, such as
		 * "3" or "", also returns WGS84.
		 */
		public static TaldevoDriveSpotHistoryObtainerDatum fromStringValue(final String value)
		{
			/** null チェック*/
			if (value == null) return null;

			if (DatumTypeTokyo.equals(value))
			{
				return TaldevoDriveSpotHistoryObtainerDatumTypeTokyo;
			}

			if (DatumTypeWGS84.equals(value))
			{
				return TaldevoDriveSpotHistoryObtainerDatumTypeWGS84;
			}

			/** デフォルトで世界測地*/
			return TaldevoDriveSpotHistoryObtainerDatumTypeWGS84;
		}
	};

	/** 緯度経度指定単位		(1:度分秒/2:度) */
	public enum TaldevoDriveSpotHistoryObtainerUnit
	{
		TaldevoDriveSpotHistoryObtainerUnitDms, TaldevoDriveSpotHistoryObtainerUnitDegree;

		public static final String UnitDms = "1";
		public static final String UnitDegree = "2";

		/**
		 * スタティックな値に変換。<br />
		 * <br />
		 */
		public String getStringValue()
		{
			switch (this)
			{
				case TaldevoDriveSpotHistoryObtainerUnitDms:
				{
					return UnitDms;
				}

				case TaldevoDriveSpotHistoryObtainerUnitDegree:
				default:
				{
					return UnitDegree;
				}
			}
		}

		/**
		 * null returns null, "1" returns Dms, and "2" or any unknown string returns Degree.
		 */
		public static TaldevoDriveSpotHistoryObtainerUnit fromStringValue(final String value)
		{
			/** null チェック*/
			if (value == null) return null;

			if (UnitDms.equals(value))
			{
				return TaldevoDriveSpotHistoryObtainerUnitDms;
			}

			if (UnitDegree.equals(value))
			{
				return TaldevoDriveSpotHistoryObtainerUnitDegree;
			}

			/** デフォルトで度*/
			return TaldevoDriveSpotHistoryObtainerUnitDegree;
		}
	};

	/** 文字コード			(1:EUC-JP/2:UTF-8) */
	public enum TaldevoDriveSpotHistoryObtainerCharset
	{
		TaldevoDriveSpotHistoryObtainerCharsetEucJp, TaldevoDriveSpotHistoryObtainerCharsetUtf8;

		/**
		 * Only the code is sent; the request XML itself is always written and encoded as UTF-8,
		 * whichever charset is chosen.
		 */
		public static final String CharsetEucJp = "1";
		public static final String CharsetUtf8  = "2";

		/**
		 * スタティックな値に変換。<br />
		 * <br />
		 */
		public String getStringValue()
		{
			switch (this)
			{
				case TaldevoDriveSpotHistoryObtainerCharsetEucJp:
				{
					return CharsetEucJp;
				}

				case TaldevoDriveSpotHistoryObtainerCharsetUtf8:
				default:
				{
					return CharsetUtf8;
				}
			}
		}

		/**
		 * null returns null, "1" returns EucJp, and "2" or any unknown string returns Utf8.
		 */
		public static TaldevoDriveSpotHistoryObtainerCharset fromStringValue(final String value)
		{
			/** null チェック*/
			if (value == null) return null;

			if (CharsetEucJp.equals(value))
			{
				return TaldevoDriveSpotHistoryObtainerCharsetEucJp;
			}

			if (CharsetUtf8.equals(value))
			{
				return TaldevoDriveSpotHistoryObtainerCharsetUtf8;
			}

			/** デフォルトはUTF-8*/
			return TaldevoDriveSpotHistoryObtainerCharsetUtf8;
		}
	};

}
