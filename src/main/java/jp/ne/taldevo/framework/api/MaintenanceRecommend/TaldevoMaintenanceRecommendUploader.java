/*
 * Sends maintenance recommendation updates and turns the task's result code into a status value.
 * start fills a POST request with the command and appl_code. It adds part_kbn for a single update
 * and mail_send_flg for a full update, then runs TaldevoMaintenanceRecommendUploaderTask with this
 * object as delegate. didReceiveResponse maps result code 0 to Success and every other code to
 * Error, then fires the receive event. Callers read getResult after that event.
 */
package jp.ne.taldevo.framework.api.MaintenanceRecommend;

import android.content.Context;

import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.api.common.TaldevoApiURLManager;
import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF;
import jp.ne.taldevo.framework.local.Constants;
import jp.ne.taldevo.framework.sax.TsvParser;

/**
 * メンテナンス推奨情報アップロード機能
 * 
 */
public class TaldevoMaintenanceRecommendUploader extends BaseApiManager {
	
	/**
	 * メンテ推奨アップロード 状態
	 *
	 */
	public static enum TaldevoMaintenanceRecommendUploaderStatus{
		
		/** エラー */
		TaldevoMaintenanceRecommendUploaderStatusError,
		
		/** 成功 */
		TaldevoMaintenanceRecommendUploaderStatusSuccess,
		
		/** 失敗 */
		TaldevoMaintenanceRecommendUploaderStatusFailed,
	
		/** ログインエラー */
		TaldevoMaintenanceRecommendUploaderStatusLoginError;
		
		/**
		 * Each int equals the ordinal of the matching constant above: Error 0, Success 1, Failed
		 * 2, LoginError 3.
		 */
		public static final int ERROR = 0;
		public static final int SUCCESS = 1;
		public static final int FAILED = 2;
		public static final int LOGINERROR = 3;

	}
	
	/**
	 * メンテナンス推奨コマンド種別
	 */
	public enum CmdType {
		/** 更新 */
		CmdTypeUpdateMaintenanceRecommend,
		/** 単一更新 */
		CmdTypeUpdateSpecificMaintenanceRecommend;

		public static final String STR_CmdTypeUpdateMaintenanceRecommend = "updateAll";
		public static final String STR_CmdTypeUpdateSpecificMaintenanceRecommend = "update";

		public String getStringValue() {

			// Starts from "updateAll", so every constant except
			// CmdTypeUpdateSpecificMaintenanceRecommend maps to it. That one constant maps to
			// "update".
			String str = STR_CmdTypeUpdateMaintenanceRecommend;
			switch (this) {
			case CmdTypeUpdateSpecificMaintenanceRecommend:
				str = STR_CmdTypeUpdateSpecificMaintenanceRecommend;
				break;
			default:
				break;
			}
			return str;
		}

	}
	
	/** チェックコード  */
	private TsvParser.TaldevoTsvParserStatus errorCode;
	
	/** 動作モード */
	private CmdType cmd = CmdType.CmdTypeUpdateMaintenanceRecommend;
	
	/** アプリコード */
	private String applCode = Constants.APPL_CODE;
	
	/** メール送信フラグ */
	private String mail_send_flg = "0";
	
	/** 実行結果 */
	private TaldevoMaintenanceRecommendUploaderStatus result;
	
	/** 部位区分 */
	private String partKbn;
	
	public TaldevoMaintenanceRecommendUploader(Context context) {
		super(context);
	}
	
