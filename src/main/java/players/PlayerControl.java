/*
 * The command set of one player, which the test drives in turn: a source is set and prepared
 * before start, and release ends the player.
 */
package players;

/** Controls one player. */
public interface PlayerControl {
    void setSource(sources.PlayerSource source);

    void prepare();

    void start();

    void pause();

    void stop();

    void seekTo(int position);

    Integer getCurrentPosition();

    /**
     * The test expects null for a source whose length is unknown, with isDurationUnknown() then
     * true.
     */
    Integer getDuration();

    boolean isDurationUnknown();

    boolean isPlaying();

    void setVolume(float left, float right);

    void setSpeed(float speed);

    void setLooping(boolean looping);

    void applyAttributes(audioplayer.AudioConfig audioConfig);

    void reset();

    void release();
}
