/*
 * Plain holder for one after-service record and the work-content master list; other code fills and
 * reads it through setters and getters, and it does no processing itself.
 */
package jp.co.ralvivia.htc.hondatotalcare.model;

import jp.ne.taldevo.framework.bean.MyDealerAfterService;

/**
 * 交換歴情報画面のModel
 * 
 */
public class ChaoMamoruModel {
	/**
	 * These category codes are strings, so compare them with equals rather than numerically.
	 */
	public final static String CHAO = "9";

	public final static String MAMORU = "8";

	public static final String HOTTO = "10";

	/** 整備記録区分ID */
	public static final int ID_MEMOKBN = 0;

	/** 作業内容コメントID */
	public static final int ID_COURSE = 1;

	/** 再依頼目安ID */
	public static final int ID_LIMIT = 2;

	/** 業販店マスター(作業内容) */
	private String[] afterServiceMaster;

	private MyDealerAfterService service = null;
	
	public void setService(MyDealerAfterService service) {
		this.service = service;
	}
	
	public MyDealerAfterService getService() {
		return service;
	}
	
	/**
	 * Stores the caller's array reference as is, so later changes to that array show through the
	 * getter.
	 */
	public void setAfterServiceMaster(String[] afterServiceMaster) {
		this.afterServiceMaster = afterServiceMaster;
	}
	
	public String[] getAfterServiceMaster() {
		return afterServiceMaster;
	}
}
