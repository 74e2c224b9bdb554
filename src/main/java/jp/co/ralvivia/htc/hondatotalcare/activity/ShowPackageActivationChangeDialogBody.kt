/*
 * Reloads all package information while the package area is locked with a message, then refreshes
 * the detail presenter and unlocks. If the reload fails, a non-cancelable dialog appears whose OK
 * returns to IL004TopActivity. The back action is re-enabled however the call ends.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity

import android.app.AlertDialog
import android.content.Intent
import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.model.PackageSolutionUseCase
import jp.co.ralvivia.htc.hondatotalcare.util.showInOrder

/**
 * パッケージ情報を再取得して画面を更新する.
 */
internal suspend fun ConnectedSolutionDetailActivity.showPackageActivationChangeDialogBody() {
    try {
        // パッケージの更新
        binding.csDetailPackageBlocker.setLock(getString(R.string.msg_il_049))
        // Suspends until the reload returns, so the presenter refresh starts only after it.
        PackageSolutionUseCase.getAllPackageInformationListAsync(this, "SlDetail", true)
        presenter.refreshScreenData()

        // Reached only when neither call above throws.
        binding.csDetailPackageBlocker.clearLock()
    } catch (e: PackageSolutionUseCase.PackageSolutionUseCaseException) {
        // パッケージの情報の再取得に失敗
        AlertDialog.Builder(this)
                .setMessage(getString(R.string.connected_failure_to_reacquire))
                .setPositiveButton(getString(R.string.btn_il_ok)) { _, _ ->
                    // IL004 に戻る
                    Intent(this, IL004TopActivity::class.java).apply {
                        // CLEAR_TOP finishes the activities above an existing IL004TopActivity,
                        // and SINGLE_TOP lets that instance receive the intent instead of being
                        // recreated.
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        startActivity(this)
                    }
                }
                .setCancelable(false)
                .create()
                .showInOrder()
    } finally {
        // Runs after success, after the handled exception and after any other exception, so the
        // screen can be left in every case.
        canBackScreen = true
    }
}
