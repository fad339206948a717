/*
 * Drives the MPEG parsing roles of TaggedHolder: a section reader that registers program-map
 * readers on a TsReader, a program-stream seeker that locates packs around a target time, an
 * event-message serializer, an extension-extractor loader, and an extractor output that routes
 * every track to one buffer. Helpers build the inputs: bytes wraps values in a ParsableByteArray,
 * and pack writes a pack header followed by one PES packet. input exposes a byte array as an
 * InputReader that always peeks from index 0.
 */
package app.holder;

import static org.junit.Assert.*;

import android.util.SparseArray;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MediaParsingTest {
    /**
     * Each int is narrowed to a byte, so values above 0x7F become negative bytes. reset sets the
     * limit to the full length.
     */
    private static mediautil.ParsableByteArray bytes(int... values) {
        byte[] data = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            data[i] = (byte) values[i];
        }
        mediautil.ParsableByteArray array = new mediautil.ParsableByteArray();
        array.reset(data, data.length);
        return array;
    }

    @Test
    public void programTableRegistersEachPmtOnce() {
        mediautil.ParsableByteArray section = bytes(0, 0xB0, 0x15, 0, 1, 0xC1, 0, 0,
                0, 1, 0xE1, 0x00, 0, 0, 0xE0, 0x10, 0, 2, 0xE1, 0x01, 0, 3, 0xE1, 0x00, 0xAB, 0xCD);
        ts.TsReader reader = new ts.TsReader(1);
        TaggedHolder pat = (TaggedHolder) ((ts.SectionReader) reader.payloadReaders.get(0)).sink;
        // After this section the table holds two program-map readers, one of them at pid 0x101 and
        // linked back to this reader. The size of 2 also shows the reader at index 0 is no longer
        // registered when the TsReader was built with 1.
        pat.consumeTsPacket(section);
        SparseArray readers = reader.payloadReaders;
        assertEquals(2, readers.size());
        assertEquals(2, reader.remainingPmts);
        ts.PmtSink pmt = (ts.PmtSink) ((ts.SectionReader) readers.get(0x101)).sink;
        assertEquals(0x101, pmt.pid);
        assertSame(reader, pmt.reader);
        assertTrue(readers.get(0x100) != null);

        // Built with 2, the reader at index 0 stays registered alongside the two new ones, for 3
        // entries.
        ts.TsReader keeping = new ts.TsReader(2);
        section.setPosition(0);
        ((TaggedHolder) ((ts.SectionReader) keeping.payloadReaders.get(0)).sink).consumeTsPacket(section);
        assertEquals(3, keeping.payloadReaders.size());
        // A second reader fed a different section on the same TsReader leaves the count at 3.
        TaggedHolder other = new TaggedHolder(keeping);
        other.consumeTsPacket(bytes(2, 0xB0, 0, 0, 0, 0, 0, 0, 0, 9, 0xE0, 0x20));
        assertEquals(3, keeping.payloadReaders.size());
    }

    /** A pack with the SCR base, no stuffing, then one PES packet of 4 bytes. */
    private static void pack(ByteBuffer out, long scr) {
        // Builds the 48-bit SCR field: a 01 prefix, then the base split into its top 3, middle 15
        // and low 15 bits with a marker bit after each part, a zero extension and a final marker
        // bit. The top 16 bits are written as a short and the low 32 as an int.
        long header = 1L << 46 | (scr >> 30) << 43 | 1L << 42 | (scr >> 15 & 0x7FFF) << 27 | 1L << 26
                | (scr & 0x7FFF) << 11 | 1L << 10 | 1;
        // The pack header takes 14 bytes (start code, 6-byte SCR field, 4 trailing bytes with no
        // stuffing). The PES packet takes 10 (start code, length 4, four zero payload bytes). Each
        // call therefore adds 24 bytes.
        out.putInt(0x1BA).putShort((short) (header >> 32)).putInt((int) header).put(new byte[] {0, 0, 3, (byte) 0xF8});
        out.putInt(0x1E0).putShort((short) 4).putInt(0);
    }

    private static extractor.InputReader input(byte[] data) {
        return new extractor.InputReader() {
            public long getPosition() {
                return 0;
            }

            public long getLength() {
                return data.length;
            }

            public void peekFully(byte[] target, int offset, int length) {
                // Always copies from the start of data whatever the requested position, which is
                // all the searches here need.
                System.arraycopy(data, 0, target, offset, length);
            }
        };
    }

    @Test
    public void programStreamSeekFindsThePackBeforeTheTarget() {
        // Three 24-byte packs fill 72 bytes exactly. They start at offsets 0, 24 and 48, with SCR
        // 90000, 180000 and 270000.
        ByteBuffer stream = ByteBuffer.allocate(72);
        for (int i = 1; i <= 3; i++) {
            pack(stream, 90000L * i);
        }
        extractor.InputReader input = input(stream.array());
        TaggedHolder seeker = new TaggedHolder(new mediautil.TimestampAdjuster(0));
        // A target before the first pack gives type -1.
        extractor.SearchResult before = seeker.readSeekPosition(input, -1);
        assertEquals(-1, before.type);
        assertEquals(0, before.timestampToUpdate);
        // A target between packs gives type 0 and a position 4 bytes past a pack start: 28 for the
        // second pack, and 52 for the third at 2_050_000.
        extractor.SearchResult between = seeker.readSeekPosition(input, 1_500_000);
        assertEquals(0, between.type);
        assertEquals(28, between.bytePositionToUpdate);
        assertEquals(52, seeker.readSeekPosition(input, 2_050_000).bytePositionToUpdate);
        // A target past the last pack gives type -2, with the latest timestamp seen and the end of
        // the input, 72.
        extractor.SearchResult after = seeker.readSeekPosition(input, 5_000_000);
        assertEquals(-2, after.type);
        assertEquals(2_000_000, after.timestampToUpdate);
        assertEquals(72, after.bytePositionToUpdate);

        // input wraps stream.array(), the buffer's backing array, so this write reaches the
        // reader. Zeroing byte 52, the first byte of the third pack's SCR field, breaks its
        // prefix, so only the first two timestamps remain readable.
        stream.put(52, (byte) 0);
        // Zero bytes hold no pack start code, so the search finds nothing.
        assertSame(extractor.SearchResult.NO_RESULT, seeker.readSeekPosition(input(new byte[24]), 0));
        assertEquals(1_000_000, seeker.readSeekPosition(input, 5_000_000).timestampToUpdate);
        // Clearing resets the seeker's scratch array to a zero limit.
        seeker.clearBuffer();
        assertEquals(0, ((mediautil.ParsableByteArray) seeker.second).limit);
    }

    @Test
    public void eventMessagesSerializeAlone() {
        TaggedHolder writer = new TaggedHolder(24);
        // The expected buffer shows the layout: scheme and value each NUL-terminated, two
        // big-endian longs, then the message bytes. For "ab" that is 3 + 1 + 16 + 3 = 23 bytes.
        byte[] first = writer.serialize(new emsg.EventRecord("ab", "", 1, 2, new byte[] {7, 8, 9}));
        byte[] expected = ByteBuffer.allocate(23).put(new byte[] {'a', 'b', 0, 0}).putLong(1).putLong(2)
                .put(new byte[] {7, 8, 9}).array();
        assertArrayEquals(expected, first);
        // Two empty strings still cost one terminator each: 1 + 1 + 16 + 1 = 19.
        assertEquals(19, writer.serialize(new emsg.EventRecord("", "", 0, 0, new byte[1])).length);
    }

    public static class Extension implements extractor.Extractor {
        public final String name;

        public Extension(String name) {
            this.name = name;
        }
    }

    @Test
    public void extensionExtractorsLoadOnceOrNever() {
        // The loader finds the class by name and calls its constructor with the listed parameter
        // types, here a single String.
        TaggedHolder loader = new TaggedHolder(new extractor.ExtensionLoader(Extension.class.getName(), String.class));
        assertEquals("x", ((Extension) loader.newExtractor("x")).name);

        // A missing class sets the flag in second and returns null on this call and every later
        // one.
        TaggedHolder absent = new TaggedHolder(new extractor.ExtensionLoader("no.such.Extension"));
        assertNull(absent.newExtractor());
        assertTrue(((AtomicBoolean) absent.second).get());
        assertNull(absent.newExtractor());

        // When the class exists but has no matching constructor, the failure surfaces as a
        // RuntimeException and the flag stays false.
        TaggedHolder wrongSignature = new TaggedHolder(new extractor.ExtensionLoader(Extension.class.getName(), int.class));
        assertThrows(RuntimeException.class, wrongSignature::newExtractor);
        assertEquals(false, ((AtomicBoolean) wrongSignature.second).get());
    }

    @Test
    public void extractorOutputGivesTheBufferForEveryTrack() {
        output.BufferOutput buffer = new output.BufferOutput();
        TaggedHolder sink = new TaggedHolder(buffer, 25, null);
        // Every track id and type maps to the same buffer, and onSeekMap accepts null.
        sink.onSeekMap(null);
        assertSame(buffer, sink.getTrackOutput(1, 2));
        assertSame(buffer, sink.getTrackOutput(7, 1));
    }
}
