package jp.ne.taldevo.framework.crypt;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Reproducible key derivation from a seed, in the manner of a seeded SHA1PRNG: the key bytes are
 * SHA-1(seed followed by an 8-byte big-endian counter), block after block, the counter starting at 0.
 * The same seed always gives the same key, so data encrypted with it can be read again. Insecure:
 * no salt and no stretching; CryptAESImpl uses it only for its "insecure" key.
 */
class InsecureSHA1PRNGKeyDerivator {

    private static final int DIGEST_LENGTH = 20;

    static byte[] deriveInsecureKey(byte[] seed, int keySizeInBytes) {
        MessageDigest sha1;
        try {
            sha1 = MessageDigest.getInstance("SHA-1");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        byte[] key = new byte[keySizeInBytes];
        long counter = 0;
        for (int offset = 0; offset < keySizeInBytes; offset += DIGEST_LENGTH, counter++) {
            sha1.update(seed);
            for (int shift = 56; shift >= 0; shift -= 8) {
                sha1.update((byte) (counter >>> shift));
            }
            byte[] block = sha1.digest();
            System.arraycopy(block, 0, key, offset, Math.min(DIGEST_LENGTH, keySizeInBytes - offset));
        }
        return key;
    }
}
