/*
 * Fetches the user's saved places of one usage kind with a GET that carries its parameters in the
 * query string, then hands the request and callback to connect. The usage kind is fixed when the
 * object is built, so one instance always queries the same kind.
 */
package jp.co.ralvivia.htc.hondatotalcare.api

import android.content.Context
import android.net.Uri

import jp.co.ralvivia.htc.hondatotalcare.bean.UserPlaceDTO
import jp.ne.taldevo.framework.R
import jp.ne.taldevo.framework.app.TaldevoApplication

/** マイページ ユーザーお気に入り場所登録情報 API */
class MyPageSelectUserPlaceApi(private val useKbn: UserPlaceDTO.SiyouKubun, context: Context) :
        LincApiWrapper<UserPlaceDTO>(UserPlaceDTO::class, context) {

    /** マイページ ユーザー場所登録情報 を取得 */
    fun get(callback: Callback<UserPlaceDTO>) {
        val url = TaldevoApplication.getInstance()
                    .applicationContext.getString(R.string.url_userplace)
        val uri = Uri.parse(url).buildUpon().run {
            appendQueryParameter("cmd", "selectList")
            // The numeric useKbnCode is sent in string form; appendQueryParameter percent-encodes
            // each value it adds.
            appendQueryParameter("use_kbn", useKbn.useKbnCode.toString())
            appendQueryParameter("appl_code", "AVE_smp_tc")
            toString()
        }
        connect(HondaApiRequestWrapper(HondaApiRequestWrapper.MethodType.GET, uri), callback)
    }
}
