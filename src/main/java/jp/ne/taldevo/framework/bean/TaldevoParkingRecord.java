/*
 * Holds one parking-lot entry as plain strings. The strings cover status, counts and congestion
 * values, the maximum vehicle size, accepted vehicle categories, distance, bearing, the current
 * hourly fee and the information time. It also holds a location, lists of opening-hour and charge
 * periods, and a single Open and a single Charge kept apart from those lists. Values are stored
 * and returned as given, with no parsing or checks, so callers convert numbers and times
 * themselves. Open and Charge are inner classes, so every instance of them belongs to an enclosing
 * record.
 */
package jp.ne.taldevo.framework.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 駐車場情報
 */
public class TaldevoParkingRecord implements Serializable {

    /**
     * Written into the serialized form and checked on read; if it differs from the value in stored
     * data, deserialization fails with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /* 状態 */
    private String status;
    /**
     * Every scalar field in this class, this one included, is a String that starts as null and is
     * returned exactly as set; blank, null or non-numeric text passes through unchecked.
     */
    private String sup_id;
    /* 駐車場数 */
    private String park_num;
    /* 混雑度 */
    private String busyness;
    /* 最混雑度 */
    private String busy_pst;
    /* 待ち時間 */
    private String wait_time;
    /* 障害者枠の空き */
    private String handi_vacant_num;
    /* 最大車両サイズ 高さ */
    private String type_height;
    /* 最大車両サイズ 幅 */
    private String type_width;
    /* 最大車両サイズ 長さ */
    private String type_length;
    /* 最大車両サイズ 重量 */
    private String type_weight;
    /**
     * Read and written only through its own accessors; nothing here ties it to the size or
     * category fields around it.
     */
    private String type_number3;

    /* 車類車種区分 RV車 */
    private String type_rv;
    /* 車類車種区分 ボックスバン */
    private String type_box1;
    /* 車類車種区分 輸入車 */
    private String type_import;
    /* 車類車種区分 その他の車種 */
    private String type_other;
    /* 距離 */
    private String distance;
    /* 方向 */
    private String bearing;
    /* 現在の時間料金 */
    private String current_hour_fee;
    /* 最新情報時刻 */
    private String information_time;

    /* 位置情報 */
    private LocationCoordinate2D location = null;
    /* 開放時間 */
    private List<Open> open_t = null;
    /* 開放時間閾値 */
    private Open open = null;
    /* 料金情報 */
    private List<Charge> charge_t = null;
    /* 料金情報閾値 */
    private Charge charge = null;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSup_id() {
        return sup_id;
    }

    public void setSup_id(String sup_id) {
        this.sup_id = sup_id;
    }

    public String getPark_num() {
        return park_num;
    }

    public void setPark_num(String park_num) {
        this.park_num = park_num;
    }

    public String getBusyness() {
        return busyness;
    }

    public void setBusyness(String busyness) {
        this.busyness = busyness;
    }

    public String getBusy_pst() {
        return busy_pst;
    }

    public void setBusy_pst(String busy_pst) {
        this.busy_pst = busy_pst;
    }

    public String getWait_time() {
        return wait_time;
    }

    public void setWait_time(String wait_time) {
        this.wait_time = wait_time;
    }

    public String getHandi_vacant_num() {
        return handi_vacant_num;
    }

    public void setHandi_vacant_num(String handi_vacant_num) {
        this.handi_vacant_num = handi_vacant_num;
    }

    /**
     * The size limits for height, width, length and weight carry no unit or number format in this
     * class; whatever text is set comes back unchanged.
     */
    public String getType_height() {
        return type_height;
    }

    public void setType_height(String type_height) {
        this.type_height = type_height;
    }

    public String getType_width() {
        return type_width;
    }

    public void setType_width(String type_width) {
        this.type_width = type_width;
    }

    public String getType_length() {
        return type_length;
    }

    public void setType_length(String type_length) {
        this.type_length = type_length;
    }

    public String getType_weight() {
        return type_weight;
    }

    public void setType_weight(String type_weight) {
        this.type_weight = type_weight;
    }

    public String getType_number3() {
        return type_number3;
    }

    public void setType_number3(String type_number3) {
        this.type_number3 = type_number3;
    }

    /**
     * The vehicle-category fields type_rv, type_box1, type_import and type_other are separate
     * strings; no code here combines them or checks them against the size limits.
     */
    public String getType_rv() {
        return type_rv;
    }

