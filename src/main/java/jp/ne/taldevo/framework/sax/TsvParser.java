/*
 * Parses a newline-separated, tab-separated API response and reports it through overridable
 * callbacks, in the manner of a push parser. parse reads the first line as a numeric status, the
 * second as a data count and the third as column titles; every later non-blank line is a value
 * row. startDocument runs before the rows, and endDocument runs only when every row was read. Any
 * early return skips endDocument: an empty input, a non-success status, a field-count mismatch or
 * a call to cancel; the three error cases first go through parseErrorOccurred. The base status and
 * count callbacks store into status and dataCount, and the other callbacks do nothing, so
 * subclasses override them to collect data.
 */
package jp.ne.taldevo.framework.sax;

import jp.ne.taldevo.framework.local.Constants;

/**
 * サーバーAPIからのTSV形式のレスポンスを解析するためのクラス。
 */
public class TsvParser {
	// タブ分割用の正規表現文字列
	private static final String COL_SEPARATE_STRING = "\t";
	
	// 行分割用の文字列
	private static final String ROW_SEPARATE_STRING = "\n";
	
	// データ件数
	protected int dataCount;
	
	// 戻り値
	protected TaldevoTsvParserStatus status;
	
	// 処理を続行するか
	protected boolean enable = true;
	
	// エラーメッセージ
	protected String errorMessage = null;

	/**
	 * サーバーAPIから取得したTSV形式の文字列を解析します。
	 * @param value サーバーAPIから取得したTSV形式の文字列
	 */
	public void parse(String value) {
		
		// Null and the empty string both end here with the fatal status, before any callback other
		// than parseErrorOccurred runs.
		if(value != null && value.length() > 0){

		} else {
			parseErrorOccurred(TaldevoTsvParserStatus.TaldevoTsvParserStatusFatalError, Constants.STR_MSG_API_DATA_EMPTY);
			return;
		}
		// 改行コードでデータを分割してバッファに格納
		String tempRowStrings[] = value.split(ROW_SEPARATE_STRING); 
		
		// 長さチェック
		if (tempRowStrings == null || tempRowStrings.length == 0) {
			// split drops trailing empty strings, so an input made only of newlines, such as
			// "\n\n", yields a zero-length array and ends here.
			parseErrorOccurred(TaldevoTsvParserStatus.TaldevoTsvParserStatusFatalError, Constants.STR_MSG_API_DATA_EMPTY);
			return;
		}

		// コンテンツの先頭を呼び出す
		startDocument();
		
		// TSVの各要素を取得
		// 各要素取得中に中断されることもありうるので、enableをチェックします
		int rowIndex = 0;
		
		// Set by the third row, and value rows only start at rowIndex == 3, so it is never null where it
		// is used below.
		String colTitleRow[] = null;
		
		for (String currentRow : tempRowStrings) {
			
			// enable is checked before each line and each field, and once cancel has set it false
			// nothing sets it back, so a later parse on the same instance calls startDocument and
			// then returns at its first line.
			if (!enable) {
				return;
			}
			// A first line that is not an integer makes Integer.parseInt throw
			// NumberFormatException out of parse, while an integer outside 0 to 10 decodes to the
			// fatal status.
			if (rowIndex == 0) {
				// 先頭の1行目はステータス
				// ステータスを通知
				TaldevoTsvParserStatus currentStatus = TaldevoTsvParserStatus.fromIntValue(Integer.parseInt(currentRow));
				
				// foundStatus runs before the success check, so the base implementation stores the
				// decoded status even when parsing stops at the switch below.
				foundStatus(currentStatus);
				
				// 異常な場合は処理をやめる
				switch (currentStatus) {
				case TaldevoTsvParserStatusSuccess:
				case TaldevoTsvParserStatusSuccessUpdate:
					break;
				// Statuses 2 to 10 all stop parsing; parseErrorOccurred always receives the fatal
				// status, while foundStatus has already received the decoded one.
				default:
					parseErrorOccurred(TaldevoTsvParserStatus.TaldevoTsvParserStatusFatalError, Constants.STR_MSG_API_TSV_ERROR);
					return;
				}
			} else if (rowIndex == 1) {
				// 2行目はデータ件数
				foundDataCount(Integer.parseInt(currentRow));
			} else if (rowIndex == 2) {
				// 3行目は項目名
				startColumnLine();
				
				// The title line is split without a limit, so trailing empty titles are dropped:
				// "a\tb\t" gives two titles.
				colTitleRow = currentRow.split(COL_SEPARATE_STRING);
				int i = 0;
				
				for (String currentValue : colTitleRow) {
					if (!enable) {
						return;
					}
					foundColumnName(currentValue, i);
					i++;
				}
				endColumnLine();
			} else {
				if ("".equals(currentRow)) {
					// 空の場合は処理を飛ばす（行番号は進めない）
					continue;
				}
				// 4行目以降は値
				startValueLine(rowIndex);
				
				// 各項目の値を取得
				String colValueRow[] = currentRow.split(COL_SEPARATE_STRING, -1);
				// 長さチェック
				if (colTitleRow.length != colValueRow.length) {
					// データ不正の場合
					parseErrorOccurred(TaldevoTsvParserStatus.TaldevoTsvParserStatusFatalError, Constants.STR_MSG_API_TSV_ILLEGAL_DATA_ERROR);
					return;
				}
				// Reaching here means the row has exactly as many fields as there are titles, so
				// colTitleRow[j] below stays in range; the row was split with limit -1, so "1\t\t"
				// counts as three fields.
				int j = 0;
				for (String currentValue : colValueRow) {
					if (!enable) {
						return;
					}
					
					foundValueWithColumn(currentValue, j, colTitleRow[j]);
					j++;
				}
				// endValueLine receives the same index as startValueLine, so a subclass can pair
				// the two calls.
				endValueLine(rowIndex);
			}
			// rowIndex counts only non-blank rows, so the first value row gets startValueLine(3) and
			// later ones follow without gaps.
			rowIndex++;
		}

		// dataCount is only stored; the number of value rows is not compared with it, so a
		// differing count raises no error.
		endDocument();
	}

