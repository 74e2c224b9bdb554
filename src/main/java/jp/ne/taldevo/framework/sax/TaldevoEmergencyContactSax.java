/*
 * SAX handler for an emergency-contact response: it reads a status, an error code and message, and
 * repeated urgentmemo records, each with memo_kbn, memo_name, memo and phone. startElement gives
 * each recognised element a fresh inherited buffer, and endElement copies that buffer's text
 * either into the urgentmemo record being built or into the status and error fields. Only a record
 * whose kind is 2 or 3 is kept, and a later record of the same kind replaces an earlier one.
 * endDocument appends the two kept records to the result list, and that list exists only when a
 * status element was parsed.
 */
package jp.ne.taldevo.framework.sax;

import java.util.ArrayList;
import java.util.List;

import jp.ne.taldevo.framework.bean.TaldevoEmergencyContactData;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class TaldevoEmergencyContactSax extends BaseApiSax {
    
    protected static final String TAG_STATUS                = "status";
    protected static final String TAG_MEMO_KBN              = "memo_kbn";
    protected static final String TAG_MEMO_NAME             = "memo_name";
    protected static final String TAG_MEMO                  = "memo";
    protected static final String TAG_PHONE                 = "phone";
    protected static final String TAG_ERROR_CODE            = "error_code";
    protected static final String TAG_ERROR_MESSAGE         = "error_message";
    protected static final String TAG_URGENTMEMO            = "urgentmemo";
    
    
    protected boolean inStatusTag;
    protected boolean inRemind_memoKbnTag;
    protected boolean inRemind_memoNameTag;
    protected boolean inRemind_memoTag;
    protected boolean inRemind_PhoneTag;
    protected boolean inError_code;
    protected boolean inUrgentmemoTag;
    protected boolean inError_message;
    private String errorCode = "";
    private String errorMessage = "";
    /**
     * Result list; it stays null until a status element ends, and getData passes that null on to
     * the caller.
     */
    private List<TaldevoEmergencyContactData> date = null;
    private TaldevoEmergencyContactData contact = null;
    /**
     * Last urgentmemo whose memo_kbn was 2; it stays null when none arrives. roadData below does
     * the same for kind 3.
     */
    private TaldevoEmergencyContactData insData = null;
    private TaldevoEmergencyContactData roadData = null;
    private String status = "";
    /**
     * 成功時の戻り値を取得します。
     * @return date 戻り値。 成功時の場合はリスト、エラーの場合はnull。
     */
    public List<TaldevoEmergencyContactData> getData() {
        return date;
    }
    /**
     * 戻り値を取得
     * @return ステータス
     */
    public String getString(){
        // Returns the status element's text, or "" when no status element was parsed.
        return status;
    }
    /**
     * 解析開始。
     */
    public void startElement(String namespaceURI,String localName, String qualifiedName, Attributes atts) throws SAXException {
        
        // Each start replaces the buffer, so text from an earlier element never leaks into this
        // one's value.
        if (localName.equals(TAG_MEMO_KBN)) {
            inRemind_memoKbnTag = true;
            buffer = new StringBuffer();
        } else if (localName.equals(TAG_MEMO_NAME)) {
            inRemind_memoNameTag = true;
            buffer = new StringBuffer();
        } else if (localName.equals(TAG_MEMO)) {
            inRemind_memoTag = true;
            buffer = new StringBuffer();
        } else if (localName.equals(TAG_PHONE)) {
            inRemind_PhoneTag = true;
            buffer = new StringBuffer();
        } else if (localName.equals(TAG_STATUS)) {
            inStatusTag = true;
            buffer = new StringBuffer();
        } else if (localName.equals(TAG_ERROR_CODE)) {
            inError_code = true;
            buffer = new StringBuffer();
        } else if (localName.equals(TAG_ERROR_MESSAGE)) {
            inError_message = true;
            buffer = new StringBuffer();
        } else if (localName.equals(TAG_URGENTMEMO)) {
            // The record is created here, and the memo_kbn, memo_name, memo and phone ends write
            // into it. Those children must therefore be nested inside urgentmemo; outside it
            // contact is null and the setter call throws NullPointerException.
            contact = new TaldevoEmergencyContactData();
            inUrgentmemoTag = true;
            buffer = new StringBuffer();
        }
    }
    /**
     * 解析終了。
     */
    public void endElement(String namespaceURI, String localName, String qualifiedName) throws SAXException {
        
        if (localName.equals(TAG_STATUS)) {
            // Creating the list here means a response with a status but no urgentmemo still yields
            // a list, which endDocument fills with two nulls.
            if(date == null){
                date = new ArrayList<TaldevoEmergencyContactData>();
            }
            status = buffer.toString();
            inStatusTag = false;
            buffer = null;   //バッファリング解放
        } else if (localName.equals(TAG_MEMO_KBN)) {
            inRemind_memoKbnTag = false;
            // parseInt throws NumberFormatException on blank or non-numeric text; "3" becomes 3.
            contact.setMemoKbn(Integer.parseInt(buffer.toString()));
            buffer = null;   //バッファリング解放
        } else if (localName.equals(TAG_MEMO_NAME)) {
            inRemind_memoNameTag = false;
            contact.setMemoName(buffer.toString());
            buffer = null;   //バッファリング解放
        } else if (localName.equals(TAG_MEMO)) {
            inRemind_memoTag = false;
            contact.setMemo(buffer.toString());
            buffer = null;   //バッファリング解放
        } else if (localName.equals(TAG_PHONE)) {
            inRemind_PhoneTag = false;
            contact.setPhone(buffer.toString());
            buffer = null;   //バッファリング解放
        } else if (localName.equals(TAG_ERROR_CODE)) {
            inError_code = false;
            errorCode = buffer.toString();
            buffer = null;   //バッファリング解放
        } else if (localName.equals(TAG_ERROR_MESSAGE)){
            inError_message = false;
            errorMessage = buffer.toString();
            buffer = null;   //バッファリング解放
        } else if (localName.equals(TAG_URGENTMEMO)) {
            inUrgentmemoTag = false;
            // The kind is compared through its string form. For example, memo_kbn "3" is parsed to
            // 3, whose toString is "3", so the record goes to roadData. Kinds other than 2 and 3
            // are dropped.
            if ("3".equals(contact.getMemoKbn().toString())) {
                roadData = contact;
            } else if("2".equals(contact.getMemoKbn().toString())) {
                insData = contact;
            }
            // Clearing contact means a stray child element after this point fails instead of
            // silently changing a record that was already kept.
            contact = null;
            buffer = null;
        }
    }
    /**
     * 終了処理。加工したデータを一つの配列にする。
     */
    public void endDocument() throws SAXException {
        super.endDocument();
        // Fixed order: index 0 holds kind 2 and index 1 holds kind 3, and either may be null when
        // absent. Nothing is added when no status element created the list.
        if (date != null) {
            date.add(insData);
            date.add(roadData);
        }
    }
    /**
     * @return エラーコード
     */
    public String getErrorCode() {
        // Stays "" unless an error_code element was parsed.
        return errorCode;
    }
    /**
     * @return エラーメッセージ
     */
    public String getErrorMessage() {
        return errorMessage;
    }
}
