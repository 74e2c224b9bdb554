package jp.ne.taldevo.framework.bean;

import java.io.Serializable;

/**
 * レポート検索結果の1件
 * Nothing in this program parses report items yet, so the entry carries no fields.
 */
public class ReportSearchResultData implements Serializable {

	/** シリアルUID */
	private static final long serialVersionUID = 1L;
}
