/* Vendor-specific device attributes: brand, build names, CPU ABI, density and hardware features. */
package com.quanerex.android.device.sdk.domain;

import java.io.Serializable;

public final class VendorSpecificAttributes implements Serializable {

    private static final long serialVersionUID = 1L;

    private String brand;
    private String device;
    private String manufacturer;
    private String cpuAbi;
    private String product;
    private float screenDensity;
    private boolean featureAccelerometer;
    private boolean featureBluetooth;
    private boolean featureCamera;
    private boolean featureCompass;
    private boolean featureFlash;
    private boolean featureFrontCamera;
    private boolean featureGps;
    private boolean featureGyroscope;
    private boolean featureMicrophone;
    private boolean featureNfc;
    private boolean featureTelephony;
    private boolean featureTouchscreen;

    public void a(final String brand) { this.brand = brand; }

    public void b(final String device) { this.device = device; }

    public void c(final boolean value) { this.featureAccelerometer = value; }

    public void d(final boolean value) { this.featureBluetooth = value; }

    public void e(final boolean value) { this.featureCamera = value; }

    public void f(final boolean value) { this.featureCompass = value; }

    public void g(final boolean value) { this.featureFlash = value; }

    public void h(final boolean value) { this.featureFrontCamera = value; }

    public void i(final boolean value) { this.featureGps = value; }

    public void j(final boolean value) { this.featureGyroscope = value; }

    public void k(final boolean value) { this.featureMicrophone = value; }

    public void l(final boolean value) { this.featureNfc = value; }

    public void m(final boolean value) { this.featureTelephony = value; }

    public void n(final boolean value) { this.featureTouchscreen = value; }

    public void o(final String manufacturer) { this.manufacturer = manufacturer; }

    public void p(final String cpuAbi) { this.cpuAbi = cpuAbi; }

    public void q(final String product) { this.product = product; }

    public void r(final float screenDensity) { this.screenDensity = screenDensity; }
}
