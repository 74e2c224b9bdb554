/*
 * Edit screen for one voluntary-insurance or road-service memo entry, which arrives as a
 * TaldevoAssistInformation in the launching intent and is edited through the
 * InsuranceRoadServiceLayout list. Saving and deleting both go through uploadAssistData. It locks
 * the ProgressBlockerLayout, records the pending request in isUpdate and delFlg, and starts
 * AssistInfoUploader with this activity as the listener. receiveEvent clears that state; on
 * success it returns the edited data to the caller with RESULT_OK and finishes. onPause cancels
 * the upload and onResume restarts it while isUpdate is still set, so an upload cut off by leaving
 * the foreground is sent again.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.framework.model.AssistInfoUploader;
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseNormalMsgActivity;
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.CommonDialog;
import jp.co.ralvivia.htc.hondatotalcare.layout.InsuranceRoadServiceLayout;
import jp.co.ralvivia.htc.hondatotalcare.model.InsuranceRoadServiceModel;
import jp.ne.taldevo.framework.api.TaldevoAssistInformationUploader;
import jp.ne.taldevo.framework.api.abstracts.ManagerIF;
import jp.ne.taldevo.framework.api.abstracts.ManagerListenerIF;
import jp.ne.taldevo.framework.bean.TaldevoAssistInformation;
import jp.ne.taldevo.framework.ui.DialogBuilder;
import jp.ne.taldevo.framework.ui.ProgressBlockerLayout;
import jp.ne.taldevo.framework.ui.adapter.ListAdapter;
import jp.ne.taldevo.framework.ui.inflater.DtoCommonInflater;
import jp.ne.taldevo.framework.util.FontUtil;

/**
 * IL011a : VoluntaryInsuranceEdit or Insurance or RoadServiceActivity.
 */
