/*
 * Static helpers for an Android app: reading streams into bytes or text, a letter-based byte
 * encoding, date parsing and formatting, distance, number and duration labels, byte-array slicing,
 * coordinate conversion, bitmap scaling, intents, processes, vibration, private-file input and
 * output, and e-mail masking. Each method stands alone with no shared mutable state. The
 * app-format date methods read patterns from Constants and the distance label reads string
 * resources, so they need a live Context. Two methods call Constants.loadAppXml2 before reading
 * those patterns.
 */
package jp.ne.taldevo.framework.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Vibrator;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import jp.ne.taldevo.framework.R;
import jp.ne.taldevo.framework.local.Constants;
import jp.ne.taldevo.framework.local.SharedData;

public class Utility {

	/**
	 * Byte配列を読み込む
	 */
    public static byte[] inputStreamToByteArray(InputStream in) throws IOException {
    	// A null stream yields null rather than an empty array. The stream is read in 1024-byte
    	// chunks until read returns -1, and it is left open for the caller to close.
    	if (in == null) {
    		return null;
    	}

        ByteArrayOutputStream out = new ByteArrayOutputStream(); 
        byte[] buffer = new byte[1024]; 
        while (true) {
            int rsz = in.read(buffer); 
            if (rsz < 0)
                break; 
            out.write(buffer, 0, rsz); 
        }
        byte[] byteData = out.toByteArray();

        out.close();
        return byteData;
    }
	
    /**
     * InputStreamを読み込む（読み込まれるデータにBOMが混ざっているとトラブル）
     */
    public static StringBuilder inputStreamToString(InputStream in, String charcode) throws UnsupportedEncodingException, IOException {
    	
    	// A null stream gives an empty builder, not null. The stream is decoded with the given
    	// charset in 1024-char chunks and is not closed here.
    	if (in == null) {
    		return new StringBuilder("");
    	}
    	
    	Writer writer = new StringWriter();
    	char[] buffer = new char[1024];
    	Reader reader = new BufferedReader(new InputStreamReader(in, charcode));
    	while (true) {
    		int n = reader.read(buffer);
    		if (n < 0) break;
    		writer.write(buffer, 0, n);
    	}
        
    	return new StringBuilder(writer.toString());
    }
    
    /**
     * InputStreamを読み込む（BOMが混ざっていても文字列で取得したい場合）
     */
    public static String inputStreamToRawString(InputStream in, String charcode) throws UnsupportedEncodingException, IOException {
    	
    	if (in == null) {
    		return "";
    	}

    	Writer writer = new StringWriter();
    	char[] buffer = new char[1024];
    	Reader reader = new BufferedReader(new InputStreamReader(in, charcode));
    	while (true) {
    		int n = reader.read(buffer);
    		if (n < 0) break;
    		writer.write(buffer, 0, n);
    	}
        
    	return writer.toString();
    }
    
	/**
	 * 接続可否を判定する
	 * @return true:接続可能 false:接続不可能
	 */
    public static boolean isConnected(Context context) {
	    // 接続可否の判定を回避
	    if (context == null) {
	        // With no Context the check is skipped and the network is reported as connected.
	        return true;
	    }
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network the result is false; otherwise it is that network's connected
		// state.
		if (connectivityManager.getActiveNetworkInfo() != null) {
			return connectivityManager.getActiveNetworkInfo().isConnected();
		}
		return false;
	}

	/**
	 * Each byte becomes two letters from 'a' to 'p', high nibble first, so the output is twice the
	 * input length. For example, 0x3F gives 'd' (3) then 'p' (15).
	 */
	public static String encodeBytes(byte[] buf) {
		StringBuffer strBuf = new StringBuffer();
		for (int i = 0; i < buf.length; i++) {
			strBuf.append((char) (((buf[i] >> 4) & 0xF) + ((int) 'a')));
			strBuf.append((char) (((buf[i]) & 0xF) + ((int) 'a')));
		}
		return strBuf.toString();
	}

