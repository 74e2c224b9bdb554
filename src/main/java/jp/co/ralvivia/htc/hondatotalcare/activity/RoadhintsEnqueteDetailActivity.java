/*
 * Shows one received message in detail: sender icon, sender name, timestamp, title, body, up to
 * two downloadable images, filtered link rows and an optional navigation button. onCreate reads
 * the message, icon and sender from the launching Intent and fills the fixed views through
 * createLayout. onResume starts one TaldevoSourceDeliverDownloader per image not yet delivered,
 * tagging it with the number "1" or "2", which is also stored in strImgId. receiveEvent maps each
 * finished download back to its slot through that number, keeps the bitmap on success and calls
 * viewUpdate, which makes the image area tappable. A tap then opens the enlarged viewer or retries
 * the download.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.framework.app.TaldevoLincApplication;
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseNormalMsgActivity;
import jp.ne.taldevo.framework.api.TaldevoSourceDeliverDownloader;
import jp.ne.taldevo.framework.api.abstracts.ManagerIF;
import jp.ne.taldevo.framework.api.abstracts.ManagerListenerIF;
import jp.ne.taldevo.framework.bean.TaldevoWallInfomationConfData;
import jp.ne.taldevo.framework.bean.TaldevoWallLink;
import jp.ne.taldevo.framework.ui.ProgressBlockerLayout;
import jp.ne.taldevo.framework.util.FontUtil;
import jp.ne.taldevo.framework.util.LogO;

/**
 * Acts as its own listener twice over: as ManagerListenerIF it receives download results in
 * receiveEvent, and as OnClickListener it handles taps on the two image areas and the move button.
 */
public class RoadhintsEnqueteDetailActivity extends BaseNormalMsgActivity implements ManagerListenerIF, OnClickListener {

    Typeface typeface;
    Typeface typefaceMedium;

    ProgressBlockerLayout blocker;
    /**
     * Per-image progress overlays; index 0 belongs to image 1 and index 1 to image 2, the same
     * indexing used by img, strImgId and isImgDwn.
     */
    ProgressBlockerLayout[] blocker_img;

    TaldevoWallInfomationConfData data = new TaldevoWallInfomationConfData();

    List<Bitmap> btmp;
    List<String> lstCap;
    List<String> lstUrl;

    TaldevoSourceDeliverDownloader apiImg1 = null;
    TaldevoSourceDeliverDownloader apiImg2 = null;

    static final String STR_BRANK = "";

    String sender = " ";
    private Button moveButton = null;   // 遷移ボタン

    Bitmap iconImg = null;

    Uri uri; // リンクで使用

    private final String URL_ATTRIB = "0";

    private final String URL_ATTRIB_SP = "2";

