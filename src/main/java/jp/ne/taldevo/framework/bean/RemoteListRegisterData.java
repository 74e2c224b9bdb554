/*
 * Holds the request ID returned by the remote list registration API as one serializable value.
 */
package jp.ne.taldevo.framework.bean;

import java.io.Serializable;

/**
 * リモートリスト登録APIの結果データ
 */
public class RemoteListRegisterData implements Serializable {

	/** シリアルUID */
	private static final long serialVersionUID = 1L;

	/** リクエストID */
	private String requestId;

	/**
	 * @return リクエストID
	 */
	public String getRequestId() {
		// Null until setRequestId is called, since the field has no initial value.
		return requestId;
	}

	/**
	 * @param requestId リクエストID
	 */
	public void setRequestId(String requestId) {
		this.requestId = requestId;
	}

}
