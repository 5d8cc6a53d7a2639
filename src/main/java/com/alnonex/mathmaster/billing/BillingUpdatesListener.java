package com.alnonex.mathmaster.billing;

/**
 * Receives BillingManager's reports, always on the main thread.
 */
public interface BillingUpdatesListener {
    /**
     * Called once the billing client's set-up has finished, whether or not billing is available.
     */
    void onBillingClientSetupFinished();

    /**
     * Receives -1 when nothing was bought; any other value means the no-ads item was bought.
     */
    void onPurchasesUpdated(int value);
}
