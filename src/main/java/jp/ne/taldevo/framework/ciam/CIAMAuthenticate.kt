/*
 * Wraps Auth0 web login, logout, token renewal and credential storage, and reports each outcome to
 * registered listeners through a shared result code instead of return values. The constructor
 * builds the Auth0 account, an API client and a SharedPreferences-backed CredentialsManager, and
 * every later call reads or writes tokens through that manager. Each asynchronous operation sets
 * apiResultCodeEx, and on login failure also ciamErrorCode, before calling fireReceiveEvent, so a
 * listener reads getApiResultCode from inside receiveEvent. The token-parsing helpers go through
 * getIdToken, which blocks on a latch until the stored credentials come back.
 */
package jp.ne.taldevo.framework.ciam

import android.content.Context

import com.auth0.android.Auth0
import com.auth0.android.authentication.AuthenticationAPIClient
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.authentication.storage.CredentialsManager
import com.auth0.android.authentication.storage.CredentialsManagerException
import com.auth0.android.authentication.storage.SharedPreferencesStorage
import com.auth0.android.authentication.storage.Storage
import com.auth0.android.callback.Callback
import com.auth0.android.jwt.JWT
import com.auth0.android.provider.WebAuthProvider
import com.auth0.android.result.Credentials

import java.util.Date
import java.util.concurrent.CountDownLatch

import jp.ne.taldevo.framework.R
import jp.ne.taldevo.framework.api.TaldevoAuthenticate
import jp.ne.taldevo.framework.api.abstracts.ManagerIF
import jp.ne.taldevo.framework.api.abstracts.ManagerListenerIF
import jp.ne.taldevo.framework.local.LoginIdData
import jp.ne.taldevo.framework.local.SharedDataEx
import jp.ne.taldevo.framework.util.LogO

/**
 * Implements ManagerIF, so callers treat it like the other framework managers: register a
 * listener, start an operation, then query the result getters when notified.
 */
class CIAMAuthenticate(private  val context : Context) : ManagerIF {

    /**
     * Result of the most recent operation, one of the companion codes; it starts at 0, the success
     * value, and any operation that finishes later overwrites it.
     */
    private var apiResultCodeEx: Int = 0
    private var versionErrorMessageEx: String? = null

    /**
     * Set once in init; login and logout do nothing, and fire no event, while it is null.
     */
    var account : Auth0? = null

    private var apiClient: AuthenticationAPIClient? = null
    /**
     * Assigned inside apiClient?.let in init, which always runs because apiClient is set just
     * before, so every method can use it without a check.
     */
    private lateinit var credentialsManager : CredentialsManager
    /**
     * Used as the login redirect, as the logout return URL and as the cancelUrl for two-factor
     * login.
     */
    private val REDIRECT_URL: String
    // フレームワーク-マネージャー監視リスナー
    private val listeners: MutableSet<ManagerListenerIF> = HashSet()

    /** イベント通知可否  */
    protected var acceptEventNotification = true

    /**
     * Set only when a login fails and never reset on success, so after a later success it can
     * still hold an earlier failure's code.
     */
    private var ciamErrorCode: String? = ""

    init{
        // REDIRECT_URL is a val with no initializer, so it must be assigned here before any method
        // runs.
        REDIRECT_URL = context.getString(R.string.url_ciam_redirect)
        val clientId = context.getString(R.string.com_auth0_token)
        val clientDomain = context.getString(R.string.com_auth0_domain)
        account = Auth0(clientId, clientDomain)
        apiClient = AuthenticationAPIClient(account!!)
        apiClient?.let {
            val storage: Storage = SharedPreferencesStorage(context)
            credentialsManager =  CredentialsManager(apiClient!!, storage)
        }
    }

    /**
     * Sends the stored login id as login_hint so the sign-in page is prefilled; with no stored id,
     * no extra parameters are sent.
     */
    fun login() {
        val userId = LoginIdData.getInstance().loginId
        val mapParams = if(userId != null) {
            val hint = "login_hint"
            hashMapOf(
                Pair(hint, userId)
            )
        } else {
            emptyMap()
        }
        login(mapParams)
    }

