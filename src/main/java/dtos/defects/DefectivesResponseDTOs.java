/*
 * Holds the response type for a total defectives count, which Jackson reads through its
 * Lombok-generated builder.
 */
package dtos.defects;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

public interface DefectivesResponseDTOs {

    @Getter
    @ToString
    @Builder
    @EqualsAndHashCode
    @AllArgsConstructor(access = AccessLevel.PACKAGE)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonDeserialize(builder = TotalDefectivesDruidData.TotalDefectivesDruidDataBuilder.class)
    public static final class TotalDefectivesDruidData {

        /**
         * This is a primitive int, so JSON without the defectives key builds with 0, and NON_NULL
         * never drops it from output.
         */
        @JsonProperty("defectives")
        private final int defectives;

        /**
         * Lombok fills this empty class with builder methods, and the annotation lets Jackson call
         * them without a with prefix.
         */
        @JsonPOJOBuilder(buildMethodName = "build", withPrefix = "")
        public static class TotalDefectivesDruidDataBuilder {
        }
    }
}
