/* A device's hardware and software properties, as DeviceFingerprintTask fills them. */
package com.quanerex.android.device.sdk.domain;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class Fingerprint implements Serializable {

    private static final long serialVersionUID = 1L;

    public String model;
    public String os;
    public String systemVersion;
    public String resolution;
    public long ram;
    public long diskSpace;
    public long freeDiskSpace;
    public final List<VendorId> vendorIds = new ArrayList<>();
    public VendorSpecificAttributes vendorSpecificAttributes;
}
