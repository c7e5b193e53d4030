/*
 * Checks the report configuration classes. It reads a full config and writes it back identically,
 * and it tests fields that accept one object or a list. It also tests a template DTO that carries
 * loosely typed parts as given, errors that name missing required fields, and report details whose
 * class is chosen by report_type. Shared JSON fragments are joined into larger documents, so each
 * test spells out only what differs.
 */
package dtos.reports;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fasterxml.jackson.module.paramnames.ParameterNamesModule;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import org.junit.jupiter.api.Test;

class ReportsTest {
    private final ObjectMapper mapper = new ObjectMapper().registerModule(new ParameterNamesModule());

    /**
     * A single category object, which templates accept bare or inside a list.
     */
    private static final String CATEGORIES = "{\"kpi\":\"dhu\",\"dept\":\"sewing\",\"time\":\"day\"}";
    /**
     * The filter sets hidden to true, which is checked through isHidden at 604.
     */
    private static final String FILTER_DIMS = "[{\"para_name\":\"@ds\",\"filter_type\":\"single\",\"hidden\":true}]";
    /**
     * Covers each meta-data part read in the first test. data_calculations is one object with two
     * keys and becomes a single DataCalculations entry, and pivot_columns is a two-element list.
     */
    private static final String META_DATA = "{\"column_sequence\":[\"a\",\"b\"],"
            + "\"subtotal_merge\":{\"refer_to\":\"a\",\"from\":1,\"range\":2,\"pivot_vertical_subtotal\":true},\"total_spec\":{\"subtotal_spec\":[[\"a\"]]},"
            + "\"data_calculations\":{\"CALCULATE_TOTAL\":[{\"param1\":\"a\",\"operator\":\"/\","
            + "\"result_column_name\":\"r\"}],\"CALCULATE_ALL\":[{\"param1\":\"b\"}]},"
            + "\"pivot_columns\":[{\"pivot_column\":\"p\"},{\"pivot_column\":\"q\"}],"
            + "\"overlap_rows\":{\"refer_to\":\"b\",\"overlap_column\":2}}";

    @Test
    void reportConfigReadsTemplatesAndWritesThemBackInShape() throws Exception {
        // The templates sit in master_data. planName is camelCase, unlike its snake_case siblings.
        String json = "{\"tags\":[\"t\"],\"subject_key\":\"F1\",\"master_type\":\"report\",\"master_name\":\"n\","
                + "\"master_data\":[{\"req_id\":\"r1\",\"report_name\":\"DHU\",\"categories\":" + CATEGORIES + ","
                + "\"filter_dims\":" + FILTER_DIMS + ",\"meta_data\":" + META_DATA + ",\"planName\":\"p\"}]}";
        ReportConfig config = mapper.readValue(json, ReportConfig.class);
        ReportTemplates template = config.getMasterData().get(0);
        // categories is given as a bare object but reads as a list, here with one element.
        assertEquals("dhu", template.getCategories().get(0).getKpi());
        assertTrue(template.getFilterDims().get(0).isHidden());
        assertEquals("p", template.getPlanName());
        MetaData metaData = template.getMetaData();
        assertEquals("a", metaData.getSubtotalMerge().getReferTo());
        assertEquals(List.of(List.of("a")), metaData.getTotalSpec().getSubtotalSpec());
        DataCalculations calculations = metaData.getDataCalculations().get(0);
        assertEquals("r", calculations.getCalculateTotal().get(0).getResultColumnName());
        // The CALCULATE_ALL key binds to getCalculate, while CALCULATE_TOTAL binds to
        // getCalculateTotal.
        assertEquals("b", calculations.getCalculate().get(0).getParam1());
        assertEquals(2, metaData.getPivotColumns().size());
        // Tree equality means the writer must restore the bare-object shape of categories and
        // data_calculations, not write them as one-element arrays.
        assertEquals(mapper.readTree(json), mapper.readTree(mapper.writeValueAsString(config)));
    }

