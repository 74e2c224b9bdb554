/*
 * Deletes the remote-list entry shown on the detail screen. delete locks the blocker, sets
 * isDeleteApi and sends a one-element ID list taken from the layout's RemoteInfo. receiveEvent
 * clears the lock and the flag when the delete manager reports back. On result code 0 the activity
 * sets RESULT_OK and finishes. Otherwise it shows an internet-error dialog (code -3) or an
 * update-error dialog, unless the activity is already finishing.
 */
package jp.co.ralvivia.htc.hondatotalcare.model;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.activity.RemoteDetailActivity;
import jp.co.ralvivia.htc.hondatotalcare.framework.model.RemoteListDeleteManager;
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.CommonDialog;
import jp.co.ralvivia.htc.hondatotalcare.layout.RemoteDetailLayout;
import jp.ne.taldevo.framework.api.abstracts.ManagerIF;
import jp.ne.taldevo.framework.api.abstracts.ManagerListenerIF;
import jp.ne.taldevo.framework.api.remotelist.RemoteListDelete;

public class RemoteDetailEvent extends BaseModel implements ManagerListenerIF {
    private RemoteDetailLayout layout = null;

    private RemoteListDeleteManager deleteRemoteListApi = null;
    /**
     * Stays true from delete until a result arrives; cancelApi does not reset it. This lets
     * startApi resend a delete whose result never came.
     */
    private boolean isDeleteApi = false;
    private RemoteDetailActivity mActivity = null;

    public RemoteDetailEvent(RemoteDetailActivity _activity, RemoteDetailLayout layout) {
        super(_activity);
        this.act = _activity;
        this.mActivity = _activity;
        this.layout = layout;
        this.deleteRemoteListApi = new RemoteListDeleteManager();
    }

    public void cancelApi() {
        this.layout.getBlocker().clearLock();
        this.deleteRemoteListApi.cancel();
    }

    public void startApi() {
        // When no delete is pending, nothing is sent. When one is pending, the same single-ID
        // request is built again from the layout.
        if (this.isDeleteApi) {
            delete();
        }
    }

    @Override
    public void receiveEvent(ManagerIF amIf) {
        super.receiveEvent(amIf);
        if (this.isChk == false)
            return;

        if (amIf instanceof RemoteListDelete) {
            this.layout.getBlocker().clearLock();
            this.isDeleteApi = false;
            RemoteListDelete arg = (RemoteListDelete) amIf;
            if (arg.getApiResultCode() == 0) {
                act.setResult(Activity.RESULT_OK);
                act.finish();
            } else if (!act.isFinishing()) {
                if (arg.getApiResultCode() == -3) {
                    CommonDialog.showInternetErrorDialog(act, null).show();
                } else {
                    CommonDialog.showUpdateErrorDialog(act, null).show();
                }
            }
        }
    }

    public void delete() {
        layout.getBlocker().setLock(act.getString(R.string.msg_il_delete_coma));
        isDeleteApi = true;
        List<String> listIDs = new ArrayList<String>();
        listIDs.add(layout.getRemoteInfo().getRemotoListID());
        this.deleteRemoteListApi.start(act, listIDs, this);
    }

}
