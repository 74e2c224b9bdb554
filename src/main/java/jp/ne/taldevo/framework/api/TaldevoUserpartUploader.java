/*
 * Sends one user part record to the userpart URL: part kind, part ID, name, first and second
 * replacement year and distance, master kind and validity. The caller sets cmd (insert by default)
 * and the fields, then calls start. For insert, update and delete, start turns the numeric fields
 * into strings, builds a POST TaldevoUserpartUploaderRequest and runs a
 * TaldevoUserpartUploaderTask with this object as delegate. Select, or any other command, is
 * reported as result code -7 and no request is made. didReceiveResponse lets the base manager
 * handle the task first, stays quiet while authenticating, and on result code 0 keeps the part
 * kind from the response in returnPartKbn before firing the receive event.
 */
package jp.ne.taldevo.framework.api;

import android.content.Context;

import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.api.common.TaldevoApiURLManager;
import jp.ne.taldevo.framework.bean.TaldevoUserPart;
import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.connect.interfaces.ApiDelegateIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF;
import jp.ne.taldevo.framework.local.Constants;

public class TaldevoUserpartUploader extends BaseApiManager implements ApiDelegateIF {

    /**
     * Defaults to insert, so start can run without setCmd. Setting it to null makes start throw
     * when it switches on cmd.
     */
    private CmdType cmd = CmdType.CmdTypeInsert; //処理指定
    private String applCode = Constants.APPL_CODE; //アプリケーション識別コード
    private Number partKbn; //部品区分
    private Number partId; //部品ID
    private String partName; //部品名称
    private Number koukanNen; //交換年
    private Number koukanKyori; //交換距離
    private Number nikaimeKoukanNen;//2回目の交換年
    private Number nikaimeKoukanKyori;//2回目の交換距離
    private TaldevoUserPart.MasterKbn masterKbn; //設定種別
    private Number validity;//有効無効
    /**
     * Stays null until a response arrives with result code 0, and is read through
     * getReturnPartKbn.
     */
    private Number returnPartKbn;      //部品度数
    
    public enum CmdType {
        CmdTypeInsert,
        CmdTypeSelect,
        CmdTypeUpdate,
        CmdTypeDelete;
        
        public static final String STR_CmdTypeInsert = "insert";
        public static final String STR_CmdTypeSelect = "select";
        public static final String STR_CmdTypeUpdate = "update";
        public static final String STR_CmdTypeDelete = "delete";
        
        /**
         * Maps each constant to the word sent as cmd, e.g. CmdTypeDelete gives "delete". All four
         * constants have a case, so the insert default is never reached for a non-null value.
         */
        public String getStringValue() {    
            String ret = "";
            switch( this ) {
            case CmdTypeInsert:
                ret= STR_CmdTypeInsert;
                break;
            case CmdTypeSelect:
                ret= STR_CmdTypeSelect;
                break;
            case CmdTypeUpdate:
                ret = STR_CmdTypeUpdate;
                break;
            case CmdTypeDelete:
                ret = STR_CmdTypeDelete;
                break;
            default:
                ret= STR_CmdTypeInsert;
                break;
            }
            return ret;
        }
    }

    public TaldevoUserpartUploader(Context context) 
    {
        super(context);

    }
    
