/*
 * Builds the GET request for one page of maintenance-history detail, with the query parameters
 * fixed when the object is constructed.
 */
package jp.ne.taldevo.framework.api.MaintenanceHistory;

import jp.ne.taldevo.framework.api.common.TaldevoApiURLManager;
import jp.ne.taldevo.framework.connect.CertificationHttpRequest;

import org.apache.http.client.methods.HttpUriRequest;

public class TaldevoMaintenanceHistoryDetailDownloaderRequest extends
		CertificationHttpRequest {

	private StringBuilder mParamStringBuilder = new StringBuilder();

	public TaldevoMaintenanceHistoryDetailDownloaderRequest(String hanskCdHnsya, 
			String kyotnCd, String year, String kanrNo, int startPos) {
		// Values are appended with no URL encoding, and a null String becomes the text "null". For
		// example, ("A","B","Y","K",20) gives
		// "&hanskCdHnsya=A&kyotnCd=B&year=Y&kanrNo=K&startPos=20&retCnt=20"; the page size is
		// always 20.
		mParamStringBuilder.append("&hanskCdHnsya=");
		mParamStringBuilder.append(hanskCdHnsya);
		mParamStringBuilder.append("&kyotnCd=");
		mParamStringBuilder.append(kyotnCd);
		mParamStringBuilder.append("&year=");
		mParamStringBuilder.append(year);
		mParamStringBuilder.append("&kanrNo=");
		mParamStringBuilder.append(kanrNo);
		mParamStringBuilder.append("&startPos=");
		mParamStringBuilder.append(startPos);
		mParamStringBuilder.append("&retCnt=20");
	}

	@Override
	public HttpUriRequest getRequest() {
		removeAllHeader();
		// The query begins with "&", so it is joined directly to the base URL that
		// TaldevoApiURLManager returns.
		setUriString(TaldevoApiURLManager.getMaintenanceHistoryDetail() + mParamStringBuilder);
		setMethodType(MethodType.GET);

		return super.getRequest();
	}

}
