/*
 * Base for login screens built on BaseNormalActivity that reacts only to API result code -6. On
 * that code it opens IL018bOutOfVersionActivity with the manager's version error message and sets
 * isChk to false; any other result sets isChk back to true.
 */
package jp.co.ralvivia.htc.hondatotalcare.framework.ui;

import android.content.Intent;
import android.os.Bundle;

import jp.co.ralvivia.htc.hondatotalcare.activity.IL018bOutOfVersionActivity;
import jp.ne.taldevo.framework.api.abstracts.ManagerIF;
import jp.ne.taldevo.framework.api.abstracts.ManagerListenerIF;
import jp.ne.taldevo.framework.ui.BaseNormalActivity;

/**
 * ログインMessage共通Activity
 *
 */
public class BaseLoginMsgActivity extends BaseNormalActivity implements ManagerListenerIF {
	
	/** アプリ共通バージョンメッセージ取得結果チェック */
	protected Boolean isChk = true;

	/**
	 * View生成.
	 *
	 * @param savedInstanceState Bundle
	 */
    @Override
	protected void onCreate(Bundle savedInstanceState) {
        
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
    
	@Override
	public void receiveEvent(ManagerIF api) {
		// Authenticator status is not examined here, so failures and code -1 fall into the else
		// branch and leave isChk true.
		if(api.getApiResultCode() == -6){
   		 Intent intent = new Intent(getApplication(), IL018bOutOfVersionActivity.class);
            intent.putExtra("VERSION_CHECK_MESSAGE", api.getVersionErrorMessage());
            startActivity(intent);
   		isChk = false;
   	}
   	else{
   		isChk = true;
   	}	 
	}

}
