/*
 * Parses a maximum-fuel-economy ranking XML response into a list of beans, one per kept data
 * element, together with error fields and a final status. Opening a data element with an id above
 * 1 creates a bean, and the child tags fill it as they close. Closing data appends the bean and
 * clears it, so nenpiData is non-null only inside a kept record. The inherited buffer is renewed
 * at each opening tag and nulled after each handled closing tag. endDocument comes last and
 * converts the status into Success, Empty or Error.
 */
package jp.ne.taldevo.framework.sax;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.ne.taldevo.framework.api.TaldevoEcoRankingMaxNenpiDataDownloader.TaldevoEcoRankingMaxNenpiDataDownloaderStatus;
import jp.ne.taldevo.framework.bean.TaldevoEcoRankingMaxNenpiData;
import jp.ne.taldevo.framework.bean.TaldevoEcoRankingMaxNenpiData.TaldevoEcoRankingMaxNenpiDataTransmission;
import jp.ne.taldevo.framework.local.Constants;
import jp.ne.taldevo.framework.util.Utility;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class TaldevoEcoRankingMaxNenpiDataDownloaderSax extends BaseApiSax {

	/**
	 * Null until a data or error tag opens; after endDocument it always holds Success, Empty or
	 * Error.
	 */
	private TaldevoEcoRankingMaxNenpiDataDownloaderStatus status;
	private String errorCode = null;
	private String errorMessage = null;
	private String userMessage = null;
    private List<TaldevoEcoRankingMaxNenpiData> nenpiDatas = new ArrayList<TaldevoEcoRankingMaxNenpiData>();
    /**
     * Open record; while null, all record field tags are skipped.
     */
    private TaldevoEcoRankingMaxNenpiData nenpiData = null;
    
    protected static final String TAG_ERROR = "error";
    protected static final String TAG_CODE = "code";
    protected static final String TAG_MESSAGE = "message";
    protected static final String TAG_USER_MESSAGE = "user_message";
    protected static final String TAG_DATA = "data";
    
    protected static final String ATTR_ID = "id";
    
    protected static final String TAG_USER = "user";
    protected static final String TAG_ORDER = "order";
    protected static final String TAG_NICKNAME = "nickname";
    protected static final String TAG_CAR_COLOR = "car_color";
    protected static final String TAG_NENPI = "nenpi";
    protected static final String TAG_RUN_LEN = "run_len";
    protected static final String TAG_RUN_DATE = "run_date";
    protected static final String TAG_SPD_AVE = "spd_ave";
    protected static final String TAG_TRANSMISSION = "transmission";
    

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        // Renewing the buffer per opening tag limits the text read at the next closing tag to the
        // innermost element.
        buffer = new StringBuffer();
        
        if(localName.equals(TAG_DATA)) {
            String idStr = attributes.getValue(ATTR_ID);
            if(idStr != null) {
                // A missing id, or an id of 1 or lower, keeps nenpiData null, so that element's
                // fields and closing tag are ignored; ids 1, 2, 3 yield two beans. A non-numeric
                // id throws NumberFormatException.
                if (Integer.parseInt(idStr) > 1) {  // ID=1 の要素は読み飛ばす
                    nenpiData = new TaldevoEcoRankingMaxNenpiData();
                }   
            }
            // Set for skipped elements too, so a response with only id 1 is a success with no
            // entries.
            status  = TaldevoEcoRankingMaxNenpiDataDownloaderStatus.TaldevoEcoRankingMaxNenpiDataDownloaderStatusSuccess;
        }
        else if(localName.equals(TAG_ERROR)) {
            status  = TaldevoEcoRankingMaxNenpiDataDownloaderStatus.TaldevoEcoRankingMaxNenpiDataDownloaderStatusError;
        }
    }
	
    //xmlの解析が行われた時に動く。
    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
    	
        //エラー
        if (localName.equals(TAG_CODE)) {
        	// Error tags are handled before the null check so they are stored even when no record
        	// is open.
        	errorCode = buffer.toString();
        	buffer = null;
        }
        else if(localName.equals(TAG_MESSAGE)) {
        	errorMessage = buffer.toString();
        	buffer = null;
        }
        else if(localName.equals(TAG_USER_MESSAGE)) {
            // Each literal "/#br" becomes a line break, e.g. "x/#bry" becomes "x", newline, "y".
            userMessage = buffer.toString().replaceAll("/#br","\n");
            buffer = null;
        }
        
        else if (nenpiData == null) {
            // Also short-circuits the data closing tag, so skipped records never reach nenpiDatas.
            return;
        }
        
        // ランキングデータ
        else if(localName.equals(TAG_USER)) {
            nenpiData.setUser(buffer.toString());
            buffer = null;
        }

        else if(localName.equals(TAG_ORDER)) {
            // Empty text leaves the bean's default value in place; malformed numbers throw
            // NumberFormatException.
            if(buffer.length() > 0) {
                nenpiData.setOrder(Integer.parseInt(buffer.toString()));
            }
            buffer = null;
        }
        else if(localName.equals(TAG_NICKNAME)) {
            nenpiData.setNickname(buffer.toString());
            buffer = null;
        }
        else if(localName.equals(TAG_CAR_COLOR)) {
            nenpiData.setCarColor(buffer.toString());
            buffer = null;
        }
        else if(localName.equals(TAG_NENPI)) {
            if(buffer.length() > 0) {
                nenpiData.setNenpi(Float.parseFloat(buffer.toString()));
            }
            buffer = null;
        }
        else if(localName.equals(TAG_RUN_LEN)) {
            if(buffer.length() > 0) {
                nenpiData.setRunLen(Double.parseDouble(buffer.toString()));
            }
            buffer = null;
        }
        else if(localName.equals(TAG_RUN_DATE)) {
            if(buffer.length() > 0) {
                // Digits without separators are parsed into a Date and kept as a string in
                // FORMAT_STR_SIMPLE_DATE format.
                Date date = Utility.parseDateStringNoSlashYYYYMMDD(buffer.toString());
                nenpiData.setRunDate(Utility.formatDateStringToFormat(date, Constants.FORMAT_STR_SIMPLE_DATE));
            }
            buffer = null;
        }
        else if(localName.equals(TAG_SPD_AVE)) {
            if(buffer.length() > 0) {
                nenpiData.setSpdAve(Float.parseFloat(buffer.toString()));
            }
            buffer = null;
        }
        else if(localName.equals(TAG_TRANSMISSION)) {
        	if(buffer.length() > 0) {
        		Integer value = Integer.parseInt(buffer.toString());
        		// The display string follows the mapped enum, not the raw integer; values other
        		// than At, Mt and Cvt fall to STR_API_MISSION_NONE.
        		nenpiData.setTransmission(TaldevoEcoRankingMaxNenpiDataTransmission.getValue(value));
        		
        		switch (nenpiData.getTransmission()) {
					case TaldevoEcoRankingMaxNenpiDataTransmissionAt:
						nenpiData.setTransmissionString(Constants.STR_API_MISSION_AT);
						break;
					case TaldevoEcoRankingMaxNenpiDataTransmissionMt:
						nenpiData.setTransmissionString(Constants.STR_API_MISSION_MT);
						break;
					case TaldevoEcoRankingMaxNenpiDataTransmissionCvt:
						nenpiData.setTransmissionString(Constants.STR_API_MISSION_CVT);
						break;
					default:
						nenpiData.setTransmissionString(Constants.STR_API_MISSION_NONE);
						break;
				}
        	}
        	buffer = null;
        }    
        else if(localName.equals(TAG_DATA)) {
        	// Appends in document order, then clears nenpiData so fields after this tag cannot
        	// touch the stored bean.
        	nenpiDatas.add(nenpiData);
        	nenpiData = null;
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
        if (status == TaldevoEcoRankingMaxNenpiDataDownloaderStatus.TaldevoEcoRankingMaxNenpiDataDownloaderStatusSuccess) 
        {
        }
        //異常な読み込み
        else if (!(errorCode == null || errorCode.length() <= 0) && Integer.parseInt(errorCode) == 2001)
        {
            // Only reached without Success: code 2001 gives Empty, while any other code, or no
            // code at all, gives Error. A non-numeric code throws NumberFormatException.
            status = TaldevoEcoRankingMaxNenpiDataDownloaderStatus.TaldevoEcoRankingMaxNenpiDataDownloaderStatusEmpty;
        }
        else {
            status = TaldevoEcoRankingMaxNenpiDataDownloaderStatus.TaldevoEcoRankingMaxNenpiDataDownloaderStatusError;
        }          
    }

	public TaldevoEcoRankingMaxNenpiDataDownloaderStatus getStatus() {
		return status;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public String getErrorMessage() {
		return errorMessage;
	}
	
	public String getUserMessage() {
		return userMessage;
	}

	public List<TaldevoEcoRankingMaxNenpiData> getNenpiDatas() {
		// The internal list itself is returned, not a copy.
		return nenpiDatas;
	}
	
	
	
}
