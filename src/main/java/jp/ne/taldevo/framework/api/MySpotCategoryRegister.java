/*
 * Drives the category creation API call. Callers set the charset and the new cat_name, and may
 * replace ins_upd_cd, which defaults to Constants.APPL_CODE; then they call start. start posts a
 * MySpotCategoryRegisterRequest through a MySpotCategoryRegisterTask with automatic
 * authentication. didReceiveResponse maps the parsed reply to a result, an error code and the
 * first returned category, which callers read through the getters after fireReceiveEvent.
 * apiResultCode is -3 when setup fails and -5 when the server status is 0 or cannot be parsed.
 */
package jp.ne.taldevo.framework.api;

import android.content.Context;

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
 * MySpotカテゴリ新規作成REQUESTデータ
 */
public class MySpotCategoryRegister extends BaseApiManager {
    /** 文字コード */
    private MySpotCategoryTypes.MySpotCategoryCharsetType charset;
    /** 入力カテゴリ名 */
    private String cat_name;
    /** 登録更新コード */
    private String insUpdCd;
    
    private MySpotCategoryTypes.MySpotCategoryResult result;
    private MySpotCategoryTypes.MySpotCategoryErrorCode errorCode;
    /**
     * Holds only the first category of the reply, and stays null until a reply carrying at least
     * one category arrives.
     */
    private TaldevoMySpotCate category;
    
    public MySpotCategoryRegister(Context context) {
        super(context);
        // Default ins_upd_cd, which setInsUpdCd can replace before start.
        this.insUpdCd = Constants.APPL_CODE;
    }

    @Override
    public void start() {

        String baseUrl = TaldevoApiURLManager.getUrlMyspotCategoryReg();

        setAutoAuthenticate(true);

        // charset must be set before start, because getStringValue is called on it here.
        MySpotCategoryRegisterRequest request = new MySpotCategoryRegisterRequest(charset.getStringValue(), cat_name, insUpdCd);
        request.setUriString(baseUrl);
        request.setMethodType(CertificationHttpRequest.MethodType.POST);

        task = new MySpotCategoryRegisterTask();
        task.setDelegate(this);

        // On setup failure the task never runs, but listeners still get one event, with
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

        // No result is read and no event is fired while authentication is in progress.
        if (authenticateConnecting) {
            return;
        }

        // Only a reply with code 0 from a register task is examined; any other case fires the
        // event with the previous values.
        if (apiResultCode == 0 && apiTask instanceof MySpotCategoryRegisterTask) {
            MySpotCategoryRegisterResponse response = (MySpotCategoryRegisterResponse) ((MySpotCategoryRegisterTask) apiTask).getResponse();
            MySpotCategoryData data = response.getData();
            
            // resultがあるかないか判定
            try {
                // Status "1" becomes success, and "0" becomes an error with apiResultCode -5. A
                // null or non-numeric status throws in parseInt and ends up as the same error.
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
            // "01" maps to a parameter error, "03" to a duplication error, "05" to the total
            // category count being exceeded, and "02" to an internal error; other codes leave
            // errorCode unchanged.
            if (err != null) {  
                // パラメータエラー
                if (err.equals("01")) {
                    errorCode = MySpotCategoryTypes.MySpotCategoryErrorCode.ErrorCodeParameter;
                // 重複エラー
                } else if (err.equals("03")) {
                    errorCode = MySpotCategoryTypes.MySpotCategoryErrorCode.ErrorCodeDuplication;
                // TOTALカテゴリ件数オーバーエラー
                } else if (err.equals("05")) {
                    errorCode = MySpotCategoryTypes.MySpotCategoryErrorCode.ErrorCodeTotalOver;
                }
                // 内部エラー
                else if (err.equals("02")) {
                    errorCode = MySpotCategoryTypes.MySpotCategoryErrorCode.ErrorCodeInternalServer;
                } 
            }
            
            // For example, a reply listing two categories keeps only the first, while a null or
            // empty list leaves category unchanged.
            if (data.getCate() != null && data.getCate().size() > 0) {
                category = data.getCate().get(0);
            }
        }
        
        // Fired for every outcome except the authenticating case, including error replies.
        fireReceiveEvent();
    }

    /**
     * 文字コード
     */
    public void setCharset(MySpotCategoryTypes.MySpotCategoryCharsetType charset) {
        this.charset = charset;
    }

    /**
     * 新しく作るカテゴリ名
     */
    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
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
    public TaldevoMySpotCate getCategory() {
        return this.category;
    }
}
