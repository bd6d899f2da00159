/*
 * Calling the empty touch() forces class initialization, running the static block.
 */
package obvilia;

import go.Seq;

/** Obvilia is the package class: loading it loads the native library. */
public abstract class Obvilia {
    static {
        Seq.touch();
    }

    public static void touch() {}
}
