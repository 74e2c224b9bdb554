/*
 * Shows one part's cycle values from the TaldevoMaintenanceRec passed in the Intent, and lets the
 * user pick new ones and save them. onCreate starts a TaldevoUserPartsDownloader. When it
 * succeeds, receiveEvent copies the returned parts into tempPartsInfo, partsInfoHonda and
 * partsInfoCustom, then starts a TaldevoOwnerPartMasterDownloader. When that succeeds, the four
 * choice lists are built and layoutViews fills the ListView. Tapping a row opens a single-choice
 * dialog that writes into tempPartsInfo. Button02 uploads it with TaldevoUserpartUploader,
 * followed, for MasterKbnHonda parts, by TaldevoMaintenanceRecommendUploader, before finishing
 * with RESULT_OK. onPause cancels the API objects and onRestart restarts them from the in-flight
 * flags.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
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
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseNormalMsgActivity;
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.CommonDialog;
import jp.ne.taldevo.framework.api.TaldevoOwnerPartMasterDownloader;
import jp.ne.taldevo.framework.api.TaldevoUserPartsDownloader;
import jp.ne.taldevo.framework.api.TaldevoUserpartUploader;
import jp.ne.taldevo.framework.api.MaintenanceRecommend.TaldevoMaintenanceRecommendUploader;
import jp.ne.taldevo.framework.api.abstracts.ManagerIF;
import jp.ne.taldevo.framework.api.abstracts.ManagerListenerIF;
import jp.ne.taldevo.framework.bean.TaldevoMaintenanceRec;
import jp.ne.taldevo.framework.bean.TaldevoOwnerPart;
import jp.ne.taldevo.framework.bean.TaldevoUserPart;
import jp.ne.taldevo.framework.ui.DialogBuilder;
import jp.ne.taldevo.framework.ui.ProgressBlockerLayout;
import jp.ne.taldevo.framework.ui.adapter.ListAdapter;
import jp.ne.taldevo.framework.ui.inflater.DtoCommonInflater;
import jp.ne.taldevo.framework.ui.inflater.DtoHeaderInflater;
import jp.ne.taldevo.framework.ui.inflater.DtoMotherInflater;
import jp.ne.taldevo.framework.util.FontUtil;

/**
 * エイムメンテナンス交換周期推奨値Pop画面
 */
public class IL007cAimCycleRecommendActivity extends BaseNormalMsgActivity implements ManagerListenerIF, View.OnClickListener, AdapterView.OnItemClickListener {
	/**
	 * Intent extra keys read in onCreate: the first holds the recommendation list and the second
	 * holds the single TaldevoMaintenanceRec whose part_id and part_kbn drive both downloads.
	 */
	public static final String EXTRA_KEY_MAINTENANCE_RECOMMEND = "EXTRA_KEY_MAINTENANCE_RECOMMEND";
	public static final String IL007c_KEY_RECOMMEND_VALUE = "il007c_recommend_value";

	/**
	 * Supplies the part id for the user-parts download, the part kbn for the owner-master
	 * download, and severe_flg for the row icon; onCreate replaces a missing extra with an empty
	 * instance.
	 */
	private TaldevoMaintenanceRec recommend = null;
	/**
	 * Set only at the end of layoutViews; onRestart repeats the whole download chain while it is
	 * still false, because onPause may have cancelled it midway.
	 */
	private boolean isLoaded = false;

	/**
	 * Each of these ids is used both as the cellId of a list row and as the showDialog id, so
	 * onItemClick, onCreateDialog, selectPart and chkMaxValue all switch on the same four values.
	 */
	private int ID_KOUKAN_KYORI = 1;
	private int ID_KOUKAN_KIKAN = 2;
	private int ID_IKOU_KOUKAN_KYORI = 3;
	private int ID_IKOU_KOUKAN_KIKAN = 4;

	private String MSG_LBL_DEFAULT_EMPTY;
	private String MSG_LBL_KM;
	private String MSG_LBL_EVERY;
	/**
	 * Both colours are read once in onCreate; only normalColor is applied to the value lines in
	 * layoutViews.
	 */
	private int normalColor;
	private int redColor;
	private ProgressBlockerLayout blocker;
	private TaldevoUserPartsDownloader apicon = null;
	/**
	 * tempPartsInfo is the working copy edited by the dialogs and sent by doUpdatePart.
	 * partsInfoHonda is the baseline that chkMaxValue compares against. partsInfoCustom only takes
	 * part in the correction step of copyUserParts.
	 */
	private TaldevoUserPart tempPartsInfo = null;
	private TaldevoUserPart partsInfoHonda = null;
	private TaldevoUserPart partsInfoCustom = null;
	private TaldevoOwnerPartMasterDownloader ownerPartMaster = null;
	private TaldevoOwnerPart ownerPartsInfo = null;

	/**
	 * Parallel pairs: entry i of each *_LIST string array labels entry i of the matching *_VALUE
	 * list. The dialog listener uses the chosen index to read the value, so the two must always be
	 * built together with the same length.
	 */
	private ArrayList<Integer> KOUKAN_KYORI_VALUE = null;
	private ArrayList<Float> KOUKAN_KIKAN_VALUE = null;
	private ArrayList<Integer> IKOU_KOUKAN_KYORI_VALUE = null;
	private ArrayList<Float> IKOU_KOUKAN_KIKAN_VALUE = null;

	private String[] KOUKAN_KYORI_LIST = null;
	private String[] KOUKAN_KIKAN_LIST = null;
	private String[] IKOU_KOUKAN_KYORI_LIST = null;
	private String[] IKOU_KOUKAN_KIKAN_LIST = null;

	private TaldevoUserpartUploader userPartUp = null;
	/**
	 * In-flight flags for the two uploads. Each is set just before start and cleared on the
	 * matching receiveEvent. onRestart uses them to resend an upload whose object onPause
	 * cancelled and nulled.
	 */
	private boolean isUpdateUserPart = false;
	private Button decisionBtn = null;
	//メンテナンス推奨
	private TaldevoMaintenanceRecommendUploader apiMaintenanceUp = null;
	private boolean isUpdateMaintenance = false;
	private ArrayList<TaldevoMaintenanceRec> recommendList;
	//パート更新区分
	private boolean validityPartKbn = false;
	private boolean aimChange = false;


