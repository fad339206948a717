/*
 * Links a TsReader with the one PID whose program map table it handles.
 */
package ts;

/** The program map table of one PID. */
public final class PmtSink {
    public final TsReader reader;
    public final int pid;

    public PmtSink(TsReader reader, int pid) {
        this.reader = reader;
        this.pid = pid;
    }
}
