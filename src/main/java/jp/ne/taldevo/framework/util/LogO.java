package jp.ne.taldevo.framework.util;

import android.util.Log;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * ログ出力ユーティリティ
 */
public class LogO {

	/**
	 * ログ出力レベル列挙型
	 */
	public enum LogLevel {
		
		/** ログなし */
		NOLOG(999, "NOLOG"),
		
		/** トレースレベル */
		TRACE(1, "TRACE"),
		
		/** デバッグレベル */
		DEBUG(2, "DEBUG"),
		
		/** 情報レベル */
		INFO(3, "INFO"),
		
		/** 警告レベル */
		WARN(4, "WARN"),
		
		/** エラーレベル */
		ERROR(5, "ERROR");
		
		/** レベルに対応した数値 */
		private final int levelNumber;
		
		/** レベルのキャプション */
		private final String levelCaption;
		
		
		/**
		 * コンストラクタ
		 * @param levelNumber レベルに対応した数値
		 * @param levelCaption レベルに対応したキャプション
		 */
		LogLevel(int levelNumber, String levelCaption) {
			this.levelNumber = levelNumber;
			this.levelCaption = levelCaption;
		}

		
		/**
		 * レベルに対応した数値を取得する
		 * @return レベルに対応した数値
		 */
		public int getLevelNumber() {
			return this.levelNumber;
		}

		
		/**
		 * レベルのキャプションを取得する
		 * @return レベルのキャプション
		 */
		public String getLevelCaption() {
			return this.levelCaption;
		}
	}
	
	
	/**
	 * ログ出力先列挙型
	 */
	public enum LogDestinationType {
		
		/** ログ出力しない。 */
		NOLOG,
		
		/** ログ出力先をロギングに設定する。 */
		LOGCAT,

	}
		
	
	/** ログレベル */
	private static LogLevel logLevel;

	/** ログ出力先 */
	private static LogDestinationType logType;

	/** アプリケーション固有のTAG */
	private static String applicationTag;
	
	/** 全件出力するか */
	private static boolean outputAll;
	
	
	/* スタティックイニシャライザ */
	static {
		// Starts at NOLOG, whose number 999 is above ERROR's 5, so every level-gated call stays
		// silent until setLogLevel lowers the threshold. With INFO (3), for example, i, w and e
		// pass but d (2) and t (1) do not.
		logLevel = LogLevel.NOLOG;
		logType = LogDestinationType.LOGCAT;
		applicationTag = "";
		outputAll = false;
	}


	/**
	 * ログレベルを取得する
	 * @return ログレベル
	 */
	public static LogLevel getLogLevel() {
		return logLevel;
	}


	/**
	 * ログレベルを設定する
	 * @param logLevel ログレベル
	 */
	public static void setLogLevel(final LogLevel logLevel) {
		// A null level makes every e, w, i, d and t call throw NullPointerException at its
		// threshold check.
		LogO.logLevel = logLevel;
	}


	/**
	 * ログ出力形式を取得する
	 * @return logType ログ出力形式
	 */
	public static LogDestinationType getLogType() {
		return logType;
	}


	/**
	 * ログ出力形式を設定する
	 * @param logType ログ出力形式
	 */
	public static void setLogType(final LogDestinationType logType) {
		// Only LOGCAT writes anything, because NOLOG matches no case in log. A null type makes log
		// throw NullPointerException from its switch.
		LogO.logType = logType;
	}
	
	
	/**
	 * アプリケーション独自のタグを取得する。
	 * <p>このタグはロギング出力型の場合のみ有効である。<p>
	 * @return アプリケーション独自のタグ
	 */
	public static String getApplicationTag() {
		return applicationTag;
	}



	/**
	 * アプリケーション独自のタグを設定する。
	 * <p>このタグはロギング出力型の場合のみ有効である。<p>
	 * @param applicationTag アプリケーション独自のタグ
	 */
	public static void setApplicationTag(final String applicationTag) {
		// Used as the tag by the message-only overloads.
		LogO.applicationTag = applicationTag;
	}


