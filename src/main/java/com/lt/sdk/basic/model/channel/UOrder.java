/*
 * Groups an order string, its extension and a product id, all set by the one constructor. The
 * fields stay public and writable. toString labels productId as productID.
 */
package com.lt.sdk.basic.model.channel;

public final class UOrder {

    public String order;
    public String extension;
    public String productId;

    public UOrder(String order, String extension, String productId) {
        this.order = order;
        this.extension = extension;
        this.productId = productId;
    }

    @Override
    public final String toString() {
        return "UOrder{" +
                "order='" + order + '\'' +
                ", extension='" + extension + '\'' +
                ", productID='" + productId + '\'' +
                '}';
    }
}
