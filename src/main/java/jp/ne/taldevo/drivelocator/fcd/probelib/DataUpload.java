/*
 * Uploads one probe data array through TaldevoProbeUploader and reports the outcome to a
 * registered UploadedProbeDataCallback. startProbeUpload keeps the array and starts the uploader
 * with this object as its listener. receiveEvent maps the result to status 0 for success or 1 for
 * failure and passes the same array back.
 */
package jp.ne.taldevo.drivelocator.fcd.probelib;

import android.content.Context;

import jp.ne.taldevo.framework.api.TaldevoProbeUploader;
import jp.ne.taldevo.framework.api.abstracts.ManagerIF;
import jp.ne.taldevo.framework.api.abstracts.ManagerListenerIF;

public class DataUpload implements ManagerListenerIF {

	private  TaldevoProbeUploader probeApi = null;		//プローブAPI

	private byte[] cachedProbeData;
	private UploadedProbeDataCallback mCbUploadedProbeData = null;
	private final Context mContext;

	public DataUpload(Context context) {
		mContext = context;
	}


    public void startProbeUpload(byte[] data) {

		cachedProbeData = data;

        // APIの実行
        probeApi = new TaldevoProbeUploader(mContext);
        probeApi.addManagerListener(this);
        probeApi.setName("vf-file");
        probeApi.setFilename("probe.dat");
        probeApi.setUploadData(data);
        probeApi.start();
	}

    /**
     * Needs an upload in progress, since probeApi is null before startProbeUpload and after
     * receiveEvent.
     */
    protected void onPause() {

		// APIの中断
		probeApi.cancel();
		probeApi = null;
	}


	// APIイベント受信
	public void receiveEvent(ManagerIF manager) {

		if (manager instanceof TaldevoProbeUploader)
		{
			TaldevoProbeUploader api = (TaldevoProbeUploader)manager;

			// APIから情報を取得
			String okng = api.getResultStatusOkNg();
			String cause = api.getResultStatusErrorCode();

			int resultStatus;
			if (api.getApiResultCode() == 0)
			{
				// Status 0 needs both values present and okng not equal to "NG". For example, "OK"
				// with any non-null cause gives 0, while a null cause gives 1.
				if (okng != null && cause != null && !okng.equals("NG"))
					resultStatus = 0;
				else
					resultStatus = 1;
				if (mCbUploadedProbeData != null)
					mCbUploadedProbeData.onUploadedProbeData(resultStatus, cachedProbeData.length, cachedProbeData);
			}
			else
			{
				if (mCbUploadedProbeData != null)
					mCbUploadedProbeData.onUploadedProbeData(1, cachedProbeData.length, cachedProbeData);
			}
			probeApi = null;
		}
	}

	public void registerUploadedProbeDataCallback(UploadedProbeDataCallback cb)
	{
		mCbUploadedProbeData = cb;
	}
}
