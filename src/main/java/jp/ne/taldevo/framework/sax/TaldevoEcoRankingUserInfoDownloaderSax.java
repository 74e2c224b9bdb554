/*
 * Parses a user-profile XML response into a single TaldevoEcoRankingUserInfo bean plus error
 * fields and a status. Opening data creates the bean. Each color element is read partly from its
 * attributes when it opens and partly from its text when it closes. Other profile elements are
 * converted at their closing tags into strings, a Date or enum values. A data element must open
 * before any color or profile element, because those branches write into userInfo. endDocument
 * runs last and settles the status as Success, Empty or Error.
 */
package jp.ne.taldevo.framework.sax;

import java.util.Date;

import jp.ne.taldevo.framework.api.TaldevoEcoRankingUserInfoDownloader.TaldevoEcoRankingUserInfoDownloaderStatus;
import jp.ne.taldevo.framework.bean.TaldevoEcoRankingUserInfo;
import jp.ne.taldevo.framework.bean.TaldevoEcoRankingUserInfo.TaldevoEcoRankingUserInfoBloodType;
import jp.ne.taldevo.framework.bean.TaldevoEcoRankingUserInfo.TaldevoEcoRankingUserInfoCampaignFlg;
import jp.ne.taldevo.framework.bean.TaldevoEcoRankingUserInfo.TaldevoEcoRankingUserInfoEntryFlg;
import jp.ne.taldevo.framework.bean.TaldevoEcoRankingUserInfo.TaldevoEcoRankingUserInfoGender;
import jp.ne.taldevo.framework.bean.TaldevoEcoRankingUserInfo.TaldevoEcoRankingUserInfoUsePurpose;
import jp.ne.taldevo.framework.util.Utility;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class TaldevoEcoRankingUserInfoDownloaderSax extends BaseApiSax {

	private TaldevoEcoRankingUserInfoDownloaderStatus status;
	/**
	 * Id of the color element just opened; it is reset at every opening tag, so it survives only
	 * to a color closing tag with no child element in between.
	 */
	private String tempColorId = null;
	private String errorCode = null;
	private String errorMessage = null;
    private TaldevoEcoRankingUserInfo userInfo = null;
    protected boolean inColorTag;
    protected static final String TAG_ERROR = "error";
    protected static final String TAG_CODE = "code";
    protected static final String TAG_MESSAGE = "message";
    protected static final String TAG_STATUS = "status";
    protected static final String TAG_NICKNAME = "nickname";
    protected static final String TAG_CAMPAIGN_FLG = "campaign_flg";
    protected static final String TAG_PREF_CD = "pref_cd";
    protected static final String TAG_BIRTHDAY = "birthday";
    protected static final String TAG_GENDER = "gender";
    protected static final String TAG_BLOOD_TYPE = "blood_type";
    protected static final String TAG_CAR_USE_PURPOSE = "car_use_purpose";
    protected static final String TAG_COLOR = "color";
    protected static final String TAG_DATA = "data";
    
    protected static final String ATTR_ID = "id";
    protected static final String ATTR_IMG_ID = "img_id";
    protected static final String ATTR_SELECT = "select";

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        tempColorId = null;
		buffer = new StringBuffer();
		
		if(localName.equals(TAG_DATA)) {
            status = TaldevoEcoRankingUserInfoDownloaderStatus.TaldevoEcoRankingUserInfoDownloaderStatusSuccess;
            // A second data element would replace the bean and drop everything read so far.
            userInfo = new TaldevoEcoRankingUserInfo();
        }
		else if (localName.equals(TAG_ERROR)) {
			status = TaldevoEcoRankingUserInfoDownloaderStatus.TaldevoEcoRankingUserInfoDownloaderStatusError;
        }
        else if (localName.equals(TAG_COLOR)) {
            // The select attribute must be present and numeric, otherwise parseInt throws
            // NumberFormatException.
            int select = Integer.parseInt(attributes.getValue(ATTR_SELECT));
            if (select == 1) {  //選択中(=1)の色を登録する
                // Only the selected color sets the bean's current color and image id; every color
                // still reaches the master lists when it closes.
                userInfo.setCarColor(attributes.getValue(ATTR_ID));
                userInfo.setCarColorImageId(attributes.getValue(ATTR_IMG_ID));
            }
            tempColorId = attributes.getValue(ATTR_ID);
        }
	}
	
    //xmlの解析が行われた時に動く。
    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
    	
        //エラー
    	if (localName.equals(TAG_CODE)) {
    		// Error branches return at once and work even when no data element, and so no
    		// userInfo, exists.
    		errorCode = buffer.toString();
    		buffer = null;
    		return;
    	}
    	else if(localName.equals(TAG_MESSAGE)) {
    		errorMessage = buffer.toString();
    		buffer = null;
    		return;
    	}

    	//正常
        else if (localName.equals(TAG_STATUS)) {
            // This field and the campaign flag, gender, blood type and purpose parse their text
            // with no empty check, so an empty element throws NumberFormatException.
            userInfo.setEntryFlg(TaldevoEcoRankingUserInfoEntryFlg.getValue(Integer.parseInt(buffer.toString())));
            buffer = null;
        }
        else if (localName.equals(TAG_NICKNAME)) {
        	String nickname  = buffer.toString();
        	// toString never yields null, so only the length test matters: an empty nickname
        	// leaves the bean's earlier value.
        	if(nickname != null && nickname.length() > 0) {
        		userInfo.setNickname(nickname);
        	}
            buffer = null;
            return;
        }

        else if (localName.equals(TAG_COLOR)) {
            // Name and id are appended as a pair, so index i of both lists describes the same
            // color; colors with ids "1", "2" and texts "A", "B" give names [A, B] and ids [1, 2].
            if (tempColorId != null && tempColorId.length() > 0) {
                String colorName  = buffer.toString();
                userInfo.getCarColorNameMaster().add(colorName);
                String colorID  = new String(tempColorId);
                userInfo.getCarColorIdMaster().add(colorID);
            }
        }
        else if (localName.equals(TAG_CAMPAIGN_FLG)) {
            userInfo.setCampaignFlg(TaldevoEcoRankingUserInfoCampaignFlg.getValue(Integer.parseInt(buffer.toString())));
            buffer = null;
            return;
        }
        else if (localName.equals(TAG_PREF_CD)) {
            userInfo.setPrefCd(buffer.toString());
            buffer = null;
            return;
        }        
        else if (localName.equals(TAG_BIRTHDAY)) {          
            // Unlike the ranking run date, the birthday is kept as a Date rather than reformatted.
            Date birthday = Utility.parseDateStringNoSlashYYYYMMDD(buffer.toString());
            userInfo.setBirthday(birthday);
            buffer = null;
            return;
        }        
        else if (localName.equals(TAG_GENDER)) {
            int gender = Integer.parseInt(buffer.toString());
            userInfo.setGender(TaldevoEcoRankingUserInfoGender.getValue(gender));
            buffer = null;
            return;
        }        
        else if (localName.equals(TAG_BLOOD_TYPE)) {
            int bloodType = Integer.parseInt(buffer.toString());
            userInfo.setBloodType(TaldevoEcoRankingUserInfoBloodType.getValue(bloodType));
            buffer = null;
            return; 
        }
        else if (localName.equals(TAG_CAR_USE_PURPOSE)) {
            int use = Integer.parseInt(buffer.toString());
            userInfo.setCarUsePurpose(TaldevoEcoRankingUserInfoUsePurpose.getValue(use));
            buffer = null;                
        }
    }
    
    
    //xmlを読み込んだ後に動く。
    //ちゃんとxmlをしているかのチェック
    @Override
    public void endDocument() throws SAXException {
        //親のチェックを呼び出す。
        super.endDocument();
        
        //正常な読み込み
        if (status == TaldevoEcoRankingUserInfoDownloaderStatus.TaldevoEcoRankingUserInfoDownloaderStatusSuccess) 
        {
        }
        else if (!(errorCode == null || errorCode.length() <= 0) && Integer.parseInt(errorCode) == 2001)
        {
        	// Only reached without Success: error code 2001 becomes Empty; any other code, none at
        	// all, or a missing data element ends as Error.
        	status = TaldevoEcoRankingUserInfoDownloaderStatus.TaldevoEcoRankingUserInfoDownloaderStatusEmpty;
        }
        //異常な読み込み
        else {
            status = TaldevoEcoRankingUserInfoDownloaderStatus.TaldevoEcoRankingUserInfoDownloaderStatusError;
        }        
    }

    
 
	public TaldevoEcoRankingUserInfoDownloaderStatus getStatus() {
		return status;
	}


	public String getErrorCode() {
		return errorCode;
	}


	public String getErrorMessage() {
		return errorMessage;
	}

	public TaldevoEcoRankingUserInfo getUserInfo() {
		// Null if the response had no data element.
		return userInfo;
	}

    
}
