/*
 * Makes a ManifestParser, either a plain one or one built from a multivariant playlist and a
 * previous media playlist.
 */
package hls;

/** Makes playlist parsers. */
public interface ParserFactory {
    parsing.ManifestParser wrapSource();

    parsing.ManifestParser createWrappedSource(MultivariantPlaylist multivariantPlaylist, MediaPlaylist previousMediaPlaylist);
}
