package dtos.reports;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps every key of the JSON object it is read from, in order, and writes them back unchanged.
 */
public class AdvancedBCTXFilter {
    @JsonAnySetter
    @JsonAnyGetter
    private final Map<String, JsonNode> properties = new LinkedHashMap<>();
}
