/*
 * Package-private constructor: only obvilia code can create a Context.
 */
package obvilia;

/** Context holds a deadline in milliseconds since the epoch, Long.MAX_VALUE for none. */
public final class Context {
    final long deadline;

    Context(long deadline) { this.deadline = deadline; }
}
