/*
 * Field-less banner type with one shared INSTANCE; any ClearedType equals another, hashes to one
 * constant and prints as Cleared. waitTimeBanner draws nothing for it.
 */
package app.waittime;

public final class ClearedType extends WaitTimeBannerType {

    public static final ClearedType INSTANCE = new ClearedType();

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ClearedType)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1805919714;
    }

    @Override
    public final String toString() {
        return "Cleared";
    }
}
