/*
 * Fetches traffic data over an authenticated HTTP call and decodes it into a
 * TaldevoVicsCalcResponse. doInBackground creates a fresh response and then runs the base task.
 * parseData reads the Gettrfdata-Status header, and on "0000" it pulls one entry, chosen by
 * requestDriveTrafficType, from the zipped body. That entry goes either to parseBinary, which
 * builds regulation polylines, or to parseTrfBinary, which builds congestion polylines. Both
 * parsers walk the same layout: a header of little-endian 4-byte word offsets to third-mesh
 * records, each pointing to up to 25 fourth-mesh tiles of 10-byte coordinate points. The request
 * type and mesh count should be set before the body is parsed, since the entry choice and both
 * parsers read them.
 */
package jp.ne.taldevo.framework.api;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import jp.ne.taldevo.framework.bean.TaldevoDrivePolylineCoordinate;
import jp.ne.taldevo.framework.bean.TaldevoDriveRegulation;
import jp.ne.taldevo.framework.bean.TaldevoDriveRegulationPolyline;
import jp.ne.taldevo.framework.bean.TaldevoDriveTraffic;
import jp.ne.taldevo.framework.bean.TaldevoDriveTrafficPolyline;
import jp.ne.taldevo.framework.bean.TaldevoDriveTrafficPolyline.TaldevoDriveTrafficRouteType;
import jp.ne.taldevo.framework.bean.TaldevoDriveTrafficPolyline.TaldevoDriveTrafficStatusType;
import jp.ne.taldevo.framework.bean.TaldevoVicsCalcParam;
import jp.ne.taldevo.framework.connect.CertificationHttpTask;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.local.Constants;
import jp.ne.taldevo.framework.util.LogO;
import jp.ne.taldevo.framework.util.Utility;

import org.apache.http.Header;

/**
 * VICSデータの取得
 */
public class TaldevoVicsCalcTask extends CertificationHttpTask<Void, TaldevoVicsCalcResponse> {
	
	/**
	 * リクエスト時に指定したVICSのタイプ
	 */
	private TaldevoVicsCalcParam.DriveTrafficType requestDriveTrafficType;
	/**
	 * リクエスト時に指定した3次メッシュの数
	 */
	private int requestMeshNum = 9;
	/**
	 * 日付
	 */
	private String calcDate;
	/**
	 * ページング
	 */
	private int offset = 0;
	
	/**
	 * レスポンスデータ
	 */
	private TaldevoVicsCalcResponse response;
	
	// ===============================================================================
	// public item
	// ===============================================================================
	
	@Override
	public ApiResponseIF getResponse() {
		// Returns the object created at the start of doInBackground, so it is null until the task
		// has run, and it is the same instance the parse step filled in.
		return response;
	}

	@Override
	protected String responseLogOutputNemaGet() {
		return "TaldevoVicsCalc";
	}

	@Override
	protected boolean responseLogCheck() {
		return true;
	}

	// ===============================================================================
	// private item
	// ===============================================================================

	@SuppressWarnings("unchecked")
	@Override
	protected TaldevoVicsCalcResponse doInBackground(ApiRequestIF... iApiDatas) {

		// Created before the base run so that parseData, which reads its HTTP response and writes
		// status, message and results into this field, finds an object in place; each run starts
		// from a fresh response.
		response = new TaldevoVicsCalcResponse();

		super.doInBackground(iApiDatas);
		
		return response;

	}
	
