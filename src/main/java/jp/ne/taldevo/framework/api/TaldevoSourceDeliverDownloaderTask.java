/*
 * Runs the source image download in the background and decodes the raw response bytes into a
 * Bitmap, which is stored on a fresh TaldevoSourceDeliverDownloaderResponse.
 */
package jp.ne.taldevo.framework.api;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import jp.ne.taldevo.framework.connect.CertificationHttpTask;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.util.LogO;
import jp.ne.taldevo.framework.util.Utility;

/**
 * SD→SE画像取得　タスククラス
 *
 */
public class TaldevoSourceDeliverDownloaderTask extends CertificationHttpTask<Void, TaldevoSourceDeliverDownloaderResponse> {
	// データ 
	// 取得した画像
	private Bitmap image = null;
	/**
	 * Created anew in each doInBackground call before the superclass call, because parseData
	 * writes the image into it.
	 */
	private TaldevoSourceDeliverDownloaderResponse response;
	long  uncompressedSize;
	/**
	 * コンストラクタ
	 */
	public TaldevoSourceDeliverDownloaderTask(){	
	}
	
	@Override
	protected TaldevoSourceDeliverDownloaderResponse doInBackground(ApiRequestIF... params) {
		response = new TaldevoSourceDeliverDownloaderResponse();
		super.doInBackground(params);
		return response;
	}
	
	/**
	 * パース
	 */
	@Override
	protected void parseData( InputStream result) throws Exception{
		// A null stream, an IOException, or bytes BitmapFactory cannot decode all leave the
		// response image null, which the downloader turns into -5 when the transfer itself
		// returned 0.
		if( result != null) {
			try { 
	    		byte[] bitmap = Utility.inputStreamToByteArray( result);
				
				// imageに変換する
				Bitmap bmp = BitmapFactory.decodeByteArray(bitmap, 0, bitmap.length);
				
				response.setImage(bmp);
			} catch(IOException e) {
				LogO.w(LogO.exceptionToString(e));
			}
		}
	}
	
	/**
	 * レスポンスを返す
	 */
	@Override
	public ApiResponseIF getResponse() {
		return response;
	}
	
	// bitmapを返す
	public Bitmap getBitMap(){
		// Returns this task's own field, which parseData never fills; the decoded image is read
		// through getResponse().
		return image;
	}
	
	// bitmapをセットする
	public void setBitMap(Bitmap image){
		this.image = image;
	}
 }
