/*
 * Protobuf-lite style message for stream settings: a name, two thresholds, lastModified, type,
 * status, and nested header and endpoint messages. dynamicMethod serves the runtime's generic
 * requests, the static setters record presence bits in bitField0, and the static block registers
 * the shared default instance.
 */
package app.component;

public final class StreamConfig extends ProtoMessage implements ProtoMessageOrBuilder {
    private static final StreamConfig DEFAULT_INSTANCE;
    private int bitField0;
    private int firstThreshold;
    private HeaderConfig header;
    private int lastModified;
    private String name;
    private EndpointConfig endpoint;
    private int type;
    private int status;
    private int secondThreshold;

    /**
     * Starts with an empty name and 1000 for both thresholds and lastModified; the other ints
     * start at 0 and the nested messages at null.
     */
    public StreamConfig() {
        this.name = "";
        this.firstThreshold = 1000;
        this.lastModified = 1000;
        this.secondThreshold = 1000;
    }

    @Override
    public final Object dynamicMethod(int method, ProtoMessage message) {
        int i = 1;
        // Same mapping on method minus one: 1 gives byte 1, 3 the schema info, 4 a new message, 5
        // a builder, 6 the default, and anything else null.
        switch (method - 1) {
            case 0:
                return (byte) i;
            case 2:
                RawMessageInfo info = new RawMessageInfo(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[] { "", "", "", "", "", "", "", FieldVerifier.INSTANCE, "", FieldVerifier.INSTANCE, "", FieldVerifier.INSTANCE });
                return info;
            case 3:
                return new StreamConfig();
            case 4:
                return new StreamConfigBuilder(0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static StreamConfig defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the same default object as defaultInstance.
     */
    public static StreamConfig emptyInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setName(StreamConfig config, String name) {
        // Bit 0x1 marks the name as set; for example, bitField0 of 0x8 after setEndpoint becomes
        // 0x9 after setName.
        config.bitField0 |= 0x1;
        config.name = name;
    }

    public static void setEndpoint(StreamConfig config, EndpointConfig endpoint) {
        // getClass throws NullPointerException for a null endpoint before any field changes.
        endpoint.getClass();
        config.endpoint = endpoint;
        // Bit 0x8 records that an endpoint is present.
        config.bitField0 |= 0x8;
    }

    static {
        StreamConfig c = new StreamConfig();
        DEFAULT_INSTANCE = c;
        ProtoMessage.registerDefaultInstance(StreamConfig.class, DEFAULT_INSTANCE);
    }
}
