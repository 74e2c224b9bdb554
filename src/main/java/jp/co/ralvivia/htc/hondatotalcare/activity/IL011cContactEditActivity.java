/*
 * Edit screen for a contact person's name and phone number. Both are read from the "contact_name"
 * and "contact_tel" extras, edited through the ContactLayout list, and updated from sub-screen
 * results in onActivityResult. The determine button uploads both values, with no input check, as
 * the tanto name and tel of a TaldevoMyDealerData sent through MyDealerUploader. receiveEvent
 * clears the pending state and, on success, returns the values under the same extra keys and
 * finishes. onPause cancels a running upload, and onResume restarts it while isUpdate is still
 * set.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity;

import android.app.Activity;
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
import jp.co.ralvivia.htc.hondatotalcare.framework.model.MyDealerUploader;
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseNormalMsgActivity;
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.CommonDialog;
import jp.co.ralvivia.htc.hondatotalcare.layout.ContactLayout;
import jp.co.ralvivia.htc.hondatotalcare.model.ContactModel;
import jp.ne.taldevo.framework.api.TaldevoMyDealerUploader;
import jp.ne.taldevo.framework.api.abstracts.ManagerIF;
import jp.ne.taldevo.framework.api.abstracts.ManagerListenerIF;
import jp.ne.taldevo.framework.bean.TaldevoMyDealerData;
import jp.ne.taldevo.framework.ui.ProgressBlockerLayout;
import jp.ne.taldevo.framework.ui.adapter.ListAdapter;
import jp.ne.taldevo.framework.ui.inflater.DtoCommonInflater;
import jp.ne.taldevo.framework.util.FontUtil;

/**
 * IL011cContactEditActivity : ContactInqEditActivity.
 */
public class IL011cContactEditActivity extends BaseNormalMsgActivity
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
     * MyDealer Layout instance.
     */
    private ContactLayout contactLay;

    /**
     * MyDealer Layout Model instance.
     */
    private ContactModel contact;

	/**
	 * Set from the start of an upload until receiveEvent handles its result; onResume uses it to
	 * resend an upload cancelled by onPause.
	 */
	private boolean isUpdate = false;

// < 0.OnCreate >

    @Override
    public void onCreate(final Bundle icicle) {
        super.onCreate(icicle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.il011c_contact_edit_activity);

        Typeface mgtf = FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf", this);
        TextView title = (TextView) this.findViewById(R.id.TextView01);
        title.setTypeface(mgtf);
        Button determination = (Button) this.findViewById(R.id.il011c_btn_determination);
        determination.setTypeface(mgtf);

        contact = new ContactModel();
        // Fills the model before ContactLayout is built around it; with no extras both values stay
        // unset.
        getIntentData();

        contactLay = new ContactLayout(this, R.id.il011c_listView, contact);
        contactLay.setDetermination(R.id.il011c_btn_determination);

        blocker = (ProgressBlockerLayout) findViewById(R.id.blocker);
        // Starts unlocked; onClick ignores taps only while the blocker is locked.
        blocker.clearLock();

        // List rows report their taps to onItemClick.
        contactLay.setListView(contactLay.createList(), this);

        contactLay.getDetermination().setOnClickListener(this);

		apiMyDealerUp = new MyDealerUploader();
    }

    private void getIntentData() {
        Bundle data = this.getIntent().getExtras();
        if (data != null) {
        	contact.setContactName(data.getString("contact_name"));
        	contact.setContactTel(data.getString("contact_tel"));
        }
    }


// < 1.Entry Data >

    @Override
    public void onItemClick(final AdapterView<?> adapter, final View view, final int pos, final long id) {
        // Stores the tapped row's inflater as the selected cell before the layout acts on its id.
        // onActivityResult closes the screen when no cell has been selected.
        ListAdapter adp = (ListAdapter) ((ListView) adapter).getAdapter();
        DtoCommonInflater dci = (DtoCommonInflater) adp.getItem(pos);
        int id_cell = dci.getCellId();
        contactLay.setSelectCell(dci);

        contactLay.clickListView(id_cell);
    }

    @Override
    public void onClick(final View view) {
        // Taps are dropped while an upload runs, so a second upload cannot start on top of it.
        if (blocker.isLock()) {
            return;
        }

		upLoadMyDealerData();
    }

	/**
	 * The pending state is stored before the lock and the request, so a pause before the reply
	 * lets onResume resend it. The request carries only the name and tel, sent as they stand,
	 * including empty or null values.
	 */
	private void upLoadMyDealerData() {
		// ProgressBar Start
		setIsUpdate(true);
		setBlocker(true);

		TaldevoMyDealerData edit = new TaldevoMyDealerData();
		edit.setTantoName(contactLay.getContact().getContactName());
		edit.setTantoTel(contactLay.getContact().getContactTel());

		apiMyDealerUp.start(this, this, edit);
	}

	/**
	 * Returns the values under the same keys getIntentData reads.
	 */
	private void upLoadMyDealerDataSuccess() {
		// 画面固有データを返す
		Intent output = new Intent();
		output.putExtra("contact_name", contactLay.getContact().getContactName());
		output.putExtra("contact_tel", contactLay.getContact().getContactTel());
		setResult(Activity.RESULT_OK, output);
		finish();
	}

	private void setIsUpdate(boolean isUpdate) {
		this.isUpdate = isUpdate;
	}

	private void setBlocker(final boolean isStart) {
		if (isStart) {
			blocker.setLock(getString(R.string.msg_il_update));
		} else {
			blocker.clearLock();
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
			upLoadMyDealerData();
		}
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        // Request code 0 carries the person's name and 1 the phone number, both under
        // "STRING_DATA", with a missing value becoming an empty string. A result with no adapter
        // or no selected cell closes the screen instead.
        super.onActivityResult(requestCode, resultCode, intent);
        if(resultCode == Activity.RESULT_OK) {
        	if (contactLay.getAdapter() == null || contactLay.getSelectCell() == null) {
        		//レイアウトが存在しない、選択されたセル・アダプターがいない場合は戻る
        		finish();
        	} else {
        		if (intent != null) {
        			String data = intent.getStringExtra(
        					"STRING_DATA");
        			data = data == null ? "" : data;
        			if (requestCode == 0) {
        				// 担当者
        				contactLay.changeName(data);
        			} else if (requestCode == 1) {
        				// 電話番号
        				contactLay.changeTel(data);
        			}
        		}
        	}
        }
    }


// < 2.Logic >

    @Override
    public void receiveEvent(final ManagerIF manager) {
        super.receiveEvent(manager);
        // Only uploader results are handled, and only while the inherited isChk is true. The
        // pending state is cleared first, so a failed upload is not repeated on resume.
        if(isChk && manager != null && manager instanceof TaldevoMyDealerUploader) {
            // ステータスコード
            TaldevoMyDealerUploader iuc = (TaldevoMyDealerUploader) manager;
			// ProgressBar Stop
			setIsUpdate(false);
			setBlocker(false);

			// Code 0 returns the values and finishes. -3 shows the internet error dialog, and any
			// other code shows the update error dialog; either way the screen stays open for
			// another try.
			if (iuc.getApiResultCode() == 0) {
				// 成功
				upLoadMyDealerDataSuccess();
			} else {
				if (iuc.getApiResultCode() == -3) {
					CommonDialog.showInternetErrorDialog(IL011cContactEditActivity.this, null).show();
				} else { // エラー
					CommonDialog.showUpdateErrorDialog(IL011cContactEditActivity.this, null).show();
				}
			}
        }
    }
}
