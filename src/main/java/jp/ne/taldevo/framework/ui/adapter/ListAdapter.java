/*
 * Binds a list of row description objects to ListView rows, choosing one of seven layouts by the
 * runtime class of each object. getView stores the position, the recycled view and the parent in
 * fields and dispatches on getItemViewType. The per-type helpers read those fields, inflate or
 * reuse a layout, and fill it from the row object. Header and content rows recycle views through
 * holders kept as view tags, and each reused view is reset to a baseline before the row's optional
 * values are applied; the other row types inflate a fresh layout on every call. Tappable controls
 * report taps by calling performItemClick on the parent ListView with the row position, and input
 * rows write typed text back into their row object.
 */
package jp.ne.taldevo.framework.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputFilter.LengthFilter;
import android.text.TextWatcher;
import android.text.TextUtils.TruncateAt;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.util.ArrayList;
import java.util.List;

import jp.ne.taldevo.framework.R;
import jp.ne.taldevo.framework.ui.inflater.DtoButtonInflater;
import jp.ne.taldevo.framework.ui.inflater.DtoCommonInflater;
import jp.ne.taldevo.framework.ui.inflater.DtoHeaderInflater;
import jp.ne.taldevo.framework.ui.inflater.DtoInputTextInflater;
import jp.ne.taldevo.framework.ui.inflater.DtoMotherInflater;
import jp.ne.taldevo.framework.ui.inflater.DtoSimplelineInflater;
import jp.ne.taldevo.framework.ui.inflater.DtoThreelineInflater;
import jp.ne.taldevo.framework.ui.inflater.DtoTwolineInflater;
import jp.ne.taldevo.framework.util.FontUtil;

/**
 * Adapter over a caller-owned list: the constructor keeps the passed list reference, and addItem,
 * addItems and removeItem change that same list, so the caller and the adapter see each other's
 * changes.
 */
public class ListAdapter extends BaseAdapter {

	/**
	 * Cached widgets of a header row, stored as the inflated view's tag so a recycled header view
	 * skips findViewById. inflaterNameTypeface keeps the typeface the layout gave the name text,
	 * so a recycled view can be put back to it after an earlier row chose a custom font or bold.
	 */
	static class HeaderViewHolder {
		TextView inflaterName;
		Typeface inflaterNameTypeface;
		TextView inflaterRightName;
		LinearLayout inflaterTitleView;
	}

	/**
	 * Cached widgets of a content row, stored as the view tag by typeContentSettinginitNull and
	 * read back by typeContentSetting on reuse. The three inflaterRightOuterButton values beside
	 * the button record its layout-defined text, background and typeface at inflation, because
	 * rows may replace them and the reset step restores them from here.
	 */
	static class CommonViewHolder {
		LinearLayout inflaterInnerLayout;

		TextView inflaterLeftOuterText;
		ImageView inflaterLeftOuterImg;

		TextView inflaterLeftFirstLineText;
		ImageView inflaterLeftFirstLineImg;

		TextView inflaterLeftSecondLineText;
		ImageView inflaterLeftSecondLineImg;

		TextView inflaterLeftThirdLineText;
		ImageView inflaterLeftThirdLineImg;

		TextView inflaterLeftFourthLineText;
		ImageView inflaterLeftFourthLineImg;

		TextView inflaterLeftInnerBracket;
		TextView inflaterRightInnerBracket;

		LinearLayout inflaterFirstLayout;

		TextView inflaterRightFirstLineText;
		ImageView inflaterRightFirstLineImg;

		TextView inflaterRightSecondLineText;
		ImageView inflaterRightSecondLineImg;

		TextView inflaterRightFourthLineText;
		ImageView inflaterRightFourthLineImg;

		TextView inflaterRightOuterText;
		ImageView inflaterRightOuterImg;

		Button inflaterRightOuterButton;
		CharSequence inflaterRightOuterButtonText;
		Drawable inflaterRightOuterButtonBackground;
		Typeface inflaterRightOuterButtonTypeface;
		CheckBox inflaterRightOuterCheckBox;

		RadioButton getRightOuterRadioButton;

		LinearLayout inflaterTitleView;
	}

	protected LayoutInflater layoutInflater = null;
	protected List<DtoMotherInflater> listDtoInflater = null;
	/**
	 * Set by getView before each dispatch and read by every type helper; the helpers may replace
	 * convertView with a freshly inflated view, and getView returns whatever is left in it.
	 */
	protected View convertView;
	/**
	 * Click listeners copy position and parent into final locals, because these fields are
	 * overwritten by the next getView call long before any tap happens.
	 */
	protected int position;
	protected ViewGroup parent;
	/**
	 * Base minimum row height in dp; the constructor scales it to pixels and stores the result in
	 * defaultHeight.
	 */
	protected static int DEFAULT_MIN_HEIGHT_DIP = 50;

	/**
	 * Static, so one value is shared by every ListAdapter instance: it starts at the unscaled 50,
	 * and each construction with an Activity overwrites it with the scaled pixel height, which
	 * recycled content rows then use as their minimum height.
	 */
	protected static int defaultHeight = DEFAULT_MIN_HEIGHT_DIP;

	/**
	 * View type ids must run without gaps from 0 to getViewTypeCount() minus one, since ListView
	 * uses them to index its pools of recycled views; 0 through 6 match the count of 7.
	 */
	protected static final int VIEW_TYPE_HEADER = 0;
	protected static final int VIEW_TYPE_CONTENT = 1;
	@Deprecated
	protected static final int VIEW_TYPE_DEPRECATED_SIMPLELINE = 2;
	@Deprecated
	protected static final int VIEW_TYPE_DEPRECATED_TWOLINE = 3;
	@Deprecated
	protected static final int VIEW_TYPE_DEPRECATED_THREELINE = 4;
	protected static final int VIEW_TYPE_BUTTON = 5;
	protected static final int VIEW_TYPE_INPUT_TEXT = 6;

	/**
	 * Typefaces served for font codes 1 to 4 (bold, light, medium, regular) in the row objects;
	 * they are loaded only when the constructor receives an Activity and stay null otherwise.
	 */
	protected Typeface mBold;
	protected Typeface mLight;
	protected Typeface mMedium;
	protected Typeface mRegular;

