/*
 * Downloads a fuel-economy graph image from a server endpoint. The caller sets type and ecoVersion
 * and calls start, which derives kind from ecoVersion, builds a request and runs an asynchronous
 * task with this object as its delegate. When the task reports back, didReceiveResponse keeps the
 * decoded Bitmap, or sets result code -5 if none was decoded. It then calls fireReceiveEvent so
 * listeners can read getGraph.
 */
package jp.ne.taldevo.framework.api;

import android.content.Context;
import android.graphics.Bitmap;

import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.api.common.TaldevoApiURLManager;
import jp.ne.taldevo.framework.connect.interfaces.ApiDelegateIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF;

public class TaldevoEcoFuelGraphDownloader extends BaseApiManager implements ApiDelegateIF {

	//メンバ
	private String 	type;
	/**
	 * Holds the last decoded image and is left unchanged when a request yields no image.
	 */
	private Bitmap 	graph;
	private String 	kind;
	/**
	 * Only the value 3 is singled out: it selects kind "2", and every other value, including the
	 * default 0, selects kind "1".
	 */
	private int 	ecoVersion;			// =3:GasKing, !=3:BLEau

	public enum TaldevoEcoFuelGraphDownloaderErrorCode {
		/** パラメーター不正 */
		ErrorCodeParam,
		/** 内部エラー */
		ErrorCodeInternal;

		/** パラメーター不正 */
		public static final String PARAM = "01";
		/** 内部エラー */
		public static final String INTERNAL = "02";
	}

	public TaldevoEcoFuelGraphDownloader(Context context) {
		super(context);
	}

	//API
	/**
     * APIスタート
     */
	@Override
    public void start() {
        // The endpoint URL comes from the shared URL manager.
        String url = TaldevoApiURLManager.getUrlgrapheco();

        //認証フラグ
        this.setAutoAuthenticate(true);
        // kindの指定
	    if (ecoVersion != 3) {
	    	// BLEau
	    	kind = "1";
	    } else {
	    	// start always assigns kind here, so a value given through setKind beforehand is
	    	// overwritten; for example ecoVersion 3 yields "2" and ecoVersion 0 yields "1".
	    	kind = "2";
	    }

        //リクエストを作成
        TaldevoEcoFuelGraphDownloaderRequest request = new TaldevoEcoFuelGraphDownloaderRequest(type,kind);
        // If setup fails, listeners receive result code -3 and no task runs.
        if (!this.setupManager(request)) {
            //可能な限り即時リターン
        	apiResultCode = -3;
            fireReceiveEvent();
            return;
        }

        //リクエストのセットアップ
        request.setUriString(url);

        //Taskのセットアップ、実行
        task = new TaldevoEcoFuelGraphDownloaderTask();
        // Registers this object so the task calls didReceiveResponse on it.
        task.setDelegate(this);
        this.setupManager(request);
        task.execute(request);
    }

	@Override
    public void didReceiveResponse(ApiTaskIF atif) {
    	super.didReceiveResponse(atif);

		// No event is fired while authentication is still in progress.
		if(authenticateConnecting) {
			return;
		}

        if (apiResultCode == 0) {
			TaldevoEcoFuelGraphDownloaderTask task = (TaldevoEcoFuelGraphDownloaderTask)atif;
			TaldevoEcoFuelGraphDownloaderResponse response = (TaldevoEcoFuelGraphDownloaderResponse)task.getResponse();
			// A zero result code with no image, such as a body BitmapFactory could not decode, is
			// turned into result code -5.
			if(response.getGraph()!=null) {
				this.graph = response.getGraph();
			} else {
				this.apiResultCode = -5;
			}
        }
        //イベント実行
        fireReceiveEvent();
	}

	public int getEcoVersion() {
		return ecoVersion;
	}

	public void setEcoVersion(int ecoVersion) {
		this.ecoVersion = ecoVersion;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getKind() {
		return kind;
	}

	public void setKind(String kind) {
		this.kind = kind;
	}

	public Bitmap getGraph() {
		return graph;
	}

}
