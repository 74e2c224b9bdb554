/*
 * Describes one traffic-regulation area: its polygon points, the regulation points inside it and a
 * regulation code. setPoint also computes the bounding box, its upper-left and lower-right corners
 * and its centre, so these derived values hold only for the last non-empty list passed in. The
 * nested enum turns road-type codes 0 to 4 into constants.
 */
package jp.ne.taldevo.framework.bean;

import java.util.List;

public class TaldevoDriveRegulationPolyline {

	/**
	 * 規制情報をポリゴンで描画する際は、ポリゴンを閉じる必要がある。
	 */
	public static final int POLYLINE_CLOSE = 1;


	/**
	 * ポリゴン座標リスト
	 */
	private List<TaldevoDrivePolylineCoordinate> point = null;
	/**
	 * 規制範囲内の規制点リスト
	 */
	private List<TaldevoDriveRegulation> regPoints = null;
	/**
	 * 規制種別
	 */
	private int regulationCode = 0;

	/**
	 * ポリゴンの中心座標
	 */
	private TaldevoDrivePolylineCoordinate coordinate;
	/**
	 * ポリゴンの範囲(緯度・最大)
	 */
	private double maxLatitude;
	/**
	 * ポリゴンの範囲(経度・最大)
	 */
	private double maxLongitude;
	/**
	 * ポリゴンの範囲(緯度・最小)
	 */
	private double minLatitude;
	/**
	 * ポリゴンの範囲(経度・最小)
	 */
	private double minLongitude;
	/**
	 * ポリゴン描画用座標(左上)
	 */
	private TaldevoDrivePolylineCoordinate upperLeftCoordinate;
	/**
	 * ポリゴン描画用座標(右下)
	 */
	private TaldevoDrivePolylineCoordinate lowerRightCoordinate;


	/**
	 * Class.TaldevoDrivePolylineCoordinate
	 * @return
	 */
	public List<TaldevoDrivePolylineCoordinate> getPoint() {
		return point;
	}

	/**
	 * Class.TaldevoDrivePolylineCoordinate
	 * @param point
	 */
	public void setPoint(List<TaldevoDrivePolylineCoordinate> point) {
		// The list is stored before the bounds are worked out. A null or empty list leaves the old
		// bounds, corners and centre in place, or zero and null if they were never computed.
		this.point = point;
		// ポリライン情報が存在する
		if(point != null && point.size() > 0){
			// 初期化
			maxLatitude  = -90.0;
			// Each bound starts at the far end of its range (latitude -90 to 90, longitude -180 to
			// 180), so the first point replaces all four.
			maxLongitude = -180.0;
			minLatitude  = 90.0;
			minLongitude = 180.0;

			double weLatitude = 0;
			double weLongitude = 0;
			// 座標ごとに範囲を更新
			for (TaldevoDrivePolylineCoordinate wePoint : point) {
				// 緯度
				weLatitude = wePoint.getLatitude();
				if(weLatitude > maxLatitude){
					// 最大値を更新
					maxLatitude = weLatitude;
				}
				if(weLatitude < minLatitude){
					// 最小値を更新
					minLatitude = weLatitude;
				}
				// 経度
				weLongitude = wePoint.getLongitude();
				if(weLongitude > maxLongitude){
					// 最大値を更新
					maxLongitude = weLongitude;
				}
				if(weLongitude < minLongitude){
					// 最小値を更新
					minLongitude = weLongitude;
				}
			}

			// ポリライン領域情報生成
			upperLeftCoordinate = new TaldevoDrivePolylineCoordinate();
			// The upper-left corner takes the largest latitude and the smallest longitude, and the
			// lower-right the opposite. With points (35.0, 139.0) and (35.5, 139.8), upper-left is
			// (35.5, 139.0), lower-right is (35.0, 139.8), and the centre below is (35.25, 139.4).
			upperLeftCoordinate.setLatitude(maxLatitude);
			upperLeftCoordinate.setLongitude(minLongitude);
			lowerRightCoordinate = new TaldevoDrivePolylineCoordinate();
			lowerRightCoordinate.setLatitude(minLatitude);
			lowerRightCoordinate.setLongitude(maxLongitude);
			coordinate = new TaldevoDrivePolylineCoordinate();
			// The centre is the midpoint of the box, not the mean of the points, so extra points
			// inside the box do not move it.
			coordinate.setLatitude((maxLatitude + minLatitude)/2.0);
			coordinate.setLongitude((maxLongitude + minLongitude)/2.0);
		}
	}

