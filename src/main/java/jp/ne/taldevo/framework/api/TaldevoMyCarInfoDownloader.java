/*
 * Requests the car information list over a POST and notifies the listener once the result is
 * known. The caller fills the search fields through the setters, then calls start. start copies
 * them into a TaldevoMyCarInfoDownloaderRequest, turning enums, numbers and dates into strings,
 * and runs a TaldevoMyCarInfoDownloaderTask with this object as delegate. didReceiveResponse takes
 * the parsed list from the task, marks a missing or empty list with result code -5 and fires the
 * receive event.
 */
package jp.ne.taldevo.framework.api;

import android.content.Context;

import java.util.Date;
import java.util.List;

import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.api.common.TaldevoApiURLManager;
import jp.ne.taldevo.framework.bean.TaldevoMyCarInfo;
import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.connect.interfaces.ApiDelegateIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF;
import jp.ne.taldevo.framework.local.Constants;
import jp.ne.taldevo.framework.util.Utility;

/**
 * マイカー情報取得クライアントクラス.<br>
 * 
 */
public class TaldevoMyCarInfoDownloader  extends BaseApiManager
		implements ApiDelegateIF {

	/** コマンドタイプ. */
	public enum CmdType {
		// 単体参照
		CmdTypeSelect,
		// 全件検索
		CmdTypeSelectAll,
		// リスト検索
		CmdTypeSelectList;

		/** cmd:selectの文字列. */
		public static final String STR_CmdTypeSelect = "select";
		/** cmd:selectAllの文字列. */
		public static final String STR_CmdTypeSelectAll = "selectAll";
		/** cmd:selectListの文字列. */
		public static final String STR_CmdTypeSelectList = "selectList";

		/**
		 * リクエストに送るcmdの文字列を返す.<br>
		 * 
		 * @return cmdの文字列
		 */
		public String getStringValue() {
			// CmdTypeSelect has no case of its own and falls to the default, so it maps to
			// "select".
			switch (this) {
			case CmdTypeSelectAll:
				return STR_CmdTypeSelectAll;
			case CmdTypeSelectList:
				return STR_CmdTypeSelectList;
			default:
				return STR_CmdTypeSelect;
			}
		}
	}
	/** HaisyaFlag. */
	public enum HaisyaFlag {
		// 害者フラグOFF
		HaisyaFlag0,
		// 害者フラグON
		HaisyaFlag1;

		/** HaisyaFlag:0の文字列. */
		public static final String STR_HaisyaFlag0 = "0";
		/** HaisyaFlag:1の文字列. */
		public static final String STR_HaisyaFlag1 = "1";

		/**
		 * リクエストに送るフラグの文字列を返す.<br>
		 * 
		 * @return フラグの文字列
		 */
		public String getStringValue() {
			// HaisyaFlag0 maps to "0" and HaisyaFlag1 to "1"; the request sends haisya_flg only
			// when a flag string is present.
			switch (this) {
			case HaisyaFlag0:
				return STR_HaisyaFlag0;
			case HaisyaFlag1:
				return STR_HaisyaFlag1;
			default:
				return null;
			}
		}
	}
	
	/** コマンド. */
	private CmdType cmd = CmdType.CmdTypeSelectAll;
	/** ユニークID. */
	public String productOwnId;
	
	/** アプリケーションコード. */
	private String applCode = Constants.APPL_CODE;
	/** 害者フラグ. */
	private HaisyaFlag haisyaFlg = null;
	/** 車両ID. */
	private Number carId;
	/** 重度. */
	private String severe;
	/** 登録年月日. */
	private Date torokuYd;
	/** 登録日付. */
	private Date regDate;
	/** 登録番号. */
	private String registrationNumber;

	/** マイカー情報リスト. */
	private List<TaldevoMyCarInfo> carInfoList = null;

	/**
	 * コンストラクタ.<br>
	 * 
	 * @param context {@link Context}
	 */
	public TaldevoMyCarInfoDownloader(Context context) {
		super(context);
	}
	
	/* (非 Javadoc)
	 * @see jp.ne.taldevo.framework.api.abstracts.BaseApiManager#start()
	 */
	@Override
	public void start() {
		
		// The endpoint is taken from TaldevoApiURLManager on every start.
		String url = TaldevoApiURLManager.getUrlMycarInfo();
		// Auto-authentication must be on before setupManager runs; the session-key subclass
		// applies its key only when this flag is true.
		setAutoAuthenticate(true);
		
		TaldevoMyCarInfoDownloaderRequest request = new TaldevoMyCarInfoDownloaderRequest();
		request.setUriString(url);
		request.setMethodType(CertificationHttpRequest.MethodType.POST);
		// リクエストパラメーターをセット
		request.setCmd(cmd.getStringValue());
		request.setApplCode(applCode);
		// A null flag is passed on as null, which the request leaves out of the form; HaisyaFlag1,
		// for example, is sent as haisya_flg=1.
		if (haisyaFlg != null) {
			request.setHaisyaFlg(haisyaFlg.getStringValue());
		} else {
			request.setHaisyaFlg(null);
		}
		// Any Number is sent through toString, so an Integer 42 becomes "42"; a null carId stays
		// null and car_id is omitted.
		request.setCarId((carId == null) ? null : carId.toString());
		request.setSevere(severe);
		request.setTorokuYd(Utility.formatDateStringToYYYYMMDD(torokuYd));
		request.setRegDate(Utility.formatDateStringToYYYYMMDD(regDate));
		request.setRegistrationNumber(registrationNumber);
		// productOwnId is public and is copied only when non-null, so otherwise the request keeps
		// whatever value it already holds.
		if (productOwnId != null) {
			//ユニークID
			request.setProductOwnId(productOwnId);
		}
		
		// A fresh task is made on each start, with this object as delegate so that
		// didReceiveResponse is called back with it.
		task = new TaldevoMyCarInfoDownloaderTask();
		task.setDelegate(this);
		
		// When setupManager refuses, no task runs. The result code becomes -3 and the listener is
		// notified at once, so callers see a completion either way.
		boolean start = setupManager(request);
		if (start == false) {
			apiResultCode = -3;
			fireReceiveEvent();
			return;
		}
		
		// タスクを実行
		task.execute(new ApiRequestIF[]{request});
	}
	
	/* (非 Javadoc)
	 * @see jp.ne.taldevo.framework.connect.interfaces.ApiDelegateIF#didReceiveResponse(jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF)
	 */
	@Override
	public void didReceiveResponse(ApiTaskIF apiTask) {

		// 上位クラスの処理呼び出し
		super.didReceiveResponse(apiTask);

		// 自動認証状態
		if (authenticateConnecting == true) {
			// While authentication is still in progress, the listener is not notified here.
			return;
		}
		// Only a result code of 0 reaches the list check, so a non-zero code already present is
		// passed through unchanged.
		if (apiResultCode == 0) {
			if (apiTask instanceof TaldevoMyCarInfoDownloaderTask) {
				TaldevoMyCarInfoDownloaderResponse response = ((TaldevoMyCarInfoDownloaderResponse) ((TaldevoMyCarInfoDownloaderTask) apiTask).getResponse());
				carInfoList = response.getCarInfoList();
				//マイカー情報なし
				if (carInfoList == null) {
					// Both a null and an empty list end as -5, the same code the task sets while
					// parsing; carInfoList keeps the null or empty value for getCarInfoList.
					apiResultCode = -5;
				} else if (carInfoList.size() <= 0) {
					apiResultCode = -5;
				}
			}
		}

		// コンテキスト通知
		fireReceiveEvent();
	}

	/**
	 * コマンドのゲッター.<br>
	 * 
	 * @return コマンド
	 */
	public CmdType getCmd() {
		return cmd;
	}
	/**
	 * コマンドのセッター.<br>
	 * 
	 * @param cmd コマンド
	 */
	public void setCmd(CmdType cmd) {
		this.cmd = cmd;
	}
	/**
	 * アプリケーションコードのゲッター.<br>
	 * 
	 * @return アプリケーションコード
	 */
	public String getApplCode() {
		return applCode;
	}
	/**
	 * アプリケーションコードのセッター.<br>
	 * 
	 * @param applCode アプリケーションコード
	 */
	public void setApplCode(String applCode) {
		this.applCode = applCode;
	}
	/**
	 * 害者フラグのゲッター.<br>
	 * 
	 * @return 害者フラグ
	 */
	public HaisyaFlag getHaisyaFlg() {
		return haisyaFlg;
	}
	/**
	 * 害者フラグのセッター.<br>
	 * 
	 * @param haisyaFlg 害者フラグ
	 */
	public void setHaisyaFlg(HaisyaFlag haisyaFlg) {
		this.haisyaFlg = haisyaFlg;
	}
	/**
	 * 車両IDのゲッター.<br>
	 * 
	 * @return 車両ID
	 */
	public Number getCarId() {
		return carId;
	}
	/**
	 * 車両IDのセッター.<br>
	 * 
	 * @param carId 車両ID
	 */
	public void setCarId(Number carId) {
		this.carId = carId;
	}
	/**
	 * 重度のゲッター.<br>
	 * 
	 * @return 重度
	 */
	public String getSevere() {
		return severe;
	}
	/**
	 * 重度のセッター.<br>
	 * 
	 * @param severe 重度
	 */
	public void setSevere(String severe) {
		this.severe = severe;
	}
	/**
	 * 登録年月日のゲッター.<br>
	 * 
	 * @return 登録年月日
	 */
	public Date getTorokuYd() {
		return torokuYd;
	}
	/**
	 * 登録年月日のセッター.<br>
	 * 
	 * @param torokuYd 登録年月日
	 */
	public void setTorokuYd(Date torokuYd) {
		this.torokuYd = torokuYd;
	}
	/**
	 * 登録日付のゲッター.<br>
	 * 
	 * @return 登録日付
	 */
	public Date getRegDate() {
		return regDate;
	}
	/**
	 * 登録日付のセッター.<br>
	 * 
	 * @param regDate 登録日付
	 */
	public void setRegDate(Date regDate) {
		this.regDate = regDate;
	}
	/**
	 * 登録番号のゲッター.<br>
	 * 
	 * @return 登録番号
	 */
	public String getRegistrationNumber() {
		return registrationNumber;
	}
	/**
	 * 登録番号のセッター.<br>
	 * 
	 * @param registrationNumber 登録番号
	 */
	public void setRegistrationNumber(String registrationNumber) {
		this.registrationNumber = registrationNumber;
	}

	/**
	 * マイカー情報リストのゲッター.<br>
	 * 
	 * @return carInfoList マイカー情報リスト
	 */
	public List<TaldevoMyCarInfo> getCarInfoList() {
		return carInfoList;
	}
}
