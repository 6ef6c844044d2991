/*
 * Holds four values (three strings, all starting empty, and a boolean) behind read-only getters,
 * with a shared default instance created and registered once in the static initializer. The
 * dispatch method answers by integer code: it returns the byte 1, a MessageInfo built on the
 * default instance with five empty-string entries, a fresh instance, a fresh builder, or the
 * default instance, and returns null for any other code.
 */
package app.component;

@Deprecated
public final class DeviceInfo extends ProtoMessage implements MessageInterface
{
    private static final DeviceInfo defaultInstance;
    private String deviceId_;
    private String model_;
    private String token_;
    private int bitField;
    private boolean enabled_;
    
    public DeviceInfo() {
        this.deviceId_ = "";
        this.model_ = "";
        this.token_ = "";
    }
    
    @Override
    public final Object dispatch(final int method, final ProtoMessage argument) {
        // The switch is offset by one, so method 1 lands on case 0 and returns the byte 1, while
        // method 6 lands on case 5 and returns the shared default instance; codes 0, 3 and
        // anything above 6 fall through to null.
        switch (method - 1) {
            default: {
                return null;
            }
            case 5: {
                return DeviceInfo.defaultInstance;
            }
            case 4: {
                return new DeviceInfoBuilder(0);
            }
            case 2: {
                final Object[] array = {"", "", "", "", ""};
                return new MessageInfo(DeviceInfo.defaultInstance, "", array);
            }
            case 3: {
                return new DeviceInfo();
            }
            case 0: {
                return (byte)1;
            }
        }
    }
    
    public static DeviceInfo getDefaultInstance() {
        return DeviceInfo.defaultInstance;
    }
    
    public final String getToken() {
        return this.token_;
    }
    
    public final String getDeviceId() {
        return this.deviceId_;
    }
    
    public final String getModel() {
        return this.model_;
    }
    
    public final boolean isEnabled() {
        return this.enabled_;
    }
    
    static {
        // The assignment inside the call means the registered object and the one returned by
        // getDefaultInstance are the same instance.
        ProtoMessage.registerDefault(DeviceInfo.class, defaultInstance = new DeviceInfo());
    }
}
