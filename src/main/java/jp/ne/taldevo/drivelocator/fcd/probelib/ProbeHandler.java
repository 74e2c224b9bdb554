package jp.ne.taldevo.drivelocator.fcd.probelib;

/**
 * The caller's delegate (Probe.registerDelegate): told the result of each probe-data upload.
 */
public interface ProbeHandler
{
	public enum ProbeDataUploadStatus {
		PROBEDATA_UPLOAD_STATUS_SUCCESS,
		PROBEDATA_UPLOAD_STATUS_FAILUER,
		PROBEDATA_UPLOAD_STATUS_CANCELED,
		PROBEDATA_UPLOAD_STATUS_NODATA,
	}

	abstract public void onUploadProbeData(ProbeDataUploadStatus status);
}
