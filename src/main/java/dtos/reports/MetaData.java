/*
 * Carries the layout and computation settings of a report: column order, cumulative and sort
 * columns, row merges, subtotal and total settings, calculation groups, pivot columns and overlap
 * rows. Lombok makes the fields final and Jackson reads the object through the hand-written
 * builder, matching snake_case keys such as column_sequence to builder methods and dropping null
 * fields on output. The calculation and pivot lists accept either a JSON array or a single object,
 * so the same input can be written in two shapes.
 */
package dtos.reports;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonNaming;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import java.util.List;

import lombok.Builder;
import lombok.Value;

@Builder
@Value
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
@JsonDeserialize(builder = MetaData.MetaDataBuilder.class)
public class MetaData {
  List<String> columnSequence;
  List<String> cumulativeColumns;
  /**
   * A list of lists, so for example [["a","b"],["c"]] yields two inner lists of sizes two and one.
   */
  List<List<String>> rowMerge;
  SubtotalMerge subtotalMerge;
  List<String> sortColumns;
  TotalSpec totalSpec;

  /**
   * ACCEPT_SINGLE_VALUE_AS_ARRAY turns a lone object such as {"CALCULATE_ALL": [...]} into a
   * one-element list; WRITE_SINGLE_ELEM_ARRAYS_UNWRAPPED writes a one-element list back as that
   * bare object, while two or more elements still produce an array.
   */
  @JsonFormat(
      with = {
        JsonFormat.Feature.WRITE_SINGLE_ELEM_ARRAYS_UNWRAPPED,
        JsonFormat.Feature.ACCEPT_SINGLE_VALUE_AS_ARRAY
      })
  List<DataCalculations> dataCalculations;

  @JsonFormat(
      with = {
        JsonFormat.Feature.WRITE_SINGLE_ELEM_ARRAYS_UNWRAPPED,
        JsonFormat.Feature.ACCEPT_SINGLE_VALUE_AS_ARRAY
      })
  List<PivotColumns> pivotColumns;

  OverlapRows overlapRows;

  @JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
  @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
  public static class MetaDataBuilder {
    private List<String> columnSequence;
    private List<String> cumulativeColumns;
    private List<List<String>> rowMerge;
    private SubtotalMerge subtotalMerge;
    private List<String> sortColumns;
    private TotalSpec totalSpec;

    private List<DataCalculations> dataCalculations;
    private List<PivotColumns> pivotColumns;
    private OverlapRows overlapRows;

    public MetaDataBuilder columnSequence(List<String> columnSequence) {
      this.columnSequence = columnSequence;
      return this;
    }

    public MetaDataBuilder cumulativeColumns(List<String> cumulativeColumns) {
      this.cumulativeColumns = cumulativeColumns;
      return this;
    }

    public MetaDataBuilder rowMerge(List<List<String>> rowMerge) {
      this.rowMerge = rowMerge;
      return this;
    }

    public MetaDataBuilder subtotalMerge(SubtotalMerge subtotalMerge) {
      this.subtotalMerge = subtotalMerge;
      return this;
    }

    public MetaDataBuilder sortColumns(List<String> sortColumns) {
      this.sortColumns = sortColumns;
      return this;
    }

    public MetaDataBuilder totalSpec(TotalSpec totalSpec) {
      this.totalSpec = totalSpec;
      return this;
    }

    /**
     * Because Jackson reads through the builder, the format must also sit on these methods for a
     * single object to be accepted on input.
     */
    @JsonFormat(
        with = {
          JsonFormat.Feature.WRITE_SINGLE_ELEM_ARRAYS_UNWRAPPED,
          JsonFormat.Feature.ACCEPT_SINGLE_VALUE_AS_ARRAY
        })
    public MetaDataBuilder dataCalculations(List<DataCalculations> dataCalculations) {
      this.dataCalculations = dataCalculations;
      return this;
    }

    @JsonFormat(
        with = {
          JsonFormat.Feature.WRITE_SINGLE_ELEM_ARRAYS_UNWRAPPED,
          JsonFormat.Feature.ACCEPT_SINGLE_VALUE_AS_ARRAY
        })
    public MetaDataBuilder pivotColumns(List<PivotColumns> pivotColumns) {
      this.pivotColumns = pivotColumns;
      return this;
    }

    public MetaDataBuilder overlapRows(OverlapRows overlapRows) {
      this.overlapRows = overlapRows;
      return this;
    }

    /**
     * Arguments follow MetaData's field declaration order; columnSequence, cumulativeColumns and
     * sortColumns share the type List<String>, so reordering those fields would compile and
     * silently swap their values.
     */
    public MetaData build() {
      return new MetaData(
          this.columnSequence,
          this.cumulativeColumns,
          this.rowMerge,
          this.subtotalMerge,
          this.sortColumns,
          this.totalSpec,
          this.dataCalculations,
          this.pivotColumns,
          this.overlapRows);
    }

    public String toString() {
      return "MetaData.MetaDataBuilder(columnSequence="
          + this.columnSequence
          + ", cumulativeColumns="
          + this.cumulativeColumns
          + ", rowMerge="
          + this.rowMerge
          + ", subtotalMerge="
          + this.subtotalMerge
          + ", sortColumns="
          + this.sortColumns
          + ", totalSpec="
          + this.totalSpec
          + ", dataCalculations="
          + this.dataCalculations
          + ", pivotColumns="
          + this.pivotColumns
          + ", overlapRows="
          + this.overlapRows
          + ")";
    }
  }
}
