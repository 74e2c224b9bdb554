/*
 * Keeps the registered account list and one account image in a process-wide singleton and saves
 * them under the key "ACCOUNT-DATA" through the SerializeData helpers. putAccountData checks the
 * input, then either updates the first stored account in place or appends a new one, and saves
 * only when something changed. deleteAccountData removes the first entry and always saves.
 * writeExternal writes the list, the count and, when an image is set, its PNG length and bytes,
 * and readExternal reads them back in that order. load replaces the singleton with the stored
 * copy, so callers should call getInstance() again after load.
 */
package jp.ne.taldevo.framework.local;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

import jp.ne.taldevo.framework.bean.TaldevoAccount;

/**
 * アカウント登録画面のデータを保持する
 */
public class AccountData extends SerializeData {
	/* 正常 */
	public static final int ACC_DAT_STS_NORMAL = 0;
	/* 入力チェック・エラー */
	public static final int ACC_DAT_STS_PARAM = 1;
	/* ファイル入出力・エラー */
	public static final int ACC_DAT_STS_IO     = 2;

	/**
	 * Bitmap.compress ignores the quality hint for PNG because PNG is lossless, so 0 does not
	 * lower the saved image quality.
	 */
	private static final int COMPRESS_QUALITY = 0;

	/**
	 * Upper bound on the list size, applied in putAccountData by dropping the entry at index 0.
	 */
	private final int maxNumberOfData = 100;
	/**
	 * Changed by putAccountData, deleteAccountData and readExternal. clearAccountList leaves it
	 * as is, so it can differ from the list size.
	 */
	private int numberOfAccount = 0;
	/**
	 * putAccountData and deleteAccountData reset this to NORMAL first. chkParameter sets it to
	 * PARAM, and a failed flush sets it to IO.
	 */
	private int errorStatus = ACC_DAT_STS_NORMAL;

	private Bitmap accountImage = null;
	private List<TaldevoAccount> accountList = new ArrayList<TaldevoAccount>(
			maxNumberOfData);

	/**
	 * Created lazily by getInstance and swapped for the stored copy by load.
	 */
	private static AccountData instance = null;
	private static final long serialVersionUID = 1L;

	/**
	 * for Constructor -- maxNumberOfData=100 -- numberOfAccount=0 --
	 * errorStatus=ACC_DAT_STS_NORMAL -- accountImage=null --
	 * accountList=ArrayList<TaldevoAccount>
	 */
	public AccountData() {
		numberOfAccount = 0;
	}

	/**
	 * インスタンスの取得
	 * 
	 * @return インスタンス
	 */
	public static AccountData getInstance() {
		// The instance is created on first use. A later load may replace it, so a reference
		// fetched earlier can go stale.
		if (null == instance) {
			instance = new AccountData();
		}
		return instance;
	}

	/**
	 * インスタンスの設定
	 */
	public static void setInstance(AccountData instance) {
		AccountData.instance = instance;
	}

