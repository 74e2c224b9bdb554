/*
 * Runs the probe library through ProbeLibCBridge. It reads settings from LibParams, sends them to
 * the bridge by numeric index, and starts and stops the GPS, the bridge and a ProbeTimer together.
 * The bridge calls back here with location updates, which may be written to a location file, and
 * with upload requests, which are handed to DataUpload. DataUpload reports each result back here,
 * and it goes to the bridge, to an optional internal handler and, on success, to a probe data
 * file. BufferCache is loaded at the end of initialize and saved in destroy. setConfig is refused
 * from initialize until a stop, and setUserID, setParamUploadURLString and setLibParams are
 * refused while started.
 */
package jp.ne.taldevo.drivelocator.fcd.probelib;

import android.content.Context;

import jp.ne.taldevo.drivelocator.fcd.probelib.LibParams.Default_Params;

/**
 * ProbeLibCBridgeを呼び、パラメータを設定する。
 * 位置情報・プローブデータのファイル出力も行う。
 */
public class ProbeCore implements UpdateLocationInfoCallback,
		UploadRequestProbeDataCallback, UploadedProbeDataCallback {

	/**
	 * Every value sent to the bridge in initialize comes from here. setConfig and the setParam
	 * methods write into it, and setLibParams may replace it while stopped.
	 */
	private LibParams mLibParams;
	private LocationInfoFile mLocationInfoFile;
	private ProbeInfoFile mProbeInfoFile;
	/**
	 * Its manual-update flag decides whether this class drives the GPS or updateLocationInfo
	 * supplies positions. Its write flags gate the file output in the callbacks.
	 */
	private ProbeLibConfig mProbeLibConfig;
	private BufferCache mBufferCache;
	private DataUpload mDataUpload = null;

	private int mInterval;
	private int mUploadInterval;
	private String mUploadURL;

	private String mUserID;
	private String mPassword;
	/**
	 * True from initialize until a stop. While it is true, setConfig is refused.
	 */
	private boolean mIsInitialize;
	/**
	 * True between start and a stop. It makes a second start a no-op and blocks setUserID,
	 * setParamUploadURLString and setLibParams.
	 */
	private boolean mIsStart;

	private ProbeLibCBridge mProbeLibCBridge;
	private ProbeTimer mProbeTimer;
	/**
	 * Null until registerProbeInternalHandler is called. While null, upload results are not
	 * reported to a handler.
	 */
	private ProbeInternalHandlerCallback mProbeInternalHandler;
	private Context mContext = null;
	/**
	 * Only the Context constructor creates the adapter, so with the no-argument constructor every
	 * GPS step is skipped.
	 */
	private GpsAdapter mGps = null;

	public ProbeCore() {
		// With no Context, DataUpload and BufferCache are built with a null Context.
		mGps = null;
		mContext = null;
		mProbeTimer = null;
		Construct();
	}


	// ////////////////////////////////////////////////////////

	public ProbeCore(Context context) {
		mGps = null;
		mProbeTimer = null;
		mContext = context;
		mGps = new GpsAdapter(context);
		Construct();
	}


	// ////////////////////////////////////////////////////////

	private void Construct() {
		mDataUpload = new DataUpload(mContext);
		// Built before BufferCache and ProbeTimer below, since both take the bridge in their
		// constructors.
		mProbeLibCBridge = new ProbeLibCBridge();
		mLibParams = new LibParams();
		mProbeLibConfig = new ProbeLibConfig();
		mLocationInfoFile = new LocationInfoFile();
		mProbeInfoFile = new ProbeInfoFile();

		// キャッシュ処理クラス生成
		mBufferCache = new BufferCache(mProbeLibCBridge, mContext);

		// 初期化状態を無初期化に設定
		mIsInitialize = false;
		// スタート状態を非稼働に設定
		mIsStart = false;

		// タイマー
		mProbeTimer = new ProbeTimer(mProbeLibCBridge);

		// These are read before initialize() calls readFile(); only mInterval is reread there. start()
		// and the GPS interval use them unless setParamInterval or setParamUploadURLString changes
		// them.
		mInterval = mLibParams.getCurrentIntParams(String
				.valueOf(Default_Params.INTERVALTIMER));
		mUploadInterval = mLibParams.getCurrentIntParams(String
				.valueOf(Default_Params.UPLOADTIMER));
		mUploadURL = mLibParams.getCurrentStringParams(String
				.valueOf(Default_Params.UPLOADURL));
	}


	// ////////////////////////////////////////////////////////
	/**
	 * 初期化を行う
	 * 
	 * @return 正常終了: true, 異常終了: false
	 */
	public boolean initialize() {

		boolean res = true;
		// Set first, so setConfig is refused from here on even if a later step fails.
		mIsInitialize = true;

		mLibParams.readFile();
		// Only mInterval is refreshed after readFile. mUploadInterval and mUploadURL keep the
		// values read in Construct.
		mInterval = mLibParams.getCurrentIntParams(String
				.valueOf(Default_Params.INTERVALTIMER));

		// パラメータセット -------------------------------------------------
		mProbeLibCBridge.setCurrentLibParam(0, // 位置情報記録インターバル
				mLibParams.getCurrentIntParams(String
						.valueOf(Default_Params.INTERVALTIMER)));
		// The bridge knows each setting by a fixed index: 0 to 16 are ints and 17 is a string.
		// Values from setConfig arrive as 1 or 0 at indexes 3, 4, 7, 12 and 14.
		mProbeLibCBridge.setCurrentLibParam(1, // アップロード時間インターバル
				mLibParams.getCurrentIntParams(String
						.valueOf(Default_Params.UPLOADTIMER)));
		mProbeLibCBridge.setCurrentLibParam(2, // アップロードタイムアウト
				mLibParams.getCurrentIntParams(String
						.valueOf(Default_Params.UPLOADTIMEOUT)));
		mProbeLibCBridge.setCurrentLibParam(3, // 位置情報手動更新設定
				mLibParams.getCurrentIntParams(String
						.valueOf(Default_Params.MANUALUPDATELOCATIONINFO)));
		mProbeLibCBridge.setCurrentLibParam(4, // 停車自動アップロード機能
				mLibParams.getCurrentIntParams(String
						.valueOf(Default_Params.AUTOUPLOADBYSTOP)));
		mProbeLibCBridge.setCurrentLibParam(5, // 停車自動アップロードインターバル
				mLibParams.getCurrentIntParams(String
						.valueOf(Default_Params.AUTOUPLOADBYSTOPINTERVAL)));
		mProbeLibCBridge.setCurrentLibParam(6, // 停車自動アップロード距離
				mLibParams.getCurrentIntParams(String
						.valueOf(Default_Params.AUTOUPLOADBYSTOPDISTANCE)));
		mProbeLibCBridge.setCurrentLibParam(7, // 車イベント自動アップロード機能
				mLibParams.getCurrentIntParams(String
						.valueOf(Default_Params.AUTOUPLOADBYCAREVENT)));
		mProbeLibCBridge.setCurrentLibParam(8, // 車イベント自動アップロード停車時間
				mLibParams.getCurrentIntParams(String
						.valueOf(Default_Params.AUTOUPLOADBYCAREVENTSTOPTIME)));
		mProbeLibCBridge.setCurrentLibParam(9, // 車イベント自動アップロード停車速度閾値
				mLibParams.getCurrentIntParams(String
						.valueOf(Default_Params.AUTOUPLOADBYCAREVENTSTOPSPEED)));
		mProbeLibCBridge.setCurrentLibParam(10, // 車イベント自動アップロード走行速度閾値
				mLibParams.getCurrentIntParams(String
						.valueOf(Default_Params.AUTOUPLOADBYCAREVENTSTARTSPEED)));
		mProbeLibCBridge.setCurrentLibParam(11, // 位置情報受信精度
				mLibParams.getCurrentIntParams(String
						.valueOf(Default_Params.LOCATIONCOORDINATEACCURACY)));
		mProbeLibCBridge.setCurrentLibParam(12, // プローブデータ書き込み許可
				mLibParams.getCurrentIntParams(String
						.valueOf(Default_Params.WRITEPROBEDATA)));
		mProbeLibCBridge.setCurrentLibParam(13, // プローブデータ書き込みファイル数
				mLibParams.getCurrentIntParams(String
						.valueOf(Default_Params.WRITEPROBEDATAMAXCOUNT)));
		mProbeLibCBridge
				.setCurrentLibParam(
						14, // ロケーション位置情報書き込み可能設定
						mLibParams.getCurrentIntParams(String
								.valueOf(Default_Params.WRITELOCATIONINFO)));
		mProbeLibCBridge.setCurrentLibParam(
				15, // ロケーション位置情報書き込み件数
				mLibParams.getCurrentIntParams(String
						.valueOf(Default_Params.WRITELOCATIONINFOMAXCOUNT)));
		mProbeLibCBridge.setCurrentLibParam(16, // ロケーション位置情報書き込みファイルサイズ
				mLibParams.getCurrentIntParams(String
						.valueOf(Default_Params.WRITELOCATIONINFOMAXSIZE)));
		mProbeLibCBridge.setCurrentLibParamString(17, // アップロードURL文字列
				mLibParams.getCurrentStringParams(String
						.valueOf(Default_Params.UPLOADURL)));
		// -------------------------------------------------------------------

		// コールバック登録
		mProbeLibCBridge.registerUploadRequestProbeData(this);
		// Both bridge callbacks and the DataUpload callback point at this object. destroy clears
		// only the two bridge ones, by registering null.
		mProbeLibCBridge.registerUpdateLocationInfo(this);

		mDataUpload.registerUploadedProbeDataCallback(this);

		// ファイル出力
		mLocationInfoFile.initialize(mLibParams
				.getCurrentIntParams(String
						.valueOf(Default_Params.WRITELOCATIONINFOMAXCOUNT)),
				mLibParams
						.getCurrentIntParams(String
								.valueOf(Default_Params.WRITELOCATIONINFOMAXSIZE)));
		mProbeInfoFile.initialize(mLibParams.getCurrentIntParams(String
				.valueOf(Default_Params.WRITEPROBEDATAMAXCOUNT)));
		// --------------------------------------------------------------------
		// GPSインターフェースクラス
		if (mGps != null) {
			// The GPS gets its interval and accuracy threshold before it is bound to the bridge.
			mGps.setInterval(mInterval);
			mGps.setBaseAccuracy(mLibParams
					.getCurrentIntParams(String
							.valueOf(Default_Params.LOCATIONCOORDINATEACCURACY)));
			mGps.initialize(mProbeLibCBridge);
		}
		// プローブライブラリ初期化
		res = mProbeLibCBridge.initialize();

		// キャッシュからの復帰処理
		mBufferCache.loadCache();

		// Only the bridge's initialize result is returned. loadCache runs either way, and its
		// outcome is not reported.
		return res;
	}


	// ////////////////////////////////////////////////////////
	// 動作の開始
	public boolean start() {

		boolean res = true;
		// A second call while running does nothing and returns true.
		if (mIsStart == false) {

			// スタート状態を稼働に設定
			mIsStart = true;

			// GPSスタート
			if (mGps != null) {
				// With manual update on, positions come from updateLocationInfo, so the GPS stays
				// off. stop and destroy test the same flag.
				if (mProbeLibConfig.isEnabledManualUpdateLocationInfo() == false) {
					mGps.start();
				}
			}
			// Passes mInterval, which setParamInterval may have changed without updating the
			// bridge's index 0.
			res = mProbeLibCBridge.start(mInterval);

			mProbeTimer.start();
		}
		return res;
	}


	// ////////////////////////////////////////////////////////
	// 動作の停止
	public boolean stop() {

		boolean res = true;

		// Returns false when not running.
		if (mIsStart) {

			// Clearing this reopens setConfig. A new config only reaches the bridge when
			// initialize runs again.
			mIsInitialize = false;
			// スタート状態を非稼働に設定
			mIsStart = false;
			// GPSストップ
			if (mGps != null) {
				if (mProbeLibConfig.isEnabledManualUpdateLocationInfo() == false) {
					mGps.stop();
				}
			}

			// タイマー停止
			mProbeTimer.stop();
			// Same as stop(true, true).
			res = mProbeLibCBridge.stop(1, 1);

			// リソースの開放等は行わない
		} else {
			// すでに停止してます
			res = false;
		}

		return res;
	}


	// 動作の停止(停止時の動作を2つのフラグで指定する)
	public boolean stop(boolean success, boolean isEndTrip) {

		boolean res = true;
		if (mIsStart) {
			if (mGps != null) {
				if (mProbeLibConfig.isEnabledManualUpdateLocationInfo() == false) {
					mGps.stop();
				}
			}

			// タイマー停止
			mProbeTimer.stop();

			// Both flags go to the bridge as 1 or 0. Unlike stop(), the state flags are cleared
			// only after the bridge call.
			res = mProbeLibCBridge.stop(success ? 1 : 0, isEndTrip ? 1 : 0);

			// リソースの開放等は行わない
			mIsInitialize = false;
			// スタート状態を非稼働に設定
			mIsStart = false;
		} else {
			// すでに停止してます
			res = false;
		}

		return res;
	}


	// ////////////////////////////////////////////////////////
	// 終了処理
	public void destroy() {

		// stop() runs only when started, but the cache is saved in every case.
		if (mIsStart) {
			stop();
		}
		mIsInitialize = false;
		// スタート状態を非稼働に設定
		mIsStart = false;
		// バッファキャッシュ保存
		mBufferCache.saveCache();
		// コールバック解除
		mProbeLibCBridge.registerUpdateLocationInfo(null);
		mProbeLibCBridge.registerUploadRequestProbeData(null);
		// GPSデストロイ
		if (mGps != null) {
			// Uses the same manual-update test as start, so the GPS is destroyed only when this
			// class was driving it.
			if (mProbeLibConfig.isEnabledManualUpdateLocationInfo() == false) {
				mGps.destroy();
			}
		}
	}


	public void setUserID(String userid, String password) {

		// Ignored while started; the pair is only stored here.
		if (mIsStart == false) {
			mUserID = userid;
			mPassword = password;
		}
	}


	public boolean setParamInterval(int msec) {

		// Only stored here; nothing is sent to the bridge's index 0 or to the GPS. The next start
		// passes mInterval to the bridge. Always returns true.
		mInterval = msec;

		// パラメータとして保持
		mLibParams.setCurrentParams(
				String.valueOf(Default_Params.INTERVALTIMER), msec);

		return true;
	}


	public boolean setParamUploadInterval(int msec) {

		// Unlike setParamInterval, this takes effect at once. The value is stored and also sent to
		// the bridge as index 1, even while running.
		mUploadInterval = msec;

		// パラメータとして保持
		mLibParams.setCurrentParams(String.valueOf(Default_Params.UPLOADTIMER),
				msec);
		// ライブラリに設定
		mProbeLibCBridge.setCurrentLibParam(
				1,
				mLibParams.getCurrentIntParams(String
						.valueOf(Default_Params.UPLOADTIMER)));
		return true;
	}


	/**
	 * アップロードリクエスト
	 */
	public boolean reqUpload() {
		return mProbeLibCBridge.reqUpload();
	}

	public boolean setParamUploadURLString(String url) {
		// Refused while started. The URL reaches the bridge only when initialize sends index 17
		// from mLibParams.
		if (mIsStart == false) {
			mUploadURL = url;
			// パラメータとして保持
			mLibParams.setCurrentParams(
					String.valueOf(Default_Params.UPLOADURL), url);
			return true;
		}
		return false;
	}


	public boolean deleteProbeData() {
		return mProbeLibCBridge.clearBuffer();
	}


	public boolean setConfig(ProbeLibConfig config) {
		// Accepted only before initialize or after a stop. Each boolean becomes 1 or 0 in
		// mLibParams; for example, write probe data on gives WRITEPROBEDATA 1, which initialize
		// then sends as index 12. The new config object also changes the GPS and file-write checks
		// at once.
		if (mIsInitialize == false) {
			mProbeLibConfig = config;

			// プローブデータ書き込み許可
			int is = mProbeLibConfig.isEnabledWriteProbeData() ? 1 : 0;
			mLibParams.setCurrentParams(
					String.valueOf(Default_Params.WRITEPROBEDATA), is);

			// 位置情報手動更新設定
			is = mProbeLibConfig.isEnabledManualUpdateLocationInfo() ? 1 : 0;
			mLibParams.setCurrentParams(
					String.valueOf(Default_Params.MANUALUPDATELOCATIONINFO), is);

			// ロケーション位置情報書き込み可能設定
			is = mProbeLibConfig.isEnabledWriteLocationInfo() ? 1 : 0;
			mLibParams.setCurrentParams(
					String.valueOf(Default_Params.WRITELOCATIONINFO), is);

			// 停車自動アップロードの設定
			is = mProbeLibConfig.isEnabledProbeDataAutoUpload() ? 1 : 0;
			mLibParams.setCurrentParams(
					String.valueOf(Default_Params.AUTOUPLOADBYSTOP), is);

			// 車イベント自動アップロードの設定
			is = mProbeLibConfig.isEnabledProbeDataAutoUploadByCarEvent() ? 1 : 0;
			mLibParams.setCurrentParams(
					String.valueOf(Default_Params.AUTOUPLOADBYCAREVENT), is);

			return true;
		}

		return false;
	}


	public String getVersion() {
		// Joins this layer's version and the bridge's with a slash.
		return Version.getVersion() + "/" + mProbeLibCBridge.getVersion();
	}


	// ////////////////////////////////////////////////////////
	// 位置情報送信
	public boolean updateLocationInfo(ProbeLocationInfo info) {

		int accuracy = mLibParams
				.getCurrentIntParams(String
						.valueOf(Default_Params.LOCATIONCOORDINATEACCURACY));
		// Accepted only with manual update on and an accuracy strictly below the threshold. With a
		// threshold of 50, accuracy 30 passes, while 50 and 80 are rejected and false is returned.
		if ((mProbeLibConfig.isEnabledManualUpdateLocationInfo() == true)
				&& (accuracy > info.getAccuracy())) {
			mProbeLibCBridge.setLocationInfoCoordinate(info.getLatitude(),
					info.getLongitude(), info.getAccuracy()); // 位置座標
			mProbeLibCBridge.setLocationInfoAltitude(info.getAltitude()); // 高度
			mProbeLibCBridge.setLocationInfoSpeed(info.getSpeed()); // 速度
			mProbeLibCBridge.setLocationInfoBearing(info.getBearing()); // 方位
			// Converts milliseconds to whole seconds, truncating: 12,345,678 ms gives 12,345.
			int sec = (int) (info.getTime() / 1000);
			mProbeLibCBridge.setLocationInfoTime(sec); // 取得時間
			int type = 0;
			// Constants are matched by name. The codes are matched 1, not matched 0 and unknown 2.
			switch (ProbeLocationInfo.ProbeMatchingStatus.valueOf(String
					.valueOf(info.getMatchingInfo()))) {
				case PROBE_MATCHING_STATUS_MATCHING: // 地図マッチング済
					type = 1;
					break;
				case PROBE_MATCHING_STATUS_NONMATCHING: // 地図マッチング未
					type = 0;
					break;
				case PROBE_MATCHING_STATUS_UNKNOWN: // 不明
					type = 2;
					break;
				default:
					break;
			}
			mProbeLibCBridge.setLocationInfoMatchingInfo(type); // マッチング情報
			// Road type codes are toll 0, general 1, narrow 2 and unknown 3.
			switch (ProbeLocationInfo.ProbeRoadType.valueOf(String.valueOf(info
					.getRoadType()))) {
				case PROBE_ROAD_TYPE_TOLL: // 有料
					type = 0;
					break;
				case PROBE_ROAD_TYPE_GENERAL: // 一般
					type = 1;
					break;
				case PROBE_ROAD_TYPE_NARROW: // 狭路
					type = 2;
					break;
				case PROBE_ROAD_TYPE_UNKNOWN: // 不明
					type = 3;
					break;
				default:
					break;
			}
			mProbeLibCBridge.setLocationInfoRoadType(type); // 道路種別
			// The fields set one by one above are committed by this call.
			return mProbeLibCBridge.updateLocationInfo();
		}
		return false;
	}


	// ロケーション位置情報取得完了通知
	@Override
	public void onUpdateLocationInfo(LocationInfo info) {

		// ファイル出力処理
		if (mProbeLibConfig.isEnabledWriteLocationInfo()) {
			// The bridge calls this once it is registered in initialize. The location file is
			// written only when the config allows it.
			if (mLocationInfoFile != null) {
				mLocationInfoFile.write(info);
			}
		}
	}


	@Override
	public void onUploadRequestProbeData(int length, byte[] outData) {
		// The whole outData array is handed on; length is not forwarded.
		mDataUpload.startProbeUpload(outData);
	}


	public void registerProbeInternalHandler(ProbeInternalHandlerCallback handler) {
		mProbeInternalHandler = handler;
	}


	@Override
	public void onUploadedProbeData(int status, int responsCode, byte[] inData) {
		// The bridge is told the status first, before the handler runs.
		mProbeLibCBridge.uploaderUploadFinished(status);
		// アップロード結果を内部ハンドラへ通知
		if (mProbeInternalHandler != null) {
			// Statuses 0 to 3 map to success, failure, canceled and no data. Any other value
			// reports canceled.
			ProbeHandler.ProbeDataUploadStatus event = ProbeHandler.ProbeDataUploadStatus.PROBEDATA_UPLOAD_STATUS_CANCELED;
			switch (status) {
				case 0:
					event = ProbeHandler.ProbeDataUploadStatus.PROBEDATA_UPLOAD_STATUS_SUCCESS;
					break;
				case 1:
					event = ProbeHandler.ProbeDataUploadStatus.PROBEDATA_UPLOAD_STATUS_FAILUER;
					break;
				case 2:
					event = ProbeHandler.ProbeDataUploadStatus.PROBEDATA_UPLOAD_STATUS_CANCELED;
					break;
				case 3:
					event = ProbeHandler.ProbeDataUploadStatus.PROBEDATA_UPLOAD_STATUS_NODATA;
					break;
			}

			mProbeInternalHandler.onProbeInternalHandler(event);
		}

		// Written only after a successful upload and only when probe-data writing is enabled.
		// responsCode goes in as the first argument of write.
		if ((status == 0) && mProbeLibConfig.isEnabledWriteProbeData()) {
			if (mProbeInfoFile != null) {
				mProbeInfoFile.write(responsCode, inData);
			}
		}
	}


	public LocationInfo getLocationInfo() {
		return mProbeLibCBridge.getLocationInfo();
	}


	public boolean setLibParams(LibParams params) {
		if (mIsStart == false) {
			// Replacing the params does not refresh mInterval, mUploadInterval or mUploadURL.
			mLibParams = params;
			return true;
		}
		return false;
	}


	public boolean cancelUpload() {
		return true;
	}

}
