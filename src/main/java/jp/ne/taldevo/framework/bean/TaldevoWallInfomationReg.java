/*
 * Carries the data for one post to be registered: posting time, flags for linked posting and push
 * notification with its text, category, service, viewing permission, provider, a source table with
 * up to three ids, title, body, an embedded video text, two images with captions, and lists of
 * attached links and spots. It implements ActivityParamIF and declares a serialVersionUID. Every
 * field starts as null and is reached only through plain accessor pairs, with no parsing, defaults
 * or cross-field checks. Values therefore keep whatever textual form the caller supplies.
 */
package jp.ne.taldevo.framework.bean;

import java.util.List;

import jp.ne.taldevo.framework.ui.ActivityParamIF;

/**
 * インポート投稿結果 バインド用
 **/
public class TaldevoWallInfomationReg implements ActivityParamIF {
	
	/** SUID */
	private static final long serialVersionUID = 1L;
	
	/**	投稿日時	*/
	private String start_date;
	/**	連携投稿を行うかのフラグ	*/
	private String sns_reg_flg;
	/**	push通知を行うかのフラグ	*/
	private String push_flg;
	/**	push通知のテキスト	*/
	private String push_text;
	/**	カテゴリID	*/
	private String category_id;
	/**	サービスID	*/
	private String service_id;
	/**	権限設定	*/
	private String view;
	/**	提供元ID	*/
	private String provider_id;
	/**	インフォメーションテーブル名	*/
	private String table_name;
	/**	インフォメーションID1	*/
	private String id1;
	/**	インフォメーションID2	*/
	private String id2;
	/**	インフォメーションID3	*/
	private String id3;
	/**	タイトル	*/
	private String title;
	/**	本文	*/
	private String text;
	/**	貼り付け式動画テキスト	*/
	private String track;
	/**	添付画像1	*/
	private String image1_id;
	/**	添付画像1の説明	*/
	private String image1_caption;
	/**	添付画像2	*/
	private String image2_id;
	/**	添付画像2の説明	*/
	private String image2_caption;
	/**	付属外部リンク	*/
	private List<TaldevoWallLink> links;
	/**	付属スポット	*/
	private List<TaldevoWallSpot> spots;
	
	/**
	 * The posting time stays a string, and no date format is enforced here.
	 */
	public String getStart_date() {
		return start_date;
	}
	public void setStart_date(String start_date) {
		this.start_date = start_date;
	}
	
	/**
	 * The flags are plain strings, so no set of allowed values is checked.
	 */
	public String getSns_reg_flg() {
		return sns_reg_flg;
	}
	public void setSns_reg_flg(String sns_reg_flg) {
		this.sns_reg_flg = sns_reg_flg;
	}
	
	public String getPush_flg() {
		return push_flg;
	}
	public void setPush_flg(String push_flg) {
		this.push_flg = push_flg;
	}
	
	/**
	 * The push text is stored whether or not push_flg asks for a notification.
	 */
	public String getPush_text() {
		return push_text;
	}
	public void setPush_text(String push_text) {
		this.push_text = push_text;
	}
	
	public String getCategory_id() {
		return category_id;
	}
	public void setCategory_id(String category_id) {
		this.category_id = category_id;
	}
	
	public String getService_id() {
		return service_id;
	}
	public void setService_id(String service_id) {
		this.service_id = service_id;
	}
	
	public String getView() {
		return view;
	}
	public void setView(String view) {
		this.view = view;
	}
	
	public String getProvider_id() {
		return provider_id;
	}
	public void setProvider_id(String provider_id) {
		this.provider_id = provider_id;
	}
	
	public String getTable_name() {
		return table_name;
	}
	public void setTable_name(String table_name) {
		this.table_name = table_name;
	}
	
	/**
	 * The three ids are independent strings; nothing requires id2 or id3 when id1 is set, or the
	 * reverse.
	 */
	public String getId1() {
		return id1;
	}
	public void setId1(String id1) {
		this.id1 = id1;
	}
	
	public String getId2() {
		return id2;
	}
	public void setId2(String id2) {
		this.id2 = id2;
	}
	
	public String getId3() {
		return id3;
	}
	public void setId3(String id3) {
		this.id3 = id3;
	}
	
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	
	public String getText() {
		return text;
	}
	public void setText(String text) {
		this.text = text;
	}
	
	public String getTrack() {
		return track;
	}
	public void setTrack(String track) {
		this.track = track;
	}
	
	/**
	 * Each image id and its caption are set separately, so a caption can exist without an image
	 * and an image without a caption.
	 */
	public String getImage1_id() {
		return image1_id;
	}
	public void setImage1_id(String image1_id) {
		this.image1_id = image1_id;
	}
	
	public String getImage1_caption() {
		return image1_caption;
	}
	public void setImage1_caption(String image1_caption) {
		this.image1_caption = image1_caption;
	}
	
	public String getImage2_id() {
		return image2_id;
	}
	public void setImage2_id(String image2_id) {
		this.image2_id = image2_id;
	}
	
	public String getImage2_caption() {
		return image2_caption;
	}
	public void setImage2_caption(String image2_caption) {
		this.image2_caption = image2_caption;
	}
	
	/**
	 * The list is stored by reference, not copied, and stays null until set, so callers should
	 * check before iterating.
	 */
	public void setLinks(List<TaldevoWallLink> links) {
		this.links = links;
	}
	public List<TaldevoWallLink> getLinks() {
		return links;
	}
	
	/**
	 * Spots follow the same rules as links: stored as given, and null until set.
	 */
	public void setSpots(List<TaldevoWallSpot> spots) {
		this.spots = spots;
	}
	public List<TaldevoWallSpot> getSpots() {
		return spots;
	}
	
	
}
