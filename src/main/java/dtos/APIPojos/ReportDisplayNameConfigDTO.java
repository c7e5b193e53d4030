package dtos.APIPojos;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps every key of the JSON object it is read from, in order, and writes them back unchanged.
 */
public class ReportDisplayNameConfigDTO {
    @JsonAnySetter
    @JsonAnyGetter
    private final Map<String, JsonNode> properties = new LinkedHashMap<>();
}
