package jp.co.ralvivia.htc.hondatotalcare.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import jp.ne.taldevo.framework.api.TaldevoMyCarImageDownloader
import jp.ne.taldevo.framework.api.UserPhotoDownloader
import jp.ne.taldevo.framework.api.abstracts.ManagerIF
import jp.ne.taldevo.framework.api.abstracts.ManagerListenerIF
import jp.ne.taldevo.framework.local.AccountData

/**
 * Callers must run initialize before any other companion function, because parent is lateinit.
 * loadImage and cacheImage swallow the resulting exception; removeAll does not.
 */
class MyCarImageCache : ManagerListenerIF {
    companion object {
        fun initialize(context: Context) {
            parent = File(context.cacheDir, "cache_images")
        }
        /**
         * イメージをキャッシュから読み込む.
         *
         * @param productOwnId キャッシュから読み込むイメージの名前(productOwnId)
         * @return 読み込んだイメージ. 読み込めない場合は null
         */
        fun loadImage(productOwnId : String) : Bitmap? {
            // Yields null when the file is missing or unreadable, or when decodeStream cannot
            // decode it.
            return runCatching {
                val img = File(parent,"$productOwnId.jpg")
                FileInputStream(img).use { BitmapFactory.decodeStream(it) }
            }.getOrNull()
        }
        /**
         * イメージをキャッシュに読み込む.
         *
         * @param productOwnId 読み込むイメージの名前(productOwnId)
         * @param bitmap 読み込むイメージ
         */
        fun cacheImage(productOwnId : String, bitmap : Bitmap): Any {
            // The result is compress's Boolean on success and Unit when any step throws.
            return runCatching {
                if (!parent.exists())
                    // mkdir creates only this one level, under the existing cache directory.
                    parent.mkdir()

                val img = File(parent,"$productOwnId.jpg")
                FileOutputStream(img).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
            }.getOrDefault(Unit)
        }
        /**
         * キャッシュ無いの画像を削除する.
         *
         */
        fun removeAll(){
            // Files go first because File.delete removes a directory only once it is empty.
            parent.listFiles()?.forEach {
                it.delete()
            }
            parent.delete()
        }

        /**
         * Downloads image for given productOwnId, returns the image bitmap to the AccountData singleton.
         *
         * @param context Context
         * @param productOwnId Dealer Own Id
         * @param imageId imageId(Optional)
         * @param defaultImageUrl Default url to be used if imageId is not given or the image is not available remotely.
         */
        fun downloadImage(context: Context, productOwnId: String, imageId: String? = null, defaultImageUrl: String? = null){
            // Each call uses a fresh instance, so concurrent downloads do not share state.
            val imageCache = MyCarImageCache()
            imageCache.downloadImage(context, productOwnId, imageId, defaultImageUrl){image->
               image?.let { AccountData.getInstance().setAccountImage(image)}
            }
        }

        /**
         * Downloads image for given productOwnId, returns the image bitmap to the callback parameter completion.
         *
         * @param context Context
         * @param productOwnId Dealer Own Id
         * @param imageId imageId(Optional)
         * @param defaultImageUrl Default url to be used if imageId is not given or the image is not available remotely.
         * @param completion Callback with bitmap parameter.
         */
        fun downloadImage(context: Context, productOwnId: String, imageId: String? = null, defaultImageUrl: String? = null, completion: (Bitmap?) -> Unit){
            val imageCache = MyCarImageCache()
            imageCache.downloadImage(context, productOwnId, imageId, defaultImageUrl, completion)
        }

        private lateinit var parent : File
    }
    
    override fun receiveEvent(managerEvent: ManagerIF?) {
        when(managerEvent){
            is UserPhotoDownloader ->  receiveUserPhoto(managerEvent)
            is TaldevoMyCarImageDownloader ->  receiveMyCarImage(managerEvent)
        }
    }

    private var userPhotoDownloader: UserPhotoDownloader? = null
    private var imageDownloader: TaldevoMyCarImageDownloader? = null
    private var productOwnId: String? = null
    private var defaultImageUrl: String? = null
    private var downloadCallback : ((Bitmap?) -> Unit)? = null

    /**
     * Downloads image for given productOwnId.
     *
     * @param context Context
     * @param productOwnId Dealer Own Id
     * @param imageId imageId(Optional)
     * @param defaultImageUrl Default url to be used if imageId is not given or the image is not available remotely.
     * @param completion Completion callback with bitmap as parameter. Called when all reads and writes are complete or error happens.
     */
    @Suppress("LABEL_NAME_CLASH")
    fun downloadImage(context: Context, productOwnId : String, imageId: String? = null, defaultImageUrl: String? = null, completion: (Bitmap?) -> Unit){
        // These are kept for receiveUserPhoto's fallback to defaultImageUrl.
        this.productOwnId = productOwnId
        this.defaultImageUrl = defaultImageUrl

        this.downloadCallback = completion
        // Created on every call so both the direct path and the user-photo fallback can use it.
        imageDownloader = TaldevoMyCarImageDownloader(context).also { it.addManagerListener(this) }

        // With an imageId, the user photo is tried first and the default URL is only a fallback.
        // If both imageId and defaultImageUrl are null, nothing starts and completion is never
        // called.
        imageId?.let{
            UserPhotoDownloader(context, "1", it, null , productOwnId).also {
                it.addManagerListener(this@MyCarImageCache)
                userPhotoDownloader = it
                it.start()
            }
            return
        }

        defaultImageUrl?.let {
            imageDownloader?.also {
                it.setImageGetUri(defaultImageUrl)
                it.start()
            }
        }
    }

    private fun receiveUserPhoto(manager : UserPhotoDownloader) {
        // Result 0 with a bitmap caches it and returns it. Anything else falls back to the default
        // URL, or reports null when there is none or the downloader was already released.
        when(manager.apiResultCode){
            0 -> {
                manager.userPhoto?.values?.firstOrNull()?.let { bitmap ->
                    productOwnId?.also {  cacheImage(it, bitmap) }
                    callback(bitmap)
                } ?: defaultImageUrl?.let {
                    imageDownloader?.also {
                        it.setImageGetUri(defaultImageUrl)
                        it.start()
                    }
                } ?: callback(null)
            }
            else -> defaultImageUrl?.let{
                imageDownloader?.also {
                    it.setImageGetUri(defaultImageUrl)
                    it.start()
                }
            } ?: callback(null)
        }
    }

    private fun receiveMyCarImage(manager : TaldevoMyCarImageDownloader) {
        when(manager.apiResultCode){
            0 -> {
                manager.myCarImage?.let { bitmap ->
                    productOwnId?.also { cacheImage(it, bitmap) }
                    callback(bitmap)
                } ?: callback(null)
            }
            else -> callback(null)
        }
    }

    /**
     * The references are cleared after the call, so a later event finds no callback and completion
     * runs at most once.
     */
    private fun callback(b : Bitmap?){
        downloadCallback?.let {
            it(b)
        }
        
        // release the managers
        userPhotoDownloader = null
        imageDownloader = null
        downloadCallback = null
    }
}
