package jp.ne.taldevo.framework.bean;

import java.io.Serializable;
import java.util.List;

/**
 * ルート探索結果
 */
public class TaldevoDriveRoute implements Serializable {

	/** シリアルUID */
	private static final long serialVersionUID = 1L;

	/** 結果ステータス */
	private String reaultStatus;
	/** 探索条件 */
	private TaldevoDriveCondition condition;
	/** 案内情報 */
	private TaldevoGuide guide;
	/** 渋滞情報 */
	private List<TaldevoDriveRouteTraffic> traffic;
	/** 料金情報 */
	private TaldevoDriveRouteToll toll;
	/** 渋滞区間のポリライン */
	private List<TaldevoDriveRouteTrafficPolyline> trafficPolyline;
	/** ルートのポリライン */
	private TaldevoDriveRoutePolyline polyline;

	/**
	 * @return 結果ステータス
	 */
	public String getReaultStatus() {
		return reaultStatus;
	}

	/**
	 * @param reaultStatus 結果ステータス
	 */
	public void setReaultStatus(String reaultStatus) {
		this.reaultStatus = reaultStatus;
	}

	/**
	 * @return 探索条件
	 */
	public TaldevoDriveCondition getCondition() {
		return condition;
	}

	/**
	 * @param condition 探索条件
	 */
	public void setCondition(TaldevoDriveCondition condition) {
		this.condition = condition;
	}

	/**
	 * @return 案内情報
	 */
	public TaldevoGuide getGuide() {
		return guide;
	}

	/**
	 * @param guide 案内情報
	 */
	public void setGuide(TaldevoGuide guide) {
		this.guide = guide;
	}

	/**
	 * @return 渋滞情報
	 */
	public List<TaldevoDriveRouteTraffic> getTraffic() {
		return traffic;
	}

	/**
	 * @param traffic 渋滞情報
	 */
	public void setTraffic(List<TaldevoDriveRouteTraffic> traffic) {
		this.traffic = traffic;
	}

	/**
	 * @return 料金情報
	 */
	public TaldevoDriveRouteToll getToll() {
		return toll;
	}

	/**
	 * @param toll 料金情報
	 */
	public void setToll(TaldevoDriveRouteToll toll) {
		this.toll = toll;
	}

	/**
	 * @return 渋滞区間のポリライン
	 */
	public List<TaldevoDriveRouteTrafficPolyline> getTrafficPolyline() {
		return trafficPolyline;
	}

	/**
	 * @param trafficPolyline 渋滞区間のポリライン
	 */
	public void setTrafficPolyline(List<TaldevoDriveRouteTrafficPolyline> trafficPolyline) {
		this.trafficPolyline = trafficPolyline;
	}

	/**
	 * @return ルートのポリライン
	 */
	public TaldevoDriveRoutePolyline getPolyline() {
		return polyline;
	}

	/**
	 * @param polyline ルートのポリライン
	 */
	public void setPolyline(TaldevoDriveRoutePolyline polyline) {
		this.polyline = polyline;
	}

}
