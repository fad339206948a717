/*
 * Collects the event strings that the MediaPlayer listeners send, beside the audio settings and
 * speed a player is built with.
 */
package players;

import java.util.ArrayList;
import java.util.List;

/** The owner of a MediaPlayer: its settings, and the events its listeners report. */
public final class PlaybackHost {
    public audioplayer.AudioConfig audioConfig;
    /**
     * The test sets 1.5 before building the player and finds that speed once it starts.
     */
    public float rate = 1.0F;
    public final audioplayer.SoundHost plugin;
    /** Oldest first, e.g. "prepared", "completed", "seekComplete", "error 1 -1004". */
    public final List<String> events = new ArrayList<>();

    public PlaybackHost(audioplayer.SoundHost plugin, audioplayer.AudioConfig audioConfig) {
        this.plugin = plugin;
        this.audioConfig = audioConfig;
    }

    /**
     * Synchronized so appends from several threads do not interleave; the list keeps call order.
     */
    public synchronized void onEvent(String event) {
        events.add(event);
    }
}
