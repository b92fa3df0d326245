/*
 * Member-less annotation tagged BehaviorMarker, with default class-file retention.
 */
package app.markers;

@BehaviorMarker
public @interface CompatMarker {}
