/*
 * Writes log lines under one fixed tag, with each message prefixed by the class and method that
 * called the logging method. Each static level method creates a Throwable to read the call stack
 * and formats the caller's location with the text. It then hands the line to the single instance,
 * which maps the level to the matching android.util.Log call.
 */
package jp.ne.taldevo.framework.util;

import android.util.Log;

/**
 * デバッグ用ログ出力クラス.[シングルトンクラス]
 * 
 */
public final class Debug {
	private static String LOG_TAG = "Android Studio Test";
	
	private enum TAG{ 
		INFO,
		VERBOSE,
		DEBUG,
		WARN,
		ERROR;
	};
	private static Debug mInstance = new Debug();
	
	public static Debug getInstance(){
		return mInstance;
	}
	
	public static void i(String msg) { 
	   Debug.getInstance().message(TAG.INFO, Debug.generateLogMessage(new Throwable().getStackTrace(), msg)); 
	} 
	
	public static void v(String msg) { 
	   Debug.getInstance().message(TAG.VERBOSE, Debug.generateLogMessage(new Throwable().getStackTrace(), msg)); 
	} 
	
	public static void d(String msg) { 
	   Debug.getInstance().message(TAG.DEBUG, Debug.generateLogMessage(new Throwable().getStackTrace(), msg)); 
	} 
	
	public static void w(String msg) { 
	   Debug.getInstance().message(TAG.WARN, Debug.generateLogMessage(new Throwable().getStackTrace(), msg)); 
	} 
	
	public static void e(String msg) { 
	   Debug.getInstance().message(TAG.ERROR, Debug.generateLogMessage(new Throwable().getStackTrace(), msg)); 
	} 
	
	private Debug(){} 
	
	private static String generateLogMessage(StackTraceElement[] stack, String msg) { 
	  // A null message is logged as the text null, and a null stack leaves the location empty, so
	  // the line then starts with " : ".
	  if (msg == null) { 
	     msg = "null"; 
	  } 
	 
	  String where = ""; 
	  if (stack != null) { 
	    // Index 0 is the logging method where the Throwable was created, so index 1 is the code
	    // that called i, v, d, w or e.
	    String clsName = stack[1].getClassName(); 
	    String methName = stack[1].getMethodName(); 
	 
	    if(clsName != null) { 
	       where += "[" + clsName + "]"; 
	   } else { 
	       where += "[undefined]"; 
	    } 
	     
	   where += " "; 
	  if (methName != null) { 
	       where += methName; 
	   } else { 
	      where += "undefined"; 
	   } 
	} 
	 
	   where += " : "; 
	 
	   return where + msg; 
	} 
	 
	private void message(TAG type, String msg){ 
		        switch(type){ 
		   case INFO: 
		       Log.i(LOG_TAG, msg); 
		       break;
		   case VERBOSE: 
		       Log.v(LOG_TAG, msg); 
		       break;
		   case DEBUG: 
		       Log.d(LOG_TAG, msg); 
		       break;
		   case WARN: 
		       Log.w(LOG_TAG, msg); 
		       break; 
		   case ERROR: 
		       Log.e(LOG_TAG, msg); 
		       break; 
		   }
		}
}
