/*
 * Parses an average-fuel-economy ranking XML response into a list of beans (one per kept data
 * element), along with the error fields and a final status. startElement opens a bean for each
 * data element whose id is above 1. endElement copies each child's text into the open bean and
 * appends the bean to nenpiDatas when data closes. The inherited buffer is replaced at every
 * opening tag and set to null after each handled closing tag. endDocument runs last and settles
 * the status from what was seen.
 */
package jp.ne.taldevo.framework.sax;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.ne.taldevo.framework.api.TaldevoEcoRankingAveNenpiDataDownloader.TaldevoEcoRankingAveNenpiDataDownloaderStatus;
import jp.ne.taldevo.framework.bean.TaldevoEcoRankingAveNenpiData;
import jp.ne.taldevo.framework.bean.TaldevoEcoRankingAveNenpiData.TaldevoEcoRankingAveNenpiDataTransmission;
import jp.ne.taldevo.framework.local.Constants;
import jp.ne.taldevo.framework.util.Utility;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class TaldevoEcoRankingAveNenpiDataDownloaderSax extends BaseApiSax {

	/**
	 * Stays null until a data or error tag opens; endDocument then keeps Success or replaces any
	 * other value with Empty or Error, so after parsing it is never null.
	 */
	private TaldevoEcoRankingAveNenpiDataDownloaderStatus status;
	private String errorCode = null;
	private String errorMessage = null;
	private String userMessage = null;
    private List<TaldevoEcoRankingAveNenpiData> nenpiDatas = new ArrayList<TaldevoEcoRankingAveNenpiData>();
    /**
     * The record being filled; it is null outside a kept data element, and while null every record
     * field tag is ignored.
     */
    private TaldevoEcoRankingAveNenpiData nenpiData = null;
    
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
        // A fresh buffer at each opening tag means the text read at a closing tag covers only what
        // followed the latest opening tag.
        buffer = new StringBuffer();
        
        if(localName.equals(TAG_DATA)) {
            String idStr = attributes.getValue(ATTR_ID);
            if(idStr != null) {
                // A data element with no id, or an id of 1 or lower, leaves nenpiData null; for
                // ids 1, 2, 3 only two beans are produced. A non-numeric id makes parseInt throw
                // NumberFormatException out of the parse.
                if (Integer.parseInt(idStr) > 1) {  // ID=1 の要素は読み飛ばす
                    nenpiData = new TaldevoEcoRankingAveNenpiData();
                }   
            }
            // Success is set even for a skipped element, so a response whose only data has id 1
            // ends as success with an empty list.
            status  = TaldevoEcoRankingAveNenpiDataDownloaderStatus.TaldevoEcoRankingAveNenpiDataDownloaderStatusSuccess;
        }
        else if(localName.equals(TAG_ERROR)) {
            status  = TaldevoEcoRankingAveNenpiDataDownloaderStatus.TaldevoEcoRankingAveNenpiDataDownloaderStatusError;
        }
    }
	
    //xmlの解析が行われた時に動く。
    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
    	
        //エラー
        if (localName.equals(TAG_CODE)) {
        	// Error fields are kept whether or not a record is open, which is why these branches
        	// come before the null check below.
        	errorCode = buffer.toString();
        	buffer = null;
        }
        else if(localName.equals(TAG_MESSAGE)) {
        	errorMessage = buffer.toString();
        	buffer = null;
        }
        else if(localName.equals(TAG_USER_MESSAGE)) {
            // The pattern has no regex metacharacters, so each literal "/#br" becomes a newline:
            // "a/#brb" turns into two lines.
            userMessage = buffer.toString().replaceAll("/#br","\n");
            buffer = null;
        }
        
        else if (nenpiData == null) {
            // This return also bypasses the data branch, so a skipped record is never appended.
            return;
        }
        
        // ランキングデータ
        else if(localName.equals(TAG_USER)) {
            nenpiData.setUser(buffer.toString());
            buffer = null;
        }

        else if(localName.equals(TAG_ORDER)) {
            // Numbers are set only for non-empty text, so an empty element leaves the bean's
            // default; non-numeric text throws NumberFormatException.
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
                // The date arrives as separator-less digits and is stored as a string reformatted
                // with FORMAT_STR_SIMPLE_DATE.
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
        		// The integer is mapped to the enum first and the display string is chosen from
        		// that enum; any value other than At, Mt or Cvt gets STR_API_MISSION_NONE.
        		nenpiData.setTransmission(TaldevoEcoRankingAveNenpiDataTransmission.getValue(value));
        		
        		switch (nenpiData.getTransmission()) {
					case TaldevoEcoRankingAveNenpiDataTransmissionAt:
						nenpiData.setTransmissionString(Constants.STR_API_MISSION_AT);
						break;
					case TaldevoEcoRankingAveNenpiDataTransmissionMt:
						nenpiData.setTransmissionString(Constants.STR_API_MISSION_MT);
						break;
					case TaldevoEcoRankingAveNenpiDataTransmissionCvt:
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
        	// Records are appended in document order, and resetting nenpiData makes the next data
        	// element start a new bean.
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
        if (status == TaldevoEcoRankingAveNenpiDataDownloaderStatus.TaldevoEcoRankingAveNenpiDataDownloaderStatusSuccess) 
        {
        }
        //異常な読み込み
        else if (!(errorCode == null || errorCode.length() <= 0) && Integer.parseInt(errorCode) == 2001)
        {
            // Reached only when status is not Success: error code 2001 means Empty. An absent or
            // empty code falls to Error, and a non-numeric code throws NumberFormatException.
            status = TaldevoEcoRankingAveNenpiDataDownloaderStatus.TaldevoEcoRankingAveNenpiDataDownloaderStatusEmpty;
        }
        else {
            status = TaldevoEcoRankingAveNenpiDataDownloaderStatus.TaldevoEcoRankingAveNenpiDataDownloaderStatusError;
        }          
    }

	public TaldevoEcoRankingAveNenpiDataDownloaderStatus getStatus() {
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

	public List<TaldevoEcoRankingAveNenpiData> getNenpiDatas() {
		// Returns the field itself, so callers share the parser's own list.
		return nenpiDatas;
	}
	
	
	
}