	/**
	 * Reverses encodeBytes: each pair of letters rebuilds one byte as (first - 'a') << 4 plus
	 * (second - 'a'). The input must have an even length, because every pair is read together.
	 */
	public static byte[] decodeBytes(String str) {
		byte[] bt = new byte[str.length() / 2];
		for (int i = 0; i < str.length(); i+=2) {
			bt[i/2] = (byte)((str.charAt(i) - 'a') << 4);
			bt[i/2] += (str.charAt(i + 1) - 'a');
		}
		return bt;
	}

	/**
	 * 8桁の文字列を日付データとして解析する。<br>例 20110304
	 * 戻り値 Date
	 * 
	 */
	public static Date parseDateStringNoSlashYYYYMMDD(String dateString) {
		
		if (dateString == null) {
			return null;
		}

		Date result = null;
		
		try {
			// Expects at least eight leading digits in yyyyMMdd order. Any parse or substring
			// failure is caught, so short or non-numeric input returns null.
			int year  = Integer.parseInt(dateString.substring(0, 4));
			int month = Integer.parseInt(dateString.substring(4, 6));
			int day   = Integer.parseInt(dateString.substring(6, 8));
			// Calendar months are zero-based, so "20110304" becomes month index 2, which is March
			// 4, 2011.
			result = (new GregorianCalendar(year, month - 1, day)).getTime();
		} catch (Exception e) {
			result = null;
		}

		return result;
	}

	/** 
	 * String型からPatternを指定してDate型に変換する
	 * @param date 日付文字列
	 * @param pattern パターン文字列
	 * @return 解析された日付。解析できない場合はnull
	 */
	public static Date parseDateStringWithFormat(String date, String pattern) {

		if (date != null && pattern != null) {
			synchronized (pattern) {
				try {
					// A new SimpleDateFormat is built on every call, so no formatter instance is
					// shared between threads. Text that cannot be parsed returns null.
					return new SimpleDateFormat(pattern).parse(date);
				} catch (ParseException e) {
					return null;
				}
			}
		}

		return null;
	}

	/**
	 * Date型からPatternを指定してString型に変換する
	 * @param date 日付
	 * @param pattern パターン文字列
	 * @return Formatされた文字列
	 */
	public static String formatDateStringToFormat(Date date, String pattern) {

		if (date != null && pattern != null) {	
			return DateFormat.format(pattern, date).toString();
		}

		return null;
	}

	/**
	 * 8桁の文字列に変換
	 */
	public static String formatDateStringToYYYYMMDD(Date date) {

		String result = null;
	
		if (date == null) {
			return null;
		}
	
		try {
			Calendar cal = Calendar.getInstance();
			cal.setTime(date);
			// MONTH is zero-based, hence the +1. The zero padding always gives eight digits, for
			// example 2011-03-04 becomes "20110304".
			result = String.format("%04d%02d%02d", cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DATE));
		} catch (Exception e) {
			result = null;
		}
	
