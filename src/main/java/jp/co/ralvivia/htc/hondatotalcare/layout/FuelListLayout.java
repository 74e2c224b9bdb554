/*
 * Builds the fuel refuelling list screen. The constructor takes its views from the activity, shows
 * a zero average and starts with only the earlier-year button enabled. Before calling
 * layoutSubViews, the caller assigns kyuuyuList, nenpiList and nenpiAve. layoutSubViews then turns
 * the records into a flat list of date header, fuel and prev cells, sums fuel and cost, installs a
 * FuelAdapter and fills the header totals. enableChangeBeforeBtn and enableChangeNextBtn update
 * the year buttons through enableBtn, which keeps each button's enabled state and text colour in
 * step.
 */
package jp.co.ralvivia.htc.hondatotalcare.layout;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.activity.IL005LubListActivity;
import jp.co.ralvivia.htc.hondatotalcare.framework.model.LocalData;
import jp.co.ralvivia.htc.hondatotalcare.util.CarInfoUtil;
import jp.co.ralvivia.htc.hondatotalcare.widget.adapter.FuelAdapter;
import jp.ne.taldevo.framework.api.TaldevoFuelCostDownloaderAll;
import jp.ne.taldevo.framework.api.TaldevoFuelCostDownloaderAllResponse;
import jp.ne.taldevo.framework.api.TaldevoFuelInformationDownloader;
import jp.ne.taldevo.framework.bean.TaldevoFuelInformation;
import jp.ne.taldevo.framework.bean.TaldevoMyCarInfo;
import jp.ne.taldevo.framework.ui.ProgressBlockerLayout;
import jp.ne.taldevo.framework.ui.inflater.DtoCommonInflater;
import jp.ne.taldevo.framework.ui.inflater.DtoHeaderInflater;
import jp.ne.taldevo.framework.ui.inflater.DtoMotherInflater;
import jp.ne.taldevo.framework.ui.inflater.DtoPrevInflater;
import jp.ne.taldevo.framework.util.Utility;

/**
 * 燃料給油一覧画面（FuelAdapter）のLayout定義
 *
 */
public class FuelListLayout extends ListLayout {
    public static final String ITEM_CAPTION = "caption";
    public static final String ITEM_DATA = "item";
    public static final String ITEM_PREV = "prev";
    public static final String ITEM_TITLE = "title";
    ArrayList<DtoMotherInflater> listDtoInflater = new ArrayList<DtoMotherInflater>();
    HashMap<Integer,Integer> map = new HashMap<Integer,Integer>();
    TaldevoFuelInformationDownloader apicon1 = null;
    TaldevoFuelCostDownloaderAll apicon2 = null;
    /**
     * Records walked in order by layoutSubViews; null or empty yields an empty adapter with zero
     * totals but the header is still written.
     */
    public List<TaldevoFuelInformation> kyuuyuList = null;
    /**
     * Keyed by each record's getKyuuyuSeq(); it must be non-null whenever kyuuyuList has entries,
     * and a missing key gives null, which editLowerText treats as having no mileage figure.
     */
    public Map<String, TaldevoFuelCostDownloaderAllResponse.TaldevoNenpiInformation> nenpiList = null;
    public static String NEXT_VIEW_TITLE;
    /***処理対象ページ */
    public static int POSITION;
    /*** リスト に付与するタイトル */
    public static String NEXT_TITLE;
    public static final String LAYOUT_NEW_LINE = "\n";
    public static final String LAYOUT_SEPARATED = " ";
    /**
     * Passed through String.valueOf into the header, so if left null the header shows the text
     * "null".
     */
    public String nenpiAve;
    /**
     * Shared source of the car info read by editLowerText and createHeader on every call rather
     * than cached.
     */
    LocalData data = LocalData.getInstance();
    int yearOffset = 1;
    TaldevoMyCarInfo myCarInfo;
    IL005LubListActivity act;
    public ListView fuelList;
    public TextView textTotalDate;
    public TextView txtTotalRefuel;
    public TextView txtTotalCost;
    public TextView textkikan;
    public LinearLayout aveCapLayout;
    public TextView textFuelCostAveCap;
    public TextView txtFuelCostAve;
    public Button newFuel;
    public Button beforeButton;
    public Button nextButton;
    private ProgressBlockerLayout blocker;

