/*
 * Holds the endpoint URLs for the server API as static strings read from Android string resources,
 * so any caller can get an endpoint from a getter without needing a Context. loadApiUrls copies
 * each R.string resource into its field in one pass. Each getter then returns its field as it is,
 * with no lazy loading or fallback. Until loadApiUrls has run, every getter returns null, so it
 * must be called with a Context before any request URL is taken from here. A second call
 * overwrites all fields with the values resolved for the new Context's resources.
 */
package jp.ne.taldevo.framework.api.common;

import android.content.Context;

import jp.ne.taldevo.framework.R;

/**
 * インターナビAPIのURL管理クラス
 * リソースから読み込んだ各APIのURLを保持する
 */
public class TaldevoApiURLManager {

	/** 認証URL */
	private static String urlAuthenticate;
	/** お知らせ取得・未読化 */
	private static String urlMessageGet;
	/**
	 * Loaded from url_message_read. The loader labels it as the read-status update, even though
	 * the shared comment above speaks of unread.
	 */
	private static String urlMessageRead;
	/** 駐車場検索 */
	private static String urlParkingSearch;
	/** キーワード検索（周辺検索） */
	private static String urlKeywordSearch;

	/** スポット取得・登録・削除・編集 */
	private static String urlMyspotGet;
	/**
	 * The register, delete and edit spot URLs each come from their own url_myspot_* resource. None
	 * of them is derived from urlMyspotGet or from each other.
	 */
	private static String urlMyspotReg;
	private static String urlMyspotDel;
	private static String urlMyspotEdit;

	/** ＭＹスポット　カテゴリー登録・編集・削除 */
	private static String urlMyspotCategoryReg;
	/**
	 * The edit and delete category URLs are loaded from url_myspot_category_edit and
	 * url_myspot_category_del, next to the register one above.
	 */
	private static String urlMyspotCategoryEdit;
	private static String urlMyspotCategoryDel;

	/** マイスポットインポート */
	private static String urlMyspotImport;

	/** 目的地転送 */
	private static String urlDestclipReg;

	/** ジオコーディング */
	private static String urlGeocording;
	/** リバースジオコーディング */
	private static String urlReverseGeocording;

	/** 立ち寄り履歴取得・登録 */
	private static String urlSpotHistoryGet;
	/**
	 * Loaded from url_spot_history_reg. It is the registering half of the visit-history pair whose
	 * get URL is declared just above.
	 */
	private static String urlSpotHistoryReg;

	/**ユーザ情報取得*/
	private static String urlUserinfoGet;

	/**ルート計算*/
	private static String urlRouteCalc;
	/**ルート伝送情報取得*/
	private static String urlRouteTrfGet;
	/**ルート伝送情報 登録*/
	private static String urlRouteTrfReg;

	/** 燃費取得URL  */
	private static String urlUserNenpi;
	/**
	 * These three fall under the fuel-economy comment above, but each loads a separate resource:
	 * url_carnavimaster, url_lastoddmeter and url_mycarinfo.
	 */
	private static String urlCarNaviMaster;
	private static String urlLastOddMeter;
	private static String urlMycarInfo;

	/**
	 * The registered-place and refuelling-place list URLs, loaded from url_userplace and
	 * url_userkyuuyu.
	 */
	private static String urlUserPlace;
	private static String urlUserKyuuyu;

	/**
	 * Loaded from url_userpart. The separate owner part master URL, urlOwnerPartMasterGet, comes
	 * from a different resource.
	 */
	private static String urlUserpart;

	/**
	 * Loaded from url_qqcall, so the field name and the resource name do not match the terms-check
	 * label used at its getter.
	 */
	private static String urlQQCallGet;

	/**
	 * These three lack the url prefix but hold URLs like the rest. maintenanceData loads
	 * url_maintenancerecord_get, and the other two load the history and history-detail get
	 * resources.
	 */
	private static String maintenanceData;
	private static String maintenanceHistory;
	private static String maintenanceHistoryDetail;

	/**
	 * The eight fuel-economy URLs are split by daily or monthly and by plain or summary, each with
	 * a Gas variant. Callers pick a getter by period and by vehicle fuel type. The daily summary
	 * pair loads resources spelled url_dialrysummarynenpi and url_dialrysummarynenpigas.
	 */
	private static String urlDailyNenpi;
	private static String urlDailyNenpiGas;
	private static String urlMonthlyNenpi;
	private static String urlMonthlyNenpiGas;
	private static String urlDailySummaryNenpi;
	private static String urlDailySummaryNenpiGas;
	private static String urlMonthlySummaryNenpi;
	private static String urlMonthlySummaryNenpiGas;

	/**
	 * The daily drive-information URLs for the two fuel types, loaded from
	 * url_eco_dialy_drive_nenpi and url_eco_dialy_drive_nenpi_gas.
	 */
	private static String urlDialyDriveNenpi;
	private static String urlDialyDriveNenpiGas;

	/**
	 * Loaded from url_eco_drive_eval, a resource not named after this field.
	 */
	private static String urlDriveNenpi;