    /**
     * Opens the browser sign-in with the given extra parameters; the outcome comes back only
     * through the callback below and then a listener event.
     */
    fun login(parameters: Map<String, Any?>) {
        account?.let {
            WebAuthProvider.login(it)
                .withScheme(context.getString(R.string.com_auth0_scheme))
                .withScope(context.getString(R.string.com_auth0_scope))
                .withParameters(parameters)
                .withRedirectUri(REDIRECT_URL)
                .start(context, object : com.auth0.android.callback.Callback<Credentials, AuthenticationException> {
                    override fun onFailure(exception: AuthenticationException) {
                        // エラーコードを保存
                        ciamErrorCode = exception.getCode()

                        // Cancelling the browser gives -9, any other failure gives -1, so
                        // listeners can tell a user cancel from an error.
                        if (exception.isCanceled) {
                            apiResultCodeEx = CIAM_ERROR_CODE_LOGIN_CANCEL
                        } else {
                            apiResultCodeEx = CIAM_ERROR_CODE_LOGIN_FAILE
                        }
                        fireReceiveEvent()
                    }

                    override fun onSuccess(credentials: Credentials) {

                        // The stored login id is cleared after success so the next login() call
                        // sends no hint.
                        LoginIdData.getInstance().loginId = null
                        LoginIdData.getInstance().flush(context)

                        LogO.t("Auth0", "ログインOK:" + credentials.type)
                        LogO.t("Auth0", "ログインOK:" + credentials.expiresAt)
                        // Credentials are saved before the event fires, so a listener that calls
                        // getIdToken or parseEmailFromToken sees the new tokens.
                        credentialsManager.saveCredentials(credentials)
                        apiResultCodeEx = CIAM_ERROR_CODE_SUCCESS
                        fireReceiveEvent()
                    }
                })
        }

    }

    /**
     * Forces a fresh sign-in (prompt=login) with 2fa_manual on, using the current token's email as
     * the hint; the result arrives through login's callbacks. With no stored ID token it reports
     * -1 at once.
     */
    fun twoFactorAuthentication() {
        val idToken: String? = getIdToken()
        if (idToken != null) {
            val jwt = JWT(idToken)
            // If the token has no email claim, login_hint is sent with a null value.
            val email = jwt.claims["email"]

            login(hashMapOf(
                Pair("prompt", "login"),
                Pair("login_hint", email?.asString()),
                Pair("2fa_manual", "on"),
                Pair("cancelUrl", REDIRECT_URL)
            ))
        } else {
            apiResultCodeEx = CIAM_ERROR_CODE_LOGIN_FAILE
            fireReceiveEvent()
        }
    }

    /**
     * Blocks through getIdToken; returns null when there are no stored credentials, they cannot be
     * read, or the email claim is absent.
     */
    fun parseEmailFromToken(): String? {
        val idToken: String? = getIdToken()
        if (idToken != null) {
            val jwt = JWT(idToken)
            val email = jwt.claims["email"]
            if (email != null) {
                return email.asString()
            }
        }
        return null
    }

    /**
     * Same as parseEmailFromToken but reads the sub claim, the user's Auth0 identifier.
     */
    fun parseAuth0IdFromToken(): String? {
        val idToken: String? = getIdToken()
        if (idToken != null) {
            val jwt = JWT(idToken)
            val sub = jwt.claims["sub"]
            if (sub != null) {
                return sub.asString()
            }
        }
        return null
    }

    //region ログアウト

    fun logout() {
        // Ends the browser session, then revokes the stored refresh token. Exactly one event fires
        // per logout, whatever happens during revocation. Stored credentials are not cleared here;
        // deleteCredential does that.
        account?.let {
            WebAuthProvider.logout(it)
                .withScheme(context.getString(R.string.com_auth0_scheme))
                .withReturnToUrl(REDIRECT_URL)
                .start(context, object : com.auth0.android.callback.Callback<Void?, AuthenticationException> {
                    override fun onFailure(error: AuthenticationException) {
                        if (error.isCanceled) {
                            apiResultCodeEx = CIAM_ERROR_CODE_LOGOUT_CANCEL
                        } else {
                            apiResultCodeEx = CIAM_ERROR_CODE_LOGOUT_FAILE
                        }
                        fireReceiveEvent()
                    }

                    override fun onSuccess(result: Void?) {
                        // Set before revocation starts; a failed revocation or credential read
                        // does not change it, so listeners still see success.
                        apiResultCodeEx = CIAM_ERROR_CODE_SUCCESS
                        // リフレッシュトークンを無効化する
                        val credentialsManager = this@CIAMAuthenticate.credentialsManager
                        credentialsManager.getCredentials(object : Callback<Credentials, CredentialsManagerException> {
                            override fun onSuccess(result: Credentials) {
                                val refreshToken = result.refreshToken
                                if (refreshToken != null) {
                                    // A new client is built here rather than reusing apiClient;
                                    // the account is non-null because this runs inside
                                    // account?.let.
                                    val client = AuthenticationAPIClient(this@CIAMAuthenticate.account!!)
                                    client
                                        .revokeToken(refreshToken)
                                        .start(object : com.auth0.android.callback.Callback<Void?, AuthenticationException> {
                                            override fun onSuccess(result: Void?) {
                                                this@CIAMAuthenticate.fireReceiveEvent()
                                            }

                                            override fun onFailure(error: AuthenticationException) {
                                                this@CIAMAuthenticate.fireReceiveEvent()
                                            }
                                        })
                                } else {
                                    this@CIAMAuthenticate.fireReceiveEvent()
                                }
                            }

                            override fun onFailure(error: CredentialsManagerException) {
                                this@CIAMAuthenticate.fireReceiveEvent()
                            }
                        })
                    }
                })
        }

    }

    //endregion

