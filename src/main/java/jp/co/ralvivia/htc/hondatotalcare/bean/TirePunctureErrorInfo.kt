package jp.co.ralvivia.htc.hondatotalcare.bean

import com.squareup.moshi.JsonClass

/** タイヤパンク情報取得のエラー情報 */
@JsonClass(generateAdapter = true)
data class TirePunctureErrorInfo(
    /** エラーコード */
    var errorCode: String = "",
    /** エラーメッセージ */
    var errorMessage: String = ""
)