	/**
	 * urlgrapheco and urlgraph load url_grapheco and url_graph. loadApiUrls labels them as the
	 * economy comparison by current location and the drive evaluation history.
	 */
	private static String urlgrapheco;
	private static String urlgraph;

	/** メンテナンス推奨情報送信URL  */
	private static String urlMaintenanceRec;

	/** タイムゾーン取得リクエスト */
	private static String urlLocationInfo;

	/*燃費*/
	/**	燃費ランキングget */
	private static String urlEcoNenpiRanking;
	/**	平均燃費get */
	private static String urlEcoNenpiRankingAve;
	/**	自分のランクget */
	private static String urlEcoNenpiStatus;
	/**  燃費ランキングentry */
	private static String urlEcoNenpiEntry;
	/**  ドライビングスコア */
	private static String urlEcoNenpiDrivingScore;

	/**	ランキングアイコン変更url */
	private static String urlEcoRankingCarIcon;

	/**  ホームユーザ情報取得URL */
	private static String urlTaldevoUserHomeObtainer;

	/**  ホームユーザ情送信取得URL */
	private static String urlTaldevoUserInfoContactMail;

	/** ユーザ車登録取得URL  */
	private static String urlMyCarScheduleGet;
	/** ユーザ車登録登録URL  */
	private static String urlMyCarScheduleReg;

	/** メンテナンス推奨情報登録URL */
	private static String urlMaintenanceRecommendReg;

	/** 緊急連絡ユーザ情報取得URL */
	private static String urlEmergencyContactGet;

	/** マイディーラー情報取得URL*/
	private static String urlMyDealerGet;
	/** マイディーラーユーザ情報登録URL*/
	private static String urlMyDealerReg;

	/**インターナビカレンダーアカウント連携URL*/
	private static String urlTaldevo;

	/**進捗情報・カレンダー予定登録URL*/
	private static String urlShinsui;

	/**カレンダーURL*/
	private static String urlOnetoOne;
	/**カレンダーviewer URL*/
	private static String urlOnetoOneImg;

	/** ドライブログ*/
	private static String urlDriveLogGet;
	/**
	 * The registering half of the drive-log pair, read from url_drive_log_reg.
	 */
	private static String urlDriveLogReg;

	/** 自由つぶやき*/
	private static String urlWallInfomation;
	/**
	 * Loaded from url_wall_master and returned unchanged by getUrlWallMaster.
	 */
	private static String urlWallMaster;

	/** 画像配信*/
	private static String urlSouceImageGet;

	/** 渋滞情報メッセージ*/
	private static String urlJamMessage;
	/** バージョンチェック*/
	private static String urlAppVersionCheckGet;


	/** 任意メモ取得*/
	private static String urlUrgentmemoGet;
	/** 任意メモ利用メモ登録*/
	private static String urlUrgentmemoReg;

	/**	ユーザ画像登録GET*/
	private static String urlUserPhotoGet;
	/**
	 * The register and delete photo URLs come from url_userphoto_reg and url_userphoto_del, beside
	 * the get URL above.
	 */
	private static String urlUserPhotoReg;
	private static String urlUserPhotoDel;


	/** ユーザパートマスタ情報取得URL*/
	private static String urlOwnerPartMasterGet;

	/** ev電気料情報取得*/
	private static String urlEVInfoGet;
	/** リモート送信要求登録*/
	private static String urlEVRemoteController;
	/** ev通知送信*/
	private static String urlEVNoticeDeliver;

	/**	SNSデバイス登録*/
	private static String urlPushDeviceReg;

	/**	SNSデバイス削除*/
	private static String urlPushDeviceDel;

	/**	利用サービス登録・確認*/
	private static String urlAppendserviceReg;
	/**
	 * Loaded from url_appendservice_check. It is the check half of the use-service pair.
	 */
	private static String urlAppendserviceCheck;

	/** オーナー情報*/
	private static String urlMotoMygarage;
	/** ショップ情報*/
	private static String urlMotorShop;
	/** ユーザ住所情報取得*/
	private static String urlUserInfoHomeReg;

	/**	あんしんサービス　自車情報登録*/
	private static String urlSafetyContact;
	/**
	 * The safety-service notice history and non-own-car info URLs, read from
	 * url_safety_history_info and url_person_car_info.
	 */
	private static String urlSafetyHistory;
	private static String urlPersonCarInfo;

	/**	アプリランチャー起動時チェック*/
	private static String urlAppLauncherGet;

	/**	リモート予約時リスト取得*/
	private static String urlPemoteListGet;
	/**	リモート予約リスト削除*/
	private static String urlPemoteListDel;
	/**	DTCリスト取得*/
	private static String urlDtcMsgChangeCheck;
	/**	リモート予約リスト登録 */
	private static String urlRemoteListRegister;
	/**	アラートリスト取得*/
	private static String urlRoadHintsHistory;
	/**	画像取得*/
	private static String urlShopImage;

	/** クーポン登録　*/
	private static String urlCouponRegister;

	/** 運行情報詳細　*/
	private static String urlRoadhintsDetailRead;
	/** 進捗情報登録 */
	private static String urlRoadhintsGoalSetting;

