/*
 * Builds a list of maintenance recommendation records from TSV parser callbacks. startDocument
 * creates the list, startValueLine starts an empty row, foundValueWithColumn fills it by header
 * name, and endValueLine appends it. Unlike the maintenance data parser, this one keeps every row
 * and does no sorting.
 */
package jp.ne.taldevo.framework.sax;

import java.util.ArrayList;

import jp.ne.taldevo.framework.bean.TaldevoMaintenanceRec;
import jp.ne.taldevo.framework.util.Utility;

/**
 * メンテナンスレコメンデーションパーサー
 *
 */
public class TaldevoMaintenanceRecDownloaderParser extends TsvParser {

    /**
     * Null until startDocument; getData returns this list itself.
     */
    private ArrayList<TaldevoMaintenanceRec> data = null;
    private TaldevoMaintenanceRec rowData = null;

    @Override
    public void startDocument() {
        super.startDocument();
        this.data = new ArrayList<TaldevoMaintenanceRec>();
    }

    @Override
    public void startValueLine(int lineNo) {
        super.startValueLine(lineNo);
        // A fresh object per line, so one line's values never leak into the next.
        this.rowData = new TaldevoMaintenanceRec();
    }

    @Override
    public void foundValueWithColumn(String value, int columnNo, String columnName) {
        super.foundValueWithColumn(value, columnNo, columnName);

        // Matching is by column name; columns with other names are skipped.
        if ("part_kbn".equals(columnName)) {

            this.rowData.setPart_kbn(super.getIntValue(value));
        } else if ("part_id".equals(columnName)) {

            this.rowData.setPart_id(super.getIntValue(value));
        } else if ("koukan_rec_date".equals(columnName)) {

            // The recommended date is stored twice, parsed and as the raw yyyyMMdd text, so
            // callers can use either form.
            this.rowData.setKoukan_rec_date(Utility.parseDateStringNoSlashYYYYMMDD(value));
            this.rowData.setKoukan_rec_date_str(value);
        } else if ("koukan_rec_kyori".equals(columnName)) {

            this.rowData.setKoukan_rec_kyori(super.getIntValue(value));
        } else if ("kyori".equals(columnName)) {

            this.rowData.setKyori(super.getIntValue(value));
        } else if ("nen".equals(columnName)) {

            this.rowData.setNen(super.getDoubleValue(value));
        } else if ("mail_send_date".equals(columnName)) {

            this.rowData.setMail_send_date(Utility.parseDateStringNoSlashYYYYMMDD(value));
        } else if ("upd".equals(columnName)) {

            this.rowData.setUpd(Utility.parseDateStringNoSlashYYYYMMDD(value));
        } else if ("part_name".equals(columnName)) {

            this.rowData.setPart_name(value);
        } else if ("master_kbn".equals(columnName)) {

            this.rowData.setMaster_kbn(super.getIntValue(value));
        } else if ("severe_flg".equals(columnName)) {

            this.rowData.setSevere_flg(super.getIntValue(value));
        }
    }

    @Override
    public void endValueLine(int lineNo) {
        super.endValueLine(lineNo);
        if (null != this.rowData) {
            // Every parsed line is added with no filter; rowData is null only outside a line.
            data.add(this.rowData);
        }
        // Reset so a repeated end call cannot add the same row twice.
        this.rowData = null;
    }

    public ArrayList<TaldevoMaintenanceRec> getData() {
        return data;
    }
}
