/*
 * Builder over the RequestParams default instance; both constructors behave the same and the int
 * argument is ignored.
 */
package app.component;

public final class DefaultRequestParams extends MessageBuilder implements ProtoMessageOrBuilder {
    public DefaultRequestParams() {
        super(RequestParams.defaultInstance());

    }

    public DefaultRequestParams(int unused) {
        super(RequestParams.defaultInstance());
    }
}
