/*
 * Immutable description of one report template within a configuration, built by Jackson from
 * snake_case JSON through the Lombok builder. Lombok's null checks make build() throw
 * NullPointerException when reqId, reportName, categories, filterDims or metaData is null.
 */
package dtos.reports;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonNaming;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import java.util.ArrayList;
import java.util.List;

import lombok.Builder;
import lombok.NonNull;
import lombok.Value;

@Builder
@Value
@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
@JsonDeserialize(builder = ReportTemplates.ReportTemplatesBuilder.class)
@JsonInclude(JsonInclude.Include.NON_NULL)
final class ReportTemplates {

    @NonNull
    String reqId;
    @NonNull
    String reportName;
    String reportId;
    String subjectKey;
    /**
     * These features accept a lone categories object as a one-element list, and write a
     * one-element list back as a bare value.
     */
    @JsonFormat(with = {JsonFormat.Feature.WRITE_SINGLE_ELEM_ARRAYS_UNWRAPPED,
            JsonFormat.Feature.ACCEPT_SINGLE_VALUE_AS_ARRAY})
    @NonNull
    List<Categories> categories;
    @NonNull
    ArrayList<FilterDimensions> filterDims;
    @NonNull
    MetaData metaData;

    String database;

    Boolean dynamic_session;

    /**
     * This overrides the snake_case rule, so on output the key stays planName.
     */
    @JsonProperty("planName")
    String planName;

    @JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
    @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
    public static class ReportTemplatesBuilder {

    }

}
