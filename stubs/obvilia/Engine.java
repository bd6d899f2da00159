// Stand-in for the native side: the table of native objects and the Session's work, done with the JDK.
package obvilia;

import java.io.IOException;
import java.net.URL;
import java.util.*;

/** Engine is the native object of a Session: the context it is attached to (null for none) and its config. */
record Engine(Context ctx, SessionConfig config) {
    private static final List<Object> objects = new ArrayList<>();

    static synchronized int put(Object object) {
        objects.add(object);
        return objects.size() - 1;
    }

    static int put(Context ctx, SessionConfig config) { return put(new Engine(ctx, config)); }

    static synchronized Object get(int refnum) { return objects.get(refnum); }

    Context newContext(long seconds) {
        return new Context(seconds < 0 ? Long.MAX_VALUE : System.currentTimeMillis() + seconds * 1000);
    }

    private void check(Context ctx) throws Exception {
        for (Context c : new Context[] {ctx, this.ctx}) {
            if (c != null && System.currentTimeMillis() >= c.deadline) {
                throw new Exception("context deadline exceeded");
            }
        }
    }

    GeolocateResults geolocate(Context ctx) throws Exception {
        check(ctx);
        return new GeolocateResults(Locale.getDefault().getCountry());
    }

    CheckInInfo checkIn(Context ctx, CheckInConfig config) throws Exception {
        check(ctx);
        return new CheckInInfo(config.softwareName + "_" + UUID.randomUUID());
    }

    String ooniRunFetch(Context ctx, long id) throws Exception {
        check(ctx);
        try (var in = new URL(config.servicesURL + id).openStream()) {
            return new String(in.readAllBytes(), "UTF-8");
        }
    }

    SubmitMeasurementResults submit(Context ctx, String inputJSON) throws Exception {
        check(ctx);
        return new SubmitMeasurementResults(UUID.nameUUIDFromBytes(inputJSON.getBytes("UTF-8")).toString());
    }

    WebConnectivityResults webConnectivity(Context ctx, WebConnectivityConfig config) throws Exception {
        check(ctx);
        try {
            new URL(config.url).openStream().close();
            return new WebConnectivityResults(true);
        } catch (IOException e) {
            return new WebConnectivityResults(false);
        }
    }
}
