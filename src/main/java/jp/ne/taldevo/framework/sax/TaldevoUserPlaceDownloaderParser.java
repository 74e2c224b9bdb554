/*
 * Parses a TSV list of places into TaldevoUserPlace beans. startDocument replaces the result list,
 * startValueLine opens a bean, foundValueWithColumn sets one field for each known column, and
 * endValueLine appends the bean. Numeric columns go through the base getIntValue, and the location
 * column is split into longitude and latitude strings.
 */
package jp.ne.taldevo.framework.sax;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.ne.taldevo.framework.bean.TaldevoUserPlace;

public class TaldevoUserPlaceDownloaderParser extends TsvParser {
    
    private List<TaldevoUserPlace> data = null;
    private TaldevoUserPlace rowData   = null;
    
    public TaldevoUserPlaceDownloaderParser() {
        super();
    }

    public void startDocument(){
        
        super.startDocument();
        
        data = new ArrayList<TaldevoUserPlace>();
    }
    
    /**
     * VALUE部分（ユーザーがもっている行動範囲）の始まり
     */
    public void startValueLine(int lineNumber) {
        
        super.startValueLine(lineNumber);
        rowData = new TaldevoUserPlace();
    }
    
    /**
     * VALUE部分の各カラムをチェックする
     */
    public void foundValueWithColumn(String value, int columnIndex, String columnName) {
        
        super.foundValueWithColumn(value, columnIndex, columnName);
        
        if("point_num".equals(columnName)) {
            rowData.setPointNum(super.getIntValue(value));
            
        } else if("point_name".equals(columnName)) {
            rowData.setPointName(value);
            
        } else if("location".equals(columnName)) {
            // 座標情報は「経度,緯度」
            String regex = "([0-9.]+),([0-9.]+)";
            Pattern p = Pattern.compile(regex, Pattern.CASE_INSENSITIVE | Pattern.MULTILINE);
            Matcher m = p.matcher(value);
            
            // find takes the first match anywhere in the text, so text around the pair is ignored.
            // When nothing matches, lat and lon stay as the new bean starts them.
            if(m.find()) {
                String lon = m.group(1); // 経度
                String lat = m.group(2); // 緯度
                rowData.setLon(lon);
                rowData.setLat(lat);
            }
            
        } else if("addrs".equals(columnName)) {
            rowData.setAddrs(value);
            
        } else if("phone".equals(columnName)) {
            rowData.setPhone(value);
            
        } else if("image_id".equals(columnName)) {
            rowData.setImageId(super.getIntValue(value));
            
        } else if("use_kbn".equals(columnName)) {
            rowData.setUseKbn(super.getIntValue(value));
            
        }
    }
    
    /**
     * VALUE部分（ユーザーがもっている行動範囲）の終わり
     */
    public void endValueLine(int lineNumber) {
        
        super.endValueLine(lineNumber);
        
        // A row is added only if startValueLine opened one, and clearing it afterwards keeps each
        // row from being added twice.
        if(rowData != null) data.add(rowData);        
        rowData = null;
    }
    
    public List<TaldevoUserPlace> getData() {
        return data;
    }
}
