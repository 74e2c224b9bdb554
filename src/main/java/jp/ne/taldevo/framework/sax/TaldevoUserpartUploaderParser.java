/*
 * Keeps the part_kbn value of a TSV upload result as an Integer. Empty values leave it unchanged,
 * and with several lines the last non-empty value wins.
 */
package jp.ne.taldevo.framework.sax;

public class TaldevoUserpartUploaderParser extends TsvParser {
	
	private Number partKbn = null;
	
	public TaldevoUserpartUploaderParser() {
		super();
	}
	
	public void foundValueWithColumn(String value, int columnIndex, String columnName) {
        super.foundValueWithColumn(value, columnIndex, columnName);
        
        if("part_kbn".equals(columnName)) {
        	if (value != null && value.length() > 0) {
        		partKbn = Integer.parseInt(value);
        	}
        }
    }
	
	public Number getData() {
		return partKbn;
	}
}
