/*
 * Checks how Jackson maps the search request DTOs. A nested snake_case request becomes typed items
 * and arguments, absent required keys raise mapping errors that name the field, and a virtual
 * column keeps its camelCase keys through a read and write round trip. All tests share one mapper.
 */
package dtos.searchrequests;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.module.paramnames.ParameterNamesModule;
import java.util.List;
import org.junit.jupiter.api.Test;

class SearchRequestDTOsTest {
    /**
     * The parameter-names module lets Jackson bind JSON properties to constructor parameters by
     * name, which works only for classes compiled with parameter names kept.
     */
    private final ObjectMapper mapper = new ObjectMapper().registerModule(new ParameterNamesModule());

    @Test
    void searchRequestReadsItsItemsThroughTheBuilder() throws Exception {
        SearchRequestDTOs.SearchRequest request = mapper.readValue("{\"subject_key\":\"F1\",\"requests\":[{\"req_id\":"
                + "\"r1\",\"req_args\":[{\"key\":\"@ds\",\"value\":\"d\"},{\"key\":\"@keys\",\"value\":[\"a\"]}]}]}",
                SearchRequestDTOs.SearchRequest.class);
        assertEquals("F1", request.getSubjectKey());
        SearchRequestDTOs.SearchRequestItem item = request.getRequests().get(0);
        assertEquals("r1", item.getReqId());
        // Arguments compare by value, so this relies on RequestArg equality; the second argument's
        // value is a list, not a string.
        assertEquals(List.of(new SearchRequestDTOs.RequestArg("@ds", "d"), new SearchRequestDTOs.RequestArg("@keys",
                List.of("a"))), item.getReqArgs());
    }

    @Test
    void missingRequiredKeysFail() {
        JsonMappingException noReqId = assertThrows(JsonMappingException.class, () -> mapper.readValue(
                "{\"subject_key\":\"F1\",\"requests\":[{\"req_args\":[]}]}", SearchRequestDTOs.SearchRequest.class));
        // The message doubles as the failure text so a mismatch shows what Jackson actually
        // reported.
        assertTrue(noReqId.getMessage().contains("reqId is marked non-null"), noReqId.getMessage());
        // Here the requests array is present but empty, so the failure comes from the missing
        // subject_key alone.
        JsonMappingException noSubject = assertThrows(JsonMappingException.class, () -> mapper.readValue(
                "{\"requests\":[]}", SearchRequestDTOs.SearchRequest.class));
        assertTrue(noSubject.getMessage().contains("subjectKey is marked non-null"), noSubject.getMessage());
    }

    @Test
    void virtualColumnKeysStayCamelCase() throws Exception {
        String json = "{\"type\":\"expression\",\"name\":\"bctx_key\",\"expression\":\"concat(po,size)\","
                + "\"outputType\":\"STRING\"}";
        SearchRequestDTOs.DruidVirtualColumn column = mapper.readValue(json, SearchRequestDTOs.DruidVirtualColumn.class);
        assertEquals("STRING", column.getOutputType());
        // Comparing trees rather than strings ignores key order, so this fails only if writing
        // renames, adds or drops a key or changes a value.
        assertEquals(mapper.readTree(json), mapper.readTree(mapper.writeValueAsString(column)));
    }
}
