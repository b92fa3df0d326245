/*
 * Value object that bundles what a carousel cell shows: the list of entries, an optional avatar
 * image state and the CarouselRendering style. equals compares all three with be.e_2.g, and
 * hashCode and toString use the same fields in the same order.
 */
package app.carousel;

import java.util.List;

public final class CarouselCellState {
    /**
     * Goes through be.e_2.m along with rendering; hashCode calls methods on both, so neither may
     * be null.
     */
    public final List cellData;

    /**
     * May be null, in which case it adds 0 to the hash.
     */
    public final avatar.AvatarState avatarImageState;
    public final CarouselRendering rendering;

    public CarouselCellState(final List cellData, final avatar.AvatarState avatarImageState, final CarouselRendering rendering) {
        super();
        be.e_2.m(cellData, "cellData");
        be.e_2.m(rendering, "rendering");
        this.cellData = cellData;
        this.avatarImageState = avatarImageState;
        this.rendering = rendering;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CarouselCellState)) {
            return false;
        }
        final CarouselCellState carouselCellState = (CarouselCellState)obj;
        return be.e_2.g(this.cellData, carouselCellState.cellData) && be.e_2.g(this.avatarImageState, carouselCellState.avatarImageState) && be.e_2.g(this.rendering, carouselCellState.rendering);
    }

    @Override
    public int hashCode() {
        final int hashCode = this.cellData.hashCode();
        final avatar.AvatarState avatarImageState = this.avatarImageState;
        int hashCode2;
        if (avatarImageState == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = avatarImageState.hashCode();
        }
        // Example: a cellData hash of c, a null avatar and a rendering hash of r give (c * 31 + 0)
        // * 31 + r, which is c * 961 + r, wrapping on int overflow.
        return (hashCode * 31 + hashCode2) * 31 + this.rendering.hashCode();
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("CarouselCellState(cellData=");
        sb.append(this.cellData);
        sb.append(", avatarImageState=");
        sb.append(this.avatarImageState);
        sb.append(", rendering=");
        sb.append(this.rendering);
        sb.append(')');
        return sb.toString();
    }
}
