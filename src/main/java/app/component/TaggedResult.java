/*
 * Immutable holder pairing a value with its ResultType and a string tag, each field kept as
 * passed.
 */
package app.component;

public final class TaggedResult {
    public final Object value;
    public final ResultType type;
    public final String tag;

    public TaggedResult(Object obj, ResultType type, String tag) {
        this.value = obj;
        this.type = type;
        this.tag = tag;
    }
}