	/**
	 * スタックトレースをStringに出力する
	 * @param e スタックトレース
	 * @return スタックトレースの文字列
	 */
	public static String exceptionToString(final Throwable e) {

		// StringWriterの生成
		StringWriter sw = new StringWriter();
		// A null throwable throws NullPointerException at printStackTrace.
		PrintWriter pw = new PrintWriter(sw);
		
		// PrintWriterにスタックトレースを出力
		e.printStackTrace(pw);
		
		// StringWriterをString型に変換
		String exceptionText = sw.toString();
		
		// クローズ
		try {
			// The text is already captured, so closing cannot lose it. StringWriter.close declares
			// IOException, hence the empty catch.
			sw.flush();
			sw.close();
			pw.flush();
			pw.close();
		} catch (IOException ignore) {

		}
		
		// 変換した文字列を返却
		return exceptionText;
	}

	
	/**
	 * エラーログを出力する
	 * @param tag タグ
	 * @param message メッセージ
	 */
	public static void e(final String tag, final String message) {
		// Each wrapper logs only when the configured number is at or below its own level's number,
		// so lower numbers are more verbose. log itself applies no threshold, so direct calls to
		// it are written at any logLevel.
		if (logLevel.getLevelNumber() <= LogLevel.ERROR.getLevelNumber()) {
			log(LogLevel.ERROR, tag, message);
		}
	}


	/**
	 * 警告ログを出力する
	 * @param tag タグ
	 * @param message メッセージ
	 */
	public static void w(final String tag, final String message) {
		if (logLevel.getLevelNumber() <= LogLevel.WARN.getLevelNumber()) {
			log(LogLevel.WARN, tag, message);
		}
	}


	/**
	 * 情報ログを出力する
	 * @param tag タグ
	 * @param message メッセージ
	 */
	public static void i(final String tag, final String message) {
		if (logLevel.getLevelNumber() <= LogLevel.INFO.getLevelNumber()) {
			log(LogLevel.INFO, tag, message);
		}
	}

	
	/**
	 * デバッグログを出力する
	 * @param tag タグ
	 * @param message メッセージ
	 */
	public static void d(final String tag, final String message) {
		if (logLevel.getLevelNumber() <= LogLevel.DEBUG.getLevelNumber()) {
			log(LogLevel.DEBUG, tag, message);
		}
	}
	

	/**
	 * トレースログを出力する
	 * @param tag タグ
	 * @param message メッセージ
	 */
	public static void t(final String tag, final String message) {
		if (logLevel.getLevelNumber() <= LogLevel.TRACE.getLevelNumber()) {
			log(LogLevel.TRACE, tag, message);
		}
	}


	/**
	 * エラーログを出力する
	 * <p>タグは本引数に渡されたオブジェクトのクラス名をタグとする</p>
	 * @param obj オブジェクト
	 * @param message メッセージ
	 */
	public static void e(final Object obj, final String message) {
		if (logLevel.getLevelNumber() <= LogLevel.ERROR.getLevelNumber()) {
			// The tag is the fully qualified name of the runtime class. A null obj throws
			// NullPointerException only when the level passes.
			log(LogLevel.ERROR, obj.getClass().getName(), message);
		}
	}


	/**
	 * 警告ログを出力する
	 * <p>タグは本引数に渡されたオブジェクトのクラス名をタグとする</p>
	 * @param obj オブジェクト
	 * @param message メッセージ
	 */
	public static void w(final Object obj, final String message) {
		if (logLevel.getLevelNumber() <= LogLevel.WARN.getLevelNumber()) {
			log(LogLevel.WARN, obj.getClass().getName(), message);
		}
	}


	/**
	 * 情報ログを出力する
	 * <p>タグは本引数に渡されたオブジェクトのクラス名をタグとする</p>
	 * @param obj オブジェクト
	 * @param message メッセージ
	 */
	public static void i(final Object obj, final String message) {
		if (logLevel.getLevelNumber() <= LogLevel.INFO.getLevelNumber()) {
			log(LogLevel.INFO, obj.getClass().getName(), message);
		}
	}
	
	
	/**
	 * デバッグログを出力する
	 * <p>タグは本引数に渡されたオブジェクトのクラス名をタグとする</p>
	 * @param obj オブジェクト
	 * @param message メッセージ
	 */
	public static void d(final Object obj, final String message) {
		if (logLevel.getLevelNumber() <= LogLevel.DEBUG.getLevelNumber()) {
			log(LogLevel.DEBUG, obj.getClass().getName(), message);
		}
	}
	
	
	/**
	 * トレースログを出力する
	 * <p>タグは本引数に渡されたオブジェクトのクラス名をタグとする</p>
	 * @param obj オブジェクト
	 * @param message メッセージ
	 */
	public static void t(final Object obj, final String message) {
		if (logLevel.getLevelNumber() <= LogLevel.TRACE.getLevelNumber()) {
			log(LogLevel.TRACE, obj.getClass().getName(), message);
		}
	}

