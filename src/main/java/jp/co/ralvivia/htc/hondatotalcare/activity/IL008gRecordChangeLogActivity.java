/*
 * Fetches the user's saved places for the maintenance category and lists them by point name;
 * tapping a row returns that place to the caller. onResume starts a download only when no
 * downloader is held. onPause cancels and drops the downloader only while it is still connecting,
 * so a finished download is not repeated on return, while an interrupted one starts over.
 * receiveEvent clears the blocker, then either shows an error dialog that ends the screen or fills
 * places and the list in the same order. That shared order lets onItemClick index places by row
 * position.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.List;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.databinding.Il008gRecordChangeLogActivityBinding;
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseNormalMsgActivity;
import jp.ne.taldevo.framework.api.TaldevoUserPlaceDownloader;
import jp.ne.taldevo.framework.api.abstracts.ManagerIF;
import jp.ne.taldevo.framework.api.abstracts.ManagerListenerIF;
import jp.ne.taldevo.framework.bean.TaldevoUserPlace;
import jp.ne.taldevo.framework.ui.DialogBuilder;
import jp.ne.taldevo.framework.ui.adapter.ListAdapter;
import jp.ne.taldevo.framework.ui.inflater.DtoCommonInflater;
import jp.ne.taldevo.framework.ui.inflater.DtoMotherInflater;
import jp.ne.taldevo.framework.util.FontUtil;

/**
 * メンテナンス場所 履歴から選択画面.
 * <p>
 * 登録済みの個人設定ポイントを一覧表示し、選択された場所をメンテナンス場所種類選択画面へ返す.
 * </p>
 */
public class IL008gRecordChangeLogActivity extends BaseNormalMsgActivity implements AdapterView.OnItemClickListener,
        ManagerListenerIF {

    /** 選択された場所(TaldevoUserPlace)の返却キー. */
    public static final String IL008g_USER_PLACE = "il008g_user_place";

    /** 入力履歴の利用区分：メンテナンス(パーツ交換). */
    private static final String USE_KBN_MAINTENANCE = "1";

    private Il008gRecordChangeLogActivityBinding binding;

    /** 入力履歴取得 Manager. */
    private TaldevoUserPlaceDownloader placeDownloader = null;

    /** 一覧に表示中の場所. */
    private List<TaldevoUserPlace> places = new ArrayList<TaldevoUserPlace>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        binding = Il008gRecordChangeLogActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // フォントを設定する
        binding.TextView01.setTypeface(FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf", this));
        // Starts unlocked; onResume locks again whenever it begins a download.
        binding.blocker.clearLock();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 取得前、または中断された取得を再開する
        if (placeDownloader == null) {
            // The lock is released in receiveEvent when a result arrives, or in onPause.
            binding.blocker.setLock(getString(R.string.msg_il_061));

            placeDownloader = new TaldevoUserPlaceDownloader(this);
            // Registering before start lets receiveEvent receive the result of this download.
            placeDownloader.addManagerListener(this);
            placeDownloader.setCmd(TaldevoUserPlaceDownloader.CmdType.CmdTypeSelectList);
            placeDownloader.setUse_kbn(USE_KBN_MAINTENANCE);
            placeDownloader.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared on every pause, even when no download is running.
        binding.blocker.clearLock();
        // 通信中の取得のみ中止する
        if (placeDownloader != null && placeDownloader.isConnecting()) {
            placeDownloader.cancel();
            // Dropping the cancelled downloader is what makes the next onResume start a new one.
            placeDownloader = null;
        }
    }

    @Override
    public void receiveEvent(ManagerIF received) {
        super.receiveEvent(received);
        // isChk is inherited and is checked only after super.receiveEvent has run. When it is
        // false, or the event comes from another manager, this method does nothing further.
        if (!isChk || !(received instanceof TaldevoUserPlaceDownloader)) {
            return;
        }
        TaldevoUserPlaceDownloader downloader = (TaldevoUserPlaceDownloader) received;
        binding.blocker.clearLock();

        // A nonzero API code is treated as bad data before the status is looked at.
        if (downloader.getApiResultCode() != 0) {
            showErrorDialog(getString(jp.ne.taldevo.framework.R.string.msg_api_tsv_illegal_data_error));
            return;
        }
        // A non-null status always ends in an error dialog; null means success. Example:
        // HistoryEmptyError shows msg_il_016, and any other status shows the generic data error.
        if (downloader.getResult() != null) {
            // 履歴が無い場合とそれ以外のエラー
            if (downloader.getResult() == TaldevoUserPlaceDownloader.TaldevoUserPlaceStatus.TaldevoUserPlaceHistoryEmptyError) {
                showErrorDialog(getString(R.string.msg_il_016));
            } else {
                showErrorDialog(getString(jp.ne.taldevo.framework.R.string.msg_api_tsv_illegal_data_error));
            }
            return;
        }

        // places is replaced as a whole, and each row is built from it in order, so row n shows
        // places.get(n).
        places = downloader.getCarnaviList();
        ArrayList<DtoMotherInflater> dataList = new ArrayList<DtoMotherInflater>();
        for (TaldevoUserPlace place : places) {
            DtoCommonInflater dci = new DtoCommonInflater();
            dci.setLeft_first_line_text(place.getPointName());
            dci.setLeft_first_line_text_color(getResources().getColor(
                    jp.ne.taldevo.framework.R.color.base_inflater_body_value1_text));
            dci.setLeft_first_line_text_font(3);
            dci.setText_omission(true);
            dataList.add(dci);
        }
        binding.listView1.setAdapter(new ListAdapter(this, dataList));
        binding.listView1.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 選択された場所を返して終了する
        Intent intent = new Intent();
        intent.putExtra(IL008g_USER_PLACE, places.get(position));
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * エラーダイアログを表示し、OKで画面を終了する.
     */
    private void showErrorDialog(String message) {
        // Every error path ends here: OK finishes the screen without calling setResult, so the
        // caller gets RESULT_CANCELED.
        DialogBuilder.createDefaultAlertDialog(this, null, message, getString(R.string.btn_il_ok),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }).show();
    }
}
