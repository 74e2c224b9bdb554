/*
 * Shows one message at a time from a list and marks it read on the server. messageList and
 * listIndex are public fields that must be set before resume(). The first resume looks up the
 * views and shows the message at listIndex; later resumes only send the read-flag update again.
 * Showing a message with seen flag "0" sends a seen command through a
 * TaldevoWallInformationDownloader that has the activity as listener. receiveMessage checks the
 * reply and sets the flag to "1" in the list. preMessage and nextMessage cancel any pending
 * update, move the index and adjust the buttons.
 */
package jp.co.ralvivia.htc.hondatotalcare.framework.model;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.List;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.activity.EV004bInfoDetailActivity;
import jp.ne.taldevo.framework.api.TaldevoWallInformationDownloader;
import jp.ne.taldevo.framework.api.abstracts.ManagerIF;
import jp.ne.taldevo.framework.bean.TaldevoWallInfomationConfData;
import jp.ne.taldevo.framework.ui.ProgressBlockerLayout;

public class EV004bInfoDetailModel {
	/** 通信状態：通信待ち */
	private static final int COM_STATUS_IDLE = 0;
	/** 通信状態：閲覧フラグ更新 */
	private static final int COM_STATUS_SEEN = 1;


	/** Lcc-APIのレスポンスフラグ既読 */
	private static final String WALL_INFO_ALREADY_READ = "1";
	/** Lcc-APIのレスポンスフラグ未読 */
	private static final String WALL_INFO_UN_READ = "0";

	/**
	 * Return codes of receiveMessage; in this model ERR_NOT_CONNECTED is -4.
	 */
	public static final int ERR_OK = 0;
	public static final int ERR_NG = -1;
	public static final int ERR_INTERNAL = ERR_NG;
	public static final int ERR_NOT_CONNECTED = -4;


	private EV004bInfoDetailActivity activity;

	/**
	 *  メッセージダウンローダー
	 */
	private TaldevoWallInformationDownloader wallInformationDownloader = null;
	/**
	 *  メッセージ一覧取得結果である"TaldevoWallInfomationConf"を保持します
	 */
	public List<TaldevoWallInfomationConfData> messageList = null;
	/**
	 * メッセージ一覧のリストデータで選択したメッセージ位置
	 */
	public int listIndex = 0;

	/**
	 * True until the first resume(), which uses it to look up the views and show the first message
	 * only once.
	 */
	private boolean isInitOnce = true;

	private ProgressBlockerLayout blocker = null;
	private ImageButton preBtn = null;
	private ImageButton nextBtn = null;
	private TextView titleDate = null;
	private TextView titleText = null;
	private TextView msgText = null;

	/** お知らせ情報要求時のエラーメッセージ */
	private String errMsg = null;

	/** 通信ステータス */
	private int comStatus = COM_STATUS_IDLE;

	public EV004bInfoDetailModel(EV004bInfoDetailActivity activity) {
		super();

		this.activity = activity;
	}

	/**
	 * リジューム
	 */
	public void resume() {
		if(this.isInitOnce) {
			this.isInitOnce = false;
			initView();
			dispMessage();
		} else {
			// Coming back checks the current message again and resends the read update if it is
			// still unread, since pause() cancelled any update in flight.
			requestDetailInfo();
		}
	}

	/**
	 * View初期化
	 *
	 */
	private void initView() {
		preBtn = (ImageButton)activity.findViewById(R.id.PreButton);
		preBtn.setOnClickListener(activity.preBtn);
		nextBtn = (ImageButton)activity.findViewById(R.id.NextButton);
		nextBtn.setOnClickListener(activity.nextBtn);

		titleDate = (TextView)activity.findViewById(R.id.TitleDate);
		titleText = (TextView)activity.findViewById(R.id.TitleText);
		msgText = (TextView)activity.findViewById(R.id.MsgText);

		blocker = (ProgressBlockerLayout)activity.findViewById(R.id.blocker);
		initButton();
		blocker.clearLock();
	}

	public void initButton() {
		preBtn.setVisibility(View.GONE);
		nextBtn.setVisibility(View.GONE);
	}

	public void pause(){
		// comStatus works as a bit set, so the SEEN bit is tested and cleared with & and ~.
		// Dropping the downloader keeps a later call from reusing the cancelled one.
		if( (comStatus & COM_STATUS_SEEN) != 0){
			wallInformationDownloader.cancel();
			wallInformationDownloader = null;
			comStatus &= ~COM_STATUS_SEEN;
		}

		lockLayout(false);
	}

	/**
	 * Viewロック
	 *
	 * @param isLock
	 */
	private void lockLayout(boolean isLock){

		if(isLock){
			preBtn.setEnabled(false);
			nextBtn.setEnabled(false);
			blocker.setLock(activity.getString(R.string.msg_il_049));
		}else{
			// On unlock, a button is enabled only if a message exists in that direction: with 3
			// messages and listIndex 0, only next is enabled. This branch never disables a button;
			// preMessage and nextMessage do that at the ends.
			if(messageList.size() > 1) {
				if(listIndex != 0) { preBtn.setEnabled(true); }
				if(listIndex != (messageList.size() - 1)) { nextBtn.setEnabled(true); }
			}
			blocker.clearLock();
		}
	}

