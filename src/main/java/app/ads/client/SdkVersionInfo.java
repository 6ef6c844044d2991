/*
 * Carries an SDK version as a name and two integers and writes them as a parcel under field ids 1
 * to 3, which SdkVersionInfoCreator reads back.
 */
package app.ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import parcels.BaseParcelable;

public final class SdkVersionInfo extends BaseParcelable {
    public static final Parcelable.Creator<SdkVersionInfo> CREATOR = new SdkVersionInfoCreator();

    public final int apkVersion;
    public final int sdkVersion;
    public final String versionName;

    public SdkVersionInfo() {
        // The no-argument form uses fixed values, with the same number for both integers.
        this("21.2.0", 222508000, 222508000);
    }

    /**
     * Parameter order (name, apk, sdk) differs from parcel field order (apk 1, sdk 2, name 3), so
     * neither can be assumed from the other.
     */
    public SdkVersionInfo(String versionName, int apkVersion, int sdkVersion) {
        this.apkVersion = apkVersion;
        this.sdkVersion = sdkVersion;
        this.versionName = versionName;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = com.airbnb.epoxy.b_2.u(parcel, 20293);
        com.airbnb.epoxy.b_2.l(parcel, 1, apkVersion);
        com.airbnb.epoxy.b_2.l(parcel, 2, sdkVersion);
        com.airbnb.epoxy.b_2.o(parcel, 3, versionName);
        com.airbnb.epoxy.b_2.x(parcel, start);
    }
}
