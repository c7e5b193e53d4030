/*
 * Holds one report template as a JSON-mapped object: Jackson reads it through the nested builder
 * and writes it through the getters, turning property names into snake_case and leaving null
 * values out of the output. Five fields (reqId, reportName, categories, filterDims, metaData) are
 * required, and the constructor, their setters and their builder methods each reject null with a
 * NullPointerException. The builder collects values in its own fields and passes them all to the
 * constructor in build(), using false for any of the three primitive flags that was never set.
 * After construction the object stays mutable through setters, which keep the same null rules.
 */
package dtos.reports;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonNaming;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import java.util.ArrayList;
import java.util.List;

import lombok.NonNull;

/**
 * Json Model to define report templates.
 */
@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(builder = ReportTemplatesDTO.ReportTemplatesDTOBuilder.class)
public class ReportTemplatesDTO {
    /**
     * Required, and written as req_id under the snake_case naming strategy. If JSON omits it, the
     * builder field stays null, so the failure comes from the constructor check in build() rather
     * than from the builder method.
     */
    @NonNull
    String reqId;
    String qid;
    String topic;

    @NonNull
    String reportName;

    String reportId;

    String subjectKey;

    /**
     * With ACCEPT_SINGLE_VALUE_AS_ARRAY, JSON such as "categories": {...} is read as a list
     * holding one element. With WRITE_SINGLE_ELEM_ARRAYS_UNWRAPPED, a one-element list is written
     * back as that bare element. Lists of two or more stay arrays both ways.
     */
    @NonNull
    @JsonFormat(with = { JsonFormat.Feature.WRITE_SINGLE_ELEM_ARRAYS_UNWRAPPED,
            JsonFormat.Feature.ACCEPT_SINGLE_VALUE_AS_ARRAY })
    List<Categories> categories;
    /**
     * Required, and declared as ArrayList rather than List, so callers and the builder must supply
     * that concrete type.
     */
    @NonNull
    ArrayList<FilterDimensionsDTO> filterDims;

    @NonNull
    MetaData metaData;

    String database;

    /**
     * The Java name is already snake case, so the JSON key stays dynamic_session. As a boxed
     * Boolean it may be null, and it is then left out of the written JSON.
     */
    Boolean dynamic_session;

    /**
     * The explicit name keeps the camelCase key planName instead of plan_name. The setter and the
     * builder method carry the same annotation, so reading and writing use one key.
     */
    @JsonProperty("planName")
    String planName;

    Boolean multipleShifts;

    /**
     * Boxed, so null means no value was given and is dropped on output, which is distinct from 0.
     */
    Integer mergeCols;

    List<MQueryDTO> mquery;

    String queryType;

    /**
     * Supplies the value build() uses when shouldUseNewAPI was never called on the builder. The
     * constructor and setters do not consult it.
     */
    static private boolean defaultShouldUseNewAPI() {
        return false;
    }

    /**
     * Default that build() applies when supportsAdvancedSettings was never called on the builder.
     */
    static private boolean defaultSupportsAdvancedSettings() {
        return false;
    }

    /**
     * Primitive, so it is written even when false, because NON_NULL drops only null values.
     */
    boolean shouldUseNewAPI;

    boolean supportsAdvancedSettings;

    String reportType; // distinguishes between different report types

    FilterDBReference filterDbReference;

    /**
     * Default that build() applies when isEmbeddedReport was never called on the builder.
     */
    static private boolean defaultIsEmbeddedReport() {
        return false;
    }

    boolean isEmbeddedReport;

    String embeddingUrl;

