/*
 * Looks up the guidance screen's two buttons in the given activity and registers that activity as
 * their click listener, so the activity's content view must be set before construction. selectCell
 * is a public holder that nothing here assigns.
 */
package jp.co.ralvivia.htc.hondatotalcare.layout;

import android.widget.Button;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.activity.IL002bGuidanceActivity;
import jp.ne.taldevo.framework.ui.inflater.DtoMotherInflater;

/**
 *ガイダンス画面Layout
 */
public class GuidanceLayout {

    private IL002bGuidanceActivity act;
    // goMotoLincボタン
    public Button goMotoLincButton;
    //ログインボタン
    public Button loginButton;
    //Listの選択された要素に設定する
    public DtoMotherInflater selectCell;



    /**
     * コンストラクター
     *
     * @param activity 対象のActivity
     */
    public GuidanceLayout(IL002bGuidanceActivity activity) {

        this.act = activity;

        // ボタンの作成
        goMotoLincButton = (Button) this.act.findViewById(R.id.gomotolink);
        goMotoLincButton.setOnClickListener(activity);
        loginButton = (Button) this.act.findViewById(R.id.login);
        loginButton.setOnClickListener(activity);
    }

}