	/** アンケート送信 */
	private static String urlEnqueteReg;


	/** ジャンルリストの取得 */
	private static String urlGenrelistGet;

	/** サービスIDを取得する */
	private static String urlServiceIdGet;

	/** ロードサービスの取得 */
	private static String urlRoadServiceGet;

	/** マイディーラーの取得 */
	private static String urlMyDealersGet;

	/** マイディーラーのマスターの取得 */
	private static String urlMyDealersMasterGet;

	/** 関連サービスの取得 */
	private static String urlRelatedServicesGet;

	/** WEB画面表示用 */
	private static String urlWebUrl;

	/**
	 * urlの設定を行うメソッド
	 * @param context Context
	 */
	public static void loadApiUrls(Context context) {
		/** 認証URL */
		urlAuthenticate = context.getString(R.string.url_authenticate);
		/** メッセージ取得*/
		urlMessageGet = context.getString(R.string.url_message_get);
		/** メッセージ既読アップデート */
		urlMessageRead = context.getString(R.string.url_message_read);
		/** 駐車場検索 */
		urlParkingSearch = context.getString(R.string.url_parking_search);
		/** キーワード検索（周辺検索） */
		urlKeywordSearch = context.getString(R.string.url_keyword_search);

		/** スポット取得・登録・削除・編集 */
		urlMyspotGet = context.getString(R.string.url_myspot_get);
		// Each assignment here is independent of the others, so their order has no effect on the
		// values. Adding an endpoint takes a field, one line in this method and a getter.
		urlMyspotReg = context.getString(R.string.url_myspot_reg);
		urlMyspotDel = context.getString(R.string.url_myspot_del);
		urlMyspotEdit = context.getString(R.string.url_myspot_edit);

		/** ＭＹスポット　カテゴリー登録・編集・削除 */
		urlMyspotCategoryReg = context.getString(R.string.url_myspot_category_reg);
		// Context.getString resolves each value through the Context's current resources, so
		// resource qualifiers, not code here, decide what string an endpoint holds.
		urlMyspotCategoryEdit = context.getString(R.string.url_myspot_category_edit);
		urlMyspotCategoryDel = context.getString(R.string.url_myspot_category_del);

		/** マイスポットインポート */
		urlMyspotImport = context.getString(R.string.url_myspot_import);

		/** 目的地転送 */
		urlDestclipReg = context.getString(R.string.url_destclip_reg);

		/** ジオコーディング */
		urlGeocording = context.getString(R.string.url_geocording);
		/** リバースジオコーディング */
		urlReverseGeocording = context.getString(R.string.url_reverse_geocording);

		/** 立ち寄り履歴取得・登録 */
		urlSpotHistoryGet = context.getString(R.string.url_spot_history_get);
		urlSpotHistoryReg = context.getString(R.string.url_spot_history_reg);
		/**ユーザ情報取得*/
		urlUserinfoGet = context.getString(R.string.url_userinfo_get);

		/**ルート計算*/
		urlRouteCalc = context.getString(R.string.url_route_calc);
		/**ルート伝送データ取得*/
		urlRouteTrfGet = context.getString(R.string.url_route_trf_get);
		/**ルート伝送データ登録*/
		urlRouteTrfReg = context.getString(R.string.url_route_trf_reg);
		/** 燃費取得URL  */
		urlUserNenpi = context.getString(R.string.url_usernenpi);
		urlCarNaviMaster = context.getString(R.string.url_carnavimaster);
		urlLastOddMeter = context.getString(R.string.url_lastoddmeter);
		urlMycarInfo = context.getString(R.string.url_mycarinfo);

		/** 登録地点取得URL */
		urlUserPlace = context.getString(R.string.url_userplace);
		/** 給油地点取得URL */
		urlUserKyuuyu = context.getString(R.string.url_userkyuuyu);

		/** ユーザパートマスタ取得URL*/
		urlUserpart = context.getString(R.string.url_userpart);

		/** ユーザ規約チェックリクエスト	 */
		urlQQCallGet = context.getString(R.string.url_qqcall);

		/** 異常画面情報	*/
		maintenanceData = context.getString(R.string.url_maintenancerecord_get);
		maintenanceHistory = context.getString(R.string.url_maintenance_history_get);
		maintenanceHistoryDetail = context.getString(R.string.url_maintenance_history_detail_get);

		/**燃費関係 */
		//日間燃費ガソリン車
		urlDailyNenpi		 = context.getString(R.string.url_dailynenpi);
		//日間燃費ガス車
		urlDailyNenpiGas	 = context.getString(R.string.url_dailynenpigas);

		//月別燃費ガソリン車
		urlMonthlyNenpi		 = context.getString(R.string.url_monthlynenpi);
		//月別燃費ガス車
		urlMonthlyNenpiGas	 = context.getString(R.string.url_monthlynenpigas);

		//日間経費ガソリン車
		urlDailySummaryNenpi	 = context.getString(R.string.url_dialrysummarynenpi);
		//日間経費ガス車
		urlDailySummaryNenpiGas	 = context.getString(R.string.url_dialrysummarynenpigas);

		//月別経費ガソリン車
		urlMonthlySummaryNenpi		 = context.getString(R.string.url_monthlysummarynenpi);
		//月別経費ガス車
		urlMonthlySummaryNenpiGas	 = context.getString(R.string.url_monthlysummarynenpigas);

		/**ドライブ情報送信関連 */
		//日間ドライブ情報ガソリン車
		urlDialyDriveNenpi		 = context.getString(R.string.url_eco_dialy_drive_nenpi);
		//日間ドライブ情報ガス車
		urlDialyDriveNenpiGas	 = context.getString(R.string.url_eco_dialy_drive_nenpi_gas);

		//ドライブ燃費
		urlDriveNenpi		 = context.getString(R.string.url_eco_drive_eval);

		//燃費現在地比較
		urlgrapheco			= context.getString(R.string.url_grapheco);

		//ドライブ評価履歴
		urlgraph			= context.getString(R.string.url_graph);

		/** メンテナンス推奨情報送信URL  */
		urlMaintenanceRec = context.getString(R.string.url_maintenancerecommend);

		/** タイムゾーン取得リクエスト */
		urlLocationInfo = context.getString(R.string.url_local_info_up);

		/*燃費*/
		/**	燃費ランキングget */
		urlEcoNenpiRanking			= context.getString(R.string.url_eco_nenpi_ranking);
		/**	平均燃費get */
		urlEcoNenpiRankingAve		= context.getString(R.string.url_eco_nenpi_ranking_ave);
		/**	自分のランクget */
		urlEcoNenpiStatus			= context.getString(R.string.url_eco_nenpi_status);
		/**  燃費ランキングentry */
		urlEcoNenpiEntry			= context.getString(R.string.url_eco_nenpi_entry);
		/**  ドライビングスコア */
		urlEcoNenpiDrivingScore		= context.getString(R.string.url_eco_nenpi_driving_score);

		/**	ランキングアイコン変更url */
		urlEcoRankingCarIcon		= context.getString(R.string.url_eco_ranking_caricon);

		/**	ホームユーザ情報取得URL */
		urlTaldevoUserHomeObtainer = context.getString(R.string.url_userinfo_mailconfig_reg);

		/**  ホームユーザ情送信取得URL */
		urlTaldevoUserInfoContactMail = context.getString(R.string.url_userinfo_mail_reg);

		/** ユーザ車種登録情報取得URL  */
		urlMyCarScheduleGet = context.getString(R.string.url_mycarschedule_get);
		/** ユーザ車種登録登録URL  */
		urlMyCarScheduleReg = context.getString(R.string.url_mycarschedule_reg);

		/** メンテナンス推奨情報登録URL */
		urlMaintenanceRecommendReg = context.getString(R.string.url_maintenancerecommend);

		/** 緊急連絡ユーザ情報取得URL */
		urlEmergencyContactGet = context.getString(R.string.url_emergencycontacts_get);

		/** マイディーラー情報取得URL*/
		urlMyDealerGet = context.getString(R.string.url_mydealer_get);
		/**インターナビカレンダーアカウント連携URL */
		urlTaldevo = context.getString(R.string.url_taldevo);

		/**進捗状況*/
		urlShinsui = context.getString(R.string.url_shinsui);

		/**カレンダー*/
		urlOnetoOne = context.getString(R.string.url_onetoone_viewer);

		/**カレンダー*/
		urlOnetoOneImg = context.getString(R.string.url_onetoone_img);

		/**ドライブログ*/
		urlDriveLogGet = context.getString(R.string.url_drive_log_get);
		urlDriveLogReg = context.getString(R.string.url_drive_log_reg);

		/**自由つぶやき*/
		urlWallInfomation= context.getString(R.string.url_wall_infomation);
		urlWallMaster= context.getString(R.string.url_wall_master);

		/**画像配信*/
		urlSouceImageGet = context.getString(R.string.url_souce_deliver);

		/**渋滞情報メッセージ*/
		urlJamMessage = context.getString(R.string.url_jam_message);

		/**バージョンチェック*/
		urlAppVersionCheckGet = context.getString(R.string.url_app_version_check);

		/**任意メモ*/
		urlUrgentmemoGet = context.getString(R.string.url_urgentmemo_get);

		/*任意メモ・利用メモ登録*/
		urlUrgentmemoReg = context.getString(R.string.url_urgentmemo_reg);

		/*マイディーラー登録*/
		urlMyDealerReg = context.getString(R.string.url_mydealer_reg);

		/*ユーザ画像取得・登録・削除*/
		urlUserPhotoGet = context.getString(R.string.url_userphoto_get);

		// Loaded after urlMyDealerReg, although declared with the other photo fields. Position in
		// this method does not change any value.
		urlUserPhotoReg = context.getString(R.string.url_userphoto_reg);

		urlUserPhotoDel = context.getString(R.string.url_userphoto_del);

		/** ユーザパートマスタ情報取得URL*/
		urlOwnerPartMasterGet = context.getString(R.string.url_ownerpartmaster_get);

		/** ev電気料情報取得URL*/
		urlEVInfoGet = context.getString(R.string.url_ev_info);

		/** リモート送信要求登録URL*/
		urlEVRemoteController = context.getString(R.string.url_ev_remote);

		/** ev通知送信URL*/
		urlEVNoticeDeliver = context.getString(R.string.url_ev_notice_deliver);

		/** SNSデバイス登録*/
		urlPushDeviceReg = context.getString(R.string.url_devaice_reg);

		/** SNSデバイス削除*/
		urlPushDeviceDel = context.getString(R.string.url_devaice_del);

		/**	利用サービス登録*/
		urlAppendserviceReg = context.getString(R.string.url_appendservice_reg);

		/**	利用サービス確認*/
		urlAppendserviceCheck = context.getString(R.string.url_appendservice_check);

		/**  MOBから権限付きでオーナー情報、車種情報取得 */
		urlMotoMygarage = context.getString(R.string.url_moto_mygarage);

		/**  ショップ情報取得 */
		urlMotorShop = context.getString(R.string.url_motorshop);

		/** ユーザ住所情報登録URL*/
		urlUserInfoHomeReg = context.getString(R.string.url_userinfo_home_reg);

		/**	あんしんサービス　自車情報登録	*/
		urlSafetyContact = context.getString(R.string.url_safety_contact);

		/**	あんしんサービス　お知らせ取得	*/
		urlSafetyHistory = context.getString(R.string.url_safety_history_info);

		/**	あんしんサービス　自車情報以外取得	*/
		urlPersonCarInfo = context.getString(R.string.url_person_car_info);

		/**	アプリランチャー起動時チェック*/
		urlAppLauncherGet = context.getString(R.string.url_appLauncher_get);

		/**	リモート予約時リスト取得*/
		urlPemoteListGet = context.getString(R.string.url_remotelist_get);

		/**	リモート予約リスト削除*/
		urlPemoteListDel = context.getString(R.string.url_remotelist_del);

		/**	DTCメッセージ変更チェック*/
		urlDtcMsgChangeCheck = context.getString(R.string.url_dtcmsg_change_check);

		/**	リモート予約リスト登録*/
		urlRemoteListRegister = context.getString(R.string.url_remotelist_register);

		/**	アラートリスト取得*/
		urlRoadHintsHistory = context.getString(R.string.url_road_hints_history);

		/**	画像取得*/
		urlShopImage = context.getString(R.string.url_shop_image);

		/**	クーポン登録*/
		urlCouponRegister = context.getString(R.string.url_coupon_register);

		/**	運行情報詳細 */
		urlRoadhintsDetailRead = context.getString(R.string.url_details_read_ins);

		/**	進捗情報カレンダー連携 */
		urlRoadhintsGoalSetting = context.getString(R.string.url_goal_setting_ins);

		/**	アンケート送信 */
		urlEnqueteReg = context.getString(R.string.url_enquete_reg);


		/**	ジャンルリストの取得 */
		urlGenrelistGet = context.getString(R.string.url_genrelist_get);

		/**	サービス番号の取得 */
		urlServiceIdGet = context.getString(R.string.url_serviceid_get);

		/**	ロードサービスの取得 */
		urlRoadServiceGet = context.getString(R.string.url_road_service_get);


		/**	マイディーラーの取得 */
		urlMyDealersGet = context.getString(R.string.url_mydealers_get);

		/**	マイディーラーのマスターの取得 */
		urlMyDealersMasterGet = context.getString(R.string.url_mydealers_master_get);

		/**	関連サービスの取得 */
		urlRelatedServicesGet = context.getString(R.string.url_related_services);

		/** WEB画面表示用 */
		urlWebUrl = context.getString(R.string.url_host);
	}

