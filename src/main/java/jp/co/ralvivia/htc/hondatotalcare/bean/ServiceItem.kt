/*
 * Models the service entries a user can hold as a closed family of data classes that Moshi can
 * build from JSON and Android can pass between components as Parcels. Every variant shares five
 * common properties, and every variant except Credit wraps a nested Detail with its own fields and
 * status codes. Writing a variant appends the common fields in a fixed order, then lets its Detail
 * append its fields to the same Parcel. Each Creator reads them back in exactly that order before
 * handing the rest of the Parcel to that Detail's CREATOR. The enums give names to the integers
 * carried in serviceKind, status and roadServiceKind.
 */
package jp.co.ralvivia.htc.hondatotalcare.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Being sealed, a `when` over a ServiceItem can cover all eight subclasses without an else branch,
 * and a new variant has to be declared in this file. Each subclass implements Parcelable itself;
 * the base class adds no parcel logic.
 */
sealed class ServiceItem : Parcelable {
    /**
     * Integer code matching a ServiceKind entry. Each subclass defaults it to its own kind, so an
     * instance built with no arguments still reports the right kind. Because it is a var, nothing
     * keeps the stored value tied to the subclass after construction.
     */
    abstract var serviceKind: Int
    abstract var name: String
    /**
     * Written with writeSerializable and read with readSerializable in every variant, so a null
     * date comes back as null rather than as some default date.
     */
    abstract var endDate: Date?
    abstract var endDateDisplayFlg: Boolean
    /**
     * Nullable, and written with writeString, which carries a null through the parcel and back.
     */
    abstract var url: String?

    @JsonClass(generateAdapter = true)
    data class RoadService(
        override var serviceKind: Int = ServiceKind.ROAD_SERVICE.code,
        override var name : String = "",
        override var endDate: Date? = null,
        override var endDateDisplayFlg: Boolean = false,
        override var url: String? = null,
        var detail: Detail = Detail()
    ) : ServiceItem() {
        // Returns 0 because no variant writes file descriptors into its Parcel; the same holds for
        // every describeContents below.
        override fun describeContents(): Int {
            return 0
        }

        // The order here is the wire format: serviceKind, name, endDate, flag, url, then the
        // Detail's fields. Creator.createFromParcel must read in the same order. A field added or
        // moved has to change both sides together, or every later read picks up the wrong value.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(serviceKind)
            parcel.writeString(name)
            parcel.writeSerializable(endDate)
            // The flag is stored as the int 1 or 0 and read back as "not zero", so true becomes 1
            // and returns as true, and false becomes 0 and returns as false.
            parcel.writeInt(if (endDateDisplayFlg) 1 else 0)
            parcel.writeString(url)
            // The Detail writes its fields straight into this Parcel with no class name or length.
            // The reader therefore has to know which Detail follows, which is why the matching
            // Creator calls this variant's own Detail.CREATOR.
            detail.writeToParcel(parcel, flags)
        }

        // Strings default to empty and codes to -1. A -1 matches no Status or RoadServiceKind
        // entry, so a code that is never set resolves to null through fromCode.
        @JsonClass(generateAdapter = true)
        data class Detail(
            var roadServiceKind: Int = -1,
            var status: Int = -1,
            var contractCarName: String = "",
            var courseName: String = "",
            var phone: String = ""
        ) : Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            /**
             * Writes roadServiceKind, status, contractCarName, courseName and phone in that order,
             * and the Creator below reads them back by position.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(roadServiceKind)
                parcel.writeInt(status)
                parcel.writeString(contractCarName)
                parcel.writeString(courseName)
                parcel.writeString(phone)
            }

            companion object {
                @JvmField
                val CREATOR : Parcelable.Creator<Detail> = Creator()
            }

            class Creator : Parcelable.Creator<Detail> {
                /**
                 * Reads the five Detail fields by position, starting wherever the enclosing
                 * RoadService reader stopped. It is only correct when called right after the
                 * common fields have been consumed.
                 */
                override fun createFromParcel(parcel: Parcel): Detail {
                    return Detail(
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<Detail?> {
                    return arrayOfNulls(size)
                }
            }

            /**
             * Status codes 0 to 3: NOT_JOIN, JOIN and two further period states.
             */
            enum class Status(val code: Int) {
                NOT_JOIN(0),
                JOIN(1),
                CONTINUE_GUIDANCE_PERIOD(2),
                CONTINUE_POSTPONEMENT_PERIOD(3);

                companion object {
                    /**
                     * Scans the four entries in order and returns the first whose code equals
                     * status. For example, fromCode(2) gives CONTINUE_GUIDANCE_PERIOD. An unknown
                     * code, including the -1 default, gives null, so callers must handle the
                     * missing case.
                     */
                    fun fromCode(status: Int): Status? {
                        Status.values().forEach {
                            if (it.code == status) {
                                return it
                            }
                        }
                        return null
                    }
                }
            }

            /**
             * Codes 0 to 5 for the value held in roadServiceKind.
             */
            enum class RoadServiceKind(val code: Int) {
                NOT_JOIN(0),
                QQ_CALL(1),
                QQ_CONCIERGE(2),
                PREMIUM_CARE(3),
                EMERGENCY_SUPPORT(4),
                HONDA_JAF(5);

                companion object {
                    /**
                     * Uses the same linear lookup as Status.fromCode: fromCode(5) gives HONDA_JAF,
                     * while 6 or -1 gives null.
                     */
                    fun fromCode(roadServiceKind: Int): RoadServiceKind? {
                        RoadServiceKind.values().forEach {
                            if (it.code == roadServiceKind) {
                                return it
                            }
                        }
                        return null
                    }
                }
            }
        }

