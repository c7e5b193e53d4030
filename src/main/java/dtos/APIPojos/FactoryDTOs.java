/*
 * Immutable factory records and a wrapper list of them, both built with Lombok builders that
 * Jackson also uses to read JSON, mapping camelCase fields to snake_case keys.
 */
package dtos.APIPojos;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonNaming;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Value;

import java.util.List;

public interface FactoryDTOs {
    /**
     * A null factoryId or factoryName is left out of the written JSON.
     */
    @Value
    @JsonDeserialize(builder = FactoryDTO.FactoryDTOBuilder.class)
    @JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @Builder
    class FactoryDTO{
        String factoryId;
        String factoryName;

        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        @JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
        public static class FactoryDTOBuilder{

        }
    }

    @Value
    @JsonDeserialize(builder = FactoryListingDTOs.FactoryListingDTOsBuilder.class)
    @JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
    @Builder
    @AllArgsConstructor
    class FactoryListingDTOs{
        /**
         * Snake case turns factoryDTOS into the key factory_dtos, since a run of capitals gets one
         * underscore; with no NON_NULL here, a null list is written as null.
         */
        List<FactoryDTO> factoryDTOS;

        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        @JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
        public static class FactoryListingDTOsBuilder{

        }
    }
}
