/*
 * File URLs work too: the test expects example/1 accessible, example/0 not.
 */
package obvilia;

/** WebConnectivityConfig holds the URL that a Web Connectivity measurement checks. */
public final class WebConnectivityConfig {
    public String url;
}
