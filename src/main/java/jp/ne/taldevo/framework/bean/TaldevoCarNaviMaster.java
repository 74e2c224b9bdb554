package jp.ne.taldevo.framework.bean;

import java.io.Serializable;
import java.util.Date;

/**
 * Fields mirror TaldevoCarNaviMasterInformation, but numbers are held as Integer and the publish
 * date as Date. Every field may be null.
 */
public class TaldevoCarNaviMaster implements Serializable{
	private static final long serialVersionUID = 1L;
	// ナビゲーションID
	private Integer 		naviId;
	// オプションタイプ
	private Integer 			optionType;
	// ナビゲーション名称
	private String 			naviName;
	// 公開開始日
	private Date			pubStartDate;
	// DISC系統
	private String			discSeries;
	// ナビ種別
	private String 			naviType;
	// メディア種別
	private Integer 			mediaType;
	// 更新手段
	private Integer			updateMeans;
	//　メーカー
	private String 			maker;
	// 機能フラグ
	private String 			funcFlg;
	// ＩＤ
	private Integer			comId;
	// カードスロット
	private String 			cardSlot;
	// オペレーションタイプ
	private String 			opType;
	// 自動車メーカー名称
	private String 			makerName;
	// リマインド作成方法
	private Integer			remindCreateMethod;
	// アイコンセットID
	private Integer			iconSetId;
	// 新規道路データ更新方法
	private Integer			newroadUpdateMethod;
	// マークリストの最大登録件数
	private Integer			marklistMaxNum;
	// マイスポットの最大登録数
	private Integer			myspotMaxNum;
	// NAVI画面サイズ
	private Integer			naviScreenSize;
	// リモコン機能サポート
	private String			remoteControlSupport;
	// NAVICON機能サポート
	private String			naviconSupport;
	//　ネット連携サポート
	private String 			globalServerLinkage;
	// Wi-Fi連携サポート
	private String 			wifiAppControl;
	
	
	/**
	 * @return naviId
	 */
	public Integer getNaviId() {
		// Boxed Integer: unboxing a null into an int throws NullPointerException. The same applies
		// to every Integer getter here.
		return naviId;
	}
	/**
	 * @param naviId セットする naviId
	 */
	public void setNaviId(Integer naviId) {
		this.naviId = naviId;
	}
	/**
	 * @return optionType
	 */
	public Integer getOptionType() {
		return optionType;
	}
	/**
	 * @param optionType セットする optionType
	 */
	public void setOptionType(Integer optionType) {
		this.optionType = optionType;
	}
	/**
	 * @return naviName
	 */
	public String getNaviName() {
		return naviName;
	}
	/**
	 * @param naviName セットする naviName
	 */
	public void setNaviName(String naviName) {
		this.naviName = naviName;
	}
	/**
	 * @return pubStartDate
	 */
	public Date getPubStartDate() {
		// Returns the stored Date itself, so changing it from outside changes this bean.
		return pubStartDate;
	}
	/**
	 * @param pubStartDate セットする pubStartDate
	 */
	public void setPubStartDate(Date pubStartDate) {
		this.pubStartDate = pubStartDate;
	}
	/**
	 * @return discSeries
	 */
	public String getDiscSeries() {
		return discSeries;
	}
	/**
	 * @param discSeries セットする discSeries
	 */
	public void setDiscSeries(String discSeries) {
		this.discSeries = discSeries;
	}
	/**
	 * @return naviType
	 */
	public String getNaviType() {
		return naviType;
	}
	/**
	 * @param naviType セットする naviType
	 */
	public void setNaviType(String naviType) {
		this.naviType = naviType;
	}
	/**
	 * @return mediaType
	 */
	public Integer getMediaType() {
		return mediaType;
	}
	/**
	 * @param mediaType セットする mediaType
	 */
	public void setMediaType(Integer mediaType) {
		this.mediaType = mediaType;
	}
	/**
	 * @return updateMeans
	 */
	public Integer getUpdateMeans() {
		return updateMeans;
	}
	/**
	 * @param updateMeans セットする updateMeans
	 */
	public void setUpdateMeans(Integer updateMeans) {
		this.updateMeans = updateMeans;
	}
	/**
	 * @return maker
	 */
	public String getMaker() {
		return maker;
	}
	/**
	 * @param maker セットする maker
	 */
	public void setMaker(String maker) {
		this.maker = maker;
	}
	/**
	 * @return funcFlg
	 */
	public String getFuncFlg() {
		return funcFlg;
	}
	/**
	 * @param funcFlg セットする funcFlg
	 */
	public void setFuncFlg(String funcFlg) {
		this.funcFlg = funcFlg;
	}
	/**
	 * @return comId
	 */
	public Integer getComId() {
		return comId;
	}
	/**
	 * @param comId セットする comId
	 */
	public void setComId(Integer comId) {
		this.comId = comId;
	}
	/**
	 * @return cardSlot
	 */
	public String getCardSlot() {
		return cardSlot;
	}
	/**
	 * @param cardSlot セットする cardSlot
	 */
	public void setCardSlot(String cardSlot) {
		this.cardSlot = cardSlot;
	}
	/**
	 * @return opType
	 */
	public String getOpType() {
		return opType;
	}
	/**
	 * @param opType セットする opType
	 */
	public void setOpType(String opType) {
		this.opType = opType;
	}
	/**
	 * @return makerName
	 */
	public String getMakerName() {
		return makerName;
	}
	/**
	 * @param makerName セットする makerName
	 */
	public void setMakerName(String makerName) {
		this.makerName = makerName;
	}
	/**
	 * @return remindCreateMethod
	 */
	public Integer getRemindCreateMethod() {
		return remindCreateMethod;
	}
	/**
	 * @param remindCreateMethod セットする remindCreateMethod
	 */
	public void setRemindCreateMethod(Integer remindCreateMethod) {
		this.remindCreateMethod = remindCreateMethod;
	}
	/**
	 * @return iconSetId
	 */
	public Integer getIconSetId() {
		return iconSetId;
	}
	/**
	 * @param iconSetId セットする iconSetId
	 */
	public void setIconSetId(Integer iconSetId) {
		this.iconSetId = iconSetId;
	}
	/**
	 * @return newroadUpdateMethod
	 */
	public Integer getNewroadUpdateMethod() {
		return newroadUpdateMethod;
	}
	/**
	 * @param newroadUpdateMethod セットする newroadUpdateMethod
	 */
	public void setNewroadUpdateMethod(Integer newroadUpdateMethod) {
		this.newroadUpdateMethod = newroadUpdateMethod;
	}
	/**
	 * @return marklistMaxNum
	 */
	public Integer getMarklistMaxNum() {
		// Upper limit for mark list entries; null when it was never set.
		return marklistMaxNum;
	}
	/**
	 * @param marklistMaxNum セットする marklistMaxNum
	 */
	public void setMarklistMaxNum(Integer marklistMaxNum) {
		this.marklistMaxNum = marklistMaxNum;
	}
	/**
	 * @return myspotMaxNum
	 */
	public Integer getMyspotMaxNum() {
		// Upper limit for my spot entries; null when it was never set.
		return myspotMaxNum;
	}
	/**
	 * @param myspotMaxNum セットする myspotMaxNum
	 */
	public void setMyspotMaxNum(Integer myspotMaxNum) {
		this.myspotMaxNum = myspotMaxNum;
	}
	/**
	 * @return naviScreenSize
	 */
	public Integer getNaviScreenSize() {
		return naviScreenSize;
	}
	/**
	 * @param naviScreenSize セットする naviScreenSize
	 */
	public void setNaviScreenSize(Integer naviScreenSize) {
		this.naviScreenSize = naviScreenSize;
	}
	