	@Override
	public void start() {
		// 設定したモードからURLを取得
		String urlInfo = TaldevoApiURLManager
				.getUrlMaintenanceRecommend();
		// 認証フローの透過性を有効にする
		setAutoAuthenticate( true );
		
		TaldevoMaintenanceRecommendUploaderRequest request = new TaldevoMaintenanceRecommendUploaderRequest();
		request.setUriString(urlInfo);
		
		// HTTPリクエストのメソッド設定
		request.setMethodType( CertificationHttpRequest.MethodType.POST );
		
		// Request
		request.setCmd(cmd);
		
		// 単一データ更新時は part_kbn、それ以外は mail_send_flg を設定する
		switch (cmd) {
		// The command defaults to a full update. For a single update, partKbn must be set before
		// start, because it is sent in place of mail_send_flg.
		case CmdTypeUpdateSpecificMaintenanceRecommend:
			request.setPartKbn(partKbn);
			break;
		default:
			// mail_send_flg defaults to "0" and is sent only for commands other than the single
			// update. The request repeats this choice, so both places must change together if a
			// command is added.
			request.setMail_send_flg(getMail_send_flg());
			break;
		}
		request.setApplCode(applCode);
		
		// Taskの生成
		task = new TaldevoMaintenanceRecommendUploaderTask();
		
		// Delegaterの設定
		task.setDelegate( this );
		
		// マネージャの準備をして問題があるならば終了
		if(!setupManager( request )){
			// A setup failure skips execution but still reports -3 through the receive event, so
			// the caller gets a callback.
			apiResultCode = -3;
			fireReceiveEvent();
			return;
		}
		
	    // 実行
	    task.execute( request );
	
	    return ;
	}
	
	@Override
	public void didReceiveResponse(ApiTaskIF task) {
		super.didReceiveResponse( task );
		// No event fires while authentication is in progress, and result keeps its previous value
		// until the final response.
		if(authenticateConnecting) return;
		
		if (task instanceof TaldevoMaintenanceRecommendUploaderTask) {
			// 正常取得時
			if (task.getApiResultCode() == 0) {
				result = TaldevoMaintenanceRecommendUploaderStatus.TaldevoMaintenanceRecommendUploaderStatusSuccess;
			}
			else if (task.getApiResultCode() == -5) {
				// A code of -5 and every other nonzero code map to the same Error status. Result
				// stays unchanged if the finished task is of another type.
				result = TaldevoMaintenanceRecommendUploaderStatus.TaldevoMaintenanceRecommendUploaderStatusError;
			} else {
				result = TaldevoMaintenanceRecommendUploaderStatus.TaldevoMaintenanceRecommendUploaderStatusError;
			}
		}
		// イベント発火
		fireReceiveEvent();
	}

	/**
	 * リザルトの取得
	 * @return
	 */
	public TaldevoMaintenanceRecommendUploaderStatus getResult() {
		return result;
	}

	/**
	 * リザルトの設定
	 * @param result
	 */
	public void setResult(TaldevoMaintenanceRecommendUploaderStatus result) {
		this.result = result;
	}

	/**
	 * @return the errorCode
	 */
	public TsvParser.TaldevoTsvParserStatus getErrorCode() {
		return errorCode;
	}

	/**
	 * @param errorCode the errorCode to set
	 */
	public void setErrorCode(TsvParser.TaldevoTsvParserStatus errorCode) {
		this.errorCode = errorCode;
	}

	/**
	 * @return the cmd
	 */
	public CmdType getCmd() {
		return cmd;
	}

	/**
	 * @param cmd the cmd to set
	 */
	public void setCmd(CmdType cmd) {
		this.cmd = cmd;
	}

	/**
	 * @return the applCode
	 */
	public String getApplCode() {
		return applCode;
	}

	/**
	 * @param applCode the applCode to set
	 */
	public void setApplCode(String applCode) {
		this.applCode = applCode;
	}

	
	/**
	 * @return the mail_send_flg
	 */
	public String getMail_send_flg() {
		return mail_send_flg;
	}

	/**
	 * @param mail_send_flg the mail_send_flg to set
	 */
	public void setMail_send_flg(String mail_send_flg) {
		this.mail_send_flg = mail_send_flg;
	}

	/**
	 * @return the partKbn
	 */
	public String getPartKbn() {
		return partKbn;
	}

	/**
	 * @param partKbn the partKbn to set
	 */
	public void setPartKbn(String partKbn) {
		this.partKbn = partKbn;
	}



	
}
