/*
 * Groups the dashboard payloads: a request that names a query by enum and carries its filters, the
 * response rows it yields, and the tag records nested inside them. Most types are Lombok values
 * that Jackson reads through their builders, writes with snake-case keys, and leaves null fields
 * out of. Individual @JsonProperty names override that strategy, so one payload mixes key styles
 * such as OUT_FTT, sessionBlock and target_pcs. BuzTags and TimeTags use hand-written builders,
 * and OrgTags names its Lombok builder explicitly. The two enums map short string keys to
 * constants through case-insensitive lookups.
 */
package dtos.dashboard;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonNaming;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;
import lombok.Value;
import lombok.extern.jackson.Jacksonized;

import java.util.List;

public interface DashboardDTO {
    @Value
    @Builder
    @Jacksonized
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
    class DashboardRequestDto implements DashboardDTO {
        QueryName queryName;
        String subject;
        String subjectKey;
        /**
         * List-valued filters such as session_key take JSON arrays, and a key that is left out
         * stays null and is omitted on output.
         */
        List<String> sessionKey;
        List<String> domRoles;
        List<String> attributes;
        String startDate;
        String endDate;
        Member member;

        String numerator;
        String denominator;

        String sessionBlock;

        List<String> numeratorValues;
        List<String> denominatorValues;
        List<String> dhuAttributes;
        List<String> dhuDomRoles;
        List<String> filterDomRoles;
        List<String> pmDomRoles;
        List<String> pmAttributes;
        List<String> silhouetteId;
        List<String> style;
        List<String> productType;

    }

    @Builder(toBuilder = true)
    @Jacksonized
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
    @Data
    class DashboardResponseDto implements DashboardDTO{
        Long actualPcs;
        /**
         * Number fields keep whichever numeric type Jackson chose for the JSON value, so readers
         * should not cast to one concrete class.
         */
        Number rtt;
        Double efficiency;
        Number member;
        Number sah;
        Number rejectCount;
        Number aqlRate;
        Number trendRatio;
        Number overallDhu;
        /**
         * Explicit names override the snake-case strategy: this key stays domRole, while the OUT_
         * fields below use upper-case keys.
         */
        @JsonProperty("domRole")
        String domRole;
        String dhu;
        String defectiveRate;
        String checkedPcs;
        Double targetPcs;
        @JsonProperty("OUT_FTT")
        Double outFtt;
        @JsonProperty("OUT_AQL")
        Double outAql;
        @JsonProperty("OUT_SAH")
        Double outSah;

        @JsonProperty("OUT_DHU")
        Double outDhu;

        @JsonProperty("OUT_DEFECTIVE_RATE")
        Double outDefectiveRate;

        @JsonProperty("OUT_ACT")
        Double outAct;

        @JsonProperty("OUT_PACK_ACT")
        Double outPackAct;

        @JsonProperty("OUT_FOLDING_ACT")
        Double outFoldingAct;

        @JsonProperty("OUT_EFF")
        Double outEff;

        @JsonProperty("OUT_TGT")
        Double outTgt;

        @JsonProperty("OUT_DEFECTIVES")
        Double outDefectives;

        @JsonProperty("OUT_REJ_RATE")
        Double outRejRate;
        @JsonProperty("OUT_PRODUCTION")
        Double outProduction;

        Long operators;
        Long helpers;
        Long ironman;
        Long qi;
        String floorId;
        String factoryId;
        String moduleId;
        String module;
        /**
         * Business tags appear both flat here and grouped in buzTags, and nothing in this class
         * keeps the two copies in step.
         */
        String buyer;
        String style;
        String po;
        String color;
        String productType;
        String startDate;
        Double hourlyTarget;
        Integer actualQuantity;
        String endDate;

        @JsonProperty("sessionBlock")
        String sessionBlock;
        Integer produced;
        Integer passed;
        String comments;
        String orderRef;

        @JsonProperty("sessionKey")
        String sessionKey;
        String session;
        String shiftDn;
        String subject;
        String datetime;
        String subjectDn;
        /**
         * The outer keys become buz_tags, time_tags and so on, but each nested type applies its
         * own annotations to the keys inside it.
         */
        BuzTags buzTags;
        TimeTags timeTags;
        OrgTags orgTags;
        OrgNameTags orgNameTags;

