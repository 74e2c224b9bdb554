/*
 * Prepares and launches the common string input screen. Either constructor builds an
 * IL014cCommonStringActivityInfo from its arguments and wraps it in an Intent for
 * IL014cCommonStringActivity under the key "STRING_DATA". The second constructor also sets an
 * error message. The Intent is kept in a field so that startCommonString can launch it later for a
 * result.
 */
package jp.co.ralvivia.htc.hondatotalcare.model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import jp.co.ralvivia.htc.hondatotalcare.activity.IL014cCommonStringActivity;
import jp.co.ralvivia.htc.hondatotalcare.bean.IL014cCommonStringActivityInfo;

/**
 * IL014c共通文字列入力画面の呼び出し
 */
public class Move014cCall {
    /**
     * Package-private and assigned at the end of both constructors; inside each constructor a
     * local variable of the same name shadows it until that final assignment.
     */
    Intent intent;

    public Move014cCall(Context context,String title, String value,
                        String line, String nullCheckFlg, int byteSu, boolean isByte, boolean isCount,
                        String specialKbn, String apiUseKbn, String comment){
        IL014cCommonStringActivityInfo stringInfo = new IL014cCommonStringActivityInfo();
        Intent intent = new Intent(context, IL014cCommonStringActivity.class);
        stringInfo.setTitle(title);
        stringInfo.setValue(value);
        stringInfo.setLineFlg(line);
        stringInfo.setNullCheckFlg(nullCheckFlg);
        stringInfo.setByteSu(byteSu);
        stringInfo.setByte(isByte);
        stringInfo.setCount(isCount);
        stringInfo.setSpecialKbn(specialKbn);
        stringInfo.setApiUseKbn(apiUseKbn);
        stringInfo.setComment(comment);
        // The info object travels as a single extra; the screen it opens gets all the settings
        // under this one key.
        intent.putExtra("STRING_DATA", stringInfo);
        this.intent = intent;
    }

    /**
     * Same as the first constructor apart from errMsg; the first constructor never sets an error
     * message.
     */
    public Move014cCall(Context context, String title, String value, String lineFlg, String nullCheckFlg,
                        int byteSu, boolean byteFlag, boolean countFlag, String specialKbn, String apiUseKbn,
                        String comment, String errMsg) {
        IL014cCommonStringActivityInfo stringInfo = new IL014cCommonStringActivityInfo();
        Intent intent = new Intent(context, IL014cCommonStringActivity.class);
        stringInfo.setTitle(title);
        stringInfo.setValue(value);
        stringInfo.setLineFlg(lineFlg);
        stringInfo.setNullCheckFlg(nullCheckFlg);
        stringInfo.setByteSu(byteSu);
        stringInfo.setByte(byteFlag);
        stringInfo.setCount(countFlag);
        stringInfo.setSpecialKbn(specialKbn);
        stringInfo.setApiUseKbn(apiUseKbn);
        stringInfo.setComment(comment);
        // エラーメッセージ
        stringInfo.setErrMsg(errMsg);
        intent.putExtra("STRING_DATA", stringInfo);
        this.intent = intent;
    }

    /**
     * Casts the context to Activity, so passing a non-Activity context throws ClassCastException;
     * the request code comes back to the caller's onActivityResult.
     */
    public void startCommonString(Context context, int requestCodeCommonString) {
        ((Activity) context).startActivityForResult(intent, requestCodeCommonString);
    }
}
