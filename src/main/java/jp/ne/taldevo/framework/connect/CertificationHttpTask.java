/*
 * Runs one HTTP request off the UI thread with the Apache client and lets a delegate read the
 * outcome from this task afterwards. doInBackground builds a CertificationHttpClient from the
 * credentials, timeouts and optional proxy held in the fields. It then logs and executes the
 * request, records the status line and headers, buffers the body once, and hands it to the
 * subclass's parseData hook. Failures are not thrown; they leave a negative code in apiResultCode.
 * onPostExecute then calls the delegate back on the UI thread. Setters must be called before
 * execute(), because the background pass reads the fields only when it starts.
 */
package jp.ne.taldevo.framework.connect;

import android.content.Context;
import android.net.ParseException;
import android.os.AsyncTask;

import java.io.ByteArrayInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;

import jp.ne.taldevo.framework.api.abstracts.NoAuthBaseApiManager;
import jp.ne.taldevo.framework.connect.interfaces.ApiDelegateIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF;
import jp.ne.taldevo.framework.util.LogO;
import jp.ne.taldevo.framework.util.Utility;

import org.apache.http.Header;
import org.apache.http.HeaderElement;
import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.StatusLine;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;

/**
 * 接続抽象クラス ApacheライブラリのHttp接続を使用
 *
 */
