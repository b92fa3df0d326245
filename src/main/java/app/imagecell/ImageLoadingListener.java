/*
 * Reacts to image request lifecycle callbacks by switching the image view L's background or
 * drawable and the visibility of N.
 */
package app.imagecell;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import app.drawable.ChoiceFieldState;

import coil.request.ErrorResult;
import coil.request.ImageRequest;
import coil.request.SuccessResult;

import zendesk.ui.android.conversation.imagecell.ImageCellView;

public final class ImageLoadingListener implements ImageRequest.Listener {
   public final ImageCellView view;
   public final ChoiceFieldState placeholder;
   public final ColorDrawable errorDrawable;

   public ImageLoadingListener(ImageCellView view, ChoiceFieldState placeholder, ColorDrawable errorDrawable) {
      this.view = view;
      this.placeholder = placeholder;
      this.errorDrawable = errorDrawable;
   }

   // Shows the placeholder background and hides the progress view.
   @Override
   public final void onCancel(ImageRequest request) {
      ImageCellView imageView = this.view;
      imageView.L.setBackground(this.placeholder);
      imageView.N.setVisibility(View.GONE);
   }

   // Shows the progress view.
   @Override
   public final void onStart(ImageRequest request) {
      this.view.N.setVisibility(View.VISIBLE);
   }

   @Override
   public final void onSuccess(ImageRequest request, SuccessResult result) {
      // Clears the placeholder background and hides N, leaving the loaded image shown in L.
      ImageCellView imageView = this.view;
      imageView.L.setBackground(null);
      imageView.N.setVisibility(View.GONE);
   }

   // Shows the cell's error state (its error text) and the error drawable, and hides the progress view.
   @Override
   public final void onError(ImageRequest request, ErrorResult result) {
      ImageCellView imageView = this.view;
      imageView.b(snapshot -> ImageCellView.failed((ImageCellSnapshot) snapshot));
      // The error drawable replaces L's image content rather than its background, so it covers
      // whatever image was shown.
      imageView.L.setImageDrawable(this.errorDrawable);
      imageView.N.setVisibility(View.GONE);
   }
}
