package app.ads;

import jvm.Preconditions;

import nativead.NativeAdUnit;

/**
 * Two wrappers are equal when their ads are equal, which lets list models skip rebinding an
 * unchanged ad.
 */
public final class NativeAdWrapper {
    public final NativeAdUnit nativeAd;

    public NativeAdWrapper(NativeAdUnit nativeAd) {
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
        return Preconditions.areEqual(this.nativeAd, nativeAdWrapper.nativeAd);
    }

    @Override
    public final int hashCode() {
        return this.nativeAd.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder d = android.support.v4.media.d_2.d("NativeAdWrapper(nativeAd=");
        d.append(this.nativeAd);
        d.append(')');
        return d.toString();
    }
}
