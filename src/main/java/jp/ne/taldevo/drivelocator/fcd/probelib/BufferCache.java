/*
 * Saves the buffer held behind ProbeLibCBridge to a private text file and restores it. saveCache
 * writes each buffered record as one comma-separated line of eleven fields. loadCache parses each
 * line back, sets the fields on the bridge, adds them as a buffer and then deletes the file. Any
 * line that fails validation makes loadCache clear the whole buffer rather than keep a partial
 * load.
 */
package jp.ne.taldevo.drivelocator.fcd.probelib;

import android.content.Context;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStreamWriter;

public class BufferCache {
	private ProbeLibCBridge mBridge;
	private Context mContext;
	private final String CACHE_FILENAME = "bufcache.txt";
	/**
	 * Column positions within a line. saveCache writes its values in this same order, so a change
	 * here must be matched there.
	 */
	private final int TYPE = 0;
	private final int TIMESTAMP = 1;
	private final int ORIGINAL_TIMESTAMP = 2;
	private final int LATITUDE = 3;
	private final int LONGTITUDE = 4;
	private final int SPEED = 5;
	private final int BEARING = 6;
	private final int ALTITUDE = 7;
	private final int ACCURACY = 8;
	private final int ROADTYPE = 9;
	private final int MATCHINGINFO = 10;
	private final int PROBEINFO_FIELD_COUNT = 11;
	/**
	 * A line whose latitude or longitude falls outside these bounds rejects the load.
	 */
	private final double LATITUDE_MINIMUM = -90.0;
	private final double LATITUDE_MAXIMUM = 90.0;
	private final double LONGTITUDE_MINIMUM = -180.0;
	private final double LONGTITUDE_MAXIMUM = 180.0;

	public BufferCache(ProbeLibCBridge bridge, Context context) {
		mBridge = bridge;
		mContext = context;
	}


	public boolean loadCache() {

		//バッファキャッシュファイルの存在確認
		File path = mContext.getFilesDir();
		// This is the same files directory that openFileOutput writes to in saveCache.
		File file = new File(path.getPath() + "/" + CACHE_FILENAME);

		if (file.exists()) {
			FileReader filereader = null;
			BufferedReader in = null;
			try {
				//バッファキャッシュファイルの読込
				filereader = new FileReader(file.getPath());
				in = new BufferedReader(filereader);
				String line;
				boolean result = true;
				boolean readFlg = true;
				// Lines go to the bridge in file order. An empty file adds nothing and returns
				// true, and result keeps only the outcome of the last addBuffer call.
				while ((line = in.readLine()) != null) {
					//バッファの格納
					mBridge.initializeBuffer();
					//各種パラメータの格納
					String[] fields = line.split(",");

					//パラメータの妥当性判定
					if ( fields.length != PROBEINFO_FIELD_COUNT
							|| fields[TYPE].length() <= 0
							|| fields[TIMESTAMP].length() <= 0
							|| fields[ORIGINAL_TIMESTAMP].length() <= 0
							|| fields[LATITUDE].length() <= 0
							|| fields[LONGTITUDE].length() <= 0
							|| fields[SPEED].length() <= 0
							|| fields[BEARING].length() <= 0
							|| fields[ALTITUDE].length() <= 0
							|| fields[ACCURACY].length() <= 0
							|| fields[ROADTYPE].length() <= 0
							|| fields[MATCHINGINFO].length() <= 0
							|| Double.valueOf(fields[LATITUDE]) < LATITUDE_MINIMUM
							|| Double.valueOf(fields[LATITUDE]) > LATITUDE_MAXIMUM
							|| Double.valueOf(fields[LONGTITUDE]) < LONGTITUDE_MINIMUM
							|| Double.valueOf(fields[LONGTITUDE]) > LONGTITUDE_MAXIMUM) {
						// String.split drops trailing empty strings, so a line ending in a comma
						// has only 10 parts and is rejected here. Records already added are
						// cleared below.
						readFlg = false;
						break;
					}

					// Integer.valueOf throws NumberFormatException on a value such as 1.5 or on
					// text. The catch handles this like any other unreadable value.
					mBridge.setGpsLocationInfoType(Integer.valueOf(fields[TYPE]));
					mBridge.setGpsLocationInfoOriginalTime(Integer.valueOf(fields[ORIGINAL_TIMESTAMP]));
					mBridge.setGpsLocationInfoTime(Integer.valueOf(fields[TIMESTAMP]));
					mBridge.setGpsLocationInfoCoordinate(Double.valueOf(fields[LATITUDE]), Double.valueOf(fields[LONGTITUDE]), Float.valueOf(fields[ACCURACY]));
					mBridge.setGpsLocationInfoSpeed(Double.valueOf(fields[SPEED]));
					mBridge.setGpsLocationInfoAltitude(Double.valueOf(fields[ALTITUDE]));
					mBridge.setGpsLocationInfoBearing(Double.valueOf(fields[BEARING]));
					mBridge.setGpsLocationInfoRoadType(Integer.valueOf(fields[ROADTYPE]));
					mBridge.setGpsLocationInfoMatchingInfo(Integer.valueOf(fields[MATCHINGINFO]));

					//バッファの追加
					result = mBridge.addBuffer();
				}

				//ロード終了後ファイルの削除
				in.close();
				filereader.close();
				// The file is deleted even when a line was rejected, so the same bad cache is not
				// read again on the next load.
				file.delete();

				//読込時に不具合があった場合、バッファをクリアし異常終了
				if (readFlg == false) {

					return mBridge.clearBuffer();
				}
				return result;
			} catch (IOException e) {
				// After an IOException the file stays on disk, and records added before the
				// failure stay in the bridge.
				return false;
			} catch (NumberFormatException e) {
				//数値として読めない値があった場合、ファイルを削除しバッファをクリア
				file.delete();
				return mBridge.clearBuffer();
			} finally {
				// Closing the BufferedReader also closes the FileReader inside it. Closing again
				// after a normal pass has no effect.
				try {
					if (in != null) {
						in.close();
					} else if (filereader != null) {
						filereader.close();
					}
				} catch (IOException e) {
				}
			}
		} else {
			return false;
		}
	}

