/*
 * Immutable settings for one OkHttp client: an interceptor list plus connect and read timeouts in
 * seconds. A Builder starts with one SignInterceptor and 60-second timeouts. build copies the
 * builder's list into an unmodifiable list, so later changes to the builder never reach a built
 * config. newBuilder works the other way, giving a builder that starts from this config's values
 * so a variant can be made.
 */
package com.lorlavik.lib.base.netcore;

import com.lorlavik.lib.common.network.SignInterceptor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Interceptor;

/**
 * Timeouts and interceptors of one HTTP client. By default requests are signed (SignInterceptor)
 * and both timeouts are 60 s.
 */
public class ClientConfig {
    private final List<Interceptor> interceptors;
    private final long connectTimeoutSeconds;
    private final long readTimeoutSeconds;

    private ClientConfig(Builder builder) {
        // Copying before wrapping makes the config independent of the builder's live list, which
        // stays mutable.
        interceptors = Collections.unmodifiableList(new ArrayList<>(builder.interceptors));
        connectTimeoutSeconds = builder.connectTimeoutSeconds;
        readTimeoutSeconds = builder.readTimeoutSeconds;
    }

    public List<Interceptor> getInterceptors() {
        return interceptors;
    }

    public long getConnectTimeoutSeconds() {
        return connectTimeoutSeconds;
    }

    public long getReadTimeoutSeconds() {
        return readTimeoutSeconds;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        // The Builder constructor has already added a SignInterceptor, and clearing first stops it
        // appearing twice. For example, the default config yields a builder with exactly one
        // SignInterceptor, not two.
        builder.interceptors.clear();
        builder.interceptors.addAll(interceptors);
        builder.connectTimeoutSeconds = connectTimeoutSeconds;
        builder.readTimeoutSeconds = readTimeoutSeconds;
        return builder;
    }

    public static class Builder {
        private final List<Interceptor> interceptors = new ArrayList<>();
        private long connectTimeoutSeconds = 60;
        private long readTimeoutSeconds = 60;

        public Builder() {
            // Every new builder signs requests by default; a caller that must not sign has to
            // clear getInterceptors() before build().
            interceptors.add(new SignInterceptor());
        }

        /**
         * The live list: callers add to it or clear it before build().
         */
        public List<Interceptor> getInterceptors() {
            return interceptors;
        }

        /**
         * The value is not range-checked; it is passed to the client as seconds.
         */
        public Builder connectTimeout(long seconds) {
            connectTimeoutSeconds = seconds;
            return this;
        }

        public Builder readTimeout(long seconds) {
            readTimeoutSeconds = seconds;
            return this;
        }

        public ClientConfig build() {
            return new ClientConfig(this);
        }
    }
}
