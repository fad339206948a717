package hls;

/** A playlist of one variant's segments. */
public class MediaPlaylist {
}
