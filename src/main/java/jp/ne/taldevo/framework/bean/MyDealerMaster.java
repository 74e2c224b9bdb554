package jp.ne.taldevo.framework.bean;

import java.io.Serializable;
import java.util.List;

/**
 * マイディーラーのアフターサービスマスタ
 */
public class MyDealerMaster implements Serializable {

	/** シリアルUID */
	private static final long serialVersionUID = 1L;

	/** 区分 */
	private String kbn;
	/** 名称 */
	private String name;
	/** コース情報リスト */
	private List<MyDealerCourseInfo> courseInfo;

	/**
	 * @return 区分
	 */
	public String getKbn() {
		return kbn;
	}

	/**
	 * @param kbn 区分
	 */
	public void setKbn(String kbn) {
		this.kbn = kbn;
	}

	/**
	 * @return 名称
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name 名称
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return コース情報リスト
	 */
	public List<MyDealerCourseInfo> getCourseInfo() {
		return courseInfo;
	}

	/**
	 * @param courseInfo コース情報リスト
	 */
	public void setCourseInfo(List<MyDealerCourseInfo> courseInfo) {
		this.courseInfo = courseInfo;
	}

}
