/*
 * Applies for an option service through an authenticated POST and keeps the server's answer. The
 * caller sets the purchase date, terminal ID, item ID, signature and signed data, then calls
 * start. start copies these into a PurchaseOptionRegisterRequest and runs a
 * PurchaseOptionRegisterTask. When the task reports back, didReceiveResponse turns a missing
 * status into an error, stores the parsed PurchaseOptionRegisterData, and maps a server status of
 * "0" to result code -5 before firing the receive event. The task creates its own data object, so
 * purchaseRegisterDatas is null until a response has been processed.
 */
package jp.ne.taldevo.framework.api;

import android.content.Context;

import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.api.common.TaldevoApiURLManager;
import jp.ne.taldevo.framework.bean.PurchaseOptionRegisterData;
import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF;

/**
 *　＜プレミアムオプションサービスの申し込み機能＞
 *　課金サーバの高信頼ログイン機能（フッタークーポン対応）を使用して、
 *ユーザ認証を行い、その後プレミアムオプションサービスを申し込む機能を持つ処理です。
 */
public class PurchaseOptionRegister extends BaseApiManager 
{
	/**
	 * Only the strings take part in the checks below: SUCCESS ("1") and ERROR ("0") are the values
	 * of the reply's status field.
	 */
	public enum PurchaseOptionRegisterStatus
	{
		PurchaseOptionRegisterStatusError,		//登録失敗
		PurchaseOptionRegisterStatusSuccess,	//登録成功
		PurchaseOptionRegisterStatusOUTH_ERROR;	//認証エラー
		
		public static final String SUCCESS = "1";
		public static final String ERROR = "0";
	}
	
	/**
	 * These are values of the reply's error_code. INTERNAL_ERROR is also written locally when the
	 * status is missing.
	 */
	public enum PurchaseOptionRegisterErrorCode
	{
		PurchaseOptionManagerParameterError,
		PurchaseOptionManagerInternalError,
		PurchaseOptionManagerSignatureError;
		
		public static final String PARAMETER_ERROR = "01";
		public static final String INTERNAL_ERROR = "02";
		public static final String SIGNATURE_ERROR = "03";
	}
	
	private String purchase_date;	//購入日
	private String terminal_id;		//端末ID
	private String item_id;			//アイテムID
	private String signature;		//署名
	private String signed_data;		//署名対象データ
	/**
	 * Null until didReceiveResponse stores parsed data. start does not clear it, so it holds the
	 * previous result until the next reply is processed.
	 */
	private PurchaseOptionRegisterData purchaseRegisterDatas = null;
	
	public PurchaseOptionRegister(Context context) 
	{
		super(context);
	}
	
	@Override
	public void start() 
	{
		//URLを取得
		String url = TaldevoApiURLManager.getUrlAppendserviceReg();
		
		//認証を自動で行う
		setAutoAuthenticate(true);
		
		//リクエストを作成
		PurchaseOptionRegisterRequest request = new PurchaseOptionRegisterRequest();
		request.setUriString(url);
		request.setMethodType(CertificationHttpRequest.MethodType.POST);
		
		// Values are read once here; setter calls made later affect only the next start.
		request.setPurchaseDate(purchase_date);
		request.setTerminalId(terminal_id);
		request.setItemId(item_id);
		request.setSignature(signature);
		request.setSignedData(signed_data);
		
		//タスクの作成
		this.task = new PurchaseOptionRegisterTask();
		this.task.setDelegate(this);
		
		// When setup fails the task is not executed: code -3 is set and the event fires at once.
		if (!setupManager(request)) 
		{
			this.apiResultCode = -3;
			this.fireReceiveEvent();
			return;
		}
		
		this.task.execute(request);
	}
	
	@Override
	public void didReceiveResponse(ApiTaskIF task) 
	{
		super.didReceiveResponse(task);
		
		// While authenticateConnecting is still true after the base handling, no event is fired.
		if (authenticateConnecting) 
		{ 
			return;
		} 
		else 
		{
			// The parsed body is read only for a zero result code; other codes go straight to the
			// event.
			if(this.apiResultCode == 0)
			{
				if(task instanceof PurchaseOptionRegisterTask)
				{
					PurchaseOptionRegisterTask purchaseRegisterTask = ((PurchaseOptionRegisterTask)task);
					PurchaseOptionRegisterResponse purchaseRegisterDatasResponse = (PurchaseOptionRegisterResponse)purchaseRegisterTask.getResponse();
					
					// A null, empty or blank status (e.g. " ") becomes ERROR with INTERNAL_ERROR,
					// so status is non-null at the equals check below.
					if(purchaseRegisterDatasResponse.getPurchaseRegisterDatas().getStatus() == null || 
							purchaseRegisterDatasResponse.getPurchaseRegisterDatas().getStatus().trim().length() == 0)
					{
						purchaseRegisterDatasResponse.getPurchaseRegisterDatas().setStatus(PurchaseOptionRegisterStatus.ERROR);
						purchaseRegisterDatasResponse.getPurchaseRegisterDatas().setErrorCode(PurchaseOptionRegisterErrorCode.INTERNAL_ERROR);
					}
					
					String status = purchaseRegisterDatasResponse.getPurchaseRegisterDatas().getStatus();
					// Stored whatever the status, so callers can also read error_code after a
					// failure.
					this.purchaseRegisterDatas = purchaseRegisterDatasResponse.getPurchaseRegisterDatas();
					// For example, status "0" sets -5, while "1" or any other value keeps 0.
					if(status.equals(PurchaseOptionRegisterStatus.ERROR))
					{
						this.apiResultCode = -5;
					}
				}
			}
		}
		// Fired on every path that is not waiting on authentication.
		this.fireReceiveEvent();
	}
	
	public String getPurchaseDate() 
	{
		return purchase_date;
	}
	
	public void setPurchaseDate(String purchase_date) 
	{
		this.purchase_date = purchase_date;
	}
	
	public String getTerminalId() 
	{
		return terminal_id;
	}
	
	public void setTerminalId(String terminal_id) 
	{
		this.terminal_id = terminal_id;
	}
	
	public String getItemId() 
	{
		return item_id;
	}
	
	public void setItemId(String item_id) 
	{
		this.item_id = item_id;
	}
	
	public String getSigunature() 
	{
		return signature;
	}
	
	public void setSignature(String signature) 
	{
		this.signature = signature;
	}
	
	public String getSignedData() 
	{
		return signed_data;
	}
	
	public void setSignedData(String signed_data) 
	{
		this.signed_data = signed_data;
	}
	
	public PurchaseOptionRegisterData getPurchaseRegisterDatas() {
		return purchaseRegisterDatas;
	}
	
	public void setPurchaseRegisterDatas(PurchaseOptionRegisterData purchaseRegisterDatas) {
		this.purchaseRegisterDatas = purchaseRegisterDatas;
	}
}
