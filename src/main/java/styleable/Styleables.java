/*
 * Holds shared static int arrays, each filled once in the static initializer when the class loads.
 * The class is abstract and has no other members, so it acts only as a namespace for these arrays.
 */
package styleable;

public abstract class Styleables
{
    /**
     * All 30 fields are public static final. final fixes only the reference, so every reader
     * shares the same array and its elements can still be written.
     */
    public static final int[] badgeAttrs;
    public static final int[] cardAttrs;
    public static final int[] chipAttrs;
    public static final int[] dialogAttrs;
    public static final int[] disabledAttrs;
    public static final int[] drawerAttrs;
    /**
     * The eleven emptyAttrs arrays and dialogAttrs are zero-length. Each is a separate instance,
     * so they are never the same reference.
     */
    public static final int[] emptyAttrsA;
    public static final int[] emptyAttrsF;
    public static final int[] emptyAttrsJ;
    public static final int[] emptyAttrsK;
    public static final int[] emptyAttrsO;
    public static final int[] emptyAttrsP;
    public static final int[] emptyAttrsS;
    public static final int[] emptyAttrsT;
    public static final int[] emptyAttrsW;
    public static final int[] emptyAttrsY;
    public static final int[] emptyAttrsZ;
    public static final int[] fragmentAttrs;
    public static final int[] gridAttrs;
    public static final int[] listItemAttrs;
    public static final int[] menuAttrs;
    public static final int[] panelAttrs;
    public static final int[] progressAttrs;
    public static final int[] searchAttrs;
    public static final int[] sliderAttrs;
    public static final int[] spinnerAttrs;
    public static final int[] switchAttrs;
    public static final int[] tabAttrs;
    public static final int[] themeAttrs;
    public static final int[] toolbarAttrs;
    
    static {
        // Each non-empty array lists its values in ascending order, and that order should hold
        // when an entry is added.
        emptyAttrsA = new int[0];
        themeAttrs = new int[] { 16842931 };
        disabledAttrs = new int[] { 16843071 };
        panelAttrs = new int[] { 2130968662, 2130968669, 2130968840, 2130969209, 2130969813, 2130969974 };
        cardAttrs = new int[] { 2130969095, 2130969258 };
        emptyAttrsF = new int[0];
        tabAttrs = new int[] { 16843033, 2130969777, 2130969957, 2130969958 };
        chipAttrs = new int[] { 16843074, 2130969951, 2130969952, 2130969953 };
        toolbarAttrs = new int[] { 16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667 };
        emptyAttrsJ = new int[0];
        emptyAttrsK = new int[0];
        badgeAttrs = new int[] { 2130968630 };
        listItemAttrs = new int[] { 16843016, 2130968783, 2130968784, 2130968785 };
        spinnerAttrs = new int[] { 16843015, 2130968737, 2130968748, 2130968749 };
        emptyAttrsO = new int[0];
        emptyAttrsP = new int[0];
        switchAttrs = new int[] { 16843436, 16843437 };
        gridAttrs = new int[] { 16842766, 16842960, 16843156, 16843230, 16843231, 16843232 };
        emptyAttrsS = new int[0];
        emptyAttrsT = new int[0];
        // Arrays can share values: 16843126 is in both sliderAttrs and menuAttrs, and 16842960 is
        // in both gridAttrs and fragmentAttrs.
        sliderAttrs = new int[] { 16843126, 16843465, 2130969587 };
        progressAttrs = new int[] { 2130969589, 2130969596 };
        emptyAttrsW = new int[0];
        menuAttrs = new int[] { 16842930, 16843126, 16843131, 16843362, 2130969623 };
        emptyAttrsY = new int[0];
        emptyAttrsZ = new int[0];
        dialogAttrs = new int[0];
        searchAttrs = new int[] { 16842752, 16842970, 2130969591, 2130969594, 2130969931 };
        drawerAttrs = new int[] { 16842964, 2130968671, 2130968672 };
        fragmentAttrs = new int[] { 16842960, 16842994, 16842995 };
    }
}
