// Stand-in for PRDownloader's com.downloader.PRDownloaderConfig (library not served): the
// timeouts are applied to each HttpURLConnection; with the database flag the partial file alone
// is what a resume continues from.
package com.downloader;

/**
 * Lacks the user agent and HTTP client settings that PRDownloader's config builder also offers.
 */
public final class PRDownloaderConfig {
    private final int readTimeout;
    private final int connectTimeout;
    private final boolean databaseEnabled;

    private PRDownloaderConfig(Builder builder) {
        this.readTimeout = builder.readTimeout;
        this.connectTimeout = builder.connectTimeout;
        this.databaseEnabled = builder.databaseEnabled;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public boolean isDatabaseEnabled() {
        return databaseEnabled;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        int readTimeout = 20_000;
        int connectTimeout = 20_000;
        boolean databaseEnabled = false;

        public Builder setReadTimeout(int readTimeout) {
            this.readTimeout = readTimeout;
            return this;
        }

        public Builder setConnectTimeout(int connectTimeout) {
            this.connectTimeout = connectTimeout;
            return this;
        }

        public Builder setDatabaseEnabled(boolean databaseEnabled) {
            this.databaseEnabled = databaseEnabled;
            return this;
        }

        public PRDownloaderConfig build() {
            return new PRDownloaderConfig(this);
        }
    }
}