    /**
     * Every view is found through the activity, so its content view must already be set; the
     * activity also serves as click listener for the three buttons and for list items.
     */
    public FuelListLayout(IL005LubListActivity actL, int screenResouce)
    {
        super(actL, screenResouce);

        this.act  = actL;

        fuelList               = (ListView) act.findViewById(R.id.listView1);        // ListView

        textTotalDate          = (TextView) act.findViewById(R.id.padding01);

        //listView Header
        txtTotalRefuel         = (TextView) act.findViewById(R.id.padding03);
        txtTotalCost           = (TextView) act.findViewById(R.id.padding04);
        textkikan               =  (TextView) act.findViewById(R.id.padding05);

        txtFuelCostAve         = (TextView) act.findViewById(R.id.padding02);

        aveCapLayout           = (LinearLayout) act.findViewById(R.id.ave_nenpi_cap);

        textFuelCostAveCap     = (TextView) act.findViewById(R.id.padding02_1);
        // Placeholder average of "0" plus the unit string stays until createHeader overwrites it,
        // which happens only for qualifying cars.
        textFuelCostAveCap.setVisibility(View.VISIBLE);
        String aveNenpi        = "0" + act.getString(R.string.lbl_il_km_l);
        txtFuelCostAve.setText( aveNenpi );
        txtFuelCostAve.setVisibility(View.VISIBLE);

        newFuel                = (Button) act.findViewById(R.id.new_fuel);

        // 年度前
        beforeButton           = (Button) act.findViewById(R.id.Button02);
        beforeButton.setTextColor(act.getResources().getColor(R.color.white));

        // 年度後
        nextButton             = (Button) act.findViewById(R.id.Button03);
        // Same state enableBtn(nextButton, false) would give, so the screen opens with only the
        // earlier-year button active.
        nextButton.setTextColor(act.getResources().getColor(R.color.gray));
        nextButton.setEnabled(false);

        // Component  Setting
        blocker  = (ProgressBlockerLayout) act.findViewById(R.id.blocker);
        // ブロッカー初期化
        blocker.clearLock();

        // Listener割り当て
        newFuel.setOnClickListener(actL);
        beforeButton.setOnClickListener(actL);
        nextButton.setOnClickListener(actL);
    }

    /**
     * 当年度内の累計集計期間を設定します。
     *
     *
     */
    public void dispTotalPeriod( Date date) {

        // One formatted string feeds both fields: the total-period label gets a suffix appended,
        // the period label shows it bare.
        String dateThisYear = Utility.formatDateStringToFormat( date, act.getString(R.string.lbl_il_005_header_year)  );

        String startDate = dateThisYear + act.getString(R.string.lbl_il_fuel_cost_date_total);
        // 燃費一覧 - 加重平均燃費 等の集計期間欄に対し燃料給油データの年月を表示する
        textTotalDate.setText( startDate );

        textkikan.setText(dateThisYear);
    }