public abstract class CertificationHttpTask<M, T extends ApiResponseIF>
		extends
		AsyncTask<ApiRequestIF, M, T> implements ApiTaskIF {
    /**
     * Shared by every task instance and subclass through the static accessors; when true, response
     * bodies are also written to a private app file.
     */
    protected static boolean httpResponseLogToFile = false;

	/** 接続コールバック */
	protected ApiDelegateIF delegate;
	/** HTTPリクエスト */
	protected ApiRequestIF request;
	/** HTTPレスポンス */
	protected HttpResponse originalResponse;
	/** ステータスライン */
	protected StatusLine responseStatus;
	/** ユーザ名 */
	private String username = null;
	/** パスワード */
	private String password = null;
	/** 接続タイムアウト時間 */
	private int connectionTimeout = 60 * 1000;
	/** レスポンスタイムアウト時間 */
	private int responseTimeout = 60 * 1000;
	/** 実行フラグ */
	private boolean executing = false;
	/** 実行済フラグ */
	private boolean executed = false;
	/** プロキシ-URI */
	private String  proxy1Uri = null;
	/** プロキシ-ポート番号 */
	private int	proxy1Port = 0;
	/** レスポンス文字列の文字コード( HttpEntityから取得できない場合にこの値を使用する。 ) */
	protected String charset = HTTP.UTF_8;
	/** 接続結果 */
	protected int apiResultCode = 0;
	/** バージョンエラー時のメッセージ */
	public String versionErrorMessage;


	/**
	 * Always returns null, so the outcome travels in this task's fields (originalResponse,
	 * responseStatus, apiResultCode and the subclass response object), not in the AsyncTask
	 * result. Only params[0] is used, and a null request skips all network work, leaving
	 * apiResultCode unchanged.
	 */
	@Override
	protected T doInBackground(ApiRequestIF... params) {

		InputStream is = null;

		try{

			// A cancel issued before the background pass starts is reported as -7 without opening
			// any connection.
			if( isCancelled() ){
				apiResultCode = -7;
				LogO.t(this, "キャンセルを検知しました。");
				return null;
			}

			// Cleared again in onPostExecute or onCancelled, so isExecuting covers the whole
			// background pass.
			executing = true;

			/* 接続 */
			ApiRequestIF request = params[0];
			HttpResponse res;

			if(request != null){
				try{
					this.request = request;
					// A new client is built for each run, so credential, timeout and proxy values
					// set before execute() apply to this request only.
					CertificationHttpClient httpClient = new CertificationHttpClient(null);
					//====================================================
					// タイムアウト時間を設定
					//====================================================
					httpClient.setUsername(username);
					httpClient.setPassword(password);
					HttpParams httpParams = httpClient.getParams();
					// Both timeouts are in milliseconds; the defaults of 60 * 1000 give 60 seconds
					// for connecting and 60 seconds for socket reads.
					HttpConnectionParams.setConnectionTimeout(httpParams, connectionTimeout);
					HttpConnectionParams.setSoTimeout(httpParams, responseTimeout);
					//====================================================
					// プロキシを指定
					//====================================================
					//プロキシの指定があった場合、プロキシを設定する
					if (proxy1Uri != null) {
						// The proxy is applied only when a host was set; the port is used as is
						// from proxy1Port.
						HttpHost proxy = new HttpHost(proxy1Uri, proxy1Port);
						httpClient.getParams().setParameter(
								ConnRoutePNames.DEFAULT_PROXY, proxy);
					}
					//====================================================
					// HTTPリクエストを取得
					//====================================================
					HttpRequest httpRequest = this.request.getRequest();
					LogO.t(this, "--------------------------------------------------");
					LogO.t(this, "HTTP REQUEST HEADERS -----------------------------");
					LogO.t(this, "--------------------------------------------------");
					LogO.t(this, httpRequest.getRequestLine().toString());
					Header[] requrestHeaders = httpRequest.getAllHeaders();
					for(Header header : requrestHeaders){
						LogO.t(this, header.getName() + ":" + header.getValue());
					}
					LogO.t(this, "--------------------------------------------------");

					//====================================================
					// 送信するBODYがある場合ログ出力
					//====================================================
					if(httpRequest instanceof HttpPost
							|| httpRequest instanceof HttpPut
							|| httpRequest instanceof HttpDeleteWithEntity){
						LogO.t(this, "--------------------------------------------------");
						LogO.t(this, "HTTP REQUEST BODY --------------------------------");
						LogO.t(this, "--------------------------------------------------");
						HttpEntityEnclosingRequestBase httpEnclosingRequest = (HttpEntityEnclosingRequestBase)httpRequest;
						InputStream body = null;
						if(httpEnclosingRequest.getEntity() != null){
							// The request body is read here only to be logged, and it is decoded
							// as UTF-8 whatever the request's own content type says.
							body = httpEnclosingRequest.getEntity().getContent();
						}
						if(body != null){
							LogO.t(this, Utility.inputStreamToString(body, "UTF-8").toString());
						}
						LogO.t(this, "--------------------------------------------------");
					}

					//====================================================
					// リクエストをServerに送信しレスポンスを受け取る
					//====================================================

					res = httpClient.execute(this.request.getRequest());

					//====================================================
					// レスポンスが取得出来た場合のチェック処理
					//====================================================
					if (res != null) {
						// Stored before any body handling, so the status line and raw response
						// reach the delegate even when reading the body later fails.
						originalResponse = res;
						responseStatus = res.getStatusLine();
						this.getResponse().setHttpResponse(res);
						Header[] allHeader = res.getAllHeaders();
						// Runs before the body is parsed, so a version or maintenance code is
						// already in apiResultCode; a parse failure later still replaces it with
						// -7.
						versionErrorOrMaintenanceCheck(res);
						// ログ出力
						if(allHeader != null){
						    LogO.t(this, "--------------------------------------------------");
							LogO.t(this, "HTTP RESPONSE HEADERS ----------------------------");
							LogO.t(this, "--------------------------------------------------");
							for(Header header : allHeader){
								LogO.t(this, header.getName() + ":" + header.getValue());
							}
							LogO.t(this, "--------------------------------------------------");
						}
						else {
			                LogO.t(this, "--------------------------------------------------");
							LogO.t(this, "HTTP RESPONSE HEADERS IS EMPTY -------------------");
							LogO.t(this, "--------------------------------------------------");
						}

						//====================================================
						// レスポンスのBODYを取得
						//====================================================
						is = res.getEntity() != null ? res.getEntity().getContent() : null;

						// Separates failures while reading the body from failures of execute()
						// itself, though both map to the same codes: -4 for a socket timeout and
						// -7 for other I/O or protocol errors. SocketTimeoutException must be
						// caught before IOException because it is a subclass of it.
						try {
                            if (is != null) {

                                // charset を取得
                                charset = HTTP.UTF_8;   // デフォルトのcharset
                                // Reset to UTF-8 on every run so a charset from an earlier
                                // response cannot carry over, then replaced by the Content-Type
                                // charset when there is one; for example, "text/html;
                                // charset=Shift_JIS" yields Shift_JIS.
                                try {
                                    HttpEntity entity = res.getEntity();
                                    String acquiredCharSet = getContentCharSet(entity);    // レスポンスのcharsetを取得
                                    if (acquiredCharSet != null && acquiredCharSet.length() > 0) {
                                        charset = acquiredCharSet;    // レスポンスのcharsetが取得できた場合
                                    }
                                } catch (ParseException e) {
                                    LogO.t(LogO.exceptionToString(e));
                                }

                                // 取得したレスポンスを ByteArrayInputStream に変換
                                byte[] byteArray = Utility.inputStreamToByteArray(is);

                                if( responseLogCheck() && byteArray != null && byteArray.length > 0 ) {
                                    // ログ出力
                                    LogO.e("ファイルログへ出力してます");

                                    FileOutputStream fos;
                                    fos = null;
                                    try {
                                        // Written under the name from responseLogOutputNemaGet in
                                        // the app's private storage; MODE_PRIVATE replaces earlier
                                        // contents, so only the latest body per name is kept. An
                                        // IOException closes the stream and is rethrown to the
                                        // inner catch, which sets -7.
                                        fos = NoAuthBaseApiManager.getApplicationContext().openFileOutput( responseLogOutputNemaGet(), Context.MODE_PRIVATE );
                                        fos.write(byteArray);
                                        fos.close();
                                    } catch (IOException e) {
                                        if (fos != null) {
                                            fos.close();
                                        }
                                        throw e;
                                    }
                                }

                                // ログ出力
                                String bodyString = ""; // レスポンス本文
                                try {
                                    // versionErrorMessage receives every successfully decoded
                                    // body, not only error bodies. An unsupported charset name
                                    // leaves bodyString empty and versionErrorMessage unchanged,
                                    // and parsing still goes ahead on the raw bytes.
                                    bodyString = new String(byteArray,charset);
                                    this.versionErrorMessage = bodyString;
                                } catch (UnsupportedEncodingException e) {
                                    LogO.t(LogO.exceptionToString(e));
                                }
                                LogO.t(this, "--------------------------------------------------");
                                LogO.t(this, "HTTP RESPONSE BODY (charaset=" + charset + ")--------");
                                LogO.t(this, "--------------------------------------------------");
                                LogO.t(bodyString);
                                LogO.t(this, "--------------------------------------------------");

                                InputStream byteStream = new ByteArrayInputStream(byteArray);
                                try {
                                    // Any exception from the subclass parser becomes -7 instead of
                                    // propagating out of the task.
                                    parseData(byteStream);
                                } catch (Exception e) {
                                    apiResultCode = -7;
                                    LogO.t(this, LogO.exceptionToString(e));
                                }
                            }
                            else {
                                LogO.t(this,"--------------------------------------------------");
                                LogO.t(this, "HTTP RESPONSE BODY IS EMPTY ----------------------");
                                LogO.t(this, "--------------------------------------------------");
                                try {
                                    // parseData is still called when there is no body, with null,
                                    // so overrides must accept a null stream.
                                    parseData(is);
                                } catch (Exception e) {
                                    apiResultCode = -7;
                                    LogO.t(this, LogO.exceptionToString(e));
                                }
                            }

						} catch (SocketTimeoutException ex) {
	                    	/* レスポンスのタイムアウト処理 */
	                    	apiResultCode = -4;
							LogO.t(this, LogO.exceptionToString(ex));

	                    } catch (ClientProtocolException ex) {
	                    	apiResultCode = -7;
							LogO.t(this, LogO.exceptionToString(ex));
	                    } catch (IOException ex) {
	                    	apiResultCode = -7;
							LogO.t(this, LogO.exceptionToString(ex));
	                    }
					}
    			} catch (SocketTimeoutException ex) {
                	/* レスポンスのタイムアウト処理 */
                	apiResultCode = -4;
					LogO.t(this, LogO.exceptionToString(ex));

                } catch (ClientProtocolException ex) {
                	apiResultCode = -7;
					LogO.t(this, LogO.exceptionToString(ex));
                } catch (IOException e) {
                	apiResultCode = -7;
					LogO.t(this, LogO.exceptionToString(e));
                }
			}

		} finally {
			// Closes the response stream on every exit path; a failure to close is only logged.
			try {
				if(is != null){
					is.close();
				}
			} catch (Exception e2) {
				LogO.t(this, LogO.exceptionToString(e2));
			}
		}
		return null;

	}
	/**
	 * バージョンエラー・メンテナンスの判別
	 */
	private void versionErrorOrMaintenanceCheck(HttpResponse res){
		// Only the first header value is checked: 3 maps to -6 and 4 maps to -91, and any other
		// value leaves apiResultCode as it was.
		Header[] header = res.getHeaders("X-Smartp-Appgw-Status");
	    if(header != null && header.length > 0){
	    	if(Integer.parseInt(header[0].getValue()) == 3){
	    		apiResultCode = -6;
	    	} else if(Integer.parseInt(header[0].getValue()) == 4){
	    		apiResultCode = -91;
	    	}
	    }
	}

	/**
	 * ログの出力ファイル名を返す
	 * @return 出力ファイル名
	 */
	protected String	responseLogOutputNemaGet(){
	    // Defaults to the fully qualified class name of the runtime subclass, so each task type
	    // writes to its own log file.
	    StringBuilder sb = new StringBuilder(getClass().getName() );
	    return sb.toString();
	}

	/**
	 * ログを出力するかを返す
	 * @return boolean true: ログ出力する false: ログ出力しない
	 */
	protected boolean responseLogCheck(){
	    // Subclasses can override this per task type; by default it follows the shared static
	    // flag.
	    return isHttpResponseLogToFile();
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();

		// For a cancelled task AsyncTask calls onCancelled in place of onPostExecute, so the
		// running flag is cleared here as well.
		executing = false;
	}

	@Override
	protected void onPreExecute() {

		super.onPreExecute();

		// Set on the UI thread as soon as execute() is called and never reset, so isExecuted stays
		// true after completion or cancellation.
		executed = true;
	}

	@Override
	protected void onPostExecute(T result) {

		super.onPostExecute(result);

		// キャンセルをチェック
		if( isCancelled() ){
			// The delegate is dropped so that a cancelled task never calls back.
			apiResultCode = -7;
			this.delegate = null;
			LogO.t(this, "キャンセルを検知しました。");
		} else if (delegate != null) {
			// The delegate is handed the task itself and reads the status line, result code and
			// parsed data from it.
			delegate.didReceiveResponse(this);
		}
		executing = false;
	}

	/**
	 * Subclass hook; the default ignores the body. It receives a ByteArrayInputStream over the
	 * buffered body, or null when the response has no entity content.
	 */
	protected void parseData(InputStream data) throws Exception{};

	public String getContentCharSet(final HttpEntity entity) throws ParseException {
        // doInBackground calls this only after reading content from the entity, so this check does
        // not fire on that path.
        if (entity == null) {
            throw new IllegalArgumentException("HTTP entity may not be null");
        }
        String charset = null;
        if (entity.getContentType() != null) {
            HeaderElement values[] = entity.getContentType().getElements();
            if (values.length > 0) {
                // Only the first element of the Content-Type header is inspected; when there is no
                // charset parameter the method returns null and the caller keeps UTF-8.
                NameValuePair param = values[0].getParameterByName("charset");
                if (param != null) {
                    charset = param.getValue();
                }
            }
        }
        return charset;
    }

    public static boolean isHttpResponseLogToFile() {
        return httpResponseLogToFile;
    }

    /**
     * Affects every task, including ones already running that have not yet reached the body.
     */
    public static void setHttpResponseLogToFile(boolean httpResponseLog) {
        CertificationHttpTask.httpResponseLogToFile = httpResponseLog;
    }

	public ApiDelegateIF getDelegate() {
		return delegate;
	}
	public void setDelegate(ApiDelegateIF delegate) {
		this.delegate = delegate;
	}
	public ApiRequestIF getRequest() {
		return request;
	}
	public void setRequest(ApiRequestIF request) {
		this.request = request;
	}
	public StatusLine getResponseStatus() {
		return responseStatus;
	}
	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public String getPassword() {
		return password;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	public int getConnectionTimeout() {
		return connectionTimeout;
	}
	public void setConnectionTimeout(int connectionTimeout) {
		this.connectionTimeout = connectionTimeout;
	}
	public int getResponseTimeout() {
		return responseTimeout;
	}
	public void setResponseTimeout(int responseTimeout) {
		this.responseTimeout = responseTimeout;
	}
	/**
	 * 通信中判定
	 * @return 通信中はtrueを返す
	 */
	public boolean isExecuting() {
		return executing;
	}
	protected void setExecuting(boolean executing) {
		this.executing = executing;
	}
	/**
	 * 通信済判定
	 * @return 通信済の場合にtrueを返す
	 */
	public boolean isExecuted() {
		return executed;
	}
	/**
	 * プロキシ1-URIの取得
	 * @return プロキシ1-URI
	 */
	public String getProxy1Uri() {
		return proxy1Uri;
	}
	/**
	 * プロキシ1-URIの設定
	 * @param proxy1Uri
	 */
	public void setProxy1Uri(String proxy1Uri) {
		this.proxy1Uri = proxy1Uri;
	}
	/**
	 * プロキシ1-ポート番号の取得
	 * @return プロキシ1-ポート番号
	 */
	public int getProxy1Port() {
		return proxy1Port;
	}
	/**
	 * プロキシ1-ポート番号の設定
	 * @param proxy1Port
	 */
	public void setProxy1Port(int proxy1Port) {
		this.proxy1Port = proxy1Port;
	}

    public String getVersionErrorMessage() {
        return versionErrorMessage;
    }
    /**
     * 0 when no problem was recorded; otherwise -4, -6, -7 or -91, as set during the run or on
     * cancellation.
     */
    public int getApiResultCode(){
    	return apiResultCode;
    }
}
