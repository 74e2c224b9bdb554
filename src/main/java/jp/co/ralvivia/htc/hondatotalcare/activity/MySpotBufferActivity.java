/*
 * Forwards to another screen and closes when it returns: if the next extra equals Registration,
 * the spot extra is passed to the registration screen, otherwise the integer position extra is
 * passed to the details screen.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity;

import android.content.Intent;
import android.os.Bundle;

import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseNormalMsgActivity;
import jp.ne.taldevo.framework.bean.TaldevoWallSpot;

/**
 * マイスポット通過画面
 */
public class MySpotBufferActivity extends BaseNormalMsgActivity {

    /**
     * onCreate
     *
     * Activityが作成された時に呼ばれるメソッドです。
     * アクティビティの初期化処理をおこないます。
     *
     * @see android.app.Activity#onCreate(Bundle)
     * @param savedInstanceState Bundle　onSaveInstanceState()で保存されたActivityのデータ
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Intent screenMove;
        if("Registration".equals((String) intent.getSerializableExtra("next"))){
            TaldevoWallSpot spot = (TaldevoWallSpot)intent.getSerializableExtra("spot");
            screenMove = new Intent(getApplication(), MySpotRegistrationActivity.class);
            screenMove.putExtra("spot", spot);
        }else {
            // Precondition: callers not asking for registration must supply position, since
            // unboxing the cast fails on a missing extra.
            int position = (Integer)intent.getSerializableExtra("position");
            screenMove = new Intent(getApplication(), MySpotDetailsActivity.class);
            screenMove.putExtra("position", position);
        }
        // Request code 0 is not checked when the result comes back.
        startActivityForResult(screenMove, 0);
    }

    /**
     * onActivityResult
     *
     * 生成したアクティビティが終了したときに呼ばれるメソッドです。
     * この画面を終了します。
     *
     * @see Activity#onActivityResult(int, int, Intent)
     *
     * @param requestCode アクティビティを起動する時に渡されたコード
     * @param resultCode   アクティビティによって返された結果のコード
     * @param data      結果データ
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Finishes on any result, including a cancel, so going back never lands on this screen,
        // which has no layout of its own.
        finish();
    }
}
