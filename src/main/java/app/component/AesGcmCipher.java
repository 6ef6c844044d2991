/*
 * Wraps an AES-GCM core cipher so that each encrypt call draws a fresh random 12-byte IV and
 * prepends it to the output, and decrypt splits that IV back off before delegating. The resulting
 * byte layout is the 12-byte IV followed by whatever the core writes for the plaintext, with 16
 * extra bytes reserved.
 */
package app.component;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.Arrays;

public final class AesGcmCipher implements Aead {
    public final AesGcmCore cipher;

    public AesGcmCipher(byte[] key) throws GeneralSecurityException {
        this.cipher = new AesGcmCore(key);
    }

    @Override
    public final byte[] encrypt(byte[] plaintext, byte[] aad) throws GeneralSecurityException {
        // Capacity is plaintext plus 28 bytes, so a 100-byte plaintext yields a 128-byte array;
        // the IV goes first, so the core writes after position 12.
        ByteBuffer out = ByteBuffer.allocate(plaintext.length + 12 + 16);
        byte[] iv = RandomBytes.generate(12);
        out.put(iv);
        this.cipher.encrypt(out, iv, plaintext, aad);
        return out.array();
    }

    @Override
    public final byte[] decrypt(byte[] ciphertext, byte[] aad) throws GeneralSecurityException {
        // Any input shorter than 28 bytes cannot hold the IV plus the 16 reserved bytes, so it is
        // rejected before any slicing.
        if (!(ciphertext.length >= 12 + 16)) {
            throw new GeneralSecurityException("ciphertext too short");
        }

        byte[] iv = Arrays.copyOf(ciphertext, 12);
        // The wrapped buffer shares the input array, starting at position 12 with its limit at the
        // array's end, so the core sees everything after the IV.
        ByteBuffer buff = ByteBuffer.wrap(ciphertext, 12, ciphertext.length - 12);
        return this.cipher.decrypt(buff, iv, aad);
    }
}
