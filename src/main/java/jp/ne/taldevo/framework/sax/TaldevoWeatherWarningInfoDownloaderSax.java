/*
 * Builds a TaldevoWeatherWarningInfoData from an XML weather warning response. The taldevo start
 * tag creates the item list, and each item start tag creates a TaldevoWeatherWarningInfo with
 * empty alarm and caution lists. Area and warning texts fill the open item, the item end tag
 * attaches its lists and appends it, and the taldevo end tag hands the list to the result. time
 * and count go straight onto the result.
 */
package jp.ne.taldevo.framework.sax;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import jp.ne.taldevo.framework.bean.TaldevoWeatherWarningInfo;
import jp.ne.taldevo.framework.bean.TaldevoWeatherWarningInfoData;
import jp.ne.taldevo.framework.local.Constants;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class  TaldevoWeatherWarningInfoDownloaderSax extends BaseApiSax {
	
    protected static final String TAG_TALDEVO = "taldevo";
    protected static final String TAG_TIME = "time";
    protected static final String TAG_COUNT = "count";
    protected static final String TAG_ITEM = "item";
    protected static final String TAG_AREA = "area";
    protected static final String TAG_ERROR = "error";
    protected static final String TAG_WARNING = "warning";
	protected static final String TAG_HEAD = "head";
	protected static final String TAG_BODY = "body";
	
	private TaldevoWeatherWarningInfo warningItem;
	private List<TaldevoWeatherWarningInfo> warningItemList;
	/**
	 * Created once with the parser, not per document, so a count or time missing from a later
	 * response keeps the earlier value.
	 */
	private TaldevoWeatherWarningInfoData warningData = new TaldevoWeatherWarningInfoData();
	private List<String> caution = null;
	private List<String> alarm = null;

    public TaldevoWeatherWarningInfoDownloaderSax() {
        super();
    }
    
    @Override
    public void startElement(String namespaceURI, String localName, 
            String qName, Attributes atts) throws SAXException {
        if( localName.equals(TAG_TALDEVO) ){
        	// The item list is created only here, so an item before the taldevo tag has no list
        	// to join.
        	warningItemList = new ArrayList<TaldevoWeatherWarningInfo>();
        }else if(localName.equals(TAG_TIME)) {
            buffer = new StringBuffer();
        }else if( localName.equals(TAG_COUNT) ){
        	buffer = new StringBuffer();
        }else if( localName.equals(TAG_ITEM) ){
        	// Each item gets its own alarm and caution lists, so warnings never carry over from
        	// one item to the next.
        	warningItem = new TaldevoWeatherWarningInfo();
        	alarm = new ArrayList<String>();
        	caution = new ArrayList<String>();
        	buffer = new StringBuffer();
        }else if( localName.equals(TAG_AREA) ){
        	buffer = new StringBuffer();
        }else if( localName.equals(TAG_WARNING) ){
        	buffer = new StringBuffer();
        }else if( localName.equals(TAG_ERROR) ){
        }
    }
    
    @Override
    public void endElement(String namespaceURI, String localName, String qName)
            throws SAXException {
        
        if(localName.equals(TAG_TIME)) {
        	// The text must hold at least six digits: day, hour and minute, two digits each.
        	// Shorter text throws StringIndexOutOfBoundsException. Year and month come from the
        	// current clock, so "151030" becomes the 15th at 10:30 of this month. Seconds and
        	// milliseconds keep the current time's values, and a day past the month's end rolls
        	// into the next month.
        	if( buffer.length() > 0 ){
        		Calendar now = Calendar.getInstance();
        		// 年月をcurrentから取得
        		Calendar cal = Calendar.getInstance();
        		cal.set(now.get( Calendar.YEAR ),
        				now.get( Calendar.MONTH ),
        				Integer.parseInt( buffer.substring( 0,2 ) ),	// 日
        				Integer.parseInt( buffer.substring( 2,4 ) ),	// 時
        				Integer.parseInt( buffer.substring( 4,6 ) ) );	//　分
        		warningData.setTime( cal.getTimeInMillis() );
    		}
            buffer = null;
        }else if(localName.equals(TAG_COUNT)){
        	// Empty count text leaves the earlier count, and non-numeric text throws
        	// NumberFormatException.
        	if( buffer.length() > 0 ){
        		warningData.setCount( Integer.parseInt( buffer.toString() ) );
        	}
        	buffer = null;
        }else if(localName.equals(TAG_AREA)){
        	if( buffer.length() > 0 ){
        		// area and warning text go into the item opened by the most recent item start tag.
        		warningItem.setArea( buffer.toString() );
        	}
        	buffer = null;
        }else if(localName.equals(TAG_WARNING)){
        	if( buffer.length() > 0 ){
        		// Text ending with Constants.WARNING_ALARM goes to the alarm list and any other
        		// non-empty warning goes to caution; empty warnings are dropped.
        		if( buffer.toString().endsWith( Constants.WARNING_ALARM ) ){
        			alarm.add( buffer.toString() );
        		}else{
        			caution.add( buffer.toString() );
        		}
        	}
        	buffer = null;
        }else if( localName.equals( TAG_ITEM )){
        	// The lists are attached by reference and the fields then cleared, so the next item
        	// cannot add to this item's lists.
        	warningItem.setAlarm( alarm );
        	warningItem.setCaution( caution );
        	warningItemList.add( warningItem );
        	caution = null;
        	alarm = null;
        	warningItem = null;
        	buffer = null;
        }else if( localName.equals( TAG_TALDEVO ) ){
        	// The list reaches the result only when the taldevo tag closes; until then the result
        	// keeps whatever list it held before.
        	warningData.setWarningItem( warningItemList );
        	buffer = null;
        }
    }
    
    @Override
    public void endDocument() throws SAXException {
        super.endDocument();
    }
    
    public TaldevoWeatherWarningInfoData getWeatherWarningInfoData(){
    	return warningData;
    }
}
