/*
 * SAX handler for a KML accident list. Each Placemark element becomes a TaldevoAccidentInfo with
 * name, description and icon href, and each one is added to a list. At the end of the kml element
 * that list is put into accidentData. Text is gathered in the buffer field, which startElement
 * resets for the tags it handles and endElement reads and clears. Coordinates and any error_code
 * are kept in parser-level fields, not per accident.
 */
package jp.ne.taldevo.framework.sax;

import java.util.ArrayList;
import java.util.List;

import jp.ne.taldevo.framework.bean.TaldevoAccidentInfo;
import jp.ne.taldevo.framework.bean.TaldevoAccidentInfoData;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * 事故情報取得処理のSAX解析クラス
 */
public class TaldevoAccidentInfoDownloaderSax extends BaseApiSax {

	protected final static String TAG_KML            = "kml";
	protected final static String TAG_PLACEMARK      = "Placemark";
	protected final static String TAG_NAME           = "name";
	protected final static String TAG_DESCRIPTION    = "description";
	protected final static String TAG_POINT          = "Point";
	protected final static String TAG_COORDINATES    = "coordinates";
	protected final static String TAG_STYLE          = "Style";
	protected final static String TAG_ICON_STYLE     = "IconStyle";
	protected final static String TAG_ICON           = "Icon";
	protected final static String TAG_HREF           = "href";

	protected final static String TAG_ERROR_CODE     = "error_code";	// エラーコード

	/**
	 * Created up front, so getAccidentData never returns null, but its list is set only when the
	 * kml element closes.
	 */
	private TaldevoAccidentInfoData accidentData = new TaldevoAccidentInfoData();
	/**
	 * The Placemark being parsed, or null outside one.
	 */
	private TaldevoAccidentInfo accidentInfo = null;

	private List<TaldevoAccidentInfo> accidentList = null;
	
	private String errorCode = null;
	private String errorMessage = null;

	/**
	 * Overwritten by each coordinates element, so after parsing they hold the last Placemark's
	 * position.
	 */
	private String lon;
	private String lat;

	/* (非 Javadoc)
	 * @see org.xml.sax.helpers.DefaultHandler#startElement(java.lang.String, java.lang.String, java.lang.String, org.xml.sax.Attributes)
	 */
	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {

		// The list is created only at the kml root; a Placemark needs it to exist before its end
		// tag.
		if( localName.equals( TAG_KML )) {		// KMLの場合
			accidentList = new ArrayList<TaldevoAccidentInfo>();
		}
		else if ( localName.equals( TAG_PLACEMARK ))	// 事故情報の場合
		{
			buffer = new StringBuffer();
			accidentInfo = new TaldevoAccidentInfo();
		}
		else if ( localName.equals( TAG_NAME ))		// 名称の場合
		{
			buffer = new StringBuffer();
		}
		else if ( localName.equals( TAG_DESCRIPTION ))	// 地点の場合
		{
			buffer = new StringBuffer();
		}
		else if ( localName.equals( TAG_POINT ))	// 位置情報ブロックの場合
		{
			buffer = new StringBuffer();
		}
		else if ( localName.equals( TAG_COORDINATES ))	// 位置情報の場合
		{
			buffer = new StringBuffer();
		}
		else if ( localName.equals( TAG_STYLE ))	// スタイルの場合
		{
			buffer = new StringBuffer();
		}
		else if ( localName.equals( TAG_ICON_STYLE ))	// アイコンスタイルの場合
		{
			buffer = new StringBuffer();
		}
		else if ( localName.equals( TAG_ICON ))	// アイコンの場合
		{
			buffer = new StringBuffer();
		}
		else if ( localName.equals( TAG_HREF ))	// アイコン参照の場合
		{
			buffer = new StringBuffer();
		}
		else {
			// エラーコードの開始時はバッファを作らない
			localName.equals( TAG_ERROR_CODE );
		}
		
	}

	/* (非 Javadoc)
	 * @see org.xml.sax.helpers.DefaultHandler#endElement(java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		if ( localName.equals( TAG_NAME ) ){
			// The accidentInfo check skips a name that appears outside any Placemark, such as a
			// document name.
			if ( buffer.length() > 0 && accidentInfo != null ) {
				//　名称をセット
				accidentInfo.setAccidentName( buffer.toString() );
				buffer = null;
			}
			buffer = null;
		}
		else if ( localName.equals( TAG_DESCRIPTION ) ){
			// Description and href assume they sit inside a Placemark, because they write to
			// accidentInfo without a null check.
			if ( buffer.length() > 0 ) {
				// 地点情報をセット
				accidentInfo.setMapInfo( buffer.toString() );
			}
			buffer = null;
		}
		else if ( localName.equals( TAG_COORDINATES ) ){
			if ( buffer.length() > 0) {
				// KML coordinates are "lon,lat[,alt]"; for "139.7,35.6,0" lon is "139.7" and lat
				// is "35.6".
				String[] lonlat = buffer.toString().split(",");
				lon = lonlat[0];
				lat = lonlat[1];
			}
			buffer = null;
		}
		else if ( localName.equals( TAG_HREF ) ){
			if ( buffer.length() > 0 ) {
				// アイコンコードをセット
				accidentInfo.setIconCode( buffer.toString() );
			}
			buffer = null;
		}
		else if ( localName.equals( TAG_PLACEMARK ) ) {
				// The finished Placemark is added even if some of its child tags were missing.
				accidentList.add( accidentInfo );
				accidentInfo = null;
		}
		else if ( localName.equals( TAG_KML ) ) {
			// Hands the collected list to accidentData; the list is passed as is.
			accidentData.setAccidentInfoList( accidentList );
		}
		else if ( localName.equals( TAG_ERROR_CODE ) ) {	// エラーコード
			if ( buffer.length() > 0 ) {
				errorCode = buffer.toString();
			}
			buffer = null;
		}
		
	}

	/* (非 Javadoc)
	 * @see org.xml.sax.helpers.DefaultHandler#endDocument()
	 */
	@Override
	public void endDocument() throws SAXException {
		super.endDocument();
	}
	
	/**
	 *  エラーコード取得
	 */
	public String getErrorCode() {
		// Holds the error_code text, or null when the response has none.
		return errorCode;
	}
	
	/**
	 *  エラーメッセージ取得
	 */
	public String getErrorMessage() {
		return errorMessage;
	}
	
	/**
	 * アクシデントデータのgetter
	 * @return アクシデントデータ
	 */
	public TaldevoAccidentInfoData getAccidentData(){
		// Read this after parsing ends; before the kml end tag its list is not set.
		return accidentData; 
	}

	/**
	 * lat
	 * @return the lat
	 */
	public String getLat() {
		// Latitude from the last coordinates element, or null if there was none.
		return lat;
	}

	/**
	 * lon
	 * @return the lon
	 */
	public String getLon() {
		return lon;
	}
	
}
