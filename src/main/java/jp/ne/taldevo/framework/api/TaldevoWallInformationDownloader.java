/*
 * Runs one wall-information API call and keeps its results. The caller sets a command with setCmd
 * and the fields that command needs, then calls start. start copies those fields into a
 * TaldevoWallInformationDownloaderRequest, picks one of three task types by command, and executes
 * it with this object as the delegate. When the task answers, didReceiveResponse reads the parsed
 * TaldevoWallInformationDownloaderResponse, stores results in wallConfData, id or newMessage (or
 * changes apiResultCode), and fires the receive event so listeners can read the getters. cmd must
 * be set before start, because a null enum in a Java switch throws NullPointerException.
 */
package jp.ne.taldevo.framework.api;

import android.content.Context;

import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.api.common.TaldevoApiURLManager;
import jp.ne.taldevo.framework.bean.TaldevoWallInfomationConf;
import jp.ne.taldevo.framework.bean.TaldevoWallInfomationReg;
import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.connect.interfaces.ApiDelegateIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF;

import org.apache.http.StatusLine;

/**
 * Acts as its own task delegate, so the same instance that sends the request also receives and
 * keeps the parsed results.
 */
public class TaldevoWallInformationDownloader extends BaseApiManager implements ApiDelegateIF {

	/** コマンド種別 */
	public static enum CmdType {

		/** コマンド種別(コンフィグ取得) */
		CmdTypeWallGet("wallGet"),
		/** コマンド種別(メッセージ登録) */
		CmdTypeWallPut("wallPut"),
		/** コマンド種別(メッセージ更新) */
		CmdTypeWallUpdate("wallUpdate"),
		/** コマンド種別(メッセージ削除) */
		CmdTypeWallDelete("wallDelete"),
		/** コマンド種別(メッセージ既読情報の送信) */
		CmdTypeWallSeen("wallSeen"),
		/** コマンド種別(SNS連携メッセージの取得) */
		CmdTypeWallSync("wallSync"),
		/** コマンド種別(新着情報取得) */
		CmdTypeWallNew("wallNew");

		/** コマンド種別(wallGet) */
		public static final String STR_CmdTypeWallGet = "wallGet";

		/** コマンド種別(wallPut) */
		public static final String STR_CmdTypeWallPut = "wallPut";

		/** コマンド種別(wallUpdate) */
		public static final String STR_CmdTypeWallUpdate = "wallUpdate";

		/** コマンド種別(wallDelete) */
		public static final String STR_CmdTypeWallDelete = "wallDelete";

		/** コマンド種別(wallSeen) */
		public static final String STR_CmdTypeWallSeen = "wallSeen";

		/** コマンド種別(wallSync) */
		public static final String STR_CmdTypeWallSync = "wallSync";

		/** コマンド種別(wallNew) */
		public static final String STR_CmdTypeWallNew = "wallNew";

		/** 文字列の値 */
		private String stringValue;

		/**
		 * コンストラクタ
		 * @param valueStr 値
		 */
		private CmdType(String valueStr) {
			// Stores the wire name that the request class sends as the cmd form value.
			stringValue = valueStr;
		}

		/**
		 * 文字列の値取得
		 * @return 文字列の値
		 */
		public String getStringValue() {
			// Returns the wire name, for example CmdTypeWallSeen gives "wallSeen"; the request
			// puts it in the cmd form field.
			return stringValue;
		}
	}

	/**
	 * The int constants equal the members' ordinals in declaration order, e.g.
	 * TaldevoWallInfomationDataBaseError.ordinal() is 2, the same as DB_ERROR. Reordering the
	 * members breaks that match.
	 */
	public static enum  TaldevoWallInfomationDataStatus {
		TaldevoWallInformationDone,
		TaldevoWallInformationParameterError,
		TaldevoWallInfomationDataBaseError,
		TaldevoWallInfomationFatalError;

		/** 成功 */
		public static final int DONE = 0;
		/** パラメータエラー */
		public static final int PARAMETER_ERROR = 1;
		/** DBエラー */
		public static final int DB_ERROR = 2;
		/** 回復不可エラー */
		public static final int FATAL_ERROR = 3;
	}


	/** 処理結果 */
	private TaldevoWallInfomationDataStatus result;


	/** 処理種別 */
	private CmdType cmd;

	/** ID */
	private String id;

	/** カテゴリID */
	private String category_id;

	/** サービスID */
	private String service_id;

	/** 表示区分 */
	private String view;

	/** 日時 */
	private String datum;

	/** 取得勢力開始位置(Start_id) */
	private String start_id;

	/** 既読判断フラグ */
	private String seen;

	/** 一度に取得する件数 */
	private String count;

	/**
	 * Copied into the request only for wallGet and wallSeen, where it goes out as the newer
	 * parameter.
	 */
	private String newer;

