/*
 * Same shape as ExperimentalApi: no members, tagged QualifierAnnotation, default class-file
 * retention.
 */
package app.clock;

import inject.QualifierAnnotation;

@QualifierAnnotation
public @interface InternalApi {}
