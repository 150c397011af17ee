// Stand-in for androidx.security:security-crypto's MasterKey, a key held in the device's Android
// keystore: it holds nothing, because the EncryptedSharedPreferences stand-in does not encrypt.
package androidx.security.crypto;

import android.content.Context;

public final class MasterKey {
    public enum KeyScheme { AES256_GCM }

    public static final class Builder {
        public Builder(Context context, String keyAlias) {}

        public Builder setKeyScheme(KeyScheme keyScheme) { return this; }

        public MasterKey build() { return new MasterKey(); }
    }
}