	/** sns連携のコード */
	private String sns_kbn;

	/** インフォメーションコンフィグデータ */
	private TaldevoWallInfomationConf wallConfData;

	/** インフォメーションリコメンドデータ */
	private TaldevoWallInfomationReg wallRegData;

	/**
	 * Only its own accessors read or write it; start and didReceiveResponse never use it.
	 */
	private String regId;

	/**
	 * Filled from the response's result string after a successful wallNew call.
	 */
	private String newMessage;

	public TaldevoWallInformationDownloader(Context context) {
		super(context);
	}

	/**
	 * ダウンロード開始
	 */
	@Override
	public void start() {
		//URL取得
		String url = TaldevoApiURLManager.getUrlWallInfomation();

		setAutoAuthenticate(true);

		//リクエスト設定
		TaldevoWallInformationDownloaderRequest request = new TaldevoWallInformationDownloaderRequest();
		// If setup fails, the code skips building a task but still fires the receive event with
		// apiResultCode -3, so listeners always get a callback.
		if (!setupManager(request)) {
			apiResultCode = -3;
			fireReceiveEvent();
			return;
		}

		//KEY設定
		request.setCmd(cmd);

		// Each command copies only the fields its server call takes; fields left unset stay null
		// in the request, and the request then leaves out or sends them according to its own
		// rules.
		switch(cmd) {
		case CmdTypeWallGet:
			//コンフィグファイル
			request.setId(id);
			request.setCategory_id(category_id);
			request.setService_id(service_id);
			request.setView(view);
			request.setDatum(datum);
			request.setStart_id(start_id);
			request.setSeen(seen);
			request.setCount(count);
			request.setNewer(newer);
			// wallGet, wallSeen and wallNew send device_type as the fixed string "2"; the other
			// commands do not set it.
			request.setDevice_type("2");
			break;
		case CmdTypeWallPut:
			//メッセージ登録
			request.setWallRegData(wallRegData);
			break;
		case CmdTypeWallUpdate:
			//メッセージ更新
			request.setId(id);
			request.setWallRegData(wallRegData);
			break;
		case CmdTypeWallDelete:
			//メッセージ削除
			request.setId(id);
			break;
		case CmdTypeWallSeen:
			//メッセージ既読情報の送信
			request.setId(id);
			request.setCategory_id(category_id);
			request.setService_id(service_id);
			request.setView(view);
			request.setStart_id(start_id);
			request.setCount(count);
			request.setNewer(newer);
			request.setDevice_type("2");
			break;
		case CmdTypeWallSync:
			//SNS連携メッセージの取得
			request.setSns_kbn(sns_kbn);
			request.setService_id(service_id);
			break;
		case CmdTypeWallNew:
			//フッターに新着件数表示を行う為に最新更新のみ取得
			request.setCategory_id(category_id);
			request.setService_id(service_id);
			request.setView(view);
			request.setDevice_type("2");
			break;
		}
		//URL設定
		request.setUriString(url);
		//メソッド設定
		request.setMethodType(CertificationHttpRequest.MethodType.POST);

		// The task class decides how didReceiveResponse reads the answer: wallGet uses the Conf
		// task, wallDelete uses the Del task, and put, update, seen, sync and new all use the Reg
		// task.
		if (cmd == CmdType.CmdTypeWallGet) {

			//タスク生成
			this.task = new TaldevoWallInformationDownloaderTaskConf();

		}else if (cmd == CmdType.CmdTypeWallDelete) {

			//タスク生成
			this.task = new TaldevoWallInformationDownloaderTaskDel();

		} else {

			//タスク生成
			this.task = new TaldevoWallInformationDownloaderTaskReg();

		}

		//デリゲート設定
		this.task.setDelegate(this);
		//マネージャセットアップ
		setupManager(request);
		//実行
		this.task.execute(new ApiRequestIF[]{request});

	}

