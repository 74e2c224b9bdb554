/*
 * Shows an edit form for the phone number of a connected insurance service and saves it through
 * ConnectedInsuranceEditPresenter. The service comes in through fragment arguments set by
 * getInstance, and its phone number fills the text field. A save tap hands the number to the
 * presenter, which calls back through its listener methods. Those callbacks lock a blocker view
 * while updating and unlock it afterwards, show dialogs for errors or an invalid number, and on
 * success clear the cached service category list before telling the host. The host Activity
 * receives save and cancel events only if it implements Listener. The presenter is created on
 * attach and unregistered on destroy, and the binding is released in onDestroyView.
 */
package jp.co.ralvivia.htc.hondatotalcare.fragment.mypage.service

import android.app.Activity
import android.app.AlertDialog
import android.app.Fragment
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.bean.ServiceItem
import jp.co.ralvivia.htc.hondatotalcare.databinding.FragmentConnectedInsuranceEditBinding
import jp.co.ralvivia.htc.hondatotalcare.framework.model.LocalData
import jp.co.ralvivia.htc.hondatotalcare.util.TextUtil
import jp.co.ralvivia.htc.hondatotalcare.util.showInOrder
import jp.ne.taldevo.framework.app.TaldevoApplication
import jp.ne.taldevo.framework.util.FontUtil

/**
 * 接続申請＿保険編集画面Fragmentクラス。<br></br>
 */
class ConnectedInsuranceDetailEditFragment : Fragment(), ConnectedInsuranceEditPresenter.Listener {

    /**
     * Presenter
     */
    private lateinit var presenter: ConnectedInsuranceEditPresenter

    /**
     * binding
     */
    private var _binding: FragmentConnectedInsuranceEditBinding? = null

    /** バインド */
    private val binding get() = _binding!!

    /** フォント */
    private val bold: Typeface =
        FontUtil.getFontFromZip("HondaTotalCareTP-Bold.ttf", TaldevoApplication.getInstance().applicationContext)

    /**
     * Listener。<br></br>
     */
    private var listener: Listener? = null

    /**
     * 接続申請＿保険編集Listenerインターフェース。<br></br>
     */
    interface Listener {
        /**
         * 保存完了通知。<br></br>
         */
        fun onSaved()

        /**
         * 編集キャンセル時の通知。<br></br>
         */
        fun onCanceled()
    }

    /**
     * Activityアタッチ時の処理。<br></br>
     *
     * @param activity アクティビティ
     */
    @Suppress("DEPRECATION")
    override fun onAttach(activity: Activity) {
        // This deprecated overload only forwards to super; the listener and presenter are set up
        // in onAttach(Context).
        super.onAttach(activity)
    }

    /**
     * コンテキストとアタッチ時の処理。<br></br>
     *
     * @param context コンテキスト
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        onAttachContext(context)
    }

    /**
     * コンテキストとアタッチ時の処理（共通）。<br></br>
     *
     * @param context コンテキスト
     */
    private fun onAttachContext(context: Context) {
        // When the host context does not implement Listener, the cast fails and listener stays
        // null, so save and cancel events are silently not delivered.
        listener = try {
            context as Listener
        } catch (e: ClassCastException) {
            null
        }
        // The presenter is created at attach time, before any view exists, so it is ready when the
        // click handlers in onViewCreated use it; touching the lateinit field before attach would
        // throw.
        presenter = ConnectedInsuranceEditPresenter(this)
    }

    /**
     * 廃棄時の処理。<br></br>
     */
    override fun onDestroy() {
        super.onDestroy()
        // Unregistering stops the presenter from calling back into this fragment after it is
        // destroyed.
        presenter.unregister()
    }

    /**
     * 廃棄時の処理。<br></br>
     */
    override fun onDestroyView() {
        // After this point the binding getter would throw; hideIndicator reads _binding with safe
        // calls, so a late onFinishUpdating does not crash.
        super.onDestroyView()
        // ViewBindingのnull設定
        _binding = null
    }

