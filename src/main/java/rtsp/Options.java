/*
 * Keeps the server's answer headers as the map it was given.
 */
package rtsp;

import java.util.Map;

/** The headers of the server's answer that described the session. */
public final class Options {
    public final Map<String, String> headers;

    public Options(Map<String, String> headers) {
        this.headers = headers;
    }
}
