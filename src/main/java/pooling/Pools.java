/*
 * Static helper that builds a FactoryPool, passing the ContainerFactory on as the pool's
 * FactoryPools.Factory.
 */
package pooling;

public final class Pools {
    private Pools() {
    }

    /** A pool that keeps at most maxPooled objects and makes new ones with factory. */
    public static FactoryPool create(int maxPooled, factories.ContainerFactory factory) {
        return new FactoryPool(maxPooled, factory);
    }
}
