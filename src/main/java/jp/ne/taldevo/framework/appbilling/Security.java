/*
 * Tracks random nonces, checks billing JSON against them, and verifies RSA signatures. A caller
 * gets a nonce from generateNonce, which records it in a static set shared by the whole process.
 * verifyPurchase later parses a JSON payload and rejects it unless its nonce is in that set. It
 * then turns each entry of the orders array into a VerifiedPurchase and removes the nonce only
 * after every order has parsed. generatePublicKey builds an RSA key from a Base64 X.509 encoding,
 * and verify checks a Base64 SHA1withRSA signature over the data with such a key.
 */
package jp.ne.taldevo.framework.appbilling;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.HashSet;

import jp.ne.taldevo.framework.appbilling.util.Base64;
import jp.ne.taldevo.framework.appbilling.util.Base64DecoderException;
import jp.ne.taldevo.framework.util.LogO;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * セキュリティーインタフェース基底クラス
 */
public class Security {

	//タグ名
	private static final String TAG = "Security";

	//乱数生成器
	private static final SecureRandom RANDOM = new SecureRandom();

	//既知のナンス
	private static HashSet<Long> sKnownNonces = new HashSet<Long>();

	//Key Factory Algorithm
	private static final String KEY_FACTORY_ALGORITHM = "RSA";
	//シグネチャーアルゴリズム
	private static final String SIGNATURE_ALGORITHM = "SHA1withRSA";

	/**
	 * 評価構造体
	 */
	public static class VerifiedPurchase {

		//購入状態
		public Consts.PurchaseState purchaseState;

		//通知アイディ
		public String notificationId;

		//プロダクトアイディ
		public String productId;

		//オーダーアイディ
		public String orderId;

		//購入時間
		public long purchaseTime;

		//開発者ペイロード
		public String developerPayload;

		/**
		 * コンストラクタ
		 */
		public VerifiedPurchase( Consts.PurchaseState purchaseState,
								 String notificationId,
								 String productId,
								 String orderId,
								 long purchaseTime,
								 String developerPayload ) {

			// Stores each argument as given; as verifyPurchase builds them, notificationId and
			// developerPayload may be null and orderId may be an empty string.
			this.purchaseState    = purchaseState;
			this.notificationId   = notificationId;
			this.productId        = productId;
			this.orderId          = orderId;
			this.purchaseTime     = purchaseTime;
			this.developerPayload = developerPayload;
		}
	};

	/**
	 * ナンスを生成し、既知のナンスとして登録します。
	 * @return ナンス
	 */
	public static long generateNonce() {

		// The nonce is recorded before it is returned so that a later verifyPurchase carrying it
		// passes the known-nonce check; a repeated random value leaves the set unchanged.
		final long nonce = RANDOM.nextLong();
		sKnownNonces.add( nonce );
		return nonce;
	}

	/**
	 * ナンスを削除します。
	 */
	public static void removeNonce( long nonce ) {

		sKnownNonces.remove( nonce );
	}

	/**
	 * ナンスのコレクションの中を検索します。
	 * @param nonce ナンス
	 * @return ナンスがあれば真。
	 */
	public static boolean isNonceKnown( long nonce ) {

		return sKnownNonces.contains( nonce );
	}