        @JsonProperty("OUT_ELM")
        Double outElm;

        @JsonProperty("OUT_TRE")
        Double outTre;
        /**
         * This field has no annotation, so its key follows the strategy and becomes out_smv, not
         * OUT_SMV like its neighbours.
         */
        Double outSmv;

        String timeCorpus;
        String issueId;
        String silhouetteId;
        String silhouetteImage;

        /**
         * The silhouette coordinates travel as defect_silhouette_x and defect_silhouette_y rather
         * than under names derived from the fields.
         */
        @JsonProperty("defect_silhouette_x")
        Double silhouetteXaxis;

        @JsonProperty("defect_silhouette_y")
        Double silhouetteYaxis;

        String garmentId;

        /**
         * Per-session-block targets, read and written under target_pcs_list.
         */
        List<SessionBlockTargetPcs> targetPcsList;

    }

    /**
     * A subset of the response tags used for a sub-header. It does not implement DashboardDTO.
     */
    @Builder
    @Jacksonized
    @JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
    @Value
    @JsonInclude(JsonInclude.Include.NON_NULL)
    class SubHeaderDto {
        String subject;
        String subjectDn;
        BuzTags buzTags;
        TimeTags timeTags;
        OrgTags orgTags;

    }

    @JsonDeserialize(builder = BuzTagsBuilder.class)
    @JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
    @Value
    @JsonInclude(JsonInclude.Include.NON_NULL)
    class BuzTags {
        String style;
        String color;
        String po;
        String buyer;
        String orderRef;
        String productType;

        /**
         * Returns the hand-written builder instead of a Lombok one, so code and Jackson build this
         * type through the same class.
         */
        public static BuzTagsBuilder builder() {
            return new BuzTagsBuilder();
        }
    }

    /**
     * Sets no naming strategy of its own, unlike the other tag types. Only shiftDn has a fixed
     * key, shift_dn.
     */
    @JsonDeserialize(builder = TimeTagsBuilder.class)
    @Value
    @JsonInclude(JsonInclude.Include.NON_NULL)
    class TimeTags {
        String sessionBlock;
        String sessionKey;
        String session;
        @JsonProperty("shift_dn")
        String shiftDn;
        String datetime;

        public static TimeTagsBuilder builder() {
            return new TimeTagsBuilder();
        }
    }

    /**
     * A single factory identifier, read and written as factory_id.
     */
    @Builder
    @Jacksonized
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @Value
    @JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
    class OrgNameTags {
        String factoryId;
    }

    /**
     * Pairs a session block with its target count. The block key keeps its camelCase name, while
     * targetPcs becomes target_pcs.
     */
    @Value
    @Builder
    @Jacksonized
    @JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    class SessionBlockTargetPcs{
        @JsonProperty("sessionBlock")
        String sessionBlock;
        Double targetPcs;
    }

    /**
     * Each constant pairs a lookup key with a readable description. The key need not match the
     * constant name, so PLANNED_PCS answers to target_pcs.
     */
    enum QueryName {
        ACTUAL_PCS("actual_pcs", "Query for actual pcs number"),
        PLANNED_PCS("target_pcs", "Query for target pcs number"),
        EFFICIENCY_WITH_THRESHOLD_QUERY("efficiency_with_threshold_Query", "Query for efficiency percentage"),
        MEMBER_QUERY("member_query", "Query for actual members count"),
        MEMBERS("members","Query for line dashboard all  available members count"),
        SAH("sah","Query for sah number"),
        REJECTS("rejects", "Query for rejects count"),
        AQL_RATE("aql_rate", "Query for aql rates"),
        TREND_PCS("trend_pcs","Query for trend pcs"),
        OVERALL_DHU("overall_dhu", "Query for overall dhu and defective rate"),
        ACHIEVEMENT_VS_TARGET("achievement_vs_target", "Query for achievement vs target"),
        SUB_HEADER("sub_header_youngone", "New Sub header for Acme factory"),
        PRODUCTION_TABLE("produced_passed_table", "New Table for acme factory dashboard"),
        PRODUCTION_TOTAL("produced_passed_table_total", "New Table for acme factory dashboard"),
        LINE_SUBHEADER("line_subheader", "Query for line level subheader data"),
        INLINE_DHU("inline_dhu", "Query for inline dhu data"),
        HEADER_SHIFT("get_ldb_shift_dn", "Query for core shift data"),
        QUALITY_OVERVIEW("QUALITY_OVERVIEW", "Query to get dhu defective rate and checked_pcs"),

