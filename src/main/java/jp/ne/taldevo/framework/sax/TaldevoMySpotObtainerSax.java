/*
 * Builds one spot bean from an obtain-spots response: a list of categories, a list of points, and
 * status and error code. startDocument creates the bean and both lists. startElement opens an
 * inherited buffer for each text tag and makes a category or point bean when those tags open.
 * endElement copies buffer text into the current bean or the spot bean, and adds a category or
 * point bean to its list when its tag closes. endDocument attaches both lists to the spot bean, so
 * getData should be read only after parsing finishes.
 */
package jp.ne.taldevo.framework.sax;

import java.util.ArrayList;
import java.util.List;

import jp.ne.taldevo.framework.bean.TaldevoMySpot;
import jp.ne.taldevo.framework.bean.TaldevoMySpotCate;
import jp.ne.taldevo.framework.bean.TaldevoMySpotPoint;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class TaldevoMySpotObtainerSax extends BaseApiSax {
	protected static final String TAG_STATUS = "status";
	protected static final String TAG_CATEGORY = "category";
	protected static final String TAG_CAT_ID = "cat_id";
	protected static final String TAG_CAT_NAME = "cat_name";
	protected static final String TAG_POINT = "point";
	protected static final String TAG_POINT_NUM = "point_num";
	protected static final String TAG_POINT_NAME = "point_name";
	protected static final String TAG_LAT = "lat";
	protected static final String TAG_LON = "lon";
	protected static final String TAG_ADDRS = "addrs";
	protected static final String TAG_PHONE = "phone";
	protected static final String TAG_SYNCFLG = "sync_flg";
	protected static final String TAG_ERROR_CODE = "error_code";
	protected static final String TAG_RESULT="result";
	private List<TaldevoMySpotCate> categori;
	private List<TaldevoMySpotPoint> point;
	/**
	 * Holds 0 while inside a category and 1 inside a point, and decides which bean a cat_id tag
	 * fills. It keeps its last value after the element closes.
	 */
	private int catid_no = 0;
	private TaldevoMySpot data = null;
	/**
	 * Category and point beans under construction. They are null between their tags, so category
	 * fields outside a category, or point fields outside a point, have no bean to write to.
	 */
	TaldevoMySpotCate dataCate = null;
	TaldevoMySpotPoint dataPoint = null;

	public TaldevoMySpot getData() {
		return this.data;
	}
	@Override
    public void startDocument() throws SAXException {
    	// Reset for each document, so one instance parsed twice starts each run with a new bean
    	// and empty lists.
    	this.data = new TaldevoMySpot();
    	this.categori = new ArrayList<TaldevoMySpotCate>();
    	this.point = new ArrayList<TaldevoMySpotPoint>();
    }
    /**
	 * 開始タグを読み込んだ時
	 * @param uri			名前空間
	 * @param localName		タグ名
	 * @param qName			完全修飾名
	 * @param attributes	属性
	 */
	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
		if (localName.equals(TAG_STATUS)) {
			this.buffer = new StringBuffer();
		} else if (localName.equals(TAG_CATEGORY)) {
			this.dataCate = new TaldevoMySpotCate();
			this.catid_no = 0;
		} else if (localName.equals(TAG_POINT)) {
			this.dataPoint = new TaldevoMySpotPoint();
			this.catid_no = 1;
		} else if (localName.equals(TAG_CAT_ID)) {
			this.buffer = new StringBuffer();
		} else if (localName.equals(TAG_CAT_NAME)) {
			this.buffer = new StringBuffer();
		} else if (localName.equals(TAG_POINT_NAME)) {
			this.buffer = new StringBuffer();
		} else if (localName.equals(TAG_POINT_NUM)) {
			this.buffer = new StringBuffer();
		} else if (localName.equals(TAG_LAT)) {
			this.buffer = new StringBuffer();
		} else if (localName.equals(TAG_LON)) {
			this.buffer = new StringBuffer();
		} else if (localName.equals(TAG_ADDRS)) {
			this.buffer = new StringBuffer();
		} else if (localName.equals(TAG_PHONE)) {
			this.buffer = new StringBuffer();
		} else if(localName.equals(TAG_SYNCFLG)) {
			this.buffer = new StringBuffer();
		} else if(localName.equals(TAG_ERROR_CODE)) {
			this.buffer = new StringBuffer();
		}
	}
	/**
	 * 終了タグを読み込んだ時
	 * @param uri			名前空間
	 * @param localName		タグ名
	 * @param qName			完全修飾名
	 */
	@Override
	public void endElement(String uri, String localName, String qName) throws SAXException {
		if (localName.equals(TAG_STATUS)) {
			this.data.setStatus(this.buffer.toString());
			this.buffer = null;
		}else if (localName.equals(TAG_CATEGORY)) {
			// Beans are added as their tags close, so both lists follow document order.
			this.categori.add(this.dataCate);
			this.dataCate = null;
		}else if (localName.equals(TAG_POINT)) {
			this.point.add(this.dataPoint);
			this.dataPoint = null;
		} else if (localName.equals(TAG_CAT_ID)) {
			// Example: <point><cat_id>3</cat_id></point> sets cat_id "3" on the point bean,
			// because point set catid_no to 1; inside <category> the same tag fills the category
			// bean.
			if(this.catid_no == 0){
				this.dataCate.setCat_id(this.buffer.toString());
			}else{
				this.dataPoint.setCat_id(this.buffer.toString());
			}
			this.buffer = null;
		} else if (localName.equals(TAG_CAT_NAME)) {
			// cat_name is written only to a category bean; point tags have no such field here.
			this.dataCate.setCat_name(this.buffer.toString());
			this.buffer = null;
		} else if (localName.equals(TAG_POINT_NUM)) {
			this.dataPoint.setPoint_num(this.buffer.toString());
			this.buffer = null;
		} else if (localName.equals(TAG_POINT_NAME)) {
			this.dataPoint.setPoint_name(this.buffer.toString());
			this.buffer = null;
		} else if (localName.equals(TAG_LAT)) {
			this.dataPoint.setLat(this.buffer.toString());
			this.buffer = null;
		} else if (localName.equals(TAG_LON)) {
			this.dataPoint.setLon(this.buffer.toString());
			this.buffer = null;
		} else if (localName.equals(TAG_ADDRS)) {
			this.dataPoint.setAddrs(this.buffer.toString());
			this.buffer = null;
		} else if (localName.equals(TAG_PHONE)) {
			this.dataPoint.setPhone(this.buffer.toString());
			this.buffer = null;
		} else if (localName.equals(TAG_SYNCFLG)) {
			this.dataPoint.setSyncFlg(this.buffer.toString());
			this.buffer = null;
		}else if(localName.equals(TAG_ERROR_CODE)){
			this.data.setError_code(this.buffer.toString());
			this.buffer = null;
		}
	}
	/**
	 * ドキュメントを読み込んだ時
	 *
	 */
	@Override
    public void endDocument() throws SAXException {
        super.endDocument();

        // The lists are attached only here, so before endDocument the spot bean does not yet hold
        // the collected categories and points.
        this.data.setCategori(this.categori);
        this.data.setPoint(this.point);

    }

}