	/**
	 * CUSTOM_VALIDITY is the validity a MasterKbnUserCustom part must have for copyUserParts to
	 * adopt it; CUSTOM_VALIDITY_SETTING is the validity always sent with an upload.
	 */
	private int CUSTOM_VALIDITY = 1;
	private int CUSTOM_VALIDITY_SETTING = 1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);    //画面上部のコンテンツタイトル非表示
		this.setContentView(R.layout.il007c_aim_cycle_recommend_activity);

		// Applies the font loaded from the app's zip asset to the title text, the decision button
		// and the value02 label.
		Typeface font = FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf", this);
		TextView textView1 = (TextView) findViewById(R.id.TextView01);
		textView1.setTypeface(font);
		Button btn02 = (Button) findViewById(R.id.Button02);
		btn02.setTypeface(font);
		TextView textView2 = (TextView) findViewById(R.id.value02);
		textView2.setTypeface(font);

		MSG_LBL_DEFAULT_EMPTY = getString(R.string.lbl_il_007a_default_empty);
		// A space is prepended so that a formatted number such as 15,000 is followed by a space
		// before the unit label in layoutViews.
		MSG_LBL_KM = " " + getString(R.string.lbl_il_km);
		MSG_LBL_EVERY = getString(R.string.lbl_il_every);
		normalColor = getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value1_text);
		redColor = getResources().getColor(R.color.red);
		//エイムからのintentでメンテナンス推奨情報を取得する
		Intent intent = getIntent();
		// Without an Intent, recommend stays null; the download setup just below reads
		// recommend.getPart_id(), so this screen expects to be launched with an Intent.
		if (intent != null) {
			//リスト
			recommendList = (ArrayList<TaldevoMaintenanceRec>) intent.getSerializableExtra(EXTRA_KEY_MAINTENANCE_RECOMMEND);
			TaldevoMaintenanceRec recom = (TaldevoMaintenanceRec) intent.getSerializableExtra(IL007c_KEY_RECOMMEND_VALUE);
			if(recom != null){
				recommend = recom;
			}else{
				recommend = new TaldevoMaintenanceRec();
			}
		}

		// The blocker stays locked across both downloads and is cleared only once the owner master
		// arrives, or when an upload ends.
		blocker = (ProgressBlockerLayout) findViewById(R.id.blocker);
		blocker.setLock(getString(R.string.msg_il_061));
		apicon = new TaldevoUserPartsDownloader(this);
		apicon.addManagerListener(IL007cAimCycleRecommendActivity.this);
		apicon.setCmd(TaldevoUserPartsDownloader.CmdType.CmdTypeSelect);
		apicon.setPartId(recommend.getPart_id());
		apicon.start();

		((TextView) findViewById(R.id.value02)).setVisibility(android.view.View.INVISIBLE);
		// The value label and the decision button stay hidden until layoutViews runs; the button
		// is shown only when the owner master marks the part as customizable (1).
		decisionBtn = (Button) findViewById(R.id.Button02);
		decisionBtn.setOnClickListener(this);
		decisionBtn.setVisibility(android.view.View.INVISIBLE);

	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	public void receiveEvent(ManagerIF mif) {
		super.receiveEvent(mif);
		// Events are handled only while the base class's isChk flag is set. Every branch
		// identifies the sender by its class, so each API object type may have only one request in
		// flight at a time.
		if (this.isChk) {
			if (mif instanceof TaldevoUserPartsDownloader) {
				TaldevoUserPartsDownloader interviewApi = (TaldevoUserPartsDownloader) mif;
				// A result code of 0 with a non-empty part list continues the chain. An empty list
				// or any code other than 0 and -3 shows the load error dialog. -3 shows the
				// internet error dialog. Both dialogs use a listener from createFinishListener.
				if (interviewApi.getApiResultCode() == 0) {
					List<TaldevoUserPart> userParts = interviewApi.getUserParts();
					if (userParts != null && userParts.size() > 0) {
						copyUserParts(userParts);
						// The owner master is requested only after copyUserParts, because the
						// choice-list builders and layoutViews read both tempPartsInfo and the
						// master result.
						ownerPartMaster = new TaldevoOwnerPartMasterDownloader(this);
						ownerPartMaster.addManagerListener(IL007cAimCycleRecommendActivity.this);
						ownerPartMaster.setPartKbn(recommend.getPart_kbn());
						ownerPartMaster.start();
						return;
					} else {
						DialogInterface.OnClickListener clickNo = CommonDialog.createFinishListener(this);
						Dialog dialog = CommonDialog.showLoadErrorDialog(this, clickNo);
						dialog.show();
						return;
					}
				} else if (interviewApi.getApiResultCode() == -3) {
					DialogInterface.OnClickListener clickNo = CommonDialog.createFinishListener(this);
					Dialog dialog = CommonDialog.showInternetErrorDialog(this, clickNo);
					dialog.show();
					return;
				} else {
					DialogInterface.OnClickListener clickNo = CommonDialog.createFinishListener(this);
					Dialog dialog = CommonDialog.showLoadErrorDialog(this, clickNo);
					dialog.show();
					return;

				}
			} else if (mif instanceof TaldevoOwnerPartMasterDownloader) {
				TaldevoOwnerPartMasterDownloader interviewApi = (TaldevoOwnerPartMasterDownloader) mif;
				if (interviewApi.getApiResultCode() == 0) {

					List<TaldevoOwnerPart> ownerParts = interviewApi.getOwnerParts();

					if (ownerParts != null && ownerParts.size() > 0) {
						// Only the first owner part is used, both here and by the two choice-list
						// builders, which read it again from ownerPartMaster.
						ownerPartsInfo = ownerParts.get(0);
						blocker.clearLock();
						((TextView) findViewById(R.id.value02)).setVisibility(android.view.View.VISIBLE);
						// All four choice lists must exist before layoutViews, because a row is
						// added only when its list is non-null.
						createStringChoiceItemsKyori(ID_KOUKAN_KYORI);
						createStringChoiceItemsKikan(ID_KOUKAN_KIKAN);
						createStringChoiceItemsKyori(ID_IKOU_KOUKAN_KYORI);
						createStringChoiceItemsKikan(ID_IKOU_KOUKAN_KIKAN);
						layoutViews();
					} else {
						DialogInterface.OnClickListener clickNo = CommonDialog.createFinishListener(this);
						Dialog dialog = CommonDialog.showLoadErrorDialog(this, clickNo);
						dialog.show();
						return;
					}
				} else if (interviewApi.getApiResultCode() == -3) {
					DialogInterface.OnClickListener clickNo = CommonDialog.createFinishListener(this);
					Dialog dialog = CommonDialog.showInternetErrorDialog(this, clickNo);
					dialog.show();
					return;
				} else {
					DialogInterface.OnClickListener clickNo = CommonDialog.createFinishListener(this);
					Dialog dialog = CommonDialog.showLoadErrorDialog(this, clickNo);
					dialog.show();
					return;

				}
			} else if (mif instanceof TaldevoUserpartUploader) {
				// The flag is cleared before the result is checked, so onRestart will not resend
				// the upload even when this attempt failed; the user retries with the re-enabled
				// button.
				isUpdateUserPart = false;
				TaldevoUserpartUploader interviewApi = (TaldevoUserpartUploader) mif;
				// On success, the branch is chosen by tempPartsInfo's own master kbn, not by the
				// kbn sent with the upload (always MasterKbnUserCustom). A MasterKbnHonda part
				// goes on to the maintenance recommendation upload for its part kbn; any other kbn
				// finishes at once.
				if (interviewApi.getApiResultCode() == 0) {
					//ホンダ部品を更新した場合、メンテナンス推奨を更新する
					if (tempPartsInfo.getMasterKbn() == TaldevoUserPart.MasterKbn.MasterKbnHonda) {
						//本メンテナンス推奨上書き処理
						apiMaintenanceUp = new TaldevoMaintenanceRecommendUploader(this);
						apiMaintenanceUp.addManagerListener(IL007cAimCycleRecommendActivity.this);
						//★メンテナンス推奨一覧上書き
						apiMaintenanceUp.setCmd(TaldevoMaintenanceRecommendUploader.CmdType.CmdTypeUpdateSpecificMaintenanceRecommend);
						apiMaintenanceUp.setPartKbn(tempPartsInfo.getPartKbn().toString());
						isUpdateMaintenance = true;
						apiMaintenanceUp.start();
					} else {
						//カスタム部品は無条件にメンテナンス推奨更新しない
						blocker.clearLock();
						apiOk();
					}
				} else if (interviewApi.getApiResultCode() == -3) {
					// Upload failures pass a null click listener, so the dialog only closes and
					// the screen stays open with the button re-enabled for another try.
					decisionBtn.setEnabled(true);
					blocker.clearLock();
					DialogInterface.OnClickListener clickNo = null;
					Dialog dialog = CommonDialog.showInternetErrorDialog(this, clickNo);
					dialog.show();
				} else {
					decisionBtn.setEnabled(true);
					blocker.clearLock();
					DialogInterface.OnClickListener clickNo = null;
					Dialog dialog = CommonDialog.showUpdateErrorDialog(this, clickNo);
					dialog.show();
				}
			} else if (mif instanceof TaldevoMaintenanceRecommendUploader) {
				// Success finishes the screen. On any other code, a confirm dialog either rebuilds
				// the uploader with the same command and part kbn and sends it again, or unlocks
				// the blocker and re-enables the button.
				isUpdateMaintenance = false;
				TaldevoMaintenanceRecommendUploader interviewApi = (TaldevoMaintenanceRecommendUploader) mif;
				if (interviewApi.getApiResultCode() == 0) {
					blocker.clearLock();
					apiOk();
				} else {
					//エラー時は再登録の確認ダイアログを表示する
					AlertDialog dialog = DialogBuilder.createConfirmAlertDialogWithBackToCancel(IL007cAimCycleRecommendActivity.this,
							"",
							getString(R.string.msg_il_re_registration),
							getString(R.string.btn_il_ok),
							getString(R.string.btn_il_cancel),
							new AlertDialog.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int id) {
									// A new uploader is created for each retry rather than
									// restarting the one that just reported.
									apiMaintenanceUp = new TaldevoMaintenanceRecommendUploader(IL007cAimCycleRecommendActivity.this);
									apiMaintenanceUp.addManagerListener(IL007cAimCycleRecommendActivity.this);
									//★メンテナンス推奨一覧上書き
									apiMaintenanceUp.setCmd(TaldevoMaintenanceRecommendUploader.CmdType.CmdTypeUpdateSpecificMaintenanceRecommend);
									apiMaintenanceUp.setPartKbn(tempPartsInfo.getPartKbn().toString());

									isUpdateMaintenance = true;
									apiMaintenanceUp.start();
								}
							},
							new AlertDialog.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int id) {
									blocker.clearLock();
									decisionBtn.setEnabled(true);
								}
							});
					dialog.show();
				}
			}
		}
	}

	/**
	 * 個々のレイアウト作成
	 */
	private void layoutViews(){
		// The adapter keeps a reference to items, so the rows added below still appear. Each call
		// builds a fresh adapter from tempPartsInfo, which is how a dialog choice becomes visible.
		ArrayList<DtoMotherInflater> items = new ArrayList<DtoMotherInflater>();
		ListAdapter adapter = new ListAdapter(this, items);

		DtoCommonInflater dto = new DtoCommonInflater();
		// Row order is fixed: part name row, header, then up to four value rows. The part row
		// shows the severe icon only when severe_flg is exactly 1.
		if(recommend.getSevere_flg().intValue() != 1) {
			dto.setLeft_outer_img(getResources().getDrawable(R.drawable.icon_part));
		}else{
			dto.setLeft_outer_img(getResources().getDrawable(R.drawable.icon_part_severe));
		}
		dto.setLeft_first_line_text(tempPartsInfo.getPartName());
		dto.setLeft_first_line_text_color(getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value1_text));
		dto.setLeft_first_line_text_font(3);
		dto.setText_omission(true);
		dto.setClick(false);
		dto.setBack_color(getResources().getColor(jp.ne.taldevo.framework.R.color.base_background));
		items.add(dto);

		DtoHeaderInflater dtohd = new DtoHeaderInflater();
		dtohd.setBackGroundColor(getResources().getColor(jp.ne.taldevo.framework.R.color.base_background));
		items.add(dtohd);

		// cycleKmMode becomes 1 only when the first kyori row is hidden and the part is
		// customizable; in that case the later kyori row is hidden as well. Before the user's
		// value is applied, a customizable part starts from null, and any other part starts from
		// the owner's lower mileage limit.
		int cycleKmMode = 0;
		//初回交換距離
		Number val_at_a002_Top1 = ownerPartsInfo.getCustomizable() == 1 ? null : ownerPartsInfo.getLowerMilageLimit();
		//ユーザ設定値があればそちらで置き換え
		if(tempPartsInfo.getKoukanKyori() != null) {
			val_at_a002_Top1 = tempPartsInfo.getKoukanKyori();
		}
		// The row needs a positive value and a built list. "%,d" adds grouping separators; for
		// example, 15000 becomes 15,000 in a locale that groups with commas. chkMaxValue appends
		// the label that says whether the value matches partsInfoHonda.
		if(val_at_a002_Top1 != null && val_at_a002_Top1.intValue() > 0 && KOUKAN_KYORI_LIST != null) {
			DtoCommonInflater dto1 = new DtoCommonInflater();
			dto1.setLeft_first_line_text(getString(R.string.lbl_il_007c_syokai_koukan_kyori));
			dto1.setLeft_first_line_text_color(getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value2_text));
			dto1.setLeft_first_line_text_font(3);
			String valueLabel = chkMaxValue(ID_KOUKAN_KYORI, val_at_a002_Top1.floatValue());
			dto1.setLeft_second_line_text(String.format("%,d", val_at_a002_Top1.intValue()) + MSG_LBL_KM + MSG_LBL_EVERY + valueLabel);
			dto1.setLeft_second_line_text_color(normalColor);
			dto1.setLeft_second_line_text_font(3);
			// Rows are clickable and show the next-page arrow only when the owner part is
			// customizable (1); onItemClick checks the same flag again.
			if (ownerPartsInfo.getCustomizable() == 1) {
    			dto1.setClick(true);
    			dto1.setRight_outer_img(getResources().getDrawable(R.drawable.btn_next_page_2));
    		} else {
    			dto1.setClick(false);
    		}
			dto1.setCellId(ID_KOUKAN_KYORI);
			items.add(dto1);
		} else {
			//非表示の場合、キロ数モードを設定する
			if (ownerPartsInfo.getCustomizable() == 1) {
				cycleKmMode = 1;
			}
		}
		//初回交換期間（年)
		Number val_at_a003_Flat1 = tempPartsInfo.getKoukanNen();
		// The text comes from getCycleKikanShowValue. A positive value can still give an empty
		// string; for example, 0.05 has integer part 0 and tenths digit 0. In that case the
		// default empty label is shown without the match label.
		if(val_at_a003_Flat1 != null && val_at_a003_Flat1.floatValue() > 0.0f && KOUKAN_KIKAN_LIST != null) {
			DtoCommonInflater dto1 = new DtoCommonInflater();
			dto1.setLeft_first_line_text(getString(R.string.lbl_il_007c_syokai_koukan_kikan));
			dto1.setLeft_first_line_text_color(getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value2_text));
			dto1.setLeft_first_line_text_font(3);
			String valueLabel = chkMaxValue(ID_KOUKAN_KIKAN, val_at_a003_Flat1.floatValue());
			String kikanText = getCycleKikanShowValue(val_at_a003_Flat1.floatValue());
			if(kikanText.length() > 0){
				dto1.setLeft_second_line_text(kikanText + MSG_LBL_EVERY + valueLabel);
			}else{
				dto1.setLeft_second_line_text(MSG_LBL_DEFAULT_EMPTY);
			}
			dto1.setLeft_second_line_text_color(normalColor);
			dto1.setLeft_second_line_text_font(3);
			if (ownerPartsInfo.getCustomizable() == 1) {
    			dto1.setClick(true);
    			dto1.setRight_outer_img(getResources().getDrawable(R.drawable.btn_next_page_2));
			} else {
    			dto1.setClick(false);
    		}
			dto1.setCellId(ID_KOUKAN_KIKAN);
			items.add(dto1);
		}
		//一回目以降交換距離
		Number val_at_a002_Flat1 = tempPartsInfo.getNikaimeKoukanKyori();
		// Hidden in kilometre mode (cycleKmMode 1) even when a value exists. Unlike the
		// first-period row, the later-period row below has no fallback for an empty period text.
		if(val_at_a002_Flat1 != null && val_at_a002_Flat1.intValue() > 0 && IKOU_KOUKAN_KYORI_LIST != null && cycleKmMode == 0) {
			DtoCommonInflater dto1 = new DtoCommonInflater();
			dto1.setLeft_first_line_text(getString(R.string.lbl_il_007c_ikou_koukan_kyori));
			dto1.setLeft_first_line_text_color(getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value2_text));
			dto1.setLeft_first_line_text_font(3);
			String valueLabel = chkMaxValue(ID_IKOU_KOUKAN_KYORI, val_at_a002_Flat1.floatValue());
			dto1.setLeft_second_line_text(String.format("%,d", val_at_a002_Flat1.intValue()) + MSG_LBL_KM + MSG_LBL_EVERY + valueLabel);
			dto1.setLeft_second_line_text_color(normalColor);
			dto1.setLeft_second_line_text_font(3);
			if (ownerPartsInfo.getCustomizable() == 1) {
    			dto1.setClick(true);
    			dto1.setRight_outer_img(getResources().getDrawable(R.drawable.btn_next_page_2));
			} else {
    			dto1.setClick(false);
    		}
			dto1.setCellId(ID_IKOU_KOUKAN_KYORI);
			items.add(dto1);
		}
		//一回目以降交換期間（年)
		Number val_at_a003_Flat2 = tempPartsInfo.getNikaimeKoukanNen();
		if(val_at_a003_Flat2 != null && val_at_a003_Flat2.floatValue() > 0.0f && IKOU_KOUKAN_KIKAN_LIST != null) {
			DtoCommonInflater dto1 = new DtoCommonInflater();
			dto1.setLeft_first_line_text(getString(R.string.lbl_il_007c_ikou_koukan_kikan));
			dto1.setLeft_first_line_text_color(getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value2_text));
			dto1.setLeft_first_line_text_font(3);
			String valueLabel = chkMaxValue(ID_IKOU_KOUKAN_KIKAN, val_at_a003_Flat2.floatValue());
			dto1.setLeft_second_line_text(getCycleKikanShowValue(val_at_a003_Flat2.floatValue()) + MSG_LBL_EVERY + valueLabel);
			dto1.setLeft_second_line_text_color(normalColor);
			dto1.setLeft_second_line_text_font(3);
			if (ownerPartsInfo.getCustomizable() == 1) {
    			dto1.setClick(true);
    			dto1.setRight_outer_img(getResources().getDrawable(R.drawable.btn_next_page_2));
			} else {
    			dto1.setClick(false);
    		}
			dto1.setCellId(ID_IKOU_KOUKAN_KIKAN);
			items.add(dto1);
		}

		// The listener is set again on every rebuild; isLoaded then tells onRestart that the
		// download chain has completed.
		ListView mListView = (ListView) findViewById(R.id.listView1);
		mListView.setAdapter(adapter);
		mListView.setOnItemClickListener(this);
		isLoaded = true;

		//推奨値ユーザ変更可能の場合、ボタンを表示する
    	if (ownerPartsInfo.getCustomizable() == 1) {
			// The button is looked up again before being made visible; for a non-customizable part
			// it stays invisible, so no upload can start.
			decisionBtn = (Button) findViewById(R.id.Button02);
			decisionBtn.setVisibility(android.view.View.VISIBLE);
		}
	}

	/**
	 * 交換期間表示値取得
	 *
	 * @param val 交換期間（年）
	 * @return 表示文字列
	 */
	private String getCycleKikanShowValue(float val) {
		// Builds whole years plus an extra label when the tenths digit is non-zero. For example,
		// 2.5 gives "2" plus the year label plus the extra label. 0.5 gives only the extra label,
		// because the integer part 0 is skipped. 3.0 gives "3" plus the year label. 0 gives "".
		String ret = "";
		if (val == 0) {
			ret = "";
		} else {
			if ((int) val != 0) {
				ret = (int) val + getString(R.string.lbl_il_007c_year);
			}
		}
		if ((int) (val * 10) % 10 != 0) {
			ret = ret + getString(R.string.lbl_il_007a_cycle_kikan_msg02);
		}
		return ret;
	}

	/* (非 Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		// Only Button02 is routed here; it starts the user-part upload.
		if (v.getId() == R.id.Button02) {
                doUpdatePart();
		}

	}

	@Override
	protected void onPause() {
		super.onPause();
		// The user-parts downloader is cancelled only while it is connecting, and only then is it
		// nulled. The other three are cancelled whenever they exist. Nulling is what lets
		// onRestart detect a cancelled upload that needs to be sent again.
		if (apicon != null) {
			if (apicon.isConnecting()) {
				apicon.cancel();
				apicon = null;
			}
		}
		if (ownerPartMaster != null) {
			ownerPartMaster.cancel();
			ownerPartMaster = null;
		}
		if (userPartUp != null) {
			userPartUp.cancel();
			userPartUp = null;
		}
		if (apiMaintenanceUp != null) {
			apiMaintenanceUp.cancel();
			apiMaintenanceUp = null;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// If the list never received an adapter, meaning layoutViews did not run, an error dialog
		// is shown that closes the screen.
		ListView mListView = (ListView) findViewById(R.id.listView1);

		ListAdapter dtoadp = (ListAdapter) mListView.getAdapter();
		if (dtoadp == null) {
			showErrorAlertFinish(getString(jp.ne.taldevo.framework.R.string.msg_app_error_title), getString(R.string.msg_il_069));
		}
	}


	/**
	 * メッセージ表示後終了させるダイアログを表示
	 */
	public void showErrorAlertFinish(String title, String message) {
		// A dialog with a single button whose handler finishes the activity.
		AlertDialog dialog = DialogBuilder.createDefaultAlertDialog(IL007cAimCycleRecommendActivity.this, title, message, getString(R.string.lbl_il_yes), new AlertDialog.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) {
				finish();
			}
		});
		dialog.show();

	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Restarts the full download chain if the view was never completed, for example after
		// onPause cancelled a download in progress.
		if (!isLoaded) {
			blocker = (ProgressBlockerLayout) findViewById(R.id.blocker);
			blocker.setLock(getString(R.string.msg_il_061));
			apicon = new TaldevoUserPartsDownloader(this);
			apicon.addManagerListener(IL007cAimCycleRecommendActivity.this);
			apicon.setCmd(TaldevoUserPartsDownloader.CmdType.CmdTypeSelect);
			apicon.setPartId(recommend.getPart_id());
			apicon.start();
		}

		// Resends the maintenance recommendation upload that onPause cancelled.
		// isUpdateMaintenance stays true until its receiveEvent arrives.
		if (isUpdateMaintenance && apiMaintenanceUp == null) {
			blocker.setLock(getString(R.string.msg_il_061));
			//本メンテナンス推奨上書き処理
			apiMaintenanceUp = new TaldevoMaintenanceRecommendUploader(this);
			apiMaintenanceUp.addManagerListener(IL007cAimCycleRecommendActivity.this);
			//★メンテナンス推奨一覧上書き
			apiMaintenanceUp.setCmd(TaldevoMaintenanceRecommendUploader.CmdType.CmdTypeUpdateSpecificMaintenanceRecommend);
			apiMaintenanceUp.setPartKbn(tempPartsInfo.getPartKbn().toString());
			apiMaintenanceUp.start();
		}
		// Resends the user-part upload that onPause cancelled, rebuilding it from the current
		// tempPartsInfo.
		if (isUpdateUserPart && userPartUp == null) {
			doUpdatePart();
		}
	}

	/* (非 Javadoc)
	 * @see android.widget.AdapterView.OnItemClickListener#onItemClick(android.widget.AdapterView, android.view.View, int, long)
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// リストがクリックされた際の処理
		ListAdapter dtoadp = (ListAdapter) ((ListView) parent).getAdapter();
		// Every cellId is checked against all four ids, so rows without one of those ids, such as
		// the part and header rows, open nothing. Nothing opens at all unless the owner part is
		// customizable.
		DtoMotherInflater dto = (DtoMotherInflater) dtoadp.getItem(position);
		int cellIdx = dto.getCellId();
		if(ownerPartsInfo.getCustomizable() == 1) {
    		if (ID_KOUKAN_KYORI == cellIdx) {
    			showDialog(cellIdx);
    		}
    		if (ID_KOUKAN_KIKAN == cellIdx) {
    			showDialog(cellIdx);
    		}
    		if (ID_IKOU_KOUKAN_KYORI == cellIdx) {
    			showDialog(cellIdx);
    		}
    		if (ID_IKOU_KOUKAN_KIKAN == cellIdx) {
    			showDialog(cellIdx);
    		}
		}
	}

	@Override
	protected Dialog onCreateDialog(final int id) {
		// Under the managed-dialog API, the framework keeps the dialog built here for each id and
		// reuses it on later showDialog calls. The item labels and the initially checked index are
		// therefore fixed when a given id is first shown.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {

			// whichButton is the checked item's index and is used directly to index the matching
			// *_VALUE list. The value is stored in tempPartsInfo, the rows are rebuilt and the
			// dialog is dismissed; nothing is uploaded until Button02 is pressed.
			public void onClick(DialogInterface dialog, int whichButton) {

				if (ID_KOUKAN_KYORI == id) {
					tempPartsInfo.setKoukanKyori(KOUKAN_KYORI_VALUE.get(whichButton));
				} else if (ID_KOUKAN_KIKAN == id) {
					tempPartsInfo.setKoukanNen(KOUKAN_KIKAN_VALUE.get(whichButton));
				} else if (ID_IKOU_KOUKAN_KYORI == id) {
					tempPartsInfo.setNikaimeKoukanKyori(IKOU_KOUKAN_KYORI_VALUE.get(whichButton));
				} else if (ID_IKOU_KOUKAN_KIKAN == id) {
					tempPartsInfo.setNikaimeKoukanNen(IKOU_KOUKAN_KIKAN_VALUE.get(whichButton));
				}
				layoutViews();
				dialog.dismiss();
			}

		};

		if (ID_KOUKAN_KYORI == id) {
			builder.setTitle(R.string.lbl_il_007c_kyori);
			// selectPart supplies the initially checked index from tempPartsInfo's current value.
			builder.setSingleChoiceItems(KOUKAN_KYORI_LIST, selectPart(id), listener);
		} else if (ID_KOUKAN_KIKAN == id) {
			builder.setTitle(R.string.lbl_il_007c_kikan);
			builder.setSingleChoiceItems(KOUKAN_KIKAN_LIST, selectPart(id), listener);
		} else if (ID_IKOU_KOUKAN_KYORI == id) {
			builder.setTitle(R.string.lbl_il_007c_kyori);
			builder.setSingleChoiceItems(IKOU_KOUKAN_KYORI_LIST, selectPart(id), listener);
		} else if (ID_IKOU_KOUKAN_KIKAN == id) {
			builder.setTitle(R.string.lbl_il_007c_kikan);
			builder.setSingleChoiceItems(IKOU_KOUKAN_KIKAN_LIST, selectPart(id), listener);
		}
		return builder.create();
	}

	/**
	 * 交換距離の選択表示項目生成
	 */
	private void createStringChoiceItemsKyori(int mode) {
		// The list counts down from the owner part's current kyori (0 if null) to lowerMilageLimit
		// in steps of lowerMilagePitch. For example, start 10000, limit 5000 and pitch 2500 give
		// values [10000, 7500, 5000]. Only the first label carries the extra suffix string.
		List<TaldevoOwnerPart> ownerParts = ownerPartMaster.getOwnerParts();
		TaldevoOwnerPart pInfo = ownerParts.get(0);

		int selectValue = 0;
		if (mode == ID_KOUKAN_KYORI) {
			if (pInfo.getKoukanKyori() != null) {
				selectValue = pInfo.getKoukanKyori().intValue();
			}
		} else if (mode == ID_IKOU_KOUKAN_KYORI) {
			if(pInfo.getNikaimeKoukanKyori() != null) {
				selectValue = pInfo.getNikaimeKoukanKyori().intValue();
			}
		}
		int index1 = pInfo.getLowerMilageLimit() != null?pInfo.getLowerMilageLimit().intValue():0;
		int index2 = pInfo.getLowerMilagePitch() != null?pInfo.getLowerMilagePitch().intValue():0;

        // ユーザ値
        String userKoukanKyori = getString(R.string.lbl_il_007c_max_value_array);

        // Each label is the value followed by the kyori format string; the first also carries the
        // suffix from lbl_il_007c_max_value_array.
        String fmt2 = getString(R.string.lbl_il_007c_kyori_value);
		List<String> spList = new ArrayList<String>();
        String msg = fmt2 + userKoukanKyori;

		ArrayList<Integer> outValue = new ArrayList<Integer>();

		// A pitch of 0 would never move below the limit, so that case adds the current value as
		// the only choice. With a non-zero pitch, a limit above the start value yields an empty
		// list.
		if(index2 == 0){
			spList.add(selectValue + msg);
			outValue.add(selectValue);
		}else{
			while (index1 <= selectValue) {
				String item;
                item = selectValue + msg;
				spList.add(item);
				outValue.add(selectValue);
				selectValue -= index2;
                // 現在値以外は(現在値)なし
                msg = fmt2;
			}
		}

		// The value list and label list are both stored under the same mode, keeping them
		// index-aligned; a mode that is not a kyori id stores nothing.
		if(mode == ID_KOUKAN_KYORI){
			this.KOUKAN_KYORI_VALUE = outValue;
		}else if(mode == ID_IKOU_KOUKAN_KYORI){
			this.IKOU_KOUKAN_KYORI_VALUE = outValue;
		}
		String[] outList = new String[spList.size()];
		for (int i = 0; i < spList.size(); i++) {
			outList[i] = spList.get(i);
		}

		if(mode == ID_KOUKAN_KYORI){
			this.KOUKAN_KYORI_LIST = outList;
		}else if(mode == ID_IKOU_KOUKAN_KYORI){
			this.IKOU_KOUKAN_KYORI_LIST = outList;
		}

	}

	/**
	 * 交換期間の選択表示項目生成
	 */
	private void createStringChoiceItemsKikan(int mode) {
		List<TaldevoOwnerPart> ownerParts = ownerPartMaster.getOwnerParts();
		TaldevoOwnerPart pInfo = ownerParts.get(0);

		// The list counts down in years from the owner part's current kikan value to
		// lowerYearLimit in steps of lowerYearPitch; a null start, limit or pitch is replaced by
		// 0.5. For example, start 3.0, limit 1.0 and pitch 0.5 give values [3.0, 2.5, 2.0, 1.5,
		// 1.0].
		float selectValue = 0.5f;
		if (mode == ID_KOUKAN_KIKAN) {
			if(pInfo.getKoukanNen() != null ){
				selectValue = pInfo.getKoukanNen().floatValue();
			}
		} else if (mode == ID_IKOU_KOUKAN_KIKAN) {
			if(pInfo.getNikaimeKoukanNen() != null ){
				selectValue = pInfo.getNikaimeKoukanNen().floatValue();
			}
		}
		float index1 = pInfo.getLowerYearLimit() != null?pInfo.getLowerYearLimit().floatValue():0.5f;
		float index2 = pInfo.getLowerYearPitch() != null?pInfo.getLowerYearPitch().floatValue():0.5f;

        // The suffix is cleared after the first item, so only the starting value carries it.
        String userKoukanKikan = getString(R.string.lbl_il_007c_max_value_array);

        // 少数点の扱い
        String fmt1 = getString(R.string.lbl_il_007c_harf_value);
        // Three formats cover the three label shapes chosen below: a lone half value, a whole
        // number plus half, and a whole number.
        String fmt2 = getString(R.string.lbl_il_007c_nen_value);
        String fmt3 = getString(R.string.lbl_il_007c_nen_harf_value);
		List<String> spList = new ArrayList<String>();

		ArrayList<Float> outValue = new ArrayList<Float>();

		while (index1 <= selectValue) {
			String item;
            // The value is formatted to one decimal place and split at the point; a tenths digit
            // of "5" selects a half label. For example, 2.5 gives "2" plus the half-year format,
            // 0.5 gives the half format alone, and 7.0 gives "7" plus the year format.
            String[] strs = String.format("%.1f", selectValue).split("\\.");
            if (strs.length == 2 && "5".equals(strs[1])) {
            	if ("0".equals(strs[0])) {
            		// Ｘ.5 の場合で元値が0.5 になる場合は 「半年」と表示する
            		item = fmt1 + userKoukanKikan;
            	} else {
            		// Ｘ.5 の場合は 「Ｘ年半」と表示する
            		item = strs[0] + fmt3 + userKoukanKikan;
            	}
            } else {
            	// ７年（.5でない場合）
            	item = strs[0] + fmt2 + userKoukanKikan;
            }
			spList.add(item);
			outValue.add(selectValue);
			selectValue -= index2;
            // 現在値以外は(現在値)なし
            userKoukanKikan = "";
			// With a pitch of 0 the loop stops after adding the start value once; otherwise it
			// would never end.
			if (index2 == 0) {
				break;
			}
		}

		// Both lists are stored under the same mode so that dialog indexes map to values; a mode
		// that is not a kikan id stores nothing.
		if(mode == ID_KOUKAN_KIKAN){
			this.KOUKAN_KIKAN_VALUE = outValue;
		}else if(mode == ID_IKOU_KOUKAN_KIKAN){
			this.IKOU_KOUKAN_KIKAN_VALUE = outValue;
		}
		String[] outList = new String[spList.size()];
		for (int i = 0; i < spList.size(); i++) {
			outList[i] = spList.get(i);
		}

		if(mode == ID_KOUKAN_KIKAN){
			this.KOUKAN_KIKAN_LIST = outList;
		}else if(mode == ID_IKOU_KOUKAN_KIKAN){
			this.IKOU_KOUKAN_KIKAN_LIST = outList;
		}

	}
	/**
	 * ホンダ推奨値と同じかどうかで表示ラベルを返す
	 * @param mode 項目ID
	 * @param v 値
	 * @return 表示ラベル
	 */
	private String chkMaxValue(int mode, float v){
		// Returns the user-value label unless partsInfoHonda is present and its matching field
		// equals v exactly as a float, in which case it returns the max-value label. For example,
		// v 10000 against a partsInfoHonda koukanKyori of 10000 gives the max-value label.
		String ret = getString(R.string.lbl_il_007c_user_value);
		TaldevoUserPart pInfo = null;
		if(partsInfoHonda != null){
		pInfo = partsInfoHonda;
		}else{
			return ret;
		}
		if (mode == ID_KOUKAN_KYORI) {
			if(pInfo.getKoukanKyori() != null && v == pInfo.getKoukanKyori().floatValue()){
				ret = getString(R.string.lbl_il_007c_max_value);
			}
		} else if (mode == ID_KOUKAN_KIKAN) {
			if(pInfo.getKoukanNen() != null && v == pInfo.getKoukanNen().floatValue()){
				ret = getString(R.string.lbl_il_007c_max_value);
			}
		} else if (mode == ID_IKOU_KOUKAN_KYORI) {
			if(pInfo.getNikaimeKoukanKyori() != null && v == pInfo.getNikaimeKoukanKyori().floatValue()){
				ret = getString(R.string.lbl_il_007c_max_value);
			}
		} else if (mode == ID_IKOU_KOUKAN_KIKAN) {
			if(pInfo.getNikaimeKoukanNen() != null && v == pInfo.getNikaimeKoukanNen().floatValue()){
				ret = getString(R.string.lbl_il_007c_max_value);
			}
		}
		return ret;
	}

	/**
	 * Each part is stored as a separate copy, so edits to tempPartsInfo do not change
	 * partsInfoHonda or the downloaded list.
	 */
	private void copyUserParts(List<TaldevoUserPart> partsInfoList) {
		// With one part, all three references get separate copies of it and validityPartKbn is
		// false, which makes doUpdatePart insert for a MasterKbnHonda part.
		if (partsInfoList.size() == 1) {
			tempPartsInfo = copyUserPart(partsInfoList.get(0));
			partsInfoHonda = copyUserPart(partsInfoList.get(0));
			partsInfoCustom = copyUserPart(partsInfoList.get(0));
			validityPartKbn = false;
		}else{
			int i = 0;
			// A MasterKbnHonda part sets partsInfoHonda and tempPartsInfo, and also
			// partsInfoCustom when its validity is 1. A MasterKbnUserCustom part with validity
			// CUSTOM_VALIDITY then sets partsInfoCustom and tempPartsInfo. A later matching entry
			// overwrites an earlier one, so list order decides which part is edited.
			for (; i < partsInfoList.size(); i++) {
				if (partsInfoList.get(i).getMasterKbn() == TaldevoUserPart.MasterKbn.MasterKbnHonda) {
					partsInfoHonda = copyUserPart(partsInfoList.get(i));
					tempPartsInfo = copyUserPart(partsInfoList.get(i));
					if (partsInfoList.get(i).getValidity() == 1) {
						partsInfoCustom = copyUserPart(partsInfoList.get(i));
					}
				} else if (partsInfoList.get(i).getMasterKbn() == TaldevoUserPart.MasterKbn.MasterKbnUserCustom && partsInfoList.get(i).getValidity() == CUSTOM_VALIDITY) {
					partsInfoCustom = copyUserPart(partsInfoList.get(i));
					tempPartsInfo = copyUserPart(partsInfoList.get(i));
				}
			}
			//補正
			if(partsInfoHonda.getKoukanKyori() != null && partsInfoCustom.getKoukanKyori() != null){
				//カスタム値がホンダ値より大きい場合はホンダ値で上書きする。
				if(partsInfoHonda.getKoukanKyori().floatValue() < partsInfoCustom.getKoukanKyori().floatValue()){
					// The first field that is non-null in both partsInfoHonda and partsInfoCustom
					// decides the check, and later fields are not compared. For example, honda
					// koukanKyori 10000 against custom 15000 copies all four honda fields onto
					// both custom and temp.
					partsInfoCustom.setKoukanKyori(partsInfoHonda.getKoukanKyori());
					partsInfoCustom.setKoukanNen(partsInfoHonda.getKoukanNen());
					partsInfoCustom.setNikaimeKoukanKyori(partsInfoHonda.getNikaimeKoukanKyori());
					partsInfoCustom.setNikaimeKoukanNen(partsInfoHonda.getNikaimeKoukanNen());
					tempPartsInfo.setKoukanKyori(partsInfoHonda.getKoukanKyori());
					tempPartsInfo.setKoukanNen(partsInfoHonda.getKoukanNen());
					tempPartsInfo.setNikaimeKoukanKyori(partsInfoHonda.getNikaimeKoukanKyori());
					tempPartsInfo.setNikaimeKoukanNen(partsInfoHonda.getNikaimeKoukanNen());
				}
			}else if(partsInfoHonda.getKoukanNen() != null && partsInfoCustom.getKoukanNen() != null) {
				//カスタム値がホンダ値より大きい場合はホンダ値で上書きする。
				if(partsInfoHonda.getKoukanNen().floatValue() < partsInfoCustom.getKoukanNen().floatValue()){
					partsInfoCustom.setKoukanKyori(partsInfoHonda.getKoukanKyori());
					partsInfoCustom.setKoukanNen(partsInfoHonda.getKoukanNen());
					partsInfoCustom.setNikaimeKoukanKyori(partsInfoHonda.getNikaimeKoukanKyori());
					partsInfoCustom.setNikaimeKoukanNen(partsInfoHonda.getNikaimeKoukanNen());
					tempPartsInfo.setKoukanKyori(partsInfoHonda.getKoukanKyori());
					tempPartsInfo.setKoukanNen(partsInfoHonda.getKoukanNen());
					tempPartsInfo.setNikaimeKoukanKyori(partsInfoHonda.getNikaimeKoukanKyori());
					tempPartsInfo.setNikaimeKoukanNen(partsInfoHonda.getNikaimeKoukanNen());
				}
			}else if(partsInfoHonda.getNikaimeKoukanKyori() != null && partsInfoCustom.getNikaimeKoukanKyori() != null){
				//カスタム値がホンダ値より大きい場合はホンダ値で上書きする。
				if(partsInfoHonda.getNikaimeKoukanKyori().floatValue() < partsInfoCustom.getNikaimeKoukanKyori().floatValue()){
					partsInfoCustom.setKoukanKyori(partsInfoHonda.getKoukanKyori());
					partsInfoCustom.setKoukanNen(partsInfoHonda.getKoukanNen());
					partsInfoCustom.setNikaimeKoukanKyori(partsInfoHonda.getNikaimeKoukanKyori());
					partsInfoCustom.setNikaimeKoukanNen(partsInfoHonda.getNikaimeKoukanNen());
					tempPartsInfo.setKoukanKyori(partsInfoHonda.getKoukanKyori());
					tempPartsInfo.setKoukanNen(partsInfoHonda.getKoukanNen());
					tempPartsInfo.setNikaimeKoukanKyori(partsInfoHonda.getNikaimeKoukanKyori());
					tempPartsInfo.setNikaimeKoukanNen(partsInfoHonda.getNikaimeKoukanNen());
				}
			}else if(partsInfoHonda.getNikaimeKoukanNen() != null && partsInfoCustom.getNikaimeKoukanNen() != null) {
				//カスタム値がホンダ値より大きい場合はホンダ値で上書きする。
				if(partsInfoHonda.getNikaimeKoukanNen().floatValue() < partsInfoCustom.getNikaimeKoukanNen().floatValue()){
					partsInfoCustom.setKoukanKyori(partsInfoHonda.getKoukanKyori());
					partsInfoCustom.setKoukanNen(partsInfoHonda.getKoukanNen());
					partsInfoCustom.setNikaimeKoukanKyori(partsInfoHonda.getNikaimeKoukanKyori());
					partsInfoCustom.setNikaimeKoukanNen(partsInfoHonda.getNikaimeKoukanNen());
					tempPartsInfo.setKoukanKyori(partsInfoHonda.getKoukanKyori());
					tempPartsInfo.setKoukanNen(partsInfoHonda.getKoukanNen());
					tempPartsInfo.setNikaimeKoukanKyori(partsInfoHonda.getNikaimeKoukanKyori());
					tempPartsInfo.setNikaimeKoukanNen(partsInfoHonda.getNikaimeKoukanNen());
				}
			}
			// Set whenever several parts came back, even when no user-custom entry matched, which
			// makes doUpdatePart send an update rather than an insert.
			validityPartKbn = true;
		}
	}

	private TaldevoUserPart copyUserPart(TaldevoUserPart partsInfo) {
		// Copies the fields used on this screen into a new TaldevoUserPart; the Number values
		// themselves are shared, not duplicated.
		TaldevoUserPart retPart = new TaldevoUserPart();
		retPart.setMasterKbn(partsInfo.getMasterKbn());
		retPart.setPartKbn(partsInfo.getPartKbn());
		retPart.setPartId(partsInfo.getPartId());
		retPart.setPartName(partsInfo.getPartName());
		retPart.setKoukanKyori(partsInfo.getKoukanKyori());
		retPart.setKoukanNen(partsInfo.getKoukanNen());
		retPart.setNikaimeKoukanKyori(partsInfo.getNikaimeKoukanKyori());
		retPart.setNikaimeKoukanNen(partsInfo.getNikaimeKoukanNen());
		retPart.setValidity(partsInfo.getValidity());
		retPart.setLastDate(partsInfo.getLastDate());
		retPart.setLastMilage(partsInfo.getLastMilage());
		return retPart;
	}

	private int selectPart(int mode) {
		// Linear search for the index in the matching value list equal to tempPartsInfo's current
		// field (int compare for kyori, float compare for kikan). It returns 0 when nothing
		// matches, so the first, largest value is then checked.
		int ret = 0;
		if (ID_KOUKAN_KYORI == mode) {
			for(int i = 0 ; i < KOUKAN_KYORI_VALUE.size() ; i++){
				if(KOUKAN_KYORI_VALUE.get(i).intValue() == tempPartsInfo.getKoukanKyori().intValue()){
					ret = i;
					break;
				}
			}
		} else if (ID_KOUKAN_KIKAN == mode) {
			for(int i = 0 ; i < KOUKAN_KIKAN_VALUE.size() ; i++){
				if(KOUKAN_KIKAN_VALUE.get(i).floatValue() == tempPartsInfo.getKoukanNen().floatValue()){
					ret = i;
					break;
				}
			}
		} else if (ID_IKOU_KOUKAN_KYORI == mode) {
			for(int i = 0 ; i < IKOU_KOUKAN_KYORI_VALUE.size() ; i++){
				if(IKOU_KOUKAN_KYORI_VALUE.get(i).intValue() == tempPartsInfo.getNikaimeKoukanKyori().intValue()){
					ret = i;
					break;
				}
			}
		} else if (ID_IKOU_KOUKAN_KIKAN == mode) {
			for(int i = 0 ; i < IKOU_KOUKAN_KIKAN_VALUE.size() ; i++){
				if(IKOU_KOUKAN_KIKAN_VALUE.get(i).floatValue() == tempPartsInfo.getNikaimeKoukanNen().floatValue()){
					ret = i;
					break;
				}
			}
		}
		return ret;
	}

	private void doUpdatePart() {
		// The button is disabled and the blocker locked first, so the user cannot start a second
		// upload; both are undone in the failure branches of receiveEvent.
		decisionBtn.setEnabled(false);
		blocker.setLock(getString(R.string.msg_il_061));
		// An older uploader is cancelled before the new one replaces it, so receiveEvent gets a
		// result only from this request.
		if (userPartUp != null) {
			userPartUp.cancel();
		}
		userPartUp = new TaldevoUserpartUploader(this);
		userPartUp.addManagerListener(IL007cAimCycleRecommendActivity.this);
		//初回のみinsert
		if (tempPartsInfo.getMasterKbn() == TaldevoUserPart.MasterKbn.MasterKbnHonda && !validityPartKbn) {
			// Insert is chosen only for a MasterKbnHonda part from a single-part download. Update
			// is chosen for a MasterKbnUserCustom part or whenever several parts came back. Any
			// other combination sets no command here.
			userPartUp.setCmd(TaldevoUserpartUploader.CmdType.CmdTypeInsert);
			userPartUp.setValidity(CUSTOM_VALIDITY_SETTING);
		} else if (tempPartsInfo.getMasterKbn() == TaldevoUserPart.MasterKbn.MasterKbnUserCustom || validityPartKbn) {
			userPartUp.setCmd(TaldevoUserpartUploader.CmdType.CmdTypeUpdate);
			userPartUp.setValidity(CUSTOM_VALIDITY_SETTING);
		}
		// Every upload is sent as a MasterKbnUserCustom part, whatever tempPartsInfo's own kbn is.
		userPartUp.setMasterKbn(TaldevoUserPart.MasterKbn.MasterKbnUserCustom);
		userPartUp.setPartKbn(tempPartsInfo.getPartKbn());
		userPartUp.setPartName(tempPartsInfo.getPartName());
		userPartUp.setPartId(tempPartsInfo.getPartId());
		// Only positive values are sent; a null or non-positive field is left unset on the
		// uploader.
		if (tempPartsInfo.getKoukanKyori() != null && tempPartsInfo.getKoukanKyori().intValue() > 0) {
			userPartUp.setKoukanKyori(tempPartsInfo.getKoukanKyori());
		}
		if (tempPartsInfo.getKoukanNen() != null && tempPartsInfo.getKoukanNen().floatValue() > 0.0f) {
			userPartUp.setKoukanNen(tempPartsInfo.getKoukanNen());
		}
		if (tempPartsInfo.getNikaimeKoukanKyori() != null && tempPartsInfo.getNikaimeKoukanKyori().intValue() > 0) {
			userPartUp.setNikaimeKoukanKyori(tempPartsInfo.getNikaimeKoukanKyori());
		}
		if (tempPartsInfo.getNikaimeKoukanNen() != null && tempPartsInfo.getNikaimeKoukanNen().floatValue() > 0.0f) {
			userPartUp.setNikaimeKoukanNen(tempPartsInfo.getNikaimeKoukanNen());
		}
		// The flag is set just before start so that onRestart can resend the upload if onPause
		// cancels it.
		isUpdateUserPart = true;
		userPartUp.start();
	}

	/**
	 * 部品値比較チェック
	 * @param ip0 比較元
	 * @param ip1 比較先
	 * @return 変更がある場合true
	 */
	private boolean isPartsInfoCheck(TaldevoUserPart ip0, TaldevoUserPart ip1) {
		// Reports a change when a field of ip1 is set while the same field of ip0 is null, or when
		// both are set but differ (int compare for kyori, float compare for kikan). Fields are
		// checked in the order koukanKyori, koukanNen, nikaime kyori, nikaime nen. A value in ip0
		// with null in ip1 counts as no change, and either argument being null returns false.
		if (ip0 != null && ip1 != null) {
			if (ip0.getKoukanKyori() == null && ip1.getKoukanKyori() != null) {
				//変更のある場合、更新する。true
				return true;
			} else if (ip0.getKoukanKyori() != null && ip1.getKoukanKyori() != null) {
				if (ip0.getKoukanKyori().intValue() != ip1.getKoukanKyori().intValue()) {
					return true;
				}
			}

			if (ip0.getKoukanNen() == null && ip1.getKoukanNen() != null) {
				return true;
			} else if (ip0.getKoukanNen() != null && ip1.getKoukanNen() != null) {
				if (ip0.getKoukanNen().floatValue() != ip1.getKoukanNen().floatValue()) {
					return true;
				}
			}

			if (ip0.getNikaimeKoukanKyori() == null && ip1.getNikaimeKoukanKyori() != null) {
				return true;
			} else if (ip0.getNikaimeKoukanKyori() != null && ip1.getNikaimeKoukanKyori() != null) {
				if (ip0.getNikaimeKoukanKyori().intValue() != ip1.getNikaimeKoukanKyori().intValue()) {
					return true;
				}
			}
			if (ip0.getNikaimeKoukanNen() == null && ip1.getNikaimeKoukanNen() != null) {
				return true;
			} else if (ip0.getNikaimeKoukanNen() != null && ip1.getNikaimeKoukanNen() != null) {
				if (ip0.getNikaimeKoukanNen().floatValue() != ip1.getNikaimeKoukanNen().floatValue()) {
					return true;
				}
			}
		} else {
			return false;
		}
		return false;
	}

	/**
	 * 元画面に戻る
	 */
	private void apiOk() {
		// 成功
		this.finishWithResult(Activity.RESULT_OK, 0);
	}

	/* (非 Javadoc)
	 * @see android.app.Activity#onKeyDown(int, android.view.KeyEvent)
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// With back pressed while aimChange is true, the result is set to RESULT_OK and the flag
		// is cleared. The key still goes on to the base handler either way.
		if(KeyEvent.KEYCODE_BACK == keyCode
				&& aimChange){
			finishWithResult(Activity.RESULT_OK, 0);
			aimChange = false;
		}

		return super.onKeyDown(keyCode, event);
	}
}
