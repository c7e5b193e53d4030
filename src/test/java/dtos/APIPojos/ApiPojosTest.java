/*
 * Checks that the API request and response classes in this package read from and write to their
 * JSON shapes. Each test reads a literal JSON string and asserts the bound values. Where a shape
 * must survive unchanged, it writes the object back and compares the text or tree with the input.
 * One test uses a stricter mapper to show that values reach the objects through their creators.
 */
package dtos.APIPojos;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.json.JsonMapper;
import com.fasterxml.jackson.module.paramnames.ParameterNamesModule;
import java.util.List;
import org.junit.jupiter.api.Test;

class ApiPojosTest {
    /**
     * ParameterNamesModule lets Jackson match JSON properties to constructor parameters by their
     * compiled names, so classes built only through constructors can still be read.
     */
    private final ObjectMapper mapper = new ObjectMapper().registerModule(new ParameterNamesModule());

    @Test
    void factoryConfigRequestReadsWireNameInAnyCaseAndWritesItBack() throws Exception {
        // The wire name arrives upper-case here but is written back lower-case at 178, so reading
        // must match it without regard to case.
        FactoryConfigRequestDTO dto = mapper.readValue(
                "{\"query_name\":\"GET_CUTBANK_CUMULATIVE_WIP_REPORT_NEW\",\"subject_key\":\"F1\",\"language_code\":\"en\"}",
                FactoryConfigRequestDTO.class);
        assertEquals(QueryName.CutBackCumulativeWipReportNew, dto.getQueryName());
        assertEquals("F1", dto.getSubjectKey());
        assertEquals("en", dto.getLanguageCode());
        // decompress is absent from the input, so this fixes its default as false.
        assertFalse(dto.getDecompress());
        // The builder sets only queryName. The expected text shows that null subject_key and
        // language_code are left out, while decompress is written even at its default false.
        assertEquals("{\"query_name\":\"get_cutbank_cumulative_wip_report_new\",\"decompress\":false}",
                mapper.writeValueAsString(FactoryConfigRequestDTO.builder()
                        .queryName(QueryName.CutBackCumulativeWipReportNew).build()));
    }

    @Test
    void unknownQueryNameFails() {
        JsonMappingException e = assertThrows(JsonMappingException.class,
                () -> mapper.readValue("{\"query_name\":\"x\"}", FactoryConfigRequestDTO.class));
        // Checking the message as well as the type shows that the name lookup raised the error and
        // quoted the offending name.
        assertTrue(e.getMessage().contains("QueryName : x is invalid"), e.getMessage());
    }

    @Test
    void queryNameSubjectKeyRequestsReadThroughTheirCreators() throws Exception {
        String json = "{\"query_name\":\"q\",\"subject_key\":\"s\"}";
        // Final fields are not set behind the creator's back, so the values must pass through it.
        ObjectMapper creatorOnly = JsonMapper.builder().addModule(new ParameterNamesModule())
                .disable(MapperFeature.ALLOW_FINAL_FIELDS_AS_MUTATORS).build();
        // The two subclasses are read as well, so their own creators must also pass both values
        // on.
        for (Class<? extends QueryNameSubjectKeyRequestDTO> type : List.of(QueryNameSubjectKeyRequestDTO.class,
                DruidDSQueryRequest.class, ReportInfoRequest.class)) {
            QueryNameSubjectKeyRequestDTO dto = creatorOnly.readValue(json, type);
            assertEquals("q", dto.getQueryName(), type.getSimpleName());
            assertEquals("s", dto.getSubjectKey(), type.getSimpleName());
            // Comparing exact text also fixes the key order: query_name comes before subject_key.
            assertEquals(json, mapper.writeValueAsString(dto));
        }
        assertEquals(json, mapper.writeValueAsString(
                QueryNameSubjectKeyRequestDTO.builder().queryName("q").subjectKey("s").build()));
    }

    @Test
    void factoryListingRoundTrips() throws Exception {
        // The whole text is compared, so the writer must keep each key name, the nesting and the
        // order exactly as given.
        String json = "{\"factory_dtos\":[{\"factory_id\":\"f1\",\"factory_name\":\"One\"}]}";
        FactoryDTOs.FactoryListingDTOs listing = mapper.readValue(json, FactoryDTOs.FactoryListingDTOs.class);
        assertEquals("One", listing.getFactoryDTOS().get(0).getFactoryName());
        assertEquals(json, mapper.writeValueAsString(listing));
    }

    @Test
    void reportDisplayConfigKeepsEveryKeyOfEachEntry() throws Exception {
        String json = "{\"result\":[{\"column\":\"a\",\"display\":{\"en\":\"A\"}},{\"column\":\"b\",\"order\":2}]}";
        ReportDisplayConfigResultDTO dto = mapper.readValue(json, ReportDisplayConfigResultDTO.class);
        assertEquals(2, dto.getResult().size());
        // Trees are compared rather than strings, so key order inside objects does not matter. The
        // two entries carry different key sets, such as display versus order, and every one of
        // them must still come back.
        assertEquals(mapper.readTree(json), mapper.readTree(mapper.writeValueAsString(dto)));
    }
}
