/*
 * Unpacks a zipped route-search response and turns it into a TaldevoDriveRoute plus optional
 * accident data. analyze reads the archive once and keeps the guide text, toll text, route binary
 * and disaster text entries. If the first three are present and the binary is long enough, it
 * parses them in a fixed order: guide text, then binary, then tolls. The guide pass fills
 * route.getGuide(), the traffic list and the viaSpots field, and the binary pass reads all three
 * to flag highway via spots and to cut traffic polylines along the route points. The result code
 * is stored on the route and returned.
 */
package jp.ne.taldevo.framework.sax;

import android.location.Location;
import android.os.AsyncTask;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import jp.ne.taldevo.framework.bean.TaldevoAccidentInfoData;
import jp.ne.taldevo.framework.bean.TaldevoAnnotation;
import jp.ne.taldevo.framework.bean.TaldevoDriveCondition;
import jp.ne.taldevo.framework.bean.TaldevoDriveRoute;
import jp.ne.taldevo.framework.bean.TaldevoDriveRoutePolyline;
import jp.ne.taldevo.framework.bean.TaldevoDriveRoutePolyline.TaldevoDriveRoutePointLatitudeType;
import jp.ne.taldevo.framework.bean.TaldevoDriveRoutePolyline.TaldevoDriveRoutePointLongitudeType;
import jp.ne.taldevo.framework.bean.TaldevoDriveRoutePolyline.TaldevoDriveRoutePolylineType;
import jp.ne.taldevo.framework.bean.TaldevoDriveRoutePolylinePoint;
import jp.ne.taldevo.framework.bean.TaldevoDriveRoutePolylinePoint.TaldevoDriveRoutePointDelayStatusType;
import jp.ne.taldevo.framework.bean.TaldevoDriveRouteToll;
import jp.ne.taldevo.framework.bean.TaldevoDriveRouteTraffic;
import jp.ne.taldevo.framework.bean.TaldevoDriveRouteTrafficPolyline;
import jp.ne.taldevo.framework.bean.TaldevoGuide;
import jp.ne.taldevo.framework.bean.LocationCoordinate2D;
import jp.ne.taldevo.framework.local.Constants;
import jp.ne.taldevo.framework.util.LogO;
import jp.ne.taldevo.framework.util.Utility;

/**
 * The AsyncTask cancel flag is polled by analyze and by each parse step, which return early when
 * it is set; doInBackground does no work, so the parse runs on whichever thread calls analyze.
 */
public class TaldevoRouteCalcAnalyzer extends AsyncTask{

	/**
	 * Status codes that analyze returns and records on the route; RESULT_CANCEL is returned
	 * without touching the route.
	 */
	public static String RESULT_NORMAL = "0000";
	public static String RESULT_ERROR = "9999";
	public static String RESULT_CANCEL = "CNCL";
	public static String RESULT_NODATA = "0001";
	
	
	
	// コンストラクタ
    public TaldevoRouteCalcAnalyzer(InputStream is, TaldevoDriveCondition cond) {
        // The stream is consumed by analyze, and closing the zip reader wrapped around it also
        // closes this stream, so one instance parses one response.
        this.is = is;
        condition = cond;
    }
    
    // コンディションのセット
    public void setCondition( TaldevoDriveCondition cond ) {
    	// The condition is attached to the route, the guide and every annotation, and its goal
    	// spot names the final annotation, so it must be set, with a goal spot, before analyze
    	// parses the binary.
    	condition = cond;
    }
    
    // ドライブルートの取得
    public TaldevoDriveRoute getRoute() {
    	
    	// Null until analyze gets past its cancel check; after that it carries the result status
    	// even on error, with guide, polyline and toll filled only when parsing ran.
    	return route;
    	
    }
    
	// 規制情報の取得
	public TaldevoAccidentInfoData getAccidentInfoData() {

		// Null unless the archive held the disaster text entry and the three required entries were
		// valid.
		return accidentInfoData;
	
	}
    
