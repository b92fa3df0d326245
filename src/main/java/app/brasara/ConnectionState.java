/*
 * Base for connection states that carries a label and keeps Object's equals and toString.
 */
package app.brasara;

public abstract class ConnectionState {
    public final String label;

    public ConnectionState(String className) {
        this.label = className;
    }

}
