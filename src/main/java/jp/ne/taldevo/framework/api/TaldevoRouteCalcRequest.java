/*
 * Builds the POST form for a route search by copying the start, goal, via points, date, toll,
 * route type and vehicle settings out of a TaldevoDriveCondition and the SharedData singleton into
 * string fields, then writing those fields as name-value pairs. getRequest sets the order: it
 * takes the base request, resets the via lists, calls setParameter to fill the fields, then calls
 * setParams to read them into the form entity. The two methods pass data only through the instance
 * fields, so setParams sends whatever the last setParameter run left there. The weather keys
 * depend on the two flags that the three-argument constructor sets.
 */
package jp.ne.taldevo.framework.api;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import jp.ne.taldevo.framework.bean.TaldevoDriveCondition;
import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.local.SharedData;
import jp.ne.taldevo.framework.util.LogO;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.message.BasicNameValuePair;

/**
 * Route search request. On POST, getRequest rebuilds every route field from the
 * TaldevoDriveCondition and sends them as a UTF-8 form. Values given through the setters for
 * those fields are overwritten. Only the optional keys ILLUSTGID, VOICEGID, MAP_SOURCE, SECT,
 * SAPA_INFO and SI keep their setter values.
 */
public class   TaldevoRouteCalcRequest  extends CertificationHttpRequest {

    private static final String KEY_ILLUSTGID       = "ILLUSTGID";		// ルート案内図取得ID
    private static final String KEY_VOICEGID        = "VOICEGID";		// 音声案内IDの指定フラグ
    private static final String KEY_MAP_SOURCE      = "MAP_SOURCE";		// ナビ地図ID
    private static final String KEY_SECT            = "SECT";			// セグメント情報
    private static final String KEY_SAPA_INFO       = "SAPA_INFO";		// SAPAの営業状態情報の出力
    /**
     * RAIN_ALARM and WTHR_TYPE are added together, and only when wthrType is non-empty.
     */
    private static final String KEY_RAIN_ALARM      = "RAIN_ALARM";     // 雨雪アラーム情報の出力  API内部処理に影響
    private static final String KEY_WTHR_TYPE       = "WTHR_TYPE";		// 気象条件の種別  API内部処理に影響
    private static final String KEY_SI              = "SI";             // セグメント情報の出力
    private static final String KEY_TOLL              = "TOLL";			// 車種指定

    protected static final String KEY_DATUM  				= "DATUM";
    protected static final String KEY_START_LAT   			= "START_LAT";
    protected static final String KEY_START_LON    			= "START_LON";
    protected static final String KEY_START_ATT   			= "START_ATT";
    protected static final String KEY_GOAL_LAT    			= "GOAL_LAT";
    protected static final String KEY_GOAL_LON     			= "GOAL_LON";
    protected static final String KEY_GOAL_ATT    			= "GOAL_ATT";
    protected static final String KEY_TRF_SOURCE   			= "TRF_SOURCE";
    protected static final String KEY_DATE					= "DATE";
    protected static final String KEY_TIMEZONE    			= "TIMEZONE";
    protected static final String KEY_ETC           		= "ETC";
    protected static final String KEY_PARAM_TYPE     		= "PARAM_TYPE";
    protected static final String KEY_CAL_PARAM   			= "CAL_PARAM";

    protected static final String KEY_PASS    = "PASS";
    /**
     * Suffixes joined to PASS and a 1-based index, so the second via point gives PASS2_LAT and
     * PASS2_LON.
     */
    protected static final String KEY_PASS_LAT	= "_LAT";
    protected static final String KEY_PASS_LON	= "_LON";
    protected static final String KEY_CAR_TYPE    = "CAR_TYPE";
    /**
     * Value that setParameter stores in wthrType when either weather flag is on; it is sent
     * unchanged as WTHR_TYPE.
     */
    private static final String PARAMETER_WTHR_ACCIDENT_CHAR_INF = "80";

