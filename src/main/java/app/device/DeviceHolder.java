/*
 * Eagerly builds one shared holder and its Device when the class loads; the public constructor
 * still permits separate holders, each with its own Device.
 */
package app.device;

import com.quanerex.android.device.sdk.domain.Device;

/**
 * Device Holder
 */
public final class DeviceHolder {

    /**
     * Keeps Instance
     */
    public static final DeviceHolder instance = new DeviceHolder();

    public final Device device;

    public DeviceHolder() {
        device = new Device();
    }
}
