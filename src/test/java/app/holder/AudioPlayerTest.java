/*
 * Robolectric tests of the audio layer: one SoundPool per distinct audio attributes, a MediaPlayer
 * driven through TaggedHolder from source to release, and abandoning audio focus. SoundHost logs,
 * preparation and seek completion arrive through the main looper, so the tests idle it before
 * checking. Listener wiring is checked through the event strings that PlaybackHost collects in
 * order.
 */
package app.holder;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AudioPlayerTest.SpeedShadow.class)
public class AudioPlayerTest {
    /** Robolectric's MediaPlayer has no playback params; as on a device, a nonzero speed starts playing. */
    @Implements(MediaPlayer.class)
    public static class SpeedShadow extends ShadowMediaPlayer {
        PlaybackParams params = new PlaybackParams();

        @Implementation
        protected PlaybackParams getPlaybackParams() {
            return params;
        }

        @Implementation
        protected void setPlaybackParams(PlaybackParams params) {
            // Keeping the params lets getPlaybackParams return what was set, which the test reads
            // back.
            this.params = params;
            if (params.getSpeed() != 0) {
                start();
            }
        }
    }

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * SoundHost's handler runs on the main looper, so its posted work waits until that looper is
     * idled.
     */
    private final audioplayer.SoundHost soundHost = new audioplayer.SoundHost(context, new Handler(Looper.getMainLooper()));
    private final audioplayer.AudioConfig music =
            new audioplayer.AudioConfig(AudioAttributes.USAGE_MEDIA, AudioAttributes.CONTENT_TYPE_MUSIC, true, 1);

    private static List<String> logged() {
        // Idling first runs any posted log tasks before the log is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Only messages under the SoundHost tag, oldest first.
        return ShadowLog.getLogsForTag("SoundHost").stream().map(item -> item.msg).collect(Collectors.toList());
    }

    @Test
    public void soundPoolPerAttributes() {
        TaggedHolder pools = new TaggedHolder(soundHost);
        pools.obtainSoundPool(music);
        // Differs from music only in its last two arguments, yet the count below shows it shares
        // music's pool.
        pools.obtainSoundPool(new audioplayer.AudioConfig(AudioAttributes.USAGE_MEDIA, AudioAttributes.CONTENT_TYPE_MUSIC, false, 0));
        // A different usage and content type give a second pool.
        pools.obtainSoundPool(new audioplayer.AudioConfig(AudioAttributes.USAGE_GAME, AudioAttributes.CONTENT_TYPE_SONIFICATION, false, 0));
        HashMap soundPools = (HashMap) pools.second;
        assertEquals(2, soundPools.size());
        // One log line per SoundPool created.
        assertEquals(2, logged().size());
        assertTrue(logged().get(0).startsWith("Create SoundPool with AudioAttributes"));

        // The pool map is keyed by built AudioAttributes.
        players.SoundEntry entry = (players.SoundEntry) soundPools.get(music.buildAttributes());
        entry.soundPool.load("/sdcard/click.ogg", 1);
        // Fires the LoadListener, whose message is the third log line, after the two creations.
        shadowOf(entry.soundPool).notifyPathLoaded("/sdcard/click.ogg", true);
        assertTrue(logged().get(2).startsWith("Loaded sample 1"));
    }

    @Test
    public void mediaPlayerControl() {
        String url = "http://127.0.0.1/song.mp3";
        // Durations in milliseconds: 120000 for the song, and -1 for the file, marking its length
        // unknown.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(120_000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/sdcard/live.mp3"), new ShadowMediaPlayer.MediaInfo(-1, 0));
        players.PlaybackHost host = new players.PlaybackHost(soundHost, music);
        // Set before the player is built; the speed check below expects it.
        host.rate = 1.5F;
        TaggedHolder player = new TaggedHolder(host, 16);
        MediaPlayer mediaPlayer = (MediaPlayer) player.second;
        ShadowMediaPlayer shadow = shadowOf(mediaPlayer);
        // The player gets the host's attributes when it is built, before any source.
        assertEquals(music.buildAttributes(), shadow.getAudioAttributes());

        player.setSource(new sources.PlayerSource(url));
        // An http URL reaches the player unchanged.
        assertEquals(DataSource.toDataSource(url), shadow.getDataSource());
        player.prepare();
        // The prepared callback arrives through the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Integer.valueOf(120_000), player.getDuration());
        assertFalse(player.isDurationUnknown());
        player.start();
        assertTrue(player.isPlaying());
        // After start the player's speed equals host.rate.
        assertEquals(1.5F, mediaPlayer.getPlaybackParams().getSpeed(), 0);
        player.seekTo(30_000);
        // The seek completes through the main looper too.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Integer.valueOf(30_000), player.getCurrentPosition());
        player.setVolume(0.5F, 0.25F);
        // Left and right are kept apart: right is 0.25 here.
        assertEquals(0.25F, shadow.getRightVolume(), 0);
        player.setLooping(true);
        assertTrue(mediaPlayer.isLooping());
        player.pause();
        assertFalse(player.isPlaying());
        player.applyAttributes(music);
        // Applying music's attributes leaves a wake lock created.
        assertNotNull(ShadowPowerManager.getLatestWakeLock());
        player.stop();
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadow.getState());
        // The listeners are fired directly, to check that they reach the host.
        shadow.invokeCompletionListener();
        shadow.invokeErrorListener(1, -1004);
        // Each listener added exactly one event, in the order it fired.
        assertEquals(List.of("prepared", "seekComplete", "completed", "error 1 -1004"), host.events);

        player.setSource(new sources.PlayerSource("file:///sdcard/live.mp3"));
        assertEquals(DataSource.toDataSource("/sdcard/live.mp3"), shadow.getDataSource());
        player.prepare();
        shadowOf(Looper.getMainLooper()).idle();
        // A -1 duration comes back as null.
        assertNull(player.getDuration());
        assertTrue(player.isDurationUnknown());
        player.release();
        // release puts the player in its END state.
        assertEquals(ShadowMediaPlayer.State.END, shadow.getState());

        players.PlaybackHost noContext = new players.PlaybackHost(new audioplayer.SoundHost(null, null), music);
        // With no context, the test expects Kotlin's uninitialized-property error from
        // applyAttributes.
        assertThrows(kotlin.UninitializedPropertyAccessException.class, () -> new TaggedHolder(noContext, 16).applyAttributes(music));
    }

    @Test
    public void abandonsAudioFocusUnlessNoneWasAsked() {
        // One gain request, shared by both holders.
        AudioFocusRequest request = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN).build();
        AudioManager audioManager = soundHost.audioManager();
        audioplayer.AudioConfig noFocus = new audioplayer.AudioConfig(AudioAttributes.USAGE_MEDIA, 0, false, 0);
        new TaggedHolder(new players.PlaybackHost(soundHost, noFocus), 3, request).abandonAudioFocus();
        // With the noFocus config nothing is abandoned.
        assertNull(shadowOf(audioManager).getLastAbandonedAudioFocusRequest());
        new TaggedHolder(new players.PlaybackHost(soundHost, music), 3, request).abandonAudioFocus();
        // The very request the holder was given is the one abandoned.
        assertSame(request, shadowOf(audioManager).getLastAbandonedAudioFocusRequest());
    }
}
