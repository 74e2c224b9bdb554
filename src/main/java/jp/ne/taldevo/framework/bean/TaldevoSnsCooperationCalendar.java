package jp.ne.taldevo.framework.bean;

import java.io.Serializable;

/**
 * SNS連携カレンダー
 * Nothing in this program parses calendar entries yet, so the entry carries no fields.
 */
public class TaldevoSnsCooperationCalendar implements Serializable {

	/** シリアルUID */
	private static final long serialVersionUID = 1L;
}
