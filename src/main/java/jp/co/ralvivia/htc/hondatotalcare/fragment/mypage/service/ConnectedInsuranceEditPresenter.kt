/*
 * Checks a phone number and then saves it with a memo name through MyPageInfoUseCase, reporting
 * each stage to a Listener. An invalid non-empty phone only triggers
 * showInvalidatePhoneNumberMessage. Otherwise onStartUpdating fires, then onSuccessUpdate and
 * onFinishUpdating, or onFinishUpdating and onError on failure.
 */
package jp.co.ralvivia.htc.hondatotalcare.fragment.mypage.service

import android.content.Context
import jp.co.ralvivia.htc.hondatotalcare.model.MyPageInfoUseCase
import jp.co.ralvivia.htc.hondatotalcare.util.TextUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ConnectedInsuranceEditPresenter(var listener: Listener?) {

    interface Listener {
        fun onStartUpdating()
        fun onSuccessUpdate()
        fun onError(e: Exception)
        fun onFinishUpdating()
        fun showInvalidatePhoneNumberMessage()
    }

    fun unregister() {
        listener = null
    }

    fun update(memoName: String, phone: String, context: Context) {
        // 入力された電話番号または携帯電話番号の形式が不正の場合は処理を中断する。
        if (phone.isNotEmpty() && !TextUtil.isValidPhoneNumber(phone)) {
            listener?.showInvalidatePhoneNumberMessage()
            return
        }

        listener?.onStartUpdating()

        // GlobalScope is not tied to any lifecycle, so results can arrive after the caller is
        // gone; after unregister the ?. calls drop them.
        GlobalScope.launch(Dispatchers.Main) {
            try {
                MyPageInfoUseCase.updateConnectInsuranceInfo(memoName, phone, context)
                listener?.onSuccessUpdate()
                listener?.onFinishUpdating()
            } catch (e: Exception) {
                listener?.onFinishUpdating()
                listener?.onError(e)
            }
        }
    }
}
