package obvilia;

/** CheckInInfo holds the report ID that a check-in returns. */
public record CheckInInfo(String reportID) {}
