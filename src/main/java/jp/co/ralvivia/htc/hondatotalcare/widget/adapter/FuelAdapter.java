/*
 * Builds the rows of a ListView from a caller-supplied list of row descriptors, drawing each one
 * as one of three row kinds: a section header, a general content row, or a previous-screen row.
 * getView stores its arguments in the convertView, position and parent fields and then dispatches
 * on getItemViewType. Each row kind follows the same steps: fetch or create a view holder, inflate
 * the layout or reset a recycled view to its layout defaults, then apply the descriptor's
 * attributes and background. The helpers take no view or position arguments and read those fields
 * instead, so they hold meaning only during a getView call. All the helpers are protected so a
 * subclass can replace one step and keep the rest.
 */
package jp.co.ralvivia.htc.hondatotalcare.widget.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.ne.taldevo.framework.ui.inflater.DtoCommonInflater;
import jp.ne.taldevo.framework.ui.inflater.DtoHeaderInflater;
import jp.ne.taldevo.framework.ui.inflater.DtoMotherInflater;
import jp.ne.taldevo.framework.ui.inflater.DtoPrevInflater;
import jp.ne.taldevo.framework.util.FontUtil;

/**
 * 基底Inflaterクラス継承用 ListView Adapter。
 * <ul>
 * <li>ヘッダーとコンテンツの両方共通のデザイン上のリニューアルを行う際は、本Adapterクラスを修正すれば良く、
 * 個別機能Adapterクラスに反映する修正を加えなくて良いように、出来る限り設計・プログラムする。</li>
 * <li>一方、本Adapterクラスの共通化範囲を超える、個別機能側で行いたい修正が発生した場合は、個別機能Adapterの各メソッドを
 * オーバーライドして修正を行う。</li>
 * </ul>
 */
public class FuelAdapter extends BaseAdapter {

    /** Viewタイプ：ヘッダー */
    protected static final int VIEW_TYPE_HEADER = 0;
    /** Viewタイプ：コンテンツ */
    protected static final int VIEW_TYPE_CONTENT = 1;
    /** Viewタイプ：前画面遷移 */
    protected static final int VIEW_TYPE_PREV = 2;
    /**
     * Static, so it is shared by every adapter instance. The constructor overwrites it with
     * pixels: DEFAULT_MIN_HEIGHT_DIP × scaledDensity. Recycled content rows are reset to this
     * minimum height. If the context is not an Activity, it keeps whatever value an earlier
     * instance left, or 50 if none ran.
     */
    protected static int defaultHeight = 50;
    /** デフォルト最小高さ (dip) */
    protected static int DEFAULT_MIN_HEIGHT_DIP = 50;
    /**
     * 主にContext には Activity が所属します。
     */
    private Context mContext;
    /**
     * 各行のViewを作るためのレイアウトインフレータ
     */
    protected LayoutInflater layoutInflater = null;
    /**
     * The constructor stores the caller's list by reference, so changes made through the add and
     * remove methods and changes made by the caller affect the same list. Every row lookup reads
     * from it by position.
     */
    protected List<DtoMotherInflater> listDtoInflater = null;
    /**
     * 引数：convertView
     */
    protected View convertView;
    /**
     * 引数：position
     */
    protected int position;
    /**
     * 引数：parent
     */
    protected ViewGroup parent;

    //zentai font
    protected Typeface mBold, mLight, mMedium, mRegular;

