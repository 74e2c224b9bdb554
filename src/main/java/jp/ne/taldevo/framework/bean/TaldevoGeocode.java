/*
 * Holds a geocode response: status, error code and hit count as strings, plus a list of
 * TaldevoGeocodePoint entries. It has plain accessors and a toString for logging.
 */
package jp.ne.taldevo.framework.bean;

import java.util.List;

/**
 * ジオコードのレスポンス情報の格納用に使用します。<br>
 */
public class TaldevoGeocode {

	/** ステータスコード **/
	private String 	status;

	/** エラーコード **/
	private String error_code;

	/** ヒット件数 **/
	private String hit;

	/** Point  **/
	private List<TaldevoGeocodePoint> point;

	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public void setHit(String hit) {
		this.hit = hit;
	}
	public String getHit() {
		return hit;
	}
	public void setPoint(List<TaldevoGeocodePoint> point) {
		this.point = point;
	}
	public List<TaldevoGeocodePoint> getPoint() {
		return point;
	}

	public String getError_code() {
		return error_code;
	}
	public void setError_code(String error_code) {
		this.error_code = error_code;
	}


	@Override
	public String toString() {
		// Only non-null status, point and error_code are added. The point list prints through
		// List.toString, which calls toString on each TaldevoGeocodePoint.
		StringBuilder builder = new StringBuilder();
		builder.append("TaldevoUserHomeObtainerPOJO [");
		if (status != null)
			builder.append("status=").append(status).append(", ");
		if (point != null)
			builder.append("point=").append(point).append(", ");
		if (error_code != null)
			builder.append("error_code=").append(error_code);
		builder.append("]");
		return builder.toString();
	}
}
