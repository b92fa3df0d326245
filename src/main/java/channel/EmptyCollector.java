/*
 * Implements Collector but declares no fields, constructors or methods.
 */
package channel;

public final class EmptyCollector implements Collector
{
}
