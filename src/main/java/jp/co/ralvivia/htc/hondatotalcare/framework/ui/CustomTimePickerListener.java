/*
 * Callbacks from CustomTimePickerDialog for its set, unset and cancel buttons.
 */
package jp.co.ralvivia.htc.hondatotalcare.framework.ui;

public interface CustomTimePickerListener {

	void onSet(final int hour, final int min);

	void onUnSet();

	void onCancel();
}