    // データの解析
    public String analyze()
    {
    	// A cancel before start returns without creating a route, so getRoute keeps its previous
    	// value.
    	if (isCancelled()) {
    		return RESULT_CANCEL;
    	}
    	
    	String resStat = RESULT_NORMAL;
    	
    	byte[] buf = new byte[1024];
    	// Closing this reader also closes the caller's stream, which happens on both the normal
    	// and the IOException path.
    	zis = new ZipInputStream(new BufferedInputStream(is));
    	route = new TaldevoDriveRoute();

    	try {
    		
    		String strRouteGuide = null;
    		String strRouteToll = null;
    		byte[] binaryData = null;
    		String strDisasterCharInfo = null;

    		while (true) {
    			
    			
    			// Entries come in archive order and names are matched by suffix, so any directory
    			// prefix is accepted, and a later entry with the same suffix replaces an earlier
    			// one.
    			ZipEntry entry = zis.getNextEntry();
    			if (entry == null) {
    				break;
    			}
    			
    			LogO.t("解凍file name="+entry.getName());
    			LogO.t("サイズ="+entry.getSize());
    			long fileSize = entry.getSize();
    			
    			// Only a size of 0 is skipped; an unknown size of -1 falls through, and readEntry
    			// then reads that entry to its end.
    			if( fileSize == 0 )
    				continue; // 空のファイルは読み飛ばす
    			
    			
    			if (entry.getName().endsWith("rteGuide.txt")) {
    				// ルートガイド情報ファイル
    				byte[] tbuf = readEntry(fileSize);
            		// A short entry ends the scan with the error status.
            		if( tbuf == null ) {
                		resStat = RESULT_ERROR;
                		break;
            		}
            		
            		strRouteGuide = new String( tbuf, StandardCharsets.UTF_8 );
            		
    			}
    			if ( entry.getName().endsWith("rteToll.txt") ) {
    				// 有料道路情報ファイル
    				byte[] tbuf = readEntry(fileSize);
            		if( tbuf == null ) {
                		resStat = RESULT_ERROR;
                		break;
            		}
            		
            		strRouteToll = new String( tbuf, StandardCharsets.UTF_8 );
            		
    			}
    			if ( entry.getName().endsWith("rte.bin") ) {
    				// ルートバイナリ
    				binaryData = readEntry(fileSize);
            		if( binaryData == null ) {
                		resStat = RESULT_ERROR;
                		break;
            		}
            		
    			}
    			// The suffix to match comes from the disaster analyzer, which also parses this
    			// text below.
    			if ( entry.getName().endsWith(disasterCharInfo.getDisasterCharInfoFileSpec()) ) {
					// 渋滞・規制情報ファイル
					byte[] tbuf = readEntry(fileSize);
            		// If only this entry is short, the three required entries may already be held,
            		// so parsing below still runs while the error status is kept.
            		if( tbuf == null ) {
                		resStat = RESULT_ERROR;
                		break;
            		}
            		
    				strDisasterCharInfo = new String( tbuf, StandardCharsets.UTF_8 );
    				
    			}
    			
    		}
    		
    		zis.close();
    		// Parsing needs the guide text, the toll text and a binary whose header count fits its
    		// length; the disaster text is optional.
    		if( strRouteGuide == null || strRouteToll == null || binaryData == null || !isRouteBinaryComplete(binaryData) ) {
        		resStat = RESULT_ERROR;
        	} else {
            	// resStat is not reset here. The guide pass must come first because it creates
            	// route.getGuide(), the traffic list and viaSpots, all of which analyzeRouteBinary
            	// reads.
            	route.setCondition(condition);
            	analyzeRouteGuide(strRouteGuide);
            	analyzeRouteBinary(binaryData);
            	analyzeToll( strRouteToll);
            	if( strDisasterCharInfo != null) {
        			accidentInfoData = disasterCharInfo.analyzeAccidentInfoText(strDisasterCharInfo);
            	}
            }
    		
    	} catch (IOException e) {
    			// IOException can only come from reading or closing the archive, so on this path
    			// nothing has been parsed into the route yet.
    			resStat = RESULT_ERROR;
    			try { zis.close(); } catch (IOException ce) { }
    	
    	}
    
    	// ステータスをセット
    	route.setReaultStatus(resStat);
    	
    	return resStat;

    }
    
    // エントリの読み込み（サイズ不明の場合は終端まで）
    private byte[] readEntry(long fileSize) throws IOException {
    	// Reads the current entry in 1 KB chunks. With a known size, a chunk that would overshoot
    	// stops the loop without being written, and the entry then counts as short. With size -1
    	// it reads to the entry's end. Example: size 2500 reads 1024, 1024 and 452 bytes, then
    	// gets -1 and returns 2500 bytes; if the entry ended after 2000 bytes, the result is null.
    	ByteArrayOutputStream out = new ByteArrayOutputStream();
    	byte[] buf = new byte[1024];
    	long totalsize = 0;
    	while (true) {
    		int len = zis.read(buf, 0, 1024);
    		if (len == -1) {
    			break;
    		}
    		if( fileSize >= 0 && (totalsize + len) > fileSize ) {
    			break;
    		}
    		out.write(buf, 0, len);
    		totalsize += len;
    	}
    	// A size of -1 never triggers this, since totalsize is never negative.
    	if( totalsize < fileSize ) {
    		return null;
    	}
    	return out.toByteArray();
    }
    
    // ルートバイナリがヘッダと全ポイント分の長さを持つか
    private boolean isRouteBinaryComplete(byte[] rteBin) {
    	// 32 header bytes come before the points; bytes 30 and 31 hold the point count as unsigned
    	// little-endian, and each point takes 8 bytes. Example: bytes 0x03, 0x00 give 3 points,
    	// which need at least 56 bytes. Passing this keeps every index read by analyzeRouteBinary
    	// inside the array.
    	if( rteBin.length < 32 ) {
    		return false;
    	}
    	int datacount = (rteBin[30] & 0x000000ff) | ((rteBin[31] & 0x000000ff) << 8);
    	return rteBin.length >= 32 + (long)datacount * 8;
    }
    
