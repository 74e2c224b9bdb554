/*
 * Looks up addresses for several latitude/longitude points in one call. The caller supplies the
 * coordinate lists in the constructor and must set datum, unit and charset before start. start
 * turns those three into their "1" or "2" request strings, posts a
 * TaldevoMultipleReverseGeocoderRequest with automatic authentication on, and runs a
 * TaldevoMultipleReverseGeocoderTask that reports back through didReceiveResponse. When no
 * authentication is in progress and apiResultCode is 0, the response's status, error code and
 * address list are copied into result, errorCode and name. Listeners are notified through
 * fireReceiveEvent once authentication is not in progress.
 */
package jp.ne.taldevo.framework.api;

import android.content.Context;

import java.util.List;

import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.api.common.TaldevoApiURLManager;
import jp.ne.taldevo.framework.bean.TaldevoReverseGeocoder;
import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.connect.interfaces.ApiDelegateIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF;

import org.apache.http.StatusLine;

/**
 * 逆ジオコーディング（複数地点）クラス<BR>
 * 逆ジオコーディングユースケースにおいてインターナビセンターへのリクエスト処理実行をコントロールする。<BR>
 * 
 * 
 * @see jp.ne.taldevo.framework.api.abstracts.BaseApiManager
 * @see jp.ne.taldevo.framework.connect.interfaces.ApiDelegateIF
 */
public class TaldevoMultipleReverseGeocoder extends BaseApiManager implements ApiDelegateIF {

    /**
     * Assigned only when the call finishes with apiResultCode 0. Every other outcome leaves it as
     * it was.
     */
    private TaldevoMultipleReverseGeocoderStatus result;
    private TaldevoMultipleReverseGeocoderErrorCode errorCode;
    /**
     * Address list copied from the response on success. It is stored even when the response status
     * is 0.
     */
    private List<String> name;
    /**
     * Must hold the same number of entries as lon, because the request pairs them by index.
     */
    private List<String> lat; // 緯度 例）緯度：35.25.35.35.35( この例では配列数：５)
    private List<String> lon; // 経度 例）経度：135.135.135.135.135( この例では配列数：５)
    /**
     * Required before start, which calls getStringValue on it. The same holds for unit and
     * charset.
     */
    private TaldevoMultipleReverseGeocoderDatum datum;
    private TaldevoMultipleReverseGeocoderUnit unit;
    private TaldevoMultipleReverseGeocoderCharset charset;

    /**
     * コンストラクタ<BR>
     *
     */
    public TaldevoMultipleReverseGeocoder(Context context, List<String> lat, List<String> lon) {
        super(context);

        // Both lists are kept by reference and handed to the request unchanged in start.
        this.lat = lat;
        this.lon = lon;
    }

    @Override
    public void start() {

        // 1.逆ジオコーディングURLの取得
        String urlReverseGeocording = TaldevoApiURLManager.getUrlReverseGeocording();
        // 2.オートオーセンチケート状態の設定
        setAutoAuthenticate(true);
        // 3.逆ジオコーディング リクエスト（ApiRequestIF実装クラス）の生成
        TaldevoMultipleReverseGeocoderRequest request = new TaldevoMultipleReverseGeocoderRequest(lat, lon, datum.getStringValue(), unit.getStringValue(), charset.getStringValue());
        // 認証URL設定
        request.setUriString(urlReverseGeocording);

        // POST is needed because the request class attaches the XML body only for POST.
        request.setMethodType(CertificationHttpRequest.MethodType.POST);

        // A new task is created on each start call, with this object as delegate so results come
        // back through didReceiveResponse.
        task = new TaldevoMultipleReverseGeocoderTask();
        task.setDelegate(this);

        // 接続マネージャのセットアップ
        if (!setupManager(request)) {
            // Setup failure notifies listeners with -3 straight away. result, errorCode and name
            // keep their earlier values.
            this.apiResultCode = -3;

            fireReceiveEvent();
            return;
        }

        task.execute(request);

    }

    public void didFailWithError(StatusLine statusLine, ApiResponseIF response) {
    }

