/*
 * Immutable format fields; the constructor takes MIME type and codecs before sample rate and
 * channel count, an order unlike the field declarations.
 */
package mediacommon;

/** The format of an audio track; a sample rate of -1 is unset. */
public final class TrackFormat {
    public final int sampleRate;
    public final int channelCount;
    public final String sampleMimeType;
    public final String codecs;

    public TrackFormat(String sampleMimeType, String codecs, int sampleRate, int channelCount) {
        this.sampleMimeType = sampleMimeType;
        this.codecs = codecs;
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
    }
}
