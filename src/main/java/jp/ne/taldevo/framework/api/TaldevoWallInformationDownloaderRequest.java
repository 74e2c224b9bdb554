/*
 * Builds the HTTP request for one wall-information command. The downloader fills the fields
 * through the setters; getRequest then turns them into URL-encoded form parameters, always
 * starting with cmd. wallGet, wallSeen and wallNew send only optional fields that are non-null and
 * non-empty. wallUpdate, wallDelete and wallSync add their fields without that check. wallPut and
 * wallUpdate turn the registration bean into one JSON string under the data key using
 * createJsonObject. The form body is encoded as UTF-8 and attached only when the method type is
 * POST.
 */
package jp.ne.taldevo.framework.api;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import jp.ne.taldevo.framework.bean.TaldevoWallInfomationReg;
import jp.ne.taldevo.framework.bean.TaldevoWallLink;
import jp.ne.taldevo.framework.bean.TaldevoWallSpot;
import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.util.LogO;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TaldevoWallInformationDownloaderRequest extends CertificationHttpRequest {

	/**
	 * Form field names the server reads; KEY_JSON names the field that carries the serialized
	 * registration JSON.
	 */
	private static final String KEY_CMD = "cmd";
	private static final String KEY_JSON = "data";
	private static final String KEY_ID = "id";
	private static final String KEY_CATEGORY_ID = "category_id";
	private static final String KEY_SERVICE_ID = "service_id";
	private static final String KEY_VIEW = "view";
	private static final String KEY_DATUM = "datum";
	private static final String KEY_START_ID = "start_id";
	private static final String KEY_SEEN = "seen";
	private static final String KEY_COUNT = "count";
	private static final String KEY_NEWER = "newer";
	private static final String KEY_SNS_KBN = "sns_kbn";
	private static final String KEY_DEVICE_TYPE = "device_type";

	/** コマンド種別 */
	private TaldevoWallInformationDownloader.CmdType cmd;

	/** ID */
	private String id;

	/** カテゴリID */
	private String category_id;

	/** サービスID */
	private String service_id;

	/** 表示区分 */
	private String view;

	/** 日時 */
	private String datum;

	/** 取得勢力開始位置(Start_id) */
	private String start_id;

	/** 既読判断フラグ */
	private String seen;

	/** 一度に取得する件数 */
	private String count;

	/**
	 * Sent as the newer parameter only for wallGet and wallSeen, and only when non-empty.
	 */
	private String newer;

	/** sns連携のコード */
	private String sns_kbn;

	/** デバイスタイプ */
	private String device_type;

	/** インフォメーションリコメンドデータ */
	private TaldevoWallInfomationReg wallRegData;


	@Override
	public HttpUriRequest getRequest() {

		//HEADER初期化
		removeAllHeader();

		//BODY(Parameter)設定
		List<NameValuePair> parameters = new ArrayList<NameValuePair>();
		// cmd must be set before getRequest, since both this line and the switch dereference it.
		// Its wire name is always the first form parameter.
		parameters.add(new BasicNameValuePair(KEY_CMD, cmd.getStringValue()));
		switch(cmd) {
		case CmdTypeWallGet:
			//コンフィグファイル
			if (id != null && id.length() > 0) {
				parameters.add(new BasicNameValuePair(KEY_ID, id));
			}
			if (category_id != null && category_id.length() > 0) {
				parameters.add(new BasicNameValuePair(KEY_CATEGORY_ID, category_id));
			}
			if (service_id != null && service_id.length() > 0) {
				parameters.add(new BasicNameValuePair(KEY_SERVICE_ID, service_id));
			}
			
			if (view != null && view.length() > 0) {
				parameters.add(new BasicNameValuePair(KEY_VIEW, view));
			}
			if (datum != null && datum.length() > 0) {
				parameters.add(new BasicNameValuePair(KEY_DATUM, datum));
			}
			if (start_id != null && start_id.length() > 0) {
				parameters.add(new BasicNameValuePair(KEY_START_ID, start_id));
			}
			
			if (seen != null && seen.length() > 0) {
				parameters.add(new BasicNameValuePair(KEY_SEEN, seen));
			}
			if (count != null && count.length() > 0) {
				parameters.add(new BasicNameValuePair(KEY_COUNT, count));
			}
			if (newer != null && newer.length() > 0) {
				parameters.add(new BasicNameValuePair(KEY_NEWER, newer));
			}
			
			if (device_type != null && device_type.length() > 0) {
				parameters.add(new BasicNameValuePair(KEY_DEVICE_TYPE, device_type));
			}
			break;
		case CmdTypeWallPut:
			//メッセージ登録
			parameters.add(new BasicNameValuePair(KEY_JSON,  createJsonObject(wallRegData).toString()));
			break;
		case CmdTypeWallUpdate:
			//メッセージ更新
			parameters.add(new BasicNameValuePair(KEY_ID, id));
			parameters.add(new BasicNameValuePair(KEY_JSON,  createJsonObject(wallRegData).toString()));
			break;
		case CmdTypeWallDelete:
			//メッセージ削除
			parameters.add(new BasicNameValuePair(KEY_ID, id));
			break;
		case CmdTypeWallSeen:
			//メッセージ既読情報の送信
			if (id != null && id.length() > 0) {
				parameters.add(new BasicNameValuePair(KEY_ID, id));
			}
			if (category_id != null && category_id.length() > 0) {
				parameters.add(new BasicNameValuePair(KEY_CATEGORY_ID, category_id));
			}
			if (service_id != null && service_id.length() > 0) {
				parameters.add(new BasicNameValuePair(KEY_SERVICE_ID, service_id));
			}
			
			if (view != null && view.length() > 0) {
				parameters.add(new BasicNameValuePair(KEY_VIEW, view));
			}
			// The seen command never sends datum or seen, even when they are set.
			if (start_id != null && start_id.length() > 0) {
				parameters.add(new BasicNameValuePair(KEY_START_ID, start_id));
			}
			
			if (count != null && count.length() > 0) {
				parameters.add(new BasicNameValuePair(KEY_COUNT, count));
			}
			if (newer != null && newer.length() > 0) {
				parameters.add(new BasicNameValuePair(KEY_NEWER, newer));
			}
			
			if (device_type != null && device_type.length() > 0) {
				parameters.add(new BasicNameValuePair(KEY_DEVICE_TYPE, device_type));
			}
			break;
		case CmdTypeWallSync:
			//SNS連携メッセージの取得
			parameters.add(new BasicNameValuePair(KEY_SNS_KBN, sns_kbn));
			parameters.add(new BasicNameValuePair(KEY_SERVICE_ID, service_id));
			break;
		case CmdTypeWallNew:
			//フッターに新着件数表示を行う為に最新更新のみ取得
			if (category_id != null && category_id.length() > 0) {
				parameters.add(new BasicNameValuePair(KEY_CATEGORY_ID, category_id));
			}
			if (service_id != null && service_id.length() > 0) {
				parameters.add(new BasicNameValuePair(KEY_SERVICE_ID, service_id));
			}
			
			if (view != null && view.length() > 0) {
				parameters.add(new BasicNameValuePair(KEY_VIEW, view));
			}
			// start_id is included when set, but the downloader's start does not set it for
			// wallNew.
			if (start_id != null && start_id.length() > 0) {
				parameters.add(new BasicNameValuePair(KEY_START_ID, start_id));
			}
			
			if (device_type != null && device_type.length() > 0) {
				parameters.add(new BasicNameValuePair(KEY_DEVICE_TYPE, device_type));
			}
			break;
		}

		//Request取得
		HttpUriRequest requestIN = super.getRequest();
		if (methodType == MethodType.POST) {

			//POST文字エンコード有り
			try {
				((HttpPost)requestIN).setEntity(new UrlEncodedFormEntity(parameters, "UTF-8"));
			} catch (UnsupportedEncodingException e) {
				// If the encoding is rejected, only a warning is logged and the request is
				// returned with no body.
				LogO.w(this, LogO.exceptionToString(e));
			}

		}

		return requestIN;
	}

	//jsonオブジェクトの作成
	public JSONObject createJsonObject(TaldevoWallInfomationReg mRegData) {
		// Serializes the registration bean into a flat JSON object. Core fields are put directly;
		// optional fields, links and spots are added only when non-null.
		JSONObject mJsonRegDate = new JSONObject();

		try {

			// With org.json, putting a null value removes the key, so a null core field is simply
			// absent from the output.
			mJsonRegDate.put("start_date", mRegData.getStart_date());
			mJsonRegDate.put("sns_reg_flg", mRegData.getSns_reg_flg());
			mJsonRegDate.put("push_flg", mRegData.getPush_flg());
			mJsonRegDate.put("category_id", mRegData.getCategory_id());
			mJsonRegDate.put("service_id", mRegData.getService_id());
			mJsonRegDate.put("view", mRegData.getView());
			mJsonRegDate.put("provider_id", mRegData.getProvider_id());

			// table_name is added only when present, so the server never receives an explicit null
			// for it.
			if (mRegData.getTable_name() != null) {
				mJsonRegDate.put("table_name", mRegData.getTable_name());
			}

			mJsonRegDate.put("id1", mRegData.getId1());
			mJsonRegDate.put("id2", mRegData.getId2());
			mJsonRegDate.put("id3", mRegData.getId3());
			mJsonRegDate.put("title", mRegData.getTitle());
			mJsonRegDate.put("text", mRegData.getText());

			if (mRegData.getTrack() != null) {
				mJsonRegDate.put("track", mRegData.getTrack());
			}
			if (mRegData.getImage1_id() != null) {
				mJsonRegDate.put("image1_id", mRegData.getImage1_id());
			}
			if (mRegData.getImage1_caption() != null) {
				mJsonRegDate.put("image1_caption", mRegData.getImage1_caption());
			}
			if (mRegData.getImage2_id() != null) {
				mJsonRegDate.put("image2_id", mRegData.getImage2_id());
			}
			if (mRegData.getImage2_caption() != null) {
				mJsonRegDate.put("image2_caption", mRegData.getImage2_caption());
			}

			// Each link becomes an object holding only its non-null url fields. An empty list
			// still produces "links": [].
			if (mRegData.getLinks() != null) {
				JSONArray jsonArray = new JSONArray();
				for (TaldevoWallLink link: mRegData.getLinks()) {
					JSONObject jsonLinks = new JSONObject();

					if (link.getUrl() != null) {
						jsonLinks.put("url", link.getUrl());
					}
					if (link.getUrl_caption() != null) {
						jsonLinks.put("url_caption", link.getUrl_caption());
					}
					if (link.getUrl_attrib() != null) {
						jsonLinks.put("url_attrib", link.getUrl_attrib());
					}

					jsonArray.put(jsonLinks);
				}

				mJsonRegDate.put("links", jsonArray);
			}

			// With no spots, the object is returned here without a spots key; otherwise each spot
			// becomes an object in a spots array.
			if (mRegData.getSpots() == null) {
				return mJsonRegDate;
			} else {
				//spotを連結
				JSONArray mJsonArray = new JSONArray();

				for (TaldevoWallSpot spot : mRegData.getSpots()) {
					JSONObject mJsonSpotDate = new JSONObject();
					if (spot.getSpot_id() != null) {
						mJsonSpotDate.put("spot_id", spot.getSpot_id());
					}
					if (spot.getKanjiname() != null) {
						mJsonSpotDate.put("kanjiname", spot.getKanjiname());
					}
					if (spot.getZipcode() != null) {
						mJsonSpotDate.put("zipcode", spot.getZipcode());
					}
					if (spot.getAddrs() != null) {
						mJsonSpotDate.put("addrs", spot.getAddrs());
					}
					if (spot.getPhone() != null) {
						mJsonSpotDate.put("phone", spot.getPhone());
					}
					if (spot.getLocation_x() != null) {
						mJsonSpotDate.put("location_x", spot.getLocation_x());
					}
					if (spot.getLocation_y() != null) {
						mJsonSpotDate.put("location_y", spot.getLocation_y());
					}
					if (spot.getConetent() != null) {
						// The value from getConetent is written under the JSON key content.
						mJsonSpotDate.put("content", spot.getConetent());
					}
					if (spot.getImage1_id() != null) {
						mJsonSpotDate.put("image1_id", spot.getImage1_id());
					}
					if (spot.getImage2_id() != null) {
						mJsonSpotDate.put("image2_id", spot.getImage2_id());
					}
					if (spot.getLink_name() != null) {
						mJsonSpotDate.put("link_name", spot.getLink_name());
					}
					mJsonArray.put(mJsonSpotDate);
				}

				mJsonRegDate.put("spots", mJsonArray);
			}

		} catch (JSONException je) {
			// On a JSONException, the keys put before the failure stay and the partly filled
			// object is still returned.
			je.printStackTrace();
		}

		return mJsonRegDate;
	}

	/**
	 * 処理種別設定
	 *
	 * @param cmd 処理種別
	 */
	public void setCmd(TaldevoWallInformationDownloader.CmdType cmd) {
		this.cmd = cmd;
	}

	/**
	 * id設定
	 *
	 * @param id
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * category_id設定
	 *
	 * @param category_id
	 */
	public void setCategory_id(String category_id) {
		this.category_id = category_id;
	}

	/**
	 * service_id設定
	 *
	 * @param service_id
	 */
	public void setService_id(String service_id) {
		this.service_id = service_id;
	}

	/**
	 * view設定
	 *
	 * @param view
	 */
	public void setView(String view) {
		this.view = view;
	}

	/**
	 * datum設定
	 *
	 * @param datum
	 */
	public void setDatum(String datum) {
		this.datum = datum;
	}

	/**
	 * start_id設定
	 *
	 * @param start_id
	 */
	public void setStart_id(String start_id) {
		this.start_id = start_id;
	}

	/**
	 * seen設定
	 *
	 * @param seen
	 */
	public void setSeen(String seen) {
		this.seen = seen;
	}

	/**
	 * count設定
	 *
	 * @param count
	 */
	public void setCount(String count) {
		this.count = count;
	}

	/**
	 * newer設定
	 *
	 * @param newer
	 */
	public void setNewer(String newer) {
		this.newer = newer;
	}

	/**
	 * sns_kbn設定
	 *
	 * @param sns_kbn
	 */
	public void setSns_kbn(String sns_kbn) {
		this.sns_kbn = sns_kbn;
	}

	/**
	 * device_type設定
	 *
	 * @param device_type
	 */
	public void setDevice_type(String device_type) {
		// The downloader sets this only to "2", and only for wallGet, wallSeen and wallNew.
		this.device_type = device_type;
	}

	/**
	 * wallRegData取得
	 *
	 * @return wallRegData
	 */
	public TaldevoWallInfomationReg getWallRegData() {
		// Read back by nothing in this class except createJsonObject, which receives the field
		// directly.
		return wallRegData;
	}

	/**
	 * wallRegData設定
	 *
	 * @param wallRegData
	 */
	public void setWallRegData(TaldevoWallInfomationReg wallRegData) {
		this.wallRegData = wallRegData;
	}
}
