/*
 * Checks a renderer factory role of TaggedHolder and an audio-offload role. The factory builds
 * video, audio, text, two metadata, motion and image renderers in a fixed order. It wires each
 * renderer to the listener it was given and shares the holder's second field as the video codec
 * selector. The offload role asks the platform, through Robolectric's ShadowAudioSystem, whether a
 * compressed format can be offloaded, and caches the variable-rate answer in its second field.
 */
package app.holder;

import static org.junit.Assert.*;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioSystem;

@RunWith(RobolectricTestRunner.class)
public class PlaybackSetupTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void buildsSevenRenderersInOrder() {
        Handler handler = new Handler(Looper.getMainLooper());
        playback.Listener videoOut = new playback.Listener() { };
        playback.Listener audioOut = new playback.Listener() { };
        playback.Listener textOut = new playback.Listener() { };
        playback.Listener metadataOut = new playback.Listener() { };
        TaggedHolder holder = new TaggedHolder(context, 6);
        playback.Renderer[] renderers = holder.buildRenderers(handler, videoOut, audioOut, textOut, metadataOut);

        // Two MetadataRenderer entries are expected, and only the second is checked for the
        // metadata listener.
        Class[] order = {video.VideoRenderer.class, audio.MediaRenderer.class, text.TextRenderer.class,
            metadata.MetadataRenderer.class, metadata.MetadataRenderer.class, motion.MotionRenderer.class,
            image.ImageRenderer.class};
        assertEquals(order.length, renderers.length);
        for (int i = 0; i < order.length; i++) {
            assertSame(order[i], renderers[i].getClass());
        }
        video.RendererBuilder videoBuilder = ((video.VideoRenderer) renderers[0]).builder;
        assertSame(holder.second, videoBuilder.codecSelector);
        assertSame(videoOut, videoBuilder.listener);
        // Defaults wired into the video renderer: a 5000 ms joining time and a limit of 50 dropped
        // frames.
        assertEquals(5000L, videoBuilder.joiningTimeMs);
        assertEquals(50, videoBuilder.maxDroppedFrames);
        audio.MediaRenderer audioRenderer = (audio.MediaRenderer) renderers[1];
        assertSame(audioOut, audioRenderer.listener);
        audio.Builder sink = audioRenderer.sinkFactory.builder;
        // The audio sink gets no extra processors and an offload provider of kind 12, the same
        // kind the offload test builds directly.
        assertEquals(0, sink.processorChain.processors.length);
        common.OutputBuilder output = sink.outputProvider.outputBuilder;
        assertEquals(12, output.offloadProvider.kind);
        assertSame(audio.Defaults.DEFAULT, output.bufferSizeProvider);
        assertSame(Looper.getMainLooper(), ((text.TextRenderer) renderers[2]).looper);
        assertSame(metadataOut, ((metadata.MetadataRenderer) renderers[4]).output);

        // A null video listener is rejected with IllegalStateException.
        assertThrows(IllegalStateException.class, () -> holder.buildRenderers(handler, null, audioOut, textOut, metadataOut));
    }

    @Test
    public void audioOffloadAsksThePlatformForCompressedFormats() {
        mediacommon.AudioAttrs attrs = new mediacommon.AudioAttrs(AudioAttributes.USAGE_MEDIA, AudioAttributes.CONTENT_TYPE_MUSIC);
        AudioFormat mp3 = new AudioFormat.Builder().setSampleRate(44100).setChannelMask(AudioFormat.CHANNEL_OUT_STEREO)
                .setEncoding(AudioFormat.ENCODING_MP3).build();
        // Registers stereo MP3 at 44100 Hz as gapless-offloadable. Formats not registered here get
        // no platform support.
        ShadowAudioSystem.setOffloadPlaybackSupport(mp3, attrs.toPlatform(), AudioManager.PLAYBACK_OFFLOAD_GAPLESS_SUPPORTED);
        TaggedHolder offload = new TaggedHolder(context, 12);
        mediacommon.TrackFormat stereoMp3 = new mediacommon.TrackFormat("audio/mpeg", null, 44100, 2);

        // The answer comes from the platform query: supported and gapless, but no speed change.
        audio.OffloadSupport support = offload.buildAudioOffload(attrs, stereoMp3);
        assertArrayEquals(new boolean[] {true, true, false},
                new boolean[] {support.isFormatSupported, support.isGaplessSupported, support.isSpeedChangeSupported});
        // The platform said no variable rate; the cached answer is used from then on.
        assertEquals(Boolean.FALSE, offload.second);
        // Overriding the cached value shows that later calls read it instead of asking again.
        offload.second = Boolean.TRUE;
        assertTrue(offload.buildAudioOffload(attrs, stereoMp3).isSpeedChangeSupported);
        // Each of these returns the shared UNSUPPORTED instance: an unset sample rate, raw PCM,
        // nine channels, and an mp4a-latm format with a codec string.
        mediacommon.TrackFormat[] unsupported = {new mediacommon.TrackFormat("audio/mpeg", null, -1, 2),
            new mediacommon.TrackFormat("audio/raw", null, 44100, 2),
            new mediacommon.TrackFormat("audio/mpeg", null, 44100, 9),
            new mediacommon.TrackFormat("audio/mp4a-latm", "mp4a.40.2", 44100, 2)};
        for (mediacommon.TrackFormat format : unsupported) {
            assertSame(audio.OffloadSupport.UNSUPPORTED, offload.buildAudioOffload(attrs, format));
        }

        // A null context still works: the query succeeds and the variable-rate cache becomes
        // FALSE.
        TaggedHolder noContext = new TaggedHolder((Context) null, 12);
        assertTrue(noContext.buildAudioOffload(attrs, stereoMp3).isFormatSupported);
        assertEquals(Boolean.FALSE, noContext.second);
    }
}
