/*
 * Appends location samples as comma-separated text lines to debug files in a fixed directory, and
 * rolls over to a new file when the current one grows past a size limit. initialize picks the
 * existing file with the greatest name and sets the file count and size limit. Each write first
 * calls cheakSavePath, which runs the inherited AbstractFile check and, if that passes and the
 * file is oversized, asks the base class to create a new file. The two write overloads emit the
 * same seven fields, one from an Android Location and one from a LocationInfo, and differ only in
 * how the seconds timestamp is obtained.
 */
package jp.ne.taldevo.drivelocator.fcd.probelib;

import android.location.Location;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class LocationInfoFile extends AbstractFile
{
    static String DIRECTORYPATH = "/sdcard/Debug_Probe/LocationInfo/";
    private final String FILE_EXTENSION = ".txt";

    /**
     * Fallback file count, used when initialize receives 1 or less.
     */
    private final int MINIMUM_FILENUM = 2;
    private final int MAXIMUM_FILESIZE = 300;
    private final int FILESIZE_UNIT = 1024;

    private int mDefaultFileNum = MINIMUM_FILENUM;
    /**
     * Byte limit compared against mFile.length(); by default 300 * 1024 = 307200 bytes.
     */
    private int mMaxFileSize = MAXIMUM_FILESIZE * FILESIZE_UNIT ;

    public LocationInfoFile()
    {
        mFileExtension = FILE_EXTENSION;
    }

    public void initialize(int fileNum, int maxSize) {
        try {
            mDirectory = new File(DIRECTORYPATH);
        } catch ( NullPointerException e ) {
            return;
        }

        if (mDirectory.exists()) {
            String[] fileArray = mDirectory.list();
            if (fileArray.length > 0) {
                Arrays.sort(fileArray);
                // The lexically greatest name becomes mFile, so appending resumes in that file
                // rather than starting a new one.
                mFile = new File(mDirectory.getPath() + "/" + fileArray[fileArray.length - 1]);
            }
        }
        // Example: initialize(5, 100) sets 5 files and 100 * 1024 = 102400 bytes, while
        // initialize(0, 0) falls back to 2 files and keeps 307200 bytes.
        if (fileNum > 1) {
            this.setFileNum(fileNum);
        } else {
            this.setFileNum(mDefaultFileNum);
        }
        if (maxSize > 0) {
            mMaxFileSize = maxSize * FILESIZE_UNIT;
        }
    }

    @Override
    public boolean cheakSavePath()
    {
        boolean ret =  super.cheakSavePath();
        // Rollover happens only when the file is strictly larger than the limit, so one line may
        // push it past the limit before the next write switches files.
        if (ret && mFile.length() > mMaxFileSize) {
            ret = super.createFile();
        }
        return (ret);
    }

    public boolean write(Location location)
    {
        boolean ret = false;
        // A failed path check returns false before anything is formatted or written.
        ret = cheakSavePath();
        if (ret == false) {
            return (ret);
        }
        // Location.getTime() は ms なので秒に変換する
        String timestamp = timeStampToTime( (int)(location.getTime() / 1000L) );
        String latitude = String.valueOf(location.getLatitude());
        String longitude = String.valueOf(location.getLongitude());
        String speed = String.valueOf(location.getSpeed());
        String bearing = String.valueOf(location.getBearing());
        String accuracy = String.valueOf(location.getAccuracy());
        String altitude = String.valueOf(location.getAltitude());

        // Field order is time, latitude, longitude, speed, bearing, accuracy, altitude: accuracy
        // comes before altitude.
        String locationString = timestamp + "," + latitude + "," + longitude + "," + speed + "," + bearing + "," + accuracy + "," + altitude;
        try {
            // The file is opened in append mode on each call and closed right after, so each line
            // is flushed; no writer is kept between writes.
            FileOutputStream out = new FileOutputStream(mFile.getPath(), true);
            BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(out, "UTF-8"));
            bw.append(locationString+"\r\n");
            bw.close();
        } catch ( IOException e ) {
            ret = false;
        }
        return (ret);
    }


    public boolean write(LocationInfo location)
    {
        boolean ret = false;
        ret = cheakSavePath();
        if (ret == false) {
            return (ret);
        }
        // LocationInfo already holds seconds, so no division is needed here, unlike the Location
        // overload.
        String timestamp = timeStampToTime(location.getTimestamp());
        String latitude = String.valueOf(location.getLatitude());
        String longitude = String.valueOf(location.getLongitude());
        String speed = String.valueOf(location.getSpeed());
        String bearing = String.valueOf(location.getBearing());
        String accuracy = String.valueOf(location.getAccuracy());
        String altitude = String.valueOf(location.getAltitude());

        String locationString = timestamp + "," + latitude + "," + longitude + "," + speed + "," + bearing + "," + accuracy + "," + altitude;
        try {
            FileOutputStream out = new FileOutputStream(mFile.getPath(), true);
            BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(out, "UTF-8"));
            bw.append(locationString+"\r\n");
            bw.close();
        } catch ( IOException e ) {
            ret = false;
        }
        return (ret);
    }


    /**
     * Produces year-MM-dd-HHmmss: Calendar's zero-based month index 2 becomes "03", and hour 9,
     * minute 5, second 7 become "090507". Calendar.getInstance with a locale uses the device's
     * default time zone.
     */
    private String timeStampToTime(int timeStamp)
    {
        Date baseTime = new Date(timeStamp * 1000L); // UnixTimeが秒なので ms に変換する
        Calendar cal = Calendar.getInstance(Locale.JAPAN);
        cal.setTime(baseTime);
        // "00" pads single digits to two places; the year is appended unpadded.
        DecimalFormat df = new DecimalFormat("00");
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH)+1;
        int date = cal.get(Calendar.DAY_OF_MONTH);
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE) ;
        int second = cal.get(Calendar.SECOND);
       StringBuilder targetTime = new StringBuilder();
       targetTime.append(year);
       targetTime.append("-");
       targetTime.append(df.format(month));
       targetTime.append("-");
       targetTime.append(df.format(date));
       targetTime.append("-");
       targetTime.append(df.format(hour));
       targetTime.append(df.format(minute));
       targetTime.append(df.format(second));
       return (targetTime.toString());
    }

}
