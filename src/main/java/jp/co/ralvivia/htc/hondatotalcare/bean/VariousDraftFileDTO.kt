/*
 * Describes one draft file entry that a Moshi-generated adapter decodes from JSON and that Android
 * components pass as a Parcelable. The Parcel constructor reads the four strings in exactly the
 * order writeToParcel writes them, so adding or reordering a field means changing both. FileClass
 * turns the file_class string into a category.
 */
package jp.co.ralvivia.htc.hondatotalcare.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VariousDraftFileDTO (
    @Json(name = "file_hash") val fileHash: String = "",
    @Json(name = "file_class") val fileClass: String = "",
    @Json(name = "title") val title: String = "",
    @Json(name = "issue_date") val issueDate: String = ""
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(fileHash)
        dest.writeString(fileClass)
        dest.writeString(title)
        dest.writeString(issueDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the companion is exposed as the static CREATOR field Android looks up when
     * unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<VariousDraftFileDTO> {
        override fun createFromParcel(source: Parcel): VariousDraftFileDTO {
            return VariousDraftFileDTO(source)
        }

        override fun newArray(size: Int): Array<VariousDraftFileDTO?> {
            return arrayOfNulls(size)
        }
    }

    enum class FileClass(val code: String) {
        UNEXPECTED(""),
        IMPORTANT_SUBJECTS("1"), // 重要事項
        CONTRACT("2"), // 契約
        CANCELLATION("3"), // 解約
        CANCEL_CANCELLATION("4"); // 解約取消

        companion object {
            /**
             * Unknown codes fall back to UNEXPECTED; fromCode("3") gives CANCELLATION.
             */
            fun fromCode(code: String) = values().find { it.code == code } ?:UNEXPECTED
        }
    }
}
