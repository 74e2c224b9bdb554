package jp.ne.taldevo.framework.util;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.ne.taldevo.framework.bean.LocationCoordinate2D;

/**
 * GoogleMap等の他Appからきた緯度経度を解析して参照できるようにするクラス
 * 
 */
public class LocationLink {

	private List<BaseAnalyzeQuery> queryAnalyzer = new ArrayList<BaseAnalyzeQuery>();

	public LocationLink() {
		queryAnalyzer.add(new MapsGoogleApp());
		queryAnalyzer.add(new MapsGoogleWeb());
		queryAnalyzer.add(new MapsLocoYahooWeb());
	}
	
	/**
	 * Uriから緯度、経度、場所名を取得。
	 * 緯度経度が取得できなければ最後に解析した結果を返す
	 * @param uri
	 * @return
	 */
	public LocationCoordinate2D getLocationInf(Uri uri) {
		// A null uri gets this empty coordinate back.
		LocationCoordinate2D coordinate = new LocationCoordinate2D();
		if (uri != null) {
			//登録済みの各AppのUriに該当しているか照合
			for (BaseAnalyzeQuery analyzer : queryAnalyzer) {
				coordinate = analyzer.getLocationInf(uri);
				// A latitude or longitude of exactly 0 counts as not found, so such a point falls
				// through to the next analyzer.
				if (coordinate.getLocationLatitude() != 0 && coordinate.getLocationLongitude() != 0) {
					return coordinate;
				}
			}
		}
		return coordinate;
	}

	class MapsGoogleApp extends BaseAnalyzeQuery {

		protected String[] SupportedUri;

		public MapsGoogleApp() {
			SupportedUri = new String[1];
			SupportedUri[0] = "geo:";
			// Assigns the base class's SupportUri, which is the array the matching loop reads.
			SupportUri = SupportedUri;
		}

		@Override
		protected LocationCoordinate2D analyzeQuery(Uri uri) {
			String lat = null;
			String lon = null;
			String query = uri.getQuery();
			String locationName = null;
			LocationCoordinate2D locationInf = new LocationCoordinate2D();
			boolean flag = false; // geo部分から緯度経度を取得できたか
			boolean result = true; // 解析結果を採用するか

			// Splits into the geo part before "?" and the rest. getQuery below supplies the
			// decoded query separately.
			String[] queryParse = uri.toString().split("\\?");//clientとqueryに分割
			if (queryParse != null) {
				//単独geoでのクエリ解析
				String[] geoParse = queryParse[0].split(":");
				if (geoParse != null) {
					// For "geo:35.68,139.76?q=Tokyo", this is "35.68,139.76".
					String LocationTemp = geoParse[1];
					// Accepts unsigned decimals only, with no minus sign or spaces, so negative
					// coordinates never match here.
					Pattern pattern = Pattern.compile("[0-9]+\\.?[0-9]*,[0-9]+\\.?[0-9]*");
					Matcher matcher = pattern.matcher(LocationTemp);
					if (matcher.matches()) {
						String[] value = LocationTemp.split(",");
						// The geo coordinates are used only when both are greater than 0, so
						// "geo:0,0" leaves flag false.
						if (Double.parseDouble(value[0]) > 0 && Double.parseDouble(value[1]) > 0) {
							lat = value[0];
							lon = value[1];
							flag = true;
						}
					}
				}
			}
			// With no query, a result exists only if the geo part supplied coordinates.
			if (query == null || query.length() == 0) {//queryが空の場合にはgeoにて取得したLat,Lonのみを採用
				if (!flag) {
					result = false;
				}
			} else {			//通常通りquery解析
				String[] params = query.split("&");
				if (params.length == 0) {
					result = false;
				} else {
					for (String param : params) {
						// Parameters of two characters or fewer, such as "q=", are skipped.
						if (param.length() > 2) {
							String[] keyValue = param.split("=");
							if (keyValue.length > 1 && keyValue[0].equals("q")) {
								String[] atParse = keyValue[1].split("@");
								if (atParse.length > 1) {
									locationName = atParse[0];
									if (!flag) {//2重取得をさけるためflag:TRUEの場合の取得はしない
										Pattern pattern = Pattern.compile("[0-9]+\\.?[0-9]*,[0-9]+\\.?[0-9]*");
										Matcher matcher = pattern.matcher(atParse[1]);
										if (matcher.matches()) {
											String[] value = atParse[1].split(",");
											lat = value[0];
											lon = value[1];
										} else {
											// A bad coordinate after @ rejects the whole result.
											result = false;
										}
									}
								} else {
									// Without @, q is only a name, and coordinates must come from
									// the geo part.
									locationName = keyValue[1];
								}
								// 最初のqのみ解析する
								break;
							}
						}
					}
				}
			}
			if (result) {
				// Both strings must be set, otherwise the empty coordinate is returned and the
				// name is dropped too.
				if (lat != null && lon != null) {

					if (lat == null) {
						locationInf.setLocationLatitude(0);
					} else {
						locationInf.setLocationLatitude(Double.parseDouble(lat));
					}

					if (lon == null) {
						locationInf.setLocationLongitude(0);
					} else {
						locationInf.setLocationLongitude(Double.parseDouble(lon));
					}
					locationInf.setLocationName(locationName);
				}
			}
			return locationInf;
		}

	}

