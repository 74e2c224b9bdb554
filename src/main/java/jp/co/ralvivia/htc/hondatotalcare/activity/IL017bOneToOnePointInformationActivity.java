/*
 * Shows one spot passed in under the "spot" intent extra: its text, a formatted postal code and
 * address, a tappable phone number, a map pin and up to two images. onCreate fills the text views
 * and asks for the map asynchronously. initMapView does its work once the map and the spot are
 * both present, whichever arrives last, guarded by isMapReady and isInitMap. onResume starts one
 * download per image id not yet fetched and onPause cancels them, while receiveEvent routes each
 * result back to its slot by the number given with setNo. Tapping the pin's info window opens an
 * option dialog, tapping the map opens IL017dOneToOneMapActivity, and tapping an image opens
 * IL014fCommonImageViewActivity.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.framework.app.TaldevoLincApplication;
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseMapMsgActivity;
import jp.co.ralvivia.htc.hondatotalcare.model.MoveTaldevoPocket;
import jp.co.ralvivia.htc.hondatotalcare.util.MapUtil;
import jp.ne.taldevo.framework.api.TaldevoOnetoOneImageDownloader;
import jp.ne.taldevo.framework.api.TaldevoSourceDeliverDownloader;
import jp.ne.taldevo.framework.api.abstracts.ManagerIF;
import jp.ne.taldevo.framework.api.abstracts.ManagerListenerIF;
import jp.ne.taldevo.framework.bean.TaldevoWallSpot;
import jp.ne.taldevo.framework.bean.LocationCoordinate2D;
import jp.ne.taldevo.framework.ui.DialogBuilder;
import jp.ne.taldevo.framework.ui.ProgressBlockerLayout;
import jp.ne.taldevo.framework.ui.adapter.ListAdapter;
import jp.ne.taldevo.framework.ui.inflater.DtoCommonInflater;
import jp.ne.taldevo.framework.ui.inflater.DtoMotherInflater;
import jp.ne.taldevo.framework.util.FontUtil;
import jp.ne.taldevo.framework.util.LogO;
import jp.ne.taldevo.framework.util.Utility;

/**
 * ワントゥワンポイント情報画面
 */
public class IL017bOneToOnePointInformationActivity extends BaseMapMsgActivity implements ManagerListenerIF, View.OnClickListener , View.OnTouchListener {

    private final static String STR_BRANK = "";
    /**
     * Cell ids stored on each dialog row and read back in createDialogListener to pick the action;
     * they only need to be distinct, not to match the row position.
     */
    private static final int CELL_ID_SEND_TALDEVO_POCKET = 0;
    private static final int CELL_ID_REGISTER_MYSPOT = 1;
    private static final int CELL_ID_CANCEL = 2;

    //Dialog内のリスト
    private ListAdapter dialogAdapter;

    //ズームレベル
    private final int ZOOM_LEVEL = 16;

    //地点データ
    private TaldevoWallSpot data;

    //内容
    private TextView conetent;

    //住所
    private TextView addrs;

    //TEL番号
    private TextView phoneNo;
    private LinearLayout phone;

    private LinearLayout imagelayout;

    //画像
    private ImageView image1;
    private ImageView image2;

    //クルクル
    private ProgressBlockerLayout blocker;

    private TaldevoOnetoOneImageDownloader apicon;

    /**
     * Set in the getMapAsync callback and null until then, so map calls go through initMapView,
     * which checks isMapReady first.
     */
    private GoogleMap mapV2 = null;

    /**
     * The single pin for the spot; CustomInfoAdapter compares markers against it to decide whether
     * to draw the badge.
     */
    private Marker mMarker = null;

    /**
     * Per-image spinners: index 0 covers the first image and index 1 the second, matching the
     * indices of strImgId, isImgDwn and img.
     */
    private ProgressBlockerLayout[] blocker_img;
    /**
     * Kept as fields so onPause can cancel a running download and a tap can start a new one.
     */
    TaldevoSourceDeliverDownloader apiImg1;
    TaldevoSourceDeliverDownloader apiImg2;

    /**
     * Slot tags: onResume writes "1" or "2" into the slot whose image id is present, and
     * receiveEvent matches a downloader's getNo against them; a slot left empty never matches.
     */
    private String[] strImgId = {"", ""};
    /**
     * Set true once a response for that slot arrives, whether or not it succeeded, so later
     * onResume calls do not fetch again; a cancelled download leaves it false, so the download
     * restarts.
     */
    private boolean[] isImgDwn = {false, false};

