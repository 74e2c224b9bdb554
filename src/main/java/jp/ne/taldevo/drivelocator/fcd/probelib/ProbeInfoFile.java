/*
 * Appends uploaded probe data as raw bytes to a .bin file under a fixed directory. AbstractFile
 * supplies the path check, file creation and file count, and initialize sets the directory and
 * count before write is used.
 */
package jp.ne.taldevo.drivelocator.fcd.probelib;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * アップロードデータのファイルを生成して格納
 */
public class ProbeInfoFile extends AbstractFile {
	static String DIRECTORYPATH = "/sdcard/Debug_Probe/ProbeInfo/";
	private int mDefaultFileNum;
	private final String  FILE_EXTENSION = ".bin";
	private final int MINIMUM_FILENUM = 1;


	public ProbeInfoFile() {
		mDefaultFileNum = MINIMUM_FILENUM;
		mFileExtension = FILE_EXTENSION;
	}
	public void initialize(int fileNum) {
		try {
			mDirectory = new File(DIRECTORYPATH);
		} catch (NullPointerException e) {
			return;
		}
		// A count of zero or less falls back to one file.
		if(fileNum > 0) {
			this.setFileNum(fileNum);
		} else {
			this.setFileNum(mDefaultFileNum);
		}
	}

	@Override
	public boolean cheakSavePath() {
		boolean isCallSuper = super.cheakSavePath();
		// A file is created only when the save path check passes; otherwise this returns false.
		return (isCallSuper ? super.createFile()  : isCallSuper );
	}

	public boolean write(int length, byte[] outData) {
		boolean isCallSuper = cheakSavePath();
		if (isCallSuper) {
			FileOutputStream fos = null;
			try {
				// Opened in append mode, so each write adds to the current file.
				fos = new FileOutputStream(mFile.getPath(), true);
				DataOutputStream dos = new DataOutputStream(fos);
				// length must lie within outData, because only IOException is caught here.
				dos.write(outData, 0, length);
				dos.close();
				fos.close();
			} catch (IOException e) {
				if (fos != null) {
					try {
						fos.close();
					} catch (IOException ignored) {
					}
				}
				return false;
			}
		}
		return isCallSuper;
	}

}
