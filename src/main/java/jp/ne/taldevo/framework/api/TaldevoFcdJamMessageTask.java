/*
 * Runs the jam-message API call on the background side of CertificationHttpTask and turns the
 * reply into a TaldevoFcdJamMessageResponse. doInBackground creates a fresh response before
 * handing the requests to the base class. parseData treats the body as a ZIP archive, unpacks it
 * with getUncompressed, and parses the first entry with TaldevoFcdJamMessageSax. It writes the
 * result code and the info or error message into that response. apiResultCode is set to -5 for
 * results 1002 and 1004 and to -7 when no entry could be unpacked.
 */
package jp.ne.taldevo.framework.api;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import jp.ne.taldevo.framework.bean.LocationCoordinate2D;
import jp.ne.taldevo.framework.connect.CertificationHttpTask;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.sax.TaldevoFcdJamMessageSax;
import jp.ne.taldevo.framework.util.LogO;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

/**
 * Holds the same parameter values that TaldevoFcdJamMessage sets on the request.
 */
public class TaldevoFcdJamMessageTask extends CertificationHttpTask<Void, TaldevoFcdJamMessageResponse> {

	/**
	 * Replaced on each doInBackground run; getResponse returns this same object.
	 */
	private TaldevoFcdJamMessageResponse response;

	// 交通情報取得項目
	private String trfInfoJam;
	// 緯度経度モード
	private String datum;
	// 同期フラグ
	private String requestMode;
	// 緯度経度
	private LocationCoordinate2D location;
	// 収集データ数
	private String num;
	// オフセット
	private String offset;
	// クエリの収集時間
	private Date date;

	public String getTrfInfoJam() {
		return trfInfoJam;
	}

	public void setTrfInfoJam(String trfInfoJam) {
		this.trfInfoJam = trfInfoJam;
	}

	public String getRequestMode() {
		return requestMode;
	}

	public void setRequestMode(String requestMode) {
		this.requestMode = requestMode;
	}

	public String getDatum() {
		return datum;
	}

	public void setDatum(String datum) {
		this.datum = datum;
	}

	public LocationCoordinate2D getLocation() {
		return location;
	}

	public void setLocation(LocationCoordinate2D location) {
		this.location = location;
	}

