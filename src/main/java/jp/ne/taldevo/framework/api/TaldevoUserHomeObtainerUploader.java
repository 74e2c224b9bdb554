/*
 * Sends the mail-notification flags held in its fields as a POST to the user-home URL, then judges
 * the reply. Callers set the flags through the setters and call start, which copies them into a
 * TaldevoUserHomeObtainerUploaderRequest and executes a new TaldevoUserHomeObtainerUploaderTask
 * with this manager as delegate. When the task reports back, didReceiveResponse maps the parsed
 * status onto apiResultCode and result and fires the receive event. Field values are read only
 * inside start, so setter calls made after start do not reach that request.
 */
package jp.ne.taldevo.framework.api;

import android.content.Context;

import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.api.common.TaldevoApiURLManager;
import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF;
import jp.ne.taldevo.framework.sax.TsvParser;

/** 
 * [ユーザ情報編集] のAPIマネージャークラス
 *
 */
public class TaldevoUserHomeObtainerUploader extends BaseApiManager {

    /**
     * [ユーザ情報編集]の結果コード
     */

    public enum TaldevoUserHomeObtainerStatus {
        /** エラー発生  */
        TaldevoUserHomeObtainerStatusError;

        public static final int ERROR = 0;
    }
    
    /** 結果コード */
    private TaldevoUserHomeObtainerStatus result;
    
    /** API 通信エラー発生時のエラーコード */
    private TsvParser.TaldevoTsvParserStatus errorCode;
    /** おしらせメール */
    private String oshirase_mail_flg;
    /** マイカーリマインドメール */
    private String mycar_schedule_flg;
    /** お車の乗り方か移動スケジュールのメンテナンスがされたら通知メール */
    private String maintenance_flg;
    /** HOTニュース更新通知メール */
    private String hotnews_mail_flg;
    /** QuickQuickCall発動メールフラグ */ 
    private String qqcall_flg;
    /** 更新者 */
    private String ins_upd_cd;
    
    /**
     * コンストラクタ
     *
     * @param context アプリケーションコンテキスト 
     */
    public TaldevoUserHomeObtainerUploader(Context context) {
        
        super(context);
    }
    
    /**
     * [ユーザ情報編集] の開始．返り値はResultなのでDelegate
     */
    @Override
    public void start() {
        
        String uriString = TaldevoApiURLManager.getUrlTaldevoUserHomeObtainer();

        // Turns on the base manager's automatic authentication before the request is built and
        // sent.
        this.setAutoAuthenticate(true);
        
        TaldevoUserHomeObtainerUploaderRequest request = new TaldevoUserHomeObtainerUploaderRequest();
        request.setUriString(uriString);
        request.setMethodType(CertificationHttpRequest.MethodType.POST);
        
        // Each flag goes through a setter named after this manager's field, but the request stores
        // it under its own name, which becomes the XML element: oshirase_mail_flg is sent as
        // pc_mail_flg, mycar_schedule_flg as remind_mail_flg, maintenance_flg as rec_mail_flg and
        // qqcall_flg as qqcall_mail_flg.
        request.setOshirase_mail_flg(this.oshirase_mail_flg);
        request.setMycar_schedule_flg(this.mycar_schedule_flg);
        request.setMaintenance_flg(this.maintenance_flg);
        request.setHotnews_mail_flg(this.hotnews_mail_flg);
        request.setQqcall_flg(this.qqcall_flg);
        request.setIns_upd_cd(this.ins_upd_cd);
        
        // A new task is made for every start call, and the request is passed to setupManager
        // before the task is executed.
        this.task = new TaldevoUserHomeObtainerUploaderTask();
        this.task.setDelegate(this);
            this.setupManager(request);
            this.task.execute(new ApiRequestIF[]{request});
    }

    @Override
    public void didReceiveResponse(ApiTaskIF task) {
        
        // The base handling runs first; if it leaves authentication in progress, no result is
        // judged and no event is fired on this call.
        super.didReceiveResponse(task);
        
        if(authenticateConnecting == true){
            return;
        }
        if (task instanceof TaldevoUserHomeObtainerUploaderTask){
            task.getResponse().getStatusLine();
            
            TaldevoUserHomeObtainerUploaderResponse resp = (TaldevoUserHomeObtainerUploaderResponse) ((TaldevoUserHomeObtainerUploaderTask)task).getResponse();
            
            // The parsed status is checked only when the task reported code 0. A null status gives
            // -7. Any value other than "1" gives -5 and sets result to the error constant. A value
            // of "1" leaves apiResultCode and result as they were.
            if (task.getApiResultCode() == 0) {
                
                if (resp.getUserInfoStatus() == null) {
                    //パースに失敗
                    this.apiResultCode = -7;
                } else {
                    if(!"1".equals(resp.getUserInfoStatus())){
                        //送信失敗
                        //エラーとする
                        this.apiResultCode = -5;
                        this.result = TaldevoUserHomeObtainerStatus.TaldevoUserHomeObtainerStatusError;
                    }
                }
            }
        }

        // Fired on every path past the authentication check, including when the task is of another
        // type.
        this.fireReceiveEvent();
    }
    
    /**
     * Null unless an error status was seen or setResult was called.
     */
    public TaldevoUserHomeObtainerStatus getResult() {
        return result;
    }
    
    public void setResult(TaldevoUserHomeObtainerStatus result) {
        this.result = result;
    }
    
    /**
     * Changed only through setErrorCode in this class.
     */
    public TsvParser.TaldevoTsvParserStatus getErrorCode() {
        return errorCode;
    }
    
    public void setErrorCode(TsvParser.TaldevoTsvParserStatus errorCode) {
        this.errorCode = errorCode;
    }
    
    public String getOshirase_mail_flg() {
        return oshirase_mail_flg;
    }

    public void setOshirase_mail_flg(String oshirase_mail_flg) {
        this.oshirase_mail_flg = oshirase_mail_flg;
    }

    public String getMycar_schedule_flg() {
        return mycar_schedule_flg;
    }

    public void setMycar_schedule_flg(String mycar_schedule_flg) {
        this.mycar_schedule_flg = mycar_schedule_flg;
    }

    public String getMaintenance_flg() {
        return maintenance_flg;
    }

    public void setMaintenance_flg(String maintenance_flg) {
        this.maintenance_flg = maintenance_flg;
    }

    public String getHotnews_mail_flg() {
        return hotnews_mail_flg;
    }

    public void setHotnews_mail_flg(String hotnews_mail_flg) {
        this.hotnews_mail_flg = hotnews_mail_flg;
    }

    public String getQqcall_flg() {
        return qqcall_flg;
    }

    public void setQqcall_flg(String qqcall_flg) {
        this.qqcall_flg = qqcall_flg;
    }

    public String getIns_upd_cd() {
        return ins_upd_cd;
    }

    public void setIns_upd_cd(String ins_upd_cd) {
        this.ins_upd_cd = ins_upd_cd;
    }
}
