/*
 * Drives the car-image edit screen: it reads the picked image and options from the incoming
 * intent, scales the image for display and trimming, and uploads it as a user photo before
 * pointing the car-info record at the new image. The upload is a chain of asynchronous calls.
 * onTouchDoButton starts either the photo upload or, when the image being replaced is the current
 * top image, a car-info update that first clears the top image id. receiveEvent routes each
 * finished API back here. A successful photo upload triggers a car-info update with the returned
 * id. A successful car-info update stores that id locally, refreshes the application's photo map
 * and returns to the top screen. The flags isTopImageIdClearFlg and topImageUploadFlg carry state
 * between these callbacks.
 */
package jp.co.ralvivia.htc.hondatotalcare.model;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.Display;
import android.view.WindowManager;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.activity.IL004TopActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.IL020aImageEditActivity;
import jp.co.ralvivia.htc.hondatotalcare.framework.app.TaldevoLincApplication;
import jp.co.ralvivia.htc.hondatotalcare.framework.model.LocalData;
import jp.co.ralvivia.htc.hondatotalcare.framework.model.UserPhotoUploaderManager;
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.CommonDialog;
import jp.co.ralvivia.htc.hondatotalcare.util.BitmapUtil;
import jp.co.ralvivia.htc.hondatotalcare.util.MyCarImageCache;
import jp.ne.taldevo.framework.api.TaldevoMyCarInfoUploader;
import jp.ne.taldevo.framework.api.UserPhotoUploader;
import jp.ne.taldevo.framework.api.abstracts.ManagerIF;
import jp.ne.taldevo.framework.api.abstracts.ManagerListenerIF;
import jp.ne.taldevo.framework.bean.TaldevoMyCarInfo;
import jp.ne.taldevo.framework.local.AccountData;

/**
 * IL020aImageEditActivityの実装クラスです。
 * 各アクションの処理を行います。
 */
public class IL020aImplementation extends BaseModel implements ManagerListenerIF {
    /**
     * Type and purpose codes passed unchanged to UserPhotoUploaderManager.start.
     */
    private static final String PARAM_IMAGE_TYPE = "2";
    private static final String PARAM_PURPOSE = "1";
    /** トップ画像IDクリア時の値 */
    private static final String STR_CELL_ID_TOP_CLEAR = "";

    /** キャッシュされたイメージ数のnull時count値 */
    private static final int COUNT_CHASHED_IMAGE_NULL = -1;
    /** キャッシュされたイメージ数の不在時count値 */
    private static final int COUNT_CHASHED_IMAGE_NON = 0;
    /**
     * Upper limit on stored user photos, compared both with the cached count from the intent and
     * with the size of the application's photo map.
     */
    public static final int MAX_USER_FHOTO = 3;

    /** 各Activity */
    private IL020aImageEditActivity act;
    /** OsAPI(ユーザーフォト) */
    private UserPhotoUploaderManager userPhotoUploader = null;
    /** OsAPI(愛車情報) */
    private TaldevoMyCarInfoUploader myCarInfoUploadApi = null;

    /** 新規保存／更新フラグ */
    private boolean isEdit = false;
    /** 選択されたImageBitmap */
    private Bitmap updateImage;
    /** 選択されたImageID */
    private String imageId = null;
    /** アップロードで取得したImageID */
    private String updImageId;

    /** 画像の切り抜き範囲 */
    private Rect trimFrameRect;

    /** キャッシュされたイメージ数 */
    private int userPhotoSize = COUNT_CHASHED_IMAGE_NULL;

    /** トップ画像選択時のフラグ */
    private boolean isTopImageIdClearFlg = false;
    /** トップ画像選択時のフラグ */
    private boolean topImageUploadFlg = false;
    /**
     * 縮小時に使用する端末横幅
     */
    private int displayWidth;

    /**
     * コンストラクタ<br>
     * 
     * @param act 各Activity
     */
    public IL020aImplementation(IL020aImageEditActivity act) {
        super(act);
        this.act = act;
    }

