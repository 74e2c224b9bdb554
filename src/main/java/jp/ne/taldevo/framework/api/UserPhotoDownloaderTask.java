/*
 * Runs the user photo fetch and turns the reply into a UserPhotoDownloaderResponse. parseData
 * first records X-Api-Status and the underscore-separated ID list from X-Imageidlist. If the
 * status is "1", it unzips the body, decoding each file into a Bitmap keyed by its base name. If
 * the status is "0", it records X-Api-Error-Code instead. doInBackground creates the response
 * object that parseData fills and getResponse returns.
 */
package jp.ne.taldevo.framework.api;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import jp.ne.taldevo.framework.connect.CertificationHttpTask;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;

/**
 * ユーザ写真取得API通信タスク
 * 
 */
public class UserPhotoDownloaderTask extends CertificationHttpTask<Void, UserPhotoDownloaderResponse> {

	private static final String KEY_APP_STATUS = "X-Api-Status";
	/**
	 * Same codes as TaldevoVersionStatus.FileGet and Error in UserPhotoDownloader.
	 */
	public static final String KEY_STATUS_CODE_FILE_GET = "1";
	public static final String KEY_STATUS_CODE_FATAL = "0";
	private static final String KEY_APP_ERROR_CODE = "X-Api-Error-Code";

	private static final String KEY_APP_IMAGE_ID = "X-Imageidlist";
	/**
	 * The separator is passed to String.split, which treats it as a regex; "_" has no special
	 * meaning there, so it matches literally.
	 */
	private static final String KEY_APP_UNDER_SCORE = "_";

	private UserPhotoDownloaderResponse response;

	private ZipInputStream zis = null;

	private HashMap<String, Bitmap> imageList = null;

	/**
	 * Holds the size from the zip header of the last file read, or -1 when the header does not
	 * record it.
	 */
	long uncompressedSize;

	@Override
	protected UserPhotoDownloaderResponse doInBackground(ApiRequestIF... request) {
		// This is created before the base run so that parseData has an object to write into.
		response = new UserPhotoDownloaderResponse();
		super.doInBackground(request);

		// タスク終了時に、レスポンス内容を返す
		return response;
	}

	/**
	 * A null stream leaves the response untouched apart from what the base class stored.
	 */
	@Override
	protected void parseData(InputStream stream) throws Exception {
		// 接続後のデータ処理を行う
		if (stream != null) {

			// X-Api-Statusヘッダーを取得
			String statusCode = statusGet();

			// レスポンスステータスを保持
			response.setStatusCode(statusCode);

			// XImageid(使用するユーザ写真ID一覧)からIdを抜き出す
			if (response.getHttpResponse().getHeaders(KEY_APP_IMAGE_ID) != null && response.getHttpResponse().getHeaders(KEY_APP_IMAGE_ID).length > 0) {
				ArrayList<String> userPhotoIdList = new ArrayList<String>();
				// Example: the header "12_34_56" gives ["12", "34", "56"]. An empty header gives a
				// single empty ID, because split returns [""].
				userPhotoIdList = imageIdSetting();
				if (userPhotoIdList.size() > 0) {
					response.setUserPhotoId(userPhotoIdList);
				}
			}

			// 画像有または画像無場合チェック
			if (KEY_STATUS_CODE_FILE_GET.equals(statusCode)) {

				// This branch runs only for status "1", where the body is a zip archive of images.
				zis = new ZipInputStream(new BufferedInputStream(stream));

				ZipEntry ze = null;

				try {
					imageList = new HashMap<String, Bitmap>();
					while ((ze = zis.getNextEntry()) != null) {
						// Directory entries are skipped; each file entry is read in full before
						// moving on to the next one.
						if (!ze.isDirectory()) {
							// 解凍ファイルデータ格納
							ByteArrayOutputStream baos = new ByteArrayOutputStream();
							// データを出力ストリームに書き込む
							int len;
							byte[] buf = new byte[1024];
							// read returns -1 at the end of the current entry, not at the end of
							// the whole archive, so this gathers exactly one file.
							while ((len = zis.read(buf)) != -1) {
								baos.write(buf, 0, len);
							}

							// データ抽出
							byte[] uncompressedData = baos.toByteArray();
							// 解凍サイズを取得
							uncompressedSize = ze.getSize();
							// ファイル名の拡張子を除いた部分を画像IDとする
							String imageId = "";
							String[] nameParts = ze.getName().split("\\.");
							// The ID is the text before the first dot: "1234.jpg" gives "1234",
							// and "a.b.png" gives "a". Files that share a base name overwrite each
							// other, and the last one wins.
							imageId = nameParts[0]; // .でスプリットした1個目
							// decodeByteArray returns null for data it cannot decode, so the map
							// can hold null Bitmaps.
							Bitmap bmp = BitmapFactory.decodeByteArray(uncompressedData, 0, uncompressedData.length);
							imageList.put(imageId, bmp);
						}
					}
				} finally {
					// The zip stream is closed even when reading or decoding throws.
					zis.close();
				}

				// The map is stored only when it is non-empty, so an archive with no files leaves
				// getUserPhoto null.
				if (imageList != null && imageList.size() > 0) {
					response.setUserPhoto(imageList);
				}
			} else {
				// For status "0" the first X-Api-Error-Code header is required. Other statuses,
				// such as "2", record nothing more.
				if (KEY_STATUS_CODE_FATAL.equals(statusCode)) {
					String errorCode = response.getHttpResponse().getHeaders(KEY_APP_ERROR_CODE)[0].getValue();
					response.setErrorCode(errorCode);
				}
			}
		}
	}

	@Override
	public ApiResponseIF getResponse() {
		return response;
	}

	/**
	 * 画像Id抜出
	 * 
	 * @return
	 */
	private ArrayList<String> imageIdSetting() {
		ArrayList<String> imageIdList = new ArrayList<String>();
		// 画像IdをXImageIdレスポンスから抜き出す
		String[] imageIds = ImageIdParse();

		// Iterating here requires ImageIdParse to return a non-null array, which it does only when
		// X-Imageidlist exists; parseData checks that first.
		for (String st : imageIds) {
			imageIdList.add(st);
		}

		return imageIdList;
	}

	/**
	 * レスポンスヘッダー「X-Api-Status」の値を取得
	 * 
	 * @return
	 */
	private String statusGet() {
		return response.getHttpResponse().getHeaders(KEY_APP_STATUS)[0].getValue();
	}

	/**
	 * 画像ID抜出
	 * 
	 * @return
	 */
	private String[] ImageIdParse() {
		String[] value = null;

		// アンダースコアで区切って取得
		if (response.getHttpResponse().getHeaders(KEY_APP_IMAGE_ID) != null && response.getHttpResponse().getHeaders(KEY_APP_IMAGE_ID).length > 0) {
			String imageIdHeader = response.getHttpResponse().getHeaders(KEY_APP_IMAGE_ID)[0].getValue();
			value = imageIdHeader.split(KEY_APP_UNDER_SCORE);
		}

		return value;
	}
}
