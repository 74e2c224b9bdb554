/*
 * Loads the remote list for the list screen and opens the detail screen for a tapped row. startApi
 * sends one download request only while the layout holds no list; the request is filtered to the
 * course-set command type and sorted by departure ascending. receiveEvent clears the lock and on
 * result code 0 stores the list and draws it. Otherwise it shows an internet-error dialog (code
 * -3) or a load-error dialog, each given a listener from createFinishListener for the activity.
 */
package jp.co.ralvivia.htc.hondatotalcare.model;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.activity.RemoteDetailActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.RemoteListActivity;
import jp.co.ralvivia.htc.hondatotalcare.bean.RemoteInfoBean;
import jp.co.ralvivia.htc.hondatotalcare.framework.model.RemoteListDownloaderManager;
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.CommonDialog;
import jp.co.ralvivia.htc.hondatotalcare.layout.RemoteListLayout;
import jp.ne.taldevo.framework.api.abstracts.ManagerIF;
import jp.ne.taldevo.framework.api.abstracts.ManagerListenerIF;
import jp.ne.taldevo.framework.api.remotelist.RemoteListDownloader;
import jp.ne.taldevo.framework.bean.RemoteListInfoReqData;
import jp.ne.taldevo.framework.bean.RemoteListType;

public class RemoteListEvent extends BaseModel implements ManagerListenerIF {
    /**
     * Request code for the detail screen. RemoteDetailEvent finishes that screen with RESULT_OK
     * after a successful delete.
     */
    public static final int REQUSET_CODE_DETAIL = 0;
    private RemoteListLayout layout = null;
    private RemoteListDownloaderManager getRemoteListApi = null;
    private RemoteListActivity mActivity = null;

    public RemoteListEvent(RemoteListActivity _activity, RemoteListLayout layout) {
        super(_activity);
        this.act = _activity;
        this.mActivity = _activity;
        this.layout = layout;
        this.getRemoteListApi = new RemoteListDownloaderManager();
    }

    public void cancelApi() {
        this.layout.getBlocker().clearLock();
        this.getRemoteListApi.cancel();
    }

    public void startApi() {
        // A stored list counts as loaded, so calling startApi again sends no second request. To
        // reload, the layout's list must first be set back to null.
        if (this.layout.getRemoteList() == null) {
            layout.getBlocker().setLock(act.getString(R.string.msg_il_049));
            RemoteListInfoReqData data = new RemoteListInfoReqData();
            // Only the course-set command type is requested, so entries of other types are not
            // part of the result.
            List<RemoteListType.CmdType> cmdList = new ArrayList<RemoteListType.CmdType>();
            cmdList.add(RemoteListType.CmdType.CmdTypeCourseSet);
            data.setCmdList(cmdList);
            data.setSortCondition(RemoteListType.SortType.SortTypeDepartureAsc);
            this.getRemoteListApi.start(act, data, this);
        }
    }

    @Override
    public void receiveEvent(ManagerIF amIf) {
        super.receiveEvent(amIf);
        if (this.isChk == false)
            return;

        if (amIf instanceof RemoteListDownloader) {
            // The lock is cleared before the result is checked, so success and every error leave
            // the screen unlocked.
            layout.getBlocker().clearLock();
            RemoteListDownloader arg = (RemoteListDownloader) amIf;
            if (arg.getApiResultCode() == 0) {
                layout.setRemoteList(arg.getRemoteList());
                layout.dispInit();
            } else if (!act.isFinishing()) {
                if (arg.getApiResultCode() == -3) {
                    CommonDialog.showInternetErrorDialog(act, CommonDialog.createFinishListener(act)).show();
                } else {
                    CommonDialog.showLoadErrorDialog(act, CommonDialog.createFinishListener(act)).show();
                }
            }
        }
    }

    public void clickListView(int position) {
        // The layout builds the row's bean at the given position, so the position must index the
        // list stored by the last successful load. The bean is sent under the extra key "Remote".
        RemoteInfoBean remote = layout.createRemoteInfo(position);
        Intent intent = new Intent(act.getApplication(), RemoteDetailActivity.class);
        intent.putExtra("Remote", remote);
        act.startActivityForResult(intent, REQUSET_CODE_DETAIL);
    }

}
