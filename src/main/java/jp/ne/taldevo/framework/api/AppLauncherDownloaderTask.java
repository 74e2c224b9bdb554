/*
 * Runs the app-list request in the background, then reads the two API headers and the JSON body
 * into an AppLauncherDownloaderResponse. doInBackground creates the response before delegating to
 * the base task, and stores the header values after it. parseData reads the body as text and takes
 * the "apps" array. createBeenApp turns each element into an AppLauncherInfo, calling
 * createBeenFunc for each element of its nested "actions" array. The fields appInfoList and
 * actionList are shared by these methods as the lists being filled.
 */
package jp.ne.taldevo.framework.api;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import jp.ne.taldevo.framework.bean.AppLauncherInfo;
import jp.ne.taldevo.framework.bean.AppLauncherInfoAction;
import jp.ne.taldevo.framework.connect.CertificationHttpTask;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.util.LogO;
import jp.ne.taldevo.framework.util.Utility;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * AppLauncherDownloaderTaskは、アプリ一覧を非同期処理するクラスで、
CertificationHttpTaskを継承している。
@extends CertificationHttpTask
 *
 */
public class AppLauncherDownloaderTask extends CertificationHttpTask<Void, AppLauncherDownloaderResponse> {

	//レスポンス後のデータをJson配列からJSON形式にするためのキー
    private static final String STR_APPS = "apps";
    /**
     * These are the JSON keys read from each app object; name and img_url are also read from
     * action objects.
     */
    private static final String STR_NAME = "name";
    private static final String STR_SCHEME = "scheme";
    private static final String STR_STORE_URL = "store_url";
    private static final String STR_IMG_URL = "img_url";
    private static final String STR_ACTIONS = "actions";
    private static final String STR_ACTION = "action";

    //非同期で処理後のInternaviアプリ一覧を保持するレスポンスBeen
	private AppLauncherDownloaderResponse response;
	//非同期で処理後のInternaviアプリ一覧をJSON形式へ変換した後、BeenをList型で保持するBeen
    private List<AppLauncherInfo> appInfoList;
    //ネストしたJSON形式の準備、Actionのリスト
	private List<AppLauncherInfoAction> actionList;

    // コンストラクタ
    public AppLauncherDownloaderTask() {
        super();
    }

    //非同期処理を行うメソッド
	@Override
	protected AppLauncherDownloaderResponse doInBackground(ApiRequestIF... params) {

		//レスポンスを作成する
        response = new AppLauncherDownloaderResponse();

        // 継承元の処理を適用
        super.doInBackground(params);

        // ヘッダーの情報を格納
        response.setStatus(getHeaderItem("X-Api-Status"));
        // The headers are read after super.doInBackground has run. A missing header is stored as
        // null.
        response.setErrorCode(getHeaderItem("X-Api-Error-Code"));

        return response;

	}

    /**
     * InputStream（JSON形式ではなく、JSON形式にできるような準備をする。
     *
     */
	@Override
	protected void parseData(InputStream is ) throws Exception {

		// The base parseData runs first, then the same stream is read into a string using charset.
		super.parseData(is);

	    String json = Utility.inputStreamToString(is,charset).toString();
	    // An empty body sets -5 and leaves appInfoList null.
	    if(json.length() < 1) {
	    	apiResultCode = -5;
	    	return;
	    }

	    //JSONObjectの作成
	    JSONObject jo = new JSONObject(json);
	  //データ無しの場合、エラーIDをセットして終了
	    if ( jo.isNull(STR_APPS)) {
			// A missing "apps" key or a JSON null value counts as no data: -5 is set and the
			// response's list stays null. Malformed JSON is not caught here; the JSONException
			// from the constructor leaves parseData.
			apiResultCode = -5;
			return;
		}
	    //AppLauncherInfoのList型Beenの作成。
	    appInfoList = new ArrayList<AppLauncherInfo>();
	    //JSON配列を作成。JSON形式へ変換可能か判定
	    JSONArray ja = jo.getJSONArray(STR_APPS);
	    // When "apps" is not an array, getJSONArray throws, so parseData also ends with an
	    // exception. An empty array makes no createBeenApp calls, so the response list stays null
	    // and AppLauncherDownloader reports -5.
	    if(ja!=null){
    		for(int j=0;j<ja.length();j++){
    			//配列内のJSON形式をBeenにセットする。
    			createBeenApp(ja.getJSONObject(j));
    		}
	    }
	}

