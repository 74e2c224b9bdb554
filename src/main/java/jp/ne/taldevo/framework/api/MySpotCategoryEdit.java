/*
 * Drives the category edit API call. Callers set the charset and the edited categories, and may
 * replace ins_upd_cd, which defaults to Constants.APPL_CODE; then they call start. start builds a
 * MySpotCategoryEditRequest and posts it through a MySpotCategoryEditTask with automatic
 * authentication. didReceiveResponse turns the parsed reply into a result, an error code and the
 * returned category list, which callers read through the getters once fireReceiveEvent runs.
 * apiResultCode carries the outcome: -3 when setup fails, and -5 when the server status is 0 or
 * unreadable.
 */
package jp.ne.taldevo.framework.api;

import android.content.Context;

import java.util.ArrayList;

import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.api.common.TaldevoApiURLManager;
import jp.ne.taldevo.framework.bean.TaldevoMySpotCate;
import jp.ne.taldevo.framework.bean.MySpotCategoryData;
import jp.ne.taldevo.framework.bean.MySpotCategoryTypes;
import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF;
import jp.ne.taldevo.framework.local.Constants;

/**
 * MySpotカテゴリ編集REQUESTデータ
 */
public class MySpotCategoryEdit extends BaseApiManager {
    /** 文字コード */
    private MySpotCategoryTypes.MySpotCategoryCharsetType charset;
    /** 変更カテゴリデータ */
    private ArrayList<TaldevoMySpotCate> editCate;

    /** 登録更新コード */
    private String insUpdCd;
    
    /**
     * Null until didReceiveResponse handles a reply that arrives with apiResultCode 0.
     */
    private MySpotCategoryTypes.MySpotCategoryResult result;
    private MySpotCategoryTypes.MySpotCategoryErrorCode errorCode;
    private ArrayList<TaldevoMySpotCate> category;

    public MySpotCategoryEdit(Context context) {
        super(context);
        // Default ins_upd_cd, which setInsUpdCd replaces if it is called before start.
        this.insUpdCd = Constants.APPL_CODE;
    }

    @Override
    public void start() {

        String baseUrl = TaldevoApiURLManager.getUrlMyspotCategoryEdit();

        setAutoAuthenticate(true);

        // charset must be set before start, because getStringValue is called on it here.
        MySpotCategoryEditRequest request = new MySpotCategoryEditRequest(charset.getStringValue(), editCate, insUpdCd);
        request.setUriString(baseUrl);
        request.setMethodType(CertificationHttpRequest.MethodType.POST);

        task = new MySpotCategoryEditTask();
        task.setDelegate(this);

        // If setup fails, the task is never executed, but listeners still get one event, with
        // apiResultCode -3.
        if (!setupManager(request)) {
            apiResultCode = -3;
            fireReceiveEvent();
            return;
        }

        task.execute(new ApiRequestIF[]{request});
    }

    public void didReceiveResponse(ApiTaskIF apiTask) {
        super.didReceiveResponse(apiTask);

        // While authentication is still in progress, no result is read and no event is fired here.
        if (authenticateConnecting) {
            return;
        }

        // Only a reply with code 0 from the matching task type is inspected; otherwise the event
        // fires with result, errorCode and category left as they were.
        if (apiResultCode == 0 && apiTask instanceof MySpotCategoryEditTask) {
            MySpotCategoryEditResponse response = (MySpotCategoryEditResponse) ((MySpotCategoryEditTask) apiTask).getResponse();
            MySpotCategoryData data = response.getData();
            
            // resultがあるかないか判定
            try {
                // For example, status "1" gives success and status "0" gives an error with
                // apiResultCode -5. A null or non-numeric status such as "ok" makes parseInt
                // throw, which is also handled as an error with -5.
                int res = Integer.parseInt(data.getStatus());
                // 0はエラー
                if (res == 0) {
                    result = MySpotCategoryTypes.MySpotCategoryResult.MySpotCategoryResultError;
                    apiResultCode = -5;
                } else {
                    result = MySpotCategoryTypes.MySpotCategoryResult.MySpotCategoryResultSuccess;
                }
            } catch (Exception e) {
                // エラー
                result = MySpotCategoryTypes.MySpotCategoryResult.MySpotCategoryResultError;
                apiResultCode = -5;
            }
            
            // errorが返ってきた時
            String err = data.getError_code();
            // Codes "01", "03" and "02" map to the parameter, duplication and internal server
            // errors; any other code leaves errorCode unchanged.
            if (err != null) {  
                // パラメータエラー
                if (err.equals("01")) {
                    errorCode = MySpotCategoryTypes.MySpotCategoryErrorCode.ErrorCodeParameter;
                } else if (err.equals("03")) {
                    errorCode = MySpotCategoryTypes.MySpotCategoryErrorCode.ErrorCodeDuplication;
                }
                // 内部エラー
                else if (err.equals("02")) {
                    errorCode = MySpotCategoryTypes.MySpotCategoryErrorCode.ErrorCodeInternalServer;
                } 
            }
            
            // A null category list keeps the previous value instead of clearing it.
            if (data.getCate() != null) {
                category = data.getCate();
            }
        }
        
        // Fired for every outcome except the authenticating case above, including error replies.
        fireReceiveEvent();
    }

    /**
     * 文字コード
     */
    public void setCharset(MySpotCategoryTypes.MySpotCategoryCharsetType charset) {
        this.charset = charset;
    }
    
    /**
     * 変更カテゴリのデータをセット
     */
    public void setEditCate(ArrayList<TaldevoMySpotCate> editCate) {
        this.editCate = editCate;
    }
    
    /**
     * 登録更新コード
     * @param insUpdCd
     */
    public void setInsUpdCd(String insUpdCd) {
        this.insUpdCd = insUpdCd;
    }

    /**
     * 結果Code
     * @return
     */
    public MySpotCategoryTypes.MySpotCategoryResult getResult() {
        return this.result;
    }

    /**
     *  エラーCode
     * @return
     */
    public MySpotCategoryTypes.MySpotCategoryErrorCode getErrorCode() {
        return this.errorCode;
    }
    
    /**
     * カテゴリ情報
     */
    public ArrayList<TaldevoMySpotCate> getCategory() {
        return this.category;
    }
    
}
