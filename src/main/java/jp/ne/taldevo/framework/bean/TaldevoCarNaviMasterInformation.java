package jp.ne.taldevo.framework.bean;

/**
 * All values are kept as the raw strings, with snake_case names. Unlike TaldevoCarNaviMaster,
 * this class is not Serializable. Turning values into numbers or dates is left to callers.
 */
public class TaldevoCarNaviMasterInformation {

	// ナビゲーションID
	private String 			navi_id;
	// オプションタイプ
	private String 			option_type;
	// ナビゲーション名称
	private String 			navi_name;
	// 公開開始日
	private String			pub_start_date;
	// DISC系統
	private String			disc_series;
	// ナビ種別
	private String 			navi_type;
	// メディア種別
	private String 			media_type;
	// 更新手段
	private String			update_means;
	//　メーカー
	private String 			maker;
	// 機能フラグ
	private String 			func_flg;
	// ID
	private String			com_id;
	// カードスロット
	private String 			card_slot;
	// オペレーションタイプ
	private String 			op_type;
	// 自動車メーカー名称
	private String 			maker_name;
	// リマインド作成方法
	private String			remind_create_method;
	// アイコンセットID
	private String			icon_set_id;
	// 新規道路データ更新方法
	private String			newroad_update_method;
	// マークリストの最大登録件数
	private String			marklist_max_num;
	// マイスポットの最大登録数
	private String			myspot_max_num;
	// NAVI画面サイズ
	private String			navi_screen_size;
	// リモコン機能サポート
	private String			remoteControlSupport;
	/**
	 * @return navi_id
	 */
	public String getNavi_id() {
		return navi_id;
	}
	/**
	 * @param navi_id セットする navi_id
	 */
	public void setNavi_id(String navi_id) {
		this.navi_id = navi_id;
	}

	/**
	 * @return option_type
	 */
	public String getOption_type() {
		return option_type;
	}
	/**
	 * @param option_type セットする option_type
	 */
	public void setOption_type(String option_type) {
		this.option_type = option_type;
	}

