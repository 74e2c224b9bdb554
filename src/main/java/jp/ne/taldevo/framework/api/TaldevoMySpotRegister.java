/*
 * Registers one my spot. Callers set the spot fields; start() copies them into a POST
 * TaldevoMySpotRegisterRequest and runs a TaldevoMySpotRegisterTask with this object as its
 * delegate. didReceiveResponse turns the parsed reply into status, errorType and point, then fires
 * the receive event. datum, unit, charset and cicon1 must be set before start, because their
 * getStringValue is called without a null check.
 */
package jp.ne.taldevo.framework.api;

import android.content.Context;

import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.api.common.TaldevoApiURLManager;
import jp.ne.taldevo.framework.bean.TaldevoMySpotPoint;
import jp.ne.taldevo.framework.bean.TaldevoMySpotRegisterTypes;
import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF;
import jp.ne.taldevo.framework.local.Constants;

public class TaldevoMySpotRegister extends BaseApiManager {

	/** MySpotの登録情報 */
	private String cat_id;
	private TaldevoMySpotRegisterTypes.TaldevoMySpotRegisterRegistrationDatumType datum;          //測地系指定
	private TaldevoMySpotRegisterTypes.TaldevoMySpotRegisterRegistrationUnitType unit;          //単位指定
	private TaldevoMySpotRegisterTypes.TaldevoMySpotRegisterRegistrationCharsetType charset;      //文字コード指定
	private String pointName;     //スポット名
	private String lat;          //緯度
	private String lon;          //経度
	private String addrs;        //住所
	private String phone;        //電話
	private String syncFlg;
	private TaldevoMySpotRegisterTypes.TaldevoMySpotRegisterRegistrationCicon1Type cicon1;        //アイコン
	/**
	 * Sent as ins_upd_cd; it holds the application code unless setInsUpdCd replaces it.
	 */
	private String insUpdCd = Constants.APPL_CODE;
	
	/** 
	 * 処理結果
	*/
	private TaldevoMySpotRegisterStatus status;
	/** エラーコード */
	private TaldevoMySpotRegisterTypes.TaldevoMySpotRegisterResultErrorType errorType;
	/**
	 * status and errorType above and point here are written only by didReceiveResponse and never
	 * reset, so a failed run can leave values from an earlier one in place.
	 */
	private TaldevoMySpotPoint point;
	
	public TaldevoMySpotRegister(final Context context) {
		super(context);
	}
	@Override
	public void start() {
		String url = TaldevoApiURLManager.getUrlMyspotReg();
		setAutoAuthenticate(true);
		
		TaldevoMySpotRegisterRequest req = new TaldevoMySpotRegisterRequest();
		req.setUriString(url);
		req.setMethodType(CertificationHttpRequest.MethodType.POST);
		// パラメータセット
		req.setDatum( datum.getStringValue() );
		req.setUnit( unit.getStringValue() );
		req.setCharset( charset.getStringValue() );
		req.setPointName( pointName );
		req.setLat(lat);
		req.setLon(lon);
		req.setAddrs(addrs);
		req.setPhone(phone);
		req.setSyncFlg(syncFlg);
		req.setCat_id(cat_id);
		req.setCicon1( cicon1.getStringValue() );
		req.setInsUpdCd(insUpdCd);
		
		task = new TaldevoMySpotRegisterTask();
		task.setDelegate( this );

		// If setupManager rejects the request, no task runs: apiResultCode becomes -3 and
		// listeners are notified at once.
		if( setupManager(req) ) {
			task.execute(new ApiRequestIF[]{req});
		} else {
			apiResultCode = -3;
			fireReceiveEvent();
		}
	
	}
	
