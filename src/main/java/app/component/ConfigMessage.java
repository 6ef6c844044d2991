/*
 * Protobuf-lite style message with flags and a value; dynamicMethod answers the runtime's generic
 * requests, and the static block creates and registers the single shared default instance.
 */
package app.component;

public final class ConfigMessage extends ProtoMessage implements ProtoMessageOrBuilder {
    private static final ConfigMessage DEFAULT_INSTANCE;
    private int flags;
    private int bitField0;
    private int value;

    @Override
    public final Object dynamicMethod(int method, ProtoMessage arg) {
        int mode = 1;
        // The switch uses method minus one: method 1 returns initialization state 1 as a byte, 3
        // the schema info, 4 a new message, 5 a builder, 6 the default; method 2 and unknown
        // values return null.
        switch (method - 1) {
            default:
                return null;
            case 0:
                return (byte) mode;
            case 2:
                RawMessageInfo info = new RawMessageInfo(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[] { "", "", "" });
                return info;
            case 3:
                return new ConfigMessage();
            case 4:
                return new ConfigMessageBuilder(0);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public static ConfigMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        // Registration runs once, at class load, so defaultInstance always returns this same
        // object.
        ConfigMessage c = new ConfigMessage();
        DEFAULT_INSTANCE = c;
        ProtoMessage.registerDefaultInstance(ConfigMessage.class, DEFAULT_INSTANCE);
    }
}
