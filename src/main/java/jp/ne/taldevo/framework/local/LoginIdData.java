/*
 * Holds a single login id string in a singleton stored under the key "LOGIN-ID". writeExternal and
 * readExternal carry only that string. load installs the stored copy and reports whether one was
 * found.
 */
package jp.ne.taldevo.framework.local;

import android.content.Context;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * ログインIDデータ
 */
public class LoginIdData extends SerializeData {
	/** ログインID */
	private String loginId;

	/** シリアルバージョン ID */
	private static final long serialVersionUID = 1L;

	/** インスタンス */
	private static LoginIdData instance = null;

	/**
	 * インスタンスの取得
	 * 
	 * @return インスタンス
	 */
	public static LoginIdData getInstance() {
		if (null == instance) {
			instance = new LoginIdData();
		}
		return instance;
	}

	/**
	 * インスタンスの設定
	 * 
	 * @param instance
	 *            インスタンス
	 */
	public static void setInstance(LoginIdData instance) {
		LoginIdData.instance = instance;
	}

	// *******************************
	// Externalizable インターフェース実装
	// *******************************
	@Override
	public void readExternal(ObjectInput in) throws IOException,
			ClassNotFoundException {
		// Mirrors writeExternal: exactly one object, the login id, which may be null.
		loginId = (String) in.readObject();
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		out.writeObject(loginId);
	}

	// *******************************
	// SerializeData 実装
	// *******************************
	@Override
	public boolean flush(Context context) {
		// Stores this object, not necessarily the singleton, under "LOGIN-ID".
		return flush(context, "LOGIN-ID");
	}

	@Override
	public boolean load(Context context) {
		String key = "LOGIN-ID";
		// Despite its name, this flag is true when stored data was found and installed. It is
		// false when nothing was loaded and the existing or new singleton is kept.
		boolean errorFlag = false;

		SerializeData data = SerializeData.load(context, key);
		if (data == null) {
			LoginIdData.getInstance();
			errorFlag = false;
		} else {
			LoginIdData.setInstance((LoginIdData) data);
			errorFlag = true;
		}

		return errorFlag;
	}

	public String getLoginId() {
		return loginId;
	}

	public void setLoginId(String loginId) {
		this.loginId = loginId;
	}
}
