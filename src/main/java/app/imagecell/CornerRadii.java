/*
 * The four corner radii of a cell: top left, top right, bottom right, bottom left.
 */
package app.imagecell;

public final class CornerRadii {
    public final float topLeft;
    public final float topRight;
    public final float bottomRight;
    public final float bottomLeft;

    public CornerRadii(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomRight = bottomRight;
        this.bottomLeft = bottomLeft;
    }

    /** As GradientDrawable.setCornerRadii takes them: x and y for each corner. */
    public float[] toArray() {
        return new float[] { topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft };
    }
}