	@Override
	protected void parseData(InputStream body) {
	
		List<TaldevoDriveRegulationPolyline> linePoint = null;
		TaldevoDriveTraffic driveTraffic = null;
		
		/** ステータスコードの取得 */
		Header[] headers = response.getHttpResponse().getHeaders("Gettrfdata-Status");

		// A reply without the status header is treated like code 0001, and nothing is decoded.
		if (headers == null || headers.length <= 0) {
			response.setStatus(TaldevoVicsCalcResponse.ResponseStatusType.ResponseStatusType0001);
			response.setErrorMessage(Constants.STR_MSG_API_REGULATION_SERVER_STATUS_0001);
			return;
		}

		// Only the first header value is used, and it is compared as a four-character string
		// rather than a number, so a value such as "0" falls through to the catch-all branch.
		String status = headers[0].getValue();

		if (status.equals("0000")) {

			byte[] bytes = null;
			
			String inStt = "traffic-0.bin";
			
			boolean isRegu = false;
			
			// Each traffic type maps to one zip entry and one parser. Only the regulation type
			// sets isRegu, which routes the bytes to parseBinary; the congestion and probe types
			// go to parseTrfBinary. Any type not listed ends with status 0003 and nothing is read.
			switch (requestDriveTrafficType) {
			/** VICS渋滞 */
			case DriveTrafficTypeVics:
				isRegu = false;
				inStt = "traffic-0.bin";
				break;
			/** VICS規制 */
			case DriveTrafficTypeVicsRegulation:
				isRegu = true;
				inStt = "traffic-1.bin";
				break;
			/** 統計渋滞 */
			case DriveTrafficTypeProbeRealtimeWithProbeStatisticsWithoutVics:
				isRegu = false;
				inStt = "traffic-3.bin";
				break;
			/** 統計渋滞＋リアルタイム渋滞 */
			case DriveTrafficTypeProbeRealtimeWithProbeStatistics:
				isRegu = false;
				inStt = "traffic-5.bin";
				break;
			default:
				response.setStatus(TaldevoVicsCalcResponse.ResponseStatusType.ResponseStatusType0003);
				response.setErrorMessage(Constants.STR_MSG_API_REGULATION_SERVER_STATUS_0003);
				return;
			}
			
			ZipInputStream zis = null;
			try {
				// The zip is scanned entry by entry. Only the entry whose name equals inStt is
				// copied, 1024 bytes at a time, and the scan stops after it, so later entries are
				// never read. If no entry matches, bytes stays null.
				zis = new ZipInputStream(new BufferedInputStream(body));
				ZipEntry ze;
				while ((ze = zis.getNextEntry()) != null) {
					
					if (ze.getName().equals(inStt)) {
						ByteArrayOutputStream baos = new ByteArrayOutputStream();
						byte[] buf = new byte[1024];
						int len;
						while ((len = zis.read(buf)) != -1) {
							baos.write(buf, 0, len);
						}
						bytes = baos.toByteArray();
						break;
					}
				}
			} catch (final IOException e) {
				// A read failure is only logged. bytes is assigned only after the copy loop ends,
				// so a failed copy leaves it null and the empty-data branch below reports 0001.
				LogO.t(LogO.exceptionToString(e));
			} finally {
				try {
					zis.close();
				} catch (final IOException e) {
					LogO.t(LogO.exceptionToString(e));
				}
			}

			// A missing entry and an empty entry both end with status 0001; only non-empty data
			// gets status 0000 and is decoded.
			if (bytes != null && bytes.length > 0) {
			
				/** ステータスをセット */
				response.setStatus(TaldevoVicsCalcResponse.ResponseStatusType.ResponseStatusType0000);
				response.setErrorMessage("");

				LogO.t("取得データサイズ:" + bytes.length);

				// Exactly one of regulation info or drive traffic is set on the response,
				// depending on the requested type.
				if (isRegu) {
					linePoint = parseBinary(bytes);
					response.setRegulationInfo(linePoint);
				} else {
					driveTraffic = parseTrfBinary(bytes);
					response.setDriveTraffic(driveTraffic);
				}

			} else {

				LogO.t("取得データサイズ: bytes is null");
				response.setStatus(TaldevoVicsCalcResponse.ResponseStatusType.ResponseStatusType0001);
				response.setErrorMessage(Constants.STR_MSG_API_REGULATION_SERVER_STATUS_0001);
				
			}

			return;

		} else if (status.equals("0001")) {
			response.setStatus(TaldevoVicsCalcResponse.ResponseStatusType.ResponseStatusType0001);
			response.setErrorMessage(Constants.STR_MSG_API_REGULATION_SERVER_STATUS_0001);
			
		} else if (status.equals("0002")) {
			response.setStatus(TaldevoVicsCalcResponse.ResponseStatusType.ResponseStatusType0002);
			response.setErrorMessage(Constants.STR_MSG_API_REGULATION_SERVER_STATUS_0002);
			
		} else if (status.equals("0003")) {
			response.setStatus(TaldevoVicsCalcResponse.ResponseStatusType.ResponseStatusType0003);
			response.setErrorMessage(Constants.STR_MSG_API_REGULATION_SERVER_STATUS_0003);
			
		} else if (status.equals("0004")) {
			response.setStatus(TaldevoVicsCalcResponse.ResponseStatusType.ResponseStatusType0004);
			response.setErrorMessage(Constants.STR_MSG_API_REGULATION_SERVER_STATUS_0004);
			
		} else {
			// Any other code, including padded or differently cased variants, maps to the
			// catch-all status.
			response.setStatus(TaldevoVicsCalcResponse.ResponseStatusType.ResponseStatusTypexxxx);
			response.setErrorMessage(Constants.STR_MSG_API_REGULATION_SERVER_STATUS_xxxx);
		}

	}

