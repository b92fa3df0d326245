/*
 * Root interface that carries ComponentScope and is implemented by ScopedComponentImpl.
 * ComponentBuilder implements its nested Builder.
 */
package app.component;

import graph.ComponentRoot;
import metadata.DataClassAnnotation;

@ComponentRoot
@DataClassAnnotation
@ComponentScope
public interface Component {
    @ComponentRoot.Builder
    @DataClassAnnotation
    interface Builder {}
}
