package dtos.reports;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonNaming;

import lombok.Getter;
import lombok.NonNull;

@Getter
@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Categories {
  /*
   * Kpi in which statistics are counted
   */
  @NonNull private final String kpi;
  /*
   * Department in which kpis are counted
   */
  @NonNull private final String dept;
  /*
   * Type of the kpi
   */
  private final String type;
  /*
   * Time type (day wise or week wise etc)
   */
  @NonNull private final String time;

  /**
   * Keys are spelled out and are single words, so the snake_case strategy changes none of them. A
   * missing "type" stays null and is then left out of output.
   */
  @JsonCreator
  public Categories(
      @JsonProperty("kpi") String kpi,
      @JsonProperty("dept") String dept,
      @JsonProperty("type") String type,
      @JsonProperty("time") String time) {
    this.kpi = kpi;
    this.dept = dept;
    this.type = type;
    this.time = time;
  }
}
