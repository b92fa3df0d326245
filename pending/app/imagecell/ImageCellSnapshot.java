/*
 * Captures a builder's state, listener and three callbacks into final fields. Later reassignment
 * of the builder's fields does not reach the snapshot, though the referenced objects themselves
 * are shared.
 */
package app.imagecell;

import util.functions.l_2;
import util.functions.p_2;
import util.functions.q_2;

public final class ImageCellSnapshot {
   public final l_2 listener;
   public final ImageCellState state;
   public final p_2 onActionButtonClicked;
   public final p_2 onPostbackButtonClicked;
   public final q_2 onWebViewMenuItemClicked;

   public ImageCellSnapshot(ImageCellStateBuilder builder) {
      this.listener = builder.listener;
      this.onActionButtonClicked = builder.onActionButtonClicked;
      this.onPostbackButtonClicked = builder.onPostbackButtonClicked;
      this.onWebViewMenuItemClicked = builder.onWebViewMenuItemClicked;
      this.state = builder.state;
   }
}
