package factories;

/** Makes pooled containers; kind 13 is a SHA-256 digest holder. */
public final class ContainerFactory implements objects.ObjectFactory {
    private final int kind;

    public ContainerFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object construct() {
        if (kind == 13) {
            return new diskcache.DigestHolder();
        }
        throw new IllegalStateException("No container of kind " + kind);
    }
}
