/*
 * Wraps callback-based API classes into the use-case calls for package solutions: the full package
 * list, remaining counts, settlement info for a year, a package's amount, and a solution
 * application that may need 3DS challenge authentication. Two styles are mixed. The suspend
 * functions turn one API callback into a coroutine result or a thrown
 * PackageSolutionUseCaseException, while the others forward results to caller-supplied handlers.
 * The only state shared between calls is LocalData's packageInformationList, which the list call
 * writes and later non-refresh calls read. Every API here receives funcId both as the calling func
 * id and as the user id.
 */
package jp.co.ralvivia.htc.hondatotalcare.model

import android.content.Context
import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.api.Callback
import jp.co.ralvivia.htc.hondatotalcare.api.ConnectedPackageAmountGetApi
import jp.co.ralvivia.htc.hondatotalcare.api.ConnectedUsageSituationGetApi
import jp.co.ralvivia.htc.hondatotalcare.api.PackageInformationListGetApi
import jp.co.ralvivia.htc.hondatotalcare.api.SolutionSettlementInfoListGetApi
import jp.co.ralvivia.htc.hondatotalcare.api.ThreeDSActivationPostApi
import jp.co.ralvivia.htc.hondatotalcare.bean.PackageDTO
import jp.co.ralvivia.htc.hondatotalcare.bean.PackageInformationList
import jp.co.ralvivia.htc.hondatotalcare.bean.SaleMethodDTO
import jp.co.ralvivia.htc.hondatotalcare.bean.SettlementInfoDTO
import jp.co.ralvivia.htc.hondatotalcare.bean.UsageSituation
import jp.co.ralvivia.htc.hondatotalcare.framework.model.LocalData
import jp.ne.taldevo.framework.app.TaldevoApplication
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * パッケージソリューションに関するユースケース
 */
object PackageSolutionUseCase : UseCase() {

    /**
     * 全てのソリューションのパッケージ情報一覧を取得する.
     *
     * @param context Context
     * @param funcId ユーザID
     * @param isRefresh 再取得の場合はtrue
     * @return パッケージ情報一覧
     */
    @Throws(PackageSolutionUseCaseException::class)
    suspend fun getAllPackageInformationListAsync(
        /* api */
        context: Context,
        funcId: String,
        /* other */
        isRefresh: Boolean = false
    ): PackageInformationList = suspendCoroutine { cont ->

        val storedPackageList = if (isRefresh) null else LocalData.getInstance().packageInformationList
        // A cached list is returned without any request. A null cache, or isRefresh = true, which
        // forces storedPackageList to null, falls through to the API call below.
        if (storedPackageList != null) {
            cont.resume(storedPackageList)
        } else {
            // TargetCls.ALL and TargetChargeMethodCd.ALL make the request cover every solution and
            // every charge method, which is what lets the result be cached as the complete list.
            PackageInformationListGetApi(context)
                .callFuncId(funcId)
                .callUsrid(funcId)
                .targetCls(PackageInformationListGetApi.TargetCls.ALL)
                .targetChargeMethodCd(PackageInformationListGetApi.TargetChargeMethodCd.ALL)
                .get(object : Callback<PackageInformationListGetApi.Response> {
                    override fun onSuccess(response: PackageInformationListGetApi.Response) {
                        if (response.resultCode == 0) {
                            // The response list is cached as received, even if it is null. In that
                            // case the next non-refresh call fetches again, while this caller
                            // still receives an empty PackageInformationList.
                            LocalData.getInstance().packageInformationList = response.packageInformationList
                            cont.resume(response.packageInformationList ?: PackageInformationList())
                        } else {
                            // A non-zero server result code carries both code and message into the
                            // exception. The exception is thrown at the caller's suspension point.
                            cont.resumeWithException(
                                PackageSolutionUseCaseException(
                                    response.resultCode,
                                    response.resultMessage
                                )
                            )
                        }
                    }

                    override fun onFailure(errorMessage: String) {
                        // A transport-level failure has no server result code, so the exception's
                        // code is null and only the error text is kept.
                        cont.resumeWithException(PackageSolutionUseCaseException(null, errorMessage))
                    }
                })
        }
    }

