/*
 * Holds the parsed result of the monthly fuel-figure download. It carries the HTTP status line and
 * the raw response through the ApiResponseIF setters, three summary strings, and a list of
 * per-month rows. The parsing task fills the summary fields, builds each row as an inner instance
 * tied to this response, and then stores the list with setNenpiListMonthly. Every value stays a
 * string except each row's month, which is parsed into a Date.
 */
package jp.ne.taldevo.framework.api;

import java.util.Date;
import java.util.List;

import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.util.Utility;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;

/**
 * 燃料_全月別燃費ダウンロードレスポンス
 */
public class TaldevoFuelCostMonthlyDownloaderAllResponse implements ApiResponseIF {
	private StatusLine responseStatus;
	private HttpResponse response;
	
	private String yearOffset;	//集計期間（年）
	private String nenpiAve;	//集計期間の平均燃費
	/**
	 * Written only through setMonthly_count, so once set it is never the text "null" or an empty
	 * string.
	 */
	private String monthly_count; //データの件数
	
	//全月別燃費リスト
	private List<TaldevoNenpiMonthlyInformation> nenpiListMonthly = null;

	@Override
	public void setStatusLine(StatusLine statusline) {
		this.responseStatus = statusline;
	}

	@Override
	public StatusLine getStatusLine() {
		return this.responseStatus;
	}

	@Override
	public void setHttpResponse(HttpResponse response) {
		this.response = response;
	}

	@Override
	public HttpResponse getHttpResponse() {
		return this.response;
	}
	
	//集計期間（年）
	public String getYearOffset() {
		return yearOffset;
	}

	public void setYearOffset(String yearOffset) {
		this.yearOffset = yearOffset;
	}

	//集計期間の平均燃費
	public String getNenpiAve() {
		return nenpiAve;
	}
	
	public void setNenpiAve(String nenpiAve) {
		this.nenpiAve = nenpiAve;
	}

	//データの件数
	public String getMonthly_count() {
		return monthly_count;
	}
	
	/**
	 * The literal text "null" and an empty string are both stored as "0", so callers get a count
	 * they can compare with "0". For example, "12" is kept as "12" and "" becomes "0".
	 */
	public void setMonthly_count(String monthly_count) {
		if (!"null".equals(monthly_count) && monthly_count.length() > 0) {
			this.monthly_count = monthly_count;
		} else {
			this.monthly_count = "0";
		}
	}

	//全月別燃費リストを取得する
	public List<TaldevoNenpiMonthlyInformation> getNenpiListMonthly() {
		return nenpiListMonthly;
	}

	/**
	 * Stores the list reference that was passed in, so later changes made through the caller's
	 * reference show up here.
	 */
	public void setNenpiListMonthly(List<TaldevoNenpiMonthlyInformation> nenpiListMonthly) {
		this.nenpiListMonthly = nenpiListMonthly;
	}
	
	/**
	 * 全月別燃費情報
	 */
	public class TaldevoNenpiMonthlyInformation {
		/**
		 * The enclosing class is an inner, non-static class, so every row must be created through
		 * a response instance (response.new ...). The task does this with its current response.
		 */
		private Date month;
		private String status;
		private String nenpi_monthly;
		private String nenpi_max;
		private String nenpi_min;
		private String kyori;
		private String ruiseki_kyuuyu_ryou;
		private String ruiseki_cost;

		public String getStatus() {
			return status;
		}
		
		public void setStatus(String status) {
			this.status = status;
		}

		//month
		public Date getMonth() {
			return month;
		}
		
		public void setMonth(Date month) {
			this.month = month;
		}

		/**
		 * Parses text in yyyyMM form with Utility.parseDateStringWithFormat, which decides what
		 * malformed text yields. A null string clears the month instead of reaching the parser. A
		 * bare null argument does not compile, because it matches both setMonth overloads, so it
		 * must be cast.
		 */
		public void setMonth(String string) {
			if (string != null) {
				month = Utility.parseDateStringWithFormat(string, "yyyyMM");
			} else {
				this.month = null;
			}
		}

		//月別燃費
		public String getNenpiMonthly() {
			return nenpi_monthly;
		}
		
		public void setNenpiMonthly(String nenpi_monthly) {
			this.nenpi_monthly = nenpi_monthly;
		}

		//最大燃費
		public String getNenpiMax() {
			return nenpi_max;
		}

		public void setNenpiMax(String nenpi_max) {
			this.nenpi_max = nenpi_max;
		}

		//最低燃費
		public String getNenpiMin() {
			return nenpi_min;
		}

		public void setNenpiMin(String nenpi_min) {
			this.nenpi_min = nenpi_min;
		}

		//総走行距離
		public String getKyori() {
			return kyori;
		}
		
		public void setKyori(String kyori) {
			this.kyori = kyori;
		}

		//給油量累計
		public String getRuisekiKyuuyuRyou() {
			return ruiseki_kyuuyu_ryou;
		}
		
		public void setRuisekiKyuuyuRyou(String ruiseki_kyuuyu_ryou) {
			this.ruiseki_kyuuyu_ryou = ruiseki_kyuuyu_ryou;
		}

		//燃料費累計
		public String getRuisekiCost() {
			return ruiseki_cost;
		}
		
		public void setRuisekiCost(String ruiseki_cost) {
			this.ruiseki_cost = ruiseki_cost;
		}

		@Override
		public String toString() {
			// Lists only the fields that are not null, each followed by ", ", except ruiseki_cost,
			// which comes last with no separator. For example, with only nenpi_max "20.1" and
			// ruiseki_cost "500" set, the result ends with "[nenpi_max=20.1, ruiseki_cost=500]".
			// When ruiseki_cost is null the text ends in ", ]". The month is printed through
			// Date.toString.
			StringBuilder builder = new StringBuilder();
			builder.append("TaldevoFuelMonthlyDownloadSelectAllBean [");
			if (month != null) {
				builder.append("month=");
				builder.append(month);
				builder.append(", ");
			}
			if (nenpi_monthly != null) {
				builder.append("nenpi_monthly=");
				builder.append(nenpi_monthly);
				builder.append(", ");
			}
			if (nenpi_max != null) {
				builder.append("nenpi_max=");
				builder.append(nenpi_max);
				builder.append(", ");
			}
			if (nenpi_min != null) {
				builder.append("nenpi_min=");
				builder.append(nenpi_min);
				builder.append(", ");
			}
			if (kyori != null) {
				builder.append("kyori=");
				builder.append(kyori);
				builder.append(", ");
			}
			if (kyori != null) {
				builder.append("kyori=");
				builder.append(kyori);
				builder.append(", ");
			}
			if (ruiseki_kyuuyu_ryou != null) {
				builder.append("ruiseki_kyuuyu_ryou=");
				builder.append(ruiseki_kyuuyu_ryou);
				builder.append(", ");
			}
			if (ruiseki_cost != null) {
				builder.append("ruiseki_cost=");
				builder.append(ruiseki_cost);
			}
			builder.append("]");
			return builder.toString();
		}
		
	}
	
}