    /**
     * Rebuilt on every moveActivity call; btmp and lstCap are handed to the application object.
     */
    List<View> list;
    List<Bitmap> btmp;
    List<String> lstCap;

    /**
     * Downloaded bitmaps by slot. An entry stays null when the download failed or has not
     * returned, which viewUpdate reads as "show placeholder" and onClick reads as "retry".
     */
    Bitmap[] img = {null,null,null,null};
    String[] strCap = {"", "", "", ""};

    /**
     * isMapReady records that the map callback has run. isInitMap makes the camera move and marker
     * happen only once, since initMapView is called from both the callback and onCreate.
     */
    private boolean isMapReady = false;
    private boolean isInitMap = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //タイトル消去
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.il017b_onetoone_point_info_activity);

        //当画面でのみ使いたいフォントを登録
        Typeface face = FontUtil.getFontFromZip(
                "HondaTotalCareTP-Regular.ttf", this);
        Typeface ex_face = FontUtil.getFontFromZip(
                "HondaTotalCareTP-Medium.ttf", this);
        TextView ttl = (TextView) findViewById(R.id.TextView01);
        ttl.setTypeface(face);

        TextView main_text = (TextView) findViewById(R.id.main_text);
        main_text.setTypeface(ex_face);

        TextView textView2 = (TextView) findViewById(R.id.textView2);
        textView2.setTypeface(ex_face);

        TextView phone_no = (TextView) findViewById(R.id.phone_no);
        phone_no.setTypeface(ex_face);

        SupportMapFragment fragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);

        // Both this callback and the spot-loading code below call initMapView, and its guards let
        // whichever call comes when both parts are ready do the work.
        fragment.getMapAsync(googleMap -> {
            mapV2 = googleMap;
            // UiSettings
            UiSettings uiSet = mapV2.getUiSettings();
            uiSet.setZoomControlsEnabled(false);
            uiSet.setMyLocationButtonEnabled(false);
            uiSet.setCompassEnabled(true);
            uiSet.setMapToolbarEnabled(false);
            uiSet.setTiltGesturesEnabled(false);

            if (!isMapReady) {
                isMapReady = true;
                initMapView();
            }
        });
        conetent = (TextView) findViewById(R.id.main_text);
        addrs = (TextView) findViewById(R.id.textView2);
        phoneNo = (TextView) findViewById(R.id.phone_no);
        phone = (LinearLayout) findViewById(R.id.layout1);

        imagelayout = (LinearLayout) findViewById(R.id.lnr_image);

        image1 = (ImageView) findViewById(R.id.image1);
        image2 = (ImageView) findViewById(R.id.image2);

        blocker = (ProgressBlockerLayout) findViewById(R.id.blocker);
        // Starts with the main spinner unlocked; it is cleared again only when a
        // TaldevoOnetoOneImageDownloader result arrives.
        blocker.clearLock();

        blocker_img = new ProgressBlockerLayout[2];
        blocker_img[0] = (ProgressBlockerLayout) findViewById(R.id.blocker_img1);
        blocker_img[1] = (ProgressBlockerLayout) findViewById(R.id.blocker_img2);

        //引き渡されたintentを取得
        Intent intent = getIntent();
        if (null != intent) {
            // The spot is expected as a Serializable extra; without it, data stays null and none
            // of the text, map or image setup below runs.
            this.data = (TaldevoWallSpot) intent.getSerializableExtra("spot");
        }

        //スポットデータが無い場合は何もしない
        if (this.data != null) {
            setData(this.data);
            if(isMapReady) {
                initMapView();
            }
            // && binds tighter than ||, so this reads "image1 id non-empty or image2 id
            // non-empty", and either one makes the image row visible. Checking "".equals before
            // the null check does no harm, since equals(null) is false.
            if (!"".equals(data.getImage1_id()) && null != data.getImage1_id() || !"".equals(data.getImage2_id()) && null != data.getImage2_id()) {
                ((LinearLayout) findViewById(R.id.lnr1)).setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (data == null) {
            return;
        }
        //画像が設定されているなら表示
        if ((!isImgDwn[0]) && (!"".equals(data.getImage1_id())) && (null != data.getImage1_id())) {
            blocker_img[0].setLock(STR_BRANK);
            // Tags slot 0 with "1" so the response, which carries the same number from setNo,
            // finds this slot in receiveEvent.
            strImgId[0] = "1";
            //レイアウト表示
            ((LinearLayout) findViewById(R.id.imagelayout1)).setVisibility(View.VISIBLE);
            apiImg1 = new TaldevoSourceDeliverDownloader(this);
            apiImg1.setSourceID(data.getImage1_id());
            apiImg1.setNo("1");
            apiImg1.addManagerListener(this);
            apiImg1.start();
        }
        // Same steps for the second image, tagged "2" so its result lands in slot 1.
        if ((!isImgDwn[1]) && (!"".equals(data.getImage2_id())) && (null != data.getImage2_id())) {
            blocker_img[1].setLock(STR_BRANK);
            strImgId[1] = "2";
            //レイアウト表示
            ((LinearLayout) findViewById(R.id.imagelayout2)).setVisibility(View.VISIBLE);
            apiImg2 = new TaldevoSourceDeliverDownloader(this);
            apiImg2.setSourceID(data.getImage2_id());
            apiImg2.setNo("2");
            apiImg2.addManagerListener(this);
            apiImg2.start();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancels and drops both downloaders so no result arrives while paused; isImgDwn stays
        // false for them, so onResume starts them again.
        if (apiImg1 != null) {
            apiImg1.cancel();
            apiImg1 = null;
        }
        if (apiImg2 != null) {
            apiImg2.cancel();
            apiImg2 = null;
        }
    }

    /**
     * Builds the three-row menu shown when the pin's info window is tapped. The adapter is kept in
     * dialogAdapter because the click listener looks rows up by position through it.
     */
    private void showOptionDialog(){
        ArrayList<DtoMotherInflater> dialogItem = new ArrayList<>();
        dialogItem.add(createCell(getString(R.string.btn_il_send_internavipocket), CELL_ID_SEND_TALDEVO_POCKET));
        dialogItem.add(createCell(getString(R.string.btn_il_regist_myspot), CELL_ID_REGISTER_MYSPOT));
        dialogItem.add(createCell(getString(R.string.btn_il_cancel), CELL_ID_CANCEL));

        DialogBuilder.createCustomAdapterDialog(this, null, dialogAdapter = new ListAdapter(getApplicationContext(), dialogItem), createDialogListener()).show();
    }

    private DtoCommonInflater createCell(String message, int cellId){
        DtoCommonInflater cell = new DtoCommonInflater();
        cell.setLeft_first_line_text(message);
        cell.setLeft_first_line_text_color(Color.BLACK);
        cell.setCellId(cellId);
        return cell;
    }

    private DialogInterface.OnClickListener createDialogListener(){
        // which is the tapped row's position, but the row's cell id picks the action, so
        // reordering the rows in showOptionDialog does not change which action each row runs.
        return (dialog, which) -> {
            if (dialogAdapter.getItem(which) instanceof DtoCommonInflater) {
                DtoCommonInflater di = (DtoCommonInflater) dialogAdapter.getItem(which);

                switch (di.getCellId()) {
                    case CELL_ID_SEND_TALDEVO_POCKET:
                        // Coordinates are divided by 3600 to get degrees, with latitude from
                        // location_y and longitude from location_x as in initMapView, then passed
                        // on as strings.
                        new MoveTaldevoPocket(this, ""+(data.getLocation_y().doubleValue() / 60 / 60), ""+(data.getLocation_x().doubleValue() / 60 / 60),data.getKanjiname(),data.getAddrs(),data.getPhone());
                        break;
                    case CELL_ID_REGISTER_MYSPOT:
                        Intent intent = new Intent(getApplication(), MySpotBufferActivity.class);
                        // The spot is passed on under the same "spot" key that onCreate reads.
                        intent.putExtra("spot", data);
                        intent.putExtra("next", "Registration");
                        startActivity(intent);
                        break;
                    case CELL_ID_CANCEL:
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        break;
                    default:
                        break;
                }
            }
        };
    }

    @Override
    public void onClick(View v) {

        // Three kinds of click share this listener: the phone row, the image row filled by setImg,
        // and the per-slot rows filled by viewUpdate. They are told apart by reference or by view
        // id.
        if (v.equals(phone)) {
            //電話がクリックされたときの処理
            //TEL番号
            callTel(phoneNo.getText().toString());

        } else if (v.equals(imagelayout)) {
            //画像がクリックされたときの処理
            Intent intent = new Intent(getApplication(), IL014fCommonImageViewActivity.class);
            Drawable drawable = new BitmapDrawable(getResources());
            //表示されている画像を取得
            if (image1.getVisibility() == View.VISIBLE) {

                // image1 is resized before going into the intent. image2 is added only when
                // enabled, and setImg disables it when it shows the placeholder, so that
                // placeholder is not passed on.
                intent.putExtra("img1", Utility.resizeBitmap(this, ((BitmapDrawable) image1.getDrawable()).getBitmap()));
                if (image2.getVisibility() == View.VISIBLE && image2.isEnabled()) {
                    intent.putExtra("img2", ((BitmapDrawable) image2.getDrawable()).getBitmap());
                }
            } else if (image2.getVisibility() == View.VISIBLE) {
                intent.putExtra("img1", Utility.resizeBitmap(this, ((BitmapDrawable) image2.getDrawable()).getBitmap()));
            }
            startActivity(intent);
        } else if (v.getId() == R.id.imagelayout1) {
            // A slot with a bitmap opens the viewer. A slot without one, after a failed or
            // cancelled download, locks its spinner again and retries the download.
            if (img[0] != null) {
                moveActivity();
            } else {
                blocker_img[0].setLock(STR_BRANK);
                apiImg1 = new TaldevoSourceDeliverDownloader(this);
                apiImg1.setSourceID(data.getImage1_id());
                apiImg1.addManagerListener(this);
                apiImg1.setNo("1");
                apiImg1.start();
            }

        } else if (v.getId() == R.id.imagelayout2) {
            if (img[1] != null) {
                moveActivity();
            } else {
                blocker_img[1].setLock(STR_BRANK);
                apiImg2 = new TaldevoSourceDeliverDownloader(this);
                apiImg2.setSourceID(data.getImage2_id());
                apiImg2.addManagerListener(this);
                apiImg2.setNo("2");
                apiImg2.start();
            }
        }

    }

    @Override
    public void receiveEvent(ManagerIF manager) {
        super.receiveEvent(manager);
        // isChk comes from the base class; when it is false, the result is dropped before any view
        // is touched.
        if (!isChk) {
            return;
        }
        //画像取得結果
        if (manager instanceof TaldevoOnetoOneImageDownloader) {

            // A result from this downloader fills the combined image row through setImg and
            // releases the main spinner.
            apicon = (TaldevoOnetoOneImageDownloader) manager;
            setImg(apicon.getImage());
            blocker.clearLock();
        }
        if (manager instanceof TaldevoSourceDeliverDownloader) {
            LogO.t(this, "***IL017a:receiveEvent:TaldevoSourceDeliverDownloader");

            TaldevoSourceDeliverDownloader api = (TaldevoSourceDeliverDownloader) manager;
            // getNo returns the number given with setNo, "1" or "2", and the loop maps it back to
            // a slot. For example, "2" equals strImgId[1], so i is 1 and blocker_img[1] is
            // released.
            String strRet = api.getNo();
            //何枚目の画像のBlockerを閉じるか
            for (int i = 0; i < strImgId.length; i++) {

                if (strRet.equals(strImgId[i])) {

                    blocker_img[i].clearLock();
                    isImgDwn[i] = true;
                    // Only a result code of 0 stores the bitmap. Otherwise img[i] stays null and
                    // viewUpdate shows the placeholder, even though isImgDwn is already true.
                    if (api.getApiResultCode() == 0) {

                        img[i] = api.getImage();
                    }

                    viewUpdate(i);
                    break;
                }
            }
        }
    }

    private void initMapView() {
        // Runs only when the map exists, the spot is loaded and it has not run before; setting
        // isInitMap right away keeps the second caller out.
        if ((!isMapReady) || (isInitMap) || (data == null)) {
            return;
        }
        isInitMap = true;

        LocationCoordinate2D coord2D = new LocationCoordinate2D();
        // The stored coordinates are divided by 60 twice, that is by 3600, giving degrees; for
        // example, a location_y of 128520 becomes latitude 35.7.
        LatLng coodrd = new LatLng((data.getLocation_y().doubleValue() / 60 / 60), (data.getLocation_x().doubleValue() / 60 / 60));
        coord2D.setLocationLatitude(coodrd.latitude);
        coord2D.setLocationLongitude(coodrd.longitude);

        // Centres the camera on the spot at ZOOM_LEVEL before the pin is added.
        MapUtil.moveCamera(mapV2, coord2D, ZOOM_LEVEL, 0);

        LatLng pinCoodrd = new LatLng(coord2D.getLocationLatitude(), coord2D.getLocationLongitude());
        MarkerOptions set = new MarkerOptions();
        set.position(pinCoodrd);
        //ピンのタイトルをセット
        set.title(data.getKanjiname());
        set.icon(BitmapDescriptorFactory.fromResource(jp.ne.taldevo.framework.R.drawable.pin_corner));
        mMarker = mapV2.addMarker(set);
        // The adapter is set before showInfoWindow below, so the custom layout is used for the
        // window that opens.
        mapV2.setInfoWindowAdapter(new CustomInfoAdapter());

        View infoWindow = getLayoutInflater().inflate(R.layout.custom_info_window, null);
        ImageView img = (ImageView)infoWindow.findViewById(R.id.badge);
        img.setImageResource(R.drawable.disclosure_blue);
        TextView txt = (TextView) infoWindow.findViewById(R.id.title);
        txt.setText(mMarker.getTitle());

        // Opens the pin's window straight away, so the user can tap it without first tapping the
        // pin.
        mMarker.showInfoWindow();

        // A tap on the map opens IL017dOneToOneMapActivity; a tap on the open info window shows
        // the option dialog.
        mapV2.setOnMapClickListener(latLng -> moveDL017d());

        mapV2.setOnInfoWindowClickListener(marker -> showOptionDialog());
    }

    /**
     * Draws the pin's info window from one layout, inflated once and reused on every call. Because
     * getInfoWindow returns the filled view, the Maps library uses it as the whole window and does
     * not fall back to getInfoContents, which returns null.
     */
    private class CustomInfoAdapter implements GoogleMap.InfoWindowAdapter {
        private final View mWindow;

        public CustomInfoAdapter() {
            mWindow = getLayoutInflater().inflate(R.layout.custom_info_window, null);
        }
        public View getInfoWindow(final Marker marker) {
            render(marker, mWindow);
            return mWindow;
        }
        public View getInfoContents(final Marker marker) {
            render(marker, mWindow);
            return null;
        }
        private void render(final Marker marker, View view) {
            // Only the spot's own marker gets the badge icon; the title and its colour are set for
            // any marker.
            if (marker.equals(mMarker)) {
                ImageView img = (ImageView)view.findViewById(R.id.badge);
                img.setImageResource(R.drawable.disclosure_blue);
            }
            TextView txt = (TextView) view.findViewById(R.id.title);
            txt.setText(marker.getTitle());
            txt.setTextColor(getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value1_text));
        }
    }

    /**
     * スポットデータから各種レイアウトに値をセットする
     *
     * @param data
     */
    private void setData(TaldevoWallSpot data) {
        conetent.setText(data.getConetent());

        //郵便番号を設定
        String addrsStr = null;
        // The postal code is shown as 〒 and three digits, plus a dash and four more digits when it
        // has at least 7 characters. Parsing to Integer and formatting with %03d and %04d restores
        // leading zeros; for example, "0600001" gives 60 and 1, printed as "〒060-0001".
        String zipcode = data.getZipcode();
        if (zipcode != null && zipcode.length() > 0) {
            if (zipcode.length() < 7) {
                addrsStr = String.format("〒%03d", new Integer(zipcode.substring(0, 3)));
            } else {
                addrsStr = String.format("〒%03d-%04d", new Integer(zipcode.substring(0, 3)), new Integer(zipcode.substring(3, 7)));
            }
        }

        // The formatted code, when present, goes on its own line above the address. The address
        // view is only made visible here, when the combined text is non-empty.
        if (addrsStr != null && addrsStr.length() > 0) {
            addrsStr = addrsStr + "\n" + data.getAddrs();
        } else {
            addrsStr = data.getAddrs();
        }

        if (addrsStr != null && addrsStr.length() > 0) {
            addrs.setVisibility(View.VISIBLE);
            addrs.setText(addrsStr);
        }

        //TEL番号が設定された場合は、ボタンとして表示する
        if (data.getPhone() != null && !"".equals(data.getPhone())) {
            //レイアウト表示
            phone.setVisibility(View.VISIBLE);
            // The click listener is attached only when a number exists, and onClick dials the text
            // shown in phoneNo.
            phone.setOnClickListener(this);
            //ボタンに電話番号を設定
            phoneNo.setText(data.getPhone());
        }

    }
    /**
     * Fills the combined image row from the list returned by TaldevoOnetoOneImageDownloader: entry
     * 0 goes to image1 and entry 1 to image2, each only when the spot has that image id. A null
     * list, or one too short for a slot, gives that slot the placeholder and disables it. For
     * example, a one-entry list with both ids set shows image1 and a disabled placeholder for
     * image2.
     */
    private void setImg(ArrayList<Bitmap> img) {
        //画像が設定されているなら表示
        if (null != data.getImage1_id() && data.getImage1_id().length() > 0) {

            if (img == null || img.size() < 1) {
                Drawable drawable = getResources().getDrawable(R.drawable.icon_onetoone_noimage);
                image1.setImageDrawable(drawable);
                image1.setEnabled(false);

            } else {

                image1.setImageBitmap(img.get(0));
                // The row becomes tappable only once a real bitmap is shown.
                imagelayout.setOnClickListener(this);
                image1.setEnabled(true);
            }
            image1.setVisibility(View.VISIBLE);
            //レイアウト表示
            imagelayout.setVisibility(View.VISIBLE);
        }
        if (null != data.getImage2_id() && data.getImage2_id().length() > 0) {
            if (img == null || img.size() < 2) {
                Drawable drawable = getResources().getDrawable(R.drawable.icon_onetoone_noimage);
                image2.setImageDrawable(drawable);
                image2.setEnabled(false);
            } else {

                image2.setImageBitmap(img.get(1));
                imagelayout.setOnClickListener(this);
                image2.setEnabled(true);
            }
            image2.setVisibility(View.VISIBLE);
        }

    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to the
     * user.
     */
    private void callTel(String tel) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + tel));
        startActivity(intent);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Any touch on a view using this listener opens the map screen; returning false leaves the
        // event unconsumed, so other handlers still see it.
        moveDL017d();

        return false;
    }


    @Override
    protected boolean isRouteDisplayed() {
        return false;
    }


    public void moveDL017d() {
        Intent intent = new Intent(getApplication(),
                IL017dOneToOneMapActivity.class);

        //スポットデータをIntentに保存
        intent.putExtra("spot", this.data);

        //画面遷移させる
        startActivity(intent);
    }


    /**
     * Shows slot imgCnt's download result in its own view: the bitmap if one arrived, otherwise
     * the placeholder. The row gets the click listener in both cases, so tapping a placeholder
     * lets onClick retry the download. Values other than 0 and 1 do nothing.
     */
    public void viewUpdate(int imgCnt) {

        //1枚目を表示の場合
        if (imgCnt == 0) {
            ImageView imageview = (ImageView) findViewById(R.id.image1);
            LinearLayout imagelayout = (LinearLayout) findViewById(R.id.imagelayout1);

            if (img[imgCnt] != null) {
                imageview.setImageBitmap(img[imgCnt]);

                imagelayout.setOnClickListener(this);
            } else {
                Drawable drawable = getResources().getDrawable(R.drawable.icon_onetoone_noimage);
                imageview.setImageDrawable(drawable);
                imagelayout.setOnClickListener(this);
            }

        } else if (imgCnt == 1) {
            ImageView imageview = (ImageView) findViewById(R.id.image2);
            LinearLayout imagelayout = (LinearLayout) findViewById(R.id.imagelayout2);

            if (img[imgCnt] != null) {
                imageview.setImageBitmap(img[imgCnt]);
                imagelayout.setOnClickListener(this);
            } else {
                Drawable drawable = getResources().getDrawable(R.drawable.icon_onetoone_noimage);
                imageview.setImageDrawable(drawable);
                imagelayout.setOnClickListener(this);
            }
        }
    }

    /**
     * Hands the downloaded bitmaps to IL014fCommonImageViewActivity through the application object
     * rather than intent extras. They go in slot order, skipping missing ones, with one empty
     * caption per bitmap so the two lists stay the same length.
     */
    public void moveActivity() {
        Intent intent = new Intent(getApplication(), IL014fCommonImageViewActivity.class);

        btmp = new ArrayList<>();
        lstCap = new ArrayList<>();

        if (img[0] != null) {
            btmp.add(img[0]);
            lstCap.add("");
        }

        if (img[1] != null) {
            btmp.add(img[1]);
            lstCap.add("");
        }

        ((TaldevoLincApplication) getApplication()).setCaption(lstCap);
        ((TaldevoLincApplication) getApplication()).setImg(btmp);

        startActivity(intent);
    }
}
