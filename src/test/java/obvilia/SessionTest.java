/*
 * Runs as a plain main program: each check throws AssertionError on the first false condition and
 * otherwise counts a pass. Because a failure stops the run, the summary line is printed only when
 * every check held. Checks run in order, and the later ones depend on the default locale set
 * midway and on files under example/ relative to the working directory.
 */
package obvilia;

import java.util.Locale;
import java.util.concurrent.Callable;

/** SessionTest runs each job of the bindings through the native library. */
public final class SessionTest {
    private static int passed;

    private static void check(boolean ok) {
        if (!ok) {
            throw new AssertionError();
        }
        passed++;
    }

    /**
     * Returns the exception's message, or null on success; an exception without a message also
     * yields null.
     */
    private static String failure(Callable<?> call) {
        try {
            call.call();
            return null;
        } catch (Exception e) {
            return e.getMessage();
        }
    }

    public static void main(String[] args) throws Exception {
        var a = new AtomicInt64();
        // Worked trace: 0+5=5, then 5-8=-3; the swap from -3 to 40 succeeds, and a second swap
        // expecting -3 fails because the value is now 40.
        check(a.add(5) == 5 && a.add(-8) == -3 && a.compareAndSwap(-3, 40) && !a.compareAndSwap(-3, 1));
        a.store(Long.MAX_VALUE);
        check(a.swap(9) == Long.MAX_VALUE && a.load() == 9 && new AtomicInt64().load() == 0);

        var config = new SessionConfig();
        config.servicesURL = "file:example/";
        var session = new Session(config);
        // done has timeout 0, so any call that checks it is expected to fail at once.
        Context ctx = session.newContext(), done = session.newContextWithTimeout(0);
        // The expired context is attached to the session itself here, so a live call context does
        // not help.
        check("context deadline exceeded".equals(failure(() -> new Session(done, config).geolocate(ctx))));
        check("context deadline exceeded".equals(failure(() -> session.geolocate(done))));

        // The country is expected to follow the default locale, hence AT.
        Locale.setDefault(new Locale("de", "AT"));
        check(session.geolocate(ctx).country().equals("AT"));

        var checkIn = new CheckInConfig();
        checkIn.softwareName = "probe-x";
        String reportID = session.checkIn(ctx, checkIn).reportID();
        // Two check-ins with the same name must give different report IDs.
        check(reportID.startsWith("probe-x_") && !reportID.equals(session.checkIn(ctx, checkIn).reportID()));

        check(session.ooniRunFetch(ctx, 1).contains("Example") && failure(() -> session.ooniRunFetch(ctx, 0)) != null);

        var submitted = session.submit(ctx, "{}");
        // Submission IDs depend only on the JSON text: equal input gives equal IDs, different
        // input different ones.
        check(submitted.equals(session.submit(ctx, "{}")) && !submitted.equals(session.submit(ctx, "[]")));

        var web = new WebConnectivityConfig();
        web.url = "file:example/1";
        check(session.webConnectivity(ctx, web).accessible());
        web.url = "file:example/0";
        check(!session.webConnectivity(ctx, web).accessible());
        // The count of 0 failed is fixed text, since any failed check throws before this line.
        System.out.println(passed + " passed, 0 failed");
    }
}
