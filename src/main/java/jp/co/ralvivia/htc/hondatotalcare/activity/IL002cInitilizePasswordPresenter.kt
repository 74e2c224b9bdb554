/*
 * Runs the sign-in chain behind a password-initialisation screen and reports progress, errors and
 * navigation to the view. It starts with TaldevoAuthenticate, either with an ID and password or
 * without them. Depending on the ID class and on each result, it goes on to the HTC-ID update, the
 * user-home lookup, the contract-vehicle download, the previous-vehicle association and then the
 * Honda ID integration. Session values from a successful authentication are held in
 * temporarySavedUserInfo. They are copied into SharedData and LocalData once the previous-vehicle
 * association succeeds.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity

import android.content.Context

import jp.co.ralvivia.htc.hondatotalcare.api.Callback
import jp.co.ralvivia.htc.hondatotalcare.api.HondaIdIntegrationApi
import jp.co.ralvivia.htc.hondatotalcare.api.HtcIdUpdateApi
import jp.co.ralvivia.htc.hondatotalcare.api.TaldevoPreviousVehicleAssociationAPI
import jp.co.ralvivia.htc.hondatotalcare.api.LincApiWrapper
import jp.co.ralvivia.htc.hondatotalcare.framework.model.LocalData
import jp.ne.taldevo.framework.api.TaldevoAuthenticate
import jp.ne.taldevo.framework.api.TaldevoUserHomeObtainer
import jp.ne.taldevo.framework.api.PersonCarDownloader
import jp.ne.taldevo.framework.api.abstracts.ManagerIF
import jp.ne.taldevo.framework.api.abstracts.ManagerListenerIF
import jp.ne.taldevo.framework.ciam.CIAMAuthenticate
import jp.ne.taldevo.framework.local.SharedData
import jp.ne.taldevo.framework.util.Utility

/**
 * Authentication results are handled by lambdas, while TaldevoUserHomeObtainer and
 * PersonCarDownloader report through receiveEvent.
 */
class IL002cInitilizePasswordPresenter(private val context: Context) : ManagerListenerIF {

    /**
     * Every flow method reads this lateinit field, so setView must be given a non-null view first.
     * Otherwise Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var view: IL002cInitilizePasswordView

    /**
     * Holds the values from a successful authentication until the previous-vehicle association
     * allows them to be persisted.
     */
    data class TemporarySavedUserInfo (
        val sessionKey: String,
        val webAppKey: String,
        val webAppUrl: String,
        val idClass: TaldevoAuthenticate.TaldevoAuthenticatorIdClass,
        val userDivision: TaldevoAuthenticate.TaldevoAuthenticatorUserDivision
    )

    /**
     * Overwritten on each successful authentication in either startInitialPassword variant, and
     * read in the previous-vehicle association success callback.
     */
    private lateinit var temporarySavedUserInfo : TemporarySavedUserInfo

    fun setView(view: IL002cInitilizePasswordView?) {
        // A null argument is ignored, so any view set earlier stays in place.
        view?.let {
            this.view = it
        }
    }

    // 入力フィールド可能
    fun startInitialPassword(id: String, password: String) {
        // ステータスバーをくるくる回るようにする
        view.onShowProgress()

        val authenticate = TaldevoAuthenticate(context)

        // The listener receives the authenticator itself as the event, hence the cast. Result 0
        // means success, -6 means the app version is unsupported, and any other value is an error.
        authenticate.addManagerListener { apiEvent ->
            // TaldevoAuthenticateのinstance
            val taldevoAuthenticate = apiEvent as TaldevoAuthenticate
            when (taldevoAuthenticate.apiResultCode) {
                0 -> {
                    // 初回ログイン
                    if (taldevoAuthenticate.idClass == TaldevoAuthenticate.TaldevoAuthenticatorIdClass.TaldevoAuthenticatorIdClassProvisionalId) {
                        // A provisional ID goes to the HTC-ID update with true, which leads to
                        // Honda ID integration and the child-app password screen. Any other ID
                        // fetches the user home, whose result arrives in receiveEvent.
                        doHtcIdUpdateApi(true)
                    } else {
                        // en取得(API TaldevoUserHomeObtainer)
                        doTaldevoUserHomeObtainer()
                    }

                    val sessionKey = taldevoAuthenticate.sessionKey
                    val webAppKey = taldevoAuthenticate.webAppAuthKey
                    val webAppUrl = taldevoAuthenticate.webAppUrl
                    val userDivision = taldevoAuthenticate.userDivision
                    val idClass = taldevoAuthenticate.idClass

                    // Kept in memory only; doTaldevoPreviousVehicleAssociationAPI is what copies
                    // these values into SharedData and LocalData.
                    temporarySavedUserInfo = TemporarySavedUserInfo(sessionKey, webAppKey, webAppUrl, idClass, userDivision)
                }
                // アプリバージョンが対応していない場合
                -6 -> {
                    view.hideProgress()

                    view.toOutOfVersionActivity(apiEvent)
                }
                else -> {
                    // ステータスバーをとめる
                    view.hideProgress()

                    // iNaviのエラーコード
                    if (taldevoAuthenticate.errorCode === TaldevoAuthenticate.TaldevoAuthenticatorErrorCode.ErrorCodeNetworkDisable) {
                        // Only the network-disabled error code gets the connectivity message;
                        // every other code shows the generic authentication dialog.
                        view.showConnectedInternetError()
                    } else {
                        view.showAuthenticateErrorDialog()
                    }
                }
            }
        }
        // API DOWNLOADERを起動する
        authenticate.startInitialPassword(id, password)
    }

