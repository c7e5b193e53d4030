/*
 * Data shapes for exchanging production actuals: a request carrying a subject key and date range,
 * per-size cutting, sewing and packing quantities read in snake_case, and a factory response
 * holding a list of per-PO confirmation records.
 */
package dtos.production_integration;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonNaming;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.util.List;

public interface ProductionIntegrationDtos {

    @Getter
    @Setter
    @ToString
    @EqualsAndHashCode
    class ActualRequestDto {
        String subjectKey;
        String startDate;
        String endDate;
    }

    /**
     * Actual production quantities for a single size of a PO.
     */
    @Getter
    @Setter
    @ToString
    @EqualsAndHashCode
    @JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
    class ActualDataAtSizeLevel {
        String size;
        String po;
        /**
         * Snake-case naming makes these JSON keys cutting_qty, sewing_qty and packing_qty; as
         * primitives they read 0 when absent.
         */
        int cuttingQty;
        int sewingQty;
        int packingQty;
    }

    @Getter
    @Setter
    @ToString
    @Builder
    @EqualsAndHashCode
    class ProductionActualFinalResponse {
        String factory;
        /**
         * Serialized under the exact key "Prod_Order_ConfSet" instead of the field name.
         */
        @JsonProperty("Prod_Order_ConfSet")
        List<ProdOrderConfSet> prodOrderConfSet;
    }

    @Getter
    @Setter
    @ToString
    @Builder
    @EqualsAndHashCode
    class ProdOrderConfSet {
        String dates;
        String po;
        @JsonProperty("processCode")
        String processCode;
        /**
         * Pins the JSON key to the lowercase "zsize" for the zSize field.
         */
        @JsonProperty("zsize")
        String zSize;
        /**
         * Quantity and the two time values are carried as strings, not numbers.
         */
        String quantity;
        @JsonProperty("machineTime")
        String machineTime;
        @JsonProperty("laborTime")
        String laborTime;
    }
}