	class MapsGoogleWeb extends BaseAnalyzeQuery {

		protected String[] SupportedUri;

		public MapsGoogleWeb() {
			SupportedUri = new String[2];
			SupportedUri[0] = "http://maps.google.com/maps";
			SupportedUri[1] = "http://maps.google.co.jp/maps";
			SupportUri = SupportedUri;
		}

		@Override
		protected LocationCoordinate2D analyzeQuery(Uri uri) {
			boolean flag = false;
			// Kept encoded so that each value is decoded on its own after splitting on & and =.
			String query = uri.getEncodedQuery();
			String lat = null;
			String lon = null;
			String decodeQuery = null;
			String locationName = null;
			String locationNameBefore = null;
			LocationCoordinate2D locationInf = new LocationCoordinate2D();
			boolean daddrFlag = false;
			boolean llFlag = false;
			boolean atFlag = false; // qの値に@区切りがあったか
			boolean coordInQueryFlag = false; // qの値に有効な緯度経度が含まれていたか

			if (query == null || query.length() == 0) {
			} else {
				String[] params = query.split("&");
				if (params.length == 0) {

				} else {
					for (String param : params) {
						if (param.length() > 2) {
							String[] keyValue = param.split("=");
							if (keyValue.length > 1) {
								// Decoding turns "+" into a space, so "Tokyo+Tower" becomes "Tokyo
								// Tower".
								keyValue[1] = decodeQuery(keyValue[1]);
								if (keyValue[0].equals("q")) {
									String[] atParse = keyValue[1].split("@");
									if (atParse.length > 1) {
										decodeQuery = atParse[0];
										locationNameBefore = decodeQuery;
										// Strips a ("...") wrapper from the name, if present.
										locationName = analyzeQuery(decodeQuery);
										// Coordinates are taken in priority order daddr, then ll,
										// then q. q only fills them if neither daddr nor ll came
										// earlier, and a later daddr or ll overwrites them.
										if (!daddrFlag && !llFlag) {
											Pattern pattern = Pattern.compile("[0-9]+\\.?[0-9]*,[0-9]+\\.?[0-9]*");
											Matcher matcher = pattern.matcher(atParse[1]);
											if (matcher.matches()) {
												String[] value = atParse[1].split(",");
												lat = value[0];
												lon = value[1];
											}
										}
										atFlag = true;
									} else {
										decodeQuery = keyValue[1];
										locationNameBefore = decodeQuery;
										locationName = analyzeQuery(decodeQuery);
										Pattern pattern = Pattern.compile("[0-9]+\\.?[0-9]*,[0-9]+\\.?[0-9]*");
										Matcher matcher = pattern.matcher(keyValue[1]);
										// Without @, find takes the first coordinate-like
										// substring anywhere in the value and, unlike the @ case,
										// range-checks it.
										if (matcher.find()) {
											String value = matcher.group();
											String[] latLon = value.split(",");
											String lat2 = latLon[0];
											String lon2 = latLon[1];

											//緯度経度として有り得ない数値が含まれていないかチェック
											if (Double.parseDouble(lat2) < -90 || Double.parseDouble(lat2) > 90 || Double.parseDouble(lon2) < -180
													|| Double.parseDouble(lon2) > 180) {
												// Latitude must lie within -90 to 90 and longitude
												// within -180 to 180, inclusive.
												coordInQueryFlag = false;
												lat2 = null;
												lon2 = null;
											} else {
												coordInQueryFlag = true;
											}

											if (!daddrFlag && !llFlag) {//daddr、llで取得済みのlat、lonを上書きしない
												lat = lat2;
												lon = lon2;
											}
										}
									}
								} else if (keyValue[0].equals("daddr")) {
									Pattern pattern = Pattern.compile("[0-9]+\\.?[0-9]*,[0-9]+\\.?[0-9]*");
									Matcher matcher = pattern.matcher(keyValue[1]);
									if (matcher.matches()) {
										String[] value = keyValue[1].split(",");
										lat = value[0];
										lon = value[1];
										// daddr always sets the coordinates and blocks ll and q
										// from replacing them.
										daddrFlag = true;
									}
								} else if (keyValue[0].equals("ll")) {
									// ll does not override a daddr seen earlier.
									if (!daddrFlag) {
										Pattern pattern = Pattern.compile("[0-9]+\\.?[0-9]*,[0-9]+\\.?[0-9]*");
										Matcher matcher = pattern.matcher(keyValue[1]);
										if (matcher.matches()) {
											String[] value = keyValue[1].split(",");
											lat = value[0];
											lon = value[1];
											llFlag = true;
										}
									}
								} else if (keyValue[0].equals("shopname")) {
									decodeQuery = keyValue[1];
									// shopname replaces any name taken from q, since the later
									// parameter wins.
									locationName = analyzeQuery(decodeQuery);
								}
							}
						}
					}
					// Set whenever the query is non-empty, even if no parameter was recognised.
					flag = true;
				}
			}
			if (flag) {
				if (lat != null && lon != null) {
					if (lat == null) {
						locationInf.setLocationLatitude(0);
					} else {
						locationInf.setLocationLatitude(Double.parseDouble(lat));
					}

					if (lon == null) {
						locationInf.setLocationLongitude(0);
					} else {
						locationInf.setLocationLongitude(Double.parseDouble(lon));
					}

					// qの値が緯度経度そのものの場合は場所名として扱わない
					if (locationName != null && coordInQueryFlag && !atFlag) {
						// For q=35.1,139.2 with no @ and no wrapper, the name equals the raw value
						// and looks like a coordinate, so it is cleared.
						if (locationNameBefore.equals(locationName) && locationName.matches("[0-9]+\\.?[0-9]*,[0-9]+\\.?[0-9]*")) {
							locationName = null;
						}
					}
					locationInf.setLocationName(locationName);
				}
			}
			return locationInf;
		}
	}

