/*
 * Holds a traffic prediction result: the traffic information kind, typed by an enum nested in
 * TaldevoVicsCalcParam, and the predicted congestion polylines.
 */
package jp.ne.taldevo.framework.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 渋滞予測結果
 */
public class TaldevoDriveTraffic implements Serializable {

	/** シリアルUID */
	private static final long serialVersionUID = 1L;

	/** 渋滞情報種別 */
	private TaldevoVicsCalcParam.DriveTrafficType driveTrafficType;
	/** 渋滞ポリライン */
	private ArrayList<TaldevoDriveTrafficPolyline> polylines;

	/**
	 * @return 渋滞情報種別
	 */
	public TaldevoVicsCalcParam.DriveTrafficType getDriveTrafficType() {
		return driveTrafficType;
	}

	/**
	 * @param driveTrafficType 渋滞情報種別
	 */
	public void setDriveTrafficType(TaldevoVicsCalcParam.DriveTrafficType driveTrafficType) {
		this.driveTrafficType = driveTrafficType;
	}

	/**
	 * @return 渋滞ポリライン
	 */
	public ArrayList<TaldevoDriveTrafficPolyline> getPolylines() {
		// Returns the stored ArrayList itself, so a caller adding or removing polylines changes
		// this result.
		return polylines;
	}

	/**
	 * @param polylines 渋滞ポリライン
	 */
	public void setPolylines(ArrayList<TaldevoDriveTrafficPolyline> polylines) {
		// The parameter is typed as ArrayList rather than List, so callers must pass that concrete
		// type.
		this.polylines = polylines;
	}

}
