/*
 * Edits one string whose settings come in an IL014cCommonStringActivityInfo under STRING_DATA.
 * onCreate picks a single-line or multi-line field, optionally shows a remaining-count label kept
 * up to date by onTextChanged, and fills in the hint, value and comment. On OK the trimmed text is
 * checked for byte length and, in special mode "1", as a phone number; it is then either uploaded
 * as the my-dealer memo through MyDealerUploader or handed to InputStringEvent to check and
 * return. isUpdate marks a pending upload so onResume re-sends one that onPause cancelled.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.Normalizer;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.bean.IL014cCommonStringActivityInfo;
import jp.co.ralvivia.htc.hondatotalcare.framework.model.MyDealerUploader;
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseNormalMsgActivity;
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.CommonDialog;
import jp.co.ralvivia.htc.hondatotalcare.model.InputStringEvent;
import jp.ne.taldevo.framework.api.TaldevoMyDealerUploader;
import jp.ne.taldevo.framework.api.abstracts.ManagerIF;
import jp.ne.taldevo.framework.api.abstracts.ManagerListenerIF;
import jp.ne.taldevo.framework.bean.TaldevoMyDealerData;
import jp.ne.taldevo.framework.ui.ProgressBlockerLayout;
import jp.ne.taldevo.framework.util.FontUtil;

/**
 * 文字列汎用情報入力
 */
public class IL014cCommonStringActivity extends BaseNormalMsgActivity implements View.OnClickListener,TextWatcher,ManagerListenerIF {
	
    /**入力画面イベント*/
    InputStringEvent event;

    //汎用フラグ
    /**汎用フラグ：有効*/
    public final String FLG_ON = "1";
    /**汎用フラグ：無効*/
    public final String FLG_OFF = "0";

    /**フィブリンインテントキー*/
    public static final String PARAM_DRIVE_LIVE = "IL019";

	//引数
	/**文字列データ*/
    public static final String STRING_DATA = "STRING_DATA";
    /**改行入力許可*/
    public static final String NEW_LINE_PERMISSION = "1";
    
    
    /** null_check_flg:該当コード */
    private String nullCheckFlg = null;
    
    /** エラーメッセージ:該当コード */
    private String errMsg = "";

	//文字列汎用情報クラス
    /**文字列汎用情報情報*/
    private IL014cCommonStringActivityInfo dateList = new IL014cCommonStringActivityInfo();

    /** 文字列の最大値 */
    int mojiretsuLen = 0;
    
    /** 入力に使用するEditText(単数行または複数行) */
    private EditText enableEdit = null;
    
 	/**入力可能な残文字数*/
    private TextView txtCount = null;
    /**
     * Locked only while the dealer upload runs; onClick ignores taps while it is locked.
     */
    private ProgressBlockerLayout blocker;
    /**
     * Created once in onCreate and reused for every start and cancel.
     */
    private MyDealerUploader apiMyDealerUp = null;
    
    /** 情報更新*/
    public static final String myDealerUp = "1";
    
    /**
     * 情報更新の設定
     */
    private boolean isUpdate = false;
    
