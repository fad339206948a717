/*
 * Picks how to open a Uri by its scheme. Local schemes go to a file stream, the ContentResolver or
 * the AssetManager, and every other scheme goes to the upstream source.
 */
package app.holder;

import android.content.Context;
import android.net.Uri;

import java.io.FileInputStream;
import java.io.IOException;

/** Opens file, content, android.resource and asset Uris itself, and any other through upstream. */
public final class RoutingDataSource implements DataSource {
    private final Context context;
    private final DataSource upstream;

    public RoutingDataSource(Context context, DataSource upstream) {
        this.context = context;
        this.upstream = upstream;
    }

    @Override
    public SourceInputStream open(Uri uri) throws IOException {
        String scheme = uri.getScheme();
        // A Uri with no scheme, such as a bare "/sdcard/a.mp3", is read as a file path, just as a
        // file: Uri is.
        if (scheme == null || scheme.equals("file")) {
            return new SourceInputStream(new FileInputStream(uri.getPath()));
        }
        if (scheme.equals("content") || scheme.equals("android.resource")) {
            return new SourceInputStream(context.getContentResolver().openInputStream(uri));
        }
        if (scheme.equals("asset")) {
            return new SourceInputStream(context.getAssets().open(uri.getPath().substring(1)));
        }
        // Scheme matching is case-sensitive, so a scheme such as "FILE" also ends up here.
        return upstream.open(uri);
    }
}
