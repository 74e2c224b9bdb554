/*
 * Supports a generic text-input screen whose title, counting mode and line mode come from an
 * IL014cCommonStringActivityInfo. It counts input either in characters or in Shift_JIS bytes,
 * checks length and phone-number characters, and shows or hides the soft keyboard. When the input
 * is confirmed, stillInputCheck hides the keyboard, posts category names to MySpotCategoryBus, and
 * returns the string to the caller as STRING_DATA before finishing.
 */
package jp.co.ralvivia.htc.hondatotalcare.model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.io.UnsupportedEncodingException;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.bean.IL014cCommonStringActivityInfo;
import jp.co.ralvivia.htc.hondatotalcare.event.MySpotCategoryBus;
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.CommonDialog;

/**
 * InputStringActivityのデータクラスです。
 * Activityに対する各アクションの処理を行います。
 */
public class InputStringEvent {
    
    /**
     * Line-mode value that selects the multi-line edit field in inputCheck.
     */
    public static final String NEW_LINE_PERMISSION = "1";
    
    /** 画面表示処理フラグ */
    private final int OPERATING_FLG = 0;
    /** 画面表示までの待機時間(ms) */
    private final long INTERVAL_TIME = 200;
    
    /**
     * Activity
     */
    private Activity act;
    /**
     * IL014cCommonStringActivityInfoクラス
     */
    private IL014cCommonStringActivityInfo dateList;

    /**
     * コンストラクタ<br>
     *
     * @param act Activity
     * @param string IL014cCommonStringActivityInfoクラス
     */
    public InputStringEvent(Activity act, IL014cCommonStringActivityInfo string) {
        this.act = act;
        this.dateList = string;
    }
    
    /**
     * 文字列のバイト数を計算します。
     *
     * @param str
     * 対象の文字列
     *
     * @return バイト数を返却します。
     */
    public int stringbByteChange(String str) {
        // Null and empty both count as 0.
        if ((str == null) || (str.length() <= 0)) {
            return 0;
        }
        
        // When byte counting is off, the count is in UTF-16 chars, so "あa" counts 2.
        if (!dateList.getByte()) {
            return str.length();
        }
        
        try {
            // In Shift_JIS a full-width character takes two bytes and an ASCII one takes one, so
            // "あa" counts 3.
            byte[] array = str.getBytes("Shift_JIS");
            return array.length;
        } catch (UnsupportedEncodingException e) {
            System.out.println("\u4e0d\u6b63\u306a\u5024\u3060\u3063\u305f\u305f\u3081\u914d\u5217\u306b\u5909\u63db\u3067\u304d\u307e\u305b\u3093\u3067\u3057\u305f");
            // If the charset is unsupported, 0 is returned after printing a message.
            return 0;
        }
    }
    /**
     * 入力内容チェック
     * 
     * @param str_word 入力内容（set用）
     * @param edit EditText
     * @param activ_strName String
     */
    public void stillInputCheck(String str_word, EditText edit, String activ_strName) {
        // equals is called on the literal, so a null str_word does not throw and falls to the
        // error branch.
        if (!"".equals(str_word) && (str_word != null)) {

            //キーボードを隠す
            keyBoardHide(edit);

            //EventBusに値をセットする(カテゴリ画面が開いたカテゴリ名の入力だけ)
            MySpotCategoryBus categoryBus = MySpotCategoryBus.getInstance();
            // The value is posted to the bus before the screen finishes, so the category screen
            // gets it as well as the result intent.
            if (act.getString(R.string.ttl_category_name).equals(dateList.getTitle())) {
                categoryBus.postData(str_word);
            }
            //前の画面に戻る
            returnActivity(str_word);

        } else {
            // activ_strName chooses which message is shown and supplies the item name in it.
            if (!"".equals(activ_strName) && (activ_strName != null)) {
                //エラーダイアログ(入力項目名+を入力してください。)
                CommonDialog.showErrorDialog(act,
                        null,
                        String
                        .format(act.getString(R.string.lbl_reg_input2),
                                activ_strName))
                                .show();
            } else {
                //エラーダイアログ(入力を確認してください。)
                CommonDialog.showErrorDialog(act,
                        null,
                        act.getString(R.string.msg_il_027)).show();
            }

        }
    }
    /**
     * 前の画面に戻る処理を行います。
     * 
     * @param str_word 結果受け渡し
     */
    public void returnActivity(String str_word) {
        //Intentの作成
        Intent resultIntent = new Intent();
        // The caller reads the entered text from the STRING_DATA extra.
        resultIntent.putExtra("STRING_DATA", str_word);
        //値の設定
        act.setResult(Activity.RESULT_OK, resultIntent);
        act.finish();
    }
    
