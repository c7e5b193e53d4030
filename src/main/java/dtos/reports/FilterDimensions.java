/*
 * Describes one report filter parameter as read from JSON: its name, label, a raw value, an
 * optional multiplier, flags and a filter type. Jackson builds it through the annotated
 * constructor, mapping each snake_case key to one argument. The value stays a JsonNode, so it can
 * hold a scalar, array or object unchanged.
 */
package dtos.reports;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonNaming;

import lombok.Getter;
import lombok.NonNull;

@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class FilterDimensions {
  @Getter
  @NonNull
  private final String paraName;
  @Getter
  private final String displayName;
  @Getter
  private final JsonNode value;
  /**
   * multiple and duration are boxed, so a missing key gives null, not zero.
   */
  @Getter
  private final Double multiple;
  /**
   * The three flags are wrapper Booleans, so an absent key leaves null rather than false; callers
   * of isHidden, isFilter and isMultipleSelections must handle null before unboxing.
   */
  private final Boolean hidden;
  private final Boolean filter;
  @Getter
  @NonNull
  private final String filterType;
  private final Boolean multipleSelections;
  @Getter
  private final String type;
  @Getter
  private final Integer duration;

  @JsonCreator
  public FilterDimensions(
      @JsonProperty("para_name") String paraName,
      @JsonProperty("display_name") String displayName,
      @JsonProperty("value") JsonNode value,
      @JsonProperty("multiple") Double multiple,
      @JsonProperty("hidden") Boolean hidden,
      @JsonProperty("filter") Boolean filter,
      @JsonProperty("filter_type") String filterType,
      @JsonProperty("multiple_selections") Boolean multipleSelections,
      @JsonProperty("type") String type,
      @JsonProperty("duration") Integer duration) {
    this.paraName = paraName;
    this.displayName = displayName;
    this.value = value;
    this.multiple = multiple;
    this.hidden = hidden;
    this.filter = filter;
    this.filterType = filterType;
    this.multipleSelections = multipleSelections;
    this.type = type;
    this.duration = duration;
  }

  public Boolean isHidden() {
    return hidden;
  }

  public Boolean isMultipleSelections() {
    return multipleSelections;
  }

  public Boolean isFilter() {
    return filter;
  }
}
