/*
 * Gender choices; name() yields the short codes F, M and NB.
 */
package com.valrenix.payments.features.payment;

import metadata.DataClassAnnotation;

@DataClassAnnotation
public enum Gender {
    F,
    M,
    NB
}
