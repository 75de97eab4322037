package callbacks;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

import k9.BillingManager;

/**
 * Hears the billing connection for its manager: once it is up the manager queries the store, and
 * a lost connection is reported as a billing error.
 */
public final class ConnectionCallback implements BillingClientStateListener {
    public final BillingManager manager;

    public ConnectionCallback(BillingManager manager) {
        this.manager = manager;
    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {
        // Any code other than OK is dropped: the manager is not told, so no store query runs after
        // a failed setup.
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) manager.onConnected();
    }

    @Override
    public void onBillingServiceDisconnected() {
        new androidx.activity.b_2(12, this).run();
    }
}
