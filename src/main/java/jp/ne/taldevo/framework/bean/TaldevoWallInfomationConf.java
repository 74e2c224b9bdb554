package jp.ne.taldevo.framework.bean;

import java.io.Serializable;
import java.util.List;

/**
 * ウォール情報一覧
 */
public class TaldevoWallInfomationConf implements Serializable {

	/** シリアルUID */
	private static final long serialVersionUID = 1L;

	/** 最大ID */
	private String max_id;
	/** 最小ID */
	private String min_id;
	/** 続きの有無 */
	private String has_more;
	/** メッセージリスト */
	private List<TaldevoWallInfomationConfData> message_list;

	/**
	 * @return 最大ID
	 */
	public String getMax_id() {
		return max_id;
	}

	/**
	 * @param max_id 最大ID
	 */
	public void setMax_id(String max_id) {
		this.max_id = max_id;
	}

	/**
	 * @return 最小ID
	 */
	public String getMin_id() {
		return min_id;
	}

	/**
	 * @param min_id 最小ID
	 */
	public void setMin_id(String min_id) {
		this.min_id = min_id;
	}

	/**
	 * @return 続きの有無
	 */
	public String getHas_more() {
		return has_more;
	}

	/**
	 * @param has_more 続きの有無
	 */
	public void setHas_more(String has_more) {
		this.has_more = has_more;
	}

	/**
	 * @return メッセージリスト
	 */
	public List<TaldevoWallInfomationConfData> getMessage_list() {
		return message_list;
	}

	/**
	 * @param message_list メッセージリスト
	 */
	public void setMessage_list(List<TaldevoWallInfomationConfData> message_list) {
		this.message_list = message_list;
	}

}
