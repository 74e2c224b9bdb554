package jp.ne.taldevo.framework.bean;

import java.io.Serializable;

/**
 * マイディーラーのコース情報
 */
public class MyDealerCourseInfo implements Serializable {

	/** シリアルUID */
	private static final long serialVersionUID = 1L;

	/** コースID */
	private String courseId;
	/** コース名 */
	private String courseName;

	/**
	 * @return コースID
	 */
	public String getCourseId() {
		return courseId;
	}

	/**
	 * @param courseId コースID
	 */
	public void setCourseId(String courseId) {
		this.courseId = courseId;
	}

	/**
	 * @return コース名
	 */
	public String getCourseName() {
		return courseName;
	}

	/**
	 * @param courseName コース名
	 */
	public void setCourseName(String courseName) {
		this.courseName = courseName;
	}

}
