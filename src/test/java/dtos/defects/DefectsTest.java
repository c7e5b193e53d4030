/*
 * Checks reading of the defects and roaming QC classes. Their fields mix snake_case and camelCase
 * names, and they differ in which missing values stay null.
 */
package dtos.defects;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.module.paramnames.ParameterNamesModule;
import org.junit.jupiter.api.Test;

class DefectsTest {
    private final ObjectMapper mapper = new ObjectMapper().registerModule(new ParameterNamesModule());

    @Test
    void defectivesAndRoamingQcRead() throws Exception {
        assertEquals(12, mapper.readValue("{\"defectives\":12}",
                DefectivesResponseDTOs.TotalDefectivesDruidData.class).getDefectives());

        // The roaming QC request reads start_date and session_key in snake_case.
        RoamingQCDTOs.RoamingQCRequest request = mapper.readValue("{\"subject_key\":\"F1\",\"start_date\":\"2024-05-01\","
                + "\"session_key\":\"s1\"}", RoamingQCDTOs.RoamingQCRequest.class);
        assertEquals("2024-05-01", request.getStartDate());
        assertEquals("s1", request.getSessionKey());

        // audit_cycle and shift_dn are snake_case here, while sessionKey is camelCase.
        RoamingQCDTOs.RoamingQCAuditResponse audit = mapper.readValue("{\"module_id\":\"M1\",\"audit_cycle\":2,"
                + "\"sessionKey\":\"s1\",\"shift_dn\":\"A\"}", RoamingQCDTOs.RoamingQCAuditResponse.class);
        assertEquals("s1", audit.getSessionKey());
        assertEquals("A", audit.getShiftDn());
        assertEquals(2, audit.getAuditCycle());

        // Unlike the audit response, this class reads the shift under camelCase shiftDn.
        RoamingQCDTOs.AuditRoundResponse round = mapper.readValue("{\"module_id\":\"M1\",\"shiftDn\":\"B\","
                + "\"sessionKey\":\"s2\"}", RoamingQCDTOs.AuditRoundResponse.class);
        assertEquals("B", round.getShiftDn());
        assertEquals("s2", round.getSessionKey());
        // An absent current_audit_round stays null, and when given as 3 at 525 it is read.
        assertNull(round.getCurrentAuditRound());
        assertEquals(3, mapper.readValue("{\"current_audit_round\":3}", RoamingQCDTOs.AuditRoundResponse.class)
                .getCurrentAuditRound());
    }
}
