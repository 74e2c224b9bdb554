/*
 * Edits one number whose settings arrive as an IL014bCommonNumActivityInfo in the intent extras,
 * and returns it as a String extra under IL014b_KEY_NUMBER_DATA. onCreate applies the digit limit,
 * the one-decimal filter and the shift, which hides trailing zeros in the field and shows them in
 * the unit label. onClick scales the typed value back and range-checks it. It then either returns
 * the value at once or, in the top-page mode, confirms and uploads it with
 * TaldevoLastOddmeterUploader and afterwards refreshes the my-car info with InformationManager.
 * receiveEvent handles both replies, and the upflg/upflg2 flags let onResume re-issue a request
 * that onPause cancelled.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.bean.IL014bCommonNumActivityInfo;
import jp.co.ralvivia.htc.hondatotalcare.framework.model.InformationManager;
import jp.co.ralvivia.htc.hondatotalcare.framework.model.LocalData;
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseNormalMsgActivity;
import jp.ne.taldevo.framework.api.TaldevoLastOddmeterUploader;
import jp.ne.taldevo.framework.api.abstracts.ManagerIF;
import jp.ne.taldevo.framework.api.abstracts.ManagerListenerIF;
import jp.ne.taldevo.framework.bean.TaldevoMyCarInfo;
import jp.ne.taldevo.framework.ui.DialogBuilder;
import jp.ne.taldevo.framework.ui.ProgressBlockerLayout;
import jp.ne.taldevo.framework.util.FontUtil;

/**
 * 数字汎用情報入力画面
 */
