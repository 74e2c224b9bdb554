/*
 * A serializable bean for one guidance point on a driving route. It holds intersection data, road
 * names, moving and traffic distances, the traffic state, and passed and highway flags. The
 * numeric intersectionType decides how getTitle and getSubTitle build display text: 100 is the
 * start, 200 is the goal, 8 is a via point, and any other value uses the intersection or road
 * name. For those three types, getSubTitle reads spot names from the attached
 * TaldevoDriveCondition, so setCondition must be called first, along with setTransitNo for via
 * points. The guide angle can be set from the enum or from one of eight Japanese labels.
 */
package jp.ne.taldevo.framework.bean;

import java.io.Serializable;

import jp.ne.taldevo.framework.local.Constants;

public class TaldevoAnnotation implements Serializable {
	private static final long serialVersionUID = 1L;
    /**
     * getTitle and getSubTitle test this value against 100, 200 and 8; any other value falls
     * through to the name fields.
     */
    private long intersectionType = 0;  //交差点種別
    /**
     * Stays null until set, and is reset to null when setIntersectionGuideAngleByString gets an
     * unknown label.
     */
    private IntersectionGuideAngleType intersectionGuideAngle = null;    //案内角度
    								//xml上はtext表記：左斜め後方、左折、斜め左、直進、斜め右、右折、右斜め後方、 Uターン

    private String intersectionName="";    //交差点名
    private String intersectionNameKana="";   //交差点名読み
    /**
     * The float coordinates and the location object are stored independently, so setting one does
     * not change the other.
     */
    private float intersectionLocationLatitude=0f;   //交差点位置座標緯度
  private float intersectionLocationLongitude=0f;  //交差点位置座標経度

    private String roadName="";    //本線道路名
    private String roadNameOmit="";    //本線道路名 省略
    private String roadType="";    //道路種別
  private long movingDistance=0;   //移動距離
  private long delayDistance=0; 	//渋滞距離
  private long trafficTime=0;        //渋滞時間
  /**
   * Starts as the None delay status instead of null.
   */
  private TaldevoDriveRoutePolylinePoint.TaldevoDriveRoutePointDelayStatusType trafficType = TaldevoDriveRoutePolylinePoint.TaldevoDriveRoutePointDelayStatusType.TaldevoDriveRoutePointDelayStatusTypeNone;    //渋滞区分
  private LocationCoordinate2D location = null;
  private boolean passed = false;
  private TaldevoDriveCondition condition = null; //ルート条件
  /**
   * Used as a 1-based via index: getSubTitle reads list index transitNo-1, so the default of -1
   * must be replaced before a type-8 subtitle is requested.
   */
  private int transitNo = -1; //何番目の経由地か
  private boolean highway = false; //高速道路か
  
	public TaldevoAnnotation() {
	}
	public void setIntersectionType(long intersectionType) {
		this.intersectionType = intersectionType;
	}

	public long getintersectionType() {
		return intersectionType;
	}

    /**
     * 案内角度を文字列から設定
     * 
     * @param intersectionGuideAngle
     */
	public void setIntersectionGuideAngleByString(String intersectionGuideAngle) {
		// Trims the input and then tests it against the eight labels in order; for example " 右折 "
		// yields Right, and an unknown label yields null. A null argument throws
		// NullPointerException at the first trim call.
		this.intersectionGuideAngle = (intersectionGuideAngle.trim().equals("左斜め後方"))? IntersectionGuideAngleType.DiagonallyLeftBack:
									(intersectionGuideAngle.trim().equals("左折"))? IntersectionGuideAngleType.Left:
									(intersectionGuideAngle.trim().equals("斜め左"))? IntersectionGuideAngleType.DiagonallyLeft:
									(intersectionGuideAngle.trim().equals("直進"))? IntersectionGuideAngleType.Straight:
									(intersectionGuideAngle.trim().equals("斜め右"))? IntersectionGuideAngleType.DiagonallyRight:
									(intersectionGuideAngle.trim().equals("右折"))? IntersectionGuideAngleType.Right:
									(intersectionGuideAngle.trim().equals("右斜め後方"))? IntersectionGuideAngleType.DiagonallyRightBack:
									(intersectionGuideAngle.trim().equals("Uターン"))? IntersectionGuideAngleType.U_Turn:null;
	}
	
