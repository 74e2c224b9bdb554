/*
 * Turns a tab-separated car navigation master download into a list of TaldevoCarNaviMaster beans
 * through the TsvParser callbacks. startDocument creates the result list, and startValueLine opens
 * a fresh bean for each value row. foundValueWithColumn fills that bean cell by cell, matching
 * each cell by its header name. endValueLine appends the bean and clears the current row, and
 * getData hands back the list from the latest document.
 */
package jp.ne.taldevo.framework.sax;

import java.util.ArrayList;
import java.util.List;

import jp.ne.taldevo.framework.bean.TaldevoCarNaviMaster;
import jp.ne.taldevo.framework.util.Utility;

/**
 * Builds one TaldevoCarNaviMaster per TSV value line. Columns are matched by header name, so
 * their order in the file does not matter and unknown columns are ignored.
 */
public class TaldevoCarNaviMasterDownloaderParser extends TsvParser {
	/**
	 * Null until startDocument runs, then replaced by a new empty list for each document, so
	 * getData reflects only the last parse.
	 */
	private List<TaldevoCarNaviMaster> data = null;
	/**
	 * Bean for the row in progress; it is non-null only between startValueLine and endValueLine.
	 */
	private TaldevoCarNaviMaster rowData = null;

	@Override
	public void startDocument() {
		super.startDocument();
		data = new ArrayList<TaldevoCarNaviMaster>();
	}

	@Override
	public void startValueLine(int row) {
		super.startValueLine(row);
		rowData = new TaldevoCarNaviMaster();
	}

	@Override
	public void foundValueWithColumn(String value, int col, String colName) {
		super.foundValueWithColumn(value, col, colName);

		// Header names are compared case-sensitively with equals. If a column appears twice in a
		// row, the later cell's value is the one kept. Integer columns go through the inherited
		// getIntValue, the start date goes through Utility's date parser, and the rest are stored
		// as the raw string.
		if ("navi_id".equals(colName)) {
			rowData.setNaviId(getIntValue(value));
		} else if ("option_type".equals(colName)) {
			rowData.setOptionType(getIntValue(value));
		} else if ("navi_name".equals(colName)) {
			rowData.setNaviName(value);
		} else if ("pub_start_date".equals(colName)) {
			rowData.setPubStartDate(Utility.parseDateStringNoSlashYYYYMMDD(value));
		} else if ("disc_series".equals(colName)) {
			rowData.setDiscSeries(value);
		} else if ("navi_type".equals(colName)) {
			rowData.setNaviType(value);
		} else if ("media_type".equals(colName)) {
			rowData.setMediaType(getIntValue(value));
		} else if ("update_means".equals(colName)) {
			rowData.setUpdateMeans(getIntValue(value));
		} else if ("maker".equals(colName)) {
			rowData.setMaker(value);
		} else if ("func_flg".equals(colName)) {
			rowData.setFuncFlg(value);
		} else if ("com_id".equals(colName)) {
			rowData.setComId(getIntValue(value));
		} else if ("card_slot".equals(colName)) {
			rowData.setCardSlot(value);
		} else if ("op_type".equals(colName)) {
			rowData.setOpType(value);
		} else if ("maker_name".equals(colName)) {
			rowData.setMakerName(value);
		} else if ("remind_create_method".equals(colName)) {
			rowData.setRemindCreateMethod(getIntValue(value));
		} else if ("icon_set_id".equals(colName)) {
			rowData.setIconSetId(getIntValue(value));
		} else if ("newroad_update_method".equals(colName)) {
			rowData.setNewroadUpdateMethod(getIntValue(value));
		} else if ("marklist_max_num".equals(colName)) {
			rowData.setMarklistMaxNum(getIntValue(value));
		} else if ("myspot_max_num".equals(colName)) {
			rowData.setMyspotMaxNum(getIntValue(value));
		} else if ("navi_screen_size".equals(colName)) {
			rowData.setNaviScreenSize(getIntValue(value));
		} else if ("remote_control_support".equals(colName)) {
			rowData.setRemoteControlSupport(value);
		} else if ("navicon_support".equals(colName)) {
			rowData.setNaviConSupport(value);
		} else if ("global_server_linkage".equals(colName)) {
			rowData.setGlobalServerLinkage(value);
		} else if ("wifi_app_control".equals(colName)) {
			rowData.setWifiAppControl(value);
		}
	}

	@Override
	public void endValueLine(int row) {
		super.endValueLine(row);
		// The null check skips the append when endValueLine arrives without a matching
		// startValueLine, and clearing afterwards keeps the next row from reusing this bean.
		if (rowData != null)
			data.add(rowData);
		rowData = null;
	}

	public List<TaldevoCarNaviMaster> getData() {
		return data;
	}

}
