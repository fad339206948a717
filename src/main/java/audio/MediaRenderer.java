/*
 * Implements playback.Renderer without adding any behavior, and only records its constructor
 * arguments in final fields. The sink factory it keeps carries the audio Builder with the
 * processor chain, output and buffer settings.
 */
package audio;

import android.content.Context;
import android.os.Handler;

/** A plain stand-in for an audio renderer: it keeps what it was built from and renders nothing. */
public final class MediaRenderer implements playback.Renderer {
    public final Context context;
    public final selection.CodecSelector codecSelector;
    public final Handler handler;
    public final playback.Listener listener;
    public final Factory sinkFactory;

    public MediaRenderer(Context context, selection.CodecSelector codecSelector, Handler handler, playback.Listener listener, Factory sinkFactory) {
        this.context = context;
        this.codecSelector = codecSelector;
        this.handler = handler;
        this.listener = listener;
        this.sinkFactory = sinkFactory;
    }
}
