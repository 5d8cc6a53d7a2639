package com.alnonex.mathmaster.billing;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.Collections;
import java.util.List;

/**
 * Drives the Play Billing client for the one no-ads item and reports to the listener. A value other
 * than -1 is reported only for a purchase of that item that the client returns as PURCHASED.
 */
public class BillingManager implements PurchasesUpdatedListener {

    private static final String NO_ADS_PRODUCT_ID = "no_ads";
    private static final int NOT_PURCHASED = -1;

    private final Activity mActivity;
    private final BillingUpdatesListener mListener;
    private final BillingClient mBillingClient;
    /**
     * The client may answer on other threads; every listener call is posted here.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    /**
     * The activity is also the listener. Connects at once and reports onBillingClientSetupFinished
     * when the set-up ends, whatever its result.
     */
    public <T extends Activity & BillingUpdatesListener> BillingManager(T activity) {
        mActivity = activity;
        mListener = activity;
        mBillingClient = BillingClient.newBuilder(activity)
                .setListener(this)
                .enablePendingPurchases()
                .build();
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mListener.onBillingClientSetupFinished();
                    }
                });
            }

            @Override
            public void onBillingServiceDisconnected() {
                // isReady() is false from now on, so launchPurchaseFlow reports -1.
            }
        });
    }

    /**
     * Queries the no-ads product and launches its purchase. The result arrives in
     * onPurchasesUpdated; a client that is not ready or any step that is not OK reports -1.
     */
    public void launchPurchaseFlow() {
        if (!mBillingClient.isReady()) {
            report(NOT_PURCHASED);
            return;
        }
        QueryProductDetailsParams.Product product = QueryProductDetailsParams.Product.newBuilder()
                .setProductId(NO_ADS_PRODUCT_ID)
                .setProductType(BillingClient.ProductType.INAPP)
                .build();
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                .setProductList(Collections.singletonList(product))
                .build();
        mBillingClient.queryProductDetailsAsync(params, new ProductDetailsResponseListener() {
            @Override
            public void onProductDetailsResponse(BillingResult billingResult, final List<ProductDetails> productDetailsList) {
                if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK
                        || productDetailsList == null || productDetailsList.isEmpty()) {
                    report(NOT_PURCHASED);
                    return;
                }
                // The purchase screen is launched from the main thread.
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        launchBillingFlow(productDetailsList.get(0));
                    }
                });
            }
        });
    }

    private void launchBillingFlow(ProductDetails productDetails) {
        BillingFlowParams.ProductDetailsParams productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)
                .build();
        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(Collections.singletonList(productParams))
                .build();
        BillingResult result = mBillingClient.launchBillingFlow(mActivity, flowParams);
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            report(NOT_PURCHASED);
        }
    }

    /**
     * Reports OK (0) only for an OK result holding a PURCHASED no-ads purchase, which is also
     * acknowledged if it is not yet; anything else reports -1.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED
                        && purchase.getProducts().contains(NO_ADS_PRODUCT_ID)) {
                    acknowledge(purchase);
                    report(BillingClient.BillingResponseCode.OK);
                    return;
                }
            }
        }
        report(NOT_PURCHASED);
    }

    /**
     * A purchase left unacknowledged is refunded by Play after three days.
     */
    private void acknowledge(Purchase purchase) {
        if (purchase.isAcknowledged()) {
            return;
        }
        AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken())
                .build();
        mBillingClient.acknowledgePurchase(params, new AcknowledgePurchaseResponseListener() {
            @Override
            public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
            }
        });
    }

    private void report(final int value) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                mListener.onPurchasesUpdated(value);
            }
        });
    }
}