	/**
	 * 処理を中断します。
	 */
	@Deprecated
	public void cancel() {
		// Takes effect at the next line or field that parse checks, so a callback that calls
		// cancel still finishes, and parse then returns without endDocument.
		enable = false;
	}
	
	/**
	 * TSV解析エラーが発生しました。
	 * @param status 解析エラーのステータス
	 * @param errorString エラー文字列
	 */
	protected void parseErrorOccurred(TaldevoTsvParserStatus status, String errorString) {
		
	}

	/**
	 * コンテンツの先頭
	 */
	protected void startDocument() {

	}

	/**
	 * コンテンツの終了
	 */
	protected void endDocument() {

	}
	
	
	/**
	 * ステータスを発見しました。
	 */
	protected void foundStatus(TaldevoTsvParserStatus status) {
		// A subclass that overrides this must call super or set status itself for getStatus to
		// report the value.
		this.status = status;
	}
	
	/**
	 * データ件数を発見しました。
	 */
	protected void foundDataCount(int count) {
		this.dataCount = count;
	}

	/**
	 * TSVの項目名の開始
	 */
	protected void startColumnLine() {
		
	}
	
	/**
	 * TSVの項目名の終了
	 */
	protected void endColumnLine() {
		
	}

	
	/**
	 * TSVの項目名を発見しました。項目名の文字列と、何番目の項目名かが渡されます。
	 * @param string 項目名
	 * @param column 何番目の項目名か。0オリジン。
	 */
	protected void foundColumnName(String string, int column) {
		
	}
	
	/**
	 * TSVの値の行の開始
	 * @param dayIndex 行番号
	 */
	protected void startValueLine(int dayIndex) {
		
	}
	
	/**
	 * 値を発見しました。項目名と項目順序も渡されます。
	 * @param string 値を表す文字列
	 * @param column 何番目の値か。0オリジン。
	 * @param columnName 項目名
	 */
	protected void foundValueWithColumn(String string, int column, String columnName) {
		
	}
	
	/**
	 * TSVの値の行の終了
	 */
	protected void endValueLine(int dayIndex) {
		
	}
	
	
	/*
	 * 戻り値を取得
	 */
	public TaldevoTsvParserStatus getStatus() {
		return status;
	}
	
	
	/**
	 * エラーメッセージを取得します
	 * @return エラーメッセージ。設定されていない場合はnullを返します。
	 */
	public String getErrorMessage() {
		// parse does not set this field, so it stays null unless a subclass calls setErrorMessage.
		return errorMessage;
	}
	
	/**
	 * エラーメッセージを設定します。
	 * @param message エラーメッセージ
	 */
	protected void setErrorMessage(String message) {
		errorMessage = message;
	}
	
	

	/********************************************************
	 * 以下、共通ユーティリティメソッド
	 ********************************************************/
	
	/**
	 * 文字列をInteger値に変換する
	 */
	public Integer getIntValue(String str){
		// Null or whitespace-only text gives null instead of throwing; other non-numeric text
		// makes the Double constructor throw NumberFormatException.
		if (str == null || str.trim().length() <= 0) {
			return null;
		}
		// Going through Double accepts decimal and exponent forms and then truncates toward zero:
		// "3.9" gives 3, "-2.5" gives -2, and "1e10" saturates at Integer.MAX_VALUE.
		Double dbl = new Double(str);
		return new Integer(dbl.intValue());
	}
	
	
	
	/**
	 * 文字列をDouble値に変換する
	 */
	public Double getDoubleValue(String str){
		if (str == null || str.trim().length() <= 0) {
			return null;
		}
		return new Double(str.trim());
	}
	

