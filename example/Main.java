/*
 * Both calls share one context made with timeout 10, so its single deadline covers the geolocation
 * and the fetch together.
 */
import obvilia.*;

/** Main prints the geolocation and run descriptor 1 of a session on the example's services. */
public class Main {
    public static void main(String[] args) throws Exception {
        SessionConfig config = new SessionConfig();
        // Relative file URL, so run this from the directory that holds example/.
        config.servicesURL = "file:example/";
        Session session = new Session(config);
        Context ctx = session.newContextWithTimeout(10);
        System.out.println(session.geolocate(ctx));
        System.out.print(session.ooniRunFetch(ctx, 1));
    }
}
