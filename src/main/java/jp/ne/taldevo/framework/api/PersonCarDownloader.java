/*
 * Fetches the user's vehicle list and decides whether the call succeeded. start sends a POST with
 * cmd, output mode and application code through a new PersonCarDownloaderTask. didReceiveResponse
 * keeps the returned list in personCarList. The call counts as successful only when at least one
 * vehicle carries a non-empty product own id; otherwise apiResultCode becomes -5. cmd, applCode
 * and outputMode start with default values and can be changed before start.
 */
package jp.ne.taldevo.framework.api;

import android.content.Context;

import java.util.List;

import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.api.common.TaldevoApiURLManager;
import jp.ne.taldevo.framework.bean.PersonCarInfo;
import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.connect.interfaces.ApiDelegateIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF;
import jp.ne.taldevo.framework.local.Constants;

/**
 * 利用者車両取得APIクラスです。
 * 
 * 
 */
public class PersonCarDownloader extends BaseApiManager implements ApiDelegateIF {

	/**
	 * 利用者車両取得 表示モード
	 */
	public enum personCarOutputMode{
		/**
		 * 画面表示モード
		 */
		personCarOutputModeNormal,
		
		/**
		 * リンクキー取得モード
		 */
		personCarOutputModeDetails;
		
		/**
		 * モード：画面表示
		 */
		public static final String STR_CpersonCarOutputModeNormal = "0";
		
		/**
		 * モード：リンクキー取得
		 */
		public static final String STR_personCarOutputModeDetails = "1";
		
		/**
		 * Maps the mode to its wire value: Normal gives "0" and Details gives "1". retVal starts
		 * at "0", so an unmatched case also yields "0".
		 */
		public String getStringValue() {
			String retVal = STR_CpersonCarOutputModeNormal;
			switch (this) {
			case personCarOutputModeNormal:
				retVal = STR_CpersonCarOutputModeNormal;
				break;
			case personCarOutputModeDetails:
				retVal = STR_personCarOutputModeDetails;
				break;
			default:
				break;
			}
			return retVal;
		}
	}

	/**
	 * コマンド
	 */
	private String cmd = "selectCarList";

	/**
	 * アプリコード
	 */
	private String applCode = Constants.APPL_CODE;
	
	/**
	 * 表示モード 画面表示モード、リンクキー取得モード
	 */
	private personCarOutputMode outputMode = personCarOutputMode.personCarOutputModeNormal;
	
	/**
	 * 車両情報リスト
	 */
	private List<PersonCarInfo> personCarList = null;
	
	public PersonCarDownloader(Context con) {
		super(con);
	}

	/**
	 * 利用者車両取得を開始します。<br>
	 * 
	 */
	@Override
	public void start() {
		String api = TaldevoApiURLManager.getUrlPersonCarInfo();
		
		// 自動認証を有効にする
		setAutoAuthenticate(true);
		
		PersonCarDownloaderRequest req = new PersonCarDownloaderRequest();
		req.setUriString(api);
		req.setMethodType(CertificationHttpRequest.MethodType.POST);
		req.setCmd(cmd);
		// With the default mode personCarOutputModeNormal, this sends "0".
		req.setOutputMode(outputMode.getStringValue());
		req.setApplCode(applCode);
		
		req.setIsNeedProductOwnId(false);
		
		task = new PersonCarDownloaderTask();
		task.setDelegate(this);
	
		// A rejected setup records -3 and notifies immediately without running the task.
		if(!setupManager(req)){
			apiResultCode = -3;
			fireReceiveEvent();
			return;
		}
		task.execute(new ApiRequestIF[]{req});
	}
	
	/**
	 * 専用タスク終了時に呼び出されます。本メソッドはviewのデリゲートを呼び出します。
	 * 
	 * @param task 呼び出しAPIのタスク
	 */
	@Override
	public void didReceiveResponse(ApiTaskIF task) {
		super.didReceiveResponse(task);
		
		// 認証中は処理を行わない
		if(authenticateConnecting){
			// Responses that arrive while authenticateConnecting is set produce no result and no
			// event.
			return;
		}
			
		if(apiResultCode == 0){
			if(task instanceof PersonCarDownloaderTask){
				//処理結果の詳細をセット
				PersonCarDownloaderResponse response = (PersonCarDownloaderResponse)((PersonCarDownloaderTask)task).getResponse();
				// The list is stored before validation, so getPersonCarList returns it even when
				// the result code is then set to -5.
				personCarList = response.getPersonCarList();
				if(personCarList != null && personCarList.size() > 0){
					boolean found = false;
					// The loop stops at the first vehicle with a non-null, non-empty product own
					// id. For example, ids [null, "", "A1"] succeed at the third entry, while
					// [null, ""] gives -5.
					for(PersonCarInfo per : personCarList){
						//サービスコードが存在する場合、利用者車両情報の成功と判定
						if(per.getProductOwnId() != null && !per.getProductOwnId().equals("")){
							found = true;
							break;
						}
					}
					if(!found){
						apiResultCode = -5;
					}
				} else {
					// A null or empty list is also treated as failure.
					apiResultCode = -5;
				}
			}
		}
		// レスポンスデータを呼び出し元へ通知します。
		fireReceiveEvent();
	}
	public void setCmd(String cmd) {
		this.cmd = cmd;
	}

	public String getCmd() {
		return cmd;
	}

	public String getApplCode() {
		return applCode;
	}

	public void setApplCode(String applCode) {
		this.applCode = applCode;
	}

	public personCarOutputMode getOutputMode() {
		return outputMode;
	}

	public void setOutputMode(personCarOutputMode outputMode) {
		this.outputMode = outputMode;
	}

	public List<PersonCarInfo> getPersonCarList() {
		return personCarList;
	}

	public void setPersonCarList(List<PersonCarInfo> personCarList) {
		this.personCarList = personCarList;
	}

}