	/**
	 * Class.TaldevoDriveRegulation
	 * @return
	 */
	public List<TaldevoDriveRegulation> getRegPoints() {
		return regPoints;
	}

	/**
	 * Class.TaldevoDriveRegulation
	 * @param regPoints
	 */
	public void setRegPoints(List<TaldevoDriveRegulation> regPoints) {
		this.regPoints = regPoints;
	}

	/**
	 * The derived bounds and corners are included, so the text shows the result of the last
	 * setPoint call.
	 */
	@Override
	public String toString() {
		return "TaldevoDriveRegulationPolyline [point=" + point
				+ ", regPoints=" + regPoints
				+ ", regulationCode=" + regulationCode
				+ ", coordinate=" + coordinate
				+ ", maxLatitude=" + maxLatitude + ", maxLongitude=" + maxLongitude
				+ ", minLatitude=" + minLatitude + ", minLongitude=" + minLongitude
				+ ", upperLeftCoordinate=" + upperLeftCoordinate
				+ ", lowerRightCoordinate=" + lowerRightCoordinate
				+ "]";
	}

	/**
	 * 規制種別
	 * @return
	 */
	public int getRegulationCode() {
		return regulationCode;
	}

	/**
	 * 規制種別
	 * @param regulationCode
	 */
	public void setRegulationCode(int regulationCode) {
		this.regulationCode = regulationCode;
	}

	public TaldevoDrivePolylineCoordinate getUpperLeftCoordinate() {
		return upperLeftCoordinate;
	}

	public TaldevoDrivePolylineCoordinate getLowerRightCoordinate() {
		return lowerRightCoordinate;
	}

	/**
	 * 規制の道路種別
	 * <pre>
	 * 0:用途指定/一時規制なし
	 * 1:高速のみ
	 * 2:高速／都市高優先
	 * 3:一般道のみ
	 * 4:その他
	 * </pre>
	 */
	public enum TaldevoDriveTrafficRegulationRoadType{
		/**
		 * The declaration order matches the integer codes 0 to 4 listed below.
		 */
		TaldevoDriveTrafficRegulationRoadTypeNone,
		TaldevoDriveTrafficRegulationRoadTypeHighway,
		TaldevoDriveTrafficRegulationRoadTypeUrbanHighway,
		TaldevoDriveTrafficRegulationRoadTypeGeneral,
		TaldevoDriveTrafficRegulationRoadTypeEtc;


		public static final int	INT_TaldevoDriveTrafficRegulationRoadTypeNone = 0,
								INT_TaldevoDriveTrafficRegulationRoadTypeHighway = 1,
								INT_TaldevoDriveTrafficRegulationRoadTypeUrbanHighway = 2,
								INT_TaldevoDriveTrafficRegulationRoadTypeGeneral = 3,
								INT_TaldevoDriveTrafficRegulationRoadTypeEtc = 4;

		/**
		 * An unknown code, for example 7, returns None, the same as code 0.
		 */
		public static TaldevoDriveTrafficRegulationRoadType fromInt(int i){
			switch(i){
			case INT_TaldevoDriveTrafficRegulationRoadTypeNone:
				return TaldevoDriveTrafficRegulationRoadTypeNone;
			case INT_TaldevoDriveTrafficRegulationRoadTypeHighway:
				return TaldevoDriveTrafficRegulationRoadTypeHighway;
			case INT_TaldevoDriveTrafficRegulationRoadTypeUrbanHighway:
				return TaldevoDriveTrafficRegulationRoadTypeUrbanHighway;
			case INT_TaldevoDriveTrafficRegulationRoadTypeGeneral:
				return TaldevoDriveTrafficRegulationRoadTypeGeneral;
			case INT_TaldevoDriveTrafficRegulationRoadTypeEtc:
				return TaldevoDriveTrafficRegulationRoadTypeEtc;
			}

			return TaldevoDriveTrafficRegulationRoadTypeNone;
		}
	}

}
