/*
 * Binds a mixed list of header entries and assist-data entries to ListView rows. getItemViewType
 * sorts each entry into a header or content type, and getView inflates or reuses a row and keeps a
 * holder in the view's tag. For content rows it first resets every child through initLayout, then
 * applies the entry's images, three text lines and radio state through setImage, setText and
 * setRadio. getView stores the current row, position and parent in fields that these helpers read,
 * so the helpers only work when called from inside getView after those fields are set. Image and
 * radio clicks are forwarded to the parent ListView as item clicks.
 */
package jp.co.ralvivia.htc.hondatotalcare.widget.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.ArrayList;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.widget.inflater.DtoAssistDataInflater;
import jp.ne.taldevo.framework.ui.inflater.DtoHeaderInflater;
import jp.ne.taldevo.framework.ui.inflater.DtoMotherInflater;
import jp.ne.taldevo.framework.util.FontUtil;

/**
 * <strong>機 能 :</strong>アシスト依頼の情報を表示するためのアダプタークラス.
 */
public class AssistAdapter extends ArrayAdapter<DtoMotherInflater> {

    /** DtoAssistDataInflater format */
    private ArrayList<DtoMotherInflater> listMap;

    /** assist holder */
    private class AssistHolder {

        /** left end image */
        ImageView leftendImg;

        /** left image */
        ImageView leftImg;

        /** first line */
        TextView firstLine;

        /** second line */
        TextView secondLine;

        /** third line */
        TextView thirdLine;

        /** right image */
        ImageView rightImg;

        /** radio button */
        RadioButton radioButton;
    }

    /** layout inflater */
    private LayoutInflater layoutInflater = null;

    /** convert view */
    private View convertView;

    /** item Position */
    private int position;

    /** viewGroup */
    private ViewGroup parentView;

    /** type header */
    private final int VIEW_TYPE_HEADER = 0;

    /** type contents */
    private final int VIEW_TYPE_CONTENT = 1;

    /** Selected item height */
    private int DEFAULT_MIN_HEIGHT_DIP = 50;

    /** Selected item height */
    private int defaultHeight = 50;

    /** context */
    private Context context;

    /** bold type */
    protected Typeface mBold;

    /** light type */
    protected Typeface mLight;

    /** medium type */
    protected Typeface mMedium;

    /** regular type */
    protected Typeface mRegular;

    /**
     *
     * <strong>メソッド名 :</strong> AssistAdapterについて <br>
     * <strong>機 能 :</strong>コンストラクタ. <br>
     * <strong>備 考 :</strong>
     *
     * @param context コンテキスト
     * @param textViewResourceId resource id
     * @param objects DtoMotherInflater format <br>
     */
    public AssistAdapter(Context context, int textViewResourceId, ArrayList<DtoMotherInflater> objects) {
        // The same list is also kept in listMap, and getView, isEnabled and getItemViewType read
        // entries from it directly.
        super(context, textViewResourceId, objects);
        layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.listMap = objects;

        // scaledDensity turns the 50 dip minimum into pixels; for example, a scaledDensity of 2.0
        // gives 100 px. When the context is not an Activity, defaultHeight stays at 50 raw pixels
        // and the four typefaces stay null.
        DisplayMetrics metrics = new DisplayMetrics();
        if (context instanceof Activity) {
            ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
            defaultHeight = (int)(DEFAULT_MIN_HEIGHT_DIP * metrics.scaledDensity);

            mBold = FontUtil.getFontFromZip("HondaTotalCareTP-Bold.ttf", context);
            mLight = FontUtil.getFontFromZip("HondaTotalCareTP-Light.ttf", context);
            mMedium = FontUtil.getFontFromZip("HondaTotalCareTP-Medium.ttf", context);
            mRegular = FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf", context);
        }
    }

