/*
 * Sends a POST that deletes my-spot categories. start builds a MySpotCategoryDeleteRequest from
 * the ids and insert/update code set beforehand, then runs a MySpotCategoryDeleteTask with this
 * manager as its delegate. didReceiveResponse maps the returned data to a result enum, an error
 * code enum and the list of category ids in the reply, then fires the receive event. The setters
 * must be called before start.
 */
package jp.ne.taldevo.framework.api;

import android.content.Context;

import java.util.ArrayList;

import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.api.common.TaldevoApiURLManager;
import jp.ne.taldevo.framework.bean.TaldevoMySpotCate;
import jp.ne.taldevo.framework.bean.MySpotCategoryData;
import jp.ne.taldevo.framework.bean.MySpotCategoryTypes.MySpotCategoryErrorCode;
import jp.ne.taldevo.framework.bean.MySpotCategoryTypes.MySpotCategoryResult;
import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF;
import jp.ne.taldevo.framework.local.Constants;

public class MySpotCategoryDelete extends BaseApiManager {

	/**
	 * Defaults to Constants.APPL_CODE unless setInsUpdCd replaces it before start.
	 */
	private String insUpdCd = Constants.APPL_CODE;
	private ArrayList<String> delCat_id;
	
	private MySpotCategoryResult result;
	private MySpotCategoryErrorCode errorCode;
	private ArrayList<String> cat_id;
	
	public MySpotCategoryDelete(Context context) {
		super(context);
	}

	@Override
	public void start() {
		
		String url = TaldevoApiURLManager.getUrlMyspotCategoryDel();

		setAutoAuthenticate(true);

		MySpotCategoryDeleteRequest request = new MySpotCategoryDeleteRequest(delCat_id,insUpdCd);
		request.setUriString(url);
		request.setMethodType(CertificationHttpRequest.MethodType.POST);
		
		// APIの実行
		task = new MySpotCategoryDeleteTask();
		
		// The task gets its delegate before setupManager runs. If setup fails, -3 is reported and
		// nothing is sent.
		task.setDelegate(this);
		
		// 利用するタスクの設定
		if (!setupManager(request)) {
			apiResultCode = -3;
			fireReceiveEvent();
			return;
		}
		
		task.execute(request);
	}

	@Override
	public void didReceiveResponse(ApiTaskIF apiTask) {
		
		super.didReceiveResponse(apiTask);

		if (authenticateConnecting) {
			return;
		}
		
		// 成功時
		if (apiResultCode == 0) { 

			if (apiTask instanceof MySpotCategoryDeleteTask) {

				MySpotCategoryDeleteTask task = (MySpotCategoryDeleteTask) apiTask;
				MySpotCategoryDeleteResponse response = (MySpotCategoryDeleteResponse)task.getResponse();

				MySpotCategoryData data = response.getData();
				
				try{
					
				// The body status is parsed as an integer. 0 is an error and turns apiResultCode
				// to -5, and any other number is success. A null or non-numeric status lands in
				// the catch and is also treated as an error; for example, "1" gives success and
				// "ok" gives error.
				if(Integer.parseInt(data.getStatus()) == 0){
					
						result = MySpotCategoryResult.MySpotCategoryResultError;
						
						apiResultCode = -5;
					
					}else{
						
						result = MySpotCategoryResult.MySpotCategoryResultSuccess;
						
					}
				}catch(Exception e){
					
					result = MySpotCategoryResult.MySpotCategoryResultError;
					
					apiResultCode = -5;
				}
				
				String error_code = data.getError_code();
				
				// Only "01" and "02" are mapped; any other code, or none, leaves errorCode as it
				// was.
				if(error_code != null){
					
					if(error_code.equals("01")){
						
						errorCode = MySpotCategoryErrorCode.ErrorCodeParameter;
					
					}else if(error_code.equals("02")){
						
						errorCode = MySpotCategoryErrorCode.ErrorCodeInternalServer;
					
					}
				}
				
				// cat_id is rebuilt only when the reply lists categories. Otherwise it keeps its
				// earlier value, which is null on first use.
				if(data.getCate() != null && data.getCate().size() > 0){
					
					cat_id = new ArrayList<String>();
					
					for(int i = 0;i < data.getCate().size();i++){
						
						TaldevoMySpotCate cate  = data.getCate().get(i);
						
						cat_id.add(cate.getCat_id());
						
					}
					
				}
				
			}
			
		}
		fireReceiveEvent();
	}

	public void setDelCat_id(ArrayList<String> delCat_id) {
		this.delCat_id = delCat_id;
	}
	
	public void setInsUpdCd(String insUpdCd) {
		this.insUpdCd = insUpdCd;
	}

	public MySpotCategoryResult getResult() {
		return result;
	}

	public MySpotCategoryErrorCode getErrorCode() {
		return errorCode;
	}

	public ArrayList<String> getCat_id() {
		return cat_id;
	}
	
}
