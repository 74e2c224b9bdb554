/*
 * Serializable parameter holding a list of framework messages; the list starts null and is stored
 * by reference.
 */
package jp.co.ralvivia.htc.hondatotalcare.bean;

import java.io.Serializable;
import java.util.List;

import jp.ne.taldevo.framework.bean.TaldevoMessage;

public class IL003ParamBean implements Serializable {

	/**
	 * シリアルUID
	 */
	private static final long serialVersionUID = 1L;

	/* メッセージ一覧 */
	private List<TaldevoMessage> messages = null;

	public IL003ParamBean() {
	}

	public List<TaldevoMessage> getMessages() {
		return messages;
	}

	public void setMessages(List<TaldevoMessage> messages) {
		this.messages = messages;
	}

	@Override
	public String toString() {
		// A null list prints as "messages=null"; otherwise each element's toString is used.
		return "IL003ParamBean [messages=" + messages + "]";
	}
}
