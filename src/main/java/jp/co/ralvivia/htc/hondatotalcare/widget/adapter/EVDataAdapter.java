/*
 * Binds a list of row descriptors to ListView rows and picks one of five row layouts from each
 * descriptor's runtime class. getItemViewType maps the class to a view type, and getView inflates
 * or reuses the matching layout, then copies the descriptor's texts, images, sizes, colors, fonts,
 * backgrounds and controls into it. isEnabled reads each descriptor's own click flag. Header and
 * EV rows cache their child views in holder objects kept as the view tag, and a reused view is
 * reset to a baseline before the new descriptor is applied. The three older row kinds inflate a
 * fresh layout on every call. Buttons, check boxes, radio buttons and optionally the right icon
 * report taps through the parent ListView's performItemClick.
 */
package jp.co.ralvivia.htc.hondatotalcare.widget.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.util.ArrayList;
import java.util.List;

import jp.co.ralvivia.htc.hondatotalcare.widget.inflater.DtoEVInflater;
import jp.ne.taldevo.framework.R;
import jp.ne.taldevo.framework.ui.inflater.DtoCommonInflater;
import jp.ne.taldevo.framework.ui.inflater.DtoHeaderInflater;
import jp.ne.taldevo.framework.ui.inflater.DtoMotherInflater;
import jp.ne.taldevo.framework.ui.inflater.DtoSimplelineInflater;
import jp.ne.taldevo.framework.ui.inflater.DtoThreelineInflater;
import jp.ne.taldevo.framework.ui.inflater.DtoTwolineInflater;
import jp.ne.taldevo.framework.util.FontUtil;

/**
 * Inflaterのアダプタークラス。<br>
 */
public class EVDataAdapter extends BaseAdapter {
    /**
     * Typefaces shared by every font switch in getView: code 1 picks mBold, 2 mLight, 3 mMedium
     * and 4 mRegular. All four are loaded only when the constructor receives an Activity; with any
     * other Context they stay null.
     */
    protected Typeface mRegular;
    protected Typeface mLight;
    protected Typeface mBold;
    protected Typeface mMedium;

    /** デフォルトの高さ(dip) */
    private static int DEFAULT_MIN_HEIGHT_DIP = 50;

    /** インフレータを構成するアイテム種別(ヘッダ) */
    private static final int VIEW_TYPE_HEADER = 0;
    /** インフレータを構成するアイテム種別(本文) */
    private static final int VIEW_TYPE_CONTENT = 1;
    /** インフレータを構成するアイテム種別(1行) */
    @Deprecated
    private static final int VIEW_TYPE_DEPRECATED_SIMPLELINE = 2;
    /** インフレータを構成するアイテム種別(2行) */
    @Deprecated
    private static final int VIEW_TYPE_DEPRECATED_TWOLINE = 3;
    /** インフレータを構成するアイテム種別(3行) */
    @Deprecated
    private static final int VIEW_TYPE_DEPRECATED_THREELINE = 4;


    /** デフォルトの高さ */
    private static int defaultHeight = DEFAULT_MIN_HEIGHT_DIP;

    /** レイアウトインフレータ */
    private LayoutInflater layoutInflater = null;
    /** インフレーターデータ(DTO) */
    private List<DtoMotherInflater> listDtoInflater = null;

    /**
     * Keeps a reference to the caller's list, not a copy, so getCount and getView see every later
     * change to that list, including those made through addItem and removeItem. When the context
     * is an Activity it also converts the base row height to pixels and loads the typefaces; any
     * other Context leaves the typefaces null and defaultHeight at whatever value it already had.
     */
    public EVDataAdapter(Context context, List<DtoMotherInflater> listDtoInflater) {
        // The inflater obtained from this context is kept for the adapter's lifetime and used for
        // every row inflation in getView.
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this
                .listDtoInflater = listDtoInflater;

        // Filled by getMetrics only inside the Activity branch; for other contexts it is created
        // and left unread.
        DisplayMetrics dm = new DisplayMetrics();
        if (context instanceof Activity) {
            ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
            // defaultHeight is static, so this pixel value is shared by every adapter instance and
            // overwritten by the newest one built from an Activity. scaledDensity includes the
            // user's font scale, so larger system text gives taller rows. Example: scaledDensity
            // 2.0 gives (int)(50 * 2.0) = 100 px, and 2.625 gives 131.25, truncated to 131.
            defaultHeight = (int)(DEFAULT_MIN_HEIGHT_DIP * dm.scaledDensity);
            //フォント切り替え
            mBold = FontUtil.getFontFromZip("HondaTotalCareTP-Bold.ttf", context);
            // Each font is fetched through FontUtil.getFontFromZip with this context, and the
            // results are the only typefaces the font-code switches in getView can apply.
            mLight = FontUtil.getFontFromZip("HondaTotalCareTP-Light.ttf", context);
            mMedium = FontUtil.getFontFromZip("HondaTotalCareTP-Medium.ttf", context);
            mRegular = FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf", context);
        }
    }

    /**
     * Viewを返す<br>
     *
     * @param position ポジション
     * @param convertView ビュー
     * @param parent 親ビュー
     * @return View ビュー
     */
    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        // Starts as the recycled view. The header and EV branches replace it only when no recycled
        // view is passed, while the three older branches always replace it with a new inflation.
        View view = convertView;

