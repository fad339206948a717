/*
 * Drives the RTSP session role of TaggedHolder. It turns a session description into track loaders
 * on a Player and a timeline on a Sink, and reports errors to a SessionListener. The fixtures
 * share one main-looper Handler, and the player's opener returns a 10-byte stream, so each loader
 * thread reads 10 bytes. describe builds one MediaDescription per encoding and passes the
 * description inside another TaggedHolder with empty Options.
 */
package app.holder;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RtspTest {
    private final rtsp.Sink sink = new rtsp.Sink();
    private final rtsp.Player player = new rtsp.Player(new Handler(Looper.getMainLooper()),
            uri -> new SourceInputStream(new ByteArrayInputStream(new byte[10])), sink);
    private final rtsp.Session session = new rtsp.Session(new rtspevents.SessionListener(player), Uri.parse("rtsp://127.0.0.1/a"));
    private final TaggedHolder holder = new TaggedHolder(session);

    private void describe(Map<String, String> attributes, String... encodings) {
        Object[] media = new Object[encodings.length];
        for (int i = 0; i < media.length; i++) {
            media[i] = new rtsp.MediaDescription(encodings[i]);
        }
        rtsp.Description description = new rtsp.Description(attributes, new immutables.ImmutableArray(media));
        holder.onTracksAvailable(new TaggedHolder(new rtsp.Options(Map.of()), 0, description));
    }

    @Test
    public void playableTracksLoadAndPublishTheRange() throws Exception {
        // The unknown encoding is skipped, so three descriptions give two loaders, and the audio
        // track is the second loader.
        describe(Map.of("range", "npt=0-30.5"), "h264", "x-unknown", "mpeg4-generic");
        assertEquals(2, player.loaderWrappers.size());
        rtsp.Track audio = player.loaderWrappers.get(1);
        assertEquals(1, audio.index);
        assertEquals("mpeg4-generic", audio.loadInfo.loadable.track.mediaDescription.rtpMap.encoding);
        // Joining the loader thread makes sure its read has finished before bytesLoaded is
        // checked.
        audio.loader.thread.join();
        assertEquals(10, audio.loadInfo.loadable.bytesLoaded);
        // npt=0-30.5 gives 30.5 s, or 30_500_000 µs. A bounded range makes the timeline seekable
        // and not live.
        assertEquals(30_500_000, sink.timeline.durationUs);
        assertTrue(sink.timeline.seekable);
        assertFalse(sink.timeline.live || sink.timeline.placeholder);
        assertTrue(session.hasTracks);

        // Without a range attribute the timeline is live and not seekable.
        describe(Map.of(), "pcmu");
        assertTrue(sink.timeline.live);
        assertFalse(sink.timeline.seekable);
        // A "now" start still allows an end: 1 s becomes 1000 ms.
        assertEquals(1000, rtsp.Range.parse("npt=now-1").stopMs);
    }

    @Test
    public void failuresReachTheSessionListener() throws Exception {
        // An unparsable range is reported as an SDP format error. A description with no playable
        // track gets its own message and creates no loaders.
        describe(Map.of("range", "npt=a-b"), "h264");
        assertEquals("SDP format error.", session.listener.failureMessage);
        describe(Map.of(), "x-unknown");
        assertEquals("No playable track.", session.listener.failureMessage);
        assertTrue(player.loaderWrappers.isEmpty());

        // An opener that throws on the loader thread still delivers its IOException to the
        // listener as the failure cause.
        rtsp.Player failing = new rtsp.Player(player.handler, uri -> {
            throw new IOException("refused");
        }, sink);
        rtsp.Session failingSession = new rtsp.Session(new rtspevents.SessionListener(failing), session.uri);
        new TaggedHolder(failingSession).onTracksAvailable(new TaggedHolder(null, 0,
                new rtsp.Description(Map.of(), new immutables.ImmutableArray(new rtsp.MediaDescription("L16")))));
        failing.loaderWrappers.get(0).loader.thread.join();
        assertEquals("refused", failing.listener.failureCause.getMessage());
    }

    @Test
    public void pauseResponseStartsThePendingSeekAndRefreshIsPosted() {
        // Only state 2 accepts a pause response; the initial state throws.
        assertThrows(IllegalStateException.class, holder::onPauseResponse);
        session.state = 2;
        session.pendingSeekUs = 5_000_000;
        // The pending seek becomes the start request, 5_000_000 µs to 5000 ms, and the state moves
        // to 1.
        holder.onPauseResponse();
        assertEquals(1, session.state);
        assertEquals(5000, session.requestedStartMs);

        sink.durationUs = 7;
        // The refresh is posted to the handler, so the new duration appears only after the main
        // looper runs.
        new TaggedHolder(null, 27, player).scheduleRefresh();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(7, sink.timeline.durationUs);
    }
}
