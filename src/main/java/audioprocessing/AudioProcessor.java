package audioprocessing;

/** One step of the audio processor chain. */
public interface AudioProcessor {
}
