/*
 * Drives the car image selection screen. Tapping an image cell builds an action dialog from that
 * cell's id and the current top image id, then routes the chosen action to top-image setting,
 * camera capture, gallery pick or deletion. Server work runs through manager objects that report
 * back to receiveEvent, which dispatches by manager type to result handlers; these chain further
 * calls and clear the activity's blocker lock when they fail. strCellId is set on each tap and
 * read by every later step. The flags isTopImageDelete, isTopImageUpload and topImageDeletedFlg
 * carry a pending top-image change across asynchronous calls, and sentImageEdit must run before
 * uploadTopImg, because it records the cache size that userPhotoUploadCheck tests.
 */
package jp.co.ralvivia.htc.hondatotalcare.model;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.ContextMenu;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.activity.IL020MyCarImageSelActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.IL020aImageEditActivity;
import jp.co.ralvivia.htc.hondatotalcare.framework.app.TaldevoLincApplication;
import jp.co.ralvivia.htc.hondatotalcare.framework.model.LocalData;
import jp.co.ralvivia.htc.hondatotalcare.framework.model.UserPhotoDeleteManager;
import jp.co.ralvivia.htc.hondatotalcare.framework.model.UserPhotoDownloaderManager;
import jp.co.ralvivia.htc.hondatotalcare.framework.model.UserPhotoUploaderManager;
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.CommonDialog;
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.CommonListener;
import jp.co.ralvivia.htc.hondatotalcare.layout.MyCarImageSelLayout;
import jp.co.ralvivia.htc.hondatotalcare.util.MyCarImageCache;
import jp.co.ralvivia.htc.hondatotalcare.widget.inflater.MyCarSelInflater;
import jp.ne.taldevo.framework.api.TaldevoMyCarImageDownloader;
import jp.ne.taldevo.framework.api.TaldevoMyCarInfoUploader;
import jp.ne.taldevo.framework.api.UserPhotoDelete;
import jp.ne.taldevo.framework.api.UserPhotoDownloader;
import jp.ne.taldevo.framework.api.UserPhotoUploader;
import jp.ne.taldevo.framework.api.abstracts.ManagerIF;
import jp.ne.taldevo.framework.api.abstracts.ManagerListenerIF;
import jp.ne.taldevo.framework.bean.TaldevoMyCarInfo;
import jp.ne.taldevo.framework.local.AccountData;
import jp.ne.taldevo.framework.ui.DialogBuilder;
import jp.ne.taldevo.framework.ui.adapter.ListAdapter;
import jp.ne.taldevo.framework.ui.inflater.DtoCommonInflater;
import jp.ne.taldevo.framework.ui.inflater.DtoMotherInflater;

/**
*ユーザー自動車画像選択イベントクラス。画像選択画面の描画用データの取得処理、
*画像選択画面の動的コントロールを実現するためのイベントメソッドを保有する。
*/
public class MyCarImageSelEvent extends BaseModel implements ManagerListenerIF {
	
	
	/**
	 * 上限枚数。
	 */
	public static final int MAX_USER_FHOTO = 3;
	
	/** 画像選択後のリクエストコード(ギャラリ) */
	private static final int REQUEST_CODE_GALARY = 0;
	
	/** 画像選択後のリクエストコード(カメラ) */
	private static final int REQUEST_CODE_CAMERA = 1;
	/**
	 * Permission request codes. Before Android 13 the storage-write permission is requested; from
	 * Android 13 on, READ_MEDIA_IMAGES is requested. onRequestPermissionsResult accepts either
	 * code.
	 */
	private static final int REQUEST_PERMISSION_STORAGE = 1001;
	private static final int REQUEST_READ_MEDIA_IMAGES = 1009;

	/** ダイアログリスト識別ID */
	private static final int CELL_ID_DEFAULT_IMG = 0;
	/**
	 * Ids stored on each dialog row by createCell and matched in createDialogListener; a row's id
	 * says which action it starts.
	 */
	private static final int CELL_ID_TOP_SETTING = 1;
	private static final int CELL_ID_TAKE_PIC = 2;
	private static final int CELL_ID_SEL_PIC = 3;
	private static final int CELL_ID_DEL_PIC = 4;
	private static final int CELL_ID_CANCEL = 5;
	
	/**
	 * -1 marks the empty "new image" slot and is returned by getImageCellId for a null cell. Its
	 * string form "-1", and "" for the default image cell, are the values strCellId takes in those
	 * two cases.
	 */
	private static final int CELL_ID_NEW_IMAGE = -1;
	private static final String STR_CELL_ID_DEFAULT_IMG = "";
	private static final String STR_CELL_ID_NEW_IMAGE = "-1";
	
	
	/** 目的パラメータ */
	private static final String PARAM_PURPOSE = "1";
	
	/** 画像タイプ */
	private static final String PARAM_IMAGE_TYPE = "2";
	
	/** 画像ID連結文字 */
	private static final String KEY_APP_UNDER_SCORE = "_";
	
	/** カメラ画像保存パス */
	private static final String CAMERA_PASS = "/internavilinc/";
	
