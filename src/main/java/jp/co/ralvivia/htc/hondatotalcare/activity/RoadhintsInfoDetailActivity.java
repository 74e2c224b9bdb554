/*
 * Shows one road-hints wall message in detail: sender icon, name, timestamp, title, body text, up
 * to two images, a link row and, for some service ids, an action button. onCreate reads the
 * message, icon and sender from the launching intent and fills the static views through
 * createLayout. onResume starts whichever network calls are still outstanding: the mark-as-read
 * call for an unseen message and one download per image id. onPause cancels them, and every
 * response comes back through receiveEvent, which sets completion flags so that a later onResume
 * retries only what has not finished. The back key returns RESULT_OK only if the read call
 * succeeded.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseNormalMsgActivity;
import jp.ne.taldevo.framework.api.TaldevoOnetoOneImageDownloader;
import jp.ne.taldevo.framework.api.TaldevoSourceDeliverDownloader;
import jp.ne.taldevo.framework.api.TaldevoWallInformationDownloader;
import jp.ne.taldevo.framework.api.abstracts.ManagerIF;
import jp.ne.taldevo.framework.api.abstracts.ManagerListenerIF;
import jp.ne.taldevo.framework.bean.TaldevoWallInfomationConfData;
import jp.ne.taldevo.framework.bean.TaldevoWallLink;
import jp.ne.taldevo.framework.ui.ProgressBlockerLayout;
import jp.ne.taldevo.framework.util.FontUtil;
import jp.ne.taldevo.framework.util.LogO;

public class RoadhintsInfoDetailActivity extends BaseNormalMsgActivity implements ManagerListenerIF, View.OnClickListener {
    /**
     * Full-screen overlay, locked while the read call runs and cleared at the end of receiveEvent.
     */
    ProgressBlockerLayout blocker;
    /**
     * One overlay per image slot; indices 0 and 1 line up with isImgDwn, strImgId, img and the
     * image1/image2 views.
     */
    ProgressBlockerLayout[]  blocker_img;

    /**
     * Overwritten in onCreate by the "message" extra whenever getIntent returns non-null.
     */
    TaldevoWallInfomationConfData data=new TaldevoWallInfomationConfData();
    TaldevoWallInformationDownloader apicon1=null;
    TaldevoOnetoOneImageDownloader apicon2=null;
    TaldevoSourceDeliverDownloader apiImg1=null;
    TaldevoSourceDeliverDownloader apiImg2=null;
    TaldevoSourceDeliverDownloader apiImg3=null;
    TaldevoSourceDeliverDownloader apiImg4=null;

    List<View> list;
    List<View> spotlist;
    List<Bitmap> btmp;
    List<String> lstCap;
    List<String> lstUrl;
    Bitmap iconImg=null;
    /**
     * Number string sent to each image downloader through setNo, stored only when that download
     * starts; receiveEvent matches a response's number against these slots, so a slot left at ""
     * matches no real response.
     */
    String[] strImgId={"",""};
    /**
     * Set only when the read call returns result code 0, and it alone decides the back-key result.
     */
    private boolean isAlready=false;		// APIエラーチェック用フラグ
    /**
     * Set when any read response arrives, whatever its result code, which stops onResume from
     * retrying.
     */
    private boolean isInfoDwn=false;		// APIエラーチェック用フラグ
    /**
     * Per image slot, set once a download response arrives, successful or not, so onResume never
     * requests that slot again.
     */
    private boolean[] isImgDwn={false,false};
    Button Button01;
    String sender = " ";

    /**
     * Downloaded bitmaps per slot; only indices 0 and 1 are filled, and a null entry makes
     * viewUpdate show the no-image drawable.
     */
    Bitmap[] img   ={null,null,null,null};
    /**
     * Captions per slot; onCreate copies image captions 1 and 2 into indices 0 and 1, using "" for
     * null.
     */
    String[] strCap={"",  "",  "",  ""};
    Uri uri;
    static final String ROAD_HINTS_DATE="road_hints_start=";
    static final String STR_BRANK="";
    private static final String INTENT_PUT_URL = "roadhints_url";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // タイトルを非表示
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // レイアウトの読み込み
        loadLayout();

        // 部品の設定
        Intent intent=getIntent();
        if(intent!=null){
            // getSerializableExtra returns null when "message" is absent, and every later data
            // call needs it, so the launching screen must supply this extra.
            data=(TaldevoWallInfomationConfData)intent.getSerializableExtra("message");
            iconImg=(Bitmap)intent.getParcelableExtra("iconImg");
            sender=intent.getStringExtra("sender");
        }
        // ロック画面設定
        blocker=(ProgressBlockerLayout)findViewById(R.id.blocker);
        blocker.setLock(getString(R.string.msg_il_049));

        blocker_img=new ProgressBlockerLayout[2];
        blocker_img[0]=(ProgressBlockerLayout)findViewById(R.id.blocker_img1);
        blocker_img[1]=(ProgressBlockerLayout)findViewById(R.id.blocker_img2);

        // ロック解除
        blocker.clearLock();
        blocker_img[0].clearLock();
        blocker_img[1].clearLock();

        btmp=new ArrayList<Bitmap>();
        lstCap=new ArrayList<String>();
        lstUrl=new ArrayList<String>();

        if(data.getImage1_caption()!=null){
            strCap[0]=data.getImage1_caption();
        } else {
            strCap[0]="";
        }
        if(data.getImage2_caption()!=null){
            strCap[1]=data.getImage2_caption();
        } else {
            strCap[1]="";
        }

        // Button01 is looked up and shown only for service id "1" without an EV power plant, or
        // for service id "2"; otherwise it stays null, which is why the service "1" branches
        // elsewhere test it for null.
        if("1".equals(data.getService_id()) && !sharedData.isPowerPlantEV()) {
            Button01 = (Button)findViewById(R.id.Button01);
            Button01.setOnClickListener(this);
            Button01.setText(getString(R.string.btn_il_017a_move008));
            Button01.setVisibility(View.VISIBLE);
        } else if("2".equals(data.getService_id())) {
            Button01 = (Button)findViewById(R.id.Button01);
            Button01.setOnClickListener(this);
            Button01.setText(getString(R.string.btn_il_017a_move009));
            Button01.setVisibility(View.VISIBLE);
        }

        // Loads a regular typeface from a font packed in a zip and applies it to the six text
        // views below.
        Typeface typeface = FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf", RoadhintsInfoDetailActivity.this);

        TextView TextView01 = (TextView) findViewById(R.id.TextView01);
        TextView Sender = (TextView) findViewById(R.id.Sender);
        TextView SenderDate = (TextView) findViewById(R.id.SenderDate);
        TextView title = (TextView) findViewById(R.id.title);
        TextView text = (TextView) findViewById(R.id.text);
        TextView textRoadHintsShowDetail = (TextView) findViewById(R.id.textRoadHintsShowDetail);

        TextView01.setTypeface(typeface);
        Sender.setTypeface(typeface);
        SenderDate.setTypeface(typeface);
        title.setTypeface(typeface);
        text.setTypeface(typeface);
        textRoadHintsShowDetail.setTypeface(typeface);

        // createLayout reads data, iconImg and sender, so it must run after the intent extras are
        // copied.
        createLayout();
    }
    @Override
    protected void onResume() {
        LogO.t(this, "***IL017a:onResume");
        // 既読APIが正常呼出せなかった場合はリトライ
        if ("0".equals(data.getSeen()) && !isInfoDwn) {
            // messageMarkReadCHK returns early while apicon1 is set, so repeated resumes never
            // start a second read call.
            messageMarkReadCHK();
        }

        // 画像がある場合は画像取得リクエスト
        if (!isImgDwn[0]
                && (!"".equals(data.getImage1_id()) && !"null".equals(data.getImage1_id()) && data.getImage1_id() != null)) {
            // A slot is requested only if not yet done and its id is non-null, non-empty and not
            // the text "null"; for example image1_id "null" leaves imagelayout1 hidden and sends
            // no request.
            blocker_img[0].setLock("");
            // Must match the setNo value below so that receiveEvent routes the response to slot 0.
            strImgId[0] = "1";
            ((LinearLayout)findViewById(R.id.imagelayout1)).setVisibility(LinearLayout.VISIBLE);
            apiImg1=new TaldevoSourceDeliverDownloader(this);
            apiImg1.setSourceID(data.getImage1_id());
            apiImg1.setNo("1");
            apiImg1.addManagerListener(this);
            apiImg1.start();
        }
        if (!isImgDwn[1]
                && (!"".equals(data.getImage2_id()) && !"null".equals(data.getImage2_id()) && data.getImage2_id() != null)) {
            blocker_img[1].setLock("");
            strImgId[1] = "2";
            ((LinearLayout)findViewById(R.id.imagelayout2)).setVisibility(LinearLayout.VISIBLE);
            apiImg2=new TaldevoSourceDeliverDownloader(this);
            apiImg2.setSourceID(data.getImage2_id());
            apiImg2.setNo("2");
            apiImg2.addManagerListener(this);
            apiImg2.start();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        LogO.t(this, "***IL017a:onPause");
        // 既読API停止
        if(apicon1!=null) {
            // Cancelling and nulling apicon1 lets the next onResume start a fresh read call,
            // because isInfoDwn is still false and messageMarkReadCHK only refuses while apicon1
            // is non-null.
            apicon1.cancel();
            apicon1=null;
        }
        // 画像取得API停止
        if(apiImg1!=null) {
            // A cancelled download leaves its isImgDwn entry false, so onResume requests that
            // image again.
            apiImg1.cancel();
            apiImg1=null;
        }
        if(apiImg2!=null) {
            apiImg2.cancel();
            apiImg2=null;
        }
        super.onPause();
    }

    // レイアウト
    protected void createLayout(){
        LogO.t(this, "***IL017a:createLayout");
        ImageView SenderIcon = (ImageView) findViewById(R.id.SenderIcon);
        if (iconImg != null) {
            // Without an icon extra the view keeps the image from the layout.
            SenderIcon.setImageDrawable(new BitmapDrawable(iconImg));
        }

        TextView Sender = (TextView)findViewById(R.id.Sender);
        Sender.setText(sender);

        TextView SenderDate = (TextView)findViewById(R.id.SenderDate);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        // The HH pattern gives 24-hour time, with the date as year/month/day.
        SenderDate.setText(sdf.format(data.getIns_timestamp()));

        TextView title = (TextView)findViewById(R.id.title);
        title.setText(data.getTitle());
        TextView text = (TextView)findViewById(R.id.text);
        // Converts the platform line separator to "\n"; getText must be non-null here.
        text.setText(data.getText().replace(System.getProperty("line.separator"),"\n"));

        // Shows the image container when either image id is non-null and non-empty; each image row
        // is made visible only when onResume starts its download.
        if((!"".equals(data.getImage1_id()) && data.getImage1_id() != null)
                || (!"".equals(data.getImage2_id()) && data.getImage2_id() != null)){
            ((LinearLayout)findViewById(R.id.lnr1)).setVisibility(LinearLayout.VISIBLE);
        }

        // Only links whose url_attrib is "0" or "2" are shown, and each match overwrites the
        // caption, so the row shows the last matching link, the same one getUrl picks by scanning
        // from the end. Example: attribs "0", "1", "2" give the caption and URL of the third link.
        if (data.getLinks().size() > 0) {
            for (TaldevoWallLink taldevoWallLink : data.getLinks()) {
                if (!"2".equals(taldevoWallLink.getUrl_attrib())
                    && !"0".equals(taldevoWallLink.getUrl_attrib())) {
                    continue;
                }

                LinearLayout linearLayout = (LinearLayout)findViewById(R.id.layoutRoadHintsShow);
                linearLayout.setVisibility(View.VISIBLE);

                TextView textRoadHintsShowDetail = (TextView)findViewById(R.id.textRoadHintsShowDetail);
                textRoadHintsShowDetail.setText(taldevoWallLink.getUrl_caption());
                linearLayout.setOnClickListener(this);
            }
        }
    }

    // APIからのレスポンスの受け取り
    @Override
    public void receiveEvent(ManagerIF mgr) {
        super.receiveEvent(mgr);
        // When the inherited isChk flag is false, nothing beyond the base handling runs, and the
        // final clearLock is skipped too.
        if(!isChk) return;
        //メッセージ既読APIで既読回答
        if((mgr instanceof TaldevoWallInformationDownloader)) {
            TaldevoWallInformationDownloader api=(TaldevoWallInformationDownloader)mgr;
            // Only a zero result code counts as read, but isInfoDwn below is set for any response,
            // so a non-zero result is not retried on the next resume.
            if(api.getApiResultCode()==0){
                isAlready=true;
            }
            // Re-enables the button that messageMarkReadCHK disabled while the call was in flight.
            if("1".equals(data.getService_id()) && Button01 != null) {
                Button01.setEnabled(true);
            } else if("2".equals(data.getService_id())) {
                Button01.setEnabled(true);
            }
            isInfoDwn=true;
        } else if((mgr instanceof TaldevoSourceDeliverDownloader)) {
            TaldevoSourceDeliverDownloader api=(TaldevoSourceDeliverDownloader)mgr;
            //画像取得APIから返ってきた場合
            String no=api.getNo();
            // Finds the slot whose stored number equals the response's number. For example, getNo
            // "2" matches strImgId[1], so slot 1 is unlocked, marked done and redrawn, and a
            // failed download leaves img[1] null.
            for(int id=0;id<strImgId.length;id++){
                if(no.equals(strImgId[id])){
                    blocker_img[id].clearLock();
                    isImgDwn[id]=true;
                    if(api.getApiResultCode()==0){
                        img[id]=api.getImage();
                    }
                    viewUpdate(id);
                    break;
                }
            }
        }
        // ロック解除
        blocker.clearLock();
    }

    /**
     * Draws slot 0 into image1 or slot 1 into image2, using the no-image drawable when the bitmap
     * is null; in both cases the layout becomes clickable, and any other id does nothing.
     */
    public void viewUpdate(int id) {
        if(id==0) {
            ImageView button = (ImageView)findViewById(R.id.image1);
            LinearLayout layout = (LinearLayout)findViewById(R.id.imagelayout1);
            if(img[id]!=null){
                button.setImageBitmap(img[id]);
                layout.setOnClickListener(this);
            } else {
                button.setImageDrawable(getResources().getDrawable(R.drawable.icon_onetoone_noimage));
                layout.setOnClickListener(this);
            }
        }
        else if(id==1) {
            ImageView button = (ImageView)findViewById(R.id.image2);
            LinearLayout layout = (LinearLayout)findViewById(R.id.imagelayout2);
            if(img[id]!=null){
                button.setImageBitmap(img[id]);
                layout.setOnClickListener(this);
            } else {
                button.setImageDrawable(getResources().getDrawable(R.drawable.icon_onetoone_noimage));
                layout.setOnClickListener(this);
            }
        }
    }


    /** 既読通知API */
    public void messageMarkReadCHK() {
        // Proceeds only for an unseen ("0") message with no read call in flight; the overlay lock
        // and the disabled button last until receiveEvent handles the response.
        if (!"0".equals(data.getSeen())) return;
        if (apicon1 != null) return;
        blocker.setLock(getString(R.string.msg_il_049));

        if("1".equals(data.getService_id()) && Button01 != null) {
            Button01.setEnabled(false);
        } else if("2".equals(data.getService_id())) {
            Button01.setEnabled(false);
        }

        // Sends the wall-seen command for this message's id, and the reply arrives in
        // receiveEvent.
        apicon1 = new TaldevoWallInformationDownloader(this);
        apicon1.setCmd(TaldevoWallInformationDownloader.CmdType.CmdTypeWallSeen);
        apicon1.setId(data.getId());
        apicon1.addManagerListener(this);
        apicon1.start();
    }

    // 本体のバックキーイベントを捕捉
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            // The result reports whether the read call returned code 0 before the user left.
            if(isAlready) setResult(RESULT_OK, intent);
            else setResult(RESULT_CANCELED, intent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * ボタンイベントの処理
     */
    @Override
    public void onClick(View v) {
        // The link row opens the web view with the URL from getUrl, which is null when no link has
        // attrib "0" or "2"; Button01 passes the service id to
        // RoadhintsEnqueteDetailActivity.startMoveScreen.
        if (v.getId() == R.id.layoutRoadHintsShow) {
            Intent intent;
            intent = new Intent(getApplication(), RoadHintsWebViewActivity.class);
            data.getLinks().get(0).getUrl();
            intent.putExtra(INTENT_PUT_URL, getUrl(data));
            startActivityForResult(intent, 0);
        } else if (v.getId() == R.id.Button01) {
            RoadhintsEnqueteDetailActivity.startMoveScreen(this, data.getService_id());
        }
    }

    protected void loadLayout(){
        // Called from onCreate before any findViewById, so every view lookup relies on this
        // layout.
        setContentView(R.layout.roadhints_info_detail_activity);
    }

    /**
     * Scans links from last to first and returns the URL of the first one whose url_attrib is "2"
     * or "0", or null when links are null or none match. For example, attribs "0", "1" skip index
     * 1 and return index 0.
     */
    private String getUrl(TaldevoWallInfomationConfData data) {
        if (data.getLinks() != null) {
            for (int i = data.getLinks().size() - 1; i >= 0; i--) {
                String attrib = data.getLinks().get(i).getUrl_attrib();
                if ("2".equals(attrib) || "0".equals(attrib)) {
                    return data.getLinks().get(i).getUrl();
                }
            }
        }
        return null;
    }
}