    @Test
    void singleOrListShapesRoundTrip() throws Exception {
        String calculation = "{\"CALCULATE_ALL\":[{\"param1\":\"a\"}]}";
        // The loop runs once with one calculation object and once with an array of two.
        for (String shape : List.of(calculation, "[" + calculation + "," + calculation + "]")) {
            String json = "{\"data_calculations\":" + shape + ",\"pivot_columns\":{\"pivot_column\":\"p\"}}";
            MetaData metaData = mapper.readValue(json, MetaData.class);
            // A bare object gives one entry and an array of two gives two.
            assertEquals(shape.startsWith("[") ? 2 : 1, metaData.getDataCalculations().size());
            // Each shape must be written back as it was read: one entry as a bare object, two as
            // an array, and pivot_columns as the bare object it was given.
            assertEquals(mapper.readTree(json), mapper.readTree(mapper.writeValueAsString(metaData)));
        }
        // categories given as an array of two also reads. An empty filter_dims list and an empty
        // meta_data object are accepted.
        String listed = "{\"req_id\":\"r\",\"report_name\":\"n\",\"categories\":[" + CATEGORIES + "," + CATEGORIES
                + "],\"filter_dims\":[],\"meta_data\":{}}";
        assertEquals(2, mapper.readValue(listed, ReportTemplates.class).getCategories().size());
    }

    /**
     * Parses a fresh tree on each call, so a test can remove or add keys without affecting other
     * calls.
     */
    private ObjectNode templateDto() throws Exception {
        // valueForParam, bctx_filters, mquery and filter_db_reference hold free-form content that
        // the DTO must carry through unchanged.
        return (ObjectNode) mapper.readTree("{\"req_id\":\"r1\",\"report_name\":\"DHU\",\"categories\":" + CATEGORIES
                + ",\"filter_dims\":[{\"para_name\":\"@ds\",\"filter_type\":\"single\",\"valueForParam\":{\"a\":1},"
                + "\"bctx_filters\":[{\"dim\":\"po\",\"values\":[\"P1\"]}]}],\"meta_data\":{\"sort_columns\":[\"a\"]},"
                + "\"planName\":\"p\",\"mquery\":[{\"query\":\"q\",\"args\":{\"x\":[1,2]}}],"
                + "\"filter_db_reference\":{\"table\":\"t\",\"column\":\"c\"}}");
    }

    @Test
    void reportTemplateDtoKeepsWhatItWasGiven() throws Exception {
        ObjectNode json = templateDto();
        // treeToValue reads straight from the tree, so the same ObjectNode can be edited and read
        // again at 655.
        ReportTemplatesDTO dto = mapper.treeToValue(json, ReportTemplatesDTO.class);
        assertEquals("p", dto.getPlanName());
        assertEquals("sewing", dto.getCategories().get(0).getDept());
        FilterDimensionsDTO filter = dto.getFilterDims().get(0);
        assertEquals(mapper.readTree("{\"a\":1}"), filter.getValueForParam());
        // None of the three flags is in the input, so each defaults to false.
        assertFalse(dto.isShouldUseNewAPI() || dto.isSupportsAdvancedSettings() || dto.isEmbeddedReport());
        JsonNode written = mapper.readTree(mapper.writeValueAsString(dto));
        // Each listed key must be written back with the same content. Keys outside this list are
        // not compared, apart from the two filter entry parts checked next.
        for (String key : List.of("planName", "mquery", "filter_db_reference", "categories", "meta_data")) {
            assertEquals(json.get(key), written.get(key), key);
        }
        assertEquals(json.at("/filter_dims/0/bctx_filters"), written.at("/filter_dims/0/bctx_filters"));
        assertEquals(json.at("/filter_dims/0/valueForParam"), written.at("/filter_dims/0/valueForParam"));

        // The wire names differ from the getters; for example, is_embedded_report backs
        // isEmbeddedReport.
        json.put("should_use_new_api", true).put("supports_advanced_settings", true).put("is_embedded_report", true);
        ReportTemplatesDTO flagged = mapper.treeToValue(json, ReportTemplatesDTO.class);
        assertTrue(flagged.isShouldUseNewAPI() && flagged.isSupportsAdvancedSettings() && flagged.isEmbeddedReport());
        // Writing and then reading again must keep the flag, so the name it is written under must
        // be one the reader accepts.
        assertTrue(mapper.readValue(mapper.writeValueAsString(flagged), ReportTemplatesDTO.class).isEmbeddedReport());

        // The unknown key x is ignored when the list request is read.
        assertEquals("F1", mapper.readValue("{\"subject_key\":\"F1\",\"x\":1}", FactoryReportsListRequestDTO.class)
                .getSubjectKey());
    }