	/** 認証*/
	public static String getUrlAuthenticate() {
		// Like every getter in this class, it returns the field as set by the last loadApiUrls
		// call, or null if that never ran. Nothing is built or checked on access.
		return urlAuthenticate;
	}

	/** メッセージ取得*/
	public static String getUrlMessageGet() {
		return urlMessageGet;
	}

	/** メッセージ既読アップデート*/
	public static String getUrlMessageRead() {
		return urlMessageRead;
	}

	/** 駐車場検索 */
	public static String getUrlParkingSearch() {
		return urlParkingSearch;
	}

	/** キーワード検索（周辺検索） */
	public static String getUrlKeywordSearch() {
		return urlKeywordSearch;
	}

	/** スポット取得 */
	public static String getUrlMyspotGet() {
		return urlMyspotGet;
	}

	/** スポット登録 */
	public static String getUrlMyspotReg() {
		return urlMyspotReg;
	}

	/** スポット削除 */
	public static String getUrlMyspotDel() {
		return urlMyspotDel;
	}

	/** スポット編集 */
	public static String getUrlMyspotEdit() {
		return urlMyspotEdit;
	}

	/** マイスポットカテゴリー登録 */
	public static String getUrlMyspotCategoryReg() {
		return urlMyspotCategoryReg;
	}

