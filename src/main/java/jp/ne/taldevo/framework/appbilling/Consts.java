package jp.ne.taldevo.framework.appbilling;

/**
 * Values of the market's billing messages.
 */
public class Consts {

	/**
	 * The purchaseState of an order: 0 purchased, 1 canceled, 2 refunded.
	 */
	public enum PurchaseState {
		PURCHASED,
		CANCELED,
		REFUNDED;

		public static PurchaseState valueOf(int index) {
			PurchaseState[] values = PurchaseState.values();
			if (index < 0 || index >= values.length) {
				return CANCELED;
			}
			return values[index];
		}
	}
}
