/*
 * TsvParser drives the work through callbacks. startDocument makes a new empty list, each
 * startValueLine opens a fresh bean, each foundValueWithColumn fills one field of it, and
 * endValueLine appends the bean. The list from getUserParts is therefore replaced on each
 * startDocument and holds rows in the order their lines arrive.
 */
package jp.ne.taldevo.framework.sax;

import java.util.ArrayList;
import java.util.List;

import jp.ne.taldevo.framework.bean.TaldevoUserPart;

/**
 * Builds one TaldevoUserPart per TSV value line, choosing fields by column name.
 */
public class TaldevoUserPartDownloaderParser extends TsvParser {
	private List<TaldevoUserPart> userParts;
	private TaldevoUserPart tempParts;
	
	public TaldevoUserPartDownloaderParser() {
		super();
	}
	
	@Override
	protected void startDocument() {
		super.startDocument();
		userParts = new ArrayList<TaldevoUserPart>();
	}
	@Override
	protected void startValueLine(int lineNumber) {
		super.startValueLine(lineNumber);
		tempParts = new TaldevoUserPart();
	}
	@Override
	protected void endValueLine(int lineNumber) {
		super.endValueLine(lineNumber);
		// tempParts is cleared after adding, so each line's bean is appended exactly once.
		if (tempParts != null) {
			userParts.add(tempParts);
		}
		tempParts = null;
	}
	@Override
	protected void foundValueWithColumn(String value, int columnIndex, String columnName) {
		super.foundValueWithColumn(value, columnIndex, columnName);

		// Columns are matched by header name, so their order does not matter; unknown names fall
		// through every branch and are ignored.
		if ("part_kbn".equals(columnName)) {
			// Null or empty numeric text is skipped and leaves the bean's own default, while
			// non-numeric text throws NumberFormatException from the parse call.
			if (value != null && value.length() > 0) {
				tempParts.setPartKbn(Integer.parseInt(value));
			}
		} else if ("part_id".equals(columnName)) {
			if (value != null && value.length() > 0) {
				tempParts.setPartId(Integer.parseInt(value));
			}
		} else if ("part_name".equals(columnName)) {
			// The name is stored as given, including null or an empty string.
			tempParts.setPartName(value);
		} else if ("shokai_koukan_nen".equals(columnName)) {
			if (value != null && value.length() > 0) {
				tempParts.setKoukanNen(Float.parseFloat(value));
			}
		} else if ("nikaime_koukan_nen".equals(columnName)) {
			if (value != null && value.length() > 0) {
				tempParts.setNikaimeKoukanNen(Float.parseFloat(value));
			}
		} else if ("shokai_koukan_kyori".equals(columnName)) {
			if (value != null && value.length() > 0) {
				// The distance text is scaled by 1000 before it is stored, so "1.5" becomes
				// 1500.0.
				tempParts.setKoukanKyori(Float.parseFloat(value) * 1000);
			}
		} else if ("nikaime_koukan_kyori".equals(columnName)) {
			if (value != null && value.length() > 0) {
				tempParts.setNikaimeKoukanKyori(Float.parseFloat(value) * 1000);
			}
		} else if ("validity".equals(columnName)) {
			if (value != null && value.length() > 0) {
				tempParts.setValidity(Integer.parseInt(value));
			}
		} else if ("master_kbn".equals(columnName)) {
			if (value != null && value.length() > 0) {
				// The raw integer is mapped through TaldevoUserPart.MasterKbn.getValue, so the
				// bean holds the mapped value, not the number.
				tempParts.setMasterKbn(TaldevoUserPart.MasterKbn.getValue(Integer.parseInt(value)));
			}
		}
	}
	
	public List<TaldevoUserPart> getUserParts() {
		return userParts;
	}
}