	/** マイスポットカテゴリー編集 */
	public static String getUrlMyspotCategoryEdit() {
		return urlMyspotCategoryEdit;
	}

	/** マイスポットカテゴリー削除 */
	public static String getUrlMyspotCategoryDel() {
		return urlMyspotCategoryDel;
	}

	/** マイスポットインポート */
	public static String getUrlMyspotImport() {
		return urlMyspotImport;
	}

	/** 目的地転送 */
	public static String getUrlDestclipReg() {
		return urlDestclipReg;
	}


	/** ジオコーディング */
	public static String getUrlGeocording() {
		return urlGeocording;
	}

	/** リバースジオコーディング */
	public static String getUrlReverseGeocording() {
		return urlReverseGeocording;
	}




	/** 立ち寄り履歴取得 */
	public static String getUrlSpotHistoryGet() {
		return urlSpotHistoryGet;
	}

	/** 立ち寄り履歴登録 */
	public static String getUrlSpotHistoryReg() {
		return urlSpotHistoryReg;
	}

	/**ユーザ情報取得*/
	public static String getUrlUserinfoGet() {
		return urlUserinfoGet;
	}

	/**ルート計算*/
	public static String getUrlRouteCalc() {
		return urlRouteCalc;
	}

	/**ルート伝送データ取得*/
	public static String getUrlRouteTrfGet() {
		return urlRouteTrfGet;
	}

