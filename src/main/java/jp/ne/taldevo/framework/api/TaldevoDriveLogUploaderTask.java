/*
 * Runs the drive-log upload on the background task from CertificationHttpTask and returns the
 * response object. doInBackground creates the response before delegating to the base class, and
 * parseData reads the whole body as UTF-8, trims it and stores it on that response.
 */
package jp.ne.taldevo.framework.api;

import java.io.InputStream;

import jp.ne.taldevo.framework.connect.CertificationHttpTask;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.util.Utility;

/**
 * ドライブログアップロードタスククラス
 *
 */
public class TaldevoDriveLogUploaderTask extends CertificationHttpTask<Void, TaldevoDriveLogUploaderResponse>
{
	private TaldevoDriveLogUploaderResponse response;
	InputStream responseBodyStream;

	/* (非 Javadoc)
	 * @see jp.ne.taldevo.framework.connect.CertificationHttpTask#doInBackground(jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF[])
	 */
	@Override
	protected TaldevoDriveLogUploaderResponse doInBackground(ApiRequestIF... params)
	{
		// Created before super.doInBackground so parseData has a response to write into if it runs
		// during the request; each run replaces the previous response.
		response = new TaldevoDriveLogUploaderResponse();

		super.doInBackground(params);

		return response;
	}

	/* (非 Javadoc)
	 * @see jp.ne.taldevo.framework.connect.CertificationHttpTask#getResponse()
	 */
	@Override
	public ApiResponseIF getResponse()
	{
		// Returns the response from the latest doInBackground, or null before the first run.
		return response;
	}

	/* (非 Javadoc)
	 * @see jp.ne.taldevo.framework.connect.CertificationHttpTask#parseData(java.io.InputStream)
	 */
	@Override
	protected void parseData(InputStream stream) throws Exception
	{
		super.parseData(stream);

		if (stream != null)
		{
			// Reads the entire stream as UTF-8 and trims surrounding whitespace, so a body of "
			// OK\n" is stored as "OK".
			final String s = (Utility.inputStreamToString(stream, "UTF-8").toString()).trim();
			if (s != null)
			{
				response.setResult(s);
			}
			else
			{
				response.setResult("NG");
			}
		}
	}

	/**
	 * ResponseがString型で得ることができる、InputStreamを取得します。
	 *
	 * @return	InputStream
	 */
	public InputStream getResponseBodyStream()
	{
		return responseBodyStream;
	}

	/**
	 * ResponseがString型で得ることができる、InputStreamを設定します。
	 * @param responseBodyStream
	 */
	public void setResponseBodyStream(InputStream responseBodyStream)
	{
		this.responseBodyStream = responseBodyStream;
	}
}