	/** 画像なしの場合のキャッシュ数 */
	private static final int COUNT_CHASHED_IMAGE_NON = 0;
	
	
	/** 画像編集未連携時のキャッシュ数 */
	private static final int COUNT_CHASHED_IMAGE_NULL = -1;
	
	
	/** ユーザー画像ダウンローダ */
	private UserPhotoDownloaderManager userPhotoDownloader =  null;
	
	/** ユーザー画像アップローダ */
	private UserPhotoUploaderManager userPhotoUploader = null;
	
	/** ユーザー画像削除 */
	private UserPhotoDeleteManager userPhotoDelete =  null;
	
	/** 画像未設定時ダウンローダ */
	private TaldevoMyCarImageDownloader defaultImageDownloader = null;
	
	/** 先頭画像削除用フラグ */
	private boolean isTopImageDelete =  false;
	
	/** 先頭画像更新用フラグ */
	private boolean isTopImageUpload =  false;
	
	/** 更新画像ID */
	private String updImageId = null;
	
	
	/** 画像編集する場合のフラグ */
	private boolean isEdit =  false;
	
	/** 画像編集に連携したキャッシュ画像数 */
	private int intentChashedPhotoSize = -1;

	/**
	 * Shared car info holder. Its image id is the current top image, read when building the dialog
	 * and written back with flush.
	 */
	LocalData local = LocalData.getInstance();
	
	IL020MyCarImageSelActivity act = null;
	
	MyCarImageSelLayout layout = null;
	
	/**
	 * Replaced on every tap. The dialog listener looks up the tapped row through it, so it must
	 * belong to the dialog currently shown.
	 */
	ListAdapter dialogAdapter = null;
	
	/** 選択中のセルID */
	String strCellId =  "";

	/** トップ画像削除フラグ */
	private boolean topImageDeletedFlg = false;
    
	/**
	 * Holds the most recently built action dialog.
	 */
	Dialog dialog;
	
	/**
	 * Keeps the activity for its blocker, application caches and activity launches, and the layout
	 * for redrawing the image list after server results.
	 */
	public MyCarImageSelEvent(IL020MyCarImageSelActivity act,MyCarImageSelLayout layout) {
		super(act);
		this.act = act;
		this.layout = layout;
	}
	
	/**
	 * 車画像セルクリック時のイベントを定義。
	 * 先頭画像設定、カメラで撮影、画像選択、画像削除、キャンセル。
	 */
	public void imageCellClickEvent(MyCarSelInflater cell) {
		//セルIDを定義。
		Number id = getImageCellId(cell);
		// Example: cell id 12 gives "12", the new-image slot gives "-1", and the default image
		// cell (id 0) gives "". These strings are compared later against the top image id and the
		// editor extras.
		strCellId = getImageCellId(cell).intValue() != CELL_ID_DEFAULT_IMG ? getImageCellId(cell).toString() : STR_CELL_ID_DEFAULT_IMG;
		
		//リスト起動させるリストの選択肢を格納。
		ArrayList<DtoMotherInflater> list = new ArrayList<DtoMotherInflater>();
		
		// Example: if the top image id is 5, tapping cell 7 offers "set as top" but tapping cell 5
		// does not.
		if(isSettingTop(id)){
			list.add(createCell(act.getString(R.string.lbl_il_lbl_top_setting), CELL_ID_TOP_SETTING));
		}
		
		// Camera and gallery options appear for user photo cells and the new-image slot, but not
		// for the default image cell.
		if(id.intValue() != CELL_ID_DEFAULT_IMG){
			list.add(createCell(act.getString(R.string.lbl_il_lbl_take_pic), CELL_ID_TAKE_PIC));
			list.add(createCell(act.getString(R.string.lbl_il_lbl_sel_pic), CELL_ID_SEL_PIC));
		}
		
		// Deletion is offered only for an existing user photo: not for the empty slot and not for
		// the default image.
		if(id.intValue() != CELL_ID_NEW_IMAGE && id.intValue() != CELL_ID_DEFAULT_IMG){
			list.add(createCell(act.getString(R.string.lbl_il_lbl_del_pic), CELL_ID_DEL_PIC));
		}
		
		//アップロード/編集時フラグを定義
		isEdit = true ? id.intValue() != CELL_ID_NEW_IMAGE: false;
		
		// Cancel is always the last row, so the list is never empty.
		list.add(createCell(act.getString(R.string.btn_il_cancel), CELL_ID_CANCEL));
		
		dialogAdapter = new ListAdapter(act, list);
		
		dialog = DialogBuilder.createCustomAdapterDialog(act,
				null, dialogAdapter, this.createDialogListener());
		
		// A list holding only Cancel is not shown. Example: with no top id stored, tapping the
		// default cell (id 0) gets no "set as top" row, so nothing appears.
		if(list.size() > 1){
			dialog.show();
		}
		
	}
	/**
	 * 先頭画像に設定する場合の判定。
	 * 既に選択セルイメージがトップ画像、新規画像の場合はfalse。
	 * @return アイコン設定の項目表示
	 */
	public boolean isSettingTop(Number id){
		
		//先頭画像ID取得
		Number topId =  local.getMyCarInfoData().getImageId();
		
		//新規画像だったらreturn false;
		if(id.intValue() != CELL_ID_NEW_IMAGE){
			
			//アイコン画像取得。
			if(topId != null){
				//同一画像確認
				if(id.intValue() != topId.intValue()){
					// The cell differs from the current top image, so it can become the top image.
					return true;
				}
			}else{
				//デフォルト画像の場合、取得IDと比較。
				if(id.intValue() != 0){
					// With no top id stored, the default image is the top image, so any
					// non-default cell (id not 0) can be made top.
					return true;
				}
			}
		}
		// Reached for the new-image slot and for the cell that is already the top image.
		return false;
	}
	
