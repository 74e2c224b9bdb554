/*
 * Turns the coordinate lists and the three option codes into the XML body of the reverse-geocoding
 * POST. getRequest lets the parent class build the HTTP request. When the method type is POST, it
 * serialises the fields with makeXmlParam and attaches the result as a UTF-8 string entity. For
 * any other method the request goes out without a body. makeXmlParam writes one point element per
 * latitude index, numbered from 0, pairing lat.get(i) with lon.get(i).
 */
package jp.ne.taldevo.framework.api;

import android.util.Xml;

import java.io.IOException;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.util.List;

import jp.ne.taldevo.framework.connect.CertificationHttpRequest;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.StringEntity;
import org.xmlpull.v1.XmlSerializer;

/**
 * 逆ジオコーディングリクエストクラス<BR>
 * 逆ジオコーディングユースケースにおけるインターナビセンターへのリクエストを行う。<BR>
 * 
 * 
 * @see jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF
 */
public class TaldevoMultipleReverseGeocoderRequest extends CertificationHttpRequest {

    private List<String> lat; // 緯度 例）緯度：35.25.35.35.35( この例では配列数：５)
    private List<String> lon; // 経度 例）経度：135.135.135.135.135( この例では配列数：５)
    /**
     * The datum, unit and charset fields hold the "1" or "2" strings produced by the geocoder's
     * enums, and are written into the XML as given.
     */
    private String datum;
    private String unit;
    private String charset;

    /**
     * コンストラクタ<BR>
     * 
     * @param lat
     *            緯度 配列
     * @param lon
     *            経度 配列
     * @param datum
     *            測地系
     * @param unit
     *            緯度経度の単位
     * @param charset
     *            住所の文字コード
     */
    public TaldevoMultipleReverseGeocoderRequest(List<String> lat, List<String> lon, String datum, String unit, String charset) {

        this.lat = lat;
        this.lon = lon;
        this.datum = datum;
        this.unit = unit;
        this.charset = charset;
    }

    @Override
    public HttpUriRequest getRequest() {
        HttpUriRequest request = super.getRequest();

        // The cast requires the request built by the parent to be an HttpPost whenever methodType
        // is POST. Otherwise a ClassCastException is thrown here.
        if (this.methodType == MethodType.POST) {
            try {
                String xmlParam = makeXmlParam();
                ((HttpPost) request).setEntity(new StringEntity(xmlParam, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                // An unsupported encoding is only printed. The request is then returned without a
                // body.
                e.printStackTrace();
            }
        }

        return request;
    }

    /**
     * POSTリクエスト用のXMLパラメータを生成します。<BR>
     * 以下のフォーマットのXMLを生成します。<br/>
     * &lt;input&gt;&lt;datum&gt;..&lt;/datum&gt;&lt;unit&gt;..&lt;/unit&gt;&lt;charset&gt;..&lt;/charset&gt;
     * &lt;points&gt;&lt;point id="0"&gt;&lt;lat&gt;..&lt;/lat&gt;&lt;lon&gt;..&lt;/lon&gt;&lt;/point&gt;...&lt;/points&gt;&lt;/input&gt;<br/>
     * 緯度、経度の値は一対一で対応させること。<br/>
     * 
     * @return XML文字列（生成に失敗した場合はnull）
     */
    private String makeXmlParam() {
        // 入力データ格納XMLstring作成
        XmlSerializer xml = Xml.newSerializer();
        StringWriter writer = new StringWriter();

        try {

            xml.setOutput(writer);
            xml.startDocument("UTF-8", true); // <?xml version="1.0"
                                              // encoding="UTF-8"
                                              // standalone="yes"?>
            xml.startTag("", "input"); // <input>

            xml.startTag("", "datum");
            // Values are written exactly as passed in. For example, WGS-84 with degrees and UTF-8
            // gives datum "2", unit "2", charset "2".
            xml.text(this.datum);
            xml.endTag("", "datum"); // <datum>xxx</datum>

            xml.startTag("", "unit");
            xml.text(this.unit);
            xml.endTag("", "unit"); // <unit>xxx</unit>

            xml.startTag("", "charset");
            xml.text(this.charset);
            xml.endTag("", "charset"); // <charset>xxx</charset>

            // The loop runs over lat.size(), so lon must have at least as many entries. For two
            // points it writes point id="0" and point id="1", each with its own lat and lon.
            xml.startTag("", "points"); // <points>

            // 配列の大きさは同じが　必須
            for (int i = 0; i < lat.size(); i++) {
                xml.startTag("", "point");
                // The id is the zero-based list index of the point.
                xml.attribute("", "id", String.valueOf(i)); // <point
                                                            // id=i>

                xml.startTag("", "lat");
                xml.text(lat.get(i));
                xml.endTag("", "lat"); // <lat>xxx</lat>

                xml.startTag("", "lon");
                xml.text(lon.get(i));
                xml.endTag("", "lon"); // <lon>xxx</lon>

                xml.endTag("", "point"); // </point>
            }
            xml.endTag("", "points"); // </points>
            xml.endTag("", "input"); // </input>

            xml.endDocument();

            // Returned only after endDocument has closed the open tags and finished the output.
            return writer.toString();

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Any serializer failure is printed and yields null instead of a partial document.
        return null;
    }

}
