/*
 * SAX handler for a geocode search response. startDocument creates a fresh TaldevoGeocode, and the
 * status, hit and error_code values are stored on it as strings. A points element starts the
 * candidate list, and each point element collects type, name, lat and lon as strings before being
 * added. endDocument attaches the list, which is null when no points element arrived.
 */
package jp.ne.taldevo.framework.sax;

import java.util.ArrayList;
import java.util.List;

import jp.ne.taldevo.framework.bean.TaldevoGeocode;
import jp.ne.taldevo.framework.bean.TaldevoGeocodePoint;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class TaldevoGeocodeSearchSax extends BaseApiSax {
	
    
    
    protected static final String TAG_STATUS 		  = "status";
    protected static final String TAG_POINTS  		  = "points";
    protected static final String TAG_HIT      		  = "hit";
    protected static final String TAG_POINT      	  = "point";
    protected static final String TAG_TYPE     		  = "type";
    protected static final String TAG_NAME     		  = "name";
    protected static final String TAG_LAT     		  = "lat";
    protected static final String TAG_LON     		  = "lon";
    protected static final String TAG_ERROR_CODE      = "error_code";
    
    
    protected boolean inStatusTag;
    protected boolean inNameTag;
    protected boolean inError_code;
    private TaldevoGeocode data = null;
    /**
     * The point being built; it is null between point elements.
     */
    TaldevoGeocodePoint dataPoint = null;
    private List<TaldevoGeocodePoint> point;
   
    public TaldevoGeocode getData(){
        return data;
    }
    
    public void startDocument() throws SAXException {
    	// A new result for each parse keeps earlier results apart; getData returns null before the
    	// first parse.
    	data = new TaldevoGeocode();
    }
    
	/**
     * 解析開始。
     */
    public void startElement(String namespaceURI,String localName, String qualifiedName, Attributes atts) throws SAXException {
        
    	if (localName.equals(TAG_STATUS)) {
    		// statusタグ
			inStatusTag = true;
			buffer = new StringBuffer();

		} else if (localName.equals(TAG_POINTS)) {
			//pointsタグ解析中
			point = new ArrayList<TaldevoGeocodePoint>();

		} else if (localName.equals(TAG_POINT)) {
			//pointタグ解析中
			dataPoint = new TaldevoGeocodePoint();
			
		} else if (localName.equals(TAG_HIT)) {
			//hitタグ解析中
			inNameTag = true;
			buffer = new StringBuffer();
		} else if (localName.equals(TAG_TYPE)) {
			//typeタグ解析中
			inNameTag = true;
			buffer = new StringBuffer();
		} else if (localName.equals(TAG_NAME)) {
			//nameタグ解析中
			inNameTag = true;
			buffer = new StringBuffer();
		} else if (localName.equals(TAG_LAT)) {
			//latタグ解析中
			inNameTag = true;
			buffer = new StringBuffer();
		} else if (localName.equals(TAG_LON)) {
			//lonタグ解析中
			inNameTag = true;
			buffer = new StringBuffer();
		} else if (localName.equals(TAG_ERROR_CODE)) {
			//エラータグ解析中
			inError_code = true;
			buffer = new StringBuffer();
		}
    }
    
    /**
     * 解析終了.
     */
    public void endElement(String namespaceURI, String localName, String qualifiedName) throws SAXException {
    	 if (localName.equals(TAG_STATUS)) {
 			// statusタグ
 			inStatusTag = false;
 			data.setStatus(buffer.toString());
 			buffer = null; // バッファリング解放

 		} else if (localName.equals(TAG_POINT)) {
			//pointタグ解析終了
			point.add(dataPoint);
			dataPoint = null;
			
		} else if (localName.equals(TAG_HIT)) {
			//hitタグ解析終了
			inStatusTag = false;
			// The hit count goes on the top-level result, not on a point.
			data.setHit(buffer.toString());
			buffer = null; // バッファリング解放
			
		} else if (localName.equals(TAG_TYPE)) {
			//typeタグ解析終了
			inStatusTag = false;
			// type, name, lat and lon must sit inside a point; otherwise dataPoint is null and the
			// setter call throws NullPointerException.
			dataPoint.setType(buffer.toString());
			buffer = null; // バッファリング解放
		} else if (localName.equals(TAG_NAME)) {
			//nameタグ解析終了
			inStatusTag = false;
			dataPoint.setName(buffer.toString());
			buffer = null; // バッファリング解放
		} else if (localName.equals(TAG_LAT)) {
			//latタグ解析終了
			inStatusTag = false;
			dataPoint.setLat(buffer.toString());
			buffer = null; // バッファリング解放
		} else if (localName.equals(TAG_LON)) {
			//lonタグ解析終了
			inStatusTag = false;
			dataPoint.setLon(buffer.toString());
			buffer = null; // バッファリング解放
		} else if (localName.equals(TAG_ERROR_CODE)) {
			//エラータグ解析終了
			inError_code = false;
			data.setError_code(buffer.toString());
			buffer = null; // バッファリング解放
		}
    }
    
    public void endDocument() throws SAXException {
        super.endDocument();
        // Runs after all elements so the finished list is attached; when no points element
        // arrived, the list set here is null.
        data.setPoint(point);
    }
}
