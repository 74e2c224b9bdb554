/*
 * Holds the traffic calculation reply: the HTTP status line and raw response through
 * ApiResponseIF, plus the parsed traffic, regulation polylines, status and error message.
 * TaldevoVicsCalc copies the last four into its own fields when the task reports back.
 */
package jp.ne.taldevo.framework.api;

import java.util.List;

import jp.ne.taldevo.framework.bean.TaldevoDriveRegulationPolyline;
import jp.ne.taldevo.framework.bean.TaldevoDriveTraffic;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;

public class TaldevoVicsCalcResponse implements ApiResponseIF {

	/**
	 * Five codes plus ResponseStatusTypexxxx, which is the value before any status is set. The
	 * STR_ constants give each code's text; they are tied to the constants only by name, with no
	 * lookup method here.
	 */
	public enum ResponseStatusType
	{
		ResponseStatusType0000,
		ResponseStatusType0001,
		ResponseStatusType0002,
		ResponseStatusType0003,
		ResponseStatusType0004,
		ResponseStatusTypexxxx;

		public static final String STR_ResponseStatusType0000 = "0000";
		public static final String STR_ResponseStatusType0001 = "0001";
		public static final String STR_ResponseStatusType0002 = "0002";
		public static final String STR_ResponseStatusType0003 = "0003";
		public static final String STR_ResponseStatusType0004 = "0004";
		public static final String STR_ResponseStatusTypexxxx = "";
	}



	private StatusLine responseStatus;
	private HttpResponse response;

	private TaldevoDriveTraffic driveTraffic;
	private List<TaldevoDriveRegulationPolyline> regulationInfo;
	/**
	 * Starts at xxxx, so getStatus returns a value even when no status was set.
	 */
	private ResponseStatusType status = ResponseStatusType.ResponseStatusTypexxxx;
	private String errorMessage;


	@Override
	public void setStatusLine(StatusLine responseStatus) {
		this.responseStatus = responseStatus;
	}

	@Override
	public StatusLine getStatusLine() {
		return this.responseStatus;
	}

	@Override
	public void setHttpResponse(HttpResponse response) {
		this.response = response;
	}

	@Override
	public HttpResponse getHttpResponse() {
		return this.response;
	}


	public TaldevoDriveTraffic getDriveTraffic() {
		return driveTraffic;
	}

	public void setDriveTraffic(TaldevoDriveTraffic driveTraffic) {
		this.driveTraffic = driveTraffic;
	}

	public List<TaldevoDriveRegulationPolyline> getRegulationInfo() {
		return regulationInfo;
	}

	/**
	 * The list is stored as passed, not copied.
	 */
	public void setRegulationInfo(
			List<TaldevoDriveRegulationPolyline> regulationInfo) {
		this.regulationInfo = regulationInfo;
	}

	public ResponseStatusType getStatus() {
		return status;
	}

	public void setStatus(ResponseStatusType status) {
		this.status = status;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

}
