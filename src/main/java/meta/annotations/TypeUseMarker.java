/*
 * Declares a runtime-retained qualifier for type uses and type-parameter declarations. It is
 * tagged with TypeQualifierMeta and two more meta-annotations from the meta package.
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
@meta.TypeUseMeta
@meta.TypeParameterUseMeta
public @interface TypeUseMarker {
}
