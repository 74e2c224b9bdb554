/*
 * Mutable record for one traffic jam message. It holds the road name, message text, start and end
 * coordinates, a timestamp string, real-time and static trip times with their type codes, and VICS
 * links. Three label methods turn the raw int codes into Japanese display text through if chains,
 * and unknown codes give an empty string. String fields start empty, coordinates and links start
 * null, and ints start at 0.
 */
package jp.ne.taldevo.framework.bean;

import java.util.List;

public class FcdJamMessage {
	
	private int dataId;
	private String roadName = "";
	private String fcdMessage = "";
	private LocationCoordinate2D startLocation = null;
	private LocationCoordinate2D endLocation = null;
	private String fcdTimeStamp = "";
	private int fcdRealNumber;
	private int fcdRealTripTime;
	private int fcdRealType;
	private int fcdType;
	private int fcdStaticTripTime;
	private int fcdStaticType;
	private List<VICSLink> vicdLinks;
	
	/**
	 * FcdJamType holds codes 1 to 4, but the label methods compare raw ints instead of using it;
	 * getValue returns the code given to each constant.
	 */
	public enum FcdJamType {
		Delay(1), Crowd(2), NoDelay(3), Unknown(4);
		private final int value;
		
		FcdJamType(int value) {
			this.value = value;
		}
		
		public int getValue() {
			return this.value;
		}
	}
	
	public int getDataId() {
		return dataId;
	}
	public void setDataId(int dataId) {
		this.dataId = dataId;
	}
	public String getRoadName() {
		return roadName;
	}
	public void setRoadName(String roadName) {
		this.roadName = roadName;
	}
	public String getFcdMessage() {
		return fcdMessage;
	}
	public void setFcdMessage(String fcdMessage) {
		this.fcdMessage = fcdMessage;
	}
	public LocationCoordinate2D getStartLocation() {
		return startLocation;
	}
	public void setStartLocation(LocationCoordinate2D startLocation) {
		this.startLocation = startLocation;
	}
	public LocationCoordinate2D getEndLocation() {
		return endLocation;
	}
	public void setEndLocation(LocationCoordinate2D endLocation) {
		this.endLocation = endLocation;
	}
	public String getFcdTimeStamp() {
		return fcdTimeStamp;
	}
	public void setFcdTimeStamp(String fcdTimeStamp) {
		this.fcdTimeStamp = fcdTimeStamp;
	}
	public int getFcdRealNumber() {
		return fcdRealNumber;
	}
	public void setFcdRealNumber(int fcdRealNumber) {
		this.fcdRealNumber = fcdRealNumber;
	}
	public int getFcdType() {
		return fcdType;
	}
	public void setFcdType(int fcdType) {
		this.fcdType = fcdType;
	}
	public String getFcdTypeLabel() {
		// fcdType uses a six-step scale, so for example 3 yields 混雑している, while 0 or 7 yield the
		// empty string.
		if (this.fcdType == 1) {
			return "かなり渋滞している";
		} else if (this.fcdType == 2) {
			return "渋滞している";
		} else if (this.fcdType == 3) {
			return "混雑している";
		} else if (this.fcdType == 4) {
			return "変化がない";
		} else if (this.fcdType == 5) {
			return "空いている";
		} else if (this.fcdType == 6) {
			return "かなり空いている";
		}
		return "";
	}
	public int getFcdRealTripTime() {
		return fcdRealTripTime;
	}
	public void setFcdRealTripTime(int fcdRealTripTime) {
		this.fcdRealTripTime = fcdRealTripTime;
	}
	public int getFcdRealType() {
		return fcdRealType;
	}
	public void setFcdRealType(int fcdRealType) {
		this.fcdRealType = fcdRealType;
	}
	public String getFcdRealTypeLabel() {
		// fcdRealType and fcdStaticType share a three-step scale: 1 gives 渋滞, 2 gives 混雑, 3 gives
		// 順調, and any other value gives an empty string.
		if (this.fcdRealType == 1) {
			return "渋滞";
		} else if (this.fcdRealType == 2) {
			return "混雑";
		} else if (this.fcdRealType == 3) {
			return "順調";
		}
		return "";
	}
	public int getFcdStaticTripTime() {
		return fcdStaticTripTime;
	}
	public void setFcdStaticTripTime(int fcdStaticTripTime) {
		this.fcdStaticTripTime = fcdStaticTripTime;
	}
	public int getFcdStaticType() {
		return fcdStaticType;
	}
	public void setFcdStaticType(int fcdStaticType) {
		this.fcdStaticType = fcdStaticType;
	}
	public String getFcdStaticTypeLabel() {
		// Same mapping as getFcdRealTypeLabel, applied to the static type code.
		if (this.fcdStaticType == 1) {
			return "渋滞";
		} else if (this.fcdStaticType == 2) {
			return "混雑";
		} else if (this.fcdStaticType == 3) {
			return "順調";
		}
		return "";
	}
	public List<VICSLink> getVicsLinks() {
		// The list is returned and stored by reference, so a change made by either side is seen by
		// the other.
		return vicdLinks;
	}
	public void setVicsLinks(List<VICSLink> vicsLink) {
		this.vicdLinks = vicsLink;
	}
	
}
