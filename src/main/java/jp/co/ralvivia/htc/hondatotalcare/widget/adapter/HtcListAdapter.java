/*
 * Extends the framework ListAdapter: it lets the superclass build and bind each row, then restyles
 * the row according to the entry type. Header rows get their title text color and title background
 * color from the entry. Common rows get a color and typeface for each of three text lines, plus an
 * optional background color. The typefaces mBold, mLight, mMedium and mRegular come from the
 * superclass.
 */
package jp.co.ralvivia.htc.hondatotalcare.widget.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.ne.taldevo.framework.ui.adapter.ListAdapter;
import jp.ne.taldevo.framework.ui.inflater.DtoCommonInflater;
import jp.ne.taldevo.framework.ui.inflater.DtoHeaderInflater;
import jp.ne.taldevo.framework.ui.inflater.DtoMotherInflater;

/**
 * <strong>機 能 :</strong>リスト画面のアダプタークラス. <br>
 */
public class HtcListAdapter extends ListAdapter {

    /** レイアウト情報保持リスト */
    private List<DtoMotherInflater> mListItems;

    /**
     * コンストラクタ
     * 
     * @param context
     *            コンテキスト
     * @param listMap
     *            レイアウト情報保持リスト
     */
    public HtcListAdapter(final Context context, final List<DtoMotherInflater> listMap) {
        // The same list reference is given to the superclass and kept here, so entries read by
        // position match the rows the superclass binds.
        super(context, listMap);
        mListItems = listMap;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {

        // All inflating and data binding happens in the superclass; the code below only adjusts
        // colors and fonts on the returned row.
        View view = super.getView(position, convertView, parent);

        DtoMotherInflater item = mListItems.get(position);

        View inflateView = null;

        // Header is checked before common, so an entry matching both types is styled only as a
        // header.
        if (item instanceof DtoHeaderInflater) {
            inflateView = view.findViewById(R.id.name);

            TextView name = (TextView)inflateView;
            DtoHeaderInflater headerInflater = (DtoHeaderInflater)item;

            // ヘッダタイトルテキスト色指定
            name.setTextColor(headerInflater.getNameTextColor());

            // ヘッダタイトル背景色指定
            LinearLayout layout = (LinearLayout)view.findViewById(R.id.title);
            layout.setBackgroundColor(headerInflater.getBackGroundColor());

        } else if (item instanceof DtoCommonInflater) {

            TextView lineText;

            DtoCommonInflater commonInflater = (DtoCommonInflater)item;

            // フォントカラー設定
            inflateView = view.findViewById(R.id.Left_First_Line_Text);
            lineText = (TextView)inflateView;
            // The text color is applied exactly as stored, even when it is 0, unlike the
            // background color further down.
            lineText.setTextColor(commonInflater.getLeft_first_line_text_color());

            // フォント
            switch (commonInflater.getLeft_first_line_text_font()) {
                case 1:
                    lineText.setTypeface(mBold);
                    break;
                case 2:
                    lineText.setTypeface(mLight);
                    break;
                case 3:
                    lineText.setTypeface(mMedium);
                    break;
                case 4:
                    lineText.setTypeface(mRegular);
                    break;
                default:
                    break;
            }

            inflateView = view.findViewById(R.id.Left_Second_Line_Text);
            lineText = (TextView)inflateView;
            lineText.setTextColor(commonInflater.getLeft_second_line_text_color());
            switch (commonInflater.getLeft_second_line_text_font()) {
                case 1:
                    lineText.setTypeface(mBold);
                    break;
                case 2:
                    lineText.setTypeface(mLight);
                    break;
                case 3:
                    lineText.setTypeface(mMedium);
                    break;
                case 4:
                    lineText.setTypeface(mRegular);
                    break;
                default:
                    break;
            }

            inflateView = view.findViewById(R.id.Left_Third_Line_Text);
            lineText = (TextView)inflateView;
            lineText.setTextColor(commonInflater.getLeft_third_line_text_color());
            switch (commonInflater.getLeft_third_line_text_font()) {
                case 1:
                    lineText.setTypeface(mBold);
                    break;
                case 2:
                    lineText.setTypeface(mLight);
                    break;
                case 3:
                    lineText.setTypeface(mMedium);
                    break;
                case 4:
                    lineText.setTypeface(mRegular);
                    break;
                default:
                    break;
            }

            // A background color of 0 means "leave the row background unchanged", so a recycled
            // row keeps whatever background it had.
            if (commonInflater.getBack_color() != 0) {
                LinearLayout inflaternLayout = (LinearLayout)view.findViewById(jp.ne.taldevo.framework.R.id.Inflater_Common);
                inflaternLayout.setBackgroundColor(commonInflater.getBack_color());
            }

        }
        return view;
    }
}
