/*
 * Builds the HTTP request for the memo registration. On POST it serializes the charset code and
 * memo fields into a UTF-8 XML document rooted at an input element and attaches that document as
 * the body. getRequest asks the inherited request builder for the base request, then calls
 * makeXmlParam, which creates a new XmlSerializer in the serializer field and writes each child
 * element through tagSetting. Optional fields are left out when absent, and a serialization
 * failure yields a request with no body.
 */
package jp.ne.taldevo.framework.api;

import android.util.Xml;

import java.io.IOException;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;

import jp.ne.taldevo.framework.bean.TaldevoAssistInformation;
import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.local.Constants;
import jp.ne.taldevo.framework.util.LogO;
import jp.ne.taldevo.framework.util.Utility;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.StringEntity;
import org.xmlpull.v1.XmlSerializer;

/**
 * 気づきメモ登録APIリクエスタ
 *
 */
public class TaldevoAssistInformationUploaderRequest extends CertificationHttpRequest {

    /* タグ用文字列 */
    private static String KEY_INPUT = "input";     /* ルートタグ */
    private static String KEY_CHARSET = "charset";  /* 文字コード */
    private static String KEY_MEMO_KBN = "memo_kbn";  /* メモ種別 */
    private static String KEY_MEMO_NAME = "memo_name";  /* メモ名 */
    private static String KEY_MEMO = "memo";  /* メモ */
    private static String KEY_PHONE = "phone";  /* 電話番号 */
    private static String KEY_REMIND_DATE = "remind_date";  /* リマインド日 */
    private static String KEY_NAVI_SYNC_FLG = "navi_sync_flg";  /* 連携フラグ */
    private static String KEY_INS_UPD_CD = "ins_upd_cd";  /* 更新者コード */
    
    /* テキストorCDATA識別用 */
    private static int TYPE_TEXT = 1;
    /**
     * Selects how tagSetting writes a value: TYPE_TEXT uses text(), which escapes markup
     * characters such as < and &, while TYPE_CDSECT wraps the value in a CDATA section without
     * escaping.
     */
    private static int TYPE_CDSECT = 2;
    
    /* パラメータ */
    private XmlSerializer serializer;

    private String charset;
    private TaldevoAssistInformation assistData;

    /**
     * コンストラクタ
     *
     * @param charset 文字コード
     * @param assistData 気づきメモ情報
     */
    public TaldevoAssistInformationUploaderRequest(String charset, TaldevoAssistInformation assistData) {
        /* 初期化 */
        this.charset = charset;
        this.assistData = assistData;
    }
    
    
    /* (非 Javadoc)
     * @see jp.ne.taldevo.framework.connect.CertificationHttpRequest#getRequest()
     */
    @Override
    public HttpUriRequest getRequest() {
        
        removeAllHeader();

        HttpUriRequest request = super.getRequest();

        // Only POST gets a body; for other methods the base request is returned unchanged. The
        // cast assumes the inherited getRequest returns an HttpPost when the method is POST.
        if (methodType == MethodType.POST) {
            
            try {

                /* Postの場合XML引数を設定 */
                String param = this.makeXmlParam();
                if (param != null) {
                    ((HttpPost)request).setEntity( new StringEntity(param, "UTF-8"));
                }
            
            } catch (UnsupportedEncodingException e) {
                // If the encoding is rejected, the failure is only logged and the request is still
                // returned, without a body.
                LogO.w(this, LogO.exceptionToString(e));
            }
        }

        return request;
    }


    /**
     * XMLの送信形式に整形します。
     *
     * @return XML形式のパラメータ (失敗時はnull)
     */
    private String makeXmlParam() {
        
        // A new serializer is created on every call and stored in the field because tagSetting
        // writes through it; tagSetting must only run after setOutput and startDocument below.
        this.serializer = Xml.newSerializer();
        StringWriter writer = new StringWriter();
        
        try {
            /* ライター設定 */
            this.serializer.setOutput(writer);

            /* Xml開始 */
            this.serializer.startDocument("UTF-8", true);

            {
                this.serializer.startTag("", KEY_INPUT);

                {
                    // Child elements are written in this fixed order. charset and memo_kbn have no
                    // emptiness check, so an empty string is sent as an empty element and only
                    // null omits them, through tagSetting.
                    tagSetting(KEY_CHARSET, this.charset, TYPE_TEXT);
                    tagSetting(KEY_MEMO_KBN, assistData.getMemoKbn(), TYPE_TEXT);
                    // memo_name and memo are sent as CDATA and only when non-empty, so both null
                    // and "" omit the element.
                    if (!(assistData.getMemoName() == null || assistData.getMemoName().isEmpty())) {
                        tagSetting(KEY_MEMO_NAME, assistData.getMemoName(), TYPE_CDSECT);
                    }
                    if (!(assistData.getMemo() == null || assistData.getMemo().isEmpty())) {
                        tagSetting(KEY_MEMO, assistData.getMemo(), TYPE_CDSECT);
                    }
                    // phone is checked only for null, so "" produces an empty phone element.
                    if (assistData.getPhone() != null) {    /* phoneは空文字でも送信 */
                        tagSetting(KEY_PHONE, assistData.getPhone(), TYPE_TEXT);
                    }
                    if (assistData.getRemindDate() != null) {
                        // The remind date is reformatted to yyyy-MM-dd and sent only when the
                        // formatter returns a non-empty string.
                        String remindData = Utility.formatDateStringToFormat(assistData.getRemindDate(), "yyyy-MM-dd");
                        if ( !(remindData == null || remindData.isEmpty())) {
                            tagSetting(KEY_REMIND_DATE, remindData, TYPE_TEXT);
                        }
                    }
                    if (!(assistData.getNaviSyncFlg() == null || assistData.getNaviSyncFlg().isEmpty())) {
                        tagSetting(KEY_NAVI_SYNC_FLG, assistData.getNaviSyncFlg(), TYPE_TEXT);
                    }
                    // ins_upd_cd always comes from Constants.APPL_CODE, not from the memo data.
                    tagSetting(KEY_INS_UPD_CD, Constants.APPL_CODE, TYPE_TEXT);
                }
                
                this.serializer.endTag("", KEY_INPUT);
            }
            /* Xml終了 */
            this.serializer.endDocument();

            return writer.toString();

        } catch(IllegalArgumentException e) {
            LogO.t(LogO.exceptionToString(e));
        } catch(IllegalStateException e) {
            LogO.t(LogO.exceptionToString(e));
        } catch(IOException e) {
            LogO.t(LogO.exceptionToString(e));
        }
        
        // Reached only when the serializer threw one of the three caught exceptions; whatever the
        // writer already holds is discarded.
        return null;
    }


    /**
     * XMLタグの整形をします。
     *
     * @param key キー
     * @param value 値
     * @param type タイプ
     * 
     * @exception IllegalArgumentException IllegalArgumentException
     * @exception IllegalStateException IllegalStateException
     * @exception IOException IOException
     */
    private void tagSetting(String key, String value, int type) throws IllegalArgumentException, IllegalStateException, IOException {
        // Null values produce no element at all, which is how optional fields are omitted; a type
        // other than the two constants writes an empty element.
        if (value == null) {
            return;
        }
        this.serializer.startTag("", key);
        if (type == TYPE_TEXT) {
            this.serializer.text(value);
        } else if (type == TYPE_CDSECT) {
            this.serializer.cdsect(value);
        }
        this.serializer.endTag("", key);
    }
}
