/*
 * Carries ten string fields (app id and name, vendor, SDK version, device platform, OS and its
 * version, installer, carrier and locale) as an immutable serializable value. One constructor
 * takes a bitmask of the fields that were read and rejects incomplete input. The other assigns all
 * ten values directly with no check. equals, hashCode and toString all walk the fields in the same
 * declared order, so adding a field means updating each of them as well as the mask width.
 */
package lorlavex.rest.model;

import kotlinx.serialization.Serializable;

import util.StringBuilderFactory;
import app.annotations7.q_2;

@Serializable
public final class ClientInfoDto {
    @q_2
    public static final ClientInfoDtoCompanion Companion = new ClientInfoDtoCompanion();
    public final String appId;
    public final String appName;
    public final String vendor;
    public final String sdkVersion;
    public final String devicePlatform;
    public final String os;
    public final String osVersion;
    public final String installer;
    public final String carrier;
    public final String locale;

    public ClientInfoDto(int seen, String appId, String appName, String vendor, String sdkVersion, String devicePlatform, String os, String osVersion, String installer, String carrier, String locale) {
        // all ten fields are required
        if (1023 != (seen & 0x3FF)) {
            fa.r2_2.P0(seen, 1023, ClientInfoDtoSerializerHolder.descriptor);
            throw null;
        }
        // Fields are assigned only after the mask check passes, so a rejected mask leaves no
        // half-filled instance behind.
        this.appId = appId;
        this.appName = appName;
        this.vendor = vendor;
        this.sdkVersion = sdkVersion;
        this.devicePlatform = devicePlatform;
        this.os = os;
        this.osVersion = osVersion;
        this.installer = installer;
        this.carrier = carrier;
        this.locale = locale;
    }

    /**
     * Direct constructor for building a value in code. It skips the bitmask check, so any of the
     * ten fields may be null.
     */
    public ClientInfoDto(String appId, String appName, String vendor, String sdkVersion, String devicePlatform, String os, String osVersion, String installer, String carrier, String locale) {
        this.appId = appId;
        this.appName = appName;
        this.vendor = vendor;
        this.sdkVersion = sdkVersion;
        this.devicePlatform = devicePlatform;
        this.os = os;
        this.osVersion = osVersion;
        this.installer = installer;
        this.carrier = carrier;
        this.locale = locale;
    }

    @Override
    public final boolean equals(Object o) {
        if(this == o) return true;
        if(!(o instanceof ClientInfoDto)) return false;
        ClientInfoDto other = (ClientInfoDto) o;
        String otherAppId = other.appId;
        if(!be.e_2.g(this.appId, otherAppId)) return false;
        if(!be.e_2.g(this.appName, other.appName)) return false;
        if(!be.e_2.g(this.vendor, other.vendor)) return false;
        if(!be.e_2.g(this.sdkVersion, other.sdkVersion)) return false;
        if(!be.e_2.g(this.devicePlatform, other.devicePlatform)) return false;
        if(!be.e_2.g(this.os, other.os)) return false;
        if(!be.e_2.g(this.osVersion, other.osVersion)) return false;
        if(!be.e_2.g(this.installer, other.installer)) return false;
        if(!be.e_2.g(this.carrier, other.carrier)) return false;
        if(!be.e_2.g(this.locale, other.locale)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Each step folds in one field with a 31 multiplier, in declaration order, and a null
        // field counts as 0. For example, all ten fields null gives a hash of 0.
        int zero = 0;
        int hash = (this.appId == null ? 0 : this.appId.hashCode()) * 31;
        hash = (hash + (this.appName == null ? 0 : this.appName.hashCode())) * 31;
        hash = (hash + (this.vendor == null ? 0 : this.vendor.hashCode())) * 31;
        hash = (hash + (this.sdkVersion == null ? 0 : this.sdkVersion.hashCode())) * 31;
        hash = (hash + (this.devicePlatform == null ? 0 : this.devicePlatform.hashCode())) * 31;
        hash = (hash + (this.os == null ? 0 : this.os.hashCode())) * 31;
        hash = (hash + (this.osVersion == null ? 0 : this.osVersion.hashCode())) * 31;
        hash = (hash + (this.installer == null ? 0 : this.installer.hashCode())) * 31;
        hash = (hash + (this.carrier == null ? 0 : this.carrier.hashCode())) * 31;
        return hash + (this.locale != null ? this.locale.hashCode() : zero);
    }

    @Override
    public final String toString() {
        // Everything up to the locale label is appended here. The locale value and the closing ')'
        // are handed to StringBuilderFactory.appendAndBuild to finish the string.
        StringBuilder sb = new StringBuilder("ClientInfoDto(appId=").append(this.appId).append(", appName=").append(this.appName).append(", vendor=").append(this.vendor).append(", sdkVersion=").append(this.sdkVersion).append(", devicePlatform=").append(this.devicePlatform).append(", os=").append(this.os).append(", osVersion=").append(this.osVersion).append(", installer=").append(this.installer).append(", carrier=").append(this.carrier).append(", locale=");
        return StringBuilderFactory.appendAndBuild(sb, this.locale, ')');
    }
}