	/**
	 * 案内角度定義
	 * */
	public enum IntersectionGuideAngleType {
		/**  左斜め後方 */   DiagonallyLeftBack,
		/**  左折 */       Left,
		/**  斜め左 */    DiagonallyLeft,
		/**  直進 */   Straight,
		/**  斜め右 */    DiagonallyRight,
		/**  右折 */			Right,
		/**  右斜め後方 */       DiagonallyRightBack,
		/**  Uターン */  U_Turn
	}
	public void setIntersectionGuideAngle(IntersectionGuideAngleType intersectionGuideAngle) {
		this.intersectionGuideAngle = intersectionGuideAngle;
	}
	
  public IntersectionGuideAngleType getIntersectionGuideAngle() {
		return intersectionGuideAngle;
	}
	
	public void setIntersectionName(String intersectionName) {
		this.intersectionName = intersectionName;
	}
	public String getIntersectionName() {
		return intersectionName;
	}

    public void setIntersectionNameKana(String intersectionNameKana) {
        this.intersectionNameKana = intersectionNameKana;
    }
    public String getIntersectionNameKana() {
        return intersectionNameKana;
    }

    public void setIntersectionLocationLatitude(float intersectionLocationLatitude) {
        this.intersectionLocationLatitude = intersectionLocationLatitude;
    }
    public float getIntersectionLocationLatitude() {
    	
        return intersectionLocationLatitude;
    }
    public void setIntersectionLocationLongitude(float intersectionLocationLongitude) {
        this.intersectionLocationLongitude = intersectionLocationLongitude;
    }
    public float getIntersectionLocationLongitude() {
        return intersectionLocationLongitude;
    }
    public void setRoadName(String roadName) {
        this.roadName = roadName;
    }
    public String getRoadName() {
        return roadName;
    }
    public void setRoadNameOmit(String roadNameOmit) {
        this.roadNameOmit= roadNameOmit;
    }
    public String getRoadNameOmit() {
        return roadNameOmit;
    }
    
    public void setRoadType(String roadType) {
        this.roadType = roadType;
    }
    public String getRoadType() {
        return roadType;
    }

    public void setMovingDistance(long movingDistance) {
        this.movingDistance = movingDistance;
    }
    public long getMovingDistance() {
        return movingDistance;
    }

    public void setDelayDistance(long delayDistance) {
        this.delayDistance = delayDistance;
    }
    public long getDelayDistance() {
        return delayDistance;
    }
    
    public void setTrafficTime(long trafficTime) {
        this.trafficTime = trafficTime;
    }
    public long getTrafficTime() {
        return trafficTime;
    }

    public void setTrafficType(TaldevoDriveRoutePolylinePoint.TaldevoDriveRoutePointDelayStatusType trafficType) {
        this.trafficType = trafficType;
    }
    public TaldevoDriveRoutePolylinePoint.TaldevoDriveRoutePointDelayStatusType getTrafficType() {
        return trafficType;
    }

    public void setLocation(LocationCoordinate2D location) {
        this.location = location;
    }

    public LocationCoordinate2D getLocation() {
        return this.location;
    }
    
    public String getTitle() {
    	// For type 8 the via number is appended to the constant; with transitNo 2 the result ends
    	// in "2".
    	if (this.intersectionType == 100) {
    		//出発地
    		return Constants.STR_SPOT_NAME_START;
    	} else if (this.intersectionType == 200) {
    		//目的地
    		return Constants.STR_SPOT_NAME_GOAL;
    	} else if (this.intersectionType == 8) {
    		//経由地
    		return Constants.STR_SPOT_NAME_TRANSITION + transitNo;
    	} else {
    		// Ordinary intersections show their name, which is "" unless it has been set.
    		return this.intersectionName;
    	}
    }
    
    public String getSubTitle() {
    	// For types 100, 200 and 8 this dereferences condition, so it throws NullPointerException
    	// if setCondition was never called.
    	if (this.intersectionType == 100) {
    		//出発地
    		return this.condition.getSpotStart().getName();
    	} else if (this.intersectionType == 200) {
    		//目的地
    		return this.condition.getSpotGoal().getName();
    	} else if (this.intersectionType == 8) {
    		//経由地
    		return this.condition.getSpotVias().get(transitNo-1).getName();
    	} else {
    		// Ordinary intersections show the main road name, which defaults to "".
    		return this.roadName;
    	}
    }
    
    public void setPassed(boolean passed) {
    	this.passed = passed;
    }
    
    public boolean isPassed() {
    	return this.passed;
    }
    
    public void setCondition(TaldevoDriveCondition condition) {
    	this.condition = condition;
    }
	
	public void setTransitNo(int transitNo) {
		this.transitNo = transitNo;
	}
	
	public int getTransitNo() {
		return transitNo;
	}
	public void setHighway(boolean highway) {
		this.highway = highway;
	}
	
	public boolean isHighway() {
		return this.highway;
	}
}
