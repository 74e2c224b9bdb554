/*
 * Holds five independent on/off switches for the probe library, each false until its setter is
 * called; nothing in this class acts on the values or synchronizes access to them.
 */
package jp.ne.taldevo.drivelocator.fcd.probelib;

public class ProbeLibConfig
{
    // config values ------------------------------------------
    private boolean enableManualUpdateLocationInfo = false;
    private boolean enableProbeDataAutoUpload = false;
    private boolean enableWriteLocationInfo = false;
    private boolean enableWriteProbeData = false;
    /**
     * Separate from enableProbeDataAutoUpload; setting either one leaves the other unchanged.
     */
    private boolean enableProbeDataAutoUploadByCarEvent = false;

    // setters & getters ---------------------------------------
    public void setEnableManualUpdateLocationInfo(boolean isEnable)
    {
        enableManualUpdateLocationInfo = isEnable;
    }
    public boolean isEnabledManualUpdateLocationInfo()
    {
        return enableManualUpdateLocationInfo;
    }

    public void setEnableProbeDataAutoUpload(boolean isEnable)
    {
        enableProbeDataAutoUpload = isEnable;
    }
    public boolean isEnabledProbeDataAutoUpload()
    {
        return enableProbeDataAutoUpload;
    }

    public void setEnableWriteLocationInfo(boolean value){
    	enableWriteLocationInfo = value;
    }
    
    public boolean isEnabledWriteLocationInfo(){
    	return enableWriteLocationInfo;
    }
    
    public void setEnableWriteProbeData(boolean value){
    	
    	enableWriteProbeData = value;
    }
    
    public boolean isEnabledWriteProbeData(){
    	return enableWriteProbeData;
    }
    
    public void setEnableProbeDataAutoUploadByCarEvent(boolean value)
    {
    	enableProbeDataAutoUploadByCarEvent = value;
    }
    
    public boolean isEnabledProbeDataAutoUploadByCarEvent(){
    	return enableProbeDataAutoUploadByCarEvent;
    }
}
