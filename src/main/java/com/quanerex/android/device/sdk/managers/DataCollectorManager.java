/*
 * Serializable type with no state or behavior beyond its serialization version id.
 */
package com.quanerex.android.device.sdk.managers;

import java.io.Serializable;

public final class DataCollectorManager implements Serializable {

    private static final long serialVersionUID = 1L;

}
