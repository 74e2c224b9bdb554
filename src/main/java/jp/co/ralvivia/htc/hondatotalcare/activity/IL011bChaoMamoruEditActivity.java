/*
 * Edit screen for one after-service memo entry (MyDealerAfterService), passed in under "servise",
 * whose kind code picks the title. The determine button checks the entry and uploads it; the
 * delete row clears it first and then uploads. Both go through upLoadMyDealerData, which locks the
 * blocker, records the pending request and starts MyDealerUploader with this activity as the
 * listener. receiveEvent clears the pending state and, on success, returns the service to the
 * caller and finishes. onPause cancels the upload, and onResume restarts it while isUpdate remains
 * set.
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

import java.util.ArrayList;
import java.util.List;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.framework.model.MyDealerUploader;
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseNormalMsgActivity;
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.CommonDialog;
import jp.co.ralvivia.htc.hondatotalcare.layout.ChaoMamoruLayout;
import jp.co.ralvivia.htc.hondatotalcare.model.ChaoMamoruModel;
import jp.ne.taldevo.framework.api.TaldevoMyDealerUploader;
import jp.ne.taldevo.framework.api.abstracts.ManagerIF;
import jp.ne.taldevo.framework.api.abstracts.ManagerListenerIF;
import jp.ne.taldevo.framework.bean.TaldevoMyDealerData;
import jp.ne.taldevo.framework.bean.MyDealerAfterService;
import jp.ne.taldevo.framework.ui.DialogBuilder;
import jp.ne.taldevo.framework.ui.ProgressBlockerLayout;
import jp.ne.taldevo.framework.ui.adapter.ListAdapter;
import jp.ne.taldevo.framework.ui.inflater.DtoCommonInflater;
import jp.ne.taldevo.framework.util.FontUtil;

/**
 * IL011b : ChaoMamoruEdit Activity.
 */
