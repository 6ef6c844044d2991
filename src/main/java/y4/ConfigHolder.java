/*
 * Immutable holders filled from mutable builders. Each constructor copies the builder's fields
 * once, so reassigning a builder field afterwards does not change a holder that was already built.
 */
package y4;

public final class ConfigHolder {
    public final u9.s_2 service;

    public ConfigHolder(ConfigBuilder configBuilder) {
        this.service = configBuilder.service;
    }

    public static final class ConfigBuilder {
        public u9.s_2 service;
    }

    public static final class Params {
        public final String key;
        public final String value;

        public Params(ParamsBuilder paramsBuilder) {
            this.key = paramsBuilder.key;
            this.value = paramsBuilder.value;
        }

        public static final class ParamsBuilder {
            public String key;
            public String value;
        }
    }
}