    /**
     * intentからbitmap情報を取り出す
     * 
     * @param context Context
     * @param data intent
     * @return bitmap 画像
     */
    public Bitmap getBitmapFromIntent(Context context, Intent data) {
        Bitmap bitmap = null;
        if (data != null) {
            Bundle bundle = data.getExtras();

            if (bundle != null) {
                try {
                    // A non-Uri value under IMAGE-URL throws ClassCastException, caught below, so
                    // bitmap stays null.
                    Uri imageUri = (Uri)bundle.get("IMAGE-URL");

                    if (imageUri != null) {

                        // The image is decoded at full size through the content resolver; any
                        // rotation is applied afterwards so the returned bitmap is upright.
                        bitmap = MediaStore.Images.Media.getBitmap(
                                context.getContentResolver(), imageUri);

                        // The ExifInterface constructor taking a FileDescriptor needs API 24, so
                        // older devices get the image with no orientation correction.
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                            //androidのバージョンが7.0以上の場合のみ回転処理
                            ParcelFileDescriptor parcelFileDescriptor =
                                    act.getContentResolver().openFileDescriptor(imageUri, "r");

                            if (parcelFileDescriptor != null) {
                                try {
                                    FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();

                                    //カメラで撮影した写真の向きを取得
                                    ExifInterface exifInterface = new ExifInterface(fileDescriptor);
                                    // A missing orientation tag reads as ORIENTATION_NORMAL, which
                                    // matches none of the branches and leaves the bitmap as
                                    // decoded; flipped or transposed orientations are also left
                                    // unchanged.
                                    int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

                                    //画像の回転
                                    if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                                        //90度回転
                                        bitmap = BitmapUtil.rotateImage(bitmap, 90);
                                    } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                                        //180度回転
                                        bitmap = BitmapUtil.rotateImage(bitmap, 180);
                                    } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                                        //270度回転
                                        bitmap = BitmapUtil.rotateImage(bitmap, 270);
                                    }
                                } finally {
                                    // Closed in finally so the descriptor is released even if
                                    // reading Exif throws; that exception is caught below, and
                                    // bitmap keeps the image already decoded.
                                    parcelFileDescriptor.close();
                                }
                            }
                        }
                    }

                } catch (IOException e) {
                } catch (ClassCastException ce) {
                }
            }
        }
        // Null when the intent, its extras or the URI is missing, or when decoding failed before
        // assignment.
        return bitmap;
    }

    /**
     * intentからImageIDを取り出す
     * 
     * @param data intent
     */
    public void getProcFromIntent(Intent data) {
        if (data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                // A missing IMAGE-ID leaves imageId null, which the checks below treat as no
                // existing photo being named.
                imageId = bundle.getString("IMAGE-ID");
            }
        }
    }

    /**
     * intentから新規か編集かのフラグを取り出す
     * 
     * @param data data intent
     */
    public void isAdd(Intent data) {
        if (data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                // getBoolean defaults to false, so an intent without EDIT_FLG means a new save.
                isEdit = bundle.getBoolean("EDIT_FLG");
            }
        }
    }

    /**
     * intentからキャッシュされたイメージ数を取り出す
     * 
     * @param data data intent
     */
    public void getChashedPhotoSize(Intent data) {
        if (data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                // A missing key makes getInt return 0, not the -1 sentinel, so the count reads as
                // zero cached images; with no extras at all it stays -1 and userPhotoUploadCheck
                // refuses.
                userPhotoSize = bundle.getInt("CHASHED_SIZE");
            }
        }
    }

    /**
     * 切り取り対象の画像を画面幅にフィットするよう拡大縮小する
     * 
     * @param activity Activity
     * @param bitmap Bitmap
     * @return 画面幅にフィットした画像
     */
    public Bitmap normalizeModeDisplay(Activity activity, Bitmap bitmap) {
        // Null in gives null out.
        if (bitmap == null) {
            return null;
        }

        // A mutable copy with the same config is made, so the source bitmap itself is not changed.
        Bitmap newBitmap = bitmap.copy(bitmap.getConfig(), true);
        
        //拡大ズーム変数設定
        Matrix newMatrix = new Matrix();
        //bitmapサイズ取得
        Display display = ((WindowManager)activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        // The screen width is kept for filterImage, which later rescales the trimmed image from
        // screen width to trim-frame width.
        displayWidth = display.getWidth();
        // Scale so the width matches the screen: a 1080-pixel screen and a 3240-pixel-wide photo
        // give zoom 0.333, so the result is 1080 wide, with the height scaled by the same factor.
        float zoom = (float)display.getWidth()/newBitmap.getWidth();
        newMatrix.postScale(zoom,zoom);

        return Bitmap.createBitmap(newBitmap, 0, 0, bitmap.getWidth(),bitmap.getHeight(), newMatrix, true);
    }

    /**
     * 切り抜いた愛車画像を一時ファイルに保存する
     *
     * @param activity Activity
     * @param bitmap Bitmap
     */
    public void sendAisyaImage(Activity activity, Bitmap bitmap) {
        // filterImage needs setTrimFrameRect and normalizeModeDisplay to have run first, for
        // trimFrameRect and displayWidth.
        Bitmap newBitmap = filterImage(bitmap);
        // The millisecond timestamp gives each temporary file a distinct name under the app's
        // folder on external storage.
        String saveImagePath = Uri.fromFile(new File(Environment.getExternalStorageDirectory(),
                "/jp.co.ralvivia.htc.hondatotalcare/tmp" + System.currentTimeMillis() + ".jpg")).getPath();

        OutputStream out = null;
        try {
            File tmpImageFile = new File(saveImagePath);
            // createNewFile returns false if the file exists, and then nothing is written; a
            // missing parent folder makes it throw IOException, caught below, and nothing is
            // written either.
            if (tmpImageFile.createNewFile()) {
                out = new FileOutputStream(tmpImageFile);
                if (newBitmap != null) {
                    // Quality 100 is the highest JPEG quality setting.
                    newBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                }
            }
        } catch (FileNotFoundException e) {
        } catch (IOException e) {
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Throwable e) {
                }
            }
        }
    }

    /**
     * 画像を切り抜き範囲の幅に合わせて拡大縮小します。
     *
     * @param bitmap Bitmap
     * @return 拡大縮小した画像
     */
    private Bitmap filterImage(Bitmap bitmap) {
        Bitmap newFilter;

        // Example: a trim frame 900 pixels wide on a 1080-pixel screen gives zoom 0.833, so an
        // image 1080 wide comes out 900 wide.
        float zoom = (float)trimFrameRect.width()/displayWidth;

        Matrix matrix = new Matrix();
        matrix.postScale(zoom,zoom);
        newFilter = Bitmap.createBitmap(bitmap, 0, 0,
                bitmap.getWidth(), bitmap.getHeight(),
                matrix, true);

        return newFilter;
    }


    /**
     * setTrimFrameRect.
     *
     * @param frameRect Rect
     */
    public void setTrimFrameRect(Rect frameRect) {
        trimFrameRect = frameRect;
    }

    /**
     * getTrimFrameRect.
     *
     * @return 画像の切り抜き範囲
     */
    public Rect getTrimFrameRect() {
        return trimFrameRect;
    }

    /**
     * アップロードせずに選択結果を返すボタンのクリック時処理です。
     * @return イベントを受け取るインスタンスを返す
     */
    public DialogInterface.OnClickListener onTouchDoNotButton(Bitmap bitmap) {
        // The listener captures bitmap. When the photo check passes, the screen returns its result
        // without uploading. Otherwise the limit error is shown and the screen's blocker lock is
        // released.
        return (dialog, which) -> {
            //ユーザーフォトの枚数チェック
            if (userPhotoUploadCheck()) {
                //次画面
                resultMyCarSelect(bitmap);
                
            } else {
                CommonDialog.showErrorDialog(act,
                        null,
                        act.getString(R.string.msg_il_max_photo_error)).show();
                act.blocker.clearLock();
                return;
            }
        };
    }

    /**
     * ImageEditActivityの「選択する」ボタクリック時処理です。
     * @return イベントを受け取るインスタンスを返す
     */
    public DialogInterface.OnClickListener onTouchDoButton() {
        return (dialog, which) -> {
            //トリミングした画像をセット
            updateImage = ((TaldevoLincApplication) act.getApplication()).getTrimBitmap();

            //トップの画像IDを取得
            String imgId = getTopImageId();

            //ローディングをStart
            act.blocker.setLock(act.getString(R.string.msg_il_update_coma));

            //ユーザーフォトの枚数チェック
            if (userPhotoUploadCheck()) {
                //ユーザーフォトAPI実行
                if ((imageId != null) && (imageId.equals(imgId))) {
                    // Replacing the current top image: the top image id is cleared first, and
                    // myCarInfoUploaderResult then sees this flag and starts the photo upload.
                    isTopImageIdClearFlg = true;
                    startMyCarInfoUpload(STR_CELL_ID_TOP_CLEAR);
                } else {
                    // Otherwise the photo upload runs directly, and its result then updates car
                    // info with the new id.
                    startUserPhotoUploader(updateImage);
                }
            } else {
                CommonDialog.showErrorDialog(act,
                        null,
                        act.getString(R.string.msg_il_max_photo_error)).show();
                act.blocker.clearLock();
                return;
            }
            // Read by userPhotoUploaderResult to save the image as the account image and cache it;
            // it is not set when the check fails.
            topImageUploadFlg = true;
        };
    }

    /**
     * ユーザーフォトアップロードチェック処理です。
     * @return boolean
     */
    public boolean userPhotoUploadCheck() {
        // -1 means no count arrived in the intent extras, so uploading is refused.
        if (userPhotoSize == COUNT_CHASHED_IMAGE_NULL) {
            return false;

        } else if ((userPhotoSize != COUNT_CHASHED_IMAGE_NON) && !(userPhotoSize < MAX_USER_FHOTO)) {
            // 上限枚数に達している場合は既存画像の指定が必要
            if (userPhotoSize < MAX_USER_FHOTO) {
                return false;
            } else if (imageId == null) {
                // At the limit, e.g. 3 cached photos, a null or empty imageId fails because no
                // existing photo is named.
                return false;
            } else if (imageId.length() <= 0) {
                return false;
            }

        }

        // 編集時は画像IDが必要
        if (isEdit) {
            // Editing requires a non-empty imageId.
            if (imageId == null) {
                return false;
            } else if ((imageId != null) && (imageId.length() <= 0)) {
                return false;
            }
        }
        
        // Editing passes here; a new save passes only with no imageId. Not editing, 1 cached photo
        // and imageId null gives true; not editing with imageId "5" gives false. So at the limit,
        // only an edit with an id passes.
        if (isEdit || (imageId == null)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * トップ画像のIDを取得する処理です。
     * @return トップ画像ID
     */
    public String getTopImageId() {
        LocalData data = LocalData.getInstance();
        try {
            // Any exception, such as absent car info or image id, yields null instead.
            return data.getMyCarInfoData().getImageId().toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 画像選択時の処理です。
     * 呼び出し元の画面へ戻ります。
     * 
     * @param newImageBitmap 選択した画像
     */
    public void resultMyCarSelect(Bitmap newImageBitmap) {
        Intent resultIntent = new Intent();
        // Only imageId is returned; the bitmap passed in is not put into the result.
        resultIntent.putExtra("EDIT-IMAGE_ID", imageId);
        act.setResult(Activity.RESULT_OK, resultIntent);
        //呼び出し元へ戻る
        act.finish();
    }

    /**
     * ユーザーフォトAPIのスタート処理です。<br>
     * インスタンスを生成し、API開始を登録します。
     * @param updateImage 登録する画像Bitmap
     */
    public void startUserPhotoUploader(Bitmap updateImage) {
        // The application's photo map is checked again before uploading.
        HashMap<String, Bitmap> photoData = ((TaldevoLincApplication)act.getApplication()).getUserPhoto();

        // These checks run only when the map holds MAX_USER_FHOTO or more photos. A null imageId,
        // or any imageId on a non-edit, then shows the limit error, releases the lock and stops,
        // so at the limit only an edit with an id proceeds.
        if (!((photoData == null) || ((photoData != null) && (photoData.size() < MAX_USER_FHOTO)))) {
            //上限枚数に達している場合
            if (!((photoData == null) || ((photoData != null) && (photoData.size() >= MAX_USER_FHOTO)))) {
                CommonDialog.showErrorDialog(act,
                        null,
                        act.getString(R.string.msg_il_max_photo_error)).show();
                act.blocker.clearLock();
                return;
            } else if (imageId == null) {
                CommonDialog.showErrorDialog(act,
                        null,
                        act.getString(R.string.msg_il_max_photo_error)).show();
                act.blocker.clearLock();
                return;
            } else if ((isEdit && (imageId == null)) || (!isEdit && (imageId != null))) {
                CommonDialog.showErrorDialog(act,
                        null,
                        act.getString(R.string.msg_il_max_photo_error)).show();
                act.blocker.clearLock();
                return;
            }
        }

        // A new manager is made for each upload, with this passed as the listener argument;
        // apiCancel uses the field to cancel it.
        userPhotoUploader = new UserPhotoUploaderManager();
        // imageId is passed as is, null when none came in the intent.
        userPhotoUploader.start(act, this, PARAM_IMAGE_TYPE, PARAM_PURPOSE, imageId, null, updateImage);

    }

    /**
     * 愛車情報アップロードAPIのスタート処理です。<br>
     * インスタンスを生成し、API開始を登録します。
     * @param imageIdValue 登録するimageId
     */
    public void startMyCarInfoUpload(String imageIdValue) {
        LocalData localData = LocalData.getInstance();
        TaldevoMyCarInfo myCarInfo = localData.getMyCarInfoData();
        // The new id is set on the object returned by LocalData before it is handed to the
        // uploader; an empty string clears the top image id.
        myCarInfo.setUpdImageId(imageIdValue);
        //API実行
        myCarInfoUploadApi = new TaldevoMyCarInfoUploader(act);
        myCarInfoUploadApi.setmyCarInfo(myCarInfo);
        myCarInfoUploadApi.addManagerListener(this);
        // The result comes back through receiveEvent to myCarInfoUploaderResult.
        myCarInfoUploadApi.start();
    }

    /**
     * APIの終了後の実行処理です。
     * @param tempApi 実行したAPIのインスタンス
     */
    public void userPhotoUploaderResult(ManagerIF tempApi) {
        // The cast holds because receiveEvent calls this only for UserPhotoUploader events.
        UserPhotoUploader uploader = (UserPhotoUploader)tempApi;
        // Result code 0 means success. -3 is shown as a network error and any other code as an
        // update error, and both release the lock.
        if (uploader.getApiResultCode() == 0) {

            if (uploader.getImageId() != null && uploader.getImageId().length() > 0) {
                // The returned id starts the car-info update and is kept in updImageId for
                // myCarInfoUploaderResult to store locally.
                startMyCarInfoUpload(uploader.getImageId());
                updImageId = uploader.getImageId();
            }
            // Only uploads started from onTouchDoButton save the image as the account image and in
            // MyCarImageCache, keyed by the product id from LocalData.
            if (topImageUploadFlg) {
                topImageUploadFlg = false;
                AccountData accountData = AccountData.getInstance();
                accountData.setAccountImage(updateImage);
                accountData.flush(act);
                if (updateImage != null) {
                    String carInfo = LocalData.getInstance().getProductOwnId();
                    MyCarImageCache.Companion.cacheImage(carInfo, updateImage);
                }
            }
        } else {
            if (uploader.getApiResultCode() == -3) {
                // ネットワークエラー
                CommonDialog.showInternetErrorDialog(act, null).show();
            } else {
                CommonDialog.showUpdateErrorDialog(act, null).show();
            }
            ((IL020aImageEditActivity)super.act).blocker.clearLock();
        }
    }

    /**
     * APIの終了後の実行処理です。
     * @param tempApi 実行したAPIのインスタンス
     */
    public void myCarInfoUploaderResult(ManagerIF tempApi) {
        // The cast holds because receiveEvent calls this only for TaldevoMyCarInfoUploader events.
        TaldevoMyCarInfoUploader uploader = (TaldevoMyCarInfoUploader)tempApi;
        if (uploader.getApiResultCode() == 0) {
            // The top image id has been cleared, so the actual photo upload starts now; the flag
            // is reset first so the next car-info result takes the other branch.
            if (isTopImageIdClearFlg) {
                isTopImageIdClearFlg = false;
                startUserPhotoUploader(updateImage);
            } else {
                // updImageId is set only by a successful photo upload that returned an id; without
                // it this branch does nothing further.
                if (updImageId != null) {
                    LocalData localData = LocalData.getInstance();
                    TaldevoMyCarInfo myCarInfo = localData.getMyCarInfoData();
                    // parseInt throws NumberFormatException if the returned id is not a decimal
                    // integer.
                    myCarInfo.setImageId(Integer.parseInt(updImageId));
                    localData.flush(act);
                    // After the id is stored locally, the photo map is refreshed and the top
                    // screen is brought back.
                    refUserPhoto(updImageId);
                    settingTop();
                }
            }
        } else {
            if (uploader.getApiResultCode() == -3) {
                // ネットワークエラー
                CommonDialog.showInternetErrorDialog(act, null).show();
            } else {
                CommonDialog.showUpdateErrorDialog(act, null).show();
            }
            ((IL020aImageEditActivity)super.act).blocker.clearLock();
        }
    }

    /**
     * top画面に戻す処理です。
     */
    public void settingTop() {
        Intent intent = new Intent(super.act, IL004TopActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP removes the activities above an existing top screen in the task,
        // so the edit screens close.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        super.act.startActivity(intent);

    }

    /**
     * 愛車選択後に新しく追加された画像IDをHashMapに追加します。<br>
     * 一度削除し、再度追加する方針のため、最新のものが最後になる。
     * @param imageIdValue 選択対象の画像ID
     */
    public void refUserPhoto(String imageIdValue) {
        HashMap<String, Bitmap> photoData;
        if (((TaldevoLincApplication)act.getApplication()).getUserPhoto() != null) {
            photoData = ((TaldevoLincApplication)act.getApplication()).getUserPhoto();
        } else {
            photoData = new HashMap<String, Bitmap>();
        }
        // When a photo was replaced, its old entry is removed before the new id is added, so the
        // map does not keep both.
        if (imageId != null) {
            photoData.remove(imageId);
        }
        // updateImage is the trimmed image set in onTouchDoButton.
        photoData.put(imageIdValue, updateImage);
        ((TaldevoLincApplication)act.getApplication()).setUserPhoto(photoData);
    }

    /**
     * APIをキャンセルします。
     */
    public void apiCancel() {
        // The photo manager is cancelled whenever present. The car-info uploader is cancelled only
        // while isConnecting is true; otherwise the field is kept.
        if (userPhotoUploader != null) {
            userPhotoUploader.cancel();
            userPhotoUploader = null;
        }

        if (myCarInfoUploadApi != null && myCarInfoUploadApi.isConnecting()) {
            myCarInfoUploadApi.cancel();
            myCarInfoUploadApi = null;
        }
    }
    
    /**
     * Osへの通信イベントの終了時に呼ばれます。
     * @param event 通信を行ったApiを引数にとる。
     */
    @Override
    public void receiveEvent(ManagerIF event) {
        // isChk is read after the base class has handled the event, and results are routed only
        // when it is true.
        super.receiveEvent(event);
        if(isChk) {
            // The two checks are independent, so an event matching neither type is ignored.
            if(event instanceof UserPhotoUploader) {
                userPhotoUploaderResult(event);
            }
            
            if(event instanceof TaldevoMyCarInfoUploader) {
                myCarInfoUploaderResult(event);
            }
        }
    }
}