        AQL_WITH_SESSION("aql_rate_with_sessionBlocks", "Query to get aql rate per session block"),

        PCB_TABLE_DRUID_HISTORY ("PCBTableDruid_HISTORY","Query to get pcb table history"),
        PCB_TABLE_DRUID_UPDATE ("PCBTableDruid_UPDATE","Query to get pcb table UPDATE"),
        PCB_TABLE_ADV_DRUID_HISTORY ("PCBTableDruid_HISTORY_ADVANCED","Query to get pcb table adv history"),
        PCB_TABLE_ADV_DRUID_UPDATE ("PCBTableDruid_UPDATE_ADVANCED","Query to get pcb table adv UPDATE"),
        CURRENT_BCTX("current_bctx","Query to get current bctx on all lines against a subject"),
        CDB_TABLE_DATA("cdb_table_data","Query to get CDb Table Data"),

        CDB_TABLE_TOTAL_DATA("cdb_table_total_data", "Query to get CDb Table Total Row Data"),
        QUALITY_QUANTITY("quality_quantity", "Query to get quality and quantity data"),
        BUZ_TAGS_DATA("buz_tags_data", "Query to get Buz Tags and other related data"),
        MEASLES_DOTS_DATA("measles_dots_data", "Query to get Measles Dots data"),
        HEADER_MULTIPLE_INFO("header_multiple_info", "Query to get Header Mutiple Info data");

        private final String queryName;

        private final String description;

        QueryName(String queryName, String description) {
            this.queryName = queryName;
            this.description = description;
        }

        /**
         * Scans the constants in declaration order and returns the first whose key matches,
         * ignoring case, so ACTUAL_PCS and actual_pcs both give ACTUAL_PCS, and quality_overview
         * finds QUALITY_OVERVIEW. A null or unknown name, such as planned_pcs, matches nothing and
         * raises IllegalArgumentException.
         */
        public static QueryName fromQueryName(String name) {
            for (QueryName queryName : QueryName.values()) {
                if (queryName.queryName.equalsIgnoreCase(name)) {
                    return queryName;
                }
            }
            throw new IllegalArgumentException("Unknown query name: " + name);
        }

        public String getQueryName() {
            return queryName;
        }

        public String getDescription() {
            return description;
        }
    }


    enum Member {
        OPERATOR("operator", "operator count"),
        HELPER("helper", "operator count"),
        IRONMAN("ironman", "ironman count"),
        QI("qi", "qi count count");

        private final String memberName;
        private final String description;

        Member(String memberName, String description) {
            this.memberName = memberName;
            this.description = description;
        }

        /**
         * Uses the same case-insensitive scan: QI is found from either qi or QI, while null or any
         * other text throws IllegalArgumentException.
         */
        public static Member fromMemberName(String memberName) {
            for (Member member : Member.values()) {
                if (member.memberName.equalsIgnoreCase(memberName)) {
                    return member;
                }
            }
            throw new IllegalArgumentException("Unknown member name: " + memberName);
        }

        public String getMemberName() {
            return memberName;
        }

        public String getDescription() {
            return description;
        }
    }

    /**
     * Immutable tag that holds the module id. The package-private constructor leaves the builder
     * as the only route from outside the package.
     */
    @Getter
    @ToString
    @Builder
    @EqualsAndHashCode
    @AllArgsConstructor(access = AccessLevel.PACKAGE)
    @JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonDeserialize(builder = OrgTags.OrgTagsBuilder.class)
    public static final class OrgTags {
        private final String moduleId;

        /**
         * Lombok fills this declared class with its generated builder methods. The annotations let
         * Jackson call them without a prefix and map module_id to moduleId.
         */
        @JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class OrgTagsBuilder {
        }
    }
}
