/*
 * Hosts the category list and routes item clicks by the mode MySpotCategoryLayout reports from
 * getProc. In mode 2 a row clicked with id -1 deletes that category, the row just past the last
 * category adds one and other rows open editing; mode 1 opens the category, and any other mode
 * sets the radio button and returns the position. MySpotCategoryEvent carries out the API calls
 * and screen moves; its API check starts in onResume and is cancelled in onPause. Results arriving
 * through MySpotCategoryBus are handed to its resultFinish, and deletion passes through a confirm
 * dialog naming the category the layout holds.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.bean.MySpotBean;
import jp.co.ralvivia.htc.hondatotalcare.event.MySpotCategoryBus;
import jp.co.ralvivia.htc.hondatotalcare.framework.app.TaldevoLincApplication;
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseNormalMsgActivity;
import jp.co.ralvivia.htc.hondatotalcare.layout.MySpotCategoryLayout;
import jp.co.ralvivia.htc.hondatotalcare.model.MySpotCategoryEvent;
import jp.co.ralvivia.htc.hondatotalcare.model.MySpotDialog;
import jp.co.ralvivia.htc.hondatotalcare.widget.adapter.AssistAdapter;
import jp.co.ralvivia.htc.hondatotalcare.widget.inflater.DtoAssistDataInflater;
import jp.ne.taldevo.framework.ui.DialogBuilder;

/**
 * マイカテゴリリスト画面
 */
public class MySpotCategoryActivity extends BaseNormalMsgActivity implements AdapterView.OnItemClickListener{