	/**
	 * 受信されたマーケットビリング情報を検証します。
	 * @param signedData 受信Json文字列
	 * @param signature 署名（未使用）
	 * @return 検証済みの購入情報のコレクション
	 */
	public static ArrayList<VerifiedPurchase> verifyPurchase( String signedData, String signature ) {

		JSONObject jsonPurchases;
		long nonce;
		JSONArray orders;
		int numOrders;
		try {
			// Any parse failure here, including input that is not JSON, yields null without
			// logging. A missing nonce key makes optLong return 0, which then passes only if 0 had
			// been registered.
			jsonPurchases = new JSONObject( signedData );
			nonce = jsonPurchases.optLong( "nonce" );
			orders = jsonPurchases.optJSONArray( "orders" );
			// A missing or non-array orders value counts as zero orders, so the result can be an
			// empty list rather than null.
			numOrders = orders != null ? orders.length() : 0;
		} catch( JSONException e ) {
			return null;
		}

		// Checked before any order is read, so an unknown nonce returns null and leaves the set
		// untouched.
		if ( !isNonceKnown( nonce ) ) {
			LogO.w( TAG, "Nonce not found: " + nonce );
			return null;
		}

		final ArrayList<VerifiedPurchase> purchases = new ArrayList<VerifiedPurchase>();

		try {

			for( int i = 0; i < numOrders; i++ ) {
				JSONObject jElement = orders.getJSONObject( i );
				// purchaseState, productId and purchaseTime are required: getInt, getString and
				// getLong throw JSONException when a key is absent, which aborts the whole batch.
				// orderId falls back to an empty string instead.
				Consts.PurchaseState purchaseState = Consts.PurchaseState.valueOf( jElement.getInt( "purchaseState" ) );
				String productId = jElement.getString( "productId" );
				long purchaseTime = jElement.getLong( "purchaseTime" );
				String orderId = jElement.optString( "orderId","" );
				String notificationId = null;
				String developerPayload = null;

				// notificationId stays null when its key is absent, and developerPayload likewise
				// falls back to null.
				if ( jElement.has( "notificationId" ) ) {
					notificationId = jElement.getString( "notificationId" );
				}
				//記述しない場合はデフォルトを取得します。
				developerPayload = jElement.optString( "developerPayload", null );

				purchases.add( new VerifiedPurchase( purchaseState, notificationId, productId, orderId, purchaseTime, developerPayload ) );
			}
		} catch( JSONException e ) {
			// One bad order discards every order parsed so far and returns null, and the nonce
			// stays registered.
			LogO.e( TAG, "JSON exception");
			return null;
		}
		// The nonce is consumed only on full success, so a second call with the same payload fails
		// the nonce check.
		removeNonce( nonce );
		return purchases;
	}

	/**
	 * パラメータからPublicKeyを生成します。
	 * @param Encoded Base64文字列
	 * @return 公開鍵
	 */
	public static PublicKey generatePublicKey( String Encoded ) {

		try {
			// Bad Base64 and a malformed key spec are both logged and rethrown as
			// IllegalArgumentException, while a missing RSA provider is wrapped in
			// RuntimeException without logging.
			final byte[] decodedKey = Base64.decode( Encoded );
			KeyFactory keyFactory = KeyFactory.getInstance( KEY_FACTORY_ALGORITHM );
			return keyFactory.generatePublic(new X509EncodedKeySpec( decodedKey ) );
		} catch( NoSuchAlgorithmException e ) {
			throw new RuntimeException( e );
		} catch( InvalidKeySpecException e ) {
			LogO.e(TAG, "Invalid key specification." );
			throw new IllegalArgumentException( e );
		} catch( Base64DecoderException e ) {
			LogO.e( TAG, "Base64 decoding failed." );
			throw new IllegalArgumentException( e );
		}
	}

	/**
	 * 公開鍵でディジタル署名を検証します。
	 * @param publicKey 公開鍵
	 * @param signedData 署名対象のデータ
	 * @param signature Base64エンコードされたディジタル署名
	 * @return 検証に成功すれば真
	 */
	public static boolean verify( PublicKey publicKey, String signedData, String signature ) {

		Signature sig;
		try {
			// Each of the four checked failures below is logged and falls through to return false,
			// so callers always get a boolean rather than an exception.
			sig = Signature.getInstance(SIGNATURE_ALGORITHM);
			sig.initVerify(publicKey);
			// The data is converted with the platform default charset; verification succeeds only
			// if these bytes equal the ones that were signed.
			sig.update( signedData.getBytes() );

			// The signature string is Base64-decoded before the check, and a mismatch is logged
			// and returned as false.
			if ( !sig.verify( Base64.decode( signature ) ) ) {
				LogO.e( TAG, "Signature verification failed." );
				return false;
			}
			return true;
		} catch( NoSuchAlgorithmException e ) {
			LogO.e( TAG, "NoSuchAlgorithmException." );
		} catch( InvalidKeyException e ) {
			LogO.e( TAG, "Invalid key specification." );
		} catch( SignatureException e ) {
			LogO.e( TAG, "Signature exception." );
		} catch( Base64DecoderException e ) {
			LogO.e( TAG, "Base64 decoding failed." );
		}
		return false;
	}
};
