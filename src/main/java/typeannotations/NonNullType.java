/*
 * Runtime-retained annotation for type uses and type parameters, with no elements; besides
 * TypeQualifier it carries the NonNullMarker and NonNullDefault meta-annotations, which reflection
 * can read.
 */
package typeannotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import qualifiers.NonNullDefault;
import qualifiers.NonNullMarker;
import qualifiers.TypeQualifier;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@TypeQualifier
@NonNullMarker
@NonNullDefault
public @interface NonNullType {
}