	/**
	 * @return navi_name
	 */
	public String getNavi_name() {
		return navi_name;
	}
	/**
	 * @param navi_name セットする navi_name
	 */
	public void setNavi_name(String navi_name) {
		this.navi_name = navi_name;
	}
	/**
	 * @return pub_start_date
	 */
	public String getPub_start_date() {
		// An unparsed date string, stored as given with no format check.
		return pub_start_date;
	}
	/**
	 * @param pub_start_date セットする pub_start_date
	 */
	public void setPub_start_date(String pub_start_date) {
		this.pub_start_date = pub_start_date;
	}
	/**
	 * @return disc_series
	 */
	public String getDisc_series() {
		return disc_series;
	}
	/**
	 * @param disc_series セットする disc_series
	 */
	public void setDisc_series(String disc_series) {
		this.disc_series = disc_series;
	}
	/**
	 * @return navi_type
	 */
	public String getNavi_type() {
		return navi_type;
	}
	/**
	 * @param navi_type セットする navi_type
	 */
	public void setNavi_type(String navi_type) {
		this.navi_type = navi_type;
	}
	/**
	 * @return media_type
	 */
	public String getMedia_type() {
		return media_type;
	}
	/**
	 * @param media_type セットする media_type
	 */
	public void setMedia_type(String media_type) {
		this.media_type = media_type;
	}
	/**
	 * @return update_means
	 */
	public String getUpdate_means() {
		return update_means;
	}
	/**
	 * @param update_means セットする update_means
	 */
	public void setUpdate_means(String update_means) {
		this.update_means = update_means;
	}
	/**
	 * @return maker
	 */
	public String getMaker() {
		return maker;
	}
	/**
	 * @param maker セットする maker
	 */
	public void setMaker(String maker) {
		this.maker = maker;
	}
	/**
	 * @return func_flg
	 */
	public String getFunc_flg() {
		return func_flg;
	}
	/**
	 * @param func_flg セットする func_flg
	 */
	public void setFunc_flg(String func_flg) {
		this.func_flg = func_flg;
	}
	/**
	 * @return com_id
	 */
	public String getCom_id() {
		return com_id;
	}
	/**
	 * @param com_id セットする com_id
	 */
	public void setCom_id(String com_id) {
		this.com_id = com_id;
	}
	/**
	 * @return card_slot
	 */
	public String getCard_slot() {
		return card_slot;
	}
	/**
	 * @param card_slot セットする card_slot
	 */
	public void setCard_slot(String card_slot) {
		this.card_slot = card_slot;
	}
	/**
	 * @return op_type
	 */
	public String getOp_type() {
		return op_type;
	}
	/**
	 * @param op_type セットする op_type
	 */
	public void setOp_type(String op_type) {
		this.op_type = op_type;
	}
	/**
	 * @return maker_name
	 */
	public String getMaker_name() {
		return maker_name;
	}
	/**
	 * @param maker_name セットする maker_name
	 */
	public void setMaker_name(String maker_name) {
		this.maker_name = maker_name;
	}
	/**
	 * @return remind_create_method
	 */
	public String getRemind_create_method() {
		return remind_create_method;
	}
	/**
	 * @param remind_create_method セットする remind_create_method
	 */
	public void setRemind_create_method(String remind_create_method) {
		this.remind_create_method = remind_create_method;
	}
	/**
	 * @return icon_set_id
	 */
	public String getIcon_set_id() {
		return icon_set_id;
	}
	/**
	 * @param icon_set_id セットする icon_set_id
	 */
	public void setIcon_set_id(String icon_set_id) {
		this.icon_set_id = icon_set_id;
	}
	/**
	 * @return newroad_update_method
	 */
	public String getNewroad_update_method() {
		return newroad_update_method;
	}
	/**
	 * @param newroad_update_method セットする newroad_update_method
	 */
	public void setNewroad_update_method(String newroad_update_method) {
		this.newroad_update_method = newroad_update_method;
	}
	/**
	 * @return marklist_max_num
	 */
	public String getMarklist_max_num() {
		// A count kept as text. Parsing it may throw NumberFormatException on empty or non-numeric
		// values.
		return marklist_max_num;
	}
	/**
	 * @param marklist_max_num セットする marklist_max_num
	 */
	public void setMarklist_max_num(String marklist_max_num) {
		this.marklist_max_num = marklist_max_num;
	}
	/**
	 * @return myspot_max_num
	 */
	public String getMyspot_max_num() {
		return myspot_max_num;
	}
	/**
	 * @param myspot_max_num セットする myspot_max_num
	 */
	public void setMyspot_max_num(String myspot_max_num) {
		this.myspot_max_num = myspot_max_num;
	}
	/**
	 * @return navi_screen_size
	 */
	public String getNavi_screen_size() {
		// The screen size is kept as text, the same as the other numeric fields here.
		return navi_screen_size;
	}
	/**
	 * @param navi_screen_size セットする navi_screen_size
	 */
	public void setNavi_screen_size(String navi_screen_size) {
		this.navi_screen_size = navi_screen_size;
	}
	/**
	 * @return remoteControlSupport
	 */
	public String getRemoteControlSupport() {
		return remoteControlSupport;
	}
	/**
	 * @param remoteControlSupport セットする remoteControlSupport
	 */
	public void setRemoteControlSupport(String remoteControlSupport) {
		this.remoteControlSupport = remoteControlSupport;
	}
	@Override
	public String toString() {
		// Builds the output only from non-null fields, so unset fields do not appear at all. Empty
		// strings are still printed, as in "maker=, ".
		StringBuilder builder = new StringBuilder();
		builder.append("TaldevoCarNaviMasterInformation [");
		// Every field but the last adds a trailing ", " after its value. For example, with only
		// navi_id "5" set, the result is "TaldevoCarNaviMasterInformation [navi_id=5, ]".
		if (navi_id != null) {
			builder.append("navi_id=");
			builder.append(navi_id);
			builder.append(", ");
		}
		if (option_type != null) {
			builder.append("option_type=");
			builder.append(option_type);
			builder.append(", ");
		}
		if (navi_name != null) {
			builder.append("navi_name=");
			builder.append(navi_name);
			builder.append(", ");
		}
		if (pub_start_date != null) {
			builder.append("pub_start_date=");
			builder.append(pub_start_date);
			builder.append(", ");
		}
		if (disc_series != null) {
			builder.append("disc_series=");
			builder.append(disc_series);
			builder.append(", ");
		}
		if (navi_type != null) {
			builder.append("navi_type=");
			builder.append(navi_type);
			builder.append(", ");
		}
		if (media_type != null) {
			builder.append("media_type=");
			builder.append(media_type);
			builder.append(", ");
		}
		if (update_means != null) {
			builder.append("update_means=");
			builder.append(update_means);
			builder.append(", ");
		}
		if (maker != null) {
			builder.append("maker=");
			builder.append(maker);
			builder.append(", ");
		}
		if (func_flg != null) {
			builder.append("func_flg=");
			builder.append(func_flg);
			builder.append(", ");
		}
		if (com_id != null) {
			builder.append("com_id=");
			builder.append(com_id);
			builder.append(", ");
		}
		if (card_slot != null) {
			builder.append("card_slot=");
			builder.append(card_slot);
			builder.append(", ");
		}
		if (op_type != null) {
			builder.append("op_type=");
			builder.append(op_type);
			builder.append(", ");
		}
		if (maker_name != null) {
			builder.append("maker_name=");
			builder.append(maker_name);
			builder.append(", ");
		}
		if (remind_create_method != null) {
			builder.append("remind_create_method=");
			builder.append(remind_create_method);
			builder.append(", ");
		}
		if (icon_set_id != null) {
			builder.append("icon_set_id=");
			builder.append(icon_set_id);
			builder.append(", ");
		}
		if (newroad_update_method != null) {
			builder.append("newroad_update_method=");
			builder.append(newroad_update_method);
			builder.append(", ");
		}
		if (marklist_max_num != null) {
			builder.append("marklist_max_num=");
			builder.append(marklist_max_num);
			builder.append(", ");
		}
		if (myspot_max_num != null) {
			builder.append("myspot_max_num=");
			builder.append(myspot_max_num);
			builder.append(", ");
		}
		if (navi_screen_size != null) {
			builder.append("navi_screen_size=");
			builder.append(navi_screen_size);
			builder.append(", ");
		}
		// The last field is written with no separator after it. With every field null, the result
		// is "TaldevoCarNaviMasterInformation []".
		if (remoteControlSupport != null) {
			builder.append("remoteControlSupport=");
			builder.append(remoteControlSupport);
		}
		// The closing bracket is always added, even when nothing was printed.
		builder.append("]");
		return builder.toString();
	}
}
