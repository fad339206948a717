package hls;

/** A playlist that lists the variants of a stream. */
public class MultivariantPlaylist {
}
