/*
 * Keeps a directory of files named by timestamp, with a cap on how many are kept. cheakSavePath
 * expects mDirectory, mFileExtension and mFileNum to be set already. When there are more files
 * than the cap, it deletes the file whose name sorts first; when the directory is empty, it
 * creates a first file. createFile builds each name from the current local time, so name order
 * follows creation order.
 */
package jp.ne.taldevo.drivelocator.fcd.probelib;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Calendar;

public class AbstractFile {

	protected File mDirectory = null;
	protected File mFile = null;
	protected String mFileExtension;
	protected int mFileNum;


	/**
	 * ファイル最大数セッター
	 * @param filenum 最大数
	 */
    public void setFileNum(int filenum){

    	mFileNum = filenum;
    }


	/**
	 * ファイル保存ディレクトリをチェック
	 * 		チェック内容：1.ファイルの存在チェック（存在しない場合→新規作成）
	 * 					  2.ファイル最大数のチェック（多すぎる場合→古いファイルを削除）
	 * @return 成功/失敗
	 */
    public boolean cheakSavePath(){

    	try{
    		// A directory that does not exist falls through to return false, and nothing is
    		// created. A null mDirectory, or a null result from list(), ends in the caught
    		// NullPointerException.
    		if (mDirectory.exists()){
    			String[] fileNames = mDirectory.list();
    			if (fileNames.length > 0){
    				// Only one file is removed per call, so with mFileNum 5 and 7 files, two calls
    				// are needed to get back to 5. When the count is within the cap, no file is
    				// created.
    				if (fileNames.length > mFileNum){
    					//ファイル名でソート(デフォルトではランダムな順番なので古い順にする)
    					Arrays.sort(fileNames);
    					String deleteFilePath =  mDirectory.getPath() + "/" + fileNames[0];
    					File deleteFile = new File(deleteFilePath);
    					return deleteFile.delete();
    				}
    				else
    					return true;
    			}
    			else
    				return createFile();
    		}
    	}
    	catch(NullPointerException npe){
    		return false;
    	}
    	catch(SecurityException se){
    		return false;
    	}

    	return false;
    }


	/**
	 * ファイル作成
	 * @return 成功/失敗
	 */
    public boolean createFile(){

    	DecimalFormat df = new DecimalFormat("00");
    	Calendar date = Calendar.getInstance();
    	int year = date.get(Calendar.YEAR);
    	int month = date.get(Calendar.MONTH) + 1;
    	int dayOfMonth = date.get(Calendar.DAY_OF_MONTH);
    	int hourOfDay = date.get(Calendar.HOUR_OF_DAY);
    	int minute = date.get(Calendar.MINUTE);
    	int second = date.get(Calendar.SECOND);

    	String numYear		= String.valueOf(year);
    	String numMonth		= df.format(month);
    	String numDayOfMonth	= df.format(dayOfMonth);
    	String numHourOfDay	= df.format(hourOfDay);
    	String numMinute	= df.format(minute);
    	String numSecond	= df.format(second);

    	/* 	    保存時同様、例 ２０１１年０８月１２日１３時２４分５８秒に保存される場合、
		    	４桁の年には2011が入り、
		    	２桁の月には08、
		    	２桁の日には12、
		    	２桁の時には13、
		    	２桁の分には24、
		    	２桁の秒には58  */
    	String fileDate =numYear + "-" + numMonth + "-" + numDayOfMonth + "-" + numHourOfDay + numMinute + numSecond;

     	// The extension is appended exactly as given. Two calls in the same second build the same
     	// path, and createNewFile's result is not checked, so this still returns true.
     	String fileName = fileDate + mFileExtension;
    	String createFilePath =  mDirectory.getPath() + "/" + fileName;

    	//ファイル作成
    	try {
    		mFile = new File(createFilePath);
			mFile.createNewFile();
			return true;
		}
    	catch (IOException io) {
			return false;
		}
    	catch(SecurityException se){
    		return false;
    	}
    }
}
