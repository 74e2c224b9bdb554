/*
 * Subclass of PurchaseOptionManagerData that adds nothing but its own serialVersionUID, giving
 * VICS service option data a distinct type.
 */
package jp.ne.taldevo.framework.appbilling;

import jp.ne.taldevo.framework.bean.PurchaseOptionManagerData;

/**
 * VICSサービスのオプション契約情報クラス
 */
public class VicsServiceOptionManagerData extends PurchaseOptionManagerData {

	private static final long serialVersionUID = -2001706823379198893L;

}