    /**
     * Parses the guide text line by line into a TaldevoGuide with one annotation per GUIDE line.
     * It fills the traffic list sorted by guide number and distance, and rebuilds viaSpots with
     * the start annotation and the named type-8 annotations in text order. Empty lines and unknown
     * keys are skipped. A malformed number throws NumberFormatException, which analyze does not
     * catch.
     */
    private void analyzeRouteGuide(String rteGuideTxt)
    {
    	// 文字列を改行で分割して取得
    	String[] strLines = rteGuideTxt.split("\n");
    	String[] strParts;

    	TaldevoGuide guide = new TaldevoGuide();
		guide.setCondition(condition);
		
		List<TaldevoAnnotation> annonations = new ArrayList< TaldevoAnnotation >();
		List<TaldevoDriveRouteTraffic> traffic = new ArrayList<TaldevoDriveRouteTraffic>();
		// Rebuilt on each parse; analyzeRouteBinary pairs its entries, in order, with the route's
		// first point and each via-flag point.
		viaSpots = new ArrayList< TaldevoAnnotation >();
		int transitCnt = 0;
		int gcnt = 0;
		
		// On cancel no guide is stored on the route.
		if (isCancelled()) {
    		return;
    	}
		
		boolean blnFirst = true; // 最初のガイドを出発地として扱う
		boolean blnRoute = false;
		
		for (String element : strLines) {
        	
        	LogO.t(String.format("Route Guide Inf:%s\n", element));
        	
        	if( element.length() == 0 )
        		continue;

        	if (element.startsWith("HOST_NAME=")) {
        		String tdata = element.substring("HOST_NAME=".length());
        		guide.setHostName(tdata);
        	} else if(element.startsWith("TIME=")){
        		String tdata = element.substring("TIME=".length());
        		// TIME holds a minute-precision stamp in yyyyMMddHHmm form.
        		guide.setCreateTime(Utility.parseDateStringWithFormat(tdata, "yyyyMMddHHmm"));
        	} else if(element.startsWith("ROUTE=") && !blnRoute ){
        		
        		// Only the first ROUTE line counts. Its '/' fields are total time, total distance
        		// and delay distance, and an empty field leaves that guide value unset.
        		String tdata = element.substring("ROUTE=".length());
        		strParts = tdata.split("/");
        		if( strParts.length > 0 ) {
        			if( strParts[0].length() > 0 )
        				guide.setTotalTime(Integer.parseInt(strParts[0]));
        		}
        		if( strParts.length > 1 ) {
        			if( strParts[1].length() > 0 )
        				guide.setTotalDistance(Long.parseLong(strParts[1]));
        		}
        		if( strParts.length > 2 ) {
        			if( strParts[2].length() > 0 )
        				guide.setTotalDelayDistance(Long.parseLong(strParts[2]));
        		}
        		blnRoute=true;
        		
        	} else if(element.startsWith("GUIDE=")){
        		
        		String tdata = element.substring("GUIDE=".length());
        		// GUIDE fields by '/' position: 0 intersection type, 1 angle, 2 'name:kana', 3
        		// latitude, 4 longitude, 5 'road:omitted:type', 6 moving distance, 7 delay
        		// distance, 8 traffic time, 9 status, 10 crowd list, 11 jam list. A short line
        		// leaves the missing fields unset.
        		strParts = tdata.split("/");
        		
        		TaldevoAnnotation ann = new TaldevoAnnotation();

        		if( strParts.length > 0 ) {
        			if( strParts[0].length() > 0 )
        				ann.setIntersectionType(Long.parseLong(strParts[0]));
        		}
        		if( strParts.length > 1 ) {
        			if( strParts[1].length() > 0 )
        			
        				// 向きの設定
        				ann.setIntersectionGuideAngleByString(strParts[1]);

        		}
        		if( strParts.length > 2 ) {
        			if( strParts[2].length() > 0 ) {
        				// 8の場合は経由地の可能性あり
        				if( strParts[0].equals("8") ){
        					transitCnt++;
        					ann.setTransitNo(transitCnt);
        					viaSpots.add(ann);
        				}

	        			// Each missing or empty half of 'name:kana' falls back to its default
	        			// constant.
	        			String[] intersectionNames = strParts[2].split(":");
	        			if( intersectionNames.length > 0 && intersectionNames[0].length() > 0 )
	        				ann.setIntersectionName(intersectionNames[0]);
	        			else
	        				ann.setIntersectionName(Constants.STR_DEFAULT_INTERSECTION_NAME);
	        			if( intersectionNames.length > 1 && intersectionNames[1].length() > 0 )
	        				ann.setIntersectionNameKana(intersectionNames[1]);
	        			else
	        				ann.setIntersectionNameKana(Constants.STR_DEFAULT_INTERSECTION_KANA);
        			}
        		}
        		
        		LocationCoordinate2D tc = new LocationCoordinate2D();
        		if( strParts.length > 3 ) {
        			if( strParts[3].length() > 0 ) {
	        			// Coordinates are 'degree,minute,second.fraction'; for example
	        			// '35,40,12.5' gives 35, 40, 12 and 5. Once a non-empty third comma part
	        			// exists, both halves of the seconds are parsed.
	        			String[] latitudeParts = strParts[3].split(",");
	        			if( latitudeParts.length > 2 ) {
	        				if( latitudeParts[2].length() > 0 ) {
	        	        		String[] latitudeSecondParts = latitudeParts[2].split("\\.");
	        	        		tc.setLatitudeDegree(Integer.parseInt(latitudeParts[0]));
	        	        		tc.setLatitudeMinute(Integer.parseInt(latitudeParts[1]));
	        	        		tc.setLatitudeSecond(Integer.parseInt(latitudeSecondParts[0]));
	        	        		tc.setLatitudeUnderSecond(Integer.parseInt(latitudeSecondParts[1]));        	        		
	        				}
	        			}
        			}
        		}
        		if( strParts.length > 4 ) {
        			if( strParts[4].length() > 0 ) {
	        			String[] longitudeParts = strParts[4].split(",");
	        			if( longitudeParts.length > 2 ) {
	        				if( longitudeParts[2].length() > 0 ) {
				    			String[] longitudeSecondParts = longitudeParts[2].split("\\.");
					    		tc.setLongitudeDegree(Integer.parseInt(longitudeParts[0]));
					    		tc.setLongitudeMinute(Integer.parseInt(longitudeParts[1]));
					    		tc.setLongitudeSecond(Integer.parseInt(longitudeSecondParts[0]));
					    		tc.setLongitudeUnderSecond(Integer.parseInt(longitudeSecondParts[1]));        	        		
	        				}
	        			}
        			}
        		}
        		// Missing coordinates leave an unset LocationCoordinate2D on the annotation rather
        		// than null.
        		ann.setLocation(tc);
        		
        		if( strParts.length > 5 ) {
        			if( strParts[5].length() > 0 ) {
	        			// Each missing part of 'road:omitted:type' falls back to its default
	        			// constant.
	        			String[] roadParts = strParts[5].split(":");
	        			if( roadParts.length > 0 && roadParts[0].length() > 0 )
	        				ann.setRoadName(roadParts[0]);
	        			else
	        				ann.setRoadName(Constants.STR_DEFAULT_ROAD_NAME);
	        			if( roadParts.length > 1 && roadParts[1].length() > 0 )
	        				ann.setRoadNameOmit(roadParts[1]);
	        			else
	        				ann.setRoadNameOmit(Constants.STR_DEFAULT_ROAD_KANA);
	        			if( roadParts.length > 2 && roadParts[2].length() > 0 )
	        				ann.setRoadType(roadParts[2]);
	        			else
	        				ann.setRoadType(Constants.STR_DEFAULT_ROAD_OMIT_MORE);
        			}
        		}
        		if( strParts.length > 6 ) {
        			if( strParts[6].length() > 0 )
        				ann.setMovingDistance(Long.parseLong(strParts[6]));
        		}
        		if( strParts.length > 7 ) {
        			if( strParts[7].length() > 0 ) {
        				int idx;
        				// A trailing '*' is dropped before parsing, so '1200*' and '1200' both
        				// give 1200.
        				if( strParts[7].endsWith("*") ) {
        					idx = strParts[7].length()-1;
        					ann.setDelayDistance(Long.parseLong(strParts[7].substring(0, idx)));
        				}else
        					ann.setDelayDistance(Long.parseLong(strParts[7]));
        			}
        		}
        		if( strParts.length > 8 ) {
        			if( strParts[8].length() > 0 )
        				ann.setTrafficTime(Long.parseLong(strParts[8]));
        		}
        		
        		if( strParts.length > 9 ) {
        			if( strParts[9].length() > 0 ) {
        				//0：正常
        				//1：混雑
        				//2：渋滞
        				if( "0".equals(strParts[9]) ) {
        					ann.setTrafficType(TaldevoDriveRoutePointDelayStatusType.TaldevoDriveRoutePointDelayStatusTypeNone);
        				}
        				if( "1".equals(strParts[9]) ) {
        					ann.setTrafficType(TaldevoDriveRoutePointDelayStatusType.TaldevoDriveRoutePointDelayStatusTypeCrowd);
        				}
        				if( "2".equals(strParts[9]) ) {
        					ann.setTrafficType(TaldevoDriveRoutePointDelayStatusType.TaldevoDriveRoutePointDelayStatusTypeDelay);
        				}
        			}
        		}
        		
        		// gcnt numbers every GUIDE line from 1; analyzeRouteBinary matches it against its
        		// own count of guide-flag points.
        		gcnt++;
        		if( strParts.length > 10 ) {
        			if( strParts[10].length() > 0 ) {
        				tdata = strParts[10];
        				// Field 10 is 'count:entry:entry...' of crowd sections. A positive count
        				// marks the annotation as crowded, adds the entries to the traffic list
        				// and flags the guide as having traffic; a count of 0 does nothing.
        				String[] trfParts = tdata.split(":");
        				if( trfParts.length > 0 && trfParts[0].length() > 0 ) {
        					LogO.t(String.format("混雑情報：%s\n", tdata));
        					if( Integer.parseInt(trfParts[0]) > 0 ) {
        						ann.setTrafficType(TaldevoDriveRoutePointDelayStatusType.TaldevoDriveRoutePointDelayStatusTypeCrowd);
        						this.analyzeTraffic(gcnt, trfParts, ann.getRoadName(),TaldevoDriveRoutePointDelayStatusType.TaldevoDriveRoutePointDelayStatusTypeCrowd,traffic);
        						if( Integer.parseInt(trfParts[0]) > 0 )
        							guide.setExistTraffic(true);
        							
        					}
        				}

        			}
        		}
        		
        		if( strParts.length > 11 ) {
        			if( strParts[11].length() > 0 ) {
        				tdata = strParts[11];
        				// The jam list is handled the same way after the crowd list, so a guide
        				// point with both ends with the delay type.
        				String[] trfParts = tdata.split(":");
        				if( trfParts.length > 0 && trfParts[0].length() > 0 ) {
        					LogO.t(String.format("渋滞情報：%s\n", tdata));
        					if( Integer.parseInt(trfParts[0]) > 0 ) {
        						ann.setTrafficType(TaldevoDriveRoutePointDelayStatusType.TaldevoDriveRoutePointDelayStatusTypeDelay);
        						this.analyzeTraffic(gcnt, trfParts, ann.getRoadName(),TaldevoDriveRoutePointDelayStatusType.TaldevoDriveRoutePointDelayStatusTypeDelay,traffic);
        						if( Integer.parseInt(trfParts[0]) > 0 )
        							guide.setExistTraffic(true);
        							
        					}
        				}
        			
        			}
        		}
        		
        		// The first GUIDE line is the departure. Its type is overwritten with 100, and it
        		// is added to viaSpots after any type-8 addition above, so viaSpots[0] is this
        		// start only when the first line is not a named type 8.
        		if( blnFirst ) {
        			ann.setIntersectionType(100);
            		viaSpots.add(ann);
        			blnFirst = false;
        		}
        		
        		ann.setCondition(condition);
        		annonations.add(ann);
        	}
        	
		}
		
		// analyzeRouteBinary later appends the goal annotation through
		// route.getGuide().getAnnotation().
		guide.setAnnotation( annonations );
		route.setGuide(guide);
		
		// The route's traffic list stays unset when no entries were found. The binary pass reads
		// it only when the guide has traffic, and that flag is set only after entries are added.
		if( traffic.size() > 0 )
			route.setTraffic(traffic);
    }
    /**
     * Turns the entries of a crowd or jam list into traffic records and inserts each one into
     * traffics, keeping the list sorted by guide number and then by distance from the
     * intersection. Each entry is 'distanceFromIntersection;latitude;longitude;length', with
     * coordinates as in the guide line and every part optional. strParts[0] is the entry count and
     * must not exceed the number of entries after it. The list is changed in place, and null is
     * returned on cancel.
     */
    private List<TaldevoDriveRouteTraffic> analyzeTraffic(int gno, String[] strParts, String roadname, TaldevoDriveRoutePointDelayStatusType ptype, List<TaldevoDriveRouteTraffic> traffics) {

    	int part1Idx =1;
    	if (isCancelled()) {
    		return null;
    	}
    	
		if( Integer.parseInt(strParts[0]) > 0) {
			
			for( int jj = 1; jj <= Integer.parseInt(strParts[0]); jj++ ){
				TaldevoDriveRouteTraffic t = new TaldevoDriveRouteTraffic();
        		LocationCoordinate2D tc = new LocationCoordinate2D();
        		t.setRoadName(roadname);
        		t.setGuidePointNumebr(gno);
        		t.setTrafficType(ptype);

        		String[] trafficFields = strParts[jj].split(";");
	    		if( trafficFields.length > 0 && trafficFields[0].length() > 0 )
	    			t.setDistanceForIntersection(Float.parseFloat(trafficFields[0]));
				if( trafficFields.length > 1 && trafficFields[1].length() > 0 ) {
					String[] latitudeParts = trafficFields[1].split(",");
					if( latitudeParts.length > 0 && latitudeParts[0].length() > 0 )
						tc.setLatitudeDegree(Integer.parseInt(latitudeParts[0]));
					if( latitudeParts.length > 1 && latitudeParts[1].length() > 0 )
						tc.setLatitudeMinute(Integer.parseInt(latitudeParts[1]));
					if( latitudeParts.length > 2 && latitudeParts[2].length() > 0 ) {
						String[] latitudeSecondParts = latitudeParts[2].split("\\.");
						if( latitudeSecondParts.length > 0 && latitudeSecondParts[0].length() > 0 )
						tc.setLatitudeSecond(Integer.parseInt(latitudeSecondParts[0]));
						if( latitudeSecondParts.length > 1 && latitudeSecondParts[1].length() > 0 )
						tc.setLatitudeUnderSecond(Integer.parseInt(latitudeSecondParts[1]));
					}
				}
				if( trafficFields.length > 2 && trafficFields[2].length() > 0 ) {
					String[] longitudeParts = trafficFields[2].split(",");
					if( longitudeParts.length > 0 && longitudeParts[0].length() > 0 )
						tc.setLongitudeDegree(Integer.parseInt(longitudeParts[0]));
					if( longitudeParts.length > 1 && longitudeParts[1].length() > 0 )
						tc.setLongitudeMinute(Integer.parseInt(longitudeParts[1]));
					if( longitudeParts.length > 2 && longitudeParts[2].length() > 0 ) {
						String[] longitudeSecondParts = longitudeParts[2].split("\\.");
						if( longitudeSecondParts.length > 0 && longitudeSecondParts[0].length() > 0 )
							tc.setLongitudeSecond(Integer.parseInt(longitudeSecondParts[0]));
						if( longitudeSecondParts.length > 1 && longitudeSecondParts[1].length() > 0 )
							tc.setLongitudeUnderSecond(Integer.parseInt(longitudeSecondParts[1]));
					}
				}
				t.setLocation(tc);
				if( trafficFields.length > 3 && trafficFields[3].length() > 0 )
					t.setDistance(Float.parseFloat(trafficFields[3]));
				
				if( traffics.size() > 0 ) {
					// The scan stops at the first record with a larger key, so a new record goes
					// after records with equal keys. Example: [(1,50),(2,30)] plus (2,10) stops at
					// index 1 and gives [(1,50),(2,10),(2,30)]; if nothing is larger, the index
					// equals the size and the record is appended.
					for( part1Idx = 0; part1Idx < traffics.size(); part1Idx++ )
					{
						TaldevoDriveRouteTraffic t1 = traffics.get(part1Idx);
						if( t1.getGuidePointNumber() > t.getGuidePointNumber() )
							break;
						else
							if( t1.getGuidePointNumber() == t.getGuidePointNumber() ){
								if( t1.getDistanceForIntersection() > t.getDistanceForIntersection() )
									break;
							}
					}
					traffics.add(part1Idx, t);
				}
				else
					traffics.add(t);
				
			}
			
		}
		
		return traffics;
    }
    
