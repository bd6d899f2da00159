package obvilia;

/** GeolocateResults holds the country code of the probe. */
public record GeolocateResults(String country) {}