	class MapsLocoYahooWeb extends BaseAnalyzeQuery {

		protected String[] SupportedUri;

		public MapsLocoYahooWeb() {
			SupportedUri = new String[1];
			SupportedUri[0] = "http://maps.loco.yahoo.co.jp/maps";
			SupportUri = SupportedUri;
		}

		private boolean isInRange(String value, double limit) {
			try {
				double d = Double.parseDouble(value);
				// Bounds are inclusive: "90" passes for latitude and "90.5" does not.
				return !(d < -limit || d > limit);
			} catch (NumberFormatException e) {
				// Non-numeric text counts as out of range.
				return false;
			}
		}

		@Override
		protected LocationCoordinate2D analyzeQuery(Uri uri) {
			boolean flag = false;
			// Kept encoded so that p can be decoded separately. A lat or lon that is not numeric
			// is treated as out of range.
			String query = uri.getEncodedQuery();//URLエンコードされたままのクエリを取得
			String lat = null;
			String lon = null;
			String locationName = null;
			LocationCoordinate2D locationInf = new LocationCoordinate2D();

			if (query == null || query.length() == 0) {
			} else {
				String[] params = query.split("&");
				if (params.length == 0) {
				} else {
					for (String param : params) {
						if (param.length() > 2) {
							String[] keyValue = param.split("=");
							if (keyValue.length > 1) {
								if (keyValue[0].equals("p")) {
									// Only p is decoded; lat and lon are parsed from the encoded
									// text.
									locationName = decodeQuery(keyValue[1]);
								} else if (keyValue[0].equals("lat")) {
									lat = keyValue[1];
									// An invalid lat or lon clears both values, so the pair is
									// used only if both are set and valid by the end of the loop.
									if (!isInRange(lat, 90)) {
										lat = null;
										lon = null;
									}

								} else if (keyValue[0].equals("lon")) {
									lon = keyValue[1];
									if (!isInRange(lon, 180)) {
										lat = null;
										lon = null;
									}
								}
							}
						}
					}
					flag = true;
				}
			}

			if (flag) {
				// As in the other analyzers, a missing coordinate also drops the name from p.
				if (lat != null && lon != null) {

					if (lat == null) {
						locationInf.setLocationLatitude(0);
					} else {
						locationInf.setLocationLatitude(Double.parseDouble(lat));
					}

					if (lon == null) {
						locationInf.setLocationLongitude(0);
					} else {
						locationInf.setLocationLongitude(Double.parseDouble(lon));
					}
					locationInf.setLocationName(locationName);
				}
			}
			return locationInf;
		}

	}

