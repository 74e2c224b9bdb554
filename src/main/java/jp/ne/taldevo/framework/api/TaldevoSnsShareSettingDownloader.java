/*
 * Entry point for the SNS share-setting download, built on BaseApiManager with the given Context;
 * start is empty, so calling it sends no request and fires no event.
 */
package jp.ne.taldevo.framework.api;

import android.content.Context;

import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.connect.interfaces.ApiDelegateIF;

public class TaldevoSnsShareSettingDownloader extends BaseApiManager implements ApiDelegateIF{
	
	public TaldevoSnsShareSettingDownloader( Context context){
		super(context);
	}
	
	@Override
	public void start(){
		
	}
}
