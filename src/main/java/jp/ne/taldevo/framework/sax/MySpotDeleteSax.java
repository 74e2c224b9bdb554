/*
 * Reads the XML reply of a my-spot delete request into a MySpotDeleteData holding the status, an
 * error code and every point number the reply lists. startDocument creates the result and an empty
 * number list, and startElement opens a fresh buffer for each of the three tags handled.
 * endElement stores the buffer's text, and endDocument attaches the number list to the result.
 */
package jp.ne.taldevo.framework.sax;

import java.util.ArrayList;

import jp.ne.taldevo.framework.bean.MySpotDeleteData;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * マイスポット削除API用SAXハンドラー
 */
public class MySpotDeleteSax extends BaseApiSax {
	
	/** ステータス tag*/
	protected static final String TAG_STATUS = "status";
	/** ポイント番号 tag*/
	protected static final String TAG_POINT_NUM = "point_num";
	/** リザルト tag*/
	protected static final String TAG_RESULT = "result";
	/** エラーコード tag*/
	protected static final String TAG_ERROR_CODE = "error_code";
	
	/** データ*/
	private MySpotDeleteData data = null;
	/** ポイント番号*/
	private ArrayList<String> point_num;
	
	/**
	 * constructor
	 */
	public MySpotDeleteSax() {
        super();
	}
	
	/**
	 * @return data
	 */
	public MySpotDeleteData getData(){
		// Null until startDocument runs; the point numbers are attached only in endDocument.
		return data;
	}
	
//**************************************************************************************************
	// ContentHandler
//**************************************************************************************************
	
	/**
	 * @see org.xml.sax.helpers.DefaultHandler#startDocument()
	 */
    @Override
    public void startDocument() throws SAXException {
        data = new MySpotDeleteData();
        // Gathers point numbers as strings; stays empty if the reply has no point_num tag.
        point_num = new ArrayList<String>();
    }

	/**
	 * @see org.xml.sax.helpers.DefaultHandler#startElement(java.lang.String, java.lang.String, java.lang.String, org.xml.sax.Attributes)
	 */
    @Override
    public void startElement(String uri, String localName, String name, Attributes attributes) throws SAXException {

        // Only status, point_num and error_code are read; a result tag opens no buffer and its end
        // tag is ignored.
        if (localName.equals(TAG_STATUS)) {
            buffer = new StringBuffer();

        } else if (localName.equals(TAG_POINT_NUM)) {
        	buffer = new StringBuffer();
        	
        } else if (localName.equals(TAG_ERROR_CODE)) {
            buffer = new StringBuffer();
        }
    }

	/**
	 * @see org.xml.sax.helpers.DefaultHandler#endElement(java.lang.String, java.lang.String, java.lang.String)
	 */
    @Override
    public void endElement(String uri, String localName, String name) throws SAXException {

        if (localName.equals(TAG_STATUS)) {
            data.setStatus(buffer.toString());
            buffer = null;

        } else if (localName.equals(TAG_POINT_NUM)) {
        	// Each point_num tag adds one entry with duplicates kept, so tags holding 5, 7 and 5
        	// give the list 5, 7, 5 in that order.
        	point_num.add(buffer.toString());
            buffer = null;
        	
        } else if (localName.equals(TAG_ERROR_CODE)) {
        	data.setError_code(buffer.toString());
            buffer = null;
        }
    }

	/**
	 * @see org.xml.sax.helpers.DefaultHandler#endDocument()
	 */
    @Override
    public void endDocument() throws SAXException {
        super.endDocument();
        // The list reaches the result only here, after the base class's endDocument has run.
        data.setPoint_num(point_num);
        
    }
	

}
