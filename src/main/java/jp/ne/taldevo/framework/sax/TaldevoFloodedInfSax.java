/*
 * Parses KML flood information into a list with one TaldevoFloodedInf per Placemark, holding its
 * name, its description text lines and its point coordinates. The end of a Placemark's name
 * creates the object, so the name must come before the description and coordinates, which are both
 * stored on that object. Inside a description, the text of each bold element and of each font
 * element that has no bold child is collected in order. Coordinates are read as
 * "longitude,latitude".
 */
package jp.ne.taldevo.framework.sax;

import java.util.ArrayList;
import java.util.List;

import jp.ne.taldevo.framework.bean.TaldevoFloodedInf;
import jp.ne.taldevo.framework.bean.LocationCoordinate2D;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class TaldevoFloodedInfSax extends BaseApiSax{
	
	private TaldevoFloodedInf floodedInf;
	/**
	 * Accumulates across every parse made with this handler and is never cleared.
	 */
	private List<TaldevoFloodedInf> returnValue = new ArrayList<TaldevoFloodedInf>();
	private ArrayList<String> description;
	private LocationCoordinate2D location;
    
    protected static final String TAG_KML 			  = "kml";
    protected static final String TAG_PLACEMARK 	  = "Placemark";
    protected static final String TAG_NAME            = "name";
    protected static final String TAG_DESCRIPTION 	  = "description";
    protected static final String TAG_DIV             = "div";
    protected static final String TAG_FONT            = "font";
    protected static final String TAG_BOLD            = "b";
    protected static final String TAG_POINT           = "Point";
    protected static final String TAG_COORDINATES     = "coordinates";
    
    protected boolean inKmlTag 			= false;
    protected boolean inPlacemarkTag 	= false;
    protected boolean inNameTag 		= false;
    protected boolean inDescriptionTag 	= false;
    protected boolean inDivTag          = false;
    protected boolean inFontTag         = false;
    protected boolean inBoldTag         = false;
    /**
     * Set when a b element starts and cleared when the enclosing font ends; it decides whether the
     * font's own text is recorded.
     */
    protected boolean isExistBoldTag 	= false;
    protected boolean inPointTag        = false;
    protected boolean inCoordinatesTag  = false;
	 /**
     * 解析結果を取得します。
     * 
     * @return 解析したPlacemarkのリスト
     */
    public List<TaldevoFloodedInf> getData(){
        return returnValue;
    }
    
	/**
     * 解析開始。
     */
    public void startElement(String namespaceURI,String localName, String qualifiedName, Attributes atts) throws SAXException {
        
    	if (localName.equals(TAG_KML)) {
    		
			// kmlタグ解析中
			inKmlTag = true;
			buffer = new StringBuffer();

		} else if (localName.equals(TAG_PLACEMARK)) {
			
			// placemarkタグ解析中
			inPlacemarkTag = true;
			buffer = new StringBuffer();

		} else if (localName.equals(TAG_NAME)) {

			// nameタグはplacemarkタグ中だけ有効
			if (inPlacemarkTag) {

				// nameタグ解析中
				inNameTag = true;
				buffer = new StringBuffer();
			}

		} else if (localName.equals(TAG_DESCRIPTION)) {
			
			// descriptionタグ解析中
			inDescriptionTag = true;
			// Each description gets its own list, so lines from one Placemark never reach another.
			description = new ArrayList<String>();
			buffer = new StringBuffer();

		} else if (localName.equals(TAG_DIV)) {
			
			// divタグ解析中
			inDivTag = true;
			buffer = new StringBuffer();

		} else if (localName.equals(TAG_FONT)) {
			
			// fontタグ解析中
			inFontTag = true;
			buffer = new StringBuffer();

		} else if (localName.equals(TAG_BOLD)) {
			
			// boldタグ解析中
			inBoldTag = true;
			isExistBoldTag = true;
			buffer = new StringBuffer();

		} else if (localName.equals(TAG_POINT)) {
			
			// pointタグ解析中
			inPointTag = true;
			buffer = new StringBuffer();

		} else if (localName.equals(TAG_COORDINATES)) {

			// coordinatesタグ解析中
			inCoordinatesTag = true;
			buffer = new StringBuffer();

		}

    }
    
    /**
     * 解析終了.
     */
    public void endElement(String namespaceURI, String localName, String qualifiedName) throws SAXException {
    	if (localName.equals(TAG_KML)) {
    		
			// kmlタグ解析終了
			inKmlTag = false;
			buffer = null;

		} else if (localName.equals(TAG_PLACEMARK)) {
			
			// placemarkタグ解析終了
			inPlacemarkTag = false;
			// Appends the object created when this Placemark's name ended.
			returnValue.add(floodedInf);
			buffer = null;

		} else if (localName.equals(TAG_NAME)) {

			// nameタグはplacemarkタグ中だけ有効
			if (inNameTag) {

				// nameタグ解析終了
				inNameTag = false;
				// The object is created here rather than at the Placemark start. A Placemark
				// without a name therefore has its description and coordinates written to the
				// previous Placemark's object.
				floodedInf = new TaldevoFloodedInf();
				floodedInf.setName(buffer.toString().trim());
				buffer = null;
			}

		} else if (localName.equals(TAG_DESCRIPTION)) {
			
			// descriptionタグ解析終了
			inDescriptionTag = false;
			// A description outside a Placemark, such as the document description, is ignored.
			if (inPlacemarkTag) {
				floodedInf.setDescription(description);
			}
			buffer = null;

		} else if (localName.equals(TAG_DIV)) {
			
			// divタグ解析終了
			inDivTag = false;
			buffer = null;

		} else if (localName.equals(TAG_FONT)) {
			
			// fontタグ解析終了
			inFontTag = false;
			// A font that contained a b already had the bold text added when the b ended, so the
			// font's text is skipped. For example, <font><b>Title</b></font> adds "Title" once,
			// while <font>Level 2</font> adds "Level 2".
			if (!isExistBoldTag) {
				description.add(buffer.toString());
			}
			isExistBoldTag = false;
			buffer = null;

		} else if (localName.equals(TAG_BOLD)) {
			
			// boldタグ解析終了
			inBoldTag = false;
			description.add(buffer.toString());
			buffer = null;

		} else if (localName.equals(TAG_POINT)) {
			
			// pointタグ解析終了
			inPointTag = false;
			buffer = null;

		} else if (localName.equals(TAG_COORDINATES)) {

			// coordinatesタグ解析終了
			inCoordinatesTag = false;
			// Takes "longitude,latitude", for example "139.7,35.6" gives longitude 139.7 and
			// latitude 35.6. A three-part value such as "lon,lat,alt" has length 3 and is skipped,
			// leaving the location unset.
			String[] coodinates = buffer.toString().split(",");
			if (coodinates.length == 2) {

				location = new LocationCoordinate2D();
				location.setLocationLongitude(Double.parseDouble(coodinates[0]));
				location.setLocationLatitude(Double.parseDouble(coodinates[1]));
				floodedInf.setLocation(location);
			}
			buffer = null;

		}
    }
}
