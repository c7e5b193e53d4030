/*
 * Groups two lists of Calculate steps, exposed in JSON under the upper-case keys CALCULATE_TOTAL
 * and CALCULATE_ALL rather than the field names, with null lists left out when written.
 * Deserialization runs through the builder, and each Calculate element in those lists is in turn
 * built by Calculate's own builder.
 */
package dtos.reports;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import java.util.List;

import lombok.Builder;
import lombok.Value;

@Builder
@Value
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(builder = DataCalculations.DataCalculationsBuilder.class)
public class DataCalculations {
  @JsonProperty("CALCULATE_TOTAL")
  List<Calculate> calculateTotal;

  @JsonProperty("CALCULATE_ALL")
  List<Calculate> calculate;

  @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
  public static class DataCalculationsBuilder {
    private List<Calculate> calculateTotal;
    private List<Calculate> calculate;

    /**
     * The key is repeated here because Jackson reads through the builder; without it the expected
     * key would be calculateTotal.
     */
    @JsonProperty("CALCULATE_TOTAL")
    public DataCalculationsBuilder calculateTotal(List<Calculate> calculateTotal) {
      this.calculateTotal = calculateTotal;
      return this;
    }

    /**
     * The field calculate pairs with the key CALCULATE_ALL, not CALCULATE.
     */
    @JsonProperty("CALCULATE_ALL")
    public DataCalculationsBuilder calculate(List<Calculate> calculate) {
      this.calculate = calculate;
      return this;
    }

    public DataCalculations build() {
      return new DataCalculations(this.calculateTotal, this.calculate);
    }

    public String toString() {
      return "DataCalculations.DataCalculationsBuilder(calculateTotal="
          + this.calculateTotal
          + ", calculate="
          + this.calculate
          + ")";
    }
  }
}
