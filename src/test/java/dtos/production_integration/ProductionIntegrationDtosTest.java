/*
 * Checks the production integration classes. Requests are read with camelCase keys, and size-level
 * actuals are read with snake_case keys and zero defaults. The final response must be written in
 * one exact JSON shape.
 */
package dtos.production_integration;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.module.paramnames.ParameterNamesModule;
import java.util.List;
import org.junit.jupiter.api.Test;

class ProductionIntegrationDtosTest {
    private final ObjectMapper mapper = new ObjectMapper().registerModule(new ParameterNamesModule());

    @Test
    void actualsReadAndFinalResponseWritten() throws Exception {
        // This request uses camelCase keys, unlike the snake_case used by the size-level rows.
        ProductionIntegrationDtos.ActualRequestDto request = mapper.readValue("{\"subjectKey\":\"F1\","
                + "\"startDate\":\"2024-05-01\",\"endDate\":\"2024-05-02\"}", ProductionIntegrationDtos.ActualRequestDto.class);
        assertEquals("F1", request.getSubjectKey());
        assertEquals("2024-05-02", request.getEndDate());

        ProductionIntegrationDtos.ActualDataAtSizeLevel size = mapper.readValue("{\"size\":\"M\",\"po\":\"P1\","
                + "\"cutting_qty\":5,\"packing_qty\":3}", ProductionIntegrationDtos.ActualDataAtSizeLevel.class);
        assertEquals(5, size.getCuttingQty());
        // sewing_qty is absent and reads as 0.
        assertEquals(0, size.getSewingQty());
        assertEquals(3, size.getPackingQty());

        // Every value in a conf-set entry is a string, including quantity and both times.
        ProductionIntegrationDtos.ProductionActualFinalResponse response = ProductionIntegrationDtos
                .ProductionActualFinalResponse.builder().factory("F1").prodOrderConfSet(List.of(
                        ProductionIntegrationDtos.ProdOrderConfSet.builder().dates("2024-05-01").po("P1")
                                .processCode("SEW").zSize("M").quantity("5").machineTime("1").laborTime("2").build()))
                .build();
        // The list is written under Prod_Order_ConfSet with exactly that capitalisation, and zSize
        // is written as zsize. The tree comparison ignores key order but needs exactly these keys.
        assertEquals(mapper.readTree("{\"factory\":\"F1\",\"Prod_Order_ConfSet\":[{\"dates\":\"2024-05-01\","
                + "\"po\":\"P1\",\"processCode\":\"SEW\",\"zsize\":\"M\",\"quantity\":\"5\",\"machineTime\":\"1\","
                + "\"laborTime\":\"2\"}]}"), mapper.readTree(mapper.writeValueAsString(response)));
    }
}
