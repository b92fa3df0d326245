/*
 * Holds a parent ComponentImpl and an assignable ComponentDependencies. build joins them with two
 * fresh ServicesModule instances into a ScopedComponentImpl.
 */
package app.component;

import com.google.android.gms.internal.measurement.s4_2;

import modules.ServicesModule;

public final class ComponentBuilder implements Component.Builder {
  /**
   * Must be assigned before build, because the scoped providers read its fields.
   */
  public ComponentDependencies componentDependencies;

  public final ComponentImpl parent;

  public ComponentBuilder(ComponentImpl parent) {
    this.parent = parent;
  }

  public final ScopedComponentImpl build() {
    s4_2.c(ComponentDependencies.class, this.componentDependencies);
    ComponentDependencies componentDependencies = this.componentDependencies;
    // Each build gets its own pair of module objects. Separate builds share only the parent.
    ServicesModule conversationModule = new ServicesModule();
    ServicesModule viewCommonModule = new ServicesModule();
    return new ScopedComponentImpl(parent, componentDependencies, conversationModule, viewCommonModule);
  }
}
