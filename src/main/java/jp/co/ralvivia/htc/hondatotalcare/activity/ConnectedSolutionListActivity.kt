/*
 * Hosts the connected-solution list screen for a car and acts as the view for
 * ConnectedSolutionListPresenter, which loads data and calls back to choose what is shown.
 * Depending on those callbacks, it swaps a past-car page, a tabbed solution list or an
 * application-completion page into fragmentContainer, or starts agreement, re-agreement and
 * payment-authentication screens. Results from those screens come back through onActivityResult,
 * which either reloads via presenter.refreshScreenData() or closes the activity. Loading progress
 * is shown by locking the blocker view between onStartLoading and onFinishLoading.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.bean.PackageDTO
import jp.co.ralvivia.htc.hondatotalcare.databinding.ActivitySolutionListBinding
import jp.co.ralvivia.htc.hondatotalcare.fragment.ReAgreementTermsDialogFragment
import jp.co.ralvivia.htc.hondatotalcare.fragment.solutionapplication.ApplicationCompletionFragment
import jp.co.ralvivia.htc.hondatotalcare.fragment.solutionlist.PastCarFragment
import jp.co.ralvivia.htc.hondatotalcare.fragment.solutionlist.SolutionListContainerFragment
import jp.co.ralvivia.htc.hondatotalcare.framework.model.LocalData
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseNormalMsgActivity
import jp.co.ralvivia.htc.hondatotalcare.model.SolutionPreviousScreen
import jp.co.ralvivia.htc.hondatotalcare.repository.ReAgreementTermsPref
import jp.co.ralvivia.htc.hondatotalcare.util.showInOrder
import jp.co.ralvivia.htc.hondatotalcare.widget.Alerts
import jp.ne.taldevo.framework.util.FontUtil

/**
 * コネクテッドソリューションリスト用アクティビティ クラス
 *
 */