	abstract class BaseAnalyzeQuery {

		/** サポート対象Uri */
		protected String[] SupportUri;

		public BaseAnalyzeQuery() {
		}

		protected abstract LocationCoordinate2D analyzeQuery(Uri uri);

		public LocationCoordinate2D getLocationInf(Uri uri) {
			LocationCoordinate2D locationInf = new LocationCoordinate2D();
			String conectUri = "";

			if (uri.getScheme() != null)
				conectUri = uri.getScheme() + ":";

			if (uri.getHost() != null)
				conectUri += "//" + uri.getHost();

			if(uri.getPath()!=null)
				conectUri += uri.getPath();

			for(String path:SupportUri)
			{
				// Comparison is exact, so https, other hosts or a trailing slash do not match and
				// the empty coordinate is returned.
				if(path.equals(conectUri))
				{
					return analyzeQuery(uri);
				}
			}
			return locationInf;
		}

		protected String analyzeQuery(String before) {
			// Greedy .+ spans from the first (" to the last ") in the text.
			String pattarn = "\\(\\\".+\\\"\\)";

			Pattern pt = Pattern.compile(pattarn);
			Matcher match = pt.matcher(before);
			if (match.find()) {
				String wrapped = match.group();
				// Drops the two-character wrappers: 'Shop("Cafe")' finds '("Cafe")' and returns
				// 'Cafe'. Without a match, the text comes back unchanged.
				before = wrapped.substring(2, wrapped.length() - 2);
			}
			return before;
		}

		protected String decodeQuery(String query) {
			if (query == null) {
				return query;
			} else {
				// Uri.decode leaves "+" as is, so "+" is first rewritten to %20 to become a space.
				return Uri.decode(query.replaceAll("\\+", "%20"));
			}
		}
	}

}
