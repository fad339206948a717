/*
 * Holds two executors and a flag; useUnlimitedPool starts false and is a public field that any
 * holder may set.
 */
package engine;

import java.util.concurrent.Executor;

/** The executors that decode tasks run on. */
public final class EngineTask {
    public final Executor sourceExecutor;
    public final Executor unlimitedExecutor;
    public boolean useUnlimitedPool;

    public EngineTask(Executor sourceExecutor, Executor unlimitedExecutor) {
        this.sourceExecutor = sourceExecutor;
        this.unlimitedExecutor = unlimitedExecutor;
    }
}