    /**
     * キーボードを暗黙的に表示します。
     */
    public void inputCheck() {
        // A null dateList falls to the single-line field.
        if (dateList != null && NEW_LINE_PERMISSION.equals(dateList.getLineFlg())) {
            final EditText edit = (EditText) act.findViewById(R.id.edit_multi_line);
            // Posting with a delay lets the view finish its layout before showSoftInput is called.
            edit.postDelayed(new Runnable() {
                @Override
                public void run() {
                    InputMethodManager inputMM =
                            (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
                    //第二引数で暗黙的に表示を許可
                    inputMM.showSoftInput(edit, OPERATING_FLG);
                }
            }, INTERVAL_TIME);
        } else {
            final EditText edit = (EditText) act.findViewById(R.id.edit_single_line);
            edit.postDelayed(new Runnable() {
                @Override
                public void run() {
                    InputMethodManager inputMM =
                            (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
                    //第二引数で暗黙的に表示を許可
                    inputMM.showSoftInput(edit, OPERATING_FLG);
                }
            }, INTERVAL_TIME);
        }

    }
    /**
     * キーボードを隠す処理を行います。
     *
     * @param edit EditText
     */
    public void keyBoardHide(EditText edit) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
        //キーボードを隠す
        inputMethodManager.hideSoftInputFromWindow(edit.getWindowToken(), 0);
    }
    /**
     * 表示文字を返却します。
     *
     * @param context
     * 共通のContext
     *
     * @param restCount
     * 残り文字数
     *
     * @return 表示文字
     */
    public String restString(Context context, int restCount) {

        // context is not used; the count is shown as a plain number, negative when over the limit.
        return Integer.toString(restCount);
    }

    /**
     * 表示色の色生成を行います。
     *
     * @param context
     * 共通のContext
     *
     * @param restCount
     * 残り文字数
     *
     * @return 表示色の色
     */
    public int restStringColorChange(Context context, int restCount) {
        // Returns a color resource id, not a color value: white while within the limit, red once
        // restCount drops below zero.
        int result = R.color.white;
        if (restCount < 0) {
            result = R.color.red;
        }
        return result;
    }
    /**
     * 電話番号チェック
     *
     * @param telno
     * 電話番号文字列
     *
     * @param txtLength
     * 上限桁数
     *
     * @return 文字列
     */
    public String checkTelNo(String telno, int txtLength) {
        //エラー用文字列
        String strErr = "";
        String checkChar;
        String strCheck;
        //チェック用ループフラグ
        boolean isAllowedChar;
        //入力文字列ループ用カウンター
        int i;
        //空欄チェック
        if (!"".equals(telno)) {
            //上限桁チェック
            if (telno.length() <= txtLength) {
                //入力文字チェック
                i = 0;
                // Each character must appear in the lbl_il_telcheck string or parse as an integer.
                // The first failure sets the error message and stops, so "03-1234" fails at "-"
                // unless that string contains it.
                while (i < telno.length()) {
                    //チェック用文字を決める
                    checkChar = telno.substring(i, (i + 1));
                    //チェック用文字列
                    strCheck = act.getString(R.string.lbl_il_telcheck);
                    //チェック用ループフラグ
                    isAllowedChar = false;
                    //チェック用文字列のループ
                    int a = 0;
                    while (a < strCheck.length()) {
                        if (strCheck.substring(a, (a + 1)).equals(checkChar)) {
                            //チェック用文字列に含まれる文字ならフラグを立てる
                            isAllowedChar = true;
                        }
                        a++;
                    }
                    if (!isAllowedChar) {
                        try {
                            //Intクラスでキャストしてみる
                            Integer.parseInt(checkChar);
                        } catch (NumberFormatException e) {
                            //入力された項目は"-"やスペースの項目は受け付けられない。入力された項目を修正してください。
                            strErr = act.getString(R.string.msg_tel_err_inputword);
                            break;
                        }
                    }
                    i++;
                }
            } else {
                //上限桁入力エラーです。
                strErr = act.getString(R.string.msg_il_071);
            }
        }
        // An empty result means the number passed; empty input also returns empty.
        return strErr;
    }
    /**
     * 文字数チェック
     *
     * @param maxLength
     * 最大入力可能文字数
     *
     * @param msgLength
     * 入力された文字数
     *
     * @return 文字数エラーチェック true:OK false:NG
     */
    public boolean lengthCheck(int maxLength, int msgLength) {
        //エラーがない場合
        boolean inCheck = !(maxLength > 0) || !(msgLength > maxLength);
        // A maxLength of 0 or less disables the check; with max 10, a length of 11 gives false and
        // 10 gives true.
        return inCheck;
    }

}
