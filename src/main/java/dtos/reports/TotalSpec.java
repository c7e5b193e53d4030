/*
 * Immutable totals setting read from snake_case JSON through its Lombok builder; when written back
 * out, null fields are left out.
 */
package dtos.reports;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonNaming;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import lombok.Builder;
import lombok.Value;

import java.util.List;

@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(builder = TotalSpec.TotalSpecBuilder.class)
@Value
@Builder
public class TotalSpec {
    List<String> excludeCols;
    /**
     * Boxed, so a missing key stays null and is omitted on output instead of being written as
     * false.
     */
    Boolean grandTotal;
    List<List<String>> subtotalSpec;

    /**
     * An empty prefix matches builder methods named like the fields, so exclude_cols maps to
     * excludeCols.
     */
    @JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
    @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
    public static class TotalSpecBuilder {
    }
}
