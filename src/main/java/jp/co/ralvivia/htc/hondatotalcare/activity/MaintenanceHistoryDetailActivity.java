/*
 * Shows one past maintenance record passed in through the launching Intent, with its summary
 * fields at the top and its part and labour lines below, loaded from the server in pages. onCreate
 * wires the list listeners, reads the record and starts the first download at position 1. Each
 * download's listener merges the new page into mMaintenanceHistoryDetailList, and createList then
 * rebuilds the whole row list and adapter from that merged data. A tap on the footer row, present
 * only while more data remains, starts the next page from getNextStartPos. The progress blocker is
 * locked for every download and cleared on each exit of its listener.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.framework.model.LocalData;
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseNormalMsgActivity;
import jp.ne.taldevo.framework.api.MaintenanceHistory.TaldevoMaintenanceHistoryDetailDownloader;
import jp.ne.taldevo.framework.api.MaintenanceHistory.TaldevoMaintenanceHistoryDetailDownloaderRequest;
import jp.ne.taldevo.framework.api.abstracts.ManagerIF;
import jp.ne.taldevo.framework.bean.TaldevoMaintenanceHistory;
import jp.ne.taldevo.framework.bean.TaldevoMaintenanceHistoryDetail;
import jp.ne.taldevo.framework.bean.TaldevoMaintenanceHistoryDetailList;
import jp.ne.taldevo.framework.ui.DialogBuilder;
import jp.ne.taldevo.framework.ui.ProgressBlockerLayout;
import jp.ne.taldevo.framework.ui.adapter.ListAdapter;
import jp.ne.taldevo.framework.ui.inflater.DtoCommonInflater;
import jp.ne.taldevo.framework.ui.inflater.DtoHeaderInflater;
import jp.ne.taldevo.framework.ui.inflater.DtoMotherInflater;

/**
 * The fields hold state shared by the download listener, createList and the list listeners: the
 * merged list grows with each page, while the row list and adapter are replaced on each rebuild.
 */
public class MaintenanceHistoryDetailActivity extends BaseNormalMsgActivity {