		return result;
	}

	/***
	 * アプリケーションで指定されている日付のフォーマットを使い、日付を文字列に変換.
	 */
	public static String formatDateWithAppFormatPattern(Context context, Date date){
		synchronized (context) {
			return new SimpleDateFormat(Constants.FORMAT_STR_SIMPLE_DATE).format(date);
		}
	}
	
	/***
	 * アプリケーションで指定されている日時のフォーマットを使い、日付を文字列に変換.
	 * @param isConvert 現在日時に応じてフォーマットを切り替える場合true
	 */
	public static String formatDateTimeWithAppFormatPattern(Context context, Date date, boolean isConvert){

		// Runs before any of the format constants below are read.
		Constants.loadAppXml2(context);

		synchronized (context) {
			SimpleDateFormat format;

			// With isConvert, the pattern depends on how close the date is to now. A different
			// year gets the full date-time pattern, the same calendar day gets the today pattern,
			// and any other day in the current year gets the in-year pattern.
			if (isConvert) {
				Calendar calNow = Calendar.getInstance();
				Calendar calDate = Calendar.getInstance();
				calDate.setTime(date);
				
				if (calDate.get(Calendar.YEAR) != calNow.get(Calendar.YEAR)) {
					// 年が異なる場合(一度も更新がない場合は大抵1970年になる)
					format = new SimpleDateFormat(Constants.FORMAT_STR_SIMPLE_DATE_TIME);
				} else {
					if (calDate.get(Calendar.YEAR) == calNow.get(Calendar.YEAR) 
							&& calDate.get(Calendar.MONTH) == calNow.get(Calendar.MONTH)
							&& calDate.get(Calendar.DATE) == calNow.get(Calendar.DATE)) {
						// 本日の更新
						format = new SimpleDateFormat(Constants.FORMAT_STR_TODAY_TIME);
					} else {
						format = new SimpleDateFormat(Constants.FORMAT_STR_IN_YEAR_DATE_TIME);
					}
				}
			} else {
				format = new SimpleDateFormat(Constants.FORMAT_STR_SIMPLE_DATE_TIME);
			}

			return format.format(date);
		}
	}
	
	/***
	 * アプリケーションで指定されている日時のフォーマット(12時間制)を使い、日付を文字列に変換.
	 * @param isConvert 現在日時に応じてフォーマットを切り替える場合true
	 */
	public static String formatDateTimeWithAppFormatPattern12(Context context, Date date, boolean isConvert){

		// Same selection as formatDateTimeWithAppFormatPattern, but it uses the 12-hour pattern
		// constants.
		Constants.loadAppXml2(context);

		synchronized (context) {
			SimpleDateFormat format;

			if (isConvert) {
				Calendar calNow = Calendar.getInstance();
				Calendar calDate = Calendar.getInstance();
				calDate.setTime(date);
				
				if (calDate.get(Calendar.YEAR) != calNow.get(Calendar.YEAR)) {
					// 年が異なる場合(一度も更新がない場合は大抵1970年になる)
					format = new SimpleDateFormat(Constants.FORMAT_STR_SIMPLE_DATE_TIME12);
				} else {
					if (calDate.get(Calendar.YEAR) == calNow.get(Calendar.YEAR) 
							&& calDate.get(Calendar.MONTH) == calNow.get(Calendar.MONTH)
							&& calDate.get(Calendar.DATE) == calNow.get(Calendar.DATE)) {
						// 本日の更新
						format = new SimpleDateFormat(Constants.FORMAT_STR_TODAY_TIME12);
					} else {
						format = new SimpleDateFormat(Constants.FORMAT_STR_IN_YEAR_DATE_TIME12);
					}
				}
			} else {
				format = new SimpleDateFormat(Constants.FORMAT_STR_SIMPLE_DATE_TIME12);
			}

			return format.format(date);
		}
	}
	
	/***
	 * システムで選択されている日付のフォーマットのパターンを取得する
	 * @param context
	 * @return　日付のフォーマットのパターン　設定されていない場合、"yyyy/MM/dd"
	 */
	public static final String getSystemDateFormatPattern(Context context) {
		String result = null;

		// If the system date-format setting is unset, the result is null, which is replaced by the
		// default below.
		result = Settings.System.getString(context.getContentResolver(), Settings.System.DATE_FORMAT);
		// nullの場合は、yyyy/MM/ddをデフォルトにしておく
		if (result == null){
			result = "yyyy/MM/dd";
		}

		return result;
	}

	/***
	 * システムで選択されている時刻のフォーマットのパターンを取得する
	 * @param context
	 * @return 時刻のフォーマットのパターン　24時間制でない場合、"h:mm a"
	 */
	public static final String getSystemTimeFormatPattern(Context context) {
		// Only the value "24" selects the 24-hour pattern. Null or any other value falls back to
		// the 12-hour pattern with an AM/PM marker.
		String time12_24 = Settings.System.getString(context.getContentResolver(), Settings.System.TIME_12_24);

		// 24時間制の場合は、24時間制のフォーマットを使うようにする
		if ("24".equals(time12_24)) {
			return "H:mm";
		} else {
			return "h:mm a";
		}
	}

	/**
	 * 距離(m)を10m単位に切り捨て、km/m表記の文字列に変換する
	 * @param context
	 * @param distance 距離(m)
	 * @return 単位付きの距離文字列
	 */
	public static String floatToDistanceFloat(Context context, float distance) {
		
        String km = context.getString(R.string.lbl_km);
        String m = context.getString(R.string.lbl_m);
        
		String retDistance = null;
		
		/// 0
		if (distance == 0) {
			retDistance = "0" + m;
			return retDistance;
		}
		
		/// 10m単位で切り捨て
		int restRate = ((int) Math.floor(distance / 10)) * 10;
		distance = restRate;

		// From 1000 metres up, the value is shown in km as a float, for example 1230 gives "1.23"
		// plus the km label. Below that, it is shown as whole metres, for example 990 gives "990"
		// plus the m label.
		if (distance >= (1000)) {
			retDistance = (distance / 1000) + km;
		} else {
			retDistance = (int) distance + m;
		}

		return retDistance;
	}
	
	/**
	 * 小数点以下を必ず返す
	 * @param value
	 * @return
	 */
	public static String commaLastOddFormat(Number value) {
		// Always one decimal place with grouping, for example 1234 gives "1,234.0".
		return new java.text.DecimalFormat("###,###,##0.0")
				.format(value);
	}

	public static String commaLastOddFormat(String value) {
		// Non-numeric text makes Double.parseDouble throw NumberFormatException.
		return commaLastOddFormat(Double.parseDouble(value));
	}

	/**
	 * 小数点以下を必ず返す
	 * @param value
	 * @return
	 */
	public static String commaFuelFormat(Number value) {
		// Always two decimal places with grouping, for example 1234.5 gives "1,234.50".
		return new java.text.DecimalFormat("###,###,##0.00")
				.format(value);
	}

	public static String commaFuelFormat(String value) {
		return commaFuelFormat(Double.parseDouble(value));
	}

	/**
	 * 数値を3桁カンマ区切りを返す
	 * @param value
	 * @return
	 */
	public static String commaFormat(Number value) {
		// The %,d conversion accepts only integral types such as Integer or Long. A Double or
		// Float argument makes String.format throw.
		return String.format("%,d", value);
	}

	public static String commaFormat(String value) {
		// The text must parse as an int; otherwise NumberFormatException is thrown.
		return commaFormat(new Integer(value));
	}

	public static String getFormatedTotalTimeText(int totalTime) {
		int remainingSeconds = totalTime;
		String str = "";
		String day = Constants.STR_DEV_TIME_FORMAT_DAY;
		String hour = Constants.STR_DEV_TIME_FORMAT_HOUR;
		String minute = Constants.STR_DEV_TIME_FORMAT_MINUTE;
		String sec = Constants.STR_DEV_TIME_FORMAT_SEC;

		if (remainingSeconds > 0) {
			int dayVal = 0;
			int hourVal = 0;
			int minuteVal = 0;
			int secVal = 0;
			
			// Splits the seconds into days, hours, minutes and seconds. For example, 90061 gives 1
			// day, 1 hour, 1 minute and 1 second.
			if (remainingSeconds >= 86400) {
				dayVal = remainingSeconds / 86400;
				remainingSeconds = remainingSeconds % 86400;
			}
			if (remainingSeconds >= 3600) {
				hourVal = remainingSeconds / 3600;
				remainingSeconds = remainingSeconds % 3600;
			}
			if (remainingSeconds >= 60) {
				minuteVal = remainingSeconds / 60;
				remainingSeconds = remainingSeconds % 60;
			}
			
			secVal = remainingSeconds;
			
			if (secVal < 0) {
				secVal = 0;
			}

			// Only the largest non-zero unit is shown, so 90061 gives just the day pattern with 1.
			// Zero or negative totals return an empty string.
			if (dayVal > 0) {
				str = String.format(day, dayVal);
			} else if (hourVal > 0) {
				str = String.format(hour, hourVal);
			} else if (minuteVal > 0) {
				str = String.format(minute, minuteVal);
			} else if (secVal > 0) {
				str = String.format(sec, secVal);
			}
			return str;
		} else {
			return "";
		}
	}

	/**
	 * byte[]をsubするバージョン.
	 * @param bs 元となるbyte
	 * @param startIndex - コピーが始まる最初の要素のインデックス
	 * @param endIndex - コピーの終了位置
	 * @return endIndexとstartIndexの差分を長さとする新しい配列。もし差分が０以下の場合には、nullを返す。
	 */
	public static byte[] copyOfRange(byte[] bs, int startIndex, int endIndex) {
		// The end index is exclusive: start 2 and end 5 copy three bytes. An empty or reversed
		// range returns null instead of an empty array.
		int newLength = endIndex - startIndex;
		byte[] newbuf = null;
		if(newLength > 0){
			newbuf = new byte[newLength];
			System.arraycopy(bs, startIndex, newbuf, 0, newLength);
		}
		return newbuf;
	}

	public static byte[] copyOfSubbytes(byte[] bs,
			int startIndex, int newLength) {
		// The start is checked against the array bounds, but start + newLength must also stay
		// within bs.length, or System.arraycopy throws.
		if(startIndex < 0 || startIndex >= bs.length || newLength <= 0){
			return null;
		}
		byte[] newbuf = new byte[newLength];
		System.arraycopy(bs, startIndex, newbuf, 0, newLength);
		return newbuf;
	}
	
	/***
	 * 度分秒形式(10進)の経度、緯度をDEGREE単位に変換する
	 * @param d:度
	 * @param m:分
	 * @param s:秒
	 * @param blockCell:秒の小数部(1/100秒単位)
	 * @return
	 */
	public static double datumUnitDmsToDegree(int d, int m, int s, int blockCell){
		
		int s_pos2 = blockCell;
		
		// blockCellが100以上のときは、四捨五入して1桁落とす
		if (blockCell >= 100){
			s_pos2 += 5;
			s_pos2 /= 10;
		}
		
		// For example, d=35, m=30, s=15, blockCell=50 gives 35 + 0.5 + 15.5/3600, which is about
		// 35.504306 degrees.
		return d + (m / 60.0) + (((double)s + (s_pos2 / 100.0)) / 60.0 / 60.0);
	}
	
	public static Bitmap resizeBitmap(Activity activity, Bitmap src) {
		// ディスプレイサイズの取得
		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

		// リサイズする倍率を計算
		float sw = (float) src.getWidth() / metrics.widthPixels;
		float sh = (float) src.getHeight() / metrics.heightPixels;
		// The larger ratio fits both sides on the display. For example, a 2000x1000 image on a
		// 1080x1920 screen gives scale 1.85, which is about 1080x540.
		float scale = Math.max(sw, sh);

		// リサイズの必要なし
		if (scale <= 1.0f) {
			return src;
		}

		// リサイズを実行
		int w = (int) (src.getWidth() / scale);
		int h = (int) (src.getHeight() / scale);

		return Bitmap.createScaledBitmap(src, w, h, true);
	}

	/**
	 * 手動でアプリを起動する際のデフォルトのオプション設定<br>
	 * intent.addCategory / intent.setAction / intent.setFlagsが設定される.
	 * @param intent
	 */
	public static void defaultIntentOption(Intent intent){
		// Makes the intent look like a launcher start. CLEAR_TOP and NEW_TASK bring the app's
		// existing task forward and clear activities above the target.
		intent.addCategory("android.intent.category.LAUNCHER");
		intent.setAction("android.intent.action.MAIN");
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
			| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
	}
	
	public static void killProcess(Activity activity, String process_name) {

		ActivityManager activityManager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE) ;

		List<ActivityManager.RunningAppProcessInfo> runningApps = activityManager.getRunningAppProcesses();

		// Stops at the first process whose name matches exactly. Processes with other names are
		// left alone.
		for (ActivityManager.RunningAppProcessInfo info : runningApps) {
		  	if (info.processName.equals(process_name)) {
		  		activityManager.killBackgroundProcesses(process_name);
				LogO.t("Process Kill >" + info.processName);
		  		break;
		  	}
		}
	}
	
	public static void vibrate(Context context , long duration , boolean checkSilentMode)
	{
		// バイブ設定がOFFの場合は振動しない
		AudioManager am = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
		// The ringer vibrate setting is consulted only when checkSilentMode is true; otherwise the
		// device always vibrates.
		if (checkSilentMode && am.getVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER) == AudioManager.VIBRATE_SETTING_OFF) {
			return;
		}
			
		Vibrator vib = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
		vib.vibrate(duration);
	}

	public static void urlTransition(Context context, String urlStr) {
		Uri uri = Uri.parse(urlStr);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		context.startActivity(intent);
	}

	/**
	 * ファイルの存在を確認する
	 * @param filePath
	 * @return ファイルが存在する場合はfilePath、存在しない場合はnull
	 */
	public static String checkFile(String filePath) {

		File file = new File(filePath);

		return (file.exists() == true ? filePath : null);
	}
	
	/**
	 * アプリ専用領域のファイルにデータを書き込む
	 * @param context
	 * @param fileName
	 * @param data
	 */
	public static void writeToFile(final Context context, final String fileName, final byte[] data) {
		FileOutputStream out = null;
		try {
			// MODE_PRIVATE replaces any existing file with the same name. Write and close failures
			// are logged, not thrown.
			out = context.openFileOutput(fileName, Context.MODE_PRIVATE);
			out.write(data);
		} catch (IOException e) {
			LogO.e(SerializeHelper.class.getName(), LogO.exceptionToString(e));
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					LogO.e(SerializeHelper.class.getName(), LogO.exceptionToString(e));
				}
			}
		}
	}

	public static void readBytesFromFile(final Context context, final String fileName, final byte[] data) {
		FileInputStream input = null;
		try {
			input = context.openFileInput(fileName);
			// Reads until the buffer is full or the stream ends. A shorter file leaves the rest of
			// data unchanged, and errors are only logged, so callers cannot tell whether the
			// buffer was fully filled.
			for(int index = 0 ; index < data.length ;) {
				int data_length = input.read(data , index , data.length - index);
				if(data_length <= 0) {
					break;
				}
				index += data_length;
			}
		}
		catch(final IOException e) {
			LogO.t(LogO.exceptionToString(e));
		}
		finally {
			if(input != null) {
				try {
					input.close();
				}
				catch(final IOException e) {
					LogO.t(LogO.exceptionToString(e));
				}
			}
		}
	}
	
	public static String getAppVersion(Context context) {
		String res = null;		
		try {
			// Returns null when the package cannot be found, so callers must handle a missing
			// version.
			PackageInfo info = 	context.getPackageManager().getPackageInfo(
					context.getPackageName(),
					PackageManager.GET_ACTIVITIES);
			res = info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			res = null;
		}
		return res;
	}
	
	public static void addShareData(Intent intent) {
		// Copies the current login ID and password from the SharedData singleton into the extras.
		// setFlags then replaces any flags already on the intent with CLEAR_TOP alone.
		intent.putExtra("PARAM-ID", SharedData.getInstance().getLoginId());
		intent.putExtra("PARAM-PASSWORD", SharedData.getInstance().getPw());
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	}
	
	/***
	 * バックグラウンドから、フォアグラウンドに戻ってきた時に使う
	 * @return 自アプリのプロセスがバックグラウンド状態の場合true
	 */
	public static boolean isReturnFromBackground(Context context) {
		boolean isBackground = false;
		
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);  
		List<ActivityManager.RunningAppProcessInfo> procs = am.getRunningAppProcesses();  
		
		// Every process is scanned. The result is true if a process named after this package has
		// background importance.
		for(ActivityManager.RunningAppProcessInfo proc : procs){  
			if(proc.processName.equals(context.getPackageName())){  
				if(proc.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND) {
					// バックグラウンド状態のプロセスが見つかったのでTrue
					isBackground = true;
				}
			}  
		}
		
		return isBackground;
	}
	
	public static String maskPartialEmail(String email) {
		if (email == null || email.isEmpty()) {
			return email;
		}
		return email.replaceAll("(?<=.{1}).(?=[^@]*?.@)", "*")
		.replaceAll("\\*+", "*****");
	}
}