    /**
     * ソリューションの残数を取得する。
     *
     * @param context Context
     * @param packages ソリューションのリスト
     * @param onSuccess 成功ハンドラ
     * @param onFailure 失敗ハンドラ
     */
    fun getRemainingAmount(
        context: Context,
        packages: List<PackageDTO>,
        onSuccess: (usageSituationList: List<UsageSituation>) -> Unit,
        onFailure: () -> Unit
    ) {
        // Builds the request from the packages that pass the filter below, collecting them first
        // and mapping them to PackageInfo afterwards.
        val packageInfoList = arrayListOf<ConnectedUsageSituationGetApi.PackageInfo>()
        val target = arrayListOf<PackageDTO>()
        // A package qualifies only if its charge method is QUANTITY and at least one of its sale
        // methods has extrResultCls APPLIED. For example, with three packages (quantity with one
        // applied sale method, quantity with none applied, and another charge method), only the
        // first is sent.
        packages.forEach { dto ->
            if (dto.chargeMethodCd == PackageDTO.ChargeMethodCd.QUANTITY.code) {
                if (dto.saleMethodDTOList.any { it.extrResultCls == SaleMethodDTO.ExtrResultCls.APPLIED.code }) {
                    target.add(dto)
                }
            }
        }
        target.forEach { dto ->
            packageInfoList.add(ConnectedUsageSituationGetApi.PackageInfo(dto.packageId))
        }
        // When nothing qualifies, no request is made and onSuccess receives an empty list
        // synchronously, before this function returns.
        if (packageInfoList.isEmpty()) {
            onSuccess(emptyList())
            return
        }
        ConnectedUsageSituationGetApi(context)
            .packageInfoList(packageInfoList)
            .get(object : Callback<ConnectedUsageSituationGetApi.Response> {
                override fun onSuccess(response: ConnectedUsageSituationGetApi.Response) {
                    // A non-null errorCode counts as failure even though the transport succeeded.
                    // The failure handler receives no code or message in either case.
                    if (response.errorCode != null) {
                        onFailure()
                        return
                    }
                    onSuccess(response.usageSituationList)
                }

                override fun onFailure(errorMessage: String) {
                    onFailure()
                }
            })
    }

    /**
     * 決済情報一覧を取得する
     *
     * @param context Context
     * @param funcId ユーザID
     * @param yyyy 指定年
     * @param onSuccess 成功ハンドラ
     * @param onFailure 失敗ハンドラ
     */
    fun getSettlementInfoList(
        context: Context,
        funcId: String,
        yyyy: String,
        onSuccess: (settlementInfoList: List<SettlementInfoDTO>) -> Unit,
        onFailure: (resultCode: Int?, resultMessage: String?) -> Unit
    ) {
        // yyyy is passed unchanged as the target year string, and funcId fills both caller id
        // slots.
        SolutionSettlementInfoListGetApi(context)
            .callFuncId(funcId)
            .callUsrid(funcId)
            .targetYear(yyyy)
            .get(object : Callback<SolutionSettlementInfoListGetApi.Response> {
                override fun onSuccess(response: SolutionSettlementInfoListGetApi.Response) {
                    if (response.resultCode == 0) {
                        // A null settlement list from a successful response is delivered as an
                        // empty list, so onSuccess never sees null.
                        onSuccess(response.settlementInfoList ?: emptyList())
                    } else {
                        onFailure(response.resultCode, response.resultMessage)
                    }
                }

                override fun onFailure(errorMessage: String) {
                    // A transport failure reports a null result code with the raw error text,
                    // which is how callers tell it apart from a server-side error code.
                    onFailure(null, errorMessage)
                }
            })
    }