	/**
	 * Decodes regulation data into polylines. Header word i (bytes 4i to 4i+3) is the word offset
	 * of third mesh i. Inside that mesh, after 8 bytes, 25 words give each tile's word offset
	 * relative to the mesh. A tile holds a line count, then for each line a 4-byte info word, 8
	 * optional bytes, a point count and 10-byte points. Offsets that are zero, negative or past
	 * the buffer are skipped, and a read that would overrun ends the current loop, so truncated
	 * input ends parsing early.
	 */
	public List<TaldevoDriveRegulationPolyline> parseBinary(byte[] bytes) {
		
		/** データの切り取り範囲 */
		int begin;
		int len;
		
		/** 3次メッシュ番号 */
		int mesh = -1;

		List<TaldevoDriveRegulationPolyline> linePoint = new ArrayList<TaldevoDriveRegulationPolyline>();

		/**
		 * 3次メッシュの数だけループ
		 */
		for (mesh = 0; mesh < requestMeshNum; mesh++) {

			LogO.t("mesh:" + mesh);
			
			// The header entry for this mesh: for mesh 2 it is bytes 8 to 11. Once the header runs
			// out no later mesh can exist, so the loop stops instead of skipping.
			begin = mesh * 4;
			len = 4;
			if (!isWithin(bytes, begin, len)) {
				break;
			}
			/** 3次メッシュレコード */
			byte[] recordBody = Utility.copyOfSubbytes(bytes, begin, len);
			/** バイトオーダーをLittleEndianに変更 */
			ByteBuffer bf = toLittleEndianBuffer(recordBody);
			
			int meshBegin = bf.getInt(); 
			// Zero marks a mesh with no data.
			if (meshBegin == 0x00) {
				continue;
			}
			// The value counts 4-byte words, so it may not exceed length/4. With a 100-byte
			// buffer, 25 is the largest value accepted; it is turned into a byte offset just
			// below.
			if (meshBegin < 0 || meshBegin > bytes.length / 4) {
				continue;
			}
			
			LogO.t("データが存在[" + mesh + "]");
			len = 4;
			meshBegin *= 4;

			/**
			 * 4次メッシュの数だけループ
			 */	
			int four = 0;
			int tileBegin;
			// Each third mesh has 25 fourth-mesh slots, stored in the words after the record's
			// first 8 bytes; slot 3 of a mesh at byte 40 is read at 40 + 8 + 12 = 60.
			for (four = 0; four < 25; four++) {
				
				/** 3次メッシュレコードの先頭8byteの後に4次メッシュの位置が並ぶ */
				if (!isWithin(bytes, (long) meshBegin + 8 + four * 4, 4)) {
					break;
				}
				recordBody = Utility.copyOfSubbytes(bytes, meshBegin + 8 + four * 4, 4);
				bf = toLittleEndianBuffer(recordBody);
				tileBegin = bf.getInt();
				
				if (tileBegin == 0x00) {
					continue;
				}
				// Tile offsets are words relative to the mesh start, hence the bound on the bytes
				// left after meshBegin.
				if (tileBegin < 0 || tileBegin > (bytes.length - meshBegin) / 4) {
					continue;
				}
				// Example: a tile value of 5 in a mesh at byte 40 gives 5 * 4 + 40 = 60.
				tileBegin *= 4;
				tileBegin += meshBegin;

				begin = 0;
				len = 4;
				if (!isWithin(bytes, (long) begin + tileBegin, len)) {
					continue;
				}
				recordBody = Utility.copyOfSubbytes(bytes, begin + tileBegin, len);
				bf = toLittleEndianBuffer(recordBody);
				/** 線数を取得 */
				int line = bf.getInt();
				// From here begin is relative to tileBegin, and it walks forward across every line
				// of the tile, including lines that are skipped.
				begin = 4;
				
				/** 線ループ */
				int eight = 0;
				// The line count is not range-checked; the bounds tests inside the loop stop it
				// when the data runs out.
				for (eight = 0; eight < line; eight++) {
					int lineLen = 4;
					
					if (!isWithin(bytes, (long) begin + tileBegin, 4)) {
						break;
					}
					recordBody = Utility.copyOfSubbytes(bytes, begin + tileBegin, 4);
					
					bf = toLittleEndianBuffer(recordBody);
					
					/** line情報 */
					int lineInfo = bf.getInt();
					
					/** データ区分 */
					int regulationCode = (lineInfo >> 28) & 0xf;
					/** 情報源区分 */
					int causeCode = (lineInfo >> 24) & 0xf;
					/** 補助詳細区分 */
					int subAuxiliaryDetailsFlag = (lineInfo >> 17) & 0x1;
					/** 補助付き規制 */
					int auxiliaryRegulationFlag = (lineInfo >> 16) & 0x1;
					
					// The detail codes stay 0 unless bit 16 is set, in which case bits 8-15 and
					// 0-7 carry them. Bits 28-31 and 24-27 hold the main codes, so an info word
					// 0x32010A05 gives code 3, cause 2, detail 10 and cause detail 5.
					int regulationDetailCode = 0;
					int causeDetailCode = 0;
					
					if (auxiliaryRegulationFlag > 0) {
						/** 詳細区分 */
						regulationDetailCode = (lineInfo >> 8) & 0xff;
						/** 困惑区分 */
						causeDetailCode = lineInfo & 0xff;
					}
					
					// Bit 17 means 8 extra bytes follow the info word, so the point count sits at
					// offset 12 instead of 4.
					if (subAuxiliaryDetailsFlag > 0) {
						lineLen = 4 + 8;
					}
					
					if (!isWithin(bytes, (long) begin + tileBegin + lineLen, 4)) {
						break;
					}
					recordBody = Utility.copyOfSubbytes(bytes, begin + tileBegin + lineLen, 4);
					bf = toLittleEndianBuffer(recordBody);
					/** 座標点数を取得 */
					/** 線イメージのループ条件 */
					int point = bf.getInt();
					// Each point takes 10 bytes, so a count above length/10 cannot fit and ends
					// this tile's lines.
					if (point < 0 || point > bytes.length / 10) {
						break;
					}

					// Steps past the info word, any extra bytes and the count, leaving begin on
					// the first point.
					begin += (lineLen + 4);

					// Lines with code 8 produce no polyline, but their points are stepped over so
					// the next line is found at the right offset.
					if (regulationCode == 8) {
						/** 座標点を読み飛ばす */
						begin += point * 10;
					} else {
						/** 規制詳細情報をセット */
						TaldevoDriveRegulationPolyline regulationPolyline = new TaldevoDriveRegulationPolyline();
						regulationPolyline.setRegulationCode(regulationCode);

						/** 座標点をクリア */
						List<TaldevoDrivePolylineCoordinate> coordinates = new ArrayList<TaldevoDrivePolylineCoordinate>();
						/** 規制情報をクリア */
						List<TaldevoDriveRegulation> regulation_detail = new ArrayList<TaldevoDriveRegulation>();

						/** ポイント追加に利用 */
						boolean flagRemovepoint = true;
						
						int nine = 0;
						/** 座標点ループ */
						for (nine = 0; nine < point; nine++) {
							// A point is read only when all 10 of its bytes are in range; the
							// attribute, longitude and latitude reads below advance begin by 2, 4
							// and 4.
							if (!isWithin(bytes, (long) tileBegin + begin, 10)) {
								break;
							}
							
							TaldevoDrivePolylineCoordinate p = new TaldevoDrivePolylineCoordinate();
			
							/** 属性を取得 */
							byte[] lineInfo_attribute = Utility.copyOfSubbytes(bytes, tileBegin + begin, 2);
							bf = toLittleEndianBuffer(lineInfo_attribute);
							/** 属性を取得 */
							short attribute = bf.getShort();
							begin += 2;
							
							/** 経度を計算 */
							lineInfo_attribute = Utility.copyOfSubbytes(bytes, tileBegin + begin, 4);
							begin += 4;
							bf = toLittleEndianBuffer(lineInfo_attribute);
							
							int logd = bf.getInt();
							// The coordinate word packs degree in bits 0-7, minute in 8-13, second
							// in 14-19, a cell value in 20-26 and a sign in bit 27. For example,
							// fields 139, 41, 30 and 5 with bit 27 clear are passed as (139, 41,
							// 30, 5) and the result stays positive.
							double ld = Utility.datumUnitDmsToDegree(logd & 0xff, (logd >> 8) & 0x3f, (logd >> 14) & 0x3f, (logd >> 20) & 0x7f);
							if (((logd >> 27) & 0x1) > 0) {
								ld = - ld;
							}
							/** 座標点ログをセット */
							p.setLongitude(ld);

							/** 緯度を計算 */
							lineInfo_attribute = Utility.copyOfSubbytes(bytes, tileBegin + begin, 4);
							begin += 4;
							
							bf = toLittleEndianBuffer(lineInfo_attribute);
							
							int latd = bf.getInt();
							double ltd = Utility.datumUnitDmsToDegree(latd & 0xff, (latd >> 8) & 0x3f, (latd >> 14) & 0x3f, (latd >> 20) & 0x7f);
							if (((latd >> 27) & 0x1) > 0) {
								ltd = - ltd;
							}
							/** 座標点経度,緯度をセット */
							p.setLatitude(ltd);

							/** 座標点配列とFlagをクリア */
							if (flagRemovepoint == true) {
								// After a line end a fresh coordinate list starts, so the points
								// that follow go into a new list instead of the one already
								// stored.
								coordinates = new ArrayList<TaldevoDrivePolylineCoordinate>();
								flagRemovepoint = false;
							}

							/** 規制地点 */
							if ((attribute >> 1 & 0x1) > 0) {

								/** 規制区間Modelをセット */
								TaldevoDriveRegulation regulation = new TaldevoDriveRegulation();
								// Attribute bit 1 marks a regulation point, which records the
								// line's codes, their text lookups and this coordinate. Because >>
								// binds tighter than &, the test above reads bit 1.
								regulation.setRegulationCode(regulationCode);
								regulation.setRegulationDetailCode(regulationDetailCode);
								regulation.setRegulationText(TaldevoDriveRegulation.regulationText(regulationCode));
								regulation.setRegulationDetailText(TaldevoDriveRegulation.regulationDetailText(regulationCode, regulationDetailCode));
								regulation.setCauseCode(causeCode);
								regulation.setCauseDetailCode(causeDetailCode);
								regulation.setCauseText(TaldevoDriveRegulation.causeText(causeCode));
								regulation.setCauseDetailText(TaldevoDriveRegulation.causeDetailText(causeCode, causeDetailCode));
								regulation.setCoordinate(p);
								regulation_detail.add(regulation);
							}

							/** 座標点を追加 */
							coordinates.add(p);

							/** 線が最後の点に到達 */
							if ((attribute & 0x1) > 0) {
								// Attribute bit 0 ends the line: the collected points and
								// regulation points are attached, and the polyline is added.
								// Points after the last end bit are never attached.
								regulationPolyline.setRegPoints(regulation_detail);
								regulationPolyline.setPoint(coordinates);
								linePoint.add(regulationPolyline);
								flagRemovepoint = true;
							}
						}
					}
				}
			}
		}

		return linePoint;
	}

