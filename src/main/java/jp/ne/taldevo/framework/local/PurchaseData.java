/*
 * Keeps the purchase state (last save time, a finished flag and an in-app count) in a singleton
 * stored under the key "PURCHASE-SETTINGS". Each save stamps the current time into updateTime
 * before writing, so the field holds the time of the last save. load installs the stored copy.
 * clear drops the singleton and the stored entry, so the next getInstance starts from the
 * defaults.
 */
package jp.ne.taldevo.framework.local;

import android.content.Context;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Calendar;

public class PurchaseData extends SerializeData {

	/** 最終保存時刻 */
	private long updateTime = 0;
	/** 購入処理完了 */
	private boolean purchaseFinish = true;
	/**
	 * 直前のinApp数
	 */
	private int inAppCount = 0;

	/** インスタンス */
	private static PurchaseData instance = null;

	@Deprecated
	public PurchaseData() {
	}

	/** インスタンスの取得 */
	public static PurchaseData getInstance() {
		if (null == instance) {
			instance = new PurchaseData();
		}
		return instance;
	}

	/** インスタンスの設定 */
	public static void setInstance(PurchaseData instance) {
		PurchaseData.instance = instance;
	}

	/**
	 * 最終保存時刻を取得
	 * 
	 * @return 最終アップデート時刻(ミリ秒)
	 */
	public long getUpdateTime() {
		// Locks the shared singleton rather than this object, so every PurchaseData object
		// synchronizes on the same lock.
		synchronized (instance) {
			return updateTime;
		}
	}

	/**
	 * 最終保存時刻を設定
	 * 
	 * @param updateTime 最終アップデート時刻(ミリ秒)
	 */
	public void setUpdateTime(long updateTime) {
		synchronized (instance) {
			this.updateTime = updateTime;
		}
	}

	// *******************************
	// SerializeData 実装
	// *******************************
	@Override
	public boolean flush(Context context) {
		return flush(context, "PURCHASE-SETTINGS");
	}

	@Override
	public boolean load(Context context) {
		String key = "PURCHASE-SETTINGS";

		SerializeData data = SerializeData.load(context, key);
		if (data == null) {
			PurchaseData.getInstance();
			// Returns false whether or not stored data was found.
			return false;
		} else {
			PurchaseData.setInstance((PurchaseData) data);
			return false;
		}
	}

	/**
	 * 情報の破棄
	 */
	public boolean clear(Context context) {
		// Clearing the static reference makes the next getInstance build defaults: updateTime 0,
		// purchaseFinish true, inAppCount 0.
		instance = null;

		return clear(context, "PURCHASE-SETTINGS");
	}

	@Override
	public void readExternal(ObjectInput in) throws IOException,
			ClassNotFoundException {
		// Field order long, boolean, int must stay the same as in writeExternal.
		updateTime = in.readLong();
		purchaseFinish = in.readBoolean();
		inAppCount = in.readInt();
	}

	/**
	 * ストア(最終保存時刻を現在時刻に更新する)
	 */
	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		// Saving changes this object: updateTime becomes the current time in milliseconds before
		// it is written.
		updateTime = Calendar.getInstance().getTimeInMillis();
		out.writeLong(updateTime);
		out.writeBoolean(purchaseFinish);
		out.writeInt(inAppCount);
	}

	@Override
	public String toString() {
		return "PurchaseData [updateTime=" + updateTime + ", purchaseFinish="
				+ purchaseFinish + ", inAppCount=" + inAppCount + "]";
	}

	/**
	 * @return 購入処理完了
	 */
	public boolean isPurchaseFinish() {
		return purchaseFinish;
	}

	/** 購入処理完了 */
	public void setPurchaseFinish(boolean purchaseFinish) {
		this.purchaseFinish = purchaseFinish;
	}

	/**
	 * inAppCountセット
	 * 
	 */
	public void setInAppCount(int inAppCount) {
		this.inAppCount = inAppCount;
	}

	/**
	 * inAppCountゲット
	 * 
	 */
	public int getInAppCount() {
		return inAppCount;
	}

}
