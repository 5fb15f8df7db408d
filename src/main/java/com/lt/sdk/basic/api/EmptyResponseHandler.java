/*
 * Tells an ArchiveSetListener only whether a call succeeded, ignoring any payload.
 */
package com.lt.sdk.basic.api;

import com.lt.sdk.basic.ArchiveSetListener;

public final class EmptyResponseHandler implements ApiResponseHandler {

    public final IApiListener listener;

    public EmptyResponseHandler(ArchiveSetListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(JsonResponse response) {
        String error = response.getErrorMessage();
        if (error != null) {
            listener.onError(error);
        } else {
            // Success always carries null, so listeners must not read the result argument.
            listener.onSuccess(null);
        }
    }

    @Override
    public void onError(String error) {
        listener.onError(error);
    }
}
