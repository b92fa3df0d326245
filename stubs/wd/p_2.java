/* Stand-in for Flutter's MethodCall: a (the method name) and b (its arguments). */
package wd;

import java.util.Map;

public final class p_2 {
    public final String a;
    public final Object b;

    public p_2(String method, Object arguments) {
        this.a = method;
        this.b = arguments;
    }

    /** The named argument, when the arguments are a map. */
    public <T> T argument(String key) {
        return b instanceof Map ? (T) ((Map<?, ?>) b).get(key) : null;
    }
}
