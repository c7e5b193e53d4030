package dtos.reports;

import com.fasterxml.jackson.databind.JsonNode;

/**
 * A request bounded in time: start and end date, date window and session key.
 */
public interface TimeBoundRequestLike {
    String getStartDate();

    String getEndDate();

    String getWindow();

    JsonNode getSessionKey();
}
