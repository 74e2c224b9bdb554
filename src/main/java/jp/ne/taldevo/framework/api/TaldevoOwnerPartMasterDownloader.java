/*
 * Fetches the owner-part master list from the server. start builds a POST request from the filter
 * fields and runs it on a TaldevoOwnerPartMasterDownloaderTask; didReceiveResponse copies the
 * parsed list out when the call succeeds. Callers set carId, frameNumber and partKbn before start,
 * and any left null is passed on as null, so the request leaves that key out. The fields task,
 * apiResultCode and authenticateConnecting are inherited from BaseApiManager. The result is read
 * with getOwnerParts after fireReceiveEvent has run.
 */
package jp.ne.taldevo.framework.api;

import android.content.Context;

import java.util.List;

import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.api.common.TaldevoApiURLManager;
import jp.ne.taldevo.framework.bean.TaldevoOwnerPart;
import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF;
import jp.ne.taldevo.framework.local.Constants;

public class TaldevoOwnerPartMasterDownloader extends BaseApiManager{
	
	/**********************************************************************************************
	 * 定数定義
	 **********************************************************************************************/
	/**
	 * コマンド種別
	 */
	public static enum CmdType {
		CmdTypeSelect;
		public static final String STR_CmdTypeSelect = "selectList";
		/**
		 * Maps each command constant to the string sent as the cmd form value; CmdTypeSelect
		 * yields "selectList".
		 */
		public String getStringValue(){
			String str = null;
			switch (this) {
			case CmdTypeSelect: str = STR_CmdTypeSelect; break;
			}
			return str;
		}
	}
	
	/**********************************************************************************************
	 * メンバ
	 **********************************************************************************************/
	private CmdType cmd;
	private String applCode;
	private Number carId;
	private Number frameNumber;
	private Number partKbn;
	private List<TaldevoOwnerPart> ownerParts;
	
	/**
	 * Defaults cmd to select and applCode to Constants.APPL_CODE, so start can run once only the
	 * filters are set.
	 */
	public TaldevoOwnerPartMasterDownloader(Context context) {
		super(context);
		cmd = CmdType.CmdTypeSelect;
		applCode = Constants.APPL_CODE;
	}
	
	@Override
	public void start(){
		String url = TaldevoApiURLManager.getUrlOwnerPartMasterGet();
		setAutoAuthenticate(true);
		TaldevoOwnerPartMasterDownloaderRequest request;
		switch (cmd) {
		case CmdTypeSelect:
			request = new TaldevoOwnerPartMasterDownloaderRequest();
			request.setUriString(url);
			request.setMethodType(CertificationHttpRequest.MethodType.POST);
			request.setCmd(cmd);
			request.setApplCode(applCode);
			// Each Number is turned into text with toString, so Integer 12 becomes "12"; a null
			// filter stays null, and the request then omits that key.
			request.setCarId(carId == null ? null : carId.toString());
			request.setFrameNumber(frameNumber == null ? null : frameNumber.toString());
			request.setPartKbn(partKbn == null ? null : partKbn.toString());
			task = new TaldevoOwnerPartMasterDownloaderTask();
			task.setDelegate(this);
			// If setupManager refuses the request, the code is set to -3 and listeners are
			// notified at once; the return keeps task.execute from running.
			if(!setupManager(request)) {
				apiResultCode = -3;
				fireReceiveEvent();
				return;
			}
			task.execute(request);
			break;
		default:
			apiResultCode = -7;
			fireReceiveEvent();
			break;
		};
	}
	
	@Override
	public void didReceiveResponse(ApiTaskIF atif) {
		// 親クラスの処理
		super.didReceiveResponse(atif);
		
		// When the base class leaves authenticateConnecting set, this method returns before
		// reading results, and no receive event is fired for this callback.
		if(authenticateConnecting) return;
		
		// 送信完了時の処理
		if(atif instanceof TaldevoOwnerPartMasterDownloaderTask
				&& apiResultCode == 0){
			// The list is copied only for this task type with apiResultCode 0; in any other case
			// the earlier list is kept but the event still fires, so listeners must check the
			// result code.
			TaldevoOwnerPartMasterDownloaderTask task = (TaldevoOwnerPartMasterDownloaderTask)atif;
			TaldevoOwnerPartMasterDownloaderResponse response = (TaldevoOwnerPartMasterDownloaderResponse) task.getResponse();
			ownerParts = response.getOwnerParts();
		}
		fireReceiveEvent();
	}
	
	/**
	 * コマンド種別取得
	 */
	public CmdType getCmd() {
		return cmd;
	}
	
	/**
	 * コマンド種別設定
	 */
	public void setCmd(CmdType cmd) {
		this.cmd = cmd;
	}
	
	/**
	 * アプリケーションコード取得
	 */
	public String getApplCode() {
		return applCode;
	}
	
	/**
	 * アプリケーションコード設定
	 */
	public void setApplCode(String applCode) {
		this.applCode = applCode;
	}
	
	/**
	 * 車両ID取得
	 */
	public Number getCarId() {
		return carId;
	}
	
	/**
	 * 車両ID設定
	 * @param carId 車両ID
	 */
	public void setCarId(Number carId) {
		this.carId = carId;
	}	
	
	/**
	 * 車台番号取得
	 */
	public Number getFrameNumber() {
		return frameNumber;
	}
	
	/**
	 * 車台番号設定
	 * @param frameNumber 車台番号
	 */
	public void setFrameNumber(Number frameNumber) {
		this.frameNumber = frameNumber;
	}	
	
	/**
	 * 部品区分取得
	 * @return 部品区分
	 */
	public Number getPartKbn() {
		return partKbn;
	}
	
	/**
	 * 部品区分設定
	 * @param partKbn 部品区分
	 */
	public void setPartKbn(Number partKbn) {
		this.partKbn = partKbn;
	}
	
	/**
	 * その他部品
	 * @return その他部品リスト
	 */
	public List<TaldevoOwnerPart> getOwnerParts(){
		// Holds the list from the last successful call, and stays null until one completes.
		return ownerParts;
	}
}