class ConnectedSolutionListActivity :
	BaseNormalMsgActivity(),
	ConnectedSolutionListPresenter.SolutionListPresenterListener,
	SolutionListContainerFragment.SolutionListListener,
	PastCarFragment.PastCarListener,
	ApplicationCompletionFragment.Listener {

	/**
	 * Intent extra keys, fragment tags and the request codes matched in onActivityResult.
	 */
	companion object {
		/**
		 * デフォルトのタブ選択状態
		 */
		const val EXTRA_DEFAULT_TAB = "EXTRA_DEFAULT_TAB"

		/**
		 * 遷移元
		 */
		const val EXTRA_FROM = "EXTRA_FROM"

		/** 申し込み中画面表示タグ */
		private const val FRAGMENT_TAG_APPLICATION_COMPLETION = "FRAGMENT_TAG_APPLICATION_COMPLETION"

		/**
		 * Tags given when replacing fragmentContainer; this class looks up only the
		 * application-completion tag later.
		 */
		private const val TAG_PAST_CAR = "PAST_CAR"
		private const val TAG_CONNECTED_CAR = "CONNECTED_CAR"

		/**
		 * Each code selects a branch in onActivityResult, which also decides between reloading and
		 * finishing.
		 */
		private const val REQUEST_AGREEMENT = 100
		private const val REQUEST_RE_AGREEMENT = 101
		private const val REQUEST_CHALLENGE_AUTH_IN_PROGRESS = 102
		private const val REQUEST_CODE_AUTH_CODE = 103


		/**
		 * Tab tags callers can put in EXTRA_DEFAULT_TAB to choose the tab first shown by
		 * showConnectedCarPage.
		 */
		val TAB_TAG_PURCHASED = SolutionListContainerFragment.Tab.PURCHASED.tag
		val TAB_TAG_UNPURCHASED = SolutionListContainerFragment.Tab.UNPURCHASED.tag
		val TAB_TAG_CANCELLING = SolutionListContainerFragment.Tab.CANCELLING.tag
	}

	/** バインディング */
	private lateinit var binding: ActivitySolutionListBinding
	/** プレゼンター */
	private lateinit var presenter: ConnectedSolutionListPresenter
	/** 遷移元 */
	private lateinit var from: SolutionPreviousScreen
	/** デフォルトタブ */
	private var defaultTabTag: String? = null
	/** フラグ規約から来たか */
	private var isFromAgreements = false


	/**
	 * The binding must be inflated before setTypeface and hideIndicator, since both use it. The
	 * extras are read before the presenter starts loading, because its callbacks use defaultTabTag
	 * and from.
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		binding = ActivitySolutionListBinding.inflate(layoutInflater)
		setContentView(binding.root)

		// 文字を埋め込むフォントの設定
		setTypeface()

		// インジケーターを非表示にする
		hideIndicator()

		this.defaultTabTag = intent?.getStringExtra(EXTRA_DEFAULT_TAB)
		// A missing extra, or one of another type, falls back to SolutionPreviousScreen.LIST.
		this.from = intent?.getSerializableExtra(EXTRA_FROM) as? SolutionPreviousScreen ?: SolutionPreviousScreen.LIST
		presenter = ConnectedSolutionListPresenter(this, this)
		presenter.refreshScreenData()
	}

	/**
	 * Alerts is registered only while the activity is resumed and unregistered in onPause.
	 */
	override fun onResume() {
		Alerts.register(this)
		super.onResume()
	}

	override fun onPause() {
		Alerts.unregister(this)
		super.onPause()
	}

	/**
	 * The presenter is released when the activity is destroyed.
	 */
	override fun onDestroy() {
		super.onDestroy()
		presenter.destroy()
	}

	/**
	 * 文字を埋め込むフォントの設定
	 */
	private fun setTypeface() {
		//フォントの指定
		val regularTypeface: Typeface = FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf",this@ConnectedSolutionListActivity)
		val boldTypeface: Typeface = FontUtil.getFontFromZip("HondaTotalCareTP-Bold.ttf",this@ConnectedSolutionListActivity)

		//フォントの適用
		binding.textTitle.typeface = regularTypeface
		binding.textCarNickName.typeface = boldTypeface
	}

	/**
	 * Returns early if the blocker is already locked, so overlapping loads keep one lock and one
	 * message.
	 */
	override fun showIndicator() {
		if (binding.blocker.isLock) return
		binding.blocker.setLock(
			getString(R.string.msg_il_049)
		)
	}

	override fun hideIndicator() {
		binding.blocker.clearLock()
	}

	/**
	 * A null, empty or blank name hides the nickname view instead of showing empty text.
	 */
	override fun showCarName(name: String?) {
		if (name.isNullOrBlank()) {
			binding.textCarNickName.visibility = View.GONE
		} else {
			binding.textCarNickName.visibility = View.VISIBLE
			binding.textCarNickName.text = name
		}
	}

	/**
	 * The click listener is attached even when the button is hidden; it only opens the settings
	 * screen when the button is visible.
	 */
	override fun showSetting(isEnable: Boolean) {
		binding.setting.visibility = if (isEnable) View.VISIBLE else View.GONE
		binding.setting.setOnClickListener {
			startActivity(
				Intent(this, ConnectedSettingActivity::class.java)
			)
		}
	}

	override fun showPastCarPage() {
		fragmentManager.beginTransaction()
				.replace(R.id.fragmentContainer, PastCarFragment.newInstance(), TAG_PAST_CAR)
				.commit()
	}

	/**
	 * The default tab tag from the intent is turned into a Tab and passed to the list container.
	 */
	override fun showConnectedCarPage() {
		val tab = SolutionListContainerFragment.Tab.fromTag(defaultTabTag)
		fragmentManager.beginTransaction()
			.replace(
				R.id.fragmentContainer,
				SolutionListContainerFragment.newInstance(tab),
				TAG_CONNECTED_CAR
			).commit()
	}

	/**
	 * Forwards the previous screen to the tutorial; its result is handled under REQUEST_AGREEMENT.
	 */
	override fun requestAgreement() {
		val intent = Intent(this, ConnectedTutorialActivity::class.java)
		intent.putExtra(EXTRA_FROM, from)
		startActivityForResult(
			intent,
			REQUEST_AGREEMENT
		)
	}

	/**
	 * Shows the optional re-agreement dialog and waits for its result under FRAGMENT_REQUEST_KEY.
	 */
	override fun showReAgreementAlert() {
		ReAgreementTermsDialogFragment().apply {
			this.arguments = bundleOf(
				"EXTRA_RE_CONS_CLS" to ReAgreementTermsPref.ReConsCls.OPTIONAL,
				"EXTRA_MESSAGE" to this@ConnectedSolutionListActivity.getString(R.string.re_agreement_terms_optional_message),
				"EXTRA_SHOW_EMERGENCY" to false
			)
			this.show(supportFragmentManager, "ReAgreementTermsDialogFragment")
			// The old listener is cleared first, so showing the alert again leaves only one
			// handler. LATER finishes, WATCH_NOW opens the terms web page, and any other value
			// does nothing.
			supportFragmentManager.clearFragmentResultListener("FRAGMENT_REQUEST_KEY")
			supportFragmentManager.setFragmentResultListener(
				"FRAGMENT_REQUEST_KEY", this@ConnectedSolutionListActivity) { _, bundle ->
				when (bundle.getString("FRAGMENT_REQUEST_KEY_TAPPED_BUTTON")) {
					"FRAGMENT_REQUEST_LATER" -> finish()
					"FRAGMENT_REQUEST_WATCH_NOW" -> {
						this@ConnectedSolutionListActivity.startActivityForResult(
							Intent(this@ConnectedSolutionListActivity, ReAgreementTermsWebActivity::class.java),
							REQUEST_RE_AGREEMENT
						)
					}
				}
			}
		}
	}

	/**
	 * Only status and the LIST previous screen are passed on; the result comes back under
	 * REQUEST_CHALLENGE_AUTH_IN_PROGRESS.
	 */
	override fun showChallengeAuthInProgressActivity(status: ConnectedChallengeAuthInProgressActivity.STATUS,
													 setupIntentId: String,
													 paymentMethodId: String) {
		startActivityForResult(
			ConnectedChallengeAuthInProgressActivity.create(this, status, SolutionPreviousScreen.LIST),
			REQUEST_CHALLENGE_AUTH_IN_PROGRESS
		)
	}

	/**
	 * This dialog cannot be cancelled, so the user must choose. Confirm clears four LocalData
	 * values, changes the title and shows the completion fragment. Close finishes the activity.
	 */
	override fun showApplicationCompletion(mailAddress: String) {

		showInOrder(
			AlertDialog.Builder(this)
				.setMessage(getString(R.string.connected_in_progress_appl_srevice_in_progress_confirm))
				.setPositiveButton(R.string.btn_il_confirm) { _, _ ->
					//　初期化処理
					val localData = LocalData.getInstance()
					localData.setServiceCategoryList(null)
					localData.setMonthlyExpenseList(null)
					localData.setYearlyExpenseList(null)
					localData.setPremiumStatus(null)
					//　タイトル変更
					binding.textTitle.text = getString(R.string.connected_solution_application_completion_title)
					//　申し込み完了画面を表示
					fragmentManager.beginTransaction()
						.replace(R.id.fragmentContainer,
							ApplicationCompletionFragment.newInstance(mailAddress,"",SolutionPreviousScreen.LIST),
							FRAGMENT_TAG_APPLICATION_COMPLETION)
						.commit()
				}
				.setNegativeButton(getString(R.string.btn_close)) { _, _ ->
					finish()
				}
				.setCancelable(false)
				.create()
		)
	}

	/**
	 * Uses the same confirmation message. Confirm opens the authentication screen with
	 * PAYMENT_FAILED.
	 */
	override fun showPaymentFailure() {

		showInOrder(
			AlertDialog.Builder(this)
				.setMessage(getString(R.string.connected_in_progress_appl_srevice_in_progress_confirm))
				.setPositiveButton(R.string.btn_il_confirm) { _, _ ->
					// 未払い決済結果確認画面に遷移する
					startActivityForResult(
						ConnectedChallengeAuthInProgressActivity.create(this,
							ConnectedChallengeAuthInProgressActivity.STATUS.PAYMENT_FAILED,
							SolutionPreviousScreen.LIST),
						REQUEST_CHALLENGE_AUTH_IN_PROGRESS
					)
				}
				.setNegativeButton(getString(R.string.btn_close)) { _, _ ->
					//　画面を閉じる
					finish()
				}
				.setCancelable(false)
				.create()
		)
	}

	/**
	 * Reverses showApplicationCompletion: restores the list title, removes the completion fragment
	 * if it is present, then reloads.
	 */
	override fun onFinishSolutionApplication() {
		// 本体画面
		binding.textTitle.text = getString(R.string.ttl_connected_solution_list_title)

		// 申し込みフラグメント
		val fragment = fragmentManager.findFragmentByTag(FRAGMENT_TAG_APPLICATION_COMPLETION)
		if (fragment != null) {
			fragmentManager.beginTransaction().remove(fragment).commit()
		}

		//　更新処理
		presenter.refreshScreenData()
	}

	/**
	 * Any result other than the expected code closes the screen. For example, if the user backs
	 * out of the tutorial, the result is 0 rather than 1, so finish() runs.
	 */
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		when (requestCode) {
			REQUEST_AGREEMENT -> {
				// This is set whatever the result is, and is never reset afterwards.
				isFromAgreements = true
				when (resultCode) {
					1 -> presenter.refreshScreenData()
					else -> finish()
				}
			}
			REQUEST_RE_AGREEMENT -> {
				when (resultCode) {
					101 -> presenter.refreshScreenData()
					else -> finish()
				}
			}
			// Reloads whatever the result is.
			REQUEST_CODE_AUTH_CODE -> {
				presenter.refreshScreenData()
			}
			// Results 101, 102 and 103 reload; any other result, including a cancel, finishes.
			REQUEST_CHALLENGE_AUTH_IN_PROGRESS -> {
				when (resultCode) {
					101,
					102,
					103 -> presenter.refreshScreenData()
					else -> finish()
				}
			}
		}
	}

	/**
	 * The presenter brackets each load with these two calls, which lock and unlock the blocker.
	 */
	override fun onStartLoading() {
		showIndicator()
	}

	override fun onFinishLoading() {
		hideIndicator()
	}

	/**
	 * Logs the error, then shows a modal alert whose OK button closes the activity.
	 */
	override fun onError(e: Exception) {
		Log.e(componentName.shortClassName, e.message, e)
		showInOrder(
			AlertDialog.Builder(this)
				.setMessage(e.message)
				.setPositiveButton(R.string.btn_il_ok) { _, _ -> finish() }
				.setCancelable(false)
				.create()
		)
	}

	override fun showPastErrorAlert(message: String) {
		showInOrder(
			AlertDialog.Builder(this)
				.setMessage(message)
				.setPositiveButton(R.string.btn_il_ok) { _, _ -> finish() }
				.setCancelable(false)
				.create()
		)
	}

	/**
	 * Only packageId is passed to the detail screen.
	 */
	override fun toDetail(packageDTO: PackageDTO) {
		startActivity(Intent(this, ConnectedSolutionDetailActivity::class.java).apply {
			this.putExtra("packageId", packageDTO.packageId)
		})
	}

	/**
	 * Returns true once the agreement screen has returned during this activity's life.
	 */
	override fun isFirstTime(): Boolean = isFromAgreements
}
