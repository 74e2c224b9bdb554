package jp.ne.taldevo.framework.sax;

import java.util.ArrayList;
import java.util.List;

import jp.ne.taldevo.framework.bean.PersonCarInfo;

/**
 * 利用者車両取得APIのTSVパーサー
 */
public class PersonCarDownloaderParser extends TsvParser {

    /**
     * One entry per value line, in file order.
     */
    private List<PersonCarInfo> data = null;
    private PersonCarInfo rowData = null;

    @Override
    public void startDocument() {
        super.startDocument();
        data = new ArrayList<PersonCarInfo>();
    }

    @Override
    public void startValueLine(int lineNo) {
        super.startValueLine(lineNo);
        rowData = new PersonCarInfo();
    }

    @Override
    public void foundValueWithColumn(String value, int columnNo, String columnName) {
        super.foundValueWithColumn(value, columnNo, columnName);
        if ("product_own_id".equals(columnName)) {
            rowData.setProductOwnId(value);
        } else if ("recid".equals(columnName)) {
            rowData.setRecId(value);
        } else if ("old_id".equals(columnName)) {
            rowData.setOldId(value);
        } else if ("validity".equals(columnName)) {
            rowData.setValidity(value);
        } else if ("car_name".equals(columnName)) {
            rowData.setCarName(value);
        } else if ("car_nickname".equals(columnName)) {
            rowData.setCarNickname(value);
        } else if ("car_katasiki".equals(columnName)) {
            rowData.setCarKatasiki(value);
        } else if ("frame_number".equals(columnName)) {
            rowData.setFrameNumber(value);
        } else if ("registration_number".equals(columnName)) {
            rowData.setRegistrationNumber(value);
        }
    }

    @Override
    public void endValueLine(int lineNo) {
        super.endValueLine(lineNo);
        data.add(rowData);
    }

    public List<PersonCarInfo> getData() {
        return data;
    }
}
