/*
 * Parses disaster text into a TaldevoAccidentInfoData. The text has one header line, then
 * repeating four-line records of name, place, speech text and icon code. It also supplies the zip
 * entry-name suffix that TaldevoAccidentInfoAnalyzer uses to find that text.
 */
package jp.ne.taldevo.framework.sax;

import android.os.AsyncTask;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import jp.ne.taldevo.framework.bean.TaldevoAccidentInfo;
import jp.ne.taldevo.framework.bean.TaldevoAccidentInfoData;
import jp.ne.taldevo.framework.local.Constants;

public class DisasterCharInfoAnalyzer extends AsyncTask{

	/**
	 * Suffix that TaldevoAccidentInfoAnalyzer matches with endsWith against zip entry names.
	 */
	private final String disasterCharInfoFileSpec = "-SP-DSACHAR01.txt"; 

	/**
	 * 災害文字情報を解析して返す
	 * 
	 * @param disStr 災害文字情報テキスト
	 * @return 解析結果
	 */
	public TaldevoAccidentInfoData analyzeAccidentInfoText(String disStr) {
		
		String[] disArray = disStr.split("\n");
		
		TaldevoAccidentInfoData data = new TaldevoAccidentInfoData();
		List<TaldevoAccidentInfo> dataList = new ArrayList<>();
		TaldevoAccidentInfo infoData = null;

		// Position within the current four-line record, from 0 to 3; it goes back to 0 after the
		// icon code line.
		int lineVal = 0;
		for(int disArrayCnt=0; disArrayCnt < disArray.length; disArrayCnt++) {
			// Blank lines do not advance lineVal, so blank lines between records leave the fields
			// aligned. Trace: header, "A", "B", "", "C", "D" gives one record. A trailing record
			// with fewer than four lines is never added.
			if(disArrayCnt == 0 || disArray[disArrayCnt].trim().length() == 0) {
				// ヘッダと空行は飛ばす
				continue;
			}

			if(lineVal == 0) {
				infoData = new TaldevoAccidentInfo();
				// 名称情報
				infoData.setAccidentName(disArray[disArrayCnt]);
			} else if(lineVal == 1) {
				// 地点情報
				infoData.setMapInfo(disArray[disArrayCnt]);
				// The time stored is the device's current time when parsing, not a value from the
				// text.
				Calendar calendar = Calendar.getInstance();
				
				String dispTime = new SimpleDateFormat (
					    Constants.FORMAT_STR_YEAR_MONTH_DAY_TIME).format (
					    new Date (calendar.getTimeInMillis()));
				if(dispTime != null) {
					// With a format that contains a space, the date and the time end up on
					// separate lines.
					dispTime = dispTime.replace(" ", "\n");
				}
				infoData.setTime(dispTime);
			} else if(lineVal == 2) {
				// 読み上げ情報
				infoData.setTtsInfo(disArray[disArrayCnt]);
			} else if(lineVal == 3) {
				// アイコンコード
				infoData.setIconCode(disArray[disArrayCnt]);
				// The record is added only when its fourth line arrives; the continue skips the
				// increment so lineVal stays 0.
				dataList.add(infoData);
				lineVal = 0;
				continue;
			}
			
			lineVal++;
		}

		data.setAccidentInfoList(dataList);
			
		return data;
		
	}
	
	/**
	 * 災害文字情報のファイルの種類
	 * 
	 * @return disasterCharInfoFileSpec 災害文字情報のファイルの種類
	 */
	public String getDisasterCharInfoFileSpec() {
		return disasterCharInfoFileSpec;
	}
	
	/**
	 * Does no background work; the parser is used through direct calls to analyzeAccidentInfoText.
	 */
	@Override
	protected Object doInBackground(Object... arg0) {
		return null;
	}
}
