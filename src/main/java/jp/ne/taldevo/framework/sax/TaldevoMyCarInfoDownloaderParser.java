/*
 * Builds a list of car information records from TSV parser callbacks. startDocument creates the
 * list, startValueLine starts an empty row, and foundValueWithColumn fills it by header name,
 * converting numbers, dates and coded fields as it goes. endValueLine stamps each row with the
 * time it was finished and appends it.
 */
package jp.ne.taldevo.framework.sax;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import jp.ne.taldevo.framework.bean.TaldevoMyCarInfo;
import jp.ne.taldevo.framework.util.Utility;

/**
 * Maps TSV columns to TaldevoMyCarInfo fields, one row object per value line.
 */
public class TaldevoMyCarInfoDownloaderParser extends TsvParser {
    
    /**
     * Null until startDocument; getData returns this list itself.
     */
    private List<TaldevoMyCarInfo> data = null;
    private TaldevoMyCarInfo rowData = null;
    
    @Override
    public void startDocument() {
        super.startDocument();
        data = new ArrayList<TaldevoMyCarInfo>();
    }

    @Override
    public void startValueLine(int lineNo) {
        super.startValueLine(lineNo);
        // A fresh object per line, so values of one line never carry over.
        rowData = new TaldevoMyCarInfo();
    }
    