    /**
     * (非 Javadoc)
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE); // タイトルなし
        setContentView(R.layout.il014c_common_string_activity);
        //ヘッダー部
        TextView title = (TextView)findViewById(R.id.TextView01);
        Typeface mFont = FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf", this);
        title.setTypeface(mFont);
        TextView canEnt = (TextView) findViewById(R.id.txt_can_ent);
        canEnt.setTypeface(mFont);
        TextView txtCnt = (TextView) findViewById(R.id.txt_cnt);
        txtCnt.setTypeface(mFont);
        
        // Without the extra this is null, and the else branch below falls back to the single-line
        // field.
        dateList = (IL014cCommonStringActivityInfo)getIntent().getSerializableExtra(STRING_DATA);

        event = new InputStringEvent(this, dateList);   

        EditText editSingle = (EditText)findViewById(R.id.edit_single_line);
        EditText editMulti = (EditText)findViewById(R.id.edit_multi_line);
        txtCount = (TextView)findViewById(R.id.txt_cnt);
        
		// フォントをセット
        editSingle.setTypeface(mFont);
        editMulti.setTypeface(mFont);
        if( dateList != null){

	        //複数行の場合
	        if (NEW_LINE_PERMISSION.equals(dateList.getLineFlg())) {
	            // A line flag of "1" selects the multi-line field; enableEdit is the only field
	            // read from here on.
	            editSingle.setVisibility(View.GONE);
	            editMulti.setVisibility(View.VISIBLE);
	            enableEdit = editMulti;
	        } else {
	            editSingle.setVisibility(View.VISIBLE);
	            editMulti.setVisibility(View.GONE);
	            enableEdit = editSingle;
	        }
	        
	        if (dateList.getCount()){
	            // テキストの残文字数を表示する
	            LinearLayout linearCount = (LinearLayout) findViewById(R.id.linearLayout2);
	            linearCount.setVisibility(View.VISIBLE);
	            // The count starts at the full byte budget; the text watcher is registered only
	            // here, so onTextChanged runs only when counting is enabled.
	            txtCount.setText(Integer.toString(dateList.getByteSu()));
	            enableEdit.addTextChangedListener(this);
	        }
	        
	        //ヒント
            if(!"".equals(dateList.getHint())){
                enableEdit.setHint(dateList.getHint());
            }
            
            title.setText(dateList.getTitle());
            if ((dateList.getValue() != null) && (dateList.getValue().length() > 0)) {
                // Literal backslash-n sequences in the stored value become real line breaks.
                enableEdit.setText(dateList.getValue().replace("\\n", "\n"));
            } else {
                enableEdit.setText(dateList.getValue());
            }
            // A flag of "0" sends OK through the event's empty-input check rather than returning
            // directly.
            nullCheckFlg = dateList.getNullCheckFlg();
            
            // Byte budget for the length check; it stays 0 when no settings were passed.
            mojiretsuLen = dateList.getByteSu();

            //コメント
            if(null != dateList.getComment() 
                    && !"".equals(dateList.getComment())){
                TextView txtComment = (TextView)findViewById(R.id.txt_comment);
                txtComment.setText(dateList.getComment());
                
            }
			
            if(null != dateList.getErrMsg() 
                    && !"".equals(dateList.getErrMsg())){
            	errMsg = dateList.getErrMsg();
                
            }
            
        }else{

			//単数行の場合
			editSingle.setVisibility(View.VISIBLE);
			editMulti.setVisibility(View.GONE);
			enableEdit = editSingle;
        }  
        
        blocker = (ProgressBlockerLayout) findViewById(R.id.blocker);
        apiMyDealerUp =new MyDealerUploader();
        // Starts unlocked.
        setBlocker(false);
        
        Button okBtn = (Button)findViewById(R.id.Button02);
        okBtn.setOnClickListener(this);
        okBtn.setTypeface(mFont);
    }
    
    
	/* (非 Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		if(blocker.isLock()){
			return;
		}
		
		String strResult = enableEdit.getText().toString().trim();
		// The phone check runs only after the length check passes, and each failure shows its own
		// dialog and keeps the screen open.
		if (!checkCharStringLength(strResult) || ! checkTelNo(strResult)) {
		    return;
		}
		
		// 入力された値が全角の場合、半角に変換する
		if (dateList != null && "1".equals(dateList.getSpecialKbn())) {
            // NFKC turns full-width characters into half-width ones, e.g. "０３" into "03"; this
            // runs after the checks, so they see the text as typed.
            strResult = java.text.Normalizer.normalize(strResult, Normalizer.Form.NFKC);
        }
		
		// API mode "1" uploads the text, and the screen closes only once receiveEvent sees
		// success.
		if (dateList != null && dateList.getApiUseKbn() != null && "1".equals(dateList.getApiUseKbn()) ) {
            
            // 表示戦略連携の場合、エラーチェック終了後、スキップする（APIを叩く）
		    myDealerUp();
            return;
            
        } else if (FLG_OFF.equals(nullCheckFlg) ) {
		    // 未入力チェックの判断(フラグが0の場合)
	        
	        // 入力文字が空値の場合エラーチェックを行う
	        event.stillInputCheck(strResult, enableEdit, errMsg);
		}else{
			//キーボードを閉じてアクティビティを閉じる
			 event.keyBoardHide(enableEdit);
			 // Hides the keyboard first, then hands the text to the event object to return.
			 event.returnActivity(strResult);
		}
	}
	
	/**
	 * バイト数のチェックをする
	 * 
	 * @param str 文字列
	 * @return true：エラーなし　false：エラーあり
	 */
	private boolean checkCharStringLength(String str) {
		// 文字列をバイト数に変換
		int strLen = event.stringbByteChange(str);
		
		// バイト数のチェックをする
		if (!event.lengthCheck(mojiretsuLen, strLen)) {
			// エラーメッセージ設定
		    String msg;
		    // Settings marked "IL019" get a different over-length message.
		    if (dateList != null && PARAM_DRIVE_LIVE.equals(dateList.getfibrin())) {
		        msg = getString(R.string.msg_il_over_chara);
		       
		    } else {
		        msg = getString(R.string.msg_il_071);
		    }
		    
			Dialog dialog = CommonDialog.showErrorDialog(this,
					null, msg);
			// ダイアログ表示
			dialog.show();
			return false;
		}
		
		return true;
	}
	