    @Override
    public void didReceiveResponse(ApiTaskIF atif) {
        // The parent call runs first. While authenticateConnecting is true, nothing is copied and
        // no event fires, so listeners hear only about a response outside authentication.
        super.didReceiveResponse(atif);

        // auth中ではないとき
        if (!authenticateConnecting) {

            // 正常終了の場合
            if (apiResultCode == 0) {

                // タスクからレスポンスを取得する。
                if (atif instanceof TaldevoMultipleReverseGeocoderTask) {

                    // Only a task of this type carries the geocoding response. Any other task type
                    // goes straight to the notification.
                    TaldevoMultipleReverseGeocoderResponse apu = (TaldevoMultipleReverseGeocoderResponse) ((TaldevoMultipleReverseGeocoderTask) atif).getResponse();

                    // The bean carries status, error code and address list as strings.
                    TaldevoReverseGeocoder mrgs = apu.getData();

                    // statusが0の場合はエラー
                    if (Integer.parseInt(mrgs.getStatus()) == TaldevoMultipleReverseGeocoderStatus.ERROR) {
                        // Status "0" is the business-error case: apiResultCode changes from 0 to
                        // -5 and result becomes StatusError. Status "1", or any other number,
                        // gives success.
                        this.result = TaldevoMultipleReverseGeocoderStatus.TaldevoMultipleReverseGeocoderStatusError;
                        apiResultCode = -5;
                    } else {
                        this.result = TaldevoMultipleReverseGeocoderStatus.TaldevoMultipleReverseGeocoderStatusSuccess;
                    }

                    // The error code is read whatever the status. Codes other than "01" and "02"
                    // leave errorCode null.
                    String err_str = mrgs.getError_code();
                    // Cleared first so that a code from an earlier call does not survive.
                    this.errorCode = null;

                    if (err_str != null) {
                        if (err_str.equals(TaldevoMultipleReverseGeocoderErrorCode.PARAM)) {
                            this.errorCode = TaldevoMultipleReverseGeocoderErrorCode.ErrorCodeParam;
                        } else if (err_str.equals(TaldevoMultipleReverseGeocoderErrorCode.INTERNAL)) {
                            this.errorCode = TaldevoMultipleReverseGeocoderErrorCode.ErrorCodeInternal;
                        }
                    }

                    // Copied after the status and code checks, whichever branch was taken.
                    setName(mrgs.getName());
                }
            }

            // レスポンスを渡す。
            fireReceiveEvent();
        }
        return;
    }

    @Override
    public int getTimeOutSecond() {
        // Reads the timeOutSecond field held by the base class. The setter below writes that same
        // field.
        return timeOutSecond;
    }

    @Override
    public void setTimeOutSecond(int timeOutSecond) {
        this.timeOutSecond = timeOutSecond;
    }

    /**
     * 逆ジオコーディングの処理結果を取得する。<br>
     * 
     * @return TaldevoMultipleReverseGeocoderStatus型値
     * @see jp.ne.taldevo.framework.api.TaldevoMultipleReverseGeocoder.TaldevoMultipleReverseGeocoderStatus
     */
    public TaldevoMultipleReverseGeocoderStatus getResult() {
        return result;
    }

    /**
     * 逆ジオコーディングの処理結果を設定する。<br>
     * 
     * @param result
     *            TaldevoMultipleReverseGeocoderStatus型値
     * @see jp.ne.taldevo.framework.api.TaldevoMultipleReverseGeocoder.TaldevoMultipleReverseGeocoderStatus
     */
    public void setResult(TaldevoMultipleReverseGeocoderStatus result) {
        this.result = result;
    }

    /**
     * エラーコードを取得する。<br>
     * 
     * @return TaldevoMultipleReverseGeocoderErrorCode型です。
     * @see jp.ne.taldevo.framework.api.TaldevoMultipleReverseGeocoder.TaldevoMultipleReverseGeocoderErrorCode
     */
    public TaldevoMultipleReverseGeocoderErrorCode getErrorCode() {
        return errorCode;
    }

    /**
     * 住所を設定する。<br>
     * 
     * @param name
     *            住所
     */
    public void setName(List<String> name) {
        this.name = name;
    }

