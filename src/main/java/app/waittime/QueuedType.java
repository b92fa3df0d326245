/*
 * Banner type carrying two display switches, the response-time bounds and two queue positions,
 * with equality, hashing and printing over all five fields.
 */
package app.waittime;

import app.conversation.model.ResponseTime;

import common.CommonUtils;
import support.StringBuilderFactory;

public final class QueuedType extends WaitTimeBannerType {

    /**
     * Read by waitTimeBanner to decide whether the wait-time title line is drawn.
     */
    public final boolean shouldShowResponseTime;
    /**
     * waitTimeBanner reads lower and upper as seconds in either order and treats the larger one as
     * the longest wait.
     */
    public final ResponseTime responseTime;
    /**
     * Read by waitTimeBanner to decide whether the queue line is drawn; with only this flag set,
     * the queue text takes the icon line.
     */
    public final boolean shouldShowQueue;
    /**
     * Used as both the plural quantity and the number shown in the queue line.
     */
    public final int queuePosition;
    public final int lowestQueuePosition;

    public QueuedType(boolean shouldShowResponseTime, ResponseTime responseTime, boolean shouldShowQueue, int queuePosition,
            int lowestQueuePosition) {
        this.shouldShowResponseTime = shouldShowResponseTime;
        this.responseTime = responseTime;
        this.shouldShowQueue = shouldShowQueue;
        this.queuePosition = queuePosition;
        this.lowestQueuePosition = lowestQueuePosition;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof QueuedType)) {
            return false;
        }
        QueuedType other = (QueuedType) object;
        if (this.shouldShowResponseTime != other.shouldShowResponseTime) {
            return false;
        }
        if (!CommonUtils.areEqual(this.responseTime, other.responseTime)) {
            return false;
        }
        if (this.shouldShowQueue != other.shouldShowQueue) {
            return false;
        }
        if (this.queuePosition != other.queuePosition) {
            return false;
        }
        return this.lowestQueuePosition == other.lowestQueuePosition;
    }

    @Override
    public final int hashCode() {
        // Folds the five fields in declaration order with multiplier 31, the same fields equals
        // compares, so equal values produce equal hashes.
        int result = Boolean.hashCode(this.shouldShowResponseTime) * 31;
        int withResponseTime = (this.responseTime.hashCode() + result) * 31;
        int withQueue = StringBuilderFactory.hashBoolean(this.shouldShowQueue, withResponseTime, 31);
        int withPosition = StringBuilderFactory.hashInt(this.queuePosition, withQueue, 31);
        return Integer.hashCode(this.lowestQueuePosition) + withPosition;
    }

    @Override
    public final String toString() {
        // Prints Queued(…) with every field in declaration order, passing lowestQueuePosition and
        // ')' to appendAndClose.
        return StringBuilderFactory.appendAndClose(new StringBuilder("Queued(shouldShowResponseTime=").append(this.shouldShowResponseTime)
                .append(", responseTime=").append(this.responseTime).append(", shouldShowQueue=").append(this.shouldShowQueue)
                .append(", queuePosition=").append(this.queuePosition).append(", lowestQueuePosition="),
                this.lowestQueuePosition, ')');
    }
}