        // The branch follows getItemViewType, so the descriptor at this position must be of the
        // class that method maps to the chosen type; otherwise the casts in the branches throw
        // ClassCastException.
        switch (getItemViewType(position)) {
            //////////////////////////////////////////////////////
            ///
            /// ヘッダ
            ///
            //////////////////////////////////////////////////////

            case VIEW_TYPE_HEADER:
            {
                HeaderViewHolder holder;
                // The descriptor is read again on every call, so changes made to it before the
                // list redraws show on the next bind of this position.
                DtoHeaderInflater inflater = ((DtoHeaderInflater) listDtoInflater.get(position));
                // A null convertView means a new row: inflate it and look up the children once
                // into a holder. Otherwise the ListView has handed back a view of the same type,
                // which still shows the previous header's settings, so the else branch clears them
                // first.
                if (convertView == null) {
                    // Inflated with a null parent, so the root element's layout_ attributes are
                    // not applied against the ListView.
                    view = layoutInflater.inflate(R.layout.inflater_header, null);
                    // ホルダ作成
                    holder = new HeaderViewHolder();
                    // The IDs come from two R classes: name and title from the app package,
                    // rightTitle from the imported R. The header layout must define all three or
                    // the holder gets null fields.
                    holder.inflaterName = (TextView) view.findViewById(jp.co.ralvivia.htc.hondatotalcare.R.id.name);
                    holder.inflaterRightName = (TextView) view.findViewById(R.id.rightTitle);
                    holder.inflaterTitleView = (LinearLayout) view.findViewById(jp.co.ralvivia.htc.hondatotalcare.R.id.title);

                    // ホルダ保持
                    view.setTag(holder);
                } else {
                    // ホルダ取得
                    holder = (HeaderViewHolder) convertView.getTag();

                    //設定初期化
                    view.setBackgroundResource(jp.co.ralvivia.htc.hondatotalcare.R.color.COLOR_header_background);
                    // Minimum height 0 undoes a height set for the previous header; the
                    // descriptor's own height is applied further down only when it is non-zero.
                    holder.inflaterTitleView.setMinimumHeight(0);

                    // Baseline for a reused header: both labels hidden, empty and white, at 12 dip
                    // and 15 dip. A freshly inflated header skips this block and keeps what the
                    // layout file declares.
                    holder.inflaterName.setVisibility(View.GONE);
                    holder.inflaterName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                    holder.inflaterName.setText(null);
                    holder.inflaterName.setTextColor(Color.WHITE);

                    holder.inflaterRightName.setVisibility(View.GONE);
                    holder.inflaterRightName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                    holder.inflaterRightName.setText(null);
                    holder.inflaterRightName.setTextColor(Color.WHITE);
                }

                //Textのデータを挿入
                if (inflater.getName() != null) {
                    // Only a non-null name shows the label; its size, color and font are applied
                    // inside this branch and nowhere else.
                    holder.inflaterName.setText(inflater.getName());
                    holder.inflaterName.setVisibility(View.VISIBLE);

                    //文字サイズを設定
                    if (inflater.getNameTextSize() != 0.0f) {
                        // 0.0f means keep the current size. Other values go through
                        // setTextSize(float), which uses scaled-pixel units, so 14.0f gives 14 sp
                        // rather than the 12 dip of the reset.
                        holder.inflaterName.setTextSize(inflater.getNameTextSize());
                    }

                    //文字色を設定
                    if (inflater.getNameTextColor() != 0) {
                        // 0 means keep the current color, so a fully transparent color
                        // (0x00000000) cannot be requested through this field.
                        holder.inflaterName.setTextColor(inflater.getNameTextColor());
                    }

                    // Font codes 1 to 4 select mBold, mLight, mMedium and mRegular; any other
                    // code, including 0, leaves the current typeface as it is.
                    switch(inflater.getName_font()){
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
                        default:
                            break;
                    }
                }

                // The right label only receives text and visibility; its size and color stay at
                // the reset values on reuse or the layout's values on a new row.
                if (inflater.getRightName() != null) {
                    holder.inflaterRightName.setText(inflater.getRightName());
                    holder.inflaterRightName.setVisibility(View.VISIBLE);
                }

                //背景色の設定
                if (inflater.getBackGroundColor() == jp.co.ralvivia.htc.hondatotalcare.R.color.black) {
                    view.setBackgroundResource(jp.co.ralvivia.htc.hondatotalcare.R.color.black);

                } else if (inflater.getBackGroundColor() == jp.co.ralvivia.htc.hondatotalcare.R.color.white) {
                    view.setBackgroundResource(jp.co.ralvivia.htc.hondatotalcare.R.color.white);
                } else if (inflater.getBackGroundColor() == jp.co.ralvivia.htc.hondatotalcare.R.color.gray) {
                    view.setBackgroundResource(jp.co.ralvivia.htc.hondatotalcare.R.color.gray);
                } else if (inflater.getBackGroundColor() == jp.co.ralvivia.htc.hondatotalcare.R.color.COLOR_header_background) {
                    view.setBackgroundResource(jp.co.ralvivia.htc.hondatotalcare.R.drawable.liner_background);
                } else if (inflater.getBackGroundColor() == jp.co.ralvivia.htc.hondatotalcare.R.color.COLOR_gradation_black) {
                    view.setBackgroundResource(jp.co.ralvivia.htc.hondatotalcare.R.drawable.liner_background_black);
                } else if (inflater.getBackGroundColor() == jp.co.ralvivia.htc.hondatotalcare.R.color.COLOR_gradation_white) {
                    view.setBackgroundResource(jp.co.ralvivia.htc.hondatotalcare.R.drawable.liner_background_white);
                } else if (inflater.getBackGroundColor() == jp.co.ralvivia.htc.hondatotalcare.R.color.COLOR_gradation_orange) {
                    view.setBackgroundResource(jp.co.ralvivia.htc.hondatotalcare.R.drawable.liner_background_orange);
                } else if (inflater.getBackGroundColor() == R.color.base_inflater_body_background) {
                    view.setBackgroundResource(R.drawable.cell_selector_tnk);
                } else {
                    view.setBackgroundResource(R.color.base_inflater_header_background);
                }

                //背景色の設定: 画像指定する場合はこちらを使用する
                if(inflater.getBackGroundImg() != null) {
                    // Applied after the color chain, so a non-null image replaces whatever
                    // background that chain just set.
                    view.setBackgroundDrawable(inflater.getBackGroundImg());
                }

                // 0 keeps the minimum height the reset or the layout left. Any other value is in
                // pixels; for example 120 makes the title layout at least 120 px tall.
                if(inflater.getMinimumHeight() != 0) {
                    holder.inflaterTitleView.setMinimumHeight(inflater.getMinimumHeight());
                }


                // Header rows return here, so none of the EV code below runs for them.
                return view;
            }

            //////////////////////////////////////////////////////
            ///
            /// 本文
            ///
            //////////////////////////////////////////////////////
            case VIEW_TYPE_CONTENT:
            {
                CommonViewHolder holder;
                // EV rows need a DtoEVInflater. Its many optional fields drive the rest of this
                // branch, with null, 0 and 0.0f meaning "not set" for texts, images, colors and
                // sizes.
                DtoEVInflater inflater = ((DtoEVInflater) listDtoInflater.get(position));

                // New EV rows look up every child once and record the left label's and button's
                // inflated look so that the reuse branch can restore it.
                if (convertView == null) {
                    // Inflated from the app package's layout, which must contain every ID looked
                    // up below.
                    view = layoutInflater.inflate(jp.co.ralvivia.htc.hondatotalcare.R.layout.inflater_ev_data, null);

                    //デフォルトの値を設定
                    if (defaultHeight == 0) {
                        // Runs only if defaultHeight is 0; because the field is static, the value
                        // written here is then seen by every instance of the adapter.
                        defaultHeight = view.getHeight();
                    }

                    holder = new CommonViewHolder();

                    holder.inflaterLeftOuterText = (TextView) view.findViewById(jp.co.ralvivia.htc.hondatotalcare.R.id.Left_Outer_Text);
                    // The layout's own typeface for the left outer label, kept so a reused row can
                    // drop a font picked for an earlier descriptor.
                    holder.defaultLeftOuterTextTypeface = holder.inflaterLeftOuterText.getTypeface();
                    holder.inflaterLeftOuterImg = (ImageView) view.findViewById(jp.co.ralvivia.htc.hondatotalcare.R.id.Left_Outer_Img);

                    holder.inflaterInnerLayout = (LinearLayout) view.findViewById(jp.co.ralvivia.htc.hondatotalcare.R.id.Inner_Layout);

                    holder.inflaterLeftFirstLineText = (TextView) view.findViewById(jp.co.ralvivia.htc.hondatotalcare.R.id.Left_First_Line_Text);
                    holder.inflaterLeftFirstLineImg = (ImageView) view.findViewById(jp.co.ralvivia.htc.hondatotalcare.R.id.Left_First_Line_Img);

                    holder.inflaterLeftSecondLineText = (TextView) view.findViewById(jp.co.ralvivia.htc.hondatotalcare.R.id.Left_Second_Line_Text);
                    holder.inflaterLeftSecondLineImg = (ImageView) view.findViewById(jp.co.ralvivia.htc.hondatotalcare.R.id.Left_Second_Line_Img);

                    holder.inflaterLeftThirdLineText = (TextView) view.findViewById(jp.co.ralvivia.htc.hondatotalcare.R.id.Left_Third_Line_Text);
                    holder.inflaterLeftThirdLineImg = (ImageView) view.findViewById(jp.co.ralvivia.htc.hondatotalcare.R.id.Left_Third_Line_Img);

                    holder.inflaterLeftFourthLineText = (TextView) view.findViewById(jp.co.ralvivia.htc.hondatotalcare.R.id.Left_Fourth_Line_Text);
                    holder.inflaterLeftFourthLineImg = (ImageView) view.findViewById(jp.co.ralvivia.htc.hondatotalcare.R.id.Left_Fourth_Line_Img);

                    holder.inflaterFirstLayout = (LinearLayout) view.findViewById(jp.co.ralvivia.htc.hondatotalcare.R.id.First_Line_Layout);

                    holder.inflaterRightFirstLineText = (TextView) view.findViewById(jp.co.ralvivia.htc.hondatotalcare.R.id.Right_First_Line_Text);
                    holder.inflaterRightFirstLineImg = (ImageView) view.findViewById(jp.co.ralvivia.htc.hondatotalcare.R.id.Right_First_Line_Img);

                    holder.inflaterRightSecondLineText = (TextView) view.findViewById(jp.co.ralvivia.htc.hondatotalcare.R.id.Right_Second_Line_Text);
                    holder.inflaterRightSecondLineImg = (ImageView) view.findViewById(jp.co.ralvivia.htc.hondatotalcare.R.id.Right_Second_Line_Img);

                    holder.inflaterRightFourthLineText = (TextView) view.findViewById(jp.co.ralvivia.htc.hondatotalcare.R.id.Right_Fourth_Line_Text);
                    holder.inflaterRightFourthLineImg = (ImageView) view.findViewById(jp.co.ralvivia.htc.hondatotalcare.R.id.Right_Fourth_Line_Img);

                    holder.inflaterRightOuterText = (TextView) view.findViewById(jp.co.ralvivia.htc.hondatotalcare.R.id.Right_Outer_Text);
                    holder.inflaterRightOuterImg = (ImageView) view.findViewById(jp.co.ralvivia.htc.hondatotalcare.R.id.Right_Outer_Img);

                    holder.inflaterLeftInnerBracket = (TextView) view.findViewById(jp.co.ralvivia.htc.hondatotalcare.R.id.Left_Bracket);
                    holder.inflaterRightInnerBracket = (TextView) view.findViewById(jp.co.ralvivia.htc.hondatotalcare.R.id.Right_Bracket);

                    holder.inflaterRightOuterButton = (Button) view.findViewById(jp.co.ralvivia.htc.hondatotalcare.R.id.Right_Outer_Btn);
                    // Text, text colors, typeface and background of the button as inflated. The
                    // reuse branch writes these back, because a descriptor may replace each of
                    // them through its button text, color, font and background image.
                    holder.defaultRightOuterButtonText = holder.inflaterRightOuterButton.getText();
                    holder.defaultRightOuterButtonTextColors = holder.inflaterRightOuterButton.getTextColors();
                    holder.defaultRightOuterButtonTypeface = holder.inflaterRightOuterButton.getTypeface();
                    holder.defaultRightOuterButtonBackground = holder.inflaterRightOuterButton.getBackground();
                    // The button, check box and radio each get 10 px of right padding here, and
                    // the reuse branch sets the same value again, so the padding is the same for
                    // new and reused rows.
                    holder.inflaterRightOuterButton.setPadding(0, 0, 10, 0);

                    holder.inflaterRightOuterCheckBox = (CheckBox) view.findViewById(jp.co.ralvivia.htc.hondatotalcare.R.id.Right_Outer_Check);
                    holder.inflaterRightOuterCheckBox.setPadding(0, 0, 10, 0);

                    holder.getRightOuterRadioButton = (RadioButton) view.findViewById(jp.co.ralvivia.htc.hondatotalcare.R.id.Right_Outer_Radio);
                    holder.getRightOuterRadioButton.setPadding(0, 0, 10, 0);

                    // The row's whole inner layout; its visibility follows isVisible and its
                    // minimum height follows the descriptor's height.
                    holder.inflaterTitleView = (LinearLayout) view.findViewById(jp.co.ralvivia.htc.hondatotalcare.R.id.Inflater_EV);

                    view.setTag(holder);

                } else {
                    // Reused EV rows land here. Every child is first returned to a fixed baseline
                    // so nothing from the row this view showed before leaks into the new one; the
                    // descriptor is applied only after this block.
                    holder = (CommonViewHolder) convertView.getTag();

                    //再描画の場合初期化を行う。
                    view.setBackgroundDrawable(null);
                    // The row's minimum height goes back to defaultHeight, for example 100 px at
                    // scaledDensity 2.0, and the inner layout's own minimum goes back to 0 until
                    // the descriptor's height is applied.
                    view.setMinimumHeight(defaultHeight);
                    holder.inflaterTitleView.setMinimumHeight(0);

                    // Wrap-content params with weight 1, used to restore both the first-line
                    // layout and the right first-line text, since a descriptor can replace the
                    // params of each.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);

                    //普段非表示のものをいったん戻す
                    if (inflater.isVisible()) {
                        holder.inflaterTitleView.setVisibility(View.VISIBLE);

                        holder.inflaterLeftOuterText.setVisibility(View.VISIBLE);
                        holder.inflaterLeftOuterImg.setVisibility(View.VISIBLE);
                        holder.inflaterLeftFirstLineText.setVisibility(View.VISIBLE);
                        holder.inflaterLeftFirstLineImg.setVisibility(View.VISIBLE);
                        holder.inflaterLeftSecondLineText.setVisibility(View.VISIBLE);
                        holder.inflaterLeftSecondLineImg.setVisibility(View.VISIBLE);
                        holder.inflaterLeftThirdLineText.setVisibility(View.VISIBLE);
                        holder.inflaterLeftThirdLineImg.setVisibility(View.VISIBLE);
                        holder.inflaterLeftFourthLineText.setVisibility(View.VISIBLE);
                        holder.inflaterLeftFourthLineImg.setVisibility(View.VISIBLE);

                        holder.inflaterRightFirstLineText.setVisibility(View.VISIBLE);
                        holder.inflaterRightFirstLineImg.setVisibility(View.VISIBLE);
                        holder.inflaterRightSecondLineText.setVisibility(View.VISIBLE);
                        holder.inflaterRightSecondLineImg.setVisibility(View.VISIBLE);
                        holder.inflaterRightFourthLineText.setVisibility(View.VISIBLE);
                        holder.inflaterRightFourthLineImg.setVisibility(View.VISIBLE);
                        holder.inflaterRightOuterText.setVisibility(View.VISIBLE);
                        holder.inflaterRightOuterImg.setVisibility(View.VISIBLE);
                        holder.inflaterLeftInnerBracket.setVisibility(View.VISIBLE);
                        holder.inflaterRightInnerBracket.setVisibility(View.VISIBLE);
                        holder.inflaterRightOuterButton.setVisibility(View.VISIBLE);
                        holder.inflaterRightOuterCheckBox.setVisibility(View.VISIBLE);
                        holder.getRightOuterRadioButton.setVisibility(View.VISIBLE);
                    }

                    // Baseline for every text: hidden, empty, white and a fixed sp size, 10 for
                    // the left outer label, 15 for both first lines, 14 for the right outer label
                    // and 12 for the rest.
                    holder.inflaterLeftOuterText.setVisibility(View.GONE);
                    holder.inflaterLeftOuterText.setTextColor(Color.WHITE);
                    holder.inflaterLeftOuterText.setText(null);
                    holder.inflaterLeftOuterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.0f);
                    // The left outer label is the only text whose typeface is restored here, from
                    // the snapshot taken at inflation.
                    holder.inflaterLeftOuterText.setTypeface(holder.defaultLeftOuterTextTypeface);
                    holder.inflaterLeftOuterImg.setVisibility(View.GONE);
                    // 5 px of left padding is the baseline that the descriptor's left image
                    // padding overrides.
                    holder.inflaterLeftOuterImg.setPadding(5, 0, 0, 0);

                    holder.inflaterLeftFirstLineText.setVisibility(View.GONE);
                    holder.inflaterLeftFirstLineText.setTextColor(Color.WHITE);
                    holder.inflaterLeftFirstLineText.setText(null);
                    holder.inflaterLeftFirstLineText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);
                    holder.inflaterLeftFirstLineText.setGravity(Gravity.CENTER_VERTICAL);

                    // The first-line image is hidden as well, because each line shows either its
                    // text or its image, never a leftover of the other.
                    holder.inflaterLeftFirstLineImg.setVisibility(View.GONE);

                    // Restores the params that getFirst_line_layout may have replaced for the
                    // previous row, along with vertical centering.
                    holder.inflaterFirstLayout.setLayoutParams(params);
                    holder.inflaterFirstLayout.setGravity(Gravity.CENTER_VERTICAL);

                    // The left lines and the right first line are set back to multi-line here.
                    holder.inflaterLeftFirstLineText.setSingleLine(false);
                    holder.inflaterLeftSecondLineText.setSingleLine(false);
                    holder.inflaterLeftThirdLineText.setSingleLine(false);
                    holder.inflaterLeftFourthLineText.setSingleLine(false);
                    holder.inflaterRightFirstLineText.setSingleLine(false);

                    holder.inflaterLeftSecondLineText.setVisibility(View.GONE);
                    holder.inflaterLeftSecondLineText.setTextColor(Color.WHITE);
                    holder.inflaterLeftSecondLineText.setText(null);
                    holder.inflaterLeftSecondLineText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
                    holder.inflaterLeftSecondLineImg.setVisibility(View.GONE);

                    holder.inflaterLeftThirdLineText.setVisibility(View.GONE);
                    holder.inflaterLeftThirdLineText.setTextColor(Color.WHITE);
                    holder.inflaterLeftThirdLineText.setText(null);
                    holder.inflaterLeftThirdLineText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
                    holder.inflaterLeftThirdLineImg.setVisibility(View.GONE);

                    holder.inflaterLeftFourthLineText.setVisibility(View.GONE);
                    holder.inflaterLeftFourthLineText.setTextColor(Color.WHITE);
                    holder.inflaterLeftFourthLineText.setText(null);
                    holder.inflaterLeftFourthLineText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
                    holder.inflaterLeftFourthLineImg.setVisibility(View.GONE);

                    holder.inflaterRightFirstLineText.setVisibility(View.GONE);
                    holder.inflaterRightFirstLineText.setTextColor(Color.WHITE);
                    holder.inflaterRightFirstLineText.setText(null);
                    holder.inflaterRightFirstLineText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);

