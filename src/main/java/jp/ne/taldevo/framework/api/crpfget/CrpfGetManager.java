/*
 * Fetches one CrpfGetData over HTTP GET and keeps it for the caller. start builds a CrpfGetRequest
 * for the URL from TaldevoApiURLManager, prepares the base manager with it, then runs a
 * CrpfGetTask that reports back to this object. didReceiveResponse is the task's callback: it
 * reads the parsed data from the task's response and then calls fireReceiveEvent. If setup fails,
 * no task runs and the event fires at once with code -3.
 */
package jp.ne.taldevo.framework.api.crpfget;

import android.content.Context;

import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.api.common.TaldevoApiURLManager;
import jp.ne.taldevo.framework.bean.CrpfGetData;
import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.connect.interfaces.ApiDelegateIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF;
import jp.ne.taldevo.framework.util.LogO;

public class CrpfGetManager extends BaseApiManager implements ApiDelegateIF {
    private CrpfGetData crpfData = null;

    public CrpfGetManager(Context context) {
        super(context);
    }

    @Override
    public void start() {
        String urlCrpfGet = TaldevoApiURLManager.getUrlCrpfGet();

        CrpfGetRequest req = new CrpfGetRequest();
        req.setMethodType(CertificationHttpRequest.MethodType.GET);
        req.setUriString(urlCrpfGet);
        setAutoAuthenticate(true);

        // When setup fails, the result code is set to -3 and the event is fired straight away, so
        // the caller still gets one notification even though no request was sent.
        if (!setupManager(req)) {
            // initializing error
            apiResultCode = -3;
            fireReceiveEvent();
            return;
        }
        this.task = new CrpfGetTask();
        this.task.setDelegate(this);
        setupManager(req);
        this.task.execute(new ApiRequestIF[]{req});
    }

    @Override
    public void didReceiveResponse(ApiTaskIF task) {
        super.didReceiveResponse(task);
        // While the base class reports an authentication connection in progress, this callback
        // returns early, leaving crpfData untouched and firing no event.
        if (authenticateConnecting) {
            return;
        }

        // エラーコード
        LogO.d("apiResultCode = " + apiResultCode);

        // crpfData is replaced only on code 0. It can still become null here, because the task
        // attaches data only when the location passes its checks.
        if (apiResultCode == 0) {
            if (task instanceof CrpfGetTask) {
                CrpfGetResponse res = (CrpfGetResponse) ((CrpfGetTask) task).getResponse();
                crpfData = res.getCrpfData();
            }
        }
        fireReceiveEvent();
    }

    public CrpfGetData getCrpfData() {
        return crpfData;
    }

    public void setCrpfData(CrpfGetData crpfData) {
        this.crpfData = crpfData;
    }
}