    /**
     * Flag strings used for ETC and RAIN_ALARM: "1" when the condition or flag is true, "0"
     * otherwise.
     */
    private final String  PARAMETER_VALUE_POSITIVE = "1";
    private final String  PARAMETER_VALUE_NEGATIVE = "0";

    /**
     * Goes after the comma in the DATE value; a departure base point gives "0" and any other base
     * point type gives "1".
     */
    private final String PARAMETER_DATE_DEPARTURE = "0";				// 出発日時
    private final String PARAMETER_DATE_ARRIVAL = "1";					// 到着日時

    /**
     * CAL_PARAM codes chosen by the route-type switch in setParameter, with one code for each
     * handled route type.
     */
    private final String PARAMETER_CAL_FASTEST = "27";					// 最短時間
    private final String PARAMETER_CAL_GENERAL = "28";					// 一般道
    private final String PARAMETER_CAL_ETC = "30";						// 有料道路
    private final String PARAMETER_CAL_ECO = "31";						// エコ
    private final String PARAMETER_CAL_SMART = "32";					// 賢いルート
    private final String PARAMETER_CAL_FASTEST_NO_TOLL_ROAD = "70";	// 無料有料探索設定
    private final String PARAMETER_CAL_HEAVY_SNOW = "72";				// 雪道優先

    /**
     * Set only by setParameter from the condition's car type, and null until it runs.
     */
    private String   carTypeToll; //TOLL
    /**
     * Kept for callers only; setParams never sends it.
     */
    private String  user =  "";
    /**
     * Sent as DATUM; no setter changes it, so the form carries "1" unless a subclass assigns it.
     */
    private String  dataum  =  "1";
    private String  startLat  = "" ;
    private String startLon   = "" ;
    private String startAtt  = "" ;
    private String  goalLat  = "" ;
    private String goalLon   = "" ;
    private String goalAtt  = "" ;
    /**
     * Null until getRequest replaces both lists with empty ones. setParameter appends to them and
     * setParams iterates them, so calling either one outside getRequest while the lists are null
     * throws NullPointerException.
     */
    private List<String> passLat  = null ;
    private List<String> passLon   =  null;
    private String trfSource   = "" ;
    private Date date  =  null;
    private String dateType  = "" ;
    /**
     * timezone and paramType have no setters and are sent with these defaults.
     */
    private String timezone  = "0";
    private String etc           = "" ;
    /**
     * Unlike the other optional values, si starts as null; setParams skips it when it is null or
     * empty.
     */
    private String si  = null;
    private String paramType  = "1";
    private String calParam        = "" ;
    private String carType         = "" ;
    /**
     * Stays empty, which leaves out both weather keys, unless setParameter finds a weather flag
     * on; nothing resets it to empty afterwards.
     */
    private String wthrType   =  "";
    private String rainAlerm  = "";
    
    /**
     * These five optional values are sent only when non-null and non-empty, and setParameter never
     * touches them.
     */
    private String illustGid = "";
    private String voiceGid = "";
    private String mapSource = "";
    private String sect = "";
    private String sapaInfo = "";

    /**
     * Source of every route value. The constructors store it without a null check and setParameter
     * dereferences it, so it must be non-null before a POST request is built.
     */
    protected TaldevoDriveCondition condition;
    
    // 指定の地点を経由するルートの探索条件を受け取る
    public TaldevoRouteCalcRequest(TaldevoDriveCondition condition) {
        this.condition = condition;
    }
    
    /**
     * illustMenuOn becomes enableAccidentInfo. If either flag is on, setParameter sets wthrType,
     * and both WTHR_TYPE and RAIN_ALARM are then sent; RAIN_ALARM is "1" only when rainAlerm is
     * true. The one-argument constructor leaves both flags off.
     */
    public TaldevoRouteCalcRequest(TaldevoDriveCondition condition,boolean illustMenuOn,boolean rainAlerm) {
    	this.condition = condition;
    	this.enableAccidentInfo = illustMenuOn;
    	this.enableRainAlarm = rainAlerm;
    }

    /**
     * Userを設定します。
     *
     * @param user
     */
    public void setUser(String user) {
        this.user = user;
    }
    
