/*
 * Holds one solution entry as thirteen string fields, which Moshi can build from JSON and which
 * Android can pass between components as a Parcelable. The secondary constructor and writeToParcel
 * must touch the fields in the same order, because a Parcel holds only the values and not their
 * names. The nested enums list the code strings that some of the fields carry, such as "1" or "2"
 * for activateStatus and "0" or "1" for canStopFlg.
 */
package jp.co.ralvivia.htc.hondatotalcare.bean

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

/**
 * Moshi generates an adapter for this class at build time, and each constructor default of "" is
 * used when a JSON key is absent.
 */
@JsonClass(
    generateAdapter = true
)
data class SolutionDTO(
    /** ソリューションID  */
    var solutionId: String = "",
    /** ソリューション名  */
    var solutionName: String = "",
    /** ソリューション説明  */
    var solutionContent: String = "",
    /** 商品説明ファイルURL  */
    var productDescriptionUrl: String = "",
    /** アイコンファイルURL  */
    var iconUrl: String = "",
    /** 画像ファイルURL  */
    var imageUrl: String = "",
    /** 重要事項説明書ファイルID  */
    var impSubjectFileId: String = "",
    /** 利用状態 1：稼働 2：利用停止  */
    var activateStatus: String = "",
    /** 使用停止 0：その他 1：強制停止  */
    var forceStopFlg: String = "",
    /** 利用状態更新日時  */
    var useStatusUpdDate: String = "",
    /** 使用停止更新日時  */
    var forceStopUpdDate: String = "",
    /** 使用停止更新経路C  */
    var forceStopUpdRouteCd: String = "",
    /** 利用停止可否 0：不可 1：可  */
    var canStopFlg: String = ""
) : Parcelable {
    /**
     * Reads the thirteen strings back in the exact order writeToParcel wrote them. A null read
     * becomes "" through orEmpty, so no field is ever null after unparcelling.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty()
    )

    /**
     * The write order here is the read order of the Parcel constructor, so a field added, removed
     * or moved in one place must change in the other as well. Otherwise every later value lands in
     * the wrong property.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(solutionId)
        parcel.writeString(solutionName)
        parcel.writeString(solutionContent)
        parcel.writeString(productDescriptionUrl)
        parcel.writeString(iconUrl)
        parcel.writeString(imageUrl)
        parcel.writeString(impSubjectFileId)
        parcel.writeString(activateStatus)
        parcel.writeString(forceStopFlg)
        parcel.writeString(useStatusUpdDate)
        parcel.writeString(forceStopUpdDate)
        parcel.writeString(forceStopUpdRouteCd)
        parcel.writeString(canStopFlg)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * 利用状態
     */
    enum class ActivateStatus(val code: String) {

        /**
         * 稼働
         */
        ACTIVE("1"),

        /**
         * 利用停止
         */
        SUSPENDED("2");
    }

    /**
     * 使用停止
     */
    enum class ForceStopFlg(val code: String) {

        /**
         * その他
         */
        OTHER("0"),

        /**
         * 強制停止
         */
        FORCE_STOP("1");
    }

    /**
     * 使用停止更新経路
     */
    enum class ForceStopUpdRouteCd(val code: String) {
        /**
         * 代理店ツール
         */
        DISTRIBUTOR_TOOL("4"),
        /**
         * センター運用ツール
         */
        CENTER_TOOL("5"),
        /**
         * 権限管理ツール
         */
        ADMIN("9");
    }

    /**
     * 利用可否
     */
    enum class CanStopFlg(val code: String) {
        /**
         * 利用不可
         */
        IMPOSSIBLE("0"),

        /**
         * 利用可
         */
        POSSIBLE("1");
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * to unparcel SolutionDTO instances.
     */
    companion object CREATOR : Parcelable.Creator<SolutionDTO> {
        override fun createFromParcel(parcel: Parcel): SolutionDTO {
            return SolutionDTO(parcel)
        }

        /**
         * Returns an array of nulls that the framework fills.
         */
        override fun newArray(size: Int): Array<SolutionDTO?> {
            return arrayOfNulls(size)
        }
    }
}
