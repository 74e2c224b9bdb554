/*
 * Fetches car navigation master records from the server and keeps the parsed list for the caller.
 * The caller sets the filter fields through the setters and then calls start(), which copies them
 * into a TaldevoCarNaviMasterDownloaderRequest and runs it as a POST on a
 * TaldevoCarNaviMasterDownloaderTask with this object as delegate. When the task finishes,
 * didReceiveResponse takes the list only if the task's result code is 0, then calls
 * fireReceiveEvent, after which getCarnaviList can be read. If setupManager rejects the request,
 * the result code becomes -3 and the event fires without any request being sent.
 */
package jp.ne.taldevo.framework.api;

import android.content.Context;

import java.util.List;

import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.api.common.TaldevoApiURLManager;
import jp.ne.taldevo.framework.bean.TaldevoCarNaviMaster;
import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.connect.interfaces.ApiDelegateIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF;
import jp.ne.taldevo.framework.local.Constants;

public class TaldevoCarNaviMasterDownloader extends BaseApiManager implements ApiDelegateIF {

	/**
	 * Selects the command string sent as the cmd parameter: CmdTypeSelect gives "select" and
	 * CmdTypeSelectList gives "selectList". The default branch cannot be reached with these two
	 * constants, but it falls back to "select".
	 */
	public enum CmdType {
		CmdTypeSelect ,		/* select */
		CmdTypeSelectList ,		/* selectList */
		;

		public static final String STR_CmdTypeSelect = "select";
		public static final String STR_CmdTypeSelectList = "selectList";

		public String getStringValue(){
			String ret;
			switch ( this )
			{
				case CmdTypeSelect:
					ret = STR_CmdTypeSelect;
					break;
				case CmdTypeSelectList:
					ret = STR_CmdTypeSelectList;
					break;
					
				default:
					ret = STR_CmdTypeSelect;
					break;
			}
			return ret;
		}
	}

	/**
	 * Unless set otherwise, a download sends cmd "select" and the application code from Constants.
	 */
	private CmdType cmd = CmdType.CmdTypeSelect;
	private String appl_code = Constants.APPL_CODE;
	private String naviId;
	private String discSeries;
	private String naviType;
	private String mediaType;
	private String updateMeans;
	private String maker;
	private String optionType;
	/**
	 * With false, start passes null for pub_flg, and the request drops null values, so the
	 * parameter is left out rather than sent as "0".
	 */
	private boolean pubFlg=false;

	/**
	 * Stays null until a response with result code 0 arrives, and a later failed call does not
	 * clear a list from an earlier success.
	 */
	private List<TaldevoCarNaviMaster> carnaviList = null;
	
	public TaldevoCarNaviMasterDownloader(Context context) {
		super(context);
	}

	@Override
	public void start(){
		String urlString = TaldevoApiURLManager.getUrlCarNaviMaster();
		setAutoAuthenticate(true);
		TaldevoCarNaviMasterDownloaderRequest req = new TaldevoCarNaviMasterDownloaderRequest();
		req.setUriString(urlString);
		req.setMethodType(CertificationHttpRequest.MethodType.POST);
		req.setCmd(cmd.getStringValue());
		req.setAppl_code(appl_code);
		req.setNaviId(naviId);
		req.setDiscSeries(discSeries);
		req.setNaviType(naviType);
		req.setMediaType(mediaType);
		req.setUpdateMeans(updateMeans);
		req.setMaker(maker);
		req.setOptionType(optionType);
		req.setPubFlg(pubFlg==true ? "1" : null); // pub_flg is only sent when set

		// The task is stored and given this object as delegate before setupManager runs, so the
		// completion callback comes back to didReceiveResponse.
		task = new TaldevoCarNaviMasterDownloaderTask();
		task.setDelegate(this);
		boolean setupResult = setupManager(req);
		// On setup failure the listener still gets one receive event, now with result code -3, and
		// the task is never executed.
		if (setupResult == false) {
			apiResultCode = -3;
			fireReceiveEvent();
			return;
		}
		task.execute(req);
	}

	@Override
	public void didReceiveResponse(ApiTaskIF task)
	{
		// The base handling runs first; if it leaves authenticateConnecting true, the method
		// returns without firing an event.
		super.didReceiveResponse(task);
		if(authenticateConnecting == true){
			return;
		}

		if( task instanceof TaldevoCarNaviMasterDownloaderTask ) {
			// Only result code 0 replaces carnaviList, and a parse failure in the task yields -7,
			// so a failed download keeps the previous list.
			if( task.getApiResultCode() == 0 ) {
				TaldevoCarNaviMasterDownloaderTask itask = (TaldevoCarNaviMasterDownloaderTask)task;
				TaldevoCarNaviMasterDownloaderResponse ires = (TaldevoCarNaviMasterDownloaderResponse)itask.getResponse();

					carnaviList = ires.getCarnaviList();

			}
		}
		
		// Every path except the authentication early return ends here, so the listener is notified
		// on success and failure alike.
		fireReceiveEvent();
		return;
	}

	public CmdType getCmd() {
		return cmd;
	}
	public void setCmd(CmdType cmd) {
		this.cmd = cmd;
	}
	public String getAppl_code() {
		return appl_code;
	}
	public void setAppl_code(String appl_code) {
		this.appl_code = appl_code;
	}
	public String getNaviId() {
		return naviId;
	}
	public void setNaviId(String naviId) {
		this.naviId = naviId;
	}
	public String getDiscSeries() {
		return discSeries;
	}
	public void setDiscSeries(String discSeries) {
		this.discSeries = discSeries;
	}
	public String getNaviType() {
		return naviType;
	}
	public void setNaviType(String naviType) {
		this.naviType = naviType;
	}
	public String getMediaType() {
		return mediaType;
	}
	public void setMediaType(String mediaType) {
		this.mediaType = mediaType;
	}
	public String getUpdateMeans() {
		return updateMeans;
	}
	public void setUpdateMeans(String updateMeans) {
		this.updateMeans = updateMeans;
	}
	public String getMaker() {
		return maker;
	}
	public void setMaker(String maker) {
		this.maker = maker;
	}
	public String getOptionType() {
		return optionType;
	}
	public void setOptionType(String optionType) {
		this.optionType = optionType;
	}
	public boolean isPubFlg() {
		return pubFlg;
	}
	public void setPubFlg(boolean pubFlg) {
		this.pubFlg = pubFlg;
	}


	public List<TaldevoCarNaviMaster> getCarnaviList() {
		return carnaviList;
	}

}
