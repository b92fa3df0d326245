/*
 * Holds the values used to configure Google Pay. These are three fixed lists of card networks and
 * authentication methods, plus a currency code. It also chooses the Wallet environment from the
 * Yuno SDK's configured environment. The getters return the same list instances on every call.
 */
package com.valrenix.components.extensions;

import android.content.Context;

import androidx.camera.core.impl.utils.CollectionBuilders;

import com.google.android.gms.wallet.WalletConstants;
import com.valrenix.payments.core.Yuno;
import com.valrenix.payments.network.manager.EnvMode;

import java.util.List;

public final class Constants {
    public static final String CURRENCY_CODE_BR = "BRL";
    public static final Constants INSTANCE = new Constants();

    public static final List<String> SUPPORTED_NETWORKS =
            CollectionBuilders.listOf(new String[]{
                    "AMEX",
                    "DISCOVER",
                    "JCB",
                    "MASTERCARD",
                    "VISA",
            });
    /**
     * Compared with SUPPORTED_NETWORKS, this list drops AMEX, DISCOVER and JCB and adds ELECTRON,
     * MAESTRO, ELO and ELO_DEBIT.
     */
    public static final List<String> SUPPORTED_NETWORKS_BR =
            CollectionBuilders.listOf(new String[]{
                    "VISA",
                    "ELECTRON",
                    "MASTERCARD",
                    "MAESTRO",
                    "ELO",
                    "ELO_DEBIT",
            });
    public static final List<String> SUPPORTED_METHODS =
            CollectionBuilders.listOf(new String[]{
                    "PAN_ONLY",
                    "CRYPTOGRAM_3DS",
            });

    private Constants() {}

    /**
     * Only EnvMode.production maps to the production Wallet environment; every other mode,
     * whatever it is, falls through to the test environment. The Yuno instance has to be
     * obtainable from this context.
     */
    public static int getPaymentsEnvironment(Context context) {
        if (Yuno.Companion.getInstance$Yuno_release(context).getEnvironment$Yuno_release() == EnvMode.production) {
            return WalletConstants.ENVIRONMENT_PRODUCTION;
        } else {
            return WalletConstants.ENVIRONMENT_TEST;
        }
    }

    public final List<String> getSUPPORTED_METHODS() {
        return SUPPORTED_METHODS;
    }

    public final List<String> getSUPPORTED_NETWORKS() {
        return SUPPORTED_NETWORKS;
    }

    public final List<String> getSUPPORTED_NETWORKS_BR() {
        return SUPPORTED_NETWORKS_BR;
    }
}
