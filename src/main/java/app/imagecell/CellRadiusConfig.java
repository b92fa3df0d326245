/*
 * Value object holding the cell and small cell radii, the direction and the layout direction, plus
 * the CornerRadii they give. equals, hashCode and toString use only the four constructor inputs.
 * cornerRadii depends only on those inputs, so equal configs always carry equal corner radii.
 */
package app.imagecell;

import app.util.StringBuilderFactory;

import be.e_2;

import zendesk.ui.android.conversation.imagecell.ImageCellDirection;

public final class CellRadiusConfig {
   public final ImageCellDirection direction;
   public final float cellRadius;
   public final float smallCellRadius;
   public final CornerRadii cornerRadii;
   public final boolean isLayoutDirectionLTR;

   public CellRadiusConfig(float cellRadius, float smallCellRadius, ImageCellDirection direction, boolean isLayoutDirectionLTR) {
      e_2.m(direction, "direction");
      this.cellRadius = cellRadius;
      this.smallCellRadius = smallCellRadius;
      this.direction = direction;
      this.isLayoutDirectionLTR = isLayoutDirectionLTR;
      // As the message cells' outlines: on the author's side (the start for inbound, the end for
      // outbound; the start is the right in a right-to-left layout) a corner that meets another
      // cell of the run takes smallCellRadius, every other corner cellRadius; for example, 12f and
      // 4f with INBOUND_TOP, left to right, give CornerRadii(12, 12, 12, 4).
      String place = direction.name();
      float top = place.endsWith("_MIDDLE") || place.endsWith("_BOTTOM") ? smallCellRadius : cellRadius;
      float bottom = place.endsWith("_TOP") || place.endsWith("_MIDDLE") ? smallCellRadius : cellRadius;
      boolean authorOnLeft = place.startsWith("INBOUND") == isLayoutDirectionLTR;
      this.cornerRadii = authorOnLeft ? new CornerRadii(top, cellRadius, cellRadius, bottom) : new CornerRadii(cellRadius, top, bottom, cellRadius);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CellRadiusConfig)) {
         return false;
      } else {
         CellRadiusConfig that = (CellRadiusConfig)other;
         // Float.compare treats NaN as equal to NaN and tells 0.0f from -0.0f, unlike ==, which
         // keeps equals consistent with Float.hashCode.
         if (Float.compare(this.cellRadius, that.cellRadius) != 0) {
            return false;
         } else if (Float.compare(this.smallCellRadius, that.smallCellRadius) != 0) {
            return false;
         } else if (this.direction != that.direction) {
            return false;
         } else {
            return this.isLayoutDirectionLTR == that.isLayoutDirectionLTR;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Folds in cellRadius, smallCellRadius and direction with multiplier 31, then adds the
      // flag's hash last without multiplying.
      return Boolean.hashCode(this.isLayoutDirectionLTR) + (this.direction.hashCode() + StringBuilderFactory.hashFloat(this.smallCellRadius, Float.hashCode(this.cellRadius) * 31, 31)) * 31;
   }

   @Override
   public final String toString() {
      // The text begins with "Builder(" rather than the class name.
      StringBuilder builder = new StringBuilder("Builder(cellRadius=");
      builder.append(this.cellRadius);
      builder.append(", smallCellRadius=");
      builder.append(this.smallCellRadius);
      builder.append(", direction=");
      builder.append(this.direction);
      builder.append(", isLayoutDirectionLTR=");
      return StringBuilderFactory.appendFlagAndClose(builder, this.isLayoutDirectionLTR, ')');
   }
}
