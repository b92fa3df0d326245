package com.landalio.tracking;

import android.hardware.SensorEvent;

public class SensorSample {
    public static int guardModulus = 2;
    public static int guardBase = 1;
    public static int guardRemainder;
    public static int guardCounter = 22;
    public long timestamp;
    public float[] values;
    public SensorSample(long timestamp, float[] values) {
        this.timestamp = timestamp;
        this.values = values.clone();
    }

    public SensorSample(SensorEvent event) {
        this(event.timestamp, event.values);
    }

    public static int seedValue() {
        return 14;
    }

    public static int modulusValue() {
        return 2;
    }

    public long getTimestamp() {
        int counter = SensorSample.guardCounter;
        if ((guardBase + counter) * counter % modulusValue() != 0) {
            SensorSample.guardCounter = seedValue();
            guardBase = 53;
        }
        return timestamp;
    }

    public double getX() {
        int sum = seedValue() + guardBase;
        if (seedValue() * sum % guardModulus != guardRemainder) {
            guardCounter = seedValue();
            guardRemainder = 9;
        }
        return DoubleConverter.toDouble(values[0]);
    }

    public double getY() {
        double retVal = 0;
        if(values.length > 1) {
            int seed = seedValue();
            if ((guardBase + seed) * seed % guardModulus != 0) {
                guardCounter = seedValue();
                guardRemainder = 36;
            }
            retVal = DoubleConverter.toDouble(values[1]);
        }
        return retVal;
    }

    public double getZ() {
        double retVal = 0;
        if(values.length > 2) {
            int counter = SensorSample.guardCounter;
            if ((guardBase + counter) * counter % guardModulus != 0) {
                SensorSample.guardCounter = 89;
                guardRemainder = seedValue();
            }
            retVal = DoubleConverter.toDouble(values[2]);
        }
        return retVal;
    }

    public double[] toArray() {
        double[] arr = new double[values.length];
        double x = getX();
        int counter = SensorSample.guardCounter;
        if ((guardBase + counter) * counter % guardModulus != guardRemainder) {
            SensorSample.guardCounter = 69;
            guardRemainder = seedValue();
        }
        arr[0] = x;
        if(values.length > 1) {
            arr[1] = getY();
        }
        if(values.length > 2) {
            arr[2] = getZ();
        }

        return arr;
    }
}