    /**
     * 住所を取得する。<br>
     * 
     * @return 住所
     */
    public List<String> getName() {
        return name;
    }

    /**
     * 逆ジオコーディングの処理ステータス列挙クラス<BR>
     * 
     * @see jp.ne.taldevo.framework.api.TaldevoMultipleReverseGeocoder
     */
    public enum TaldevoMultipleReverseGeocoderStatus {
        /** 業務エラー（statusの値が0） */
        TaldevoMultipleReverseGeocoderStatusError,
        /** 成功 */
        TaldevoMultipleReverseGeocoderStatusSuccess;

        /** 業務エラー */
        public static final int ERROR = 0;
        /** 成功 */
        public static final int SUCCESS = 1;
    }

    /**
     * 逆ジオコーディングのエラーコード列挙クラス<BR>
     * 
     * @see jp.ne.taldevo.framework.api.TaldevoMultipleReverseGeocoder
     */
    public enum TaldevoMultipleReverseGeocoderErrorCode {
        /** パラメータ */
        ErrorCodeParam,
        /** 内部 */
        ErrorCodeInternal;
        /** レスポンス（パラメータエラー） */
        public static final String PARAM = "01";
        /** レスポンス（内部エラー） */
        public static final String INTERNAL = "02";
    }

    /**
     * 測地系を設定する。<BR>
     * 
     * @param datum
     *            測地系
     * @see TaldevoMultipleReverseGeocoderDatum
     */
    public void setDatum(TaldevoMultipleReverseGeocoderDatum datum) {
        this.datum = datum;
    }

    /**
     * 測地系を取得する。<BR>
     * 
     * @return 測地系
     * @see TaldevoMultipleReverseGeocoderDatum
     */
    public TaldevoMultipleReverseGeocoderDatum getDatum() {
        return datum;
    }

    /**
     * 緯度経度の単位を設定する。<BR>
     * 
     * @param unit
     *            単位
     * @see TaldevoMultipleReverseGeocoderUnit
     */
    public void setUnit(TaldevoMultipleReverseGeocoderUnit unit) {
        this.unit = unit;
    }

    /**
     * 緯度経度の単位を取得する。<BR>
     * 
     * @return 単位
     * @see TaldevoMultipleReverseGeocoderUnit
     */
    public TaldevoMultipleReverseGeocoderUnit getUnit() {
        return unit;
    }

    /**
     * 住所の文字コードを設定する。<BR>
     * 
     * @param charset
     *            文字コード
     * @see TaldevoMultipleReverseGeocoderCharset
     */
    public void setCharset(TaldevoMultipleReverseGeocoderCharset charset) {
        this.charset = charset;
    }

    /**
     * 住所の文字コードを取得する。<BR>
     * 
     * @return 文字コード
     * @see TaldevoMultipleReverseGeocoderCharset
     */
    public TaldevoMultipleReverseGeocoderCharset getCharset() {
        return charset;
    }

    /**
     * 緯度(WGS-84又は東京測地系)を取得するためのゲッター
     * 
     * @return 緯度
     */
    public List<String> getLat() {
        return lat;
    }

    /**
     * 緯度(WGS-84又は東京測地系)を設定するためのセッター
     * 
     * @param lat
     *            緯度
     */
    public void setLat(List<String> lat) {
        // A replaced list is used only by a later start. A request already built keeps the list it
        // was given.
        this.lat = lat;
    }

    /**
     * 経度(WGS-84又は東京測地系)を取得するためのゲッター
     * 
     * @return 経度
     */
    public List<String> getLon() {
        return lon;
    }

    /**
     * 経度(WGS-84又は東京測地系)を設定するためのセッター
     * 
     * @param lon
     *            経度
     */
    public void setLon(List<String> lon) {
        // Must stay the same length as lat for the request's index pairing.
        this.lon = lon;
    }

    /**
     * 測地系区分の列挙型
     */
    public enum TaldevoMultipleReverseGeocoderDatum {
        /** 東京測地系 */
        TaldevoMultipleReverseGeocoderDatumTypeTokyo,
        /** WGS-84 */
        TaldevoMultipleReverseGeocoderDatumTypeWGS84;

