/*
 * Declares a subcomponent in ComponentScope whose nested factory marker is implemented by
 * MessagingActivityFactory.
 */
package app.di;

import dagger.Subcomponent;

import meta.DataClassAnnotation;

@ComponentScope
@Subcomponent
@DataClassAnnotation
public interface ComponentModule {
    @Subcomponent.Factory
    @DataClassAnnotation
    interface ModuleMarker {}
}
