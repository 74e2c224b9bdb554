/*
 * Serializable wrapper around one nullable Boolean flag for whether a vehicle OM URL exists, with
 * a toString that prints that flag.
 */
package jp.ne.taldevo.framework.bean;

import java.io.Serializable;

public class ContentsDistributionWrapperInfo implements Serializable{
	
	private Boolean vehicleOmUrlExists;
	
	public Boolean getVehicleOmUrlExists() {
		return vehicleOmUrlExists;
	}
	public void setVehicleOmUrlExists(Boolean vehicleOmUrl) {
		this.vehicleOmUrlExists = vehicleOmUrl;
	}
	@Override
	public String toString() {
		return "ContentsDistributionWrapperInfo [vehicleOmUrlExists="
				+ vehicleOmUrlExists + "]";
	}

}
