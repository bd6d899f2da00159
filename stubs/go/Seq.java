// Stand-in for gomobile's runtime go.Seq. The native stand-in keeps every native object for the life of the
// process, so the reference calls have nothing to count or release.
package go;

/** Seq loads the native library and tracks the proxies of native objects. */
public final class Seq {
    static {
        System.loadLibrary("gojni");
    }

    public interface Proxy {
        int incRefnum();
    }

    public static void touch() {}

    public static void incGoRef(int refnum, Proxy proxy) {}

    public static void trackGoRef(int refnum, Proxy proxy) {}
}
