/*
 * Downloads a ZIP archive and decodes each file entry into a Bitmap. doInBackground creates a
 * fresh response before the base task runs, and the base task then calls parseData with the body.
 * parseData reads the X-Api-Status and X-Api-Error-Code headers from that response, fills the
 * bitmap list and sets the status code. The decoded list stays in a field and can also be read
 * through getList.
 */
package jp.ne.taldevo.framework.api;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import jp.ne.taldevo.framework.connect.CertificationHttpTask;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;

import org.apache.http.Header;

/**
 * Class for TaldevoOnetoOneImageDownloaderTask
 * 
 *
 */
public class TaldevoOnetoOneImageDownloaderTask
extends CertificationHttpTask<Void, TaldevoOnetoOneImageDownloaderResponse> {

    /**
     * A new response is created on each doInBackground run. The same object is returned from
     * doInBackground and from getResponse.
     */
    private TaldevoOnetoOneImageDownloaderResponse response;

    private ZipInputStream zis = null;
    private  ArrayList<Bitmap> list = null;
    long uncompressedSize;

    @Override
    protected TaldevoOnetoOneImageDownloaderResponse doInBackground(ApiRequestIF... params) {
        response = new TaldevoOnetoOneImageDownloaderResponse();

        super.doInBackground(params);

        return response;
    }

    @Override
    protected void parseData(InputStream body) throws Exception {
        // The status stays "0" if reading the archive throws an IOException, because the
        // assignment after the loop is then skipped.
        String status = "0";
        if (body != null) {
            Header[] apiStatusHeaders = response.getHttpResponse().getHeaders("X-Api-Status");
            Header[] apiResultCodeHeaders = response.getHttpResponse().getHeaders("X-Api-Error-Code");

            zis = new ZipInputStream(new BufferedInputStream(body));

            // A missing X-Api-Status header counts as "1". Any other value skips decoding and is
            // passed through unchanged as the status code.
            String contentType = apiStatusHeaders.length > 0 ? apiStatusHeaders[0].getValue() : "1";
            if ("1".equals(contentType)){

                try {

                    list = new ArrayList<Bitmap>();
                    ZipEntry zipentry = null;
                    while ((zipentry = zis.getNextEntry()) != null) {
                        if(zipentry.isDirectory()){
                            continue;
                        }

                        //読み込み
                        ByteArrayOutputStream bout = new ByteArrayOutputStream();
                        {
                            // The whole entry is read in 1024-byte chunks. read returns -1 at the
                            // end of the current entry, not at the end of the archive.
                            byte[] buf = new byte[1024];
                            int size = 0;
                            while ((size = (zis.read(buf))) != -1) {
                                bout.write(buf, 0, size);
                            }
                        }
                        byte[] buf = bout.toByteArray();

                        // The size is taken after the entry's bytes have been read. An entry of
                        // size 0 sets the status to "0" and stops the loop, and bitmaps decoded
                        // before it are kept. Example: entries a and b decode, then an empty entry
                        // c follows, so the list holds two bitmaps and the status is "0".
                        uncompressedSize = zipentry.getSize();
                        if (uncompressedSize == 0) {
                            // an empty entry marks the result as failed
                            contentType = "0";
                            break;
                        } else {
                            // decodeByteArray returns null for bytes it cannot decode, and that
                            // null is added to the list as it is.
                            list.add(BitmapFactory.decodeByteArray(buf, 0, buf.length));
                        }
                    }
                    status = contentType;
                } catch (IOException e) {
                }

                // The list is handed to the response only when it holds at least one entry, even
                // if the status ended as "0".
                if (list != null && list.size() > 0) {
                    response.setImage(list);
                }
                contentType = status;
            }
            // The stream is closed whether or not decoding ran. A failure to close is ignored.
            try {
                zis.close();
            } catch (IOException e) {
            }
            if (apiResultCodeHeaders.length > 0) {
                response.setErrorCode(apiResultCodeHeaders[0].getValue());
            }
            response.setStatusCode(contentType);

        }

    }

    /* (non-Javadoc)
     * @see jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF#getResponse()
     */
    @Override
    public ApiResponseIF getResponse() {
        return response;
    }

    public  ArrayList<Bitmap> getList() {
        return list;
    }

    public void setList(ArrayList<Bitmap> list) {
        this.list = list;
    }

}
