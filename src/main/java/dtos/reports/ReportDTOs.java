/*
 * Defines the Jackson data-transfer types for reports: JSON key constants, a report-type enum, and
 * a deserializer that picks the concrete class from the "report_type" field. The deserializer
 * reads the incoming object as a tree, resolves the type, then re-reads the same tree as the
 * matching class. A daily end-line QC report holds a map of string keys to groups, and each group
 * holds a list of per-row records bound to the constant keys. Lombok makes these immutable value
 * classes with builders, which Jackson uses through @Jacksonized, and any @NonNull field left null
 * makes the build throw NullPointerException.
 */
package dtos.reports;

import static com.fasterxml.jackson.annotation.JsonFormat.Shape.STRING;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.io.IOException;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.NonNull;
import lombok.Value;
import lombok.extern.jackson.Jacksonized;

public interface ReportDTOs {

  /**
   * These are used as exact JSON property names below; several contain spaces or percent signs, so
   * renaming one breaks matching with incoming keys.
   */
  public static final String DATE = "Date";
  public static final String DPT_ID = "dpt_id";
  public static final String MODULE_ID = "module_id";
  public static final String PO = "po";
  public static final String PRODUCT_TYPE = "product_type";
  public static final String WORKSHEET_NO = "order_ref";
  public static final String BUNDLE_NO = "bundle_no";
  public static final String CHECKED_PCS = "Checked Pcs";
  public static final String RFT = "RFT";
  public static final String RFT_PERC = "RFT%";
  public static final String FTT = "FTT";
  public static final String DEFECTS = "Defects";
  public static final String DEFECTIVES = "Defectives";
  public static final String REJECT = "Reject";
  public static final String REWORKED = "Reworked";
  public static final String ACTUAL_PCS = "Actual Pcs";
  public static final String DHU = "DHU";
  public static final String DEFECTIVE_RATE = "Defective rate";
  public static final String GROUPED_TIMING = "grouped_timing";
  public static final String REJECT_PERC = "Reject %";
  public static final String REPORT_TYPE = "report_type";

  @AllArgsConstructor()
  public enum ReportType {
    DAILY_ENDLINE_QC("DAILY_ENDLINE_QC");

    private final String asString;

    @Override
    @JsonValue
    public String toString() {
      return asString;
    }

    /**
     * Matching ignores case, so "daily_endline_qc" resolves too; an unknown or null string matches
     * nothing and Optional.get throws NoSuchElementException instead of returning null.
     */
    @JsonCreator
    public static ReportType fromString(String string) {
      return Arrays.stream(ReportType.values())
          .filter(type -> type.asString.equalsIgnoreCase(string))
          .findFirst()
          .get();
    }
  }

  static class ReportDetailsDTODeserializer extends JsonDeserializer<ReportDetailsDTO> {
    /**
     * This private mapper uses its own default settings for the second read, not those of the
     * mapper that started the parse.
     */
    ObjectMapper objectMapper = new ObjectMapper();
    @Override
    public ReportDetailsDTO deserialize(JsonParser jp, DeserializationContext ctxt)
        throws IOException, JsonProcessingException {
      // Reading the whole tree first lets report_type be found wherever it appears in the object;
      // traverse() then replays the same node for the typed read.
      JsonNode node = jp.getCodec().readTree(jp);

      // A missing report_type makes node.get return null, so asText throws NullPointerException.
      ReportType reportType = ReportType.fromString(node.get(REPORT_TYPE).asText());
      switch (reportType) {
        case DAILY_ENDLINE_QC:
          return objectMapper.readValue(node.traverse(), DailyEndLineQCReportDetailsDTO.class);
        // Each current constant has a case, so this branch only runs if a constant is added
        // without one.
        default:
          throw new IllegalStateException("Report Type: " + reportType + " not found");
      }
    }
  }

  /**
   * Any target declared as ReportDetailsDTO is routed through the deserializer above.
   */
  @JsonDeserialize(using = ReportDetailsDTODeserializer.class)
  interface ReportDetailsDTO {
    @NonNull
    @JsonProperty(REPORT_TYPE)
    ReportType getReportType();
  }


  @Value
  @Builder()
  @Jacksonized
  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonIgnoreProperties(ignoreUnknown = true)
  static class DailyEndLineQCReportDetailsDTO implements ReportDetailsDTO {
    /**
     * getReportType returns a constant, so serialized output always carries DAILY_ENDLINE_QC.
     */
    @NonNull
    Map<String, DailyEndLineQCReportDetails> data;

    @Override
    public @NonNull ReportType getReportType() {
      return ReportType.DAILY_ENDLINE_QC;
    }

  }

  /**
   * Unlike its parent, this class does not ignore unknown properties, so with the default mapper
   * an extra key at this level fails the read.
   */
  @Value
  @Builder
  @Jacksonized
  @JsonInclude(JsonInclude.Include.NON_NULL)
  static class DailyEndLineQCReportDetails {
    @NonNull
    List<DailyEndLineQCReportDTO> data;
  }

  @Value
  @Builder()
  @Jacksonized
  @JsonInclude(JsonInclude.Include.NON_NULL)
  static class DailyEndLineQCReportDTO {
    /**
     * Read as day-first text with no time part.
     */
    @NonNull
    @JsonProperty(DATE)
    @JsonFormat(shape = STRING, pattern = "dd/MM/yyyy")
    Date date;

    @NonNull
    @JsonProperty(DPT_ID)
    String dptId;

    String sk;

    @NonNull
    @JsonProperty(MODULE_ID)
    String moduleId;

    @NonNull
    String buyer;

    String style;

    @JsonProperty(PO)
    String po;

    String color;

    @JsonProperty(PRODUCT_TYPE)
    String productType;

    @JsonProperty(WORKSHEET_NO)
    String worksheetNo;

    @JsonProperty(BUNDLE_NO)
    String bundleNo;

    @NonNull
    String size;

    @JsonProperty(CHECKED_PCS)
    Integer checkedPcs;

    @JsonProperty(RFT)
    Integer rft;

    String domRole;

    @JsonProperty(RFT_PERC)
    Double rftPercentage;

    @JsonProperty(FTT)
    Integer ftt;

    @JsonProperty(DEFECTS)
    Integer defects;

    /**
     * No pattern is given, so the mapper's default date text format applies.
     */
    @JsonProperty(GROUPED_TIMING)
    @JsonFormat(shape = STRING)
    Date groupedTiming;

    @JsonProperty(DEFECTIVES)
    Integer defectives;

    @NonNull
    @JsonProperty(REJECT)
    @JsonAlias("Rejects") // also accepts the "Rejects" key
    Integer rejects;

    @JsonProperty(REJECT_PERC)
    Double rejectPercentage;

    @JsonProperty(REWORKED)
    Integer reworked;

    @JsonProperty(ACTUAL_PCS)
    Integer actualPcs;

    @JsonProperty(DHU)
    Double dhu;

    @JsonProperty(DEFECTIVE_RATE)
    Double defectiveRate;
  }

}