	/**
	 * Vics渋滞情報のパース
	 */
	public TaldevoDriveTraffic parseTrfBinary(byte[] bytes) {

		/** データの切り取り範囲 */
		int begin = 0;
		int len = 4;
		int four;

		// The result always carries the requested type and a list; the list stays empty when
		// nothing decodes.
		TaldevoDriveTraffic dterfficInfo = new TaldevoDriveTraffic();
		dterfficInfo.setPolylines(new ArrayList<TaldevoDriveTrafficPolyline>());
		dterfficInfo.setDriveTrafficType(requestDriveTrafficType);
		
		int meshBegin;
		byte[] recordBody;
		ByteBuffer bf;
		
		/** 3次メッシュの数だけループ */
		for (int mesh3 = 0; mesh3 < requestMeshNum; mesh3++) {
			
			begin = mesh3 * 4;
			len = 4;
			// Once the header runs out, no later mesh entry can be read, so the loop stops.
			if (!isWithin(bytes, begin, len)) {
				break;
			}
			recordBody = Utility.copyOfSubbytes(bytes, begin, len);
			bf = toLittleEndianBuffer(recordBody);
			meshBegin = bf.getInt();
			
			// Zero and negative offsets both mean there is no data here. Offsets are words, so the
			// next test caps them at length/4.
			if (meshBegin <= 0) {
				/** データが存在しない場合 */
				continue;
			}
			if (meshBegin > bytes.length / 4) {
				continue;
			}
			
			meshBegin *= 4;
			
			// The polyline and the new-line flag last for the whole third mesh, while the
			// coordinate list below is rebuilt for each tile.
			TaldevoDriveTrafficPolyline trffic_info = new TaldevoDriveTrafficPolyline();
			/** 新しい線の開始を待っている状態 */
			boolean flagNewLine = true;
			/** 4次メッシュの数だけループ */
			for (four = 0; four < 25; four++) {
				
				// Tile offsets follow the 8-byte start of the mesh record; slot four is read at
				// meshBegin + 8 + 4 * four.
				begin = 8;
				len = 4;
				if (!isWithin(bytes, (long) meshBegin + begin + four * 4, len)) {
					break;
				}
				recordBody = Utility.copyOfSubbytes(bytes, meshBegin  + begin + four * 4, len);
				bf = toLittleEndianBuffer(recordBody);
				int tileBegin = bf.getInt();
				
				if (tileBegin <= 0) {
					continue;
				}
				// A relative word offset, bounded by the bytes after meshBegin; a value of 5 in a
				// mesh at byte 40 becomes 5 * 4 + 40 = 60 below.
				if (tileBegin > (bytes.length - meshBegin) / 4) {
					continue;
				}

				/** 4次メッシュへのポイント */
				tileBegin = tileBegin * 4 + meshBegin;

				/** 点の数値取得 */
				begin = 0;
				len = 4;
				if (!isWithin(bytes, (long) tileBegin + begin, len)) {
					continue;
				}
				recordBody = Utility.copyOfSubbytes(bytes, tileBegin  + begin, len);
				bf = toLittleEndianBuffer(recordBody);
				// The tile's first word is its point count. Points follow from byte 4 of the tile,
				// 10 bytes each, so point d starts at 4 + 10 * d.
				int leng = bf.getInt();
				
				begin = 4;

				/** 座標点配列 */
				List<TaldevoDrivePolylineCoordinate> coordinates = new ArrayList<TaldevoDrivePolylineCoordinate>();
				
				/** 数値が記録点数になる */
				for (int d = 0; d < leng; d++) {
					
					TaldevoDrivePolylineCoordinate c = new TaldevoDrivePolylineCoordinate();
					
					/** 10はバイナリデータの長さ */
					int tempBegin = begin + 10 * d;
					// Stops this tile as soon as a whole point no longer fits.
					if (!isWithin(bytes, (long) tileBegin + tempBegin, 10)) {
						break;
					}
					len = 2;
					/** 属性を2byteで読み出す */
					int lineInfo = tempBegin;
					recordBody = Utility.copyOfSubbytes(bytes, tileBegin + lineInfo, len);
					bf = toLittleEndianBuffer(recordBody);
					short lineInfoshort = bf.getShort();
					tempBegin += 2;
					lineInfo += 2;

					len = 4;
					/** 経度座標を4byteで読み出す */
					recordBody = Utility.copyOfSubbytes(bytes, tileBegin + lineInfo, len);
					bf = toLittleEndianBuffer(recordBody);
					tempBegin += 4;
					lineInfo += 4;
					
					// Java masks an int shift distance to five bits, so << 32 leaves the word
					// unchanged. The fields are then taken off by successive right shifts: 8 bits
					// of degree, 6 of minute, 6 of second and 7 of cell.
					int logd = bf.getInt() << 32;
					int degree = logd & 0xff;
					logd = logd >> 8;
					int minute = logd & 0x3f;
					logd = logd >> 6;
					int second = logd & 0x3f;
					logd = logd >> 6;
					int blockCell = logd & 0x7f;
					
					double ld = Utility.datumUnitDmsToDegree(degree, minute, second, blockCell);
					// After 20 bits have been shifted out, bit 7 here is bit 27 of the original
					// word, which is the sign.
					if (((logd >> 7) & 0x1) > 0) {
						ld = - ld;
					}
					c.setLongitude(ld);

					len = 4;
					/** 緯度座標を4byteで読み出す */
					recordBody = Utility.copyOfSubbytes(bytes, tileBegin + lineInfo, len);

					bf = toLittleEndianBuffer(recordBody);
					
					tempBegin += 4;
					lineInfo += 4;
					
					int latd = bf.getInt() << 32;
					degree = latd & 0xff;
					latd = latd >> 8;
					minute = latd & 0x3f;
					latd = latd >> 6;
					second = latd & 0x3f;
					latd = latd >> 6;
					blockCell = latd & 0x7f;					
					double ltd = Utility.datumUnitDmsToDegree(degree, minute, second, blockCell);
					// The latitude uses the same layout and sign bit as the longitude.
					if (((latd >> 7) & 0x1) > 0) {
						ltd = - ltd;
					}
					c.setLatitude(ltd);
					
					/** データ区分 */
					if (((lineInfoshort >> 4) & 0x1) > 0) {
						/** 線の終端 */
						trffic_info.setTrafficRouteType(TaldevoDriveTrafficRouteType.fromInt(lineInfoshort & 0x3));
						// Attribute bit 4 ends a line: bits 0-1 give its route type, and the point
						// is kept. The line is stored only when its status is known, and a fresh
						// polyline and list start either way.
						coordinates.add(c);
						if (coordinates.isEmpty() == false) {
							if (trffic_info.getTrafficStatusType() != TaldevoDriveTrafficStatusType.TaldevoDriveTrafficStatusTypeUnknown) {
								trffic_info.setCoordinates(coordinates);
								dterfficInfo.getPolylines().add(trffic_info);
							}
							coordinates = new ArrayList<TaldevoDrivePolylineCoordinate>();
							trffic_info = new TaldevoDriveTrafficPolyline();
						}
						flagNewLine = true;
						continue;
					} else {
						/** 渋滞 */
						if (flagNewLine) {
							// The first point after an end starts a new polyline. Bits 2-3 plus
							// one give its status, so a field of 2 maps to fromInt(3).
							trffic_info = new TaldevoDriveTrafficPolyline();
							trffic_info.setCoordinates(new ArrayList<TaldevoDrivePolylineCoordinate>());
							trffic_info.setTrafficStatusType(TaldevoDriveTrafficStatusType.fromInt(((lineInfoshort >> 2) & 0x3) + 1));
							if (trffic_info.getTrafficStatusType() == TaldevoDriveTrafficStatusType.TaldevoDriveTrafficStatusTypeDelay) {
								LogO.t("this is delay!!!");
							}
							coordinates.add(c);
							flagNewLine = false;
							continue;

						} else {
							// Middle points only extend the current list.
							coordinates.add(c);
						}
					}
				}
			}
		}

		return dterfficInfo;

	}
	
