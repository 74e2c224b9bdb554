/*
 * Base for BaseNormalActivity screens that react to API manager results. On an authenticator
 * failure or result code -1 it clears the SharedData and LocalData singletons and restarts
 * IL004TopActivity over cleared screens with a logout extra. On code -6 it opens
 * IL018bOutOfVersionActivity, and isChk records whether it redirected. When isChk2 is true,
 * onResume writes warning logs about network connectivity and the stored session key. onDestroy
 * also calls ExtensionsKt.removeAllDialogDeque before the superclass teardown.
 */
package jp.co.ralvivia.htc.hondatotalcare.framework.ui;

import android.content.Intent;
import android.os.Bundle;

import jp.co.ralvivia.htc.hondatotalcare.activity.IL004TopActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.IL018bOutOfVersionActivity;
import jp.co.ralvivia.htc.hondatotalcare.framework.model.LocalData;
import jp.co.ralvivia.htc.hondatotalcare.util.ExtensionsKt;
import jp.ne.taldevo.framework.api.TaldevoAuthenticate;
import jp.ne.taldevo.framework.api.abstracts.ManagerIF;
import jp.ne.taldevo.framework.api.abstracts.ManagerListenerIF;
import jp.ne.taldevo.framework.local.PushData;
import jp.ne.taldevo.framework.local.SharedData;
import jp.ne.taldevo.framework.ui.BaseNormalActivity;
import jp.ne.taldevo.framework.util.LogO;
import jp.ne.taldevo.framework.util.Utility;

/**
 * BaseNormalMsgActivity
 *
 */
public class BaseNormalMsgActivity extends BaseNormalActivity implements ManagerListenerIF {
	
	/**
	 * Reset to true by every receiveEvent that did not redirect, so it reflects only the latest
	 * result.
	 */
	protected Boolean isChk = true;
	
	protected Boolean isChk2 = true;

    private LocalData data = LocalData.getInstance();

    private SharedData sdata = SharedData.getInstance();

    private String mUri = null;
    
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
	protected void onStart() {
        
        super.onStart();
    }

    @Override
    protected void onStop() {
        
    	super.onStop();
    }

    /**
     * Activity廃棄前処理
     * 
     */
    @Override
    protected void onDestroy() {
    	
    	// Runs ExtensionsKt.removeAllDialogDeque for this activity before super.onDestroy, while
    	// the activity has not yet been torn down.
    	ExtensionsKt.removeAllDialogDeque(this);		    				
		
        super.onDestroy();
    }	
	
	@Override
	public void receiveEvent(ManagerIF api) {
     	if(api.getAuthenticatorStatus() == TaldevoAuthenticate.TaldevoAuthenticatorStatus.TaldevoAuthenticatorStatusFailed ||
       	   api.getAuthenticatorStatus() == TaldevoAuthenticate.TaldevoAuthenticatorStatus.TaldevoAuthenticatorStatusOldIdUnavailable ||
       	   api.getApiResultCode() == -1){
      		
     		// Any one of the three conditions is enough; for example, a Failed status with result
     		// code 0 still clears both stores and logs out.
     		sdata.clear(this);
    		data.clear(this);
    		
    		Intent intent = new Intent(getApplication(), IL004TopActivity.class);

            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            intent.putExtra("activity_param_do_logout", true);
            startActivity(intent);
            
    		isChk = false;
     	}
      	else if(api.getApiResultCode() == -6){
     		 // Reached only when the status is neither Failed nor OldIdUnavailable and the code is
     		 // not -1; the manager's error message is passed under VERSION_CHECK_MESSAGE.
     		 Intent intent = new Intent(getApplication(), IL018bOutOfVersionActivity.class);
             intent.putExtra("VERSION_CHECK_MESSAGE", api.getVersionErrorMessage());
             startActivity(intent);
     		isChk = false;
     	}
     	else{
     		isChk = true;
     	}
		
	}
    
	@Override
	protected void onResume() {
		super.onResume();
		
		 if(isChk2){
			 
        	 LogO.w("PushManager","(BaseNormalMsgActivity)" + getLocalClassName().toString());

        	 // When offline, the session key is read but never tested; only the connectivity
        	 // warning is logged.
        	 String DecodeSessionKey = SharedData.getInstance().getSessionKey();
             
        	 PushData.getInstance();
            
        	 if(!Utility.isConnected(this)){
        		 LogO.w("PushManager","(BaseNormalMsgActivity)ネットワーク接続エラー");
        	 }else{

        		 // A non-empty key, for example any one-character string, logs the in-progress
        		 // message; null or an empty string logs the no-login message.
        		 if(DecodeSessionKey != null && DecodeSessionKey.length() > 0){
        			 //前回サービス実行中
                     LogO.w("PushManager","(BaseNormalMsgActivity)push 前回サービス実行中");
        		 }else{
        			 LogO.w("PushManager","(BaseNormalMsgActivity)ログインの無");

        		 }
        	 }      		        
		 }
     }	
}
