/*
 * Registers a PC mail address. start posts appl_code and pc_mail_address to the contact-mail URL
 * through a TaldevoUserInfoContactMailUploaderRequest and a
 * TaldevoUserInfoContactMailUploaderTask. didReceiveResponse then judges the parsed status and
 * fires the receive event. If setupManager rejects the request, start sets apiResultCode to -3 and
 * fires the event at once without executing the task. appl_code defaults to Constants.APPL_CODE in
 * the constructor and can be replaced with setAppl_code before start.
 */
package jp.ne.taldevo.framework.api;

import android.content.Context;

import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.api.common.TaldevoApiURLManager;
import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.connect.interfaces.ApiDelegateIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF;
import jp.ne.taldevo.framework.local.Constants;
import jp.ne.taldevo.framework.sax.TsvParser;

/** 
 * [ユーザ情報編集] のAPIマネージャークラス(PCアドレス登録用)
 * 
 *
 */
public class TaldevoUserInfoContactMailUploader extends BaseApiManager implements ApiDelegateIF {

    /**
     * Maps CmdTypeInsert to "insert" and CmdTypeUpdate to "update"; Java still needs the trailing
     * return after the switch, even though every constant is handled.
     */
    public enum CmdType {
        CmdTypeInsert,
        CmdTypeUpdate;
        public static final String STR_CmdTypeInsert = "insert";
        public static final String STR_CmdTypeUpdate = "update";
        public String getStringValue() { 
            switch(this){
            case CmdTypeInsert:  return STR_CmdTypeInsert;
            case CmdTypeUpdate:  return STR_CmdTypeUpdate;
            }
            // 到達しない
            return STR_CmdTypeInsert;
        }
    }
    /**
     * [ユーザ情報編集]の結果コード
     */

    public enum TaldevoUserInfoContactMailUploaderStatus {
        /** エラー発生  */
        TaldevoUserInfoContactMailUploaderStatusError;

        public static final int ERROR = 0;
    }
    
    /** 結果コード */
    private TaldevoUserInfoContactMailUploaderStatus result;
    
    /** API 通信エラー発生時のエラーコード */
    private TsvParser.TaldevoTsvParserStatus errorCode;
    
    /** 端末区分 */
    private String appl_code;

    /** PCメールアドレス */
    private String pc_mail_address;

    /** 通知連絡先ポイント残数 */
    private String point_num_reg;
    
    /**
     * コンストラクタ
     *
     * @param context アプリケーションコンテキスト 
     */
    public TaldevoUserInfoContactMailUploader(Context context) {
        
        super(context);
        // The request sets the same default itself, but start overwrites the request's value with
        // this field.
        appl_code = Constants.APPL_CODE;
    }
    
    /**
     * [ユーザ情報編集] の開始．返り値はResultなのでDelegate
     */
    @Override
    public void start() {
        
        String uriString = TaldevoApiURLManager.getUrlTaldevoUserInfoContactMail();

        this.setAutoAuthenticate(true);
        
        TaldevoUserInfoContactMailUploaderRequest request = new TaldevoUserInfoContactMailUploaderRequest();
        request.setUriString(uriString);
        request.setMethodType(CertificationHttpRequest.MethodType.POST);
        
        // Only these two values are sent, and appl_code goes out as the ins_upd_cd element of the
        // XML.
        request.setAppl_code(appl_code);
        request.setPc_mail_address(pc_mail_address);
        
        this.task = new TaldevoUserInfoContactMailUploaderTask();
        this.task.setDelegate(this);
        // setupManager must accept the request before execution; on false the task created above
        // never runs, and listeners get the -3 code at once.
        if(setupManager(request) == false) {
            // 通信結果をセット
            this.apiResultCode = -3;
            // イベントを返す
            fireReceiveEvent();
            return ;
        }
        this.task.execute(new ApiRequestIF[]{request});
    }

    @Override
    public void didReceiveResponse(ApiTaskIF task) {
        
        super.didReceiveResponse(task);
        
        // If the base handling leaves authentication in progress, this call ends with no judgement
        // and no event.
        if(authenticateConnecting == true){
            return;
        }
        if (task instanceof TaldevoUserInfoContactMailUploaderTask){
            task.getResponse().getStatusLine();
            
            TaldevoUserInfoContactMailUploaderResponse resp = (TaldevoUserInfoContactMailUploaderResponse) ((TaldevoUserInfoContactMailUploaderTask)task).getResponse();
            
            // Checked only for a task code of 0. A null status gives -7, any value other than "1"
            // gives -5 and sets result to the error constant, and "1" leaves both unchanged.
            if (task.getApiResultCode() == 0) {
                
                if (resp.getStatus() == null) {
                    //パースに失敗
                    this.apiResultCode = -7;
                } else {
                    if(!"1".equals(resp.getStatus())){
                        //送信失敗
                        //エラーとする
                        this.apiResultCode = -5;
                        this.result = TaldevoUserInfoContactMailUploaderStatus.TaldevoUserInfoContactMailUploaderStatusError;
                    }
                }
            }
        }

        // Fired on every path past the authentication check.
        this.fireReceiveEvent();
    }
    
    /**
     * Null unless an error status was seen or setResult was called.
     */
    public TaldevoUserInfoContactMailUploaderStatus getResult() {
        return result;
    }
    
    public void setResult(TaldevoUserInfoContactMailUploaderStatus result) {
        this.result = result;
    }
    
    public TsvParser.TaldevoTsvParserStatus getErrorCode() {
        return errorCode;
    }
    
    public void setErrorCode(TsvParser.TaldevoTsvParserStatus errorCode) {
        this.errorCode = errorCode;
    }

    public String getAppl_code() {
        return appl_code;
    }

    public void setAppl_code(String appl_code) {
        this.appl_code = appl_code;
    }

    public String getPc_mail_address() {
        return pc_mail_address;
    }

    public void setPc_mail_address(String pc_mail_address) {
        this.pc_mail_address = pc_mail_address;
    }

    /**
     * Nothing in this class assigns point_num_reg, so this returns whatever the field holds, null
     * by default.
     */
    public String getPoint_num_reg() {
        return point_num_reg;
    }
}
