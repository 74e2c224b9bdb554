/*
 * Sends one user place to the user place URL as a POST and reports the point ID the server
 * returns. The caller sets cmd and the place fields, then calls start. start copies them into a
 * TaldevoUserPlaceUploaderRequest, wires a TaldevoUserPlaceUploaderTask to this object as its
 * delegate and executes it. The task answers through didReceiveResponse, which lets the base
 * manager handle the task first, stays quiet while authentication is in progress, and on result
 * code 0 keeps the returned point ID before firing the receive event. result and errorCode are
 * only held for callers; nothing here sets them.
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

public class TaldevoUserPlaceUploader extends BaseApiManager implements ApiDelegateIF 
{
    private TaldevoUserPlaceUploaderStatus result;
    private TsvParser.TaldevoTsvParserStatus errorCode;

    /**
     * Has no default: start calls cmd.getStringValue(), so cmd must be set before start or a
     * NullPointerException is thrown.
     */
    private CmdType cmd; //処理指定
    private String appl_code = Constants.APPL_CODE; //アプリ起動キー
    private String point_num; //カーナビ地点(搭載済み)の地点ID
    private String point_name; //カーナビ地点(搭載済み)の名称
    private String location; //現在地(携帯保有)の緯度経度制度
    private String addrs; //現在地(携帯保有)の住所
    private String phone; //電話番号
    private String image_id; //画像ID
    private String reg_myspot; //MYSPOT登録フラグ(1：MYSPOT登録する、それ以外：MYSPOT登録しない)
    /**
     * Written only by didReceiveResponse when the result code is 0; it has a getter but no setter.
     */
    private String point_num_reg; //地点IDを返す

    public enum CmdType {
        CmdTypeInsert,
        CmdTypeUpdate;
            
        public static final String STR_CmdTypeInsert = "insert";
        public static final String STR_CmdTypeUpdate = "update";

        /**
         * Maps each constant to the word sent as the cmd parameter, e.g. CmdTypeUpdate gives
         * "update". Both constants have a case, so the empty default result is never returned for
         * a non-null value.
         */
        public String getStringValue() {	
            String ret = "";
            switch( this ) {
            case CmdTypeInsert:
                ret= STR_CmdTypeInsert;
                break;
            case CmdTypeUpdate:
                ret = STR_CmdTypeUpdate;
                break;
            default:
                break;
            }
            return ret;
        }
    }

    public enum TaldevoUserPlaceUploaderStatus {
    	taldevoUserPlaceUploaderStatusSuccess, 
    	TaldevoUserPlaceUploaderStatusError,
    	TaldevoUserPlaceUploaderStatusEmpty;
    		
        /**
         * These int codes stand beside the enum constants; no code here maps one to the other.
         */
        public static final int SUCCESS = 0; //成功
        public static final int EMPTY = 2;   //パラメータエラー
        public static final int ERROR = 6;   //DBエラーなど
    }
    
    public TaldevoUserPlaceUploader(Context context) 
    {
        super(context);
    }
    
    @Override
    public void start() 
    {
        String uriString = TaldevoApiURLManager.getUrlUserPlace();
        
        this.setAutoAuthenticate(true);
        
        TaldevoUserPlaceUploaderRequest request = new TaldevoUserPlaceUploaderRequest();
        request.setUriString(uriString);
        request.setMethodType(CertificationHttpRequest.MethodType.POST);
        
        // This is where a null cmd fails, before any request or task exists.
        request.setCmd(cmd.getStringValue());
        request.setAppl_code(this.appl_code);
        request.setPoint_num(point_num);
        request.setPoint_name(point_name);
        request.setLocation(location);
        request.setAddrs(addrs);
        request.setPhone(phone);
        request.setImage_id(image_id);
        request.setReg_myspot(reg_myspot);

        
        // The task is made and given this object as delegate before setupManager runs. If setup
        // fails, result code -3 is reported through fireReceiveEvent and the task is never
        // executed.
        this.task = new TaldevoUserPlaceUploaderTask();
        this.task.setDelegate(this);   
        
        if (!this.setupManager(request)) 
        {
            this.apiResultCode = -3;
            this.fireReceiveEvent();
            return;
        }
        
        this.task.execute(new ApiRequestIF[]{request});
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
        
    	if( task instanceof TaldevoUserPlaceUploaderTask )
    	{
    		TaldevoUserPlaceUploaderTask uploaderTask = (TaldevoUserPlaceUploaderTask)task;
            TaldevoUserPlaceUploaderResponse apiResponse = (TaldevoUserPlaceUploaderResponse)uploaderTask.getResponse();
            
            // On any other result code, point_num_reg keeps whatever it held before, which may be
            // the value from an earlier upload.
            if( this.apiResultCode == 0 )
            {
            	point_num_reg = apiResponse.getPoint_num_reg();
            }
    	}
        // Fired for every task that gets past the authentication check, whether or not it was an
        // uploader task.
        this.fireReceiveEvent();
    }

    public TaldevoUserPlaceUploaderStatus getResult() {
		return result;
	}

	public void setResult(TaldevoUserPlaceUploaderStatus result) {
		this.result = result;
	}

	public TsvParser.TaldevoTsvParserStatus getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(TsvParser.TaldevoTsvParserStatus errorCode) {
		this.errorCode = errorCode;
	}

	public CmdType getCmd() {
		return cmd;
	}

	public void setCmd(CmdType cmd) {
		this.cmd = cmd;
	}

	public String getAppl_code() {
		return appl_code;
	}

	public void setAppl_code(String appl_code) {
		this.appl_code = appl_code;
	}

	public String getPoint_num() {
		return point_num;
	}

	public void setPoint_num(String point_num) {
		this.point_num = point_num;
	}

	public String getPoint_name() {
		return point_name;
	}

	public void setPoint_name(String point_name) {
		this.point_name = point_name;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getAddrs() {
		return addrs;
	}

	public void setAddrs(String addrs) {
		this.addrs = addrs;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getImage_id() {
		return image_id;
	}

	public void setImage_id(String image_id) {
		this.image_id = image_id;
	}

	public String getReg_myspot() {
		return reg_myspot;
	}

	public void setReg_myspot(String reg_myspot) {
		this.reg_myspot = reg_myspot;
	}

	public String getPoint_num_reg() {
		return point_num_reg;
	}
}
