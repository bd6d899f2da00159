package obvilia;

/** SubmitMeasurementResults holds the ID of the submitted measurement. */
public record SubmitMeasurementResults(String measurementID) {}