	/**
	 * ロード
	 * 
	 */
	@Override
	public void readExternal(ObjectInput in) throws IOException,
			ClassNotFoundException {
		
		// The read order must match writeExternal: list, count, image length, image bytes.
		accountList = (List<TaldevoAccount>) in.readObject();

		numberOfAccount = (int) in.readInt();

		int dataSize = 0;
		try {
			// If no image section was written, this read throws. The catch then leaves the image
			// null, and the list and count that were already read are kept.
			dataSize = in.readInt();

			byte[] data = new byte[dataSize];

			// Reads in chunks sized by in.available() and copies each chunk into data at offset
			// imageSize. For example, with dataSize 1000 and chunks of 600 and 400, bytes land at
			// 0..599 and then 600..999, and the next pass breaks because 1000 >= 1000. Any excess
			// byte would index past data and end in the catch.
			byte[] chunk = new byte[in.available()];
			int chunkSize = 0;
			int imageSize = 0;
			while ((chunkSize = in.read(chunk)) != -1) {
				if (imageSize >= dataSize) {
					break;
				}

				for (int i = 0; i < chunkSize; i++) {
					data[imageSize + i] = chunk[i];
				}

				imageSize += chunkSize;
				chunk = new byte[in.available()];
			}

			// decodeByteArray returns null for bytes it cannot decode, so accountImage may still
			// end up null without an exception.
			Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, dataSize);

			accountImage = bitmap;

		} catch (Exception e) {
			accountImage = null;
		}
	}

	/**
	 * ストア
	 * 
	 */
	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		// The layout is fixed for readExternal. The length and bytes section appears only when an
		// image is set.
		out.writeObject(accountList);
		out.writeInt(numberOfAccount);
		if (accountImage != null) {
			byte[] compressImage = decodeImage(accountImage);
			out.writeInt(compressImage.length);
			out.write(compressImage, 0, compressImage.length);
		}
	}

	/**
	 * フラッシュ
	 * 
	 */
	@Override
	public boolean flush(Context context) {
		String key = "ACCOUNT-DATA";

		return flush(context, key);
	}

	/**
	 * ロード
	 * 
	 */
	@Override
	public boolean load(Context context) {
		String key = "ACCOUNT-DATA";

		// On success the stored object becomes the singleton, but this object is not changed. The
		// method returns false in both branches.
		SerializeData data = SerializeData.load(context, key);
		if (data == null) {
			AccountData.getInstance();
		} else {
			AccountData.setInstance((AccountData) data);
		}

		return false;
	}

	/**
	 * イメージローディング
	 * 
	 */
	private Bitmap loadForImage(Context context) {
		String key = "ACCOUNT-DATA";

		// Reads the whole stored object again only to take its image. It returns null when nothing
		// could be loaded.
		SerializeData data = SerializeData.load(context, key);
		if (data != null) {
			return ((AccountData) data).getAccountImage();
		} else {
			return null;
		}
	}

	/**
	 * エラー状態の取得
	 * 
	 */
	public int getErrorStatus() {
		return errorStatus;
	}

	/**
	 * アカウントデータの登録
	 * 
	 */
	public boolean putAccountData(TaldevoAccount accountData,
			Context context) {
		boolean updateListFlag = false;
		errorStatus = ACC_DAT_STS_NORMAL;
		// Invalid input skips everything and returns false with errorStatus PARAM.
		if (chkParameter(accountData)) {
			// The first list entry counts as the current account. If it exists it is updated,
			// otherwise the new account gets its entry date and is appended.
			TaldevoAccount storedAccount = getAccountData();
			if (storedAccount != null) {
				updateListFlag = updateAccountData(storedAccount, accountData);
			} else {
				accountData.SetEntryDate();
				accountList.add(accountData);
				numberOfAccount++;
				// Appending happens only when the list is empty. This check still caps the list at
				// maxNumberOfData by removing the oldest entry and adjusting the count.
				if (accountList.size() > maxNumberOfData) {
					accountList.remove(0);
					numberOfAccount--;
				}
				updateListFlag = true;
			}

			// Saves only on a change. An update with identical values returns false while
			// errorStatus stays NORMAL.
			if (updateListFlag) {
				boolean saveFlag = flush(context);
				if (!saveFlag) {
					errorStatus = ACC_DAT_STS_IO;
				}
				return saveFlag;
			}
		}
		return false;
	}

	/**
	 * パラメータチェック
	 * 
	 */
	private boolean chkParameter(TaldevoAccount accountData) {
		boolean chkFlag = true;
		// Rejects a null category and a null or blank car name. For example, "  " trims to length
		// 0 and fails.
		if (accountData.getAccountCategory() == null
				|| accountData.getCarName() == null
				|| accountData.getCarName().trim().length() == 0) {
			chkFlag = false;
			errorStatus = ACC_DAT_STS_PARAM;
		}
		return chkFlag;
	}

	/**
	 * アカウントデータの削除
	 * 
	 */
	public boolean deleteAccountData(Context context) {
		errorStatus = ACC_DAT_STS_NORMAL;
		// Removes the first entry only if one exists. The save runs even when the list was already
		// empty.
		if (accountList.size() > 0) {
			TaldevoAccount accountData = accountList.get(0);
			accountList.remove(accountData);
			numberOfAccount--;
		}
		boolean saveFlag = flush(context);
		if (!saveFlag) {
			errorStatus = ACC_DAT_STS_IO;
		}

		return saveFlag;
	}

	/**
	 * アカウントデータの取得
	 * 
	 */
	public TaldevoAccount getAccountData() {
		if (accountList.size() > 0) {
			return accountList.get(0);
		} else {
			return null;
		}
	}

	/**
	 * アカウントの数の取得
	 * 
	 */
	public int getNumberOfAccount() {
		return numberOfAccount;
	}

	/**
	 * アカウントイメージの設定
	 * 
	 */
	public void setAccountImage(Bitmap accountImage) {
		this.accountImage = accountImage;
	}

	/**
	 * アカウントイメージの取得
	 * 
	 */
	public Bitmap getAccountImage(Context context) {
		// When no image is in memory, it loads one from storage and caches it in this object for
		// later calls.
		if (accountImage == null) {
			accountImage = loadForImage(context);
		}
		return accountImage;
	}

	/**
	 * アカウントイメージの取得
	 * 
	 */
	private Bitmap getAccountImage() {
		return accountImage;
	}

	/**
	 * イメージをPNGのバイト列に変換
	 * 
	 */
	private byte[] decodeImage(Bitmap bitmap) {
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, COMPRESS_QUALITY,
				byteArrayOutputStream);
		return byteArrayOutputStream.toByteArray();
	}

	/**
	 * アカウントデータの更新
	 * 
	 */
	private boolean updateAccountData(TaldevoAccount oldData,
			TaldevoAccount newData) {
		boolean updateListFlag = false;
		// Compares each of category, car name and nickname by calling equals on the stored value.
		// It returns true if any of them was copied over.
		if (!oldData.getAccountCategory().equals(newData.getAccountCategory())) {
			oldData.setAccountCategory(newData.getAccountCategory());
			updateListFlag = true;
		}

		if (!oldData.getCarName().equals(newData.getCarName())) {
			oldData.setCarName(newData.getCarName());
			updateListFlag = true;
		}
		if (!oldData.getCarNickName().equals(newData.getCarNickName())) {
			oldData.setCarNickName(newData.getCarNickName());
			updateListFlag = true;
		}
		return updateListFlag;
	}

	/**
	 * アカウントリストをクリア
	 * 
	 */
	public void clearAccountList() {
		accountList = new ArrayList<TaldevoAccount>();
	}
}
