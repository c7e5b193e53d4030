/*
 * Defines the Jackson-bound DTOs for a search request: a SearchRequest holds a required subject
 * key and a list of SearchRequestItem entries, and each item holds a required request ID and a
 * list of RequestArg key/value pairs. Jackson builds every class through its Lombok builder, whose
 * setters carry the bare field names. SearchRequest and SearchRequestItem read snake_case JSON
 * names, and the three request classes skip unknown properties.
 */
package dtos.searchrequests;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonNaming;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import java.util.List;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NonNull;
import lombok.ToString;
import lombok.experimental.FieldDefaults;
import lombok.experimental.SuperBuilder;

/**
 * This interface serves as a namespace to hold all needed DTOs<br>
 * for deserialization of search requests
 */
public interface SearchRequestDTOs {

    /**
     * Interface fields are implicitly public static final, so these are shared constants.
     */
    String EXPRESSION = "expression";
    String STRING = "STRING";

    /**
     * The Interface RequestArgsLike.
     */
    interface RequestArgsLike {
        List<RequestArg> getRequestArgs();
    }

    /**
     * DTO element, representing a single key/value request argument
     */
    @Data
    @AllArgsConstructor
    @JsonIgnoreProperties(ignoreUnknown = true)
    @Builder(builderClassName = "RequestArgBuilder", builderMethodName = "builder")
    @JsonDeserialize(builder = RequestArg.RequestArgBuilder.class)
    @SuppressWarnings("serial")
    public static class RequestArg {
        String key;
        /**
         * Typed as Object, so Jackson fills it with its default untyped mapping: strings, numbers,
         * booleans, Maps for JSON objects and Lists for arrays.
         */
        Object value;

        /**
         * Lombok fills in this builder; the annotations here make Jackson call key(...) and
         * value(...) rather than prefixed setters.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class RequestArgBuilder {
        }

    }

    /**
     * The Class DruidVirtualColumn.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @Getter
    @EqualsAndHashCode
    @ToString
    @AllArgsConstructor
    @FieldDefaults(makeFinal = true, level = AccessLevel.PRIVATE)
    @Builder(builderClassName = "DruidVirtualColumnBuilder", builderMethodName = "builder")
    @JsonDeserialize(builder = DruidVirtualColumn.DruidVirtualColumnBuilder.class)
    @SuppressWarnings("serial")
    final class DruidVirtualColumn {
        /**
         * FieldDefaults makes these private and final, and JsonInclude leaves null ones out of
         * serialized JSON.
         */
        String type;
        String name;
        String expression;
        String outputType;

        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class DruidVirtualColumnBuilder {
        }
    }

    /**
     * Holds request ID and it's corresponding list of search args
     */
    @Data
    @AllArgsConstructor
    @JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
    @EqualsAndHashCode
    @ToString
    @SuperBuilder
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonDeserialize(builder = SearchRequestItem.SearchRequestItemBuilderImpl.class)
    @SuppressWarnings("serial")
    public static class SearchRequestItem {

        /**
         * Lombok's null check makes build() throw NullPointerException when "req_id" is missing or
         * null.
         */
        @NonNull
        String reqId;

        /**
         * Stays null when "req_args" is absent, since no default is set.
         */
        List<RequestArg> reqArgs;


        /**
         * Jackson needs a concrete builder class, so the SuperBuilder implementation is declared
         * here to carry the snake_case and builder annotations.
         */
        @JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
        @JsonIgnoreProperties(ignoreUnknown = true)
        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        static final class SearchRequestItemBuilderImpl extends SearchRequestItemBuilder<SearchRequestItem, SearchRequestItemBuilderImpl> {

            @Override
            public SearchRequestItem build() {
                // Passes the builder to the Lombok-generated constructor, which copies its fields
                // and runs the reqId null check.
                return new SearchRequestItem(this);
            }
        }

    }


    /**
     * Holds the subject key and its list of search requests
     */
    @Data
    @AllArgsConstructor
    @JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
    @EqualsAndHashCode
    @ToString
    @Builder
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonDeserialize(builder = SearchRequest.SearchRequestBuilder.class)
    @SuppressWarnings("serial")
    public static class SearchRequest {

        /**
         * Bound from "subject_key"; a missing or null value makes build() throw
         * NullPointerException.
         */
        @NonNull
        String subjectKey;

        List<SearchRequestItem> requests;

        /**
         * The naming strategy sits on the builder as well, so its subjectKey(...) method binds to
         * "subject_key".
         */
        @JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
        @JsonIgnoreProperties(ignoreUnknown = true)
        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class SearchRequestBuilder {
        }

    }

}