public class IL014bCommonNumActivity extends BaseNormalMsgActivity implements View.OnClickListener,
        ManagerListenerIF {
    
    /**
     * Uploader for the current request; onPause cancels it and sets it back to null, and a new one
     * is built for each attempt.
     */
    private TaldevoLastOddmeterUploader apicon = null;
    private InformationManager infoMgr = null;

    /**
     * Screen settings; onCreate replaces this default object with the intent extra when extras
     * exist, and onClick reads it either way.
     */
    IL014bCommonNumActivityInfo dateList = new IL014bCommonNumActivityInfo();

    // 基盤の入りへの引数
    public static final String IL014b_KEY_NUMBER_DATA = "NUMBER_DATA";
    
    private TaldevoMyCarInfo myCarInfo = null;
    /**
     * Normalized value written by onClick; doUpdataDis, the onResume retry and receiveEvent all
     * send or return this same string.
     */
    String number = null;
    Button button02;
    private String progress = null;
    /**
     * False from the start of an upload until its reply arrives; while false, onResume starts the
     * upload again.
     */
    private boolean upflg = true;
    /**
     * False from the start of the my-car info refresh until its reply; while false, onResume
     * issues the refresh again.
     */
    private boolean upflg2 = true;
    private ProgressBlockerLayout blocker;
    /**
     * While true, gaining window focus pops up the soft keyboard; it is cleared while a request is
     * running.
     */
    private boolean keyflg = true;
    
    private LocalData data = LocalData.getInstance();
    /**
     * Used only in decimal mode, where it replaces the plain length filter.
     */
    private InputFilter[] filters = new InputFilter[] { new MyFilter() };

    /**
     * (非 Javadoc)
     * 
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE); // タイトルなし
        setContentView(R.layout.il014b_common_num_activity);
        TextView txtView1 = (TextView) findViewById(R.id.TextView01);
        EditText edit1 = (EditText) findViewById(R.id.edit1);
        TextView txtView3 = (TextView) findViewById(R.id.TextView03);
        Typeface mFont = FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf", this);
        txtView1.setTypeface(mFont);
        edit1.setTypeface(mFont);
        txtView3.setTypeface(mFont);
        

        Bundle bundle = getIntent().getExtras();
        InputFilter[] inputFilter = new InputFilter[1];
        
        myCarInfo = data.getMyCarInfoData();
        if (null != bundle) {
            // EditTextの初期化

            dateList = (IL014bCommonNumActivityInfo) bundle
                    .getSerializable(IL014b_KEY_NUMBER_DATA);
            int mojiretsuLen;
            // The digit count arrives as text; a non-numeric value throws NumberFormatException
            // here.
            mojiretsuLen = Integer.parseInt(dateList.getDigits());
            inputFilter[0] =   
                    new InputFilter.LengthFilter(mojiretsuLen);
            txtView1.setText(dateList.getTitle());
            edit1.setFilters(inputFilter);
            StringBuilder builder = null;
            if (dateList.isDecimal()) {
                // Locale.US keeps '.' as the separator, so "123" becomes "123.0".
                String data = String.format(Locale.US, "%.1f", Double.parseDouble(dateList.getValue()));
                builder = new StringBuilder(data);
                edit1.setInputType(EditorInfo.TYPE_CLASS_NUMBER
                        | EditorInfo.TYPE_NUMBER_FLAG_DECIMAL);
                edit1.setHint("0.0");
                // This call replaces the LengthFilter set just above, so in decimal mode MyFilter
                // alone limits the length.
                edit1.setFilters(filters);
            } else {
                String data = dateList.getValue();
                builder = new StringBuilder(data);
            }
            
            // data
            if ( dateList.getShift() > 0) {
                // Drops the shifted digits from the end, e.g. value "12000" with shift 3 gives p =
                // 2 and the field shows "12"; when p is 0 or less, as with "500" and shift 3,
                // nothing is removed.
                int p = builder.length() - dateList.getShift();
                if (p > 0) {
                    builder.delete(p, builder.length());
                }
            }
            // A plain "0" leaves the field empty so the hint shows; "0.0" is not equal to "0" and
            // is still displayed.
            if (!"0".equals(builder.toString() )) {
                edit1.setText(builder.toString());
            }
            
            // label
            builder = new StringBuilder();
            // The label shows one '0' per shift step before the unit, e.g. shift 3 and unit "km"
            // give "000km" beside the typed "12".
            if  (dateList.getShift() > 0) {
                for (int i = 0; i < dateList.getShift(); i++) {
                    builder.append('0');
                }
            }
            builder.append(dateList.getUnit());
            txtView3.setText(builder.toString());

            // title
            if (IL014bCommonNumActivityInfo.ActivityJudgCd.ActivityJudgCdTwoLineTitle == dateList.getActivityJudgCd()) {
                txtView1.setTextSize(15);

            } else {
                txtView1.setTextSize(20);
            }
        }
        progress = getString(R.string.msg_il_061);
        blocker = (ProgressBlockerLayout) findViewById(R.id.blocker);
        blocker.setMessage(progress);
        // Starts unlocked so the OK button is usable on entry.
        blocker.clearLock();

        button02 = (Button) findViewById(R.id.Button02);
        button02.setOnClickListener(this);
        button02.setTypeface(mFont);

    }

    @Override
    protected void onPause() {
        // Cancels an upload in flight; upflg stays false, so onResume sends it again.
        if (apicon != null) {
            apicon.cancel();
            apicon = null;
        }
        blocker.clearLock();
        super.onPause();
    }

    /**
     * エラーアラート表示
     * 
     * @param title タイトル
     * @param msg エラー内容
     */
    public void showErrorAlear(String title, String msg) {
        DialogBuilder.createDefaultAlertDialog(this, title, msg, this.getString(R.string.btn_il_ok),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).show();
    }

    /**
     * (非 Javadoc)
     * 
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v) {
        Intent ret = new Intent();
        EditText edit101 = (EditText) this.findViewById(R.id.edit1);

        number = edit101.getText().toString();
        // Built from the raw text before normalizing, and used as the confirm dialog's title.
        String numberD = number + " km";
        // Empty text or a lone "." counts as zero.
        if("".equals(number) || number == null || ".".equals(number)) {
            number = "0";
        }
        if ( number != null && number.length() > 0) { 
            if (dateList.isDecimal()) {
                double d = Double.parseDouble(number);
                if ( dateList.getShift() > 0) {
                    // BigDecimal moves the point without binary rounding, e.g. "1.5" with shift 3
                    // gives 1500.0, stored as "1500.0"; without a shift, String.valueOf turns "12"
                    // into "12.0".
                    d = new BigDecimal(number).movePointRight(dateList.getShift()).doubleValue();
                }
                number = String.valueOf(d);
            } else {
                // Integer mode multiplies by 10 once per shift step, so "12" with shift 3 becomes
                // "12000"; text that is not an int throws NumberFormatException.
                int d = Integer.parseInt(number);
                if ( dateList.getShift() > 0) {
                    for (int i = 0; i < dateList.getShift(); i++) {
                        d = d * 10;
                    }
                }
                number = String.valueOf(d);
            }
        }
        
        // Decimal mode only: values above 9999999.9, or strictly between 0 and 0.1 such as 0.05,
        // show an error and keep the screen open; 0 itself passes.
        if (dateList.isDecimal() && ((Double.valueOf(number) > 9999999.9)
                || (Double.valueOf(number) < 0.1 && Double.valueOf(number) > 0.0))) {
            showErrorAlear("", getString(R.string.msg_il_090));
            return;
        }
        
        // A null stored value becomes "" so the equals comparison in the top-page case cannot
        // throw.
        if (dateList.getValue() == null) {
            dateList.setValue("");
        }
        
        // 条件と目的
        // 入力された値を次画面に値を渡す
        // 入力された値（前画面にある値）と同じ時、アラートを出す
        // アラート上「はい」を押すと、数字を次画面に値渡し
        InputMethodManager manager = (InputMethodManager) this
                .getSystemService(INPUT_METHOD_SERVICE);
        // The keyboard is hidden before any dialog appears or the activity finishes.
        manager.hideSoftInputFromWindow(edit101.getWindowToken(), 0);


        IL014bCommonNumActivityInfo.ActivityJudgCd judg = dateList.getActivityJudgCd();
        
        // A missing mode is handled like the simple-title mode.
        if (judg == null) {
            judg = IL014bCommonNumActivityInfo.ActivityJudgCd.ActivityJudgCdSimpleTitle;
        }
        
        switch (judg) {
        // アラートを出さず、値を返す
            case ActivityJudgCdSimpleTitle:
            case ActivityJudgCdTwoLineTitle:
                // Both title modes return the value immediately without any confirmation.
                ret.putExtra(IL014b_KEY_NUMBER_DATA, number );
                setResult(RESULT_OK, ret);
                finish();
                break;

            case ActivityJudgCdTopPage:

                // 値がブランク、もしくは０以下の場合
                // アラート「走行距離を入力してください」
                if (number.length() <= 0 || Double.parseDouble(number) <= 0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(
                            IL014bCommonNumActivity.this);
                    builder.setMessage(R.string.msg_il_058);
                    builder.setPositiveButton(R.string.btn_il_ok,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                    break;
                }

                // The two values are compared as strings, so "12000" and "12000.0" count as
                // different. An equal value shows msg_il_056 and sends nothing, and a different
                // value asks for confirmation, where "yes" starts doUpdataDis.
                if (!dateList.getValue().equals(number)) {
                    DialogBuilder.createConfirmAlertDialog(this, numberD,
                            getString(R.string.msg_il_057),
                            getString(R.string.lbl_il_yes),
                            getString(R.string.lbl_il_no),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface arg0, int arg1) {
                                    doUpdataDis();
                                }
                            },
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            }).show();

                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(
                            IL014bCommonNumActivity.this);
                    builder.setMessage(R.string.msg_il_056);
                    builder.setPositiveButton(R.string.btn_il_ok,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                }
                break;

            default:
                break;
        }

    }
    /**
     * The OK result is set once the upload succeeds, but the activity finishes only after the
     * later my-car info refresh succeeds. On any failure the screen stays open and the button is
     * re-enabled.
     */
    private void doUpdataDis() {
        // The blocker, the disabled button and the cleared keyflg together prevent a second submit
        // and stop the keyboard popping up while the request runs.
        blocker.setLock(getString(R.string.msg_il_061));
        button02.setEnabled(false);
        keyflg = false;
        apicon = new TaldevoLastOddmeterUploader(this);
        // The set date is today's device date as yyyyMMdd, using the default locale.
        SimpleDateFormat formatLocal = new SimpleDateFormat("yyyyMMdd");
        apicon.setLast_odometer(number);
        Date local = Calendar.getInstance().getTime();
        apicon.setLast_odometer_set_date(formatLocal.format(local));
        apicon.setUpdate_mode("force");

        apicon.addManagerListener(this);
        apicon.start();
        // Cleared after start so that a pause before the reply makes onResume resend the same
        // value.
        upflg = false;
    }

    @Override
    public void receiveEvent(ManagerIF mif) {
        super.receiveEvent(mif);
        // isChk comes from the base class; when it is false, every event is ignored.
        if (!isChk) {
            return;
        }

        if (mif instanceof TaldevoLastOddmeterUploader) {
            TaldevoLastOddmeterUploader apif = (TaldevoLastOddmeterUploader) mif;
            // Set whatever the result is, so a finished upload is never re-sent on resume.
            upflg = true;
            // On success the result is set and the blocker stays locked while the my-car info
            // refresh runs; upflg2 marks that refresh as pending.
            if (0 == apif.getApiResultCode()) {
                Intent ret = new Intent();
                ret.putExtra(IL014b_KEY_NUMBER_DATA, number);
                setResult(RESULT_OK, ret);
                infoMgr = new InformationManager(this);
                infoMgr.addManagerListener(this);
                infoMgr.updateMyCarInfo();
                upflg2 = false;
            } else if (-3 == apif.getApiResultCode()) {
                blocker.clearLock();
                button02.setEnabled(true);
                showErrorAlear(getString(jp.ne.taldevo.framework.R.string.msg_app_error_title_update),
                        getString(jp.ne.taldevo.framework.R.string.msg_app_not_connected_internet_error_text));
                keyflg = true;
            } else if (-5 == apif.getApiResultCode()) {
                if (apif.getResult() == TaldevoLastOddmeterUploader.TaldevoLastOddmeterUploaderStatus.TaldevoLastOddmeterUploaderStatusSuccess) {
                    blocker.clearLock();
                    button02.setEnabled(true);
                    showErrorAlear(getString(jp.ne.taldevo.framework.R.string.msg_app_error_title_update),
                            getString(R.string.msg_il_062));
                    keyflg = true;
                } else if (apif.getResult() == TaldevoLastOddmeterUploader.TaldevoLastOddmeterUploaderStatus.TaldevoLastOddmeterUploaderStatusError) {
                    blocker.clearLock();
                    button02.setEnabled(true);
                    showErrorAlear(getString(jp.ne.taldevo.framework.R.string.msg_app_error_title_update),
                            getString(R.string.msg_il_062));
                    keyflg = true;
                } else {
                    blocker.clearLock();
                    button02.setEnabled(true);
                    showErrorAlear(getString(jp.ne.taldevo.framework.R.string.msg_app_error_title_update),
                            getString(R.string.msg_il_062));
                    keyflg = true;
                }

            } else {
                blocker.clearLock();
                button02.setEnabled(true);
                showErrorAlear(getString(jp.ne.taldevo.framework.R.string.msg_app_error_title_update),
                        getString(R.string.msg_il_062));
                keyflg = true;
            }

        } else if (mif instanceof InformationManager) {
            // Unlocks and clears the pending flag before looking at the result, so both outcomes
            // leave the screen usable.
            blocker.clearLock();
            button02.setEnabled(true);
            upflg2 = true;
            keyflg = true;
            // On success the uploaded value is also written into the cached my-car info and
            // flushed to local storage, then the activity finishes with the result set when
            // the upload succeeded.
            if (0 == mif.getApiResultCode()) {
                // Double数値に変換する
                double lastOdometer = Double.parseDouble(number);
                // LocalDataにセットする
                myCarInfo.setLastOdometer(lastOdometer);
                // Persists the updated cached my-car info before finishing.
                LocalData.getInstance().flush(this);
                // アクティビティを終了する
                finish();
            } else {
                showErrorAlear(getString(jp.ne.taldevo.framework.R.string.msg_app_error_title),
                        getString(R.string.msg_il_054));
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onResume() {
        // Re-creates the upload that onPause cancelled, with the same number and today's date.
        if (!upflg) {
            blocker.setLock(getString(R.string.msg_il_061));
            keyflg = false;
            apicon = new TaldevoLastOddmeterUploader(this);
            SimpleDateFormat formatLocal = new SimpleDateFormat("yyyyMMdd");
            apicon.setLast_odometer(number);
            Date local = Calendar.getInstance().getTime();
            apicon.setLast_odometer_set_date(formatLocal.format(local));
            apicon.setUpdate_mode("force");

            apicon.addManagerListener(this);
            apicon.start();

        }

        // Re-issues a my-car info refresh that had not replied before the pause.
        if (!upflg2) {
            blocker.setLock(getString(R.string.msg_il_061));
            keyflg = false;
            infoMgr = new InformationManager(this);
            infoMgr.addManagerListener(this);
            infoMgr.updateMyCarInfo();
        }
        super.onResume();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // When focus comes back and no request is running, the keyboard is shown through a 200 ms
        // delayed post on the field.
        if (hasFocus && keyflg) {
            final EditText editView = (EditText) findViewById(R.id.edit1);
            
            editView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.showSoftInput(editView, 0);
                }
            }, 200);
        }

    }

    /**
     * 整数部7桁・小数部1桁までの入力に制限するフィルタ
     */
    class MyFilter implements InputFilter {

        /**
         * dest is the current text and dstart the insertion point; returning "" rejects the
         * insertion and returning source accepts it. When a '.' is present, digits inserted at or
         * before it are refused once the integer part has 7 characters. Characters inserted after
         * the '.' are refused once one decimal digit exists, so "12.3" refuses another digit at
         * the end.
         */
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
                int dend) {
            String decimalPart = null;
            if (dest.toString().indexOf(".") != -1 ) {
                String[] array = dest.toString().split("\\.", 2);
                String integerPart = array[0];
                decimalPart = array[1];
                if (integerPart.length() >= 7) {
                    if (dest.toString().indexOf(".") >= dstart) {
                        return "";
                    }
                }
                if (decimalPart.length() >= 1) {
                    if (dest.toString().indexOf(".") < dstart) {
                        return "";
                    }
                }
            } else if (source.equals(".") && dest.toString().length() == 7 && dstart >= 6) {

                return source;
            } else if (dest.toString().length() >= 7) {
                return "";
            }
            return source;
        }

    }

}
