/*
 * Entry point for sending SNS share settings, built on BaseApiManager with the given Context;
 * start is empty, so calling it sends no request and fires no event.
 */
package jp.ne.taldevo.framework.api;

import android.content.Context;

import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.connect.interfaces.ApiDelegateIF;

/**
 * sns連携共有設定送信クラス
 *
 */
public class TaldevoSnsShareSettingUploader extends BaseApiManager implements ApiDelegateIF {
	
	public TaldevoSnsShareSettingUploader(Context context){
		super(context);
	}
	
	@Override
	public void start(){
		
	}
	
}
