/*
 * Maps MIME types to AudioFormat encodings by exact, case-sensitive string match; only AAC also
 * needs the codecs string.
 */
package mediacommon;

import android.media.AudioFormat;

public final class MimeMap {
    private MimeMap() {
    }

    /** The AudioFormat encoding of a compressed audio MIME type, 0 when it has none. */
    public static int encodingOf(String mimeType, String codecs) {
        // A null mimeType throws NullPointerException, as any switch on a null String does.
        switch (mimeType) {
            case "audio/mpeg":
                return AudioFormat.ENCODING_MP3;
            case "audio/mp4a-latm":
                // AAC covers several encodings, so the profile is read from the codecs string.
                return aacEncodingOf(codecs);
            case "audio/ac3":
                return AudioFormat.ENCODING_AC3;
            case "audio/eac3":
                return AudioFormat.ENCODING_E_AC3;
            case "audio/eac3-joc":
                return AudioFormat.ENCODING_E_AC3_JOC;
            case "audio/ac4":
                return AudioFormat.ENCODING_AC4;
            case "audio/vnd.dts":
                return AudioFormat.ENCODING_DTS;
            case "audio/vnd.dts.hd":
                return AudioFormat.ENCODING_DTS_HD;
            case "audio/true-hd":
                return AudioFormat.ENCODING_DOLBY_TRUEHD;
            case "audio/opus":
                return AudioFormat.ENCODING_OPUS;
            default:
                return 0;
        }
    }

    /** AAC by the audio object type in codecs ("mp4a.40.N"). */
    private static int aacEncodingOf(String codecs) {
        String prefix = "mp4a.40.";
        // A null codecs string, or one without the prefix, becomes the empty string, which matches
        // no case.
        String objectType = codecs != null && codecs.startsWith(prefix) ? codecs.substring(prefix.length()) : "";
        // "mp4a.40.2" leaves "2" and gives ENCODING_AAC_LC, while "mp4a.40.02" leaves "02",
        // matches nothing, and gives 0.
        switch (objectType) {
            case "2":
                return AudioFormat.ENCODING_AAC_LC;
            case "5":
                return AudioFormat.ENCODING_AAC_HE_V1;
            case "29":
                return AudioFormat.ENCODING_AAC_HE_V2;
            case "23":
                return AudioFormat.ENCODING_AAC_ELD;
            case "42":
                return AudioFormat.ENCODING_AAC_XHE;
            default:
                return 0;
        }
    }
}
