/*
 * Immutable wrapper around a list of display-name configs, read from JSON through its builder.
 */
package dtos.APIPojos;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import lombok.Builder;
import lombok.Value;

import java.util.List;

@Builder
@Value
@JsonDeserialize(builder = ReportDisplayConfigResultDTO.ReportDisplayConfigResultDTOBuilder.class)
public class ReportDisplayConfigResultDTO {
    List<ReportDisplayNameConfigDTO> result;

    /**
     * An empty prefix lets Jackson match the JSON key result to the result builder method that
     * Lombok generates.
     */
    @JsonPOJOBuilder(buildMethodName = "build", withPrefix = "")
    public static class ReportDisplayConfigResultDTOBuilder {

    }
}
