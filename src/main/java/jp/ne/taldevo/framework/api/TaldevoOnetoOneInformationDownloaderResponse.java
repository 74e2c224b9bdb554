/*
 * Holds the result of the message-list call: the raw HttpResponse and status line, the max and min
 * message IDs, the has_more value and the parsed message list. The task's parseData fills the data
 * fields. The downloader checks the status line to decide whether to continue, then copies the
 * rest into its own fields.
 */
package jp.ne.taldevo.framework.api;

import java.util.List;

import jp.ne.taldevo.framework.bean.TaldevoOnetoOneListData;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;

/**
 * Class for TaldevoOnetoOneInformationDownloaderResponse
 * 
 *
 */
public class TaldevoOnetoOneInformationDownloaderResponse implements ApiResponseIF {
    
	private HttpResponse response;
	/**
	 * TaldevoOnetoOneInformationDownloader stops handling a response when this is non-null.
	 */
	private StatusLine responseStatus;

	private String max_message_id;	//最大インデックスID
	private String min_message_id;	//最小インデックスID
	private String has_more;		//もっとみるで次の情報を規則する件数があるか
	/**
	 * Stays null until the task stores a parsed list. That list is empty when the data array is
	 * empty or its first item fails to parse.
	 */
	private List<TaldevoOnetoOneListData> messageList = null;

	/* (non-Javadoc)
	 * @see jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF#setStatusLine(org.apache.http.StatusLine)
	 */
	@Override
	public void setStatusLine(StatusLine status) {
		responseStatus = status;
	}

	/* (non-Javadoc)
	 * @see jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF#getStatusLine()
	 */
	@Override
	public StatusLine getStatusLine() {
		return responseStatus;
	}

	/* (non-Javadoc)
	 * @see jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF#setHttpResponse(org.apache.http.HttpResponse)
	 */
	@Override
	public void setHttpResponse(HttpResponse httpResponse) {
		response = httpResponse;
	}

	/* (non-Javadoc)
	 * @see jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF#getHttpResponse()
	 */
	@Override
	public HttpResponse getHttpResponse() {
		return response;
	}

	public String getMax_message_id() {
		return max_message_id;
	}

	public void setMax_message_id(String max_message_id) {
		this.max_message_id = max_message_id;
	}

	public String getMin_message_id() {
		return min_message_id;
	}

	public void setMin_message_id(String min_message_id) {
		this.min_message_id = min_message_id;
	}

	public String getHas_more() {
		return has_more;
	}

	public void setHas_more(String has_more) {
		this.has_more = has_more;
	}

	public List<TaldevoOnetoOneListData> getMessageList() {
		return messageList;
	}

	public void setMessageList(List<TaldevoOnetoOneListData> messageList) {
		this.messageList = messageList;
	}
}
