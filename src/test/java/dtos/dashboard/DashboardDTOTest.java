/*
 * Checks the dashboard request and response classes. It covers enums read by constant name,
 * response tag objects that must round-trip unchanged, and the lookups that resolve query and
 * member names.
 */
package dtos.dashboard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.module.paramnames.ParameterNamesModule;
import java.util.List;
import org.junit.jupiter.api.Test;

class DashboardDTOTest {
    private final ObjectMapper mapper = new ObjectMapper().registerModule(new ParameterNamesModule());

    @Test
    void requestReadsQueryNameByConstantName() throws Exception {
        // query_name and member hold constant names, here ACTUAL_PCS and QI, and they are matched
        // directly.
        DashboardDTO.DashboardRequestDto request = mapper.readValue("{\"query_name\":\"ACTUAL_PCS\",\"member\":\"QI\","
                + "\"session_key\":[\"s1\"],\"dom_roles\":[\"endline_qc\"],\"start_date\":\"2024-05-01\"}",
                DashboardDTO.DashboardRequestDto.class);
        assertEquals(DashboardDTO.QueryName.ACTUAL_PCS, request.getQueryName());
        assertEquals(DashboardDTO.Member.QI, request.getMember());
        assertEquals(List.of("s1"), request.getSessionKey());
        assertEquals(List.of("endline_qc"), request.getDomRoles());
    }

    @Test
    void responseRoundTripsThroughTheTagBuilders() throws Exception {
        // The keys mix case styles. OUT_FTT is upper-case, sessionKey and sessionBlock are
        // camelCase and the rest are snake_case. defect_silhouette_x is read through
        // getSilhouetteXaxis.
        String json = "{\"OUT_FTT\":0.9,\"sessionKey\":\"s1\",\"buz_tags\":{\"style\":\"S1\",\"order_ref\":\"O1\","
                + "\"product_type\":\"shirt\"},\"time_tags\":{\"sessionBlock\":\"b1\",\"shift_dn\":\"A\"},"
                + "\"org_tags\":{\"module_id\":\"M1\"},\"org_name_tags\":{\"factory_id\":\"F1\"},"
                + "\"target_pcs_list\":[{\"sessionBlock\":\"b1\",\"target_pcs\":10.0}],\"defect_silhouette_x\":1.5}";
        DashboardDTO.DashboardResponseDto response = mapper.readValue(json, DashboardDTO.DashboardResponseDto.class);
        assertEquals(0.9, response.getOutFtt());
        assertEquals("s1", response.getSessionKey());
        // Equality with tags made by the builder shows that the tag classes compare by value, and
        // that order_ref and product_type bind to orderRef and productType.
        assertEquals(DashboardDTO.BuzTags.builder().style("S1").orderRef("O1").productType("shirt").build(),
                response.getBuzTags());
        assertEquals(DashboardDTO.TimeTags.builder().sessionBlock("b1").shiftDn("A").build(), response.getTimeTags());
        assertEquals("M1", response.getOrgTags().getModuleId());
        assertEquals("F1", response.getOrgNameTags().getFactoryId());
        assertEquals(10.0, response.getTargetPcsList().get(0).getTargetPcs());
        assertEquals(1.5, response.getSilhouetteXaxis());
        // Tree equality ignores key order but needs the same key set. Every key must be written
        // back under its wire name, and unset fields such as buyer must be left out.
        assertEquals(mapper.readTree(json), mapper.readTree(mapper.writeValueAsString(response)));

        // The sub-header reuses the tag types and reads buyer and session, which the response
        // above does not set.
        DashboardDTO.SubHeaderDto subHeader = mapper.readValue("{\"subject_dn\":\"Line 1\",\"buz_tags\":{\"buyer\":\"B\"},"
                + "\"time_tags\":{\"session\":\"x\"},\"org_tags\":{\"module_id\":\"M1\"}}", DashboardDTO.SubHeaderDto.class);
        assertEquals("Line 1", subHeader.getSubjectDn());
        assertEquals("B", subHeader.getBuzTags().getBuyer());
        assertEquals("x", subHeader.getTimeTags().getSession());
    }

    @Test
    void namesResolveIgnoringCaseAndUnknownNamesFail() {
        // fromQueryName takes the wire name: TARGET_PCS resolves to the constant PLANNED_PCS, and
        // the constant's own name is rejected at 486.
        assertEquals(DashboardDTO.QueryName.PLANNED_PCS, DashboardDTO.QueryName.fromQueryName("TARGET_PCS"));
        assertThrows(IllegalArgumentException.class, () -> DashboardDTO.QueryName.fromQueryName("PLANNED_PCS"));
        // The member lookup ignores case, so IronMan finds IRONMAN. An unknown name throws
        // IllegalArgumentException rather than returning null.
        assertEquals(DashboardDTO.Member.IRONMAN, DashboardDTO.Member.fromMemberName("IronMan"));
        assertThrows(IllegalArgumentException.class, () -> DashboardDTO.Member.fromMemberName("boss"));
    }
}
