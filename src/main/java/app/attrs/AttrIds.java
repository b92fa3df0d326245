/*
 * Both arrays are public and static, so a write into either one is seen by every other user.
 */
package app.attrs;

// Attribute resource id arrays.
public abstract class AttrIds {
    public static final int[] attrsPrimary = {2130969302, 2130969797};
    public static final int[] attrsSecondary = {16842931, 2130969318, 2130969319, 2130969320, 2130969369, 2130969379, 2130969380};
}
