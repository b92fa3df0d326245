/*
 * Runtime-retained annotation for type uses and type parameters, with no elements; besides
 * TypeQualifier it carries the MutableMarker and MutableDefault meta-annotations, which reflection
 * can read.
 */
package typeannotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import qualifiers.MutableDefault;
import qualifiers.MutableMarker;
import qualifiers.TypeQualifier;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@TypeQualifier
@MutableMarker
@MutableDefault
public @interface MutableType {
}
