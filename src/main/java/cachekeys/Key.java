package cachekeys;

import java.security.MessageDigest;

/** A cache key, written into a digest. */
public interface Key {
    void updateDigest(MessageDigest digest);
}
