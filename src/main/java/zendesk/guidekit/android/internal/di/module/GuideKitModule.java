/*
 * Annotated marker interface for the module; it declares no bindings.
 */
package zendesk.guidekit.android.internal.di.module;

import binding.ModuleAnnotation;

import metadata.DataClassAnnotation;

@ModuleAnnotation
@DataClassAnnotation
public interface GuideKitModule {
}
