/*
 * Unzips a stream of accident data and parses the disaster text found in it. analyze walks the zip
 * entries, checks each entry's declared size against the bytes actually read, and decodes the
 * entry whose name ends with the DisasterCharInfoAnalyzer suffix as UTF-8. That text goes to
 * analyzeAccidentInfoText, and getAccidentInfoData returns the result. A status code tells the
 * caller whether the result exists.
 */
package jp.ne.taldevo.framework.sax;

import android.os.AsyncTask;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import jp.ne.taldevo.framework.bean.TaldevoAccidentInfoData;
import jp.ne.taldevo.framework.util.LogO;

/**
 * 事故情報解析
 * 
 */
public class TaldevoAccidentInfoAnalyzer extends AsyncTask{
	
	/**正常
	 */
	public static String RESULT_NORMAL = "0000";
	/**キャンセル
	 */
	public static String RESULT_CANCEL = "CNCL";
	/**エラー
	 */
	public static String RESULT_ERROR  = "9999";
	/**ファイルなし
	 */
	public static String RESULT_NODATA = "0001";

	/**
	 * Stays null unless analyze finds the disaster text entry.
	 */
	private TaldevoAccidentInfoData accidentInfoData = null;

	/**
	 * Read by analyze, which closes it through the zip stream.
	 */
	private InputStream inputStream = null;
	
	// 災害文字情報解析
	private DisasterCharInfoAnalyzer disCharInfo = null;

	private ZipInputStream zis = null;


	public TaldevoAccidentInfoAnalyzer(InputStream is){
		disCharInfo = new DisasterCharInfoAnalyzer();
		inputStream = is;
		accidentInfoData = null;
	}

	/**
	 * Returns RESULT_CANCEL, RESULT_ERROR, RESULT_NODATA or RESULT_NORMAL. Cancellation is checked
	 * only once, before reading starts.
	 */
	public String analyze() {

		// キャンセルされている場合
		if(isCancelled()){
			return RESULT_CANCEL;
		}

		//resultに初期セット（正常終了する事を前提に）
		String result = RESULT_NORMAL;
		
		String disCharInfoStr = null;

		//ZipInput を定義
		zis = new ZipInputStream(new BufferedInputStream(inputStream));
		
		try {
			// One 1 KB buffer is reused for every entry.
			byte[] buf = new byte[1024];
			
			while (true) {
				ZipEntry entry = zis.getNextEntry();
				if (entry == null) {
					break;
				}
				
				LogO.t("解凍file name=" + entry.getName());

				//サイズチェック
				LogO.t("サイズ=" + entry.getSize());
				// getSize gives -1 when the zip does not record the size, so such entries, and
				// empty ones, go to the error branch.
				long zipSize = entry.getSize();
				
				// データサイズがOKかチェック
				if (zipSize > 0 && zipSize <= Integer.MAX_VALUE) {

					// .kml entries are read only to check their size; their bytes are not kept.
					if (entry.getName().endsWith(".kml")) {
						int counts = 0;
						int ptr = 0;
						ByteArrayOutputStream bt = new ByteArrayOutputStream();
						// Stops at the end of the entry, or before a chunk would go past the
						// declared size. Example: declared 3000, reads of 1024, 1024 and 952 bring
						// ptr to exactly 3000.
						while ((-1 != (counts = zis.read(buf, 0, buf.length)))
								&& (ptr + counts <= zipSize)) {
							bt.write(buf, 0, counts);
							ptr += counts;
						}
						// Too few bytes ends the whole entry loop, not just this entry.
						if (ptr < zipSize) {
							result = RESULT_ERROR; /* サイズに関するエラー */
							break;
						}
					}
					
					if (entry.getName().endsWith(disCharInfo.getDisasterCharInfoFileSpec())) {
						int counts = 0;
						int ptr = 0;
						ByteArrayOutputStream bt = new ByteArrayOutputStream();
						while ((-1 != (counts = zis.read(buf, 0, buf.length)))
								&& (ptr + counts <= zipSize)) {
							bt.write(buf, 0, counts);
							ptr += counts;
						}
						if (ptr < zipSize) {
							result = RESULT_ERROR; /* サイズに関するエラー */
							break;
						}
						// Only the last matching entry is kept if there are several.
						disCharInfoStr = new String(bt.toByteArray(), StandardCharsets.UTF_8);
					}
				} else {
					// An entry whose size is not known or is zero stops the loop with an error.
					result = RESULT_ERROR; /* サイズに関するエラー */
					break;
				}
			}
			zis.close();
		} catch (IOException e) {
			// Closes the zip stream before returning RESULT_ERROR; an error during that close is
			// ignored.
			try {
				zis.close();
			} catch (IOException ignored) {
			}
			return RESULT_ERROR;
		}

		// Runs after the loop even when result is RESULT_ERROR, so a size error hit before the
		// text entry is reported as RESULT_NODATA.
		if(disCharInfoStr == null) {
			result = RESULT_NODATA;
		} else {
			accidentInfoData = disCharInfo.analyzeAccidentInfoText(disCharInfoStr);
		}

		return result;
	}


	public TaldevoAccidentInfoData getAccidentInfoData() {
		return accidentInfoData;
	}

	/**
	 * Does no background work; callers use analyze directly.
	 */
	@Override
	protected Object doInBackground(Object... arg0) {
		return null;
	}


}
