package com.appsflyer.internal.components.network.http.exceptions;

import com.appsflyer.internal.NetworkResponse;

import java.io.IOException;

/**
 * Thrown when there's an error reading a response fetched from the network.
 */

public class ParsingException extends IOException {
    private final NetworkResponse<String> rawResponse;

    /**
     * Keeps the raw response text so a caller can still inspect the body that could not be read.
     */
    public ParsingException(String message, Throwable cause, NetworkResponse<String> rawResponse) {
        super(message, cause);
        this.rawResponse = rawResponse;
    }

    public NetworkResponse<String> getRawResponse() {
        return rawResponse;
    }
}