	/**
	 * 未読の場合に閲覧フラグ更新を要求する
	 */
	public void requestDetailInfo(){
		// お知らせ情報の既読/未読取得
		TaldevoWallInfomationConfData messageDetail = messageList.get(listIndex);
		// 未読の場合は既読リクエストを投げる
		if(WALL_INFO_UN_READ.equals(messageDetail.getSeen())){
			// Only a seen flag of exactly "0" sends an update; a read message or a null flag sends
			// nothing.
			requestUpdateSeen();
		}
	}

	/**
	 * 閲覧フラグ更新要求 Lcc-API
	 */
	private void requestUpdateSeen() {
		// 選択したメッセージ情報を取得
		TaldevoWallInfomationConfData messageDetail = messageList.get(listIndex);
		// Sets the SEEN bit before starting, so pause() knows there is a request to cancel.
		comStatus |= COM_STATUS_SEEN;
		wallInformationDownloader = new TaldevoWallInformationDownloader(activity);
		// 閲覧フラグ更新
		wallInformationDownloader.setCmd(TaldevoWallInformationDownloader.CmdType.CmdTypeWallSeen);
		wallInformationDownloader.setId(messageDetail.getId());

		wallInformationDownloader.addManagerListener(activity);
		wallInformationDownloader.start();

	}

	/**
	 * メッセージダウンロード受信
	 *
	 * @param mif
	 */
	public int receiveMessage(ManagerIF mif) {
		// The screen is unlocked first, whatever the outcome. A reply of another type reports a
		// server connection error and leaves the SEEN bit set.
		lockLayout(false);
		if( mif instanceof TaldevoWallInformationDownloader ){
			comStatus &= ~COM_STATUS_SEEN;
		}else{
			errMsg = activity.getString(R.string.msg_ev_connect_server_error);
			return ERR_NG;
		}


		int errCode =  errCheck(mif);
		if(errCode != ERR_OK){
			return errCode;
		}

		// 選択したメッセージリーストアイテムの閲覧フラグを既読にする
		messageList.get(listIndex).setSeen( WALL_INFO_ALREADY_READ );
		return ERR_OK;
	}

	private int errCheck(ManagerIF mif){

		// Reads the result from the downloader field, not from mif. Any nonzero result, -5 or
		// otherwise, gives the no-connection text and ERR_NOT_CONNECTED; 0 clears errMsg.
		int resultCode = wallInformationDownloader.getApiResultCode();

		//取得に失敗した場合
		if( resultCode != ERR_OK){
			if(resultCode == -5)
			{
				errMsg = activity.getString(jp.ne.taldevo.framework.R.string.msg_app_not_connected_internet_error_text);
				return ERR_NOT_CONNECTED;
			}else{
				errMsg = activity.getString(jp.ne.taldevo.framework.R.string.msg_app_not_connected_internet_error_text);
				return ERR_NOT_CONNECTED;
			}
		}else{
			errMsg = "";
			return ERR_OK;
		}
	}

	public String getErrMsg(){
		return errMsg;
	}

	/**
	 * メッセージを表示する
	 */
	public void dispMessage() {
		//既に既読かどうかのチェックを行う
		requestDetailInfo();

		// listIndex must lie within messageList. The platform line separator in the text is
		// replaced with "\n", so a text that already uses "\n" on such a system stays unchanged.
		TaldevoWallInfomationConfData messageData = messageList.get(listIndex);
		String pattern = "yyyy/MM/dd H:mm";
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);

		titleDate.setText(sdf.format(messageData.getIns_timestamp()));
		titleText.setText(messageData.getTitle());
		String str = messageData.getText().replace(System.getProperty("line.separator"), "\n");
		msgText.setText(str);
	}

	/**
	 * 前メッセージへ移動する
	 */
	public void preMessage() {
		// pause() runs first, so an update for the message being left is cancelled and the screen
		// unlocked; listIndex must be above 0 here. At index 0 the previous button gets another
		// background and is disabled. The next button is enabled, since a later message now
		// exists.
		pause();
		listIndex--;
		// 前メッセージに移動した場合テキストの内容も変更する
		// リストの先頭の場合
		if (listIndex == 0){
			preBtn.setBackgroundDrawable( activity.getResources().getDrawable(R.drawable.tab_left_on));
			// 不活性にする
			preBtn.setEnabled(false);
		}
		// 活性にする
		nextBtn.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.tab_right));
		nextBtn.setEnabled(true);
		// お知らせ詳細を表示する
		dispMessage();
	}

	/**
	 * 次メッセージに移動する
	 */
	public void nextMessage() {
		// pause() cancels any update for the message being left; listIndex must be below the last
		// index here. At the last index the next button gets another background and is disabled.
		// The previous button is enabled, since an earlier message now exists.
		pause();
		listIndex++;
		// 次メッセージに移動した場合テキストの内容も変更する
		// リストの最後の場合
		if (listIndex == (messageList.size() - 1) ){
			// ボタン画像を次へ無効の画像に変更する
			nextBtn.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.tab_right_on));
			// 不活性にする
			nextBtn.setEnabled(false);
		}
		// 活性にする
		preBtn.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.tab_left));
		preBtn.setEnabled(true);
		// お知らせ詳細を表示する
		dispMessage();

	}

}