	/**
	 * Keeps the data list by reference and, for an Activity context, reads the display metrics to
	 * scale the default row height and loads the four typefaces through FontUtil. For any other
	 * Context the metrics, the height scaling and the font loading are all skipped.
	 */
	public ListAdapter(Context context, List<DtoMotherInflater> data) {
		layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		listDtoInflater = data;

		DisplayMetrics dm = new DisplayMetrics();
		if (context instanceof Activity) {
			((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(dm);

			// scaledDensity converts dp to pixels including the user's font scale; for example 50
			// dp at scaledDensity 2.0 gives 100 px, and at 2.625 gives 131 after the int cast
			// drops the .25.
			int minimumHeight = (int)(DEFAULT_MIN_HEIGHT_DIP * dm.scaledDensity);

			defaultHeight = minimumHeight;

			// Loaded once per adapter here and then shared by every row it binds.
			mBold = FontUtil.getFontFromZip("HondaTotalCareTP-Bold.ttf",context);
			mLight = FontUtil.getFontFromZip("HondaTotalCareTP-Light.ttf",context);
			mMedium = FontUtil.getFontFromZip("HondaTotalCareTP-Medium.ttf",context);
			mRegular = FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf",context);

		}
	}

	/**
	 * Saves the arguments into fields so the helper methods need no parameters, then picks a
	 * builder by view type. Types 0 and 1 reuse convertView when ListView passes one, relying on
	 * ListView to hand back only a view created for the same type; the other types ignore it and
	 * inflate anew.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		this.convertView = convertView;
		this.position = position;
		this.parent = parent;

		switch(this.getItemViewType(position)) {
		case VIEW_TYPE_HEADER:
			typeHederSetting();
			break;
		case VIEW_TYPE_CONTENT:
			typeContentSetting();
			break;
		case VIEW_TYPE_DEPRECATED_SIMPLELINE:
			typeSimpleSetting();
			break;
		case VIEW_TYPE_DEPRECATED_TWOLINE:
			typeTowlineSetting();
			break;
		case VIEW_TYPE_DEPRECATED_THREELINE:
			typeThreelineSetting();
			break;
		case VIEW_TYPE_BUTTON:
			typeButtonSetting();
			break;
		case VIEW_TYPE_INPUT_TEXT:
			typeInputTextSetting();
			break;
		}

		// Returns the field, not the parameter, because the helpers assign the newly inflated view
		// to the field.
		return this.convertView;
	}

	/**
	 * Builds a header row in four steps whose order matters: init inflates or resets the view,
	 * attribute fills the texts, background picks the drawable and so replaces the colour the
	 * reset set, then an optional minimum height is applied. A height of 0 leaves the height
	 * untouched.
	 */
	protected void typeHederSetting() {
		DtoHeaderInflater inflater = (DtoHeaderInflater)listDtoInflater.get(position);
		HeaderViewHolder holder = null;
		// A null convertView needs a new holder, which the init step fills with the widgets of the
		// inflated layout; otherwise the holder stored as the tag already holds them.
		if (convertView == null) {
			holder = new HeaderViewHolder();
		} else {
			holder = (HeaderViewHolder) convertView.getTag();
		}
		typeHederSettinginit(holder);
		typeHederSettingAttribute(inflater, holder);
		typeHederSettingBackground(inflater);

		if (inflater.getMinimumHeight() != 0) {
			holder.inflaterTitleView.setMinimumHeight(inflater.getMinimumHeight());
		}
	}

	/**
	 * With no view to reuse, inflates the header layout, caches its widgets and keeps the name's
	 * original typeface; with a recycled view, returns every header widget to a hidden, empty,
	 * white-text baseline so nothing from the previous row shows through.
	 */
	protected void typeHederSettinginit(HeaderViewHolder holder) {
		if (convertView == null) {
			// Inflating with a null root means the layout's own root layout attributes are not
			// applied to the row view here.
			convertView = layoutInflater.inflate(R.layout.inflater_header, null);
			holder.inflaterName = (TextView) convertView.findViewById(R.id.name);
			holder.inflaterNameTypeface = holder.inflaterName.getTypeface();
			holder.inflaterRightName = (TextView) convertView
					.findViewById(R.id.rightTitle);
			holder.inflaterTitleView = (LinearLayout) convertView
					.findViewById(R.id.title);
			// The tag is how the else branch of typeHederSetting finds this holder when the view
			// comes back for reuse.
			convertView.setTag(holder);
		}else{

			convertView.setBackgroundResource(R.color.COLOR_header_background);

			holder.inflaterName.setVisibility(View.GONE);
			// Baseline sizes are in dp, 12 for the name and 15 for the right text; row values
			// below replace them only when nonzero.
			holder.inflaterName.setTextSize(TypedValue.COMPLEX_UNIT_DIP,12);
			holder.inflaterName.setText(null);
			holder.inflaterName.setTextColor(Color.WHITE);
			holder.inflaterName.setTypeface(holder.inflaterNameTypeface);

			holder.inflaterRightName.setVisibility(View.GONE);
			holder.inflaterRightName.setTextSize(TypedValue.COMPLEX_UNIT_DIP,15);
			holder.inflaterRightName.setText(null);
			holder.inflaterRightName.setTextColor(Color.WHITE);
		}
	}

	/**
	 * Each text is shown only when the row gives a non-null value, otherwise it stays hidden from
	 * the reset or the layout. Size and colour of the name are applied only when nonzero, so 0
	 * means keep the baseline.
	 */
	protected void typeHederSettingAttribute(DtoHeaderInflater inflaterContent, HeaderViewHolder holder) {

		if (inflaterContent.getName() != null) {
			holder.inflaterName.setText(inflaterContent.getName());
			holder.inflaterName.setVisibility(View.VISIBLE);

			// TextSize設定
			if (inflaterContent.getNameTextSize() != 0) {
				// The single-argument setTextSize reads the value as sp, while the reset used dp;
				// a row size of 12 therefore gives 12 sp here.
				holder.inflaterName.setTextSize(inflaterContent.getNameTextSize());
			}

			// TextColor設定
			if (inflaterContent.getNameTextColor() != 0) {
				holder.inflaterName.setTextColor(inflaterContent.getNameTextColor());
			}

			// Font codes 1 to 4 pick the typefaces loaded in the constructor; any other code keeps
			// the current typeface.
			switch (inflaterContent.getName_font()) {
			case 1:
				holder.inflaterName.setTypeface(mBold);
				break;
			case 2:
				holder.inflaterName.setTypeface(mLight);
				break;
			case 3:
				holder.inflaterName.setTypeface(mMedium);
				break;
			case 4:
				holder.inflaterName.setTypeface(mRegular);
				break;
			}

			// Checked after the font switch, so the bold flag wins: a row with font code 2 and the
			// bold flag shows the default bold face, not the light one.
			if (inflaterContent.isNameBoldFlg()) {
				holder.inflaterName.setTypeface(Typeface.DEFAULT_BOLD);
			}
		}

		// 右名称設定
		if (inflaterContent.getRightName() != null) {
			holder.inflaterRightName.setText(inflaterContent.getRightName());
			holder.inflaterRightName.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Three layers, each overriding the one before: a drawable chosen by whether the name is
	 * non-empty, then a mapping of known colour ids, then a background image if one is given. For
	 * example a row named "A" with background colour black ends black, and adding an image
	 * replaces the black.
	 */
	protected void typeHederSettingBackground(DtoHeaderInflater inflaterContent) {
		if (inflaterContent.getName() != null && inflaterContent.getName().length() != 0) {
			convertView
					.setBackgroundResource(R.drawable.liner_background_inf_header);
		}else{
			convertView.setBackgroundResource(R.drawable.liner_background_base);
		}
		
		
		// getBackGroundColor is compared against resource ids, not ARGB values; an id outside this
		// list leaves the first-layer drawable in place.
		if (inflaterContent.getBackGroundColor() == R.color.black) {
			convertView.setBackgroundResource(R.color.black);
		}else if (inflaterContent.getBackGroundColor() == R.color.white) {
			convertView.setBackgroundResource(R.color.white);
		}else if (inflaterContent.getBackGroundColor() == R.color.gray) {
			convertView.setBackgroundResource(R.color.gray);
		}else if(inflaterContent.getBackGroundColor() == R.color.COLOR_header_background) {
			convertView.setBackgroundResource(R.drawable.liner_background);
		}else if(inflaterContent.getBackGroundColor() == R.color.COLOR_gradation_black) {
			convertView.setBackgroundResource(R.drawable.liner_background_black);
		}else if(inflaterContent.getBackGroundColor() == R.color.COLOR_gradation_white) {
			convertView.setBackgroundResource(R.drawable.liner_background_white);
		}else if(inflaterContent.getBackGroundColor() == R.color.COLOR_gradation_orange) {
			convertView.setBackgroundResource(R.drawable.liner_background_orange);
		}else if(inflaterContent.getBackGroundColor() == R.color.base_background){
			convertView.setBackgroundResource(R.color.base_background);
		}

		if (inflaterContent.getBackGroundImg() != null) {
			// Applied last so a row image replaces any colour chosen above.
			convertView.setBackgroundDrawable(inflaterContent.getBackGroundImg());
		}
	}

	/**
	 * Builds a content row: fetch or create the holder, reset or inflate, choose a background,
	 * then apply the row's values. The background step runs before the attribute step because the
	 * end of typeContentSettingAttribute may set the background again.
	 */
	protected void typeContentSetting() {
		DtoCommonInflater inflaterContent = (DtoCommonInflater) listDtoInflater
				.get(position);
		CommonViewHolder holder = null;
		if (convertView == null) {
			holder = new CommonViewHolder();

		} else {
			holder = (CommonViewHolder) convertView.getTag();
		}

		typeContentSettinginit(holder);
		typeContentSettingBackground(inflaterContent);
		typeContentSettingAttribute(inflaterContent, holder);
	}

	/**
	 * Splits the content setup between first inflation and reuse; both paths leave every holder
	 * field pointing at a widget inside convertView.
	 */
	protected void typeContentSettinginit(CommonViewHolder holder) {
		if (convertView == null) {
			typeContentSettinginitNull(holder);
		} else {
			typeContentSettinginitNotnull(holder);
		}
	}
	/**
	 * Inflates the layout from getLayout and caches every widget in the holder. The button, check
	 * box and radio button are used right after lookup, so any layout returned by getLayout must
	 * contain those ids.
	 */
	protected void typeContentSettinginitNull(CommonViewHolder holder) {
		convertView = layoutInflater.inflate(this.getLayout(), null);

		if (defaultHeight == 0) {
			defaultHeight = convertView.getHeight();
		}

		// 左外部テキスト設定
		holder.inflaterLeftOuterText = (TextView) convertView.findViewById(R.id.Left_Outer_Text);
		// 左外部画像設定
		holder.inflaterLeftOuterImg = (ImageView) convertView.findViewById(R.id.Left_Outer_Img);

		holder.inflaterInnerLayout = (LinearLayout) convertView.findViewById(R.id.Inner_Layout);

		// 左内部第一行目テキスト設定
		holder.inflaterLeftFirstLineText = (TextView) convertView.findViewById(R.id.Left_First_Line_Text);
		// 左内部第一行目テキスト画像設定
		holder.inflaterLeftFirstLineImg = (ImageView) convertView.findViewById(R.id.Left_First_Line_Img);

		// 左内部第二行目テキスト設定
		holder.inflaterLeftSecondLineText = (TextView) convertView.findViewById(R.id.Left_Second_Line_Text);
		// 左内部第二行目テキスト画像設定
		holder.inflaterLeftSecondLineImg = (ImageView) convertView.findViewById(R.id.Left_Second_Line_Img);

		// 左内部第三行目テキスト設定
		holder.inflaterLeftThirdLineText = (TextView) convertView.findViewById(R.id.Left_Third_Line_Text);
		// 左内部第三行目テキスト画像設定
		holder.inflaterLeftThirdLineImg = (ImageView) convertView.findViewById(R.id.Left_Third_Line_Img);

		// 左内部第四行目テキスト設定
		holder.inflaterLeftFourthLineText = (TextView) convertView.findViewById(R.id.Left_Fourth_Line_Text);
		// 左内部第四行目テキスト画像設定
		holder.inflaterLeftFourthLineImg = (ImageView) convertView.findViewById(R.id.Left_Fourth_Line_Img);

		holder.inflaterFirstLayout = (LinearLayout) convertView.findViewById(R.id.First_Line_Layout);
		// 右内部第一行目テキスト設定
		holder.inflaterRightFirstLineText = (TextView) convertView.findViewById(R.id.Right_First_Line_Text);
		holder.inflaterRightFirstLineImg = (ImageView) convertView.findViewById(R.id.Right_First_Line_Img);

		// 右内部第二行目テキスト設定
		holder.inflaterRightSecondLineText = (TextView) convertView.findViewById(R.id.Right_Second_Line_Text);
		// 右内部第二行目テキスト画像設定
		holder.inflaterRightSecondLineImg = (ImageView) convertView.findViewById(R.id.Right_Second_Line_Img);

		holder.inflaterRightFourthLineText = (TextView) convertView.findViewById(R.id.Right_Fourth_Line_Text);
		// 右内部第四行目テキスト画像設定
		holder.inflaterRightFourthLineImg = (ImageView) convertView.findViewById(R.id.Right_Fourth_Line_Img);

		// 右外部テキスト設定
		holder.inflaterRightOuterText = (TextView) convertView.findViewById(R.id.Right_Outer_Text);
		// 右外部画像設定
		holder.inflaterRightOuterImg = (ImageView) convertView.findViewById(R.id.Right_Outer_Img);

		holder.inflaterLeftInnerBracket = (TextView) convertView.findViewById(R.id.Left_Bracket); // 左カッコ
		holder.inflaterRightInnerBracket = (TextView) convertView.findViewById(R.id.Right_Bracket);// 右カッコ

		// 右外部ボタン設定
		holder.inflaterRightOuterButton = (Button) convertView.findViewById(R.id.Right_Outer_Btn);
		// Records the button's layout-defined text, background and typeface before any row changes
		// them, so typeContentSettinginitNotnull can restore them on reuse.
		holder.inflaterRightOuterButtonText = holder.inflaterRightOuterButton.getText();
		holder.inflaterRightOuterButtonBackground = holder.inflaterRightOuterButton.getBackground();
		holder.inflaterRightOuterButtonTypeface = holder.inflaterRightOuterButton.getTypeface();

		// The same 10 px right padding is set again in the reset path, so fresh and recycled rows
		// start with equal padding on the three controls.
		holder.inflaterRightOuterButton.setPadding(0, 0, 10, 0);

		holder.inflaterRightOuterCheckBox = (CheckBox) convertView.findViewById(R.id.Right_Outer_Check);

		holder.inflaterRightOuterCheckBox.setPadding(0, 0, 10, 0);

		holder.getRightOuterRadioButton = (RadioButton) convertView.findViewById(R.id.Right_Outer_Radio);

		holder.getRightOuterRadioButton.setPadding(0, 0, 10, 0);
		// layoutID を取得するタイミングで共通のリソースからタイトルビューを取得
		holder.inflaterTitleView = (LinearLayout) convertView.findViewById(R.id.Inflater_Common);

		// Stores the holder so typeContentSetting can get it back from a recycled view.
		convertView.setTag(holder);
	}

	/**
	 * Layout for content rows; a subclass may return another layout as long as it has the same
	 * ids.
	 */
	protected int getLayout(){
		return R.layout.inflater_common;
	}

	/**
	 * Brings a recycled content view back to a neutral state before the row's values are applied:
	 * hides every text, image and control, empties texts, restores white text, the default
	 * typeface and the baseline sizes, removes click listeners and unchecks controls. When an
	 * attribute method gains a new property, that property has to be reset here too, or it carries
	 * over to the next row bound to the view.
	 */
	protected void typeContentSettinginitNotnull(CommonViewHolder holder) {
		
		// Clears the previous background; typeContentSettingBackground always sets a new one right
		// after, since its final else covers every unmatched value.
		convertView.setBackgroundDrawable(null);
		// Resets the root's minimum height to the shared pixel height computed in the constructor.
		convertView.setMinimumHeight(defaultHeight);

		// 階層レイアウト設定
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);

		// Undoes a left padding set by a previous row through getInner_layout_left_padding.
		holder.inflaterInnerLayout.setPadding(0, 0, 0, 0);

		// 左外部テキスト設定
		holder.inflaterLeftOuterText.setVisibility(View.GONE);
		holder.inflaterLeftOuterText.setTextColor(Color.WHITE);
		holder.inflaterLeftOuterText.setTypeface(Typeface.DEFAULT);
		holder.inflaterLeftOuterText.setText(null);
		// Baseline sizes are in sp: 10 for the left outer text, 15 for both first lines and 12 for
		// the other lines, the same unit the single-argument setTextSize uses when rows override
		// them.
		holder.inflaterLeftOuterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
		// 左外部画像設定
		holder.inflaterLeftOuterImg.setVisibility(View.GONE);

		holder.inflaterLeftFirstLineText.setVisibility(View.GONE);
		holder.inflaterLeftFirstLineText.setTextColor(Color.WHITE);
		holder.inflaterLeftFirstLineText.setTypeface(Typeface.DEFAULT);
		holder.inflaterLeftFirstLineText.setText(null);
		holder.inflaterLeftFirstLineText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		holder.inflaterLeftFirstLineText.setGravity(Gravity.CENTER_VERTICAL);

		holder.inflaterLeftFirstLineImg.setVisibility(View.GONE);

		holder.inflaterFirstLayout.setLayoutParams(layoutParams);
		// 左テキストセンター設定
		holder.inflaterFirstLayout.setGravity(Gravity.CENTER_VERTICAL);
		// テキスト省略解除
		holder.inflaterLeftFirstLineText.setSingleLine(false);
		// Needed because the attribute methods only switch single-line and end ellipsizing on when
		// isText_omission is set, and never switch them off.
		holder.inflaterLeftSecondLineText.setSingleLine(false);
		holder.inflaterLeftThirdLineText.setSingleLine(false);
		holder.inflaterLeftFourthLineText.setSingleLine(false);
		holder.inflaterRightFirstLineText.setSingleLine(false);

		holder.inflaterLeftSecondLineText.setVisibility(View.GONE);
		holder.inflaterLeftSecondLineText.setTextColor(Color.WHITE);
		holder.inflaterLeftSecondLineText.setTypeface(Typeface.DEFAULT);
		holder.inflaterLeftSecondLineText.setText(null);
		holder.inflaterLeftSecondLineText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
		holder.inflaterLeftSecondLineImg.setVisibility(View.GONE);

		holder.inflaterLeftThirdLineText.setVisibility(View.GONE);
		holder.inflaterLeftThirdLineText.setTextColor(Color.WHITE);
		holder.inflaterLeftThirdLineText.setTypeface(Typeface.DEFAULT);
		holder.inflaterLeftThirdLineText.setText(null);
		holder.inflaterLeftThirdLineText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
		holder.inflaterLeftThirdLineImg.setVisibility(View.GONE);

		holder.inflaterLeftFourthLineText.setVisibility(View.GONE);
		holder.inflaterLeftFourthLineText.setTextColor(Color.WHITE);
		holder.inflaterLeftFourthLineText.setTypeface(Typeface.DEFAULT);
		holder.inflaterLeftFourthLineText.setText(null);
		holder.inflaterLeftFourthLineText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
		holder.inflaterLeftFourthLineImg.setVisibility(View.GONE);

		holder.inflaterRightFirstLineText.setVisibility(View.GONE);
		holder.inflaterRightFirstLineText.setTextColor(Color.WHITE);
		holder.inflaterRightFirstLineText.setTypeface(Typeface.DEFAULT);
		holder.inflaterRightFirstLineText.setText(null);
		holder.inflaterRightFirstLineText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		holder.inflaterRightFirstLineText.setGravity(Gravity.CENTER_VERTICAL);
		holder.inflaterRightFirstLineText.setLayoutParams(layoutParams);

		holder.inflaterRightFirstLineImg.setVisibility(View.GONE);

		holder.inflaterRightSecondLineText.setVisibility(View.GONE);
		holder.inflaterRightSecondLineText.setTextColor(Color.WHITE);
		holder.inflaterRightSecondLineText.setTypeface(Typeface.DEFAULT);
		holder.inflaterRightSecondLineText.setText(null);
		holder.inflaterRightSecondLineText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
		holder.inflaterRightSecondLineImg.setVisibility(View.GONE);

		holder.inflaterRightFourthLineText.setVisibility(View.GONE);
		holder.inflaterRightFourthLineText.setTextColor(Color.WHITE);
		holder.inflaterRightFourthLineText.setTypeface(Typeface.DEFAULT);
		holder.inflaterRightFourthLineText.setText(null);
		holder.inflaterRightFourthLineText.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
		holder.inflaterRightFourthLineImg.setVisibility(View.GONE);

		holder.inflaterRightOuterText.setVisibility(View.GONE);
		holder.inflaterRightOuterText.setTextColor(Color.WHITE);
		holder.inflaterRightOuterText.setTypeface(Typeface.DEFAULT);
		holder.inflaterRightOuterText.setText(null);
		holder.inflaterRightOuterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
		holder.inflaterRightOuterText.setPadding(0, 0, 10, 0);		
		holder.inflaterRightOuterImg.setVisibility(View.GONE);
		// Listeners are cleared on reuse because the attribute methods attach one only when a row
		// enables the control, so a control shown by a later row without a click option reports
		// nothing for an older position.
		holder.inflaterRightOuterImg.setOnClickListener(null);
		holder.inflaterRightOuterImg.setImageDrawable(null);

		holder.inflaterLeftInnerBracket.setVisibility(View.GONE);
		holder.inflaterLeftInnerBracket.setTextColor(Color.WHITE);
		holder.inflaterRightInnerBracket.setVisibility(View.GONE);
		holder.inflaterRightInnerBracket.setTextColor(Color.WHITE);

		holder.inflaterRightOuterButton.setVisibility(View.GONE);
		holder.inflaterRightOuterButton.setOnClickListener(null);
		// Restores the values captured at inflation in typeContentSettinginitNull.
		holder.inflaterRightOuterButton.setText(holder.inflaterRightOuterButtonText);
		holder.inflaterRightOuterButton.setTypeface(holder.inflaterRightOuterButtonTypeface);
		holder.inflaterRightOuterButton.setBackgroundDrawable(holder.inflaterRightOuterButtonBackground);
		holder.inflaterRightOuterButton.setPadding(0, 0, 10, 0);

		holder.inflaterRightOuterCheckBox.setVisibility(View.GONE);
		holder.inflaterRightOuterCheckBox.setOnClickListener(null);
		holder.inflaterRightOuterCheckBox.setChecked(false);
		holder.inflaterRightOuterCheckBox.setPadding(0, 0, 10, 0);

		holder.getRightOuterRadioButton.setVisibility(View.GONE);
		holder.getRightOuterRadioButton.setOnClickListener(null);
		holder.getRightOuterRadioButton.setChecked(false);
		holder.getRightOuterRadioButton.setPadding(0, 0, 10, 0);
	}

	/**
	 * Maps the row's back_color resource id to a background, with the three gradation ids mapped
	 * to drawables. Any other value, including 0, falls to the last branch: a selector drawable
	 * when the row is clickable, otherwise the plain body colour. For example back_color 0 with
	 * isClick true gives cell_selector_tnk.
	 */
	protected void typeContentSettingBackground(DtoCommonInflater inflaterContent) {
		if (inflaterContent.getBack_color() == R.color.black) {
			convertView.setBackgroundResource(R.color.black);
		}else if (inflaterContent.getBack_color() == R.color.white) {
			convertView.setBackgroundResource(R.color.white);
		}else if (inflaterContent.getBack_color() == R.color.gray) {
			convertView.setBackgroundResource(R.color.gray);
		}else if(inflaterContent.getBack_color() == R.color.COLOR_header_background) {
			convertView.setBackgroundResource(R.color.COLOR_header_background);
		}else if(inflaterContent.getBack_color() == R.color.COLOR_gradation_black) {
			convertView.setBackgroundResource(R.drawable.liner_background_black);
		}else if(inflaterContent.getBack_color() == R.color.COLOR_gradation_white) {
			convertView.setBackgroundResource(R.drawable.liner_background_white);
		}else if(inflaterContent.getBack_color() == R.color.COLOR_gradation_orange){
			convertView.setBackgroundResource(R.drawable.liner_background_orange);
		}else{
			if (inflaterContent.isClick()) {
				convertView.setBackgroundResource(R.drawable.cell_selector_tnk);
			}else{
				convertView.setBackgroundResource(R.color.base_inflater_body_background);
			}
		}
	}

	/**
	 * Applies each region of the row in order: left side first, then right side and controls, then
	 * the optional height and background. Each helper changes a widget only for values the row
	 * sets, so unset values keep the state from typeContentSettinginitNotnull or from the fresh
	 * layout.
	 */
	protected void typeContentSettingAttribute(DtoCommonInflater inflaterContent, CommonViewHolder holder) {

		// 左_外_テキスト設定
		typeContent_Left_outer_text(inflaterContent,holder);

		// 左_外_画像設定
		typeContent_Left_outer_img(inflaterContent,holder);

		// 左内部と左に設定
		typeContent_Inner_Left_left_padding(inflaterContent, holder);

		// 内部レイアウトによる左_一_テキスト設定
		typeContent_Left_first_line_text(inflaterContent,holder);

		// 内部レイアウトによる左_二_テキスト設定
		typeContent_Left_second_line_text(inflaterContent,holder);

		// 内部レイアウトによる左_三_テキスト設定
		typeContent_Left_third_line_text(inflaterContent,holder);

		// 内部レイアウトによる左_四_テキスト設定
		typeContent_Left_fourth_line_text(inflaterContent,holder);

		// Row-supplied layout params replace the shared weight-1 params set during reset.
		if (inflaterContent.getFirst_line_layout() != null) {
			holder.inflaterFirstLayout.setLayoutParams(inflaterContent.getFirst_line_layout());
		}

		// 内部レイアウトによる右_一_テキスト設定
		typeContent_Right_first_line_text(inflaterContent,holder);

		// 内部レイアウトによる右_二_テキスト設定
		typeContent_Right_second_line_text(inflaterContent, holder);

		// 内部レイアウトによる右_四_テキスト設定
		typeContent_Right_fourth_line_text(inflaterContent, holder);

		// 内部レイアウトによる右_外_テキスト設定
		typeContent_Right_outer_text(inflaterContent, holder);

		// 内部レイアウトによる右_外_画像設定
		typeContent_Right_outer_img(inflaterContent, holder);

		// 右外部ボタン設定
		typeContent_Right_outer_btn(inflaterContent, holder);

		// 右外部チェックボタン設定
		typeContent_Right_outer_check(inflaterContent, holder);

		// 右外部ラジオボタン設定
		typeContent_Right_outer_radio(inflaterContent,holder);

		// A height of 0 keeps the current minimum height; a nonzero value is set on the title view
		// inside the row, not on the root view.
		if(inflaterContent.getHeight() != 0)
		{
			// 高さ設定
			holder.inflaterTitleView.setMinimumHeight(inflaterContent.getHeight());
		}

		// This runs last, so any positive back_color other than a gradation id is set directly as
		// a resource and replaces the choice made in typeContentSettingBackground. Zero, a negative
		// value or a gradation id keeps that earlier choice.
		if (inflaterContent.getBack_color() > 0) {
			if (inflaterContent.getBack_color() == R.color.black) {
				convertView.setBackgroundResource(R.color.black);
			}else if (inflaterContent.getBack_color() == R.color.white) {
				convertView.setBackgroundResource(R.color.white);
			}else if (inflaterContent.getBack_color() == R.color.gray) {
				convertView.setBackgroundResource(R.color.gray);
			}else if (inflaterContent.getBack_color() != R.color.COLOR_gradation_black
					&& inflaterContent.getBack_color() != R.color.COLOR_gradation_white
					&& inflaterContent.getBack_color() != R.color.COLOR_gradation_orange) {
				convertView.setBackgroundResource(inflaterContent.getBack_color());
			}
		}
	}

	/**
	 * Shows the left outer text only when it is non-null; size and colour are applied only when
	 * nonzero, and font codes outside 1 to 4 keep the current typeface.
	 */
	protected void typeContent_Left_outer_text(DtoCommonInflater inflaterContent,CommonViewHolder holder) {
		// 左_外_テキスト設定
		if (inflaterContent.getLeft_outer_text() != null) {
			holder.inflaterLeftOuterText.setText(inflaterContent.getLeft_outer_text());
			holder.inflaterLeftOuterText.setVisibility(View.VISIBLE);

			// TextSize設定
			if (inflaterContent.getLeft_outer_text_size() != 0) {
				holder.inflaterLeftOuterText.setTextSize(inflaterContent.getLeft_outer_text_size());
			}
			if (inflaterContent.getLeft_outer_text_color() != 0) {
				holder.inflaterLeftOuterText.setTextColor(inflaterContent.getLeft_outer_text_color());
			}

			// フォント設定
			switch (inflaterContent.getLeft_outer_text_font()) {
				case 1:
					holder.inflaterLeftOuterText.setTypeface(this.mBold);
					break;
				case 2:
					holder.inflaterLeftOuterText.setTypeface(this.mLight);
					break;
				case 3:
					holder.inflaterLeftOuterText.setTypeface(this.mMedium);
					break;
				case 4:
					holder.inflaterLeftOuterText.setTypeface(this.mRegular);
					break;
			}
		}
	}

	/**
	 * The image is shown only when non-null; its optional padding goes on the left edge only.
	 */
	protected void typeContent_Left_outer_img(DtoCommonInflater inflaterContent,CommonViewHolder holder) {
		if (inflaterContent.getLeft_outer_img() != null) {
			holder.inflaterLeftOuterImg.setImageDrawable(inflaterContent.getLeft_outer_img());
			holder.inflaterLeftOuterImg.setVisibility(View.VISIBLE);

			if (inflaterContent.getLeft_outer_img_padding() != 0) {
				holder.inflaterLeftOuterImg.setPadding(inflaterContent.getLeft_outer_img_padding(), 0, 0, 0);
			}
		}

	}

	/**
	 * 0 means no change, leaving the reset padding of 0, or the layout's own padding on a fresh
	 * view.
	 */
	protected void typeContent_Inner_Left_left_padding(DtoCommonInflater inflaterContent, CommonViewHolder holder) {
		// 左内部と左に設定
		if (inflaterContent.getInner_layout_left_padding() != 0) {
			holder.inflaterInnerLayout.setPadding(inflaterContent.getInner_layout_left_padding(), 0, 0, 0);
		}
	}

	/**
	 * Text wins over image: when both are set only the text is shown, because the image is checked
	 * in an else branch. The same rule holds for the other left lines and for right lines one, two
	 * and four.
	 */
	protected void typeContent_Left_first_line_text(DtoCommonInflater inflaterContent, CommonViewHolder holder) {
		// 左_一_テキスト設定
		if (inflaterContent.getLeft_first_line_text() != null) {
			holder.inflaterLeftFirstLineText.setText(inflaterContent.getLeft_first_line_text());
			holder.inflaterLeftFirstLineText.setVisibility(View.VISIBLE);

			// TextSize設定
			if (inflaterContent.getLeft_first_line_text_size() != 0) {
				holder.inflaterLeftFirstLineText.setTextSize(inflaterContent.getLeft_first_line_text_size());
			}

			// TextColor設定
			if (inflaterContent.getLeft_first_line_text_color() != 0) {
				holder.inflaterLeftFirstLineText.setTextColor(inflaterContent.getLeft_first_line_text_color());
			}

			// テキスト省略設定
			if (inflaterContent.isText_omission()) {
				holder.inflaterLeftFirstLineText.setSingleLine(true);
				holder.inflaterLeftFirstLineText.setEllipsize(TruncateAt.END);
			}

			// フォント設定

			switch (inflaterContent.getLeft_first_line_text_font()) {
			case 1:
				holder.inflaterLeftFirstLineText.setTypeface(mBold);
				break;
			case 2:
				holder.inflaterLeftFirstLineText.setTypeface(mLight);
				break;
			case 3:
				holder.inflaterLeftFirstLineText.setTypeface(mMedium);
				break;
			case 4:
				holder.inflaterLeftFirstLineText.setTypeface(mRegular);
				break;
			}

		}
		// 左_一_テキスト画像設定
		else if (inflaterContent.getLeft_first_line_img() != null) {
			holder.inflaterLeftFirstLineImg.setImageDrawable(inflaterContent.getLeft_first_line_img());
			holder.inflaterLeftFirstLineImg.setVisibility(View.VISIBLE);

		}

	}

	/**
	 * Runs the normal text-or-image step, then a second step for the Seq text. When both text and
	 * Seq are set, the Seq text replaces the first text and reuses the same size, ellipsis and
	 * font settings.
	 */
	protected void typeContent_Left_second_line_text(DtoCommonInflater inflaterContent,CommonViewHolder holder) {
		// 左_二_テキスト設定
		if (inflaterContent.getLeft_second_line_text() != null) {
			holder.inflaterLeftSecondLineText.setText(inflaterContent.getLeft_second_line_text());
			holder.inflaterLeftSecondLineText.setVisibility(View.VISIBLE);

			// TextSize設定
			if (inflaterContent.getLeft_second_line_text_size() != 0) {
				holder.inflaterLeftSecondLineText.setTextSize(inflaterContent.getLeft_second_line_text_size());
			}

			// TextColor設定
			if (inflaterContent.getLeft_second_line_text_color() != 0) {
				holder.inflaterLeftSecondLineText.setTextColor(inflaterContent.getLeft_second_line_text_color());
			}

			// テキスト省略設定
			if (inflaterContent.isText_omission()) {
				holder.inflaterLeftSecondLineText.setSingleLine(true);
				holder.inflaterLeftSecondLineText.setEllipsize(TruncateAt.END);
			}

			// フォント設定

			switch (inflaterContent.getLeft_second_line_text_font()) {
			case 1:
				holder.inflaterLeftSecondLineText.setTypeface(mBold);
				break;
			case 2:
				holder.inflaterLeftSecondLineText.setTypeface(mLight);
				break;
			case 3:
				holder.inflaterLeftSecondLineText.setTypeface(mMedium);
				break;
			case 4:
				holder.inflaterLeftSecondLineText.setTypeface(mRegular);
				break;
			}

		}
		// 左_二_テキスト画像設定
		else if (inflaterContent.getLeft_second_line_img() != null) {
			holder.inflaterLeftSecondLineImg.setImageDrawable(inflaterContent.getLeft_second_line_img());
			holder.inflaterLeftSecondLineImg.setVisibility(View.VISIBLE);

		}

		// 左_二_テキスト設定(Seq)
		if (inflaterContent.getLeft_second_line_text_Seq() != null) {
			holder.inflaterLeftSecondLineText.setText(inflaterContent.getLeft_second_line_text_Seq());
			holder.inflaterLeftSecondLineText.setVisibility(View.VISIBLE);

			// TextSize設定
			if (inflaterContent.getLeft_second_line_text_size() != 0) {
				holder.inflaterLeftSecondLineText.setTextSize(inflaterContent.getLeft_second_line_text_size());
			}

			// テキスト省略設定
			if (inflaterContent.isText_omission()) {
				holder.inflaterLeftSecondLineText.setSingleLine(true);
				holder.inflaterLeftSecondLineText.setEllipsize(TruncateAt.END);
			}

			// フォント設定

			switch (inflaterContent.getLeft_second_line_text_font()) {
			case 1:
				holder.inflaterLeftSecondLineText.setTypeface(mBold);
				break;
			case 2:
				holder.inflaterLeftSecondLineText.setTypeface(mLight);
				break;
			case 3:
				holder.inflaterLeftSecondLineText.setTypeface(mMedium);
				break;
			case 4:
				holder.inflaterLeftSecondLineText.setTypeface(mRegular);
				break;
			}

		}
	}

	/**
	 * Same two-step pattern as the second line: text or image, then an optional Seq text that
	 * replaces the displayed text.
	 */
	protected void typeContent_Left_third_line_text(DtoCommonInflater inflaterContent,CommonViewHolder holder) {
		// 左_三_テキスト設定
		if (inflaterContent.getLeft_third_line_text() != null) {
			holder.inflaterLeftThirdLineText.setText(inflaterContent.getLeft_third_line_text());
			holder.inflaterLeftThirdLineText.setVisibility(View.VISIBLE);

			// TextSize設定
			if (inflaterContent.getLeft_third_line_text_size() != 0) {
				holder.inflaterLeftThirdLineText.setTextSize(inflaterContent.getLeft_third_line_text_size());
			}

			// TextColor設定
			if (inflaterContent.getLeft_third_line_text_color() != 0) {
				holder.inflaterLeftThirdLineText.setTextColor(inflaterContent.getLeft_third_line_text_color());
			}

			// テキスト省略設定
			if (inflaterContent.isText_omission()) {
				holder.inflaterLeftThirdLineText.setSingleLine(true);
				holder.inflaterLeftThirdLineText.setEllipsize(TruncateAt.END);
			}

			// フォント設定
			switch (inflaterContent.getLeft_third_line_text_font()) {
			case 1:
				holder.inflaterLeftThirdLineText.setTypeface(mBold);
				break;
			case 2:
				holder.inflaterLeftThirdLineText.setTypeface(mLight);
				break;
			case 3:
				holder.inflaterLeftThirdLineText.setTypeface(mMedium);
				break;
			case 4:
				holder.inflaterLeftThirdLineText.setTypeface(mRegular);
				break;
			}

		}
		// 左_三_テキスト画像設定
		else if (inflaterContent.getLeft_third_line_img() != null) {
			holder.inflaterLeftThirdLineImg.setImageDrawable(inflaterContent.getLeft_third_line_img());
			holder.inflaterLeftThirdLineImg.setVisibility(View.VISIBLE);

		}

		// 左_三_テキスト設定(Seq)
		if (inflaterContent.getLeft_third_line_text_Seq() != null) {
			holder.inflaterLeftThirdLineText.setText(inflaterContent.getLeft_third_line_text_Seq());
			holder.inflaterLeftThirdLineText.setVisibility(View.VISIBLE);

			// TextSize設定
			if (inflaterContent.getLeft_third_line_text_size() != 0) {
				holder.inflaterLeftThirdLineText.setTextSize(inflaterContent.getLeft_third_line_text_size());
			}

			// テキスト省略設定
			if (inflaterContent.isText_omission()) {
				holder.inflaterLeftThirdLineText.setSingleLine(true);
				holder.inflaterLeftThirdLineText.setEllipsize(TruncateAt.END);
			}

			// フォント設定
			switch (inflaterContent.getLeft_third_line_text_font()) {
			case 1:
				holder.inflaterLeftThirdLineText.setTypeface(mBold);
				break;
			case 2:
				holder.inflaterLeftThirdLineText.setTypeface(mLight);
				break;
			case 3:
				holder.inflaterLeftThirdLineText.setTypeface(mMedium);
				break;
			case 4:
				holder.inflaterLeftThirdLineText.setTypeface(mRegular);
				break;
			}

		}
	}

	/**
	 * The left fourth line follows the text-over-image rule without a Seq step.
	 */
	protected void typeContent_Left_fourth_line_text(DtoCommonInflater inflaterContent, CommonViewHolder holder) {
		// 左_四_テキスト設定
		if (inflaterContent.getLeft_fourth_line_text() != null) {
			holder.inflaterLeftFourthLineText.setText(inflaterContent.getLeft_fourth_line_text());
			holder.inflaterLeftFourthLineText.setVisibility(View.VISIBLE);

			// TextSize設定
			if (inflaterContent.getLeft_fourth_line_text_size() != 0) {
				holder.inflaterLeftFourthLineText.setTextSize(inflaterContent.getLeft_fourth_line_text_size());
			}

			// TextColor設定
			if (inflaterContent.getLeft_fourth_line_text_color() != 0) {
				holder.inflaterLeftFourthLineText.setTextColor(inflaterContent.getLeft_fourth_line_text_color());
			}

			// テキスト省略設定
			if (inflaterContent.isText_omission()) {
				holder.inflaterLeftFourthLineText.setSingleLine(true);
				holder.inflaterLeftFourthLineText.setEllipsize(TruncateAt.END);
			}

			// フォント設定
			switch (inflaterContent.getLeft_fourth_line_text_font()) {
			case 1:
				holder.inflaterLeftFourthLineText.setTypeface(mBold);
				break;
			case 2:
				holder.inflaterLeftFourthLineText.setTypeface(mLight);
				break;
			case 3:
				holder.inflaterLeftFourthLineText.setTypeface(mMedium);
				break;
			case 4:
				holder.inflaterLeftFourthLineText.setTypeface(mRegular);
				break;
			}

		}
		// 左_四_テキスト画像設定
		else if (inflaterContent.getLeft_fourth_line_img() != null) {
			holder.inflaterLeftFourthLineImg.setImageDrawable(inflaterContent.getLeft_fourth_line_img());
			holder.inflaterLeftFourthLineImg.setVisibility(View.VISIBLE);

		}
	}

	/**
	 * Besides size, colour, ellipsis and font, the right first line takes a gravity and its own
	 * layout params from the row.
	 */
	protected void typeContent_Right_first_line_text(DtoCommonInflater inflaterContent,CommonViewHolder holder) {
		// 右_一_テキスト設定
		if (inflaterContent.getRight_first_line_text() != null) {
			holder.inflaterRightFirstLineText.setText(inflaterContent.getRight_first_line_text());
			holder.inflaterRightFirstLineText.setVisibility(View.VISIBLE);

			// TextSize設定
			if (inflaterContent.getRight_first_line_text_size() != 0) {
				holder.inflaterRightFirstLineText.setTextSize(inflaterContent.getRight_first_line_text_size());
			}

			// TextColor設定
			if (inflaterContent.getRight_first_line_text_color() != 0) {
				holder.inflaterRightFirstLineText.setTextColor(inflaterContent.getRight_first_line_text_color());
			}

			// テキスト省略設定
			if (inflaterContent.isText_omission()) {
				holder.inflaterRightFirstLineText.setSingleLine(true);
				holder.inflaterRightFirstLineText.setEllipsize(TruncateAt.END);
			}

			// 右_一_テキスト揃える設定
			if (inflaterContent.getRight_first_line_gravity() >= 0) {
				// Any gravity of 0 or more is applied; only a negative value skips this and keeps
				// the CENTER_VERTICAL baseline.
				holder.inflaterRightFirstLineText.setGravity(inflaterContent.getRight_first_line_gravity());
			}

			// 布置設定
			if (inflaterContent.getRight_first_line_layout() != null) {
				holder.inflaterRightFirstLineText.setLayoutParams(inflaterContent.getRight_first_line_layout());
			}
			// フォント設定
			switch (inflaterContent.getRight_first_line_text_font()) {
			case 1:
				holder.inflaterRightFirstLineText.setTypeface(mBold);
				break;
			case 2:
				holder.inflaterRightFirstLineText.setTypeface(mLight);
				break;
			case 3:
				holder.inflaterRightFirstLineText.setTypeface(mMedium);
				break;
			case 4:
				holder.inflaterRightFirstLineText.setTypeface(mRegular);
				break;
			}
		}

		else if (inflaterContent.getRight_first_line_img() != null) {
			holder.inflaterRightFirstLineImg.setImageDrawable(inflaterContent.getRight_first_line_img());
			holder.inflaterRightFirstLineImg.setVisibility(View.VISIBLE);

		}
	}

	/**
	 * There is no ellipsis step here: isText_omission does not affect the right second and fourth
	 * lines.
	 */
	protected void typeContent_Right_second_line_text(DtoCommonInflater inflaterContent, CommonViewHolder holder) {
		// 右_二_テキスト設定
		if (inflaterContent.getRight_second_line_text() != null) {
			holder.inflaterRightSecondLineText.setText(inflaterContent.getRight_second_line_text());
			holder.inflaterRightSecondLineText.setVisibility(View.VISIBLE);

			// TextSize設定
			if (inflaterContent.getRight_second_line_text_size() != 0) {
				holder.inflaterRightSecondLineText.setTextSize(inflaterContent.getRight_second_line_text_size());
			}

			// TextColor設定
			if (inflaterContent.getRight_second_line_text_color() != 0) {
				holder.inflaterRightSecondLineText.setTextColor(inflaterContent.getRight_second_line_text_color());
			}

			// フォント設定
			switch (inflaterContent.getRight_second_line_text_font()) {
			case 1:
				holder.inflaterRightSecondLineText.setTypeface(mBold);
				break;
			case 2:
				holder.inflaterRightSecondLineText.setTypeface(mLight);
				break;
			case 3:
				holder.inflaterRightSecondLineText.setTypeface(mMedium);
				break;
			case 4:
				holder.inflaterRightSecondLineText.setTypeface(mRegular);
				break;
			}
		}
		// 右_二_テキスト画像設定
		else if (inflaterContent.getRight_second_line_img() != null) {
			holder.inflaterRightSecondLineImg.setImageDrawable(inflaterContent.getRight_second_line_img());
			holder.inflaterRightSecondLineImg.setVisibility(View.VISIBLE);

		}
	}

	protected void typeContent_Right_fourth_line_text(DtoCommonInflater inflaterContent, CommonViewHolder holder) {
		// 右_四_テキスト設定
		if (inflaterContent.getRight_fourth_line_text() != null) {
			holder.inflaterRightFourthLineText.setText(inflaterContent.getRight_fourth_line_text());
			holder.inflaterRightFourthLineText.setVisibility(View.VISIBLE);

			// TextSize設定
			if (inflaterContent.getRight_fourth_line_text_size() != 0) {
				holder.inflaterRightFourthLineText.setTextSize(inflaterContent.getRight_fourth_line_text_size());
			}

			// TextColor設定
			if (inflaterContent.getRight_fourth_line_text_color() != 0) {
				holder.inflaterRightFourthLineText.setTextColor(inflaterContent.getRight_fourth_line_text_color());
			}

			// フォント設定
			switch (inflaterContent.getRight_fourth_line_text_font()) {
			case 1:
				holder.inflaterRightFourthLineText.setTypeface(mBold);
				break;
			case 2:
				holder.inflaterRightFourthLineText.setTypeface(mLight);
				break;
			case 3:
				holder.inflaterRightFourthLineText.setTypeface(mMedium);
				break;
			case 4:
				holder.inflaterRightFourthLineText.setTypeface(mRegular);
				break;
			}
		}
		// 右_四_テキスト画像設定
		else if (inflaterContent.getRight_fourth_line_img() != null) {
			holder.inflaterRightFourthLineImg.setImageDrawable(inflaterContent.getRight_fourth_line_img());
			holder.inflaterRightFourthLineImg.setVisibility(View.VISIBLE);

		}
	}

	/**
	 * The right outer text and the right outer image are set by separate methods, so both can show
	 * at once.
	 */
	protected void typeContent_Right_outer_text(DtoCommonInflater inflaterContent, CommonViewHolder holder) {
		// 右_外_テキスト設定
		if (inflaterContent.getRight_outer_text() != null) {
			holder.inflaterRightOuterText.setText(inflaterContent.getRight_outer_text());
			holder.inflaterRightOuterText.setVisibility(View.VISIBLE);

			// TextSize設定
			if (inflaterContent.getRight_outer_text_size() != 0) {
				holder.inflaterRightOuterText.setTextSize(inflaterContent.getRight_outer_text_size());
			}

			// TextColor設定
			if (inflaterContent.getRight_outer_text_color() != 0) {

				holder.inflaterRightOuterText.setTextColor(inflaterContent.getRight_outer_text_color());
			}

			// フォント設定
			switch (inflaterContent.getRight_outer_text_font()) {
			case 1:
				holder.inflaterRightOuterText.setTypeface(mBold);
				break;
			case 2:
				holder.inflaterRightOuterText.setTypeface(mLight);
				break;
			case 3:
				holder.inflaterRightOuterText.setTypeface(mMedium);
				break;
			case 4:
				holder.inflaterRightOuterText.setTypeface(mRegular);
				break;
			}
		}
	}

	/**
	 * Shows the image, optionally pads its top, shows both bracket texts around it when the
	 * bracket flag is set, and attaches a click listener when the click flag is set.
	 */
	protected void typeContent_Right_outer_img(DtoCommonInflater inflaterContent, CommonViewHolder holder) {
		// 右_外_画像設定
		if (inflaterContent.getRight_outer_img() != null) {
			holder.inflaterRightOuterImg.setImageDrawable(inflaterContent.getRight_outer_img());
			holder.inflaterRightOuterImg.setVisibility(View.VISIBLE);
			// 間隔設定
			if (inflaterContent.getRight_outer_img_padding() != 0) {
				holder.inflaterRightOuterImg.setPadding(0, inflaterContent.getRight_outer_img_padding(), 0, 0);
			}

			if (inflaterContent.isRight_outer_img_bracket()) {
				// Only the right bracket's right padding comes from the row; the left bracket
				// keeps its layout padding.
				holder.inflaterRightInnerBracket.setPadding(0, 0, inflaterContent.getRight_outer_img_bracket_padding(), 0);
				holder.inflaterLeftInnerBracket.setVisibility(View.VISIBLE);
				holder.inflaterRightInnerBracket.setVisibility(View.VISIBLE);
			}

			// 事件設定
			if (inflaterContent.isRight_outer_img_click()) {
				// Copied to final locals because the fields will hold another row's values by the
				// time the click happens.
				final ViewGroup listView = parent;
				final int itemPosition = position;
				// The tap is forwarded as an item click on the ListView with the row's click id as
				// the id argument, so an OnItemClickListener can recognise this image by that id
				// or by the view argument.
				holder.inflaterRightOuterImg.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						((ListView) listView).performItemClick(v, itemPosition,
								inflaterContent.getRight_outer_img_click_id());

					}
				});
			}
		}
	}

