/*
 * start and stop are synchronized on the instance, so one ProbeTimer holds at most one Timer at a
 * time.
 */
package jp.ne.taldevo.drivelocator.fcd.probelib;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Gives the probe library its clock: while started, calls ProbeLibCBridge.TimerRequest() once a second.
 */
public class ProbeTimer
{
	private static final long PERIOD_MSEC = 1000;

	private final ProbeLibCBridge mProbeLibCBridge;
	private Timer mTimer = null;

	public ProbeTimer(ProbeLibCBridge bridge)
	{
		mProbeLibCBridge = bridge;
	}

	public synchronized void start()
	{
		// A second start keeps the running timer rather than adding another tick source.
		if (mTimer != null) {
			return;
		}
		mTimer = new Timer("ProbeTimer", true);
		mTimer.scheduleAtFixedRate(new TimerTask() {
			@Override
			public void run() {
				mProbeLibCBridge.TimerRequest();
			}
		}, PERIOD_MSEC, PERIOD_MSEC);
	}

	public synchronized void stop()
	{
		if (mTimer != null) {
			mTimer.cancel();
			// Clearing the field lets a later start build a new Timer, since a cancelled Timer
			// cannot schedule again.
			mTimer = null;
		}
	}
}
