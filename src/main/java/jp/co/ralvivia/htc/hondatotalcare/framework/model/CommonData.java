/*
 * Holds app-wide settings, currently only the nickname-display flag, as one shared static instance
 * that SerializeData saves and restores under the COMMON-SETTINGS key. writeExternal and
 * readExternal define the stored form, load swaps the restored object in as the instance, and
 * clear discards both the instance and the stored copy.
 */
package jp.co.ralvivia.htc.hondatotalcare.framework.model;

import android.content.Context;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import jp.ne.taldevo.framework.local.SerializeData;

/**
 * 共通データモデルクラス
 */
public class CommonData extends SerializeData {

    private static final String KEY_FILE = "COMMON-SETTINGS";

    // データ
    private static CommonData instance = null;

    /** ニックネーム利用有無 */
    public boolean nickNameExpression = false;

    @Deprecated
    public CommonData() {
        super();
    }

    /**
     * シングルトン。CommonDataを生成し返却する。
     *
     * @return CommonData
     */
    public static CommonData getInstance() {

        // 未生成時に生成
        if (null == instance) {
            // Created on first use with nickNameExpression false, which is the default when
            // nothing has been loaded.
            instance = new CommonData();
        }

        return instance;
    }

    /**
     * CommonDataをセットする。
     *
     * @param instance
     *            共通データモデル
     */
    public static void setInstance(CommonData instance) {
        CommonData.instance = instance;
    }

    @Override
    public void readExternal(ObjectInput input) throws IOException, ClassNotFoundException {

        // Fields must be read in the same order and with the same types that writeExternal writes
        // them, so a new field needs matching changes in both methods.
        nickNameExpression = input.readBoolean();
    }

    @Override
    public void writeExternal(ObjectOutput output) throws IOException {

        output.writeBoolean(nickNameExpression);
    }

    @Override
    public boolean flush(Context context) {
        return flush(context, KEY_FILE);
    }

    @Override
    public boolean load(Context context) {
        // Returns true when data was restored and false when nothing was stored, so callers can
        // use the result to tell the two cases apart.
        CommonData unit = (CommonData) load(context, KEY_FILE);
        if (null != unit) {
            // データ復元
            setInstance(unit);
            return true;
        } else {
            // データ復元無し
            getInstance();
            return false;
        }
    }

    public boolean clear(Context context) {
        // The instance is cleared first so the next getInstance builds a fresh default object
        // instead of returning the old values.
        instance = null;
        return clear(context, KEY_FILE);
    }

    /**
     * ニックネーム利用有無を取得する
     *
     * @return nickNameExpression ニックネーム利用有無
     */
    public boolean isNickNameExpression() {
        return nickNameExpression;
    }

    /**
     * ニックネーム利用有無を設定する
     *
     * @param nickNameExpression ニックネーム利用有無
     */
    public void setNickNameExpression(boolean nickNameExpression) {
        this.nickNameExpression = nickNameExpression;
    }

    @Override
    public String toString() {
        return "CommonData [nickNameExpression=" + nickNameExpression + "]";
    }
}
