/*
 * Turns one in-app purchase into a flat map of td_iap_* event fields. The purchase JSON comes in
 * through a constructor and the SKU JSON through setSkuDetail, which has to be called before
 * toRecord because toRecord parses both strings. Subscription fields are added only when the SKU
 * type is "subs". The optional status passed at construction goes into the record as is, and it
 * can also force auto-renewal off.
 */
package com.quavavio.android.billing.internal;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents an In-app billing purchase.
 */
public class Purchase {
  private static final String TAG = Purchase.class.getSimpleName();

  /**
   * Status supplied by the caller. It is written unchanged into td_iap_subs_status for
   * subscriptions, and only Expired changes any other field.
   */
  enum SubscriptionStatus {
    New,
    Expired,
    Cancelled,
    Restored
  }

  private String originalJson;
  /**
   * Raw SKU JSON. It stays null until setSkuDetail is called, and toRecord needs it for the price,
   * currency and type fields.
   */
  private String skuDetail;
  private SubscriptionStatus subscriptionStatus;

  /**
   * Leaves the subscription status null, so a subscription record gets a null td_iap_subs_status
   * and its auto-renew flag comes straight from the purchase JSON.
   */
  public Purchase(String jsonPurchaseInfo) {
    this(jsonPurchaseInfo, null);
  }

  public Purchase(String jsonPurchaseInfo, SubscriptionStatus subscriptionStatus) {
    this.originalJson = jsonPurchaseInfo;
    this.subscriptionStatus = subscriptionStatus;
  }

  /**
   * Builds a new map on each call by parsing both JSON strings. If parsing or any get* lookup
   * fails, the error is logged and whatever was put so far is returned, which is an empty map when
   * the failure comes before the first put.
   */
  public Map<String, Object> toRecord() {
    Map<String, Object> eventRecord = new HashMap<>();

    try {
      JSONObject purchaseDetail = new JSONObject(originalJson);
      JSONObject purchaseSkuDetail = new JSONObject(skuDetail);

      // get* calls throw JSONException when a key is absent, so productId, price,
      // price_amount_micros, price_currency_code, purchaseTime and purchaseToken are required.
      // opt* calls fall back to an empty string, 0 or false instead.
      String productId               = purchaseDetail.getString("productId");
      String orderId                 = purchaseDetail.optString("orderId");
      String title                   = purchaseSkuDetail.optString("title");
      String price                   = purchaseSkuDetail.getString("price");
      Long priceAmountMicros         = purchaseSkuDetail.getLong("price_amount_micros");
      String priceCurrencyCode       = purchaseSkuDetail.getString("price_currency_code");
      String description             = purchaseSkuDetail.optString("description");
      String productType             = purchaseSkuDetail.optString("type");
      Integer purchaseState          = purchaseDetail.optInt("purchaseState");
      String developerPayload        = purchaseDetail.optString("developerPayload");
      Long purchaseTime              = purchaseDetail.getLong("purchaseTime");
      String purchaseToken           = purchaseDetail.getString("purchaseToken");
      String packageName             = purchaseDetail.optString("packageName");

      // Add required fields in the map.
      eventRecord.put("td_iap_product_id", productId);
      eventRecord.put("td_iap_order_id", orderId);
      eventRecord.put("td_iap_product_title", title);
      eventRecord.put("td_iap_product_price", price);
      eventRecord.put("td_iap_product_price_amount_micros", priceAmountMicros);
      eventRecord.put("td_iap_product_currency", priceCurrencyCode);
      eventRecord.put("td_iap_quantity", 1);
      eventRecord.put("td_iap_product_type", productType);

      // Add optional fields from record.
      eventRecord.put("td_iap_product_description", description);
      eventRecord.put("td_iap_purchase_state", purchaseState);
      eventRecord.put("td_iap_purchase_developer_payload", developerPayload);
      eventRecord.put("td_iap_purchase_time", purchaseTime);
      eventRecord.put("td_iap_purchase_token", purchaseToken);
      eventRecord.put("td_iap_package_name", packageName);

      // Add subscription-specific fields.
      if (productType.equals("subs")) {
        Boolean autoRenewing     = purchaseDetail.optBoolean("autoRenewing", false);

        // An expired subscription is reported as not auto-renewing even when the purchase JSON
        // says true.
        if (subscriptionStatus == SubscriptionStatus.Expired) autoRenewing = false;

        String subscriptionPeriod      = purchaseSkuDetail.optString("subscriptionPeriod");
        String freeTrialPeriod         = purchaseSkuDetail.optString("freeTrialPeriod");
        String introductoryPricePeriod = purchaseSkuDetail.optString("introductoryPricePeriod");

        eventRecord.put("td_iap_subs_status", subscriptionStatus);
        eventRecord.put("td_iap_subs_auto_renewing", autoRenewing);
        eventRecord.put("td_iap_subs_period", subscriptionPeriod);
        eventRecord.put("td_iap_free_trial_period", freeTrialPeriod);

        // Intro price fields are added only when the SKU names an intro period. If
        // introductoryPriceAmountMicros is then missing, getLong throws after period and cycles
        // were already put, so the returned map holds those two but not the amount.
        if (!introductoryPricePeriod.isEmpty()) {
          eventRecord.put("td_iap_intro_price_period", introductoryPricePeriod);
          eventRecord.put("td_iap_intro_price_cycles", purchaseSkuDetail.optLong("introductoryPriceCycles"));
          eventRecord.put("td_iap_intro_price_amount_micros", purchaseSkuDetail.getLong("introductoryPriceAmountMicros"));
        }
      }
    } catch (JSONException e) {
      Log.e(TAG, "Unable to parse purchase, not a json object:", e);
    }

    return eventRecord;
  }

  /**
   * Sets the SKU string with the details of the transaction.
   *
   * @param sku String containing the details of the SKU to be set.
   */
  public void setSkuDetail(String sku) {
    this.skuDetail = sku;
  }

  /**
   * Returns the JSON string containing the details of the transaction.
   */
  public String getOriginalJson() {
    return this.originalJson;
  }
}
