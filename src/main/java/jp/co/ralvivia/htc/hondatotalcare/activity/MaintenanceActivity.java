/*
 * Shows a maintenance screen with three tabs (history, recommendations with user-registered parts,
 * and records) and loads their data through a chain of downloaders. Each downloader starts the
 * next from its listener: history, then recommendations, then records, then the car schedule. A
 * shared error-code list travels down the chain and is shown once, in one dialog, after the record
 * step. The progress lock is set when the chain starts and cleared when the schedule step
 * finishes. Results from the add and edit screens rerun the chain from the recommendation step,
 * and a history footer click fetches further history and appends it.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.bean.OccurrenceExpense;
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseNormalMsgActivity;
import jp.co.ralvivia.htc.hondatotalcare.layout.MaintenanceHistoryLayout;
import jp.co.ralvivia.htc.hondatotalcare.layout.MaintenanceRecommendLayout;
import jp.co.ralvivia.htc.hondatotalcare.layout.MaintenanceRecordLayout;
import jp.co.ralvivia.htc.hondatotalcare.model.MyPageInfoUseCase;
import jp.ne.taldevo.framework.api.TaldevoMyCarScheduleDownloader;
import jp.ne.taldevo.framework.api.MaintenanceData.TaldevoMaintenanceDataDownloader;
import jp.ne.taldevo.framework.api.MaintenanceHistory.TaldevoMaintenanceHistoryDownloader;
import jp.ne.taldevo.framework.api.MaintenanceHistory.TaldevoMaintenanceHistoryDownloaderRequest;
import jp.ne.taldevo.framework.api.MaintenanceRecommend.TaldevoMaintenanceRecDownloader;
import jp.ne.taldevo.framework.bean.TaldevoMaintenanceData;
import jp.ne.taldevo.framework.bean.TaldevoMaintenanceHistoryList;
import jp.ne.taldevo.framework.bean.TaldevoMaintenanceRec;
import jp.ne.taldevo.framework.bean.TaldevoMyCarScheduleData;
import jp.ne.taldevo.framework.ui.DialogBuilder;
import jp.ne.taldevo.framework.ui.ProgressBlockerLayout;

public class MaintenanceActivity extends BaseNormalMsgActivity {
    /**
     * Only the IL007a, IL007b, IL007c, IL008a and IL008b codes trigger a reload in
     * onActivityResult; any other code falls to the default case and changes nothing.
     */
    public static final int REQUEST_CODE_IL007a = 1001;
    public static final int REQUEST_CODE_IL007b = 1002;
    public static final int REQUEST_CODE_IL007c = 1003;
    public static final int REQUEST_CODE_IL008a = 1004;
    public static final int REQUEST_CODE_IL008b = 1005;
    public static final int REQUEST_CODE_IL017aOneToOneDtlActivity = 1006;
    public static final int REQUEST_CODE_MAINTENANCE_HISTORY_DETAIL = 1007;

    /**
     * The extra holds a radio button view id that picks the starting tab; without it the history
     * tab is shown.
     */
    public static final String EXTRA_KEY_DISPLAYING_TAB_ID = "EXTRA_KEY_DISPLAYING_TAB_ID";

    private ProgressBlockerLayout mBlocker;

    /**
     * Starts at 0, which no generated view id equals, so the check made in onCreate always gets
     * past the duplicate guard in the tab listener.
     */
    private int mPreviousCheckedId;

    private RadioGroup mRadioGroup;
    private MaintenanceHistoryLayout mHistoryLayout;
    private MaintenanceRecommendLayout mRecommendLayout;
    private MaintenanceRecordLayout mRecordLayout;

    private Button mAddButton;
    private Button mNewCreateButton;

    private TaldevoMaintenanceHistoryDownloader mHistoryDownloader;
    private TaldevoMaintenanceRecDownloader mRecommendDownloader;
    private TaldevoMaintenanceDataDownloader mRecordDownloader;
    private TaldevoMyCarScheduleDownloader mScheduleDownloader;

    /**
     * The three lists stay null until their first successful download; positions reported by the
     * layouts are used directly as indexes into them.
     */
    private TaldevoMaintenanceHistoryList mHistoryList;
    private ArrayList<TaldevoMaintenanceRec> mRecommendList;
    private List<TaldevoMaintenanceData> mRecordList;

    /**
     * Set to VALID only by the schedule step and never set back, so a later reload keeps VALID
     * once it has been reached.
     */
    private MyPageInfoUseCase.RakumaruStatus mRakumaruStatus = MyPageInfoUseCase.RakumaruStatus.EXCLUDED;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.maintenance_activity);

        mRadioGroup = (RadioGroup) findViewById(R.id.layout_radio_tab);
        mHistoryLayout = (MaintenanceHistoryLayout) findViewById(R.id.list_view_history);
        mRecommendLayout = (MaintenanceRecommendLayout) findViewById(R.id.list_view_recommend);
        mRecordLayout = (MaintenanceRecordLayout) findViewById(R.id.list_view_record);
        mAddButton = (Button) findViewById(R.id.add_button);
        mNewCreateButton = (Button) findViewById(R.id.new_create_button);
        mBlocker = (ProgressBlockerLayout) findViewById(R.id.blocker);

        // Listeners must be attached before the tab is checked, because the check fires the change
        // listener and that listener applies the tab's visibility.
        setListener();
        // 指定されたタブを表示
        mRadioGroup.check(getIntent().getIntExtra(EXTRA_KEY_DISPLAYING_TAB_ID, R.id.radio_tab_history));

        startAllMaintenanceDownloader();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each reload replaces these fields, so only the most recent instance of each downloader
        // is cancelled here.
        if (mHistoryDownloader != null) { mHistoryDownloader.cancel(); }
        if (mRecommendDownloader != null) { mRecommendDownloader.cancel(); }
        if (mRecordDownloader != null) { mRecordDownloader.cancel(); }
        if (mScheduleDownloader != null) { mScheduleDownloader.cancel(); }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // IL007a IL007b IL007c IL008a IL008bの結果を受ける
            case REQUEST_CODE_IL007a:
            case REQUEST_CODE_IL007b:
            case REQUEST_CODE_IL007c:
            case REQUEST_CODE_IL008a:
            case REQUEST_CODE_IL008b:
                // Only a RESULT_OK reload happens; history is not fetched again. A fresh empty
                // error list starts the chain, and the schedule step at its end clears the lock
                // set here.
                if (resultCode == RESULT_OK) {
                    // 推奨・利用者登録部品・メンテナンス記録の情報を取得する
                    mBlocker.setLock(getString(R.string.msg_il_061));
                    startRecommendAndRecordDownloader(new ArrayList<Integer>());
                }
                break;
            default:
                break;
        }
    }

    private void setListener() {
        // 一覧表示切り替え
        mRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // Repeated callbacks for the tab already shown are ignored, which keeps the visibility
            // from being reset again.
            if (mPreviousCheckedId != checkedId) {
                mPreviousCheckedId = checkedId;
                // タブに連動する表示・非表示切り替え
                mHistoryLayout.setVisibility(View.GONE);
                mRecommendLayout.setVisibility(View.GONE);
                mRecordLayout.setVisibility(View.GONE);
                mAddButton.setVisibility(View.GONE);
                mNewCreateButton.setVisibility(View.GONE);
                if (checkedId == R.id.radio_tab_history) {
                    // 履歴選択時
                    mHistoryLayout.setVisibility(View.VISIBLE);
                } else if (checkedId == R.id.radio_tab_recommend) {
                    // 推奨＋利用者登録選択時
                    mRecommendLayout.setVisibility(View.VISIBLE);
                    // 追加ボタンを表示
                    mAddButton.setVisibility(View.VISIBLE);
                } else if (checkedId == R.id.radio_tab_record) {
                    // 記録選択時
                    mRecordLayout.setVisibility(View.VISIBLE);
                    // 新規作成ボタンを表示
                    mNewCreateButton.setVisibility(View.VISIBLE);
                }
            }
        });

        // 追加ボタン押下時
        mAddButton.setOnClickListener(v -> {

            // 利用者登録部品数が20個以上の場合
            if (mRecommendLayout.getUserPartCount() >= 20) {
                // ダイアログ表示
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                // The limit check is >= 20, so with 19 user parts the add screen still opens, and
                // with 20 the dialog is shown and the handler returns early.
                builder.setMessage(getString(R.string.msg_il_019));

                builder.setPositiveButton(R.string.btn_il_ok, (dialog, which) -> {
                        // 処理なし
                });
                AlertDialog dialog = builder.create();
                dialog.show();

                return;
            }

            Intent intent = new Intent(MaintenanceActivity.this, IL007aAimAddActivity.class);
            startActivityForResult(intent, REQUEST_CODE_IL007a);
        });

        // 新規作成ボタン押下時
        mNewCreateButton.setOnClickListener(v -> {
            // IL008aへ遷移
            // 新規作成ボタンでIL008aを表示する時の発生区分は部品
            final OccurrenceExpense.OccurrenceKbn occurrenceKbn = OccurrenceExpense.OccurrenceKbn.PARTS;

            // Opens the record controller in New mode for a parts occurrence. Its result comes
            // back under the IL008a code and triggers a reload.
            final Intent intent = new MyPageRecordControllerActivity.IntentBuilder(
                    MaintenanceActivity.this,
                    true,
                    getString(occurrenceKbn.getStringResId()),
                    occurrenceKbn,
                    MyPageRecordControllerActivity.Mode.New,
                    MyPageRecordControllerScreen.From.Other
            ).build();
            startActivityForResult(intent, REQUEST_CODE_IL008a);
        });
        mHistoryLayout.setListener(new MaintenanceHistoryLayout.Listener() {
            @Override
            public void onMaintenanceHistoryDetailPositionClick(int position) {
                Intent intent = new Intent();
                intent.setClass(MaintenanceActivity.this, MaintenanceHistoryDetailActivity.class);
                // Indexes mHistoryList by the clicked position, so this depends on history having
                // loaded successfully at least once.
                intent.putExtra("EXTRA_KEY_MAINTENANCE_HISTORY",
                        mHistoryList.get(position));

                startActivityForResult(intent, REQUEST_CODE_MAINTENANCE_HISTORY_DETAIL);
            }

            @Override
            public void onFooterPositionClick(int position) {
                // The footer position is passed on as the start position of the next history
                // request.
                addHistoryDownloader(position);
            }
        });
        mRecommendLayout.setListener(new MaintenanceRecommendLayout.Listener() {
            @Override
            public void onHondaRecommendPartPositionClick(int position) {
                Intent intent = new Intent();
                // Both recommendation callbacks index the same mRecommendList, so the layout's
                // positions must count over the whole list, including user parts. The whole list
                // is also passed to the next screen.
                TaldevoMaintenanceRec recommendValue = mRecommendList.get(position);
                intent.setClass(MaintenanceActivity.this, IL007cAimCycleRecommendActivity.class);
                intent.putExtra("il007c_recommend_value",
                        recommendValue);
                intent.putExtra("EXTRA_KEY_MAINTENANCE_RECOMMEND",
                        mRecommendList);

                startActivityForResult(intent, REQUEST_CODE_IL007c);
            }

            @Override
            public void onUserPartPositionClick(int position) {
                Intent intent = new Intent();
                TaldevoMaintenanceRec recommendValue = mRecommendList.get(position);
                intent.setClass(MaintenanceActivity.this, IL007bAimEditActivity.class);
                intent.putExtra("il007b_recommend_value",
                        recommendValue);
                intent.putExtra("EXTRA_KEY_MAINTENANCE_RECOMMEND",
                        mRecommendList);

                startActivityForResult(intent, REQUEST_CODE_IL007b);
            }
        });
        mRecordLayout.setListener((position) -> {
            // Records are the grouped entries built by sortMaintenanceList, so the occurrence
            // sequence checked here comes from the first entry of the group.
            TaldevoMaintenanceData recordValue = mRecordList.get(position);
            // 履歴の発生SEQがNULLではない(正常に発生SEQが付与されている場合)
            if(recordValue.getOccurrence_seq() != null) {
                // IL008aへ遷移
                // IL008aを表示する時の発生区分は部品
                final OccurrenceExpense.OccurrenceKbn occurrenceKbn = OccurrenceExpense.OccurrenceKbn.PARTS;

                // A record that has an occurrence sequence opens the record controller in Info
                // mode for that sequence. Any other record opens the IL008b edit screen instead.
                final Intent intent = new MyPageRecordControllerActivity.IntentBuilder(
                        this,
                        true,
                        getString(occurrenceKbn.getStringResId()),
                        occurrenceKbn,
                        MyPageRecordControllerActivity.Mode.Info,
                        MyPageRecordControllerScreen.From.MaintenanceReccord
                ).setOccurrenceSequence(recordValue.getOccurrence_seq()).build();
                startActivityForResult(intent, REQUEST_CODE_IL008a);
            } else {
                // IL008bへ遷移
                Intent intent = new Intent();
                intent.setClass(this, IL008bRecordEditActivity.class);
                intent.putExtra("il008b_maintenance_data",
                        mRecordList.get(position));
                intent.putExtra("EXTRA_KEY_MAINTENANCE_RECOMMEND",
                        mRecommendList);

                startActivityForResult(intent, REQUEST_CODE_IL008b);
            }
        });
    }

    /**
     * メンテナンス履歴Downloaderを開始します。
     */
    private void startAllMaintenanceDownloader() {
        // The lock set here is cleared only when the schedule step finishes at the end of the
        // chain.
        mBlocker.setLock(getString(R.string.msg_il_061));
        // The first history page is requested with start position 1.
        mHistoryDownloader = new TaldevoMaintenanceHistoryDownloader(this, new TaldevoMaintenanceHistoryDownloaderRequest(1));

        mHistoryDownloader.addManagerListener(internavimanager -> {
            List<Integer> errorCodeList = new ArrayList<>();
            int errorCode = mHistoryDownloader.getApiResultCode();
            // On a failure the code is collected and mHistoryList keeps its previous value, which
            // is null on the first load, and that value is still handed to the layout.
            if (errorCode != 0) {
                errorCodeList.add(errorCode);
            } else {
                mHistoryList = mHistoryDownloader.getMaintenanceHistoryList();
            }

            mHistoryLayout.update(mHistoryList);
            // The chain continues whether or not history failed, so the later steps still run.
            startRecommendAndRecordDownloader(errorCodeList);
        });
        mHistoryDownloader.start();
    }

    /**
     * メンテナンス推奨Downloaderを開始します。
     */
    private void startRecommendAndRecordDownloader(final List<Integer> errorCodeList) {
        // A new downloader is made for each run and replaces the field, so onDestroy cancels only
        // the latest one.
        mRecommendDownloader = new TaldevoMaintenanceRecDownloader(this);

        mRecommendDownloader.addManagerListener(internavimanager -> {

            int errorCode = mRecommendDownloader.getApiResultCode();
            // After a failure, a list from an earlier success is left on screen. Only when nothing
            // has loaded yet is the layout given null, so it can draw its empty state.
            if (errorCode != 0) {
                errorCodeList.add(errorCode);
                // 初期データ取得時にエラーだった場合、nullをセットして画面を表示
                if (mRecommendList == null) {
                    mRecommendLayout.update(null, mRakumaruStatus);
                }
            } else {
                mRecommendList = mRecommendDownloader.getMaintenanceRecList();
                // 一覧データとRakumaruStatusをセットして画面を表示
                mRecommendLayout.update(mRecommendList, mRakumaruStatus);
            }

            // Records are fetched next, on both success and failure, with the same error list.
            startRecordDownloader(errorCodeList);
        });

        mRecommendDownloader.setCmd("selectList");
        mRecommendDownloader.setSort_name(getString(R.string.lbl_il_007_sort_name));
        mRecommendDownloader.start();
    }

    /**
     * メンテナンス記録Downloaderを開始します。
     */
    private void startRecordDownloader(final List<Integer> errorCodeList) {
        mRecordDownloader = new TaldevoMaintenanceDataDownloader(this);

        mRecordDownloader.addManagerListener(internavimanager -> {

            int errorCode = mRecordDownloader.getApiResultCode();
            if (errorCode != 0) {
                errorCodeList.add(errorCode);
                // 初期データ取得時にエラーだった場合、nullをセットして画面を表示
                if (mRecordList == null) {
                    mRecordLayout.update(null);
                }
            } else {
                // An empty result gets an empty list instead of grouping. sortMaintenanceList
                // would otherwise return one blank entry for empty input.
                if (mRecordDownloader.getMaintenanceDataList().size() > 0) {
                    mRecordList = sortMaintenanceList(mRecordDownloader.getMaintenanceDataList());
                } else {
                    mRecordList = new ArrayList<>();
                }
                mRecordLayout.update(mRecordList);
            }
            // Errors from every earlier step of this run are reported together here, in one
            // dialog. On a reload only recommendation and record errors can be in the list.
            if (errorCodeList.size() > 0) {
                showAoiErrorDialog(errorCodeList);
            }

            // ラクマルお客様情報の取得
            startMyCarScheduleDownloader();
        });

        mRecordDownloader.start();
    }

    private void startMyCarScheduleDownloader() {
        mScheduleDownloader = new TaldevoMyCarScheduleDownloader(this);

        mScheduleDownloader.addManagerListener(internavimanager -> {

            // The lock is cleared first, so the screen is released on every outcome of the chain.
            mBlocker.clearLock();

            int errorCode = mScheduleDownloader.getApiResultCode();

            // 成功であることの確認
            if (errorCode == 0) {
                // データ取得
                List<TaldevoMyCarScheduleData> dataList = mScheduleDownloader.getMyCarSchedule();

                // 現在日取得
                java.util.Date nowDate = new java.util.Date();

                // Each Rakumaru warranty entry whose remind date is after now sets VALID and
                // redraws the recommendations. Several matching entries redraw once each, and a
                // past date changes nothing.
                if (dataList.size() > 0) {
                    // 取得データのループ
                    for (TaldevoMyCarScheduleData data : dataList) {
                        // データのリマインド区分がラクマルの場合
                        if (data.getRemind_kbn().equals(TaldevoMyCarScheduleData.RemindKbn.RakumaruWarranty.getKbn())) {
                            // 現在日より大きい場合
                            if (data.getRemind_date().after(nowDate)) {
                                // ラクマルステータスを保持して、画面表示
                                mRakumaruStatus = MyPageInfoUseCase.RakumaruStatus.VALID;
                                mRecommendLayout.update(mRecommendList, mRakumaruStatus);
                            }
                        }
                    }
                }
            } else if (errorCode == -3) {
                // ネットワーク未接続のメッセージを表示し、終了
                DialogBuilder.createDefaultAlertDialog(this,
                        "",
                        getString(R.string.mypage_not_connection_to_internet_message),
                        getString(R.string.btn_il_ok),
                        (dialog, which) -> finish()).show();
            } else {
                // 通信失敗のメッセージを表示し、終了
                DialogBuilder.createDefaultAlertDialog(this,
                        "",
                        getString(R.string.mypage_filed_communication_api_message),
                        getString(R.string.btn_il_ok),
                        (dialog, which) -> finish()).show();
            }
        });

        mScheduleDownloader.start();
    }

    /**
     *メンテナンス履歴情報を追加取得します。
     *
     * @param position 取得開始位置
     */
    private void addHistoryDownloader(int position) {
        // Fetches one more history page, starting from the footer position. This replaces
        // mHistoryDownloader, and the listener below clears the lock itself because no chain
        // follows.
        mBlocker.setLock(getString(R.string.msg_il_061));
        mHistoryDownloader = new TaldevoMaintenanceHistoryDownloader(this, new TaldevoMaintenanceHistoryDownloaderRequest(position));

        mHistoryDownloader.addManagerListener(internavimanager -> {
            mBlocker.clearLock();
            final int errorCode = mHistoryDownloader.getApiResultCode();

            if (errorCode == 0) {
                // Appends to the existing list, which therefore must already be non-null from a
                // successful first load.
                mHistoryList.addAll(mHistoryDownloader.getMaintenanceHistoryList());
                mHistoryLayout.update(mHistoryList);
            } else {
                // The single code is wrapped in a list so the same combined dialog is used.
                List<Integer> errorCodes = new ArrayList<>(Collections.singletonList(errorCode));
                showAoiErrorDialog(errorCodes);
            }

        });
        mHistoryDownloader.start();
    }

    // エラーダイアログ表示
    private void showAoiErrorDialog(List<Integer> errorCode) {
        // -3 is the same network-error code that the schedule step checks.
        final int NETWORK_ERROR = -3;
        String networkMessage = null;
        String generalMessage = null;
        // Repeated codes collapse: any number of -3 codes gives one network line, and any other
        // codes give one general line. For example, [-3, 5, 7] gives the network message, a
        // newline, then the general message.
        for (Integer code : errorCode) {
            if (code == NETWORK_ERROR) {
                Integer msgAppNotConnectedInternetErrorText = jp.ne.taldevo.framework.R.string.msg_app_not_connected_internet_error_text;
                networkMessage = getString(msgAppNotConnectedInternetErrorText);
            } else {
                generalMessage = getString(R.string.msg_il_054);
            }
        }
        StringBuilder message = new StringBuilder();
        if (networkMessage != null) {
            message.append(networkMessage);
        }
        if (generalMessage != null) {
            if (networkMessage != null) {
                message.append("\n");
            }
            message.append(generalMessage);
        }
        // The title and network message come from the framework's resources, and the general
        // message comes from this app's resources.
        showDialog(getString(jp.ne.taldevo.framework.R.string.msg_app_error_title), message.toString());
    }

    /**
     * The OK button only closes the dialog; the screen stays open.
     */
    private void showDialog(String title, String message) {
        DialogBuilder.createDefaultAlertDialog(this, title, message, getString(R.string.btn_il_ok),
                (dialog1, which) -> {}).show();
    }

    // ------------------------------------------------------------------------
    // メンテナンス履歴一覧データ作成
    // ------------------------------------------------------------------------
    private List<TaldevoMaintenanceData> sortMaintenanceList(
            List<TaldevoMaintenanceData> src ) {

        // Despite the name, nothing is reordered. Consecutive entries that match on date sequence,
        // date, distance and points are merged into one group. Each group's head copies the fields
        // of its first entry, and every entry of the run is passed to the head's addArray. For
        // example, date sequences [1, 1, 2], with the other fields equal, give two groups of 2 and
        // 1. Equal entries that are not next to each other form separate groups. The result is
        // also stored in mRecordList.
        TaldevoMaintenanceData target = new TaldevoMaintenanceData();
        List<TaldevoMaintenanceData> rSrc = new ArrayList<>();

        Date maintenance_date = null;
        Integer maintenance_date_seq = null;
        Double ruiseki_kyori = null;
        Integer point = null;

        // Reset to true for every later entry, then cleared by the first field that differs from
        // the current group's key.
        boolean isSameArray = true;

        for ( int i=0; i < src.size(); i++ ) {
            TaldevoMaintenanceData set = src.get(i);

            if ( i == 0 ) {
                // 初期値セット
                maintenance_date_seq = set.getMaintenance_date_seq();
                maintenance_date = set.getMaintenance_date();
                ruiseki_kyori = set.getRuiseki_kyori();
                point = set.getPoint_num();

                target.setPart_kbn( set.getPart_kbn() );
                target.setPart_name( set.getPart_name() );
                target.setMaintenance_no( set.getMaintenance_no() );
                target.setMaintenance_date( set.getMaintenance_date() );
                target.setRuiseki_kyori( set.getRuiseki_kyori() );
                target.setMemo( set.getMemo() );
                target.setAuto_ins_flg( set.getAuto_ins_flg() );
                target.setMaint_kbn( set.getMaint_kbn() );
                target.setMaintenance_date_seq( set.getMaintenance_date_seq() );
                target.setPart_cost(set.getPart_cost() );
                target.setPart_memo( set.getPart_memo() );
                target.setCost( set.getCost() );
                target.setPlace_kbn(set.getPlace_kbn() );
                target.setPoint_num(set.getPoint_num() );
                target.setOccurrence_seq(set.getOccurrence_seq());
                target.addArray( set );
            } else {
                // Indexが１以上のセット
                isSameArray = true;

                // Two nulls count as equal, while null against a value counts as different. The
                // same rule applies to each key below.
                if ( maintenance_date_seq != null &&
                        set.getMaintenance_date_seq() != null ) {

                    if ( maintenance_date_seq.intValue() != set.getMaintenance_date_seq().intValue() )
                        isSameArray = false;

                } else if ( maintenance_date_seq != null ||
                        set.getMaintenance_date_seq() != null )
                    isSameArray = false;

                // Later keys are compared only while the entry still matches, so the first
                // difference decides.
                if ( isSameArray && maintenance_date != null &&
                        set.getMaintenance_date() != null ) {

                    if ( !maintenance_date.equals(set.getMaintenance_date()) )
                        isSameArray = false;

                } else if ( isSameArray && ( maintenance_date != null ||
                        set.getMaintenance_date() != null ) )
                    isSameArray = false;

                if ( isSameArray && ruiseki_kyori != null &&
                        set.getRuiseki_kyori() != null ) {

                    // Distances are compared after truncation to int, so 1200.4 and 1200.9 fall
                    // into the same group.
                    if ( ruiseki_kyori.intValue() != set.getRuiseki_kyori().intValue() )
                        isSameArray = false;

                } else if ( isSameArray && ( ruiseki_kyori != null ||
                        set.getRuiseki_kyori() != null ) )
                    isSameArray = false;

                if ( isSameArray && point != null &&
                        set.getPoint_num() != null ) {

                    if ( point.intValue() != set.getPoint_num().intValue() )
                        isSameArray = false;

                } else if ( isSameArray && ( point != null ||
                        set.getPoint_num() != null ) )
                    isSameArray = false;

                // At a boundary the finished group is stored, and a new head is filled from this
                // entry, which becomes the key for later entries.
                if ( !isSameArray ) {
                    rSrc.add( target );
                    target = new TaldevoMaintenanceData();

                    // 初期値セット
                    maintenance_date_seq = set.getMaintenance_date_seq();
                    maintenance_date = set.getMaintenance_date();
                    ruiseki_kyori = set.getRuiseki_kyori();
                    point = set.getPoint_num();

                    target.setPart_kbn( set.getPart_kbn() );
                    target.setPart_name( set.getPart_name() );
                    target.setMaintenance_no( set.getMaintenance_no() );
                    target.setMaintenance_date( set.getMaintenance_date() );
                    target.setRuiseki_kyori( set.getRuiseki_kyori() );
                    target.setMemo( set.getMemo() );
                    target.setAuto_ins_flg( set.getAuto_ins_flg() );
                    target.setMaint_kbn( set.getMaint_kbn() );
                    target.setMaintenance_date_seq( set.getMaintenance_date_seq() );
                    target.setPart_cost(set.getPart_cost() );
                    target.setPart_memo( set.getPart_memo() );
                    target.setCost( set.getCost() );
                    target.setPlace_kbn(set.getPlace_kbn() );
                    target.setPoint_num(set.getPoint_num() );
                    target.setOccurrence_seq(set.getOccurrence_seq());

                }
                // Runs for both outcomes, after a possible new head, so the entry always joins the
                // group it matched or started.
                target.addArray( set );
            }
        }
        // The last open group is added after the loop. For empty input this adds one blank entry,
        // which is why the caller checks the size before calling.
        rSrc.add( target );
        mRecordList = rSrc;

        return rSrc;
    }

}
