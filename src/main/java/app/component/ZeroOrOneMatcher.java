package app.component;

/**
 * Shared, stateless matcher that accepts only the codes 0 and 1; every other int fails, including
 * negative ones.
 */
public final class ZeroOrOneMatcher implements CodeMatcher {
    public static final ZeroOrOneMatcher INSTANCE = new ZeroOrOneMatcher();

    @Override
    public final boolean matches(int i) {
        return i == 0
                || i == 1;
    }
}
