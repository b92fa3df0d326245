/*
 * Common base for the carousel's view holders, extending g2_2; subclasses pass their item view up,
 * and the protected no-argument form passes null.
 */
package app.carousel;

import android.view.View;

import androidx.recyclerview.widget.g2_2;

public abstract class CarouselViewHolder extends g2_2 {
    protected CarouselViewHolder() {
        super(null);
    }

    public CarouselViewHolder(final View view) {
        super(view);
    }
}
