package pooling;

public final class Pools {
    private Pools() {
    }

    /** A pool that keeps at most maxPooled objects and makes new ones with factory. */
    public static androidx.lifecycle.x0_2 create(int maxPooled, factories.ContainerFactory factory) {
        return new androidx.lifecycle.x0_2(maxPooled, factory);
    }
}