                    // Gravity and params of the right first line are reset because a descriptor
                    // can set both of them.
                    holder.inflaterRightFirstLineText.setGravity(Gravity.CENTER_VERTICAL);
                    holder.inflaterRightFirstLineText.setLayoutParams(params);

                    holder.inflaterRightFirstLineImg.setVisibility(View.GONE);

                    holder.inflaterRightSecondLineText.setVisibility(View.GONE);
                    holder.inflaterRightSecondLineText.setTextColor(Color.WHITE);
                    holder.inflaterRightSecondLineText.setText(null);
                    holder.inflaterRightSecondLineText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
                    holder.inflaterRightSecondLineImg.setVisibility(View.GONE);

                    holder.inflaterRightFourthLineText.setVisibility(View.GONE);
                    holder.inflaterRightFourthLineText.setTextColor(Color.WHITE);
                    holder.inflaterRightFourthLineText.setText(null);
                    holder.inflaterRightFourthLineText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
                    holder.inflaterRightFourthLineImg.setVisibility(View.GONE);

                    holder.inflaterRightOuterText.setVisibility(View.GONE);
                    holder.inflaterRightOuterText.setTextColor(Color.WHITE);
                    holder.inflaterRightOuterText.setText(null);
                    holder.inflaterRightOuterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
                    holder.inflaterRightOuterImg.setVisibility(View.GONE);
                    // The listener and image are cleared too, since for the previous row the right
                    // image may have been clickable and reported that row's position.
                    holder.inflaterRightOuterImg.setOnClickListener(null);
                    holder.inflaterRightOuterImg.setImageDrawable(null);


                    // Both brackets go back to hidden and white; they are shown again only
                    // alongside a right outer image with the bracket flag.
                    holder.inflaterLeftInnerBracket.setVisibility(View.GONE);
                    holder.inflaterLeftInnerBracket.setTextColor(Color.WHITE);
                    holder.inflaterRightInnerBracket.setVisibility(View.GONE);
                    holder.inflaterRightInnerBracket.setTextColor(Color.WHITE);

                    // The button goes back to the inflated text, colors, typeface and background
                    // captured at creation, and loses its listener so it no longer reports the old
                    // position.
                    holder.inflaterRightOuterButton.setVisibility(View.GONE);
                    holder.inflaterRightOuterButton.setOnClickListener(null);
                    holder.inflaterRightOuterButton.setText(holder.defaultRightOuterButtonText);
                    holder.inflaterRightOuterButton.setTextColor(holder.defaultRightOuterButtonTextColors);
                    holder.inflaterRightOuterButton.setTypeface(holder.defaultRightOuterButtonTypeface);
                    holder.inflaterRightOuterButton.setBackgroundDrawable(holder.defaultRightOuterButtonBackground);
                    holder.inflaterRightOuterButton.setPadding(0, 0, 10, 0);

                    holder.inflaterRightOuterCheckBox.setVisibility(View.GONE);
                    holder.inflaterRightOuterCheckBox.setOnClickListener(null);
                    // Checked states are cleared here and set again from the descriptor below only
                    // when the control is shown.
                    holder.inflaterRightOuterCheckBox.setChecked(false);
                    holder.inflaterRightOuterCheckBox.setPadding(0, 0, 10, 0);

