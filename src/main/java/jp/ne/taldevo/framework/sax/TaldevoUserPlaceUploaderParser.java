/*
 * Reads a TSV upload result and keeps the point_num value from its value lines. With several lines
 * the last one wins, and since startDocument does not clear it, a document without point_num
 * leaves the earlier value.
 */
package jp.ne.taldevo.framework.sax;

/**
 * マイスポット送信に送信結果応答できるパーサー
 */
public class TaldevoUserPlaceUploaderParser extends TsvParser {
    
    private String pointNum = null;
    private String errorCode = null;    // エラーコード
    
    public TaldevoUserPlaceUploaderParser() {
        super();
    }

    public void startDocument(){
        
        super.startDocument();
        
    }
    
    /**
     * VALUE部分（ユーザーがもっている行動範囲）の始まり
     */
    public void startValueLine(int lineNumber) {
        
        super.startValueLine(lineNumber);
    }
    
    /**
     * VALUE部分の各カラムをチェックする
     */
    public void foundValueWithColumn(String value, int columnIndex, String columnName) {
        
        super.foundValueWithColumn(value, columnIndex, columnName);
        
        if("point_num".equals(columnName)) {
            pointNum = value;
            
        }
    }
    
    public String getPointNum() {
        return pointNum;
    }
    
    public String getErrorCode() {
        return errorCode;
    }
}
