/*
 * Holds the settings for a route search: start, goal and optional via spots, a base date read as a
 * departure or arrival time, the route type, toll-road use, probe-data use, the vehicle type, and
 * flags for saving the start and goal to history. Both constructors run initValue, which sets a
 * departure-based time at the current moment, the Smart route type, toll roads and probe data on,
 * and no vehicle type. The boolean constructor then picks a light or a standard car. The nested
 * enums convert their constants to integer codes and back, and an unknown code falls back to a
 * default constant. setForceCurrentTime is the only setter that also changes a second field.
 */
package jp.ne.taldevo.framework.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

public class TaldevoDriveCondition implements Serializable{

	/**
	 * Deserialization skips the constructors and field initializers, so a field missing from the
	 * stream gets its Java default: false for both history flags, and null for the dates and
	 * types.
	 */
	private static final long serialVersionUID = 1L;

	/** 出発地 */
	private TaldevoDriveConditionSpot spotStart = null;

	/** 目的地 */
	private TaldevoDriveConditionSpot spotGoal = null;

	/** 経由地 */
	private ArrayList<TaldevoDriveConditionSpot> spotVias = null;

	/** 出発日or到着日 */
	private Date baseDate;

	/** 出発・到着 */
	private TaldevoDriveConditionBasePointType basePointType;

	/** 経路種別 */
	private TaldevoDriveConditionRouteType routeType;

	/** 有料道路の使用 */
	private boolean useEtc;

	/**
	 * Both history flags start true and initValue leaves them alone, so they stay on unless a
	 * setter turns them off.
	 */
	private boolean registrationHistoryPointStart = true;
	private boolean registrationHistoryPointGoal = true;

	private boolean forceCurrentTime = false;


	/**
	 * initValue sets this to true in both constructors, so the bare Java default of false is never
	 * seen.
	 */
	private boolean myUseFCD;

	/**
	 * 車種。<br>
	 *     コンストラクタ引数がtrueの場合軽自動車となる。
	 */
	 private TaldevoDriveConditionCarType carType;

	 /**
	  * Kept apart from baseDate and set by no constructor, so it is null until setSpotGoalDate is
	  * called.
	  */
	 private Date spotGoalDate = null;

	/**
	 * Leaves carType null, unlike the boolean constructor, which always sets a type.
	 */
	public TaldevoDriveCondition() {
		initValue();
	}

	/**
	 * コンストラクタ<br>
	 *     車種設定を行うコンストラクタ。
	 * @param p_isCar
	 */
	public TaldevoDriveCondition(final boolean p_isCar) {
		// デフォルト初期化
		initValue();
		// 取得引数より車種セット
		if (p_isCar) {	// 軽自動車設定
			// A true argument selects the light car, whose value is 0x02 and seqNo 1.
			carType = TaldevoDriveConditionCarType.CarTypeLight;
		} else {	// 標準車設定
			// A false argument selects the standard car, whose value is 0x04 and seqNo 0.
			carType = TaldevoDriveConditionCarType.CarTypeStandard;
		}
	}

	/**
	 * 初期化を行う。
	 */
	private void initValue() {

		// Departure by default, so baseDate is read as a start time until setBasePointType says
		// otherwise.
		basePointType = TaldevoDriveConditionBasePointType.TaldevoDriveConditionBasePointTypeDeparture;

		// This moment is captured once, at construction, so an instance built long before a search
		// keeps that earlier time unless setBaseDate is called.
		baseDate = new Date();	// 現在の日時を設定

		routeType = TaldevoDriveConditionRouteType.TaldevoDriveConditionRouteTypeSmart;

		// 車種は設定しない。
		carType = null;

		// 有料道路は使う
		useEtc = true;

		myUseFCD = true;
	}

	/** 出発地 */
	public TaldevoDriveConditionSpot getSpotStart() {
		return spotStart;
	}
	/** 出発地 */
	public void setSpotStart(TaldevoDriveConditionSpot spotStart) {
		this.spotStart = spotStart;
	}
	/** 目的地 */
	public TaldevoDriveConditionSpot getSpotGoal() {
		return spotGoal;
	}
	/** 目的地 */
	public void setSpotGoal(TaldevoDriveConditionSpot spotGoal) {
		this.spotGoal = spotGoal;
	}

