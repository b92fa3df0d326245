/*
 * Declares an empty annotated marker interface with no members to implement.
 */
package zendesk.android;

import lang.DataClassAnnotation;

@DataClassAnnotation
public interface ZendeskMarker {
}
