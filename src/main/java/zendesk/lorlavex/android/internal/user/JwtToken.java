/*
 * Empty base type extended by JwtUnified; it declares no members.
 */
package zendesk.lorlavex.android.internal.user;

public abstract class JwtToken {
}
