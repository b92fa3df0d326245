/*
 * Storage variant exposed as a single shared instance, with no state of its own.
 */
package app.storage;

public final class DefaultStorage extends Storage {
  public static final DefaultStorage INSTANCE = new DefaultStorage();
}
