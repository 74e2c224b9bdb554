/*
 * Decides whether the user counts as logged in by combining a check of the CIAMAuthenticate ID
 * token with fields held in the SharedData and LocalData singletons. clearCache empties both of
 * those stores.
 */
package jp.co.ralvivia.htc.hondatotalcare.util

import android.content.Context

import jp.co.ralvivia.htc.hondatotalcare.framework.model.LocalData
import jp.ne.taldevo.framework.api.TaldevoAuthenticate
import jp.ne.taldevo.framework.ciam.CIAMAuthenticate
import jp.ne.taldevo.framework.local.SharedData

object LoginUtil {

    /**
     * CIAMとAPIの認証が完了しているかチェックする
     */
    fun isLogin(context: Context): Boolean {
        // && short-circuits, so the API fields are not read when no ID token is present.
        return isCIAMLogin(context) && isApiLogin()
    }

    /**
     * CIAMの認証が完了しているかチェックする
     */
    private fun isCIAMLogin(context: Context): Boolean {
        val token = CIAMAuthenticate(context).getIdToken()
        return !(token.isNullOrEmpty())
    }

    /**
     * APIの認証が完了しているかチェックする
     */
    private fun isApiLogin(): Boolean {
        val sharedData = SharedData.getInstance()
        val localData = LocalData.getInstance()

        //チェック項目
        if (sharedData.sessionKey == null || sharedData.sessionKey.isEmpty() ||
            sharedData.webAppAuthKey == null || sharedData.webAppAuthKey.isEmpty() ||
            sharedData.webAppUrl == null || sharedData.webAppUrl.isEmpty() ||
            localData.idClass == null || localData.idClass == TaldevoAuthenticate.TaldevoAuthenticatorIdClass.TaldevoAuthenticatorIdClassProvisionalId) {
            // Any one of these fails the check: a null or empty sessionKey, webAppAuthKey or
            // webAppUrl, a null idClass, or an idClass equal to
            // TaldevoAuthenticatorIdClassProvisionalId.
            return false
        }
        return true
    }

    /**
     * キャッシュを消すメソッド
     */
    fun clearCache(ctx: Context) {
        SharedData.getInstance().clear(ctx)
        LocalData.getInstance().clear(ctx)
    }

}
