/*
 * Root component contract that AppComponentImpl fulfils. Each method hands out a feature factory
 * bound to the app-wide graph. The nested marker is the annotated component factory type, and
 * ComponentQualifier scopes the whole component.
 */
package app.di;

import dagger.Component;

import meta.DataClassAnnotation;

@ComponentQualifier
@Component
@DataClassAnnotation
public interface ConversationComponent {
    MessagingFragmentFactory messagingFragmentFactory();

    ImageViewerFactory imageViewerFactory();

    GuideArticleViewerFactory guideArticleViewerFactory();

    ExtensionViewModelFactory extensionViewModelFactory();

    ConversationsListFactory conversationsListFactory();

    MessagingActivityFactory messagingActivityFactory();

    @Component.Factory
    @DataClassAnnotation
    interface ComponentMarker {}
}
