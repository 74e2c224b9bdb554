/*
 * Encodes a My Spot import as an EUC-JP form POST with two fields: the source product own id and
 * the source point numbers joined with commas.
 */
package jp.ne.taldevo.framework.api;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.util.LogO;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.message.BasicNameValuePair;

/**
 * Myスポットインポートリクエストクラス<br>
 * 
 */
public class MySpotImportRequest extends CertificationHttpRequest{
	
	/** ﾒﾝﾊﾞ:サービスコード */
	private String sourceProductOwnId;
	/** ﾒﾝﾊﾞ:地点番号 */
	private List<String> sourcePointNums;
	private static final String KEY_OWN_ID = "source_product_own_id";
	private static final String KEY_POINTS = "source_point_num";
	/**
	 * Myスポットインポートリクエストクラスを取得します。
	 * 
	 * @return ﾘｸｴｽﾄ
	 */
	@Override
	public HttpUriRequest getRequest() {
		removeAllHeader();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		//サービスコード
		params.add(new BasicNameValuePair(KEY_OWN_ID,sourceProductOwnId));
		//地点番号リスト(カンマ区切り)
		String pointNums = "";
		// Example: ["12","34","56"] becomes "12,34,56", and an empty list sends an empty value. A
		// comma is added only once pointNums is non-empty, so a leading "" entry contributes
		// nothing: ["","7"] gives "7". sourcePointNums must be set before getRequest.
		for(int i = 0; i < sourcePointNums.size(); i++){
			if(!"".equals(pointNums)){
				pointNums +=",";
			}
			pointNums += sourcePointNums.get(i);
		}
		params.add(new BasicNameValuePair(KEY_POINTS, pointNums));
		
		HttpUriRequest request = super.getRequest();
		// The form entity is attached only for POST; other method types get the base request and
		// the parameters are not sent.
		if(methodType == MethodType.POST){
			try{
				((HttpPost)request).setEntity(new UrlEncodedFormEntity(params, "EUC-JP"));
			}catch(UnsupportedEncodingException e){
				// An unsupported encoding is logged and the request is returned without a body.
				LogO.w(this, LogO.exceptionToString(e));
			}
		}	
		return request;
	}
	
	/**
	 * サービスコードを取得します。
	 * 
	 * @return サービスコード
	 */
	public String getSourceProductOwnId() {
		return sourceProductOwnId;
	}
	
	/**
	 * サービスコードを設定します。<br>
	 * 
	 * @param sourceProductOwnId サービスコード
	 */
	public void setSourceProductOwnId(String sourceProductOwnId) {
		this.sourceProductOwnId = sourceProductOwnId;
	}

	/**
	 * 地点番号を取得します。
	 * 
	 * @return 地点番号
	 */
	public List<String> getSourcePointNums() {
		return sourcePointNums;
	}

	/**
	 * 地点番号を設定します。<br>
	 * 
	 * @param sourcePointNums 地点番号
	 */
	public void setSourcePointNums(List<String> sourcePointNums) {
		this.sourcePointNums = sourcePointNums;
	}
}
