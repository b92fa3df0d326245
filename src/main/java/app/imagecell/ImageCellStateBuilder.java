/*
 * Holds a mutable image cell state, an optional listener and three click callbacks, each seeded
 * with a default, so callers can replace any of them before an ImageCellSnapshot copies them.
 */
package app.imagecell;

import android.net.Uri;

import java.util.List;

import kotlin.Unit;

import util.functions.UnaryFunction;
import util.functions.BinaryFunction;
import util.functions.TernaryFunction;

import zendesk.ui.android.conversation.imagecell.ImageCellDirection;

public final class ImageCellStateBuilder {
   public ImageCellState state;
   public UnaryFunction listener;
   public BinaryFunction onActionButtonClicked;
   public BinaryFunction onPostbackButtonClicked;
   public TernaryFunction onWebViewMenuItemClicked;

   public ImageCellStateBuilder() {
      // Default state has no URIs, empty message and error text, no actions, all colors 0 and the
      // inbound single direction.
      ImageCellState initialState = new ImageCellState((Uri)null, (Uri)null, (String)null, "", (String)null, false, false, (List)null, 0, 0, 0, 0, 0, 0, 0, 0, "", ImageCellDirection.INBOUND_SINGLE, (String)null);
      this.state = initialState;
      this.onActionButtonClicked = (first, second) -> Unit.INSTANCE;
      this.onPostbackButtonClicked = (first, second) -> Unit.INSTANCE;
      this.onWebViewMenuItemClicked = (first, second, third) -> Unit.INSTANCE;
   }
}