    /**
     * User取得します。
     */
    public String getUser() {
        return this.user;
    }
    
    /**
     * StartLatを設定します。
     *
     * @param startLat
     */
    public void setStartLat(String startLat) {
        // Overwritten by setParameter on each POST build, as are the values of the other route
        // setters.
        this.startLat = startLat;
    }
    
    public String getStartLat() {
        return this.startLat;
    }
    
    
    /**
     * StartLonを設定します。
     *
     * @param startLon
     */
    public void setStartLon(String startLon) {
        this.startLon = startLon;
    }
    
    public String getStartLon() {
        return this.startLon;
    }
    
    /**
     * GoalLatを設定します。
     *
     * @param goalLat
     */
    public void setGoalLat(String goalLat) {
        this.goalLat = goalLat;
    }
    
    public String getGoalLat() {
        return this.goalLat;
    }
    

    /**
     * GoalLonを設定します。
     *
     * @param goalLon
     */
    public void setGoalLon(String goalLon) {
        this.goalLon = goalLon;
    }
    
  
    public String getGoalLon() {
        return this.goalLon;
    }
    
    
    /**
     * passLatを設定します。
     *
     * @param lat
     */
    public void setPassLat(List<String> lat) {
        // Replaced by a new empty list on each POST build, so a list given here is neither sent
        // nor modified.
        this.passLat = lat;
    }
    

    public List<String> getPassLat() {
     return this.passLat ;
    }
    
    /**
     * passLonを設定します。
     *
     * @param lon
     */
    public void setPassLon(List<String> lon) {
        this.passLon = lon;
    }
    
    public List<String> getPassLon() {
    	return this.passLon ;
    }
    
    
    
    /**
     * TrfSourceを設定します。
     *
     * @param trfSource
     */
    public void setTrfSource(String trfSource) {
        this.trfSource = trfSource;
    }
    
    public String getTrfSource() {
    	return this.trfSource;
    }
    
    
  
    /**
     * Dateを設定します。
     * 
     * @param date
     */
    public void setDate(Date date) {
    	// Replaced by the condition's base date during a POST build.
    	this.date = date;
    }
    
    
    
    public Date getDate() {
    	return this.date;
    }
    
    /**
     * DateTypeを設定します。
     * 
     * @param dateType
     */
    public void setDateType(String dateType) {
        this.dateType  = dateType;
    }
    
    public String getDateType() {
    	return this.dateType ;
    }
    
    
    /**
     * Etcを設定します。
     *
     * @param etc
     */
    public void setEtc(String etc) {
        this.etc = etc;
    }
    
    public String getEtc() {
    	return this.etc;
    }

    /**
     * Siを設定します。
     *
     * @param si
     */
    public void setSi(String si) {
        this.si = si;
    }

    public String getSi() {
        return this.si;
    }
    
    
    
    /**
     * CalParamを設定します。
     *
     * @param palCalParam
     */
    public void setCalParam(String palCalParam) {
        this.calParam = palCalParam;
    }
    
    /**
     * Returns calParam, which holds the value from setCalParam or the route-type code from the
     * last setParameter run.
     */
    public String getPalCalParam() {
    	return this.calParam;
    }


    /*
     *  (非 Javadoc)
     * @see jp.ne.taldevo.framework.connect.CertificationHttpRequest#getRequest()
     */
    @Override
    public HttpUriRequest getRequest() {
    	// The cast to HttpPost below relies on the base class returning an HttpPost for POST. For
    	// other methods the request goes out without a form body, and setParameter does not run.
    	HttpUriRequest request = super.getRequest();
    	if (methodType == CertificationHttpRequest.MethodType.POST) {
    		//POSTリクエスト周りのセットアップ
    		passLat = new ArrayList<String>();
        	passLon = new ArrayList<String>();
    		setParameter();
    		// setParams reads the fields that setParameter has just filled, so the two calls must
    		// stay in this order.
    		List<NameValuePair> params = setParams();
    		//リクエストURLの設定
    		try{
    			((HttpPost)request).setEntity(new UrlEncodedFormEntity(params,"UTF-8"));
    		}catch(UnsupportedEncodingException uee){
    			//発生しないはず
    			LogO.w(this, LogO.exceptionToString(uee));
    		}
    	}
    	//GET -> GET以上に再定義する必要はない
    	return request;
    }

