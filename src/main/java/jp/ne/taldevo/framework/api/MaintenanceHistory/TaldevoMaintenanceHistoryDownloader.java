/*
 * Manages one download of the maintenance-history list. It follows the same path as the detail
 * downloader: start builds and runs the task with this object as delegate, and didReceiveResponse
 * keeps the list on a zero result code and then notifies listeners. The one difference is that it
 * sets connection and response timeouts of 30000 before executing.
 */
package jp.ne.taldevo.framework.api.MaintenanceHistory;

import android.content.Context;

import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.bean.TaldevoMaintenanceHistoryList;
import jp.ne.taldevo.framework.connect.interfaces.ApiDelegateIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF;

/**
 * 点検履歴ダウンロードマネージャ
 */
public class TaldevoMaintenanceHistoryDownloader extends BaseApiManager
		implements ApiDelegateIF {

	private TaldevoMaintenanceHistoryList maintenanceHistoryList = null;
	private final TaldevoMaintenanceHistoryDownloaderRequest mRequest;

	public TaldevoMaintenanceHistoryDownloader(Context context,
			TaldevoMaintenanceHistoryDownloaderRequest request) {
		super(context);
		mRequest = request;
	}

	@Override
	public void start() {
		setAutoAuthenticate(true);
		task = new TaldevoMaintenanceHistoryDownloaderTask();
		task.setDelegate(this);
		// If setup fails, result code -3 is reported at once, and the timeouts are not applied
		// because the task never runs.
		if (setupManager(mRequest) == false) {
			apiResultCode = -3;
			fireReceiveEvent();
			return;
		}
		// Timeouts are set only after setup succeeds and before execute, so they apply to this
		// run.
		task.setConnectionTimeout(30000);
		task.setResponseTimeout(30000);
		task.execute(new ApiRequestIF[]{mRequest});
	}

	// TasK -> Manager
	@Override
	public void didReceiveResponse(ApiTaskIF task) {
		super.didReceiveResponse(task);
		// The method returns without notifying while authentication is in progress; on a nonzero
		// result code the list keeps its earlier value.
		if (authenticateConnecting) {
			return;
		}
		if (task instanceof TaldevoMaintenanceHistoryDownloaderTask) {
			if (apiResultCode == 0) {
				maintenanceHistoryList = ((TaldevoMaintenanceHistoryDownloaderResponse) task
						.getResponse()).getMaintenanceHistoryList();
			}
		}
		fireReceiveEvent();
	}

	// Manager -> APP
	public TaldevoMaintenanceHistoryList getMaintenanceHistoryList() {
		return maintenanceHistoryList;
	}

}