    // 入力フィールド不可
    fun startInitialPassword() {
        // Re-authenticates through start() without credentials and shows no progress itself. When
        // called from doHtcIdUpdateApi(false), the progress shown there is still visible.
        val authenticate = TaldevoAuthenticate(context)
        authenticate.addManagerListener { apiEvent ->
            // TaldevoAuthenticateのinstance
            val taldevoAuthenticate = apiEvent as TaldevoAuthenticate

            when (taldevoAuthenticate.apiResultCode) {
                // On success this path always downloads the contract-vehicle list instead of
                // branching on the ID class.
                0 -> {
                    // 契約車一覧掲出API
                    doApiPersonCar()

                    var sessionKey = taldevoAuthenticate.sessionKey
                    var webAppKey = taldevoAuthenticate.webAppAuthKey
                    var webAppUrl = taldevoAuthenticate.webAppUrl
                    var userDivision = taldevoAuthenticate.userDivision
                    var idClass = taldevoAuthenticate.idClass

                    temporarySavedUserInfo = TemporarySavedUserInfo(sessionKey, webAppKey, webAppUrl, idClass, userDivision)
                }
                // アプリバージョンが対応していない場合
                -6 -> {
                    view.hideProgress()

                    view.toOutOfVersionActivity(apiEvent)
                }
                else -> {
                    // ステータスバーをとめる
                    view.hideProgress()

                    // iNaviのエラーコード
                    if (taldevoAuthenticate.errorCode === TaldevoAuthenticate.TaldevoAuthenticatorErrorCode.ErrorCodeNetworkDisable) {
                        view.showConnectedInternetError()
                    } else {
                        view.showAuthenticateErrorDialog()
                    }
                }
            }
        }
        // API DOWNLOADERを起動する
        authenticate.start()
    }

    /**
     * Dispatches on the event's runtime type, because this presenter registers itself as the
     * listener of both TaldevoUserHomeObtainer and PersonCarDownloader.
     */
    override fun receiveEvent(managerEvent: ManagerIF) {
        // 呼び出し元がInternaviUserHomeObtainerの場合
        if (managerEvent is TaldevoUserHomeObtainer) {
            view.hideProgress()

            val userHomerObtainer = managerEvent as TaldevoUserHomeObtainer
            val userHomeInfo = userHomerObtainer.userHomeInfo

            // 既にen登録済みの場合
            if (userHomeInfo != null) {
                // A non-null user home means en is already registered. The dialog then compares
                // the HTC ID from user_email2 with the email parsed from the CIAM token, and the
                // method returns without showing an error.
                val ciamAuthenticate = CIAMAuthenticate(context)
                val htcId = userHomeInfo.user_email2
                val enId = ciamAuthenticate.parseEmailFromToken()

                view.openCreateComparisonDialog(htcId, enId)
                return
            }

            // iNaviのエラーコード
            if (userHomerObtainer.errorCode === TaldevoUserHomeObtainer.TaldevoUserHomerObtainerErrorCode.ErrorCodeNetworkDisable) {
                view.showConnectedInternetError()
            } else {
                view.showAuthenticateErrorDialog()
            }
        }

        if (managerEvent is PersonCarDownloader) {
            when (managerEvent.apiResultCode) {
                0 -> {
                    // 契約車一覧掲出API
                    val personCarList = managerEvent.personCarList
                    if (personCarList.isNotEmpty()) {
                        // API情報の valuesのproduct_own_idから最新1件を取得する
                        val productOwnId = personCarList.last().productOwnId

                        doTaldevoPreviousVehicleAssociationAPI(productOwnId)
                    } else {
                        // A result of 0 with an empty list is still treated as an authentication
                        // failure.
                        view.hideProgress()
                        view.showAuthenticateErrorDialog()
                    }
                }
                else -> {
                    // ステータスバーをとめる
                    view.hideProgress()

                    // iNaviのエラーコード
                    if (!Utility.isConnected(context)) {
                        // Unlike the authentication branches, this checks live connectivity
                        // through Utility.isConnected rather than the downloader's error code.
                        view.showConnectedInternetError()
                    } else {
                        view.showAuthenticateErrorDialog()
                    }
                }
            }
        }
    }

