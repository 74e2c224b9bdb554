/*
 * Extracts XML from a ZIP stream and parses it with a SAX handler into a weather warning data
 * bean. analyze reads the entries in order, buffers each .xml entry in full and decodes it as
 * Shift_JIS. The text of the last such entry goes to analyzeWarningInfoXml, and analyze returns a
 * four-character result code. getWarningInfoData is meaningful only after analyze has run; from
 * AsyncTask only the cancellation flag is used, since doInBackground does no work.
 */
package jp.ne.taldevo.framework.sax;

import android.os.AsyncTask;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import jp.ne.taldevo.framework.bean.TaldevoWeatherWarningInfoData;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

/**
 * 天気警報情報の解析を行うクラス
 */
public class TaldevoWetherWarningInfoAnalyzer extends AsyncTask {
	
    private ZipInputStream zis = null;
    private InputStream is = null;
    private TaldevoWeatherWarningInfoData warningInfoData = null;
    
    /**
     * コンストラクタ
     * 引数で解析対象のストリームを入力する。
     */
    public TaldevoWetherWarningInfoAnalyzer(InputStream is) {
		this.is = is;
	}
    
    @Override
    protected Object doInBackground(Object... arg0) {
    	return null;
    }
	
    /**
     * アナライズ
     * ZIP内のXMLを展開して解析し、結果コードを返す。
     */
	public String analyze() {
		
		// Returned unchanged only when the task was cancelled before reading starts.
		String result = "CNCL";
    	
    	if(isCancelled()){
    		return result;
        }
    	
		byte[] buffer = new byte[1024];
		String extractXmlText = null;

		zis = new ZipInputStream(new BufferedInputStream(is));

    	try {
			for ( ; ; ) {

				// Each getNextEntry skips what is left of the previous entry, so entries not
				// ending in .xml are passed over unread.
				ZipEntry entry = zis.getNextEntry();

				// The normal end of the archive sets 0000; an entry whose size is 0, unknown (-1)
				// or beyond int range stops the loop with 9999.
				if (entry == null) {
					result = "0000";
					break;
				}
				long size = entry.getSize();

				if (size == 0) {
					result = "9999";
					break;
				}

				if (size < 0 || size > Integer.MAX_VALUE) {
					result = "9999";
					break;
				}

				if (entry.getName().endsWith(".xml")) {
					int totalSize = (int) size;
					int offset = 0;

					ByteArrayOutputStream tempStream = new ByteArrayOutputStream();

					for (; ; ) {
						int oneSize = zis.read(buffer, 0, 1024);

						if (oneSize == -1) {
							break;
						}

						// Reading stops if a chunk would pass the declared size; with size 2500,
						// chunks of 1024, 1024 and 452 reach 2500, and the next read returns -1.
						if (offset + oneSize > size) {
							break;
						}

						tempStream.write(buffer, 0, oneSize);

						offset += oneSize;
					}
					// 全て読み込めなかった場合はエラー
					if (offset < totalSize) {
						// A stream that ends early, say at 2000 of 2500 bytes, gives 9999.
						result = "9999";
						break;
					}
					extractXmlText = new String(tempStream.toByteArray(), "Shift_JIS");
				}

			}

			zis.close();

		} catch (IOException e) {
			return "9999";
		}
		
		// Checked before result is returned, so a stop before any .xml entry returns 0001 whatever
		// result holds, while XML read before a later 9999 is still parsed.
		if(extractXmlText == null) {
			return "0001";
		}
		analyzeWarningInfoXml(extractXmlText);
		
		return result;
    }
	
	/**
	 *  気象警報情報XML解析
	 */
	private void analyzeWarningInfoXml( String xmlString ) {

		SAXParserFactory factory = SAXParserFactory.newInstance();
		factory.setNamespaceAware(true);

		try {
			SAXParser parser = factory.newSAXParser();
			XMLReader reader = parser.getXMLReader();
			// 外部エンティティは読み込まない
			reader.setEntityResolver(new EntityResolver() {
				@Override
				public InputSource resolveEntity(String publicId, String systemId) {
					// Every external entity resolves to empty input, so nothing outside the string
					// is fetched.
					return new InputSource(new StringReader(""));
				}
			});
			TaldevoWeatherWarningInfoDownloaderSax sax = new TaldevoWeatherWarningInfoDownloaderSax();
			reader.setContentHandler(sax);
			InputSource is = new InputSource(new StringReader(xmlString));
			reader.parse(is);
			// Set only when parsing succeeds; a failure is printed and leaves the code from
			// analyze unchanged.
			warningInfoData = sax.getWeatherWarningInfoData();
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 気象警報情報データを取得
	 */
	public TaldevoWeatherWarningInfoData getWarningInfoData() {
		return warningInfoData;
	}
    
}