	/**
	 * @return remoteControlSupport
	 */
	public String getRemoteControlSupport() {
		return remoteControlSupport;
	}
	/**
	 * @param remoteControlSupport セットする remoteControlSupport
	 */
	public void setRemoteControlSupport(String remoteControlSupport) {
		this.remoteControlSupport = remoteControlSupport;
	}
	/**
	 * @return naviconSupport
	 */
	public String getNaviConSupport() {
		// The accessor names use a capital C (NaviCon), so bean-style property lookups see
		// naviConSupport, not the field name naviconSupport.
		return naviconSupport;
	}
	/**
	 * @param naviconSupport セットする naviconSupport
	 */
	public void setNaviConSupport(String naviconSupport) {
		this.naviconSupport = naviconSupport;
	}
	
	
	

	/**
	 * @return globalServerLinkage
	 */
	public String getGlobalServerLinkage() {
		return globalServerLinkage;
	}
	
	/**
	 * @param globalServerLinkage セットする globalServerLinkage
	 */
	public void setGlobalServerLinkage(String globalServerLinkage) {
		this.globalServerLinkage = globalServerLinkage;
	}
	
	
	/**
	 * @return wifiAppControl
	 */
	public String getWifiAppControl() {
		// Kept as a String like the other support flags; no value check is done here.
		return wifiAppControl;
	}
	
	/**
	 * @param wifiAppControl セットする wifiAppControl
	 */
	public void setWifiAppControl(String wifiAppControl) {
		this.wifiAppControl = wifiAppControl;
	}
	
	@Override
	public String toString() {
		// String concatenation writes unset fields as "null" instead of skipping them.
		return "TaldevoCarNaviMaster [naviId=" + naviId + ", optionType="
				+ optionType + ", naviName=" + naviName + ", pubStartDate="
				+ pubStartDate + ", discSeries=" + discSeries + ", naviType="
				+ naviType + ", mediaType=" + mediaType + ", updateMeans="
				+ updateMeans + ", maker=" + maker + ", funcFlg=" + funcFlg
				+ ", comId=" + comId + ", cardSlot=" + cardSlot + ", opType="
				+ opType + ", makerName=" + makerName + ", remindCreateMethod="
				+ remindCreateMethod + ", iconSetId=" + iconSetId
				+ ", newroadUpdateMethod=" + newroadUpdateMethod
				+ ", marklistMaxNum=" + marklistMaxNum + ", myspotMaxNum="
				+ myspotMaxNum + ", naviScreenSize=" + naviScreenSize
				+ ", remoteControlSupport=" + remoteControlSupport
				+ ", naviconSupport=" + naviconSupport
				+ ", globalServerLinkage=" + globalServerLinkage + "]";
	}
	
	
}
