/*
 * Message builder whose two constructors both start from FallbackSettings' default instance.
 */
package app.component;

public final class FallbackConfig extends MessageBuilder {

    public FallbackConfig() {
        super(FallbackSettings.getDefaultInstance());
    }

    public FallbackConfig(int i) {
        super(FallbackSettings.getDefaultInstance());
    }
}