    /**
     * 整備情報リストビュー
     */
    private ListView mListView;
    /**
     * インフレータ格納リスト
     */
    private ArrayList<DtoMotherInflater> mListDtoInflater;
    /**
     * ロック
     */
    private ProgressBlockerLayout mBlocker;
    /**
     * リストの最後に表示するフッター
     */
    private View mFooterView;
    /**
     * 過去の整備履歴
     */
    private TaldevoMaintenanceHistory mMaintenanceHistory;
    /**
     * 初回ダウンロードの開始位置
     */
    private static final int FIRST_DOWNLOAD_START_POSITION = 1;
    /**
     * ダウンロード済みデータ
     */
    private TaldevoMaintenanceHistoryDetailList mMaintenanceHistoryDetailList;
    /**
     * 過去の整備履歴詳細を取得する為のダウンローダー
     */
    private TaldevoMaintenanceHistoryDetailDownloader mHistoryDetailDownloader;
    /**
     * 過去の整備履歴パラメータキー
     */
    public static final String EXTRA_KEY_MAINTENANCE_HISTORY = "EXTRA_KEY_MAINTENANCE_HISTORY";
    /**
     * 過去の整備履歴表示位置の位置
     */
    private int mPreviousPosition = 0;
    /**
     * 過去の整備履歴表示位置のY軸位置
     */
    private int mPreviousPositionY = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.maintenance_detail_activity);

        // リストビューの取得
        mListView = (ListView) findViewById(R.id.listView1);
        // ブロッカーの取得
        mBlocker = (ProgressBlockerLayout) findViewById(R.id.blocker);
        // The footer is inflated without a parent so createList can add it to the ListView and
        // remove it again whenever the remaining-data flag changes.
        mFooterView = LayoutInflater.from(this).inflate(R.layout.maintenance_history_footer, null);

        TextView nameView = (TextView) findViewById(R.id.text_view_my_car_name);
        // The car name in the header comes from the LocalData singleton's current car, not from
        // the downloaded record.
        nameView.setText(LocalData.getInstance().getMyCarInfoData().getCarName());

        // ListView numbers footer views after all adapter items, so position equals
        // mListDtoInflater.size() only for the footer. With 12 rows built by createList, the
        // footer is position 12. The remaining-data check makes taps on the footer do nothing once
        // the last page is in.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                // 次のデータが存在しリスト最後のFooterがタップされていれば、次に続くデータをダウンロード
                if (mMaintenanceHistoryDetailList.isExistRemainingData()
                        && position == mListDtoInflater.size()) {
                    startMaintenanceHistoryDetailDownloader(mMaintenanceHistoryDetailList.getNextStartPos());
                }
            }
        });
        // スクロール位置の保持
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // nothing to do
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                    int totalItemCount) {
                // The first visible position and the top offset of its child are saved on every
                // scroll callback, and createList passes them to setSelectionFromTop after it
                // swaps in a new adapter. getChildAt(0) is null while the list has no rows, so the
                // offset then keeps its last value.
                mPreviousPosition = view.getFirstVisiblePosition();
                if (view.getChildAt(0) != null) {
                    mPreviousPositionY = view.getChildAt(0).getTop();
                }
            }
        });
        // 過去の整備履歴を取得
        final Intent intent = getIntent();
        // The caller must put the record under EXTRA_KEY_MAINTENANCE_HISTORY. Its keys feed every
        // download request, and its summary fields feed createList.
        mMaintenanceHistory = (TaldevoMaintenanceHistory) intent
                .getSerializableExtra(EXTRA_KEY_MAINTENANCE_HISTORY);

        // 画面起動時に情報を格納
        startMaintenanceHistoryDetailDownloader(FIRST_DOWNLOAD_START_POSITION);
    }

    @Override
    protected void onStart() {
    	super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the downloader from the most recent request is held here, since each start replaces
        // the field, so that is the one cancelled.
        mHistoryDetailDownloader.cancel();
    }

    /**
     * 過去の整備履歴詳細ダウンローダー-
     *
     */
    private void startMaintenanceHistoryDetailDownloader(final int startPos) {
        // 通信中のモーダル表示
        mBlocker.setLock(getString(R.string.msg_il_061));
        // ダウンロードリクエストオブジェクトの生成
        TaldevoMaintenanceHistoryDetailDownloaderRequest request =
        new TaldevoMaintenanceHistoryDetailDownloaderRequest(
                mMaintenanceHistory.getHanskCdHnsya(),
                mMaintenanceHistory.getKyotnCd(),
                mMaintenanceHistory.getYear(),
                mMaintenanceHistory.getKanrNo(),
                startPos);
        // ダウンローダーの生成
        mHistoryDetailDownloader = new TaldevoMaintenanceHistoryDetailDownloader(this, request);
        // リスナー設定
        mHistoryDetailDownloader.addManagerListener((ManagerIF manager) -> {
            // 取得オブジェクト
            TaldevoMaintenanceHistoryDetailList maintenanceHistoryDetailList =
                    mHistoryDetailDownloader.getMaintenanceHistoryDetailList();
            // A failure is either a non-zero API result code or a missing list. Both cases clear
            // the blocker before any dialog, so the screen is not left locked.
            int apiResultCode = mHistoryDetailDownloader.getApiResultCode();

            // 失敗
            if (apiResultCode != 0 ||
                    maintenanceHistoryDetailList == null) {
                // ブロッキング解除
                mBlocker.clearLock();
                // The finish flag is true only for the first page. An error before anything is
                // shown therefore closes the screen when the dialog is dismissed, while an error
                // on a later page keeps the rows already loaded. viewErrorDialog checks the status
                // code of the merged list, not of this failed response.
                viewErrorDialog(apiResultCode, FIRST_DOWNLOAD_START_POSITION == startPos);
                return;
            }

            // 取得済リストの末尾に取得したリストを追加する
            if (mMaintenanceHistoryDetailList == null) {
                // The first successful page becomes the merged list itself, and later pages are
                // appended with addAll. createList therefore always receives every row downloaded
                // so far, in order.
                mMaintenanceHistoryDetailList = maintenanceHistoryDetailList;
            } else {
                mMaintenanceHistoryDetailList.addAll(maintenanceHistoryDetailList);
            }

            // ステータスコード"-4"のエラー
            if ("-4".equals(
                    maintenanceHistoryDetailList.getStatusCode())) {
                // ブロッキング解除
                mBlocker.clearLock();
                // The "-4" status of this page is shown directly, whichever page it came from.
                showDialog(getString(jp.ne.taldevo.framework.R.string.msg_app_error_title),
                        getString(jp.ne.taldevo.framework.R.string.msg_app_no_mait_detail_error_text),
                        FIRST_DOWNLOAD_START_POSITION == startPos);
                // This early return skips createList, so no rows are rebuilt for a "-4" page even
                // though its data has already been merged above.
                return;
            }

            // リストタイプ作成
            createList(mMaintenanceHistoryDetailList,
                    mMaintenanceHistoryDetailList.isExistRemainingData());
            // ブロッキング解除
            mBlocker.clearLock();
        });
        // ダウンロード開始
        mHistoryDetailDownloader.start();
    }

    /**
     * リストの作成
     * @param list 作成済み中のリスト
     * @param nextFlg 次ページ有無
     */
    private void createList(List<TaldevoMaintenanceHistoryDetail> list, boolean nextFlg) {
        // The row list is rebuilt from scratch on each call rather than appended to. The summary
        // headers and fields are recreated from mMaintenanceHistory every time, and only the
        // detail rows grow with the merged data.
        mListDtoInflater = new ArrayList<DtoMotherInflater>();

        // 整備情報(タイトル見出し)
        DtoHeaderInflater dtoHeaderInflater1 = new DtoHeaderInflater();
        dtoHeaderInflater1.setclick(false);
        dtoHeaderInflater1.setMinimumHeight((int) getResources().getDimension(
            R.dimen.maintenance_detail_header_height_type1));
        // Row order is fixed: an untitled header, three summary rows, another untitled header, the
        // optional amount rows, an optional third header with its rows, the titled parts header,
        // then one row per detail line.
        mListDtoInflater.add(dtoHeaderInflater1);

        String shuriTitleName;
        if (mMaintenanceHistory.getShuuriNm() == null
                || mMaintenanceHistory.getShuuriNm().equals("")) {
            // A repair type name that is null or empty is shown as "-", so this row is never
            // blank.
            shuriTitleName = "-";
        } else {
            shuriTitleName = mMaintenanceHistory.getShuuriNm();
        }

        // 入庫日時
        mListDtoInflater.add(getItem(
                getString(R.string.maintenance_history_detail_text_date_title),
                mMaintenanceHistory.getFormatedShukkaYm()));
        // 種別
        mListDtoInflater.add(getItem(
                getString(R.string.maintenance_history_detail_text_class_title),
                shuriTitleName));
        // 合計金額
        mListDtoInflater.add(getItem(
                getString(R.string.maintenance_history_detail_text_totalamount_title),
                mMaintenanceHistory.getFormatedSeibAmt()));
        // 合計整備金額
        String totalAmountValue = mMaintenanceHistory.getTotalSeibAmt();
        // 合計費用
        String costValue = mMaintenanceHistory.getTotalExpenses();
        // 値引き
        String premiumValue = mMaintenanceHistory.getPriceCut();
        // 点検料
        String inspectionValue = mMaintenanceHistory.getInspComm();

        // 入庫整備詳細
        DtoHeaderInflater dtoHeaderInflater2 = new DtoHeaderInflater();
        dtoHeaderInflater2.setclick(false);
        dtoHeaderInflater2.setMinimumHeight((int) getResources().getDimension(
            R.dimen.maintenance_detail_header_height_type1));
        mListDtoInflater.add(dtoHeaderInflater2);

        // 合計整備金額(空の場合非表示)
        if (!TextUtils.isEmpty(totalAmountValue)) {
            // The total maintenance amount and total expenses rows are added only when their
            // strings have text; TextUtils.isEmpty treats null as empty.
            mListDtoInflater.add(getItem(
                    getString(R.string.maintenance_history_detail_text_totalseibAmt_title),
                    totalAmountValue));
        }
        // 合計費用(空の場合非表示)
        if (!TextUtils.isEmpty(costValue)) {
            mListDtoInflater.add(getItem(
                    getString(R.string.maintenance_history_detail_text_totalexpenses_title),
                    costValue));
        }
        // 値引きまたは点検料ひとつでも存在した場合は ヘッダー表示
        if (!TextUtils.isEmpty(premiumValue) || !TextUtils.isEmpty(inspectionValue)) {
            // The third header appears only when the discount, the inspection fee or both have
            // text, so it never stands alone with no rows under it.
            DtoHeaderInflater dtoHeaderInflater3 = new DtoHeaderInflater();
            dtoHeaderInflater3.setclick(false);
            dtoHeaderInflater3.setMinimumHeight((int) getResources().getDimension(
                R.dimen.maintenance_detail_header_height_type1));
            mListDtoInflater.add(dtoHeaderInflater3);

            // 値引き(空の場合非表示)
            if (!TextUtils.isEmpty(premiumValue)) {
                // The discount is the only summary value drawn in the red colour; every other
                // summary row uses the two-argument getItem and its default value colour.
                mListDtoInflater.add(getItem(
                        getString(R.string.maintenance_history_detail_text_pricecut_title),
                        premiumValue, jp.ne.taldevo.framework.R.color.base_tab_text_red));
            }
            // 点検料(空の場合非表示)
            if (!TextUtils.isEmpty(inspectionValue)) {
                mListDtoInflater.add(getItem(
                        getString(R.string.maintenance_history_detail_text_inspcomm_title),
                        inspectionValue));
            }
        }

        // 部品・料金項目見出し
        DtoHeaderInflater dtoHeaderInflater4 = new DtoHeaderInflater();
        dtoHeaderInflater4.setclick(false);
        dtoHeaderInflater4.setMinimumHeight((int) getResources().getDimension(
                R.dimen.maintenance_detail_header_height_type2));
        // Unlike the other headers, this one carries a title, text styling and a background
        // colour, and it uses the second header height dimension.
        dtoHeaderInflater4.setName(getString(R.string.maintenance_history_detail_header_title));
        dtoHeaderInflater4.setNameTextSize(16.0F);
        dtoHeaderInflater4.setName_font(3);
        dtoHeaderInflater4.setBackGroundColor(jp.ne.taldevo.framework.R.color.base_background);
        dtoHeaderInflater4.setNameTextColor(ContextCompat.getColor(this,
                jp.ne.taldevo.framework.R.color.base_view_text));
        mListDtoInflater.add(dtoHeaderInflater4);

        // 各パーツ項目を部品・料金項目見出しに追加
        for (TaldevoMaintenanceHistoryDetail maintenanceHistoryDetail : list) {
            mListDtoInflater.add(getHistoryDetailListItem(maintenanceHistoryDetail));
        }

        // リスト最後のFooterの削除
        mListView.removeFooterView(mFooterView);
        // 次ページがある場合リスト最後にFooterを追加
        if (nextFlg) {
            mListView.addFooterView(mFooterView);
        } else {
            mListView.removeFooterView(mFooterView);
        }

        // アダプター生成
        ListAdapter listAdapter = new ListAdapter(this, mListDtoInflater);
        // アダプター設定
        mListView.setAdapter(listAdapter);
        // Restores the scroll position saved by the scroll listener, since setting a new adapter
        // otherwise reopens the list at the top. After a footer tap, this keeps the user near the
        // rows they were reading.
        mListView.setSelectionFromTop(mPreviousPosition, mPreviousPositionY);

    }

    /**
     * 過去の整備履歴詳細メッセージ要素取得(アイテム)
     * @param maintenanceHistoryDetail 過去の整備履歴詳細情報
     * @return 整備履歴詳細(アイテム)
     */
    private DtoCommonInflater getHistoryDetailListItem(TaldevoMaintenanceHistoryDetail maintenanceHistoryDetail) {
        // 整備履歴詳細
        DtoCommonInflater adviceListItem = new DtoCommonInflater();
        // クリック無効
        adviceListItem.setClick(false);

        // Three layouts are chosen for each detail line. When only the maintenance content has a
        // value (work name "-", quantity "0.0", parts price and labour "-"), that content becomes
        // a single line. When all five hold those placeholder values, the row is a single empty
        // line. Otherwise the row shows the work name, the content and a cost line.
        if ("-".equals(maintenanceHistoryDetail.getSagyName())
                && !"-".equals(maintenanceHistoryDetail.getSeibCntnt())
                && "0.0".equals(maintenanceHistoryDetail.getGenQtyBuyoyu())
                && "-".equals(maintenanceHistoryDetail.getFormatedPrcBuyoyu())
                && "-".equals(maintenanceHistoryDetail.getFormatedSagyKotn())) {
            addOneLineItem(adviceListItem, maintenanceHistoryDetail.getSeibCntnt());
        } else if ("-".equals(maintenanceHistoryDetail.getSagyName())
                && "-".equals(maintenanceHistoryDetail.getSeibCntnt())
                && "0.0".equals(maintenanceHistoryDetail.getGenQtyBuyoyu())
                && "-".equals(maintenanceHistoryDetail.getFormatedPrcBuyoyu())
                && "-".equals(maintenanceHistoryDetail.getFormatedSagyKotn())) {
            addOneLineItem(adviceListItem, "");
        } else {
            // 作業内容
            adviceListItem.setLeft_first_line_text(maintenanceHistoryDetail.getSagyName());
            adviceListItem.setLeft_first_line_text_color(ContextCompat.getColor(this,
                    jp.ne.taldevo.framework.R.color.base_inflater_body_value2_text));
            adviceListItem.setLeft_first_line_text_size(14.0F);
            adviceListItem.setLeft_first_line_text_font(3);

            // 整備内容
            adviceListItem.setLeft_second_line_text(maintenanceHistoryDetail.getSeibCntnt());
            adviceListItem.setLeft_second_line_text_color(ContextCompat.getColor(this,
                    jp.ne.taldevo.framework.R.color.base_inflater_body_value1_text));
            adviceListItem.setLeft_second_line_text_size(17.0F);
            adviceListItem.setLeft_second_line_text_font(3);

            // 部品数量・部品代・工賃(マイナス値は赤字)
            if (isContainMinus(maintenanceHistoryDetail.getFormatedSagyKotn()) &&
                    isContainMinus(maintenanceHistoryDetail.getFormatedPrcBuyoyu())) {
                // The quantity is passed as a format argument to the part amount string. Every
                // branch joins the pieces in the same order: quantity, parts price label and
                // price, wage label and labour.
                adviceListItem.setLeft_third_line_text_Seq(
                        Html.fromHtml("<font color=#737373>"
                                + getString(R.string.maintenance_history_detail_part_amount_title,
                                        maintenanceHistoryDetail.getGenQtyBuyoyu())
                                + getString(R.string.maintenance_history_detail_part_money_title)
                                + "</font>"
                                + "<font color=#E60014>"
                                + maintenanceHistoryDetail.getFormatedPrcBuyoyu()
                                + "</font>"
                                + "<font color=#737373>"
                                + getString(R.string.maintenance_history_detail_wage_title)
                                + "</font>"
                                + "<font color=#E60014>"
                                + maintenanceHistoryDetail.getFormatedSagyKotn()
                                + "</font>"));
            } else if (isContainMinus(maintenanceHistoryDetail.getFormatedSagyKotn())) {
                adviceListItem.setLeft_third_line_text_Seq(
                        Html.fromHtml("<font color=#737373>"
                                + getString(R.string.maintenance_history_detail_part_amount_title,
                                        maintenanceHistoryDetail.getGenQtyBuyoyu())
                                + getString(R.string.maintenance_history_detail_part_money_title)
                                + maintenanceHistoryDetail.getFormatedPrcBuyoyu()
                                + getString(R.string.maintenance_history_detail_wage_title)
                                + "</font>"
                                + "<font color=#E60014>"
                                + maintenanceHistoryDetail.getFormatedSagyKotn()
                                + "</font>"));
            } else if (isContainMinus(maintenanceHistoryDetail.getFormatedPrcBuyoyu())) {
                adviceListItem.setLeft_third_line_text_Seq(
                        Html.fromHtml("<font color=#737373>"
                                + getString(R.string.maintenance_history_detail_part_amount_title,
                                        maintenanceHistoryDetail.getGenQtyBuyoyu())
                                + getString(R.string.maintenance_history_detail_part_money_title)
                                + "</font>"
                                + "<font color=#E60014>"
                                + maintenanceHistoryDetail.getFormatedPrcBuyoyu()
                                + "</font>"
                                + "<font color=#737373>"
                                + getString(R.string.maintenance_history_detail_wage_title)
                                + maintenanceHistoryDetail.getFormatedSagyKotn()
                                + "</font>"));
            } else {
                adviceListItem.setLeft_third_line_text(
                    getString(R.string.maintenance_history_detail_part_amount_title,
                        maintenanceHistoryDetail.getGenQtyBuyoyu())
                    + getString(R.string.maintenance_history_detail_part_money_title)
                    + maintenanceHistoryDetail.getFormatedPrcBuyoyu()
                    + getString(R.string.maintenance_history_detail_wage_title)
                    + maintenanceHistoryDetail.getFormatedSagyKotn());
                adviceListItem.setLeft_third_line_text_color(ContextCompat.getColor(this,
                        jp.ne.taldevo.framework.R.color.base_inflater_body_value2_text));
            }

            // Size and font for the third line are set after the branches, so they apply to both
            // the HTML and the plain text forms.
            adviceListItem.setLeft_third_line_text_size(14.0F);
            adviceListItem.setLeft_third_line_text_font(3);
        }

        return adviceListItem;
    }

    /**
     * 詳細メッセージ要素取得(アイテム)
     * @param title 項目名
     * @param value 設定値
     * @return 詳細(アイテム)
     */
    private DtoCommonInflater getItem(String title, String value) {
        // Values shown through this overload use the standard value colour; callers that need
        // another colour, such as the discount row, use the three-argument form.
        return getItem(title, value, jp.ne.taldevo.framework.R.color.base_inflater_body_value1_text);
    }

    /**
     * 詳細メッセージ要素取得(アイテム)
     * @param title 項目名
     * @param value 設定値
     * @param color 色指定
     * @return 詳細(アイテム)
     */
    private DtoCommonInflater getItem(String title, String value, int color) {
        // Each summary row is a two-line item, with the title in the smaller secondary style on
        // top and the value in the larger style below, and its click flag turned off.
        DtoCommonInflater adviceListItem = new DtoCommonInflater();
        // クリック無効
        adviceListItem.setClick(false);

        // 項目名
        adviceListItem.setLeft_first_line_text(title);
        adviceListItem.setLeft_first_line_text_color(ContextCompat.getColor(this,
                jp.ne.taldevo.framework.R.color.base_inflater_body_value2_text));
        adviceListItem.setLeft_first_line_text_size(14.0F);
        adviceListItem.setLeft_first_line_text_font(3);

        // 設定値
        adviceListItem.setLeft_second_line_text(value);
        adviceListItem.setLeft_second_line_text_color(ContextCompat.getColor(this, color));
        adviceListItem.setLeft_second_line_text_size(17.0F);
        adviceListItem.setLeft_second_line_text_font(3);
        return adviceListItem;
    }

    /**
     * アイテムに一行文字列追加
     * @param adviceListItem 整備履歴詳細(アイテム)
     * @param message メッセージ
     */
    private void addOneLineItem(DtoCommonInflater adviceListItem, String message) {
        // メッセージ
        adviceListItem.setLeft_first_line_text(message);
        // The single line takes the larger value style used for the second line of a normal row,
        // so a content-only row reads like a value.
        adviceListItem.setLeft_first_line_text_color(ContextCompat.getColor(this,
                jp.ne.taldevo.framework.R.color.base_inflater_body_value1_text));
        adviceListItem.setLeft_first_line_text_size(17.0F);
        adviceListItem.setLeft_first_line_text_font(3);
    }

    /**
     *
     * エラーダイアログ表示
     * @param apiResultCode APIの結果コード
     * @param finish 終了判定
     */
    private void viewErrorDialog(int apiResultCode, boolean finish) {
        // ステータスコード"-4"のエラー
        if (mMaintenanceHistoryDetailList != null &&
                "-4".equals(
                        mMaintenanceHistoryDetailList.getStatusCode())) {
            // The "-4" status of the merged list is checked before the result code, so once the
            // merged list carries that status, the msg_app_no_mait_detail_error_text message wins
            // over any network error.
            showDialog(getString(jp.ne.taldevo.framework.R.string.msg_app_error_title),
                    getString(jp.ne.taldevo.framework.R.string.msg_app_no_mait_detail_error_text), finish);
        } else {
            // 正常終了の場合、処理を行わない
            if (apiResultCode == 0) {
                // With result code 0 and no "-4" status, which happens when the downloader
                // returned code 0 but no list, no dialog is shown and the screen stays as it is.
                return;
            }

            // ネットワークエラー
            if (apiResultCode == -3) {
                // Result code -3 selects the no-internet message; every other non-zero code gets
                // the generic msg_il_054 message.
                showDialog(getString(jp.ne.taldevo.framework.R.string.msg_app_error_title),
                        getString(jp.ne.taldevo.framework.R.string.msg_app_not_connected_internet_error_text),
                        finish);
            } else {
                // ネットワークエラー以外のエラー
                showDialog(getString(jp.ne.taldevo.framework.R.string.msg_app_error_title),
                        getString(R.string.msg_il_054), finish);
            }
        }
    }

    /**
     * ダイアログを表示する
     * @param title ダイアログタイトル
     * @param message ダイアログメッセージ
     * @param finish ダイアログ表示後の終了判定
     */
    private void showDialog(String title, String message, final boolean finish) {
        // The dialog has a single OK button. Closing the activity on OK only when finish is true
        // lets first-page errors leave the screen while later-page errors keep it open.
        DialogBuilder.createDefaultAlertDialog(this, title, message, getString(R.string.btn_il_ok),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (finish) {
                            MaintenanceHistoryDetailActivity.this.finish();
                        }
                    }
        }).show();
    }

    /**
     * 表示文字列にマイナスを含むかのチェック
     * @param maintenanceHistoryDetail 画面項目
     * @return 画面項目に-が含まれる場合はtrue、以外はfalse
     */
    private boolean isContainMinus(String maintenanceHistoryDetail) {
        // A value equal to the maintenance_history_no_data string is never treated as negative,
        // even if it contains a hyphen. Any other value counts as negative when it holds "-"
        // anywhere: "-500" yields true and "500" yields false. The argument must not be null,
        // because contains would then throw NullPointerException.
        boolean isContain = !getString(jp.ne.taldevo.framework.R.string.maintenance_history_no_data).equals(
                maintenanceHistoryDetail) && maintenanceHistoryDetail.contains("-");
        return isContain;
    }
}
