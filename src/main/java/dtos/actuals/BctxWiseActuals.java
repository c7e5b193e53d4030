/*
 * Shapes of a response listing per-key production counts under a data array; Jackson reads it
 * through Lombok builders, ignoring unknown keys. The key constants are shared by fields and
 * builder methods so both bind the same JSON names.
 */
package dtos.actuals;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonNaming;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import lombok.Builder;
import lombok.Data;

import java.util.List;

public interface BctxWiseActuals {

    String BCTX_KEY = "bctx_key";
    String BCTX_KEY_WITHOUT_SIZE = "bctx_key_without_size";
    String SIZE = "size";

    /**
     * Without a naming strategy the list is read from the key data.
     */
    @Data
    @Builder
    @JsonDeserialize(builder = BctxWiseActualsResponseDTO.BctxWiseActualsResponseDTOBuilder.class)
    @JsonIgnoreProperties(ignoreUnknown = true)
    class BctxWiseActualsResponseDTO{
        List<BctxWiseActualsResponseItem> data;

        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class BctxWiseActualsResponseDTOBuilder {

        }
    }

    /**
     * Each item holds one key's counts; snake_case naming covers the count fields, whose names
     * need no change.
     */
    @Data
    @Builder
    @JsonDeserialize(builder = BctxWiseActualsResponseItem.BctxWiseActualsResponseItemBuilder.class)
    @JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
    @JsonIgnoreProperties(ignoreUnknown = true)
    class BctxWiseActualsResponseItem{

        @JsonProperty(BCTX_KEY)
        String bctxKey;
        @JsonProperty(BCTX_KEY_WITHOUT_SIZE)
        String bctxKeyWithoutSize;
        @JsonProperty(SIZE)
        String size;
        /**
         * Primitive counts: a key missing from the JSON leaves 0, not null.
         */
        long checkin;
        long ftt;
        long reject;
        long defectives;
        long reworked;
        /**
         * Already snake_case, so the key stays reject_r unchanged.
         */
        long reject_r;

        /**
         * Unprefixed builder methods named after the fields are what Jackson calls, then build()
         * yields the item.
         */
        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        @JsonIgnoreProperties(ignoreUnknown = true)
        @JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
        public static class BctxWiseActualsResponseItemBuilder {

            /**
             * Hand-written setters take the place of Lombok's generated ones and pin the JSON
             * names to the constants; each returns this for chaining.
             */
            @JsonProperty(BCTX_KEY)
            @SuppressWarnings("unused")
            public BctxWiseActualsResponseItemBuilder bctxKey(String bctxKey){
                this.bctxKey = bctxKey;
                return this;
            }
            @JsonProperty(BCTX_KEY_WITHOUT_SIZE)
            @SuppressWarnings("unused")
            public BctxWiseActualsResponseItemBuilder bctxKeyWithoutSize(String bctxKeyWithoutSize){
                this.bctxKeyWithoutSize = bctxKeyWithoutSize;
                return this;
            }

            @JsonProperty(SIZE)
            @SuppressWarnings("unused")
            public BctxWiseActualsResponseItemBuilder size(String size){
                this.size = size;
                return this;
            }

        }
    }

}
