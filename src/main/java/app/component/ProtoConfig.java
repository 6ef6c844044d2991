/*
 * Message type whose single default instance is created and registered with ProtoMessage when the
 * class loads, and is returned by getDefaultInstance. Fields start at empty strings, zero values,
 * mode 4 and an empty list, and dispatch maps operation codes to the default, new instances, a
 * builder or schema info.
 */
package app.component;

public final class ProtoConfig extends ProtoMessage implements ProtoView {

    private static final ProtoConfig DEFAULT_INSTANCE;

    static {
        // Registering in the static block means the default exists before any dispatch call can
        // return it.
        ProtoConfig protoConfig = new ProtoConfig();
        DEFAULT_INSTANCE = protoConfig;
        ProtoMessage.registerDefault(ProtoConfig.class, protoConfig);
    }

    private int bitField;
    private boolean enabled;
    private double ratio;
    private int level;
    private String nameText = "";
    private String labelText = "";
    private int mode = 4;
    private ProtoList itemList = ProtoArrayList.EMPTY;
    private boolean flagOne;
    private boolean flagTwo;
    private boolean flagThree;
    private boolean flagFour;
    private String hostText = "";
    private String pathText = "";
    /**
     * Field initializers run in declaration order, so this copies itemList and both start as the
     * same ProtoArrayList.EMPTY.
     */
    private ProtoList extraList = itemList;

    @Override
    public final Object dispatch(int op, ProtoMessage other) {
        // Codes are shifted by one. Op 1 returns byte 1, op 3 the ProtoSchemaInfo tied to
        // DEFAULT_INSTANCE, op 4 a new ProtoConfig, op 5 a new builder and op 6 the default; op 2
        // and any other code return null.
        switch (op - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new ProtoSchemaInfo(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[] {
                                "",
                                "",
                                "",
                                ModeVerifier.INSTANCE,
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                ConfigEntry.class,
                                "",
                                "",
                                LevelVerifier.INSTANCE,
                                "",
                                "",
                                "",
                                ""
                        });
            case 3:
                return new ProtoConfig();
            case 4:
                return new ProtoConfigBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static ProtoConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