    /**
     * 取得した燃料給油データを基にAdapter設定処理を行う
     * データ取得後化処理を行う。
     * 
     */
    public void layoutSubViews() {

        int totalCost = 0;
        // Boxed Float, so each += below unboxes and reboxes.
        Float totalFuelFlat = 0F;
        Float totalFuel = totalFuelFlat;

        ArrayList<DtoMotherInflater> sections = new ArrayList<DtoMotherInflater>();


        // With no records the loop is skipped, but the adapter and header are still set, showing
        // zero totals.
        if ( null != kyuuyuList && ! kyuuyuList.isEmpty()) {

            Date beforeDate = kyuuyuList.get( 0 ).getKyuuyuDate();

            // The first header is made before the loop so the first fuel cell always sits under a
            // heading.
            sections.add( createHeaderSec( beforeDate ));

            int i = 0;
            // Headers are emitted only when the date changes from the previous record, so dates
            // must arrive grouped; for dates A, A, B, A the rows are header A, A, A, header B, B,
            // header A, A.
            for ( TaldevoFuelInformation fuelInfo : kyuuyuList) {

                if (fuelInfo.getKyuuyuRyou() != null) {
                    // A null amount is skipped; any other value must parse as a float or a
                    // NumberFormatException ends the layout.
                    totalFuel += Float.parseFloat( fuelInfo.getKyuuyuRyou() );
                }

                // The literal string "null" marks a missing cost and is left out of the total.
                if( !fuelInfo.getCost().equals("null")) {
                    totalCost += Integer.parseInt( fuelInfo.getCost() );
                }
                // Date.equals compares exact instants, so two records on the same day with
                // different times get separate headers.
                if ( beforeDate.equals(fuelInfo.getKyuuyuDate())) {

                    // The cell id is the record's index in kyuuyuList, not its row position, which
                    // header and prev rows shift.
                    sections.add(createFuelSec(fuelInfo, i ));
                } else {
                    sections.add(createHeaderSec( fuelInfo.getKyuuyuDate() ) );
                    sections.add(createFuelSec( fuelInfo, i ) );

                    beforeDate = fuelInfo.getKyuuyuDate();
                }

                if ( fuelInfo.isPrevData()) {

                    // The prev cell follows its record and carries the same index.
                    sections.add( createPrevSec( i ));
                }
                ++i;
            }
        }

        FuelAdapter arrayAdapter = new FuelAdapter(act, sections);


        // ListHeader
        ListView listView = (ListView) act.findViewById(R.id.listView1);
        listView.setAdapter( arrayAdapter );
        listView.setOnItemClickListener( act);
        listView.setScrollingCacheEnabled(false);
        // Totals are handed over already formatted; totalCost is an int sum, so very large sums
        // would wrap.
        createHeader(String.valueOf(nenpiAve), Utility.commaFuelFormat(totalFuel), Utility.commaFormat(Integer.valueOf(totalCost)));
    }

    /**
     * Header Cell形成
     *
     * @return
     */
    private DtoHeaderInflater createHeaderSec( Date date) {
        DtoHeaderInflater header = new DtoHeaderInflater();
        String dateMonth = Utility.formatDateWithAppFormatPattern(act, date);

        header.setName( dateMonth );

        header.setBackGroundColor( act.getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_header_background));
        header.setNameTextColor(   act.getResources().getColor( jp.ne.taldevo.framework.R.color.base_inflater_header_text ));
        // Numeric font code understood by the inflater; fuel cells use 3.
        header.setName_font( 4 );

