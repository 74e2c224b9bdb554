/*
 * Turns a dealer download response into one dealer bean, with its after-service entries and two
 * lists of course names, plus status and error code strings. Every start tag opens a new inherited
 * buffer, and every end tag nulls it after two dispatchers have read it. dealerStartChk and
 * dealerEndChk handle status, error code and dealer fields; serviceStartChk and serviceEndChk
 * handle memo, tanto_tel and the service sections. The bean is created when dealer_name opens, so
 * dealer_name must come before every other dealer and service field. chkFlg marks which section is
 * open, and memoKbn carries the last memo_kbn text to the course_name tags that follow.
 */
package jp.ne.taldevo.framework.sax;

import java.util.ArrayList;
import java.util.List;

import jp.ne.taldevo.framework.bean.TaldevoMyDealerData;
import jp.ne.taldevo.framework.bean.MyDealerAfterService;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class TaldevoMyDealerDownloaderSax extends BaseApiSax {

	protected static final String TAG_STATUS = "status";
	protected static final String TAG_ERROR_CODE = "error_code";
	protected static final String TAG_DEALER_NAME = "dealer_name";
	protected static final String TAG_LAT = "lat";
	protected static final String TAG_LON = "lon";
	protected static final String TAG_ADDRESS = "address";
	protected static final String TAG_PHONE  = "phone";
	protected static final String TAG_URL = "url";
	protected static final String TAG_TANTO_NAME = "tanto_name";
	protected static final String TAG_TANTO_TEL  = "tanto_tel";
	protected static final String TAG_MEMO		 = "memo";

	protected static String TAG_AFTER_SERVICE = "after_service";
	protected static String TAG_SERVICE = "service";
	protected static String TAG_MEMO_KBN = "memo_kbn";
	protected static String TAG_MEMO_NAME = "memo_name";
	protected static String TAG_REMIND_DATE = "remind_date";
	protected static String TAG_AFTER_SERVICE_MASTER = "after_service_master";
	protected static String TAG_COURSE_NAME = "course_name";

	/**
	 * memo_kbn values that route a following course_name into mamoruList ("8") or cyaoList ("9");
	 * any other value sends it to neither list.
	 */
	private static final String KBN_MAMORU = "8";
	private static final String KBN_CYAO   = "9";

	protected boolean inStatusTag;
	protected boolean inErrorCode;
	protected boolean inDealer_name;
	protected boolean inLat;
	protected boolean inLon;
	protected boolean inAddress;
	protected boolean inPhone;
	protected boolean inUrl;
	protected boolean inTanto_name;
	protected boolean inMemo;

	/**
	 * Null until dealer_name opens, so getMyDealerInfo returns null for a response without that
	 * tag.
	 */
	private TaldevoMyDealerData MyDealerInfo;
	private List<String> mamoruList;
	private List<String> cyaoList;

	private List<MyDealerAfterService> afterService;
	private MyDealerAfterService detail;
	/**
	 * Last memo_kbn text seen anywhere in the document. It is never reset, so it carries over
	 * between services and into the master section. It starts at "0", which matches neither course
	 * list.
	 */
	private String memoKbn = "0";
	// 1：サービス,2：マスター
	private int chkFlg = 0;

	/**
	 * ステータスコード (OK等)
	 */
	private String status;
	/**
	 * エラーコード (エラーの場合)
	 */
	private String errorCode;


	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {

		// A new buffer on every start tag means a parent's text is replaced when its first child
		// opens, and endElement nulls the buffer, so only leaf tags can be read.
		buffer = new StringBuffer();

		// Both dispatchers run for every tag. No tag name is handled by both, so the order between
		// them does not change the result.
		dealerStartChk(localName);

		serviceStartChk(localName);
	}

	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {

		dealerEndChk(localName);

		serviceEndChk(localName);

		buffer = null;
	}

	/**
	 * ディーラーノード開始
	 *
	 * @param tagName
	 */
	private void dealerStartChk(String tagName) {
		if (tagName.equals(TAG_STATUS)) {
			inStatusTag = true;

		} else if (tagName.equals(TAG_ERROR_CODE)) {
			inErrorCode = true;

		} else if (tagName.equals(TAG_DEALER_NAME)) {
			inDealer_name = true;
			MyDealerInfo = new TaldevoMyDealerData();

		} else if (tagName.equals(TAG_LAT)) {
			inLat = true;

		} else if (tagName.equals(TAG_LON)) {
			inLon = true;

		} else if (tagName.equals(TAG_ADDRESS)) {
			inAddress = true;

		} else if (tagName.equals(TAG_PHONE)) {
			inPhone = true;

		} else if (tagName.equals(TAG_URL)) {
			inUrl = true;

		} else if (tagName.equals(TAG_TANTO_NAME)) {
			inTanto_name = true;

		} else if (tagName.equals(TAG_MEMO)) {
			inMemo = true;

		}
	}

	/**
	 * サービスノード開始
	 *
	 * @param tagName
	 */
	private void serviceStartChk(String tagName) {
		if (tagName.equals(TAG_AFTER_SERVICE)) {
			// Starts a fresh list for the service entries that follow; chkFlg 1 tells
			// serviceEndChk to store memo_kbn on each service bean.
			chkFlg = 1;
			afterService = new ArrayList<MyDealerAfterService>();

		} else if (tagName.equals(TAG_SERVICE)) {
			detail = new MyDealerAfterService();

		} else if (tagName.equals(TAG_MEMO_KBN)) {

		} else if (tagName.equals(TAG_MEMO_NAME)) {

		} else if (tagName.equals(TAG_REMIND_DATE)) {

		} else if (tagName.equals(TAG_AFTER_SERVICE_MASTER)) {
			// From here, memo_kbn is no longer stored on a service bean and only steers
			// course_name; both course lists start empty.
			chkFlg = 2;
			mamoruList = new ArrayList<String>();
			cyaoList = new ArrayList<String>();

		} else if (tagName.equals(TAG_COURSE_NAME)) {

		}
	}

	/**
	 * ディーラーノード終了
	 *
	 * @param tagName
	 */
	private void dealerEndChk(String tagName){
		if (tagName.equals(TAG_STATUS)) {
			inStatusTag = false;
			status = buffer.toString();

		} else if (tagName.equals(TAG_ERROR_CODE)) {
			inErrorCode = false;
			errorCode = buffer.toString();

		} else if (tagName.equals(TAG_DEALER_NAME)) {
			inDealer_name = false;
			MyDealerInfo.setDealerName(buffer.toString());

		} else if (tagName.equals(TAG_LAT)) {
			inLat = false;
			MyDealerInfo.setLat(buffer.toString());

		} else if (tagName.equals(TAG_LON)) {
			inLon = false;
			MyDealerInfo.setLon(buffer.toString());

		} else if (tagName.equals(TAG_ADDRESS)) {
			inAddress = false;
			MyDealerInfo.setAddress(buffer.toString());

		} else if (tagName.equals(TAG_PHONE)) {
			inPhone = false;
			MyDealerInfo.setPhone(buffer.toString());

		} else if (tagName.equals(TAG_URL)) {
			inUrl = false;
			MyDealerInfo.setUrl(buffer.toString());

		} else if (tagName.equals(TAG_TANTO_NAME)) {
			inTanto_name = false;
			MyDealerInfo.setTantoName(buffer.toString());

		}
	}

	/**
	 * サービスノード終了
	 *
	 * @param tagName
	 */
	private void serviceEndChk(String tagName){
		if (tagName.equals(TAG_MEMO)) {
			inMemo = false;
			// memo and tanto_tel are handled here, not in dealerEndChk, and write to the dealer
			// bean created at dealer_name.
			MyDealerInfo.setMemo(buffer.toString());

		} else if (tagName.equals(TAG_TANTO_TEL)) {
			MyDealerInfo.setTantoTel(buffer.toString());

		} else if (tagName.equals(TAG_AFTER_SERVICE)) {

		} else if (tagName.equals(TAG_SERVICE)) {
			// SAXからのオブジェクトセット
			MyDealerInfo.setAfterService(this.afterService);

			// 一時オブジェクトへのセット
			afterService.add(detail);

		} else if (tagName.equals(TAG_MEMO_KBN)) {
			// memo_kbn is stored on the service bean only inside after_service (chkFlg 1); in the
			// master section (chkFlg 2) it only steers course_name.
			if (1 == chkFlg) {
				detail.setMemoKbn(buffer.toString());
			}
			memoKbn =  buffer.toString();
		} else if (tagName.equals(TAG_MEMO_NAME)) {
			detail.setMemoName(buffer.toString());

		} else if (tagName.equals(TAG_REMIND_DATE)) {
			detail.setRemindDate(buffer.toString());

		} else if (tagName.equals(TAG_AFTER_SERVICE_MASTER)) {
			// SAXからのオブジェクトセット
			MyDealerInfo.setAfterServiceMasterMamoru(this.mamoruList);
			MyDealerInfo.setAfterServiceMasterChao(this.cyaoList);

		} else if (tagName.equals(TAG_COURSE_NAME)) {
			// Example: memo_kbn "8" followed by course_name "A" adds "A" to mamoruList. A later
			// course_name with no new memo_kbn also goes to mamoruList, because memoKbn still
			// holds "8".
			if (KBN_MAMORU.equals(memoKbn)) {
				mamoruList.add(buffer.toString());

			}else if (KBN_CYAO.equals(memoKbn)) {
				cyaoList.add(buffer.toString());
			}
		}
	}

	public String getStatus() {
		return status;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public TaldevoMyDealerData getMyDealerInfo() {
		return this.MyDealerInfo;
	}

}
