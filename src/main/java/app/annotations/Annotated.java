/*
 * Runtime-retained marker for methods and constructors, meta-annotated with Tagging. It holds a
 * nested Tagged annotation.
 */
package app.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import meta.Tagging;

@Retention(RetentionPolicy.RUNTIME)
@Documented
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
@Tagging
public @interface Annotated {

    // Has the same retention, targets and Tagging meta-annotation as the outer type, and is
    // applied separately.
    @Tagging
    @Documented
    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
    @interface Tagged {}
}
