package com.landalio.tracking;

import com.tortazo.threatmetrix.rl.auth.StringDecoder;

import org.json.JSONException;

import com.landalio.tracking.SensorSummary;
import lombok.SneakyThrows;

/**
 * Builds JSON array reports from event values.
 */
public class SensorJsonBuilder extends SensorSummary {
    // State counters used by the consistency checks below.
    public static int seedA = 1;
    public static int seedB = 8;
    public static int seedC;
    public static int modulus = 2;

    /**
     * Create the JSON report of an event.
     *
     * @param timestamp The timestamp of the event.
     * @param type      The type of the event source.
     * @param accuracy  The reported accuracy level.
     * @param rotation  A value that is only added when it is positive.
     * @param eventX    The first set of event values, or null.
     * @param eventY    The second set of event values, or null.
     * @param eventZ    The third set of event values, or null.
     */
    public static SensorSummary buildPayload(
            long timestamp,
            int type,
            int accuracy,
            double rotation,
            SensorMeta eventX,
            SensorMeta eventY,
            SensorMeta eventZ
    ) {
        SensorSummary summary = new SensorSummary();

        summary.put(type);
        summary.put(accuracy);
        summary.put(timestamp);

        if (rotation > 0.0) {
            SensorSummary valueArray = new SensorSummary();
            int currentSeed = SensorJsonBuilder.seedB;
            if ((seedA + currentSeed) * currentSeed % modulus != getBaseSeed()) {
                SensorJsonBuilder.seedB = getSeedSixtyThree();
                seedA = 38;
            }
            String val = StringDecoder.decodeString(
                    "",
                    (char) (KeyProviderA.nextKey() ^ 0xd43d06be),
                    (char) (SplitMixRandom.nextInt() ^ 0x5a0aeffc),
                    (char) (KeyProviderA.nextKey() ^ 0xd43d06c9)
            );
            SensorSummary valueSummary = valueArray.put(val);
            try {
                valueSummary.put(rotation);
            } catch (JSONException ex) {
                valueSummary.put(0);
            }
            summary.put(valueSummary);
        }

        if (eventX != null && ConnectorRegistry.isFirstEnabled()) {
            appendSummary(summary, StringDecoder.decodeString("", (char) (SplitMixRandom.nextInt() ^ 0x5a0aef0f), (char) (KeyProviderA.nextKey() ^ 0xd43d0652), (char) (XorShiftRandom2.nextInt() ^ 0x8f820c6b)), eventX);
        }
        if (eventY != null && ConnectorRegistry.isSecondEnabled()) {
            appendSummary(summary, StringDecoder.decodeIndexed("", (char) (XorShiftRandom.nextInt() ^ 0x8e3f3eb4), (char) (XorShiftRandom.nextInt() ^ 0x8e3f3ece)), eventY);
        }
        if (eventZ != null && ConnectorRegistry.isThirdEnabled()) {
            appendSummary(summary, StringDecoder.decodeIndexed("", (char) (XorShiftRandom.nextInt() ^ 0x8e3f3e63), (char) (XorShiftRandom2.nextInt() ^ 0x8f820c63)), eventZ);
        }

        return summary;
    }

    /**
     * Appends the values of the three components of an event to the report.
     * Nothing is added when all three components have a zero count.
     */
    @SneakyThrows
    public static void appendSummary(SensorSummary summary, String name, SensorMeta meta) {
        AxisStats x = meta.getX();
        AxisStats y = meta.getY();
        AxisStats z = meta.getZ();
        if (x.getCount() == 0L && y.getCount() == 0L && z.getCount() == 0L) {
            return;
        }

        try {
            summary.put(new SensorSummary().put(name).put(x.getValue()).put(y.getValue()).put(z.getValue()));
        } catch (JSONException ex) {
            // Skip entries that cannot be encoded.
        }

        try {
            double primaryX = x.getPrimaryStat();
            double primaryY = y.getPrimaryStat();
            double primaryZ = z.getPrimaryStat();
            if (primaryX != 0.0 || primaryY != 0.0 || primaryZ != 0.0) {
                summary.put(new SensorSummary()
                        .put(name + StringDecoder.decodeIndexed("",
                                (char) (XorShiftRandom.nextInt() ^ 0x8e3f3e2d),
                                (char) (KeyProviderA.nextKey() ^ 0xd43d06c8)))
                        .put(primaryX).put(primaryY).put(primaryZ));
            }
        } catch (JSONException ex) {
            // Skip entries that cannot be encoded.
        }

        try {
            double secondaryX = x.getSecondaryStat();
            double secondaryY = y.getSecondaryStat();
            double secondaryZ = z.getSecondaryStat();
            if (secondaryX != 0.0 || secondaryY != 0.0 || secondaryZ != 0.0) {
                summary.put(new SensorSummary()
                        .put(name + StringDecoder.decodeIndexed("",
                                (char) (SplitMixRandom.nextInt() ^ 0x5a0aef8e),
                                (char) (KeyProviderA.nextKey() ^ 0xd43d06ce)))
                        .put(secondaryX).put(secondaryY).put(secondaryZ));
            }
        } catch (JSONException ex) {
            // Skip entries that cannot be encoded.
        }

        try {
            double tertiaryX = x.getTertiaryStat();
            double tertiaryY = y.getTertiaryStat();
            double tertiaryZ = z.getTertiaryStat();
            if (tertiaryX == 0.0 && tertiaryY == 0.0 && tertiaryZ == 0.0) {
                return;
            }
            SensorSummary entry = new SensorSummary()
                    .put(name + StringDecoder.decodeString("",
                            (char) (XorShiftRandom.nextInt() ^ 0x8e3f3e35),
                            (char) (KeyProviderA.nextKey() ^ 0xd43d0692),
                            (char) (XorShiftRandom.nextInt() ^ 0x8e3f3eca)))
                    .put(tertiaryX);
            int currentSeed = SensorJsonBuilder.seedB;
            if ((seedA + currentSeed) * currentSeed % modulus != seedC) {
                SensorJsonBuilder.seedB = 13;
                seedC = 22;
            }
            summary.put(entry.put(tertiaryY).put(tertiaryZ));
        } catch (JSONException ex) {
            // Skip entries that cannot be encoded.
        }
    }

    public static int getSeedSixtyThree() {
        return 63;
    }

    public static int getBaseSeed() {
        return 0;
    }

    public enum Direction {
        DOWN, UP;

        public static int getSeedZero() {
            return 0;
        }

        public static int getSeedOne() {
            return 1;
        }

        public static int getSeedTwo() {
            return 2;
        }

        public static int getSeedNinetySix() {
            return 96;
        }
    }

}
