/*
 * Shows up to four bitmaps and captions taken from the application object as swipeable pages. A
 * title gives the current page and the page count in full-width digits. imageset wires up the
 * views and the page-change listener during onCreate. onWindowFocusChanged then sizes each image
 * once, after layout, using the display size minus the space above the scroll view. Touches pass
 * through the gesture detector, and a fling moves by the page step reported by the current image
 * view. currentPage is static, so it survives recreation on rotation and is reset to zero only on
 * a normal destroy.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity;

import android.app.Service;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TableLayout;
import android.widget.TextView;

import java.util.List;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.framework.app.TaldevoLincApplication;
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseNormalMsgActivity;
import jp.ne.taldevo.framework.util.FontUtil;
import jp.ne.taldevo.framework.util.HorizontalPageScrollView;
import jp.ne.taldevo.framework.util.TouchImageView;

public class IL014fCommonImageViewActivity extends BaseNormalMsgActivity implements GestureDetector.OnGestureListener {
	/** 総合ページ数 */
	private int allPage = 1;
	/** 全角数字（0から9）配列 */
	private final String num[] = {"０", "１", "２", "３", "４", "５", "６", "７", "８", "９"};
	/** 表示位置 */
	private static int currentPage = 0;
	private GestureDetector gestureDetector;
	private HorizontalPageScrollView hScrollView;
	/** タイトル部分 */
	private TextView titleView;
	/** 画像A */
	private TouchImageView[] imageViewA = new TouchImageView[4];
	/** 画像B */
	private TouchImageView[] imageViewB = new TouchImageView[4];
	/** キャプション*/
	private TextView capView;

	/**
	 * Filled from the application's image list in imageset; a null slot marks a page that does not
	 * exist, and its table is hidden.
	 */
	private android.graphics.Bitmap[] imgList = new android.graphics.Bitmap[4];
	/**
	 * One caption per page; an empty string hides the caption view for that page (see setCaption).
	 */
	private String[] caption = {"","","",""};
	/** 初回表示のフラグ */
	private boolean fstFlg = true;
	/** スクロールオブジェクトの上部座標 */
	private int sposu = 0;
	/** 各画面サイズ */
	private int[] screenSize = {0,0,0,0};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.il014f_common_imageview_activity);

		Typeface typeface = FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf", this);
		Typeface typeface2 = FontUtil.getFontFromZip("HondaTotalCareTP-Medium.ttf", this);

		TextView t = (TextView) findViewById(R.id.TextView01);
		t.setTypeface(typeface);
		TextView c = (TextView) findViewById(R.id.caption);
		c.setTypeface(typeface2);

		Display d = ((WindowManager) getSystemService(Service.WINDOW_SERVICE)).getDefaultDisplay();
		Configuration config = this.getResources().getConfiguration();
		Point size = new Point();
		d.getSize(size);
		// Stores sizes that do not depend on the current orientation: [0] and [1] are the portrait
		// width and height, and [2] and [3] the landscape width and height. For example, a
		// 1080x1920 display gives {1080,1920,1920,1080} whether it is held upright or sideways.
		if (config.orientation == Configuration.ORIENTATION_LANDSCAPE){
			//Landscape の場合
			screenSize[0] = size.y;//画面幅
			screenSize[1] = size.x;//画面高さ
			screenSize[2] = size.x;//逆サイズ
			screenSize[3] = size.y;//逆サイズ
		}else{
			//Portrait の場合
			screenSize[0] = size.x;//画面幅
			screenSize[1] = size.y;//画面高さ
			screenSize[2] = size.y;//逆サイズ
			screenSize[3] = size.x;//逆サイズ
		}
		//イメージセット
		imageset();
		/*
		 * 最初のメニューが残る為
		 * 強制的に　止めさせる
		 */
		Thread th = new Thread(menuclose);
	    th.start();
	}
	@Override
	protected void onStart() {
		super.onStart();
	}
	/** メニューをとじる*/
	private Runnable menuclose =  new Runnable()  {
		// Created when the activity is constructed on the main thread, so the posted
		// closeOptionsMenu runs on the UI thread while the sleep runs on the background thread.
		Handler handler = new Handler();
		public void run()   {
			try {
				Thread.sleep(500);
				handler.post(new Runnable() {
					public void run() {
				    closeOptionsMenu();
       					}
        		});
		    		} catch (InterruptedException e) {}
        	}
    	};

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Runs only on the first focus change, because the scroll view's height is known only
		// after layout.
		if(fstFlg){
			int sumH = 0;
			int sumW = 0;
			Configuration conf = getResources().getConfiguration();
			if (conf.orientation == Configuration.ORIENTATION_LANDSCAPE){
				//Landscape の場合
				if(sposu == 0) {//スクロールの初期位置を取得してない
		        	sposu = screenSize[3]-hScrollView.getHeight();
		        }
				screenSize[1] = screenSize[1] -sposu;
				screenSize[3] = screenSize[3] -sposu;
				sumH = screenSize[3];
				sumW = screenSize[2];
			}else{
				//Portrait の場合
				if(sposu == 0) {//スクロールの初期位置を取得してない
		        	// sposu is the space above the scroll view. For example, a height of 1920 with
		        	// a 1600-pixel scroll view gives 320, which is then taken off the stored
		        	// heights so the images fit the scroll area.
		        	sposu = screenSize[1]-hScrollView.getHeight();
		        }
				screenSize[1] = screenSize[1]-sposu;
				screenSize[3] = screenSize[3]-sposu;
				sumH = screenSize[1];
				sumW = screenSize[0];
			}

			// Only the first allPage views are sized and shown, and the view at currentPage is
			// flagged as the displayed page.
			for(int i = 0;i < allPage; i++){
				//表示サイズセット
				imageViewA[i].setInit(imgList[i].getWidth(),imgList[i].getHeight(), sumW, sumH,currentPage == i,null);
				imageViewA[i].setVisibility(View.VISIBLE);
				imageViewA[i].setPage(currentPage);
				imageViewA[i].setAllPage(allPage);
			}

			// The B views, which imageset links to the A views through setExpansion, start out
			// hidden.
			for(int i = 0;i<4;i++){
				imageViewB[i].setVisibility(View.GONE);
			}
			fstFlg = false;
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event){
		// The normal dispatch runs first and its result is ignored; the return value comes only
		// from onTouchEvent below.
		super.dispatchTouchEvent(event);
		// If onWindowFocusChanged has not yet set sposu, the on-screen visible top of the scroll
		// view is used instead.
		if(sposu == 0){//スクロールの初期位置を取得してない
			Rect rect = new Rect();
			Point tp = new Point();
			//水平スクロールの上が見えるところ
			hScrollView.getGlobalVisibleRect(rect, tp);
			sposu = rect.top;
		}
		if(onTouchEvent(event)){
			return true;
        }
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only a fling makes the detector return true here, since every other listener method
		// returns false. A fling goes to the default handling, and any other event is forwarded to
		// the current page's image view and reported as not handled.
		if(!gestureDetector.onTouchEvent(event)) {
			TouchImageView tv = imageViewA[currentPage];
			tv.onTouch(tv, event);
		}else{
			return super.onTouchEvent(event);
		}
		return false;
	}
	private void imageset(){
		gestureDetector = new GestureDetector(this, this);
		hScrollView = ((HorizontalPageScrollView)findViewById(R.id.main_hscroll));
		// On each reported page, every B view is hidden and the A views are re-sized. The values
		// passed match those in onWindowFocusChanged: the display width first, then the height
		// reduced by sposu.
		hScrollView.setOnPageChangedListener(new HorizontalPageScrollView.OnPageChangeListener() {
			@Override
			public void onPageChanged(int page, View view) {
				int sumH = 0;
				int sumW = 0;
				Configuration conf = IL014fCommonImageViewActivity.this.getResources().getConfiguration();
				if (conf.orientation == Configuration.ORIENTATION_LANDSCAPE){
					//Landscape の場合
					sumH = screenSize[2];
					sumW = screenSize[3];
				}else{
					//Portrait の場合
					sumH = screenSize[0];
					sumW = screenSize[1];
				}
				//前の画像を消す
				for(int i = 0;i < 4; i++){
					imageViewB[i].setVisibility(View.GONE);
				}
				// A page at or beyond allPage leaves the title, caption and currentPage unchanged,
				// but the views are still re-sized.
				if(page < allPage){
					//タイトルを変更
					titleView.setText(String.format(getString(R.string.lbl_il_014f_title), num[page+1],num[allPage]));
					//キャプションをセット
					setCaption(page);
					//表示インデクス保存
					currentPage = page;
				}
				//表示サイズセット
				for(int i = 0;i < allPage; i++){
					imageViewA[i].setInit(imgList[i].getWidth(),imgList[i].getHeight(), sumH, sumW,currentPage == i,null);
					imageViewA[i].setVisibility(View.VISIBLE);
					imageViewA[i].setPage(currentPage);
					imageViewA[i].setAllPage(allPage);
				}
			}
		});

		// Restores the static page index, so a recreated activity opens on the page that was shown
		// before rotation.
		hScrollView.setCurrentPage(currentPage, false);

		//各画像セット
		List<Bitmap> imgl = ((TaldevoLincApplication)getApplication()).getImg();
		List<String> cap =  ((TaldevoLincApplication)getApplication()).getCaption();
		if(imgl == null || imgl.size() == 0){
			finish();
		}else{
			// cap is read at the same index, so it must hold at least as many entries as imgl,
			// while imgList has room for four.
			for(int i=0;i<imgl.size();i++){
				this.imgList[i] = imgl.get(i);
				this.caption[i] = cap.get(i);
			}
		}
		//画像ビューの設定
		int id[] = {R.id.il004f_img0,R.id.il004f_img1,R.id.il004f_img2,R.id.il004f_img3};
		int id2[] = {R.id.il004f_img4,R.id.il004f_img5,R.id.il004f_img6,R.id.il004f_img7};
		int tableId[] = {R.id.il004f_tbl0,R.id.il004f_tbl1,R.id.il004f_tbl2,R.id.il004f_tbl3};
		for(int i = 0; i < 4; i++ ){
			imageViewA[i] = (TouchImageView)findViewById(id[i]);
			imageViewB[i] = (TouchImageView)findViewById(id2[i]);
			imageViewA[i].setVisibility(View.GONE);
			imageViewB[i].setVisibility(View.GONE);

			if(imgList[i] != null){
				imageViewA[i].setImageBitmap(imgList[i]);
				imageViewB[i].setImageBitmap(imgList[i]);
				// allPage ends up as the index of the last image plus one; for example, three
				// images give allPage 3 and hide table 3.
				allPage = i+1;
			}else{
				((TableLayout)findViewById(tableId[i])).setVisibility(View.GONE);
			}

			imageViewA[i].setExpansion(imageViewB[i]);
		}

		//タイトルビューの設定
		titleView = (TextView)findViewById(R.id.TextView01);
		// The title takes full-width digits for the one-based current page and the page count; for
		// example, page 0 of 3 gives １ and ３.
		titleView.setText(String.format(getString(R.string.lbl_il_014f_title), num[currentPage+1], num[allPage]));
		// キャプション表示
		capView = (TextView)findViewById(R.id.caption);
		setCaption(currentPage);
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

		// getPage2 returns a page step set by the image view, with 99 meaning no page change.
		// After moving, it is reset to 99 on the newly current view so the same step is not
		// applied twice.
		int pagev2 = imageViewA[currentPage].getPage2();
		if(pagev2 != 99){
			currentPage = currentPage + pagev2;
			hScrollView.setCurrentPage(currentPage, true);
			imageViewA[currentPage].setPage2(99);
		}
		return true;
	}
	@Override
	public void onLongPress(MotionEvent e) {

	}
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		return false;
	}
	@Override
	public void onShowPress(MotionEvent e) {

	}
	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	/**
	 * キャプションを設定する
	 * @param page
	 */
	private void setCaption(int page) {
		// A caption equal to the empty string hides the view rather than showing blank text.
		if("".equals(caption[page])) {
			capView.setVisibility(View.GONE);
		} else {
			capView.setText(caption[page]);
			capView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onDestroy(){
		super.onDestroy();
		// A nonzero value means the activity is being recreated for a configuration change such as
		// rotation, so currentPage is kept for the new instance. Otherwise it is reset so that the
		// next launch starts at the first page.
		if(getChangingConfigurations() != 0){//回転による再読み込みの場合
			closeOptionsMenu();
		}else{
			//通常終了の場合
			currentPage = 0;
		}
	}
}