    /**
     * Reads the toll text into a TaldevoDriveRouteToll that is always attached to the route unless
     * cancelled. Only the first ROUTE line (general toll / ETC toll) and the first ETC_INFO line
     * count.
     */
    private void analyzeToll(String rteTollTxt)
    {
    	
    	String[] strLines = rteTollTxt.split("\n");
    	String[] strParts;
    	
    	TaldevoDriveRouteToll toll = new TaldevoDriveRouteToll();
    	
    	if (isCancelled()) {
    		return;
    	}
    	
    	boolean gotRoute = false;
    	boolean gotEtcInfo = false;
    	
    	for (String element : strLines) {
        	
        	if( element.length() > 0 ){
        		if (element.startsWith("ROUTE=") && !gotRoute ) {
        			String tdata = element.substring("ROUTE=".length());
            		strParts = tdata.split("/");
            		if( strParts.length > 0 ) {
            			if( strParts[0].length() > 0 )
            				toll.setTotalGeneralToll(Integer.parseInt(strParts[0]));
            		}
            		if( strParts.length > 1 ) {
            			if( strParts[1].length() > 0 )
            				toll.setTotalEtcToll(Integer.parseInt(strParts[1]));
            		}
            		gotRoute = true;
        		} else if (element.startsWith("ETC_INFO=") && !gotEtcInfo ){
        			
        			String tdata = element.substring("ETC_INFO=".length());
            		strParts = tdata.split("/");

            		if( strParts.length > 0 ) {
            			if( strParts[0].length() > 0 )
            				toll.setSectionKind(Integer.parseInt(strParts[0]));
            		}
            		// Kind 0 reads the fields as discount name, general toll and ETC toll. Any
            		// other kind reads them as interchange name, approach time, a 'kind:start:end'
            		// discount condition and a conformity flag. The test uses the toll object's
            		// value, so an empty kind field leaves its default in force.
            		if (toll.getSectionKind() == 0) {
                		if( strParts.length > 1 ) {
                			if( strParts[1].length() > 0 )
                				toll.setSectionDiscountName(strParts[1]);
                		}
                		if( strParts.length > 2 ) {
                			if( strParts[2].length() > 0 )
                				toll.setsectionGeneralToll(Integer.parseInt(strParts[2]));
                		}
                		if( strParts.length > 3 ) {
                			if( strParts[3].length() > 0 )
                				toll.setSectionEtcToll(Integer.parseInt(strParts[3]));
                		}
            		} else {
                		if( strParts.length > 1 ) {
                			if( strParts[1].length() > 0 )
                				toll.setSectionInterchangeName(strParts[1]);
                		}
                		if( strParts.length > 2 ) {
                			if( strParts[2].length() > 0 )
                				toll.setSectionApproachTime(Integer.parseInt(strParts[2]));
                		}
                		if( strParts.length > 3 ) {
                			if( strParts[3].length() > 0 ) {
                				String[] discountParts = strParts[3].split(":");
                				if( discountParts.length > 0 && discountParts[0].length() > 0 )
                					toll.setSectionDiscoutConditionKind(Integer.parseInt(discountParts[0]));
                				if( discountParts.length > 1 && discountParts[1].length() > 0 )
                					toll.setSectionDiscountStartTime(Integer.parseInt(discountParts[1]));
                				if( discountParts.length > 2 && discountParts[2].length() > 0 )
                					toll.setSectionDiscountEndTime(Integer.parseInt(discountParts[2]));
                			}
                		}
                		if( strParts.length > 4 ) {
                			if( strParts[4].length() > 0 )
                				toll.setSectionDiscountCofirmityFlg(Integer.parseInt(strParts[4]));
                		}
            		}
            		gotEtcInfo = true;
        		}
        	}
    	}
    	
    	route.setToll(toll);
    	
    }
    