    /**
     * パッケージの金額取得
     *
     * @param context Context
     * @param funcId ユーザID
     * @param packageId パッケージID
     * @param saleMethodId 販売方法ID
     */
    @Throws(PackageSolutionUseCaseException::class)
    suspend fun getPackageAmountAsync(
        /* api */
        context: Context,
        funcId: String,
        packageId: String,
        saleMethodId: String
    ): ConnectedPackageAmountGetApi.Response = suspendCoroutine { cont ->

        ConnectedPackageAmountGetApi(
            funcId,
            funcId,
            packageId,
            saleMethodId,
            context
        ).get(object : Callback<ConnectedPackageAmountGetApi.Response> {
            override fun onSuccess(response: ConnectedPackageAmountGetApi.Response) {
                // Unlike the other APIs here, this response's resultCode is a String, so success
                // is the string "0". Other values are converted to Int for the exception code.
                if (response.resultCode == "0") {
                    cont.resume(response)
                } else {
                    cont.resumeWithException(
                        PackageSolutionUseCaseException(
                            response.resultCode.toInt(),
                            response.resultMessage
                        )
                    )
                }
            }

            override fun onFailure(errorMessage: String) {
                cont.resumeWithException(PackageSolutionUseCaseException(null, errorMessage))
            }
        })
    }

    /**
     * ソリューションの申し込みAPI実行
     *
     * @param context Context
     * @param funcId ユーザID
     * @param packageId パッケージID
     * @param saleMethodId 販売方法ID
     * @param returnUrl リダイレクト先パス
     * @param onFinished API完了ハンドラ
     * @param onSuccess 成功ハンドラ
     * @param onChallengeAuth 3DS認証画面
     * @param onFailure 失敗ハンドラ
     */
    fun activateSolution(
        /* api */
        context: Context,
        funcId: String,
        packageId: String,
        saleMethodId: String,
        returnUrl: String,
        /* handler */
        onFinished: () -> Unit,
        onSuccess: (mailAddress: String) -> Unit,
        onChallengeAuth: (url: String) -> Unit,
        onFailure: (resultCode: Int?, resultMessage: String) -> Unit
    ) {
        // funcId fills both id parameters, and returnUrl is sent so the 3DS flow can redirect
        // back.
        ThreeDSActivationPostApi(
            funcId,
            funcId,
            packageId,
            saleMethodId,
            returnUrl,
            context
        ).post(object : Callback<ThreeDSActivationPostApi.Response> {
            override fun onSuccess(response: ThreeDSActivationPostApi.Response) {
                // onFinished runs before every other handler on both the success and
                // transport-failure paths, once per response.
                onFinished()
                // SUCCESS and CHALLENGE_AUTH share one branch, and the outcome is decided by
                // redirectToUrl rather than by the code. An empty URL calls onSuccess with the
                // mail address, while any non-empty URL calls onChallengeAuth, even if the code is
                // SUCCESS.
                when (response.resultCode) {
                    ThreeDSActivationPostApi.Response.Result.SUCCESS.code,
                    ThreeDSActivationPostApi.Response.Result.CHALLENGE_AUTH.code -> {
                        if (response.redirectToUrl.isEmpty()) {
                            onSuccess(response.mailAddress)
                        } else {
                            onChallengeAuth(response.redirectToUrl)
                        }
                    }
                    else -> onFailure(
                        response.resultCode.toInt(),
                        if (response.isCreditCardUnavailable) {
                            // For any other code, the server's resultMessage is not used. The
                            // message comes from string resources via the application context, not
                            // the passed context, and isCreditCardUnavailable selects the
                            // card-unavailable text over the generic failure text.
                            TaldevoApplication.getInstance().applicationContext
                                .getString(R.string.connected_solution_application_credit_card_unavailable)
                        } else {
                            TaldevoApplication.getInstance().applicationContext
                                .getString(R.string.connected_solution_application_failed)
                        }
                    )
                }
            }

            // Mirrors the success path's ordering: onFinished first, then onFailure with a null
            // code and the transport error text.
            override fun onFailure(errorMessage: String) {
                onFinished()
                onFailure(null, errorMessage)
            }
        })
    }

    /**
     * A nullable code distinguishes server-reported results from transport failures, which in
     * every function above are created with a null code.
     */
    class PackageSolutionUseCaseException(code: Int?, message: String?) : UseCaseException(code, message)
}
