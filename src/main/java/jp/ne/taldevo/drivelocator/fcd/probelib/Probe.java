/*
 * Public entry point that forwards each call to a ProbeCore it creates, built with or without an
 * Android Context. registerDelegate stores the caller's ProbeHandler and registers this object as
 * ProbeCore's internal callback, so upload status flows from ProbeCore through
 * onProbeInternalHandler to that handler. Most methods return ProbeCore's result unchanged.
 */
package jp.ne.taldevo.drivelocator.fcd.probelib;

import android.content.Context;

public class Probe implements ProbeInternalHandlerCallback
{
    private ProbeCore mProbeCore = null;
    private ProbeHandler mProbeHandler = null;

    public Probe()
    {
        mProbeCore = new ProbeCore();
    }
    public Probe(Context context)
    {
        mProbeCore = new ProbeCore(context);
    }

    public boolean initialize()
    {
        return (mProbeCore.initialize());
    }

    public void registerDelegate(ProbeHandler handler)
    {
        // The handler is stored before registration, so a callback that arrives right after
        // registering already finds it set.
        mProbeHandler = handler;
        mProbeCore.registerProbeInternalHandler(this);
    }

    public boolean start()
    {
        return (mProbeCore.start());
    }

    public boolean stop()
    {
        return (mProbeCore.stop());
    }

    public boolean stop(boolean uploadFlag, boolean insertFlag)
    {
        return (mProbeCore.stop(uploadFlag, insertFlag));
    }    

    public void destroy()
    {
        mProbeCore.destroy();
    }

    public void setUserID(String userString, String keyString)
    {
        mProbeCore.setUserID(userString, keyString);
    }

    public boolean setSessionInfo(String serverString, String sessionString)
    {
        boolean ret = true;
        return (ret);
    }

    public boolean setParamInterval(int sec)
    {
        return (mProbeCore.setParamInterval(sec));
    }

    public boolean setParamUploadInterval(int sec)
    {
        return (mProbeCore.setParamUploadInterval(sec));
    }

    public boolean reqUpload()
    {
        return (mProbeCore.reqUpload());
    }

    public boolean cancelUpload()
    {
        return (mProbeCore.cancelUpload());
    }

    public boolean setParamUploadURLString(String urlString)
    {
        return (mProbeCore.setParamUploadURLString(urlString));
    }

    public boolean deleteProbeData()
    {
        return (mProbeCore.deleteProbeData());
    }

    public boolean setConfig(ProbeLibConfig config)
    {
        return (mProbeCore.setConfig(config));
    }

    public String getVersion()
    {
        return (mProbeCore.getVersion());
    }

    public boolean updateLocationInfo(ProbeLocationInfo written_data)
    {
        return (mProbeCore.updateLocationInfo(written_data));
    }

    @Override
    public void onProbeInternalHandler(ProbeHandler.ProbeDataUploadStatus pStatus)
    {
        // Without registerDelegate, status reports from ProbeCore are dropped here.
        if (mProbeHandler != null) {
        mProbeHandler.onUploadProbeData(pStatus);
        }
    }
}
