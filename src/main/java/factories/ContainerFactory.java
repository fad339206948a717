/*
 * create makes a new DigestHolder for kind 13 on every call; any other kind throws
 * IllegalStateException only when create is called, not at construction.
 */
package factories;

import com.bumptech.glide.util.pool.FactoryPools;

/** Makes pooled containers; kind 13 is a SHA-256 digest holder. */
public final class ContainerFactory implements FactoryPools.Factory {
    private final int kind;

    public ContainerFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object create() {
        if (kind == 13) {
            return new diskcache.DigestHolder();
        }
        throw new IllegalStateException("No container of kind " + kind);
    }
}
