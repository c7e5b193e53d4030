/*
 * Immutable request body that Jackson builds through the Lombok builder from snake_case JSON,
 * silently skipping unknown properties.
 */
package dtos.reports;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonNaming;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Value;
import lombok.extern.jackson.Jacksonized;

/**
 * List Report Request
 */
@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
@JsonIgnoreProperties(ignoreUnknown = true)
@Value
@Builder
@Jacksonized
@AllArgsConstructor
public class FactoryReportsListRequestDTO {

    /**
     * Read from the JSON key subject_key; stays null when that key is absent.
     */
    String subjectKey;
}
