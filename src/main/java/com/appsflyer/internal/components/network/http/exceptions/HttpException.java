/*
 * Carries a failure from running an HTTP request as an IOException, reusing the cause's message
 * and cause, and keeps the request's NetworkMetrics for callers to read.
 */
package com.appsflyer.internal.components.network.http.exceptions;

import com.appsflyer.internal.NetworkMetrics;

import java.io.IOException;

/**
 * Thrown for errors during HTTP request execution.
 */
public class HttpException extends IOException {
    private final NetworkMetrics metrics;

    public HttpException(Throwable throwable, NetworkMetrics metrics) {
        super(throwable.getMessage(), throwable);
        this.metrics = metrics;
    }

    public NetworkMetrics getMetrics() {
        return metrics;
    }
}
