/*
 * Each call returns a new lambda source that opens a URL connection for the Uri and wraps that
 * connection's input stream in a SourceInputStream.
 */
package app.holder;

import java.net.HttpURLConnection;
import java.net.URL;

/** Makes sources that open http and https Uris with HttpURLConnection. */
public final class HttpSourceFactory implements SourceFactory {
    @Override
    public DataSource createDataSource() {
        return uri -> {
            HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
            return new SourceInputStream(connection.getInputStream());
        };
    }
}
