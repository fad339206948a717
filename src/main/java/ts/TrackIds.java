package ts;

/** Hands out the ids of the tracks in a stream. */
public final class TrackIds {
}
