/*
 * Holds one calculation step for a report: two operands named param1 and param2, an operator, an
 * optional percentage and the name of the column that receives the result. Lombok makes the fields
 * final and adds getters, and Jackson reads it through the hand-written builder, writing
 * snake_case keys such as result_column_name and skipping null fields.
 */
package dtos.reports;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonNaming;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import lombok.Builder;
import lombok.Value;

@Builder
@Value
@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(builder = Calculate.CalculateBuilder.class)
public class Calculate {
  String param1;
  String param2;
  String operator;
  Double percentage;
  String resultColumnName;

  /**
   * Jackson calls these prefix-less methods by snake_case key during deserialization and then
   * build(); a key missing from the JSON leaves its field null.
   */
  @JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
  @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
  public static class CalculateBuilder {
    private String param1;
    private String param2;
    private String operator;
    private Double percentage;
    private String resultColumnName;

    public CalculateBuilder param1(String param1) {
      this.param1 = param1;
      return this;
    }

    public CalculateBuilder param2(String param2) {
      this.param2 = param2;
      return this;
    }

    public CalculateBuilder operator(String operator) {
      this.operator = operator;
      return this;
    }

    public CalculateBuilder percentage(Double percentage) {
      this.percentage = percentage;
      return this;
    }

    public CalculateBuilder resultColumnName(String resultColumnName) {
      this.resultColumnName = resultColumnName;
      return this;
    }

    /**
     * Arguments follow the field declaration order of Calculate, and four of them are Strings, so
     * reordering those fields would still compile but swap their values.
     */
    public Calculate build() {
      return new Calculate(
          this.param1, this.param2, this.operator, this.percentage, this.resultColumnName);
    }

    public String toString() {
      return "Calculate.CalculateBuilder(param1="
          + this.param1
          + ", param2="
          + this.param2
          + ", operator="
          + this.operator
          + ", percentage="
          + this.percentage
          + ", resultColumnName="
          + this.resultColumnName
          + ")";
    }
  }
}
