/*
 * Holds the parameters of one ad event in public fields, each with a default value. It offers
 * getters, and setters that return the same instance so calls chain, e.g. new
 * AdParamsEntity().setType(t).setReward(true). toString writes every field on one line.
 */
package com.lt.sdk.basic.model.ad;

public class AdParamsEntity {

    /**
     * instType and type start as null, so code reading an entity whose setters were never called
     * must handle null.
     */
    public AdInstTypeEnum instType = null;
    public AdTypeEnum type = null;
    /**
     * Keeps the int code of the enum constant, not the constant itself, and setShowSource accepts
     * any int without checking it.
     */
    public int showSource = AdShowSourceEnum.CLIENT.getCode();
    public boolean isReward = false;
    /**
     * Starts as an empty string rather than null, so toString prints nothing after errorMsg= until
     * a message is set.
     */
    public String errorMsg = "";
    /**
     * Both amounts stay 0 until set.
     */
    public double publisherRevenue = 0;
    public double bidPrice = 0;
    public boolean countForGravity = true;

    public double getBidPrice() {
        return bidPrice;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public AdInstTypeEnum getInstType() {
        return instType;
    }

    public double getPublisherRevenue() {
        return publisherRevenue;
    }

    public int getShowSource() {
        return showSource;
    }

    public AdTypeEnum getType() {
        return type;
    }

    public boolean isCountForGravity() {
        return countForGravity;
    }

    public boolean isReward() {
        return isReward;
    }

    /**
     * Each setter returns this, so a single expression can fill several fields.
     */
    public AdParamsEntity setBidPrice(double bidPrice) {
        this.bidPrice = bidPrice;
        return this;
    }

    public AdParamsEntity setCountForGravity(boolean countForGravity) {
        this.countForGravity = countForGravity;
        return this;
    }

    public AdParamsEntity setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
        return this;
    }

    public AdParamsEntity setInstType(AdInstTypeEnum instType) {
        this.instType = instType;
        return this;
    }

    public AdParamsEntity setPublisherRevenue(double publisherRevenue) {
        this.publisherRevenue = publisherRevenue;
        return this;
    }

    public AdParamsEntity setReward(boolean reward) {
        isReward = reward;
        return this;
    }

    public AdParamsEntity setShowSource(int showSource) {
        this.showSource = showSource;
        return this;
    }

    public AdParamsEntity setType(AdTypeEnum type) {
        this.type = type;
        return this;
    }

    @Override
    public String toString() {
        return "AdParamsEntity{" +
                "instType=" + instType +
                ", type=" + type +
                ", showSource=" + showSource +
                ", isReward=" + isReward +
                ", errorMsg=" + errorMsg +
                ", publisherRevenue=" + publisherRevenue +
                ", bidPrice=" + bidPrice +
                ", countForGravity=" + countForGravity +
                '}';
    }
}
