/*
 * Carries the details of one payment order in public mutable fields with plain getters and void
 * setters. It can turn them into a JSONObject or a string. toJSONObject copies eight of the ten
 * fields and leaves out payNotifyUrl and payType. toString includes all ten fields.
 */
package com.lt.sdk.basic.model.channel;

import org.json.JSONException;
import org.json.JSONObject;

public class PayParamsEntity {

    public String productId;
    public String productName;
    public String productDesc;
    /**
     * An int that is 0 until set, written to JSON as a number under the key price.
     */
    public int price;
    public String payNotifyUrl;
    public String orderID;
    public String extension;
    public String cpOrderId;
    public String channelOrderID;
    /**
     * The only field given an explicit default. The other strings start as null as well, by Java's
     * defaults.
     */
    public String payType = null;

    public String getChannelOrderID() {
        return channelOrderID;
    }

    public String getCpOrderId() {
        return cpOrderId;
    }

    public String getExtension() {
        return extension;
    }

    public String getOrderID() {
        return orderID;
    }

    public String getPayNotifyUrl() {
        return payNotifyUrl;
    }

    public String getPayType() {
        return payType;
    }

    public int getPrice() {
        return price;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setChannelOrderID(String channelOrderID) {
        this.channelOrderID = channelOrderID;
    }

    public void setCpOrderId(String cpOrderId) {
        this.cpOrderId = cpOrderId;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public void setPayNotifyUrl(String payNotifyUrl) {
        this.payNotifyUrl = payNotifyUrl;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * Builds a new object on each call, with keys spelled like the fields. In org.json, putting a
     * null value removes the key, so fields that were never set are absent rather than null.
     */
    public JSONObject toJSONObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderID", orderID);
            jsonObject.put("productId", productId);
            jsonObject.put("productName", productName);
            jsonObject.put("productDesc", productDesc);
            jsonObject.put("price", price);
            jsonObject.put("extension", extension);
            jsonObject.put("cpOrderId", cpOrderId);
            jsonObject.put("channelOrderID", channelOrderID);
        } catch (JSONException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
        return jsonObject;
    }

    @Override
    public String toString() {
        return "PayParamsEntity{" +
                "productId='" + productId + '\'' +
                ", productName='" + productName + '\'' +
                ", productDesc='" + productDesc + '\'' +
                ", price=" + price +
                ", payNotifyUrl='" + payNotifyUrl + '\'' +
                ", orderID='" + orderID + '\'' +
                ", extension='" + extension + '\'' +
                ", cpOrderId='" + cpOrderId + '\'' +
                ", channelOrderID='" + channelOrderID + '\'' +
                ", payType='" + payType + '\'' +
                '}';
    }
}