    /*
     * パラメータを設定する。
     */
    protected List<NameValuePair> setParams() {
    	// ルート探索のパラメータ
    	List<NameValuePair> params = new ArrayList<NameValuePair>();

    	// 測地系
    	params.add(new BasicNameValuePair(KEY_DATUM,dataum));
    	// 出発地緯度
    	params.add(new BasicNameValuePair(KEY_START_LAT,startLat));
    	// 出発地経度
    	params.add(new BasicNameValuePair(KEY_START_LON,startLon));
    	// 出発地属性
    	params.add(new BasicNameValuePair(KEY_START_ATT,startAtt));
    	// 目的地緯度
    	params.add(new BasicNameValuePair(KEY_GOAL_LAT,goalLat));
    	// 目的地経度
    	params.add(new BasicNameValuePair(KEY_GOAL_LON,goalLon));
    	// 目的地属性
    	params.add(new BasicNameValuePair(KEY_GOAL_ATT,goalAtt));
    	// 経由地緯度
    	int cnt = 1;
        // All latitudes are added before any longitude, each with a 1-based index, so two via
        // points give PASS1_LAT, PASS2_LAT, then PASS1_LON, PASS2_LON. Empty lists add no PASS
        // keys.
        for(String data : passLat) {
        	String key = KEY_PASS + cnt + KEY_PASS_LAT;
			params.add(new BasicNameValuePair(key,data));
            cnt++;
        }
    	// 経由地経度
    	cnt = 1;
        // The index restarts at 1 so each longitude key matches the latitude key of the same via
        // point; both lists are filled from the same via list.
        for(String data : passLon) {
        	String key = KEY_PASS + cnt + KEY_PASS_LON;
			params.add(new BasicNameValuePair(key,data));
            cnt++;
        }
        // 交通情報出力
        params.add(new BasicNameValuePair(KEY_TRF_SOURCE,trfSource));
        // 日時
        Calendar calendar = Calendar.getInstance();
        // Calendar.setTime dereferences the date, so a null base date from the condition throws
        // NullPointerException here.
        calendar.setTime(date);
        // The value is the 12-digit local time in yyyyMMddHHmm form, a comma, and then the date
        // type, so a departure search sends the twelve digits followed by ",0".
        String dateStr = (new SimpleDateFormat("yyyyMMddHHmm",Locale.JAPANESE)).format(calendar.getTime())+",";
        dateStr += dateType;
        params.add(new BasicNameValuePair(KEY_DATE,dateStr));
        // タイムゾーン
        params.add(new BasicNameValuePair(KEY_TIMEZONE,timezone));
        // 有料道路
        params.add(new BasicNameValuePair(KEY_ETC,etc));
        // パラメータ種別
        params.add(new BasicNameValuePair(KEY_PARAM_TYPE, paramType));
        // 探索条件
        params.add(new BasicNameValuePair(KEY_CAL_PARAM,calParam));
        // 車種
        params.add(new BasicNameValuePair(KEY_CAR_TYPE,carType));
        //車種（料金用）
        params.add(new BasicNameValuePair(KEY_TOLL,carTypeToll));
        // 雨雪アラーム
        if (!wthrType.equals("")) {
            // wthrType is non-empty only when a weather flag was on, so these two keys are sent
            // together or not at all.
            params.add(new BasicNameValuePair(KEY_WTHR_TYPE, wthrType));
            params.add(new BasicNameValuePair(KEY_RAIN_ALARM, rainAlerm));
        }
        
        //ルート案内図
        if(illustGid !=null && illustGid.length() >0){
        	 // Each optional key is skipped when null or empty, so setting one to "" removes it
        	 // from the form.
        	 params.add(new BasicNameValuePair(KEY_ILLUSTGID,illustGid));
        }
        
        //音声案内ID
        if(voiceGid !=null && voiceGid.length() >0){
       	 	params.add(new BasicNameValuePair(KEY_VOICEGID,voiceGid));
        }
        
        //地図ID
        if(mapSource !=null && mapSource.length() >0){
            params.add(new BasicNameValuePair(KEY_MAP_SOURCE,mapSource));
        }
        
        //セグメント情報
        if(sect !=null && sect.length() >0){
           	 params.add(new BasicNameValuePair(KEY_SECT,sect));
        }
        // SAPA_INFO
        if(sapaInfo !=null && sapaInfo.length() >0){
        	params.add(new BasicNameValuePair(KEY_SAPA_INFO,sapaInfo));
        }

        // Segment Information
        if (si != null && si.length() > 0) {
            params.add(new BasicNameValuePair(KEY_SI,si));
        }
        // Order of keys: the fixed route keys, the PASS keys, then traffic, date, toll and
        // vehicle, then weather and the optional keys.
        return params;
    }

