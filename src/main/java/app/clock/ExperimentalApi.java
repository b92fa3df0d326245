/*
 * Member-less annotation tagged QualifierAnnotation, kept in class files by default.
 */
package app.clock;

import inject.QualifierAnnotation;

@QualifierAnnotation
public @interface ExperimentalApi {}
