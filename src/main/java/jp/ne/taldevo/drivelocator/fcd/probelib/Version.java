/*
 * Holds a fixed version string readable through the package-private getVersion, separate from the
 * native version that ProbeLibCBridge.getVersion reports.
 */
package jp.ne.taldevo.drivelocator.fcd.probelib;

public class Version
{
	static final String VERSION = "1.1.3";
	
    static String getVersion()
    {
    	return VERSION;
    }
}
