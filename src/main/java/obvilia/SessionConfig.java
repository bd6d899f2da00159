/*
 * N is appended as is, so keep the trailing slash.
 */
package obvilia;

/** SessionConfig holds the base URL of the services: run descriptor N is at servicesURL + N. */
public final class SessionConfig {
    public String servicesURL;
}
