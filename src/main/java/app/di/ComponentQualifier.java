/*
 * Runtime-retained scope annotation placed on ConversationComponent, the root component that
 * AppComponentImpl implements.
 */
package app.di;

import javax.inject.Scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import meta.DataClassAnnotation;

@Scope
@DataClassAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface ComponentQualifier {}
