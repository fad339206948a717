/*
 * Bundles many small, unrelated helpers into one class whose two untyped slots, first and second,
 * mean different things depending on the kind chosen by the constructor. Each method casts the
 * slots to the types that one particular constructor stores, so a holder only works with the
 * methods matching its kind: the MediaPlayer controls need the kind 16 constructor, the grouped
 * LRU methods kind 21 and the lock release kind 22. The roles include media playback (renderer
 * building, audio offload checks, transport and program stream parsing, RTSP session setup),
 * image-loading fetch callbacks, disk cache keys, lock pooling, Gson-style object construction and
 * action mode callbacks. Some slots are filled lazily on first use and then reused, and some hold
 * a buffer or stream that every call shares.
 */
package app.holder;

import android.content.Context;
import android.graphics.Typeface;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioFormat;
import android.media.MediaCodec;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuItem;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.util.LruCache;
import com.google.common.base.Ascii;
import com.google.common.base.Preconditions;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.reflect.ReflectionAccessor;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Queue;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ConcurrentNavigableMap;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Two-slot holder whose meaning depends on {@code kind}.
 */
public final class TaggedHolder implements SourceFactory, extractor.TimestampSeeker, ts.TrackSink,
        players.PlayerControl, actionmode.ActionCallback, DataFetcher.DataCallback, hls.ParserFactory,
        parsing.ManifestParser, extractor.OutputSink {
    /**
     * Selects which constructor filled the slots and therefore which methods may be called;
     * toString also switches on it, with 9 printing the map and 21 printing the grouped list. Most
     * constructors set a fixed value, while the int-taking ones store the caller's number, except
     * that the Context one replaces unmatched numbers with 0.
     */
    public int kind;
    /**
     * Untyped first slot whose content depends on kind, such as a Context, a map, an LRU head node
     * or a wrapped callback; every reader casts it without checking.
     */
    public Object first;
    /**
     * Untyped second slot paired with first; some kinds leave it null until a method fills it
     * lazily, as buildAudioOffload and getUnmodifiableView do.
     */
    public Object second;

    /**
     * Kind 0: stores the application context rather than the passed one. A null factory is
     * rejected because getClass() on null throws NullPointerException before second is assigned.
     */
    public TaggedHolder(Context context, HttpSourceFactory dataSourceFactory) {
        this.kind = 0;

        this.first = context.getApplicationContext();
        dataSourceFactory.getClass();
        this.second = dataSourceFactory;
    }

    /**
     * Kind 2: second starts false and becomes true once newExtractor cannot find the extension
     * class; the same AtomicBoolean is the lock that newExtractor synchronizes on.
     */
    public TaggedHolder(extractor.ExtensionLoader extensionLoader) {
        this.kind = 2;

        this.first = extensionLoader;
        this.second = new AtomicBoolean(false);
    }

    /**
     * Kind 9: first maps types to registered instance creators, and createTypeAdapter returns null
     * for any type found there; the accessor in second opens non-accessible no-arg constructors.
     */
    public TaggedHolder(HashMap adapters) {
        this.kind = 9;

        this.second = ReflectionAccessor.getInstance();
        this.first = adapters;
    }

    /**
     * Kind 14: the 4-byte buffer in first holds one program entry at a time while consumeTsPacket
     * reads its bit fields; second is the owning TS reader.
     */
    public TaggedHolder(ts.TsReader tsReader) {
        this.kind = 14;

        this.second = tsReader;
        this.first = new common.BitReader(new byte[4], 4);
    }

    public TaggedHolder(schemas.Schema schema) {
        this.kind = 11;

        this.first = schema.primary;
        this.second = schema.secondary;
    }

    /**
     * Case 6 gives buildRenderers its context and codec selector, and case 12 keeps only the
     * application context, or null, for buildAudioOffload, whose capability cache in second starts
     * null. Any other number falls back to a kind 0 holder with a new HttpSourceFactory, so the
     * stored kind becomes 0 whatever was passed.
     */
    public TaggedHolder(Context context, int i) {
        this.kind = i;
        switch (i) {
            case 6:
                this.first = context;
                this.second = new selection.CodecSelector(context, 3);
                return;
            case 12: {
                // A null context is allowed here; buildAudioOffload then caches variable-rate
                // offload as unsupported instead of querying the audio manager.
                this.first = context == null ? null : context.getApplicationContext();
                return;
            }
            default:
                // Same state as TaggedHolder(context, new HttpSourceFactory())
                this.kind = 0;
                this.first = context.getApplicationContext();
                this.second = new HttpSourceFactory();
                return;
        }
    }

    /**
     * Kind 4: keeps the crypto info together with a pattern object built with zero blocks to
     * encrypt and zero to skip.
     */
    public TaggedHolder(MediaCodec.CryptoInfo cryptoInfo) {
        this.kind = 4;

        this.first = cryptoInfo;
        this.second = new MediaCodec.CryptoInfo.Pattern(0, 0);
    }

    /**
     * Kind 17: second maps AudioAttributes to one sound pool entry each; obtainSoundPool fills it.
     */
    public TaggedHolder(audioplayer.SoundHost soundHost) {
        this.kind = 17;

        this.first = soundHost;
        this.second = new HashMap<>();
    }

    /**
     * Kind 13: first converts raw SCR values to stream time in readSeekPosition, and the buffer in
     * second is refilled on each of those calls and emptied by clearBuffer.
     */
    public TaggedHolder(mediautil.TimestampAdjuster timestampAdjuster) {
        this.kind = 13;

        this.first = timestampAdjuster;
        this.second = new mediautil.ParsableByteArray();
    }

    /**
     * Int-only constructor for kinds 7, 21, 22, 23 and 24. Any other number still stores that kind
     * but only gets an empty map in first, which is what getUnmodifiableView copies.
     */
    public TaggedHolder(int kind) {
        this.kind = kind;

        switch (kind) {
            case 7:
                // Kind 7: first maps keys to lists of retained keys, and second holds the current
                // metadata, which starts empty and is replaced through applyConfig.
                this.first = new HashMap<>();
                this.second = playback.MetadataMap.EMPTY;
                return;

            case 21:
                // Kind 21 grouped LRU list: first is the sentinel head node with a null key, and
                // second maps each key to its node.
                this.first = new pool.LruNode(null);
                this.second = new HashMap<>();
                return;

            case 22:
                // Kind 22: first maps safe keys to the per-key locks in use, and second pools
                // released locks for reuse; see releaseLock.
                this.first = new HashMap<>();
                this.second = new diskcache.LockPool(0);
                return;

            case 23:
                // Kind 23: an LruCache sized 1000 for computed key strings, plus a pool of 10
                // digest holders, both used by computeSha256Key.
                this.first = new LruCache(1000L);
                this.second = pooling.Pools.create(10, new factories.ContainerFactory(13));
                return;
            case 24: {
                // Kind 24: the data stream writes into the byte stream kept in first, so serialize
                // can reset and read that same buffer; 512 is only the starting capacity.
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream(512);
                this.first = outputStream;
                this.second = new DataOutputStream(outputStream);
                return;
            }
            default:
                this.first = new HashMap<>();
                return;
        }
    }

    /**
     * Kind 10: keeps the flag set and builds a parallel SparseArray with one entry per flag key,
     * in the flag set's order. A key missing from mappedTrackInfos makes getClass() throw
     * NullPointerException, so every set flag needs a mapped entry.
     */
    public TaggedHolder(mediacommon.FlagSet flags, SparseArray mappedTrackInfos) {
        this.kind = 10;

        this.first = flags;
        SparseArray sparseArray = new SparseArray(flags.bits.size());
        for (int index = 0; index < flags.bits.size(); index++) {
            Preconditions.checkElementIndex(index, flags.bits.size());
            int key = flags.bits.keyAt(index);
            analytics.EventTime mappedTrackInfo = (analytics.EventTime) mappedTrackInfos.get(key);
            mappedTrackInfo.getClass();
            sparseArray.append(key, mappedTrackInfo);
        }
        this.second = sparseArray;
    }

    /**
     * Kind 16 creates and wires a MediaPlayer so the PlayerControl methods below have a player in
     * second; any other kind stores only the host and leaves second null.
     */
    public TaggedHolder(players.PlaybackHost host, int kind) {
        this.kind = kind;
        switch (kind) {
            case 16: {
                this.first = host;
                // The prepared, completion, seek-complete and error listeners report to the host;
                // the buffering listener gets no host reference.
                MediaPlayer mediaPlayer = new MediaPlayer();
                mediaPlayer.setOnPreparedListener(new players.PreparedListener(host));
                mediaPlayer.setOnCompletionListener(new players.CompletionListener(host));
                mediaPlayer.setOnSeekCompleteListener(new players.SeekListener(host));
                mediaPlayer.setOnErrorListener(new players.ErrorListener(host));
                mediaPlayer.setOnBufferingUpdateListener(new players.BufferingListener());
                mediaPlayer.setAudioAttributes(host.audioConfig.buildAttributes());
                this.second = mediaPlayer;
                return;
            }
            default:
                this.first = host;
                return;
        }
    }

    /**
     * General constructor: slots are taken as given, in first, kind, second order.
     */
    public TaggedHolder(Object first, int kind, Object second) {
        this.kind = kind;

        this.first = first;
        this.second = second;
    }

    /**
     * Same as the three-argument form but with second passed before first; the boolean only
     * separates the overloads and is never read.
     */
    public TaggedHolder(Object second, Object first, int kind, boolean unused) {
        this.kind = kind;

        this.second = second;
        this.first = first;
    }

    /**
     * Leaves both slots null; the boolean is not read.
     */
    public TaggedHolder(int kind, boolean delegate) {
        this.kind = kind;
    }

    /**
     * Kind 27: first holds a handler from createHandler(null), and second holds the RTSP session
     * that onTracksAvailable and onPauseResponse act on.
     */
    public TaggedHolder(rtsp.Session session) {
        this.kind = 27;

        this.second = session;
        this.first = mediautil.MediaUtil.createHandler(null);
    }

    /**
     * Returns a new map holding only the listed keys. For example, values {a, b, c} with
     * keysToRetain [a, c, z] give {a, c}, and z is ignored because only existing keys can stay.
     * Removal happens on the copy while iterating the source keys, so the source map is left
     * unchanged and the loop never modifies the map it iterates.
     */
    public static playback.MetadataMap retainKeys(playback.MetadataMap metadataMap, List keysToRetain) {
        Map values = metadataMap.values;
        HashMap mediaMetadata = new HashMap<>(values);
        HashSet keys = new HashSet<>(keysToRetain);

        for (String key : (Set<String>) values.keySet()) {
            if (!keys.contains(key)) {
                mediaMetadata.remove(key);
            }
        }

        return new playback.MetadataMap(mediaMetadata);
    }

    /**
     * Replaces the kind 7 holder's metadata with config, but only after checks over a copy of its
     * key map. A HashMap holds at most one null key; for that entry the key list is applied to
     * both the new and the current metadata, and if the retained values differ, throw null raises
     * a NullPointerException and nothing is stored. Meeting any non-null key returns at once, also
     * without storing config, so config is stored only when the map is empty or holds just the
     * null key and the check passes.
     */
    public static void applyConfig(TaggedHolder holder, playback.MetadataMap config) {
        for (Map.Entry entry : (Set<Map.Entry>) new HashMap<>((HashMap) holder.first).entrySet()) {
            if (entry.getKey() == null) {
                List keys = (List) entry.getValue();
                if (!retainKeys(config, keys)
                        .equals(retainKeys((playback.MetadataMap) holder.second, keys))) {
                    throw null;
                }
            } else {
                return;
            }
        }

        holder.second = config;
    }

    /**
     * Drops both slot references; any method that casts the slots afterwards sees null.
     */
    public void clear() {
        this.first = null;
        this.second = null;
    }

    /**
     * Kind 10 lookup: true when the flag set's bits contain type.
     */
    public boolean isFlagSet(int type) {
        return ((mediacommon.FlagSet) this.first).bits.get(type);
    }

    /**
     * Kind 6: builds the renderers in a fixed order: video, audio, text, two metadata renderers on
     * the same output, motion, then image. Video and audio share the codec selector in second, and
     * the text and metadata renderers use the event handler's looper, so eventHandler must not be
     * null.
     */
    public playback.Renderer[] buildRenderers(Handler eventHandler, playback.Listener videoListener,
            playback.Listener audioListener, playback.Listener textOutput, playback.Listener metadataOutput) {
        ArrayList renderersList = new ArrayList();
        Context context = (Context) this.first;

        video.RendererBuilder videoBuilder = new video.RendererBuilder(context);
        selection.CodecSelector codecSelector = (selection.CodecSelector) this.second;
        videoBuilder.codecSelector = codecSelector;
        videoBuilder.joiningTimeMs = 5000L;
        videoBuilder.handler = eventHandler;
        videoBuilder.listener = videoListener;
        videoBuilder.maxDroppedFrames = 50;
        // These checks need a builder not yet marked built and need either both or neither of
        // handler and listener. With the values just set, a null eventHandler together with a
        // non-null videoListener fails here.
        Preconditions.checkState(!videoBuilder.built);
        Handler builderHandler = videoBuilder.handler;
        Preconditions.checkState(builderHandler == null && videoBuilder.listener == null
                || builderHandler != null && videoBuilder.listener != null);
        videoBuilder.built = true;
        renderersList.add(new video.VideoRenderer(videoBuilder));

        // The audio builder is marked built once, and its missing parts are filled with defaults
        // before the sink factory is made from it.
        audio.Builder sinkBuilder = new audio.Builder(context);
        Preconditions.checkState(!sinkBuilder.built);
        sinkBuilder.built = true;
        // Without a processor chain the sink gets one with no processors.
        if (sinkBuilder.processorChain == null) {
            sinkBuilder.processorChain = new audioprocessing.ProcessorChain(new audioprocessing.AudioProcessor[0]);
        }

        audio.RendererFactory outputProvider = sinkBuilder.outputProvider;
        TaggedHolder offloadProvider = sinkBuilder.offloadProvider;
        // With no output provider, the offload provider defaults to a kind 12 holder, the
        // buffer-size provider defaults to audio.Defaults.DEFAULT, and an output factory is built
        // from them. If a provider is already set, both of those must still be null or checkState
        // throws.
        if (outputProvider == null) {
            if (offloadProvider == null) {
                sinkBuilder.offloadProvider = new TaggedHolder(context, 12);
            }

            if (sinkBuilder.bufferSizeProvider == null) {
                sinkBuilder.bufferSizeProvider = audio.Defaults.DEFAULT;
            }
            common.OutputBuilder outputBuilder = new common.OutputBuilder(context);
            audio.AudioCapabilities capabilities = context != null ? null : sinkBuilder.audioCapabilities;
            Context builderContext = (Context) outputBuilder.context;
            if (builderContext == null) {
                outputBuilder.audioCapabilities = capabilities;
            }
            outputBuilder.offloadProvider = sinkBuilder.offloadProvider;
            outputBuilder.bufferSizeProvider = sinkBuilder.bufferSizeProvider;
            if (outputBuilder.offloadProvider == null) {
                outputBuilder.offloadProvider = new TaggedHolder(builderContext, 12);
            }

            sinkBuilder.outputProvider = new audio.RendererFactory(outputBuilder);
        } else {
            Preconditions.checkState(offloadProvider == null);
            Preconditions.checkState(sinkBuilder.bufferSizeProvider == null);
        }

        audio.Factory audioSink = new audio.Factory(sinkBuilder);

        renderersList.add(new audio.MediaRenderer(context, codecSelector, eventHandler, audioListener, audioSink));

        // Text and metadata renderers are created on the event handler's looper.
        Looper looper = eventHandler.getLooper();
        renderersList.add(new text.TextRenderer(textOutput, looper));

        renderersList.add(new metadata.MetadataRenderer(metadataOutput, looper));
        renderersList.add(new metadata.MetadataRenderer(metadataOutput, looper));

        renderersList.add(new motion.MotionRenderer());

        selection.CodecSelector imageSelector = new selection.CodecSelector(context);
        renderersList.add(new image.ImageRenderer(imageSelector));

        return (playback.Renderer[]) renderersList.toArray(new playback.Renderer[0]);
    }

    /**
     * Kind 17: ensures one SoundPool exists per distinct AudioAttributes built from the config; a
     * second call with equal attributes returns at once. A new pool allows 32 simultaneous
     * streams, its creation is logged through a task posted on the host's handler, and its
     * load-complete listener receives this holder and the new entry.
     */
    public void obtainSoundPool(audioplayer.AudioConfig attributes) {
        AudioAttributes audioAttr = attributes.buildAttributes();
        HashMap soundPools = (HashMap) this.second;
        if (soundPools.containsKey(audioAttr)) {
            return;
        }
        SoundPool sp = new SoundPool.Builder().setAudioAttributes(audioAttr).setMaxStreams(32).build();
        audioplayer.SoundHost host = (audioplayer.SoundHost) this.first;
        String msg = "Create SoundPool with " + audioAttr;
        host.handler.post(new logtasks.LogTask(host, 11, msg));
        players.SoundEntry entry = new players.SoundEntry(Objects.requireNonNull(sp));
        sp.setOnLoadCompleteListener(new players.LoadListener(this, entry));
        soundPools.put(audioAttr, entry);
    }

    /**
     * Returns the duration constraint in second as two decimal strings, min then max; min 1000 and
     * max 60000 give ["1000", "60000"]. A null second throws the uninitialized-property exception
     * under the name durationConstraint.
     */
    public String[] getDurationRange() {
        constraints.DurationConstraint minConstraint = (constraints.DurationConstraint) this.second;
        if (minConstraint == null) {
            Intrinsics.throwUninitializedPropertyAccessException("durationConstraint");
            throw null;
        }
        Long minDuration = minConstraint.min;
        constraints.DurationConstraint maxConstraint = (constraints.DurationConstraint) this.second;
        if (maxConstraint == null) {
            Intrinsics.throwUninitializedPropertyAccessException("durationConstraint");
            throw null;
        }
        Long maxDuration = maxConstraint.max;

        Long[] durationLimit = {minDuration, maxDuration};
        ArrayList durationStr = new ArrayList(2);
        int index = 0;
        while (index < 2) {
            durationStr.add(String.valueOf(durationLimit[index].longValue()));
            index++;
        }
        return (String[]) durationStr.toArray(new String[0]);
    }

    /**
     * Kind 24: encodes schemeIdUri, a 0 byte, value, a 0 byte, durationMs and id as 8-byte
     * big-endian longs, then the raw message data. For example, scheme "ab", an empty value and 3
     * data bytes give 2+1+0+1+8+8+3 = 23 bytes. writeBytes keeps only the low 8 bits of each char.
     * On IOException the error goes to ErrorHandler and null is returned.
     */
    public byte[] serialize(emsg.EventRecord item) {
        DataOutputStream dataOutStream = (DataOutputStream) this.second;
        ByteArrayOutputStream outStream = (ByteArrayOutputStream) this.first;
        // Resetting first makes each result hold only this record; toByteArray returns a copy, so
        // earlier results stay intact, but calls share one stream and must not overlap.
        outStream.reset();
        byte[] rawData = null;

        try {
            dataOutStream.writeBytes(item.schemeIdUri);
            dataOutStream.writeByte(0);
            dataOutStream.writeBytes(item.value);
            dataOutStream.writeByte(0);
            dataOutStream.writeLong(item.durationMs);
            dataOutStream.writeLong(item.id);
            dataOutStream.write(item.messageData);
            dataOutStream.flush();
            rawData = outStream.toByteArray();
        } catch (IOException error) {
            failures.ErrorHandler.handle(error);
        }

        return rawData;
    }

    /**
     * Kind 9: picks how to construct instances of a type. If a creator is registered for the full
     * type or for its raw class, it returns null. Otherwise it prefers the class's own no-arg
     * constructor, then a factory chosen by collection or map interface, and finally an
     * UnsafeAllocator for the raw and full type.
     */
    public ObjectConstructor createTypeAdapter(typeinfo.TypeRef type) {
        Type objectType = type.type;
        Class rawType = type.rawType;
        HashMap instanceCreators = (HashMap) this.first;
        objects.ReflectiveFactory defaultInstance = null;
        if (instanceCreators.get(objectType) == null) {
            ObjectConstructor typeAdapter = null;
            if (instanceCreators.get(rawType) == null) {
                try {
                    // getDeclaredConstructor finds a no-arg constructor of any visibility, and a
                    // non-accessible one is opened through the accessor in second. A missing
                    // no-arg constructor leaves defaultInstance null, and the code falls through
                    // to the interface checks.
                    Constructor constructor = rawType.getDeclaredConstructor();
                    if (!constructor.isAccessible()) {
                        ((ReflectionAccessor) this.second).makeAccessible(constructor);
                    }
                    defaultInstance = new objects.ReflectiveFactory(5, constructor);
                } catch (NoSuchMethodException noSuchMethodException) {
                    defaultInstance = null;
                }
                if (defaultInstance != null) {
                    return defaultInstance;
                }
                // Subtypes are tested before their supertypes: a SortedSet or an EnumSet is also a
                // Set, so testing Set first would hand them the plain Set factory. Any other
                // Collection, such as a List, gets 16.
                if (Collection.class.isAssignableFrom(rawType)) {
                    if (SortedSet.class.isAssignableFrom(rawType)) {
                        typeAdapter = new objects.CollectionFactory(13);
                    } else if (EnumSet.class.isAssignableFrom(rawType)) {
                        typeAdapter = new objects.ReflectiveFactory(6, objectType);
                    } else if (Set.class.isAssignableFrom(rawType)) {
                        typeAdapter = new objects.CollectionFactory(14);
                    } else if (Queue.class.isAssignableFrom(rawType)) {
                        typeAdapter = new objects.CollectionFactory(15);
                    } else {
                        typeAdapter = new objects.CollectionFactory(16);
                    }
                } else if (Map.class.isAssignableFrom(rawType)) {
                    // ConcurrentNavigableMap extends both ConcurrentMap and SortedMap, so it must
                    // be tested before either.
                    if (ConcurrentNavigableMap.class.isAssignableFrom(rawType)) {
                        typeAdapter = new objects.CollectionFactory(17);
                    } else if (ConcurrentMap.class.isAssignableFrom(rawType)) {
                        typeAdapter = new objects.CollectionFactory(9);
                    } else if (SortedMap.class.isAssignableFrom(rawType)) {
                        typeAdapter = new objects.CollectionFactory(10);
                    } else if (!(objectType instanceof ParameterizedType) || String.class.isAssignableFrom(
                            $Gson$Types.getRawType($Gson$Types.canonicalize(((ParameterizedType) objectType).getActualTypeArguments()[0])))) {
                        // Maps without type arguments, or whose key's raw type is String, get 12,
                        // and maps with any other key type get 11; Map<String, X> gives 12 and
                        // Map<Integer, X> gives 11.
                        typeAdapter = new objects.CollectionFactory(12);
                    } else {
                        typeAdapter = new objects.CollectionFactory(11);
                    }
                }
                if (typeAdapter != null) {
                    return typeAdapter;
                }
                // Reached by any type that is neither a collection nor a map and has no no-arg
                // constructor.
                return new objects.UnsafeAllocator(rawType, objectType);
            }
            return null;
        }
        return null;
    }

    /**
     * Kind 21: appends value to the group for key. A new key gets a node linked just before the
     * head, which is the end that pollLeastRecent scans first. An existing key keeps its node and
     * position, and offer() is called on the passed key while the map keeps its stored key. A
     * group's values form a list, and polls take the most recently added value first.
     */
    public void addToList(pool.LruKey key, Object value) {
        HashMap keyToLinkedNodeMap = (HashMap) this.second;
        pool.LruNode linkedNode = (pool.LruNode) keyToLinkedNodeMap.get(key);
        if (linkedNode == null) {
            linkedNode = new pool.LruNode(key);
            linkedNode.prev = linkedNode;
            pool.LruNode head = (pool.LruNode) this.first;
            linkedNode.prev = head.prev;
            linkedNode.next = head;
            head.prev = linkedNode;
            // head.prev was moved on the line before, so linkedNode.prev is still the old tail,
            // and its next now points at the new node, closing the ring.
            linkedNode.prev.next = linkedNode;
            keyToLinkedNodeMap.put(key, linkedNode);
        } else {
            key.offer();
        }
        if (linkedNode.values == null) {
            linkedNode.values = new ArrayList<>();
        }
        linkedNode.values.add(value);
    }

    /**
     * Kind 21: removes and returns the most recently added value for key, or null if the group is
     * empty or new. In every case the node is moved to just after the head, marking the key as
     * most recently used; a new key also gets an empty node in the map, so later adds reuse it.
     */
    public Object pollFromLru(pool.LruKey key) {
        HashMap keyToLinkedNodeMap = (HashMap) this.second;
        pool.LruNode linkedNode = (pool.LruNode) keyToLinkedNodeMap.get(key);

        if (linkedNode == null) {
            linkedNode = new pool.LruNode(key);
            keyToLinkedNodeMap.put(key, linkedNode);
        } else {
            key.offer();
        }

        // Unlink the node and reinsert it right after the head.
        pool.LruNode prev = linkedNode.prev;
        prev.next = linkedNode.next;
        linkedNode.next.prev = prev;
        pool.LruNode head = (pool.LruNode) this.first;
        linkedNode.prev = head;
        linkedNode.next = head.next;
        linkedNode.next.prev = linkedNode;
        linkedNode.prev.next = linkedNode;

        ArrayList values = linkedNode.values;
        // addToList creates the values list lazily, so a null list counts as empty.
        int size = values != null ? values.size() : 0;
        if (size > 0) {
            return linkedNode.values.remove(size - 1);
        }

        return null;
    }

    /**
     * Kind 21: walks from head.prev toward the head and removes and returns a value from the first
     * group that still has one. Each empty group passed on the way is unlinked, dropped from the
     * map and has its key offered back, so empty keys do not pile up. Returns null once the walk
     * reaches the head. For example, with an empty group A nearer the tail than group B holding 2
     * values, A is removed and B's last value is returned.
     */
    public Object pollLeastRecent() {
        pool.LruNode head = (pool.LruNode) this.first;
        pool.LruNode iterator = head.prev;

        while (true) {
            boolean atHead = iterator.equals(head);
            Object key = iterator.key;
            Object obj = null;
            if (atHead) {
                return null;
            }
            ArrayList values = iterator.values;
            int size = values != null ? values.size() : 0;
            if (size > 0) {
                obj = iterator.values.remove(size - 1);
            }

            if (obj != null) {
                return obj;
            }

            pool.LruNode leastRecent = iterator.prev;
            leastRecent.next = iterator.next;
            iterator.next.prev = leastRecent;
            ((HashMap) this.second).remove(key);
            ((pool.LruKey) key).offer();
            // The unlinked node's own prev link is unchanged, so the walk continues from its old
            // neighbour.
            iterator = iterator.prev;
        }
    }

    /**
     * Kind 12: reports whether the track can be played through audio offload. It returns
     * UNSUPPORTED below Android Q, when the sample rate is unset (-1), when the encoding is
     * unknown (0) or needs a newer API level, or when the channel count maps to no channel mask.
     * Otherwise it builds an AudioFormat and asks the API 31 query on Android S and later, or the
     * compat query before that.
     */
    public audio.OffloadSupport buildAudioOffload(mediacommon.AudioAttrs audioAttributes, mediacommon.TrackFormat trackFormat) {
        // The getClass calls act as null checks on both arguments.
        trackFormat.getClass();
        int sampleRate = trackFormat.sampleRate;
        audioAttributes.getClass();
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt < Build.VERSION_CODES.Q || sampleRate == -1) {
            return audio.OffloadSupport.UNSUPPORTED;
        }
        Context context = (Context) this.first;
        // Variable-rate support is read from the audio manager once and cached as a Boolean in
        // second, and a null context caches false. Only the exact reply
        // "offloadVariableRateSupported=1" counts as supported.
        Boolean cachedVariableRate = (Boolean) this.second;
        boolean variableRateSupported;
        if (cachedVariableRate != null) {
            variableRateSupported = cachedVariableRate;
        } else {
            if (context != null) {
                String parameters = audioprocessing.AudioManagers.from(context).getParameters("offloadVariableRateSupported");
                this.second = parameters != null && parameters.equals("offloadVariableRateSupported=1");
            } else {
                this.second = Boolean.FALSE;
            }
            variableRateSupported = (Boolean) this.second;
        }
        String sampleMimeType = trackFormat.sampleMimeType;
        sampleMimeType.getClass();
        int pcmEncoding = mediacommon.MimeMap.encodingOf(sampleMimeType, trackFormat.codecs);
        if (pcmEncoding == 0 || sdkInt < mediautil.MediaUtil.apiLevelForEncoding(pcmEncoding)) {
            return audio.OffloadSupport.UNSUPPORTED;
        }
        int audioTrackChannelConfig = mediautil.MediaUtil.channelConfig(trackFormat.channelCount);
        if (audioTrackChannelConfig == 0) {
            return audio.OffloadSupport.UNSUPPORTED;
        }

        AudioFormat audioFormat;
        try {
            // AudioFormat.Builder rejects some combinations with IllegalArgumentException, and
            // these are reported as unsupported instead of being thrown to the caller.
            audioFormat = new AudioFormat.Builder().setSampleRate(sampleRate).setChannelMask(audioTrackChannelConfig).setEncoding(pcmEncoding).build();
        } catch (IllegalArgumentException ex) {
            return audio.OffloadSupport.UNSUPPORTED;
        }

        if (sdkInt >= Build.VERSION_CODES.S) {
            return audio.OffloadApi31.query(audioFormat, audioAttributes.toPlatform(), variableRateSupported);
        }
        return audio.OffloadCompat.query(audioFormat, audioAttributes.toPlatform(), variableRateSupported);
    }

    /**
     * Kind 2: creates an extractor through the extension's constructor, or returns null when the
     * extension is absent. The constructor lookup runs under the lock on the flag in second; a
     * ClassNotFoundException sets the flag so later calls skip the lookup and return null, and any
     * other lookup failure is rethrown wrapped. Instantiation with typeParams as arguments happens
     * outside the lock, and any failure there becomes an IllegalStateException.
     */
    public extractor.Extractor newExtractor(Object... typeParams) {
        AtomicBoolean loadFailed = (AtomicBoolean) this.second;
        Constructor constructor = null;
        synchronized (loadFailed) {
            if (!loadFailed.get()) {
                try {
                    constructor = ((extractor.ExtensionLoader) this.first).getConstructor();
                } catch (ClassNotFoundException exception) {
                    loadFailed.set(true);
                } catch (Exception exception) {
                    throw new RuntimeException("Error instantiating extension", exception);
                }
            }
        }
        if (constructor == null) {
            return null;
        }

        try {
            return (extractor.Extractor) constructor.newInstance(typeParams);
        } catch (Exception exception) {
            throw new IllegalStateException("Unexpected error creating extractor", exception);
        }
    }

    /**
     * Returns the hex string of the key's disk cache digest, checking the string cache in first
     * before computing. On a miss, a digest holder is borrowed from the pool in second, fed
     * through key.updateDiskCacheKey, and released in finally so an exception cannot keep it. The
     * result is put back in the cache on both paths.
     */
    public String computeSha256Key(Key key) {
        String str;
        synchronized ((LruCache) this.first) {
            str = (String) ((LruCache) this.first).get(key);
        }
        if (str == null) {
            pooling.FactoryPool digestPool = (pooling.FactoryPool) this.second;
            diskcache.DigestHolder digestHolder = (diskcache.DigestHolder) digestPool.acquire();

            try {
                key.updateDiskCacheKey(digestHolder.digest);
                byte[] digest = digestHolder.digest.digest();
                // Each byte becomes two hex digits, high nibble first, in a shared char buffer
                // that stays locked while it is filled and copied into the String, which takes the
                // whole buffer. For example, byte 0xA5 gives value 165, 165 >>> 4 = 10 and 165 &
                // 15 = 5, so digits[10] is written first and then digits[5].
                char[] chars = cacheutil.Hex.BUFFER;
                synchronized (chars) {
                    for (int i = 0; i < digest.length; i++) {
                        // Masking with 0xFF turns the signed byte into 0..255; without it,
                        // negative bytes would give out-of-range indexes into the digit table.
                        int value = digest[i] & 0xFF;
                        int offset = i * 2;
                        char[] digits = cacheutil.Hex.DIGITS;
                        chars[offset] = digits[value >>> 4];
                        chars[offset + 1] = digits[value & 15];
                    }
                    str = new String(chars);
                }
            } finally {
                digestPool.release(digestHolder);
            }
        }
        synchronized ((LruCache) this.first) {
            ((LruCache) this.first).put(key, str);
            return str;
        }
    }

    /**
     * Returns the size limits as four decimal strings in the order min width, max width, min
     * height, max height; 100, 1920, 50, 1080 give ["100", "1920", "50", "1080"]. Each
     * getSizeConstraint call throws if first is null.
     */
    public String[] getDimensionStrings() {
        Iterable iterable = ArraysKt.asList(new Integer[]{getSizeConstraint().minWidth, getSizeConstraint().maxWidth, getSizeConstraint().minHeight, getSizeConstraint().maxHeight});
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            arrayList.add(String.valueOf(((Number) iterator.next()).intValue()));
        }
        return (String[]) arrayList.toArray(new String[0]);
    }

    public constraints.SizeConstraint getSizeConstraint() {
        constraints.SizeConstraint sizeConstraint = (constraints.SizeConstraint) this.first;
        if (sizeConstraint == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sizeConstraint");
            throw null;
        }
        return sizeConstraint;
    }

    /**
     * For a holder whose first is a HashMap and whose second starts null, such as the int-only
     * default: builds one read-only snapshot on the first call and returns it afterwards. Because
     * it is a copy, entries added to first later are not seen. The method is synchronized, so
     * concurrent first calls create only one view.
     */
    public synchronized Map getUnmodifiableView() {
        if (this.second == null) {
            this.second = Collections.unmodifiableMap(new HashMap((HashMap) this.first));
        }

        return (Map) this.second;
    }

    /**
     * Uses the PlaybackHost in first; it does nothing when the host's audio focus setting is 0 or
     * when second holds no focus request.
     */
    public void abandonAudioFocus() {
        players.PlaybackHost playbackHost = (players.PlaybackHost) this.first;
        if (playbackHost.audioConfig.audioFocus == 0) {
            return;
        }
        AudioFocusRequest audioFocusRequest = (AudioFocusRequest) this.second;
        if (audioFocusRequest != null) {
            playbackHost.plugin.audioManager().abandonAudioFocusRequest(audioFocusRequest);
        }
    }

    @Override
    public void onStreamBound(mediautil.TimestampAdjuster timestampAdjuster, extractor.OutputSink extractorOutput, ts.TrackIds trackIds) {
    }

    /**
     * Reads a program association section from one TS packet payload. Each 4-byte entry holds a
     * 16-bit program number, 3 skipped bits and a 13-bit PID. Program 0 is skipped, and every
     * other PID not yet mapped gets a section reader that feeds a PmtSink and is counted in
     * remainingPmts. Unless the reader's mode is 2, the reader at PID 0 is removed afterwards.
     */
    @Override
    public void consumeTsPacket(mediautil.ParsableByteArray bytes) {
        ts.TsReader tsReader = (ts.TsReader) this.second;

        SparseArray pesPayloadReaders = tsReader.payloadReaders;
        common.BitReader bitArray = (common.BitReader) this.first;

        // Only table id 0 with the section syntax indicator set is handled.
        if (bytes.readUnsignedByte() != 0 || (bytes.readUnsignedByte() & 0x80) == 0) {
            return;
        }

        // After the six header bytes, the rest is read as whole 4-byte entries; 22 bytes left give
        // 5 entries, and the last 2 bytes are not read.
        bytes.skipBytes(6);
        int programCount = bytes.bytesLeft() / 4;

        for (int index = 0; index < programCount; index++) {
            bytes.readBytes(bitArray.data, 0, 4);
            bitArray.setPosition(0);
            // pid first holds the program number; for nonzero programs it is overwritten by the
            // real 13-bit PID below.
            int pid = bitArray.readBits(16);

            bitArray.skipBits(3);
            if (pid == 0) {
                bitArray.skipBits(13);
            } else {
                pid = bitArray.readBits(13);
                Object pesPayloadReader = pesPayloadReaders.get(pid);
                if (pesPayloadReader == null) {
                    pesPayloadReaders.put(pid, new ts.SectionReader(new ts.PmtSink(tsReader, pid)));
                    tsReader.remainingPmts++;
                }
            }
        }

        if (tsReader.mode != 2) {
            pesPayloadReaders.remove(0);
        }
    }

    @Override
    public extractor.SearchResult readSeekPosition(extractor.InputReader input, long targetPosition) {
        long position = input.getPosition();
        int limit = (int) Math.min(20000L, input.getLength() - position);

        mediautil.ParsableByteArray bytes = (mediautil.ParsableByteArray) this.second;
        bytes.resetWithLimit(limit);
        input.peekFully(bytes.data, 0, limit);

        int readLength = -1;
        int startOffset = -1;
        // TIME_UNSET serves as the "no timestamp yet" marker throughout this method.
        long lastScrTime = mediautil.MediaUtil.TIME_UNSET;
        while (bytes.bytesLeft() >= 4) {
            int startCode = packets.PackReads.peekInt(bytes.data, bytes.position);
            // Bytes are stepped over one at a time until the 4-byte value 442 appears, which
            // starts a pack whose SCR is read next.
            if (startCode != 442) {
                bytes.skipBytes(1);
                continue;
            }

            bytes.skipBytes(4);
            long scrValue = ts.ScrReader.readScr(bytes);

            if (scrValue != mediautil.MediaUtil.TIME_UNSET) {
                long scrTime = ((mediautil.TimestampAdjuster) this.first).adjust(scrValue);

                if (scrTime > targetPosition) {
                    if (lastScrTime == mediautil.MediaUtil.TIME_UNSET) {
                        return new extractor.SearchResult(-1, scrTime, position);
                    }
                    return new extractor.SearchResult(0, mediautil.MediaUtil.TIME_UNSET, position + startOffset);
                }
                startOffset = bytes.position;
                // For example, with target 500000 and SCRs 200000 then 450000, the first is more
                // than 100000 below the target and is recorded; then 450000 + 100000 > 500000, so
                // type 0 is returned just after the second SCR.
                if (scrTime + 100000L > targetPosition) {
                    return new extractor.SearchResult(0, mediautil.MediaUtil.TIME_UNSET, position + startOffset);
                }
                lastScrTime = scrTime;
            }

            // The block below skips the rest of the pack header, an optional system header (443)
            // and the following packets. It stops at the next pack or at any value that is not a
            // packet, and any truncated structure jumps to the buffer limit, which ends the outer
            // loop.
            int packetEndPosition = bytes.limit;
            skipPack: {
                if (bytes.bytesLeft() < 10) {
                    bytes.setPosition(packetEndPosition);
                } else {
                    bytes.skipBytes(9);
                    // Only the low 3 bits count, so stuffing is 0 to 7 bytes.
                    int packStuffingLength = bytes.readUnsignedByte() & 7;

                    if (bytes.bytesLeft() < packStuffingLength) {
                        bytes.setPosition(packetEndPosition);
                    } else {
                        bytes.skipBytes(packStuffingLength);

                        if (bytes.bytesLeft() >= 4) {
                            if (packets.PackReads.peekInt(bytes.data, bytes.position) == 443) {
                                bytes.skipBytes(4);
                                int systemHeaderLength = bytes.readUnsignedShort();
                                if (bytes.bytesLeft() < systemHeaderLength) {
                                    bytes.setPosition(packetEndPosition);
                                    break skipPack;
                                }
                                bytes.skipBytes(systemHeaderLength);
                            }

                            while (bytes.bytesLeft() >= 4) {
                                startCode = packets.PackReads.peekInt(bytes.data, bytes.position);
                                // Stops at a pack start, at 441, or at any value without the
                                // 0x000001 prefix; other values are packets whose 2-byte length is
                                // skipped below.
                                if (startCode == 442 || startCode == 441 || startCode >>> 8 != 1) {
                                    break;
                                }

                                bytes.skipBytes(4);
                                if (bytes.bytesLeft() < 2) {
                                    bytes.setPosition(packetEndPosition);
                                    break;
                                }
                                int packetLength = bytes.readUnsignedShort();
                                // The position is clamped to the limit, so a length running past
                                // the window cannot move it out of range.
                                bytes.setPosition(Math.min(bytes.limit, bytes.position + packetLength));
                            }
                        } else {
                            bytes.setPosition(packetEndPosition);
                        }
                    }
                }
            }
            // Records where parsing of this pack ended; the -2 result is reported relative to it.
            readLength = bytes.position;
        }
        if (lastScrTime != mediautil.MediaUtil.TIME_UNSET) {
            return new extractor.SearchResult(-2, lastScrTime, position + readLength);
        }
        return extractor.SearchResult.NO_RESULT;
    }

    /**
     * Turns a parsed session description into loading tracks for the RTSP session in second. A
     * range attribute, if present, must parse, or the failure is reported and nothing starts. Only
     * media whose upper-cased encoding is in the list below are kept, each wrapped with the
     * options from tracksInfo.first and the session URI. With no playable track a failure is
     * reported; otherwise each track is added to the player and starts loading, then the sink's
     * timing flags are set and the session is marked as having tracks.
     */
    public void onTracksAvailable(TaggedHolder tracksInfo) {
        rtsp.Session session = (rtsp.Session) this.second;
        rtsp.Range range = rtsp.Range.DEFAULT;
        String rangeString = (String) ((rtsp.Description) tracksInfo.second).attributes.get("range");

        if (rangeString != null) {
            try {
                range = rtsp.Range.parse(rangeString);
            } catch (mediacommon.ParsingException parseException) {
                session.listener.onFailure("SDP format error.", parseException);
                return;
            }
        }

        Uri uri = session.uri;
        immutables.CollectChecks.checkNonnegative(4, "initialCapacity");
        Object[] tracks = new Object[4];
        int index = 0;
        int count = 0;

        while (true) {
            rtsp.Description desc = (rtsp.Description) tracksInfo.second;
            immutables.ImmutableArray descriptions = desc.mediaDescriptions;
            if (index >= descriptions.length) {
                break;
            }
            rtsp.MediaDescription mediaDesc = (rtsp.MediaDescription) descriptions.get(index);

            // Upper-casing makes the match case-insensitive, so "h264" matches "H264".
            String name = Ascii.toUpperCase(mediaDesc.rtpMap.encoding);
            boolean playable = true;
            switch (name) {
                case "MPEG4-GENERIC":
                case "L8":
                case "AC3":
                case "AMR":
                case "L16":
                case "VP8":
                case "VP9":
                case "H264":
                case "H265":
                case "OPUS":
                case "PCMA":
                case "PCMU":
                case "MP4A-LATM":
                case "AMR-WB":
                case "MP4V-ES":
                case "H263-1998":
                case "H263-2000":
                    break;
                default:
                    playable = false;
                    break;
            }

            if (playable) {
                rtsp.Options holder = (rtsp.Options) tracksInfo.first;
                rtsp.TrackHolder newTrack = new rtsp.TrackHolder(holder, mediaDesc, uri);
                int needed = count + 1;
                // The array starts at 4 slots and grows only when it is full, and copyOf keeps the
                // tracks already stored; count is the number used, not the array length.
                int capacity = immutables.Capacities.expanded(tracks.length, needed);
                if (capacity > tracks.length) {
                    tracks = Arrays.copyOf(tracks, capacity);
                }
                tracks[count] = newTrack;
                count = needed;
            }
            index++;
        }

        // Only the first count slots go into the list.
        immutables.ImmutableArray playableTracks = immutables.ImmutableLists.fromArray(count, tracks);
        rtspevents.SessionListener callback = session.listener;

        if (playableTracks.isEmpty()) {
            callback.onFailure("No playable track.", null);
            return;
        }

        callback.getClass();

        long durationMs = range.stopMs;
        rtsp.Player player = (rtsp.Player) callback.target;

        int trackIndex = 0;

        while (trackIndex < playableTracks.length) {
            rtsp.TrackHolder holder2 = (rtsp.TrackHolder) playableTracks.get(trackIndex);
            // Each track gets its index in the playable list, not its index in the description.
            rtsp.Track track = new rtsp.Track(player, holder2, trackIndex, player.channelFactory);
            player.loaderWrappers.add(track);

            rtsp.DataLoadable loadable = track.loadInfo.loadable;
            rtspevents.SessionListener listener = player.listener;
            track.loader.startLoading(loadable, listener, 0);

            ++trackIndex;
        }

        rtsp.Sink sink = (rtsp.Sink) player.sourceListener.target;
        sink.durationUs = mediautil.MediaUtil.msToUs(durationMs - range.startMs);
        // An unset stopMs marks the source live and not seekable; any other value makes it
        // seekable, with duration stopMs minus startMs in microseconds.
        sink.seekable = durationMs != mediautil.MediaUtil.TIME_UNSET;
        sink.live = durationMs == mediautil.MediaUtil.TIME_UNSET;
        sink.placeholder = false;
        sink.refresh();
        // Set only after the tracks and the sink have been updated.
        session.hasTracks = true;
    }

    /**
     * Requires the session's state to be 2, or checkState throws; it then moves the session to
     * state 1 and clears the pending pause. A pending seek other than TIME_UNSET restarts playback
     * from that point, converted from microseconds to milliseconds.
     */
    public void onPauseResponse() {
        rtsp.Session session = (rtsp.Session) this.second;
        Preconditions.checkState(session.state == 2);
        session.state = 1;
        session.pausePending = false;
        long offset = session.pendingSeekUs;
        if (offset != mediautil.MediaUtil.TIME_UNSET) {
            session.startPlayback(mediautil.MediaUtil.usToMs(offset));
        }
    }

    /**
     * Status 0 means success and posts the typeface to the callback in first; any other status
     * posts a failure carrying that status. Both go through the executor in second, so the
     * callback runs wherever that executor runs tasks.
     */
    public void onTypefaceResult(fonts.TypefaceResult result) {
        concurrent.CallbackExecutor callbackHandler = (concurrent.CallbackExecutor) this.second;
        fontrequest.FontCallback callbackWrapper = (fontrequest.FontCallback) this.first;
        int statusCode = result.status;
        if (statusCode == 0) {
            Typeface typeface = result.typeface;
            fonttasks.TypefaceTask typefaceRunnable = new fonttasks.TypefaceTask(callbackWrapper, typeface, 1, false);
            callbackHandler.execute(typefaceRunnable);
        } else {
            fonts.FailureTask errorRunnable = new fonts.FailureTask(callbackWrapper, statusCode);
            callbackHandler.execute(errorRunnable);
        }
    }

    @Override
    public void scheduleRefresh() {
        rtsp.Player player = (rtsp.Player) this.second;
        // The refresh is posted, not run directly, so it happens later on the player's handler.
        player.handler.post(new rtsp.RefreshTask(player, 0));
    }

    /**
     * Kind 22: releases one holder's claim on the lock for safeKey and then unlocks it. The count
     * update and the map removal run under this holder's monitor, and the unlock happens after
     * leaving it. Throws if no lock is mapped or if its count is already below 1. When the count
     * reaches 0 the lock leaves the map and returns to the pool, unless the pool already holds 10.
     */
    public void releaseLock(String safeKey) {
        diskcache.KeyedLock lock;
        synchronized (this) {
            Object found = ((HashMap) this.first).get(safeKey);
            com.bumptech.glide.util.Preconditions.checkNotNull(found, "Argument must not be null");
            lock = (diskcache.KeyedLock) found;
            int interestedThreads = lock.interestedThreads;
            if (interestedThreads < 1) {
                throw new IllegalStateException(
                        "Cannot release a lock that is not held, safeKey: " + safeKey + ", interestedThreads: "
                                + lock.interestedThreads);
            }
            int newInterestedThreads = interestedThreads - 1;
            lock.interestedThreads = newInterestedThreads;
            if (newInterestedThreads == 0) {
                diskcache.KeyedLock removed = (diskcache.KeyedLock) ((HashMap) this.first).remove(safeKey);
                // The removed lock must be the same object that was just decremented; otherwise an
                // IllegalStateException names both.
                if (removed.equals(lock)) {
                    diskcache.LockPool lockPool = (diskcache.LockPool) this.second;
                    // The pool queue is locked on its own, and idle locks beyond 10 are not kept.
                    synchronized (lockPool.locks) {
                        if (lockPool.locks.size() < 10) {
                            lockPool.locks.offer(removed);
                        }
                    }
                } else {
                    throw new IllegalStateException(
                            "Removed the wrong lock, expected to remove: " + lock + ", but actually removed: " + removed
                                    + ", safeKey: " + safeKey);
                }
            }
        }
        lock.lock.unlock();
    }

    @Override
    public void onSeekMap(extractor.SeekMapping seekMap) {
    }

    /**
     * Every id and type get the same output object from first.
     */
    @Override
    public extractor.TrackOutput getTrackOutput(int id, int type) {
        return (output.BufferOutput) this.first;
    }

    /**
     * The action mode callbacks delegate to the wrapped callback in first.
     */
    @Override
    public boolean onCreateActionMode(actionmode.ActionModeRef mode, Menu menu) {
        return ((actionmode.ActionCallback) this.first).onCreateActionMode(mode, menu);
    }

    /**
     * After the wrapped callback runs, the delegate in second drops any pending popup-show
     * callback and fades the action mode view to alpha 0, cancelling an earlier fade, with a
     * listener that holds this holder. It then tells the app callback that the mode finished and
     * clears its actionMode.
     */
    @Override
    public void onDestroyActionMode(actionmode.ActionModeRef mode) {
        ((actionmode.ActionCallback) this.first).onDestroyActionMode(mode);

        compat.CompatDelegate delegate = (compat.CompatDelegate) this.second;
        if (delegate.actionModePopup != null) {
            delegate.window.getDecorView().removeCallbacks(delegate.showPopupRunnable);
        }

        if (delegate.actionModeView != null) {
            viewcompat.Animation animationState = delegate.fadeAnimation;
            if (animationState != null) {
                animationState.cancel();
            }

            viewcompat.Animation fadeOut = viewcompat.Animations.animate(delegate.actionModeView);
            fadeOut.alpha(0.0F);
            delegate.fadeAnimation = fadeOut;
            fadeOut.setListener(new compat.AnimatorListener(2, this));
        }

        ((compat.CompatCallback) delegate.appCompatCallback).onSupportActionModeFinished(delegate.actionMode);
        delegate.actionMode = null;
    }

    @Override
    public boolean onPrepareActionMode(actionmode.ActionModeRef mode, Menu menu) {
        return ((actionmode.ActionCallback) this.first).onPrepareActionMode(mode, menu);
    }

    @Override
    public boolean onActionItemClicked(actionmode.ActionModeRef mode, MenuItem item) {
        return ((actionmode.ActionCallback) this.first).onActionItemClicked(mode, item);
    }

    /**
     * The failure is forwarded only if this holder's request is still the step's current load, so
     * callbacks from a replaced load are ignored.
     */
    @Override
    public void onLoadFailed(Exception error) {
        engine.SourceStep step = (engine.SourceStep) this.second;
        ModelLoader.LoadData request = (ModelLoader.LoadData) this.first;
        ModelLoader.LoadData current = step.loadData;
        if (current != null && current == request) {
            engine.DecodeTask callback = step.callback;
            engine.DataCacheKey originalKey = step.originalKey;
            DataFetcher fetcher = request.fetcher;
            callback.onFetchFailed(originalKey, error, fetcher, fetcher.getDataSource());
        }
    }

    /**
     * Same current-request check. Non-null data from a source the disk strategy can cache is
     * stored on the step, and the decode task is rescheduled with run reason 2 on the unlimited or
     * the source executor. Anything else, including null data, goes straight to onFetchReady with
     * the source and original keys.
     */
    @Override
    public void onDataReady(Object data) {
        engine.SourceStep step = (engine.SourceStep) this.second;
        ModelLoader.LoadData request = (ModelLoader.LoadData) this.first;
        ModelLoader.LoadData current = step.loadData;
        if (current != null && current == request) {
            DiskCacheStrategy strategy = step.helper.diskCacheStrategy;
            if (data != null && strategy.isDataCacheable(request.fetcher.getDataSource())) {
                step.dataToCache = data;
                engine.DecodeTask callback = step.callback;
                callback.runReason = 2;
                engine.EngineTask engineTask = callback.engineCallback;
                (engineTask.useUnlimitedPool ? engineTask.unlimitedExecutor : engineTask.sourceExecutor).execute(callback);
                return;
            }
            engine.DecodeTask callback = step.callback;
            Key sourceKey = request.sourceKey;
            DataFetcher fetcher = request.fetcher;
            callback.onFetchReady(sourceKey, data, fetcher, fetcher.getDataSource(), step.originalKey);
        }
    }

    /**
     * The player controls from here on act on the MediaPlayer in second, which the kind 16
     * constructor creates, and use the host in first.
     */
    @Override
    public void setLooping(boolean looping) {
        MediaPlayer mediaPlayer = (MediaPlayer) this.second;
        mediaPlayer.setLooping(looping);
    }

    @Override
    public void setSpeed(float speed) {
        MediaPlayer mediaPlayer = (MediaPlayer) this.second;
        // Reads the current params and changes only the speed, so the other playback params are
        // kept.
        mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(speed));
    }

    @Override
    public void start() {
        // start() only applies the host's current rate through setSpeed; it makes no separate
        // start call on the player.
        setSpeed(((players.PlaybackHost) this.first).rate);
    }

    @Override
    public void pause() {
        ((MediaPlayer) this.second).pause();
    }

    @Override
    public void stop() {
        ((MediaPlayer) this.second).stop();
    }

    @Override
    public void seekTo(int position) {
        MediaPlayer mediaPlayer = (MediaPlayer) this.second;
        mediaPlayer.seekTo(position);
    }

    @Override
    public Integer getCurrentPosition() {
        Integer currentPosition = ((MediaPlayer) this.second).getCurrentPosition();
        return currentPosition;
    }

    @Override
    public Integer getDuration() {
        MediaPlayer mediaPlayer = (MediaPlayer) this.second;
        Integer duration = mediaPlayer.getDuration();
        // The player's -1 is reported as null, meaning unknown; isDurationUnknown also treats 0 as
        // unknown.
        return duration.intValue() == -1 ? null : duration;
    }

    @Override
    public boolean isPlaying() {
        MediaPlayer mediaPlayer = (MediaPlayer) this.second;
        return mediaPlayer.isPlaying();
    }

    @Override
    public void setVolume(float left, float right) {
        MediaPlayer mediaPlayer = (MediaPlayer) this.second;
        mediaPlayer.setVolume(left, right);
    }

    @Override
    public void applyAttributes(audioplayer.AudioConfig audioConfig) {
        MediaPlayer mediaPlayer = (MediaPlayer) this.second;
        mediaPlayer.getClass();

        mediaPlayer.setAudioAttributes(audioConfig.buildAttributes());
        // The wake mode is set only when stayAwake is on and needs the plugin's context; a null
        // context throws the uninitialized-property exception named context.
        if (audioConfig.stayAwake) {
            players.PlaybackHost host = (players.PlaybackHost) this.first;
            Context androidContext = host.plugin.context;
            if (androidContext == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            mediaPlayer.setWakeMode(androidContext.getApplicationContext(), 1);
        }
    }

    @Override
    public void prepare() {
        MediaPlayer mediaPlayer = (MediaPlayer) this.second;
        // Asynchronous: completion arrives through the prepared listener set in the constructor.
        mediaPlayer.prepareAsync();
    }

    @Override
    public void setSource(sources.PlayerSource source) {
        // Resetting first lets a player that already had a source accept a new one.
        reset();
        source.applyTo((MediaPlayer) this.second);
    }

    @Override
    public boolean isDurationUnknown() {
        Integer duration = getDuration();
        return duration == null || duration == 0;
    }

    @Override
    public void reset() {
        MediaPlayer mediaPlayer = (MediaPlayer) this.second;
        mediaPlayer.reset();
    }

    @Override
    public void release() {
        MediaPlayer mediaPlayer = (MediaPlayer) this.second;
        // The player is reset before it is released.
        mediaPlayer.reset();
        mediaPlayer.release();
    }

    @Override
    public void clearBuffer() {
        mediautil.ParsableByteArray bytes = (mediautil.ParsableByteArray) this.second;
        byte[] bytesToClear = mediautil.MediaUtil.EMPTY_BYTES;
        bytes.getClass();
        // Points the buffer at the shared empty array with zero bytes; readSeekPosition sizes and
        // refills it on its next call.
        bytes.reset(bytesToClear, bytesToClear.length);
    }

    @Override
    public DataSource createDataSource() {
        // Each call builds a new upstream source from the factory in second and wraps it with the
        // context in first.
        return new RoutingDataSource((Context) this.first, ((SourceFactory) this.second).createDataSource());
    }

    @Override
    public String toString() {
        // Kind 21 lists groups from head.next around to the head, most recent first, for example
        // "GroupedLinkedMap( {k1:2}, {k2:0} )". The trailing ", " is cut only when a group was
        // printed, so an empty list prints "GroupedLinkedMap(  )".
        switch (kind) {
            case 9:
                return ((HashMap) this.first).toString();

            case 21: {
                StringBuilder builder = new StringBuilder("GroupedLinkedMap( ");
                boolean modified = false;
                pool.LruNode head = (pool.LruNode) this.first;
                pool.LruNode current = head.next;
                while (!current.equals(head)) {
                    builder.append('{').append(current.key).append(':').append(current.values != null ? current.values.size() : 0)
                            .append("}, ");
                    current = current.next;
                    modified = true;
                }
                if (modified) {
                    builder.delete(builder.length() - 2, builder.length());
                }
                return builder.append(" )").toString();
            }

            default:
                return super.toString();
        }
    }

    @Override
    public parsing.ManifestParser wrapSource() {
        // Wraps the wrapped factory's parser in a kind 26 holder that keeps the same identifier
        // list, so its fetchMetadata can filter the result.
        return new TaggedHolder(((hls.ParserFactory) this.first).wrapSource(), 26, (List) this.second);
    }

    @Override
    public parsing.ManifestParser createWrappedSource(hls.MultivariantPlaylist dataSpec, hls.MediaPlaylist transferListener) {
        return new TaggedHolder(((hls.ParserFactory) this.first).createWrappedSource(dataSpec, transferListener), 26, (List) this.second);
    }

    @Override
    public Object fetchMetadata(Uri uri, SourceInputStream input) throws IOException {
        manifest.FilterableManifest parsed = (manifest.FilterableManifest) ((parsing.ManifestParser) this.first).fetchMetadata(uri, input);
        List identifiers = (List) this.second;

        // A null or empty list returns the parsed manifest unchanged; otherwise a copy narrowed to
        // those identifiers is returned.
        return identifiers != null && !identifiers.isEmpty() ? (manifest.FilterableManifest) parsed.copy(identifiers) : parsed;
    }
}
