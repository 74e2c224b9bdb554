/*
 * Requests the list of maintenance recommendations and keeps the result for the caller. start
 * copies the configured cmd, part_kbn, sort_name and appl_code into a POST request. It hands that
 * request to a new TaldevoMaintenanceRecDownloaderTask, with this object as delegate, and executes
 * it. When the task ends, didReceiveResponse stores the parsed list, appends a fixed extra entry
 * and fires the receive event. Callers then read getMaintenanceRecList.
 */
package jp.ne.taldevo.framework.api.MaintenanceRecommend;

import android.content.Context;

import java.util.ArrayList;

import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.api.common.TaldevoApiURLManager;
import jp.ne.taldevo.framework.bean.TaldevoMaintenanceRec;
import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.connect.interfaces.ApiDelegateIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF;
import jp.ne.taldevo.framework.local.Constants;

/**
 * メンテナンス推奨情報ダウンロード機能
 * 
 */
public class TaldevoMaintenanceRecDownloader extends BaseApiManager
		implements ApiDelegateIF {

	/**
	 * 取得結果状態
	 *
	 */
	public static enum TaldevoUserPlaceStatus{
		
		/** 履歴なし */
		TaldevoUserPlaceHistoryEmptyError;
		
		public static final int HISTORY_EMPTY = 1;
		
	}
	
	/**
	 *  command種別
	 */
	public enum CmdType{	
		/** 1件 */
		CmdTypeSelect,
		/** リスト:一覧 */
		CmdTypeSelectList;
		
		public static final String STR_CmdTypeSelect = "select";
		public static final String STR_CmdTypeSelectList="selectList";

		/**
		 * Every constant except CmdTypeSelectList maps to "select", so CmdTypeSelect gives
		 * "select" and CmdTypeSelectList gives "selectList".
		 */
		public String getStringValue(){
			String str = STR_CmdTypeSelect;
			switch(this){
			case CmdTypeSelect:
				break;
			case CmdTypeSelectList:
				str = STR_CmdTypeSelectList;
				break;
			}
			return str;
		}
	}
	
	private TaldevoUserPlaceStatus result;
	
	/**
	 * Defaults to "selectList". setCmd accepts any string, and it is sent exactly as given.
	 */
	private String cmd = CmdType.CmdTypeSelectList.getStringValue();
	
	/**
	 * The request sends this only when it is non-null and non-empty, and the same holds for
	 * sort_name.
	 */
	private String part_kbn;
	
	private String sort_name;
	
	private String appl_code = Constants.APPL_CODE;
	/**
	 * Stays null until a run ends with result code 0. After a failed run it keeps whatever an
	 * earlier successful run stored.
	 */
	private ArrayList<TaldevoMaintenanceRec> maintenanceRecList = null;

	
	public TaldevoMaintenanceRecDownloader(Context context) {
		super(context);
	}
	
	@Override
	public void start() {
		// 設定したモードからURLを取得
		String url = TaldevoApiURLManager.getUrlMaintenanceRec();
		 
		// 認証フローの透過性を有効にする
		setAutoAuthenticate( true );
	
		TaldevoMaintenanceRecDownloaderRequest request = new TaldevoMaintenanceRecDownloaderRequest();
		request.setUriString(url);
		
		// HTTPリクエストのメソッド設定
		request.setMethodType(  CertificationHttpRequest.MethodType.POST );
		request.setCmd(getCmd());
		request.setPart_kbn(getPart_kbn());
		request.setSort_name(getSort_name());
		request.setAppl_code(getAppl_code());
		
		// Taskの生成
		task = new TaldevoMaintenanceRecDownloaderTask();
		
		// Delegaterの設定
		task.setDelegate( this );
		
		// マネージャの準備をして問題があるならば終了
		if( !setupManager( request )){
			// When setup fails the task is never executed, but the receive event still fires at
			// once with -3.
			apiResultCode = -3;
			fireReceiveEvent();
			return;
		}
		
	    // 実行
	    task.execute( request );
	
	    return ;
	}
	
	
	/* (非 Javadoc)
	 * @see jp.ne.taldevo.framework.connect.interfaces.ApiDelegateIF#didReceiveResponse(jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF)
	 */
	@Override
	public void didReceiveResponse(ApiTaskIF task) {
		super.didReceiveResponse( task );
		// While authenticateConnecting is true the method returns before fireReceiveEvent, so
		// listeners get no event for this response.
		if(authenticateConnecting) return;
		if (task instanceof TaldevoMaintenanceRecDownloaderTask) {
			
			if(task.getApiResultCode() == 0){
				TaldevoMaintenanceRecDownloaderResponse resp = (TaldevoMaintenanceRecDownloaderResponse)((TaldevoMaintenanceRecDownloaderTask) task).getResponse();
				// The list comes from this run's response and is then extended in place, so the
				// response and this field share the extra entry.
				maintenanceRecList=resp.getCarnaviList();
				// リストの最後に　"その他" を追加します。
				TaldevoMaintenanceRec pr_et=new TaldevoMaintenanceRec();
				pr_et.setPart_kbn(13); //その他
				pr_et.setPart_name("その他");
				maintenanceRecList.add(pr_et);
			}
		}
		fireReceiveEvent();
	}

	public TaldevoUserPlaceStatus getResult() {
		return result;
	}

	public void setResult(TaldevoUserPlaceStatus result) {
		this.result = result;
	}

	public String getCmd() {
		return cmd;
	}

	public void setCmd(String cmd) {
		this.cmd = cmd;
	}

	public String getPart_kbn() {
		return part_kbn;
	}

	public void setPart_kbn(String part_kbn) {
		this.part_kbn = part_kbn;
	}

	public String getSort_name() {
		return sort_name;
	}

	public void setSort_name(String sort_name) {
		this.sort_name = sort_name;
	}

	public String getAppl_code() {
		return appl_code;
	}

	public void setAppl_code(String appl_code) {
		this.appl_code = appl_code;
	}

	public ArrayList<TaldevoMaintenanceRec> getMaintenanceRecList() {
		return this.maintenanceRecList;
	}

}
