package jp.ne.taldevo.drivelocator.fcd.probelib;

public interface UpdateLocationInfoCallback
{
	/**
	 * Called by ProbeLibCBridge with each location the library takes in, while the bridge holds its lock.
	 */
	abstract public void onUpdateLocationInfo(LocationInfo info);
}
