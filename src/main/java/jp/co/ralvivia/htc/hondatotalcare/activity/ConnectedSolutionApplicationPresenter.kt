/*
 * Builds the data for the request description screen. refreshScreenData looks up a package and one
 * of its sale methods in the shared LocalData package list. It passes the package's solutions
 * through mergeSolutionList and hands the result, with the daily price, to the listener. For base
 * packages, mergeSolutionList folds the emergency-related solutions into one entry that carries
 * the airbag-report ID and takes its name from a string resource. After unregister clears the
 * listener, refreshScreenData still does its lookups but notifies no one.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity

import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.bean.PackageDTO
import jp.co.ralvivia.htc.hondatotalcare.bean.SaleMethodDTO
import jp.co.ralvivia.htc.hondatotalcare.bean.SolutionDTO
import jp.co.ralvivia.htc.hondatotalcare.framework.model.LocalData
import jp.ne.taldevo.framework.app.TaldevoApplication

class ConnectedSolutionApplicationPresenter(
        private var listener: PresenterListener?) {

    /**
     * リクエストの説明画面の表示.
     *
     * @param packageId     パッケージID
     * @param saleMethodId  購入方法ID
     */
    fun refreshScreenData(
            packageId: String,
            saleMethodId: String,
            dailyPrice: Int?) {
        val localData = LocalData.getInstance()
        // first throws NoSuchElementException when no package has this ID, so callers must pass an
        // ID that is in the cached list; the same holds for the sale method below.
        val packageDTO = localData.packageInformationList.packageDTOList.first {
            it.packageId == packageId
        }
        val saleMethodDTO = packageDTO.saleMethodDTOList.first {
            it.saleMethodId == saleMethodId
        }
        // リクエストの説明画面へ遷移
        val solutionList: List<SolutionDTO> = mergeSolutionList(packageDTO)
        listener?.showDescriptionScreen(packageDTO, saleMethodDTO, solutionList, dailyPrice)
    }

    private fun mergeSolutionList(packageDTO: PackageDTO): List<SolutionDTO> {
        // Only the list is copied, so removals and insertions leave packageDTO.solutionDTOList as
        // it was; the elements are shared, so renaming an existing airbag-report entry below also
        // changes it in the package.
        val mutableSolutionList: MutableList<SolutionDTO> = packageDTO.solutionDTOList.toMutableList()

        if (packageDTO.packageCls == PackageDTO.PackageCls.BASE.code) {
            // 緊急サポートにまとめたいソリューションがある場合、
            // 以下を実行する
            if (mutableSolutionList.isNotEmpty()) {
                val targetSolutionIds = listOf(
                        SOLUTION_ID_AIRBAG_REPORT,
                        SOLUTION_ID_EMERGENCY_REPORT_BUTTON,
                        SOLUTION_ID_TROUBLE_SUPPORT_BUTTON,
                        SOLUTION_ID_DRIVER_EMERGENCY_SUPPORT)
                // Grouping runs only if at least one of the four IDs is present; otherwise the
                // list comes back unchanged.
                val containsTargetSolution = mutableSolutionList.any { it.solutionId in targetSolutionIds }

                if (containsTargetSolution) {
                    // insertPosition ends as the lowest index of a removed entry, taken in the
                    // list as it stands at each removal, or size - 1 if nothing is removed.
                    // Example: with [X, E, T, Y], where E and T are the two button IDs, E at 1
                    // sets position 1 and leaves [X, T, Y]; T, now at 1, leaves [X, Y]; the new
                    // entry goes in at 1, giving [X, airbag, Y].
                    var insertPosition = mutableSolutionList.size - 1
                    // 「緊急通報ボタン」を削除する
                    mutableSolutionList.indexOfFirst { it.solutionId == SOLUTION_ID_EMERGENCY_REPORT_BUTTON }.let { index ->
                        if (index >= 0) {
                            insertPosition = if (index <= insertPosition) index else insertPosition
                            mutableSolutionList.removeAt(index)
                        }
                    }
                    // 「トラブルサポートボタン」を削除する
                    mutableSolutionList.indexOfFirst { it.solutionId == SOLUTION_ID_TROUBLE_SUPPORT_BUTTON }.let { index ->
                        if (index >= 0) {
                            insertPosition = if (index <= insertPosition) index else insertPosition
                            mutableSolutionList.removeAt(index)
                        }
                    }
                    // 「ドライバー緊急対処支援」を削除する
                    mutableSolutionList.indexOfFirst { it.solutionId == SOLUTION_ID_DRIVER_EMERGENCY_SUPPORT }.let { index ->
                        if (index >= 0) {
                            insertPosition = if (index <= insertPosition) index else insertPosition
                            mutableSolutionList.removeAt(index)
                        }
                    }
                    // 「緊急サポート」を作成する
                    if (mutableSolutionList.none { it.solutionId == SOLUTION_ID_AIRBAG_REPORT}) {
                        val addSolution = SolutionDTO(SOLUTION_ID_AIRBAG_REPORT)

                        // If every entry was removed, as with the list [E], position 0 is not
                        // below size 0, so the entry is appended instead.
                        if (insertPosition < mutableSolutionList.size) {
                            mutableSolutionList.add(insertPosition, addSolution)
                        } else {
                            mutableSolutionList.add(addSolution)
                        }
                    }

                    // ソリューション名を変更する
                    mutableSolutionList.indexOfFirst { it.solutionId == SOLUTION_ID_AIRBAG_REPORT}.let { index ->
                        mutableSolutionList[index].apply {
                            solutionName = TaldevoApplication.getInstance().applicationContext.getString(
                                    R.string.connected_solution_application_emergency_support)
                        }.let {
                            mutableSolutionList[index] = it
                        }
                    }
                }
            }
        }

        return mutableSolutionList
    }

    /**
     * リスナー破棄.
     */
    fun unregister() {
        // Later refreshScreenData calls still do the lookups and the merge, but the safe call
        // skips the notification.
        listener = null
    }

    /**
     * イベント通知リスナー.
     */
    interface PresenterListener {
        fun showDescriptionScreen(packageDTO: PackageDTO,
                                  saleMethodDTO: SaleMethodDTO,
                                  solutionDTOList: List<SolutionDTO>,
                                  dailyPrice: Int?)
    }

    /**
     * IDs of the solutions that get grouped; the merged entry keeps the airbag-report ID.
     */
    companion object {
        const val SOLUTION_ID_AIRBAG_REPORT = "s-ACN001P007"
        const val SOLUTION_ID_EMERGENCY_REPORT_BUTTON = "s-ECL001P008"
        const val SOLUTION_ID_TROUBLE_SUPPORT_BUTTON = "s-RAS001P009"
        const val SOLUTION_ID_DRIVER_EMERGENCY_SUPPORT = "s-DES001P010"
    }
}
