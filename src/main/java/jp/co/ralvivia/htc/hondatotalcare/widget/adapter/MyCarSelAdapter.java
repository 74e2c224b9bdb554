/*
 * Shows a list of MyCarSelInflater entries as rows, each holding a car image and an icon image.
 * getView inflates or reuses a row with a holder in its tag, resets it through layoutInit, then
 * fills both images through imgSet. The overload used is chosen by whether each getter returns a
 * Drawable or a Bitmap. The row and position are kept in fields that are overwritten on every
 * getView call. getCount, getItem and getItemId read the list directly.
 */
package jp.co.ralvivia.htc.hondatotalcare.widget.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.widget.inflater.MyCarSelInflater;

/**
 * 画像一覧画面の表示用アダプタークラス.
 */
public class MyCarSelAdapter extends BaseAdapter {
    /**
     * MyCarSelHolder.
     *
     */
    static class MyCarSelHolder {

        /** レイアウト:車画像. */
        private ImageView carImg;

        /** レイアウト:アイコン. */
        private ImageView topImg;
    }

    /** レイアウトインフレーター. */
    private LayoutInflater layoutInflater = null;

    /** メインビュー. */
    private View convertView;

    /** 選択アイテムのインデックス. */
    private int position;

    /** 内部リスト. */
    private List<MyCarSelInflater> listMap;

    /** アイテム. */
    MyCarSelInflater item;

    /**
     * コンストラクタ. <br>
     *
     * @param context コンテキスト
     * @param listMap 内部リスト
     */
    public MyCarSelAdapter(final Context context, final List<MyCarSelInflater> listMap) {
        // Only the list reference is stored, so later changes to that list show up the next time
        // the view refreshes.
        layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.listMap = listMap;
    }

    @Override
    public View getView(final int position, final View convertViewParam, final ViewGroup arg2) {

        MyCarSelHolder myCarSel;

        this.convertView = convertViewParam;
        this.position = position;

        if (null == convertViewParam) {
            this.convertView = layoutInflater.inflate(R.layout.inflater_image_list, null);
            myCarSel = new MyCarSelHolder();

            myCarSel.carImg = (ImageView)this.convertView.findViewById(R.id.car_image);
            myCarSel.topImg = (ImageView)this.convertView.findViewById(R.id.icon_car_image);
            this.convertView.setTag(myCarSel);
        } else {
            myCarSel = (MyCarSelHolder)convertViewParam.getTag();
        }

        // The reset clears the car image's drawable but leaves its visibility unchanged. Only the
        // icon is hidden.
        layoutInit(myCarSel);

        // The item field is overwritten on every call and only describes the row currently being
        // built.
        item = listMap.get(this.position);

        // 車画像
        imgSet(myCarSel.carImg, item.getMyCarImg(), item.getMyCarImgVisible(), item.getMyCarImgRtnCd());
        // アイコン
        imgSet(myCarSel.topImg, item.getTopIcon(), item.getTopIconVisible(), item.getTopIconRtnCd());
        this.convertView.setBackgroundDrawable(null);

        return this.convertView;
    }

    /**
     * 初期化. <br>
     *
     * @param carSel エンティティ
     */
    private void layoutInit(final MyCarSelHolder carSel) {
        carSel.carImg.setImageDrawable(null);
        carSel.topImg.setVisibility(ImageView.GONE);
    }

    /**
     * 表示設定. <br>
     *
     * @param imageView レイアウト
     * @param image .Drawable
     * @param visibility 表示/非表示区分
     * @param rtn リターン
     */
    private void imgSet(final ImageView imageView, final Drawable image, final int visibility, final long rtn) {
        // With a null image, the reset state remains: a blank car image or a hidden icon.
        if (null != image) {

            imageView.setImageDrawable(image);
            imageView.setVisibility(View.VISIBLE);
            // A visibility of -1 means "keep VISIBLE"; any other value, such as View.GONE,
            // replaces it.
            if (-1 != visibility) {
                imageView.setVisibility(visibility);
            }
        }
    }

    /**
     * 表示設定. <br>
     *
     * @param imageView レイアウト
     * @param image .Bitmap
     * @param visibility 表示/非表示区分
     * @param rtn リターン
     */
    private void imgSet(final ImageView imageView, final Bitmap image, final int visibility, final long rtn) {
        if (null != image) {
            imageView.setImageBitmap(image);
            imageView.setVisibility(View.VISIBLE);
            if (-1 != visibility) {
                imageView.setVisibility(visibility);
            }
        }
    }

    @Override
    public int getCount() {
        return listMap.size();
    }

    @Override
    public Object getItem(final int position) {
        return listMap.get(position);
    }

    @Override
    public long getItemId(final int position) {
        // The id is simply the position, so ids change when entries are inserted or removed.
        return position;
    }
}
