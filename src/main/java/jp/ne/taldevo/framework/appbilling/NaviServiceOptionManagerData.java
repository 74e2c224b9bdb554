/*
 * Subclass of PurchaseOptionManagerData that adds only its own serialVersionUID, giving navi
 * service option data a distinct type.
 */
package jp.ne.taldevo.framework.appbilling;

import jp.ne.taldevo.framework.bean.PurchaseOptionManagerData;

/**
 * ナビサービスのオプション契約情報クラス
 */
public class NaviServiceOptionManagerData extends PurchaseOptionManagerData {

	private static final long serialVersionUID = 2271711668628825061L;
}
