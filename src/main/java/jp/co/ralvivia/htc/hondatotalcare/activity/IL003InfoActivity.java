/*
 * Shows a list of messages: the first resume downloads messages, merges new ones ahead of the
 * stored ones in the shared store, and renders that store as rows in a list view. Any stored
 * messages not yet marked uploaded are then sent back through an uploader, and on success every
 * stored message is flagged uploaded and the store is flushed. Both requests report back through
 * receiveEvent, which acts only when the inherited isChk flag is set. The isDownload and
 * isUploading flags let onResume start again whichever request onPause cancelled. A progress
 * blocker locks the screen while a request runs, and a failed request shows a dialog that closes
 * the screen.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.framework.model.LocalData;
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseNormalMsgActivity;
import jp.ne.taldevo.framework.api.TaldevoMessageDownloader;
import jp.ne.taldevo.framework.api.TaldevoMessageUploader;
import jp.ne.taldevo.framework.api.abstracts.ManagerIF;
import jp.ne.taldevo.framework.api.abstracts.ManagerListenerIF;
import jp.ne.taldevo.framework.bean.TaldevoMessage;
import jp.ne.taldevo.framework.local.SharedData;
import jp.ne.taldevo.framework.ui.DialogBuilder;
import jp.ne.taldevo.framework.ui.ProgressBlockerLayout;
import jp.ne.taldevo.framework.ui.adapter.ListAdapter;
import jp.ne.taldevo.framework.ui.inflater.DtoCommonInflater;
import jp.ne.taldevo.framework.ui.inflater.DtoMotherInflater;
import jp.ne.taldevo.framework.util.FontUtil;
import jp.ne.taldevo.framework.util.Utility;

public class IL003InfoActivity extends BaseNormalMsgActivity implements  View.OnClickListener, ManagerListenerIF {
	public final static String ACT_PARAM_KEY_MESSAGES = "activity_param_messages";

	private ProgressBlockerLayout blocker;
	/**
	 * Messages shown in the list, read from the shared store after a successful download.
	 */
	private List<TaldevoMessage> messages = null;
	private List<TaldevoMessage> local_messages = null;
	/**
	 * Subset of messages whose uploaded flag is false; set back to null after a successful upload.
	 */
	private List<TaldevoMessage> updateMessages = null;
	private int normalColor;
	/**
	 * True from the start of an upload until its result arrives, so onResume can start the upload
	 * again after an interruption.
	 */
	private boolean isUploading = false;
	/**
	 * Set in onCreate so the first onResume downloads; cleared only after a successful download,
	 * so later resumes do not fetch again.
	 */
	private boolean isDownload = false;
	
	private TaldevoMessageDownloader apiMessage = null;
	private TaldevoMessageUploader apiUploader = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.il003_info_activity);
		Typeface type = FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf", this);
		((TextView)findViewById(R.id.TextView01)).setTypeface(type);
		((Button)findViewById(R.id.Button01)).setTypeface(type);
		
		normalColor = getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value1_text);
		
		/**
		 * ローディング
		 */
		blocker = (ProgressBlockerLayout)this.findViewById(R.id.blocker);
        // The lock stays until layoutViews finishes without an upload, or until an upload or
        // download result arrives.
        blocker.setLock(getString(R.string.msg_il_061));
		
		((Button)findViewById(R.id.Button01)).setOnClickListener(this);

		// The download itself starts in onResume, which runs after onCreate.
		isDownload = true;
		
	}

	/**
	 * Does nothing when there are no pending messages; otherwise builds a new uploader on each
	 * call, registers this activity for its result and sends the pending list with the stored API
	 * key.
	 */
	private void upload() {
		if(updateMessages != null && updateMessages.size() > 0) {
			blocker.setLock(getString(R.string.msg_il_061));
			
			isUploading = true;
			
			/**
			 * TaldevoMessageUploaderの初期化
			 */
			apiUploader = new TaldevoMessageUploader(this);
			
			/**
			 * リスナーの登録
			 */
			apiUploader.addManagerListener(this);
	
			//APIパラメータをセッティングする。
			apiUploader.setxAppMsgApiKey(LocalData.getInstance().getxAppMsgApiKey());
			apiUploader.setMessages(updateMessages);

			//①実際にAPIの指定してあるURLにアクセスを行う。
			apiUploader.start();
		}
	}
	
	//表示情報設定
	private void layoutViews() {
		// Builds one row per message, or a single empty-state row when there are no messages.
		ArrayList<DtoMotherInflater> del = new ArrayList<DtoMotherInflater>();
		if(messages != null && messages.size() > 0) {
			// Rebuilt on every call, so only messages still not uploaded are collected.
			updateMessages = new ArrayList<TaldevoMessage>();
			
			for(TaldevoMessage message : messages) {
				DtoCommonInflater dtoInflater = new DtoCommonInflater();
					
				dtoInflater.setLeft_first_line_text(Utility.formatDateWithAppFormatPattern(this, message.getStartDate()));
				dtoInflater.setLeft_first_line_text_color(normalColor);
				
				dtoInflater.setLeft_second_line_text(message.getContent());
				dtoInflater.setLeft_second_line_text_color(normalColor);
				dtoInflater.setLeft_second_line_text_font(Typeface.BOLD_ITALIC);

				dtoInflater.setText_omission(false);
				dtoInflater.setClick(false);
				del.add(dtoInflater);
				
				if(!message.isUploaded()) {
					updateMessages.add(message);
				}
			}
			
			// When an upload starts, the blocker stays locked until receiveEvent handles the
			// upload result.
			if(updateMessages.size() > 0) {
				isUploading = true;
				upload();
			} else {
				//設定
				blocker.clearLock();
			}
		} else {
			// Empty-state row showing only the "no messages" label.
			DtoCommonInflater dtoInflater = new DtoCommonInflater();
				
			dtoInflater.setLeft_first_line_text(getString(R.string.lbl_il_message_empty));
			dtoInflater.setLeft_first_line_text_color(getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value1_text));
			dtoInflater.setLeft_first_line_text_font(Typeface.BOLD_ITALIC);
	
			dtoInflater.setClick(false);
			del.add(dtoInflater);
			
			//設定
			blocker.clearLock();
		}
		
		//ListAdapterに渡す
		ListAdapter la = new ListAdapter(this, del);
		//ListViewを生成する
		ListView lv = (ListView) findViewById(R.id.message_list);
		//ListAdapterをセットする
		lv.setAdapter(la);
		lv.setScrollingCacheEnabled(false);
	}
	
	@Override
	public void receiveEvent(ManagerIF sender) {
		super.receiveEvent(sender);

		if(isChk){
			// Upload result: success marks the whole store uploaded; failure shows an error dialog
			// that closes the screen.
			if(sender instanceof TaldevoMessageUploader) { // return from upload.
				TaldevoMessageUploader upload = (TaldevoMessageUploader) sender;

				if(upload.getResult() == TaldevoMessageUploader.TaldevoMessageUploaderStatus.TaldevoMessageUploaderSuccess) { // success
					// Marks every message in the shared store, not just the pending ones, then
					// flush persists the change.
					List<TaldevoMessage> all = SharedData.getInstance().getMessages();
					for(TaldevoMessage message : all) {
						message.setUploaded(true);
					}
					SharedData.getInstance().flush(this);
					// Cleared so a later upload() call does nothing.
					updateMessages = null;
				} else {
					blocker.clearLock();
					/*
					 * パーターンによってエラーダイアログを出す。
					 */
					DialogBuilder.createDefaultAlertDialog(this, getString(jp.ne.taldevo.framework.R.string.msg_app_error_title),
							getString(R.string.msg_il_054), "OK", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
									finish();
								}
					}).show();
				}
				// Reached on both success and failure, so a resume does not retry a finished
				// upload.
				isUploading = false;
				blocker.clearLock();
			} else if(sender instanceof TaldevoMessageDownloader) { // download message.
				TaldevoMessageDownloader download = (TaldevoMessageDownloader) sender;
				local_messages = download.getMessages();		

				// A result code of 0 counts as success; any other code shows the error dialog.
				if(download.getApiResultCode() == 0) {
					if(local_messages != null && local_messages.size() > 0) {
						updateLocalMessages(local_messages);
						// A key in the response replaces the stored one only when it is not null.
						if(download.getxAppMsgApiKey() != null) {
							LocalData.getInstance().setxAppMsgApiKey(download.getxAppMsgApiKey());
						}
					} else {
						local_messages = null;
					}
					isDownload = false;
					// Read back from the shared store, so the list shows the merged data even when
					// the download returned nothing.
					messages = SharedData.getInstance().getMessages();
					layoutViews();
				} else {
					blocker.clearLock();

					/*
					 * パーターンによってエラーダイアログを出す。
					 */
					DialogBuilder.createDefaultAlertDialog(this, getString(jp.ne.taldevo.framework.R.string.msg_app_error_title),
							getString(R.string.msg_il_054), getString(R.string.lbl_il_yes), new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface di, int which) {
									finish();
								}
							}).show();
				}
			}
		}
	}

	/**
	 * Inserts downloaded messages missing from the store at the front, in download order. Example:
	 * stored [A,B], downloaded [C,A,D]: C goes to index 0, A is skipped, D goes to index 1, giving
	 * [C,D,A,B]. An empty store takes the downloaded list as is.
	 */
	private void updateLocalMessages(List<TaldevoMessage> local_messages) {
		if(local_messages != null && local_messages.size() > 0) {
			SharedData data = SharedData.getInstance();
			List<TaldevoMessage> olds = data.getMessages();
			
			if(olds != null && olds.size() > 0) {
				List<TaldevoMessage> result = new ArrayList<TaldevoMessage>(olds);

				int index = 0;
				for(TaldevoMessage message : local_messages) {
					// Checks against the stored list only, not against messages added during this
					// loop.
					if(!hasMessage(message, olds)) {
						result.add(index++, message);
					}
				}

				data.setMessages(result);
			} else {
				data.setMessages(local_messages);
			}
		}
	}
	
	/**
	 * Linear scan comparing identifiers; returns false for an empty list.
	 */
	private boolean hasMessage(TaldevoMessage message, List<TaldevoMessage> list) {
		long msgId = message.getIdentifier();
		for(TaldevoMessage listedMessage : list) {
			if(msgId == listedMessage.getIdentifier()) {
				return true;
			}
		}
		return false;
	}
	
	public void onClick(View v) {
		if(v.getId() == R.id.Button01) {
			finish();
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Cancels only a request still connecting. The flags are left set, so onResume starts it
		// again.
		if(apiUploader != null && apiUploader.isConnecting()){
			apiUploader.cancel();
			apiUploader = null;
		}
		if(apiMessage != null && apiMessage.isConnecting()){
			apiMessage.cancel();
			apiMessage = null;
		}
	}
	
	@Override
    protected void onStart() {
		super.onStart();
	}
	
	/**
     * startからの復帰時に呼ばれる
     */
    @Override
    protected void onResume() {
    	super.onResume();

		// Starts the pending upload again with the updateMessages list held from before the pause.
		if(isUploading) {
			upload();
		}
		if(isDownload) {
			
			apiMessage = new TaldevoMessageDownloader(this);
			
			/**
			 * リスナーの登録
			 */
			apiMessage.addManagerListener(this);
			
			/*
			 * apiKeyがある場合は設定する。
			 */
			apiMessage.setxAppMsgApiKey(LocalData.getInstance().getxAppMsgApiKey());

			//①実際にAPIの指定してあるURLにアクセスを行う。
			apiMessage.start();
		}
	}
}
