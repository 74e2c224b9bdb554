/*
 * Drives the My Spot tab's two-step load. startApi locks the layout's blocker with a loading
 * message and starts the car-navi master download. receiveEvent is called back with whichever
 * manager finished, and it starts the My Spot fetch only after a non-empty master list arrives.
 * The layout is the shared state: its blocker and isBlocker flag are set on start and cleared on
 * each terminal outcome or on cancelApi, and the results are written into it.
 */
package jp.co.ralvivia.htc.hondatotalcare.model;

import android.content.Context;

import java.util.List;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.activity.MySpotTabActivity;
import jp.co.ralvivia.htc.hondatotalcare.framework.model.CarNaviMasterDownloader;
import jp.co.ralvivia.htc.hondatotalcare.framework.model.MySpotObtainerManager;
import jp.co.ralvivia.htc.hondatotalcare.layout.MySpotTabLayout;
import jp.ne.taldevo.framework.api.TaldevoCarNaviMasterDownloader;
import jp.ne.taldevo.framework.api.TaldevoMySpotObtainer;
import jp.ne.taldevo.framework.api.abstracts.ManagerIF;
import jp.ne.taldevo.framework.api.abstracts.ManagerListenerIF;
import jp.ne.taldevo.framework.bean.TaldevoCarNaviMaster;

public class MySpotTabEvent extends BaseModel implements ManagerListenerIF {
    private MySpotTabLayout layout = null;

    /**
     * Both managers are created once in the constructor and reused, so cancelApi can stop
     * whichever of the two requests is running.
     */
    private MySpotObtainerManager mySpotObtApi = null;
    private CarNaviMasterDownloader carNaviMasterApi = null;

    public MySpotTabEvent(MySpotTabActivity _activity, MySpotTabLayout _layout) {
        super(_activity);
        this.act = _activity;
        this.layout = _layout;

        this.mySpotObtApi = new MySpotObtainerManager();
        this.carNaviMasterApi = new CarNaviMasterDownloader();
    }

    public void cancelApi() {
        // The lock is cleared before cancelling, so the screen is released even if no callback
        // follows the cancel.
        this.layout.blocker.clearLock();
        this.layout.isBlocker = false;

        this.mySpotObtApi.cancel();
        this.carNaviMasterApi.cancel();

    }

    public void startApi(Context context) {

        this.layout.blocker.setLock(this.act.getString(R.string.msg_il_049));
        this.layout.isBlocker = true;

        this.carNaviMasterApi.start(context, this);
    }

    @Override
    public void receiveEvent(ManagerIF amIf) {
        super.receiveEvent(amIf);
        if (this.isChk == false)
            return;

        if (amIf instanceof TaldevoCarNaviMasterDownloader) {
            TaldevoCarNaviMasterDownloader carApi = (TaldevoCarNaviMasterDownloader) amIf;
            List<TaldevoCarNaviMaster> ret = carApi.getCarnaviList();
            // An empty list is handled like a failure, because the second request needs a master
            // entry. The lock is released here because no second request follows.
            if (null == ret || ret.size() <= 0) {
                this.layout.blocker.clearLock();
                this.layout.isBlocker = false;

                int code = carApi.getApiResultCode();
                // Result code -3 opens dialog -2. Any other failure first stores a formatted error
                // name on the layout and then opens dialog 12. The My Spot branch below does the
                // same.
                if (code == -3) {
                    this.act.showDialog(-2);
                } else {
                    this.layout.setErrName(String.format(this.act.getString(R.string.msg_myspot_err), this.act.getString(R.string.msg_carnavi_err)));
                    this.act.showDialog(12);
                }
            } else {
                // Only the first master entry is used. The lock stays on, because the second
                // request starts at once and its branch clears the lock.
                this.layout.setCarNaviData(ret.get(0));

                // マイスポット取得実行
                this.mySpotObtApi.start(this.act, this);
            }
        } else if (amIf instanceof TaldevoMySpotObtainer) {
            // The lock is released before the result is checked, so every outcome of the second
            // request leaves the screen unlocked.
            this.layout.blocker.clearLock();
            this.layout.isBlocker = false;

            TaldevoMySpotObtainer mySpot = (TaldevoMySpotObtainer) amIf;
            if (mySpot.getApiResultCode() == 0) {
                successMySpotObtainer(mySpot);
            } else if (mySpot.getApiResultCode() == -3) {
                this.act.showDialog(-2);
            } else {
                this.layout.setErrName(String.format(this.act.getString(R.string.msg_myspot_err), this.act.getString(R.string.msg_myspot_get_err)));
                this.act.showDialog(12);
            }
        }
    }

    private void successMySpotObtainer(TaldevoMySpotObtainer mySpot) {
        this.layout.setCataegoty(mySpot.getCategori());
        this.layout.setPoint(mySpot.getPoint());

        // The tab is initialised and counts are shown only after category and point data are
        // stored, so both read the data just received.
        this.layout.setInitTab();

        this.layout.countDisp();
    }

}