    /**
     * Decodes the route binary into the route polyline, marks highway via spots, cuts traffic
     * polylines and appends the goal annotation. It needs the guide pass to have run and
     * isRouteBinaryComplete to have passed.
     */
    private void analyzeRouteBinary(byte[] rteBin)
    {
    	TaldevoDriveRoutePolyline polyline = new TaldevoDriveRoutePolyline();
    	// Only the first 4 bytes of alg8 and the first 2 of alg4 are ever written and the rest
    	// stay zero, so the little-endian reads give unsigned 32-bit and 16-bit values; for
    	// example FF FF 00 00 in alg8 reads as 65535.
    	byte[] alg8 = new byte[]{0,0,0,0,0,0,0,0};
    	byte[] alg4 = new byte[]{0,0,0,0};
    	TaldevoDriveRoutePolylinePoint pData = new TaldevoDriveRoutePolylinePoint();
    	List< TaldevoDriveRouteTrafficPolyline > trafficData = new ArrayList< TaldevoDriveRouteTrafficPolyline >();
    	
    	if (isCancelled()) {
    		return;
    	}
    	
    	polyline.setType(TaldevoDriveRoutePolylineType.TaldevoDriveRoutePolylineTypeNone);
    	
    	int startByte = 0;
    	// Header: byte 0 is the sequence number, byte 1 the file total, bytes 2-3 are skipped,
    	// bytes 4-27 hold six 4-byte totals, byte 28 is east or west, byte 29 north or south, and
    	// bytes 30-31 the point count.
    	polyline.setfileSequentialNumber(rteBin[startByte] & 0x000000ff);
    	startByte += 1;
    	polyline.setFileTotalCount(rteBin[startByte] & 0x000000ff);
    	startByte += 1;
    	
    	// 2バイト読み飛ばし
    	startByte += 2;
    	
    	// ルート全体の距離・時間（各4バイト）
    	for( int ii = startByte; ii < startByte+4; ii++)
    		alg8[ii-startByte] = rteBin[ii];
		ByteBuffer bb = ByteBuffer.wrap(alg8).order(ByteOrder.LITTLE_ENDIAN);
    	polyline.setTotalDistance(bb.getLong());
    	startByte = startByte + 4;

    	for( int ii = startByte; ii < startByte+4; ii++)
    		alg8[ii-startByte] = rteBin[ii];
		bb = ByteBuffer.wrap(alg8).order(ByteOrder.LITTLE_ENDIAN);
    	polyline.setTotalTime(bb.getLong());
    	startByte = startByte + 4;
    	
    	for( int ii = startByte; ii < startByte+4; ii++)
    		alg8[ii-startByte] = rteBin[ii];
		bb = ByteBuffer.wrap(alg8).order(ByteOrder.LITTLE_ENDIAN);
    	polyline.setPayRoadTotalDistance(bb.getLong());
    	startByte = startByte + 4;

    	for( int ii = startByte; ii < startByte+4; ii++)
    		alg8[ii-startByte] = rteBin[ii];
		bb = ByteBuffer.wrap(alg8).order(ByteOrder.LITTLE_ENDIAN);
    	polyline.setPayRoadTotalTime(bb.getLong());
    	startByte = startByte + 4;    	
    	
    	for( int ii = startByte; ii < startByte+4; ii++)
    		alg8[ii-startByte] = rteBin[ii];
		bb = ByteBuffer.wrap(alg8).order(ByteOrder.LITTLE_ENDIAN);
    	polyline.setFreeRoadTotalDistance(bb.getLong());
    	startByte = startByte + 4; 
  	
    	for( int ii = startByte; ii < startByte+4; ii++)
    		alg8[ii-startByte] = rteBin[ii];
		bb = ByteBuffer.wrap(alg8).order(ByteOrder.LITTLE_ENDIAN);
    	polyline.setFreeRoadTotalTime(bb.getLong());
    	startByte = startByte + 4;
    	
    	// Zero means east; any other value means west.
    	if( rteBin[startByte] == 0X00 )
    		polyline.setLongitudeType(TaldevoDriveRoutePointLongitudeType.TaldevoDriveRoutePointLongitudeTypeEast);
    	else
    		polyline.setLongitudeType(TaldevoDriveRoutePointLongitudeType.TaldevoDriveRoutePointLongitudeTypeWest);
    	startByte += 1;
    	
    	if( rteBin[startByte] == 0X00 )
    		polyline.setLatitudeType(TaldevoDriveRoutePointLatitudeType.TaldevoDriveRoutePointLatitudeTypeNorth);
    	else
    		polyline.setLatitudeType(TaldevoDriveRoutePointLatitudeType.TaldevoDriveRoutePointLatitudeTypeSouth);
    	startByte += 1;
    	
    	for( int ii = startByte; ii < startByte+2; ii++)
    		alg4[ii-startByte] = rteBin[ii];
		bb = ByteBuffer.wrap(alg4).order(ByteOrder.LITTLE_ENDIAN);
    	int datacount = bb.getInt();
    	
    	polyline.setCount(datacount);

    	List< TaldevoDriveRouteTraffic > pendingTraffics = new ArrayList< TaldevoDriveRouteTraffic >();
    	List< TaldevoDriveRoutePolylinePoint > trfPolylines = new ArrayList< TaldevoDriveRoutePolylinePoint >();
    	List< TaldevoDriveRoutePolylinePoint > trafficSectionPoints = new ArrayList< TaldevoDriveRoutePolylinePoint >();
    	
    	boolean inTrafficSection = false;
    	
    	int guidePCnt = 0;
    	TaldevoDriveRouteTraffic nowTraffic = null;
    	TaldevoDriveRouteTrafficPolyline traffic = null;
    	double totalDis = 0;
    	double trafficDis = 0;
    	
    	int viaSpotIndex =0;
    	LocationCoordinate2D prevLoc = null;
    	for( int jj = 0; jj < datacount; jj++ ) {

    		// 各点は8バイト（経度4バイト、緯度4バイト）
    		startByte = 35 + (jj*8);

    		// Point jj occupies bytes 32+8jj to 39+8jj, and startByte is its fourth byte. The
    		// longitude is read from high to low at startByte down to startByte-3, and the
    		// latitude at startByte+4 down to startByte+1; for jj=0 these are bytes 35..32 and
    		// 39..36.
    		int longitudeDegree = (rteBin[startByte] & 0x000000ff);
    		int longitudeMinute = (rteBin[startByte-1] & 0x000000ff);
    		// Bit 7 of the two lowest longitude bytes holds a flag, so only their low 7 bits are
    		// kept as the value.
    		int longitudeSecond = (rteBin[startByte-2] & 0x0000007f);
    		int longitudeUnderSecond = (rteBin[startByte-3] & 0x0000007f);

    		// フラグビットの取得
    		boolean isViaSpot = ((rteBin[startByte-3] >> 7) & 0x00000001) == 1 ? true : false;
    		boolean isGuidePoint = ((rteBin[startByte-2] >> 7) & 0x00000001) == 1 ? true : false;
    		
        	LocationCoordinate2D loc = new LocationCoordinate2D();
        	loc.setLongitudeDegree(longitudeDegree);
        	loc.setLongitudeMinute(longitudeMinute);
        	loc.setLongitudeSecond(longitudeSecond);
        	loc.setLongitudeUnderSecond(longitudeUnderSecond);

    		int latitudeDegree = (rteBin[startByte+4] & 0x000000ff);
    		int latitudeMinute = (rteBin[startByte+3] & 0x000000ff);
    		// Latitude seconds keep only 6 bits because bits 7 and 6 of this byte are the
    		// trunk-road and highway flags; bit 7 of the lowest latitude byte marks a ferry
    		// landing.
    		int latitudeSecond = (rteBin[startByte+2] & 0x0000003f);
    		int latitudeUnderSecond = (rteBin[startByte+1] & 0x0000007f);

    		// フラグビットの取得
    		boolean isFerryLandingPoint = ((rteBin[startByte+1] >> 7) & 0x00000001) == 1 ? true : false;
    		boolean isTrunkRoad= ((rteBin[startByte+2] >> 7) & 0x00000001) == 1 ? true : false;
    		boolean isHighWay = ((rteBin[startByte+2] >> 6) & 0x00000001) == 1 ? true : false;

    		loc.setLatitudeDegree(latitudeDegree);
    		loc.setLatitudeMinute(latitudeMinute);
    		loc.setLatitudeSecond(latitudeSecond);
    		loc.setLatitudeUnderSecond(latitudeUnderSecond);

        	LocationCoordinate2D dloc = new LocationCoordinate2D();
        	dloc.setLocationLatitude(loc.getLocationLatitude());
        	dloc.setLocationLongitude(loc.getLocationLongitude());
        	dloc.setLocationName(loc.getLocationName());

        	pData = new TaldevoDriveRoutePolylinePoint();
        	pData.setLocation(dloc);
        	pData.setLocation(loc);
			pData.setViaSpot(isViaSpot);
			pData.setGuidePoint(isGuidePoint);
			pData.setFerryLandingPoint(isFerryLandingPoint);
			pData.setTrunkRoad(isTrunkRoad);
			// The highway bit is stored as the toll-road flag.
			pData.setTollRoad(isHighWay);
			trfPolylines.add(pData);

			// The first point and each via-flag point take the next viaSpots entry in order, so
			// the guide text must list as many via spots as the binary flags. A toll-road point
			// marks that spot and the guide as highway.
			if( jj == 0 || pData.isViaSpot() ) {
				
				if( pData.isTollRoad() ){
					viaSpots.get(viaSpotIndex).setHighway(true);
					route.getGuide().setIncludeHighway(true);
				}
				
				viaSpotIndex++;
			}
			
        	// Traffic polylines are built only when the guide saw a positive crowd or jam count.
        	if( route.getGuide().isExistTraffic() ) {
        		
        		// Each guide-flag point starts a new guide segment. It closes any open section,
        		// advances guidePCnt to the number of the matching GUIDE line, loads that line's
        		// records (already ordered by distance) and resets both distances.
        		if( isGuidePoint ) {
        			
        			if( inTrafficSection ) {
        				
        				traffic.setPoint(trafficSectionPoints);
        				trafficData.add(traffic);
        				inTrafficSection = false;
                    	
        			}
        			guidePCnt++;			
        			
            		pendingTraffics.clear();
            		nowTraffic = null;
            		for( TaldevoDriveRouteTraffic t : route.getTraffic() ){
            			
            			if( t.getGuidePointNumber() == guidePCnt ) {
            				pendingTraffics.add( t );
            			}			
            		}
            		
            		if( pendingTraffics.size() > 0 ) {
            			nowTraffic = pendingTraffics.get(0);
            			pendingTraffics.remove(nowTraffic);
            		}
            		totalDis = 0;
            		trafficDis = 0;
        		}
        		
        		if( nowTraffic != null ) {
        			float res[] = new float[3];
        			// Distances are metres along the polyline: each point adds the distance from
        			// the previous point, and the very first point measures against itself, which
        			// gives 0.
        			LocationCoordinate2D fromLoc = ( prevLoc != null ) ? prevLoc : pData.getLocation();
            		Location.distanceBetween(fromLoc.getLocationLatitude(),fromLoc.getLocationLongitude(), pData.getLocation().getLocationLatitude(), pData.getLocation().getLocationLongitude(), res);
        			totalDis += res[0];
        			if( trafficDis > 0 )
        				LogO.t(String.format("セクション距離：%f 渋滞開始距離：%f 渋滞距離積算:%f 渋滞距離:%f 緯度:%d %d %d.%d 経度:%d %d %d.%d"
        						, totalDis
        						, nowTraffic.getDistanceForIntersection()
        						, trafficDis
        						, nowTraffic.getDistance()
        						, pData.getLocation().getLatitudeDegree()
        						, pData.getLocation().getLatitudeMinute()
        						, pData.getLocation().getLatitudeSecond()
        						, pData.getLocation().getLatitudeUnderSecond()
        						, pData.getLocation().getLongitudeDegree()
        						, pData.getLocation().getLongitudeMinute()
        						, pData.getLocation().getLongitudeSecond()
        						, pData.getLocation().getLongitudeUnderSecond()
        				));
        			
        			if( !inTrafficSection ) {
            			// A section opens at the first point whose distance since the guide point
            			// reaches the record's start offset. Example: offset 100 with segments of
            			// 60 and 50 opens at the second point, with totalDis at 110.
            			if( totalDis >= nowTraffic.getDistanceForIntersection() ) {
            				trafficSectionPoints = new ArrayList< TaldevoDriveRoutePolylinePoint >();
            				inTrafficSection = true;
                    		
                    		traffic = new TaldevoDriveRouteTrafficPolyline();
                    		traffic.setTrafficType(nowTraffic.getTrafficType());
                    		
    			    		trafficDis = 0;
           					
            			}
            		}
        			if( inTrafficSection ) {
        				pData.setDelayStatus(nowTraffic.getTrafficType());
        				if( trafficSectionPoints.size() == 0 )
        					trafficSectionPoints.add(pData);
        				
        				trafficSectionPoints.add(pData);
                		res = new float[3];
                		// The segment ending at the opening point counts toward the section's
                		// length, so in the example above trafficDis starts at 50.
                		Location.distanceBetween(fromLoc.getLocationLatitude(),fromLoc.getLocationLongitude(), pData.getLocation().getLocationLatitude(), pData.getLocation().getLocationLongitude(), res);
            			trafficDis += res[0];
            			
            			// When the covered length reaches the record's length, the section is
            			// saved. The next record for this guide segment then waits for its own
            			// start offset, still measured from the same guide point, because totalDis
            			// is not reset.
            			if( trafficDis >= nowTraffic.getDistance() ) {
            				traffic.setPoint(trafficSectionPoints);
            				trafficData.add(traffic);
    						if( pendingTraffics.size() > 0 ) {
    							nowTraffic = pendingTraffics.get(0);
    							pendingTraffics.remove(nowTraffic);
    						}else {
    							nowTraffic = null;
    						}
    						inTrafficSection = false;
    						trafficDis = 0;
    						
            			}
    					
        			}
       			
        		}
        		
        	}
			TaldevoDriveRoutePolylinePoint it = new TaldevoDriveRoutePolylinePoint();
			it.setDelayStatus(pData.isDelayStatus());
    		it.setFerryLandingPoint(pData.isFerryLandingPoint());
    		it.setGuidePoint(pData.isGuidePoint());
        	LocationCoordinate2D itloc = new LocationCoordinate2D();
        	itloc.setLocationLatitude(pData.getLocation().getLocationLatitude());
        	itloc.setLocationLongitude(pData.getLocation().getLocationLongitude());
        	itloc.setLocationName(pData.getLocation().getLocationName());
    		it.setLocation(itloc);
    		it.setTollRoad(pData.isTollRoad());
    		it.setTrunkRoad(pData.isTrunkRoad());
    		it.setViaSpot(pData.isViaSpot());
    		// prevLoc is updated at every point, inside a traffic section or not, so each distance
    		// spans consecutive points.
    		prevLoc = pData.getLocation();
			
        	
    	}
    	
   		// With zero points the polyline keeps no point list.
   		if( trfPolylines.size() > 0 )
   			polyline.setPoint(trfPolylines);
   		
   		if( trafficData.size() > 0 )
   			route.setTrafficPolyline(trafficData);

    	// The goal annotation has type 200, sits at the last decoded point and takes its road name
    	// from the condition's goal spot; with zero points pData is the empty point created at the
    	// top.
    	TaldevoAnnotation ann = new TaldevoAnnotation();
    	ann.setIntersectionName(Constants.STR_SPOT_NAME_GOAL);
    	ann.setRoadName(condition.getSpotGoal().getName());
    	ann.setIntersectionType(200);
    	
    	ann.setLocation(pData.getLocation());
    	ann.setCondition(condition);
		if( pData.isTollRoad() ){
			ann.setHighway(true);
			route.getGuide().setIncludeHighway(true);
		}
    	route.getGuide().getAnnotation().add( ann );
    	route.setPolyline(polyline);
    	
    }
    
    /**
     * Does no work and returns null; parsing happens only through analyze.
     */
    @Override
	protected Object doInBackground(Object... params) {
		
		return null;
	}
	
	private InputStream is = null;
	/**
	 * Kept as a field so that readEntry reads from the entry analyze has just opened.
	 */
	private ZipInputStream zis = null;
	private TaldevoDriveRoute route = null;
	private TaldevoDriveCondition condition = null;
	private TaldevoAccidentInfoData accidentInfoData = null;
	/**
	 * Supplies the disaster file's name suffix and parses its text into accident data.
	 */
	private DisasterCharInfoAnalyzer disasterCharInfo = new DisasterCharInfoAnalyzer();
	
	/**
	 * Written by analyzeRouteGuide and read by analyzeRouteBinary within the same analyze call.
	 */
	private List < TaldevoAnnotation > viaSpots = null;
}
