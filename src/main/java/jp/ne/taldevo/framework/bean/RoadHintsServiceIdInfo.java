package jp.ne.taldevo.framework.bean;

import java.io.Serializable;

/**
 * ロードヒンツのサービスID情報
 */
public class RoadHintsServiceIdInfo implements Serializable {

	/** シリアルUID */
	private static final long serialVersionUID = 1L;

	/** サービスID */
	private String serviceId;
	/** サービス状態 */
	private String serviceStatus;

	/**
	 * @return サービスID
	 */
	public String getServiceId() {
		return serviceId;
	}

	/**
	 * @param serviceId サービスID
	 */
	public void setServiceId(String serviceId) {
		this.serviceId = serviceId;
	}

	/**
	 * @return サービス状態
	 */
	public String getServiceStatus() {
		return serviceStatus;
	}

	/**
	 * @param serviceStatus サービス状態
	 */
	public void setServiceStatus(String serviceStatus) {
		this.serviceStatus = serviceStatus;
	}

}
