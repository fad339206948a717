/*
 * Checks two roles of TaggedHolder. One is a data-source factory that routes a Uri by scheme to
 * file, content-resolver or HTTP reading. The other is a manifest parser wrapper that narrows a
 * parsed manifest to a list of keys. The read helper opens a source, drains it fully, decodes
 * UTF-8 and closes the stream through try-with-resources. Content Uris are answered by
 * Robolectric's shadow resolver, and HTTP by a local server.
 */
package app.holder;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataSourceTest {
    private static String read(DataSource source, Uri uri) throws IOException {
        try (SourceInputStream in = source.open(uri)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void routesFileContentAndHttpUris() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Built from an explicit HttpSourceFactory; passing null for that factory throws
        // NullPointerException at construction, as the last assertion shows.
        DataSource source = new TaggedHolder(context, new HttpSourceFactory()).createDataSource();
        File file = File.createTempFile("source", ".txt");
        Files.writeString(file.toPath(), "file");
        assertEquals("file", read(source, Uri.fromFile(file)));
        Uri content = Uri.parse("content://media/1");
        shadowOf(context.getContentResolver()).registerInputStream(content, new ByteArrayInputStream("content".getBytes()));
        assertEquals("content", read(source, content));

        // Port 0 lets the OS choose a free port, which is read back through getAddress. The
        // handler writes a 4-byte body matching the declared length.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, 4);
            exchange.getResponseBody().write("http".getBytes());
            exchange.close();
        });
        server.start();
        try {
            Uri http = Uri.parse("http://127.0.0.1:" + server.getAddress().getPort() + "/a");
            // The (context, int) constructor needs no factory passed in, yet still reads the HTTP
            // Uri.
            assertEquals("http", read(new TaggedHolder(context, 3).createDataSource(), http));
        } finally {
            // Stopping in finally frees the port even when the read fails.
            server.stop(0);
        }
        assertThrows(NullPointerException.class, () -> new TaggedHolder(context, (HttpSourceFactory) null));
    }

    /**
     * A minimal manifest whose copy records the keys it was given, so tests can see what filtering
     * passed in.
     */
    static class Manifest implements manifest.FilterableManifest {
        final List keys;

        Manifest(List keys) {
            this.keys = keys;
        }

        public Manifest copy(List keys) {
            return new Manifest(keys);
        }
    }

    @Test
    public void playlistParsersFilterByIdentifiers() throws IOException {
        Manifest manifest = new Manifest(null);
        parsing.ManifestParser base = (uri, input) -> manifest;
        hls.ParserFactory factory = new hls.ParserFactory() {
            public parsing.ManifestParser wrapSource() {
                return base;
            }

            public parsing.ManifestParser createWrappedSource(hls.MultivariantPlaylist multivariant, hls.MediaPlaylist media) {
                return base;
            }
        };
        TaggedHolder filtering = new TaggedHolder(factory, 26, List.of("v1"));
        // wrapSource returns a new filtering TaggedHolder around the factory's parser. Its
        // fetchMetadata parses, then calls copy with the stored keys.
        TaggedHolder wrapped = (TaggedHolder) filtering.wrapSource();
        assertSame(base, wrapped.first);
        assertEquals(List.of("v1"), ((Manifest) wrapped.fetchMetadata(Uri.EMPTY, null)).keys);
        TaggedHolder media = (TaggedHolder) filtering.createWrappedSource(new hls.MultivariantPlaylist(), new hls.MediaPlaylist());
        assertEquals(26, media.kind);
        assertEquals(List.of("v1"), ((Manifest) media.fetchMetadata(Uri.EMPTY, null)).keys);
        // An empty or null key list returns the parsed manifest itself, without any copy.
        assertSame(manifest, new TaggedHolder(base, 26, List.of()).fetchMetadata(Uri.EMPTY, null));
        assertSame(manifest, new TaggedHolder(base, 26, null).fetchMetadata(Uri.EMPTY, null));
    }
}
