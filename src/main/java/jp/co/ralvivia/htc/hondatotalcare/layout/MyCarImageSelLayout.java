/*
 * Builds and refreshes the car image choice list of IL020MyCarImageSelActivity as a helper that
 * works on the activity's views rather than being a view itself. The constructor finds the blocker
 * and the list and prepares one reusable footer cell. createImageList reads the default image and
 * the user photos from the application object and turns each into a MyCarSelInflater cell. It adds
 * the footer while fewer than three user photos exist, then installs a MyCarSelAdapter with the
 * activity as click listener. A checkmark marks the cell whose id matches the image id in the
 * LocalData car info, or the default cell when no id is stored.
 */
package jp.co.ralvivia.htc.hondatotalcare.layout;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.activity.IL020MyCarImageSelActivity;
import jp.co.ralvivia.htc.hondatotalcare.framework.app.TaldevoLincApplication;
import jp.co.ralvivia.htc.hondatotalcare.framework.model.LocalData;
import jp.co.ralvivia.htc.hondatotalcare.util.BitmapUtil;
import jp.co.ralvivia.htc.hondatotalcare.widget.adapter.MyCarSelAdapter;
import jp.co.ralvivia.htc.hondatotalcare.widget.inflater.MyCarSelInflater;
import jp.ne.taldevo.framework.bean.TaldevoMyCarInfo;
import jp.ne.taldevo.framework.ui.ProgressBlockerLayout;
import jp.ne.taldevo.framework.util.FontUtil;

/**
 * 車画像選択
 */
public class MyCarImageSelLayout {

    /** デフォルトプロフィール画像 */
    public static final int CELL_ID_DEFAULT_IMG = 0;

    /** 登録可能なユーザープロフィール画像数 */
    private static final int USER_PHOTO_MAX_IMAGE  = 3;

    IL020MyCarImageSelActivity act;
    private ProgressBlockerLayout blocker;

    public ListView imgList;
    /**
     * Cell models handed to the adapter; cleared and refilled on each rebuild.
     */
    ArrayList<MyCarSelInflater> listDtoInflater;

    LayoutInflater inflater;

    FrameLayout imageCell;
    LinearLayout imageCellLayout;
    ImageView photoImage;
    ImageView topSettingIcon;
    /**
     * A single footer view reused across rebuilds, so it has to be removed before it is added
     * again.
     */
    View footerCell;
    TextView footerText;
    ImageView footerImage;

    /**
     * ユーザープロフィール画像
     */
    private HashMap<String, Bitmap> userPhoto  = null;

    public MyCarImageSelLayout(IL020MyCarImageSelActivity _act){

        act= _act;

        // Unlocks the blocker view found in the activity layout as soon as this helper is created.
        blocker = (ProgressBlockerLayout)act.findViewById(R.id.blocker);
        blocker.clearLock();
        inflater = act.getLayoutInflater();
        imgList = (ListView)act.findViewById(R.id.listView1);

        // リストインフレータ化
        listDtoInflater = new ArrayList<MyCarSelInflater>();

        // ユーザプロフィール画像登録セルを生成
        footerCell = act.getLayoutInflater().inflate(R.layout.inflater, null);
        footerText = (TextView)footerCell.findViewById(R.id.idLeftBottom);
        footerImage = (ImageView)footerCell.findViewById(R.id.idIcon2);

        // フォントをセット
        Typeface font = FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf", _act);
        // The font is loaded by file name through FontUtil and applied only to the footer text.
        footerText.setTypeface(font);
    }

