package jp.ne.taldevo.drivelocator.fcd.probelib;

public interface UploadedProbeDataCallback
{
	/**
	 * Called by DataUpload when an upload ends: status 0 success, 1 failure.
	 */
	abstract public void onUploadedProbeData(int status, int responsCode, byte[] inData);
}