    @Override
    public void foundValueWithColumn(String value, int columnNo, String columnName) {
        super.foundValueWithColumn(value, columnNo, columnName);
        // Matching is by column name; columns with other names are ignored.
        if("recid".equals(columnName)) {
            rowData.setRecId(value);
        } else if("car_seq".equals(columnName)) {
            rowData.setCarSeq(super.getIntValue(value));
        } else if("car_id".equals(columnName)) {
            rowData.setCarId(super.getIntValue(value));
        } else if("honda_car_flg".equals(columnName)) {
            rowData.setHondaCarFlg(super.getIntValue(value));
        } else if("junsei_navi_flg".equals(columnName)) {
            rowData.setJunseiNaviFlg(super.getIntValue(value));
        } else if("navi1".equals(columnName)) {
            rowData.setNavi1(super.getIntValue(value));
        } else if("navi3".equals(columnName)) {
            rowData.setNavi3(value);
        } else if("manuf_name".equals(columnName)) {
            rowData.setManufName(value);
        } else if("registration_number".equals(columnName)) {
            rowData.setRegistrationNumber(value);
        } else if("toroku_yd".equals(columnName)) {
            rowData.setTorokuYd(Utility.parseDateStringNoSlashYYYYMMDD(value));
        } else if("year_soukou_kyori".equals(columnName)) {
            rowData.setYearSoukouKyori(super.getIntValue(value));
        } else if("last_odometer".equals(columnName)) {
            Double odometer = super.getDoubleValue(value);
            // オドメーターの上限で丸める
            if (odometer != null && odometer > 9.99999999E06){
            	odometer = 9.99999999E06;
            }
            rowData.setLastOdometer(odometer);
        } else if("last_odometer_setdate".equals(columnName)) {
            rowData.setLastOdometerSetDate(Utility.parseDateStringNoSlashYYYYMMDD(value));
        } else if("severe".equals(columnName)) {
            //厳冬,豪雪,厳夏,微粉,傾斜
            rowData.setSevere(value);
            // Holds one character at a time for the flag check below.
            String work = "";
            // Up to the first five characters are read. Position i set to "1" adds index i in the
            // order of the comment above, so "10010" gives [0, 3]. Any other character adds
            // nothing.
            for(int i=0; i<5 && i<value.length(); i++) {
                work = value.substring(i, i + 1);
                if(super.getIntValue(work) == 1) {
                    rowData.getSevereArray().add(new Integer(i));
                }
            }
        } else if("reg_date".equals(columnName)) {
        	rowData.setRegDate(Utility.parseDateStringNoSlashYYYYMMDD(value));
        } else if("appl_version".equals(columnName)) {
        	rowData.setApplVersion(value);
        } else if("appl_version_set_flg".equals(columnName)) {
        	rowData.setApplVersioetFlg(super.getIntValue(value));
        } else if("keika_day".equals(columnName)) {
        	rowData.setKeikaDay(super.getIntValue(value));
        } else if("color".equals(columnName)) {
        	rowData.setColor(value);
        } else if("upd".equals(columnName)) {
        	// Unlike the other date columns, upd carries a time and is parsed with a dash and
        	// colon format.
        	rowData.setUpd(Utility.parseDateStringWithFormat(value, "yyyy-MM-dd HH:mm:ss"));
        } else if("car_name".equals(columnName)) {
        	rowData.setCarName(value);
        } else if("car_katasiki".equals(columnName)) {
        	rowData.setCarKatasiki(value);
        } else if("grade".equals(columnName)) {
        	rowData.setGrade(value);
        } else if( "kudoukei".equals(columnName)) {
        	rowData.setKudoukei(super.getIntValue(value));
        } else if( "haikiryou".equals(columnName)) {
        	rowData.setHaikiryou(super.getIntValue(value));
        } else if( "turbo".equals(columnName)) {
        	rowData.setTurbo(super.getIntValue(value));
        } else if( "transmission".equals(columnName)) {
        	rowData.setTramission(super.getIntValue(value));
        } else if( "pic_url1".equals(columnName)) {
        	rowData.setPicUrl1(value);
        } else if( "pic_url2".equals(columnName)) {
        	rowData.setPicUrl2(value);
        } else if("battery_type".equals(columnName)) {
            rowData.setBatteryType(super.getIntValue(value));
        } else if("part_cycle_kbn".equals(columnName)) {
            rowData.setPartCycleKbn(super.getIntValue(value));
        } else if("dealer_part_prep_flg".equals(columnName)) {
            rowData.setDealerPartPrepFlg(super.getIntValue(value));
        } else if ("car_nickname".equals(columnName)) {
        	rowData.setCarNickname(value);
        } else if ("image_id".equals(columnName)){
        	rowData.setImageId(super.getIntValue(value));
        } else if ("body_size".equals(columnName)) {
        	rowData.setBodySize(super.getIntValue(value));
        } else if("eco_version".equals(columnName)) {
            rowData.setEco_version(super.getIntValue(value));

        } else if("powerplant_kbn".equals(columnName)) {
            rowData.setPowerplant_kbn(super.getIntValue(value));
        }
        // A separate if chain, tested for every column; names differ from the chain above, so at
        // most one setter runs per value.
        if ("can_connecting_status".equals(columnName)){
        	rowData.setCanConnectingStatus(value);
        } else if ("connected_support".equals(columnName)){
        	rowData.setConnectedSupport(value);
        } else if ("connect_insurance".equals(columnName)){
        	rowData.setConnectInsurance(value);
        } else if ("division".equals(columnName)){
        	// Only the text "2" means compatible; any other value, empty included, gives
        	// Incompatible.
        	if (value.equals("2")){
        		rowData.setDivision(TaldevoMyCarInfo.Division.Compatible);
        	}else{
        		rowData.setDivision(TaldevoMyCarInfo.Division.Incompatible);
        	}
        } else if ("tcu_type".equals(columnName)){
        	// "1" gives DTcu, "2" gives NTcu, and anything else, empty included, gives None.
        	if (value.equals("1")){
        		rowData.setTcuType(TaldevoMyCarInfo.TcuType.DTcu);
        	}else if(value.equals("2")){
        		rowData.setTcuType(TaldevoMyCarInfo.TcuType.NTcu);
        	}else{
        		rowData.setTcuType(TaldevoMyCarInfo.TcuType.None);
        	}
        }
    }

    @Override
    public void endValueLine(int lineNo) {
        super.endValueLine(lineNo);
        if(null != rowData) {
            // The archive date is the clock time when the line ends, so rows of one file can carry
            // slightly different times.
            Calendar ca = Calendar.getInstance();
            Date date = ca.getTime();
            rowData.setArchiveDate(date);
            data.add(rowData);
        }
        rowData = null;
    }
    
    /**
     * Returns the live list, null before startDocument.
     */
    public List<TaldevoMyCarInfo> getData() {
        return data;
    }

}
