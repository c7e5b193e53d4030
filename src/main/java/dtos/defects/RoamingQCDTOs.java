/*
 * Groups three Jackson-mapped value classes: a request carrying subjects, a date range and a
 * session key, and two responses giving audit status and the current audit round. Each maps
 * snake_case JSON names, ignores unknown fields, and is deserialized through its Lombok builder.
 */
package dtos.defects;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonNaming;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.extern.jackson.Jacksonized;

public interface RoamingQCDTOs {
    @Builder
    @Jacksonized
    @Data
    @AllArgsConstructor
    @JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class RoamingQCRequest {
        String subjectKey;
        String subjects;
        String startDate;
        String endDate;
        String sessionKey;
    }

    @Builder
    @Jacksonized
    @Data
    @AllArgsConstructor
    @JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class RoamingQCAuditResponse {
        String aqlStatus;
        String moduleId;
        String subject;
        int auditCycle;
        String style;
        int numberOfAudits;
        String buyer;
        String shiftDn;

        /**
         * The explicit name overrides snake_case, so this field travels as "sessionKey" in
         * camelCase.
         */
        @JsonProperty("sessionKey")
        String sessionKey;
    }

    @Builder
    @Jacksonized
    @Data
    @AllArgsConstructor
    @JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class AuditRoundResponse {
        String moduleId;
        String subject;
        String style;
        String buyer;

        /**
         * Unlike RoamingQCAuditResponse, where shiftDn maps to "shift_dn", this class keeps
         * "shiftDn" in camelCase.
         */
        @JsonProperty("shiftDn")
        String shiftDn;

        @JsonProperty("sessionKey")
        String sessionKey;

        /**
         * Boxed, so an absent round stays null instead of becoming 0 as the int fields above
         * would.
         */
        Integer currentAuditRound;
    }
}