        return header;
    }

    /**
     * list Cell Create for Fuel
     *
     * @return
     */
    private DtoCommonInflater createFuelSec(TaldevoFuelInformation fuelInfo, int cellId) {

        DtoCommonInflater cell = new DtoCommonInflater();

        //トリップログの場合は色替え等で表示
        if (fuelInfo.getTriplogFlg()) {
            // Takes a colour resource id, unlike the text colours below, which are resolved with
            // getColor first.
            cell.setBack_color(jp.ne.taldevo.framework.R.color.triplog_background);
        } else {
            cell.setBack_color( jp.ne.taldevo.framework.R.color.base_inflater_body_background );
        }

        // Left First Section TextView
        String topLineStr = editUpperText(fuelInfo);
        cell.setLeft_first_line_text( topLineStr );
        cell.setLeft_first_line_text_color(act.getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value1_text));
        cell.setLeft_first_line_text_font( 3 );
        // The mileage figure comes from nenpiList by the record's sequence key, so a record absent
        // from the map simply shows no mileage.
        String bottomLineStr = editLowerText( fuelInfo , nenpiList.get( ( fuelInfo.getKyuuyuSeq() )));
        cell.setLeft_second_line_text( bottomLineStr );
        cell.setLeft_second_line_text_color(act.getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value2_text));
        cell.setLeft_second_line_text_font( 3 );

        cell.setRight_outer_img(act.getResources().getDrawable(R.drawable.btn_next_page_2));

        // Same index scheme as the prev cell, see layoutSubViews.
        cell.setCellId( cellId );

        return cell;
    }

    /**
     * 前のリストの表示欄　Cell Create
     *
     * @return
     */
    private DtoPrevInflater createPrevSec( int cellId ) {

        DtoPrevInflater cell = new DtoPrevInflater();

        cell.setCellId( cellId );

        return cell;
    }

    /**
     * Cellの上段表示内容を作成する
     *
     * @param targetData 表示対象となる燃料給油データ
     * @return Cellの上段表示内容
     */
    public String editUpperText( TaldevoFuelInformation targetData) {

        // Cell上段に表示するデータの編集・生成を行う。

        String qty;

        if ( targetData.getKyuuyuRyou() != null) {
            // Amount is shown with two decimals in the default locale, e.g. "30.5" becomes
            // "30.50"; null shows "--".
            qty  = String.format("%.2f", Float.parseFloat( targetData.getKyuuyuRyou() ) ) ;
        } else {
            qty = "--";
        }

        // Cost must parse as an integer; only a positive cost adds the cost part after a space,
        // zero or negative shows fuel only.
        if ( Integer.parseInt( targetData.getCost() ) > 0) {
            //金額あり
            String cost = Utility.commaFormat(targetData.getCost());

            return String.format(       act.getString(R.string.lbl_il_005_cell_upper_fuel),       qty)  + LAYOUT_SEPARATED
                      + String.format(       act.getString(R.string.lbl_il_005_cell_upper_cost),       cost );
        } else {
            //金額なし
            return String.format( act.getString(R.string.lbl_il_005_cell_upper_fuel), qty );
        }
    }



    /**
     * Cellの下段表示内容を作成する
     *
     * @param fuelData 表示対象となる燃料給油データ
     * @param nenpi    表示対象となる燃費情報
     * @return Cellの下段表示内容
     */
    public String editLowerText( TaldevoFuelInformation fuelData, TaldevoFuelCostDownloaderAllResponse.TaldevoNenpiInformation nenpi) {
        // Cell下段に表示するデータの編集・生成を行う。

        myCarInfo   = data.getMyCarInfoData();

        String pricePerL = null;

        // Unit price is computed only when both cost and amount are present and positive.
        if ( fuelData.getCost() != null && Integer.parseInt( fuelData.getCost() )  > 0
                && fuelData.getKyuuyuRyou() != null && Float.parseFloat( fuelData.getKyuuyuRyou() ) > 0 ) {
            // Division is done in float before BigDecimal, then rounded half up to one decimal:
            // 4000 / 27.5 = 145.4545 gives "145.5", 4500 / 30 gives "150.0".
            BigDecimal targetData = new BigDecimal(Float.parseFloat(String.valueOf(fuelData.getCost()))
                                                 / Float.parseFloat(fuelData.getKyuuyuRyou()));
            pricePerL = String.valueOf(targetData.setScale(1, BigDecimal.ROUND_HALF_UP));
        }

       String lowerText = null;
        // True once a mileage figure has been added; it then pushes the unit price onto a new
        // line.
        boolean bCostZero = false;

        // ODOメーター を表示
        if (null != nenpi ) {
            // ODO text always ends with a separator, so the mileage part below follows after two
            // spaces.
            lowerText = String.format(        act.getString(R.string.lbl_il_005_cell_upper_odd),        Utility.commaLastOddFormat( fuelData.getRuisekiKyori() )   ) + LAYOUT_SEPARATED;

            // Mileage is added only for cars that CarInfoUtil does not report as eco-assist; for
            // those the line stays ODO only.
            if ( ! CarInfoUtil.INSTANCE.isEcoAssistCar(LocalData.getInstance().getMyCarInfoData()) ) {
                lowerText += LAYOUT_SEPARATED + String.format( act.getString(R.string.lbl_il_005_cell_upper_fuel_cost),        nenpi.getNenpi() );

            //燃費表示時は金額の前で改行する
                bCostZero = true;
            }

        } else {

            // Without mileage data the line is just the ODO text with its trailing space.
            lowerText = String.format(        act.getString(R.string.lbl_il_005_cell_upper_odd),    Utility.commaLastOddFormat( fuelData.getRuisekiKyori() )  ) + LAYOUT_SEPARATED;
        }
        // 金額が存在する時Costを加える
        if ( null != pricePerL ) {

            // With mileage the result is ODO, mileage, newline, price; without it the price
            // follows the ODO on the same line.
            if ( bCostZero ) {
                lowerText += LAYOUT_NEW_LINE;
            }
            lowerText += String.format(        act.getString(R.string.lbl_il_005_cell_upper_price),      pricePerL );
        }

        return lowerText;
    }

    /**
     * list top Create for Fuel Main
     */
    private void createHeader(String fcAve, String totalRyou, String commaFormat) {
        String fuel = totalRyou;
        String cost = commaFormat;

        String ave = fcAve;

        // The check reduces to car info present and either not eco-assist or connecting status
        // "0"; otherwise the average field and caption layout are left as they were.
        if ( null != data.getMyCarInfoData() && (! data.getMyCarInfoData().isEcoAssist() ||
                ( data.getMyCarInfoData().isEcoAssist() && "0".equals(data.getMyCarInfoData().getCanConnectingStatus())))) {
            // 燃料給油一覧 - 加重平均燃費 等の単位の後ろにテキスト（見かた他）を追加する
            txtFuelCostAve.setText(
                    String.format(        act.getString(R.string.lbl_il_005_header_ave_fuel_cost),      ave )
            );
            // The average text is kept on one line and cut with an ellipsis at the end.
            txtFuelCostAve.setSingleLine(true);
            txtFuelCostAve.setEllipsize(TextUtils.TruncateAt.END);

            aveCapLayout.setVisibility( View.VISIBLE );
        }
        txtTotalRefuel.setText(
                String.format(       act.getString(R.string.lbl_il_005_header_total_fuel),       fuel )
        );

        txtTotalCost.setText(
                String.format(       act.getString(R.string.lbl_il_005_header_total_cost),       cost )
        );
    }

    /**
     * 年度前後のボタン無効性を更新する
     *
     * @param yearOffset 年度のオフセット
     */
    public void enableChangeBeforeBtn( int yearOffset ) {

        boolean isBeforeEnabled = false;

        // Earlier years stay reachable until the offset hits 999; at 999 the button is disabled.
        isBeforeEnabled = ( yearOffset < 999);

        enableBtn( beforeButton, isBeforeEnabled );

        // The next button is always enabled here, whatever the offset.
        enableBtn( nextButton, true );
    }

    /**
     * 年度前後のボタン無効性を更新する
     *
     * @param yearOffset 年度のオフセット
     */
    public void enableChangeNextBtn( int yearOffset ) {
        boolean isNextEnabled = false;

        // Next is enabled only for offsets above 1, so offset 1 disables it as in the constructor;
        // the parameter hides the field yearOffset.
        isNextEnabled = (yearOffset > 1);

        enableBtn( beforeButton, true );
        enableBtn( nextButton, isNextEnabled );

    }

    /**
     *
     * ボタンの有効時色設定をします
     *
     * @param button ボタンコントロール
     * @param isEnabled 有効か無効か
     */


    private void enableBtn(Button button, boolean isEnabled) {

        // Enabled buttons get white text and disabled ones gray, the same pair the constructor
        // sets.
        button.setEnabled(isEnabled);
        int id;
        if ( isEnabled ) {
            id = R.color.white;
        } else {
            id = R.color.gray;
        }
        button.setTextColor(act.getResources().getColor(id));
    }

}
