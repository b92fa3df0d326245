/*
 * A processing output that e_2 closes when it runs.
 */
package w;

import java.io.Closeable;

public interface d3_2 extends Closeable {
}