	/** 経由地 */
	public ArrayList<TaldevoDriveConditionSpot> getSpotVias() {
		return spotVias;
	}
	/** 経由地 */
	public void setSpotVias(ArrayList<TaldevoDriveConditionSpot> spotVias) {
		// The list is stored as given. spotVias starts null, so getSpotVias returns null rather
		// than an empty list until it is set.
		this.spotVias = spotVias;
	}

	/** 出発・到着 */
	public TaldevoDriveConditionBasePointType getBasePointType() {
		return basePointType;
	}
	/** 出発・到着 */
	public void setBasePointType(TaldevoDriveConditionBasePointType basePointType) {
		this.basePointType = basePointType;
	}

	/** 出発日or到着日 */
	public Date getBaseDate() {
		return baseDate;
	}
	/** 出発日or到着日 */
	public void setBaseDate(Date baseDate) {
		this.baseDate = baseDate;
	}
	/** 経路種別 */
	public TaldevoDriveConditionRouteType getRouteType() {
		return routeType;
	}

	public void setRouteType(TaldevoDriveConditionRouteType routeType) {
		this.routeType = routeType;
	}

	/** 有料道路の使用 */
	public boolean isUseEtc() {
		return useEtc;
	}
	/** 有料道路の使用 */
	public void setUseEtc(boolean useEtc) {
		this.useEtc = useEtc;
	}

	/**
	 * プローブデータの使用有無 set
	 * @param myUseFCD
	 */
	public void setMyUseFCD(boolean myUseFCD) {
		this.myUseFCD = myUseFCD;
	}
	/**
	 * プローブデータの使用有無 get
	 * @return
	 */
	public boolean isMyUseFCD(){
		return myUseFCD;
	}
	/**
	 * 出発地の履歴登録　ON or OFF
	 * @param registrationHistoryPointStart
	 */
	public void setRegistrationHistorySpotStart(boolean registrationHistoryPointStart){
		this.registrationHistoryPointStart = registrationHistoryPointStart;
	}
	/**
	 * 出発地の履歴登録 ON or OFF 取得
	 */
	public boolean isRegistrationHistorySpotStart(){
		return registrationHistoryPointStart;
	}
	/**
	 * 目的地の履歴登録　ON OFF 設定
	 * @param registrationHistoryPointGoal
	 */
	public void setRegistrationHistorySpotGoal(boolean registrationHistoryPointGoal){
		this.registrationHistoryPointGoal = registrationHistoryPointGoal;
	}
	/**
	 * 目的地の履歴登録 ON OFF 取得
	 * @return
	 */
	public boolean isRegistrationHistorySpotGoal(){
		return registrationHistoryPointGoal;
	}


	/**
	 * 現在時刻を優先のフラグ
	 */
	public void setForceCurrentTime(boolean forceCurrentTime){
		this.forceCurrentTime = forceCurrentTime;
		// Turning the flag on also resets basePointType to Departure, and turning it off leaves
		// basePointType unchanged. Order matters: a later setBasePointType(Arrival) still leaves
		// the flag true next to Arrival.
		if (forceCurrentTime) {
			basePointType = TaldevoDriveConditionBasePointType.TaldevoDriveConditionBasePointTypeDeparture;
		}
	}
	public boolean isForceCurrntTime(){
		return this.forceCurrentTime;
	}

	/**
	 * 車種設定
	 * @param carType
	 */
	public void setCarType(TaldevoDriveConditionCarType carType) {
		this.carType = carType;
	}
	/**
	 * 車種取得
	 */
	public TaldevoDriveConditionCarType getCarType() {
		return carType;
	}

	public Date getSpotGoalDate() {
		return spotGoalDate;
	}

	public void setSpotGoalDate(Date spotGoalDate) {
		this.spotGoalDate = spotGoalDate;
	}

	@Override
	public String toString() {
		// The two history-registration flags are not part of this text.
		return "TaldevoDriveCondition [spotStart=" + spotStart
				+ ", spotGoal=" + spotGoal
				+ ", spotVias=" + spotVias
				+ ", basePointType=" + basePointType
				+ ", baseDate=" + baseDate
				+ ", routeType=" + routeType
				+ ", useEtc=" + useEtc
				+ ", myUseFCD=" + myUseFCD
				+ ", isForceCurrentTime=" + forceCurrentTime
				+ ", carType=" + carType
				+ ", spotGoalDate=" + spotGoalDate
				+ "]";
	}

