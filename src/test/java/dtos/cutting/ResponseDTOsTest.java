/*
 * Checks that the cutting WIP response classes read snake_case JSON, ignore unknown keys and
 * compare by value.
 */
package dtos.cutting;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.module.paramnames.ParameterNamesModule;
import org.junit.jupiter.api.Test;

class ResponseDTOsTest {
    private final ObjectMapper mapper = new ObjectMapper().registerModule(new ParameterNamesModule());

    @Test
    void wipResponsesReadFromSnakeCase() throws Exception {
        ResponseDTOs.ModuleWiseWipResponse module = mapper.readValue("{\"module_id\":\"M1\",\"module_wip\":5,"
                + "\"cut_bank_in\":9,\"cut_bank_out\":4,\"extra\":true}", ResponseDTOs.ModuleWiseWipResponse.class);
        // Equality with an object built by the constructor shows that equals covers the four
        // fields and that the extra key was dropped.
        assertEquals(new ResponseDTOs.ModuleWiseWipResponse("M1", 5, 9, 4), module);

        ResponseDTOs.BctxWiseWipResponse bctx = mapper.readValue("{\"module_id\":\"M1\",\"cut_bank_wip\":3,"
                + "\"cut_bank_wip_clear\":1,\"order_ref\":\"O1\",\"order_qty\":100}", ResponseDTOs.BctxWiseWipResponse.class);
        assertEquals(3, bctx.getCutBankWip());
        assertEquals(1, bctx.getCutBankWipClear());
        assertEquals("O1", bctx.getOrderRef());
        assertEquals(100, bctx.getOrderQty());

        ResponseDTOs.WipForSearchIdResponse search = mapper.readValue("{\"search_id\":\"s\",\"wip_value\":2,"
                + "\"wip_clear_count\":1}", ResponseDTOs.WipForSearchIdResponse.class);
        // The fourth constructor argument is the clear-event flag, and it stays null when the key
        // is absent rather than becoming false.
        assertEquals(new ResponseDTOs.WipForSearchIdResponse("s", 2, 1, null), search);
        assertNull(search.getWipClearEvent());
        // When wip_clear_event is present, its value true is read.
        assertEquals(true, mapper.readValue("{\"wip_clear_event\":true}", ResponseDTOs.WipForSearchIdResponse.class)
                .getWipClearEvent());
    }
}
