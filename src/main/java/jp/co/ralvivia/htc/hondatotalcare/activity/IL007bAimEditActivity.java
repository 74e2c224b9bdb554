/*
 * Shows an edit screen for one user part. It downloads the part by the id in the launching intent,
 * then lists its name, its KoukanKyori distance and its KoukanNen period in three tappable rows,
 * and can upload the edited values or a delete request. Control runs from onCreate to the
 * downloader, then to receiveEvent, then to layoutViews. Row taps open a name picker, a number
 * entry screen or a single-choice dialog; their results are written into partsInfo and refresh one
 * row through updateCell. Saving validates partsInfo in doUpdatePart, then runs an uploader and an
 * InformationManager in turn, and success of the last one finishes the screen with RESULT_OK. The
 * blocker overlay and the disabled decide button keep input out while a request runs, and onPause
 * and onRestart cancel and restart those requests.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.bean.IL014bCommonNumActivityInfo;
import jp.co.ralvivia.htc.hondatotalcare.framework.model.InformationManager;
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseNormalMsgActivity;
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.CommonDialog;
import jp.ne.taldevo.framework.api.TaldevoUserPartsDownloader;
import jp.ne.taldevo.framework.api.TaldevoUserpartUploader;
import jp.ne.taldevo.framework.api.abstracts.ManagerIF;
import jp.ne.taldevo.framework.api.abstracts.ManagerListenerIF;
import jp.ne.taldevo.framework.bean.TaldevoMaintenanceRec;
import jp.ne.taldevo.framework.bean.TaldevoUserPart;
import jp.ne.taldevo.framework.ui.DialogBuilder;
import jp.ne.taldevo.framework.ui.ProgressBlockerLayout;
import jp.ne.taldevo.framework.ui.adapter.ListAdapter;
import jp.ne.taldevo.framework.ui.inflater.DtoCommonInflater;
import jp.ne.taldevo.framework.ui.inflater.DtoHeaderInflater;
import jp.ne.taldevo.framework.ui.inflater.DtoMotherInflater;
import jp.ne.taldevo.framework.util.FontUtil;

/**
 * 部品編集画面
 */
