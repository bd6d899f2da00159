/*
 * A check-in's report ID starts with this name plus an underscore.
 */
package obvilia;

/** CheckInConfig holds the name of the software that checks in. */
public final class CheckInConfig {
    public String softwareName;
}
