/*
 * Captures a builder's state, listener and three callbacks into final fields. Later reassignment
 * of the builder's fields does not reach the snapshot, though the referenced objects themselves
 * are shared.
 */
package app.imagecell;

import util.functions.UnaryFunction;
import util.functions.BinaryFunction;
import util.functions.TernaryFunction;

public final class ImageCellSnapshot {
   public final UnaryFunction listener;
   public final ImageCellState state;
   public final BinaryFunction onActionButtonClicked;
   public final BinaryFunction onPostbackButtonClicked;
   public final TernaryFunction onWebViewMenuItemClicked;

   public ImageCellSnapshot(ImageCellStateBuilder builder) {
      this.listener = builder.listener;
      this.onActionButtonClicked = builder.onActionButtonClicked;
      this.onPostbackButtonClicked = builder.onPostbackButtonClicked;
      this.onWebViewMenuItemClicked = builder.onWebViewMenuItemClicked;
      this.state = builder.state;
   }
}
