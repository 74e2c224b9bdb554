/*
 * Builds the rows of a ListView from spot data items. The row at index 1 is a separator line, and
 * every other row uses a details layout. A details row gets its caption and data text, its fonts
 * and its right-side widgets from the item's flags. getView stores the row's position, its parent
 * and a new holder in fields. rightCallImg, rightImg and typeContent_Right_outer_check then read
 * those fields, so they only work when called from inside getView after the holder has been
 * filled. Whether a row can be clicked comes from each item's click flag.
 */
package jp.co.ralvivia.htc.hondatotalcare.widget.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.widget.inflater.DtoMyspotDataInflater;
import jp.ne.taldevo.framework.util.FontUtil;

public class MySpotDataAdapter extends ArrayAdapter<DtoMyspotDataInflater> {
    /**
     * Row index that is drawn as a separator line instead of a details row.
     */
    private final int LINE_POSITION = 1;
    /**
     * The only row index at which rightImg may show the outer checkbox.
     */
    private final int CHKBOX_POSITION = 3;

    /**
     * Holder for the row being built. getView replaces it on every call and the helper methods
     * read it, so it is only meaningful during a single getView call.
     */
    private MySpotHolder holder;
    private DtoMyspotDataInflater inf;
    private LayoutInflater layoutInflater = null;
    private ArrayList<DtoMyspotDataInflater> listDtoInflater = null;

    /**
     * Position and parent from the latest getView call. typeContent_Right_outer_check copies both
     * into locals so its click listener keeps its own row's values after later calls overwrite
     * these fields.
     */
    private int position;
    private ViewGroup viewgroup;

    /**
     * Four typefaces loaded once in the constructor and chosen by the font codes 1 to 4 in
     * getView.
     */
    protected Typeface mBold;
    protected Typeface mLight;
    protected Typeface mMedium;
    protected Typeface mRegular;

    public MySpotDataAdapter(Context context, ArrayList<DtoMyspotDataInflater> data) {
        // Resource id 0 is passed because getView inflates its own layouts. The same list is kept
        // in listDtoInflater, which getCount, getItem and isEnabled read.
        super(context, 0, data);
        this.layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.listDtoInflater = data;

        // Each font is loaded through FontUtil once per adapter rather than once per row.
        mBold = FontUtil.getFontFromZip("HondaTotalCareTP-Bold.ttf", context);
        mLight = FontUtil.getFontFromZip("HondaTotalCareTP-Light.ttf", context);
        mMedium = FontUtil.getFontFromZip("HondaTotalCareTP-Medium.ttf", context);
        mRegular = FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf", context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        viewgroup = parent;
        this.position = position;
        View rowView;

        holder = new MySpotHolder();
        inf = listDtoInflater.get(position);
        // For example, position 1 returns the line layout with no item data bound to it. A fresh
        // view is inflated on each call whether or not convertView is given.
        if (position == LINE_POSITION) {
            if (convertView == null) {
                rowView = layoutInflater.inflate(R.layout.inflater_myspot_line, null);
                holder.inflaterLine = (LinearLayout) rowView.findViewById(R.id.linerlayout1);
            } else {
                rowView = layoutInflater.inflate(R.layout.inflater_myspot_line, null);
                holder.inflaterLine = (LinearLayout) rowView.findViewById(R.id.linerlayout1);
            }
            return rowView;
        }

        if (convertView == null) {
            rowView = layoutInflater.inflate(R.layout.inflater_myspot_details, null);
            holder.inflaterCaption = (TextView) rowView.findViewById(R.id.caption);
            holder.inflaterData = (TextView) rowView.findViewById(R.id.data1);
            holder.inflaterSecondData = (TextView) rowView.findViewById(R.id.data2);
            holder.inflaterImgCall = (ImageButton) rowView.findViewById(R.id.telicon);
            holder.inflaterChk = (CheckBox) rowView.findViewById(R.id.chkbox);
            holder.inflaternextPage = (ImageView) rowView.findViewById(R.id.nextImg);
        } else {
            rowView = layoutInflater.inflate(R.layout.inflater_myspot_details, null);
            holder.inflaterCaption = (TextView) rowView.findViewById(R.id.caption);
            holder.inflaterData = (TextView) rowView.findViewById(R.id.data1);
            holder.inflaterSecondData = (TextView) rowView.findViewById(R.id.data2);
            holder.inflaterImgCall = (ImageButton) rowView.findViewById(R.id.telicon);
            holder.inflaterChk = (CheckBox) rowView.findViewById(R.id.chkbox);
            holder.inflaternextPage = (ImageView) rowView.findViewById(R.id.nextImg);
        }

        //Caption
        holder.inflaterCaption.setText(listDtoInflater.get(position).getCaption());
        //Data text
        if(listDtoInflater.get(position).getSync()) {
            holder.inflaterSecondData.setText(listDtoInflater.get(position).getData());
            holder.inflaterSecondData.setVisibility(View.VISIBLE);
            holder.inflaterData.setVisibility(View.GONE);
        } else {
            holder.inflaterData.setText(listDtoInflater.get(position).getData());
            holder.inflaterData.setVisibility(View.VISIBLE);
            holder.inflaterSecondData.setVisibility(View.GONE);
            // A color of -1 keeps the layout's default text color. Any other value, for example an
            // opaque color int, is applied to the first data view only.
            if(listDtoInflater.get(position).getDataColor() != -1)
                holder.inflaterData.setTextColor(listDtoInflater.get(position).getDataColor());
        }

        //Change font (1 = bold, 2 = light, 3 = medium, 4 = regular)
        switch (inf.getCaptionFont()){
            case 1:
                holder.inflaterCaption.setTypeface(mBold);
                break;
            case 2:
                holder.inflaterCaption.setTypeface(mLight);
                break;
            case 3:
                holder.inflaterCaption.setTypeface(mMedium);
                break;
            case 4:
                holder.inflaterCaption.setTypeface(mRegular);
                break;
            default:
                break;
        }

        // Both data views get the same font, because the sync flag decides which one is visible.
        switch (inf.getDataFont()){
            case 1:
                holder.inflaterData.setTypeface(mBold);
                holder.inflaterSecondData.setTypeface(mBold);
                break;
            case 2:
                holder.inflaterData.setTypeface(mLight);
                holder.inflaterSecondData.setTypeface(mLight);
                break;
            case 3:
                holder.inflaterData.setTypeface(mMedium);
                holder.inflaterSecondData.setTypeface(mMedium);
                break;
            case 4:
                holder.inflaterData.setTypeface(mRegular);
                holder.inflaterSecondData.setTypeface(mRegular);
                break;
            default:
                break;
        }

        // Details items may show a call icon. All other items are cut to one ellipsized line and
        // may show a next-page arrow or a checkbox.
        if (listDtoInflater.get(position).isDetails()) {
            rightCallImg(position);
        } else {
            //DETAILS = false
            holder.inflaterData.setSingleLine();
            holder.inflaterData.setEllipsize(TextUtils.TruncateAt.END);

            rightImg(position);
        }
        return rowView;

    }

