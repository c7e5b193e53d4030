/*
 * Immutable pivot setting, public unlike the overlap one, exchanged as snake_case JSON.
 * Deserialization runs through the Lombok builder, and null fields are dropped on output.
 */
package dtos.reports;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonNaming;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import java.util.List;

import lombok.Builder;
import lombok.Value;

@Value
@Builder
@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
@JsonDeserialize(builder = PivotColumns.PivotColumnsBuilder.class)
@JsonInclude(JsonInclude.Include.NON_NULL)
public final class PivotColumns {

    String pivotColumn;
    String pivotSubColumn;
    List<String> subColumns;
    /**
     * Appears in JSON as add_default_columns. When it is null, the key is left out entirely rather
     * than written as null.
     */
    List<String> addDefaultColumns;

    @JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
    @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
    public static class PivotColumnsBuilder {

    }
}