    /**
     * View生成時の処理。<br></br>
     *
     * @param inflater           レイアウトをインフレイトするためのレイアウトインフレーター
     * @param container          親のレイアウト
     * @param savedInstanceState 画面データ
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // ViewBindingの設定
        _binding = FragmentConnectedInsuranceEditBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * 画面生成時の処理。<br></br>
     *
     * @param view               View
     * @param savedInstanceState 画面データ
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any lock left on the blocker from an earlier view is cleared before the form is used.
        hideIndicator()
        val fragmentView = view as ViewGroup
        setTypeFace(fragmentView)

        // arguments!! throws if the fragment was not created through getInstance. A null service,
        // which getInstance stores when passed null, falls back to an empty ConnectInsurance, so
        // the phone field starts from its default.
        var service = arguments!!.getParcelable<ServiceItem.ConnectInsurance>(EXTRA_SERVICE)
        if (service == null) {
            // nullの場合は空データを作成
            service = ServiceItem.ConnectInsurance()
        }

        // TEL
        binding.textEditTel.setText(service.detail.phone)

        // キャンセルはListenerに通知
        binding.textCancel.setOnClickListener {
            listener?.onCanceled()
        }

        // 保存は更新処理
        binding.buttonSave.setOnClickListener {
            // The fixed memo name and the raw text of the phone field are passed on. A number the
            // presenter rejects comes back through showInvalidatePhoneNumberMessage. activity is
            // null if the fragment is detached.
            presenter.update(
                getString(R.string.connected_insurance_memo_name),
                binding.textEditTel.text.toString(),
                activity
            )
        }

    }

    /**
     * タイプフェイス設定。<br></br>
     *
     * @param view 対象View
     */
    private fun setTypeFace(view: ViewGroup) {
        // タイトル表示
        TextUtil.setTypeFace(view)

        // ボタンのフォントを設定する
        binding.buttonSave.typeface = bold
    }

    // -----------------------------------------------------------------------//
    // インディケータ表示ヘルパー
    // -----------------------------------------------------------------------//

    /**
     * インジケータ表示。<br></br>
     */
    private fun showIndicator() {
        // Repeated start notifications leave an existing lock and its message alone.
        if (binding.blocker.isLock) {
            // 既に表示されているときは何もしない
            return
        }
        binding.blocker.setLock(getString(R.string.msg_il_update_coma))
    }

    /**
     * インジケータ表示を消す。<br></br>
     */
    private fun hideIndicator() {
        // Safe calls are used so this works both before the view exists and after onDestroyView
        // has nulled the binding.
        _binding?.blocker?.clearLock()
    }

    /**
     * アクセス開始通知。<br></br>
     */
    override fun onStartUpdating() {
        showIndicator()
    }

    /**
     * アクセス終了通知。<br></br>
     */
    override fun onFinishUpdating() {
        hideIndicator()
    }

    /**
     * エラー通知。<br></br>
     *
     * @param e 例外
     */
    override fun onError(e: Exception) {
        // The dialog shows the exception message; if that message is null, the dialog has only the
        // OK button.
        val builder = AlertDialog.Builder(activity)
            .setMessage(e.message)
            .setPositiveButton(R.string.btn_il_ok, null)
        val dialog = builder.create()
        // showInOrder is used instead of dialog.show() to display the dialog.
        showInOrder(dialog)
    }

    /**
     * 電話番号不正メッセージ表示指示。<br></br>
     */
    override fun showInvalidatePhoneNumberMessage() {
        val builder = AlertDialog.Builder(activity)
            .setMessage(R.string.msg_tel_err_inputword)
            .setPositiveButton(R.string.btn_il_ok, null)
        val dialog = builder.create()
        showInOrder(dialog)
    }

    /**
     * 更新結果表示。<br></br>
     */
    override fun onSuccessUpdate() {
        // キャッシュクリア
        LocalData.getInstance().setServiceCategoryList(null)
        // The service category cache is cleared before the host is notified, so the cached list is
        // already gone when onSaved runs.
        listener?.onSaved()
    }

    companion object {

        /**
         * 接続申請＿保険サービス情報（ServiceItem.ConnectInsurance）のArguments指定キー。<br></br>
         */
        private const val EXTRA_SERVICE = "EXTRA_SERVICE"

        /**
         * インスタンス作成。<br></br>
         *
         * @param connectedInsurance 接続申請＿保険サービス情報
         * @return インスタンス
         */
        fun getInstance(connectedInsurance: ServiceItem.ConnectInsurance?): ConnectedInsuranceDetailEditFragment {
            // The service may be null; it is stored as-is, and onViewCreated replaces a null with
            // an empty ConnectInsurance.
            val fragment = ConnectedInsuranceDetailEditFragment()
            val args = Bundle()
            args.putParcelable(EXTRA_SERVICE, connectedInsurance)
            fragment.arguments = args
            return fragment
        }
    }

}
