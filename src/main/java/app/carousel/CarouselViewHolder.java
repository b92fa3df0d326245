/*
 * Common base for the carousel's view holders, extending RecyclerView.ViewHolder; subclasses pass their item view up,
 * and the protected no-argument form passes null.
 */
package app.carousel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class CarouselViewHolder extends RecyclerView.ViewHolder {
    protected CarouselViewHolder() {
        super(null);
    }

    public CarouselViewHolder(final View view) {
        super(view);
    }
}
