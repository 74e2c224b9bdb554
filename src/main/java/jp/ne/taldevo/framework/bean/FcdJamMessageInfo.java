/*
 * Holder that pairs a creation Date with a list of FcdJamMessage objects; both start null and are
 * stored and returned by reference.
 */
package jp.ne.taldevo.framework.bean;

import java.util.Date;
import java.util.List;

public class FcdJamMessageInfo {
	private Date createDate;
	private List<FcdJamMessage> fcdJamMessages;
	
	public Date getCreateDate() {
		return createDate;
	}
	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}
	public List<FcdJamMessage> getFcdJamMessages() {
		return fcdJamMessages;
	}
	public void setFcdJamMessages(List<FcdJamMessage> fcdJamMessages) {
		this.fcdJamMessages = fcdJamMessages;
	}
}
