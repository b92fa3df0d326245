/*
 * One axis of a sensor around an event: how many samples were seen, their mean (the value), and
 * their median, 20th and 80th percentiles (zero with too few samples).
 */
package com.landalio.tracking;

public final class AxisStats {
    private final long count;
    private final double value;
    private final double primary;
    private final double secondary;
    private final double tertiary;

    public AxisStats(RunningStatistics statistics) {
        this.count = statistics.getCount();
        this.value = count == 0 ? 0d : statistics.getMean();
        this.primary = statistics.getMedian();
        this.secondary = statistics.getPercentile20(true);
        this.tertiary = statistics.getPercentile80(true);
    }

    public long getCount() {
        return count;
    }

    public double getValue() {
        return value;
    }

    public double getPrimaryStat() {
        return primary;
    }

    public double getSecondaryStat() {
        return secondary;
    }

    public double getTertiaryStat() {
        return tertiary;
    }
}
