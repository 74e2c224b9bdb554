/*
 * Asks the server for the current or past state of an option service and keeps the parsed result.
 * The caller sets the terminal ID, service ID and use date, then calls start. start builds a POST
 * request from those fields and runs a PurchaseOptionManagerTask, which fills the data object
 * handed to the constructor. didReceiveResponse then checks the parsed status, stores the filled
 * object and fires the receive event. Every read of the result casts T to
 * PurchaseOptionManagerData, so T must be that type at runtime.
 */
package jp.ne.taldevo.framework.api;

import android.content.Context;

import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.api.common.TaldevoApiURLManager;
import jp.ne.taldevo.framework.bean.PurchaseOptionManagerData;
import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF;

/**
 *　＜プレミアムオプションサービスの稼動状態を確認する機能＞
 *　課金サーバの高信頼ログイン機能を使用して、稼働状態ユーザであることの認証と、
 *稼働IDとユーザIDの整合性チェックを一括して行い、その稼働状態を収集する処理です。
 */
public class PurchaseOptionManager<T> extends BaseApiManager
{
	/**
	 * Only the string constants take part in the checks: SUCCESS ("1") and ERROR ("0") are the
	 * values of the reply's status field, and didReceiveResponse compares the parsed status
	 * against ERROR.
	 */
	public enum PurchaseOptionManagerStatus
	{
		PurchaseOptionRegisterStatusError,		//登録失敗
		PurchaseOptionRegisterStatusSuccess,	//登録成功
		PurchaseOptionRegisterStatusOUTH_ERROR;	//認証エラー
		
		public static final String SUCCESS = "1";
		public static final String ERROR = "0";
	}
	
	/**
	 * PARAMETER_ERROR and INTERNAL_ERROR are values of the reply's error_code. INTERNAL_ERROR is
	 * also written here when a reply comes back without a usable status.
	 */
	public enum PurchaseOptionManagerErrorCode
	{
		PurchaseOptionManagerParameterError,
		PurchaseOptionManagerInternalError;
		
		public static final String PARAMETER_ERROR = "01";
		public static final String INTERNAL_ERROR = "02";
	}
	
	// 購入日
	private String use;
	// 端末ID
	private String terminal_id;
	// サービスID
	private String service_id;
	// 稼働情報
	private T purchaseOptionDatas;
	
	/**
	 * data is the object the task will fill, and it is also what getPurchaseOptionDatas returns
	 * before any response arrives.
	 */
	public PurchaseOptionManager(Context context ,T data)
	{
		super(context);
		purchaseOptionDatas = data;
	}
	
	@Override
	public void start()
	{
		// URL を取得
		String url = TaldevoApiURLManager.getUrlAppendserviceCheck();
		
		// 認証を自動で行う。
		setAutoAuthenticate(true);
		
		//リクエストの作成
		PurchaseOptionManagerRequest request = new PurchaseOptionManagerRequest();
		request.setUriString(url);
		request.setMethodType(CertificationHttpRequest.MethodType.POST);
		
		// The fields are read once, at this point, so setter calls made after start only affect
		// the next request.
		request.setTerminalId(terminal_id);
		request.setServiceId(service_id);
		request.setUse(use);
		
		// タスクの作成
		this.task = new PurchaseOptionManagerTask<T>(purchaseOptionDatas);
		// The delegate must be set before execute so that the finished task reports back to
		// didReceiveResponse.
		this.task.setDelegate(this);
		
		// If setupManager rejects the request, the task never runs. Result code -3 is set and
		// listeners are notified right away, so the caller still gets a receive event.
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
		// After the base handling, a true authenticateConnecting means no event is fired on this
		// pass.
		if (authenticateConnecting)
		{
			return;
		}
		
		// The parsed body is read only for a zero result code. Any other code passes straight to
		// fireReceiveEvent unchanged.
		if (this.apiResultCode == 0)
		{
			if (task instanceof PurchaseOptionManagerTask<?>)
			{
				PurchaseOptionManagerTask<?> purchaseOptionTask = ((PurchaseOptionManagerTask<?>) task);
				@SuppressWarnings("unchecked")
				PurchaseOptionManagerResponse<T> purchaseOptionDatasResponse = (PurchaseOptionManagerResponse<T>)purchaseOptionTask.getResponse();
				// A null, empty or blank status (for example "  ") becomes ERROR with
				// INTERNAL_ERROR. This guarantees status is non-null at the equals check below.
				if(((PurchaseOptionManagerData)purchaseOptionDatasResponse.getPurchaseOptionDatas()).getStatus() == null || ((PurchaseOptionManagerData)purchaseOptionDatasResponse.getPurchaseOptionDatas()).getStatus().trim().length() == 0)
				{
					((PurchaseOptionManagerData)purchaseOptionDatasResponse.getPurchaseOptionDatas()).setStatus(PurchaseOptionManagerStatus.ERROR);
					((PurchaseOptionManagerData)purchaseOptionDatasResponse.getPurchaseOptionDatas()).setErrorCode(PurchaseOptionManagerErrorCode.INTERNAL_ERROR);
				}
				String status = ((PurchaseOptionManagerData)purchaseOptionDatasResponse.getPurchaseOptionDatas()).getStatus();
				// The task attaches the same object it was given in start, so this reassigns the
				// instance that now holds the parsed fields.
				this.purchaseOptionDatas = purchaseOptionDatasResponse.getPurchaseOptionDatas();
				// A server status of "0" turns transport success into -5; for example
				// {"status":"0"} gives -5, while "1" leaves 0.
				if (status.equals(PurchaseOptionManagerStatus.ERROR))
				{
					this.apiResultCode = -5;
				}
			}
		}
		// Reached on every path that is not waiting on authentication, including non-zero codes.
		fireReceiveEvent();
	}
	
	public String getTerminalId() {
		return terminal_id;
	}

	public void setTerminalId(String terminal_id) {
		this.terminal_id = terminal_id;
	}

	public String getServiceId() {
		return service_id;
	}

	public void setServiceId(String service_id) {
		this.service_id = service_id;
	}

	public String getUse() {
		return use;
	}

	public void setUse(String use) {
		this.use = use;
	}

	public T getPurchaseOptionDatas() {
		return (T)purchaseOptionDatas;
	}
	
	public void setPurchaseOptionDatas(T purchaseOptionDatas) {
		this.purchaseOptionDatas = purchaseOptionDatas;
	}
}
