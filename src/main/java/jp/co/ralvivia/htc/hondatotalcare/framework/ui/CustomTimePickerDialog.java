/*
 * Builds a time-selection dialog from a custom layout with an hour picker and a minute picker in
 * ten-minute steps, each mirrored in a header text view. create must be called before show, since
 * it inflates the view, fills both pickers and stores the listener and button mask that show
 * reads. The chosen values reach a CustomTimePickerListener as parsed integers.
 */
package jp.co.ralvivia.htc.hondatotalcare.framework.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Locale;

import jp.co.ralvivia.htc.hondatotalcare.R;

public class CustomTimePickerDialog {

	private static final int HOUR_INTERVAL = 1;
	private static final int HOUR_OF_VALUES = 24;
	private static final int MIN_HOUR = 0;
	/**
	 * Hours run 0 to 23 as picker indexes, one value per hour.
	 */
	private static final int MAX_HOUR = HOUR_OF_VALUES - HOUR_INTERVAL;

	private static final int MINUTE_INTERVAL = 10;
	private static final int MINUTE_OF_VALUES = 6;
	private static final int MIN_MINUTE = 0;
	/**
	 * Minute indexes run 0 to 5, and MINUTE_INTERVAL turns them into 0, 10 up to 50.
	 */
	private static final int MAX_MINUTE = MINUTE_OF_VALUES - 1;

	private static final String HOUR_FORMAT = "%01d";
	private static final String MINUTE_FORMAT = "%02d";

	private Activity activity;
	private View view;
	private NumberPicker hourPicker;
	private NumberPicker minPicker;
	private CustomTimePickerListener listener;
	private int type;

	/** 設定ボタン */
	public static final int TYPE_SET = 1;
	/** 設定解除ボタン */
	public static final int TYPE_UNSET = 2;
	/** キャンセルボタン */
	public static final int TYPE_CANCEL = 4;
	/**
	 * The button flags are bits and can be combined; TYPE_DEFAULT is 7 and shows all three
	 * buttons.
	 */
	public static final int TYPE_DEFAULT = TYPE_SET | TYPE_UNSET
			| TYPE_CANCEL;

	public CustomTimePickerDialog(final Activity activity) {
		this.activity = activity;
	}

	public void create(final CustomTimePickerListener listener, final int type,
			final int hour, final int min) {
		String[] hours;
		String[] minutes;
		this.type = type;
		this.listener = listener;
		view = LayoutInflater.from(activity).inflate(R.layout.custom_time_picker,
				null);
		TextView hourSelector = (TextView) view
				.findViewById(R.id.headerHour);
		TextView minutesSelector = (TextView) view
				.findViewById(R.id.headerMin);
		hourPicker = (NumberPicker) view
				.findViewById(R.id.hourPicker);

		hourPicker
				.setOnValueChangedListener((picker, oldVal, newVal) -> hourSelector.setText(picker.getDisplayedValues()[newVal]));

		hourPicker.setMaxValue(MAX_HOUR);
		hourPicker.setMinValue(MIN_HOUR);
		hours = new String[HOUR_OF_VALUES];
		int newHour = 0;
		// Hour labels have no padding, e.g. 7 is shown as "7". The index whose label equals
		// String.valueOf(hour) is selected, and an hour outside 0 to 23 leaves index 0.
		for (int i = 0; i < HOUR_OF_VALUES; i++) {
			hours[i] = String.format(Locale.getDefault(), HOUR_FORMAT, i);
			if (hours[i].equals(String.valueOf(hour))) {
				newHour = i;
			}
		}
		hourPicker.setDisplayedValues(hours);
		hourPicker.setValue(newHour);
		hourSelector.setText(hours[newHour]);

		minPicker = (NumberPicker) view
				.findViewById(R.id.minutesPicker);
		minPicker
				.setOnValueChangedListener((picker, oldVal, newVal) -> minutesSelector.setText(picker.getDisplayedValues()[newVal]));
		minPicker.setMaxValue(MAX_MINUTE);
		minPicker.setMinValue(MIN_MINUTE);
		minutes = new String[MINUTE_OF_VALUES];
		int newMin = 0;
		for (int i = 0; i < MINUTE_OF_VALUES; i++) {
			minutes[i] = String.format(Locale.getDefault(), MINUTE_FORMAT, i
					* MINUTE_INTERVAL);
			// The start minute is rounded down to a ten-minute step before matching, e.g. 37
			// becomes 30 and selects index 3; when no label matches, index 0 ("00") stays
			// selected.
			if (minutes[i].equals(String.valueOf((min / MINUTE_INTERVAL)
					* MINUTE_INTERVAL))) {
				newMin = i;
			}
		}
		minPicker.setDisplayedValues(minutes);
		minPicker.setValue(newMin);
		minutesSelector.setText(minutes[newMin]);
	}

	public void show() {

		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
		dialogBuilder.setView(view);
		dialogBuilder.setTitle("");

		/** 設定ボタン */
		if ((type & 1) == 1) {
			dialogBuilder.setPositiveButton("設定", (dialog, which) -> {
				int setHour;
				int setMin;
				if (listener != null) {
					// Values are parsed from the displayed labels, so the listener receives real
					// minutes such as 30, not the picker index 3.
					setHour = Integer.parseInt(hourPicker.getDisplayedValues()[hourPicker
							.getValue()]);
					setMin = Integer
							.parseInt(minPicker.getDisplayedValues()[minPicker
									.getValue()]);
					listener.onSet(setHour, setMin);
				}
			});
		}

		/** 設定解除ボタン */
		if ((type & 2) == 2) {
			dialogBuilder.setNeutralButton("設定解除", (dialog, which) -> {
				if (listener != null) {
					listener.onUnSet();
				}
			});
		}

		/** キャンセルボタン */
		if ((type & 4) == 4) {
			dialogBuilder.setNegativeButton("キャンセル", (dialog, which) -> {
				if (listener != null) {
					listener.onCancel();
				}
			});
		}

		AlertDialog dialog = dialogBuilder.create();
		dialog.show();
	}
}
