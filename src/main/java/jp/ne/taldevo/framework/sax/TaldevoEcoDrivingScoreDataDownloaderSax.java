/*
 * Parses an eco driving score reply into a list of TaldevoEcoDrivingScoreData plus an outcome
 * status. Each data element opens a new entry whose child fields are filled at their end tags, and
 * the entry is appended when data closes. An error element instead marks the status as error, and
 * its code and message are captured. endDocument then settles the status, turning an error coded
 * 2001 into the empty status.
 */
package jp.ne.taldevo.framework.sax;

import java.util.ArrayList;
import java.util.List;

import jp.ne.taldevo.framework.api.TaldevoEcoDrivingScoreDataDownloader.TaldevoEcoDrivingScoreDataDownloaderStatus;
import jp.ne.taldevo.framework.bean.TaldevoEcoDrivingScoreData;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Parses eco driving score replies. Each data element becomes one TaldevoEcoDrivingScoreData
 * entry, and an error element sets the error status.
 */
public class TaldevoEcoDrivingScoreDataDownloaderSax extends BaseApiSax {
	
	protected static final String TAG_DATA = "data";
	protected static final String TAG_ERROR = "error";
	protected static final String TAG_CODE = "code";
	protected static final String TAG_MESSAGE = "message";
	protected static final String TAG_NICKNAME = "nickname";
	protected static final String TAG_CAR_COLOR = "car_color";
	protected static final String TAG_ECO_SCORE = "eco_score";
	protected static final String TAG_STAGE = "stage";
	protected static final String TAG_STAGE_RANK = "stage_rank";
	protected static final String TAG_ORDER = "order";
	protected static final String TAG_NUM = "num";
	protected static final String TAG_STAGE_RANK_NUM = "stage_rank_num";
	
	/**
	 * Null until a data or error element opens, and whichever of the two opened last holds it
	 * going into endDocument.
	 */
	private TaldevoEcoDrivingScoreDataDownloaderStatus status;
	private String errorCode = null;
	private String errorMessage = null;
	/**
	 * Created with the instance and never cleared, so reusing one instance keeps adding entries.
	 */
	private List<TaldevoEcoDrivingScoreData> scoreDatas = new ArrayList<TaldevoEcoDrivingScoreData>();
	private TaldevoEcoDrivingScoreData scoreData = null;

    @Override
    public void startElement(String uri, String localName, String name,
            Attributes attrs) throws SAXException {
		// Every start tag gets a fresh buffer, including tags not handled below, so each end tag
		// reads the buffer begun by the most recent start tag.
		buffer = new StringBuffer();
		
		if (localName.equals(TAG_DATA)) {
			status = TaldevoEcoDrivingScoreDataDownloaderStatus.TaldevoEcoDrivingScoreDataDownloaderStatusSuccess;
			scoreData = new TaldevoEcoDrivingScoreData();
		} else if (localName.equals(TAG_ERROR)) {
			status = TaldevoEcoDrivingScoreDataDownloaderStatus.TaldevoEcoDrivingScoreDataDownloaderStatusError;
		}
	}
	
	@Override
	public void endElement(String uri, String localName, String name)
			throws SAXException {
		if (localName.equals(TAG_CODE)) {
			errorCode = buffer.toString();
			buffer = null;
			
		} else if (localName.equals(TAG_MESSAGE)) {
			errorMessage = buffer.toString();
			buffer = null;
			
		} else if (localName.equals(TAG_NICKNAME)) {
		    // StringBuffer.toString never returns null, so it is the length check that leaves the
		    // nickname unset for an empty element.
		    String nick = buffer.toString();
		    if (nick != null && nick.length() > 0)
			scoreData.setNickname(nick);
			buffer = null;
			
		} else if (localName.equals(TAG_CAR_COLOR)) {
			scoreData.setCarColor(buffer.toString());
			buffer = null;
			
		} else if (localName.equals(TAG_ECO_SCORE)) {
			// An empty numeric element leaves the field untouched. Non-empty text that is not a
			// number throws NumberFormatException out of the handler.
			if (buffer.length() > 0) {
				scoreData.setEcoScore(Float.parseFloat(buffer.toString()));
			}
			buffer = null;
			
		} else if (localName.equals(TAG_STAGE)) {
			if (buffer.length() > 0) {
				scoreData.setStage(Integer.parseInt(buffer.toString()));
			}
			buffer = null;
			
		} else if (localName.equals(TAG_STAGE_RANK)) {
			if (buffer.length() > 0) {
				scoreData.setStageRank(Integer.parseInt(buffer.toString()));
			}
			buffer = null;
			
		} else if (localName.equals(TAG_NUM) || localName.equals(TAG_STAGE_RANK_NUM)) {
			if (buffer.length() > 0) {
				scoreData.setNum(Integer.parseInt(buffer.toString()));
			}
			buffer = null;
			
		} else if (localName.equals(TAG_ORDER)) {
			if (buffer.length() > 0) {
				scoreData.setOrder(Integer.parseInt(buffer.toString()));
			}
			buffer = null;
			
		} else if (localName.equals(TAG_DATA)) {
			scoreDatas.add(scoreData);
			scoreData = null;
		}
	}
	
	@Override
	public void endDocument() throws SAXException {
		super.endDocument();
		// Any status other than success is resolved here, including null when neither data nor
		// error appeared. For example, a reply with only an error and code 2001 ends as empty,
		// while code 2002 or no code ends as error. A success status is kept even if an error code
		// was read.
		if (status != TaldevoEcoDrivingScoreDataDownloaderStatus.TaldevoEcoDrivingScoreDataDownloaderStatusSuccess) {
		    	if (errorCode != null && errorCode.length() > 0 && Integer.parseInt(errorCode) == 2001)
			    	status = TaldevoEcoDrivingScoreDataDownloaderStatus.TaldevoEcoDrivingScoreDataDownloaderStatusEmpty;
			    else
				status = TaldevoEcoDrivingScoreDataDownloaderStatus.TaldevoEcoDrivingScoreDataDownloaderStatusError;
		}
	}
    
    public TaldevoEcoDrivingScoreDataDownloaderStatus getStatus() {
    	return status;
    }
    
    public String getErrorCode() {
    	return errorCode;
    }
    
    public String getErrorMessage() {
    	return errorMessage;
    }
    
    public List<TaldevoEcoDrivingScoreData> getScoreDatas() {
    	return scoreDatas;
    }
}
