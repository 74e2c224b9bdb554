/*
 * Base class for settings objects that are kept in local storage. Subclasses write and read their
 * own fields through Externalizable and give flush and load their own storage key. The protected
 * helpers here pass the object and key to SerializeHelper, log any I/O failure and turn it into
 * false or null.
 */
package jp.ne.taldevo.framework.local;

import android.content.Context;

import java.io.Externalizable;
import java.io.IOException;

import jp.ne.taldevo.framework.util.LogO;
import jp.ne.taldevo.framework.util.SerializeHelper;

/**
 * シリアライズインターフェース定義
 * 
 */

public abstract class SerializeData implements Externalizable {
	/**
	 * フラッシュ
	 * 
	 */
	public abstract boolean flush(Context context);

	/**
	 * ロード
	 * 
	 */
	public abstract boolean load(Context context);

	/**
	 * フラッシュ
	 * 
	 */
	protected boolean flush(Context context, String key) {
		LogO.t(context.getPackageName());

		try {
			// Returns true only when the store call throws no IOException. On failure it logs and
			// returns false.
			SerializeHelper.storeToLocalStorage(context, key, this);
			return true;
		} catch (IOException e) {
			LogO.d(context.getPackageName(), LogO.exceptionToString(e));
		}
		return false;
	}

	/**
	 * ロード
	 * 
	 */
	protected static SerializeData load(Context context, String key) {
		try {
			// IOException and ClassNotFoundException are logged and give null. A stored object
			// that is not a SerializeData would fail this cast with an uncaught
			// ClassCastException.
			return (SerializeData) SerializeHelper.loadFromLocalStorage(
					context, key);
		} catch (IOException e) {
			LogO.d(context.getPackageName(), LogO.exceptionToString(e));
		} catch (ClassNotFoundException e) {
			LogO.d(context.getPackageName(), LogO.exceptionToString(e));
		}
		return null;
	}

	/**
	 * クリア
	 * 
	 */
	protected boolean clear(Context context, String key) {
		LogO.t(context.getPackageName());

		// Passes on the helper's result unchanged. Callers drop their singleton before calling
		// this.
		return SerializeHelper.removeLocalStorage(context, key);
	}
}
