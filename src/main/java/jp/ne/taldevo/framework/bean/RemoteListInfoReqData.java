package jp.ne.taldevo.framework.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Request filter. Every field starts null, meaning that condition has not been given.
 */
public class RemoteListInfoReqData implements Serializable {

	/** シリアルバージョンID */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Held by reference. Must be set before getCmdString is called, since it starts null.
	 */
	private List<RemoteListType.CmdType> cmdList = null; 	/* コマンドID */
	private String sendStartDate = null;	/* 配信開始日時 */
	private String sendEndDate = null;		/* 配信終了日時 */
	private RemoteListType.PryorityType priority = null;	/* 優先フラグ */
	private RemoteListType.StatusFlagType statusFlag = null;/* 配信ステータス */
	private String systemId = null;			/* システム識別ID */
	private String departureMin = null;	/* 出発日時（最小） */
	private String departureMax = null;	/* 出発日時（最大） */
	
	/**
	 * Null until set.
	 */
	private RemoteListType.SortType sortCondition = null; /* ソート条件 */
	
	/**
	 * @return the cmd
	 */
	public List<RemoteListType.CmdType> getCmdList() {
		return cmdList;
	}
	
	/**
	 * Joins each command's string value with ";" in list order. For values "a", "b" and "c" the
	 * result is "a;b;c". An empty list gives "". A null cmdList throws NullPointerException at
	 * size().
	 */
	public String getCmdString(){
		String boutText = "";
		for(int i=0;i<cmdList.size();i++){
			// The separator depends on whether any text has been built yet, not on the index.
			// Leading empty values are therefore skipped without a separator: values "" and "b"
			// give "b".
			if(!"".equals(boutText)){
				boutText = boutText + ";";
			}
			boutText = boutText + cmdList.get(i).getStringValue();
		}
		return boutText;
	}
	
	/**
	 * @param cmd the cmd to set
	 */
	public void setCmdList(List<RemoteListType.CmdType> cmd) {
		this.cmdList = cmd;
	}
	/**
	 * @return the sendStartDate
	 */
	public String getSendStartDate() {
		return sendStartDate;
	}
	/**
	 * @param sendStartDate the sendStartDate to set
	 */
	public void setSendStartDate(String sendStartDate) {
		this.sendStartDate = sendStartDate;
	}
	/**
	 * @return the sendEndDate
	 */
	public String getSendEndDate() {
		return sendEndDate;
	}
	/**
	 * @param sendEndDate the sendEndDate to set
	 */
	public void setSendEndDate(String sendEndDate) {
		this.sendEndDate = sendEndDate;
	}
	/**
	 * @return the priority
	 */
	public RemoteListType.PryorityType getPriority() {
		return priority;
	}
	/**
	 * @param priority the priority to set
	 */
	public void setPriority(RemoteListType.PryorityType priority) {
		this.priority = priority;
	}
	/**
	 * @return the statusFlag
	 */
	public RemoteListType.StatusFlagType getStatusFlag() {
		return statusFlag;
	}
	/**
	 * @param statusFlag the statusFlag to set
	 */
	public void setStatusFlag(RemoteListType.StatusFlagType statusFlag) {
		this.statusFlag = statusFlag;
	}
	/**
	 * @return the systemId
	 */
	public String getSystemId() {
		return systemId;
	}
	/**
	 * @param systemId the systemId to set
	 */
	public void setSystemId(String systemId) {
		this.systemId = systemId;
	}
	/**
	 * @return the departureMin
	 */
	public String getDepartureMin() {
		return departureMin;
	}
	/**
	 * @param departureMin the departureMin to set
	 */
	public void setDepartureMin(String departureMin) {
		this.departureMin = departureMin;
	}
	/**
	 * @return the departureMax
	 */
	public String getDepartureMax() {
		return departureMax;
	}
	/**
	 * @param departureMax the departureMax to set
	 */
	public void setDepartureMax(String departureMax) {
		this.departureMax = departureMax;
	}
	/**
	 * @return the sortCondition
	 */
	public RemoteListType.SortType getSortCondition() {
		return sortCondition;
	}
	/**
	 * @param sortCondition the sortCondition to set
	 */
	public void setSortCondition(RemoteListType.SortType sortCondition) {
		this.sortCondition = sortCondition;
	}
}
