package com.minofen.investasik.data.api.beans;

/**
 * A line of a pending order (PendingOrderDetail.orderDetail).
 */
public class OrderDetailPendingOrder {
}
