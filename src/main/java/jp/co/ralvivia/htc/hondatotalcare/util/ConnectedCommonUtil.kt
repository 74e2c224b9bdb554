/*
 * Helpers for contract packages: they fold a detailed contract status into three simple states,
 * pick a package's first simple sale method, and drop premise packages that already have an
 * applied sale method.
 */
package jp.co.ralvivia.htc.hondatotalcare.util

import jp.co.ralvivia.htc.hondatotalcare.bean.ContractDTO
import jp.co.ralvivia.htc.hondatotalcare.bean.PackageDTO
import jp.co.ralvivia.htc.hondatotalcare.bean.PremisePackageDTO
import jp.co.ralvivia.htc.hondatotalcare.bean.SaleMethodDTO
import jp.co.ralvivia.htc.hondatotalcare.bean.SimpleSaleMethodDTO

object ConnectedCommonUtil {

    enum class SimpleContractStatus {
        NOT_CONTRACT,   // 未契約状態
        CONTRACTED,     // 契約済状態
        CANCELLING;     // 解約中状態

        companion object {
            /**
             * CANCELLED maps to NOT_CONTRACT just like NOT_CONTRACT itself, and null or any
             * unknown code also falls to NOT_CONTRACT.
             */
            fun of(code: String?) : SimpleContractStatus {
                return when (code) {
                    ContractDTO.ContractStatus.NOT_CONTRACT.status,
                    ContractDTO.ContractStatus.CANCELLED.status -> NOT_CONTRACT
                    ContractDTO.ContractStatus.PURCHASED.status -> CONTRACTED
                    ContractDTO.ContractStatus.CANCELLING.status -> CANCELLING

                    else -> NOT_CONTRACT
                }
            }
            fun of(contractStatus: ContractDTO.ContractStatus): SimpleContractStatus {
                return of(contractStatus.status)
            }
        }
    }

    /**
     * パッケージの契約方法を取得
     *
     * @param packageData パッケージ契約情報
     * @return パッケージの契約方法
     */
    fun getSaleMethodDataFromPackage(packageData: PackageDTO): SimpleSaleMethodDTO? {
        // Returns null when the converted list is empty; only the first entry is used.
        return SimpleSaleMethodDTO.CREATOR.createListOf(packageData.saleMethodDTOList)
            .firstOrNull()
    }

    /**
     * 繋がるPremium（ストレージ無し）の未契約パッケージリストにフィルター
     *
     * @param packageDTOList パッケージ情報
     * @param premisePackageList 繋がるPremium（ストレージ無し）パッケージ情報
     * @return 繋がるPremium（ストレージ無し）の未契約パッケージリスト
     */
    fun filterUncontractedPackageList(
        packageDTOList: List<PackageDTO>,
        premisePackageList: List<PremisePackageDTO>
    ): List<PremisePackageDTO> {
        // Keeps a premise package unless the first package with the same packageId has a sale
        // method marked APPLIED; a premise package with no matching package is kept.
        return premisePackageList.filter { item ->
            val pack = packageDTOList.firstOrNull { packageDTO ->
                item.packageId == packageDTO.packageId
            }
            // 申込済の契約方法を持つパッケージを除外する
            pack?.saleMethodDTOList?.any { data ->
                data.extrResultCls == SaleMethodDTO.ExtrResultCls.APPLIED.code
            } != true
        }
    }
}