	/**
	 * 自車種別
	 */
	public enum TaldevoDriveConditionCarType {
		/**
		 * Each constant pairs a value with a sequence number. The values are 0 or distinct powers
		 * of two, but only Light (1) and Standard (0) have their own seqNo, and the other five all
		 * share -1.
		 */
		CarTypeReserved(0x00, -1),		//予約済み
		CarTypeMotorCycle(0x01, -1),		//自動二輪
		CarTypeLight(0x02, 1),		//軽自動車
		CarTypeStandard(0x04, 0),		//一般車
		CarTypeMiddle(0x08, -1),		//中型貨物車
		CarTypeLarge(0x10, -1),		//大型貨物車
		CarTypeSpecialLarge(0x20, -1)		//特殊車
		;

		/**
		 * インフォメーション用の値
		 */
		private int value;

		/**
		 * 軽自動車用シーケンス
		 */
		private int seqNo;

		private TaldevoDriveConditionCarType(final int p_info, final int p_seqNo) {
			this.value = p_info;
			this.seqNo = p_seqNo;
		}

		/**
		 * インフォメーションを取得する。
		 * @return インフォメーション
		 */
		public int getValue() {
			return this.value;
		}

		/**
		 * シーケンスNoを取得する。
		 * @return シーケンス
		 */
		public int getSeqNo() {
			return this.seqNo;
		}

		/**
		 * 引数のvalueから型を探す。無ければCarTypeReservedを返す。
		 * @param p_value
		 * @return
		 */
		public static TaldevoDriveConditionCarType getType(final int p_value) {
			// The values are distinct, so the check order does not change the result; any other
			// input, for example 0x03, gives CarTypeReserved.
			if (CarTypeStandard.getValue() == p_value) return CarTypeStandard;
			if (CarTypeLight.getValue() == p_value) return CarTypeLight;
			if (CarTypeReserved.getValue() == p_value) return CarTypeReserved;
			if (CarTypeMiddle.getValue() == p_value) return CarTypeMiddle;
			if (CarTypeLarge.getValue() == p_value) return CarTypeLarge;
			if (CarTypeSpecialLarge.getValue() == p_value) return CarTypeSpecialLarge;
			if (CarTypeMotorCycle.getValue() == p_value) return CarTypeMotorCycle;
			return CarTypeReserved;
		}
		/**
		 * 引数のシーケンス番号から型を探す。無ければCarTypeReservedを返す。
		 * @param p_seqNo
		 * @return
		 */
		public static TaldevoDriveConditionCarType getTypeBySeqNo(final int p_seqNo) {
			// Five constants share seqNo -1. Reserved is checked before Middle, Large,
			// SpecialLarge and MotorCycle, so -1 returns Reserved and those four can never be
			// returned from here. 0 gives Standard, 1 gives Light, and any other number gives
			// Reserved.
			if (CarTypeStandard.getSeqNo() == p_seqNo) return CarTypeStandard;
			if (CarTypeLight.getSeqNo() == p_seqNo) return CarTypeLight;
			if (CarTypeReserved.getSeqNo() == p_seqNo) return CarTypeReserved;
			if (CarTypeMiddle.getSeqNo() == p_seqNo) return CarTypeMiddle;
			if (CarTypeLarge.getSeqNo() == p_seqNo) return CarTypeLarge;
			if (CarTypeSpecialLarge.getSeqNo() == p_seqNo) return CarTypeSpecialLarge;
			if (CarTypeMotorCycle.getSeqNo() == p_seqNo) return CarTypeMotorCycle;
			return CarTypeReserved;
		}
	}

	public enum TaldevoDriveConditionBasePointType {
		TaldevoDriveConditionBasePointTypeDeparture,
		TaldevoDriveConditionBasePointTypeArrival;

		/**
		 * Codes used by getIntValue and fromIntValue; they match the declaration order of the two
		 * constants.
		 */
		public static final int INT_TaldevoDriveConditionBasePointTypeDeparture = 0,
		                        INT_TaldevoDriveConditionBasePointTypeArrival = 1;