	/**
	 * バイトオーダーをLittleEndianにしたバッファを返す
	 */
	private ByteBuffer toLittleEndianBuffer(byte[] record){
		
		// wrap starts at position 0, so the caller's single getInt or getShort reads the first
		// bytes of record as little-endian.
		ByteBuffer bf = ByteBuffer.wrap(record);
		bf.order(ByteOrder.LITTLE_ENDIAN);
		return bf;
		
	}

	/**
	 * 指定範囲がバイト配列内に収まるかを返す
	 */
	private static boolean isWithin(byte[] bytes, long begin, long len) {
		// The sum is taken in long so that begin + len cannot wrap past the int range. With a
		// 100-byte array, begin 96 and len 4 pass, while begin 97 fails.
		return begin >= 0 && len >= 0 && begin + len <= bytes.length;
	}
	
	// =========================================================================
	// use method
	// =========================================================================

	/**
	 * リクエストしたVICSの種類を取得します。
	 * @return リクエストしたVICSの種類
	 */
	public TaldevoVicsCalcParam.DriveTrafficType getRequestDriveTrafficType() {
		return requestDriveTrafficType;
	}

	/**
	 * リクエストするVICSの種類を設定します。
	 * @param requestDriveTrafficType リクエストしたVICSの種類
	 */
	public void setRequestDriveTrafficType(TaldevoVicsCalcParam.DriveTrafficType requestDriveTrafficType) {
		this.requestDriveTrafficType = requestDriveTrafficType;
	}

	/**
	 * リクエストしたメッシュ数を取得します。
	 * @return リクエストしたメッシュ数
	 */
	public int getRequestMeshNum() {
		return requestMeshNum;
	}

	/**
	 * リクエストするメッシュ数を設定します。
	 * @param requestMeshNum リクエスト時に設定したメッシュ数
	 */
	public void setRequestMeshNum(int requestMeshNum) {
		// Sets how many header entries both parsers read; zero or a negative value reads no mesh
		// at all.
		this.requestMeshNum = requestMeshNum;
	}

	/**
	 * 取得したい日付時刻を取得します。
	 * @return 取得したい日付時刻
	 */
	public String getCalcDate() {
		return calcDate;
	}

	/**
	 * 日付
	 * @param textCalcDate 取得したい日付時刻
	 */
	public void setCalcDate(String textCalcDate) {
		this.calcDate = textCalcDate;
	}

	public int getOffset() {
		return offset;
	}
	public void setOffset(int offset) {
		// Negative offsets are clamped to 0.
		this.offset = (offset < 0 ? 0 : offset);
	}
	
}
