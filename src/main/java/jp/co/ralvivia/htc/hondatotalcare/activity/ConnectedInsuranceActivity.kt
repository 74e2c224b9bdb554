/*
 * Shows the connected insurance flow in a single container. The confirmation screen appears when
 * the caller says the user has not agreed yet; otherwise a completion screen appears, with a
 * message that depends on whether the user came from the message center. Both inputs are boolean
 * extras that default to false, and the chosen fragment is added only on first creation.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.fragment.connectedinsurance.ConnectedInsuranceCompleteFragment
import jp.co.ralvivia.htc.hondatotalcare.fragment.connectedinsurance.ConnectedInsuranceConfirmationFragment

class ConnectedInsuranceActivity : AppCompatActivity() {

    companion object {
        // 同意状態 true:同意済, false:未同意
        val EXTRA_KEY_IS_AGREED: String = "key_is_agreed"

        // メッセージセンターからのアクセス有無 true:あり, false:なし
        val EXTRA_KEY_IS_MESSAGE_CENTER: String = "key_is_message_center"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportActionBar?.hide()

        setContentView(R.layout.activity_connected_insurance)

        // アクセスした画面の種類を取得
        val isAgreed = intent.getBooleanExtra(EXTRA_KEY_IS_AGREED, false)
        // Only consulted when agreed: true/true gives the already-agreed message and true/false
        // the completion message. When EXTRA_KEY_IS_AGREED is false, the confirmation screen shows
        // whatever this flag says.
        val isMessageCenter = intent.getBooleanExtra(EXTRA_KEY_IS_MESSAGE_CENTER, false)

        // Built on every onCreate, including after recreation, but only added when
        // savedInstanceState is null.
        val fragment: Fragment = if (isAgreed) {
            val bundle = Bundle()

            // 同意完了 or 同意済みで切り替え
            if (isMessageCenter) {
                bundle.putString(
                    ConnectedInsuranceCompleteFragment.KEY_COMPLETE_MESSAGE,
                    getString(R.string.connected_insurance_already_agreement)
                )
            } else {
                bundle.putString(
                    ConnectedInsuranceCompleteFragment.KEY_COMPLETE_MESSAGE,
                    getString(R.string.connected_insurance_complete_message)
                )
            }

            ConnectedInsuranceCompleteFragment().also {
                it.arguments = bundle
            }
        } else {
            ConnectedInsuranceConfirmationFragment.getInstance()
        }

        if (savedInstanceState == null) {
            addFragment(fragment)
        }
    }

    /**
     * The default back handling runs first, then IL004TopActivity is started from the application
     * context.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        startActivity(Intent(application, IL004TopActivity::class.java))
    }

    // Fragmentを追加
    private fun addFragment(fragment: Fragment) {
        val fragmentTransaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        // Uses add rather than replace, so it relies on onCreate calling it only while the
        // container is still empty.
        fragmentTransaction.add(R.id.connected_insurance_fragment, fragment)
        fragmentTransaction.commit()
    }
}
