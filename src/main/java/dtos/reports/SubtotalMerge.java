/*
 * Immutable report setting read from snake_case JSON keys such as refer_to; Jackson fills the
 * Lombok builder and then calls build, since the value class has no setters.
 */
package dtos.reports;

import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonNaming;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import lombok.Builder;
import lombok.Value;

@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
@JsonDeserialize(builder = SubtotalMerge.SubtotalMergeBuilder.class)
@Value
@Builder
public class SubtotalMerge {
    String referTo;
    Integer from;
    Integer range;
    /**
     * Primitive, so a missing key leaves it false, unlike the nullable Integer fields.
     */
    boolean pivotVerticalSubtotal;

    @JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
    @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
    public static class SubtotalMergeBuilder {
    }
}
