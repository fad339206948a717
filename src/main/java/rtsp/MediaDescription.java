/*
 * Wraps one encoding name in an RtpMap, the only data a media description carries.
 */
package rtsp;

/** One media of a session description. */
public final class MediaDescription {
    public final RtpMap rtpMap;

    public MediaDescription(String encoding) {
        this.rtpMap = new RtpMap(encoding);
    }

    /** The rtpmap attribute. */
    public static final class RtpMap {
        public final String encoding;

        /**
         * Package-private, so only code in rtsp builds one.
         */
        RtpMap(String encoding) {
            this.encoding = encoding;
        }
    }
}