                    holder.getRightOuterRadioButton.setVisibility(View.GONE);
                    holder.getRightOuterRadioButton.setOnClickListener(null);
                    holder.getRightOuterRadioButton.setChecked(false);
                    holder.getRightOuterRadioButton.setPadding(0, 0, 10, 0);
                }

                //背景色の設定
                if (inflater.getBack_color() == jp.co.ralvivia.htc.hondatotalcare.R.color.black) {
                    // These are resource IDs compared by identity, as in the header. The body
                    // background and any unlisted value both get cell_selector_tnk.
                    view.setBackgroundResource(jp.co.ralvivia.htc.hondatotalcare.R.color.black);

                } else if (inflater.getBack_color() == jp.co.ralvivia.htc.hondatotalcare.R.color.white) {
                    view.setBackgroundResource(jp.co.ralvivia.htc.hondatotalcare.R.color.white);

                } else if (inflater.getBack_color() == jp.co.ralvivia.htc.hondatotalcare.R.color.gray) {
                    view.setBackgroundResource(jp.co.ralvivia.htc.hondatotalcare.R.color.gray);

                } else if (inflater.getBack_color() == jp.co.ralvivia.htc.hondatotalcare.R.color.COLOR_header_background) {
                    // Unlike a header, an EV row with the header color gets the plain color
                    // resource, not the gradient drawable.
                    view.setBackgroundResource(jp.co.ralvivia.htc.hondatotalcare.R.color.COLOR_header_background);

                } else if (inflater.getBack_color() == jp.co.ralvivia.htc.hondatotalcare.R.color.COLOR_gradation_black) {
                    view.setBackgroundResource(jp.co.ralvivia.htc.hondatotalcare.R.drawable.liner_background_black);

                } else if (inflater.getBack_color() == jp.co.ralvivia.htc.hondatotalcare.R.color.COLOR_gradation_white) {
                    view.setBackgroundResource(jp.co.ralvivia.htc.hondatotalcare.R.drawable.liner_background_white);

                } else if (inflater.getBack_color() == jp.co.ralvivia.htc.hondatotalcare.R.color.COLOR_gradation_orange) {
                    view.setBackgroundResource(jp.co.ralvivia.htc.hondatotalcare.R.drawable.liner_background_orange);

                } else if(inflater.getBack_color() == R.color.base_inflater_body_background) {
                    view.setBackgroundResource(R.drawable.cell_selector_tnk);

                } else {
                    view.setBackgroundResource(R.drawable.cell_selector_tnk);
                }

                //外枠テキスト
                if (inflater.getLeft_outer_text() != null) {
                    // Text, size, color and font of the left outer label apply only when its text
                    // is non-null; otherwise the label stays hidden after a reset.
                    holder.inflaterLeftOuterText.setText(inflater.getLeft_outer_text());
                    holder.inflaterLeftOuterText.setVisibility(View.VISIBLE);

                    //文字サイズを設定
                    if (inflater.getLeft_outer_text_size() != 0.0f) {
                        // Example: 18.0f makes the label 18 sp, while 0.0f keeps the 10 sp
                        // baseline on a reused row or the layout's size on a new one.
                        holder.inflaterLeftOuterText.setTextSize(inflater.getLeft_outer_text_size());
                    }

                    //文字色を設定
                    if (inflater.getLeft_outer_text_color() != 0) {
                        holder.inflaterLeftOuterText.setTextColor(inflater.getLeft_outer_text_color());
                    }

                    // Font codes are 1 Bold, 2 Light, 3 Medium and 4 Regular. Any other value
                    // keeps the layout's typeface, which the reset block restores.
                    switch(inflater.getLeft_outer_text_font()){
                        case 1:
                            holder.inflaterLeftOuterText.setTypeface(mBold);
                            break;
                        case 2:
                            holder.inflaterLeftOuterText.setTypeface(mLight);
                            break;
                        case 3:
                            holder.inflaterLeftOuterText.setTypeface(mMedium);
                            break;
                        case 4:
                            holder.inflaterLeftOuterText.setTypeface(mRegular);
                            break;
                        default:
                            break;
                    }
                }
                //外枠アイコン
                if (inflater.getLeft_outer_img() != null) {
                    // The image is independent of the outer text, so a row can show both at once.
                    holder.inflaterLeftOuterImg.setImageDrawable(inflater.getLeft_outer_img());
                    holder.inflaterLeftOuterImg.setVisibility(View.VISIBLE);

                    //外枠画像の左パディング
                    if (inflater.getLeft_outer_img_padding() != 0) {
                        // Only the left side changes: 20 gives 20 px on the left and 0 on the
                        // other three sides. 0 keeps the 5 px baseline on reuse.
                        holder.inflaterLeftOuterImg.setPadding(inflater.getLeft_outer_img_padding(), 0, 0, 0);
                    }
                }

                //左内枠の左パディング
                if(inflater.getInner_layout_left_padding() != 0) {
                    // Sets the left padding and zeroes the other three sides of the inner layout.
                    holder.inflaterInnerLayout.setPadding(inflater.getInner_layout_left_padding(), 0, 0, 0);
                }

                //内枠の左部分の1～4行目テキスト
                if (inflater.getLeft_first_line_text() != null) {
                    // Each left line shows its text or, only when the text is null, its image;
                    // when both are set the text wins and the image stays hidden.
                    holder.inflaterLeftFirstLineText.setText(inflater.getLeft_first_line_text());
                    holder.inflaterLeftFirstLineText.setVisibility(View.VISIBLE);

                    //文字サイズを設定
                    if (inflater.getLeft_first_line_text_size() != 0.0f) {
                        holder.inflaterLeftFirstLineText.setTextSize(inflater.getLeft_first_line_text_size());
                    }

                    //文字色を設定
                    if (inflater.getLeft_first_line_text_color() != 0) {
                        holder.inflaterLeftFirstLineText.setTextColor(inflater.getLeft_first_line_text_color());
                    }

                    switch(inflater.getLeft_first_line_text_font()){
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
                        default:
                            break;
                    }
                    //一行表示
                    if(inflater.isText_omission()){
                        // With text omission on, the line is cut to one line ending in an
                        // ellipsis. The flag is one per row and covers all four left lines and the
                        // right first line, but not the right second and fourth lines.
                        holder.inflaterLeftFirstLineText.setSingleLine(true);
                        holder.inflaterLeftFirstLineText.setEllipsize(TextUtils.TruncateAt.END);
                    }

                }else if(inflater.getLeft_first_line_img() != null){
                    holder.inflaterLeftFirstLineImg.setImageDrawable(inflater.getLeft_first_line_img());
                    holder.inflaterLeftFirstLineImg.setVisibility(View.VISIBLE);
                }

                // Second line follows the same text-or-image rule as the first, with its own size,
                // color and font fields.
                if (inflater.getLeft_second_line_text() != null) {
                    holder.inflaterLeftSecondLineText.setText(inflater.getLeft_second_line_text());
                    holder.inflaterLeftSecondLineText.setVisibility(View.VISIBLE);

                    //文字サイズを設定
                    if (inflater.getLeft_second_line_text_size() != 0.0f) {
                        holder.inflaterLeftSecondLineText.setTextSize(inflater.getLeft_second_line_text_size());
                    }

                    //文字色を設定
                    if (inflater.getLeft_second_line_text_color() != 0) {
                        holder.inflaterLeftSecondLineText.setTextColor(inflater.getLeft_second_line_text_color());
                    }

                    switch(inflater.getLeft_second_line_text_font()){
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
                        default:
                            break;
                    }
                    //一行表示
                    if(inflater.isText_omission()){
                        holder.inflaterLeftSecondLineText.setSingleLine(true);
                        holder.inflaterLeftSecondLineText.setEllipsize(TextUtils.TruncateAt.END);
                    }
                }else if(inflater.getLeft_second_line_img() != null){
                    holder.inflaterLeftSecondLineImg.setImageDrawable(inflater.getLeft_second_line_img());
                    holder.inflaterLeftSecondLineImg.setVisibility(View.VISIBLE);
                }

                // The _Seq text is applied after the plain second-line text, so when both are
                // non-null the _Seq value is the one shown. This block sets size and font but no
                // color, so the color is whatever the plain branch or the white baseline left.
                if(inflater.getLeft_second_line_text_Seq() != null){
                    holder.inflaterLeftSecondLineText.setText(inflater.getLeft_second_line_text_Seq());
                    holder.inflaterLeftSecondLineText.setVisibility(View.VISIBLE);

                    //文字サイズを設定
                    if (inflater.getLeft_second_line_text_size() != 0.0f) {
                        holder.inflaterLeftSecondLineText.setTextSize(inflater.getLeft_second_line_text_size());
                    }


                    switch(inflater.getLeft_second_line_text_font()){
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
                        default:
                            break;
                    }
                    //一行表示
                    if(inflater.isText_omission()){
                        holder.inflaterLeftSecondLineText.setSingleLine(true);
                        holder.inflaterLeftSecondLineText.setEllipsize(TextUtils.TruncateAt.END);
                    }

                }

                // Third line follows the same text-or-image rule and shares the row's text
                // omission flag.
                if (inflater.getLeft_third_line_text() != null) {
                    holder.inflaterLeftThirdLineText.setText(inflater.getLeft_third_line_text());
                    holder.inflaterLeftThirdLineText.setVisibility(View.VISIBLE);

                    //文字サイズを設定
                    if (inflater.getLeft_third_line_text_size() != 0.0f) {
                        holder.inflaterLeftThirdLineText.setTextSize(inflater.getLeft_third_line_text_size());
                    }

                    //文字色を設定
                    if (inflater.getLeft_third_line_text_color() != 0) {
                        holder.inflaterLeftThirdLineText.setTextColor(inflater.getLeft_third_line_text_color());
                    }

                    switch(inflater.getLeft_third_line_text_font()){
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
                        default:
                            break;
                    }

                    //一行表示
                    if(inflater.isText_omission()){
                        holder.inflaterLeftThirdLineText.setSingleLine(true);
                        holder.inflaterLeftThirdLineText.setEllipsize(TextUtils.TruncateAt.END);
                    }

                }else if(inflater.getLeft_third_line_img() != null){
                    holder.inflaterLeftThirdLineImg.setImageDrawable(inflater.getLeft_third_line_img());
                    holder.inflaterLeftThirdLineImg.setVisibility(View.VISIBLE);
                }

                // Same override as the second line: a non-null third-line _Seq text replaces the
                // plain third-line text and keeps its color.
                if(inflater.getLeft_third_line_text_Seq() != null){
                    holder.inflaterLeftThirdLineText.setText(inflater.getLeft_third_line_text_Seq());
                    holder.inflaterLeftThirdLineText.setVisibility(View.VISIBLE);

                    //文字サイズを設定
                    if (inflater.getLeft_third_line_text_size() != 0.0f) {
                        holder.inflaterLeftThirdLineText.setTextSize(inflater.getLeft_third_line_text_size());
                    }


                    switch(inflater.getLeft_third_line_text_font()){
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
                        default:
                            break;
                    }

                    //一行表示
                    if(inflater.isText_omission()){
                        holder.inflaterLeftThirdLineText.setSingleLine(true);
                        holder.inflaterLeftThirdLineText.setEllipsize(TextUtils.TruncateAt.END);
                    }

                }

                // Fourth and last left line, again text first and image only when the text is
                // null.
                if (inflater.getLeft_fourth_line_text() != null) {
                    holder.inflaterLeftFourthLineText.setText(inflater.getLeft_fourth_line_text());
                    holder.inflaterLeftFourthLineText.setVisibility(View.VISIBLE);

                    //文字サイズを設定
                    if (inflater.getLeft_fourth_line_text_size() != 0.0f) {
                        holder.inflaterLeftFourthLineText.setTextSize(inflater.getLeft_fourth_line_text_size());
                    }

                    //文字色を設定
                    if (inflater.getLeft_fourth_line_text_color() != 0) {
                        holder.inflaterLeftFourthLineText.setTextColor(inflater.getLeft_fourth_line_text_color());
                    }

                    switch(inflater.getLeft_fourth_line_text_font()){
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
                        default:
                            break;
                    }

                    //一行表示
                    if(inflater.isText_omission()){
                        holder.inflaterLeftFourthLineText.setSingleLine(true);
                        holder.inflaterLeftFourthLineText.setEllipsize(TextUtils.TruncateAt.END);
                    }

                }else if(inflater.getLeft_fourth_line_img() != null){
                    holder.inflaterLeftFourthLineImg.setImageDrawable(inflater.getLeft_fourth_line_img());
                    holder.inflaterLeftFourthLineImg.setVisibility(View.VISIBLE);
                }

                //上側内枠の高さの設定
                if(inflater.getFirst_line_layout()!= null){
                    // Replaces the first-line layout's params; the reuse branch puts the weight-1
                    // wrap-content params back for the next row.
                    holder.inflaterFirstLayout.setLayoutParams(inflater.getFirst_line_layout());
                }

                //内枠の右部分の1～2行目テキスト
                if (inflater.getRight_first_line_text() != null) {
                    // The right first line has the richest options: besides size, color, font and
                    // omission it can take its own gravity and layout params.
                    holder.inflaterRightFirstLineText.setText(inflater.getRight_first_line_text());
                    holder.inflaterRightFirstLineText.setVisibility(View.VISIBLE);

                    //文字サイズを設定
                    if (inflater.getRight_first_line_text_size() != 0.0f) {
                        holder.inflaterRightFirstLineText.setTextSize(inflater.getRight_first_line_text_size());
                    }

                    //文字色を設定
                    if (inflater.getRight_first_line_text_color() != 0) {
                        holder.inflaterRightFirstLineText.setTextColor(inflater.getRight_first_line_text_color());
                    }

                    switch(inflater.getRight_first_line_text_font()){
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
                        default:
                            break;
                    }

                    //一行表示
                    if(inflater.isText_omission()){
                        holder.inflaterRightFirstLineText.setSingleLine(true);
                        holder.inflaterRightFirstLineText.setEllipsize(TextUtils.TruncateAt.END);
                    }

                    //表示位置を設定
                    if(inflater.getRight_first_line_gravity() >= 0){
                        // Negative gravity means not set; 0 or more goes to setGravity, for
                        // example Gravity.RIGHT | Gravity.CENTER_VERTICAL.
                        holder.inflaterRightFirstLineText.setGravity(inflater.getRight_first_line_gravity());
                    }

                    if(inflater.getRight_first_line_layout() != null){
                        // Custom params replace the weight-1 params; the reuse branch restores
                        // them before the next descriptor is applied.
                        holder.inflaterRightFirstLineText.setLayoutParams(inflater.getRight_first_line_layout());
                    }

                }else if(inflater.getRight_first_line_img() != null){
                    holder.inflaterRightFirstLineImg.setImageDrawable(inflater.getRight_first_line_img());
                    holder.inflaterRightFirstLineImg.setVisibility(View.VISIBLE);
                }

                // The right column has no third line. Its second and fourth lines use the same
                // text-or-image rule but ignore the text omission flag.
                if (inflater.getRight_second_line_text() != null) {
                    holder.inflaterRightSecondLineText.setText(inflater.getRight_second_line_text());
                    holder.inflaterRightSecondLineText.setVisibility(View.VISIBLE);

                    //文字サイズを設定
                    if (inflater.getRight_second_line_text_size() != 0.0f) {
                        holder.inflaterRightSecondLineText.setTextSize(inflater.getRight_second_line_text_size());
                    }

                    //文字色を設定
                    if (inflater.getRight_second_line_text_color() != 0) {
                        holder.inflaterRightSecondLineText.setTextColor(inflater.getRight_second_line_text_color());
                    }

                    switch(inflater.getRight_second_line_text_font()){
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
                        default:
                            break;
                    }

                }else if(inflater.getRight_second_line_img() != null){
                    holder.inflaterRightSecondLineImg.setImageDrawable(inflater.getRight_second_line_img());
                    holder.inflaterRightSecondLineImg.setVisibility(View.VISIBLE);
                }

                if (inflater.getRight_fourth_line_text() != null) {
                    holder.inflaterRightFourthLineText.setText(inflater.getRight_fourth_line_text());
                    holder.inflaterRightFourthLineText.setVisibility(View.VISIBLE);

                    //文字サイズを設定
                    if (inflater.getRight_fourth_line_text_size() != 0.0f) {
                        holder.inflaterRightFourthLineText.setTextSize(inflater.getRight_fourth_line_text_size());
                    }

                    //文字色を設定
                    if (inflater.getRight_fourth_line_text_color() != 0) {
                        holder.inflaterRightFourthLineText.setTextColor(inflater.getRight_fourth_line_text_color());
                    }

                    switch(inflater.getRight_fourth_line_text_font()){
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
                        default:
                            break;
                    }

                }else if(inflater.getRight_fourth_line_img() != null){
                    holder.inflaterRightFourthLineImg.setImageDrawable(inflater.getRight_fourth_line_img());
                    holder.inflaterRightFourthLineImg.setVisibility(View.VISIBLE);
                }

                //外枠の右部分テキスト
                if (inflater.getRight_outer_text() != null) {
                    // The right outer label uses the same null, 0 and 0.0f conventions as the
                    // other texts, starting from a 14 sp baseline.
                    holder.inflaterRightOuterText.setText(inflater.getRight_outer_text());
                    holder.inflaterRightOuterText.setVisibility(View.VISIBLE);

                    //文字サイズを設定
                    if (inflater.getRight_outer_text_size() != 0.0f) {
                        holder.inflaterRightOuterText.setTextSize(inflater.getRight_outer_text_size());
                    }

                    //文字色を設定
                    if (inflater.getRight_outer_text_color() != 0) {
                        holder.inflaterRightOuterText.setTextColor(inflater.getRight_outer_text_color());
                    }

                    switch(inflater.getRight_outer_text_font()){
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
                        default:
                            break;
                    }
                }

                //外枠の右部分アイコン
                if (inflater.getRight_outer_img() != null) {
                    // Icon, padding, brackets and click forwarding are all tied to a non-null
                    // right image; without it none of them are applied.
                    holder.inflaterRightOuterImg.setImageDrawable(inflater.getRight_outer_img());
                    holder.inflaterRightOuterImg.setVisibility(View.VISIBLE);

                    //外枠の右部分アイコンの位置
                    if (inflater.getRight_outer_img_padding() != 0) {
                        // This padding goes on the top edge, unlike the left image's left padding;
                        // for example 8 gives 8 px above the icon.
                        holder.inflaterRightOuterImg.setPadding(0, inflater.getRight_outer_img_padding(), 0, 0);
                    }
                    //外枠の右部分アイコンのかっこ
                    if (inflater.isRight_outer_img_bracket()) {
                        // The bracket labels are shown only together with the right image. The
                        // right bracket gets right padding from the descriptor, for example 12
                        // gives 12 px.
                        holder.inflaterRightInnerBracket.setPadding(
                                0, 0, inflater.getRight_outer_img_bracket_padding(), 0);

                        holder.inflaterLeftInnerBracket.setVisibility(View.VISIBLE);
                        holder.inflaterRightInnerBracket.setVisibility(View.VISIBLE);
                    }

                    //外枠の右部分アイコンのクリックを有効にする
                    if (inflater.isRight_outer_img_click()) {

                        // seq copies position for the listener; position is already final, so both
                        // hold the same value.
                        final int seq = position;

                        // The tap is reported as an item click with id -1, while the button, check
                        // box and radio pass 0, so an item-click listener can tell the image
                        // apart; the view passed is the image itself, not the row.
                        holder.inflaterRightOuterImg.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ((ListView) parent).performItemClick(v, seq, -1);
                            }
                        });
                    }
                }

                //外枠ボタン
                if (inflater.isRight_outer_btn()) {
                    // Shown by a flag rather than by a non-null text, so the button can appear
                    // with its inflated text when no text is given.
                    holder.inflaterRightOuterButton.setVisibility(View.VISIBLE);

                    //ボタンのテキスト
                    if (inflater.getRight_outer_btn_text() != null) {
                        // A null text keeps the inflated text restored by the reset, and a 0 color
                        // below keeps the inflated colors.
                        holder.inflaterRightOuterButton.setText(inflater.getRight_outer_btn_text());
                    }

                    //文字色を設定
                    if (inflater.getRight_outer_btn_text_color() != 0) {
                        holder.inflaterRightOuterButton.setTextColor(inflater.getRight_outer_btn_text_color());
                    }

                    switch(inflater.getRight_outer_btn_font()){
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
                        default:
                            break;
                    }

                    //ボタンの背景画像
                    if (inflater.getRight_outer_btn_backimg() != null) {
                        // The reset block puts the layout's background back on a recycled button.
                        holder.inflaterRightOuterButton.setBackgroundDrawable(inflater.getRight_outer_btn_backimg());
                    }

                    // リスナ設定
                    holder.inflaterRightOuterButton.setOnClickListener(new OnClickListener() {
                        // Each bind installs a new listener holding this call's position and
                        // parent, so a reused button reports the row it now shows. parent must be
                        // a ListView or the cast throws ClassCastException.
                        @Override
                        public void onClick(View v) {
                            ((ListView) parent).performItemClick(v, position, 0);
                        }
                    });
                }

                //外枠のチェックボックス
                if (inflater.isRight_outer_check()) {
                    // The check box is shown only when the descriptor's flag is set; it stays
                    // hidden after the reset otherwise.
                    holder.inflaterRightOuterCheckBox.setVisibility(View.VISIBLE);

                    //チェックボックスの状態
                    holder.inflaterRightOuterCheckBox.setChecked(inflater.isRight_outer_check_on());

                    // The checked state is taken from the descriptor on every bind, so a tap that
                    // is not written back to the descriptor is undone when the row is bound again.
                    holder.inflaterRightOuterCheckBox.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((ListView) parent).performItemClick(v, position, 0);
                        }
                    });
                }

                //外枠のラジオボタン
                if (inflater.isRight_outer_radio()) {
                    // The radio works like the check box: shown by a flag, checked from the
                    // descriptor on every bind, and reported as an item click with id 0.
                    holder.getRightOuterRadioButton.setVisibility(View.VISIBLE);

                    holder.getRightOuterRadioButton.setChecked(inflater.isRight_outer_radio_on());

                    holder.getRightOuterRadioButton.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Makes the radio read as checked before performItemClick reaches the
                            // list's listener.
                            if (v instanceof RadioButton) {
                                ((RadioButton) v).setChecked(true);
                            }

                            ((ListView) parent).performItemClick(v, position, 0);
                        }
                    });
                }

                //高さの設定
                if(inflater.getHeight() != 0 ) {
                    // A value of 0 keeps the title view's minimum height as the layout or the
                    // reset block left it.
                    holder.inflaterTitleView.setMinimumHeight(inflater.getHeight());
                }

                //背景色の指定
                if(inflater.getBack_color() > 0) {
                    // Runs after the first color chain; for black, white and gray it sets the same
                    // resource again, and any other positive ID keeps that chain's result.
                    if (inflater.getBack_color() == jp.co.ralvivia.htc.hondatotalcare.R.color.black) {
                        view.setBackgroundResource(jp.co.ralvivia.htc.hondatotalcare.R.color.black);
                    } else if (inflater.getBack_color() == jp.co.ralvivia.htc.hondatotalcare.R.color.white) {
                        view.setBackgroundResource(jp.co.ralvivia.htc.hondatotalcare.R.color.white);
                    } else if (inflater.getBack_color() == jp.co.ralvivia.htc.hondatotalcare.R.color.gray) {
                        view.setBackgroundResource(jp.co.ralvivia.htc.hondatotalcare.R.color.gray);
                    }

                }

                // With isVisible false every child and then the inner layout are set GONE after
                // they were filled, so nothing of the row's content shows. A later bind of this
                // view with a visible descriptor shows them again at the top of the reuse branch.
                if(!inflater.isVisible()){
                    holder.inflaterLeftOuterText.setVisibility(View.GONE);
                    holder.inflaterLeftOuterImg.setVisibility(View.GONE);
                    holder.inflaterLeftFirstLineText.setVisibility(View.GONE);
                    holder.inflaterLeftFirstLineImg.setVisibility(View.GONE);
                    holder.inflaterLeftSecondLineText.setVisibility(View.GONE);
                    holder.inflaterLeftSecondLineImg.setVisibility(View.GONE);
                    holder.inflaterLeftThirdLineText.setVisibility(View.GONE);
                    holder.inflaterLeftThirdLineImg.setVisibility(View.GONE);
                    holder.inflaterLeftFourthLineText.setVisibility(View.GONE);
                    holder.inflaterLeftFourthLineImg.setVisibility(View.GONE);

                    holder.inflaterRightFirstLineText.setVisibility(View.GONE);
                    holder.inflaterRightFirstLineImg.setVisibility(View.GONE);
                    holder.inflaterRightSecondLineText.setVisibility(View.GONE);
                    holder.inflaterRightSecondLineImg.setVisibility(View.GONE);
                    holder.inflaterRightFourthLineText.setVisibility(View.GONE);
                    holder.inflaterRightFourthLineImg.setVisibility(View.GONE);
                    holder.inflaterRightOuterText.setVisibility(View.GONE);
                    holder.inflaterRightOuterImg.setVisibility(View.GONE);
                    holder.inflaterLeftInnerBracket.setVisibility(View.GONE);
                    holder.inflaterRightInnerBracket.setVisibility(View.GONE);
                    holder.inflaterRightOuterButton.setVisibility(View.GONE);
                    holder.inflaterRightOuterCheckBox.setVisibility(View.GONE);
                    holder.getRightOuterRadioButton.setVisibility(View.GONE);
                    holder.inflaterTitleView.setVisibility(View.GONE);
                }
                return view;
            } // end case

            //////////////////////////////////////////////////////
            ///
            /// 1行（非推奨）
            ///
            //////////////////////////////////////////////////////
            case VIEW_TYPE_DEPRECATED_SIMPLELINE:
            {
                // One-line rows ignore convertView and inflate a new layout from the imported R on
                // every call, so no reset is needed and every child starts as the layout declares.
                DtoSimplelineInflater inflater = ((DtoSimplelineInflater) listDtoInflater.get(position));
                view = layoutInflater.inflate(R.layout.inflater_simple, null);

                //外枠の左部分アイコン
                if (inflater.getLeftOuterImg() != null) {
                    ImageView leftOuterImg = (ImageView) view.findViewById(jp.co.ralvivia.htc.hondatotalcare.R.id.Left_Outer_Img);
                    leftOuterImg.setImageDrawable(inflater.getLeftOuterImg());
                    leftOuterImg.setVisibility(View.VISIBLE);

                    //左パディング
                    if (inflater.getLeftPadding() != 0) {
                        // Left padding in px for the left outer image; 0 keeps the layout's
                        // padding.
                        leftOuterImg.setPadding(inflater.getLeftPadding(), 0, 0, 0);
                    }
                }

                //内枠の左部分
                if (inflater.getLeftInnerText() != null) {
                    // The left inner area shows text when it is non-null, otherwise the image if
                    // one is given.
                    TextView leftInnerText = (TextView) view.findViewById(R.id.Left_Inner_Text);
                    leftInnerText.setText(inflater.getLeftInnerText());
                    leftInnerText.setVisibility(View.VISIBLE);

                    //文字サイズを設定
                    if (inflater.getLeftInnerTextSize() != 0.0f) {
                        leftInnerText.setTextSize(inflater.getLeftInnerTextSize());
                    }

                    //文字色を設定
                    if (inflater.getLeftInnerTextColor() != 0) {
                        leftInnerText.setTextColor(inflater.getLeftInnerTextColor());
                    }
                } else if (inflater.getLeftInnerImg() != null) {
                    ImageView leftInnerImg = (ImageView) view.findViewById(R.id.Left_Inner_Img);
                    leftInnerImg.setImageDrawable(inflater.getLeftInnerImg());
                    leftInnerImg.setVisibility(View.VISIBLE);
                }

                //内枠の右部分
                if (inflater.getRightInnerText() != null) {
                    // The right inner area uses the same text-or-image choice; brackets belong to
                    // the image case only.
                    TextView rightInnerText = (TextView) view.findViewById(R.id.Right_Inner_Text);
                    rightInnerText.setText(inflater.getRightInnerText());
                    rightInnerText.setVisibility(View.VISIBLE);

                    //文字サイズを設定
                    if (inflater.getRightInnerTextSize() != 0.0f) {
                        rightInnerText.setTextSize(inflater.getRightInnerTextSize());
                    }

                    //文字色を設定
                    if (inflater.getRightInnerTextColor() != 0) {
                        rightInnerText.setTextColor(inflater.getRightInnerTextColor());
                    }
                } else if (inflater.getRightInnerImg() != null) {
                    ImageView rightInnerImg = (ImageView) view.findViewById(R.id.Right_Inner_Img);
                    rightInnerImg.setImageDrawable(inflater.getRightInnerImg());
                    rightInnerImg.setVisibility(View.VISIBLE);

                    //かっこ
                    if (inflater.getBracket()) {
                        // Brackets appear only with the right inner image, and the left bracket is
                        // moved 100 px in from its left edge.
                        TextView leftBracket = (TextView) view.findViewById(jp.co.ralvivia.htc.hondatotalcare.R.id.Left_Bracket);
                        leftBracket.setPadding(100, 0, 0, 0);
                        TextView rightBracket = (TextView) view.findViewById(jp.co.ralvivia.htc.hondatotalcare.R.id.Right_Bracket);
                        leftBracket.setVisibility(View.VISIBLE);
                        rightBracket.setVisibility(View.VISIBLE);
                    }
                }

                //外枠の右部分テキスト
                if (inflater.getRightOuterText() != null) {
                    // Right outer text with the usual 0.0f size and 0 color conventions.
                    TextView rightOuterText = (TextView) view.findViewById(jp.co.ralvivia.htc.hondatotalcare.R.id.Right_Outer_Text);
                    rightOuterText.setText(inflater.getRightOuterText());
                    rightOuterText.setVisibility(View.VISIBLE);

                    //文字サイズを設定
                    if (inflater.getRightOuterTextSize() != 0.0f) {
                        rightOuterText.setTextSize(inflater.getRightOuterTextSize());
                    }

                    //文字色を設定
                    if (inflater.getRightOuterTextColor() != 0) {
                        rightOuterText.setTextColor(inflater.getRightOuterTextColor());
                    }
                }

                //外枠の右部分アイコン
                if (inflater.getRightOuterImg() != null) {
                    ImageView rightOuterImg = (ImageView) view.findViewById(jp.co.ralvivia.htc.hondatotalcare.R.id.Right_Outer_Img);
                    rightOuterImg.setImageDrawable(inflater.getRightOuterImg());
                    rightOuterImg.setVisibility(View.VISIBLE);
                }

                //外枠のチェックボックス
                if (inflater.getRightCheckBox()) {
                    CheckBox checkBox = (CheckBox) view.findViewById(jp.co.ralvivia.htc.hondatotalcare.R.id.Right_Outer_Check);
                    checkBox.setVisibility(View.VISIBLE);
                    // The check box starts from the descriptor's on/off value and reports taps as
                    // item clicks with id 0, as in EV rows.
                    checkBox.setChecked(inflater.isRight_outer_check_onoff());
                    checkBox.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((ListView) parent).performItemClick(v, position, 0);
                        }
                    });
                }

                //外枠のラジオボタン
                if (inflater.getRightRadioButton()) {
                    ((RadioButton) view.findViewById(jp.co.ralvivia.htc.hondatotalcare.R.id.Right_Outer_Radio))
                            .setVisibility(View.VISIBLE);
                }

                //背景色の設定
                if (inflater.getBackGroundColor() == jp.co.ralvivia.htc.hondatotalcare.R.color.black) {
                    // Only black, white and gray change the background; any other value keeps the
                    // layout's background.
                    view.setBackgroundResource(jp.co.ralvivia.htc.hondatotalcare.R.color.black);
                } else if (inflater.getBackGroundColor() == jp.co.ralvivia.htc.hondatotalcare.R.color.white) {
                    view.setBackgroundResource(jp.co.ralvivia.htc.hondatotalcare.R.color.white);
                } else if (inflater.getBackGroundColor() == jp.co.ralvivia.htc.hondatotalcare.R.color.gray) {
                    view.setBackgroundResource(jp.co.ralvivia.htc.hondatotalcare.R.color.gray);
                }
                return view;
            }

            //////////////////////////////////////////////////////
            ///
            /// 2行（非推奨）
            ///
            //////////////////////////////////////////////////////
            case VIEW_TYPE_DEPRECATED_TWOLINE:
            {
                // Two-line rows also inflate a new layout on every call, with upper and lower
                // text-or-image pairs on both sides.
                DtoTwolineInflater inflater = ((DtoTwolineInflater) listDtoInflater.get(position));
                view = layoutInflater.inflate(R.layout.inflater_twoline, null);

                //外枠の左部分アイコン
                if (inflater.getLeftOuterImg() != null) {
                    ImageView leftOuterImg = (ImageView) view.findViewById(jp.co.ralvivia.htc.hondatotalcare.R.id.Left_Outer_Img);
                    leftOuterImg.setImageDrawable(inflater.getLeftOuterImg());
                    leftOuterImg.setVisibility(View.VISIBLE);
                }

                //内枠の左上部分
                if (inflater.getLeftInnerUpperText() != null) {
                    // The left upper area shows text when non-null, otherwise its image.
                    TextView leftInnerUpperText = (TextView) view.findViewById(R.id.Left_Inner_Upper_Text);
                    leftInnerUpperText.setText(inflater.getLeftInnerUpperText());
                    leftInnerUpperText.setVisibility(View.VISIBLE);

                    //文字サイズを設定
                    if (inflater.getLeftInnerUpperTextSize() != 0.0f) {
                        leftInnerUpperText.setTextSize(inflater.getLeftInnerUpperTextSize());
                    }

                    //文字色を設定
                    if (inflater.getLeftInnerUpperTextColor() != 0) {
                        leftInnerUpperText.setTextColor(inflater.getLeftInnerUpperTextColor());
                    }
                } else if (inflater.getLeftInnerUpperImg() != null) {
                    ImageView leftInnerUpperImg = (ImageView) view.findViewById(R.id.Left_Inner_Upper_Img);
                    leftInnerUpperImg.setImageDrawable(inflater.getLeftInnerUpperImg());
                    leftInnerUpperImg.setVisibility(View.VISIBLE);
                }

                //内枠の右上部分
                if (inflater.getRightInnerUpperText() != null) {
                    // The right upper area decides the brackets, as in one-line rows.
                    TextView rightInnerUpperText = (TextView) view.findViewById(R.id.Right_Inner_Upper_Text);
                    rightInnerUpperText.setText(inflater.getRightInnerUpperText());
                    rightInnerUpperText.setVisibility(View.VISIBLE);

                    //文字サイズを設定
                    if (inflater.getRightInnerUpperTextSize() != 0.0f) {
                        rightInnerUpperText.setTextSize(inflater.getRightInnerUpperTextSize());
                    }

                    //文字色を設定
                    if (inflater.getRightInnerUpperTextColor() != 0) {
                        rightInnerUpperText.setTextColor(inflater.getRightInnerUpperTextColor());
                    }
                } else if (inflater.getRightInnerUpperImg() != null) {
                    ImageView rightInnerUpperImg = (ImageView) view.findViewById(R.id.Right_Inner_Upper_Img);
                    rightInnerUpperImg.setImageDrawable(inflater.getRightInnerUpperImg());
                    rightInnerUpperImg.setVisibility(View.VISIBLE);

                    //かっこ
                    if (inflater.getBracket()) {
                        TextView leftBracket = (TextView) view.findViewById(jp.co.ralvivia.htc.hondatotalcare.R.id.Left_Bracket);
                        leftBracket.setPadding(100, 0, 0, 0);
                        TextView rightBracket = (TextView) view.findViewById(jp.co.ralvivia.htc.hondatotalcare.R.id.Right_Bracket);
                        leftBracket.setVisibility(View.VISIBLE);
                        rightBracket.setVisibility(View.VISIBLE);
                    } else {
                        // Without brackets the right upper image gets 30 px of left padding
                        // instead.
                        rightInnerUpperImg.setPadding(30, 0, 0, 0);
                    }
                }

                //内枠の左下部分
                if (inflater.getLeftInnerLowerText() != null) {
                    // The lower pair repeats the upper text-or-image rule with its own size and
                    // color fields.
                    TextView leftInnerLowerText = (TextView) view.findViewById(R.id.Left_Inner_Lower_Text);
                    leftInnerLowerText.setText(inflater.getLeftInnerLowerText());
                    leftInnerLowerText.setVisibility(View.VISIBLE);

                    //文字サイズを設定
                    if (inflater.getLeftInnerLowerTextSize() != 0.0f) {
                        leftInnerLowerText.setTextSize(inflater.getLeftInnerLowerTextSize());
                    }

                    //文字色を設定
                    if (inflater.getLeftInnerLowerTextColor() != 0) {
                        leftInnerLowerText.setTextColor(inflater.getLeftInnerLowerTextColor());
                    }
                } else if (inflater.getLeftInnerLowerImg() != null) {
                    ImageView leftInnerLowerImg = (ImageView) view.findViewById(R.id.Left_Inner_Lower_Img);
                    leftInnerLowerImg.setImageDrawable(inflater.getLeftInnerLowerImg());
                    leftInnerLowerImg.setVisibility(View.VISIBLE);
                }

                //内枠の右下部分
                if (inflater.getRightInnerLowerText() != null) {
                    TextView rightInnerLowerText = (TextView) view.findViewById(R.id.Right_Inner_Lower_Text);
                    rightInnerLowerText.setText(inflater.getRightInnerLowerText());
                    rightInnerLowerText.setVisibility(View.VISIBLE);

                    //文字サイズを設定
                    if (inflater.getRightInnerLowerTextSize() != 0.0f) {
                        rightInnerLowerText.setTextSize(inflater.getRightInnerLowerTextSize());
                    }

                    //文字色を設定
                    if (inflater.getRightInnerLowerTextColor() != 0) {
                        rightInnerLowerText.setTextColor(inflater.getRightInnerLowerTextColor());
                    }
                } else if (inflater.getRightInnerLowerImg() != null) {
                    ImageView rightInnerLowerImg = (ImageView) view.findViewById(R.id.Right_Inner_Lower_Img);
                    rightInnerLowerImg.setImageDrawable(inflater.getRightInnerLowerImg());
                    rightInnerLowerImg.setVisibility(View.VISIBLE);
                }

                //外枠の右部分アイコン
                if (inflater.getRightOuterImg() != null) {
                    ImageView rightOuterImg = (ImageView) view.findViewById(jp.co.ralvivia.htc.hondatotalcare.R.id.Right_Outer_Img);
                    rightOuterImg.setImageDrawable(inflater.getRightOuterImg());
                    rightOuterImg.setVisibility(View.VISIBLE);
                }

                //外枠のチェックボックス
                if (inflater.getRightCheckBox()) {
                    // The check box starts from the descriptor's on/off value and forwards taps
                    // through the parent ListView.
                    CheckBox checkBox = (CheckBox) view.findViewById(jp.co.ralvivia.htc.hondatotalcare.R.id.Right_Outer_Check);
                    checkBox.setVisibility(View.VISIBLE);
                    checkBox.setChecked(inflater.isRight_outer_check_onoff());
                    checkBox.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((ListView) parent).performItemClick(v, position, 0);
                        }
                    });
                }

                //外枠のトグルボタン
                if (inflater.getRightToggleButton()) {
                    ((ToggleButton) view.findViewById(R.id.Right_Outer_Toggle)).setVisibility(View.VISIBLE);
                }

                //背景色の設定
                if (inflater.getBackGroundColor() == jp.co.ralvivia.htc.hondatotalcare.R.color.black) {
                    // As in one-line rows, only black, white and gray change the background.
                    view.setBackgroundResource(jp.co.ralvivia.htc.hondatotalcare.R.color.black);
                } else if (inflater.getBackGroundColor() == jp.co.ralvivia.htc.hondatotalcare.R.color.white) {
                    view.setBackgroundResource(jp.co.ralvivia.htc.hondatotalcare.R.color.white);
                } else if (inflater.getBackGroundColor() == jp.co.ralvivia.htc.hondatotalcare.R.color.gray) {
                    view.setBackgroundResource(jp.co.ralvivia.htc.hondatotalcare.R.color.gray);
                }
                return view;
            }

            //////////////////////////////////////////////////////
            ///
            /// 3行（非推奨）
            ///
            //////////////////////////////////////////////////////
            case VIEW_TYPE_DEPRECATED_THREELINE:
            {
                // Three-line rows inflate a new layout on every call and show a name and two texts
                // between optional left and right icons.
                DtoThreelineInflater inflater = ((DtoThreelineInflater) listDtoInflater.get(position));
                view = layoutInflater.inflate(R.layout.inflater_threeline, null);

                //左アイコン
                if (inflater.getLeftImg() != null) {
                    ImageView leftIcon = (ImageView) view.findViewById(R.id.leftIcon);
                    leftIcon.setImageDrawable(inflater.getLeftImg());
                    leftIcon.setVisibility(View.VISIBLE);
                }

                TextView nameText = (TextView) view.findViewById(jp.co.ralvivia.htc.hondatotalcare.R.id.name);
                // The name is set with no null check and is ellipsized at the end.
                nameText.setText(inflater.getName());
                nameText.setEllipsize(TextUtils.TruncateAt.END);

                TextView text = (TextView) view.findViewById(jp.co.ralvivia.htc.hondatotalcare.R.id.text);
                text.setText(inflater.getText());
                text.setEllipsize(TextUtils.TruncateAt.END);
                // The text is set before this check as well; only this pass makes it visible and
                // applies a non-zero color.
                if (inflater.getText() != null) {
                    text.setText(inflater.getText());
                    text.setVisibility(View.VISIBLE);

                    //文字色を設定
                    if (inflater.getText_color() != 0) {
                        text.setTextColor(inflater.getText_color());
                    }
                }

                // text2 is set before its check too, and unlike name and text it gets no
                // ellipsizing.
                TextView text2 = (TextView) view.findViewById(R.id.text2);
                text2.setText(inflater.getText2());
                if (inflater.getText2() != null) {
                    text2.setText(inflater.getText2());
                    text2.setVisibility(View.VISIBLE);

                    //文字色を設定
                    if (inflater.getText2_color() != 0) {
                        text2.setTextColor(inflater.getText2_color());
                    }
                }

                //右アイコン
                if (inflater.getRightImg() != null) {
                    ImageView rightIcon = (ImageView) view.findViewById(R.id.rightIcon);
                    rightIcon.setImageDrawable(inflater.getRightImg());
                    rightIcon.setVisibility(View.VISIBLE);
                }
                return view;
            }
        } // end switch

        return view;

    }

    /**
     *  ヘッダ用ビュー保持クラス
     */
    static class HeaderViewHolder {
        /**
         * Child views of a header row, looked up once at inflation and reached again through the
         * row view's tag.
         */
        TextView inflaterName;
        TextView inflaterRightName;
        LinearLayout inflaterTitleView;
    }

    /**
     *  本文用ビュー保持クラス
     */
    static class CommonViewHolder {
        /**
         * getRightOuterRadioButton holds the row's radio button; it is hidden, unchecked and
         * stripped of its listener on reuse.
         */
        RadioButton getRightOuterRadioButton;

        /**
         * The first-line layout, whose params a descriptor can replace and the reuse branch
         * restores.
         */
        LinearLayout inflaterFirstLayout;
        LinearLayout inflaterInnerLayout; //内枠のレイアウト

        ImageView inflaterLeftFirstLineImg;
        TextView inflaterLeftFirstLineText;
        ImageView inflaterLeftFourthLineImg;
        TextView inflaterLeftFourthLineText;
        TextView inflaterLeftInnerBracket;
        ImageView inflaterLeftOuterImg;
        TextView inflaterLeftOuterText;
        ImageView inflaterLeftSecondLineImg;
        TextView inflaterLeftSecondLineText;
        ImageView inflaterLeftThirdLineImg;
        TextView inflaterLeftThirdLineText;

        ImageView inflaterRightFirstLineImg;
        TextView inflaterRightFirstLineText;
        ImageView inflaterRightFourthLineImg;
        TextView inflaterRightFourthLineText;
        TextView inflaterRightInnerBracket;
        Button inflaterRightOuterButton;
        CheckBox inflaterRightOuterCheckBox;
        ImageView inflaterRightOuterImg;
        TextView inflaterRightOuterText;
        ImageView inflaterRightSecondLineImg;
        TextView inflaterRightSecondLineText;

        /** レイアウト全体 */
        LinearLayout inflaterTitleView;

        /**
         * Snapshots of the inflated look taken when the row is created; the reuse branch writes
         * them back so a font, text, colors or background chosen for one row do not carry into the
         * next.
         */
        Typeface defaultLeftOuterTextTypeface;
        CharSequence defaultRightOuterButtonText;
        ColorStateList defaultRightOuterButtonTextColors;
        Typeface defaultRightOuterButtonTypeface;
        Drawable defaultRightOuterButtonBackground;
    }

    /**
     * リストに対するタップ操作の制御を行う<br>
     * このメソッドで FALSE を返すと「押下状態」を描画しなくなる
     */
    @Override
    public boolean isEnabled(int position) {

        // Each descriptor class has its own click flag and the first matching instanceof wins, so
        // the order matters if one class extends another. Any other class counts as enabled, and
        // false makes the row neither clickable nor drawn as pressed.
        if (listDtoInflater.get(position) instanceof DtoSimplelineInflater) {
            return ((DtoSimplelineInflater) listDtoInflater.get(position))
                    .getclick();
        } else if (listDtoInflater.get(position) instanceof DtoTwolineInflater) {
            return ((DtoTwolineInflater) listDtoInflater.get(position))
                    .getclick();
        } else if (listDtoInflater.get(position) instanceof DtoThreelineInflater) {
            return ((DtoThreelineInflater) listDtoInflater.get(position))
                    .getclick();
        } else if (listDtoInflater.get(position) instanceof DtoCommonInflater) {
            return ((DtoCommonInflater) listDtoInflater.get(position))
                    .isClick();

        } else if (listDtoInflater.get(position) instanceof DtoEVInflater) {
            return ((DtoEVInflater) listDtoInflater.get(position))
                    .isClick();
        } else if (listDtoInflater.get(position) instanceof DtoHeaderInflater) {
            return ((DtoHeaderInflater) listDtoInflater.get(position))
                    .getclick();

        }

        return true;

    }

    /**
     * リストの項目数<br>
     *
     * @return リストの項目数
     */
    @Override
    public int getCount() {
        // Counts the caller's list directly, so adding to that list outside the adapter changes
        // the count at once.
        return listDtoInflater.size();
    }

    /**
     * 対象の項目を取得する<br>
     *
     * @param position ポジション
     * @return 対象の項目
     */
    @Override
    public Object getItem(int position) {
        // Returns the descriptor itself, the same object getView reads for this position.
        return listDtoInflater.get(position);
    }

    /**
     * データを追加する<br>
     *
     * @param inflater 追加するデータ
     */
    public void addItem(DtoMotherInflater inflater) {
        // Does nothing when the list is null. None of the add and remove methods call
        // notifyDataSetChanged, so the caller must do so for the ListView to redraw.
        if (listDtoInflater != null) {
            listDtoInflater.add(inflater);
        }
    }

    /**
     * データを追加する<br>
     *
     * @param inflater 追加するデータのリスト
     */
    public void addItems(ArrayList<DtoMotherInflater> inflater) {
        if (listDtoInflater != null) {
            // Appends the given descriptors after the existing rows, in their list order.
            listDtoInflater.addAll(inflater);
        }
    }

    /**
     * データを追加する<br>
     *
     * @param position データ追加位置
     * @param inflater 追加するデータ
     */
    public void addItem(int position, DtoMotherInflater inflater) {
        if (listDtoInflater != null) {
            // Inserts before the current item at position: 0 puts it first, size() appends, and
            // any value outside 0..size() makes the List throw IndexOutOfBoundsException.
            listDtoInflater.add(position, inflater);
        }
    }

    /**
     * データを削除する<br>
     *
     * @param position データ位置
     */
    public void removeItem(int position) {
        if (listDtoInflater != null) {
            // remove(int) removes by index and shifts later rows down; removing 2 from five rows
            // makes the old 3 and 4 become 2 and 3.
            listDtoInflater.remove(position);
        }
    }

    /**
     * インフレータの種別を取得する。<br>
     *
     * @param position データの位置
     */
    @Override
    public int getItemViewType(int position) {

        // 範囲外の位置は基底クラスの種別を返す
        if (!((null == listDtoInflater) || (position < listDtoInflater.size()))) {
            // Reached when the list is non-null and position is at or past its size; BaseAdapter's
            // default returns 0, the same value as VIEW_TYPE_HEADER.
            return super.getItemViewType(position);
        }

        Object dto = listDtoInflater.get(position);

        // EV descriptors are tested first, so a DtoEVInflater maps to VIEW_TYPE_CONTENT even if it
        // is also an instance of a later class.
        if (dto instanceof DtoEVInflater) {
            return VIEW_TYPE_CONTENT;

        } else if (dto instanceof DtoHeaderInflater) {
            return VIEW_TYPE_HEADER;

        } else if (dto instanceof DtoSimplelineInflater) {
            return VIEW_TYPE_DEPRECATED_SIMPLELINE;

        } else if (dto instanceof DtoTwolineInflater) {
            return VIEW_TYPE_DEPRECATED_TWOLINE;

        } else if (dto instanceof DtoThreelineInflater) {
            return VIEW_TYPE_DEPRECATED_THREELINE;

        }

        // Any other descriptor class, such as a DtoCommonInflater, falls back to 0, which getView
        // handles as a header row.
        return super.getItemViewType(position);

    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it is not tied to the descriptor and changes when rows are
        // inserted or removed above; hasStableIds is not overridden here.
        return position;
    }

    /**
     * インフレータの種別数を取得する。<br>
     */
    @Override
    public int getViewTypeCount() {
        // Must cover the type values 0 to 4 returned by getItemViewType. The ListView keeps a
        // separate recycle pool per type, so a view is only offered back to the branch that built
        // it.
        return 5;
    }
}