    private int urlIndex = 0;
    /**
     * Downloaded bitmaps by slot; a null entry means no image has been delivered yet, or the last
     * download failed.
     */
    Bitmap[] img = new Bitmap[] {null, null, null, null};
    String[] strCap = new String[] {"", "", "", ""};
    /**
     * Holds the download number started for each slot, so receiveEvent can match a finished
     * downloader's getNo() back to its index.
     */
    String[] strImgId = new String[] {"", ""};
    /**
     * Set once a download event arrives for the slot, whether it succeeded or not, so onResume
     * does not start that download again; after a failure, only a tap in onClick retries it.
     */
    private boolean[] isImgDwn = new boolean[] {false, false};

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.roadhints_enquete_detail_activity);

        typeface = FontUtil.getFontFromZip(
                "HondaTotalCareTP-Regular.ttf",
                this);
        typefaceMedium = FontUtil.getFontFromZip(
                "HondaTotalCareTP-Medium.ttf",
                this);

        TextView Title = (TextView)findViewById(R.id.TextView01);
        Title.setTypeface(typeface);


        ((TextView)findViewById(R.id.Sender)).setTypeface(typefaceMedium);
        ((TextView)findViewById(R.id.SenderDate)).setTypeface(typefaceMedium);
        ((TextView)findViewById(R.id.title)).setTypeface(typefaceMedium);
        ((TextView)findViewById(R.id.text)).setTypeface(typefaceMedium);

        Intent intent = getIntent();
        if (intent != null) {
            // The "message" extra must be present, because data is dereferenced below without a
            // null check.
            data = (TaldevoWallInfomationConfData)intent.getSerializableExtra("message");

            iconImg = (Bitmap)intent.getParcelableExtra("iconImg");

            sender = intent.getStringExtra("sender");

        }
        blocker = (ProgressBlockerLayout)findViewById(R.id.blocker);
        // Locking and then clearing right away leaves all three blockers unlocked at the start;
        // the image blockers are locked again, one per download, in onResume.
        blocker.setLock(getString(R.string.msg_il_049));
        blocker_img = new ProgressBlockerLayout[2];
        blocker_img[0] = (ProgressBlockerLayout)findViewById(R.id.blocker_img1);
        blocker_img[1] = (ProgressBlockerLayout)findViewById(R.id.blocker_img2);
        blocker.clearLock();
        blocker_img[0].clearLock();
        blocker_img[1].clearLock();
        btmp = new ArrayList<Bitmap>();
        lstCap = new ArrayList<String>();
        lstUrl = new ArrayList<String>();

        // Missing captions fall back to the empty string.
        if(data.getImage1_caption()!=null){
            strCap[0] = data.getImage1_caption();
        }else{
            strCap[0] = STR_BRANK;
        }
        if(data.getImage2_caption()!=null){
            strCap[1] = data.getImage2_caption();
        }else{
            strCap[1] = STR_BRANK;
        }

        // Service "1" gets the button only when sharedData.isPowerPlantEV() is false. For any
        // other case the button gets no listener and keeps the visibility the layout gives it.
        if ( "1".equals(data.getService_id()) && !sharedData.isPowerPlantEV() ) {
            moveButton = (Button)findViewById(R.id.Button01);
            moveButton.setOnClickListener(this);
            moveButton.setText(getString(R.string.btn_il_017a_move008));
            moveButton.setVisibility(View.VISIBLE);
        }else if ( "2".equals(data.getService_id())){
            moveButton = (Button)findViewById(R.id.Button01);
            moveButton.setOnClickListener(this);
            moveButton.setText(getString(R.string.btn_il_017a_move009));
            moveButton.setVisibility(View.VISIBLE);

        }
        createLayout();
    }

    @Override
    protected void onResume() {
        LogO.t(this, "***IL017a:onResume");
        if (isImgDwn[0] == false ){
            // An id counts as present only if it is non-null, non-empty and not the literal text
            // "null". The slot's number goes into strImgId before the downloader starts, so the
            // result can be matched when it comes back.
            if(!STR_BRANK.equals(data.getImage1_id()) && !"null".equals(data.getImage1_id()) && data.getImage1_id()!=null){
                blocker_img[0].setLock(STR_BRANK);
                strImgId[0] = "1";
                ((LinearLayout)findViewById(R.id.imagelayout1)).setVisibility(View.VISIBLE);
                apiImg1 = new TaldevoSourceDeliverDownloader(RoadhintsEnqueteDetailActivity.this);
                apiImg1.setSourceID(data.getImage1_id());
                apiImg1.setNo("1");
                apiImg1.addManagerListener(this);
                apiImg1.start();
            }
        }
        if (isImgDwn[1] == false){
            if(!STR_BRANK.equals(data.getImage2_id()) && !"null".equals(data.getImage2_id()) && data.getImage2_id()!=null){
                blocker_img[1].setLock(STR_BRANK);
                strImgId[1] = "2";
                ((LinearLayout)findViewById(R.id.imagelayout2)).setVisibility(View.VISIBLE);
                apiImg2 = new TaldevoSourceDeliverDownloader(RoadhintsEnqueteDetailActivity.this);
                apiImg2.setSourceID(data.getImage2_id());
                apiImg2.setNo("2");
                apiImg2.addManagerListener(this);
                apiImg2.start();
            }
        }
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /** 各種表示文言の設定 */
    protected void createLayout() {
        LogO.t(this, "RoadhintsEnqueteDetailActivity:createLayout");

        // SenderIcon
        ImageView senderIcon = (ImageView)findViewById(R.id.SenderIcon);
        if(iconImg != null){
            senderIcon.setImageDrawable(new BitmapDrawable(getResources(), iconImg));
        }

        // 送信元
        TextView tv = (TextView)findViewById(R.id.Sender);
        tv.setText(sender);

        // 送信日時
        tv = (TextView)findViewById(R.id.SenderDate);
        // Uses a 24-hour clock with seconds, year first.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        tv.setText(formatter.format(data.getIns_timestamp()));

        // タイトル
        tv = (TextView)findViewById(R.id.title);
        tv.setText(data.getTitle());

        // メッセージ本文
        final String NEW_LINE_COD_CRLF = System.getProperty("line.separator");
        final String NEW_LINE_COD_LF   = "\n";

        tv = (TextView)findViewById(R.id.text);
        // Replaces every occurrence of the platform line separator with a plain LF before display.
        tv.setText(data.getText().replace(NEW_LINE_COD_CRLF, NEW_LINE_COD_LF));


        // 画像が存在する場合は画像表示領域を表示する
        if((!STR_BRANK.equals(data.getImage1_id())&&data.getImage1_id()!=null)
                ||(!STR_BRANK.equals(data.getImage2_id())&&data.getImage2_id()!=null)){
            ((LinearLayout)findViewById(R.id.lnr1)).setVisibility(View.VISIBLE);
        }
        if ( data.getLinks().size() > 0 ) {
            urlIndex = 0;
            // 参照先リスト表示領域
            LinearLayout layout_link = (LinearLayout)findViewById(R.id.Table);
            LayoutInflater inflater =
                (LayoutInflater)getApplicationContext().getSystemService(
                                    Context.LAYOUT_INFLATER_SERVICE);

            // urlIndex rises for every link, shown or skipped, so each row's tag equals that
            // link's position in data.getLinks(). For example, with links whose attribs are "1"
            // and then "0", the first is skipped and the second row is tagged 1.
            for(TaldevoWallLink link : data.getLinks() ) {
                // 対象の属性のリンクのみ表示
                if (URL_ATTRIB_SP.equals(link.getUrl_attrib())||URL_ATTRIB.equals(link.getUrl_attrib())) {

                    LinearLayout layout = (LinearLayout)inflater.inflate(R.layout.inflater_roadhints_enquete_link, null);
                    LinearLayout layoutEnqueteLink = (LinearLayout)layout.findViewById(R.id.layoutRoadHintsEnqueteLink);
                    layoutEnqueteLink.setVisibility(View.VISIBLE);
                    layoutEnqueteLink.setTag(urlIndex);
                    layoutEnqueteLink.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reads the urlIndex field at click time, when it already equals the
                            // total link count, and compares the row's tag with each index as a
                            // string. In the example above, i=1 matches, so links.get(1) opens in
                            // an ACTION_VIEW intent.
                            for (int i = 0; i < urlIndex;i++) {
                                if (v.getTag().toString().equals(String.valueOf(i))) {
                                    uri = Uri.parse(data.getLinks().get(i).getUrl());
                                    Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                                    // リンクの遷移
                                    startActivity(intent);
                                }
                            }
                        }
                    });
                    // テキストビュー
                    TextView textView = (TextView)layout.findViewById(R.id.textRoadHintsEnqueteLinkCaption);
                    // 参照先設定
                    textView.setText(link.getUrl_caption());
                    textView.setTypeface(typefaceMedium);
                    // Listに参照先を追加
                    layout_link.addView(layout);
                }
                urlIndex++;
            }
        }

    }

    @Override
    public void receiveEvent(ManagerIF mif) {
        super.receiveEvent(mif);

        // isChk comes from the base class; when false, the event is ignored after the base class
        // has handled it, and the main blocker is left as it is.
        if(!isChk){
            return;
        }
        if(mif instanceof TaldevoSourceDeliverDownloader){
            TaldevoSourceDeliverDownloader api = (TaldevoSourceDeliverDownloader)mif;
            String no = api.getNo();
         // Finds the slot whose stored number equals the downloader's number; break stops at the
         // first match.
         for (int i = 0; i<strImgId.length; i++){
            if(no.equals(strImgId[i])){
                blocker_img[i].clearLock();
                isImgDwn[i] = true;
                // A result code of 0 stores the image. Otherwise img[i] is left unchanged, so
                // viewUpdate shows the placeholder for a slot that never succeeded.
                if(0 == api.getApiResultCode()){
                    img[i] = api.getImage();
                }
                viewUpdate(i);
                break;
            }
         }
        }
        // Reached for every event that passes the isChk check, downloader or not.
        blocker.clearLock();
    }
    /**
     * The click listener is attached in both branches, so a placeholder can be tapped to retry and
     * a loaded image can be tapped to enlarge. Values other than 0 and 1 do nothing.
     */
    public void viewUpdate(int num){
        if(num == 0){
            ImageView image = (ImageView)findViewById(R.id.image1);
            LinearLayout laylyt = (LinearLayout)findViewById(R.id.imagelayout1);
            if(img[num] != null){
                image.setImageBitmap(img[num]);
                laylyt.setOnClickListener(this);
            }else{
                image.setImageDrawable(getResources().getDrawable(R.drawable.icon_onetoone_noimage));
                laylyt.setOnClickListener(this);
            }
        }else if(num == 1){
            ImageView image = (ImageView)findViewById(R.id.image2);
            LinearLayout laylyt = (LinearLayout)findViewById(R.id.imagelayout2);
            if(img[num] != null){
                image.setImageBitmap(img[num]);
                laylyt.setOnClickListener(this);
            }else{
                image.setImageDrawable(getResources().getDrawable(R.drawable.icon_onetoone_noimage));
                laylyt.setOnClickListener(this);
            }
        }
    }

    /** 画像を拡大画面で表示する。 */
    public void moveActivity(){
        // Rebuilds both lists on every call, keeping them parallel: entry k of the captions
        // belongs to entry k of the bitmaps. If only image 2 has loaded, each list holds one
        // entry, image 2 and its caption. Captions are taken straight from data, not from strCap.
        btmp = new ArrayList<Bitmap>();
        lstCap = new ArrayList<String>();
        if(img[0] != null){
            btmp.add(img[0]);
            lstCap.add(data.getImage1_caption());
        }
        if(img[1] != null){
            btmp.add(img[1]);
            lstCap.add(data.getImage2_caption());
        }

        ((TaldevoLincApplication)getApplication()).setCaption(lstCap);
        ((TaldevoLincApplication)getApplication()).setImg(btmp);
        startActivity(new Intent(getApplication(), IL014fCommonImageViewActivity.class));

    }

    /* (非 Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v) {

        if(v.getId()==R.id.imagelayout1){
            // Opens the viewer when this slot has a bitmap; otherwise it restarts this slot's
            // download under the same number "1", which strImgId already holds from onResume.
            if(img[0] != null){
                moveActivity();
            }else{
                blocker_img[0].setLock(STR_BRANK);
                apiImg1 = new TaldevoSourceDeliverDownloader(RoadhintsEnqueteDetailActivity.this);
                apiImg1.setSourceID(data.getImage1_id());
                apiImg1.addManagerListener(this);
                apiImg1.setNo("1");
                apiImg1.start();
            }
        }else if(v.getId()==R.id.imagelayout2){
            // Same as image 1, using slot 1 and number "2".
            if(img[1] != null){
                moveActivity();
            }else{
                blocker_img[1].setLock(STR_BRANK);
                apiImg2 = new TaldevoSourceDeliverDownloader(RoadhintsEnqueteDetailActivity.this);
                apiImg2.setSourceID(data.getImage2_id());
                apiImg2.addManagerListener(this);
                apiImg2.setNo("2");
                apiImg2.start();
            }
        }else if(v.getId()==R.id.Button01){
            startMoveScreen(this, data.getService_id());
        }

    }

    /**
     * The move button, given its listener in onCreate for services "1" and "2" only (here and in
     * RoadhintsInfoDetailActivity).
     */
    static void startMoveScreen(Context context, String serviceId){
        // Any id other than "1" or "2", including null, starts nothing.
        if("1".equals(serviceId)){
            // Parts replacement notice: the maintenance screen opens on its recommend tab.
            Intent intent = new Intent(context, MaintenanceActivity.class);
            intent.putExtra(MaintenanceActivity.EXTRA_KEY_DISPLAYING_TAB_ID, R.id.radio_tab_recommend);
            context.startActivity(intent);
        }else if("2".equals(serviceId)){
            // Reminder: My page opens on its service tab.
            Intent intent = new Intent(context, MyPageActivity.class);
            intent.putExtra(MyPageActivity.EXTRA_DEFAULT_TAB, MyPageActivity.TAB_TAG_SERVICE);
            context.startActivity(intent);
        }
    }
}