	/**ルート伝送データ登録*/
	public static String getUrlRouteTrfReg() {
		return urlRouteTrfReg;
	}

	/*ユーザ燃費状況*/
	public static String getUrlUserNenpi() {
		// Returns the value loaded from url_usernenpi.
		return urlUserNenpi;
	}

	/*車ナビマスター*/
	public static String getUrlCarNaviMaster() {
		return urlCarNaviMaster;
	}

	/*前回オドメーター*/
	public static String getUrlLastOddMeter() {
		return urlLastOddMeter;
	}

	/*マイカー情報*/
	public static String getUrlMycarInfo() {
		return urlMycarInfo;
	}

	/**ユーザ登録地点リスト*/
	public static String getUrlUserPlace() {
		return urlUserPlace;
	}

	/**ユーザ給油地点リスト*/
	public static String getUrlUserKyuuyu() {
		return urlUserKyuuyu;
	}

	/**ユーザパートマスタ取得URL*/
	public static String getUrlUserpart() {
		return urlUserpart;
	}

	/**ユーザ規約チェックリクエスト*/
	public static String getUrlQQCallGet() {
		return urlQQCallGet;
	}

	/**異常画面情報*/
	public static String getMaintenanceData() {
		// Returns the url_maintenancerecord_get value. This getter and the two below drop the Url
		// prefix that the other getters carry.
		return maintenanceData;
	}

	/**異常画面情報*/
	public static String getMaintenanceHistory() {
		return maintenanceHistory;
	}

	/**異常画面情報*/
	public static String getMaintenanceHistoryDetail() {
		return maintenanceHistoryDetail;
	}

	/** urlDailyNenpi */
	public static String getUrlDailyNenpi() {
		// The daily gasoline-vehicle URL. Callers wanting gas vehicles use getUrlDailyNenpiGas
		// instead.
		return urlDailyNenpi;
	}

	/** urlDailyNenpiGas */
	public static String getUrlDailyNenpiGas() {
		return urlDailyNenpiGas;
	}

	/** urlMonthlyNenpi */
	public static String getUrlMonthlyNenpi() {
		return urlMonthlyNenpi;
	}

	/** urlMonthlyNenpiGas */
	public static String getUrlMonthlyNenpiGas() {
		return urlMonthlyNenpiGas;
	}

	/** urlDailySummaryNenpi */
	public static String getUrlDailySummaryNenpi() {
		// Returns the daily expense URL loaded from url_dialrysummarynenpi.
		return urlDailySummaryNenpi;
	}

	/** urlDailySummaryNenpiGas */
	public static String getUrlDailySummaryNenpiGas() {
		return urlDailySummaryNenpiGas;
	}

	/** urlMonthlySummaryNenpi */
	public static String getUrlMonthlySummaryNenpi() {
		return urlMonthlySummaryNenpi;
	}

	/** urlMonthlySummaryNenpiGas */
	public static String getUrlMonthlySummaryNenpiGas() {
		return urlMonthlySummaryNenpiGas;
	}

	/** urlDialyDriveNenpi */
	public static String getUrlDialyDriveNenpi() {
		// Returns the url_eco_dialy_drive_nenpi value; the Gas getter below returns its _gas
		// counterpart.
		return urlDialyDriveNenpi;
	}

	/** urlDialyDriveNenpiGas */
	public static String getUrlDialyDriveNenpiGas() {
		return urlDialyDriveNenpiGas;
	}

	/** urlDriveNenpi */
	public static String getUrlDriveNenpi() {
		// Returns the value loaded from url_eco_drive_eval.
		return urlDriveNenpi;
	}

	/** urlgrapheco */
	public static String getUrlgrapheco() {
		return urlgrapheco;
	}