    public void setType_rv(String type_rv) {
        this.type_rv = type_rv;
    }

    public String getType_box1() {
        return type_box1;
    }

    public void setType_box1(String type_box1) {
        this.type_box1 = type_box1;
    }

    public String getType_import() {
        return type_import;
    }

    public void setType_import(String type_import) {
        this.type_import = type_import;
    }

    public String getType_other() {
        return type_other;
    }

    public void setType_other(String type_other) {
        this.type_other = type_other;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getBearing() {
        return bearing;
    }

    public void setBearing(String bearing) {
        this.bearing = bearing;
    }

    /**
     * Held separately from the Charge entries; nothing here picks this fee out of charge_t or
     * computes it.
     */
    public String getCurrent_hour_fee() {
        return current_hour_fee;
    }

    public void setCurrent_hour_fee(String current_hour_fee) {
        this.current_hour_fee = current_hour_fee;
    }

    public String getInformation_time() {
        return information_time;
    }

    public void setInformation_time(String information_time) {
        this.information_time = information_time;
    }

    public LocationCoordinate2D getLocation() {
        return location;
    }

    /**
     * Stores the caller's object itself, so later changes to that object show through getLocation.
     */
    public void setLocation(LocationCoordinate2D location) {
        this.location = location;
    }

    public List<Open> getOpen_t() {
        return open_t;
    }

    /**
     * Keeps the given list by reference, not a copy, so the caller and this record share it; null
     * is accepted and returned as null.
     */
    public void setOpen_t(List<Open> open_t) {
        this.open_t = open_t;
    }

    /**
     * The single open value is independent of open_t; it is neither taken from that list nor added
     * to it here.
     */
    public Open getOpen() {
        return open;
    }

    public void setOpen(Open open) {
        this.open = open;
    }

    public List<Charge> getCharge_t() {
        return charge_t;
    }

    /**
     * Same sharing rule as setOpen_t: the list is kept by reference, and null is allowed.
     */
    public void setCharge_t(List<Charge> charge_t) {
        this.charge_t = charge_t;
    }

    /**
     * Independent of charge_t in the same way that open is independent of open_t.
     */
    public Charge getCharge() {
        return charge;
    }

    public void setCharge(Charge charge) {
        this.charge = charge;
    }

    /**
     * 開放時間
     */
    public class Open implements Serializable {

        /**
         * Because Open is non-static, it is built as record.new Open() and keeps a hidden
         * reference to that record; serializing an Open therefore serializes the record it came
         * from as well.
         */
        private static final long serialVersionUID = 1L;

        /* 種別 */
        private String type;
        /* 開始時刻 */
        private String start_time;
        /* 終了時刻 */
        private String end_time;
        /* その他 */
        private String other;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Times are raw strings; start_time and end_time are not compared or checked for order
         * here.
         */
        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getOther() {
            return other;
        }

        public void setOther(String other) {
            this.other = other;
        }
    }

    /**
     * 料金情報
     */
    public class Charge implements Serializable {

        /**
         * Same enclosing-record rule as Open: create it with record.new Charge(), and serializing
         * it also writes the owning record.
         */
        private static final long serialVersionUID = 1L;

        /* 料金種別 */
        private String type;
        /* 開始時刻 */
        private String start_time;
        /* 終了時刻 */
        private String end_time;
        /* 時間料金 */
        private String hour_fee;
        /* 単位時間 */
        private String unit_time;
        /* 単位時間料金 */
        private String unit_time_fee;
        /* その他 */
        private String other;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        /**
         * hour_fee, unit_time and unit_time_fee are separate raw strings; no fee is calculated
         * from unit_time and unit_time_fee in this class.
         */
        public String getHour_fee() {
            return hour_fee;
        }

        public void setHour_fee(String hour_fee) {
            this.hour_fee = hour_fee;
        }

        public String getUnit_time() {
            return unit_time;
        }

        public void setUnit_time(String unit_time) {
            this.unit_time = unit_time;
        }

        public String getUnit_time_fee() {
            return unit_time_fee;
        }

        public void setUnit_time_fee(String unit_time_fee) {
            this.unit_time_fee = unit_time_fee;
        }

        public String getOther() {
            return other;
        }

        public void setOther(String other) {
            this.other = other;
        }
    }
}
