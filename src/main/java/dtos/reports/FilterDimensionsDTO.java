/*
 * Immutable, JSON-mapped description of one report filter dimension; Jackson reads it through the
 * Lombok builder and writes it with snake_case property names, leaving out null fields.
 */
package dtos.reports;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonNaming;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.NonNull;
import lombok.Value;
import lombok.extern.jackson.Jacksonized;

@Value
@AllArgsConstructor
@Jacksonized
@Builder
@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class FilterDimensionsDTO {

    /**
     * Lombok rejects a null here, so building or deserializing without para_name (or filter_type)
     * fails with a NullPointerException.
     */
    @NonNull
    String paraName;
    String displayName;
    JsonNode value;
    JsonNode floorLinesList;
    Double multiple;
    Boolean hidden;
    Boolean orgDisplayName;
    String subjectIdPattern;
    Boolean filter;
    @NonNull
    String filterType;
    Boolean multipleSelections;
    String type;
    Integer duration;

    /**
     * The explicit name overrides the snake_case strategy, so this key stays valueForParam in
     * JSON.
     */
    @JsonProperty("valueForParam")
    JsonNode valueForParam;

    Integer addDates;
    JsonNode startDate;
    List<AdvancedBCTXFilter> bctxFilters;
    String dateSelectorKey;
    Integer maximumDateRange;
    Boolean isMandatory;

}
