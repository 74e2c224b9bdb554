/*
 * Holds the parsed result of the all-records fuel economy call. It keeps the HTTP status and
 * response, the year offset, the average and the count as strings, and the rows both keyed by
 * kyuuyu_seq and as an ordered list. The task fills it while parsing and the downloader reads it
 * afterwards. Each row is an inner TaldevoNenpiInformation bound to its response instance.
 */
package jp.ne.taldevo.framework.api;

import java.util.Date;
import java.util.List;
import java.util.Map;

import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.util.Utility;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;

public class TaldevoFuelCostDownloaderAllResponse implements ApiResponseIF{

	/**
	 * The status line and the raw response are stored exactly as handed over through
	 * ApiResponseIF.
	 */
	private StatusLine responseStatus;
	private HttpResponse response;
	private String yearOffset;
	private String nenpiAve;
	private String nenpi_count;
	/**
	 * Keyed by kyuuyu_seq, so a later row with the same key replaces an earlier one.
	 */
	private Map<String, TaldevoNenpiInformation> nenpiList = null;
	/**
	 * Keeps every row, duplicates included, in the order they were parsed.
	 */
	private List<TaldevoNenpiInformation> nenpiListNotKey = null;

	@Override
	public void setStatusLine(StatusLine responseStatus) {
		this.responseStatus = responseStatus;
	}

	@Override
	public StatusLine getStatusLine() {
		return responseStatus;
	}

	@Override
	public void setHttpResponse(HttpResponse response) {
		this.response = response;
	}

	@Override
	public HttpResponse getHttpResponse() {
		return response;
	}

	public String getYearOffset() {
		return this.yearOffset;
	}

	public void setYearOffset(String yearOffset) {
		this.yearOffset = yearOffset;
	}

	public String getNenpiAve() {
		return this.nenpiAve;
	}

	public void setNenpiAve(String nenpiAve) {
		this.nenpiAve = nenpiAve;
	}
	
	/**
	 * 報告件数取得
	 */
	public String getNenpi_count() {
		return this.nenpi_count;
	}

	/**
	 * 報告件数設定
	 */
	public void setNenpi_count(String nenpi_count) {
		// The text "null" and the empty string are both stored as "0", so the getter returns "0"
		// for either; for example "null" becomes "0" while "7" stays "7".
		if ("null".equals(nenpi_count) || nenpi_count.length() <= 0) {
			this.nenpi_count = "0";
		} else {
			this.nenpi_count = nenpi_count;
		}
	}

	
	public Map<String, TaldevoNenpiInformation> getNenpiList() {
		return nenpiList;
	}

	public void setNenpiList(Map<String, TaldevoNenpiInformation> nenpiList) {
		this.nenpiList = nenpiList;
	}

	public List<TaldevoNenpiInformation> getNenpiListNoKey() {
		return nenpiListNotKey;
	}

	public void setNenpiListNoKey(List<TaldevoNenpiInformation> nenpiListNotKey) {
		this.nenpiListNotKey = nenpiListNotKey;
	}

	/**
	 * This is an inner (non-static) class, so each instance needs an enclosing response:
	 * response.new TaldevoNenpiInformation().
	 */
	public class TaldevoNenpiInformation {
		/**
		 * Every value in a row is kept as text from the JSON, except kyuuyuDate.
		 */
		private String nenpi;
		private String kyuuyuSeq;
		private Date kyuuyuDate;
		private String ruisekiKyori;
		private String prevKyori;
		private String kyori;
		private String ruisekiKyuuyuRyou;
		private String ruisekiCost;

		public String getNenpi() {
			return nenpi;
		}

		public void setNenpi(String nenpi) {
			this.nenpi = nenpi;
		}

		public String getKyuuyuSeq() {
			return kyuuyuSeq;
		}

		public void setKyuuyuSeq(String kyuuyuSeq) {
			this.kyuuyuSeq = kyuuyuSeq;
		}

		public Date getKyuuyuDate() {
			return kyuuyuDate;
		}

		public void setKyuuyuDate(Date kyuuyuDate) {
			this.kyuuyuDate = kyuuyuDate;

		}

		/**
		 * Converts the text with Utility.parseDateStringNoSlashYYYYMMDD; a null string clears the
		 * date instead of being passed on.
		 */
		public void setKyuuyuDate(String dateString) {
			if (dateString != null) {
				this.kyuuyuDate = Utility
						.parseDateStringNoSlashYYYYMMDD(dateString);
			} else {
				this.kyuuyuDate = null;
			}
		}

		public String getRuisekiKyori() {
			return ruisekiKyori;
		}

		public void setRuisekiKyori(String ruisekiKyori) {
			this.ruisekiKyori = ruisekiKyori;
		}

		public String getPrevKyori() {
			return prevKyori;
		}

		public void setPrevKyori(String prevKyori) {
			this.prevKyori = prevKyori;
		}

		public String getKyori() {
			return kyori;
		}

		public void setKyori(String kyori) {
			this.kyori = kyori;
		}

		public String getRuisekiKyuuyuRyou() {
			return ruisekiKyuuyuRyou;
		}

		public void setRuisekiKyuuyuRyou(String ruisekiKyuuyuRyou) {
			this.ruisekiKyuuyuRyou = ruisekiKyuuyuRyou;
		}

		public String getRuisekiCost() {
			return ruisekiCost;
		}

		public void setRuisekiCost(String ruisekiCost) {
			this.ruisekiCost = ruisekiCost;
		}

	}


	
}