	@Override
	public void didReceiveResponse(ApiTaskIF task) {
		super.didReceiveResponse(task);
		// The status line comes from the task's response object and is checked before any parsing.
		StatusLine statusLine = task.getResponse().getStatusLine();
		// When a status line is present, the method returns here without reading results or firing
		// the receive event.
		if (statusLine  != null) {

			return;
		}
		// Results are read only when apiResultCode is 0 after the superclass has handled the
		// response.
		if (apiResultCode == 0) {

			//TaldevoWallInformationDownloaderTypeに応じた処理に分岐
			if (task instanceof TaldevoWallInformationDownloaderTaskConf) {

				//コンフィグファイル取得＆解析
				TaldevoWallInformationDownloaderTaskConf mTask = (TaldevoWallInformationDownloaderTaskConf)task;
				TaldevoWallInformationDownloaderResponse mResponse = (TaldevoWallInformationDownloaderResponse)mTask.getResponse();
				// パースした情報をセット
				wallConfData = mResponse.getWallConInfomationConfDatas();

			}else if (task instanceof TaldevoWallInformationDownloaderTaskReg) {

				TaldevoWallInformationDownloaderTaskReg mTask = (TaldevoWallInformationDownloaderTaskReg)task;
				TaldevoWallInformationDownloaderResponse mResponse = (TaldevoWallInformationDownloaderResponse)mTask.getResponse();
				// For put and update, the id the server returns replaces the id field, so getId
				// then gives the id of the stored message.
				if (cmd == CmdType.CmdTypeWallPut || cmd == CmdType.CmdTypeWallUpdate || cmd == CmdType.CmdTypeWallDelete){

					id = mResponse.getId();

				} else if (cmd == CmdType.CmdTypeWallNew) {

					// For wallNew, the raw result string is kept as the new-message value, with no
					// check that it is "0".
					newMessage = mResponse.getResult();

				} else {

					// For wallSeen and wallSync, any result other than "0" sets -5, and a null
					// result counts as a failure too. For example, "1" gives -5.
					if (!"0".equals(mResponse.getResult())) {
						apiResultCode = -5;
					}
				}

			}else if (task instanceof TaldevoWallInformationDownloaderTaskDel) {

				TaldevoWallInformationDownloaderTaskDel mTask = (TaldevoWallInformationDownloaderTaskDel)task;
				TaldevoWallInformationDownloaderResponse mResponse = (TaldevoWallInformationDownloaderResponse)mTask.getResponse();

				// The delete result code is set from comparing the id that was sent with the id
				// the server echoes back.
				apiResultCode = messageDelDetermine(mResponse.getId());

			}

		} else {
			//ステータスコードに応じたエラー処理
			switch (apiResultCode) {

			default:
				break;
			}
		}

		//完了イベント発行
		fireReceiveEvent();

	}

	public void didFailWithError(StatusLine status, ApiResponseIF response) {
	}

	/**
	 * メッセージ削除判断処理
	 * @return 削除したIDが一致すれば0、不一致なら-5
	 */
	public int messageDelDetermine (String resultId) {

		// Compares the id field (the one sent in the delete) with the returned id. For example,
		// sent "12" and got "12" gives 0; got "13" gives -5.
		int resultStatus = 0;

		if( getId().equals(resultId )){

			resultStatus = 0;
		}else{

			resultStatus = -5;
		}
		return resultStatus;

	}

    /**
	 * 処理結果を取得します。
	 *
	 * @return 処理結果
	 */
	public TaldevoWallInfomationDataStatus getResult() {
		// Nothing in this class sets this value; it changes only through setResult.
		return result;
	}

	/**
	 * 処理結果を設定します。
	 *
	 * @param result 処理結果
	 */
	public void setResult(TaldevoWallInfomationDataStatus result) {
		this.result = result;
	}


	public CmdType getCmd() {
		return cmd;
	}

	public void setCmd(CmdType cmd) {
		this.cmd = cmd;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCategory_id() {
		return category_id;
	}

	public void setCategory_id(String category_id) {
		this.category_id = category_id;
	}

	public String getService_id() {
		return service_id;
	}

	public void setService_id(String service_id) {
		this.service_id = service_id;
	}

	public String getView() {
		return view;
	}

	public void setView(String view) {
		this.view = view;
	}

	public String getDatum() {
		return datum;
	}

	public void setDatum(String datum) {
		this.datum = datum;
	}

	public String getStart_id() {
		return start_id;
	}

	public void setStart_id(String start_id) {
		this.start_id = start_id;
	}

	public String getSeen() {
		return seen;
	}

	public void setSeen(String seen) {
		this.seen = seen;
	}

	public String getCount() {
		return count;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public String getNewer() {
		return newer;
	}

	public void setNewer(String newer) {
		this.newer = newer;
	}

	public String getSns_kbn() {
		return sns_kbn;
	}

	public void setSns_kbn(String sns_kbn) {
		this.sns_kbn = sns_kbn;
	}

	/**
	 * Filled in only after a successful wallGet; otherwise it holds whatever was last set, or
	 * null.
	 */
	public TaldevoWallInfomationConf getWallConfData() {
		return wallConfData;
	}

	public void setWallConfData(TaldevoWallInfomationConf wallConfData) {
		this.wallConfData = wallConfData;
	}

	public TaldevoWallInfomationReg getWallRegData() {
		return wallRegData;
	}

	public void setWallRegData(TaldevoWallInfomationReg wallRegData) {
		this.wallRegData = wallRegData;
	}

	public String getRegId() {
		return regId;
	}

	public void setRegId(String regId) {
		this.regId = regId;
	}

	/**
	 * Meaningful only after a successful wallNew response.
	 */
	public String getNewMessage() {
		return newMessage;
	}

	public void setNewMessage(String newMessage) {
		this.newMessage = newMessage;
	}

}