    /**
     * Set here only by the three-argument constructor; setParameter reads them to decide the
     * weather keys.
     */
    protected boolean enableRainAlarm = false;
    protected boolean enableAccidentInfo = false;

    /**
     * Fills the route fields from the condition and SharedData, and getRequest calls it only after
     * resetting the via lists. Each coordinate becomes degree, minute, second and a two-digit
     * sub-second, so 35, 41, 22 and 5 give "35,41,22.05".
     */
    protected void setParameter() {
    	// パラメータのセットアップ
    	SharedData info = SharedData.getInstance();

		// 出発地緯度
    	startLat = String.format("%d,%d,%d.%02d",condition.getSpotStart().getCoordinate().getLatitudeDegree(),
    			condition.getSpotStart().getCoordinate().getLatitudeMinute(),condition.getSpotStart().getCoordinate().getLatitudeSecond(),
    			condition.getSpotStart().getCoordinate().getLatitudeUnderSecond());
		// 出発地経度
    	startLon = String.format("%d,%d,%d.%02d",condition.getSpotStart().getCoordinate().getLongitudeDegree(),
    			condition.getSpotStart().getCoordinate().getLongitudeMinute(),condition.getSpotStart().getCoordinate().getLongitudeSecond(),
    			condition.getSpotStart().getCoordinate().getLongitudeUnderSecond());
		// 出発地属性
    	startAtt = condition.getSpotStart().getCoordinate().getLocationAtt().getValue();

		// 目的地緯度
    	goalLat = String.format("%d,%d,%d.%02d",condition.getSpotGoal().getCoordinate().getLatitudeDegree(),
    			condition.getSpotGoal().getCoordinate().getLatitudeMinute(),condition.getSpotGoal().getCoordinate().getLatitudeSecond(),
    			condition.getSpotGoal().getCoordinate().getLatitudeUnderSecond());
		// 目的地経度
    	goalLon = String.format("%d,%d,%d.%02d",condition.getSpotGoal().getCoordinate().getLongitudeDegree(),
    			condition.getSpotGoal().getCoordinate().getLongitudeMinute(),condition.getSpotGoal().getCoordinate().getLongitudeSecond(),
    			condition.getSpotGoal().getCoordinate().getLongitudeUnderSecond());
		// 目的地属性
    	goalAtt = condition.getSpotGoal().getCoordinate().getLocationAtt().getValue();

    	// 経由地指定がない時は設定しない
    	if(condition.getSpotVias() != null) {
    		// 経由地緯度
            for(int i = 0; i < condition.getSpotVias().size(); i++) {
    			// A null or empty via list adds no PASS keys. Every element must be an
    			// TaldevoDriveConditionSpot, or the cast throws.
    			passLat.add(String.format("%d,%d,%d.%02d",condition.getSpotVias().get(i).getCoordinate().getLatitudeDegree(),
    					condition.getSpotVias().get(i).getCoordinate().getLatitudeMinute(),
    					condition.getSpotVias().get(i).getCoordinate().getLatitudeSecond(),
    					condition.getSpotVias().get(i).getCoordinate().getLatitudeUnderSecond()));

    		}

    		// 経由地経度
    		for(int i = 0; i < condition.getSpotVias().size(); i++) {
    			passLon.add(String.format("%d,%d,%d.%02d",condition.getSpotVias().get(i).getCoordinate().getLongitudeDegree(),
    					condition.getSpotVias().get(i).getCoordinate().getLongitudeMinute(),
    					condition.getSpotVias().get(i).getCoordinate().getLongitudeSecond(),
    					condition.getSpotVias().get(i).getCoordinate().getLongitudeUnderSecond()));
    		}
    	}

    	// 交通情報出力
    	trfSource = info.getTrfSource(condition.isMyUseFCD());

    	// 日時
    	date = condition.getBaseDate();
    	// 日時種別
    	dateType = condition.getBasePointType() == TaldevoDriveCondition.TaldevoDriveConditionBasePointType.TaldevoDriveConditionBasePointTypeDeparture?PARAMETER_DATE_DEPARTURE:PARAMETER_DATE_ARRIVAL;
    	// 有料道路
    	etc = (condition.isUseEtc()?PARAMETER_VALUE_POSITIVE:PARAMETER_VALUE_NEGATIVE);
	    // 探索条件
		switch(condition.getRouteType()){
		// A route type that no case handles leaves calParam as it was: "" on the first build, or a
		// value from setCalParam. A null route type throws NullPointerException from the enum
		// switch.
		case TaldevoDriveConditionRouteTypeSmart:
			calParam = PARAMETER_CAL_SMART;
			break;
		case TaldevoDriveConditionRouteTypeEtc:
			calParam = PARAMETER_CAL_ETC;
			break;
		case TaldevoDriveConditionRouteTypeFree:
			calParam = PARAMETER_CAL_FASTEST_NO_TOLL_ROAD;
			break;
		case TaldevoDriveConditionRouteTypeQuick:
			calParam = PARAMETER_CAL_FASTEST;
			break;
		case TaldevoDriveConditionRouteTypeSave:
			calParam = PARAMETER_CAL_ECO;
			break;
		case TaldevoDriveConditionRouteTypeSnow:
			calParam = PARAMETER_CAL_HEAVY_SNOW;
			break;
		case TaldevoDriveConditionRouteTypeGeneral:
			calParam = PARAMETER_CAL_GENERAL;
			break;
		}
    	// 車種
    	carType = info.getCarType();
        // TOLL takes the condition's car type, while CAR_TYPE comes from SharedData, so the two
        // values can differ.
        carTypeToll = String.valueOf(condition.getCarType().getValue()); //料金計算用に車種を指定する

    	// 雨雪アラーム
        if (enableAccidentInfo || enableRainAlarm) wthrType = PARAMETER_WTHR_ACCIDENT_CHAR_INF;
        // Set on every build, but RAIN_ALARM is sent only when wthrType is non-empty.
        rainAlerm = enableRainAlarm ? PARAMETER_VALUE_POSITIVE : PARAMETER_VALUE_NEGATIVE;
    }

	public String getIllustGid() {
		return illustGid;
	}

	/**
	 * Sent as ILLUSTGID only when non-null and non-empty; the setters below follow the same rule
	 * for their keys.
	 */
	public void setIllustGid(String illustGid) {
		this.illustGid = illustGid;
	}

	public String getVoiceGid() {
		return voiceGid;
	}

	public void setVoiceGid(String voiceGid) {
		this.voiceGid = voiceGid;
	}

	public String getMapSource() {
		return mapSource;
	}

	public void setMapSource(String mapSource) {
		this.mapSource = mapSource;
	}

	public String getSect() {
		return sect;
	}

	public void setSect(String sect) {
		this.sect = sect;
	}

	public String getSapaInfo() {
		return sapaInfo;
	}

	public void setSapaInfo(String sapaInfo) {
		this.sapaInfo = sapaInfo;
	}
    

	
}
