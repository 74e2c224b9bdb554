/*
 * Shows the user's refuelling fuel-economy history on a two-page ViewFlipper: a daily page with a
 * server-drawn graph and a ten-row paged list, and a monthly page with its own graph and a full
 * list. onResume starts the load for whichever page is showing. dialyUpdate and monthlyUpdate
 * first fetch the data list; receiveEvent then sorts or reverses it and starts
 * TaldevoFuelGraphDownloader, whose result fills the image and the list and releases the progress
 * blocker. The back and next buttons page through the daily list by requesting a graph for a new
 * offset, which is committed only when that graph arrives. onPause and page switches cancel any
 * request in flight.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseNormalMsgActivity;
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.CommonDialog;
import jp.ne.taldevo.framework.api.TaldevoFuelCostDownloaderAll;
import jp.ne.taldevo.framework.api.TaldevoFuelCostDownloaderAllResponse;
import jp.ne.taldevo.framework.api.TaldevoFuelCostMonthlyDownloaderAll;
import jp.ne.taldevo.framework.api.TaldevoFuelCostMonthlyDownloaderAllResponse;
import jp.ne.taldevo.framework.api.TaldevoFuelGraphDownloader;
import jp.ne.taldevo.framework.api.abstracts.ManagerIF;
import jp.ne.taldevo.framework.api.abstracts.ManagerListenerIF;
import jp.ne.taldevo.framework.ui.DialogBuilder;
import jp.ne.taldevo.framework.ui.ProgressBlockerLayout;
import jp.ne.taldevo.framework.ui.adapter.ListAdapter;
import jp.ne.taldevo.framework.ui.inflater.DtoCommonInflater;
import jp.ne.taldevo.framework.ui.inflater.DtoMotherInflater;
import jp.ne.taldevo.framework.util.FontUtil;
import jp.ne.taldevo.framework.util.Utility;

public class IL010MileageLubActivity extends BaseNormalMsgActivity implements ManagerListenerIF, AdapterView.OnItemClickListener, View.OnClickListener{

    Button button01;
    Button backButton;
    Button nextButton;
    TextView textView;
    ViewFlipper viewflipper;
    /**
     * These hold the daily list, monthly list and graph requests. Each is set when started and
     * again from the broadcast in receiveEvent, and is nulled only when cancelled, so the update
     * methods use it to avoid starting a duplicate load.
     */
    TaldevoFuelCostDownloaderAll apicon1=null;
    TaldevoFuelCostMonthlyDownloaderAll apicon2=null;
    TaldevoFuelGraphDownloader apicon3=null;
    /**
     * Command values passed to setCmd to choose the daily or monthly data request.
     */
    private static String CMD_DAILY="select_all";
    private static String CMD_MONTH="select_monthly";

    /**
     * Cached graph images. A non-null value stops dialyUpdate or monthlyUpdate from downloading
     * that graph again when the page is shown or the activity resumes.
     */
    private Bitmap graph = null;
    private Bitmap mgraph= null;
    /**
     * The daily list is kept newest first after the comparator sort, and the monthly list in the
     * reverse of the response order. Both are null until the first successful download.
     */
    private List<TaldevoFuelCostDownloaderAllResponse.TaldevoNenpiInformation> dailyInfoList = null;
    private List<TaldevoFuelCostMonthlyDownloaderAllResponse.TaldevoNenpiMonthlyInformation> monthlyInfoList = null;
    private String nenpiAveDaily;
    private String nenpiAveMonthly;
    private ProgressBlockerLayout blocker;

    /**
     * One-based page of the daily list on screen; page n covers entries (n-1)*10 to n*10-1.
     * newoffset is the page being requested and becomes offset only when its graph arrives, so a
     * cancelled request leaves the shown page unchanged.
     */
    int offset=1;
    int newoffset=1;
    private static final int REQUEST_CODE_FUEL_MILEAGE_MONTH = 0;
    /**
     * True until the first daily graph has arrived, so the initial button state is derived from
     * the list size only once.
     */
    private boolean isread=true;
    /**
     * Despite the names, a true value disables and grays the button in setBtnFocus. The old values
     * are saved before a page request so that cancelling it can restore the previous state.
     */
    private boolean isBackEnable=false;
    private boolean isNextEnable=true;
    private boolean oldBackEnable=false;
    private boolean oldNextEnable=false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.il010_mileage_lub_activity);

        Typeface customFontTypeface = FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf", this);
        TextView text01=(TextView)findViewById(R.id.TextView01);
        text01.setTypeface(customFontTypeface);
        Button buttonTitle=(Button)findViewById(R.id.Button01);
        buttonTitle.setTypeface(customFontTypeface);

        TextView text02=(TextView)findViewById(R.id.TextView_fuel_ave_daily);
        text02.setTypeface(customFontTypeface);
        TextView text03=(TextView)findViewById(R.id.TextView_fuel_cost);
        text03.setTypeface(customFontTypeface);
        TextView text04=(TextView)findViewById(R.id.TextView_il_ave);
        text04.setTypeface(customFontTypeface);

        button01 = (Button) findViewById(R.id.Button01);
        button01.setOnClickListener(this);

        backButton = (Button) findViewById(R.id.Button_back);
        backButton.setOnClickListener(this);
        nextButton = (Button) findViewById(R.id.Button_next);
        nextButton.setOnClickListener(this);
        backButton.setTypeface(customFontTypeface);
        nextButton.setTypeface(customFontTypeface);

        textView = (TextView) findViewById(R.id.TextView01);
        textView.setText(getString(R.string.ttl_il_010));
        blocker= (ProgressBlockerLayout) findViewById(R.id.blocker);
        // The blocker starts locked with the loading message. It is cleared in onPause or when a
        // request ends, and the update methods lock it again before each new request.
        blocker.setLock(getString(R.string.msg_il_049));

        viewflipper = (ViewFlipper)findViewById(R.id.viewFlipper1);
    }

    @Override
    protected void onResume() {
        // Reloads only the page currently shown. Each update method starts nothing when its data
        // and graph are already cached.
        if(viewflipper.getCurrentView().getId()==R.id.dialy){
            dialyUpdate();
        }
        else{
            monthlyUpdate();
        }

        super.onResume();
    }

    @Override
    protected void onPause() {

        // Cancels every request in flight and nulls it, so the update methods can start it again
        // on resume.
        if (apicon1!=null) {
            apicon1.cancel();
            apicon1 = null;
        }
        if (apicon2!=null) {
            apicon2.cancel();
            apicon2 = null;
        }

        if(apicon3!=null){
            apicon3.cancel();
            apicon3 = null;
            // A cancelled page request leaves offset unchanged, so the button flags go back to
            // their values from before that request.
            isBackEnable=oldBackEnable;
            isNextEnable=oldNextEnable;
        }
        // Cleared unconditionally, because a cancelled request will never deliver the event that
        // would otherwise clear it.
        blocker.clearLock();
        super.onPause();
    }

    /**
     * Fills the given ListView with the current daily page and updates the daily average label.
     * dailyInfoList must already be set, and offset must hold the page to show.
     */
    private void createDialyList(int aListID) {

        DtoCommonInflater item;
        ArrayList<DtoMotherInflater> inflaterList = new ArrayList<>();

        TextView fuelAve= (TextView)findViewById(R.id.TextView_fuel_ave_daily);
        fuelAve.setText(getString(R.string.lbl_il_fuel_cost_ave) + nenpiAveDaily + getString(
                R.string.lbl_il_km_l));

        // Example: offset 3 with 25 entries gives start index 20. The loop adds entries 20 to 24,
        // then the size check stops it. A start past the end gives an empty list.
        int length = (offset - 1) * 10;
        int num = 10;
        for(int i = 0; i < num; i++) {
            if (length+i >= dailyInfoList.size()) {
                break;
            }
            item = new DtoCommonInflater();
            item.setLeft_first_line_text(
                    Utility.formatDateWithAppFormatPattern(this, dailyInfoList.get(length + i).getKyuuyuDate()));
            item.setLeft_first_line_text_color(getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value2_text));
            item.setLeft_first_line_text_font(3);
            // The index (offset - 1) * 10 + i is the same as length + i.
            item.setLeft_second_line_text(getString(R.string.lbl_il_fuel_cost_nenpi) + dailyInfoList.get((offset - 1) * 10 + i).getNenpi() + getString(R.string.lbl_il_km_l)+ "　" + getString(R.string.lbl_il_drive_len_nenpi)
                    +Utility.commaLastOddFormat(dailyInfoList.get(length + i).getKyori()) + getString(R.string.lbl_il_km));
            item.setLeft_second_line_text_color(getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value1_text));
            item.setLeft_second_line_text_font(3);
            item.setClick(false);
            item.setLeft_first_line_text_size(12.0F);
            item.setLeft_second_line_text_size(15.0F);
            inflaterList.add(item);
        }

        ListAdapter adapter = new ListAdapter(this, inflaterList);
        ListView listview;
        listview = (ListView)findViewById(aListID);
        listview.setAdapter(adapter);
    }

    /**
     * Shows every monthly entry in list order, each with its month, its average, and its maximum
     * and minimum economy, and sets the monthly average label. monthlyInfoList must be non-null.
     */
    private void createMonthlyList(int aListID) {

        DtoCommonInflater item;
        ArrayList<DtoMotherInflater> inflaterList = new ArrayList<>();

        TextView fuelAve= (TextView)findViewById(R.id.TextView_fuel_ave_monthly);
        fuelAve.setText(getString(R.string.lbl_il_fuel_cost_ave) + nenpiAveMonthly + "km/L");

        for (TaldevoFuelCostMonthlyDownloaderAllResponse.TaldevoNenpiMonthlyInformation info : monthlyInfoList) {
            item = new DtoCommonInflater();
            item.setLeft_first_line_text(Utility.formatDateStringToFormat(info.getMonth(), getString(R.string.lbl_il_016ab_format_selected_month)));
            item.setLeft_second_line_text(getString(R.string.lbl_il_fuel_cost_ave) + info
                    .getNenpiMonthly() + getString(R.string.lbl_il_km_l));
            item.setLeft_third_line_text(getString(R.string.lbl_il_max_nenpi_k) +info.getNenpiMax() +getString(R.string.lbl_il_km_l) + "　" + getString(R.string.lbl_il_min_nenpi_k)
                    +info.getNenpiMin() +getString(R.string.lbl_il_km_l));
            item.setLeft_first_line_text_color(getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value2_text));
            item.setLeft_second_line_text_color(getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value1_text));
            item.setLeft_third_line_text_color(getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value1_text));
            item.setLeft_first_line_text_font(3);
            item.setLeft_second_line_text_font(3);
            item.setLeft_third_line_text_font(3);
            item.setClick(false);
            item.setLeft_first_line_text_size(12.0F);
            item.setLeft_second_line_text_size(15.0F);
            item.setLeft_third_line_text_size(15.0F);
            inflaterList.add(item);
        }

        ListAdapter adapter = new ListAdapter(this, inflaterList);
        ListView listview;
        listview = (ListView)findViewById(aListID);
        listview.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a cancelled result for this request code closes the activity. RESULT_OK and any
        // other code leave it open.
        if(requestCode == REQUEST_CODE_FUEL_MILEAGE_MONTH) {
            if (resultCode == RESULT_OK) {
            } else if(resultCode == RESULT_CANCELED) {
                finish();
            }
        }
    }

    @Override
    public void receiveEvent(ManagerIF broadcast) {
        super.receiveEvent(broadcast);
        // isChk comes from the base class. When it is false the event is ignored and the blocker
        // is left as it is.
        if (!isChk) {
            return;
        }

        if (broadcast instanceof TaldevoFuelCostDownloaderAll) {
            apicon1 = (TaldevoFuelCostDownloaderAll)broadcast;
            int resultCode = apicon1.getApiResultCode();
            if (resultCode == 0) {
                dailyInfoList = apicon1.getNenpiListNoKey();
                nenpiAveDaily = apicon1.getNenpiAve();
                // A successful response with zero entries is treated as no data: the user sees the
                // message, and the activity closes when they confirm.
                if (apicon1.getNenpi_count() > 0) {
                    // The sort must come before any page is built, because page offsets index into
                    // the sorted order.
                    Collections.sort(dailyInfoList, new fuelComparator());
                    apicon3 = new TaldevoFuelGraphDownloader(this);
                    apicon3.addManagerListener(this);
                    apicon3.setType("1");
                    // The first graph uses the current offset, which is 1 on a first load.
                    apicon3.setOffset(String.valueOf(offset));
                    apicon3.start();
                }else{
                    blocker.clearLock();
                    showErrorAlertFinish("", getString(R.string.msg_il_085));
                }
            }else if(apicon1.getApiResultCode() == -3) {
                blocker.clearLock();
                // 通信障害
                CommonDialog.showInternetErrorDialog(this,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        }).show();
            }else{
                blocker.clearLock();
                showErrorAlertFinish(getString(jp.ne.taldevo.framework.R.string.msg_app_error_title), getString(R.string.msg_il_054));
            }
        }
        else if (broadcast instanceof TaldevoFuelCostMonthlyDownloaderAll) {
            apicon2 = (TaldevoFuelCostMonthlyDownloaderAll)broadcast;
            int resultCode = apicon2.getApiResultCode();
            if (resultCode == 0) {
                monthlyInfoList = apicon2.getNenpiListMonthly();
                nenpiAveMonthly = apicon2.getNenpiAve();
                if(apicon2.getMonthly_count()>0){
                    // The list is reversed once per download. The monthly graph request takes no
                    // offset.
                    Collections.reverse(monthlyInfoList);
                    apicon3 = new TaldevoFuelGraphDownloader(this);
                    apicon3.addManagerListener(this);
                    apicon3.setType("2");
                    apicon3.start();
                }else{
                    blocker.clearLock();
                    showErrorAlertFinish("", getString(R.string.msg_il_085));
                }
            }else if (resultCode == -3) {
                blocker.clearLock();
                // 通信障害
                CommonDialog.showInternetErrorDialog(this,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        }).show();
            }else{
                blocker.clearLock();
                showErrorAlertFinish(getString(jp.ne.taldevo.framework.R.string.msg_app_error_title), getString(R.string.msg_il_054));
            }
        }
        else if (broadcast instanceof  TaldevoFuelGraphDownloader) {
            apicon3 = (TaldevoFuelGraphDownloader)broadcast;
            int resultCode = apicon3.getApiResultCode();
            if (resultCode == 0) {
                // The graph's type tells which page it belongs to, because the single field
                // apicon3 serves both pages.
                if (apicon3.getType().equals("1")) {
                    graph = apicon3.getGraph();
                    ImageView imageGraph = (ImageView) findViewById(R.id.graph_daily);
                    imageGraph.setImageBitmap(graph);
                    // The requested page is committed before the list is built, so createDialyList
                    // reads the new window.
                    offset = newoffset;
                    createDialyList(R.id.listView1);
                    if (isread) {
                        // On first load with more than ten entries, only back is usable, to reach
                        // older pages. With ten or fewer entries, both buttons are disabled.
                        if (dailyInfoList.size() > 10) {
                            isBackEnable = false;
                            isNextEnable = true;
                        } else {
                            isBackEnable = true;
                            isNextEnable = true;
                        }
                        isread = false;
                    }
                    setBtnFocus();
                    blocker.clearLock();
                } else {
                    mgraph = apicon3.getGraph();
                    ImageView mimageGraph = (ImageView) findViewById(R.id.graph_monthly);
                    mimageGraph.setImageBitmap(mgraph);
                    createMonthlyList(R.id.listView2);
                    blocker.clearLock();
                }
            }else if (resultCode == -5) {
                blocker.clearLock();
                showErrorAlertFinish("", getString(R.string.msg_il_085));
            }else if (resultCode == -3) {
                blocker.clearLock();
                // 通信障害
                CommonDialog.showInternetErrorDialog(this,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        }).show();
            }else{
                blocker.clearLock();
                showErrorAlertFinish(getString(jp.ne.taldevo.framework.R.string.msg_app_error_title), getString(R.string.msg_il_054));
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onClick(View v) {

        if(v.getId()==R.id.Button01){
            // With two children, showPrevious toggles between the daily and monthly pages.
            viewflipper.showPrevious();
            if(viewflipper.getCurrentView().getId()==R.id.dialy){
                button01.setText(getString(R.string.btn_il_monthly_fuel));
                textView = (TextView) findViewById(R.id.TextView01);
                textView.setText(getString(R.string.ttl_il_010));
                // Switching pages cancels the other page's data request and any graph request.
                // apicon3 is shared, so its result would otherwise land on the wrong page. The
                // daily load then resumes from its cache or restarts.
                if(apicon2!=null) {
                    apicon2.cancel();
                    apicon2 = null;
                    blocker.clearLock();
                }
                if(apicon3!=null){
                    apicon3.cancel();
                    apicon3 = null;
                    isBackEnable=oldBackEnable;
                    isNextEnable=oldNextEnable;
                    blocker.clearLock();
                }
                dialyUpdate();
            }
            else{
                button01.setText(getString(R.string.btn_il_daily_fuel));
                textView = (TextView) findViewById(R.id.TextView01);
                textView.setText(getString(R.string.ttl_il_010a));
                if(apicon1!=null){
                    apicon1.cancel();
                    apicon1 = null;
                    blocker.clearLock();
                }
                if(apicon3!=null){
                    apicon3.cancel();
                    apicon3 = null;
                    isBackEnable=oldBackEnable;
                    isNextEnable=oldNextEnable;
                    blocker.clearLock();
                }
                monthlyUpdate();
            }
        }
        else if (v.getId() == R.id.Button_back) {

            blocker.setLock(getString(R.string.msg_il_049));
            // Back moves to an older page, because the list is sorted newest first. Example: with
            // 25 entries, offset 1 gives newoffset 2, and 25 > 20 keeps back enabled. From offset
            // 2, newoffset is 3 and 25 > 30 fails, so back is disabled on the last page. Next
            // becomes enabled in both cases. These flags take effect only when setBtnFocus runs
            // after the graph arrives.
            newoffset = offset + 1;
            oldBackEnable=isBackEnable;
            if (dailyInfoList.size() > (newoffset) * 10) {
                isBackEnable = false;
                isNextEnable = false;
            } else {
                isBackEnable = true;
                isNextEnable = false;
            }

            apicon3 = new TaldevoFuelGraphDownloader(this);
            apicon3.addManagerListener(this);
            apicon3.setType("1");
            apicon3.setOffset(String.valueOf(newoffset));
            apicon3.start();
        } else if (v.getId() == R.id.Button_next) {

            blocker.setLock(getString(R.string.msg_il_049));
            // Next moves to a newer page. Reaching page 1 disables next and enables back; any
            // other page enables both buttons.
            newoffset = offset - 1;
            oldNextEnable=isNextEnable;
            if (newoffset == 1) {
                isBackEnable = false;
                isNextEnable = true;
            } else {
                isBackEnable = false;
                isNextEnable = false;
            }
            apicon3 = new TaldevoFuelGraphDownloader(this);
            apicon3.addManagerListener(this);
            apicon3.setType("1");
            apicon3.setOffset(String.valueOf(newoffset));
            apicon3.start();
        }
    }

    /**
     * Starts the daily list download when neither the request nor its data exists. Once the list
     * is cached, it downloads only a missing graph, and starts nothing while a graph request is
     * running or the graph is cached.
     */
    public void dialyUpdate(){
        if (apicon1 == null&&dailyInfoList==null) {
            blocker.setLock(getString(R.string.msg_il_049));
            apicon1 = new TaldevoFuelCostDownloaderAll(this);
            apicon1.setCmd(CMD_DAILY);
            apicon1.addManagerListener(this);
            apicon1.start();
        }
        else if (dailyInfoList!=null&&apicon3==null&&graph==null) {
            blocker.setLock(getString(R.string.msg_il_049));
            apicon3 = new TaldevoFuelGraphDownloader(this);
            apicon3.addManagerListener(this);
            apicon3.setType("1");
            apicon3.setOffset(String.valueOf(offset));
            apicon3.start();
        }
    }

    /**
     * Follows the same two-step load as dialyUpdate for the monthly page, except that the graph
     * request carries no offset.
     */
    public void monthlyUpdate(){
        if(apicon2==null&&monthlyInfoList==null) {
            blocker.setLock(getString(R.string.msg_il_049));
            apicon2 = new TaldevoFuelCostMonthlyDownloaderAll(this);
            apicon2.setCmd(CMD_MONTH);
            apicon2.addManagerListener(this);
            apicon2.start();
        }
        else if (monthlyInfoList!=null&&apicon3==null&&mgraph==null) {
            blocker.setLock(getString(R.string.msg_il_049));
            apicon3 = new TaldevoFuelGraphDownloader(this);
            apicon3.addManagerListener(this);
            apicon3.setType("2");
            apicon3.start();
        }
    }

    /**
     * Enables both paging buttons in white, then grays and disables each one whose flag is true.
     */
    public void setBtnFocus () {
        backButton.setTextColor(getResources().getColor(R.color.white));
        backButton.setEnabled(true);
        nextButton.setTextColor(getResources().getColor(R.color.white));
        nextButton.setEnabled(true);
        if (isBackEnable) {
            backButton.setTextColor(getResources().getColor(R.color.gray));
            backButton.setEnabled(false);
        }
        if (isNextEnable) {
            nextButton.setTextColor(getResources().getColor(R.color.gray));
            nextButton.setEnabled(false);
        }
    }

    /**
     * Shows a plain alert with an OK button and no listener, so dismissing it leaves the activity
     * open.
     */
    public void showErrorAleat(String msgstr) {
        DialogBuilder.createDefaultAlertDialog(this, "",
                msgstr, "OK", null).show();
    }

    /**
     * Shows an alert whose single button finishes the activity. It is used for the no-data and
     * generic error paths in receiveEvent.
     */
    public void showErrorAlertFinish(String title, String msgstr) {
        DialogBuilder.createDefaultAlertDialog(this, title,
                msgstr, getString(R.string.lbl_il_yes),
        new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        }).show();
    }

    public static class fuelComparator implements Comparator<TaldevoFuelCostDownloaderAllResponse.TaldevoNenpiInformation> {

        // Sorts newest first by refuel date, then refuel sequence
        @Override
        public int compare(TaldevoFuelCostDownloaderAllResponse.TaldevoNenpiInformation info0, TaldevoFuelCostDownloaderAllResponse.TaldevoNenpiInformation info1) {

            // The key is the date in year-month-day form followed by the sequence zero-padded to
            // nine digits, so string order matches date order, then sequence order. On the same
            // date, sequence 7 ends in 000000007 and sorts below 000000012. A non-numeric sequence
            // makes Integer.parseInt throw.
            String key0 = Utility.formatDateStringToYYYYMMDD(info0.getKyuuyuDate()) + String.format("%1$09d", Integer.parseInt(info0.getKyuuyuSeq()));
            String key1 = Utility.formatDateStringToYYYYMMDD(info1.getKyuuyuDate()) + String.format("%1$09d", Integer.parseInt(info1.getKyuuyuSeq()));
            // Comparing key1 with key0 reverses the natural order, giving a descending sort.
            return key1.compareTo(key0);
        }
    }
}