    /**
     * Not public, so code outside the package creates instances through builder(). It checks the
     * five required arguments before assigning anything, in the order reqId, reportName,
     * categories, filterDims, metaData, so when several are null the message names the first.
     * Lists are stored as given, so later changes by the caller show through the getters.
     */
    ReportTemplatesDTO(@NonNull String reqId, String qid, String topic, @NonNull String reportName, String reportId,
        String subjectKey, @NonNull List<Categories> categories, @NonNull ArrayList<FilterDimensionsDTO> filterDims, @NonNull MetaData metaData,
        String database, Boolean dynamic_session, String planName, Boolean multipleShifts, Integer mergeCols, List<MQueryDTO> mquery,
        String queryType, boolean shouldUseNewAPI, boolean supportsAdvancedSettings, String reportType,
        FilterDBReference filterDbReference, boolean isEmbeddedReport, String embeddingUrl) {
        if (reqId == null) {
            throw new NullPointerException("reqId is marked non-null but is null");
        }
        if (reportName == null) {
            throw new NullPointerException("reportName is marked non-null but is null");
        }
        if (categories == null) {
            throw new NullPointerException("categories is marked non-null but is null");
        }
        if (filterDims == null) {
            throw new NullPointerException("filterDims is marked non-null but is null");
        }
        if (metaData == null) {
            throw new NullPointerException("metaData is marked non-null but is null");
        }
        this.reqId = reqId;
        this.qid = qid;
        this.topic = topic;
        this.reportName = reportName;
        this.reportId = reportId;
        this.subjectKey = subjectKey;
        this.categories = categories;
        this.filterDims = filterDims;
        this.metaData = metaData;
        this.database = database;
        this.dynamic_session = dynamic_session;
        this.planName = planName;
        this.multipleShifts = multipleShifts;
        this.mergeCols = mergeCols;
        this.mquery = mquery;
        this.queryType = queryType;
        this.shouldUseNewAPI = shouldUseNewAPI;
        this.supportsAdvancedSettings = supportsAdvancedSettings;
        this.reportType = reportType;
        this.filterDbReference = filterDbReference;
        this.isEmbeddedReport = isEmbeddedReport;
        this.embeddingUrl = embeddingUrl;
    }

    /**
     * Returns a new builder on each call, so separate builders share no state.
     */
    public static ReportTemplatesDTOBuilder builder() {
        return new ReportTemplatesDTOBuilder();
    }

    public @NonNull String getReqId() {
        return this.reqId;
    }

    public String getQid() {
        return this.qid;
    }

    public String getTopic() {
        return this.topic;
    }

    public @NonNull String getReportName() {
        return this.reportName;
    }

    public String getReportId() {
        return this.reportId;
    }

    public String getDatabase() {
        return this.database;
    }

