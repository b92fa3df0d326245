/*
 * Marker type for intents of the start-checkout flow, narrowing ViewIntent.
 */
package com.valrenix.payments.base.viewModels;

import metadata.DataClassAnnotation;

@DataClassAnnotation
public interface StartCheckoutViewIntent extends ViewIntent {
}
