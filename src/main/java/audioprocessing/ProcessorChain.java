/*
 * Holds the given array itself, not a copy, so changes the caller makes to that array show
 * through.
 */
package audioprocessing;

/** The audio processors that an audio sink runs, in order. */
public final class ProcessorChain {
    public final AudioProcessor[] processors;

    public ProcessorChain(AudioProcessor[] processors) {
        this.processors = processors;
    }
}
