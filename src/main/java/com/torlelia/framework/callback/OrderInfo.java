/*
 * Immutable result of a successful payment, holding the order id and the amount, both fixed at
 * construction.
 */
package com.torlelia.framework.callback;

public class OrderInfo {
    private final String orderId;
    private final int amount;

    public OrderInfo(String orderId, int amount) {
        this.orderId = orderId;
        this.amount = amount;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getAmount() {
        return amount;
    }
}
