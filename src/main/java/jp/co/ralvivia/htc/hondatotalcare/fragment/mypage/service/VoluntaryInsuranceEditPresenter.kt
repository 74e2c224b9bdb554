/*
 * Validates a phone number and sends the voluntary insurance update, reporting progress and
 * results through Listener. update checks the number synchronously and then runs the use case in a
 * main-thread coroutine. unregister nulls the listener, so results arriving later go nowhere.
 */
package jp.co.ralvivia.htc.hondatotalcare.fragment.mypage.service

import android.content.Context

import jp.co.ralvivia.htc.hondatotalcare.model.MyPageInfoUseCase
import jp.co.ralvivia.htc.hondatotalcare.util.TextUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class VoluntaryInsuranceEditPresenter(
        private val context: Context,
        private var listener: Listener?) {

    interface Listener {
        fun onStartUpdating()
        fun onFinishUpdating()
        fun onError(e: Exception)
        fun onSuccessUpdate()
        fun showInvalidatePhoneNumberMessage()
    }


    fun unregister() {
        this.listener = null
    }

    fun update(companyName: String, phone: String) {
        // An empty phone skips validation: "" goes on to the update, while a non-empty number that
        // fails isValidPhoneNumber stops here and sends no request.
        if (phone.isNotEmpty() && !TextUtil.isValidPhoneNumber(phone)) {
            listener?.showInvalidatePhoneNumberMessage()
            return
        }


        listener?.onStartUpdating()

        // The GlobalScope coroutine outlives the fragment, which is why every callback goes
        // through the nullable listener.
        GlobalScope.launch(Dispatchers.Main) {

            try {
                MyPageInfoUseCase.updateVoluntaryInsuranceInfo(
                        context,
                        companyName,
                        phone
                )
                listener?.onSuccessUpdate()
            } catch (e: Exception) {
                // On failure the indicator is cleared before the error is shown.
                listener?.onFinishUpdating()
                listener?.onError(e)
            }

        }
    }
}