	//アプリ内のレスポンスBeenを作成するメソッド
    private void createBeenApp(JSONObject jsonObject) {
    	//インスタンス化
        AppLauncherInfo appInfo = new AppLauncherInfo();
        // A JSONException, for example when "actions" is not an array, ends the key loop early.
        // Keys not yet handled stay unset, but the partial bean is still added to the list.
        try {
        	// Each key is matched against the known names, and unknown keys are ignored. An object
        	// with no keys makes names() null, so the loop is skipped and an AppLauncherInfo with
        	// no fields set is still added.
        	for(int i = 0;jsonObject.names()!=null && i<jsonObject.names().length();i++){
        		   //キーがnameと比較
	               if(STR_NAME.equals(jsonObject.names().getString(i))){
	                   appInfo.setName(jsonObject.getString(STR_NAME));
	               }
	               //キーがschemeと比較
	               if(STR_SCHEME.equals(jsonObject.names().getString(i))){
	            	   appInfo.setScheme(jsonObject.getString(STR_SCHEME));
	               }
	               //キーがstore_urlと比較
	               if(STR_STORE_URL.equals(jsonObject.names().getString(i))){
	            	   appInfo.setStoreUrl(jsonObject.getString(STR_STORE_URL));
	               }
	               //キーがimg_urlと比較
	               if(STR_IMG_URL.equals(jsonObject.names().getString(i))){
	            	   appInfo.setImageUrl(jsonObject.getString(STR_IMG_URL));
	               }
	               //キーがactionsと比較
	               if(STR_ACTIONS.equals(jsonObject.names().getString(i))){
	            	   //Actionのリストを作成
	            	   actionList = new ArrayList<AppLauncherInfoAction>();
	            	   //ネストのJSON形式をJSON配列に作成
	            	   JSONArray ja = jsonObject.getJSONArray(STR_ACTIONS);
	            	   // actionList is replaced for each app that has an "actions" key, then
	            	   // filled by createBeenFunc, so each app gets its own list. An app without
	            	   // that key gets no setActionList call.
	            	   for(int j=0;j<ja.length();j++){
		        			//Beenにセット
		        			createBeenFunc(ja.getJSONObject(j));
	            	   }
	            	   appInfo.setActionList(actionList);
	               }
	           }
        } catch (JSONException e) {
            //例外は無視する
        }
        //Beenを一覧に追加していく。
        appInfoList.add(appInfo);
        //一覧Beenをセット
        response.setAppInfoList(appInfoList);
    }

    //アプリ内のActionBeenを作成するメソッド
    private void createBeenFunc(JSONObject jsonObject) {
    	//インスタンス化
    	AppLauncherInfoAction action = new AppLauncherInfoAction();
    	//キーのnull以外
   		if(jsonObject.names()==null){
			// An action object with no keys is dropped entirely, unlike an empty app object, which
			// is still added.
			return;
		}
    	// A JSONException stops reading keys, but the partly filled action is still appended to
    	// the current app's actionList.
    	try {
    		for(int i = 0;i<jsonObject.names().length();i++){
				   //キーがnameと比較
				   if(STR_NAME.equals(jsonObject.names().getString(i))){
					   action.setName(jsonObject.getString(STR_NAME));
				   }
				   //キーがactionと比較
				   if(STR_ACTION.equals(jsonObject.names().getString(i))){
					   action.setAction(jsonObject.getString(STR_ACTION));
				   }
				   //キーがimg_urlと比較
				   if(STR_IMG_URL.equals(jsonObject.names().getString(i))){
					   action.setImageUrl(jsonObject.getString(STR_IMG_URL));
				   }
			}
		} catch (JSONException e) {
		    //例外は無視する
		}
		actionList.add(action);
    }

	//非同期処理のレスポンスBeenを返すメソッド
	@Override
	public ApiResponseIF getResponse() {
		return response;
	}

	//非同期のレスポンスBeenからList型へJSON形式に変換したBeenを返すメソッド
	public List<AppLauncherInfo> getAppInfoList() {
        return appInfoList;
    }

    //リクエスト処理中のレスポンスヘッダーから指定キーのアイテムを読み取る. レスポンスヘッダーに規定以外の値が設定されている場合の処理はアプリ側での実装.
	private String getHeaderItem(String key){
		String item = null;
		// Returns the first value of the named header, or null when there is no response or no
		// such header. Only the missing-header case is logged.
		if(originalResponse!=null){
			Header[] headers = originalResponse.getHeaders(key);
			if(headers!=null && headers.length>0){
				item = headers[0].getValue();
			}else{
				LogO.d("KEY NOT FOUND IN RESPONSE HEADER:["+key+"]");
			}
		}
		return item;
	}
}