	/**
	 * リスナー設定。
	 * @return
	 */
	private DialogInterface.OnClickListener createDialogListener(){
		
		// The lambda's own dialog parameter shadows the field. `which` is the tapped row index,
		// resolved through dialogAdapter to the row's cell id.
		DialogInterface.OnClickListener listener = (dialog, which) -> {
			
			// Rows that are not DtoCommonInflater are ignored.
			if( dialogAdapter.getItem(which) instanceof DtoCommonInflater) {
				
				DtoCommonInflater cell =
						(DtoCommonInflater) dialogAdapter.getItem(which);
				
				//セルIDで判別。
				int cellId = cell.getCellId();
				
				// Each branch starts one action; camera capture goes through the permission check
				// first.
				if(cellId == CELL_ID_TOP_SETTING){
					
					//先頭画像設定
					this.topImageSetting();
					
				}else if(cellId == CELL_ID_TAKE_PIC){
					
					//権限チェック
					checkPermissionAndStartCameraApp();
					
				}else if(cellId == CELL_ID_SEL_PIC){
					
					//ギャラリ起動
					startGallaryApp();
					
				}else if(cellId == CELL_ID_DEL_PIC){
					
					//画像削除ダイアログ表示
					deleteImage();
					
				}else if(cellId == CELL_ID_CANCEL){
					
					// Cancel only dismisses the dialog that fired this listener.
					if (dialog != null) {
						dialog.dismiss();
					}
					
				}
			}
		};
		return listener;
	}
	
	/**
	 * 選択セルId取得。
	 * @param cell 選択セル情報
	 * @return セル識別ID
	 */
	public Number getImageCellId(MyCarSelInflater cell){
		
		// A null cell counts as the new-image slot (-1).
		if(cell != null){
			//画像セルのIDを取得。
			Number id = cell.getCellId();
			
			return id;
		}
		//画像セルを新規画像とする。
		return CELL_ID_NEW_IMAGE;
	}
	
	/**
	 * 先頭画像設定処理。
	 */
	public void topImageSetting(){
		//メイン通信ロック開始
		act.blocker.setLock(act.getString(R.string.msg_il_blocker_top_setting));
		//トップ画像設定処理。
		startMyCarInfoUpload(strCellId);
		
		//メイン画像をアカウント画像に反映設定
		setAccountIconImage(strCellId);
		
	}
	
