/*
 * Builds a MySpotCategoryData from a SAX stream holding a status, an error code and any number of
 * category elements. startDocument creates the result and an empty category list, and startElement
 * opens a fresh buffer for each tag it handles. endElement stores that buffer's text in the result
 * or in the category currently open. Finished categories are appended in order, and endDocument
 * attaches the whole list to the result.
 */
package jp.ne.taldevo.framework.sax;

import java.util.ArrayList;

import jp.ne.taldevo.framework.bean.TaldevoMySpotCate;
import jp.ne.taldevo.framework.bean.MySpotCategoryData;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * マイスポットカテゴリーダウンロードAPI用SAXハンドラー
 */
public class MySpotCategorySax extends BaseApiSax {
	/** ステータス tag*/
	protected static final String TAG_STATUS = "status";
	/** カテゴリ tag*/
	protected static final String TAG_CATEGORY = "category";
	/** カテゴリID tag*/
	protected static final String TAG_CAT_ID = "cat_id";
	/** カテゴリ名 tag*/
	protected static final String TAG_CAT_NAME = "cat_name";
	/** エラーコード tag*/
	protected static final String TAG_ERROR_CODE = "error_code";

	/** データ*/
	private MySpotCategoryData data = null;
	/** カテゴリー*/
	private TaldevoMySpotCate cate;
	/** カテゴリーリスト*/
	private ArrayList<TaldevoMySpotCate> cateList;

	/**
	 * constructor
	 */
	public MySpotCategorySax() {
		super();
	}
	
	/**
	 * @return data
	 */
	public MySpotCategoryData getData(){
		// Null before the first startDocument, and the category list is not attached until
		// endDocument runs.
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
		// A new result per document, so a reused handler never mixes two responses.
		data = new MySpotCategoryData();
		cateList = new ArrayList<TaldevoMySpotCate>();
	}

	/**
	 * @see org.xml.sax.helpers.DefaultHandler#startElement(java.lang.String, java.lang.String, java.lang.String, org.xml.sax.Attributes)
	 */
	@Override
	public void startElement(String uri, String localName, String name, Attributes attributes) throws SAXException {

		// Only the five listed tags open a buffer; any other tag leaves the buffer as it was, and
		// its end tag is ignored.
		if (localName.equals(TAG_STATUS)) {
			buffer = new StringBuffer();

		} else if (localName.equals(TAG_CATEGORY)) {
			// A new object per category element, so the previous category's values do not carry
			// over; cat_id and cat_name end tags write into it, so they must come inside a
			// category that has already started.
			cate = new TaldevoMySpotCate();
			buffer = new StringBuffer();

		} else if (localName.equals(TAG_CAT_ID)) {
			buffer = new StringBuffer();

		} else if (localName.equals(TAG_CAT_NAME)) {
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
			// status and error_code go straight into the result wherever they appear; a second
			// status tag overwrites the first.
			data.setStatus(buffer.toString());
			buffer = null;

		} else if (localName.equals(TAG_CATEGORY)) {
			// Added at its end tag, after its child tags have filled it; two identical categories
			// give two entries.
			cateList.add(cate);
			buffer = null;

		} else if (localName.equals(TAG_CAT_ID)) {
			cate.setCat_id(buffer.toString());
			buffer = null;

		} else if (localName.equals(TAG_CAT_NAME)) {
			cate.setCat_name(buffer.toString());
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
		// An empty response gives an empty list here, not null.
		data.setCate(cateList);
	}
}
