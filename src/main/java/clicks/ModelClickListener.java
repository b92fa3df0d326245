/*
 * The click listener StatelessImageView sets on itself: it hands each click on to
 * StatelessImageView.handleImageClick with the image's model and context (the listener kind is the
 * first argument; 0, the image click, is the only one the code makes).
 */
package clicks;

import android.content.Context;
import android.view.View;

import com.valrenix.components.models.imageView.StatelessImageComponentViewModelModel;
import com.valrenix.components.ui.imageView.StatelessImageView;

public final class ModelClickListener implements View.OnClickListener {
    private final int which;
    private final StatelessImageComponentViewModelModel model;
    private final Context context;

    public ModelClickListener(int which, StatelessImageComponentViewModelModel model, Context context) {
        this.which = which;
        this.model = model;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        StatelessImageView.handleImageClick(model, context, view);
    }
}
