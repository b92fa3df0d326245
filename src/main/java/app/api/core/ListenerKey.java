/*
 * Identifies a listener by object identity plus a name. Two keys match only when they wrap the
 * very same listener instance and have equal names; the listener's own equals is never consulted.
 */
package app.api.core;

public final class ListenerKey {

    public final Object listener;

    public final String name;

    public ListenerKey(Object listener, String name) {
        this.listener = listener;
        this.name = name;
    }

    public final String describe() {
        int hash = System.identityHashCode(listener);
        // Yields name, "@" and the identity hash; for example, name "loc" with identity hash 12345
        // gives "loc@12345".
        return (new StringBuilder(21)).append(name).append("@").append(hash).toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ListenerKey)) {
            return false;
        }
        ListenerKey other_ = (ListenerKey) other;
        Object otherListener = other_.listener;
        return this.listener == otherListener && name.equals(other_.name);
    }

    @Override
    public final int hashCode() {
        // Uses the identity hash rather than listener.hashCode() so it agrees with the == test in
        // equals; a null name throws NullPointerException here and in equals.
        return 31 * System.identityHashCode(listener) + name.hashCode();
    }
}