    public String getSubjectKey() {
        return this.subjectKey;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this object.
     */
    public @NonNull List<Categories> getCategories() {
        return this.categories;
    }

    public @NonNull ArrayList<FilterDimensionsDTO> getFilterDims() {
        return this.filterDims;
    }

    public @NonNull MetaData getMetaData() {
        return this.metaData;
    }

    public Boolean getDynamic_session() {
        return this.dynamic_session;
    }

    public String getPlanName() {
        return this.planName;
    }

    public Boolean getMultipleShifts() {
        return this.multipleShifts;
    }

    public Integer getMergeCols() {
        return this.mergeCols;
    }

    public List<MQueryDTO> getMquery() {
        return this.mquery;
    }

    public String getQueryType() {
        return this.queryType;
    }

    public boolean isShouldUseNewAPI() {
        return this.shouldUseNewAPI;
    }

    public boolean isSupportsAdvancedSettings() {
        return this.supportsAdvancedSettings;
    }

    public String getReportType() {
        return this.reportType;
    }

    public FilterDBReference getFilterDbReference() {
        return this.filterDbReference;
    }

    /**
     * Without the explicit name, Jackson would derive embeddedReport from this is-getter. The
     * annotation writes the key as is_embedded_report, which is the key the builder's
     * isEmbeddedReport method reads under snake_case.
     */
    @JsonProperty("is_embedded_report")
    public boolean isEmbeddedReport() {
        return this.isEmbeddedReport;
    }

    public String getEmbeddingUrl() {
        return this.embeddingUrl;
    }

    /**
     * Keeps the non-null rule after construction: a null throws and the previous value stays.
     */
    public void setReqId(@NonNull String reqId) {
        if (reqId == null) {
            throw new NullPointerException("reqId is marked non-null but is null");
        }
        this.reqId = reqId;
    }

    public void setQid(String qid) {
        this.qid = qid;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public void setReportName(@NonNull String reportName) {
        if (reportName == null) {
            throw new NullPointerException("reportName is marked non-null but is null");
        }
        this.reportName = reportName;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public void setDatabase(String database) {
        this.database = database;
    }

    public void setSubjectKey(String subjectKey) {
        this.subjectKey = subjectKey;
    }

    /**
     * Carries the same single-value features as the field, so a set category list is handled the
     * same way.
     */
    @JsonFormat(with = { JsonFormat.Feature.WRITE_SINGLE_ELEM_ARRAYS_UNWRAPPED,
            JsonFormat.Feature.ACCEPT_SINGLE_VALUE_AS_ARRAY })
    public void setCategories(@NonNull List<Categories> categories) {
        if (categories == null) {
            throw new NullPointerException("categories is marked non-null but is null");
        }
        this.categories = categories;
    }

    /**
     * Same rule as the constructor: a null throws and the current list is kept.
     */
    public void setFilterDims(@NonNull ArrayList<FilterDimensionsDTO> filterDims) {
        if (filterDims == null) {
            throw new NullPointerException("filterDims is marked non-null but is null");
        }
        this.filterDims = filterDims;
    }

    /**
     * A null throws before assignment, so metaData can never become null after construction.
     */
    public void setMetaData(@NonNull MetaData metaData) {
        if (metaData == null) {
            throw new NullPointerException("metaData is marked non-null but is null");
        }
        this.metaData = metaData;
    }

    public void setDynamic_session(Boolean dynamic_session) {
        this.dynamic_session = dynamic_session;
    }

    @JsonProperty("planName")
    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setMultipleShifts(Boolean multipleShifts) {
        this.multipleShifts = multipleShifts;
    }

    public void setMergeCols(Integer mergeCols) {
        this.mergeCols = mergeCols;
    }

    public void setMquery(List<MQueryDTO> mquery) {
        this.mquery = mquery;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }

    /**
     * A plain assignment; unlike the builder, there is no default to fall back on.
     */
    public void setShouldUseNewAPI(boolean shouldUseNewAPI) {
        this.shouldUseNewAPI = shouldUseNewAPI;
    }

    public void setSupportsAdvancedSettings(boolean supportsAdvancedSettings) {
        this.supportsAdvancedSettings = supportsAdvancedSettings;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }

    public void setFilterDbReference(FilterDBReference filterDbReference) {
        this.filterDbReference = filterDbReference;
    }

    /**
     * Reading JSON goes through the builder, so this setter is used only by code, not by
     * deserialization.
     */
    public void setEmbeddedReport(boolean isEmbeddedReport) {
        this.isEmbeddedReport = isEmbeddedReport;
    }

    public void setEmbeddingUrl(String embeddingUrl) {
        this.embeddingUrl = embeddingUrl;
    }

    /**
     * Jackson uses this builder to read JSON. withPrefix "" makes each method named after a
     * property the setter for that key, and snake_case naming makes, for example, reportName read
     * report_name. build() resets no field, so one builder can produce several objects with the
     * same values.
     */
    @JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
    @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
    public static class ReportTemplatesDTOBuilder {

        /**
         * Plain fields start null. Required ones are checked by their methods only when those are
         * called, and again by the constructor in build().
         */
        private String reqId;

        private String qid;

        private String topic;

        private String reportName;

        private String reportId;

        private String subjectKey;

        private List<Categories> categories;

        private ArrayList<FilterDimensionsDTO> filterDims;

        private MetaData metaData;

        private String database;

        private Boolean dynamic_session;

        private String planName;

        private Boolean multipleShifts;

        private Integer mergeCols;

        private List<MQueryDTO> mquery;

        private String queryType;

        // the $set flags record whether a value was given; otherwise build() uses the default
        private boolean shouldUseNewAPI$set;
        /**
         * Holds the last value passed in, and counts only when shouldUseNewAPI$set is true.
         */
        private boolean shouldUseNewAPI$value;

        private boolean supportsAdvancedSettings$set;
        private boolean supportsAdvancedSettings$value;

        private String reportType;

        private FilterDBReference filterDbReference;

        private boolean isEmbeddedReport$set;
        private boolean isEmbeddedReport$value;

        private String embeddingUrl;

        ReportTemplatesDTOBuilder() {
        }

        /**
         * Rejects null at once, which fails earlier than build() would.
         */
        public ReportTemplatesDTOBuilder reqId(@NonNull String reqId) {
            if (reqId == null) {
                throw new NullPointerException("reqId is marked non-null but is null");
            }
            this.reqId = reqId;
            return this;
        }

        public ReportTemplatesDTOBuilder qid(String qid) {
            this.qid = qid;
            return this;
        }

        public ReportTemplatesDTOBuilder topic(String topic) {
            this.topic = topic;
            return this;
        }

        public ReportTemplatesDTOBuilder reportName(@NonNull String reportName) {
            if (reportName == null) {
                throw new NullPointerException("reportName is marked non-null but is null");
            }
            this.reportName = reportName;
            return this;
        }

        public ReportTemplatesDTOBuilder reportId(String reportId) {
            this.reportId = reportId;
            return this;
        }

        public ReportTemplatesDTOBuilder database(String database) {
            this.database = database;
            return this;
        }

        public ReportTemplatesDTOBuilder subjectKey(String subjectKey) {
            this.subjectKey = subjectKey;
            return this;
        }

        /**
         * Lets a builder fed from JSON accept a single category object where a list is expected.
         */
        @JsonFormat(with = { JsonFormat.Feature.WRITE_SINGLE_ELEM_ARRAYS_UNWRAPPED,
                JsonFormat.Feature.ACCEPT_SINGLE_VALUE_AS_ARRAY })
        public ReportTemplatesDTOBuilder categories(@NonNull List<Categories> categories) {
            if (categories == null) {
                throw new NullPointerException("categories is marked non-null but is null");
            }
            this.categories = categories;
            return this;
        }

        public ReportTemplatesDTOBuilder filterDims(@NonNull ArrayList<FilterDimensionsDTO> filterDims) {
            if (filterDims == null) {
                throw new NullPointerException("filterDims is marked non-null but is null");
            }
            this.filterDims = filterDims;
            return this;
        }

        public ReportTemplatesDTOBuilder metaData(@NonNull MetaData metaData) {
            if (metaData == null) {
                throw new NullPointerException("metaData is marked non-null but is null");
            }
            this.metaData = metaData;
            return this;
        }

        public ReportTemplatesDTOBuilder dynamic_session(Boolean dynamic_session) {
            this.dynamic_session = dynamic_session;
            return this;
        }

        @JsonProperty("planName")
        public ReportTemplatesDTOBuilder planName(String planName) {
            this.planName = planName;
            return this;
        }

        public ReportTemplatesDTOBuilder multipleShifts(Boolean multipleShifts) {
            this.multipleShifts = multipleShifts;
            return this;
        }

        public ReportTemplatesDTOBuilder mergeCols(Integer mergeCols) {
            this.mergeCols = mergeCols;
            return this;
        }

        public ReportTemplatesDTOBuilder mquery(List<MQueryDTO> mquery) {
            this.mquery = mquery;
            return this;
        }

        public ReportTemplatesDTOBuilder queryType(String queryType) {
            this.queryType = queryType;
            return this;
        }

        /**
         * Records the value and marks it as set, so build() uses it even when it is false. A later
         * call overwrites both.
         */
        public ReportTemplatesDTOBuilder shouldUseNewAPI(boolean shouldUseNewAPI) {
            this.shouldUseNewAPI$value = shouldUseNewAPI;
            shouldUseNewAPI$set = true;
            return this;
        }

        public ReportTemplatesDTOBuilder supportsAdvancedSettings(boolean supportsAdvancedSettings) {
            this.supportsAdvancedSettings$value = supportsAdvancedSettings;
            this.supportsAdvancedSettings$set = true;
            return this;
        }

        public ReportTemplatesDTOBuilder reportType(String reportType) {
            this.reportType = reportType;
            return this;
        }

        public ReportTemplatesDTOBuilder filterDbReference(FilterDBReference filterDbReference) {
            this.filterDbReference = filterDbReference;
            return this;
        }

        /**
         * Under snake_case naming this method reads the is_embedded_report key, which matches what
         * the getter writes.
         */
        public ReportTemplatesDTOBuilder isEmbeddedReport(boolean isEmbeddedReport) {
            this.isEmbeddedReport$value = isEmbeddedReport;
            isEmbeddedReport$set = true;
            return this;
        }

        public ReportTemplatesDTOBuilder embeddingUrl(String embeddingUrl) {
            this.embeddingUrl = embeddingUrl;
            return this;
        }

        /**
         * Resolves each primitive flag from its value or its default, then calls the constructor,
         * which throws if any required field is still null. For example, with only the five
         * required fields supplied, the three flags resolve to false and every other field is
         * null.
         */
        public ReportTemplatesDTO build() {
            boolean shouldUseNewAPI$value = this.shouldUseNewAPI$value;
            // Uses a local variable, so the builder's own state is not changed by applying the
            // default.
            if (!this.shouldUseNewAPI$set) {
                shouldUseNewAPI$value = ReportTemplatesDTO.defaultShouldUseNewAPI();
            }

            boolean supportsAdvancedSettings$value = this.supportsAdvancedSettings$value;
            if (!this.supportsAdvancedSettings$set) {
                supportsAdvancedSettings$value = ReportTemplatesDTO.defaultSupportsAdvancedSettings();
            }

            boolean isEmbeddedReport$value = this.isEmbeddedReport$value;
            if (!this.isEmbeddedReport$set) {
                isEmbeddedReport$value = ReportTemplatesDTO.defaultIsEmbeddedReport();
            }

            // Arguments are positional and follow the constructor's parameter order, so adding a
            // field means changing both lists in the same order.
            return new ReportTemplatesDTO(this.reqId, this.qid, this.topic, this.reportName, this.reportId,
                    this.subjectKey, this.categories, this.filterDims, this.metaData, this.database, this.dynamic_session, this.planName,
                    this.multipleShifts, this.mergeCols, this.mquery, this.queryType,
                    shouldUseNewAPI$value, supportsAdvancedSettings$value,
                    this.reportType, this.filterDbReference, isEmbeddedReport$value, this.embeddingUrl);
        }

        /**
         * The three flags show their stored values, not the default that build() would apply, and
         * the $set flags are not shown.
         */
        @Override
        public String toString() {
            return "ReportTemplatesDTO.ReportTemplatesDTOBuilder(reqId=" + this.reqId + ", qid=" + this.qid
                    + ", topic=" + this.topic + ", reportName=" + this.reportName + ", reportId=" + this.reportId
                    + ", subjectKey=" + this.subjectKey + ", categories=" + this.categories + ", filterDims="
                    + this.filterDims + ", metaData=" + this.metaData + ", database=" + this.database
                    + ", dynamic_session=" + this.dynamic_session + ", planName=" + this.planName
                    + ", multipleShifts=" + this.multipleShifts + ", mergeCols=" + this.mergeCols + ", mquery="
                    + this.mquery + ", queryType=" + this.queryType + ", shouldUseNewAPI$value=" + this.shouldUseNewAPI$value
                    + ", supportsAdvancedSettings$value=" + this.supportsAdvancedSettings$value + ", reportType="
                    + this.reportType + ", filterDbReference=" + this.filterDbReference + ", isEmbeddedReport$value="
                    + this.isEmbeddedReport$value + ", embeddingUrl=" + this.embeddingUrl + ")";
        }
    }

}
