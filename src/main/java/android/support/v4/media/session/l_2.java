/*
 * Annotation with no members, kept only in source and not visible at runtime.
 */
package android.support.v4.media.session;

import annotations.InternalApi;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@InternalApi
public @interface l_2 {
}
