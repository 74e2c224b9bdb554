/*
 * Fetches the one-to-one message list. start builds a POST request with cmd, count and start
 * point, then runs a TaldevoOnetoOneInformationDownloaderTask with this object as its delegate.
 * The task calls back didReceiveResponse, which copies the max and min message IDs, the has_more
 * value and the message list into fields, then notifies listeners through fireReceiveEvent.
 * Callers set count and start point before start and read the results through the getters
 * afterwards.
 */
package jp.ne.taldevo.framework.api;

import android.content.Context;

import java.util.List;

import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.api.common.TaldevoApiURLManager;
import jp.ne.taldevo.framework.bean.TaldevoOnetoOneListData;
import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.connect.interfaces.ApiDelegateIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF;

import org.apache.http.StatusLine;

public class TaldevoOnetoOneInformationDownloader extends BaseApiManager implements ApiDelegateIF {

    /**
     * These are the result states for the download. didReceiveResponse sets only
     * TaldevoOnetoOneInformationEmptyError, and only when the result code is -5.
     */
    public enum TaldevoOnetoOneInformationDataStatus {
        TaldevoOnetoOneInformationDownloaderStatusError,
        TaldevoOnetoOneInformationDataCountEmptyError,
        TaldevoOnetoOneInformationEmptyError;

        /** 取得件数¥n取得位置を指定できない場合や ステータスエラーも共に フラグ用 */
        public static final int STATUS_ERROR = 1;
        public static final int COUNT_EMPTY = 2;
        public static final int KYUUYU_EMPTY = 3;
    }

    private TaldevoOnetoOneInformationDataStatus result;
    /**
     * Defaults to "selectList". setCmd can change it before start.
     */
    private String cmd = "selectList";
    private String count;
    private String start_point;

    private String max_message_id;	//最大インデックスID
    private String min_message_id;	//最小インデックスID
    private String has_more;		//もっとみるで次の情報を規則する件数があるか
    private List<TaldevoOnetoOneListData> messageList;

    public TaldevoOnetoOneInformationDownloader(Context context) {
        super(context);

    }

    @Override
    public void start() {
        String uriString = TaldevoApiURLManager.getUrlOnetoOne();
        setAutoAuthenticate(true);
        TaldevoOnetoOneInformationDownloaderRequest request = new TaldevoOnetoOneInformationDownloaderRequest();
        // setupManager is called before any request field is set. When it returns false, the
        // result code becomes -3 and listeners are notified without a request being sent.
        boolean reqsult = setupManager(request);

        // API通信可能なデータか判定
        if (!reqsult) {
            apiResultCode = -3;
            fireReceiveEvent();
            return;
        }
        request.setCmd(cmd);
        request.setCount(count);
        request.setStart_point(start_point);
        request.setUriString(uriString);
        request.setMethodType(CertificationHttpRequest.MethodType.POST);

        task = new TaldevoOnetoOneInformationDownloaderTask();
        task.setDelegate(this);

        // Manager に、Token等 をセットする
        setupManager(request);
        task.execute(new ApiRequestIF[]{request});

    }

    @Override
    public void didReceiveResponse(ApiTaskIF task) {
        super.didReceiveResponse(task);

        // A non-null status line ends handling here, before fireReceiveEvent, so this method calls
        // no listener in that case.
        if (task.getResponse().getStatusLine() != null) {
            return;
        }
        // Data is copied only for result code 0. Code -5 sets the empty-error result, and any
        // other code leaves every field unchanged before listeners are notified.
        if (apiResultCode == 0) {
            if (task instanceof TaldevoOnetoOneInformationDownloaderTask) {
                TaldevoOnetoOneInformationDownloaderResponse	res = (TaldevoOnetoOneInformationDownloaderResponse) ((TaldevoOnetoOneInformationDownloaderTask) task).getResponse();
                max_message_id = res.getMax_message_id();
                min_message_id = res.getMin_message_id();
                has_more = res.getHas_more();
                messageList = res.getMessageList();
            }
        } else if (apiResultCode == -5) {
            result = TaldevoOnetoOneInformationDataStatus.TaldevoOnetoOneInformationEmptyError;
        }

        // Listener をコールする
        fireReceiveEvent();
    }

    /**
     * Stays null until setResult or a -5 result code sets it.
     */
    public TaldevoOnetoOneInformationDataStatus getResult() {
        return result;
    }

    public void setResult(TaldevoOnetoOneInformationDataStatus result) {
        this.result = result;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setStart_point(String start_point) {
        this.start_point = start_point;
    }

    /**
     * This method is empty, so failures reported through it trigger no listener call from this
     * class.
     */
    public void didFailWithError(StatusLine statusLine, ApiResponseIF response) {};

    public String getMax_message_id() {
        return max_message_id;
    }

    public void setMax_message_id(String max_message_id) {
        this.max_message_id = max_message_id;
    }

    public String getMin_message_id() {
        return min_message_id;
    }

    public void setMin_message_id(String min_message_id) {
        this.min_message_id = min_message_id;
    }

    public String getHas_more() {
        return has_more;
    }

    public void setHas_more(String has_more) {
        this.has_more = has_more;
    }

    public List<TaldevoOnetoOneListData> getMessageList() {
        return messageList;
    }

    public void setMessageList(List<TaldevoOnetoOneListData> messageList) {
        this.messageList = messageList;
    }
}