	/** Same as {@link #t(Object, String)}. */
	public static void trace(final Object obj, final String message) {
		t(obj, message);
	}


	/**
	 * エラーログを出力する
	 * <p>タグはアプリケーション独自のタグとする</p>
	 * @param message メッセージ
	 */
	public static void e(final String message) {
		if (logLevel.getLevelNumber() <= LogLevel.ERROR.getLevelNumber()) {
			log(LogLevel.ERROR, applicationTag, message);
		}
	}


	/**
	 * 警告ログを出力する
	 * <p>タグはアプリケーション独自のタグとする</p>
	 * @param message メッセージ
	 */
	public static void w(final String message) {
		if (logLevel.getLevelNumber() <= LogLevel.WARN.getLevelNumber()) {
			log(LogLevel.WARN, applicationTag, message);
		}
	}


	/**
	 * 情報ログを出力する
	 * <p>タグはアプリケーション独自のタグとする</p>
	 * @param message メッセージ
	 */
	public static void i(final String message) {
		if (logLevel.getLevelNumber() <= LogLevel.INFO.getLevelNumber()) {
			log(LogLevel.INFO, applicationTag, message);
		}
	}
	
	
	/**
	 * デバッグログを出力する
	 * <p>タグはアプリケーション独自のタグとする</p>
	 * @param message メッセージ
	 */
	public static void d(final String message) {
		if (logLevel.getLevelNumber() <= LogLevel.DEBUG.getLevelNumber()) {
			log(LogLevel.DEBUG, applicationTag, message);
		}
	}
	
	
	/**
	 * トレースログを出力する
	 * <p>タグはアプリケーション独自のタグとする</p>
	 * @param message メッセージ
	 */
	public static void t(final String message) {
		if (logLevel.getLevelNumber() <= LogLevel.TRACE.getLevelNumber()) {
			log(LogLevel.TRACE, applicationTag, message);
		}
	}

	/**
	 * ログを出力する
	 * @param logLevel ログレベル
	 * @param tag タグ
	 * @param message メッセージ
	 */
	public static void log(final LogLevel logLevel, final String tag, final String message) {
		
		// ログ出力形式に応じてログ出力処理をコールする。
		switch (logType) {
		
			// ログ出力
			case LOGCAT:
				
				// 全件出力か？
				if (outputAll) {
					// With outputAll set, each line becomes its own entry and a null message logs
					// nothing. split drops trailing empty strings, so trailing newlines add no
					// entries and a message made only of newlines logs nothing.
					if (message != null) {
						String[] lines = message.split("\n");
						for(String msg : lines){
							// ロギング
							logToLogCat(logLevel, tag, msg);
						}
					}
				} else {
					// ロギング
					logToLogCat(logLevel, tag, message);
				}
				
				break;
		}
	}


	/**
	 * ロギングにログを出力する
	 * @param logLevel ログレベル
	 * @param tag タグ
	 * @param message メッセージ
	 */
	private static void logToLogCat(final LogLevel logLevel, final String tag, final String message) {
		// TRACE maps to the verbose priority. NOLOG falls to default and writes nothing.
		switch (logLevel) {
		case TRACE:
			Log.v(tag, message);
			break;
		case DEBUG:
			Log.d(tag, message);
			break;
		case INFO:
			Log.i(tag, message);
			break;
		case WARN:
			Log.w(tag, message);
			break;
		case ERROR:
			Log.e(tag, message);
			break;
		default:
		}
	}
	
	/**
	 * 全件出力の設定を取得します。
	 * @return 全件出力の設定
	 */
	public static boolean isOutputAll() {
		return outputAll;
	}

	/**
	 * 全件出力の設定をします。
	 * @param outputAll 全件出力の設定
	 */
	public static void setOutputAll(boolean outputAll) {
		// Read on every log call, so a change applies from the next entry.
		LogO.outputAll = outputAll;
	}
}
