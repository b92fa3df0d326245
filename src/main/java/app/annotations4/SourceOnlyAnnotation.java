/*
 * Element-free type-use annotation that carries three qualifier meta-annotations; source retention
 * means the compiler drops it, so it never reaches class files or reflection.
 */
package app.annotations4;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import qualifiers.AnalysisMarker;
import qualifiers.SourceMarker;
import qualifiers.ToolingMarker;

@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Retention(RetentionPolicy.SOURCE)
@Documented
@SourceMarker
@ToolingMarker
@AnalysisMarker
public @interface SourceOnlyAnnotation {}
