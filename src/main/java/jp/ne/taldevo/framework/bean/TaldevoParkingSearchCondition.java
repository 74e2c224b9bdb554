/*
 * Holds the parameters of a parking search: whether to use the current place or home, a reference
 * location, numeric request and filter codes, paging by offset and length, and a sort-order list.
 * Construction sets every field through initWithDefault, which callers can also invoke later to
 * restore the defaults; individual setters then override single fields. The ml and sh codes can be
 * read and written either as ints or as booleans.
 */
package jp.ne.taldevo.framework.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 駐車場検索条件.
 */
public class TaldevoParkingSearchCondition implements Serializable {

    private static final long serialVersionUID = 1L;

    /* 同じ場所の時 */
    private boolean currentPlace;
    /* 自宅の位置情報取得 */
    private boolean isHome;
    /* 地点情報 */
    private LocationCoordinate2D location = null;
    /* 駐車場情報タイプ */
    private int reqType;
    /* 駐車場情報データ数 */
    private int numDatum;
    /* 「台」「軒」 */
    private int unit;
    /* 満空情報種別 */
    private int pf;
    /* 満空表示項目 */
    private int pd;
    /* 種別 */
    private int ps;
    /* 予約可否、事前予約 */
    private int rf;
    /* 平面駐車場 */
    private int ml;
    /* 車高チェック */
    private int sh;
    /* 車両サイズ */
    private int cs;
    /* 開始位置 */
    private int offset;
    /* リストの長さ */
    private int length;
    /* リストのソート */
    private ArrayList<String> sort;

    /**
     * Field initializers such as location = null run before this body, so the values set by
     * initWithDefault are the ones that remain.
     */
    public TaldevoParkingSearchCondition() {
        super();
        initWithDefault();
    }

    /**
     * デフォルト値で初期化.
     */
    public void initWithDefault() {
        // Replaces location and sort with new objects instead of clearing the old ones, so a
        // location or list obtained earlier from a getter is left unchanged and no longer linked
        // to this condition.
        currentPlace = true;
        isHome = false;
        location = new LocationCoordinate2D();
        location.setLocationName("");
        // Default reference point, used until setLocation supplies another; the name is set to an
        // empty string rather than left null.
        location.setLocationLatitude(35.672950744628906);
        location.setLocationLongitude(139.72381591796875);
        reqType = 0;         // 0:空車状況
        numDatum = 0;        // 0:すべて
        unit = 0;            // 0:台
        pf = 0;              // 0:個別空状況
        pd = 0;              // 0:以上
        ps = 0;              // 0:種別指定なし
        rf = 0;              // 0:指定なし
        ml = 0;              // 0:指定なし
        sh = 0;              // 0:指定しない
        cs = 0;              // 0:車両サイズ指定なし
        // Paging defaults to offset 1, not 0, with 20 entries.
        offset = 1;          // 開始位置
        length = 20;         // リストの長さ
        // The default sort is these four codes in this fixed order; the order of entries is kept
        // as added.
        sort = new ArrayList<String>();
        sort.add("1");
        sort.add("0");
        sort.add("2");
        sort.add("3");
    }

    public boolean isCurrentPlace() {
        return currentPlace;
    }

    public void setCurrentPlace(boolean currentPlace) {
        this.currentPlace = currentPlace;
    }

    public boolean isHome() {
        return isHome;
    }

    public void setHome(boolean isHome) {
        this.isHome = isHome;
    }

    public LocationCoordinate2D getLocation() {
        return location;
    }

    public void setLocation(LocationCoordinate2D location) {
        this.location = location;
    }

    public int getReqType() {
        return reqType;
    }

    public void setReqType(int reqType) {
        this.reqType = reqType;
    }

    public int getNumDatum() {
        return numDatum;
    }

    public void setNumDatum(int numDatum) {
        this.numDatum = numDatum;
    }

    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    public int getPf() {
        return pf;
    }

    public void setPf(int pf) {
        this.pf = pf;
    }

    public int getPd() {
        return pd;
    }

    public void setPd(int pd) {
        this.pd = pd;
    }

    public int getPs() {
        return ps;
    }

    public void setPs(int ps) {
        this.ps = ps;
    }

    public int getRf() {
        return rf;
    }

    public void setRf(int rf) {
        this.rf = rf;
    }

    public int getMl() {
        return ml;
    }

    /**
     * Any nonzero code reads as true. For example, after setMl(2), isMl() is true and getMl() is
     * 2, but setMl(isMl()) then stores 1, so the boolean path turns every nonzero code into 1.
     */
    public boolean isMl() {
        return ml != 0;
    }

    public void setMl(int ml) {
        this.ml = ml;
    }

    public void setMl(boolean ml) {
        this.ml = ml ? 1 : 0;
    }

    public int getSh() {
        return sh;
    }

    /**
     * Same int/boolean mapping as ml: any nonzero value is true, and setSh(true) stores 1.
     */
    public boolean isSh() {
        return sh != 0;
    }

    public void setSh(int sh) {
        this.sh = sh;
    }

    public void setSh(boolean sh) {
        this.sh = sh ? 1 : 0;
    }

    public int getCs() {
        return cs;
    }

    public void setCs(int cs) {
        this.cs = cs;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    /**
     * Returns the list held inside this condition, so a caller who adds to or reorders it changes
     * the search itself.
     */
    public ArrayList<String> getSort() {
        return sort;
    }

    /**
     * Null is accepted; toString then prints sort=null.
     */
    public void setSort(ArrayList<String> sort) {
        this.sort = sort;
    }

    /**
     * 文字列として取得.
     */
    @Override
    public String toString() {
        // location is appended through its own toString, so that part of the text depends on
        // LocationCoordinate2D.
        StringBuffer sb = new StringBuffer();
        sb.append("TaldevoParkingSearchCondition [");
        sb.append("currentPlace=" + currentPlace + ", ");
        sb.append("location=" + location + ", ");
        sb.append("reqType=" + reqType + ", ");
        sb.append("numDatum=" + numDatum + ", ");
        sb.append("unit=" + unit + ", ");
        sb.append("pf=" + pf + ", ");
        sb.append("pd=" + pd + ", ");
        sb.append("ps=" + ps + ", ");
        sb.append("rf=" + rf + ", ");
        sb.append("ml=" + ml + ", ");
        sb.append("sh=" + sh + ", ");
        sb.append("cs=" + cs + ", ");
        sb.append("offset=" + offset + ", ");
        sb.append("length=" + length + ", ");
        sb.append("sort=" + sort + "]");
        return sb.toString();
    }
}