public class IL007bAimEditActivity extends BaseNormalMsgActivity implements ManagerListenerIF, View.OnClickListener,
        AdapterView.OnItemClickListener {
	
	// 部品名
	private static final int CELL_NO_IL007e = 0;
    /**
     * The cell numbers are adapter positions built by layoutViews: 0 is the name row, 1 is the
     * divider header, 2 is the distance row and 3 is the period row; onItemClick and updateCell
     * both rely on this order.
     */
    private static final int CELL_NO_IL014b_1 = 2;
    private static final int CELL_NO_IL007d = 3;

    /**
     * Passed to nextActivityForResult and read back in onNextActivity and onActivityResult to tell
     * the name picker apart from the number entry screen.
     */
    private static final int REQUEST_CODE_IL007e = 0;
    private static final int REQUEST_CODE_IL014b_1 = 1;


    // インテント用
	public static final String EXTRA_KEY_MAINTENANCE_RECOMMEND = "EXTRA_KEY_MAINTENANCE_RECOMMEND";
    /**
     * Intent extra holding the TaldevoMaintenanceRec whose part id selects the part to download.
     */
    public static final String IL007b_KEY_RECOMMEND_VALUE = "il007b_recommend_value";
    
    private ArrayList<TaldevoMaintenanceRec> recommendList;
    /**
     * Overlay locked with a progress message during each download or upload and cleared when the
     * result event arrives or the screen pauses.
     */
    private ProgressBlockerLayout blocker;
    /**
     * Resolved once in onCreate: the normal color marks a row with a value and the red color marks
     * a row still empty.
     */
    private int normalColor, redColor;
    /**
     * Label strings read in onCreate; MSG_LBL_KM gets a leading space so "15,000" renders as
     * "15,000 km" before the "every" label.
     */
    private String MSG_LBL_DEFAULT_EMPTY, MSG_LBL_KM, MSG_LBL_EVERY;
    // 変換表
    private static String[] CYCLE_KIKAN_SHOW_VALUE;
    /**
     * Parallel static arrays filled once per process by getChangeYearDictionary: index i pairs the
     * display label with its numeric value, from 0.0 up to 10.0 in steps of 0.5, 21 entries each.
     */
    private static Number[] CYCLE_KIKAN_VALUE;
    
	/**
	 * Replaced on every update or delete; a running instance is cancelled first, and onPause sets
	 * it to null when it is cancelled mid-request.
	 */
	private TaldevoUserpartUploader userPartUp = null;
	private TaldevoUserPartsDownloader userPartDown = null;
    /**
     * Started only after a successful upload; its result event finishes the screen.
     */
    private InformationManager apiInfo = null;
	
    private TaldevoMaintenanceRec recommend = null;
    /**
     * Working copy edited by the row screens and the period dialog; it is null until the download
     * succeeds, so every method that reads it runs only after layoutViews.
     */
    private TaldevoUserPart partsInfo = null;
    /**
     * Second copy of the downloaded part, kept as a separate object from partsInfo.
     */
    private TaldevoUserPart oldPartsInfo = null;
    /**
     * Index into the CYCLE_KIKAN arrays, set by getCycleKikanShowValue when the row is first drawn
     * and by the period dialog; it preselects the dialog choice, and 0 shows the empty label.
     */
    private int selectedCycleKikan = 0;
    
    // 決定ボタン
    private Button decideButton = null;
    
	/**
	 * Unit and digit count handed to the number entry screen for the distance row.
	 */
	private static String STR_KM = "km";
	private static String STR_NUMBER_DIGITS5 = "5";
    private boolean aimChange = false;
    /**
     * Becomes true once layoutViews has built the list; onRestart reloads the part while it is
     * still false.
     */
    private boolean isLoaded = false;
    /**
     * True from the start of an update upload until its result event, so onRestart can resend an
     * update that onPause cancelled.
     */
    private boolean isUpdateUserPart = false;
    
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// The window feature has to be requested before setContentView, which is why this call
		// comes first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.il007b_aim_edit_activity);
		
		// The font is loaded from a zip by FontUtil and applied to the title text, the decide
		// button and the message text.
		Typeface tf = FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf", this);        
        ((TextView)findViewById(R.id.TextView01)).setTypeface(tf);
        ((Button)findViewById(R.id.Button02)).setTypeface(tf);        
        ((TextView)findViewById(R.id.value02)).setTypeface(tf);        
	
        MSG_LBL_DEFAULT_EMPTY = getString(R.string.lbl_il_007a_default_empty);
        MSG_LBL_KM = " " + getString(R.string.lbl_il_km);
        MSG_LBL_EVERY = getString(R.string.lbl_il_every);
        
        // 通常色
        normalColor = getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value1_text);
        // Red text marks rows that still need input.
        redColor = getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value3_text); 
        
		// 期間変換表の取得
		getChangeYearDictionary();

        // When the value extra is missing, recommend falls back to an empty TaldevoMaintenanceRec,
        // so the download below still receives a part id call.
        Intent intent = getIntent();
		// 部品情報を取得
		if ( intent != null ) {
			recommendList = (ArrayList<TaldevoMaintenanceRec>)intent.getSerializableExtra(EXTRA_KEY_MAINTENANCE_RECOMMEND);
			TaldevoMaintenanceRec mntRec = (TaldevoMaintenanceRec)intent.getSerializableExtra(IL007b_KEY_RECOMMEND_VALUE);
			if (mntRec != null) {
				recommend = mntRec;
			} else {
				recommend = new TaldevoMaintenanceRec();
			}
		}

        decideButton = (Button)findViewById(R.id.Button02);

        decideButton.setOnClickListener(this);
        // Kept disabled until the download result arrives, so an update cannot run before
        // partsInfo exists.
        decideButton.setEnabled(false);
        
        // 部品削除ボタン
        Button btn = (Button)findViewById(R.id.btn_delete);
        btn.setOnClickListener(this);
        // The delete button and message stay hidden until a part has been downloaded successfully.
        btn.setVisibility(View.INVISIBLE);
        
        
        TextView message = (TextView) findViewById(R.id.value02);
        message.setVisibility(View.INVISIBLE);
        // blocker取得
        blocker = (ProgressBlockerLayout) findViewById(R.id.blocker);
        // The lock stays on until receiveEvent handles the download, or until onPause clears it.
        blocker.setLock(getString(R.string.msg_il_061));
        
        // 部品取得
        userPartDown = new TaldevoUserPartsDownloader(this);
        userPartDown.addManagerListener(this);
        userPartDown.setCmd(TaldevoUserPartsDownloader.CmdType.CmdTypeSelect);
    	userPartDown.setPartId(recommend.getPart_id());
        // The result arrives asynchronously in receiveEvent, which fills partsInfo and calls
        // layoutViews.
        userPartDown.start();
    }

    @Override
	protected void onStart() {
		super.onStart();
	}
	
	/**
	 * Builds the four list rows from partsInfo in the fixed order that the CELL_NO constants
	 * expect; the rows are appended to the same list handed to the adapter, before the adapter is
	 * set on the ListView.
	 */
	private void layoutViews() {
		
    	// 新しいデータを入れるリスト
        ArrayList<DtoMotherInflater> readData = new ArrayList<DtoMotherInflater>();
        
        // リストの情報を読み込んで表示
        ListAdapter adapter = new ListAdapter(this, readData);
        
        
        // １つ目のセル
        {
			DtoCommonInflater dCommonInflater = new DtoCommonInflater();

			dCommonInflater.setLeft_outer_img(getResources().getDrawable(R.drawable.icon_part_user));

			dCommonInflater.setLeft_first_line_text(getString(R.string.lbl_il_aim_name_label));
            dCommonInflater.setLeft_first_line_text_color(getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value2_text));
            dCommonInflater.setLeft_first_line_text_font(3);
			
			dCommonInflater.setLeft_second_line_text(partsInfo.getPartName());

			// 予定色、フォントの設定
            dCommonInflater.setLeft_second_line_text_color(getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value1_text));
            dCommonInflater.setLeft_second_line_text_font(3);
            // An empty or null part name is drawn red; the row text is still the raw name.
            if ( partsInfo.getPartName() != null && partsInfo.getPartName().length() > 0 ) {    
            	dCommonInflater.setLeft_second_line_text_color(normalColor);
            	dCommonInflater.setLeft_second_line_text_font(3);
            } else {
            	dCommonInflater.setLeft_second_line_text_color(redColor);
            	dCommonInflater.setLeft_second_line_text_font(3);
            }
			
			dCommonInflater.setRight_outer_img(getResources().getDrawable(R.drawable.btn_next_page_2));
			
			dCommonInflater.setText_omission(true);
			
			// リストに追加
			readData.add(dCommonInflater);
		}
        
        // 区切り線
        {
            
            // Divider row at position 1; onItemClick ignores it through the default branch.
            DtoHeaderInflater dBaseHeader = new DtoHeaderInflater();
            dBaseHeader.setBackGroundColor(
                    getResources().getColor(jp.ne.taldevo.framework.R.color.base_background));
            
            // リストに追加
            readData.add(dBaseHeader);
            
		}
        
        // 2つ目のセル
        {
			DtoCommonInflater dCommonInflater = new DtoCommonInflater();

            dCommonInflater.setLeft_first_line_text(getString(R.string.lbl_il_change_cycle));
            dCommonInflater.setLeft_first_line_text_color(getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value2_text));
            dCommonInflater.setLeft_first_line_text_font(3);          

			
			Number number = partsInfo.getKoukanKyori();
			// Zero, a negative value or null counts as unset and shows the empty label; for
			// example 15000 is formatted with grouping in the default locale as "15,000" and then
			// gets the km and "every" labels.
			if ( number != null && (number.intValue() > 0 ) ) {
				String value = String.format("%,d", number.intValue());
				// 距離を設定
				dCommonInflater.setLeft_second_line_text( value + MSG_LBL_KM + MSG_LBL_EVERY );
				
				// 予定色、フォントの設定
                dCommonInflater.setLeft_second_line_text_color(normalColor);
                dCommonInflater.setLeft_second_line_text_font(3);
			} else {
				dCommonInflater.setLeft_second_line_text(MSG_LBL_DEFAULT_EMPTY);

				// 予定色、フォントの設定
                dCommonInflater.setLeft_second_line_text_color(redColor);
                dCommonInflater.setLeft_second_line_text_font(3);
			}
			
			dCommonInflater.setRight_outer_img(getResources().getDrawable(R.drawable.btn_next_page_2));
			
			dCommonInflater.setText_omission(true);
			
			// リストに追加
			readData.add(dCommonInflater);
		}
		
		
		// 3つ目のセル
		{
			DtoCommonInflater dCommonInflater = new DtoCommonInflater();

			dCommonInflater.setLeft_first_line_text(getString(R.string.lbl_il_change_year));
			dCommonInflater.setLeft_first_line_text_color(getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value2_text));
			dCommonInflater.setLeft_first_line_text_font(3);
			
			// 年
			Number number = partsInfo.getKoukanNen();
			String value;
			// Besides returning the label, getCycleKikanShowValue sets selectedCycleKikan as a
			// side effect, so the period dialog opens on the stored value; a value outside the
			// table returns "" and leaves the index unchanged.
			if ( number != null && (number.floatValue() > 0.0f) ) {
				value = getCycleKikanShowValue(number.floatValue());
				
				// 予定色、フォントの設定
				dCommonInflater.setLeft_second_line_text(value + MSG_LBL_EVERY);
				dCommonInflater.setLeft_second_line_text_color(normalColor);
				dCommonInflater.setLeft_second_line_text_font(3);
				
			} else {
				// "--"を設定
				dCommonInflater.setLeft_second_line_text(MSG_LBL_DEFAULT_EMPTY);
				
				// 予定色、フォントの設定
                dCommonInflater.setLeft_second_line_text_color(redColor);
                dCommonInflater.setLeft_second_line_text_font(3);
			}
			
			dCommonInflater.setRight_outer_img(getResources().getDrawable(R.drawable.btn_next_page_2));
			
			dCommonInflater.setText_omission(true);
			
			// リストに追加
			readData.add(dCommonInflater);
		}
		
        
        // リストの設定を行う
        ListView carList = (ListView)findViewById(R.id.listView1);
        
        carList.setAdapter(adapter);
        carList.setOnItemClickListener(this);

        // Checked by onRestart to decide whether the download has to be repeated.
        isLoaded = true;
	}
    
    /**
     * Refreshes a single row after an edit: it takes the row object at adapter position cell,
     * overwrites its second line and color from partsInfo or selectedCycleKikan, and calls
     * notifyDataSetChanged so the ListView redraws; the divider position 1 and unknown values fall
     * through to default.
     */
    private void updateCell(int cell) {
    	switch ( cell ) {
    	case CELL_NO_IL007e:
    	{
    		// データを作り直す
			// リスト取得
        	ListView carList = (ListView)findViewById(R.id.listView1);
        	ListAdapter adapter = (ListAdapter)carList.getAdapter();
        	// The cell constant doubles as the adapter position, so the cast to DtoCommonInflater
        	// holds only for positions 0, 2 and 3.
        	DtoCommonInflater itemInfo = (DtoCommonInflater)carList.getAdapter().getItem(cell);
        	
        	String name = partsInfo.getPartName();
        	// Unlike layoutViews, an empty name here shows a dedicated empty-name label.
        	if ( name != null && name.length() > 0 ) {
        		// 部品名を設定
        		itemInfo.setLeft_second_line_text(name);
    			
    			// 予定色、フォントの設定
                itemInfo.setLeft_second_line_text_color(normalColor);
                itemInfo.setLeft_second_line_text_font(3);    			
        	} else {
        		// "--"を設定
        		itemInfo.setLeft_second_line_text(getString(R.string.lbl_il_007a_part_name_empty));
    			
    			// 予定色、フォントの設定
                itemInfo.setLeft_second_line_text_color(redColor);
                itemInfo.setLeft_second_line_text_font(3);
        	}
			// リスト更新
        	adapter.notifyDataSetChanged();
        	break;
    	}
    	case CELL_NO_IL014b_1:
    	{
    		// データを作り直す
			// リスト取得
        	ListView carList = (ListView)findViewById(R.id.listView1);
        	ListAdapter adapter = (ListAdapter)carList.getAdapter();
        	DtoCommonInflater itemInfo = (DtoCommonInflater)carList.getAdapter().getItem(cell);

        	Number total = partsInfo.getKoukanKyori();
        	if (total != null && (total.intValue() > 0)) {
                String value = String.format("%,d", total.intValue());
                // 距離を設定
                itemInfo.setLeft_second_line_text( value + MSG_LBL_KM + MSG_LBL_EVERY );
    		
				// 予定色、フォントの設定
                itemInfo.setLeft_second_line_text_color(normalColor);
                itemInfo.setLeft_second_line_text_font(3);    			
			} else {
				// "--"を設定
				itemInfo.setLeft_second_line_text(MSG_LBL_DEFAULT_EMPTY);

				// 予定色、フォントの設定
                itemInfo.setLeft_second_line_text_color(redColor);
                itemInfo.setLeft_second_line_text_font(3);
			}
			// リスト更新
        	adapter.notifyDataSetChanged();
            break;
    	}
    	case CELL_NO_IL007d:
    	{
    		// データを作り直す
			// リスト取得
        	ListView carList = (ListView)findViewById(R.id.listView1);
        	ListAdapter adapter = (ListAdapter)carList.getAdapter();
        	DtoCommonInflater itemInfo = (DtoCommonInflater)carList.getAdapter().getItem(cell);
        	
			// 交換周期期間を設定
			String value;
			// Index 0 holds the 0.0 value, so choosing the first dialog entry shows the empty
			// label in red, and doUpdatePart later treats it as not entered.
			if ( selectedCycleKikan > 0 ) {
				value = CYCLE_KIKAN_SHOW_VALUE[selectedCycleKikan];
				
				// 予定色、フォントの設定
                itemInfo.setLeft_second_line_text(value + MSG_LBL_EVERY);
                itemInfo.setLeft_second_line_text_color(normalColor);
                itemInfo.setLeft_second_line_text_font(3);  
			} else {
				// "--"を設定
				// 予定色、フォントの設定
				itemInfo.setLeft_second_line_text(MSG_LBL_DEFAULT_EMPTY);
				itemInfo.setLeft_second_line_text_color(redColor);
				itemInfo.setLeft_second_line_text_font(3);
				
			}
			
			// リスト更新
        	adapter.notifyDataSetChanged();
            break;
    	}

    		default: 
    			break;
    	}
    }

    // 部品情報を更新
    private void doUpdatePart() {
    	// 決定ボタン無効
    	decideButton.setEnabled(false);
    	
        // Collects one message per missing input; with an empty name and both KoukanNen and
        // KoukanKyori null or at most 0, the dialog shows two messages separated by "\n".
        StringBuilder builder = new StringBuilder();
        
        if ( partsInfo.getPartName() == null || partsInfo.getPartName().length() <= 0 ) {
        	// 部品名が未入力
        	builder.append(getString(R.string.lbl_il_007a_create_msg01));
        }
        
        // Only one of the two values is required: KoukanNen 1.5 with KoukanKyori 0 passes this
        // check.
        if ( (partsInfo.getKoukanNen() == null || partsInfo.getKoukanNen().floatValue() <= 0.0f) &&
        		(partsInfo.getKoukanKyori() == null || partsInfo.getKoukanKyori().floatValue() <= 0.0f) ) {
        	// 交換周期が未入力
        	if ( builder.length() > 0 ) builder.append("\n");
        	
			builder.append(getString(R.string.lbl_il_007a_create_msg02));
        }
        
        // On invalid input the button is enabled again and no request is sent, so the user can fix
        // the rows and retry.
        if ( builder.length() > 0 ) {
			// 決定ボタン有効
			decideButton.setEnabled(true);
        	
			// 入力エラーメッセージを表示する
			AlertDialog dialog = DialogBuilder.createDefaultAlertDialog(IL007bAimEditActivity.this, "", 
				builder.toString(), "OK", null);
			
			dialog.show();

            return;
        }
        // ブロッカをかける
		blocker.setLock(getString(R.string.msg_il_061));

		// Cancelling the previous uploader before replacing it keeps two requests from reporting
		// to receiveEvent.
		if (userPartUp != null)
			userPartUp.cancel();
		userPartUp = new TaldevoUserpartUploader(this);
		userPartUp.addManagerListener(this);
		userPartUp.setCmd(TaldevoUserpartUploader.CmdType.CmdTypeUpdate);

		userPartUp.setPartKbn(partsInfo.getPartKbn());
		userPartUp.setPartName(partsInfo.getPartName());
		// Only positive values are passed to the uploader; a zero or null value is left unset on
		// it.
		if (partsInfo.getKoukanKyori() != null && partsInfo.getKoukanKyori().intValue() > 0) {
			userPartUp.setKoukanKyori(partsInfo.getKoukanKyori());
		}
		if (partsInfo.getKoukanNen() != null && partsInfo.getKoukanNen().floatValue() > 0.0f) {
			userPartUp.setKoukanNen(partsInfo.getKoukanNen());
		}
		userPartUp.setMasterKbn(partsInfo.getMasterKbn());
		// Set before start so that onRestart can resend the update if onPause cancels it.
		isUpdateUserPart = true;
		userPartUp.start();

    }
    
	// 部品削除処理
	private void doDeletePart() {
		// ブロッカをかける
		blocker.setLock(getString(R.string.msg_il_061));
		// 決定ボタン無効
		decideButton.setEnabled(false);
		
		// Delete runs the same uploader path as update, so its result also goes through the
		// InformationManager step and then finishes the screen; isUpdateUserPart is not set here,
		// so a delete that onPause cancels is not resent.
		if ( userPartUp != null ) userPartUp.cancel();
		userPartUp = new TaldevoUserpartUploader(this);
		userPartUp.addManagerListener(this);
		userPartUp.setCmd(TaldevoUserpartUploader.CmdType.CmdTypeDelete);
		
		userPartUp.setPartKbn(partsInfo.getPartKbn());
		userPartUp.setMasterKbn(null);
    	
		userPartUp.start();
	}
	
	// 交換周期期間を表示用のアイテムを取得
	private String getCycleKikanShowValue( float value ) {
		// Linear search with exact float equality; the table steps are multiples of 0.5, which
		// float stores exactly, so for example a stored 2.5 matches index 5 and returns the sixth
		// label.
		for ( int i = 0; i < CYCLE_KIKAN_VALUE.length; i++ ) {
			if ( value == CYCLE_KIKAN_VALUE[i].floatValue() ) {
				selectedCycleKikan = i;
				return CYCLE_KIKAN_SHOW_VALUE[i];
			}
		}
		
		return "";
	}
	
	// 期間変換表を取得
	private void getChangeYearDictionary() {
		// The arrays are static, so only the first activity instance reads the labels from
		// resources, and later instances reuse them.
		if ( CYCLE_KIKAN_SHOW_VALUE != null ) return;
		List<String> showValue = new ArrayList<String>(21);
		showValue.add(getString(R.string.lbl_il_007a_cycle_kikan_msg01));
		showValue.add(getString(R.string.lbl_il_007a_cycle_kikan_msg02));
		showValue.add(getString(R.string.lbl_il_007a_cycle_kikan_msg03));
		showValue.add(getString(R.string.lbl_il_007a_cycle_kikan_msg04));
		showValue.add(getString(R.string.lbl_il_007a_cycle_kikan_msg05));
		showValue.add(getString(R.string.lbl_il_007a_cycle_kikan_msg06));
		showValue.add(getString(R.string.lbl_il_007a_cycle_kikan_msg07));
		showValue.add(getString(R.string.lbl_il_007a_cycle_kikan_msg08));
		showValue.add(getString(R.string.lbl_il_007a_cycle_kikan_msg09));
		showValue.add(getString(R.string.lbl_il_007a_cycle_kikan_msg10));
		showValue.add(getString(R.string.lbl_il_007a_cycle_kikan_msg11));
		showValue.add(getString(R.string.lbl_il_007a_cycle_kikan_msg12));
		showValue.add(getString(R.string.lbl_il_007a_cycle_kikan_msg13));
		showValue.add(getString(R.string.lbl_il_007a_cycle_kikan_msg14));
		showValue.add(getString(R.string.lbl_il_007a_cycle_kikan_msg15));
		showValue.add(getString(R.string.lbl_il_007a_cycle_kikan_msg16));
		showValue.add(getString(R.string.lbl_il_007a_cycle_kikan_msg17));
		showValue.add(getString(R.string.lbl_il_007a_cycle_kikan_msg18));
		showValue.add(getString(R.string.lbl_il_007a_cycle_kikan_msg19));
		showValue.add(getString(R.string.lbl_il_007a_cycle_kikan_msg20));
		showValue.add(getString(R.string.lbl_il_007a_cycle_kikan_msg21));
		
		CYCLE_KIKAN_SHOW_VALUE = showValue.toArray(new String[showValue.size()]);
		
		List<Number> value = new ArrayList<Number>(21);
		// Each value must sit at the same index as its label above; inserting into one list
		// without the other shifts every mapping.
		value.add(0.0f);
		value.add(0.5f);
		value.add(1.0f);
		value.add(1.5f);
		value.add(2.0f);
		value.add(2.5f);
		value.add(3.0f);
		value.add(3.5f);
		value.add(4.0f);
		value.add(4.5f);
		value.add(5.0f);
		value.add(5.5f);
		value.add(6.0f);
		value.add(6.5f);
		value.add(7.0f);
		value.add(7.5f);
		value.add(8.0f);
		value.add(8.5f);
		value.add(9.0f);
		value.add(9.5f);
		value.add(10.0f);
		
		CYCLE_KIKAN_VALUE = value.toArray(new Number[value.size()]);
	}
	
	@Override
	public void receiveEvent(ManagerIF ifm) {
		// The base class handles the event first; when its isChk flag is false, the event is
		// ignored.
		super.receiveEvent(ifm);
		// ランニングチェック
		if (!isChk) return;
		
		// 部品取得時
		if (ifm instanceof TaldevoUserPartsDownloader) {
			TaldevoUserPartsDownloader api = (TaldevoUserPartsDownloader) ifm;
			// Enabled before the result code is checked, so the button is usable again after
			// success and after failure.
			decideButton.setEnabled(true);
			if (api.getApiResultCode() == 0) {
				List<TaldevoUserPart> partList = api.getUserParts();
				if (partList != null && partList.size() > 0) {
					// Only the first part in the returned list is used, and it is copied twice so
					// that partsInfo and oldPartsInfo are separate objects.
					partsInfo = copyUserPart(partList.get(0));
					oldPartsInfo = copyUserPart(partList.get(0));
					layoutViews();
					blocker.clearLock();
	                Button btn = (Button)findViewById(R.id.btn_delete);
	                btn.setVisibility(View.VISIBLE);
	                TextView message = (TextView) findViewById(R.id.value02);
	                message.setVisibility(View.VISIBLE);
				} else {
					DialogInterface.OnClickListener l = CommonDialog.createFinishListener(this);
					CommonDialog.showLoadErrorDialog(this, l).show();
				}
			} else if (api.getApiResultCode() == -3) {
				DialogInterface.OnClickListener l = CommonDialog.createFinishListener(this);
				CommonDialog.showInternetErrorDialog(this, l).show();
			} else {
				DialogInterface.OnClickListener l = CommonDialog.createFinishListener(this);
				CommonDialog.showLoadErrorDialog(this, l).show();
			}
		} else if (ifm instanceof TaldevoUserpartUploader) {
			isUpdateUserPart = false;
			TaldevoUserpartUploader api = (TaldevoUserpartUploader) ifm;
	        

			// A successful upload is followed by an InformationManager request, and the screen
			// closes only when that request returns.
			if (api.getApiResultCode() == 0) {
				apiInfo = new InformationManager(this);
			    apiInfo.addManagerListener(this);
			    apiInfo.start();
			} else {
				decideButton.setEnabled(true);
				if (api.getApiResultCode() == -3) {
					// Upload failures keep the screen open with a null dialog listener, so the
					// user can retry after the lock is cleared.
					CommonDialog.showInternetErrorDialog(this, null).show();
				} else {
					CommonDialog.showUpdateErrorDialog(this, null).show();
				}
				
				blocker.clearLock();
				decideButton.setEnabled(true);
			}

		} else if (ifm instanceof InformationManager) {
			InformationManager api = (InformationManager) ifm;
			// Even when this request fails, the dialog's button finishes with RESULT_OK, because
			// the upload has already succeeded.
			if (api.getApiResultCode() == 0) {

		        apiOk();

		        blocker.clearLock();
				decideButton.setEnabled(true);
			} else {
				// 「情報取得エラー」ダイアログ表示
				CommonDialog.showLoadErrorDialog(this, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						IL007bAimEditActivity.this.finishWithResult(Activity.RESULT_OK, 0);
					}
				}).show();
			}
		}
	}
	
	private void apiOk() {
        finishWithResult(Activity.RESULT_OK, 0);
	}
	
	/**
	 * Builds a new TaldevoUserPart by passing each getter's result to the matching setter; a field
	 * added to TaldevoUserPart later has to be added here as well, or the copy loses it.
	 */
	private TaldevoUserPart copyUserPart( TaldevoUserPart source ) {
		TaldevoUserPart copy = new TaldevoUserPart();
		
		copy.setMasterKbn(source.getMasterKbn());
		copy.setPartKbn(source.getPartKbn());
		
		copy.setPartId(source.getPartId());
		copy.setPartName(source.getPartName());
		copy.setKoukanKyori(source.getKoukanKyori());
		copy.setKoukanNen(source.getKoukanNen());
		copy.setNikaimeKoukanKyori(source.getNikaimeKoukanKyori());
		copy.setNikaimeKoukanNen(source.getNikaimeKoukanNen());
		copy.setValidity(source.getValidity());
		copy.setLastDate(source.getLastDate());
		copy.setLastMilage(source.getLastMilage());
		return copy;
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Positions follow layoutViews: 0 is the name, 2 is the distance and 3 is the period; the
		// divider at 1 does nothing.
		switch ( position ) {
		case 0:
			// 部品名選択画面
			nextActivityForResult(IL007eAimNameSelActivity.class, null, REQUEST_CODE_IL007e, REQUEST_CODE_IL007e);
			break;
		case 2:
			// 走行距離
			nextActivityForResult(IL014bCommonNumActivity.class, null, REQUEST_CODE_IL014b_1, REQUEST_CODE_IL014b_1);
			break;
		case 3:
		{
			// 交換周期
			new AlertDialog.Builder(this).setTitle(getString(R.string.lbl_il_007a_cycle_kikan_title))
					.setSingleChoiceItems(CYCLE_KIKAN_SHOW_VALUE,
							selectedCycleKikan,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The chosen index is stored, its numeric value is written to partsInfo,
						// and only the period row is redrawn.
						selectedCycleKikan = which;
						
						partsInfo.setKoukanNen(CYCLE_KIKAN_VALUE[selectedCycleKikan]);
						
						updateCell(CELL_NO_IL007d);
						dialog.dismiss();
					}
				}).show();
			break;
		}
		default:
			break;
		}
	}



	@Override
	public void onClick(View v) {
		// The decide button runs validation and the update; the delete button first asks for
		// confirmation in deleteParts.
		if ( v.getId() == R.id.Button02 ) {
			// 更新
			doUpdatePart();
			return;
		} else if (v.getId() == R.id.btn_delete) {
			deleteParts();
		}
	}
	
	@Override
	protected void onNextActivity(Intent intent, int position, int requestCode) {
		// インテントパラメータを設定
		switch(requestCode) {
		case REQUEST_CODE_IL007e:
			intent.putExtra("il007e_default_value", 
					partsInfo.getPartName());
			break;
		case REQUEST_CODE_IL014b_1:
			IL014bCommonNumActivityInfo numberInfo = new IL014bCommonNumActivityInfo();
			numberInfo.setTitle(getResources().getString(R.string.ttl_il_014b));
			numberInfo.setDigits(STR_NUMBER_DIGITS5);
			numberInfo.setUnit(STR_KM);

			// A null distance is replaced with 0 so that intValue below cannot fail, and the entry
			// screen opens with "0".
			if (partsInfo.getKoukanKyori() == null) {
				partsInfo.setKoukanKyori(0);
			}
			numberInfo.setValue(String.valueOf(partsInfo.getKoukanKyori().intValue()));
			numberInfo.setShift(2);
			intent.putExtra("NUMBER_DATA", numberInfo);
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Only requests still connecting are cancelled and set to null; the null uploader together
		// with isUpdateUserPart lets onRestart resend an update.
		if (userPartUp != null && userPartUp.isConnecting()) {
			userPartUp.cancel();
			userPartUp = null;
		}
		
		if (userPartDown != null && userPartDown.isConnecting()) {
			userPartDown.cancel();
			userPartDown = null;
		}
		
		// The lock is cleared and the button enabled even when a request was cancelled, so the
		// paused screen is not left blocked.
		blocker.clearLock();

		decideButton.setEnabled(true);
	}

	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// 一覧が非表示の時
		ListAdapter adapter = (ListAdapter)((ListView)findViewById(R.id.listView1)).getAdapter();
		
		// A null adapter means layoutViews never ran, so there is no partsInfo to update; the
		// screen shows an error and closes.
		if ( adapter == null ) {
			showErrorAlertFinish(
					getString(jp.ne.taldevo.framework.R.string.msg_app_error_title),
					getString(R.string.msg_il_069));
			return;
		} 
		
		switch(requestCode) {
		// 部品名
		case REQUEST_CODE_IL007e:
			{
				// リクエストパラメータ「il007e_return_value」から値を取得
				if (data != null) {
					String carName = data.getStringExtra("il007e_return_value");
					partsInfo.setPartName(carName);
					updateCell(CELL_NO_IL007e);
				}
			}
			break;
		case REQUEST_CODE_IL014b_1:
			// 走行距離
			if (data != null) {
				// リクエストパラメータ「NUMBER_DATA」から値を取得
				String value = data.getStringExtra("NUMBER_DATA");
				
				// A null or empty result becomes 0, which the distance row shows as the empty
				// label; any other string must parse as an integer.
				Integer numberValue =
					value != null && value.length() > 0 ? new Integer(value) : 0;
			
				partsInfo.setKoukanKyori(numberValue);
				updateCell(CELL_NO_IL014b_1);
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * Shows a one-button dialog whose button closes the activity without setting a result.
	 */
	public void showErrorAlertFinish(String title, String message ) {
		DialogBuilder.createDefaultAlertDialog(this, title, 
				message, getString(R.string.lbl_il_yes), 
			new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					finish();
				}
			}).show();
		
	}
	

	// 部品を削除
    private void deleteParts() {

        // The part name is used as the dialog title; only the delete button leads on to
        // doDeletePart, and cancel just closes the dialog.
        DialogBuilder.createConfirmAlertDialog(this, partsInfo.getPartName(),
                getString(R.string.lbl_il_007b_delete_ok_msg),
                getString(R.string.btn_il_delete), getString(R.string.btn_il_cancel),
            new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
					doDeletePart();
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            }).show();
    }
	
	@Override
	protected void onRestart() {
		super.onRestart();
        // onPause sets userPartDown to null when it cancels a running download, leaving isLoaded
        // false, so the download is started again here with the same part id.
        if(!isLoaded) {
        	// blocker取得
            blocker = (ProgressBlockerLayout) findViewById(R.id.blocker);
            blocker.setLock(getString(R.string.msg_il_061));
            decideButton.setEnabled(false);
            
            // 部品取得
            userPartDown = new TaldevoUserPartsDownloader(this);
            userPartDown.addManagerListener(this);
            userPartDown.setCmd(TaldevoUserPartsDownloader.CmdType.CmdTypeSelect);
        	userPartDown.setPartId(recommend.getPart_id());
            userPartDown.start();

        }
        // 保存処理
        if (isUpdateUserPart && userPartUp == null) {
			doUpdatePart();
        }

    }
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// For the back key, a set aimChange finishes with RESULT_OK first; the key is always
		// passed on to the base class afterward.
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			// 部品が変更された時
			if (aimChange) {
		        finishWithResult(Activity.RESULT_OK, 0);
		        
		        // リセットする
		        aimChange = false;
			}
		}
		return super.onKeyDown(keyCode, event);
	}	
	
}
