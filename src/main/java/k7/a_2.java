/*
 * Shared name: androidx.collection's ContainerHelpers under a shrunk name (S = EMPTY_INTS,
 * T = EMPTY_OBJECTS).
 */
package k7;

public final class a_2 {
    public static final int[] S = new int[0];
    public static final Object[] T = new Object[0];

    private a_2() {
    }
}
