/*
 * Holds the user place form fields as strings and, in getRequest, turns them into a url-encoded
 * form body on the request the superclass builds. Headers are removed first, then a name/value
 * list is built in a fixed order. cmd and appl_code go in every time; the other seven fields go in
 * only when they hold at least one character. The body is attached only when the method type is
 * POST, encoded as EUC-JP.
 */
package jp.ne.taldevo.framework.api;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.util.LogO;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.message.BasicNameValuePair;

public class TaldevoUserPlaceUploaderRequest extends CertificationHttpRequest 
{
	//リクエストキー
    private static final String KEY_CMD = "cmd"; //処理指定
	private static final String KEY_APPL_CODE = "appl_code"; //アプリ起動キー
	private static final String KEY_SPOT_NUM = "point_num"; //カーナビ地点(搭載済み)の地点ID
	private static final String KEY_SPOT_NAME = "point_name"; //カーナビ地点(搭載済み)の名称
	private static final String KEY_LOCATION = "location"; //現在地(携帯保有)の緯度経度制度
	private static final String KEY_ADDRS = "addrs"; //現在地(携帯保有)の住所
	private static final String KEY_PHONE = "phone"; //電話番号
	private static final String KEY_IMAGE_ID = "image_id"; //画像ID
	private static final String KEY_MYSPOT_FLG = "reg_myspot"; //MYSPOT登録フラグ(1：MYSPOT登録する、それ以外：MYSPOT登録しない)

	private String cmd; //処理指定
	private String appl_code; //アプリ起動キー
	private String point_num; //カーナビ地点(搭載済み)の地点ID
	private String point_name; //カーナビ地点(搭載済み)の名称
	private String location; //現在地(携帯保有)の緯度経度制度
	private String addrs; //現在地(携帯保有)の住所
	private String phone; //電話番号
	private String image_id; //画像ID
	private String reg_myspot; //MYSPOT登録フラグ(1：MYSPOT登録する、それ以外：MYSPOT登録しない)

    public TaldevoUserPlaceUploaderRequest() {
        super();
    }

    @Override
    public HttpUriRequest getRequest() 
    {
        this.removeAllHeader();
        
        List<NameValuePair> paramList = new ArrayList<NameValuePair>();
                
        // cmd and appl_code are added with no check, so they are sent even when null or empty,
        // unlike the fields below.
        paramList.add(new BasicNameValuePair(KEY_CMD, cmd));
        paramList.add(new BasicNameValuePair(KEY_APPL_CODE, appl_code));
        // Null and empty strings are treated alike and leave the key out. With point_name "Home",
        // phone "" and the rest null, the body carries only cmd, appl_code and point_name.
        if( point_num != null && point_num.length() > 0 ) {
            paramList.add(new BasicNameValuePair(KEY_SPOT_NUM, point_num));
        }
        if( point_name != null && point_name.length() > 0 ) {
        	paramList.add(new BasicNameValuePair(KEY_SPOT_NAME, point_name));
        }
        if( location != null && location.length() > 0 ) {
        	paramList.add(new BasicNameValuePair(KEY_LOCATION, location));
        }
        if( addrs != null && addrs.length() > 0 ) {
        	paramList.add(new BasicNameValuePair(KEY_ADDRS, addrs));
        }
        if( phone != null && phone.length() > 0 ) {
        	paramList.add(new BasicNameValuePair(KEY_PHONE, phone));
        }
        if( image_id != null && image_id.length() > 0 ) {
        	paramList.add(new BasicNameValuePair(KEY_IMAGE_ID, image_id));
        }
        if( reg_myspot != null && reg_myspot.length() > 0 ) {
        	paramList.add(new BasicNameValuePair(KEY_MYSPOT_FLG, reg_myspot));
        }

        // The URI and method come from the superclass, and the cast below relies on it returning
        // an HttpPost whenever methodType is POST. For any other method, the parameter list is
        // built and then dropped.
        HttpUriRequest request = super.getRequest();
        if (this.methodType == MethodType.POST) {
            try {
                ((HttpPost)request).setEntity(new UrlEncodedFormEntity(paramList, "EUC-JP"));
            } catch( UnsupportedEncodingException e ) {
                // Only logged: the request is still returned, but with no form body.
                LogO.w(this, LogO.exceptionToString(e));
            }
        }
        return request;
    }
        

    public String getCmd() {
		return cmd;
	}

	/**
	 * Receives the word produced by CmdType.getStringValue in the uploader, such as "insert" or
	 * "update".
	 */
	public void setCmd(String cmd) {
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
}
