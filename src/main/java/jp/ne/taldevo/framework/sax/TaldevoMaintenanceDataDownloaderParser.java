/*
 * Builds a list of maintenance records from TSV parser callbacks. startDocument creates the list,
 * startValueLine starts an empty row, and foundValueWithColumn fills that row by header name.
 * endValueLine keeps only rows whose auto_ins_flg is 0. endDocument then reorders the list: rows
 * that share date, cumulative distance and maint_kbn form a group, groups follow the order in
 * which they first appear, and inside a group rows run by maintenance_date_seq from high to low.
 */
package jp.ne.taldevo.framework.sax;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.ne.taldevo.framework.bean.TaldevoMaintenanceData;
import jp.ne.taldevo.framework.util.Utility;

/**
 * メンテナンスファイルパーサー
 *
 */
public class TaldevoMaintenanceDataDownloaderParser extends TsvParser {

    /**
     * Result list; it stays null until startDocument runs, so getData returns null before parsing.
     */
    private List<TaldevoMaintenanceData> data = null;
    /**
     * Row being filled for the current line; it is null between lines.
     */
    private TaldevoMaintenanceData rowData = null;

    @Override
    public void startDocument() {
        super.startDocument();
        // A new list per document, so a parser reused on a second file does not keep rows from the
        // first.
        this.data = new ArrayList<TaldevoMaintenanceData>();
    }

    @Override
    public void startValueLine(int lineNo) {
        super.startValueLine(lineNo);
        // A fresh object per line keeps values of one line from carrying over into the next.
        this.rowData = new TaldevoMaintenanceData();
    }

    @Override
    public void foundValueWithColumn(String value, int columnNo, String columnName) {
        super.foundValueWithColumn(value, columnNo, columnName);
        // Columns are matched by header name, so their order in the file does not matter, and
        // unknown names are ignored; numeric text goes through the superclass converters.
        if ("part_kbn".equals(columnName)) {
            this.rowData.setPart_kbn(super.getIntValue(value));
        } else if ("part_name".equals(columnName)) {
            this.rowData.setPart_name(value);
        } else if ("maintenance_no".equals(columnName)) {
            this.rowData.setMaintenance_no(super.getIntValue(value));
        } else if ("maintenance_date".equals(columnName)) {
            this.rowData.setMaintenance_date(Utility.parseDateStringNoSlashYYYYMMDD(value));
        } else if ("ruiseki_kyori".equals(columnName)) {
            this.rowData.setRuiseki_kyori(super.getDoubleValue(value));
        } else if ("memo".equals(columnName)) {
            this.rowData.setMemo(value);
        } else if ("auto_ins_flg".equals(columnName)) {
            this.rowData.setAuto_ins_flg(super.getIntValue(value));
        } else if ("maint_kbn".equals(columnName)) {
            this.rowData.setMaint_kbn(super.getIntValue(value));
        } else if ("maintenance_date_seq".equals(columnName)) {
            this.rowData.setMaintenance_date_seq(super.getIntValue(value));
        } else if ("part_cost".equals(columnName)) {
            this.rowData.setPart_cost(super.getIntValue(value));
        } else if ("part_memo".equals(columnName)) {
            this.rowData.setPart_memo(value);
        } else if ("cost".equals(columnName)) {
            this.rowData.setCost(super.getIntValue(value));
        } else if ("place_kbn".equals(columnName)) {
            this.rowData.setPlace_kbn(super.getIntValue(value));
        } else if ("point_num".equals(columnName)) {
            this.rowData.setPoint_num(super.getIntValue(value));
        } else if ("occurrence_seq".equals(columnName) && !value.isEmpty()) {
            this.rowData.setOccurrence_seq(value);
        }
    }

    @Override
    public void endValueLine(int lineNo) {
        super.endValueLine(lineNo);
        if (null != this.rowData) {
            // Rows with any other flag value, for example 1, are parsed but never added.
            if (this.rowData.getAuto_ins_flg() == 0) {
                data.add(this.rowData);
            }
        }
        // Cleared so the same row object cannot be added again by a later call.
        this.rowData = null;
    }

