/*
 * Parses a drive spot history reply into one TaldevoDSpotHistory. startDocument creates the result
 * and an empty point list. Each point element builds a TaldevoDSpotHistoryPoint from its child
 * fields, and the point's end tag appends it to the list. The status and error_code elements go
 * straight onto the result. endDocument attaches the point list, so getData returns a complete
 * result only after parsing ends.
 */
package jp.ne.taldevo.framework.sax;

import java.util.ArrayList;
import java.util.List;

import jp.ne.taldevo.framework.bean.TaldevoDSpotHistory;
import jp.ne.taldevo.framework.bean.TaldevoDSpotHistoryPoint;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Parses a drive spot history reply into one TaldevoDSpotHistory holding the status, the error
 * code and a list of points.
 */
public class TaldevoDriveSpotHistoryObtainerSax extends BaseApiSax {
 
    /**
     * Recreated by every startDocument, so one instance starts each parse with a fresh result.
     */
    private TaldevoDSpotHistory data = null;
    
    protected boolean inStatusTag;
    protected static final String TAG_STATUS = "status";
    protected boolean inNameTag;
    protected boolean inError_code;
    protected static final String TAG_ERROR_CODE = "error_code";
    protected static final String TAG_POINT = "point";
    protected static final String TAG_POINT_NAME = "point_name";
    protected static final String TAG_LAT = "lat";
    protected static final String TAG_LON = "lon";
    protected static final String TAG_INS_DATE = "ins_date";
    protected static final String TAG_INS_ADD_CD = "ins_app_cd";
    protected static final String TAG_RESULT = "result";
    /**
     * The point being filled is set at each point start tag and cleared once it is added, so child
     * fields outside a point would find it null.
     */
    TaldevoDSpotHistoryPoint dataPoint = null;
    /**
     * Points are collected in document order and handed to data only in endDocument.
     */
    private List<TaldevoDSpotHistoryPoint> point;
    
    public TaldevoDSpotHistory getData() {
	return data;
    }
    
    @Override
    public void startDocument() throws SAXException {
	data = new TaldevoDSpotHistory();
	point = new ArrayList<TaldevoDSpotHistoryPoint>();
    }

    @Override
    public void startElement(String uri, String localName, String name,
	    Attributes attrs) throws SAXException {

	if (localName.equals(TAG_STATUS)) {
	    inStatusTag = true;
	    buffer = new StringBuffer();
	} else if (localName.equals(TAG_POINT)) {
	    // No buffer is started for point itself, so any text directly inside it is not stored.
	    dataPoint = new TaldevoDSpotHistoryPoint();
	} else if (localName.equals(TAG_POINT_NAME)) {
	    inNameTag = true;
	    buffer = new StringBuffer();
	} else if (localName.equals(TAG_LAT)) {
	    // lat, lon, ins_date and ins_app_cd share inNameTag with point_name. Each still gets its
	    // own fresh buffer, and every value is kept as a string.
	    inNameTag = true;
	    buffer = new StringBuffer();
	} else if (localName.equals(TAG_LON)) {
	    inNameTag = true;
	    buffer = new StringBuffer();
	} else if (localName.equals(TAG_INS_DATE)) {
	    inNameTag = true;
	    buffer = new StringBuffer();
	} else if (localName.equals(TAG_INS_ADD_CD)) {
	    inNameTag = true;
	    buffer = new StringBuffer();
	} else if (localName.equals(TAG_ERROR_CODE)) {
	    inError_code = true;
	    buffer = new StringBuffer();
	}
    }

    @Override
    public void endElement(String uri, String localName, String name)
	    throws SAXException {
	if (localName.equals(TAG_STATUS)) {
	    inStatusTag = false;
	    data.setStatus(buffer.toString());
	    buffer = null;
	} else if (localName.equals(TAG_POINT)) {
	    point.add(dataPoint);
	    dataPoint = null;
	} else if (localName.equals(TAG_POINT_NAME)) {
	    inStatusTag = false;
	    dataPoint.setPoint_name(buffer.toString());
	    buffer = null;
	} else if (localName.equals(TAG_LAT)) {
	    inStatusTag = false;
	    dataPoint.setLat(buffer.toString());
	    buffer = null;
	    
	} else if (localName.equals(TAG_LON)) {
	    inStatusTag = false;
	    dataPoint.setLon(buffer.toString());
	    buffer = null;
	} else if (localName.equals(TAG_INS_DATE)) {
	    inStatusTag = false;
	    dataPoint.setIns_date(buffer.toString());
	    buffer = null;
	} else if (localName.equals(TAG_INS_ADD_CD)) {
	    inStatusTag = false;
	    dataPoint.setIns_add_cd(buffer.toString());
	    buffer = null;
	} else if (localName.equals(TAG_ERROR_CODE)) {
	    inError_code = false;
	    data.setError_code(buffer.toString());
	    buffer = null;
	}
    }
    
    @Override
	public void endDocument() throws SAXException {
		super.endDocument();
		// With no point elements, the result still gets an empty list rather than null.
		data.setPoint(point);
	}

}
