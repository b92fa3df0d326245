/*
 * Field-less banner type with one shared INSTANCE; equals accepts any AssignedType, hashCode
 * returns one constant, and it prints as Assigned. waitTimeBanner gives it the fixed texts.
 */
package app.waittime;

public final class AssignedType extends WaitTimeBannerType {

    public static final AssignedType INSTANCE = new AssignedType();

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof AssignedType)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1011248552;
    }

    @Override
    public final String toString() {
        return "Assigned";
    }
}
