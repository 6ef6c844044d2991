/*
 * Records one throwable as suppressed by another, using Throwable.addSuppressed unless the Android
 * SDK level is known to be below 19, where the base class handles it. The level is read once by
 * reflection, so off Android it stays null and addSuppressed is used.
 */
package wf;

public class ThrowableSuppressor extends vf.a_2 {

    @Override
    public final void a(Throwable cause, Throwable exception) {
        Integer sdkInt = AndroidSdk.sdkInt;
        // Throwable.addSuppressed is only used on API 19 and above, or when the SDK level is unknown
        boolean supported = !(sdkInt != null && sdkInt < 19);
        if (supported) {
            cause.addSuppressed(exception);
        } else {
            super.a(cause, exception);
        }
    }

    public static final class AndroidSdk {
        public static final Integer sdkInt;

        static {
            Integer result = null;

            Integer version;
            try {
                Object obj = Class.forName("android.os.Build$VERSION")
                        .getField("SDK_INT")
                        .get(null);
                if (obj instanceof Integer) {
                    version = (Integer) obj;
                } else {
                    version = null;
                }
            } catch (Throwable e) {
                version = null;
            }

            // A missing class, a non-Integer field or a non-positive value all leave sdkInt null.
            if (version != null && version > 0) {
                result = version;
            }

            sdkInt = result;
        }
    }
}
