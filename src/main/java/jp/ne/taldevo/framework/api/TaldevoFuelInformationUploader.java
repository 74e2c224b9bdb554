/*
 * Uploads one refuelling record using the command held in cmd, "insert" by default, and reports
 * back the record id the server returns. Callers set the fields and then call start, which copies
 * them into a new request, turns on automatic authentication, and runs a
 * TaldevoFuelInformationUploaderTask with this object as its delegate. When the task finishes,
 * didReceiveResponse copies the returned id into kyuuyuSeq and fires the receive event. It does
 * neither while an authentication exchange is in progress, and it skips both when the response
 * carries a status line.
 */
package jp.ne.taldevo.framework.api;

import android.content.Context;

import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.api.common.TaldevoApiURLManager;
import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.connect.interfaces.ApiDelegateIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF;
import jp.ne.taldevo.framework.local.Constants;

import org.apache.http.StatusLine;

/** ユーザ給油情報アップロード */
public class TaldevoFuelInformationUploader extends BaseApiManager implements
		ApiDelegateIF {

	/** command insert|replace|delete */
	private String cmd = "insert";
	/** 端末コード */
	private String appl_code = Constants.APPL_CODE;

	/** 給油ID */
	private String kyuuyuSeq = null;
	/** 給油日時 */
	private String kyuuyuDate = null;
	/** 累積距離 */
	private String ruisekiKyori = null;
	/** 給油量 */
	private String kyuuyuRyou = null;
	/** 満タン給油フラグ */
	private String mantanFlg = null;
	/** 前回給油なしフラグ */
	private String prevFlg = null;
	/** 給油メモ */
	private String memoCont = null;
	/** ガソリンの種類 */
	private String gasType = null;
	/** 料金 */
	private String cost = null;
	/** 地点コード */
	private String pointNum = null;

	public TaldevoFuelInformationUploader(Context context) {
		super(context);
	}

	@Override
	public void start() {
		// API主力に必要なURLの取得
		String url = TaldevoApiURLManager.getUrlUserKyuuyu();

		// 認証付きAPIリクエスト
		setAutoAuthenticate(true);

		// Request生成
		TaldevoFuelInformationUploaderRequest request = new TaldevoFuelInformationUploaderRequest();
		// 必要なデータをセット
		request.setCmd(cmd);
		request.setAppl_code(appl_code);

		// Fields are copied at this moment, so setters called after start do not change the
		// request already sent.
		request.setKyuuyuSeq(kyuuyuSeq);
		request.setKyuuyuDate(kyuuyuDate);
		request.setRuisekiKyori(ruisekiKyori);
		request.setKyuuyuRyou(kyuuyuRyou);
		request.setMantanFlg(mantanFlg);
		request.setPrevFlg(prevFlg);
		request.setMemoCont(memoCont);
		request.setGasType(gasType);
		request.setCost(cost);
		request.setPointNum(pointNum);

		request.setUriString(url);
		request.setMethodType(CertificationHttpRequest.MethodType.POST);

		// Task生成
		task = new TaldevoFuelInformationUploaderTask();
		task.setDelegate(this);

		// Request/Task をセット
		if (!super.setupManager(request)) {
			// RequestがNULLの場合
			apiResultCode = -3;
			// When setup fails the receive event still fires once, with code -3, and no task is
			// executed.
			fireReceiveEvent();
			return;
		}
		task.setConnectionTimeout(7000);
		task.execute(request);
	}

	@Override
	public void didReceiveResponse(ApiTaskIF task) {
		super.didReceiveResponse(task);

		// 整合性を行う前の細かい処理
		do {
			// authenticateに対するResponseの場合
			if (authenticateConnecting) {
				// Authentication replies are not parsed; the check after the loop also keeps them
				// from firing the receive event.
				break;
			}

			// 処理したいAPIの種類に応じてキャストする
			if (task instanceof TaldevoFuelInformationUploaderTask) {

				// StatusLineがある場合は通知しない
				if (task.getResponse().getStatusLine() != null) {
					// Returning here skips fireReceiveEvent entirely, so a call whose response
					// holds a status line gets no receive event from this method.
					return;
				}

				/*** データ解析処理 ***/
				if (apiResultCode == 0) {
					// 個別の戻り値Responseを取得する
					TaldevoFuelInformationUploaderResponse response = (TaldevoFuelInformationUploaderResponse) ((TaldevoFuelInformationUploaderTask) task)
							.getResponse();
					// Bean（データの受け皿）に格納する
					kyuuyuSeq = response.getKyuuyuId();
				}

			}

		} while (false);

		// Reached after a successful parse or with a non-zero result code; both notify listeners,
		// who can then read getKyuuyuSeq for the id from an insert or delete reply.
		if (!authenticateConnecting) {
			fireReceiveEvent();
		}
	}

	/** getter、setterメソッド類 */

	/** コマンド */
	public String getCmd() {
		return cmd;
	}

	/**
	 * Sent as given; nothing here checks it against insert, replace or delete.
	 */
	public void setCmd(String cmd) {
		this.cmd = cmd;
	}

	/** 給油id */
	public String getKyuuyuSeq() {
		// After a successful response this holds the id returned by the server, overwriting the
		// value set before start.
		return kyuuyuSeq;
	}

	public void setKyuuyuSeq(String kyuuyuSeq) {
		this.kyuuyuSeq = kyuuyuSeq;
	}

	/** 給油日時 */
	public String getKyuuyuDate() {
		return kyuuyuDate;
	}

	public void setKyuuyuDate(String kyuuyuDate) {
		this.kyuuyuDate = kyuuyuDate;
	}

	/** 累積距離 */
	public String getRuisekiKyori() {
		return ruisekiKyori;
	}

	public void setRuisekiKyori(String ruisekiKyori) {
		this.ruisekiKyori = ruisekiKyori;
	}

	/** 給油量 */
	public String getKyuuyuRyou() {
		return kyuuyuRyou;
	}

	public void setKyuuyuRyou(String kyuuyuRyou) {
		this.kyuuyuRyou = kyuuyuRyou;
	}

	/** 満タンフラグ */
	public String getMantanFlg() {
		return mantanFlg;
	}

	public void setMantanFlg(String mantanFlg) {
		this.mantanFlg = mantanFlg;
	}
	
	public void setPrevFlg(String prevFlg){
		this.prevFlg = prevFlg;
	}
	
	public String getPrevFlg(){
		return prevFlg;
	}

	/** 給油メモ */
	public String getMemoCont() {
		return memoCont;
	}

	public void setMemoCont(String memoCont) {
		this.memoCont = memoCont;
	}

	/** ガソリンの種類 */
	public String getGasType() {
		return gasType;
	}

	public void setGasType(String gasType) {
		this.gasType = gasType;
	}

	/** 給油料金 */
	public String getCost() {
		return cost;
	}

	public void setCost(String cost) {
		this.cost = cost;
	}

	/** 地点コード */
	public String getPointNum() {
		return pointNum;
	}

	public void setPointNum(String pointNum) {
		this.pointNum = pointNum;
	}

	public void didFailWithError(StatusLine statusLine, ApiResponseIF response) {
	}

}
