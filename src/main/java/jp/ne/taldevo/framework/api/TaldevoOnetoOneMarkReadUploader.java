/*
 * Marks one message as read on the server. start fills a POST request with cmd, contents ID and
 * seq, then runs TaldevoOnetoOneMarkReadUploaderTask with this object as its delegate. The task
 * calls back didReceiveResponse, which reads the result string, turns anything but "0" into result
 * code -5 and then notifies listeners. Set contents_id and seq before calling start.
 */
package jp.ne.taldevo.framework.api;

import android.content.Context;

import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.api.common.TaldevoApiURLManager;
import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.connect.interfaces.ApiDelegateIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF;

public class TaldevoOnetoOneMarkReadUploader extends BaseApiManager implements ApiDelegateIF {

    /**
     * Defaults to "markRead". setCmd can change it before start.
     */
    private String cmd = "markRead";
    private String contents_id;
    private String seq;
    private String result;

    public TaldevoOnetoOneMarkReadUploader(Context context) {
        super(context);
    }

    @Override
    public void start() {
        String uriString = TaldevoApiURLManager.getUrlOnetoOne();
        setAutoAuthenticate(true);
        TaldevoOnetoOneMarkReadUploaderRequest request = new TaldevoOnetoOneMarkReadUploaderRequest();
        request.setCmd(cmd);
        request.setContents_id(contents_id);
        request.setSeq(seq);
        request.setUriString(uriString);
        request.setMethodType(CertificationHttpRequest.MethodType.POST);

        task = new TaldevoOnetoOneMarkReadUploaderTask();
        task.setDelegate(this);

        // Manager に、Token等 をセットする
        boolean reqsult = setupManager(request);

        // API通信可能なデータか判定
        if (!reqsult) {
            // When setupManager returns false, the task is never executed and listeners are told
            // of code -3.
            apiResultCode = -3;

            // Listener をコールする
            fireReceiveEvent();

            return;
        }
        // The timeout is set on the task before execute, so it applies to this call.
        task.setConnectionTimeout(7000);
        task.execute(new ApiRequestIF[]{request});

    }

    /**
     * Callback from task.
     *
     * @param task
     */
    @Override
    public void didReceiveResponse(ApiTaskIF task) {
        super.didReceiveResponse(task);

        // もしAPI自動認証中なら
        if (authenticateConnecting) {
            // While automatic authentication is still running, the callback returns without
            // notifying listeners.
            return;
        }
        if (task instanceof TaldevoOnetoOneMarkReadUploaderTask) {
            // A non-null status line also ends handling with no listener call.
            if (task.getResponse().getStatusLine() != null) {
                return;
            }
            if (apiResultCode == 0) {
                TaldevoOnetoOneMarkReadUploaderTask apiTask = (TaldevoOnetoOneMarkReadUploaderTask) task;
                TaldevoOnetoOneMarkReadUploaderResponse response = (TaldevoOnetoOneMarkReadUploaderResponse) apiTask.getResponse();
                result = response.getResult();
                // Only the exact string "0" counts as success. A null result or any other value,
                // such as "1", sets apiResultCode to -5.
                if (!"0".equals(result)) {
                    // エラー
                    apiResultCode = -5;
                }
            }
        }

        // Listener をコールする
        fireReceiveEvent();
    }

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public String getContents_id() {
        return contents_id;
    }

    public void setContents_id(String contents_id) {
        this.contents_id = contents_id;
    }

    public String getSeq() {
        return seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

}
