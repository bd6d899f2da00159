package obvilia;

import go.Seq;

import java.util.Arrays;

/** AtomicInt64 allows to atomically store an int64. */
public final class AtomicInt64 implements Seq.Proxy {
    /**
     * Refnum identifies the native object behind this proxy and never changes after construction.
     */
    private final int refnum;

    // Makes sure the native bindings are initialized before use.
    static {
        Obvilia.touch();
    }

    /**
     * Registers one more native reference with Seq for this proxy, then returns the same refnum.
     */
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    /**
     * Wraps a native value that already exists under refnum and registers this proxy with Seq.
     */
    AtomicInt64(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

    /** NewAtomicInt64 returns a new AtomicInt64 instance. */
    public AtomicInt64() {
        // The native value is created first, so refnum is set before trackGoRef registers this
        // proxy under it.
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();


    /** Add adds delta to the underlying int and returns the new value. */
    public native long add(long delta);


    /** CompareAndSwap atomically replaces the value with "new" if it is equal to "old" and returns whether it did. */
    public native boolean compareAndSwap(long old, long new_);


    /** Load loads the value of the int. */
    public native long load();


    /** Store stores the value into the int. */
    public native void store(long value);


    /** Swap atomically: 1) swaps the old value of the int with "new"; 2) returns the old value. */
    public native long swap(long new_);


    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof AtomicInt64)) {
            return false;
        }
        return true;
    }

    @Override public int hashCode() {
        return Arrays.hashCode(new Object[] {});
    }

    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("AtomicInt64").append("{");
        return b.append("}").toString();
    }
}