    @Override
    public void endDocument() {
        super.endDocument();
        // 並び変え
        if (null != this.data) {
            // Rows with the same date, cumulative distance and maint_kbn form a group; the groups keep
            // the order of their first rows in the file.
            final Map<String, Integer> groupOrder = new HashMap<String, Integer>();
            // One pass assigns each group key the index of its first row: keys A, B, A give A=0
            // and B=1.
            for (TaldevoMaintenanceData row : this.data) {
                String key = groupKey(row);
                if (!groupOrder.containsKey(key)) {
                    // The current map size is the next free index, so indexes run 0, 1, 2 in
                    // first-seen order.
                    groupOrder.put(key, groupOrder.size());
                }
            }
            Collections.sort(this.data, new Comparator<TaldevoMaintenanceData>() {
                public int compare(TaldevoMaintenanceData obj1, TaldevoMaintenanceData obj2) {

                    String strRuiseki1;
                    String strRuiseki2;
                    // 日付
                    int seikiDate = obj1.getMaintenance_date().compareTo(obj2.getMaintenance_date());
                    // 日付順番
                    int seikiSeqno = 0;
                    int obj1SeqNo = 0;
                    int obj2SeqNo = 0;
                    // A null maintenance_date_seq counts as 0, so it sorts after any positive seq
                    // in its group.
                    if (obj1.getMaintenance_date_seq() != null) {
                        obj1SeqNo = obj1.getMaintenance_date_seq();
                    }

                    if (obj2.getMaintenance_date_seq() != null) {
                        obj2SeqNo = obj2.getMaintenance_date_seq();
                    }
                    // 点検区分
                    int obj1MaintKbn = 0;
                    int obj2MaintKbn = 0;
                    // A null maint_kbn counts as 0, the same value groupKey uses, so comparator
                    // and map agree.
                    if (obj1.getMaint_kbn() != null) {
                        obj1MaintKbn = obj1.getMaint_kbn().intValue();
                    }

                    if (obj2.getMaint_kbn() != null) {
                        obj2MaintKbn = obj2.getMaint_kbn().intValue();
                    }
                    // Distances are compared as the text of the Double, the same text groupKey
                    // puts in the key.
                    strRuiseki1 = obj1.getRuiseki_kyori().toString();
                    strRuiseki2 = obj2.getRuiseki_kyori().toString();

                    // 日付・累積距離・点検区分が同じ場合のみ日付順番の降順で並べる
                    // Rows of different groups keep the order of their groups, and by seq only when
                    // date, cumulative distance and maint_kbn are all equal.
                    if (0 != seikiDate || !strRuiseki1.equals(strRuiseki2) || obj1MaintKbn != obj2MaintKbn) {
                        // Across groups only the first-seen index decides, so the group from the
                        // first line stays first even when its date is later.
                        return groupOrder.get(groupKey(obj1)).compareTo(groupOrder.get(groupKey(obj2)));
                    }
                    // Inside a group a higher seq comes first: seq 3 sorts before seq 1.
                    if (obj1SeqNo < obj2SeqNo) {
                        return 1;
                    } else if (obj1SeqNo > obj2SeqNo) {
                        return -1;
                    } else {
                        // Equal seq returns 0, and Collections.sort is stable, so such rows keep
                        // their file order.
                        return seikiSeqno;
                    }
                }
            });
        }
    }

    /**
     * The date, cumulative distance and maint_kbn of a row, as the sort compares them (a null
     * maint_kbn counts as 0).
     */
    private static String groupKey(TaldevoMaintenanceData row) {
        // The parts are joined with "/" through their toString forms, so rows with equal text in
        // all three parts share a key.
        return row.getMaintenance_date() + "/" + row.getRuiseki_kyori() + "/"
                + (row.getMaint_kbn() == null ? 0 : row.getMaint_kbn().intValue());
    }

    /**
     * Returns the list itself, not a copy, so callers see and can change the parsed rows.
     */
    public List<TaldevoMaintenanceData> getData() {
        return data;
    }

}
