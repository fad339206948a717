/*
 * Runs on a player's handler and, for kind 0, makes the Sink publish a new Timeline; other kinds
 * do nothing.
 */
package rtsp;

/** A task posted to a player's handler; kind 0 refreshes the player's sink. */
public final class RefreshTask implements Runnable {
    private final Player player;
    private final int kind;

    public RefreshTask(Player player, int kind) {
        this.player = player;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The cast holds because Player builds sourceListener around the Sink it was given.
        if (kind == 0) {
            ((Sink) player.sourceListener.target).refresh();
        }
    }
}
