package obvilia;

import go.Seq;

import java.util.Arrays;

/** Session is a proxy to a native session object. */
public final class Session implements Seq.Proxy {
    /**
     * Refnum identifies the native session behind this proxy and is fixed for the proxy's
     * lifetime.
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

    /** NewSession creates a new session instance. */
    public Session(SessionConfig config) {
        // The native session is built from config first, so refnum is set before trackGoRef
        // registers this proxy.
        this.refnum = __NewSession(config);
        Seq.trackGoRef(refnum, this);
    }

    private static native int __NewSession(SessionConfig config);

    /** NewSessionWithContext creates a session instance attached to a specific context. */
    public Session(Context ctx, SessionConfig config) {
        // Same order as the config-only constructor, but the native session is attached to ctx.
        this.refnum = __NewSessionWithContext(ctx, config);
        Seq.trackGoRef(refnum, this);
    }

    private static native int __NewSessionWithContext(Context ctx, SessionConfig config);

    /**
     * Wraps a session that already exists natively under refnum instead of creating a new one.
     */
    Session(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

    /** CheckIn performs a check-in with the given config and returns its information. */
    public native CheckInInfo checkIn(Context ctx, CheckInConfig config) throws Exception;


    /** Geolocate returns information about the probe location. */
    public native GeolocateResults geolocate(Context ctx) throws Exception;


    /** newContext creates a new context. */
    public native Context newContext();


    /** newContextWithTimeout is like newContext but the context is canceled after the given timeout. */
    public native Context newContextWithTimeout(long seconds);


    /** OoniRunFetch fetches the OONI Run descriptor identified by the given number and returns it as a string. */
    public native String ooniRunFetch(Context ctx, long id) throws Exception;


    /** Submit submits the given serialized measurement. */
    public native SubmitMeasurementResults submit(Context ctx, String inputJSON) throws Exception;


    /** WebConnectivity runs a Web Connectivity measurement with the given config. */
    public native WebConnectivityResults webConnectivity(Context ctx, WebConnectivityConfig config) throws Exception;


    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof Session)) {
            return false;
        }
        return true;
    }

    @Override public int hashCode() {
        return Arrays.hashCode(new Object[] {});
    }

    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("Session").append("{");
        return b.append("}").toString();
    }
}