        /** 東京測地系 */
        public static final String DatumTypeTokyo = "1";
        /** WGS-84 */
        public static final String DatumTypeWGS84 = "2";

        /**
         * Tokyo maps to "1" and WGS-84 to "2". The return after the switch is needed by the
         * compiler, since the switch has no default case.
         */
        public String getStringValue() {
            switch (this) {
            case TaldevoMultipleReverseGeocoderDatumTypeTokyo:
                return DatumTypeTokyo;
            case TaldevoMultipleReverseGeocoderDatumTypeWGS84:
                return DatumTypeWGS84;
            }
            return DatumTypeWGS84;
        }

        /**
         * Inverse of getStringValue: null gives null and "1" gives Tokyo. "2", or any other string
         * such as "9", falls back to WGS-84.
         */
        public static TaldevoMultipleReverseGeocoderDatum fromStringValue(String raw) {
            if (raw == null) {
                return null;
            }
            if (DatumTypeTokyo.equals(raw)) {
                return TaldevoMultipleReverseGeocoderDatumTypeTokyo;
            }
            if (DatumTypeWGS84.equals(raw)) {
                return TaldevoMultipleReverseGeocoderDatumTypeWGS84;
            }
            return TaldevoMultipleReverseGeocoderDatumTypeWGS84;
        }
    }

    /**
     * 緯度経度の単位の列挙型
     */
    public enum TaldevoMultipleReverseGeocoderUnit {
        /** 度・分・秒 */
        TaldevoMultipleReverseGeocoderUnitDms,
        /** 度 */
        TaldevoMultipleReverseGeocoderUnitDegree;

        /** 度・分・秒 */
        public static final String UnitDms = "1";
        /** 度 */
        public static final String UnitDegree = "2";

        /**
         * Dms maps to "1" and Degree to "2". The trailing return only satisfies the compiler.
         */
        public String getStringValue() {
            switch (this) {
            case TaldevoMultipleReverseGeocoderUnitDms:
                return UnitDms;
            case TaldevoMultipleReverseGeocoderUnitDegree:
                return UnitDegree;
            }
            return UnitDegree;
        }

        /**
         * Null gives null and "1" gives Dms. "2", or any unknown string, falls back to Degree.
         */
        public static TaldevoMultipleReverseGeocoderUnit fromStringValue(String raw) {
            if (raw == null) {
                return null;
            }
            if (UnitDms.equals(raw)) {
                return TaldevoMultipleReverseGeocoderUnitDms;
            }
            if (UnitDegree.equals(raw)) {
                return TaldevoMultipleReverseGeocoderUnitDegree;
            }
            return TaldevoMultipleReverseGeocoderUnitDegree;
        }
    }

    /**
     * 住所の文字コードの列挙型
     */
    public enum TaldevoMultipleReverseGeocoderCharset {
        /** EUC-JP */
        TaldevoMultipleReverseGeocoderCharsetEucJp,
        /** UTF-8 */
        TaldevoMultipleReverseGeocoderCharsetUtf8;

        /** EUC-JP */
        public static final String CharsetEucJp = "1";
        /** UTF-8 */
        public static final String CharsetUtf8 = "2";

        /**
         * EUC-JP maps to "1" and UTF-8 to "2". The trailing return only satisfies the compiler.
         */
        public String getStringValue() {
            switch (this) {
            case TaldevoMultipleReverseGeocoderCharsetEucJp:
                return CharsetEucJp;
            case TaldevoMultipleReverseGeocoderCharsetUtf8:
                return CharsetUtf8;
            }
            return CharsetUtf8;
        }

        /**
         * Null gives null and "1" gives EUC-JP. "2", or any unknown string, falls back to UTF-8.
         */
        public static TaldevoMultipleReverseGeocoderCharset fromStringValue(String raw) {
            if (raw == null) {
                return null;
            }
            if (CharsetEucJp.equals(raw)) {
                return TaldevoMultipleReverseGeocoderCharsetEucJp;
            }
            if (CharsetUtf8.equals(raw)) {
                return TaldevoMultipleReverseGeocoderCharsetUtf8;
            }
            return TaldevoMultipleReverseGeocoderCharsetUtf8;
        }
    }
}
