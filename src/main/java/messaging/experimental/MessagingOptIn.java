package messaging.experimental;

import annotations.DataClassAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.RequiresOptIn;

/**
 * Marks API whose usage requires explicit opt-in.
 */
@DataClassAnnotation
@Retention(RetentionPolicy.RUNTIME)
@RequiresOptIn
public @interface MessagingOptIn {
}
