/*
 * Tink-style key manager for KMS AEAD keys: it parses serialized KmsAeadKey protos, checks their
 * parameters, and reports the key type URL and version. It supplies a KmsAeadKeyFactory for
 * creating new keys, and KmsAeadPrimitiveFactory builds primitives from them.
 */
package app.component;

import java.security.GeneralSecurityException;

public final class KmsAeadKeyManager extends KeyManagerBase {
    public KmsAeadKeyManager() {
        super(KmsAeadKey.class, new KmsAeadPrimitiveFactory());
    }

    @Override
    public final ProtoMessage parseKey(
            ByteSequence byteString) {
        return KmsAeadKey.parse(byteString, ExtensionLookup.empty());
    }

    @Override
    public final String getKeyType() {
        return "type.googleapis.com/google.crypto.tink.KmsAeadKey";
    }

    @Override
    public final void validateKey(ProtoMessage abstractMessageLite) throws GeneralSecurityException {
        // The cast throws ClassCastException for any other message type.
        KmsAeadKey
                key = (KmsAeadKey) abstractMessageLite;
        KeyValidation.validate(key.getParams());
    }

    @Override
    public final int getVersion() {
        return 6;
    }

    @Override
    public final KeyFactoryBase newKeyFactory() {
        return new KmsAeadKeyFactory();
    }
}
