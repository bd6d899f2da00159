package obvilia;

/** WebConnectivityResults holds whether the measured URL was accessible. */
public record WebConnectivityResults(boolean accessible) {}