public class IL011bChaoMamoruEditActivity extends BaseNormalMsgActivity
        implements View.OnClickListener, AdapterView.OnItemClickListener, ManagerListenerIF {

    /**
     * MyDealerUploader class instance.
     */
    private MyDealerUploader apiMyDealerUp = null;
    /**
     * BlockerLayout instance.
     */
    private ProgressBlockerLayout blocker;
    /**
     * ChaoMamoru Layout instance.
     */
    private ChaoMamoruLayout chaoMamoruLay;
    /**
     * ChaoMamoru Layout Model instance.
     */
    private ChaoMamoruModel chaoMamoru;

	/**
	 * Set while an upload is outstanding; onResume repeats the upload when onPause has cancelled
	 * it.
	 */
	private boolean isUpdate = false;
	/**
	 * Whether the pending upload is a delete. setIsUpdate overwrites it only when an upload
	 * starts, so receiveEvent's setIsUpdate(false, false) leaves the last value in place.
	 */
	private boolean delFlg = true;

// < 0.OnCreate >

    @Override
    public void onCreate(final Bundle icicle) {
        super.onCreate(icicle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.il011b_chaomamoru_edit_activity);

        chaoMamoru = new ChaoMamoruModel();
        // Fills the model before ChaoMamoruLayout is built around it.
        getIntentData();

        chaoMamoruLay = new ChaoMamoruLayout(this, R.id.il011b_listView, chaoMamoru);
        chaoMamoruLay.setDetermination(R.id.il011b_btn_determination);

        blocker = (ProgressBlockerLayout) findViewById(R.id.blocker);
        // Starts unlocked so the determine button responds at once.
        blocker.clearLock();


        Typeface mgtf = FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf", this);

        TextView title = (TextView) findViewById(R.id.il011b_title);
        title.setTypeface(mgtf);
        Button determination = (Button) findViewById(R.id.il011b_btn_determination);
        determination.setTypeface(mgtf);

        // List rows report their taps to onItemClick.
        chaoMamoruLay.setListView(chaoMamoruLay.createList(), this);

        chaoMamoruLay.getDetermination().setOnClickListener(this);

        // Started by upLoadMyDealerData and cancelled by onPause.
        apiMyDealerUp = new MyDealerUploader();

    }

    /**
     * Falls back to an empty MyDealerAfterService when "servise" is absent, so later getService
     * calls get an object. Kind "8" and kind "9" each have their own title; any other kind gets
     * the third title. The "master" string array is handed to the model.
     */
    private void getIntentData() {
        Bundle data = this.getIntent().getExtras();
        if (data != null) {
            if(data.getSerializable("servise") != null) {
            	chaoMamoru.setService((MyDealerAfterService)data.getSerializable("servise"));
            } else {
            	chaoMamoru.setService(new MyDealerAfterService());
            }

            TextView title = (TextView) findViewById(R.id.il011b_title);
            if ("8".equals(chaoMamoru.getService().getMemoKbn())) {
                title.setText(getString(R.string.lbl_il_mamoru));
            } else if ("9".equals(chaoMamoru.getService().getMemoKbn())) {
                title.setText(getString(R.string.lbl_il_chao_short));
            } else {
            	title.setText(getString(R.string.lbl_il_hotto_short));
            }
            chaoMamoru.setAfterServiceMaster(data.getStringArray("master"));

        }
    }


// < 1.Entry Data >

    @Override
    public void onItemClick(final AdapterView<?> adapter, final View view, final int pos, final long id) {
        // A row tagged "delete_service" opens the delete confirmation instead of being selected as
        // a cell.
        if("delete_service".equals(view.getTag())) {
        	deleteService();
        	return;
        }

        ListAdapter adp = (ListAdapter) ((ListView) adapter).getAdapter();
        DtoCommonInflater dci = (DtoCommonInflater) adp.getItem(pos);
        int id_cell = dci.getCellId();
        // The selected cell is stored before the layout acts on its id.
        chaoMamoruLay.setSelectCell(dci);

        chaoMamoruLay.clickListView(id_cell);
    }

    @Override
    public void onClick(final View view) {
		// Taps are dropped while an upload runs, so a second upload cannot start on top of it.
		if (blocker.isLock()) {
			return;
		}

        // Because && binds tighter than ||, the entry passes when the name is non-null and
        // non-empty, or when any remind date is set. Otherwise the not-input error is shown and
        // nothing is sent.
        if(chaoMamoruLay.getChaoMamoru().getService().getMemoName() != null && !"".equals(chaoMamoruLay.getChaoMamoru().getService().getMemoName())
                || chaoMamoruLay.getChaoMamoru().getService().getRemindDate() != null) {
        	upLoadMyDealerData(false);
        }
        else {
            CommonDialog.showErrorDialog(IL011bChaoMamoruEditActivity.this,
                    "",
                    getString(R.string.msg_err_notInput)).show();
        }
    }

	/**
	 * Sends a new TaldevoMyDealerData holding one after-service item. It copies only the kind,
	 * name and remind date of the edited service. The pending state is stored first so onResume
	 * can resend the request after a pause.
	 */
	private void upLoadMyDealerData(boolean isDelete) {
		// ProgressBar Start
		setIsUpdate(true, isDelete);
		setBlocker(true);

        TaldevoMyDealerData edit = new TaldevoMyDealerData();
        List<MyDealerAfterService> afsList = new ArrayList<>();
		MyDealerAfterService mdas = new MyDealerAfterService();
        mdas.setMemoKbn(chaoMamoruLay.getChaoMamoru().getService().getMemoKbn());
        mdas.setMemoName(chaoMamoruLay.getChaoMamoru().getService().getMemoName());
        mdas.setRemindDate(chaoMamoruLay.getChaoMamoru().getService().getRemindDate());
        afsList.add(mdas);
        edit.setAfterService(afsList);

		apiMyDealerUp.start(this, this, edit);
	}

	/**
	 * Returns the edited service under "servise", the key getIntentData reads.
	 */
	private void upLoadMyDealerDataSuccess() {
		// 画面固有データを返す
		Intent output = new Intent();
		output.putExtra("servise", chaoMamoruLay.getChaoMamoru().getService());
		setResult(Activity.RESULT_OK, output);
		finish();
	}

	private void setIsUpdate(boolean isUpdate, boolean delFlg) {
		this.isUpdate = isUpdate;
        if (isUpdate) {
		    this.delFlg = delFlg;
        }
	}

    @Override
    protected void onPause() {
        super.onPause();

        // Cancelling leaves isUpdate set, so onResume starts the upload again.
        apiMyDealerUp.cancel();
		setBlocker(false);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();

		if (isUpdate) {
			upLoadMyDealerData(delFlg);
		}
    }


// < 2.Logic >

    @Override
    public void receiveEvent(final ManagerIF manager) {
        if(manager != null) {
            super.receiveEvent(manager);
            // Only uploader results are handled, and only while the inherited isChk is true. The
            // pending state is cleared first, so a failed upload is not repeated on resume.
            if(isChk && manager instanceof TaldevoMyDealerUploader) {
                // ステータスコード
				TaldevoMyDealerUploader iuc = (TaldevoMyDealerUploader) manager;
				// ProgressBar Stop
				setIsUpdate(false, false);
				setBlocker(false);

                // Code 0 returns the service and finishes. -3 shows the internet error dialog, and
                // any other code shows the update error dialog; either way the screen stays open.
                if (iuc.getApiResultCode() == 0) {
                	// 成功
                	upLoadMyDealerDataSuccess();
                } else {
                	if (iuc.getApiResultCode() == -3) {
                		CommonDialog.showInternetErrorDialog(IL011bChaoMamoruEditActivity.this, null).show();
                	} else { // エラー
                		CommonDialog.showUpdateErrorDialog(IL011bChaoMamoruEditActivity.this, null).show();
                	}
                }
            }
        }
    }

    private void deleteService() {
        // Clears the name and remind date on the screen's model before uploading, so both the sent
        // item and the data returned on success carry empty strings. "No" has no listener and
        // changes nothing.
        DialogInterface.OnClickListener naviDialogListener = (dialog, which) -> {
			//画面側もデータをクリアさせる
			chaoMamoruLay.getChaoMamoru().getService().setMemoName("");
			chaoMamoruLay.getChaoMamoru().getService().setRemindDate("");
			upLoadMyDealerData(true);
        };

        // ダイアログ表示（FALSE：CANCEL）
        DialogBuilder.createConfirmAlertDialogWithBackToCancel(this, "",
                getString(R.string.msg_delete), getString(R.string.lbl_il_yes),
                getString(R.string.lbl_il_no), naviDialogListener, null).show();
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