	@Override
	public void didReceiveResponse(ApiTaskIF task) {
		super.didReceiveResponse(task);

		// While authenticateConnecting is set, the method returns before firing the receive event,
		// so listeners hear nothing for this callback.
		if (authenticateConnecting) {
			return;
		}
		
		// 正常処理
		if (apiResultCode == 0) {
			// A nonzero apiResultCode skips this interpretation and goes straight to the event
			// with the result fields unchanged.
			if (task instanceof TaldevoMySpotRegisterTask) {
				TaldevoMySpotRegisterResponse response = null;
				response = (TaldevoMySpotRegisterResponse) ((TaldevoMySpotRegisterTask) task).getResponse();

				// レスポンスのステータスコードが欠落している場合はエラー扱いにする
				if (response.getStatus() == null || response.getStatus().trim().length() == 0) {
					// Worked case: a null or blank status becomes "0" with error code "05". That
					// flows into the error branch below, which sets apiResultCode to -5, and
					// because "05" matches none of 01 to 04, errorType becomes Network.
					response.setStatus(String.format("%d", Integer.valueOf(TaldevoMySpotRegisterStatus.ERROR)));
					response.setErrorCode("05");
				}

				// A non-numeric status such as "x" makes parseInt throw NumberFormatException
				// here.
				int status = Integer.parseInt(response.getStatus());
				// Status values other than 0 and 1, for example 2, change none of status,
				// errorType or point, and apiResultCode stays 0.
				if (status != TaldevoMySpotRegisterStatus.ERROR) {
					if (status == TaldevoMySpotRegisterStatus.SUCCESS) {
						// ステータス「1」：正常終了
						this.status = TaldevoMySpotRegisterStatus.TaldevoMySpotRegisterStatusSuccess;
						this.errorType = TaldevoMySpotRegisterTypes.TaldevoMySpotRegisterResultErrorType.TaldevoMySpotRegisterResultErrorTypeNone;

						this.point = response.getData();
					}
				}
				else {	
					// 異常処理
					apiResultCode = -5;

					this.status = TaldevoMySpotRegisterStatus.TaldevoMySpotRegisterStatusError;					
					String errorCode = response.getErrorCode();
					// With a null error code, status is Error but errorType keeps its previous
					// value.
					if (errorCode != null) {
						if ("01".equals(errorCode)) { //01：引数異常
							this.errorType = TaldevoMySpotRegisterTypes.TaldevoMySpotRegisterResultErrorType.TaldevoMySpotRegisterResultErrorTypeRegistrationParameter;
						}
						else if ("02".equals(errorCode )) {	//02：サーバーエラー
							this.errorType = TaldevoMySpotRegisterTypes.TaldevoMySpotRegisterResultErrorType.TaldevoMySpotRegisterResultErrorTypeInternalServer;	
						}
						else if ("03".equals(errorCode)) { //03：重複したポイントです
							this.errorType = TaldevoMySpotRegisterTypes.TaldevoMySpotRegisterResultErrorType.TaldevoMySpotRegisterResultErrorTypeDuplicationPoint;							
						}
						else if ( "04".equals(errorCode)) {	//04：ポイント総数が最大登録数を超えています
							this.errorType = TaldevoMySpotRegisterTypes.TaldevoMySpotRegisterResultErrorType.TaldevoMySpotRegisterResultErrorTypeTotalPointOver;
						}
						else {	//その他：（不明なエラー）
							this.errorType = TaldevoMySpotRegisterTypes.TaldevoMySpotRegisterResultErrorType.TaldevoMySpotRegisterResultErrorTypeNetwork;
						}
					}						
				}	
			}
		}
		// Fired on every path except the early return while authenticating.
		fireReceiveEvent();
	}
	
	// =============================
	// プロパティ
	// =============================
	public TaldevoMySpotRegisterTypes.TaldevoMySpotRegisterRegistrationDatumType getDatum() {
		return datum;
	}
	public void setDatum(TaldevoMySpotRegisterTypes.TaldevoMySpotRegisterRegistrationDatumType datum) {
		this.datum = datum;
	}
	public TaldevoMySpotRegisterTypes.TaldevoMySpotRegisterRegistrationUnitType getUnit() {
		return unit;
	}
	public void setUnit(TaldevoMySpotRegisterTypes.TaldevoMySpotRegisterRegistrationUnitType unit) {
		this.unit = unit;
	}
	public TaldevoMySpotRegisterTypes.TaldevoMySpotRegisterRegistrationCharsetType getCharset() {
		return charset;
	}
	public void setCharset(TaldevoMySpotRegisterTypes.TaldevoMySpotRegisterRegistrationCharsetType charset) {
		this.charset = charset;
	}
	public String getPointName() {
		return pointName;
	}
	public void setPointName(String pointName) {
		this.pointName = pointName;
	}
	public String getLat() {
		return lat;
	}
	public void setLat(String lat) {
		this.lat = lat;
	}
	public String getLon() {
		return lon;
	}
	public void setLon(String lon) {
		this.lon = lon;
	}
	public String getAddrs() {
		return addrs;
	}
	public void setAddrs(String addrs) {
		this.addrs = addrs;
	}
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public void setCicon1( TaldevoMySpotRegisterTypes.TaldevoMySpotRegisterRegistrationCicon1Type cicon1) {
		this.cicon1 = cicon1;
	}
	public String getInsUpdCd() {
		return insUpdCd;
	}
	public void setInsUpdCd(String insUpdCd) {
		this.insUpdCd = insUpdCd;
	}
	/**
	 * 処理結果
	 * 
	 * @return 処理結果
	 */
	public TaldevoMySpotRegisterStatus getStatus() {
		return status;
	}

	/**
	 * エラーコード
	 * 
	 * @return 01：引数異常  02：サーバーエラー  03：重複したポイントです  04：ポイント総数が最大登録数を超えています。  その他：（不明なエラー）
	 */
	public TaldevoMySpotRegisterTypes.TaldevoMySpotRegisterResultErrorType getErrorType() {
		return errorType;
	}

	/**
	 * @param syncFlg the syncFlg to set
	 */
	public void setSyncFlg(String syncFlg) {
		this.syncFlg = syncFlg;
	}

	/**
	 * @return the syncFlg
	 */
	public String getSyncFlg() {
		return syncFlg;
	}
	/**
	 * @param cat_id the cat_id to set
	 */
	public void setCat_id(String cat_id) {
		this.cat_id = cat_id;
	}
	/**
	 * @return the cat_id
	 */
	public String getCat_id() {
		return cat_id;
	}
	/**
	 * 処理結果
	 */
	public static enum TaldevoMySpotRegisterStatus {
		TaldevoMySpotRegisterStatusError,
		TaldevoMySpotRegisterStatusSuccess;

		/**
		 * Raw numeric server status values compared in didReceiveResponse; getStatus returns the
		 * enum constants above instead.
		 */
		public static final int ERROR = 0;
		public static final int SUCCESS = 1;
	}

	/**
	 * @return the point
	 */
	public TaldevoMySpotPoint getPoint() {
		// Set only by a successful reply, and not cleared by a later failure.
		return point;
	}
}