    /** レイアウト */
    private MySpotCategoryLayout layout_2;
    /** イベント */
    private MySpotCategoryEvent event;
    /** ダイアログ */
    private MySpotDialog dialogUtil;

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
        setContentView(R.layout.myspot_category_activity);
        layout_2 = new MySpotCategoryLayout(this, R.id.category_list);
        event = new MySpotCategoryEvent(this, layout_2);
        dialogUtil = new MySpotDialog(this);
        // Static flag on the layout class, set on every creation of this screen.
        MySpotCategoryLayout.isDisp = true;
        mySpotCategoryLiveData();
    }

    /**
     * onStart
     *
     * Activityが表示開始された時に呼ばれるメソッドです。
     *
     * @see BaseNormalMsgActivity#onStart()
     */
    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * onPause
     *
     * システムが別なアクティビティーを再開する前に、共有インスタンスのカテゴリーリストレイアウトのロック解除処理と
     * イベントのAPI呼び出し処理を解除するメソッドです。
     *
     * @see BaseNormalMsgActivity#onPause()
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Clears the layout's click lock and cancels the event's running API calls before another
        // screen takes over.
        layout_2.blocker.clearLock();
        event.cancelApi();
    }

    /**
     * onResume
     *
     * ユーザーがActivityに戻ってきたときに呼ばれるメソッドです。
     * レイアウトの読み込み処理をおこない、カテゴリーがある場合はAPI開始判定をおこない、
     * 選択中でなくスポット設定最大数が0の場合は画面を終了します。
     *
     * @see BaseNormalMsgActivity#onResume()
     */
    @Override
    protected void onResume() {
        super.onResume();
        layout_2.loadApp();
        MySpotBean bean = ((TaldevoLincApplication)getApplication()).getMySpot();
        // The API check runs only when the application holds a my-spot bean with at least one
        // category.
        if(bean != null && bean.getCategoryList().size() > 0) {
            event.checkApiStart();
        }
        // Closes the screen when no selection is in progress and the bean reports a maximum spot
        // count of 0; a null bean keeps it open.
        if (!MySpotCategoryLayout.isSelect && bean != null && bean.getMyspotMaxNum() == 0) {
            finish();
        }
    }

    /**
     * ボタンクリックイベント
     *
     * ボタンクリックを判定します。
     */
    public void onClickProcButton() {
        layout_2.changeProc();
    }

    /**
     * onItemClick
     *
     * 各アイテムがクリックされた際のコールバックメソッドです。
     * クリックイベントを実行します。
     *
     * @param parent The AdapterView where the click happened.
     * @param view   The view within the AdapterView that was clicked (this
     *               will be a view provided by the adapter)
     * @param position The position of the view in the adapter.
     * @param id The row id of the item that was clicked.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        ListView lv = (ListView) parent;

        AssistAdapter adp = (AssistAdapter) lv.getAdapter();
        DtoAssistDataInflater data = (DtoAssistDataInflater) adp.getItem(position);

        // クリック項目のview保持
        int intTag = data.getCellId();
        // The clicked cell id is stored as the edit position before branching, so the delete and
        // move steps below act on it.
        layout_2.setEditPos(intTag);

        // 処理有効無効判定
        int listInAct = layout_2.getProc();
        // Mode 2 is the edit mode that the back key also leaves through onClickProcButton.
        if (listInAct == 2) {
            // 選択
            if(id == -1){
                // 編集中のアイテムをクリアする
                layout_2.editDeleteCategory(intTag);
                // カテゴリー完全削除API実行判定処理へ
                event.checkDelete();
            }else if(intTag == ((TaldevoLincApplication)getApplication()).getMySpot().getCategoryList().size()) {
                // 追加選択の場合014cへ(マイスポット編集画面へ)
                event.move014c(-1);
            }else {
                // マイスポット編集画面へ
                event.move014c(intTag);
            }
        } else if (listInAct == 1) {
            // カテゴリー選択公開中の処理へ
            event.moveCate(data.getCellId());
        } else {
            // 選択処理中
            // 編集モードで無い場合、その位置の項目にラジオボタンをセット
            layout_2.changeRadio(data.getCellId());
            // Outside the two edit modes a click both marks the radio button and hands the chosen
            // cell id back through the event.
            event.returnPosition(data.getCellId());
        }
    }

    /**
     * LiveData(イベントバス)処理を定義します。
     */
    void mySpotCategoryLiveData() {
        // Observed with this activity as lifecycle owner, so updates are delivered only while it
        // is started; null events and null content are skipped.
        MySpotCategoryBus.getInstance().getLiveData().observe(this, event -> {
            if (event != null) {
                String com = event.getContentIfNotHandled();
                if (com != null) {
                    /* こちらに移動処理を設定 */
                    this.event.resultFinish(com);
                }
            }
        });
    }

    /**
     * onKeyDown
     *
     * キーが押された時に呼ばれるメソッドです。
     * 戻るボタンが押されたイベント時に、カテゴリーリストレイアウト
     * の処理区分2の場合、ボタンクリックイベントを実行し、戻るボタンを除外します。
     * それ以外は、クラスに設定されたキーダウンを実行します。
     *
     * @see Activity#onKeyDown(int, KeyEvent)
     *
     * @param keyCode KeyEvent.KEYCODE_ の定数。
     *                KEYCODE_BACK（戻るキー）の時が以下の処理を行います。
     * @param event   キーコード値を含むKeyEvent
     * @return クラスのキーダウン実行結果
     *
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In mode 2, back switches mode through changeProc and is consumed; otherwise super
        // handling reaches onBackPressed, which finishes.
        if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
            if (layout_2.getProc() == 2) {
                onClickProcButton();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * onCreateDialog
     *
     * アプリを起動した際、またはプログラムから
     * 'showDialog（int）'を呼び出すと呼ばれるメソッドです。
     * 設定されたダイアログ表示処理をおこないます。
     *
     * @see BaseNormalMsgActivity#onCreateDialog(int)
     *
     * @param id ダイアログ表示区分
     * @return 表示ダイアログ
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        // CHECK_DELETE builds a confirm dialog; its delete button saves the first visible list
        // position before starting the delete API, and the cancel button gets no listener.
        switch (id){
            case MySpotDialog.CHECK_DELETE:
                return DialogBuilder.createConfirmAlertDialogWithBackToCancel(
                        this,
                        "",
                        String.format(getString(R.string.msg_category_delete), layout_2.getDeleteCategory()),
                        getString(R.string.btn_il_delete),
                        getString(R.string.btn_il_cancel),
                        new DialogInterface.OnClickListener() {
                            /**
                             * onClick
                             *
                             * ダイアログの削除ボタンがクリックされた場合に呼ばれるメソッド。
                             * カテゴリーリストレイアウトの表示位置を保持し、カテゴリー削除のAPI処理を実行します。
                             *
                             * @param dialog dialog
                             * @param which　which クリックされたボタンを指定します。(ボタンのタイプ)
                             */
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Saving the position before the API call lets the list return to
                                // the same scroll place once it is redrawn.
                                layout_2.setDispPos(layout_2.getListView().getFirstVisiblePosition());
                                event.startCatetDelApi();
                            }
                        },
                        null);
            case MySpotDialog.UPDATE_ERROR:
                return dialogUtil.createDialogFunction(id, this.layout_2.getErrName());
            default:
                break;
        }
        // Every id not returned above is built by MySpotDialog.showDialog.
        return dialogUtil.showDialog(id);
    }

    /**
     * onPrepareDialog
     *
     * 'onCreateDialog（Selection）'を呼ぶ'showDialog（int）'を介してダイアログを表示しようとしている場合に呼ばれます。
     * 再度使用する前に、ダイアログが常に同じ状態にあるようにここで更新をおこないます。
     * 引数idは、onCreateDialog（int）に渡したID
     * idの値が一致した場合、カテゴリーの削除用のメッセージまたはエラーメッセージを設定します。
     *
     * @see BaseNormalMsgActivity#onPrepareDialog(int, Dialog)
     *
     * @param id ダイアログ表示区分 レイアウト内のIDと紐づく
     * @param dialog ダイアログ画面設定
     */
    @Override
    protected void onPrepareDialog (int id, Dialog dialog) {
        // Managed dialogs are created once per id and then reused, so the message is refreshed
        // here on each show; otherwise it would keep the first category or error text.
        if(id == MySpotDialog.CHECK_DELETE){
            ((AlertDialog) dialog).setMessage(String.format(getString(R.string.msg_category_delete), layout_2.getDeleteCategory()));
        }else if(id == MySpotDialog.UPDATE_ERROR){
            ((AlertDialog) dialog).setMessage(this.layout_2.getErrName());
        }
    }

    /**
     * onBackPressed
     *
     * バックボタンプレスイベント
     *
     * @see Activity#onBackPressed()
     */
    @Override
    public void onBackPressed() {
        // Back closes the screen directly without extra handling.
        finish();
    }
}
