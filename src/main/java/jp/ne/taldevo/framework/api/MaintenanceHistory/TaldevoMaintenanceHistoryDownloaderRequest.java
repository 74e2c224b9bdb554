/*
 * Builds the GET request for one page of the maintenance-history list, starting at the position
 * given to the constructor.
 */
package jp.ne.taldevo.framework.api.MaintenanceHistory;

import jp.ne.taldevo.framework.api.common.TaldevoApiURLManager;
import jp.ne.taldevo.framework.connect.CertificationHttpRequest;

import org.apache.http.client.methods.HttpUriRequest;

/**
 * 履歴ダウンロードのリクエスト
 */
public class TaldevoMaintenanceHistoryDownloaderRequest extends
		CertificationHttpRequest {

	private final int mStartPos;

	public TaldevoMaintenanceHistoryDownloaderRequest(int startPos) {
		mStartPos = startPos;
	}

	@Override
	public HttpUriRequest getRequest() {
		removeAllHeader();
		// For example, startPos 40 appends "&startPos=40&retCnt=20" to the base URL; each page
		// asks for 20 entries.
		setUriString(TaldevoApiURLManager.getMaintenanceHistory() + "&startPos=" + mStartPos + "&retCnt=20");
		setMethodType(MethodType.GET);
		return super.getRequest();
	}

}