    /**
     * Depends on a Context that can return the layout inflater service. Density and fonts are read
     * only when that Context is an Activity.
     */
    public FuelAdapter(Context mcontext, List<DtoMotherInflater> listDtoInflater) {

        mContext = mcontext;
        // Fetched once here and reused for every inflate in the type*Settinginit methods.
        layoutInflater = (LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.listDtoInflater = listDtoInflater;
        // 密度を取得
        DisplayMetrics metrics = new DisplayMetrics();
        // Only an Activity gives access to the window manager. For any other Context,
        // defaultHeight is left unchanged and the four typefaces stay null.
        if (mcontext instanceof Activity) {
            ((Activity) mcontext).getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // The cast truncates the result, for example 50 × 2.625 = 131.25 becomes 131 px.
            defaultHeight = (int) (DEFAULT_MIN_HEIGHT_DIP * metrics.scaledDensity);
            // Each font is loaded through FontUtil once per adapter. The font-code switches choose
            // among these four: 1 bold, 2 light, 3 medium, 4 regular.
            mBold = FontUtil.getFontFromZip("HondaTotalCareTP-Bold.ttf", mContext);
            mLight = FontUtil.getFontFromZip("HondaTotalCareTP-Light.ttf", mContext);
            mMedium = FontUtil.getFontFromZip("HondaTotalCareTP-Medium.ttf", mContext);
            mRegular = FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf", mContext);
        }
    }

    /*
     * (非 Javadoc)
     *
     * @see android.widget.Adapter#getViewTypeCount()
     */
    @Override
    public int getViewTypeCount() {
        // Gives five view-type slots, while this class only returns 0, 1 and 2. Every value
        // getItemViewType returns must be below this count, so a subclass can use 3 and 4 for
        // extra row kinds.
        return 5;
    }

    /*
     * (非 Javadoc)
     *
     * @see android.widget.Adapter#getItemViewType(int)
     */
    @Override
    public int getItemViewType(int position) {
        // A null list or a position past the end skips the type checks and falls through to the
        // base value.
        if (listDtoInflater != null && position < listDtoInflater.size()) {
            // The type is chosen from the runtime class of the descriptor. ListView only passes a
            // recycled view to rows of the same type, so a header holder is never read from a
            // content view.
            if (listDtoInflater.get(position) instanceof DtoCommonInflater) {
                return VIEW_TYPE_CONTENT;
            } else if (listDtoInflater.get(position) instanceof DtoHeaderInflater) {
                return VIEW_TYPE_HEADER;
            } else if (listDtoInflater.get(position) instanceof DtoPrevInflater) {
                return VIEW_TYPE_PREV;
            }
        }
        // BaseAdapter's default implementation returns 0.
        return super.getItemViewType(position);

    }

    /**
     * Content rows are enabled according to isClick and headers according to getclick.
     * Previous-screen rows and any other descriptors are always enabled. ListView does not select
     * or click-dispatch a disabled row.
     */
    @Override
    public boolean isEnabled(int position) {
        if (listDtoInflater.get(position) instanceof DtoCommonInflater) {
            return ((DtoCommonInflater) listDtoInflater.get(position)).isClick();
        } else if (listDtoInflater.get(position) instanceof DtoHeaderInflater) {
            return ((DtoHeaderInflater) listDtoInflater.get(position)).getclick();
        }
        return true;
    }

    /**
     * Counts every descriptor, headers and previous-screen rows included.
     */
    @Override
    public int getCount() {
        return listDtoInflater.size();
    }

    @Override
    public Object getItem(int position) {
        return listDtoInflater.get(position);
    }

    /**
     * The position itself is the id, so a row's id changes whenever items are inserted or removed
     * ahead of it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * ListView項目追加
     *
     * @param DtoMotherInflater
     */
    public void addItem(DtoMotherInflater DtoMotherInflater) {
        // A null list makes this a silent no-op. None of the mutators call notifyDataSetChanged,
        // so the caller must call it for the ListView to redraw.
        if (listDtoInflater != null) {
            listDtoInflater.add(DtoMotherInflater);
        }
    }

    /**
     * ListView項目追加
     *
     */
    public void addItems(ArrayList<DtoMotherInflater> DtoMotherInflaterList) {
        // Appends in the given list's order. Does nothing when the backing list is null.
        if (listDtoInflater != null) {
            listDtoInflater.addAll(DtoMotherInflaterList);
        }
    }

    /**
     * ListView項目追加
     *
     * @param DtoMotherInflater
     */
    public void addItem(int location, DtoMotherInflater DtoMotherInflater) {
        // location must be between 0 and the current size, or List.add throws
        // IndexOutOfBoundsException. Later items shift up by one.
        if (listDtoInflater != null) {
            listDtoInflater.add(location, DtoMotherInflater);
        }
    }

    /**
     * ListViewアイテム削除
     *
     * @param position
     */
    public void removeItem(int position) {
        // Removes by index and shifts later items down by one. An index that is out of range
        // throws from List.remove.
        if (listDtoInflater != null) {
            listDtoInflater.remove(position);
        }
    }

    public void clear() {
        // Empties the shared backing list, which the caller also sees.
        if (listDtoInflater != null) {
            listDtoInflater.clear();
        }
    }

    /**
     * ListView calls this for each visible row. The result is either the recycled view or a newly
     * inflated one, filled in for the descriptor at position.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // These are stored in fields because the setting helpers take no view or position
        // arguments. The init helpers replace this.convertView when they inflate a new layout.
        this.convertView = convertView;
        this.position = position;
        this.parent = parent;

        // A type with no matching case returns the given convertView untouched, which may be null.
        switch (getItemViewType(position)) {
            case VIEW_TYPE_HEADER:
                typeHederSetting();
                break;
            case VIEW_TYPE_CONTENT:
                typeContentSetting();
                break;
            case VIEW_TYPE_PREV:
                typePrevSetting();
                break;

        }
        // Returns the field and not the parameter, because inflation may have replaced it.
        return this.convertView;
    }

    /**
     * Header row. data must be a DtoHeaderInflater, which getItemViewType guarantees for type 0
     * rows.
     */
    protected void typeHederSetting() {

        @SuppressWarnings("unchecked")
        DtoHeaderInflater data = (DtoHeaderInflater) listDtoInflater.get(position);
        HeaderViewHolder viewHolder = null;
        // A new holder is created empty and filled during inflation. A recycled view already
        // carries its holder as a tag set when it was first inflated.
        if (this.convertView == null) {
            viewHolder = new HeaderViewHolder();
        } else {
            viewHolder = (HeaderViewHolder) convertView.getTag();
        }
        // Reset or inflate first, then apply attributes so they override the defaults. The
        // background is set last.
        typeHederSettinginit(viewHolder);
        typeHederSettingAttribute(data, viewHolder);
        typeHederSettingBackground(data);
        // A value of 0 means not set, and the minimum height restored during init stays in place.
        if (data.getMinimumHeight() != 0) {
            viewHolder.inflaterTitleView.setMinimumHeight(data.getMinimumHeight());
        }
    }

    /**
     * On first use it inflates and caches the views. On reuse it puts the shared widgets back to
     * fixed defaults, so a new item never shows the previous item's text, color or font.
     */
    protected void typeHederSettinginit(HeaderViewHolder viewHolder) {
        if (this.convertView == null) {
            // Viewの生成
            convertView = layoutInflater.inflate(jp.ne.taldevo.framework.R.layout.inflater_header, null);
            viewHolder.inflaterName = (TextView) convertView.findViewById(R.id.name);//.inflaterName
            viewHolder.inflaterRightName = (TextView) convertView.findViewById(jp.ne.taldevo.framework.R.id.rightTitle);//.inflaterRightName
            viewHolder.inflaterTitleView = (LinearLayout) convertView.findViewById(R.id.title);//.inflaterTitleView
            // The inflated layout's typeface and minimum height are recorded once so each reuse
            // can restore them exactly.
            viewHolder.defaultNameTypeface = viewHolder.inflaterName.getTypeface();
            viewHolder.defaultTitleMinHeight = viewHolder.inflaterTitleView.getMinimumHeight();
            convertView.setTag(viewHolder);
        } else {
            //初期化処理
            viewHolder.inflaterName.setVisibility(View.GONE);
            // Default sizes in dip are 12 for the name and 15 for the right title, both in white.
            // Both texts start hidden until attributes show them.
            viewHolder.inflaterName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            viewHolder.inflaterName.setText(null);
            viewHolder.inflaterName.setTextColor(Color.WHITE);
            viewHolder.inflaterName.setTypeface(viewHolder.defaultNameTypeface);
            viewHolder.inflaterTitleView.setMinimumHeight(viewHolder.defaultTitleMinHeight);
            viewHolder.inflaterRightName.setVisibility(View.GONE);
            viewHolder.inflaterRightName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            viewHolder.inflaterRightName.setText(null);
            viewHolder.inflaterRightName.setTextColor(Color.WHITE);
        }
    }

    /**
     * Copies the header descriptor's text, size, color and font onto the holder's views.
     */
    protected void typeHederSettingAttribute(DtoHeaderInflater data, HeaderViewHolder viewHolder) {
        // Size, color and font are applied only when a name is present. A null name leaves the
        // name hidden.
        if (data.getName() != null) {
            viewHolder.inflaterName.setText(data.getName());
            viewHolder.inflaterName.setVisibility(View.VISIBLE);
            //サイズ
            if (data.getNameTextSize() != 0) {
                // The single-argument setTextSize uses sp units, while the reset above uses dip.
                viewHolder.inflaterName.setTextSize(data.getNameTextSize());
            }
            //色
            if (data.getNameTextColor() != 0) {
                // A color of 0 counts as not set, so the fully transparent value 0 cannot be
                // applied through this field.
                viewHolder.inflaterName.setTextColor(data.getNameTextColor());
            }
            //フォント
            int type = data.getName_font();
            // Font codes other than 1–4 keep the typeface restored during init.
            switch (type) {
                case 1:
                    viewHolder.inflaterName.setTypeface(mBold);
                    break;
                case 2:
                    viewHolder.inflaterName.setTypeface(mLight);
                    break;
                case 3:
                    viewHolder.inflaterName.setTypeface(mMedium);
                    break;
                case 4:
                    viewHolder.inflaterName.setTypeface(mRegular);
                    break;
            }

        }
        // Only text and visibility are applied to the right title. Its size and color stay at the
        // reset values.
        if (data.getRightName() != null) {
            viewHolder.inflaterRightName.setText(data.getRightName());
            viewHolder.inflaterRightName.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Chooses the header background from the descriptor's value, then lets an image override it.
     */
    protected void typeHederSettingBackground(DtoHeaderInflater data) {
        // Compares the stored value against color resource IDs, not against ARGB colors. The
        // header and gradation IDs are replaced by drawable resources.
        if (data.getBackGroundColor() == R.color.black) {
            convertView.setBackgroundResource(R.color.black);
        } else if (data.getBackGroundColor() == R.color.white) {
            convertView.setBackgroundResource(R.color.white);
        } else if (data.getBackGroundColor() == R.color.gray) {
            convertView.setBackgroundResource(R.color.gray);
        } else if (data.getBackGroundColor() == R.color.COLOR_header_background) {
            convertView.setBackgroundResource(R.drawable.liner_background);
        } else if (data.getBackGroundColor() == R.color.COLOR_gradation_black) {
            convertView.setBackgroundResource(R.drawable.liner_background_black);
        } else if (data.getBackGroundColor() == R.color.COLOR_gradation_white) {
            convertView.setBackgroundResource(R.drawable.liner_background_white);
        } else if (data.getBackGroundColor() == R.color.COLOR_gradation_orange) {
            convertView.setBackgroundResource(R.drawable.liner_background_orange);

        }
        // Applied after the color match, so an image wins over any color. A value that matches no
        // branch, with no image, leaves the view's current background as it is.
        if (data.getBackGroundImg() != null) {
            convertView.setBackgroundDrawable(data.getBackGroundImg());
        }
    }

    /**
     * Content row. data must be a DtoCommonInflater, which getItemViewType guarantees for type 1
     * rows.
     */
    protected void typeContentSetting() {
        @SuppressWarnings("unchecked")
        DtoCommonInflater data = (DtoCommonInflater) listDtoInflater.get(position);
        CommonViewHolder viewHolder = null;
        if (this.convertView == null) {
            viewHolder = new CommonViewHolder();
        } else {
            viewHolder = (CommonViewHolder) convertView.getTag();
        }
        // Init runs first to inflate or reset the view. The background comes next, then the
        // attributes that make individual parts visible.
        typeContentSettinginit(viewHolder);
        typeContentSettingBackground(data);
        typeContentSettingAttribute(data, viewHolder);
    }

    /**
     * Inflating and resetting are separate methods so a subclass can override either path on its
     * own.
     */
    protected void typeContentSettinginit(CommonViewHolder viewHolder) {
        if (this.convertView == null) {
            typeContentSettinginitNull(viewHolder);
        } else {
            typeContentSettinginitNotnull(viewHolder);
        }
    }

    /**
     * Runs only when there is no view to reuse. It inflates the common layout, caches every child
     * lookup in the holder and tags the view with it.
     */
    protected void typeContentSettinginitNull(CommonViewHolder viewHolder) {
        // Viewの生成
        convertView = layoutInflater.inflate(jp.ne.taldevo.framework.R.layout.inflater_common, null);
        // defaultHeight is 0 here only if the density calculation truncated to 0. The fallback
        // reads the new view's height, which is still 0 before layout.
        if (defaultHeight == 0) {
            defaultHeight = convertView.getHeight();
        }
        //初回だけViewに対する各要素を取得する
        viewHolder.inflaterLeftOuterText = (TextView) convertView.findViewById(R.id.Left_Outer_Text);//inflaterLeftOuterText
        viewHolder.inflaterLeftOuterImg = (ImageView) convertView.findViewById(R.id.Left_Outer_Img);//inflaterLeftOuterImg
        viewHolder.inflaterInnerLayout = (LinearLayout) convertView.findViewById(R.id.Inner_Layout);//inflaterInnerLayout
        viewHolder.inflaterLeftFirstLineText = (TextView) convertView.findViewById(R.id.Left_First_Line_Text);//inflaterLeftFirstLineText
        viewHolder.inflaterLeftFirstLineImg = (ImageView) convertView.findViewById(R.id.Left_First_Line_Img);//inflaterLeftFirstLineImg
        viewHolder.inflaterLeftSecondLineText = (TextView) convertView.findViewById(R.id.Left_Second_Line_Text);//inflaterLeftSecondLineText
        viewHolder.inflaterLeftSecondLineImg = (ImageView) convertView.findViewById(R.id.Left_Second_Line_Img);//inflaterLeftSecondLineImg
        viewHolder.inflaterLeftThirdLineText = (TextView) convertView.findViewById(R.id.Left_Third_Line_Text);//inflaterLeftThirdLineText
        viewHolder.inflaterLeftThirdLineImg = (ImageView) convertView.findViewById(R.id.Left_Third_Line_Img);//inflaterLeftThirdLineImg
        viewHolder.inflaterLeftFourthLineText = (TextView) convertView.findViewById(R.id.Left_Fourth_Line_Text);//inflaterLeftFourthLineText
        viewHolder.inflaterLeftFourthLineImg = (ImageView) convertView.findViewById(R.id.Left_Fourth_Line_Img);//inflaterLeftFourthLineImg
        viewHolder.inflaterFirstLayout = (LinearLayout) convertView.findViewById(R.id.First_Line_Layout);//inflaterFirstLayout
        viewHolder.inflaterRightFirstLineText = (TextView) convertView.findViewById(R.id.Right_First_Line_Text);//inflaterRightFirstLineText
        viewHolder.inflaterRightFirstLineImg = (ImageView) convertView.findViewById(R.id.Right_First_Line_Img);//inflaterRightFirstLineImg
        viewHolder.inflaterRightSecondLineText = (TextView) convertView.findViewById(R.id.Right_Second_Line_Text);//inflaterRightSecondLineText
        viewHolder.inflaterRightSecondLineImg = (ImageView) convertView.findViewById(R.id.Right_Second_Line_Img);//inflaterRightSecondLineImg
        viewHolder.inflaterRightFourthLineText = (TextView) convertView.findViewById(R.id.Right_Fourth_Line_Text);//inflaterRightFourthLineText
        viewHolder.inflaterRightFourthLineImg = (ImageView) convertView.findViewById(R.id.Right_Fourth_Line_Img);//inflaterRightFourthLineImg
        viewHolder.inflaterRightOuterText = (TextView) convertView.findViewById(R.id.Right_Outer_Text);//inflaterRightOuterText
        viewHolder.inflaterRightOuterImg = (ImageView) convertView.findViewById(R.id.Right_Outer_Img);//inflaterRightOuterImg
        viewHolder.inflaterLeftInnerBracket = (TextView) convertView.findViewById(R.id.Left_Bracket);//inflaterLeftInnerBracket
        viewHolder.inflaterRightInnerBracket = (TextView) convertView.findViewById(R.id.Right_Bracket);//inflaterRightInnerBracket
        viewHolder.inflaterRightOuterButton = (Button) convertView.findViewById(R.id.Right_Outer_Btn);//inflaterRightOuterButton
        // setPadding takes pixels, so this is a 10 px right padding, and the reset path applies
        // the same padding again.
        viewHolder.inflaterRightOuterButton.setPadding(0, 0, 10, 0);
        viewHolder.inflaterRightOuterCheckBox = (CheckBox) convertView.findViewById(R.id.Right_Outer_Check);//inflaterRightOuterCheckBox
        viewHolder.inflaterRightOuterCheckBox.setPadding(0, 0, 10, 0);
        viewHolder.getRightOuterRadioButton = (RadioButton) convertView.findViewById(R.id.Right_Outer_Radio);
        viewHolder.getRightOuterRadioButton.setPadding(0, 0, 10, 0);
        viewHolder.inflaterTitleView = (LinearLayout) convertView.findViewById(jp.ne.taldevo.framework.R.id.Inflater_Common);//inflaterTitleView
        // The inflated typefaces of the three texts that take font codes are captured once, so a
        // reuse can undo a previous item's font.
        viewHolder.defaultLeftOuterTypeface = viewHolder.inflaterLeftOuterText.getTypeface();
        viewHolder.defaultLeftFirstLineTypeface = viewHolder.inflaterLeftFirstLineText.getTypeface();
        viewHolder.defaultLeftSecondLineTypeface = viewHolder.inflaterLeftSecondLineText.getTypeface();
        convertView.setTag(viewHolder);
    }

    /**
     * Returns every child of a recycled content row to fixed defaults: hidden, white, no text,
     * default sizes and no listeners. Only what the new descriptor sets afterwards becomes
     * visible.
     */
    protected void typeContentSettinginitNotnull(CommonViewHolder viewHolder) {
        // The background is cleared here, and typeContentSettingBackground always sets a new one.
        convertView.setBackgroundDrawable(null);
        convertView.setMinimumHeight(defaultHeight);
        // A single params object with wrap-content sizes and weight 1 is shared by the first-line
        // layout and the right first-line text.
        LinearLayout.LayoutParams defaultField = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
        //初期化処理
        viewHolder.inflaterLeftOuterText.setVisibility(View.GONE);
        viewHolder.inflaterLeftOuterText.setTextColor(Color.WHITE);
        viewHolder.inflaterLeftOuterText.setText(null);
        // Default sizes in sp: 10 for the left outer text, 15 for both first-line texts, 12 for
        // all other texts.
        viewHolder.inflaterLeftOuterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        viewHolder.inflaterLeftOuterText.setTypeface(viewHolder.defaultLeftOuterTypeface);
        viewHolder.inflaterLeftOuterImg.setVisibility(View.GONE);
        // Restores the 5 px left padding that a descriptor's left outer image padding may have
        // replaced.
        viewHolder.inflaterLeftOuterImg.setPadding(5, 0, 0, 0);
        viewHolder.inflaterLeftFirstLineText.setVisibility(View.GONE);
        viewHolder.inflaterLeftFirstLineText.setTextColor(Color.WHITE);
        viewHolder.inflaterLeftFirstLineText.setText(null);
        viewHolder.inflaterLeftFirstLineText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        viewHolder.inflaterLeftFirstLineText.setTypeface(viewHolder.defaultLeftFirstLineTypeface);
        viewHolder.inflaterLeftFirstLineText.setGravity(Gravity.CENTER_VERTICAL);
        viewHolder.inflaterLeftFirstLineImg.setVisibility(View.GONE);
        viewHolder.inflaterFirstLayout.setLayoutParams(defaultField);
        viewHolder.inflaterFirstLayout.setGravity(Gravity.CENTER_VERTICAL);
        // Undoes the single-line truncation that text omission may have applied for an earlier
        // item.
        viewHolder.inflaterLeftFirstLineText.setSingleLine(false);
        viewHolder.inflaterLeftSecondLineText.setVisibility(View.GONE);
        viewHolder.inflaterLeftSecondLineText.setTextColor(Color.WHITE);
        viewHolder.inflaterLeftSecondLineText.setText(null);
        viewHolder.inflaterLeftSecondLineText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        viewHolder.inflaterLeftSecondLineText.setTypeface(viewHolder.defaultLeftSecondLineTypeface);
        viewHolder.inflaterLeftSecondLineText.setSingleLine(false);
        viewHolder.inflaterLeftSecondLineImg.setVisibility(View.GONE);
        viewHolder.inflaterLeftThirdLineText.setVisibility(View.GONE);
        viewHolder.inflaterLeftThirdLineText.setTextColor(Color.WHITE);
        viewHolder.inflaterLeftThirdLineText.setText(null);
        viewHolder.inflaterLeftThirdLineText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        viewHolder.inflaterLeftThirdLineImg.setVisibility(View.GONE);
        viewHolder.inflaterLeftFourthLineText.setVisibility(View.GONE);
        viewHolder.inflaterLeftFourthLineText.setTextColor(Color.WHITE);
        viewHolder.inflaterLeftFourthLineText.setText(null);
        viewHolder.inflaterLeftFourthLineText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        viewHolder.inflaterLeftFourthLineImg.setVisibility(View.GONE);
        viewHolder.inflaterRightFirstLineText.setVisibility(View.GONE);
        viewHolder.inflaterRightFirstLineText.setTextColor(Color.WHITE);
        viewHolder.inflaterRightFirstLineText.setText(null);
        viewHolder.inflaterRightFirstLineText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        viewHolder.inflaterRightFirstLineText.setGravity(Gravity.CENTER_VERTICAL);
        viewHolder.inflaterRightFirstLineText.setLayoutParams(defaultField);
        viewHolder.inflaterRightFirstLineImg.setVisibility(View.GONE);
        viewHolder.inflaterRightSecondLineText.setVisibility(View.GONE);
        viewHolder.inflaterRightSecondLineText.setTextColor(Color.WHITE);
        viewHolder.inflaterRightSecondLineText.setText(null);
        viewHolder.inflaterRightSecondLineText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        viewHolder.inflaterRightSecondLineImg.setVisibility(View.GONE);
        viewHolder.inflaterRightFourthLineText.setVisibility(View.GONE);
        viewHolder.inflaterRightFourthLineText.setTextColor(Color.WHITE);
        viewHolder.inflaterRightFourthLineText.setText(null);
        viewHolder.inflaterRightFourthLineText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        viewHolder.inflaterRightFourthLineImg.setVisibility(View.GONE);
        viewHolder.inflaterRightOuterText.setVisibility(View.GONE);
        viewHolder.inflaterRightOuterText.setTextColor(Color.WHITE);
        viewHolder.inflaterRightOuterText.setText(null);
        viewHolder.inflaterRightOuterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        viewHolder.inflaterRightOuterText.setPadding(0, 0, 10, 0);
        viewHolder.inflaterRightOuterImg.setVisibility(View.GONE);
        // Clearing listeners stops a recycled row from firing the previous item's click handler
        // with that item's captured position.
        viewHolder.inflaterRightOuterImg.setOnClickListener(null);
        viewHolder.inflaterRightOuterImg.setImageDrawable(null);
        viewHolder.inflaterLeftInnerBracket.setVisibility(View.GONE);
        viewHolder.inflaterLeftInnerBracket.setTextColor(Color.WHITE);
        viewHolder.inflaterRightInnerBracket.setVisibility(View.GONE);
        viewHolder.inflaterRightInnerBracket.setTextColor(Color.WHITE);
        viewHolder.inflaterRightOuterButton.setVisibility(View.GONE);
        viewHolder.inflaterRightOuterButton.setOnClickListener(null);
        viewHolder.inflaterRightOuterButton.setPadding(0, 0, 10, 0);
        viewHolder.inflaterRightOuterCheckBox.setVisibility(View.GONE);
        viewHolder.inflaterRightOuterCheckBox.setOnClickListener(null);
        // Check and radio states are cleared so a recycled row does not show the previous item as
        // selected.
        viewHolder.inflaterRightOuterCheckBox.setChecked(false);
        viewHolder.inflaterRightOuterCheckBox.setPadding(0, 0, 10, 0);
        viewHolder.getRightOuterRadioButton.setVisibility(View.GONE);
        viewHolder.getRightOuterRadioButton.setOnClickListener(null);
        viewHolder.getRightOuterRadioButton.setChecked(false);
        viewHolder.getRightOuterRadioButton.setPadding(0, 0, 10, 0);
    }

    /**
     * Every branch sets a background, and unknown values get the default cell selector. Combined
     * with the clear during init, no recycled row keeps an earlier background.
     */
    protected void typeContentSettingBackground(DtoCommonInflater data) {
        if (data.getBack_color() == R.color.black) {
            convertView.setBackgroundResource(R.color.black);
            return;
        } else if (data.getBack_color() == R.color.white) {
            convertView.setBackgroundResource(R.color.white);
            return;
        } else if (data.getBack_color() == R.color.gray) {
            convertView.setBackgroundResource(R.color.gray);
            return;
        } else if (data.getBack_color() == R.color.COLOR_header_background) {
            convertView.setBackgroundResource(R.color.COLOR_header_background);
            return;
        } else if (data.getBack_color() == R.color.COLOR_gradation_black) {
            convertView.setBackgroundResource(R.drawable.liner_background_black);
            return;
        } else if (data.getBack_color() == R.color.COLOR_gradation_white) {
            convertView.setBackgroundResource(R.drawable.liner_background_white);
            return;
        } else if (data.getBack_color() == R.color.COLOR_gradation_orange) {
            convertView.setBackgroundResource(R.drawable.liner_background_orange);
            return;
        } else if (data.getBack_color() == jp.ne.taldevo.framework.R.color.base_inflater_body_background) {
            convertView.setBackgroundResource(jp.ne.taldevo.framework.R.drawable.cell_selector_tnk);
            return;
        } else if (data.getBack_color() == jp.ne.taldevo.framework.R.color.triplog_background) {
            convertView.setBackgroundResource(R.drawable.cell_selector_triplog);
            return;
        } else {
            //通常Inflaterの背景
            convertView.setBackgroundResource(jp.ne.taldevo.framework.R.drawable.cell_selector_tnk);
            return;
        }


    }

    /**
     * Applies the descriptor's optional parts in a fixed order. Only the first-line layout params
     * and the minimum height are set directly here.
     */
    protected void typeContentSettingAttribute(DtoCommonInflater data, CommonViewHolder viewHolder) {
        typeContent_Left_outer_text(data, viewHolder);
        typeContent_Left_outer_img(data, viewHolder);
        typeContent_Inner_Left_left_padding(data, viewHolder);
        typeContent_Left_first_line_text(data, viewHolder);
        typeContent_Left_second_line_text(data, viewHolder);
        // Replaces the shared weighted defaultField params set during reset.
        if (data.getFirst_line_layout() != null) {
            viewHolder.inflaterFirstLayout.setLayoutParams(data.getFirst_line_layout());
        }
        typeContent_Right_outer_img(data, viewHolder);
        // A value of 0 means not set. Otherwise it becomes the minimum height of the inner
        // Inflater_Common layout.
        if (data.getHeight() != 0) {
            viewHolder.inflaterTitleView.setMinimumHeight(data.getHeight());
        }
    }

    /**
     * Shows the left outer text only when the descriptor has one. Size, color and font follow the
     * zero-or-unknown means not set rule.
     */
    protected void typeContent_Left_outer_text(DtoCommonInflater data, CommonViewHolder viewHolder) {
        if (data.getLeft_outer_text() != null) {
            viewHolder.inflaterLeftOuterText.setText(data.getLeft_outer_text());
            viewHolder.inflaterLeftOuterText.setVisibility(View.VISIBLE);
            // 0 means not set for both size and color, so the reset values of 10 sp and white
            // stay.
            if (data.getLeft_outer_text_size() != 0) {
                viewHolder.inflaterLeftOuterText.setTextSize(data.getLeft_outer_text_size());
            }
            if (data.getLeft_outer_text_color() != 0) {
                viewHolder.inflaterLeftOuterText.setTextColor(data.getLeft_outer_text_color());
            }
            //フォント
            int type = data.getLeft_outer_text_font();
            switch (type) {
                case 1:
                    viewHolder.inflaterLeftOuterText.setTypeface(mBold);
                    break;
                case 2:
                    viewHolder.inflaterLeftOuterText.setTypeface(mLight);
                    break;
                case 3:
                    viewHolder.inflaterLeftOuterText.setTypeface(mMedium);
                    break;
                case 4:
                    viewHolder.inflaterLeftOuterText.setTypeface(mRegular);
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Shows the left outer image when present. A non-zero padding replaces the 5 px default,
     * applied as left padding only.
     */
    protected void typeContent_Left_outer_img(DtoCommonInflater data, CommonViewHolder viewHolder) {
        if (data.getLeft_outer_img() != null) {
            viewHolder.inflaterLeftOuterImg.setImageDrawable(data.getLeft_outer_img());
            viewHolder.inflaterLeftOuterImg.setVisibility(View.VISIBLE);
            if (data.getLeft_outer_img_padding() != 0) {
                viewHolder.inflaterLeftOuterImg.setPadding(data.getLeft_outer_img_padding(), 0, 0, 0);
            }
        }
    }

    /**
     * Sets only the left padding of the inner layout. A value of 0 leaves it unchanged.
     */
    protected void typeContent_Inner_Left_left_padding(DtoCommonInflater data, CommonViewHolder viewHolder) {
        if (data.getInner_layout_left_padding() != 0) {
            viewHolder.inflaterInnerLayout.setPadding(data.getInner_layout_left_padding(), 0, 0, 0);
        }
    }

    /**
     * Text takes priority: the first-line image is shown only when the first-line text is null.
     */
    protected void typeContent_Left_first_line_text(DtoCommonInflater data, CommonViewHolder viewHolder) {
        if (data.getLeft_first_line_text() != null) {
            viewHolder.inflaterLeftFirstLineText.setText(data.getLeft_first_line_text());
            viewHolder.inflaterLeftFirstLineText.setVisibility(View.VISIBLE);
            if (data.getLeft_first_line_text_size() != 0) {
                viewHolder.inflaterLeftFirstLineText.setTextSize(data.getLeft_first_line_text_size());
            }
            if (data.getLeft_first_line_text_color() != 0) {
                viewHolder.inflaterLeftFirstLineText.setTextColor(data.getLeft_first_line_text_color());
            }

            //フォント
            int type = data.getLeft_first_line_text_font();
            switch (type) {
                case 1:
                    viewHolder.inflaterLeftFirstLineText.setTypeface(mBold);
                    break;
                case 2:
                    viewHolder.inflaterLeftFirstLineText.setTypeface(mLight);
                    break;
                case 3:
                    viewHolder.inflaterLeftFirstLineText.setTypeface(mMedium);
                    break;
                case 4:
                    viewHolder.inflaterLeftFirstLineText.setTypeface(mRegular);
                    break;
                default:
                    break;
            }

            // When omission is on, the text is limited to one line and ends in an ellipsis. The
            // reset clears single-line mode but not the ellipsize setting.
            if (data.isText_omission()) {
                viewHolder.inflaterLeftFirstLineText.setSingleLine(true);
                viewHolder.inflaterLeftFirstLineText.setEllipsize(TextUtils.TruncateAt.END);
            }
        } else if (data.getLeft_first_line_img() != null) {
            viewHolder.inflaterLeftFirstLineImg.setImageDrawable(data.getLeft_first_line_img());
            viewHolder.inflaterLeftFirstLineImg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills the left second line from plain text or an image, then lets the sequence value
     * override the text.
     */
    protected void typeContent_Left_second_line_text(DtoCommonInflater data, CommonViewHolder viewHolder) {
        if (data.getLeft_second_line_text() != null) {
            viewHolder.inflaterLeftSecondLineText.setText(data.getLeft_second_line_text());
            viewHolder.inflaterLeftSecondLineText.setVisibility(View.VISIBLE);
            if (data.getLeft_second_line_text_size() != 0) {
                viewHolder.inflaterLeftSecondLineText.setTextSize(data.getLeft_second_line_text_size());
            }
            if (data.getLeft_second_line_text_color() != 0) {
                viewHolder.inflaterLeftSecondLineText.setTextColor(data.getLeft_second_line_text_color());
            }
            //フォント
            int type = data.getLeft_second_line_text_font();
            switch (type) {
                case 1:
                    viewHolder.inflaterLeftSecondLineText.setTypeface(mBold);
                    break;
                case 2:
                    viewHolder.inflaterLeftSecondLineText.setTypeface(mLight);
                    break;
                case 3:
                    viewHolder.inflaterLeftSecondLineText.setTypeface(mMedium);
                    break;
                case 4:
                    viewHolder.inflaterLeftSecondLineText.setTypeface(mRegular);
                    break;
                default:
                    break;
            }

            if (data.isText_omission()) {
                viewHolder.inflaterLeftSecondLineText.setSingleLine(true);
                viewHolder.inflaterLeftSecondLineText.setEllipsize(TextUtils.TruncateAt.END);
            }
        } else if (data.getLeft_second_line_img() != null) {
            viewHolder.inflaterLeftSecondLineImg.setImageDrawable(data.getLeft_second_line_img());
            viewHolder.inflaterLeftSecondLineImg.setVisibility(View.VISIBLE);
        }
        // Runs after the text/image choice and overwrites the text. For example, with both
        // second-line values set, the sequence value is shown, keeping any color set above and
        // applying the same size, font and omission rules.
        if (data.getLeft_second_line_text_Seq() != null) {
            viewHolder.inflaterLeftSecondLineText.setText(data.getLeft_second_line_text_Seq());
            viewHolder.inflaterLeftSecondLineText.setVisibility(View.VISIBLE);
            if (data.getLeft_second_line_text_size() != 0) {
                viewHolder.inflaterLeftSecondLineText.setTextSize(data.getLeft_second_line_text_size());
            }
            if (data.isText_omission()) {
                viewHolder.inflaterLeftSecondLineText.setSingleLine(true);
                viewHolder.inflaterLeftSecondLineText.setEllipsize(TextUtils.TruncateAt.END);
            }
            int type = data.getLeft_second_line_text_font();
            switch (type) {
                case 1:
                    viewHolder.inflaterLeftSecondLineText.setTypeface(mBold);
                    break;
                case 2:
                    viewHolder.inflaterLeftSecondLineText.setTypeface(mLight);
                    break;
                case 3:
                    viewHolder.inflaterLeftSecondLineText.setTypeface(mMedium);
                    break;
                case 4:
                    viewHolder.inflaterLeftSecondLineText.setTypeface(mRegular);
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Shows the right outer image when present. It can be made clickable as if it were the row.
     */
    protected void typeContent_Right_outer_img(DtoCommonInflater data, CommonViewHolder viewHolder) {
        if (data.getRight_outer_img() != null) {
            viewHolder.inflaterRightOuterImg.setImageDrawable(data.getRight_outer_img());
            viewHolder.inflaterRightOuterImg.setVisibility(View.VISIBLE);
            if (data.getRight_outer_img_padding() != 0) {
                // This padding goes on the top edge, unlike the left outer image which uses the
                // left edge.
                viewHolder.inflaterRightOuterImg.setPadding(0, data.getRight_outer_img_padding(), 0, 0);
            }
            if (data.isRight_outer_img_click()) {
                // Copied into final locals because the fields are overwritten by the next getView
                // call before any tap happens. The parent must be a ListView for the cast to
                // succeed.
                final ViewGroup child = this.parent;
                final int para = this.position;
                // Passes the tap to the ListView's item-click handling for this row, with the
                // image as the clicked view and -1 as the id.
                viewHolder.inflaterRightOuterImg.setOnClickListener(view -> ((ListView) child).performItemClick(view, para, -1L));
            }
        }
    }


    /**
     * Previous-screen row. data must be a DtoPrevInflater, which getItemViewType guarantees for
     * type 2 rows.
     */
    protected void typePrevSetting() {
        @SuppressWarnings("unchecked")
        DtoPrevInflater data = (DtoPrevInflater) listDtoInflater.get(position);
        PrevViewHolder viewHolder = null;
        if (this.convertView == null) {
            viewHolder = new PrevViewHolder();
        } else {
            viewHolder = (PrevViewHolder) convertView.getTag();
        }
        // Same order as the header row: init, then attributes, then background.
        typePrevSettinginit(viewHolder);
        typePrevSettingAttribute(data, viewHolder);
        typePrevSettingBackground(data);
    }

    /**
     * Only inflates on first use. A recycled view is returned unchanged, because the attribute and
     * background hooks here set nothing.
     */
    protected void typePrevSettinginit(PrevViewHolder viewHolder) {
        if (this.convertView == null) {
            // Viewの生成
            convertView = layoutInflater.inflate(R.layout.inflater_prev, null);
            // The only child cached for this row kind. Subclass hooks can fill it.
            viewHolder.inflaterName = (TextView) convertView.findViewById(R.id.fuelforget);//.inflaterName
            convertView.setTag(viewHolder);
        }
    }

    /**
     * Empty hook for subclasses, so previous-screen rows keep the layout's own background.
     */
    protected void typePrevSettingBackground(DtoPrevInflater data) {

    }

    /**
     * Empty hook for subclasses. The row shows the inflated layout's static content.
     */
    protected void typePrevSettingAttribute(DtoPrevInflater data, PrevViewHolder viewHolder) {

    }

    /**
     * Holds the child views of a content row, found once at inflation and stored as the view's
     * tag, so reuse does not need to look them up again.
     */
    static class CommonViewHolder {
        /** Left external text */
        TextView inflaterLeftOuterText;
        /** Left external image */
        ImageView inflaterLeftOuterImg;
        /** innner Layout - beside left */
        LinearLayout inflaterInnerLayout;
        /** innner Layout - left - first line */
        TextView inflaterLeftFirstLineText;
        /** innner Layout - left - first line image */
        ImageView inflaterLeftFirstLineImg;
        /** innner Layout - left - second line */
        TextView inflaterLeftSecondLineText;
        /** innner Layout - left - second line image */
        ImageView inflaterLeftSecondLineImg;
        /** innner Layout - left - third line */
        TextView inflaterLeftThirdLineText;
        /** innner Layout - left - third line image */
        ImageView inflaterLeftThirdLineImg;
        /** innner Layout - left - fourth line */
        TextView inflaterLeftFourthLineText;
        /** innner Layout - left - fourth line image */
        ImageView inflaterLeftFourthLineImg;
        /** innner Layout - first line layout */
        LinearLayout inflaterFirstLayout;
        /** innner Layout - Right - first line */
        TextView inflaterRightFirstLineText;
        /** innner Layout - Right - first line */
        ImageView inflaterRightFirstLineImg;
        /** innner Layout - Right - second line */
        TextView inflaterRightSecondLineText;
        /** innner Layout - Right - second line */
        ImageView inflaterRightSecondLineImg;
        /** innner Layout - Right - fourth line */
        TextView inflaterRightFourthLineText;
        /** innner Layout - Right - fourth line */
        ImageView inflaterRightFourthLineImg;
        /** Right External - Text */
        TextView inflaterRightOuterText;
        /** Right External - Image */
        ImageView inflaterRightOuterImg;
        /** innner Layout - left 【 */
        TextView inflaterLeftInnerBracket;
        /** innner Layout - right 】 */
        TextView inflaterRightInnerBracket;
        /** Right External - Button */
        Button inflaterRightOuterButton;
        /** Right External - CheckBox */
        CheckBox inflaterRightOuterCheckBox;
        /** Right External - RadioButton */
        RadioButton getRightOuterRadioButton;
        /**
         * The Inflater_Common layout, whose minimum height is set from the descriptor's height.
         */
        LinearLayout inflaterTitleView;
        /** Typefaces of the freshly inflated layout */
        Typeface defaultLeftOuterTypeface;
        Typeface defaultLeftFirstLineTypeface;
        Typeface defaultLeftSecondLineTypeface;
    }

    /**
     * Holds the cached children of a header row and the values needed to restore them on reuse.
     */
    static class HeaderViewHolder {
        /** Name */
        TextView inflaterName;
        /** Right Name */
        TextView inflaterRightName;
        /**  inflaterTitle */
        LinearLayout inflaterTitleView;
        /** Values of the freshly inflated layout */
        Typeface defaultNameTypeface;
        /**
         * The title layout's minimum height as inflated, restored before each reuse so a previous
         * item's minimum height does not carry over.
         */
        int defaultTitleMinHeight;
    }

    /**
     * Holds the single cached child of a previous-screen row.
     */
    static class PrevViewHolder {
        /** Name */
        TextView inflaterName;
    }
}
