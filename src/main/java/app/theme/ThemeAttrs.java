/*
 * Exposes one shared table of twelve integer attribute ids in ascending order.
 */
package app.theme;

public abstract class ThemeAttrs {
    public static final int[] attributeIds = {16842948, 16842987, 16842993, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969317, 2130969672, 2130969759, 2130969778};
}
