/*
 * Empty marker interface shared by all view intents; it declares no methods.
 */
package com.valrenix.payments.base.viewModels;

import metadata.DataClassAnnotation;

@DataClassAnnotation
public interface ViewIntent {
}