    @Override
    public View getView(int position, View mConvertView, ViewGroup viewGroup) {
        // These fields are written first because initLayout, setImage and setRadio read them
        // instead of taking them as parameters.
        convertView = mConvertView;
        this.position = position;
        parentView = viewGroup;
        AssistHolder assist;
        switch (getItemViewType(position)) {
            case VIEW_TYPE_HEADER:
                // getItemViewType also falls back to type 0 for entries that are neither headers
                // nor assist data. Such entries stop here, and the recycled view is returned as
                // passed in, which may be null.
                if (!(listMap.get(position) instanceof DtoHeaderInflater)) {
                    break;
                }
                DtoHeaderInflater head = (DtoHeaderInflater)listMap.get(position);
                AssistHolderHead headHolder;
                if (convertView == null) {
                    headHolder = new AssistHolderHead();
                    // The row is inflated without a parent, so the layout's root layout parameters
                    // are not applied.
                    convertView = layoutInflater.inflate(jp.ne.taldevo.framework.R.layout.inflater_header, null);
                    headHolder.header = (TextView)convertView.findViewById(R.id.name);
                    convertView.setTag(headHolder);
                } else {
                    // A recycled header row is expected to carry an AssistHolderHead tag. This
                    // holds because ListView keeps views of different types apart (see
                    // getViewTypeCount).
                    headHolder = (AssistHolderHead)mConvertView.getTag();
                }
                convertView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.liner_background_black));
                headHolder.header.setTextColor(0xFFFFFFFF);
                headHolder.header.setVisibility(View.VISIBLE);
                headHolder.header.setText(head.getName());
                // Header text size is fixed at 12 dip no matter what the entry holds.
                headHolder.header.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0f);

                // Font codes 1 to 4 select bold, light, medium or regular. Any other code leaves
                // the typeface the view already has, which on a recycled row may come from an
                // earlier header.
                int nameFont = head.getName_font();
                switch (nameFont) {

                    case 1:
                        headHolder.header.setTypeface(mBold);
                        break;
                    case 2:
                        headHolder.header.setTypeface(mLight);
                        break;
                    case 3:
                        headHolder.header.setTypeface(mMedium);
                        break;
                    case 4:
                        headHolder.header.setTypeface(mRegular);
                        break;
                    default:
                        break;
                }

                break;
            case VIEW_TYPE_CONTENT:
                // The cast holds because type 1 is only returned for DtoAssistDataInflater
                // entries.
                DtoAssistDataInflater item = (DtoAssistDataInflater)listMap.get(position);
                if (convertView == null) {
                    convertView = layoutInflater.inflate(R.layout.inflater_assist, null);

                    if (defaultHeight == 0) {
                        defaultHeight = convertView.getHeight();
                    }

                    assist = new AssistHolder();
                    if (defaultHeight == 0) {
                        defaultHeight = convertView.getHeight();
                    }

                    assist.leftendImg = (ImageView)convertView.findViewById(R.id.LeftEnd_Outer_Img);
                    assist.leftImg = (ImageView)convertView.findViewById(R.id.Left_Outer_Img);
                    assist.firstLine = (TextView)convertView.findViewById(R.id.Left_First_Line_Text);
                    assist.secondLine = (TextView)convertView.findViewById(R.id.Left_Second_Line_Text);
                    assist.thirdLine = (TextView)convertView.findViewById(R.id.Left_Third_Line_Text);
                    assist.rightImg = (ImageView)convertView.findViewById(R.id.Right_Outer_Img);
                    assist.radioButton = (RadioButton)convertView.findViewById(R.id.Right_Outer_Radio);
                    convertView.setTag(assist);
                } else {
                    assist = (AssistHolder)mConvertView.getTag();
                    // The recycled row gets the minimum height here, and initLayout sets it again
                    // just below.
                    mConvertView.setMinimumHeight(defaultHeight);
                }

                // initialize
                initLayout(assist);

                // leftend image
                setImage(assist.leftendImg, item.getLeftendImg(), item.getLeftendImgVisible(),
                        item.getLeftendImgRtnCd());
                // left image
                setImage(assist.leftImg, item.getLeftImg(), item.getLeftImgVisible(), item.getLeftImgRtnCd());
                // first line
                setText(assist.firstLine, item.getFirstLine(), item.isFirstLineOmission(), item.getFirstLineSize(),
                        item.getFirstLineColor(), item.getFirstLineFont());
                // second line
                setText(assist.secondLine, item.getSecondLine(), item.isSecondLineOmission(),
                        item.getSecondLineSize(),
                        item.getSecondLineColor(), item.getSecondLineFont());
                // third line
                setText(assist.thirdLine, item.getThirdLine(), item.isThirdLineOmission(), item.getThirdLineSize(),
                        item.getThirdLineColor(), item.getThirdLineFont());
                // right image
                setImage(assist.rightImg, item.getRightImg(), item.getRightImgVisible(), item.getRightImgRtnCd());
                // radio button
                setRadio(assist.radioButton, item.isRightOuterRadio(), item.isRightOuterRadioOn());
                // Clearing the background first drops whatever drawable the recycled row carried
                // before the selector is applied.
                convertView.setBackgroundDrawable(null);
                if (!item.isInfClick()) {
                    convertView.setBackgroundResource(jp.ne.taldevo.framework.R.drawable.cell_selector_tnk);
                } else {
                    convertView.setBackgroundResource(jp.ne.taldevo.framework.R.drawable.cell_selector_tnk);
                }
                break;
            default:
                break;
        }
        // The convertView field is returned, so the result is the freshly inflated or reused row
        // for this position.
        return convertView;
    }

    /**
     *
     * <strong>メソッド名 :</strong> initLayoutについて <br>
     * <strong>機 能 :</strong>アシスト情報初期化. <br>
     * <strong>備 考 :</strong>
     *
     * @param assist AssistHolder format <br>
     */
    private void initLayout(AssistHolder assist) {

        // Every child is reset to a hidden default because setImage, setText and setRadio only
        // make a view visible when data is present. Without this reset, a recycled row would keep
        // the previous entry's content.
        convertView.setMinimumHeight(defaultHeight);

        assist.leftendImg.setImageDrawable(null);
        assist.leftendImg.setVisibility(LinearLayout.GONE);

        assist.leftImg.setImageDrawable(null);
        assist.leftImg.setVisibility(LinearLayout.GONE);

        assist.firstLine.setText(null);
        assist.firstLine.setVisibility(LinearLayout.GONE);
        assist.firstLine.setTextColor(0xFFFFFFFF);
        // These defaults (white 15sp for the first line, cornflowerblue 12sp for the second and
        // third) hold unless setText gets a nonzero size or color.
        assist.firstLine.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);
        assist.firstLine.setEllipsize(null);

        assist.secondLine.setText(null);
        assist.secondLine.setVisibility(LinearLayout.GONE);
        assist.secondLine.setTextColor(context.getResources().getColor(jp.ne.taldevo.framework.R.color.cornflowerblue));
        assist.secondLine.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
        assist.secondLine.setEllipsize(null);

        assist.thirdLine.setText(null);
        assist.thirdLine.setVisibility(LinearLayout.GONE);
        assist.thirdLine.setTextColor(context.getResources().getColor(jp.ne.taldevo.framework.R.color.cornflowerblue));
        assist.thirdLine.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
        assist.thirdLine.setEllipsize(null);

        assist.rightImg.setImageDrawable(null);
        assist.rightImg.setVisibility(LinearLayout.GONE);

        assist.radioButton.setVisibility(View.GONE);
        // Removing the listener stops a recycled radio from still reporting the position of the
        // entry it showed before.
        assist.radioButton.setOnClickListener(null);
        assist.radioButton.setChecked(false);
    }

    /**
     *
     * <strong>メソッド名 :</strong> setImageについて <br>
     * <strong>機 能 :</strong>アシスト情報を表示. <br>
     * <strong>備 考 :</strong>
     *
     * @param imageView ImageView format
     * @param image Drawable format
     * @param visibility ON/OFF - 表示/非表示
     * @param rtn data rtn <br>
     */
    private void setImage(ImageView imageView, Drawable image, int visibility, final long rtn) {
        // The listener is removed and clickability cleared so a reused image does not keep an
        // earlier entry's click target. Setting a listener below makes the view clickable again.
        imageView.setOnClickListener(null);
        imageView.setClickable(false);
        // With a null image, the view keeps the hidden, empty state from initLayout.
        if (image != null) {

            imageView.setImageDrawable(image);
            imageView.setVisibility(ImageView.VISIBLE);
            // A visibility of -1 means "keep VISIBLE". Any other value is passed straight to
            // setVisibility; for example, View.GONE hides the image even though it has a drawable.
            if (visibility != -1) {
                imageView.setVisibility(visibility);
            }
            // A nonzero rtn is passed as the item id to performItemClick, so the ListView's item
            // click listener can tell which image was tapped. Position is copied into a final
            // local because the field changes on the next getView call.
            if (rtn != 0) {
                final int position = this.position;
                imageView.setOnClickListener(new Button.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((ListView)parentView).performItemClick(v, position, rtn);
                    }
                });
            }
        }
    }

    /**
     *
     * <strong>メソッド名 :</strong> setRadioについて <br>
     * <strong>機 能 :</strong>ラジオボタン情報を設置. <br>
     * <strong>備 考 :</strong>
     *
     * @param radioButton radio button
     * @param visibility 表示する
     * @param isOn チェック状態 <br>
     */
    private void setRadio(RadioButton radioButton, boolean visibility, boolean isOn) {
        // When visibility is false, the radio stays hidden and unchecked from initLayout.
        if (visibility) {
            radioButton.setVisibility(RadioButton.VISIBLE);
            radioButton.setChecked(isOn);
            // The radio is made non-focusable so that, as a focusable child, it does not take
            // focus away from the list row.
            radioButton.setFocusable(false);
            final int position = this.position;

            radioButton.setOnClickListener(new Button.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click forces the radio checked and reports an item click with id 0. This
                    // separates it from image clicks, which carry a nonzero rtn.
                    if (v instanceof RadioButton) {
                        ((RadioButton)v).setChecked(true);
                    }
                    ((ListView)parentView).performItemClick(v, position, 0);
                }
            });
        }
    }

    /**
     *
     * <strong>メソッド名 :</strong> setTextについて <br>
     * <strong>機 能 :</strong>アシスト情報の文書フォントプロパティを設定. <br>
     * <strong>備 考 :</strong>
     *
     * @param textView TextView format
     * @param text 表示テキスト
     * @param isOmission 省略する
     * @param size textサイズ
     * @param resColor colorCode
     * @param resFont font number <br>
     */
    private void setText(TextView textView, String text, boolean isOmission, float size, int resColor, int resFont) {
        // Only the empty string is skipped, leaving the view hidden. A null text does not equal
        // "", so it passes this check and the view is shown empty.
        if (!"".equals(text)) {
            textView.setText(text);
            textView.setVisibility(TextView.VISIBLE);
            // Omission gives a single line cut off with an ellipsis at the end; otherwise the view
            // is allowed to wrap over several lines.
            if (isOmission) {
                textView.setSingleLine(true);
                textView.setEllipsize(TextUtils.TruncateAt.END);
            } else {
                textView.setSingleLine(false);
                textView.setRawInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            }
            // A size of 0 keeps the default from initLayout. Otherwise setTextSize(float) reads
            // the value as sp.
            if (size != 0f) {
                textView.setTextSize(size);
            }
            // resColor is used as an ARGB color value, not a resource id. Zero keeps the default,
            // so fully transparent black cannot be requested.
            if (resColor != 0) {
                textView.setTextColor(resColor);
            }
            // Uses the same font codes as the header: 1 bold, 2 light, 3 medium, 4 regular. Other
            // codes keep the current typeface.
            switch (resFont) {
                case 1:
                    textView.setTypeface(mBold);
                    break;
                case 2:
                    textView.setTypeface(mLight);
                    break;
                case 3:
                    textView.setTypeface(mMedium);
                    break;
                case 4:
                    textView.setTypeface(mRegular);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public boolean isEnabled(int position) {
        // Header rows can never be selected. Assist rows can only be selected when isInfClick is
        // true, and any other entry type is enabled.
        if (listMap.get(position) instanceof DtoHeaderInflater)
            return false;
        else if (listMap.get(position) instanceof DtoAssistDataInflater) {
            return (((DtoAssistDataInflater)listMap.get(position)).isInfClick()) ? true : false;
        } else
            return true;
    }

    /**
     * header holder
     */
    private class AssistHolderHead {

        /** header */
        TextView header;
    }

    @Override
    public int getItemViewType(int position) {
        // A null list, or a position at or beyond the size, falls back to the superclass type,
        // which is 0, the same as the header type.
        if (listMap != null && position < listMap.size()) {
            Object o = listMap.get(position);
            if (o instanceof DtoHeaderInflater) {
                return VIEW_TYPE_HEADER;
            } else if (o instanceof DtoAssistDataInflater) {
                return VIEW_TYPE_CONTENT;
            }
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getViewTypeCount() {
        // Two types let ListView keep header and content rows in separate recycling pools, which
        // keeps the tag casts in getView valid.
        return 2;
    }
}