    /**
     * 画像リストの描画
     */
    public void createImageList() {

        // ユーザープロフィール画像を取得
        userPhoto = ((TaldevoLincApplication)act.getApplication()).getUserPhoto();

        // A non-empty list means an earlier build ran (the footer counts too), so the old cells
        // and footer are dropped first to avoid duplicates.
        if(imgList.getCount() > 0){
            listDtoInflater.clear();
            imgList.removeFooterView(footerCell);
        }

        // デフォルトプロフィール画像セルを生成
        if (((TaldevoLincApplication)act.getApplication()).getDefaultImage() != null){
            listDtoInflater.add(createDefaultImageCell());
        }

        // プロフィール画像読み出し
        if (userPhoto != null && userPhoto.size() > 0 ){

            // HashMap iteration order is not fixed, so user photo cells may come in any order;
            // each key must be a decimal integer, since it is parsed into the cell id.
            for ( Map.Entry<String, Bitmap> m : userPhoto.entrySet()) {

                // プロフィール画像を取得してセルを生成
                listDtoInflater.add(createUserPhotoCell(Integer.parseInt(m.getKey()), userPhoto.get(m.getKey())));

            }
        }

        // Free slots: 3 with no photos, 3 - 1 = 2 with one, and 0 with three, when no footer is
        // added; more than three photos also gives no footer.
        int addenable=USER_PHOTO_MAX_IMAGE;
        if (userPhoto != null && userPhoto.size() > 0 ){

            addenable=USER_PHOTO_MAX_IMAGE-userPhoto.size();

        }

        if (addenable> 0){
            // ユーザプロフィール画像登録セルセット

            footerText.setText(String.format( act.getString(R.string.lbl_il_lbl_imagecell),
                    addenable));
            footerText.setTextColor(act.getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value1_text));
            footerImage.setImageDrawable(act.getResources().getDrawable(R.drawable.badge_plus));

            // Added as selectable, so taps on the footer also reach the activity's item click
            // listener.
            imgList.addFooterView(footerCell,null,true);

        }

        // 車画像のアダプタを生成
        MyCarSelAdapter collectionAdapter = new MyCarSelAdapter(act, listDtoInflater);

        // アダプタを設定
        imgList.setAdapter(collectionAdapter);

        // リスナを適用
        imgList.setOnItemClickListener(act);

        // Activityのブロック処理を解除
        act.blocker.clearLock();
    }

    /**
     * デフォルト画像セル生成処理
     */
    private MyCarSelInflater createDefaultImageCell(){
        MyCarSelInflater inflater = new MyCarSelInflater();
        // The default image is scaled to the display by BitmapUtil before it goes into the cell.
        Bitmap resizeImg = BitmapUtil.resizeBitmapToDisplaySize(act, ((TaldevoLincApplication)act.getApplication()).getDefaultImage());

        // デフォルトプロフィール画像セット
        inflater.setMyCarImg(resizeImg);
        // デフォルト画像のセル識別IDは「0」
        inflater.setCellId(CELL_ID_DEFAULT_IMG);

        // 車情報に画像IDが設定されていない場合、デフォルト画像にTopIconをセット
        TaldevoMyCarInfo minfo = LocalData.getInstance().getMyCarInfoData();

        // With no car info at all, the default cell gets no checkmark.
        if(minfo!=null && minfo.getImageId()== null) {

            inflater.setTopIcon(act.getResources().getDrawable(R.drawable.top_checkmark));
        }
        return inflater;
    }

    /**
     * ユーザプロフィール画像セル生成処理
     * @param imageId ユーザプロフィール画像ID
     * @param image ユーザプロフィール画像
     * @return 生成したセル
     */
    private MyCarSelInflater createUserPhotoCell(int imageId ,  Bitmap image){

        MyCarSelInflater inflater = new MyCarSelInflater();

        Bitmap resizeImg = BitmapUtil.resizeBitmapToDisplaySize(act, image);

        inflater.setMyCarImg(resizeImg);
        // The parsed photo key becomes the cell id, and its string form is what isTopIconVisible
        // compares against.
        inflater.setCellId(imageId);

        // 選択されている車の画像IDと一致する場合、TopIconをセット
        if(isTopIconVisible(String.valueOf(imageId))) {
            inflater.setTopIcon(act.getResources().getDrawable(R.drawable.top_checkmark));
        }

        return inflater;
    }

    /**
     * ユーザが登録したプロファイル画像がトップ画像設定されているかどうかの判断
     * @return true:トップ画像設定済み、 false:未設定
     */
    private boolean isTopIconVisible(String cell) {

        LocalData lData = LocalData.getInstance();
        TaldevoMyCarInfo minfo = lData.getMyCarInfoData();

        // A missing car info or image id means no user photo is checked.
        if(lData.getMyCarInfoData()==null) {
            return false;
        }

        if(minfo.getImageId()== null) {
            return false;
        }

        // The comparison is on strings: image id 2 and cell "2" match.
        return minfo.getImageId().toString().equals(cell);
    }



}
