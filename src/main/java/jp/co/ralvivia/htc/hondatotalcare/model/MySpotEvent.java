/*
 * Handles user actions on the MySPOT list screen: showing the list again when the app resumes,
 * narrowing it by typed name, and opening the detail, category package and registration screens.
 * Registration first compares the application's shared MySpotBean point count with its maximum.
 * When the list is full it shows dialog 6. Otherwise it opens the registration screen, or, for a
 * new ID with more than one car, shows a three-row chooser. The chooser's adapter is kept in a
 * field so the click listener can find the tapped row's cell ID. The scroll position is saved to
 * the layout before the detail and package screens open.
 */
package jp.co.ralvivia.htc.hondatotalcare.model;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.activity.MySpotActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.MySpotDetailsActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.MySpotImportActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.MySpotPackageAdditionActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.MySpotRegistrationActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.MySpotSelectOwnActivity;
import jp.co.ralvivia.htc.hondatotalcare.bean.MySpotBean;
import jp.co.ralvivia.htc.hondatotalcare.framework.app.TaldevoLincApplication;
import jp.co.ralvivia.htc.hondatotalcare.framework.model.LocalData;
import jp.co.ralvivia.htc.hondatotalcare.layout.MySpotLayout;
import jp.ne.taldevo.framework.api.abstracts.ManagerListenerIF;
import jp.ne.taldevo.framework.bean.PersonCarInfo;
import jp.ne.taldevo.framework.ui.DialogBuilder;
import jp.ne.taldevo.framework.ui.adapter.ListAdapter;
import jp.ne.taldevo.framework.ui.inflater.DtoCommonInflater;
import jp.ne.taldevo.framework.ui.inflater.DtoMotherInflater;

/**
 * MySPOTイベントクラス
 *
 */
public class MySpotEvent extends BaseModel implements ManagerListenerIF {

    // 画面項目
    /** MySPOTレイアウトクラス */
    private MySpotLayout layout;

    /** ダイアログ内リストのアダプタ */
    private ListAdapter dialogAdapter;

    /** ダイアログ内リストのID：地点選択 */
    private static final int CELL_ID_POINT = 0;
    /** ダイアログ内リストのID：他車種インポート */
    private static final int CELL_ID_OTHER_OWN = 1;
    /** ダイアログ内リストのID：キャンセル */
    private static final int CELL_ID_CANCEL = 2;

    /** 地点選択画面リクエストコード */
    public final int REQUEST_CODE_SPOT = 1;


    /**
     * コンストラクタ.
     * @param act MySPOTアクティビティ
     * @param layout MySPOTレイアウトクラス
     */
    public MySpotEvent(MySpotActivity act, MySpotLayout layout) {
        // The same activity goes to the BaseModel constructor and to act. Every method below uses
        // act for system services, strings, dialogs and starting screens.
        super(act);
        this.act = act;
        this.layout = layout;
    }

    /**
     * 再度表示チェック
     */
    public void checkReDisplay() {
        // アプリの読み込み
        layout.loadApp(false);

        // アプリ再開時にMySPOTリストを再度表示する。
        if (((TaldevoLincApplication) act.getApplication()).getMySpot() != null) {
            // MySPOTリストを再度表示
            layout.createList();
        }
    }

    /**
     * 検索
     * @param spotNmEdit 地点名テキストビュー
     */
    public void search(TextView spotNmEdit) {
        //キーボードを非表示にする
        InputMethodManager mInputMethodManager = (InputMethodManager)act.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden through the text view's window token, with no extra flags (0).
        // The typed text then goes to the layout's filter check.
        mInputMethodManager.hideSoftInputFromWindow(spotNmEdit.getWindowToken(),0);

        // 選択カテゴリ、もしくは地点名で絞り込みボタンをチェック
        layout.searchCheck(spotNmEdit.getText().toString());
    }

    /**
     * MySPOT登録画面へ遷移するボタン押下時の処理
     */
    public void moveRegistration() {
        // データ
        MySpotBean mySpot = ((TaldevoLincApplication)act.getApplication()).getMySpot(); // MySPOT 情報

        // The negated less-than shows the limit dialog when the count equals or passes the
        // maximum. For example, with a maximum of 100 and 100 points, 100 < 100 is false, so
        // dialog 6 appears. This needs getMySpot() and its point list to be non-null.
        if (!(mySpot.getPointList().size() < mySpot.getMyspotMaxNum())) {
            // MySPOTの地点が登録上限数以上登録済みの場合

            // 地点が登録できない場合表示されるダイアログを表示する
            act.showDialog(6);
        } else {
            LocalData objLocalData = LocalData.getInstance();
            // The chooser appears only when both conditions hold: the ID is flagged new and more
            // than one car is listed. With exactly one car, the registration screen opens straight
            // away.
            if (objLocalData.isNewId() == true && LocalData.getInstance().getPersonCarList().size() > 1) {
                newIdAdd();
            } else {
                Intent intent = new Intent(act.getApplication(), MySpotRegistrationActivity.class);
                act.startActivity(intent);
            }
        }
    }