	/**
	 * Makes the button visible and applies text, colour, font and background only for values the
	 * row sets; the click is always forwarded to the ListView with id 0.
	 */
	protected void typeContent_Right_outer_btn(DtoCommonInflater inflaterContent, CommonViewHolder holder) {
		if (inflaterContent.isRight_outer_btn()) {
			holder.inflaterRightOuterButton.setVisibility(View.VISIBLE);

			// ボタン文字設定
			if (inflaterContent.getRight_outer_btn_text() != null) {
				holder.inflaterRightOuterButton.setText(inflaterContent.getRight_outer_btn_text());
			}

			// ボタン文字色設定
			if (inflaterContent.getRight_outer_btn_text_color() != 0) {
				holder.inflaterRightOuterButton.setTextColor(inflaterContent.getRight_outer_btn_text_color());
			}

			// フォント設定
			switch (inflaterContent.getRight_outer_btn_font()) {
			case 1:
				holder.inflaterRightOuterButton.setTypeface(mBold);
				break;
			case 2:
				holder.inflaterRightOuterButton.setTypeface(mLight);
				break;
			case 3:
				holder.inflaterRightOuterButton.setTypeface(mMedium);
				break;
			case 4:
				holder.inflaterRightOuterButton.setTypeface(mRegular);
				break;
			}

			// ボタン背景設定
			if (inflaterContent.getRight_outer_btn_backimg() != null) {
				holder.inflaterRightOuterButton.setBackgroundDrawable(inflaterContent.getRight_outer_btn_backimg());
			}

			// 事件設定
			final ViewGroup listView = parent;
			final int itemPosition = position;
			// Id 0 is sent here, so an item click listener identifies the button by the view
			// argument rather than the id.
			holder.inflaterRightOuterButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					((ListView) listView).performItemClick(v, itemPosition, 0);
				}
			});
		}
	}

	/**
	 * The checked state comes from the row every time the view is bound; the click listener only
	 * reports the tap and does not write the new state back into the row object.
	 */
	protected void typeContent_Right_outer_check(DtoCommonInflater inflaterContent, CommonViewHolder holder) {
		// 右外部チェックボタン設定
		if (inflaterContent.isRight_outer_check()) {
			holder.inflaterRightOuterCheckBox.setVisibility(View.VISIBLE);
			holder.inflaterRightOuterCheckBox.setChecked(inflaterContent.isRight_outer_check_on());

			// 事件設定
			final ViewGroup listView = parent;
			final int itemPosition = position;
			holder.inflaterRightOuterCheckBox.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					((ListView) listView).performItemClick(v, itemPosition, 0);

				}
			});
		}
	}

	protected void typeContent_Right_outer_radio(DtoCommonInflater inflaterContent,CommonViewHolder holder) {
		if (inflaterContent.isRight_outer_radio()) {
			holder.getRightOuterRadioButton.setVisibility(View.VISIBLE);
			holder.getRightOuterRadioButton.setChecked(inflaterContent.isRight_outer_radio_on());
			// A focusable child inside a ListView row keeps the row from receiving item clicks, so
			// focus is turned off to keep row taps working.
			holder.getRightOuterRadioButton.setFocusable(false);// 焦点選択を無効にする

			// 事件設定
			final ViewGroup listView = parent;
			final int itemPosition = position;

			holder.getRightOuterRadioButton.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// Forces the checked state before notifying, so the listener sees a checked
					// radio button.
					if (v instanceof RadioButton) {
						((RadioButton) v).setChecked(true);
					}
					((ListView) listView).performItemClick(v, itemPosition, 0);

				}
			});
		}
	}

	/**
	 * 単一行Inflater
	 */
	protected void typeSimpleSetting() {
		// A new view is inflated on every call and convertView is ignored, so nothing from a
		// previous row needs resetting.
		convertView = layoutInflater.inflate(R.layout.inflater_simple, null);

		// 左外部画像
		typeSimple_LeftOuterImg();

		// 左内部テキスト
		if (((DtoSimplelineInflater) listDtoInflater.get(position)).getLeftInnerText() != null) {
			// As in content rows, the image branch runs only when the text is null.
			typeSimple_LeftInnerText();
		}
		// 左内部画像
		else if (((DtoSimplelineInflater) listDtoInflater.get(position)).getLeftInnerImg() != null) {
			typeSimple_LeftInnerImg();
		}

		// 右内部テキスト
		if (((DtoSimplelineInflater) listDtoInflater.get(position)).getRightInnerText() != null) {
			typeSimple_RightInnerText();
		}
		// 右内部画像
		else if (((DtoSimplelineInflater) listDtoInflater.get(position)).getRightInnerImg() != null) {
			typeSimple_RightInnerImg();
		}

		// 右外部テキスト
		typeSimple_RightOuterText();

		// 右外部画像
		typeSimple_RightOuterImg();

		// 右外部チェックボタン
		typeSimple_RightOuterCheckBox();

		// 右外部ラジオボタン
		typeSimple_RightOuterRadioButton();

		// 背景色
		typeSimple_BackGround();

	}

	/**
	 * Shows the left outer image only when set, padding its left edge when getLeftPadding is
	 * nonzero.
	 */
	protected void typeSimple_LeftOuterImg() {
		if (((DtoSimplelineInflater) listDtoInflater.get(position)).getLeftOuterImg() != null) {
			ImageView leftOuterImage = (ImageView) convertView.findViewById(R.id.Left_Outer_Img);
			leftOuterImage.setImageDrawable(((DtoSimplelineInflater) listDtoInflater.get(position)).getLeftOuterImg());
			leftOuterImage.setVisibility(View.VISIBLE);

			if (((DtoSimplelineInflater) listDtoInflater.get(position)).getLeftPadding() != 0) {
				leftOuterImage.setPadding(((DtoSimplelineInflater) listDtoInflater.get(position)).getLeftPadding(), 0,0, 0);
			}
		}
	}

	/**
	 * Called only when the left inner text is non-null; size (in sp) and colour apply only when
	 * nonzero.
	 */
	protected void typeSimple_LeftInnerText() {
		TextView inflaterName = (TextView) convertView.findViewById(R.id.Left_Inner_Text);
		inflaterName.setText(((DtoSimplelineInflater) listDtoInflater.get(position)).getLeftInnerText());
		inflaterName.setVisibility(View.VISIBLE);

		// TextSize設定
		if (((DtoSimplelineInflater) listDtoInflater.get(position)).getLeftInnerTextSize() != 0) {
			inflaterName.setTextSize(((DtoSimplelineInflater) listDtoInflater.get(position)).getLeftInnerTextSize());
		}

		// TextColor设定
		if (((DtoSimplelineInflater) listDtoInflater.get(position)).getLeftInnerTextColor() != 0) {
			inflaterName.setTextColor(((DtoSimplelineInflater) listDtoInflater.get(position)).getLeftInnerTextColor());
		}
	}

	protected void typeSimple_LeftInnerImg() {
		ImageView left_inner_img = (ImageView) convertView
				.findViewById(R.id.Left_Inner_Img);
		left_inner_img
				.setImageDrawable(((DtoSimplelineInflater) listDtoInflater
						.get(position)).getLeftInnerImg());
		left_inner_img.setVisibility(View.VISIBLE);
	}

	/**
	 * Called only when the right inner text is non-null; size and colour follow the same nonzero
	 * rule.
	 */
	protected void typeSimple_RightInnerText() {
		TextView right_inner_text = (TextView) convertView.findViewById(R.id.Right_Inner_Text);
		// テキスト設定
		right_inner_text
				.setText(((DtoSimplelineInflater) listDtoInflater.get(position)).getRightInnerText());
		right_inner_text.setVisibility(View.VISIBLE);

		// TextSize設定
		if (((DtoSimplelineInflater) listDtoInflater.get(position)).getRightInnerTextSize() != 0) {
			right_inner_text
					.setTextSize(((DtoSimplelineInflater) listDtoInflater
							.get(position)).getRightInnerTextSize());
		}

		// TextColor設定
		if (((DtoSimplelineInflater) listDtoInflater.get(position)).getRightInnerTextColor() != 0) {
			right_inner_text
					.setTextColor(((DtoSimplelineInflater) listDtoInflater
							.get(position)).getRightInnerTextColor());
		}
	}

	/**
	 * Shows the right inner image and, when the bracket flag is set, both bracket texts with a
	 * fixed 100 px left padding on the left bracket.
	 */
	protected void typeSimple_RightInnerImg() {
		ImageView rightInnerImage = (ImageView) convertView.findViewById(R.id.Right_Inner_Img);

		rightInnerImage.setImageDrawable(((DtoSimplelineInflater) listDtoInflater.get(position)).getRightInnerImg());
		rightInnerImage.setVisibility(View.VISIBLE);
		// カッコ設定
		if (((DtoSimplelineInflater) listDtoInflater.get(position)).getBracket()) {

			TextView left_bracket = (TextView) convertView
					.findViewById(R.id.Left_Bracket);
			left_bracket.setPadding(100, 0, 0, 0);

			TextView right_bracket = (TextView) convertView
					.findViewById(R.id.Right_Bracket);

			left_bracket.setVisibility(View.VISIBLE);
			right_bracket.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * The right outer text is independent of the inner-text choice above, so it can show next to
	 * either an inner text or an inner image.
	 */
	protected void typeSimple_RightOuterText() {
		// 右外部テキスト
		if (((DtoSimplelineInflater) listDtoInflater.get(position)).getRightOuterText() != null) {
			TextView rightInnerTextView = (TextView) convertView.findViewById(R.id.Right_Outer_Text);
			rightInnerTextView
					.setText(((DtoSimplelineInflater) listDtoInflater.get(position)).getRightOuterText());
			rightInnerTextView.setVisibility(View.VISIBLE);

			// TextSize設定
			if (((DtoSimplelineInflater) listDtoInflater.get(position)).getRightOuterTextSize() != 0) {
				rightInnerTextView
						.setTextSize(((DtoSimplelineInflater) listDtoInflater
								.get(position)).getRightOuterTextSize());
			}

			// TextColor設定
			if (((DtoSimplelineInflater) listDtoInflater.get(position)).getRightOuterTextColor() != 0) {
				rightInnerTextView
						.setTextColor(((DtoSimplelineInflater) listDtoInflater
								.get(position)).getRightOuterTextColor());
			}
		}
	}

	protected void typeSimple_RightOuterImg() {
		// 右外部画像設定
		if (((DtoSimplelineInflater) listDtoInflater.get(position)).getRightOuterImg() != null) {
			ImageView rightOuterImage = (ImageView) convertView.findViewById(R.id.Right_Outer_Img);
			rightOuterImage.setImageDrawable(((DtoSimplelineInflater) listDtoInflater.get(position)).getRightOuterImg());
			rightOuterImage.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * The checked state comes from isRight_outer_check_onoff; a tap is forwarded to the ListView
	 * with id 0 and the new state is not stored back.
	 */
	protected void typeSimple_RightOuterCheckBox() {
		// 右外部チェックボタン
		if (((DtoSimplelineInflater) listDtoInflater.get(position)).getRightCheckBox()) {
			CheckBox rightOuterCheckBox = (CheckBox) convertView.findViewById(R.id.Right_Outer_Check);
			rightOuterCheckBox.setVisibility(View.VISIBLE);
			rightOuterCheckBox
					.setChecked(((DtoSimplelineInflater) listDtoInflater.get(position)).isRight_outer_check_onoff());
			// 事件設定
			final ViewGroup listView = parent;
			final int itemPosition = position;
			rightOuterCheckBox.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					((ListView) listView).performItemClick(v, itemPosition, 0);
				}
			});
		}
	}

	/**
	 * Only makes the radio button visible; no checked state or listener is set for it.
	 */
	protected void typeSimple_RightOuterRadioButton() {
		// 右外部ラジオボタン
		if (((DtoSimplelineInflater) listDtoInflater.get(position)).getRightRadioButton()) {
			RadioButton rightRadioButton = (RadioButton) convertView.findViewById(R.id.Right_Outer_Radio);
			rightRadioButton.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Only black, white and gray ids are matched; every other value, including 0, gives the
	 * selector drawable.
	 */
	protected void typeSimple_BackGround() {
		// 背景色
		if (((DtoSimplelineInflater) listDtoInflater.get(position)).getBackGroundColor() == R.color.black) {
			convertView.setBackgroundResource(R.color.black);
		} else if (((DtoSimplelineInflater) listDtoInflater.get(position)).getBackGroundColor() == R.color.white) {
			convertView.setBackgroundResource(R.color.white);
		} else if (((DtoSimplelineInflater) listDtoInflater.get(position)).getBackGroundColor() == R.color.gray) {
			convertView.setBackgroundResource(R.color.gray);
		} else {
			convertView.setBackgroundResource(R.drawable.cell_selector_tnk);
		}
	}

	/**
	 * 双行Inflater
	 */
	protected void typeTowlineSetting() {
		// Fresh inflation on each call; the upper and lower rows on each side choose text over
		// image independently.
		convertView = layoutInflater.inflate(R.layout.inflater_twoline, null);

		// 左外部画像
		typeTowline_LeftOuterImg();

		// 左内部上段テキスト
		if (((DtoTwolineInflater) listDtoInflater.get(position)).getLeftInnerUpperText() != null) {
			typeTowline_LeftInnerUpperText();
		}
		// 左内部上段画像
		else if (((DtoTwolineInflater) listDtoInflater.get(position)).getLeftInnerUpperImg() != null) {
			typeTowline_LeftInnerUpperImg();
		}

		// 右内部上段テキスト
		if (((DtoTwolineInflater) listDtoInflater.get(position)).getRightInnerUpperText() != null) {
			typeTowline_RightInnerUpperText();
		}
		// 右内部上段画像
		else if (((DtoTwolineInflater) listDtoInflater.get(position)).getRightInnerUpperImg() != null) {
			typeTowline_RightInnerUpperImg();
		}

		// 左内部下段テキスト
		if (((DtoTwolineInflater) listDtoInflater.get(position)).getLeftInnerLowerText() != null) {
			typeTowline_LeftInnerLowerText();
		}
		// 左内部下段画像
		else if (((DtoTwolineInflater) listDtoInflater.get(position)).getLeftInnerLowerImg() != null) {
			typeTowline_LeftInnerLowerImg();
		}

		// 右内部下段テキスト
		if (((DtoTwolineInflater) listDtoInflater.get(position)).getRightInnerLowerText() != null) {
			typeTowline_RightInnerLowerText();
		}
		// 右内部下段画像
		else if (((DtoTwolineInflater) listDtoInflater.get(position)).getRightInnerLowerImg() != null) {
			typeTowline_RightInnerLowerImg();
		}

		// 右外部画像
		typeTowline_RightOuterImg();

		// 右外部チェックボタン
		typeTowline_RightOuterCheckBox();

		// 右外部トグルボタン
		typeTowline_RightOuterToggleButton();

		// 背景色
		typeTowline_Background();
	}

	protected void typeTowline_LeftOuterImg() {
		// 左外部画像設定
		if (((DtoTwolineInflater) listDtoInflater.get(position)).getLeftOuterImg() != null) {
			ImageView leftOuterImage = (ImageView) convertView.findViewById(R.id.Left_Outer_Img);
			leftOuterImage.setImageDrawable(((DtoTwolineInflater) listDtoInflater.get(position)).getLeftOuterImg());
			leftOuterImage.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Size and colour of the upper left text apply only when nonzero, as in the other row types.
	 */
	protected void typeTowline_LeftInnerUpperText() {
		// 左内部上段テキスト
		TextView leftInnerText = (TextView) convertView.findViewById(R.id.Left_Inner_Upper_Text);
		leftInnerText.setText(((DtoTwolineInflater) listDtoInflater.get(position)).getLeftInnerUpperText());
		leftInnerText.setVisibility(View.VISIBLE);

		// TextSize設定
		if (((DtoTwolineInflater) listDtoInflater.get(position)).getLeftInnerUpperTextSize() != 0) {
			leftInnerText.setTextSize(((DtoTwolineInflater) listDtoInflater.get(position)).getLeftInnerUpperTextSize());
		}

		// TextColor 设定
		if (((DtoTwolineInflater) listDtoInflater.get(position)).getLeftInnerUpperTextColor() != 0) {
			leftInnerText.setTextColor(((DtoTwolineInflater) listDtoInflater.get(position)).getLeftInnerUpperTextColor());
		}
	}

	protected void typeTowline_LeftInnerUpperImg() {
		// 左内部上段画像
		ImageView leftInnerUpperImage = (ImageView) convertView.findViewById(R.id.Left_Inner_Upper_Img);
		leftInnerUpperImage.setImageDrawable(((DtoTwolineInflater) listDtoInflater.get(position)).getLeftInnerUpperImg());
		leftInnerUpperImage.setVisibility(View.VISIBLE);
	}

	protected void typeTowline_RightInnerUpperText() {
		// 右内部上段テキスト
		TextView right_inner_upper_text = (TextView) convertView.findViewById(R.id.Right_Inner_Upper_Text);
		right_inner_upper_text.setText(((DtoTwolineInflater) listDtoInflater.get(position)).getRightInnerUpperText());
		right_inner_upper_text.setVisibility(View.VISIBLE);
		// TextSize设定
		if (((DtoTwolineInflater) listDtoInflater.get(position)).getRightInnerUpperTextSize() != 0) {
			right_inner_upper_text.setTextSize(((DtoTwolineInflater) listDtoInflater.get(position)).getRightInnerUpperTextSize());
		}

		// TextColor设定
		if (((DtoTwolineInflater) listDtoInflater.get(position)).getRightInnerUpperTextColor() != 0) {
			right_inner_upper_text.setTextColor(((DtoTwolineInflater) listDtoInflater.get(position)).getRightInnerUpperTextColor());
		}
	}

	/**
	 * With the bracket flag the brackets are shown and the left one is padded 100 px; without it
	 * the image itself is padded 30 px on the left instead.
	 */
	protected void typeTowline_RightInnerUpperImg() {
		// 右内部上段画像
		ImageView right_inner_upper_Imgae = (ImageView) convertView.findViewById(R.id.Right_Inner_Upper_Img);
		right_inner_upper_Imgae.setImageDrawable(((DtoTwolineInflater) listDtoInflater.get(position)).getRightInnerUpperImg());
		right_inner_upper_Imgae.setVisibility(View.VISIBLE);

		// カッコ設定
		if (((DtoTwolineInflater) listDtoInflater.get(position)).getBracket()) {
			TextView left_bracket = (TextView) convertView.findViewById(R.id.Left_Bracket);
			left_bracket.setPadding(100, 0, 0, 0);
			TextView right_bracket = (TextView) convertView.findViewById(R.id.Right_Bracket);
			left_bracket.setVisibility(View.VISIBLE);
			right_bracket.setVisibility(View.VISIBLE);
		} else {
			right_inner_upper_Imgae.setPadding(30, 0, 0, 0);
		}
	}

	protected void typeTowline_LeftInnerLowerText() {
		// 左内部下段テキスト
		TextView left_inner_lower_text = (TextView) convertView.findViewById(R.id.Left_Inner_Lower_Text);
		left_inner_lower_text.setText(((DtoTwolineInflater) listDtoInflater.get(position)).getLeftInnerLowerText());
		left_inner_lower_text.setVisibility(View.VISIBLE);

		// TextSize
		if (((DtoTwolineInflater) listDtoInflater.get(position)).getLeftInnerLowerTextSize() != 0) {
			left_inner_lower_text.setTextSize(((DtoTwolineInflater) listDtoInflater.get(position)).getLeftInnerLowerTextSize());
		}

		// TextColor设定
		if (((DtoTwolineInflater) listDtoInflater.get(position)).getLeftInnerLowerTextColor() != 0) {
			left_inner_lower_text.setTextColor(((DtoTwolineInflater) listDtoInflater.get(position)).getLeftInnerLowerTextColor());
		}
	}

	protected void typeTowline_LeftInnerLowerImg() {
		// 左内部下段画像
		ImageView left_inner_lower_Img = (ImageView) convertView.findViewById(R.id.Left_Inner_Lower_Img);
		left_inner_lower_Img.setImageDrawable(((DtoTwolineInflater) listDtoInflater.get(position)).getLeftInnerLowerImg());
		left_inner_lower_Img.setVisibility(View.VISIBLE);
	}

	/**
	 * Same nonzero rule for size and colour as the upper texts.
	 */
	protected void typeTowline_RightInnerLowerText() {
		// 右内部下段テキスト
		TextView right_inner_lower_text = (TextView) convertView.findViewById(R.id.Right_Inner_Lower_Text);
		right_inner_lower_text.setText(((DtoTwolineInflater) listDtoInflater.get(position)).getRightInnerLowerText());
		right_inner_lower_text.setVisibility(View.VISIBLE);

		// TextSize设定
		if (((DtoTwolineInflater) listDtoInflater.get(position)).getRightInnerLowerTextSize() != 0) {
			right_inner_lower_text.setTextSize(((DtoTwolineInflater) listDtoInflater
					.get(position)).getRightInnerLowerTextSize());
		}

		// TextColor设定
		if (((DtoTwolineInflater) listDtoInflater.get(position)).getRightInnerLowerTextColor() != 0) {
			right_inner_lower_text.setTextColor(((DtoTwolineInflater) listDtoInflater
					.get(position)).getRightInnerLowerTextColor());
		}
	}

	protected void typeTowline_RightInnerLowerImg() {
		// 右内部下段画像
		ImageView right_inner_lower_Img = (ImageView) convertView.findViewById(R.id.Right_Inner_Lower_Img);
		right_inner_lower_Img.setImageDrawable(((DtoTwolineInflater) listDtoInflater.get(position)).getRightInnerLowerImg());
		right_inner_lower_Img.setVisibility(View.VISIBLE);
	}

	protected void typeTowline_RightOuterImg() {
		// 右外部画像設定
		if (((DtoTwolineInflater) listDtoInflater.get(position)).getRightOuterImg() != null) {
			ImageView rightOuterImage = (ImageView) convertView.findViewById(R.id.Right_Outer_Img);
			rightOuterImage.setImageDrawable(((DtoTwolineInflater) listDtoInflater.get(position)).getRightOuterImg());
			rightOuterImage.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * A tap is forwarded to the ListView with id 0, and the new checked state is not written back
	 * to the row object.
	 */
	protected void typeTowline_RightOuterCheckBox() {
		// 右外部チェックボタン
		if (((DtoTwolineInflater) listDtoInflater.get(position)).getRightCheckBox()) {
			CheckBox rightOuterCheckBox = (CheckBox) convertView.findViewById(R.id.Right_Outer_Check);
			rightOuterCheckBox.setVisibility(View.VISIBLE);
			rightOuterCheckBox.setChecked(((DtoTwolineInflater) listDtoInflater.get(position)).isRight_outer_check_onoff());

			// 事件設定
			final ViewGroup listView = parent;
			final int itemPosition = position;

			rightOuterCheckBox.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					((ListView) listView).performItemClick(v, itemPosition, 0);
				}
			});
		}
	}

	/**
	 * Shows the toggle button only; its state and clicks are not wired here.
	 */
	protected void typeTowline_RightOuterToggleButton() {
		// 右外部トグルボタン
		if (((DtoTwolineInflater) listDtoInflater.get(position)).getRightToggleButton()) {
			ToggleButton rightOuterToggleButton = (ToggleButton) convertView.findViewById(R.id.Right_Outer_Toggle);
			rightOuterToggleButton.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Same colour mapping as the single-line rows: black, white and gray ids, otherwise the
	 * selector drawable.
	 */
	protected void typeTowline_Background() {
		// 背景色
		if (((DtoTwolineInflater) listDtoInflater.get(position)).getBackGroundColor() == R.color.black) {
			convertView.setBackgroundResource(R.color.black);
		} else if (((DtoTwolineInflater) listDtoInflater.get(position)).getBackGroundColor() == R.color.white) {
			convertView.setBackgroundResource(R.color.white);
		} else if (((DtoTwolineInflater) listDtoInflater.get(position)).getBackGroundColor() == R.color.gray) {
			convertView.setBackgroundResource(R.color.gray);
		} else {
			convertView.setBackgroundResource(R.drawable.cell_selector_tnk);
		}
	}

	/**
	 * 三行Inflater
	 */
	protected void typeThreelineSetting() {

		// Fresh inflation; the name and both texts are always assigned, while the two icons are
		// shown only when set.
		convertView = layoutInflater.inflate(R.layout.inflater_threeline, null);

		// 左画像設定
		typeThreeline_LeftImg();

		// 名前設定
		typeThreeline_Name();

		// テキスト設定
		typeThreeline_Text();

		// テキスト2設定
		typeThreeline_Text2();

		// 右画像設定
		typeThreeline_RightImg();
	}

	protected void typeThreeline_LeftImg() {
		// 左画像設定
		if (((DtoThreelineInflater) listDtoInflater.get(position)).getLeftImg() != null) {
			ImageView leftIcon = (ImageView) convertView.findViewById(R.id.leftIcon);
			leftIcon.setImageDrawable(((DtoThreelineInflater) listDtoInflater.get(position)).getLeftImg());
			leftIcon.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * The name is set even when null, which shows it empty, and a long name ends in an ellipsis.
	 */
	protected void typeThreeline_Name() {
		// 名前設定
		TextView name = (TextView) convertView.findViewById(R.id.name);
		name.setText(((DtoThreelineInflater) listDtoInflater.get(position)).getName());
		name.setEllipsize(TruncateAt.END);
	}

	/**
	 * The text is assigned before the null check; the check only decides visibility and colour,
	 * looking the same view up again as text2.
	 */
	protected void typeThreeline_Text() {
		// テキスト設定
		TextView text = (TextView) convertView.findViewById(R.id.text);
		text.setText(((DtoThreelineInflater) listDtoInflater.get(position)).getText());
		text.setEllipsize(TruncateAt.END);

		if (((DtoThreelineInflater) listDtoInflater.get(position)).getText() != null) {
			TextView text2 = (TextView) convertView.findViewById(R.id.text);
			text2.setText(((DtoThreelineInflater) listDtoInflater.get(position)).getText());
			text2.setVisibility(View.VISIBLE);

			// TextColor设定
			if (((DtoThreelineInflater) listDtoInflater.get(position)).getText_color() != 0) {
				text2.setTextColor(((DtoThreelineInflater) listDtoInflater.get(position)).getText_color());
			}
		}

	}

	/**
	 * Same pattern as typeThreeline_Text for the second text, without an ellipsis.
	 */
	protected void typeThreeline_Text2() {
		// テキスト2設定
		TextView text2_1 = (TextView) convertView.findViewById(R.id.text2);
		text2_1.setText(((DtoThreelineInflater) listDtoInflater.get(position)).getText2());

		if (((DtoThreelineInflater) listDtoInflater.get(position)).getText2() != null) {
			TextView text2 = (TextView) convertView.findViewById(R.id.text2);
			text2.setText(((DtoThreelineInflater) listDtoInflater.get(position)).getText2());
			text2.setVisibility(View.VISIBLE);

			// TextColor 设定
			if (((DtoThreelineInflater) listDtoInflater.get(position)).getText2_color() != 0) {
				text2.setTextColor(((DtoThreelineInflater) listDtoInflater.get(position)).getText2_color());
			}
		}
	}

	protected void typeThreeline_RightImg() {
		// 右画像設定
		if (((DtoThreelineInflater) listDtoInflater.get(position)).getRightImg() != null) {
			ImageView rightIcon = (ImageView) convertView.findViewById(R.id.rightIcon);
			rightIcon.setImageDrawable(((DtoThreelineInflater) listDtoInflater.get(position)).getRightImg());
			rightIcon.setVisibility(View.VISIBLE);
		}
	}

	protected void typeButtonSetting(){
		convertView = layoutInflater.inflate(R.layout.inflater_button, null);

		typeButton_button();
	}

	/**
	 * The row's tag is put on the button, so an item click handler can read it from the view it
	 * receives; text colour and enabled state are applied without any zero check.
	 */
	protected void typeButton_button(){
		Button btn = (Button)convertView.findViewById(R.id.inflater_button_btn);
		btn.setTag(((DtoButtonInflater)
				listDtoInflater.get(position)).getTag());

		btn.setText(((DtoButtonInflater)
				listDtoInflater.get(position)).getText());
		// A colour of 0 is applied as given; in Android's ARGB ints 0 is fully transparent.
		btn.setTextColor(((DtoButtonInflater)
				listDtoInflater.get(position)).getTextColor());

		btn.setEnabled(((DtoButtonInflater)
				listDtoInflater.get(position)).isEnable());
		final ViewGroup listView = parent;
		final int itemPosition = position;
		// The tap is forwarded with id 0, like the other forwarded controls.
		btn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				((ListView) listView).performItemClick(v, itemPosition, 0);
			}
		});
	}

	/**
	 * Input row. It inflates a new layout on every call, so the EditText starts from the DTO's
	 * input value every time the row is bound, and what is typed is written back to that DTO.
	 */
	protected void typeInputTextSetting(){
		convertView = layoutInflater.inflate(R.layout.inflater_input_text, null);

		DtoInputTextInflater inflater =
				(DtoInputTextInflater)listDtoInflater.get(position);

		TextView firstLine = (TextView) convertView.findViewById(R.id.first_line_text);
		firstLine.setText(inflater.getLabelText());
		// The label colour is applied as given, with no zero check.
		firstLine.setTextColor(inflater.getLabelTextColor());

		// getFontFromId returns null for codes outside 1 to 4, and then the layout's typeface
		// stays.
		Typeface labelTypeface = getFontFromId(inflater.getLabelFontId());
		if (labelTypeface != null) {
			firstLine.setTypeface(labelTypeface);
		}

		EditText inputText = (EditText)convertView.findViewById(R.id.input);
		inputText.setSingleLine(inflater.isInputSingleLine());
		inputText.setHint(inflater.getInputHint());
		inputText.setHintTextColor(inflater.getInputHintColor());
		// setText runs before the watcher is added, so loading the stored value does not write it
		// back; every later edit stores the full current text into the row object.
		inputText.setText(inflater.getInputValue());
		inputText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				inflater.setInputValue(s.toString());
			}
		});
		// The filter is installed after setText, so it only limits later edits: with a maximum of
		// 5 and a stored value of 7 characters, all 7 show and typing is rejected while the text
		// has 5 or more characters. A maximum of 0 or less adds no filter.
		if (inflater.getMaxLength() > 0) {
			inputText.setFilters(
					new InputFilter[]{
							new LengthFilter(inflater.getMaxLength())});
		}

		Typeface inputTextTypeface = getFontFromId(inflater.getInputFontId());
		if (inputTextTypeface != null) {
			inputText.setTypeface(inputTextTypeface);
		}
	}

	/**
	 * Reads the caller's list directly and needs it to be non-null, unlike the add and remove
	 * methods, which check for null.
	 */
	@Override
	public int getCount() {
		// データの件数をカウント
		return listDtoInflater.size();
	}

	@Override
	public Object getItem(int position) {
		return listDtoInflater.get(position);
	}

	/**
	 * リストビューにビューを追加する場合はこのメソッドを使用する
	 *
	 */
	public void addItem(DtoMotherInflater item){
		// None of the add and remove methods call notifyDataSetChanged, so the caller must do so
		// for the ListView to redraw.
		if(listDtoInflater != null){
			listDtoInflater.add(item);
		}
	}

	/**
	 * Appends the items in their own order after the current last row.
	 */
	public void addItems(ArrayList<DtoMotherInflater> items){
		if(listDtoInflater != null){
			listDtoInflater.addAll(items);
		}
	}

	/**
	 * position must be between 0 and the current size inclusive, or List.add throws
	 * IndexOutOfBoundsException; the item at that index and those after it move down by one.
	 */
	public void addItem(final int position,DtoMotherInflater item){
		if(listDtoInflater != null){
			listDtoInflater.add(position,item);
		}
	}

	/**
	 * The int argument selects List.remove(int), removing by index rather than by object; an index
	 * outside 0 to size minus one throws.
	 */
	public void removeItem(final int position){
		if(listDtoInflater != null){
			listDtoInflater.remove(position);
		}
	}

	/**
	 * Classifies by the row object's runtime class in a fixed order, DtoCommonInflater first, so
	 * if one listed class extends another, the order decides which type wins. A null list, an
	 * out-of-range position or an unlisted class falls through to BaseAdapter's value, 0, which is
	 * VIEW_TYPE_HEADER.
	 */
	@Override
	public int getItemViewType(int position) {
		if (listDtoInflater != null && position < listDtoInflater.size()) {
			Object dto = listDtoInflater.get(position);

			if (dto instanceof DtoCommonInflater) {
				return VIEW_TYPE_CONTENT;
			} else if (dto instanceof DtoHeaderInflater) {
				return VIEW_TYPE_HEADER;
			} else if (dto instanceof DtoSimplelineInflater) {
				return VIEW_TYPE_DEPRECATED_SIMPLELINE;
			} else if (dto instanceof DtoTwolineInflater) {
				return VIEW_TYPE_DEPRECATED_TWOLINE;
			} else if (dto instanceof DtoThreelineInflater) {
				return VIEW_TYPE_DEPRECATED_THREELINE;
			} else if (dto instanceof DtoButtonInflater) {
				return VIEW_TYPE_BUTTON;
			} else if (dto instanceof DtoInputTextInflater) {
				return VIEW_TYPE_INPUT_TEXT;
			}
		}

		return super.getItemViewType(position);
	}

	/**
	 * Returns the position itself, so ids change when items are inserted or removed.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * 7 covers types 0 to 6 above; adding a view type needs this count raised to match.
	 */
	@Override
	public int getViewTypeCount() {
		return 7;
	}

	/**
	 * Same 1 to 4 mapping as the font switches above, but returns null for other codes so callers
	 * can keep the existing typeface.
	 */
	private Typeface getFontFromId(int id) {
		Typeface result = null;
		switch (id) {
			case 1:
				result = this.mBold;
				break;
			case 2:
				result = this.mLight;
				break;
			case 3:
				result = this.mMedium;
				break;
			case 4:
				result = this.mRegular;
				break;
		}
		return result;
	}
}