    //region トークンリニューアル役
    fun renew() {
        LogO.t("credentialsManager.getCredentials start.")
        // getCredentials refreshes expired tokens with the refresh token before returning them, so
        // success means a usable token is stored; any failure is reported as -1.
        credentialsManager.getCredentials(object : Callback<Credentials, CredentialsManagerException> {
            override fun onSuccess(result: Credentials) {
                LogO.t("credentialsManager.getCredentials success.")
                apiResultCodeEx = CIAM_ERROR_CODE_SUCCESS
                fireReceiveEvent()
            }

            override fun onFailure(error: CredentialsManagerException) {
                LogO.t("credentialsManager.getCredentials failure.")
                apiResultCodeEx = CIAM_ERROR_CODE_LOGIN_FAILE
                fireReceiveEvent()

            }

        })
    }
    //endregion

    // アカウントに登録されている資格情報を削除します。
    fun deleteCredential() {
        // Removes the saved tokens, so later getIdToken calls return null and renew reports
        // failure.
        credentialsManager.clearCredentials()
    }

    /**
     * Turns the callback API into a blocking call: the latch waits for either callback. Calling it
     * on the thread that delivers those callbacks would wait forever. Returns null on any failure.
     */
    fun getIdToken(): String? {
        var idToken: String? = null
        val latch = CountDownLatch(1)
        credentialsManager.getCredentials(object : Callback<Credentials, CredentialsManagerException> {
            override fun onSuccess(result: Credentials) {
                idToken = result.idToken
                latch.countDown()
            }

            override fun onFailure(error: CredentialsManagerException) {
                latch.countDown()
            }

        })
        latch.await()
        return idToken
    }

    /**
     * Moves tokens from SharedDataEx into the CredentialsManager only when all five legacy values
     * exist, and clears the legacy values in every case.
     */
    fun convertLegacyCredentialsToModernCredentials() {
        // 旧形式の認証情報を変換して Auth0 Storage に保存し、旧形式の値は消去する
        val accessToken = SharedDataEx.getInstance().accessToken
        val refreshToken = SharedDataEx.getInstance().refreshToken
        val idToken = SharedDataEx.getInstance().idToken
        val tokenType = SharedDataEx.getInstance().tokenType
        val expiresIn = SharedDataEx.getInstance().expiresIn
        if (accessToken != null && refreshToken != null && idToken != null && tokenType != null && expiresIn != null) {
            // expiresAt is set to the current time, so the access token counts as expired and the
            // next getCredentials refreshes it with the refresh token; expiresIn is only checked
            // for null.
            val credentials = Credentials(idToken, accessToken, tokenType, refreshToken, Date(), null)
            credentialsManager.saveCredentials(credentials)
        }
        SharedDataEx.getInstance().accessToken = null
        SharedDataEx.getInstance().refreshToken = null
        SharedDataEx.getInstance().idToken = null
        SharedDataEx.getInstance().tokenType = null
        SharedDataEx.getInstance().expiresIn = null
        // Flush writes the cleared values, so the conversion runs with data at most once.
        SharedDataEx.getInstance().flush(context)
    }

    //region ManagerFunction 関数
    fun addManagerListener(managerListener: ManagerListenerIF) {
        // The set would ignore a duplicate anyway; either way a listener is notified once per
        // event.
        if (!listeners.contains(managerListener)) {
            listeners.add(managerListener)
        }
    }

    fun removeManagerListener(managerListener: ManagerListenerIF) {
        listeners.remove(managerListener)
    }

    /**
     * イベント受信を通知する。
     */
    protected fun fireReceiveEvent() {
        // When notifications are turned off, results are still stored in the fields but no
        // listener is told.
        if (acceptEventNotification) {
            val thisMif: ManagerIF = this
            // Iterates the live HashSet, so a listener must not add or remove listeners inside
            // receiveEvent.
            for (mlif in listeners) {
                mlif.receiveEvent(thisMif)
            }
        }
    }

    override fun getApiResultCode(): Int {
        return apiResultCodeEx
    }

    fun getCIAMErrorCode(): String? {
        return ciamErrorCode
    }

    override fun getVersionErrorMessage(): String? {
        return versionErrorMessageEx
    }

    /**
     * This manager has no authenticator status or service end date, so both getters return null.
     */
    override fun getAuthenticatorStatus(): TaldevoAuthenticate.TaldevoAuthenticatorStatus? {
        return null
    }

    override fun getServiceEndDate(): Date? {
        return null
    }
    //endregion

    companion object {
        /**
         * Result codes for apiResultCodeEx: 0 success, -1/-9 login failure/cancel, -10/-90 logout
         * failure/cancel.
         */
        const val CIAM_ERROR_CODE_SUCCESS = 0
        const val CIAM_ERROR_CODE_LOGIN_FAILE = -1
        const val CIAM_ERROR_CODE_LOGIN_CANCEL = -9
        const val CIAM_ERROR_CODE_LOGOUT_FAILE = -10
        const val CIAM_ERROR_CODE_LOGOUT_CANCEL = -90
        const val CIAM_ERROR_CODE_TWO_FACTOR_FAILE = -20
    }

}