    @Override
    public int getCount() {
        return listDtoInflater.size();
    }

    @Override
    public DtoMyspotDataInflater getItem(int position) {
        return listDtoInflater.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the item id.
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        // The item's click flag decides whether the ListView treats the row as selectable.
        if (listDtoInflater.get(position) instanceof DtoMyspotDataInflater) {
            return listDtoInflater.get(position).isClick();
        } else {
            return true;
        }
    }

    /**
     * right caption for call phone
     */
    private void rightCallImg(final int position) {
        // Hides the next-page arrow and the checkbox, so the call icon is the only right-side
        // widget that can appear.
        holder.inflaternextPage.setVisibility(View.GONE);
        holder.inflaterChk.setVisibility(View.GONE);

        if (listDtoInflater.get(position).getImgCall()) {
            holder.inflaterImgCall.setVisibility(View.VISIBLE);
        } else {
            holder.inflaterImgCall.setVisibility(View.GONE);
        }
    }

    /**
     * right caption for nextPage
     */
    private void rightImg(int position) {

        // Non-details rows never show the call icon.
        holder.inflaterImgCall.setVisibility(View.GONE);

        // The checkbox is considered only at index 3, and the negated test only passes when the
        // item's data is null, because any string length is at least 0.
        if (position == CHKBOX_POSITION) {
            if (!(listDtoInflater.get(position).getData() != null && listDtoInflater.get(position).getData().length() >= 0)) {
                typeContent_Right_outer_check(inf, holder);
            }
        }

        // The next-page flag takes priority: it hides the checkbox even if
        // typeContent_Right_outer_check has just shown it.
        if (listDtoInflater.get(position).isNextPage()) {
            holder.inflaterChk.setVisibility(View.GONE);
            holder.inflaternextPage.setVisibility(View.VISIBLE);
        } else {
            holder.inflaternextPage.setVisibility(View.GONE);
        }
    }

    /**
     * right outer checkbox
     */
    protected void typeContent_Right_outer_check(final DtoMyspotDataInflater inf, final MySpotHolder holder) {
        // The checkbox appears only when the item asks for it, and its checked state comes from
        // the item.
        if (inf.isRight_outer_check()) {
            holder.inflaterChk.setVisibility(View.VISIBLE);
            holder.inflaterChk.setChecked(inf.isRight_outer_check_on());
            final ViewGroup viewgroup = this.viewgroup;
            final int position = this.position;
            // A tap is forwarded as an item click on the parent at this row's position with id 0,
            // so the list's item-click listener handles it. The parent is cast to ListView.
            holder.inflaterChk.setOnClickListener(view -> {
                ((ListView)viewgroup).performItemClick(view, position, 0L);
            });
        }
    }

    /**
     * Line rows fill only inflaterLine; details rows fill every field except inflaterLine.
     */
    class MySpotHolder {
        TextView inflaterCaption;
        TextView inflaterData;
        TextView inflaterSecondData;
        CheckBox inflaterChk;
        ImageButton inflaterImgCall;
        LinearLayout inflaterLine;
        ImageView inflaternextPage;
    }

}
