package com.huawei.hms.support.api.client;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for HMS's call status (the HMS kits are not rebuilt here): a code, a message and, when
 * the user has to act, the HMS screen that resolves it.
 */
public class Status {
    private final int statusCode;
    private final String statusMessage;
    private final Intent resolution;

    public Status(int statusCode, String statusMessage, Intent resolution) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
        this.resolution = resolution;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public boolean hasResolution() {
        return resolution != null;
    }

    /**
     * Opens the resolving screen; its result comes back to the activity's onActivityResult.
     */
    public void startResolutionForResult(Activity activity, int requestCode) {
        if (resolution == null) {
            throw new IllegalStateException("no resolution for status " + statusCode);
        }
        activity.startActivityForResult(resolution, requestCode);
    }
}
