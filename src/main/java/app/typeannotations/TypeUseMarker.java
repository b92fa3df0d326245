/*
 * Runtime-visible type-use marker tagged QualifierMeta; its target, retention and meta-annotations
 * match TypeAnnotation, so the two differ only by name.
 */
package app.typeannotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import qualifiers.QualifierMeta;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.TYPE_USE })
@QualifierMeta
public @interface TypeUseMarker {
}