    @Override
    public void start() 
    {
        String uriString = TaldevoApiURLManager.getUrlUserpart();
        
        
        this.setAutoAuthenticate(true);
        
        // Only insert, update and delete build a request, and the three cases share one block.
        switch( this.cmd ) {
        case CmdTypeInsert:
        case CmdTypeUpdate:
        case CmdTypeDelete:
            {
                TaldevoUserpartUploaderRequest request = new TaldevoUserpartUploaderRequest();
                request.setUriString(uriString);
                request.setMethodType(CertificationHttpRequest.MethodType.POST);
                
                request.setCmd(this.cmd);
                request.setApplCode(this.applCode);
                // Each Number goes through String.valueOf, which is its toString: an Integer 3
                // becomes "3", but a Double 3.0 becomes "3.0". A null field stays null rather than
                // becoming the text "null".
                request.setPartKbn(this.partKbn == null ? null : String.valueOf(this.partKbn));
                request.setPartId(this.partId == null ? null : String.valueOf(this.partId));
                request.setPartName(this.partName);
                request.setKoukanNen(this.koukanNen == null ? null : String.valueOf(this.koukanNen));
                request.setKoukanKyori(this.koukanKyori == null ? null : String.valueOf(this.koukanKyori));
                request.setNikaimeKoukanNen(this.nikaimeKoukanNen == null ? null : String.valueOf(this.nikaimeKoukanNen));
                request.setNikaimeKoukanKyori(this.nikaimeKoukanKyori == null ? null : String.valueOf(this.nikaimeKoukanKyori));
                // The master kind is sent as the string of its intValue(), not as its enum name.
                request.setMasterKbn(this.masterKbn == null ? null : String.valueOf(this.masterKbn.intValue()));
                request.setValidity(this.validity != null ? String.valueOf(this.validity) : null);
                
                this.task = new TaldevoUserpartUploaderTask();
                this.task.setDelegate(this);
                
                // If setup fails, -3 is reported through fireReceiveEvent, and the return skips
                // both execute and the break.
                if (!this.setupManager(request)) {
                    this.apiResultCode = -3;
                    this.fireReceiveEvent();
                    return;
                }
                this.task.execute(new ApiRequestIF[]{request});
               
                // Leaves the switch so the error branch below does not run after a request was
                // started.
                break;
                
            }
        // Reached by CmdTypeSelect, which has no request path here: result code -7 is reported at
        // once and nothing is sent.
        default:
            // エラー
            this.apiResultCode = -7;
            this.fireReceiveEvent();
            break;
        }
    }
    
    @Override
    public void didReceiveResponse(ApiTaskIF task)
    {
        super.didReceiveResponse(task);
        
        // While authenticateConnecting is true, this returns before reading the response or firing
        // the receive event.
        if (this.authenticateConnecting) {
            return;
        }
        
        if( task instanceof TaldevoUserpartUploaderTask )
        {
            TaldevoUserpartUploaderTask uploaderTask = (TaldevoUserpartUploaderTask)task;

            // On any other result code, returnPartKbn keeps its earlier value.
            if( this.apiResultCode == 0 )
            {
                TaldevoUserpartUploaderResponse apiResponse = (TaldevoUserpartUploaderResponse)uploaderTask.getResponse();
                this.returnPartKbn = apiResponse.getPartKbn();
            }
        }
        
        // Fired for every task that gets past the authentication check, whether or not it was an
        // uploader task.
        this.fireReceiveEvent();
    }


    public CmdType getCmd() {
        return cmd;
    }


    public void setCmd(CmdType cmd) {
        this.cmd = cmd;
    }

    public String getApplCode() {
        return applCode;
    }

    public void setApplCode(String applCode) {
        this.applCode = applCode;
    }

    public Number getPartKbn() {
        return partKbn;
    }

    public void setPartKbn(Number partKbn) {
        this.partKbn = partKbn;
    }

    public Number getPartId() {
        return partId;
    }

    public void setPartId(Number partId) {
        this.partId = partId;
    }

    public String getPartName() {
        return partName;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    public Number getKoukanNen() {
        return koukanNen;
    }

    public void setKoukanNen(Number koukanNen) {
        this.koukanNen = koukanNen;
    }

    public Number getKoukanKyori() {
        return koukanKyori;
    }

    public void setKoukanKyori(Number koukanKyori) {
        this.koukanKyori = koukanKyori;
    }

	public TaldevoUserPart.MasterKbn getMasterKbn() {
		return masterKbn;
	}
	
	public void setMasterKbn(TaldevoUserPart.MasterKbn masterKbn) {
		this.masterKbn = masterKbn;
	}
	
	public Number getReturnPartKbn() {
	    return this.returnPartKbn;
	}

    public Number getNikaimeKoukanNen() {
        return nikaimeKoukanNen;
    }

    public void setNikaimeKoukanNen(Number nikaimeKoukanNen) {
        this.nikaimeKoukanNen = nikaimeKoukanNen;
    }

    public Number getNikaimeKoukanKyori() {
        return nikaimeKoukanKyori;
    }

    public void setNikaimeKoukanKyori(Number nikaimeKoukanKyori) {
        this.nikaimeKoukanKyori = nikaimeKoukanKyori;
    }

    public Number getVilidity() {
        return validity;
    }

    public void setValidity(Number validity) {
        this.validity = validity;
    }

}
