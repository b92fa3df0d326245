/*
 * Holds a queue position, a lowest queue position, an optional response time and an
 * initial-routing flag. Its only constructor takes the mask collected by WaitTimeDataSerializer
 * and fails unless all four elements were read, so every instance is complete. equals and hashCode
 * cover the same four fields, so equal values hash alike.
 */
package app.conversation.model;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.Serializable;
import mapping.LocationMapper;
import util.StringBuilderFactory;

@Serializable
public final class WaitTimeData {
   @NotNull
   public static final WaitTimeDataCompanion Companion = new WaitTimeDataCompanion();
   public final boolean isInitialRouting;
   public final int lowestQueuePosition;
   public final int queuePosition;
   public final ResponseTime responseTime;

   public WaitTimeData(int seenMask, int queuePosition, int lowestQueuePosition, ResponseTime responseTime, boolean isInitialRouting) {
      // all four properties are required when decoding
      if (15 != (seenMask & 15)) {
         // Example: seenMask 15 (bits 1, 2, 4, 8) passes. 7, which lacks is_initial_routing,
         // reaches this call and leaves every field unassigned.
         LocationMapper.throwMissingFieldException(seenMask, 15, WaitTimeDataSerializer.descriptor);
         throw null;
      } else {
         this.queuePosition = queuePosition;
         this.lowestQueuePosition = lowestQueuePosition;
         this.responseTime = responseTime;
         this.isInitialRouting = isInitialRouting;
      }
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof WaitTimeData)) {
         return false;
      } else {
         WaitTimeData data = (WaitTimeData)other;
         // The ints and the boolean are compared with != and ==. responseTime, which may be null,
         // goes through be.e_2.g.
         if (this.queuePosition != data.queuePosition) {
            return false;
         } else if (this.lowestQueuePosition != data.lowestQueuePosition) {
            return false;
         } else if (!be.e_2.g(this.responseTime, data.responseTime)) {
            return false;
         } else {
            return this.isInitialRouting == data.isInitialRouting;
         }
      }
   }

   @Override
   public int hashCode() {
      // Folds the fields in equals order with a factor of 31. A null responseTime contributes 0,
      // and the boolean hash is added last without a further multiply.
      int hash = Integer.hashCode(this.queuePosition) * 31;
      int withLowest = StringBuilderFactory.mixIntHash(this.lowestQueuePosition, hash, 31);
      ResponseTime time = this.responseTime;
      int withResponseTime = (withLowest + (time == null ? 0 : time.hashCode())) * 31;
      return Boolean.hashCode(this.isInitialRouting) + withResponseTime;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("WaitTimeData(queuePosition=");
      builder.append(this.queuePosition);
      builder.append(", lowestQueuePosition=");
      builder.append(this.lowestQueuePosition);
      // The label printed for responseTime is responseTimeDto, which differs from the field name.
      builder.append(", responseTimeDto=");
      builder.append(this.responseTime);
      builder.append(", isInitialRouting=");
      return StringBuilderFactory.appendBooleanAndFinish(builder, this.isInitialRouting, ')');
   }
}