    /**
     *  HTC-ID更新(通知・認証情報更新)API
     */
    fun doHtcIdUpdateApi(navigateToNextActivity: Boolean) {
        view.onShowProgress()

        val authenticate = CIAMAuthenticate(context)
        // The !! throws if no ID token is stored, so CIAM sign-in must already have produced one.
        val token = authenticate.getIdToken()!!

        HtcIdUpdateApi(token, context)
                .get(object: Callback<HtcIdUpdateApi.AuthHeaderResponse> {
            override fun onSuccess(response: HtcIdUpdateApi.AuthHeaderResponse) {
                    // Only the exact string "1" counts as success; any other value, such as "0",
                    // shows the error dialog.
                    if (response.authStatus == "1") {      // 認証成功
                        if (navigateToNextActivity) {
                            // With true, the flow goes straight to integration and then the
                            // child-app password screen. With false, it re-authenticates and
                            // continues through the vehicle download and association, then
                            // integrates with false.
                            doHondaIdIntegrateApi(true)
                        } else {
                            startInitialPassword()
                        }
                    } else {                        // 認証失敗
                        view.hideProgress()
                        view.showAuthenticateErrorDialog()
                    }
                }

            override fun onFailure(errorMessage: String) {
                view.hideProgress()

                if (!Utility.isConnected(context)) {
                    view.showConnectedInternetError()
                } else {
                    view.showAuthenticateErrorDialog()
                }
            }
        })
    }

    /*
        HONDA IDのIDと紐づけした情報の統合API
     */
    fun doHondaIdIntegrateApi(navigateToNextActivity: Boolean) {
        view.onShowProgress()
        HondaIdIntegrationApi(context).put(object: Callback<HondaIdIntegrationApi.HondaIdIntegrationResponse> {
            override fun onSuccess(response: HondaIdIntegrationApi.HondaIdIntegrationResponse) {
                val httpStatus = response.httpStatus

                // Only HTTP 204 counts as success, so a 200, for example, falls into the failure
                // branch. On success the progress is left showing while the view navigates.
                if (httpStatus == 204) {        // 統合成功
                    // 子アプリパスワード画面またはトップ画面へ遷移
                    if (navigateToNextActivity) {
                        view.toChildAppPasswordActivity()
                    } else {
                        view.executeStartupAndGoToTop()
                    }
                } else {                            // その他の場合は統合失敗
                    view.hideProgress()
                    view.showAuthenticateErrorDialog()
                }
            }

            override fun onFailure(errorMessage: String) {
                view.hideProgress()

                if (!Utility.isConnected(context)) {
                    view.showConnectedInternetError()
                } else {
                    view.showAuthenticateErrorDialog()
                }
            }
        })
    }

    private fun doTaldevoUserHomeObtainer() {
        // ステータスバーをくるくる回るようにする
        view.onShowProgress()

        // Sets the WGS84 datum and degree units before start. The result returns through
        // receiveEvent because this presenter is the registered listener.
        val obtainer = TaldevoUserHomeObtainer(context)
        // 測地系の設定
        obtainer.setDatum(TaldevoUserHomeObtainer.TaldevoUserHomerObtainerDatum.TaldevoUserHomerObtainerDatumTypeWGS84)
        // 単位の設定
        obtainer.setUnit(TaldevoUserHomeObtainer.TaldevoUserHomerObtainerUnit.TaldevoUserHomerObtainerUnitDegree)
        // リスナーの設定
        obtainer.addManagerListener(this)
        // API DOWNLOADERを起動する
        obtainer.start()
    }

    private fun doApiPersonCar() {
        // 契約車一覧取得 API
        AccountSettingActivity.apiPersonCar = PersonCarDownloader(context)
        // 出力形式設定
        AccountSettingActivity.apiPersonCar.setOutputMode(PersonCarDownloader.personCarOutputMode.personCarOutputModeDetails)
        // リスナーの設定
        AccountSettingActivity.apiPersonCar.addManagerListener(this)
        // API DOWNLOADERを起動する
        AccountSettingActivity.apiPersonCar.start()
    }

    private fun doTaldevoPreviousVehicleAssociationAPI(productOwnId: String) {
        // Each outcome hides the progress first. doHondaIdIntegrateApi shows it again on success.
        TaldevoPreviousVehicleAssociationAPI(productOwnId, context).post(object : LincApiWrapper.Callback<TaldevoPreviousVehicleAssociationAPI.RowData> {
            override fun onSuccess(response: LincApiWrapper.Response<TaldevoPreviousVehicleAssociationAPI.RowData>) {
                view.hideProgress()

                // 一時保存したsessionKeyなどを保存する
                SharedData.getInstance().sessionKey = temporarySavedUserInfo.sessionKey
                // The snapshot is persisted only after the association succeeds, and before
                // integration with false runs, which ends at executeStartupAndGoToTop.
                SharedData.getInstance().webAppAuthKey = temporarySavedUserInfo.webAppKey
                SharedData.getInstance().webAppUrl = temporarySavedUserInfo.webAppUrl
                LocalData.getInstance().idClass = temporarySavedUserInfo.idClass
                SharedData.getInstance().userDivision = temporarySavedUserInfo.userDivision

                doHondaIdIntegrateApi(false)
            }

            override fun onFailure(errMessage: String) {
                view.hideProgress()
                if (!Utility.isConnected(context)) {
                    view.showConnectedInternetError()
                } else {
                    view.showAuthenticateErrorDialog()
                }
            }
        })
    }

    fun logout() {
        // Delegates entirely to the view; the presenter changes none of its own state.
        view.logout()
    }
}
