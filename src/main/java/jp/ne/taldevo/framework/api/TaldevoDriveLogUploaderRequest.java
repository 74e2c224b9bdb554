package jp.ne.taldevo.framework.api;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.util.LogO;
import jp.ne.taldevo.framework.util.Utility;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.message.BasicNameValuePair;

/**
 * ドライブログアップロード API リクエストクラス
 */
public class TaldevoDriveLogUploaderRequest extends CertificationHttpRequest
{
	/**
	 * Only the status is sent on every request. The other fields go into the form body only when
	 * they are non-null and non-empty.
	 */
	private String log_status;
	private String title;
	private String main_txt;
	private String end_txt;
	private String start_time;
	private String log_hour;
	private String post_interval;

	/**
	 * These are the form field names. LOG_STATUS is added unconditionally, even when setStatus was
	 * never called.
	 */
	private static final String KEY_STATUS = "LOG_STATUS";
	private static final String KEY_TITLE = "TITLE";
	private static final String KEY_MAIN_TXT = "MAIN_TXT";
	private static final String KEY_END_TXT = "END_TXT";
	private static final String KEY_START_TIME = "START_TIME";
	private static final String KEY_LOG_HOUR = "LOG_HOUR";
	private static final String KEY_POST_INTERVAL = "POST_INTERVAL";

	/*
	 * (非 Javadoc)
	 * @see jp.ne.taldevo.framework.connect.CertificationHttpRequest#getRequest()
	 */
	@Override
	public HttpUriRequest getRequest()
	{
		// ヘッダを全部削除
        removeAllHeader();

        // 送信パラメータ
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        
        // 共通パラメータ
        list.add(new BasicNameValuePair(KEY_STATUS, this.log_status));
        
        // 必要なら設定されるパラメータ
        if( this.title != null && this.title.length() != 0 )
        {
        	// Setting an optional field to "" has the same effect as leaving it null: the field is
        	// omitted from the body.
        	list.add(new BasicNameValuePair( KEY_TITLE, this.title ));
        }
        if( this.main_txt != null && this.main_txt.length() != 0 )
        {
        	list.add(new BasicNameValuePair( KEY_MAIN_TXT, this.main_txt ));
        }
        if( this.end_txt != null && this.end_txt.length() != 0 )
        {
        	list.add(new BasicNameValuePair( KEY_END_TXT, this.end_txt ));
        }
        if( this.start_time != null && this.start_time.length() != 0 )
        {
        	list.add(new BasicNameValuePair( KEY_START_TIME, this.start_time ));
        }
        if( this.log_hour != null && this.log_hour.length() != 0 )
        {
        	list.add(new BasicNameValuePair( KEY_LOG_HOUR, this.log_hour ));
        }
        if( this.post_interval != null && this.post_interval.length() != 0 )
        {
        	list.add(new BasicNameValuePair( KEY_POST_INTERVAL, this.post_interval ));
        }
        
        // 上位クラスのHttpUriRequest取り出し
        final HttpUriRequest httpUriRequest = super.getRequest();
        
        // The form body is attached only for POST. For any other method the parameter list built
        // above is not used.
        if( methodType == MethodType.POST)
        {
        	try
        	{
        		((HttpPost) httpUriRequest).setEntity( new UrlEncodedFormEntity(list, "UTF-8"));
        		return httpUriRequest;
        	}
            catch (UnsupportedEncodingException e)
        	{
            	// If the UTF-8 encoding is rejected, the exception is only logged and the request
            	// is returned without a body.
            	LogO.w(this, LogO.exceptionToString(e) );
        		return httpUriRequest;
        	}
        }
        else
        {
        	return httpUriRequest;
        }
	}

	/**
	 * ステータスを設定する
	 * @param status ステータス
	 */
	public void setStatus( String status )
	{
		this.log_status = status;
	}

	/**
	 * ステータスを返す
	 * @return ステータス
	 */
	public String getStatus()
	{
		return this.log_status;
	}

	/**
	 * タイトルを設定する
	 * @param title タイトル
	 */
	public void setTitle( String title )
	{
		this.title = title;
	}

	/**
	 * タイトルを返す
	 * @return タイトル
	 */
	public String getTitle()
	{
		return this.title;
	}

	/**
	 * メインテキストを設定する
	 * @param main_txt メインテキスト
	 */
	public void setMainTxt( String main_txt )
	{
		this.main_txt = main_txt;
	}

	/**
	 * メインテキストを返す
	 * @return メインテキスト
	 */
	public String getMainTxt()
	{
		return this.main_txt;
	}

	/**
	 * エンドテキストを設定する
	 * @param end_txt エンドテキスト
	 */
	public void setEndTxt( String end_txt )
	{
		this.end_txt = end_txt;
	}

	/**
	 * エンドテキストを返す
	 * @return エンドテキスト
	 */
	public String getEndTxt()
	{
		return this.end_txt;
	}

	/**
	 * 開始時間を設定する
	 * @param start_time 開始時間
	 */
	public void setStartTime( Date start_time )
	{
		// The HH in this pattern is the 24-hour hour. A time of 13:05:09 gives the hour digits 13.
		this.start_time = Utility.formatDateStringToFormat(start_time, "yyyyMMddHHmmss");
		return;
	}

	/**
	 * 開始時間を設定する
	 * @param start_time 開始時間
	 */
	public void setStartTime( String start_time )
	{
		// This is stored as given. getStartTime parses it with yyyyMMddHHmmss, so a string in
		// another form will not read back as a Date.
		this.start_time = start_time;
		return;
	}

	/**
	 * 開始時間を返す
	 * @return 開始時間
	 */
	public Date getStartTime()
	{
		// The stored string is parsed on every call. Its value depends entirely on the format
		// written by either setStartTime overload.
		return Utility.parseDateStringWithFormat(this.start_time, "yyyyMMddHHmmss");
	}

	/**
	 * ログ送信間隔を設定する
	 * @param log_hour ログ送信間隔
	 */
	public void setLogHour( String log_hour )
	{
		this.log_hour = log_hour;
		return;
	}

	/**
	 * ログ送信間隔を返す
	 * @return ログ送信間隔
	 */
	public String getLogHour()
	{
		return this.log_hour;
	}

	/**
	 * ドライブログ送信間隔を設定する
	 * @param post_interval ドライブログ送信間隔
	 */
	public void setPostInterval( String post_interval )
	{
		this.post_interval = post_interval;
		return;
	}

	/**
	 * ドライブログ送信間隔を返す
	 * @return ドライブログ送信間隔
	 */
	public String getPostInterval()
	{
		return this.post_interval;
	}
}
