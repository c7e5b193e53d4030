/*
 * Immutable overlap setting that is read and written as snake_case JSON. Jackson builds it through
 * the Lombok builder and omits null fields when writing.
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
@JsonDeserialize(builder = OverlapRows.OverlapRowsBuilder.class)
@JsonInclude(JsonInclude.Include.NON_NULL)
final class OverlapRows {

    String referTo;
    Integer overlapColumn;
    String overlapSubColumn;
    List<String> subColumns;

    /**
     * Lombok fills this empty class. The empty prefix makes Jackson call builder methods such as
     * referTo, and the snake_case rule maps the key refer_to onto them.
     */
    @JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
    @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
    public static class OverlapRowsBuilder {

    }
}
