package extractor;

/** What extension extractor classes implement. */
public interface Extractor {
}