        companion object {
            @JvmField
            val CREATOR : Parcelable.Creator<RoadService> = Creator()
        }

        class Creator : Parcelable.Creator<RoadService> {
            /**
             * Rebuilds a RoadService by reading the five common fields in the order writeToParcel
             * wrote them, then passes the rest of the Parcel to Detail.CREATOR. The
             * readSerializable result is cast to Date?, so a null endDate stays null.
             */
            override fun createFromParcel(parcel: Parcel): RoadService {
                return RoadService(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readSerializable() as Date?,
                    parcel.readInt() != 0,
                    parcel.readString(),
                    RoadService.Detail.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<RoadService?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Defaults to kind 2. It has the same common layout as RoadService, and its Detail carries
     * companyName, phone and status.
     */
    @JsonClass(generateAdapter = true)
    data class VoluntaryInsurance(
        override var serviceKind: Int = ServiceKind.VOLUNTARY_INSURANCE.code,
        override var name : String = "",
        override var endDate: Date? = null,
        override var endDateDisplayFlg: Boolean = false,
        override var url: String? = null,
        var detail: Detail = Detail()
    ) : ServiceItem() {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes the same common section as every other variant; only the Detail fields that
         * follow differ.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(serviceKind)
            parcel.writeString(name)
            parcel.writeSerializable(endDate)
            parcel.writeInt(if (endDateDisplayFlg) 1 else 0)
            parcel.writeString(url)
            detail.writeToParcel(parcel, flags)
        }

        @JsonClass(generateAdapter = true)
        data class Detail(
            var companyName: String = "",
            var phone: String = "",
            var status: Int = -1
        ) : Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            /**
             * Writes companyName, phone and then status. The int comes last here, unlike in
             * RoadService.Detail, so the Detail readers of different variants cannot stand in for
             * one another.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(companyName)
                parcel.writeString(phone)
                parcel.writeInt(status)
            }

            companion object {
                @JvmField
                val CREATOR : Parcelable.Creator<Detail> = Creator()
            }

            class Creator : Parcelable.Creator<Detail> {
                /**
                 * Reads string, string, int to mirror writeToParcel above.
                 */
                override fun createFromParcel(parcel: Parcel): Detail {
                    return Detail(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<Detail?> {
                    return arrayOfNulls(size)
                }
            }

            /**
             * Has only NOT_JOIN(0) and JOIN(1). Unlike RoadService.Detail.Status, it has no
             * fromCode, so mapping an int to an entry is left to the caller.
             */
            enum class Status(val code: Int) {
                NOT_JOIN(0),
                JOIN(1)
            }
        }

        companion object {
            @JvmField
            val CREATOR : Parcelable.Creator<VoluntaryInsurance> = Creator()
        }

        class Creator : Parcelable.Creator<VoluntaryInsurance> {
            /**
             * Has the same shape as the RoadService reader but hands the tail of the Parcel to
             * VoluntaryInsurance.Detail.CREATOR.
             */
            override fun createFromParcel(parcel: Parcel): VoluntaryInsurance {
                return VoluntaryInsurance(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readSerializable() as Date?,
                    parcel.readInt() != 0,
                    parcel.readString(),
                    VoluntaryInsurance.Detail.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<VoluntaryInsurance?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Defaults to kind 3. Its Detail has its own startDate and amount besides the common endDate.
     */
    @JsonClass(generateAdapter = true)
    data class AfterService(
        override var serviceKind: Int = ServiceKind.AFTER_SERVICE.code,
        override var name : String = "",
        override var endDate: Date? = null,
        override var endDateDisplayFlg: Boolean = false,
        override var url: String? = null,
        var detail: Detail = Detail()
    ) : ServiceItem() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(serviceKind)
            parcel.writeString(name)
            parcel.writeSerializable(endDate)
            parcel.writeInt(if (endDateDisplayFlg) 1 else 0)
            parcel.writeString(url)
            detail.writeToParcel(parcel, flags)
        }

        /**
         * amount defaults to -1 like status, and startDate defaults to null.
         */
        @JsonClass(generateAdapter = true)
        data class Detail(
            var afterServiceSeq: String = "",
            var courseName: String = "",
            var startDate: Date? = null,
            var amount: Int = -1,
            var place: String = "",
            var status: Int = -1
        ) : Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(afterServiceSeq)
                parcel.writeString(courseName)
                // startDate is written with writeSerializable like endDate, so a null value is
                // kept.
                parcel.writeSerializable(startDate)
                parcel.writeInt(amount)
                parcel.writeString(place)
                parcel.writeInt(status)
            }

            companion object {
                @JvmField
                val CREATOR : Parcelable.Creator<Detail> = Creator()
            }

            class Creator : Parcelable.Creator<Detail> {
                /**
                 * Reads string, string, Date?, int, string, int, which is exactly the sequence
                 * writeToParcel used.
                 */
                override fun createFromParcel(parcel: Parcel): Detail {
                    return Detail(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readSerializable() as Date?,
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<Detail?> {
                    return arrayOfNulls(size)
                }
            }

            /**
             * Each entry is keyed by a one-character string, and from() matches by prefix, so
             * longer raw values still resolve.
             */
            enum class AfterServiceType(val rawValue: String) {
                PERIODIC_CHECK_PACK_CHAO("1"), EXTENDED_WARRANTY_MAMORU("2"), HOTTO_WARRANTY("3"), RAKUMARU_WARRANTY("4");

                companion object {
                    /**
                     * Checks entries in declaration order and returns the first whose rawValue
                     * starts the argument. For example, "3" and "3A" both give HOTTO_WARRANTY,
                     * while "" or "5" give null. Each key is a distinct single character, so at
                     * most one entry can match.
                     */
                    fun from(rawValue: String): AfterServiceType? {
                        for (serviceType in values()) {
                            if (rawValue.startsWith(serviceType.rawValue)) {
                                return serviceType
                            }
                        }
                        return null
                    }
                }

            }

            /**
             * Two states, NOT_JOIN(0) and JOIN(1), with no lookup function.
             */
            enum class Status(val code: Int) {
                NOT_JOIN(0), JOIN(1)
            }
        }

        companion object {
            @JvmField
            val CREATOR : Parcelable.Creator<AfterService> = Creator()
        }

        class Creator : Parcelable.Creator<AfterService> {
            /**
             * Reads the common fields, then delegates to AfterService.Detail.CREATOR for the six
             * Detail values.
             */
            override fun createFromParcel(parcel: Parcel): AfterService {
                return AfterService(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readSerializable() as Date?,
                    parcel.readInt() != 0,
                    parcel.readString(),
                    AfterService.Detail.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<AfterService?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Defaults to kind 4. Its Detail holds packageId and status.
     */
    @JsonClass(generateAdapter = true)
    data class Premium(
        override var serviceKind: Int = ServiceKind.PREMIUM.code,
        override var name : String = "",
        override var endDate: Date? = null,
        override var endDateDisplayFlg: Boolean = false,
        override var url: String? = null,
        var detail: Detail = Detail()
    ) : ServiceItem() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(serviceKind)
            parcel.writeString(name)
            parcel.writeSerializable(endDate)
            parcel.writeInt(if (endDateDisplayFlg) 1 else 0)
            parcel.writeString(url)
            detail.writeToParcel(parcel, flags)
        }

        /**
         * Here CREATOR is declared before the methods; where it sits inside the class has no
         * effect on parceling.
         */
        @JsonClass(generateAdapter = true)
        data class Detail(
            var packageId: String = "",
            var status: Int = -1
        ) : Parcelable {
            companion object {
                @JvmField
                val CREATOR : Parcelable.Creator<Detail> = Creator()
            }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * Writes packageId and then status, and the Creator reads the same two values in this
             * order.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(packageId)
                parcel.writeInt(status)
            }

            class Creator : Parcelable.Creator<Detail> {
                override fun createFromParcel(parcel: Parcel): Detail {
                    return Detail(
                        parcel.readString(),
                        parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<Detail?> {
                    return arrayOfNulls(size)
                }
            }

            enum class Status(val code: Int) {
                NOT_JOIN(0),
                JOIN(1);
            }
        }

        companion object {
            @JvmField
            val CREATOR : Parcelable.Creator<Premium> = Creator()
        }

        class Creator : Parcelable.Creator<Premium> {
            /**
             * Reads the common fields, then the two Premium.Detail values.
             */
            override fun createFromParcel(parcel: Parcel): Premium {
                return Premium(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readSerializable() as Date?,
                    parcel.readInt() != 0,
                    parcel.readString(),
                    Premium.Detail.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<Premium?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Defaults serviceKind to INTER_NAVI (5). Its Detail holds only a status.
     */
    @JsonClass(generateAdapter = true)
    data class TaldeVo(
        override var serviceKind: Int = ServiceKind.INTER_NAVI.code,
        override var name: String = "",
        override var endDate: Date? = null,
        override var endDateDisplayFlg: Boolean = false,
        override var url: String? = null,
        var detail: Detail = Detail()
    ) : ServiceItem() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(serviceKind)
            parcel.writeString(name)
            parcel.writeSerializable(endDate)
            parcel.writeInt(if (endDateDisplayFlg) 1 else 0)
            parcel.writeString(url)
            detail.writeToParcel(parcel, flags)
        }

        @JsonClass(generateAdapter = true)
        data class Detail(
            var status: Int = -1
        ) : Parcelable {

            override fun describeContents(): Int {
                return 0
            }

            /**
             * This single int is the whole Detail payload in the parcel.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(status)
            }

            companion object {
                @JvmField
                val CREATOR : Parcelable.Creator<Detail> = Creator()
            }

            class Creator : Parcelable.Creator<Detail> {
                override fun createFromParcel(parcel: Parcel): Detail {
                    return Detail(
                        parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<Detail?> {
                    return arrayOfNulls(size)
                }
            }

            enum class Status(val code: Int) {
                NOT_JOIN(0),
                JOIN(1);
            }
        }

        companion object {
            @JvmField
            val CREATOR : Parcelable.Creator<TaldeVo> = Creator()
        }

        class Creator : Parcelable.Creator<TaldeVo> {
            /**
             * Reads the common fields, then one int through TaldeVo.Detail.CREATOR.
             */
            override fun createFromParcel(parcel: Parcel): TaldeVo {
                return TaldeVo(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readSerializable() as Date?,
                    parcel.readInt() != 0,
                    parcel.readString(),
                    TaldeVo.Detail.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<TaldeVo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Defaults to kind 6. It is the only variant without a Detail, so its parcel ends after url.
     */
    @JsonClass(generateAdapter = true)
    data class Credit (
        override var serviceKind: Int = ServiceKind.HONDAFINANCE.code,
        override var name: String = "",
        override var endDate: Date? = null,
        override var endDateDisplayFlg: Boolean = false,
        override var url: String? = null
    ) : ServiceItem() {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Stops after url because there is no Detail to append.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(serviceKind)
            parcel.writeString(name)
            parcel.writeSerializable(endDate)
            parcel.writeInt(if (endDateDisplayFlg) 1 else 0)
            parcel.writeString(url)
        }

        companion object {
            @JvmField
            val CREATOR : Parcelable.Creator<Credit> = Creator()
        }

        class Creator : Parcelable.Creator<Credit> {
            /**
             * Reads exactly the five common fields, matching writeToParcel above.
             */
            override fun createFromParcel(parcel: Parcel): Credit {
                return Credit(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readSerializable() as Date?,
                    parcel.readInt() != 0,
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Credit?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Defaults to kind 7. Its Detail has its own non-null url alongside the nullable url on the
     * outer item.
     */
    @JsonClass(generateAdapter = true)
    data class ConnectInsurance(
        override var serviceKind: Int = ServiceKind.CONNECT_INSURANCE.code,
        override var name : String = "",
        override var endDate: Date? = null,
        override var endDateDisplayFlg: Boolean = false,
        override var url: String? = null,
        var detail: Detail = Detail()
    ) : ServiceItem() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(serviceKind)
            parcel.writeString(name)
            parcel.writeSerializable(endDate)
            parcel.writeInt(if (endDateDisplayFlg) 1 else 0)
            parcel.writeString(url)
            detail.writeToParcel(parcel, flags)
        }

        /**
         * Detail.url is a non-null String defaulting to "", separate from ConnectInsurance.url;
         * the two are written at different points in the parcel.
         */
        @JsonClass(generateAdapter = true)
        data class Detail(
            var companyName: String = "",
            var startDate: Date? = null,
            var policyNumber: String = "",
            var url: String = "",
            var phone: String = "",
            var status: Int = -1
        ) : Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            /**
             * Writes six values: companyName, startDate, policyNumber, url, phone and status. The
             * Creator reads them back in the same order.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(companyName)
                parcel.writeSerializable(startDate)
                parcel.writeString(policyNumber)
                parcel.writeString(url)
                parcel.writeString(phone)
                parcel.writeInt(status)
            }

            companion object {
                @JvmField
                val CREATOR : Parcelable.Creator<Detail> = Creator()
            }

            class Creator : Parcelable.Creator<Detail> {
                /**
                 * Reads string, Date?, string, string, string, int to mirror writeToParcel.
                 */
                override fun createFromParcel(parcel: Parcel): Detail {
                    return Detail(
                        parcel.readString(),
                        parcel.readSerializable() as Date?,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<Detail?> {
                    return arrayOfNulls(size)
                }
            }

            /**
             * Two states, NOT_JOIN(0) and JOIN(1).
             */
            enum class Status(val code: Int) {
                NOT_JOIN(0),
                JOIN(1);
            }
        }

        companion object {
            @JvmField
            val CREATOR : Parcelable.Creator<ConnectInsurance> = Creator()
        }

        class Creator : Parcelable.Creator<ConnectInsurance> {
            /**
             * Reads the common fields, then delegates to ConnectInsurance.Detail.CREATOR.
             */
            override fun createFromParcel(parcel: Parcel): ConnectInsurance {
                return ConnectInsurance(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readSerializable() as Date?,
                    parcel.readInt() != 0,
                    parcel.readString(),
                    ConnectInsurance.Detail.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<ConnectInsurance?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Defaults to kind 8, and it is the only variant whose endDateDisplayFlg defaults to true
     * where the others default to false.
     */
    @JsonClass(generateAdapter = true)
    data class TirePuncture(
        override var serviceKind: Int = ServiceKind.TIRE_PUNCTURE.code,
        override var name: String = "",
        override var endDate: Date? = null,
        override var endDateDisplayFlg: Boolean = true,
        override var url: String? = null,
        var detail: Detail = Detail()
    ) : ServiceItem() {

        /**
         * Here the Detail is declared before the outer methods; declaration order does not change
         * the parcel layout.
         */
        @JsonClass(generateAdapter = true)
        data class Detail(
            var status: Int = -1
        ) : Parcelable {

            companion object {
                @JvmField
                val CREATOR : Parcelable.Creator<Detail> = Creator()
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(status)
            }

            class Creator : Parcelable.Creator<Detail> {
                override fun createFromParcel(parcel: Parcel): Detail {
                    return Detail(
                        parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<Detail?> {
                    return arrayOfNulls(size)
                }
            }

            /**
             * Three states: NOT_JOIN 0, JOINED 1 and USED 2. The joined state is named JOINED
             * here, not JOIN as in the other Status enums.
             */
            enum class Status(val code: Int) {
                NOT_JOIN(0),
                JOINED(1),
                USED(2);
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes the same common order as the other variants, then the Detail's single status int.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(serviceKind)
            parcel.writeString(name)
            parcel.writeSerializable(endDate)
            parcel.writeInt(if (endDateDisplayFlg) 1 else 0)
            parcel.writeString(url)
            detail.writeToParcel(parcel, flags)
        }

        companion object {
            @JvmField
            val CREATOR : Parcelable.Creator<TirePuncture> = Creator()
        }

        class Creator : Parcelable.Creator<TirePuncture> {
            /**
             * Reads the common fields, then one int through TirePuncture.Detail.CREATOR.
             */
            override fun createFromParcel(parcel: Parcel): TirePuncture {
                return TirePuncture(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readSerializable() as Date?,
                    parcel.readInt() != 0,
                    parcel.readString(),
                    TirePuncture.Detail.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<TirePuncture?> {
                return arrayOfNulls(size)
            }
        }
    }
    /**
     * Holds the integers used by each variant's serviceKind, from 1 (ROAD_SERVICE) to 8
     * (TIRE_PUNCTURE). No code-to-entry lookup is defined here, so turning an int back into an
     * entry means scanning values().
     */
    enum class ServiceKind(val code: Int) {
        ROAD_SERVICE(1),
        VOLUNTARY_INSURANCE(2),
        AFTER_SERVICE(3),
        PREMIUM(4),
        INTER_NAVI(5),
        HONDAFINANCE(6),
        CONNECT_INSURANCE(7),
        TIRE_PUNCTURE(8),
    }
}
