/*
 * Checks the actuals request and response classes. It covers reading snake_case requests, naming a
 * missing required field in the error, and turning a bctx-wise request into an ordered list of
 * search arguments. It also covers reading response rows in which absent numbers come out as zero.
 */
package dtos.actuals;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.module.paramnames.ParameterNamesModule;
import dtos.searchrequests.SearchRequestDTOs;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import org.junit.jupiter.api.Test;

class ActualsTest {
    private final ObjectMapper mapper = new ObjectMapper().registerModule(new ParameterNamesModule());

    @Test
    void actualsRequestAndResponseRead() throws Exception {
        // The extra key "other" must be ignored rather than failing the read.
        ActualsRequestDTOs.ActualsRequestDTO request = mapper.readValue("{\"subject_key\":\"F1\",\"ds\":\"d\","
                + "\"subject_regex\":\"L.*\",\"dom_roles\":[\"endline_qc\"],\"date_window\":\"w\",\"other\":1}",
                ActualsRequestDTOs.ActualsRequestDTO.class);
        assertEquals("L.*", request.getSubjectRegex());
        assertEquals(List.of("endline_qc"), request.getDomRoles());
        assertEquals("w", request.getDateWindow());
        // hsks is absent and stays null, unlike the numeric response fields below, which come out
        // as zero.
        assertNull(request.getHsks());

        ActualsResponseDTOs.ActualsResponseItemDTO item = mapper.readValue("{\"data\":[{\"subject\":\"L1\","
                + "\"sessionKey\":\"s1\",\"reject_r\":2.5,\"carton_qty\":7}]}",
                ActualsResponseDTOs.ActualsResponseDTO.class).getData().get(0);
        assertEquals("s1", item.getSessionKey());
        assertEquals(2.5, item.getRejectR());
        assertEquals(7, item.getCartonQty());
        // checkin is missing from the row and reads as 0.0 rather than null.
        assertEquals(0.0, item.getCheckin());
    }

    @Test
    void actualsRequestNamesAMissingRequiredField() {
        // Maps each required JSON key to the Java field name that the error text must contain.
        Map.of("subject_key", "subjectKey", "ds", "ds", "subject_regex", "subjectRegex").forEach((key, field) -> {
            // Each pass renames one required key to "unused", so that field alone is missing. For
            // example, "ds" becomes "unused" while subject_key and subject_regex stay intact.
            String json = "{\"subject_key\":\"F1\",\"ds\":\"d\",\"subject_regex\":\"L.*\"}"
                    .replace("\"" + key + "\"", "\"unused\"");
            JsonMappingException e = assertThrows(JsonMappingException.class,
                    () -> mapper.readValue(json, ActualsRequestDTOs.ActualsRequestDTO.class));
            // The message names the Java field, not the JSON key: a missing subject_key is
            // reported as subjectKey.
            assertTrue(e.getMessage().contains(field + " is marked non-null"), e.getMessage());
        });
    }

    @Test
    void bctxWiseRequestBecomesSearchArgs() throws Exception {
        BctxWiseActualsRequestDTOs.BctxWiseActualsRequestDTO request = mapper.readValue("{\"subject_key\":\"F1\","
                + "\"ds\":\"d\",\"subject\":\"L1\",\"hsk\":\"h\",\"shift_id\":\"s\",\"date_window\":\"w\","
                + "\"bctx_keys\":[\"k1\"],\"bctx_key_vc\":{\"type\":\"expression\",\"name\":\"bctx_key\"},"
                + "\"bctx_key_without_size_vc\":{\"type\":\"expression\",\"name\":\"bctx_key_without_size\","
                + "\"outputType\":\"STRING\"}}", BctxWiseActualsRequestDTOs.BctxWiseActualsRequestDTO.class);
        // getRequestArgs builds the arguments from the request's fields; 382 fixes their order.
        List<SearchRequestDTOs.RequestArg> args = request.getRequestArgs();
        // shift_id becomes @sessionKey and date_window becomes @window, while @dimensions and
        // @virtualColumns do not come from any one input key.
        assertEquals(List.of("@ds", "@subject", "@hsk", "@sessionKey", "@window", "@bctx_keys", "@dimensions",
                "@virtualColumns"), args.stream().map(SearchRequestDTOs.RequestArg::getKey).collect(Collectors.toList()));
        // @dimensions is the fixed list bctx_key, bctx_key_without_size and size. @virtualColumns
        // holds the two parsed virtual-column objects themselves.
        assertEquals(List.of("d", "L1", "h", "s", "w", List.of("k1"),
                List.of("bctx_key", "bctx_key_without_size", "size"),
                List.of(request.getBctxKeyVC(), request.getBctxKeyWithoutSizeVC())),
                args.stream().map(SearchRequestDTOs.RequestArg::getValue).collect(Collectors.toList()));
        // outputType is given only for the second virtual column, and it is read there.
        assertEquals("STRING", request.getBctxKeyWithoutSizeVC().getOutputType());

        BctxWiseActuals.BctxWiseActualsResponseItem item = mapper.readValue("{\"data\":[{\"bctx_key\":\"b\","
                + "\"bctx_key_without_size\":\"bw\",\"size\":\"M\",\"checkin\":4,\"reject_r\":1}]}",
                BctxWiseActuals.BctxWiseActualsResponseDTO.class).getData().get(0);
        assertEquals(List.of("b", "bw", "M"), List.of(item.getBctxKey(), item.getBctxKeyWithoutSize(), item.getSize()));
        assertEquals(4, item.getCheckin());
        // The getter keeps the snake_case name getReject_r. ftt is missing from the row and reads
        // as 0 at 396.
        assertEquals(1, item.getReject_r());
        assertEquals(0, item.getFtt());
    }
}
