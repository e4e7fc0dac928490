/*
 * Immutable payment request, holding the product id and the amount, fixed at construction and
 * passed to pay1 or pay3.
 */
package com.torlelia.framework.callback;

public class PayInfo {
    private final String productId;
    private final int amount;

    public PayInfo(String productId, int amount) {
        this.productId = productId;
        this.amount = amount;
    }

    public String getProductId() {
        return productId;
    }

    public int getAmount() {
        return amount;
    }
}