public class IL011aInsuranceRoadServiceEditActivity extends BaseNormalMsgActivity
        implements View.OnClickListener, AdapterView.OnItemClickListener, ManagerListenerIF {

	/** navi連携フラグ、データ無し */
	public static final String NODATA = "1";
	/** navi連携フラグ、ナビ連携する */
	public static final String SYNC = "1";
	/** navi連携フラグ、ナビ連携しない */
	public static final String NOSYNC = "";


    /**
     * AssistInfoUploader class instance.
     */
    private AssistInfoUploader apiAssistUp = null;
    /**
     * BlockerLayout instance.
     */
    private ProgressBlockerLayout blocker;
    /**
     * InsuranceRoad Layout instance.
     */
    private InsuranceRoadServiceLayout insuranceRoadServiceLay;
    /**
     * InsuranceRoad Layout Model instance.
     */
    private InsuranceRoadServiceModel insuranceRoadService;
	/**
	 * Set when an upload starts and cleared only when receiveEvent handles its result, so onResume
	 * can tell that an upload cancelled by onPause has to be repeated.
	 */
	private boolean isUpdate = false;
	/**
	 * Whether the pending upload is a delete; it is passed back to uploadAssistData when onResume
	 * repeats the request.
	 */
	private boolean delFlg = true;

    /**
     * Confirmation text for deletion, chosen in getIntentData from the memo kind.
     */
    private String delMsg;
    /**
     * Navi position that marks a new entry; onClick compares the model's navi position with it to
     * tell a new entry from a re-edit.
     */
    private final int NOPOSITION = -1;
	/**
	 * Entry count sent by the caller under "dataCount". It stays -1 when the intent has no extras,
	 * and then the count part of the delete-button condition is false.
	 */
	private int dataCount = NOPOSITION;

// < 0.OnCreate >

    @Override
    public void onCreate(final Bundle icicle) {
        super.onCreate(icicle);
        // Android requires window features to be requested before setContentView adds content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.il011a_insurance_roadservice_edit_activity);

        Typeface mgtf = FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf", this);

        TextView title = (TextView)findViewById(R.id.il011a_title);
        title.setTypeface(mgtf);
        Button determination = (Button)findViewById(R.id.il011a_btn_determination);
        determination.setTypeface(mgtf);
        TextView cautions = (TextView)findViewById(R.id.il011a_cautions);
        cautions.setTypeface(mgtf);

        insuranceRoadService = new InsuranceRoadServiceModel();
        // Must run before the layout is built, because the layout takes this model. The
        // delete-button check below also reads the assist info and dataCount set here.
        getIntentData();

        insuranceRoadServiceLay = new InsuranceRoadServiceLayout(this, R.id.il011a_listView, insuranceRoadService);
        insuranceRoadServiceLay.setDetermination(R.id.il011a_btn_determination);
        insuranceRoadServiceLay.setCautions(R.id.il011a_cautions, getString(R.string.lbl_il_not_reflection));
        insuranceRoadServiceLay.setDeleteButton(R.id.il011a_btn_delete);

        // 削除ボタンの表示可否は、navi連携フラグと、データ件数に依存する
        TaldevoAssistInformation assistInfo = insuranceRoadServiceLay.getInsuranceRoadService().getAssistInfo();
		// The button is hidden when noData is "1", or when there is more than one entry and this
		// one has naviSyncFlg "1". For example, dataCount 3 with flag "1" hides it, while
		// dataCount 1 with the same flag shows it unless noData is "1".
		boolean isDeleteBtnVisible = !(NODATA.equals(assistInfo.getNoData())
				|| (dataCount > 1 && SYNC.equals(assistInfo.getNaviSyncFlg())));

        insuranceRoadServiceLay.getDeleteButton().setVisibility(isDeleteBtnVisible ? View.VISIBLE : View.GONE);

        blocker = (ProgressBlockerLayout) findViewById(R.id.blocker);
        // Starts unlocked; onClick ignores taps only while the blocker is locked.
        blocker.clearLock();

        // List rows report their taps to onItemClick.
        insuranceRoadServiceLay.setListView(insuranceRoadServiceLay.createList(), this);

        insuranceRoadServiceLay.getDetermination().setOnClickListener(this);
        insuranceRoadServiceLay.getDeleteButton().setOnClickListener(this);

        // Started by uploadAssistData and cancelled by onPause.
        apiAssistUp = new AssistInfoUploader();
    }

    /**
     * Reads "AssistData", "navipos" and "dataCount" from the extras. Memo kind "2" selects the
     * voluntary-insurance title and delete message; any other kind selects the road-service texts.
     * With no extras, none of these are set.
     */
    private void getIntentData() {
        Bundle data = this.getIntent().getExtras();
        if (data != null) {
            insuranceRoadService.setAssistInfo((TaldevoAssistInformation)data.getSerializable("AssistData"));

            insuranceRoadService.setNaviPos(data.getInt("navipos"));

            dataCount = data.getInt("dataCount");

            TextView title = (TextView)findViewById(R.id.il011a_title);
            // 項目によりタイトル変更
            if ("2".equals(insuranceRoadService.getAssistInfo().getMemoKbn())) {
                title.setText(getString(R.string.ttl_il_011a_voluntary_insurance));
                delMsg = getString(R.string.msg_delete_voluntary_insurance);
            } else {
	            title.setText(getString(R.string.ttl_il_011a_road));
	            delMsg = getString(R.string.msg_delete_road);
            }
        }
    }


// < 1.Entry Data >

    @Override
    public void onItemClick(final AdapterView<?> adapter, final View view, final int pos, final long id) {
        // Looks up the tapped row's inflater through the list adapter and stores it as the
        // selected cell before the layout acts on its cell id. onActivityResult closes the screen
        // when no cell has been selected.
        ListAdapter adp = (ListAdapter) ((ListView) adapter).getAdapter();
        DtoCommonInflater dci = (DtoCommonInflater) adp.getItem(pos);
        int id_cell = dci.getCellId();

        insuranceRoadServiceLay.setSelectCell(dci);

        insuranceRoadServiceLay.clickListView(id_cell, view);
    }

    @Override
    public void onClick(final View view) {
        // Taps are dropped while an upload runs, so a second save or delete cannot start on top of
        // it.
        if (blocker.isLock()) {
            return;
        }

		// The delete button skips the input check below and goes straight to a confirmation
		// dialog.
		if (view.getId() == insuranceRoadServiceLay.getDeleteButton().getId()) {
			deleteData();
			return;
		}

        boolean isNG = false;
        InsuranceRoadServiceModel insRoadLayMod = insuranceRoadServiceLay.getInsuranceRoadService();

        // The entry passes if it has a non-empty name, otherwise a non-empty phone, otherwise any
        // remind date. With none of these, the not-input error is shown and nothing is uploaded.
        if (insRoadLayMod.getAssistInfo().getMemoName() != null
                && !"".equals(insRoadLayMod.getAssistInfo().getMemoName())) {
            //nothing
        } else if (insRoadLayMod.getAssistInfo().getPhone() != null
                && !"".equals(insRoadLayMod.getAssistInfo().getPhone())) {
            //nothing
        } else if (insRoadLayMod.getAssistInfo().getRemindDate() != null) {
			// nothing
        } else {
            isNG = true;
        }

        if(isNG) {
			CommonDialog.showErrorDialog(IL011aInsuranceRoadServiceEditActivity.this,
                    "",
                    getString(R.string.msg_err_notInput)).show();
        } else {
			// On a navi-linked layout, a new entry (navi position -1) is marked SYNC and uploaded
			// directly, and a re-edit goes through checkSync. Entries outside navi linkage are
			// marked NOSYNC before upload.
			if (insuranceRoadServiceLay.isNaviFlg()) {
				// navi連携対象の場合
				if (insRoadLayMod.getNaviPos() == NOPOSITION) {
                    // 新規時で、navi連携しているなら、連携する
                    insRoadLayMod.getAssistInfo().setNaviSyncFlg(SYNC);
					uploadAssistData(false);
				} else {
                    // 再編集時
					checkSync(insRoadLayMod);
				}

			} else {

				// navi連携の対象外の場合
				insRoadLayMod.getAssistInfo().setNaviSyncFlg(NOSYNC);
				uploadAssistData(false);
			}
        }
    }

    /**
     * Compares the stored navi position with the memo kind parsed as an int, so memoKbn must be a
     * decimal string or parseInt throws NumberFormatException. When they differ, the upload runs
     * only after the user confirms; "no" has no listener, so nothing is saved and the screen stays
     * open. When they match, the entry is marked SYNC and uploaded at once.
     */
    private void checkSync(InsuranceRoadServiceModel insModel) {
	    if (insModel.getNaviPos() != Integer.parseInt(insModel.getAssistInfo().getMemoKbn())) {
	        // 連動状態が違う時、確認メッセージを出す
	        DialogInterface.OnClickListener naviDialogListener = (dialog, which)
	                -> {
	                    insModel.getAssistInfo().setNaviSyncFlg(SYNC);
	                    uploadAssistData(false);
	                };

	        // ダイアログ表示（FALSE：CANCEL）
	        DialogBuilder.createConfirmAlertDialogWithBackToCancel(this, "",
	                getString(R.string.msg_navi_allert), getString(R.string.lbl_il_yes),
	                getString(R.string.lbl_il_no), naviDialogListener, null).show();
			return;
		}
        insModel.getAssistInfo().setNaviSyncFlg(SYNC);
        uploadAssistData(false);
	}

	/**
	 * The pending state is recorded before the lock and the request, so a pause before the reply
	 * lets onResume resend the same kind of request. assistDatacleart builds the object to send
	 * according to whether it is a delete.
	 */
	private void uploadAssistData(boolean isDelete) {
		// ProgressBar Start
		setIsUpdate(true, isDelete);
		setBlocker(true);

		TaldevoAssistInformation editAssist = insuranceRoadServiceLay.assistDatacleart(isDelete);
		apiAssistUp.start(this, this, editAssist);
	}

	/**
	 * Returns the model's assist info under "AssistData", the key getIntentData reads.
	 */
	private void uploadAssistDataSuccess() {
		// 返すデータ form 1a画面のローカルデータ
		Intent output = new Intent();
		output.putExtra("AssistData", insuranceRoadServiceLay.getInsuranceRoadService().getAssistInfo());
		setResult(Activity.RESULT_OK, output);
		finish();
	}

	private void setIsUpdate(boolean isUpdate, boolean delFlg) {
		this.isUpdate = isUpdate;
		this.delFlg = delFlg;
	}

    @Override
    protected void onPause() {
        super.onPause();

		// Cancelling leaves isUpdate set, so onResume starts the upload again.
		apiAssistUp.cancel();
		setBlocker(false);
    }

	@Override
	protected void onResume() {
		super.onResume();

		if (isUpdate) {
			uploadAssistData(delFlg);
		}
	}

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        // Request code 0 carries a new name and 1 a new phone number, both under "STRING_DATA",
        // with a missing value turned into an empty string. A result that arrives with no adapter
        // or no selected cell closes the screen instead.
        super.onActivityResult(requestCode, resultCode, intent);
        if(resultCode == Activity.RESULT_OK) {
            if (insuranceRoadServiceLay.getAdapter() == null || insuranceRoadServiceLay.getSelectCell() == null) {
                //レイアウトが存在しない、選択されたセル・アダプターがいない場合は戻る
                finish();
            } else {
                if(intent != null) {
                    String data = intent.getStringExtra("STRING_DATA");
					data = data == null ? "" : data;
                    if(requestCode == 0) {
                        insuranceRoadServiceLay.changeName(data);
                    } else if(requestCode == 1) {
                        insuranceRoadServiceLay.changeTel(data);
                    }
                }
            }
        }
    }


