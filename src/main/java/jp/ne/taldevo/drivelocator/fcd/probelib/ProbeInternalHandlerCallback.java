package jp.ne.taldevo.drivelocator.fcd.probelib;

public interface ProbeInternalHandlerCallback
{
	/**
	 * Called by ProbeCore with the result of each probe-data upload.
	 */
	abstract public void onProbeInternalHandler(ProbeHandler.ProbeDataUploadStatus pStatus);
}
