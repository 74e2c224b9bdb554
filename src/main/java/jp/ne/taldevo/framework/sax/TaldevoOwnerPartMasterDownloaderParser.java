/*
 * Collects owner part master rows from TSV input into TaldevoOwnerPart beans, one per value line.
 * The overridden callbacks must run in this order: startDocument once, then for each value line
 * startValueLine, foundValueWithColumn for each cell, and endValueLine. Cells are matched by
 * column name, so column order does not matter and unknown columns are ignored. Distance columns
 * are converted from km to metres.
 */
package jp.ne.taldevo.framework.sax;

import java.util.ArrayList;
import java.util.List;

import jp.ne.taldevo.framework.bean.TaldevoOwnerPart;

/**
 * Builds one TaldevoOwnerPart per TSV value line, filling fields by column name; read the result
 * through getOwnerParts after parsing.
 */
public class TaldevoOwnerPartMasterDownloaderParser extends TsvParser {
	
	private List<TaldevoOwnerPart> ownerParts;
	private TaldevoOwnerPart tempParts;

	//ドキュメント開始処理
	@Override
	protected void startDocument() {
		super.startDocument();
		// A new list is made per document, so getOwnerParts returns null until a parse has
		// started.
		ownerParts	= new ArrayList<TaldevoOwnerPart>();		
	}

	@Override
	protected void startValueLine(int lineNo) {
		super.startValueLine(lineNo);
		// Each line gets a fresh bean that foundValueWithColumn writes into, so this must run
		// before any cell of the line.
		tempParts = new TaldevoOwnerPart();
	}

	@Override
	protected void endValueLine(int lineNo) {
		super.endValueLine(lineNo);
		//マスターとして保持すべきデータかどうかを判断
		if(tempParts != null) {
			// The line's bean is added and then cleared, so each value line adds one entry, in
			// input order.
			ownerParts.add(tempParts);
		}
		tempParts = null;
	}

	@Override
	protected void foundValueWithColumn(String value, int column, String columnName) {
		super.foundValueWithColumn(value, column, columnName);
		// Numeric columns with null or empty text are skipped and keep the bean's default value;
		// non-numeric text makes parseInt or parseFloat throw NumberFormatException.
		if("part_kbn".equals(columnName)) {
			if(value != null && value.length() > 0) {
				tempParts.setPartKbn(Integer.parseInt(value));
			}
		} else if("part_name".equals(columnName)) {
			// part_name is set even when the text is empty or null.
			tempParts.setPartName(value);
		} else if("part_id".equals(columnName)) {
			if(value != null && value.length() > 0) {
				tempParts.setPartId(Integer.parseInt(value));
			}
		} else if("severe_flg".equals(columnName)) {
			if(value != null && value.length() > 0) {
				tempParts.setSevereFlg(Integer.parseInt(value));
			}
		} else if("shokai_koukan_nen".equals(columnName)) {
			if(value != null && value.length() > 0) {
				tempParts.setKoukanNen(Float.parseFloat(value));
			}
		} else if("nikaime_koukan_nen".equals(columnName)) {
			if(value != null && value.length() > 0) {
				tempParts.setNikaimeKoukanNen(Float.parseFloat(value));
			}
		} else if("shokai_koukan_kyori".equals(columnName)) {
			//km->mに変換
			if(value != null && value.length() > 0) {
				// Multiplies km by 1000 to get metres, e.g. "2.5" gives 2500.0.
				tempParts.setKoukanKyori(Float.parseFloat(value) * 1000);
			}
		} else if("nikaime_koukan_kyori".equals(columnName)) {
			//km->mに変換
			if(value != null && value.length() > 0) {
				tempParts.setNikaimeKoukanKyori(Float.parseFloat(value) * 1000);
			}
		} else if("customizable".equals(columnName)) {
			if(value != null && value.length() > 0) {
				tempParts.setCustomizable(Integer.parseInt(value));
			}
		} else if("lower_koukan_nen".equals(columnName)) {
			if(value != null && value.length() > 0) {
				tempParts.setLowerYearLimit(Float.parseFloat(value));
			}
		} else if("nen_pitch".equals(columnName)) {
			if(value != null && value.length() > 0) {
				tempParts.setLowerYearPitch(Float.parseFloat(value));
			}
		} else if("lower_koukan_kyori".equals(columnName)) {
			//km->mに変換
			if(value != null && value.length() > 0) {
				tempParts.setLowerMilageLimit(Float.parseFloat(value) * 1000);
			}
		} else if("kyori_pitch".equals(columnName)) {
			//km->mに変換
			if(value != null && value.length() > 0) {
				tempParts.setLowerMilagePitch(Float.parseFloat(value) * 1000);
			}
		}
	}

	/**
	 * Returns the list that parsing fills, in line order.
	 */
	public List<TaldevoOwnerPart> getOwnerParts() {
		return ownerParts;
	}
}