		public int getIntValue() {
			switch(this){
			case TaldevoDriveConditionBasePointTypeDeparture:
				return INT_TaldevoDriveConditionBasePointTypeDeparture;
			case TaldevoDriveConditionBasePointTypeArrival:
				return INT_TaldevoDriveConditionBasePointTypeArrival;
			}
			// The switch covers both constants, so -1 is only there because Java requires a return
			// after a switch statement on an enum.
			return -1;
		}

		public static TaldevoDriveConditionBasePointType fromIntValue(int value){
			switch(value){
			case INT_TaldevoDriveConditionBasePointTypeDeparture:
				return TaldevoDriveConditionBasePointTypeDeparture;
			case INT_TaldevoDriveConditionBasePointTypeArrival:
				return TaldevoDriveConditionBasePointTypeArrival;
			default:
				// Any other code, such as 5 or -1, maps to Departure, so after conversion it looks
				// the same as code 0.
				return TaldevoDriveConditionBasePointTypeDeparture;
			}
		}
	}

	/** 経路種別 */
	public enum TaldevoDriveConditionRouteType {
		TaldevoDriveConditionRouteTypeSmart,
		TaldevoDriveConditionRouteTypeQuick,
		TaldevoDriveConditionRouteTypeFree,
		TaldevoDriveConditionRouteTypeEtc,
		TaldevoDriveConditionRouteTypeSave,
		TaldevoDriveConditionRouteTypeGeneral,
		TaldevoDriveConditionRouteTypeSnow;

		/**
		 * The codes are neither consecutive nor in declaration order, so ordinal() cannot take the
		 * place of getIntValue.
		 */
		public static final int INT_TaldevoDriveConditionRouteTypeSmart = 32,
								INT_TaldevoDriveConditionRouteTypeQuick = 27,
								INT_TaldevoDriveConditionRouteTypeFree = 70,
								INT_TaldevoDriveConditionRouteTypeEtc = 30,
								INT_TaldevoDriveConditionRouteTypeSave = 31,
								INT_TaldevoDriveConditionRouteTypeGeneral = 28,
								INT_TaldevoDriveConditionRouteTypeSnow = 72;

		public int getIntValue(){
			switch(this){
			case TaldevoDriveConditionRouteTypeSmart:
				return INT_TaldevoDriveConditionRouteTypeSmart;
			case TaldevoDriveConditionRouteTypeQuick:
				return INT_TaldevoDriveConditionRouteTypeQuick;
			case TaldevoDriveConditionRouteTypeFree:
				return INT_TaldevoDriveConditionRouteTypeFree;
			case TaldevoDriveConditionRouteTypeEtc:
				return INT_TaldevoDriveConditionRouteTypeEtc;
			case TaldevoDriveConditionRouteTypeSave:
				return INT_TaldevoDriveConditionRouteTypeSave;
			case TaldevoDriveConditionRouteTypeGeneral:
				return INT_TaldevoDriveConditionRouteTypeGeneral;
			case TaldevoDriveConditionRouteTypeSnow:
				return INT_TaldevoDriveConditionRouteTypeSnow;
			}
			// Every constant has a case above, so this return exists only to satisfy the compiler.
			return -1;
		}

		public static TaldevoDriveConditionRouteType fromIntValue(int value){
			switch(value){
			case INT_TaldevoDriveConditionRouteTypeSmart:
				return TaldevoDriveConditionRouteTypeSmart;
			case INT_TaldevoDriveConditionRouteTypeQuick:
				return TaldevoDriveConditionRouteTypeQuick;
			case INT_TaldevoDriveConditionRouteTypeFree:
				return TaldevoDriveConditionRouteTypeFree;
			case INT_TaldevoDriveConditionRouteTypeEtc:
				return TaldevoDriveConditionRouteTypeEtc;
			case INT_TaldevoDriveConditionRouteTypeSave:
				return TaldevoDriveConditionRouteTypeSave;
			case INT_TaldevoDriveConditionRouteTypeGeneral:
				return TaldevoDriveConditionRouteTypeGeneral;
			case INT_TaldevoDriveConditionRouteTypeSnow:
				return TaldevoDriveConditionRouteTypeSnow;
			default:
				// An unrecognised code, such as 29, becomes Smart, which is also the type that
				// initValue sets.
				return TaldevoDriveConditionRouteTypeSmart;
			}
		}
	}
}
