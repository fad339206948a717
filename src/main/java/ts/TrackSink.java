/*
 * A stream's payload reader, bound to a timestamp adjuster, output and track ids, and fed each
 * packet's bytes.
 */
package ts;

/** Takes the payloads of one stream in a transport stream. */
public interface TrackSink {
    void onStreamBound(mediautil.TimestampAdjuster timestampAdjuster, extractor.OutputSink extractorOutput, TrackIds trackIds);

    void consumeTsPacket(mediautil.ParsableByteArray bytes);
}
