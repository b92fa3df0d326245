/*
 * Function object with two modes fixed at construction. Mode 1 maps a text cell state through
 * ImageCellView.s, using the held image state and view. Mode 0 rebuilds a whole text cell snapshot
 * in a TextCellStore and uses a fresh mode-1 instance to map its state. It then copies the three
 * click callbacks from the view's O, so the text part's buttons share the image cell's handlers.
 */
package app.imagecell;

import app.textcell.TextCellSnapshot;
import app.textcell.TextCellState;
import app.textcell.TextCellStore;

import be.e_2;

import util.functions.UnaryFunction;
import util.functions.BinaryFunction;
import util.functions.TernaryFunction;

import zendesk.ui.android.conversation.imagecell.ImageCellView;

public final class ImageCellRenderingFunction implements UnaryFunction {
   // 0 maps a text cell rendering, 1 maps a text cell state.
   public final int kind;
   public final ImageCellState state;
   public final ImageCellView view;

   /**
    * Argument order selects the mode: (state, view) gives kind 1 and (view, state) gives kind 0.
    */
   public ImageCellRenderingFunction(ImageCellState state, ImageCellView view) {
      this.kind = 1;
      this.state = state;
      this.view = view;
   }

   public ImageCellRenderingFunction(ImageCellView view, ImageCellState state) {
      this.kind = 0;
      this.view = view;
      this.state = state;
   }

   @Override
   public final Object invoke(Object value) {
      switch(this.kind) {
      case 0:
         return this.invoke((TextCellSnapshot)value);
      // Any kind other than 0 takes the state path.
      default:
         return this.invoke((TextCellState)value);
      }
   }

   private TextCellSnapshot invoke(TextCellSnapshot rendering) {
      int viewConstant = ImageCellView.W;
      e_2.m(rendering, "textCellRendering");
      TextCellStore builder = new TextCellStore();
      builder.onAction = rendering.onAction;
      // This copy of the rendering's state is overwritten below by the mapped state; only onAction
      // survives unchanged.
      builder.state = rendering.state;
      TextCellState textState = rendering.state;
      ImageCellState imageState = this.state;
      ImageCellView imageView = this.view;
      TextCellState mappedState = new ImageCellRenderingFunction(imageState, imageView).invoke(textState);
      builder.state = mappedState;
      // Each callback read from the view's O is passed to e_2.m before it replaces the builder's
      // value.
      BinaryFunction onActionButtonClicked = imageView.O.onActionButtonClicked;
      e_2.m(onActionButtonClicked, "onActionButtonClicked");
      builder.onActionButtonClicked = onActionButtonClicked;
      BinaryFunction onPostbackButtonClicked = imageView.O.onPostbackButtonClicked;
      e_2.m(onPostbackButtonClicked, "onPostbackButtonClicked");
      builder.onPostbackButtonClicked = onPostbackButtonClicked;
      TernaryFunction onWebViewMenuItemClicked = imageView.O.onWebViewMenuItemClicked;
      e_2.m(onWebViewMenuItemClicked, "onWebViewMenuItemClicked");
      builder.onWebViewActionButtonClicked = onWebViewMenuItemClicked;
      return new TextCellSnapshot(builder);
   }

   private TextCellState invoke(TextCellState textState) {
      ImageCellView imageView = this.view;
      return ImageCellView.s(this.state, imageView, textState);
   }
}
