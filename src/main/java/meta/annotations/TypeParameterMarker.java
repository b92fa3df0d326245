/*
 * Declares a runtime-retained qualifier that may be written on any type use or type-parameter
 * declaration, tagged only with TypeQualifierMeta.
 */
package meta.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import meta.TypeQualifierMeta;

@Retention(RetentionPolicy.RUNTIME)
@Target({
        ElementType.TYPE_USE,
        ElementType.TYPE_PARAMETER
})
@TypeQualifierMeta
public @interface TypeParameterMarker {
}
