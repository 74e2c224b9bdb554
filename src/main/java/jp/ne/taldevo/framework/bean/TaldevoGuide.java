package jp.ne.taldevo.framework.bean;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * ルートの案内情報
 */
public class TaldevoGuide implements Serializable {

	/** シリアルUID */
	private static final long serialVersionUID = 1L;

	/** 探索条件 */
	private TaldevoDriveCondition condition;
	/** ホスト名 */
	private String hostName;
	/** 作成日時 */
	private Date createTime;
	/** 総所要時間 */
	private int totalTime;
	/** 総距離 */
	private long totalDistance;
	/** 総渋滞距離 */
	private long totalDelayDistance;
	/** 渋滞の有無 */
	private boolean existTraffic;
	/** 高速道路を含むか */
	private boolean includeHighway;
	/** 案内地点リスト */
	private List<TaldevoAnnotation> annotation;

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
	 * @return ホスト名
	 */
	public String getHostName() {
		return hostName;
	}

	/**
	 * @param hostName ホスト名
	 */
	public void setHostName(String hostName) {
		this.hostName = hostName;
	}

	/**
	 * @return 作成日時
	 */
	public Date getCreateTime() {
		return createTime;
	}

	/**
	 * @param createTime 作成日時
	 */
	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	/**
	 * @return 総所要時間
	 */
	public int getTotalTime() {
		return totalTime;
	}

	/**
	 * @param totalTime 総所要時間
	 */
	public void setTotalTime(int totalTime) {
		this.totalTime = totalTime;
	}

	/**
	 * @return 総距離
	 */
	public long getTotalDistance() {
		return totalDistance;
	}

	/**
	 * @param totalDistance 総距離
	 */
	public void setTotalDistance(long totalDistance) {
		this.totalDistance = totalDistance;
	}

	/**
	 * @return 総渋滞距離
	 */
	public long getTotalDelayDistance() {
		return totalDelayDistance;
	}

	/**
	 * @param totalDelayDistance 総渋滞距離
	 */
	public void setTotalDelayDistance(long totalDelayDistance) {
		this.totalDelayDistance = totalDelayDistance;
	}

	/**
	 * @return 渋滞の有無
	 */
	public boolean isExistTraffic() {
		return existTraffic;
	}

	/**
	 * @param existTraffic 渋滞の有無
	 */
	public void setExistTraffic(boolean existTraffic) {
		this.existTraffic = existTraffic;
	}

	/**
	 * @return 高速道路を含むか
	 */
	public boolean isIncludeHighway() {
		return includeHighway;
	}

	/**
	 * @param includeHighway 高速道路を含むか
	 */
	public void setIncludeHighway(boolean includeHighway) {
		this.includeHighway = includeHighway;
	}

	/**
	 * @return 案内地点リスト
	 */
	public List<TaldevoAnnotation> getAnnotation() {
		return annotation;
	}

	/**
	 * @param annotation 案内地点リスト
	 */
	public void setAnnotation(List<TaldevoAnnotation> annotation) {
		this.annotation = annotation;
	}

}