	/** urlgraph */
	public static String getUrlgraph() {
		return urlgraph;
	}
	/** メンテナンス推奨情報送信URL  */
	public static String getUrlMaintenanceRec() {
		// Returns the url_maintenancerecommend value. getUrlMaintenanceRecommend returns the same
		// string, because both fields load that one resource.
		return urlMaintenanceRec;
	}

	/** タイムゾーン取得リクエスト */
	public static String getUrlLocationInfo() {
		// Returns the value loaded from url_local_info_up.
		return urlLocationInfo;
	}

	/*燃費*/
	/**	燃費ランキングget */
	public static String getUrlEcoNenpiRanking() {
		return urlEcoNenpiRanking;
	}
	/**	平均燃費get */
	public static String getUrlEcoNenpiRankingAve() {
		return urlEcoNenpiRankingAve;
	}
	/**	自分のランクget */
	public static String getUrlEcoNenpiStatus() {
		return urlEcoNenpiStatus;
	}
	/**  燃費ランキングentry */
	public static String getUrlEcoNenpiEntry() {
		return urlEcoNenpiEntry;
	}
	/**  ドライビングスコア */
	public static String getUrlEcoNenpiDrivingScore() {
		return urlEcoNenpiDrivingScore;
	}

	/**	ランキングアイコン変更url */
	public static String getUrlEcoRankingCarIcon() {
		return urlEcoRankingCarIcon;
	}

	/**	ホームユーザ情報取得 */
	public static String getUrlTaldevoUserHomeObtainer() {
		// Returns the value loaded from url_userinfo_mailconfig_reg.
		return urlTaldevoUserHomeObtainer;
	}

	/**	ホームユーザ情送信取得 */
	public static String getUrlTaldevoUserInfoContactMail() {
		// Returns the value loaded from url_userinfo_mail_reg.
		return urlTaldevoUserInfoContactMail;
	}

	/** ユーザ車種登録取得URL  */
	public static String getUrlMyCarScheduleGet() {
		return urlMyCarScheduleGet;
	}
	/** ユーザ車種登録登録URL  */
	public static String getUrlMyCarScheduleReg() {
		return urlMyCarScheduleReg;
	}

	/** メンテナンス推奨情報登録URL */
	public static String getUrlMaintenanceRecommend() {
		// Backed by urlMaintenanceRecommendReg. Its value always equals getUrlMaintenanceRec's,
		// since both are assigned from R.string.url_maintenancerecommend.
		return urlMaintenanceRecommendReg;
	}

	/** ユーザ緊急連絡先取得URL */
	public static String getUrlEmergencyContactGet() {
		return urlEmergencyContactGet;
	}

	/** マイディーラー情報取得URL */
	public static String getUrlMyDealerGet() {
		return urlMyDealerGet;
	}

	/**カレンダー連携URL */
	public static String getUrlTaldevo() {
		// Returns the value loaded from url_taldevo.
		return urlTaldevo;
	}

	/**	進捗情報登録URL | カレンダー予定登録 */
	public static String getUrlShinsui() {
		return urlShinsui;
	}

	/**カレンダー連携URL */
	public static String getUrlOnetoOne() {
		// Returns the url_onetoone_viewer value, while getUrlOnetoOneImg below returns
		// url_onetoone_img.
		return urlOnetoOne;
	}

	/**カレンダーViewer連携URL */
	public static String getUrlOnetoOneImg() {
		return urlOnetoOneImg;
	}

	/** ドライブログGET*/
	public static String getUrlDriveLogGet() {
		return urlDriveLogGet;
	}

	/** ドライブログ登録*/
	public static String getUrlDriveLogReg() {
		return urlDriveLogReg;
	}

	/** 自由なつぶやき*/
	public static String getUrlWallInfomation() {
		return urlWallInfomation;
	}

	/** wallgetMaster*/
	public static String getUrlWallMaster() {
		return urlWallMaster;
	}

	/** 画像配信*/
	public static String getUrlSouceDeliver() {
		// The getter name ends in Deliver while its field is urlSouceImageGet. The value comes
		// from url_souce_deliver.
		return urlSouceImageGet;
	}

	/** 渋滞情報メッセージ*/
	public static String getUrlJamMessage() {
		return urlJamMessage;
	}

	/** バージョンチェック*/
	public static String getUrlAppVersionCheckGet() {
		return urlAppVersionCheckGet;
	}

	/** マイディーラー登録 */
	public static String getUrlMyDealerReg() {
		// Returns url_mydealer_reg, the registering counterpart of getUrlMyDealerGet.
		return urlMyDealerReg;
	}

	/** 任意メモ取得 */
	public static String getUrlUrgentmemoGet() {
		return urlUrgentmemoGet;
	}

	/** 任意メモ利用メモ登録 */
	public static String getUrlUrgentmemoReg() {
		return urlUrgentmemoReg;
	}

	/** ユーザ画像取得 */
	public static String getUrlUserPhotoGet() {
		return urlUserPhotoGet;
	}

	/** ユーザ画像登録 */
	public static String getUrlUserPhotoReg() {
		return urlUserPhotoReg;
	}

