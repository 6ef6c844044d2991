/*
 * Value holder around an ad SDK NativeAd that lets list models compare ads: equality and hash
 * follow the wrapped ad, and toString prints it.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdWrapper {
    public final NativeAd nativeAd;

    public NativeAdWrapper(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NativeAdWrapper)) {
            return false;
        }
        NativeAdWrapper nativeAdWrapper = (NativeAdWrapper) obj;
        return Intrinsics.areEqual(this.nativeAd, nativeAdWrapper.nativeAd);
    }

    @Override
    public final int hashCode() {
        // Unlike equals, this dereferences nativeAd, so a wrapper must hold a non-null ad before
        // it is hashed.
        return this.nativeAd.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder d = new StringBuilder("NativeAdWrapper(nativeAd=");
        d.append(this.nativeAd);
        d.append(')');
        return d.toString();
    }
}
