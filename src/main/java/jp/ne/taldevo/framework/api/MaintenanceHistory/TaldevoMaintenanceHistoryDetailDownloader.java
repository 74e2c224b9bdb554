/*
 * Manages one download of maintenance-history detail. start builds the task, makes this object its
 * delegate and runs it with the request given to the constructor. The task then calls
 * didReceiveResponse, which keeps the parsed list only on a zero result code and then notifies
 * listeners. The app reads the list through the getter after that event.
 */
package jp.ne.taldevo.framework.api.MaintenanceHistory;

import android.content.Context;

import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.bean.TaldevoMaintenanceHistoryDetailList;
import jp.ne.taldevo.framework.connect.interfaces.ApiDelegateIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF;

public class TaldevoMaintenanceHistoryDetailDownloader extends BaseApiManager
		implements ApiDelegateIF {

	private TaldevoMaintenanceHistoryDetailList maintenanceHistoryDetailList = null;
	private final TaldevoMaintenanceHistoryDetailDownloaderRequest mRequest;

	public TaldevoMaintenanceHistoryDetailDownloader(Context context,
			TaldevoMaintenanceHistoryDetailDownloaderRequest request) {
		super(context);
		this.mRequest = request;
	}

	@Override
	public void start() {
		setAutoAuthenticate(true);
		task = new TaldevoMaintenanceHistoryDetailDownloaderTask();
		task.setDelegate(this);
		// If setupManager fails, result code -3 is set and listeners are notified at once; the
		// task is never executed.
		if (setupManager(mRequest) == false) {
			apiResultCode = -3;
			fireReceiveEvent();
			return;
		}
		task.execute(new ApiRequestIF[]{mRequest});
	}

	// TasK -> Manager
	@Override
	public void didReceiveResponse(ApiTaskIF task) {
		super.didReceiveResponse(task);
		// While an authentication exchange is in progress, the method returns without notifying,
		// so listeners hear only the final outcome.
		if (authenticateConnecting) {
			return;
		}
		if (task instanceof TaldevoMaintenanceHistoryDetailDownloaderTask) {
			// On any nonzero result code the list is left as it was, which is null for a new
			// instance.
			if (apiResultCode == 0) {
				maintenanceHistoryDetailList = ((TaldevoMaintenanceHistoryDetailDownloaderResponse) task
						.getResponse()).getMaintenanceHistoryDetailList();
			}
		}
		fireReceiveEvent();
	}

	// Manager -> APP
	public TaldevoMaintenanceHistoryDetailList getMaintenanceHistoryDetailList() {
		return maintenanceHistoryDetailList;
	}

}