	/** ユーザ画像削除 */
	public static String getUrlUserPhotoDel() {
		return urlUserPhotoDel;
	}

	/** ユーザパートマスタ情報取得URL */
	public static String getUrlOwnerPartMasterGet() {
		return urlOwnerPartMasterGet;
	}

	/** ev電気料金連携URL */
	public static String getUrlEVInfoGet() {
		// Returns the value loaded from url_ev_info.
		return urlEVInfoGet;
	}

	/** リモート送信要求登録URL */
	public static String getUrlEVRemoteController() {
		return urlEVRemoteController;
	}

	/** EV通知送信用URL */
	public static String getUrlEVNoticeDeliver() {
		return urlEVNoticeDeliver;
	}

	/** SNSデバイス登録*/
	public static String getUrlPushDeviceReg() {
		// Returns the value loaded from url_devaice_reg; the delete getter below uses
		// url_devaice_del.
		return urlPushDeviceReg;
	}

	/** SNSデバイス削除*/
	public static String getUrlPushDeviceDel() {
		return urlPushDeviceDel;
	}

	/**	利用サービス登録	*/
	public static String getUrlAppendserviceReg() {
		return urlAppendserviceReg;
	}

	/**	利用サービス確認	*/
	public static String getUrlAppendserviceCheck() {
		return urlAppendserviceCheck;
	}

	/**  MOBから権限付きでオーナー情報、車種情報取得 */
	public static String getUrlMotoMygarage() {
		return urlMotoMygarage;
	}

	/**  ショップ情報 */
	public static String getUrlMotorShop() {
		return urlMotorShop;
	}

	/** ユーザ住所情報登録URL */
	public static String getUrlUserInfoHomeReg() {
		return urlUserInfoHomeReg;
	}

	/**	あんしんサービス　自車情報登録	*/
	public static String getUrlSafetyContact() {
		return urlSafetyContact;
	}

	/**	あんしんサービス　お知らせ取得	*/
	public static String getUrlSafetyHistory() {
		return urlSafetyHistory;
	}

	/**	あんしんサービス　自車情報以外取得	*/
	public static String getUrlPersonCarInfo() {
		return urlPersonCarInfo;
	}

	/**	アプリランチャー起動時チェック*/
	public static String getUrlAppLauncherGet() {
		// Returns the value loaded from url_appLauncher_get.
		return urlAppLauncherGet;
	}

	/**	リモート予約時リスト取得	*/
	public static String getUrlPemoteListGet() {
		// Returns the url_remotelist_get value held in urlPemoteListGet.
		return urlPemoteListGet;
	}

	/**	リモート予約リスト削除	*/
	public static String getUrlPemoteListDel() {
		return urlPemoteListDel;
	}

	/**	DTCメッセージ変更チェック	*/
	public static String getUrlDtcMsgChangeCheck() {
		// Returns the value loaded from url_dtcmsg_change_check.
		return urlDtcMsgChangeCheck;
	}

	/**	リモート予約リスト登録	*/
	public static String getUrlRemoteListRegister() {
		return urlRemoteListRegister;
	}

	/**	アラートリスト取得*/
	public static String getUrlRoadHintsHistory() {
		return urlRoadHintsHistory;
	}

	/**	画像取得*/
	public static String getUrlShopImage() {
		return urlShopImage;
	}

	/**クーポン登録*/
	public static String getUrlCouponRegister() {
		return urlCouponRegister;
	}

	/**	運行情報詳細	*/
	public static String getUrlRoadhintsDetailRead() {
		// Returns the value loaded from url_details_read_ins.
		return urlRoadhintsDetailRead;
	}

	/**	進捗情報カレンダー連携	*/
	public static String getUrlRoadhintsGoalSetting() {
		// Returns the value loaded from url_goal_setting_ins.
		return urlRoadhintsGoalSetting;
	}

	/**	アンケート送信	*/
	public static String getUrlEnqueteReg() {
		return urlEnqueteReg;
	}

	/**	ジャンルリストの取得	*/
	public static String getUrlGenrelistGet() {
		return urlGenrelistGet;
	}

	/**	サービス番号の取得	*/
	public static String getUrlServiceIdGet() {
		return urlServiceIdGet;
	}

	/**	ロードサービスの取得	*/
	public static String getUrlRoadServiceGet() {
		return urlRoadServiceGet;
	}

	/**	マイディーラーの取得	*/
	public static String getUrlMyDealersGet() {
		// Distinct from getUrlMyDealerGet: this returns url_mydealers_get, the plural resource,
		// not url_mydealer_get.
		return urlMyDealersGet;
	}

	/**	マイディーラーのマスターの取得	*/
	public static String getUrlMyDealerMasterGet() {
		// The getter is named MyDealer while its field is urlMyDealersMasterGet, loaded from
		// url_mydealers_master_get.
		return urlMyDealersMasterGet;
	}

	/**	関連サービスの取得	*/
	public static String getUrlRelatedServicesGet() {
		return urlRelatedServicesGet;
	}


	/** WEB画面url */
	public static String getUrlWebUrl() {
		// Returns the value loaded from url_host.
		return urlWebUrl;
	}
}
