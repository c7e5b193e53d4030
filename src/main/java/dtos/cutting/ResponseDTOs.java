/*
 * Holds three JSON response shapes for cutting work-in-progress counts. Jackson builds each one
 * through its Lombok builder, reading snake_case keys and skipping keys it does not know. The
 * first two are mutable and the third is immutable.
 */
package dtos.cutting;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonNaming;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.Value;

/**
 * Types nested in an interface are implicitly public and static, so Jackson and callers can create
 * them without an outer instance.
 */
public interface ResponseDTOs {
    @Data
    @Builder
    @AllArgsConstructor
    @JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonDeserialize(builder = ModuleWiseWipResponse.ModuleWiseWipResponseBuilder.class)
    class ModuleWiseWipResponse {
        String moduleId;
        int moduleWip;
        int cutBankIn;
        int cutBankOut;

        /**
         * Declaring the builder lets Lombok fill it in while carrying the Jackson settings.
         * Jackson reads property names from the builder's methods, so the snake_case naming must
         * sit here too. The empty prefix matches Lombok's setter names, such as cutBankIn(...).
         */
        @JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
        @JsonIgnoreProperties(ignoreUnknown = true)
        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class ModuleWiseWipResponseBuilder {
        }
    }

    @Data
    @Builder
    @AllArgsConstructor
    @JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonDeserialize(builder = BctxWiseWipResponse.BctxWiseWipResponseBuilder.class)
    class BctxWiseWipResponse{
        String moduleId;
        int cutBankWip;
        int cutBankIn;
        int cutBankOut;
        /**
         * Read from the key "cut_bank_wip_clear". If the key is absent, the builder leaves it at
         * 0.
         */
        int cutBankWipClear;
        String buyer;
        String style;
        String po;
        String category;
        String orderRef;
        String color;
        String size;
        int orderQty;

        @JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
        @JsonIgnoreProperties(ignoreUnknown = true)
        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class BctxWiseWipResponseBuilder {
        }
    }

    @Value
    @Builder
    @AllArgsConstructor
    @JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonDeserialize(builder = WipForSearchIdResponse.WipForSearchIdResponseBuilder.class)
    public static class WipForSearchIdResponse{
        private final String searchId;
        private final int wipValue;
        private final int wipClearCount;
        /**
         * Boxed, so a missing or null "wip_clear_event" stays null rather than false.
         */
        private final Boolean wipClearEvent;

        @JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
        @JsonIgnoreProperties(ignoreUnknown = true)
        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class WipForSearchIdResponseBuilder {
        }
    }
}