    /**
     * 一覧リスト押下
     * @param selectPos 選択位置
     */
    public void moveSpotDetails(int selectPos) {
        // 表示位置を設定、保持
        layout.setDispPos(layout.getListView().getFirstVisiblePosition());

        // 地点詳細へ遷移
        Intent intent = new Intent(act.getApplication(), MySpotDetailsActivity.class);
        // Only the tapped list index is passed, under the "position" key.
        intent.putExtra("position", selectPos);
        act.startActivity(intent);
    }

    /**
     * カテゴライズ
     */
    public void moveSpotPackage() {
        // 表示位置を設定、保持
        layout.setDispPos(layout.getListView().getFirstVisiblePosition());

        // カテゴリ地点パッケージ追加画面へ遷移
        Intent intent = new Intent(act.getApplication(), MySpotPackageAdditionActivity.class);
        // カテゴリ種別をIntentに保存
        intent.putExtra("position", this.layout.getCatePos());
        // The "position" key is reused here, but it carries the layout's selected category
        // position, not a list row.
        act.startActivity(intent);
    }

    /**
     * Builds the chooser rows in a fixed order: point selection, other-car import, cancel. Each
     * row carries its constant cell ID, so the listener does not depend on row order. The adapter
     * is stored in dialogAdapter before the dialog shows because the listener reads it when a row
     * is tapped. The dialog title is passed as null.
     */
    private void newIdAdd() {
        ArrayList<DtoMotherInflater> lst = new ArrayList<>();

        String sCellName = act.getResources().getString(R.string.lbl_il_select_point);
        // 地点リスト
        DtoCommonInflater cell = createCell(sCellName, CELL_ID_POINT);
        lst.add(cell);

        // 他車種インポート
        sCellName = act.getResources().getString(R.string.lbl_il_other_own);
        cell = createCell(sCellName, CELL_ID_OTHER_OWN);
        lst.add(cell);

        sCellName = act.getString(R.string.btn_il_cancel);
        cell = createCell(sCellName, CELL_ID_CANCEL);
        lst.add(cell);


        // リストの作成
        dialogAdapter = new ListAdapter(act, lst);
        DialogBuilder.createCustomAdapterDialog(
                act, null, dialogAdapter, createDialogListener()).show();

    }

    /**
     * Makes one row with the label as black left first-line text and the given ID for later
     * dispatch.
     */
    private DtoCommonInflater createCell(String sCellName, int iCellId) {
        DtoCommonInflater cell = new DtoCommonInflater();
        cell.setLeft_first_line_text(sCellName);
        cell.setLeft_first_line_text_color(Color.BLACK);

        cell.setCellId(iCellId);

        return cell;
    }

    private DialogInterface.OnClickListener createDialogListener() {
        return (dialog, which) -> {

            // The type check guards the cast. An item of any other type is ignored and the tap
            // does nothing.
            if (dialogAdapter.getItem(which) instanceof DtoCommonInflater) {
                // セルごとに処理を分ける
                // 選択されたのがどのセルなのか
                DtoCommonInflater column = (DtoCommonInflater)dialogAdapter.getItem(which);
                int cellId = column.getCellId();

                if (cellId == CELL_ID_POINT) {

                    Intent intent = new Intent (act.getApplication(), MySpotRegistrationActivity.class);
                    act.startActivity(intent);

                } else if (cellId == CELL_ID_OTHER_OWN) {
                    // With two or fewer cars, the import screen opens directly for the other car.
                    // With more than two, a car-selection screen opens with no extras.
                    if (LocalData.getInstance().getPersonCarList().size() <= 2) {
                        Intent intent = new Intent (act.getApplication(), MySpotImportActivity.class);

                        String ownId = LocalData.getInstance().getProductOwnId();
                        List<PersonCarInfo> list = LocalData.getInstance().getPersonCarList();
                        int listSize = list.size();
                        // Writes the name and ID of each car whose product own ID is non-null and
                        // differs from the current one. Extras with the same key are overwritten,
                        // so the last such car in the list is the one sent. For example, the list
                        // [A (current), B] sends B.
                        for (int i = 0; i < listSize; i++) {
                            PersonCarInfo personCarInfo = list.get(i);

                            if (personCarInfo.getProductOwnId() != null) {
                                if (!personCarInfo.getProductOwnId().equals(ownId)) {
                                    intent.putExtra("ownNm", personCarInfo.getCarName());
                                    intent.putExtra("ownID", personCarInfo.getProductOwnId());
                                }
                            }
                        }

                        act.startActivity(intent);
                    } else {
                        Intent intent = new Intent (act.getApplication(), MySpotSelectOwnActivity.class);

                        act.startActivity(intent);
                    }
                } else if (cellId == CELL_ID_CANCEL) {
                    // Only the cancel row dismisses the dialog here. The point and import branches
                    // just start a screen.
                    if(dialog != null) {
                        dialog.dismiss();
                    }
                }
            }

        };
    }
}