	/*
	 * ステータス（現段階での使用機能のみ記載）
	 */
	public enum TaldevoTsvParserStatus {
		TaldevoTsvParserStatusSuccess, // 0:成功 
		TaldevoTsvParserStatusSuccessUpdate, // 1:要求成功だが、更新データあり 
		TaldevoTsvParserStatusParameterErrorRequired, // 2:パラメーターエラー（必須エラー）
		TaldevoTsvParserStatusParameterErrorDigit, // 3:パラメーターエラー（桁数不正エラー）
		TaldevoTsvParserStatusParameterErrorRange, // 4:パラメーターエラー（範囲外エラー）
		TaldevoTsvParserStatusParameterErrorModel, // 5:パラメーターエラー（対応外機種エラー）  
		TaldevoTsvParserStatusParameterErrorAPI, // 6:パラメーターエラー（API対象外のエラー）
		TaldevoTsvParserStatusReserveError, // 7:予約エラー
		TaldevoTsvParserStatusDBError, // 8:DBエラー
		TaldevoTsvParserStatusFatalError, // 9:その他エラー
		TaldevoTsvParserStatusEmpty; // 10: 該当データなし

		public static final int INT_TaldevoTsvParserStatusSuccess  = 0;
		public static final int INT_TaldevoTsvParserStatusSuccessUpdate = 1;
		public static final int INT_TaldevoTsvParserStatusParameterErrorRequired = 2;
		public static final int INT_TaldevoTsvParserStatusParameterErrorDigit = 3;
		public static final int INT_TaldevoTsvParserStatusParameterErrorRange = 4;
		public static final int INT_TaldevoTsvParserStatusParameterErrorModel = 5;
		public static final int INT_TaldevoTsvParserStatusParameterErrorAPI = 6;
		public static final int INT_TaldevoTsvParserStatusReserveError = 7;
		public static final int INT_TaldevoTsvParserStatusDBError = 8;
		public static final int INT_TaldevoTsvParserStatusFatalError = 9;
		public static final int INT_TaldevoTsvParserStatusEmpty = 10;
		
		public int getIntValue() {
			switch (this) {
			case TaldevoTsvParserStatusSuccess:
				return INT_TaldevoTsvParserStatusSuccess;
			case TaldevoTsvParserStatusSuccessUpdate:
				return INT_TaldevoTsvParserStatusSuccessUpdate;
			case TaldevoTsvParserStatusParameterErrorRequired:
				return INT_TaldevoTsvParserStatusParameterErrorRequired;
			case TaldevoTsvParserStatusParameterErrorDigit:
				return INT_TaldevoTsvParserStatusParameterErrorDigit;
			case TaldevoTsvParserStatusParameterErrorRange:
				return INT_TaldevoTsvParserStatusParameterErrorRange;
			case TaldevoTsvParserStatusParameterErrorModel:
				return INT_TaldevoTsvParserStatusParameterErrorModel;
			case TaldevoTsvParserStatusParameterErrorAPI:
				return INT_TaldevoTsvParserStatusParameterErrorAPI;
			case TaldevoTsvParserStatusReserveError:
				return INT_TaldevoTsvParserStatusReserveError;
			case TaldevoTsvParserStatusDBError:
				return INT_TaldevoTsvParserStatusDBError;
			case TaldevoTsvParserStatusFatalError:
				return INT_TaldevoTsvParserStatusFatalError;
			case TaldevoTsvParserStatusEmpty:
				return INT_TaldevoTsvParserStatusEmpty;
			default:
				return -1;
			}
		}
		
		/**
		 * Any value outside 0 to 10 maps to the fatal status, so parse treats an unknown code like
		 * an explicit error.
		 */
		public static TaldevoTsvParserStatus fromIntValue(int statusValue) {
			switch (statusValue) {
			case INT_TaldevoTsvParserStatusSuccess:
				return TaldevoTsvParserStatusSuccess;
			case INT_TaldevoTsvParserStatusSuccessUpdate:
				return TaldevoTsvParserStatusSuccessUpdate;
			case INT_TaldevoTsvParserStatusParameterErrorRequired:
				return TaldevoTsvParserStatusParameterErrorRequired;
			case INT_TaldevoTsvParserStatusParameterErrorDigit:
				return TaldevoTsvParserStatusParameterErrorDigit;
			case INT_TaldevoTsvParserStatusParameterErrorRange:
				return TaldevoTsvParserStatusParameterErrorRange;
			case INT_TaldevoTsvParserStatusParameterErrorModel:
				return TaldevoTsvParserStatusParameterErrorModel;
			case INT_TaldevoTsvParserStatusParameterErrorAPI:
				return TaldevoTsvParserStatusParameterErrorAPI;
			case INT_TaldevoTsvParserStatusReserveError:
				return TaldevoTsvParserStatusReserveError;
			case INT_TaldevoTsvParserStatusDBError:
				return TaldevoTsvParserStatusDBError;
			case INT_TaldevoTsvParserStatusFatalError:
				return TaldevoTsvParserStatusFatalError;
			case INT_TaldevoTsvParserStatusEmpty:
				return TaldevoTsvParserStatusEmpty;
			default:
				return TaldevoTsvParserStatusFatalError;
			}
		}
	}
}