	public String getNum() {
		return num;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public String getOffset() {
		return offset;
	}

	public void setOffset(String offset) {
		this.offset = offset;
	}
	
	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	@Override
	protected TaldevoFcdJamMessageResponse doInBackground(ApiRequestIF... httpRequests) {
		// Created before the base doInBackground runs, so that parseData, which writes into this
		// field, has an object to fill.
		response = new TaldevoFcdJamMessageResponse();
		super.doInBackground(httpRequests);
		return response;
	}

	@Override
	protected void parseData(InputStream content) throws Exception {
		// A null body returns without changing apiResultCode or the response, so resultAnalyze
		// keeps its initial "0000".
		if (content == null) {
			return;
		}

		InputSource is = null;
		XMLReader xr = null;

		// The parser is built before unzipping; setup and parse errors are not caught here and
		// propagate from parseData.
		SAXParserFactory spf = SAXParserFactory.newInstance();
		SAXParser sp = null;

		sp = spf.newSAXParser();

		xr = sp.getXMLReader();

		TaldevoFcdJamMessageSax taldevoFcdJamMsgSax = new TaldevoFcdJamMessageSax();
		xr.setContentHandler(taldevoFcdJamMsgSax);

		// 解凍処理
		List<UncompressedFile> list = getUncompressed(content);
		// Only the first unpacked entry is parsed; any further entries are ignored.
		if (list.size() > 0) {
			UncompressedFile uncompressFile = list.get(0);
			ByteArrayInputStream stream = new ByteArrayInputStream(uncompressFile.getContent());
			is = new InputSource(stream);
			xr.parse(is);
			
			String result = taldevoFcdJamMsgSax.getResultStatus();
			// The status line is copied only on this path, not for a null body or an empty
			// archive.
			response.setStatusLine(responseStatus);
			// "0000" stores the parsed info; "1002" and "1004" store the error message and set
			// apiResultCode to -5; any other code changes neither the info nor apiResultCode.
			if (result.equals("0000")) {
				response.setFcdJamMessageInfo(taldevoFcdJamMsgSax.getFcdJamMessageInfo());
			} else if(result.equals("1002") || result.equals("1004")){
				response.setAnalyzeErrorMessage(taldevoFcdJamMsgSax.getErrorMessage());
				response.setResultAnalyze(taldevoFcdJamMsgSax.getResultStatus());
				apiResultCode = -5;
			}
			// Runs for every parsed result, so the response carries the code from the XML
			// whichever branch ran.
			response.setResultAnalyze(result);
		} else {
			// -7 marks a body that produced no complete ZIP entry, including a read error that
			// emptied the list.
			apiResultCode = -7;
		}
	}

	@Override
	public ApiResponseIF getResponse() {
		return response;
	}

	/**
	 * Reads ZIP entries one by one into memory and returns them in archive order. The scan stops
	 * at the first entry whose size is 0, unknown (getSize returns -1) or above Integer.MAX_VALUE,
	 * and at the first entry that ends short; entries read before that stop are kept. Any
	 * IOException discards everything and yields an empty list.
	 */
	private List<UncompressedFile> getUncompressed(InputStream stream) {

		List<UncompressedFile> uncompressedFiles = new ArrayList<UncompressedFile>();

		// Entries are copied in chunks of up to 1024 bytes.
		byte[] readBuf = new byte[1024];
		ZipInputStream zipinputstream = new ZipInputStream(new BufferedInputStream(stream));
		ZipEntry zipentry;
		try {
			while ((zipentry = zipinputstream.getNextEntry()) != null) {

				long filesize = zipentry.getSize();
				if (filesize == 0) {
					break;
				}
				if (filesize < 0 || filesize > Integer.MAX_VALUE) {
					LogO.t("Zip File Size Error!!");
					break;
				}
				String filename = zipentry.getName();

				ByteArrayOutputStream fileBuffer = new ByteArrayOutputStream();

				long readSize = 0;
				int size;
				while (true) {
					int isReadable = zipinputstream.read(readBuf, 0, readBuf.length);
					if (isReadable != -1) {
						size = isReadable;
					} else {
						break; // 最後まで読んだ
					}

					// Bytes are accepted only while the running total stays within the declared
					// size: for a declared 2500 bytes, chunks of 1024, 1024 and 452 reach exactly
					// 2500, and the next read returns -1.
					if (readSize + size <= filesize) {
						fileBuffer.write(readBuf, 0, size);
						readSize += size;
					} else {
						LogO.t("Zip File Size Over Error!!");
						break;
					}
				}
				// An entry with fewer bytes than declared is not added and also ends the whole
				// scan.
				if (readSize < filesize) {
					LogO.t("Zip File Size Short Error!!");
					break;
				}
				uncompressedFiles.add(new UncompressedFile(filename, fileBuffer.toByteArray()));
			}
			zipinputstream.close();
		} catch (IOException e) {
			// Clearing makes a read error look the same as an empty archive to parseData.
			uncompressedFiles.clear();
			LogO.t("Zip File Read IOException!!");
			try {
				zipinputstream.close();
			} catch (IOException closeException) {
				LogO.t("Zip File Close IOException!!");
			}
		}
		return uncompressedFiles;
	}

	// ZIP内の各ファイルを表現するクラス
	class UncompressedFile {
		private String fileName;
		private byte[] content;

		public UncompressedFile(String nwFileName, byte[] nwContent) {
			fileName = nwFileName;
			content = nwContent;
		}

		public String getFileName() {
			return fileName;
		}

		public byte[] getContent() {
			return content;
		}
	}
}
