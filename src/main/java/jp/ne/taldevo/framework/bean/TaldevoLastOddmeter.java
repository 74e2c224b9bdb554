/*
 * A Serializable holder for one odometer value typed as Number. setCal writes the value and
 * getCalOdometer reads it back.
 */
package jp.ne.taldevo.framework.bean;

import java.io.Serializable;

/**
 * 最終オドメーターデータBean
 *
 */
public class TaldevoLastOddmeter implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Typed as Number, so it can hold an Integer, Double or other subclass. Callers pick the
	 * conversion they need.
	 */
	private Number calOdometer;

	public Number getCalOdometer() {
		return calOdometer;
	}

	public void setCal(Number calOdometer) {
		this.calOdometer = calOdometer;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("TaldevoLastOddmeter [archiveDate=");
		builder.append(", calOdometer=");
		builder.append(calOdometer);
		builder.append("]");
		return builder.toString();
	}	

}