    @Test
    void missingRequiredFieldsAreNamed() throws Exception {
        // Maps each required JSON key to the Java field name that the error must contain.
        Map<String, String> required = Map.of("req_id", "reqId", "report_name", "reportName",
                "categories", "categories", "filter_dims", "filterDims", "meta_data", "metaData");
        for (Map.Entry<String, String> entry : required.entrySet()) {
            // A fresh tree on each pass leaves only one required key missing at a time.
            ObjectNode json = templateDto();
            json.remove(entry.getKey());
            JsonMappingException e = assertThrows(JsonMappingException.class,
                    () -> mapper.treeToValue(json, ReportTemplatesDTO.class));
            assertTrue(e.getMessage().contains(entry.getValue() + " is marked non-null"), e.getMessage());
        }
        for (Map.Entry<String, String> entry : Map.of("para_name", "paraName", "filter_type", "filterType").entrySet()) {
            // at returns a node inside a fresh tree. Removing a key from it and reading it alone
            // tests FilterDimensionsDTO apart from the template.
            ObjectNode filter = (ObjectNode) templateDto().at("/filter_dims/0");
            filter.remove(entry.getKey());
            JsonMappingException e = assertThrows(JsonMappingException.class,
                    () -> mapper.treeToValue(filter, FilterDimensionsDTO.class));
            assertTrue(e.getMessage().contains(entry.getValue() + " is marked non-null"), e.getMessage());
        }
    }

    @Test
    void reportDetailsAreReadByType() throws Exception {
        // report_type chooses the class. data maps a key such as M1 to an object holding a list of
        // rows, and here the row key is Rejects.
        String json = "{\"report_type\":\"daily_endline_qc\",\"data\":{\"M1\":{\"data\":[{\"Date\":\"01/05/2024\","
                + "\"dpt_id\":\"sewing\",\"module_id\":\"M1\",\"buyer\":\"B\",\"size\":\"M\",\"Rejects\":3}]}}}";
        ReportDTOs.ReportDetailsDTO details = mapper.readValue(json, ReportDTOs.ReportDetailsDTO.class);
        // assertInstanceOf both checks and casts, showing that reading as the base type produced
        // the daily subtype.
        ReportDTOs.DailyEndLineQCReportDetailsDTO daily = assertInstanceOf(
                ReportDTOs.DailyEndLineQCReportDetailsDTO.class, details);
        ReportDTOs.DailyEndLineQCReportDTO row = daily.getData().get("M1").getData().get(0);
        assertEquals(3, row.getRejects());
        // The lower-case tag daily_endline_qc reads as the DAILY_ENDLINE_QC constant.
        assertEquals(ReportDTOs.ReportType.DAILY_ENDLINE_QC, daily.getReportType());
        JsonNode written = mapper.readTree(mapper.writeValueAsString(daily));
        // Date is written back as the same string it was read as.
        assertEquals("01/05/2024", written.at("/data/M1/data/0/Date").asText());
        // The count read from Rejects is written under Reject.
        assertEquals(3, written.at("/data/M1/data/0/Reject").asInt());
        // Reading with the key Reject and value 4 also works, so both names bind to the same
        // field.
        assertEquals(4, mapper.readValue(json.replace("Rejects", "Reject").replace(":3", ":4"),
                ReportDTOs.DailyEndLineQCReportDetailsDTO.class).getData().get("M1").getData().get(0).getRejects());
        // An unrecognised report_type is expected to end in NoSuchElementException rather than
        // producing an object.
        assertThrows(NoSuchElementException.class,
                () -> mapper.readValue(json.replace("daily_endline_qc", "weekly"), ReportDTOs.ReportDetailsDTO.class));
    }
}