	/**
	 * メイン画像をアカウント画像に設定。
	 */
	private void setAccountIconImage(String selectCellId) {
		
		//キャッシュ画像取得用の選択画像ID
		String imageId = selectCellId;
		
		//画像IDがない場合デフォルトIDに設定
		if (imageId == null || imageId.trim().length() == 0) {
			// The default image cell's id "" is turned into null, which selects the application's
			// default image below.
			imageId = null;
		}
		
		//画像キャッシュ取得
		Bitmap selectedImage = null;
		
		if (imageId != null) {
			HashMap<String, Bitmap> userImageCash =
					((TaldevoLincApplication) act.getApplication()).getUserPhoto();
			
			// The bitmap comes from the in-memory user photo map keyed by id string; an id missing
			// from the map gives null.
			selectedImage = userImageCash.get(imageId);
			
		} else {
			//デフォルト画像取得
			selectedImage = ((TaldevoLincApplication) act.getApplication()).getDefaultImage();
		}
		// The chosen bitmap, possibly null, becomes the account image and is persisted with flush.
		AccountData.getInstance().setAccountImage(selectedImage);
		AccountData.getInstance().flush(act);
	}
	
	
	/**
	 * カメラ権限チェック
	 */
	private void checkPermissionAndStartCameraApp() {
		// When permission is already granted, the camera starts at once. Otherwise it starts from
		// onRequestPermissionsResult after the user grants it.
		if (isStoragePermissionGranted()) {
			startCameraApp();
		} else {
			// The permission and request code are chosen by API level, matching
			// isStoragePermissionGranted, so the re-check after the grant looks at the same
			// permission.
			String[] permission = new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE };
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				permission = new String[] {Manifest.permission.READ_MEDIA_IMAGES};
			}
			int requestCode = REQUEST_PERMISSION_STORAGE;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				requestCode = REQUEST_READ_MEDIA_IMAGES;
			}
			
			ActivityCompat.requestPermissions(act,
					permission, requestCode);
		}
	}
	
	/**
	 * 権限チェック
	 */
	private boolean isStoragePermissionGranted() {
		// WRITE_EXTERNAL_STORAGE below Android 13, READ_MEDIA_IMAGES from Android 13 on.
		String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			permission = Manifest.permission.READ_MEDIA_IMAGES;
		}
		return ActivityCompat.checkSelfPermission(act.getApplicationContext(),
				permission) == PackageManager.PERMISSION_GRANTED;
	}
	
	/**
	 * 権限確認後画面起動
	 */
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		
		// Both request codes lead here. Granting is confirmed by checking again rather than by
		// reading grantResults.
		if (requestCode == REQUEST_PERMISSION_STORAGE || requestCode == REQUEST_READ_MEDIA_IMAGES) {
			if (isStoragePermissionGranted()) {
				startCameraApp();
			}
		}
	}
	
	/**
	 * カメラ起動。
	 * */
	public void startCameraApp(){
		
		// インテントを作成
		Intent intent = new Intent();
		// カメラアプリを起動するためのアクションを設定
		intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
		// From Android 10 on, a MediaStore row named with the current millis and ".jpg" is
		// inserted on the primary external volume, and the camera writes into it. Earlier versions
		// use a file under CAMERA_PASS in external storage, exposed through the app's FileProvider
		// authority.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			ContentValues values = new ContentValues();
			values.put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis() + ".jpg");
			values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
			Uri collection = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
			act.imageUri = act.getContentResolver().insert(collection, values);
		} else {
			//カメラで撮影した画像保存用フォルダの作成
			File folder = new File(Environment.getExternalStorageDirectory(), CAMERA_PASS); 
			// The folder must exist before the camera can write the file into it.
			folder.mkdirs();
			
			//カメラで撮影した画像を保存するためのディレクトリ(パス)の作成
			act.imageUri =
					FileProvider.getUriForFile(act.getApplicationContext(),
							act.getApplicationContext().getPackageName()  + ".fileprovider",
							new File(Environment.getExternalStorageDirectory() , CAMERA_PASS + "tmp" + System.currentTimeMillis() + ".jpg"));
		}
		
		// カメラアプリからの返答(結果)を格納させる状態を作成
		intent.putExtra(MediaStore.EXTRA_OUTPUT, act.imageUri);
		// アプリを起動
		act.startActivityForResult(intent, REQUEST_CODE_CAMERA);
	}
	
	/**
	 * ギャラリ起動。
	 * */
	public void startGallaryApp(){
		
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setType("image/*");
	    intent.setAction(Intent.ACTION_PICK);
	    act.startActivityForResult(intent, REQUEST_CODE_GALARY);
	}
	
	
	/**
	 * Shows a yes/no confirmation; only "yes" runs the deletion built by onTouchDoButton.
	 */
	public void deleteImage(){
		
		//ＯＫ。
		DialogInterface.OnClickListener okWithListener = onTouchDoButton();
		
		//ダイアログ表示
		DialogBuilder.createConfirmAlertDialog(act,
				null, act.getString(R.string.msg_il_sel_img_delete),
				act.getString(R.string.lbl_il_yes),
				act.getString(R.string.lbl_il_no),
				okWithListener,
				CommonDialog.createDismisListener()).show();
		
	}
	/**
	 * OKボタン選択時のリスナ。
	 * @return OKボタン選択時のリスナ。
	 */
	public DialogInterface.OnClickListener onTouchDoButton(){
		
			
			// If the selected cell is the current top image, the server-side top id is cleared
			// first with an empty id, and myCarInfoUploaderResult then deletes the photo because
			// isTopImageDelete is set. Any other photo is deleted directly.
			DialogInterface.OnClickListener listener = (dialog, which) -> {
				
				//自動車情報取得
				TaldevoMyCarInfo myCarInfo = local.getMyCarInfoData();
				
				// The null check covers a car whose top image is the default one.
				if (myCarInfo.getImageId() != null &&
						strCellId.equals(myCarInfo.getImageId().toString())) {
					//トップ画像削除
					isTopImageDelete = true;
					//IDを空文字で初期化。
					startMyCarInfoUpload("");
					// The deletion continues in myCarInfoUploaderResult once the car info upload
					// succeeds.
					return;
				}else{
					//ユーザー画像削除
					startUserPhotoDelete(strCellId);
				}
				
			};
		
		return listener;
	}
	/**
	 * リストセルにID・項目名を持たせる。
	 * @param left_first
	 * @param id
	 * @return
	 */
	private DtoCommonInflater createCell(String left_first, int id){
		// Builds one dialog row in black text, carrying one of the CELL_ID_ values.
		DtoCommonInflater cell = new DtoCommonInflater();
		cell.setLeft_first_line_text(left_first);
		cell.setLeft_first_line_text_color(Color.BLACK);
		cell.setCellId(id);
		return cell;
	}
	
	/**
	 * キャッシュ済みの画像ID一覧を返す。
	 * @param deleteImageId  削除画像ID
	 * @return キャッシュ済み画像ID一欄
	 */
	public String getCachedImageId(String deleteImageId) {
		
		//キャッシュ済みのユーザー画像ID一覧
		String cachedImageId = null;
		
		// Joins the cached photo ids with "_" and leaves out deleteImageId; a null deleteImageId
		// keeps every id. Example: keys 3, 7 and 9 with "7" give "3_9", in HashMap iteration
		// order. A null or empty cache gives null.
		HashMap<String, Bitmap> accountImage =
				((TaldevoLincApplication) act.getApplication()).getUserPhoto();
		
		//ハッシュからユーザ画像IDを取得
		if (accountImage != null) {
			
			for(Map.Entry<String, Bitmap> uploaderList :
						((TaldevoLincApplication) act.getApplication()).getUserPhoto().entrySet()) {
				boolean isAll = false;
				
				//すべてのキャッシュ済みの画像IDが対象か判定
				if (deleteImageId == null) {
					isAll = true;
				}
				//削除対象でなければ処理を行う
				if ((isAll) || (!deleteImageId.equals(uploaderList.getKey()))){
					
					if(cachedImageId == null) {
						cachedImageId = uploaderList.getKey();
					}
					else {
						cachedImageId = cachedImageId + KEY_APP_UNDER_SCORE + uploaderList.getKey();
					}
				}
			}
		}
		return cachedImageId;
	}
	/**
	 * ユーザー画像ダウンロード通信開始処理。<br>
	 * 全画像データを取得。
	 */
	public void startUserPhotoDwonloader(String deleteImgId){
		//メイン通信ロック開始
		act.blocker.setLock(act.getString(R.string.msg_il_049));
		// Each call builds a new manager, and the field keeps the latest one so apiCancel can
		// cancel it. The last argument is null or the id list from getCachedImageId.
		userPhotoDownloader = new UserPhotoDownloaderManager();
		userPhotoDownloader.start(act, this, PARAM_PURPOSE, null, deleteImgId);
	}
	
	/**
	 * ユーザー画像アップロード通信開始処理。
	 */
	public void startUserPhotoUploader(String imageId, Bitmap image){
		//メイン通信ロック開始
		act.blocker.setLock(act.getString(R.string.msg_il_049));
		// A null imageId uploads a new photo; a non-null one replaces that photo.
		userPhotoUploader = new UserPhotoUploaderManager();
		userPhotoUploader.start(act, this, PARAM_IMAGE_TYPE, PARAM_PURPOSE, imageId, null, image);
	}
	
	/**
	 * ユーザー画像削除通信開始処理。
	 */
	public void startUserPhotoDelete(String id){
		//メイン通信ロック開始
		act.blocker.setLock(act.getString(R.string.msg_il_049));
		userPhotoDelete = new UserPhotoDeleteManager();
		// The result comes back through receiveEvent to userPhotoDeleteResult.
		userPhotoDelete.start(act, this, strCellId);
	}
	
	/**
	 * デフォルト車画像ダウンロード開始処理。
	 */
	public void startDefaultImageDwonloader(){
		
		// Downloads the car's stock picture from picUrl2. Its result reaches
		// defaultImageDownloaderResult through receiveEvent.
		defaultImageDownloader = new TaldevoMyCarImageDownloader(act);
		defaultImageDownloader.setImageGetUri(local.getMyCarInfoData().getPicUrl2());
		defaultImageDownloader.addManagerListener(this);
		defaultImageDownloader.start();
	}
	
	/**
	 * 自動車情報アップロード通信開始処理。
	 */
	public void startMyCarInfoUpload(String imageId){
		
		//メイン通信ロック開始
		act.blocker.setLock(act.getString(R.string.msg_il_update_coma));
		
		//自動車情報更新
		TaldevoMyCarInfo mycarInfo = LocalData.getInstance().getMyCarInfoData();
		// The id goes onto the shared car info object; an empty string clears the server-side top
		// image.
		mycarInfo.setUpdImageId(imageId);

		TaldevoMyCarInfoUploader myCarInfoUpload =  new TaldevoMyCarInfoUploader(act);
		
		myCarInfoUpload.setmyCarInfo(mycarInfo);
		
		myCarInfoUpload.addManagerListener(this);
		
		// The result arrives in myCarInfoUploaderResult.
		myCarInfoUpload.start();
	}
	
	
	/**
	 * ユーザー画像ダウンロードAPI結果受信。
	 */
	public void userPhotoDownloaderResult(ManagerIF manager){
		
		// On success, the photos are cached and the list is drawn. If no default image is cached
		// yet but a car image URL exists, the default download runs first and draws the list
		// itself, hence the early return.
		UserPhotoDownloader userPhoto = (UserPhotoDownloader) manager;
		
		//正常終了時
		if(userPhoto.getApiResultCode() == 0){
			
			//キャッシュ処理フィルター。
			userPhotoDownloader.cashImageSort(act, userPhoto.getUserPhotoId(), userPhoto.getUserPhoto());
			
			//デフォルト画像がない場合
			if(((TaldevoLincApplication) act.getApplication()).getDefaultImage() == null){
				//車画像URLがある場合
				if(local.getMyCarInfoData().getPicUrl2() != null){
					//DefaultImageのURL取得
					this.startDefaultImageDwonloader();
					return;
				}
			}
			layout.createImageList();
		}
		else{
			// -3 shows the connection error and other failures show a load error, both with
			// CommonListener.createFinishListener.
			if (userPhoto.getApiResultCode() == -3) {
				CommonDialog.showInternetErrorDialog(act,
						CommonListener.createFinishListener(act)).show();
			} else {
				CommonDialog.showLoadErrorDialog(act,
						CommonListener.createFinishListener(act)).show();
			}
			act.blocker.clearLock();
		}
		
		
	}
	
	/**
	 * ユーザー画像アップロードＡＰＩ結果受信。
	 */
	public void userPhotoUploaderResult(ManagerIF manager){
		
		// On success the whole photo set is downloaded again, and the lock stays set until that
		// finishes.
		UserPhotoUploader userPhotoUploader = (UserPhotoUploader) manager;
		
		//正常終了時
		if(userPhotoUploader.getApiResultCode() == 0){
			
			//画像を再ダウンロード。
			this.startUserPhotoDwonloader(null);
			
		}else{
			if (userPhotoUploader.getApiResultCode() == -3) {
				CommonDialog.showInternetErrorDialog(act,
						null).show();
			} else {
				CommonDialog.showUpdateErrorDialog(act,
						null).show();
			}
			act.blocker.clearLock();
		}
	}
	
	/**
	 * ユーザー画像削除API結果受信。
	 */
	public void userPhotoDeleteResult(ManagerIF manager){
		
		// On success, a download first runs with the cached ids minus the deleted one, then a full
		// download runs; the second replaces userPhotoDownloader, so apiCancel reaches only that
		// one. After a top image deletion the account image goes back to the default.
		UserPhotoDelete userPhotoDelete = (UserPhotoDelete) manager;
		
		//正常終了時
		if(userPhotoDelete.getApiResultCode() == 0){
			
			//まずキャッシュ済み画像アイテムを削除。
			this.startUserPhotoDwonloader(this.getCachedImageId(strCellId));
			//画像を再ダウンロード。
			this.startUserPhotoDwonloader(null);
			//トップ画像が削除された場合、アカウント画像をデフォルト画像に戻す。
			if (topImageDeletedFlg) {
				// Reset so that a later plain deletion keeps the account image.
				topImageDeletedFlg = false;
				Bitmap selectedImage = ((TaldevoLincApplication) act.getApplication()).getDefaultImage();
				AccountData.getInstance().setAccountImage(selectedImage);
				AccountData.getInstance().flush(act);
			}
		}else{
			if (userPhotoDelete.getApiResultCode() == -3) {
				CommonDialog.showInternetErrorDialog(act,
						null).show();
			} else {
				CommonDialog.showUpdateErrorDialog(act,
						null).show();
			}
			act.blocker.clearLock();
		}
	}
	
	/**
	 * デフォルトイメージ取得処理。<br>
	 * 取得後画像を表示。
	 * @param manager
	 */
	public void defaultImageDownloaderResult(ManagerIF manager){
		
		// Success caches the stock picture app-wide. -3 stops with an error and no redraw. Any
		// other failure still clears the lock and draws the list without a default image.
		TaldevoMyCarImageDownloader defaultDownloader = (TaldevoMyCarImageDownloader) manager;
		
		if(defaultDownloader.getApiResultCode() == 0){
			//デフォルトイメージをグローバルキャッシュ
			Bitmap defaultImage = defaultDownloader.getMyCarImage();
			((TaldevoLincApplication) act.getApplication()).setDefaultImage(defaultImage);
			
		}else if(defaultDownloader.getApiResultCode() == -3){
			//ダイアログ表示
			CommonDialog.showInternetErrorDialog(act,
					CommonListener.createFinishListener(act)).show();
			act.blocker.clearLock();
			return;
		}
		//通信ロック解除
		act.blocker.clearLock();
		//描画メソッド実行
		layout.createImageList();
	}
	
	
	/**
	 * 自動車情報アップロードＡＰＩ結果受信。
	 */
	public void myCarInfoUploaderResult(ManagerIF manager){
		
		// Success splits three ways: finishing a top image deletion, finishing a top image
		// replacement, or a plain change of top image.
		TaldevoMyCarInfoUploader myCarInfoUpload = (TaldevoMyCarInfoUploader) manager;
		
		//正常終了時
		if (myCarInfoUpload.getApiResultCode() == 0) {
			//トップ画像削除時の処理。
			if(isTopImageDelete){
				
				// The deletion flag is used up here. topImageDeletedFlg makes
				// userPhotoDeleteResult reset the account image.
				isTopImageDelete = false;
				topImageDeletedFlg = true;
				//ローカル上のID情報を消す。
				flushImageId(null);
				
				//画像削除APIを実行。
				this.startUserPhotoDelete(strCellId);
				
				//トップ画像追加時の処理。
			}else if(isTopImageUpload){

				// The replacement flag is used up here; the edited bitmap is then uploaded under
				// updImageId, which uploadTopImg kept.
				isTopImageUpload = false;
				//ローカル上のID情報を消す。
				flushImageId(null);
				//画像アップロードを実行。
				this.startUserPhotoUploader(updImageId, ((TaldevoLincApplication)(act.getApplication())).getTrimBitmap());
				
				// メイン画像のみ変更の時
			}else{
				// Plain top change: strCellId "" stores null (default image), and "12" stores 12.
				LocalData localData = LocalData.getInstance();
				Integer intImageId = null;
				if(strCellId != null && strCellId.length() > 0){
					intImageId = Integer.parseInt(strCellId);
				}
				localData.getMyCarInfoData().setImageId(intImageId);
				local.flush(act);
				layout.createImageList();
			}
			//車キャッシュ処理。
			String producnOwnerId = LocalData.getInstance().getProductOwnId();
			//トップイメージID
			Number imageId = LocalData.getInstance().getMyCarInfoData().getImageId();
			//キャッシュ対象画像
			Bitmap image = null;
			//キャッシュ画像取得
			Map<String, Bitmap> cachedImage =
					((TaldevoLincApplication) act.getApplication()).getUserPhoto();
			
			if (imageId != null) {
				//トップイメージIDがキャッシュ画像あるか判定
				if (cachedImage.containsKey(imageId.toString())) {
					//存在する場合、ハッシュテーブルからイメージ取得。
					image = cachedImage.get(imageId.toString());
				}
			} else {
				//デフォルト画像にする場合
				image = ((TaldevoLincApplication) act.getApplication()).getDefaultImage();
			}
			if (image != null) {
				MyCarImageCache.Companion.cacheImage(producnOwnerId, image);
			}
			// Success returns without clearing the lock. The list redraw or the chained call that
			// follows handles the screen. In the delete and replace chains the top id was just set
			// to null, so the default image is what gets cached per product owner.
			return;
		} else if (myCarInfoUpload.getApiResultCode() == -3) {
			CommonDialog.showInternetErrorDialog(act,
					null).show();
		} else {
			CommonDialog.showUpdateErrorDialog(act, null).show();
		}
		//通信ロック解除。
		act.blocker.clearLock();
	}
	
	/**
	 * 画像編集呼出処理。
	 * @param tempImageUri アプリ上のカメラ画像URL保存処理。
	 * @param requestCode イントテント番号。
	 */
	public void sentImageEdit(Uri tempImageUri, int requestCode){
		// A null Uri means a camera shot, and the newest MediaStore image is used instead.
		Uri imageUri = tempImageUri;
		if (tempImageUri == null) {
			//カメラからの撮影画像のアプリ上の保存名
			imageUri = this.getNewImage();
		}
		try {
			Intent it = new Intent(act.getApplication(), IL020aImageEditActivity.class);
			//キャッシュ画像数
			HashMap<String, Bitmap> userPhoto =
					((TaldevoLincApplication) act.getApplication()).getUserPhoto();
			
			//キャッシュ
			if(userPhoto != null) {
				// The cache size goes to the editor and is also kept here, because
				// userPhotoUploadCheck tests it when the editor's result comes back.
				it.putExtra("CHASHED_SIZE", userPhoto.size());
				intentChashedPhotoSize = userPhoto.size();
				
				//キャッシュ無し
			} else {
				it.putExtra("CHASHED_SIZE", COUNT_CHASHED_IMAGE_NON);
				intentChashedPhotoSize = COUNT_CHASHED_IMAGE_NON;
			}
			
			it.putExtra("IMAGE-URL", imageUri);
			it.putExtra("EDIT_FLG", isEdit);
			// IMAGE-ID is omitted only for the new-image slot; the default cell's "" is still
			// sent.
			if( !STR_CELL_ID_NEW_IMAGE.equals(strCellId)){
				//画像IDを渡す(IMAGE_IDのKEYはイメージ編集アクティビティーで定義。
				it.putExtra("IMAGE-ID", strCellId);
			}
			// If building or starting the intent throws, the exception is caught and the editor
			// does not open.
			act.startActivityForResult(it, requestCode);
		} catch(Exception e) {
		}
	}
	
	/**
	 * カメラの保存先から最新画像を取得する。
	 * @return 最新画像URI
	 */
	public Uri getNewImage() {
		//アプリ上の保存名
		Cursor cursor =null;
		ContentResolver resolver = act.getContentResolver();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			// Both branches run the same query, newest DATE_TAKEN first, so the first row is the
			// latest image.
			cursor = MediaStore.Images.Media.query(resolver, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, MediaStore.Images.Media.DATE_TAKEN  + " DESC");
		} else {
			cursor = MediaStore.Images.Media.query(resolver, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, MediaStore.Images.Media.DATE_TAKEN  + " DESC");
		}
		
		
		// At least one image must exist; its _ID is appended to the external content Uri to form
		// the result.
		cursor.moveToFirst();
		int index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
		String idStr = cursor.getString(index);
		cursor.close();
		
		Uri newImageUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, idStr);
		return newImageUri;
	}
	
	/**
	 * 画像選択中のAPIキャンセル。
	 */
	public void apiCancel(){
		
		// Only downloads are cancelled, and the default download only while it is still
		// connecting. Uploads and deletions keep running.
		if(userPhotoDownloader != null){
			userPhotoDownloader.cancel();
			userPhotoDownloader = null;
		}
		if(defaultImageDownloader != null && defaultImageDownloader.isConnecting()){
			defaultImageDownloader.cancel();
			defaultImageDownloader = null;
		}
	}
	
	/**
	 * トップ画像アップロード。<br>
	 * RESULT変数のOKの場合の処理。
	**/
	public void uploadTopImg(Intent data){
		
		//アップロード可否（コンディションチェック）
		if(this.userPhotoUploadCheck() == false){
			//条件外メッセージ表示
			CommonDialog.showInternetErrorDialog(act,
					CommonListener.createFinishListener(act)).show();
		//アップロード許可	
		}else{
			//画像を取得。
			Bitmap image  = ((TaldevoLincApplication)(act.getApplication())).getTrimBitmap();
			
			//API実行用メソッドへ画像情報・画像IDを受け渡し
			//編集時の画像ID
			updImageId = null;
			
			//選択中のセルIDがある場合は、編集画像IDを画像ID変数に格納
			if (strCellId != null) {
				//新規画像ID格納(IDがnullでなければ更新APIを実行)
				updImageId = !(strCellId.equals(STR_CELL_ID_NEW_IMAGE)) ? strCellId : null;
			
			//セルIDが取得できない場合
			} else {
			
				//IntentからidをGET
				Bundle selData = data.getExtras();
				
				//Intentのキーで画像ID情報を取得
				if(selData != null){
					// Used only when strCellId is null; the id then comes from the editor's result
					// extras.
					updImageId  =  selData.getString("EDIT-IMAGE_ID");
				}
			}
			//最新イメージIDと比較
			if(updImageId != null && local.getMyCarInfoData().getImageId() != null){
				// Example: top id 5 and updImageId "5". The top id is cleared first, and
				// myCarInfoUploaderResult uploads the new bitmap because isTopImageUpload is set.
				if(updImageId.equals(local.getMyCarInfoData().getImageId().toString())){
					//トップ画像更新
					isTopImageUpload = true;
					//IDを空文字で初期化。
					startMyCarInfoUpload("");
					// The upload continues from myCarInfoUploaderResult.
					return;
				}
			}
			//ただの更新時
			//通信開始
			startUserPhotoUploader(updImageId, image);
		}
	}
	
	/**
	 * 画像アップロードＡＰＩの呼出可否。<br>
	 * アップロード可否の判定メソッド<br>
	 * TRUE：呼び出し可能<br>
	 * FALSE：呼出不可<br>
	 * 則ちFALSEの場合は「画像枚数制限エラー」
	**/
	public boolean userPhotoUploadCheck(){
		
		//画像編集画面との連携失敗
		if(intentChashedPhotoSize == -1){
			// -1 is the starting value, meaning sentImageEdit never recorded a cache size.
			return false;
		}
		//キャッシュ無し(APIアップロード可)
		else if(intentChashedPhotoSize == 0){
			// With no cached photos, any upload fits.
			return true;
		}
		//画像上限数以下(APIアップロード可)
		else if(intentChashedPhotoSize < MAX_USER_FHOTO){
			// Example: 2 cached photos, with a limit of 3, leave room for a new one.
			return true;
		//画像数が上限数の場合
		}else if(intentChashedPhotoSize >= MAX_USER_FHOTO){
			//更新が有る場合は画像数上限外なのでtrue
			if(strCellId != null && strCellId.length() > 0 && !STR_CELL_ID_NEW_IMAGE.equals(strCellId)){
				// When the limit is reached, only replacing an existing photo is allowed. The
				// new-image slot "-1" and the default cell "" are refused.
				return true;
			}
			//更新も無い場合は新規画像なのでfalse
			else{
				return false;
			}
		}
		return false;
	}	
	
	/**
	 * Writes the top image id onto the shared car info and persists it; the chains call it with
	 * null to clear it.
	 */
	public void flushImageId(Number id) {

        //自動車情報を取得
        LocalData localData = LocalData.getInstance();
        TaldevoMyCarInfo mycar = localData.getMyCarInfoData();
        
        mycar.setImageId(id);
        
        local.flush(act);
    }

	@Override
	public void receiveEvent(ManagerIF manager) {
		// The inherited handler runs first; results are dispatched only while the inherited isChk
		// flag is set.
		super.receiveEvent(manager);
		
		if (isChk) {
			// Dispatch is by manager type. After a photo download, the activity's
			// shouldDownloading is cleared once the handler returns.
			if (manager instanceof UserPhotoDownloader) {
				userPhotoDownloaderResult(manager);
				act.shouldDownloading = false;
			}
			
			if (manager instanceof TaldevoMyCarImageDownloader) {
				defaultImageDownloaderResult(manager);
			}
			
			if (manager instanceof UserPhotoUploader) {
				userPhotoUploaderResult(manager);
			}
			
			if (manager instanceof UserPhotoDelete) {
				userPhotoDeleteResult(manager);
			}
			
			if (manager instanceof TaldevoMyCarInfoUploader) {
				myCarInfoUploaderResult(manager);
			}
		}
	}


	/**
	 * Adds no items to the context menu.
	 */
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {		
	}
}