// < 2.Logic >

    @Override
    public void receiveEvent(final ManagerIF manager) {
        if(manager != null) {
            super.receiveEvent(manager);
            // Only uploader results are handled, and only while the inherited isChk is true. The
            // pending state and lock are cleared before the code is checked, so a failed upload is
            // not repeated on resume.
            if ( isChk && manager instanceof TaldevoAssistInformationUploader ) {
                TaldevoAssistInformationUploader assist = (TaldevoAssistInformationUploader) manager ;
                // ProgressBar Stop
				setIsUpdate(false, false);
				setBlocker(false);

                // Code 0 returns the data and finishes. -3 shows the internet error dialog, and
                // any other code shows the update error dialog; in both error cases the screen
                // stays open for another try.
                if (assist.getApiResultCode() == 0) {
                    // 成功
					uploadAssistDataSuccess();
                } else {
                	if (assist.getApiResultCode() == -3) {
                		CommonDialog.showInternetErrorDialog(IL011aInsuranceRoadServiceEditActivity.this,
                				null).show();
                	} else { // エラー
                		CommonDialog.showUpdateErrorDialog(IL011aInsuranceRoadServiceEditActivity.this,
                				null).show();
                    }
                }
            }
        }
    }

    /**
     * "Yes" starts a delete upload using the message chosen in getIntentData; "no" has no listener
     * and changes nothing.
     */
    private void deleteData() {
        DialogInterface.OnClickListener okListener = (dialog, which) -> {
			uploadAssistData(true);
        };

        DialogBuilder.createConfirmAlertDialogWithBackToCancel(IL011aInsuranceRoadServiceEditActivity.this,
                "", delMsg, getString(R.string.lbl_il_yes),
                getString(R.string.lbl_il_no), okListener, null).show();
    }

    /**
     * Locking shows the updating message; onClick checks this lock.
     */
    private void setBlocker(final boolean isStart) {
        if (isStart) {
			blocker.setLock(getString(R.string.msg_il_update));
        } else {
            blocker.clearLock();
        }
    }
}