	/**
	 * 電話番号チェック
	 * 
	 * @param str 文字列
	 * @return true：エラーなし　false：エラーあり
	 */
	private boolean checkTelNo(String str) {
		
	    if (dateList != null && dateList.getSpecialKbn() != null && "1".equals(dateList.getSpecialKbn())) {
            // 電話番号のチェック
            String errstr = event.checkTelNo(str, mojiretsuLen);
            // An empty string from the event's phone check means no error; otherwise that string
            // is shown as the message.
            if (!"".equals(errstr)) {
                // エラーメッセージ設定
                Dialog dialog = CommonDialog.showErrorDialog(this,
                        null, errstr);
                // ダイアログ表示
                dialog.show();
                return false;
            }
        }
		return true;
		
	}
	@Override
	protected void onPause() {
	    super.onPause();
	    // Cancels any pending upload and unlocks; isUpdate stays true, so onResume starts it
	    // again.
	    apiMyDealerUp.cancel();
	    setBlocker(false);
	       
	}
	
	   @Override
	    protected void onStart() {
	        super.onStart();
	        
	    }

	    @Override
	    protected void onResume() {
	        super.onResume();
	        // Re-sends the upload that a pause interrupted.
	        if (isUpdate ) {
	            //情報更新呼び出し
	            myDealerUp();
	        }
	    }
	
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);

		//文字入力欄にフォーカスを当てているか
		if (hasFocus) {
			event.inputCheck();
		}
	}


	/* (非 Javadoc)
	 * @see android.text.TextWatcher#afterTextChanged(android.text.Editable)
	 */
	@Override
	public void afterTextChanged(Editable s) {
		
		
	}


	/* (非 Javadoc)
	 * @see android.text.TextWatcher#beforeTextChanged(java.lang.CharSequence, int, int, int)
	 */
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
		
	}


	/* (非 Javadoc)
	 * @see android.text.TextWatcher#onTextChanged(java.lang.CharSequence, int, int, int)
	 */
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		

		// Remaining count is the byte budget minus the field's character length, e.g. budget 20
		// with 5 characters typed gives 15.
		int checkNum = dateList.getByteSu() - enableEdit.length();

        txtCount.setText(event.restString(this, checkNum));
        
        // The event object picks the colour resource from the same remaining count.
        txtCount.setTextColor(getResources().getColor(event.restStringColorChange(this, checkNum)));
        return;
		
	}
   private void myDealerUp() {
       // The flag is set before starting, so a pause before the reply leads onResume to resend.
       setIsUpdate(true);
       setBlocker(true);
       TaldevoMyDealerData myDealerData = new TaldevoMyDealerData();
       // The memo is read again from the field and trimmed, rather than taken from onClick's local
       // result.
       myDealerData.setMemo(enableEdit.getText().toString().trim());
       
       apiMyDealerUp.start(this,this,myDealerData);
       
   }

    @Override
    public void receiveEvent(ManagerIF mif) {
        super.receiveEvent(mif);
        // isChk comes from the base class; when it is false, the result is ignored.
        if (!isChk){
            return;
        }
        if (mif != null) {
            checkMyDealerUploader(mif);
        } 
    }
    
    /**
     * 情報更新APIの結果処理
     */
    private void checkMyDealerUploader(ManagerIF mif){
        
        if (mif instanceof TaldevoMyDealerUploader) {
            // Any uploader reply clears the pending flag and unlocks before the result code is
            // checked.
            setIsUpdate(false);
            setBlocker(false);
            TaldevoMyDealerUploader apif = (TaldevoMyDealerUploader) mif;
            // Result 0 closes with the text, -3 shows the internet error dialog, and any other
            // code shows the update error dialog and leaves the screen open.
            if (0 == apif.getApiResultCode()) {        
                myDealerUpSuccess();
            } else if (-3 == apif.getApiResultCode()) {
                Dialog dialog = CommonDialog.showInternetErrorDialog(this, null);
                dialog.show();

            } else {
                Dialog dialog = CommonDialog.showUpdateErrorDialog(this, null);
                dialog.show();
            }
        }
        
        return;
    }
    
    private void myDealerUpSuccess() {
        event.keyBoardHide(enableEdit);
        // Returns the trimmed field text, the same text that was uploaded.
        event.returnActivity(enableEdit.getText().toString().trim());
        
    }

    private void setIsUpdate(boolean isUpdate) {
        this.isUpdate = isUpdate;
    }
    private void setBlocker(boolean flag) {
        if (flag) {
            blocker.setLock(getString(R.string.msg_il_update));
        } else {
            blocker.clearLock();
        }
        
    }
    
}