	public boolean saveCache() {

		//バッファ件数の取得
		int buffers = mBridge.getBufferCount();

		try {
			//バッファキャッシュファイルの書込モードでオープン
			FileOutputStream fos = null;
			// MODE_PRIVATE replaces any existing cache file, so each save writes the whole buffer
			// again instead of appending to it.
			fos = mContext.openFileOutput(CACHE_FILENAME, Context.MODE_PRIVATE);
			BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(fos, "UTF-8"));
			boolean result = true;

			// Each pass loads one record with getBuffer, writes it as one line and resets the
			// fields with initializeBuffer. With zero buffers, the file is empty and the method
			// returns true.
			for(int i = 0; i < buffers; i++) {
				//1件バッファを取得
				result = mBridge.getBuffer();
				//各種パラメータの設定
				String buffer = String.valueOf(mBridge.getLocationInfoType()) + ","
						+ String.valueOf(mBridge.getLocationInfoTimestamp()) + ","
						+ String.valueOf(mBridge.getLocationInfoOriginalTimestamp()) + ","
						+ String.valueOf(mBridge.getLocationInfoLatitude()) + ","
						+ String.valueOf(mBridge.getLocationInfoLongitude()) + ","
						+ String.valueOf(mBridge.getLocationInfoSpeed()) + ","
						+ String.valueOf(mBridge.getLocationInfoBearing()) + ","
						+ String.valueOf(mBridge.getLocationInfoAltitude()) + ","
						+ String.valueOf(mBridge.getLocationInfoAccuracy()) + ","
						+ String.valueOf(mBridge.getLocationInfoRoadType()) + ","
						+ String.valueOf(mBridge.getLocationInfoMatchingInfo()) ;

				//1行書込
				bw.append(buffer + "\r\n");
				//バッファのクリア
				mBridge.initializeBuffer();
			}

			//ファイルクローズ
			bw.close();
			fos.close();

			return result;
		} catch (IOException e) {
			return false;
		}
	}

}
