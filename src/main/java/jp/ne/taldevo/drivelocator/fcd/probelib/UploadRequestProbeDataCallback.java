/*
 * Implemented to receive the byte count, always above zero, and the buffer that ProbeLibCBridge
 * forwards from native code, called while the bridge holds its lock.
 */
package jp.ne.taldevo.drivelocator.fcd.probelib;

public interface UploadRequestProbeDataCallback
{
	abstract public void onUploadRequestProbeData(int sizeUser, byte[] bufUser);
}
