package dtos.APIPojos;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonNaming;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import dtos.reports.MetaData;
import dtos.reports.TimeBoundRequestLike;
import dtos.util.DateTimeUtil;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Report request model: request argument keys, domain role constants and the nested
 * request, argument and filter types.
 */
public interface ReportRequest {

    /**
     * Interface fields are implicitly public static final. These are the argument keys matched
     * exactly, case included, against ReqArgs.key.
     */
    String ds = "@ds";
    String dataSource = "@dataSource";
    String subjectKey = "@subject_key";
    String dptId = "@dpt_id";
    String allSubjectKeys = "@all_subject_keys";
    String subjects = "@subjects";
    String sessionKey = "@session_key";
    String startDate = "@start_date";
    String endDate = "@end_date";
    String granularity = "@granularity";
    String wipType = "@wip_type";
    String planName = "@plan_name";
    String domRoleValues = "@domRole_values";
    String defaultSubjectSplitter = "@default_subject_splitter";
    String bctxDomrole = "@bctx_domroles";
    String filterType2 = "@filter_type2";

    String filterDim2 = "@filter_dim2";
    String filterValue2 = "@filter_value2";

    /**
     * Domain role names, grouped below into the folding and end-line role lists.
     */
    String ENDLINE_QC                  = "endline_qc";
    String GETUP_QC                    = "getup_qc";
    String FOLDING_QC                  = "folding_qc";
    String PACKER_IN                   = "packer_in";
    /**
     * Arrays.asList gives fixed-size lists: set works, but add or remove throws
     * UnsupportedOperationException. The entries must match the stored identifiers exactly.
     */
    List<String> foldingQcFactoriesHandler = Arrays.asList("bgd-dmn-dal", "bgd-fash-com", "bgd-fash-aal", "bhg-knit", "bgd-rig-aal", "bgd-rig-acml", "ind-stl-unt3");
    /**
     * Its single entry is also in foldingQcFactoriesHandler.
     */
    List<String> onlyFoldingQcFactoriesHandler = Arrays.asList("bgd-rig-acml");
    List<String> foldingQcDomRole = Arrays.asList(PACKER_IN, FOLDING_QC);
    List<String> endLineQcDomRole = Arrays.asList(ENDLINE_QC, GETUP_QC);

    /**
     * Represents the arguments for a request, including properties like name, key, value, etc.
     */
    @Getter
    @EqualsAndHashCode
    @ToString
    @Builder
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonDeserialize(builder = ReqArgs.ReqArgsBuilder.class)
    @JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
    final class ReqArgs {
        private final String name;
        private final String key;
        private final JsonNode value;
        private final Integer n;
        private final Boolean fixed;
        private final Boolean exact;
        private final Boolean granularity;
        private final Boolean timeBlock;
        private final String type;

        /**
         * Accepts a single string in JSON as a one-element list. When serialising, a one-element
         * list is written as a plain string.
         */
        @JsonFormat(with = {JsonFormat.Feature.WRITE_SINGLE_ELEM_ARRAYS_UNWRAPPED,
                JsonFormat.Feature.ACCEPT_SINGLE_VALUE_AS_ARRAY})
        private final List<String> prop;

        private final List<Filter> filters;

        /**
         * Lombok fills in this builder. The empty prefix makes Jackson bind properties to the
         * builder's field-named methods. The naming strategy here lets snake_case keys such as
         * time_block reach timeBlock, since Jackson reads through the builder, not the class.
         */
        @JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
        @JsonPOJOBuilder(buildMethodName = "build", withPrefix = "")
        public static class ReqArgsBuilder {

        }
    }

    /**
     * Represents a Request object implementing TimeBoundRequestLike interface.
     */
    @Getter
    @EqualsAndHashCode
    @ToString
    @Builder
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonDeserialize(builder = Requests.RequestsBuilder.class)
    @JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
    final class Requests implements TimeBoundRequestLike {
        /**
         * One logger per class, used only for list parse failures.
         */
        private static Logger logger = LoggerFactory.getLogger(Requests.class);
        /**
         * Set by the builder, but getSubjectKey never returns it.
         */
        private final String subjectKey;
        private final List<ReqArgs> reqArgs;
        private final List<ReqArgs> calcArgs;
        private final String reqId;

        /**
         * Retrieves the start date of the request.
         * Implements the {@link TimeBoundRequestLike} interface method.
         *
         * @return The start date of the request.
         */
        @Override
        public String getStartDate() {
            return traverseReqArgs(startDate);
        }

        /**
         * Retrieves the subject key associated with the request.
         * @return The subject key
         */
        public String getSubjectKey() {
            // Because this method exists, Lombok does not generate a getter for the subjectKey
            // field. Callers get the @subject_key argument from reqArgs, not the field read from
            // JSON.
            return traverseReqArgs(ReportRequest.subjectKey);
        }

        /**
         * Retrieves all subject keys associated with the request.
         * @return all subject keys
         */
        public JsonNode getAllSubjectKeys() {
            return traverseReqArgsArry(allSubjectKeys);
        }
        /**
         * Retrieves the WIP (Work in Progress) type associated with the request.
         * @return the WIP type
         */
        public String getWipType(){
            return traverseReqArgs(wipType);
        }

        /**
         * Retrieves the WIP types associated with the request.
         * @return the WIP types
         */
        public JsonNode getWipTypes() {
            // Same key as getWipType. This form returns the raw node so array values keep their
            // elements.
            return traverseReqArgsArry(wipType);
        }

        /**
         * Retrieves the dimensions associated with the request.
         * @return the dimensions
         */
        public JsonNode getDimensions() {
            return traverseReqArgsArry("@dimensions");
        }
        /**
         * Retrieves the end date of the request.
         * Implements the {@link TimeBoundRequestLike} interface method.
         *
         * @return The end date of the request.
         */
        @Override
        public String getEndDate() {

            return traverseReqArgs(endDate);
        }

        /**
         * Retrieves the end date of the request, optionally falling back to the window value
         * when no end date argument is present.
         *
         * @return The end date of the request.
         */
        public String getEndDate(Boolean fallback) {
            // The fallback flag is unboxed only when no end date argument exists. In that case the
            // end date is taken from the @window argument. An explicit end date always wins over
            // the window.
            if(traverseReqArgs(endDate) == null && fallback){
                return DateTimeUtil.extractDatesFromWindow(getWindow(),endDate);
            }
            return traverseReqArgs(endDate);
        }

        public String getStartDate(Boolean fallback) {
            if(traverseReqArgs(startDate) == null && fallback){
                return DateTimeUtil.extractDatesFromWindow(getWindow(),startDate);
            }
            return traverseReqArgs(startDate);
        }


        public String getSubjects() {
            return traverseReqArgs(subjects);
        }

        /**
         * Retrieves the filter for the request.
         *
         * @return The subjects filter.
         */
        public String getSubjectsFilter() {
            return traverseReqArgs("@subjects_filter");
        }

        /**
         * Retrieves the plan name from the request arguments.
         *
         * @return The plan name, or null if not found.
         */
        public String getPlanName() {
            return traverseReqArgs(planName);
        }

        /**
         * Retrieves the data source from the request arguments.
         *
         * @return The data source, or null if not found.
         */
        public String getDataSource() {
            // @ds takes precedence. @dataSource is read only when no @ds argument is present.
            String value = traverseReqArgs(ds);
            if (null == value)
                return traverseReqArgs(dataSource);

            return value;
        }

        /**
         * Retrieves the shift from the request arguments.
         *
         * @return The shift, or null if not found.
         */
        public String getShift() {
            return traverseReqArgs("@shift_dn");
        }

        /**
         * Retrieves the window value from the request arguments.
         *
         * @return The window value, or null if not found.
         */
        @Override
        public String getWindow() {
            return traverseReqArgs("@window");
        }

        /**
         * Retrieves the department name from the request arguments.
         *
         * @return The department name, or null if not found.
         */
        public String getDeptName() {
            return traverseReqArgs(dptId);
        }

        /**
         * Retrieves the view type from the request arguments.
         *
         * @return The view type, or null if not found.
         */
        public String getViewType() {
            return traverseReqArgs("@view_type");
        }

        public boolean isViewTypePresent() {
            return traverseReqArgs("@view_type") != null;
        }

        /**
         * Retrieves the session key from the request arguments.
         *
         * @return The session key, or null if not found.
         */
        @Override
        public JsonNode getSessionKey() {
            return traverseReqArgsArry(sessionKey);
        }

        /**
         * Retrieves the session keys from the request arguments as a list of strings.
         *
         * @return The list of session keys, or null if not found.
         */
        public List<String> getSessionKeys() {
            return traverseReqArgsList(sessionKey);
        }

        /**
         * Retrieves the limit from the request arguments.
         * @return the limit, or null if not found
         *
         */
        public String getLimit() {
            return traverseReqArgs("@limit");
        }

        /**
         * Retrieves the organization hierarchy filter from the request arguments.
         * @return the organization hierarchy, or null if not found
         */
        public JsonNode getOrgHierarchyFilter(){
            // The key is matched against filter keys inside the arguments, not against argument
            // keys.
            return traverseFilterKeyInReqArgsArry("FACTORY_LOCATION_HIERARCHY");
        }

        public JsonNode getFabricLotStatusValues(){
            return traverseReqArgsArry("@fabric_lot_status_filter");
        }

        /**
         * Retrieves the filter values for the first filter.
         * @return the filter values for the first filter
         */
        public JsonNode getFilterValue1() {
            return traverseReqArgsArry("@filter_value1");
        }

        /**
         * Retrieves the filter values for the second filter.
         * @return the filter values for the second filter
         */
        public JsonNode getFilterValue2() {
            return traverseReqArgsArry("@filter_value2");
        }

        /**
         * Retrieves the filter values for the third filter.
         * @return the filter values for the third filter
         */
        public JsonNode getFilterValue3() {
            return traverseReqArgsArry("@filter_value3");
        }
        /**
         * Retrieves the filter values for the fourth filter.
         * @return the filter values for the fourth filter
         */
        public JsonNode getFilterValue4() {
            return traverseReqArgsArry("@filter_value4");
        }
        /**
         * Retrieves the filter values for the fifth filter.
         * @return the filter values for the fifth filter
         */
        public JsonNode getFilterValue5() {
            return traverseReqArgsArry("@filter_value5");
        }

        /**
         * Retrieves the filter values for the sixth filter.
         * @return the filter values for the sixth filter
         */
        public JsonNode getFilterValue6() {
            return traverseReqArgsArry("@filter_value6");
        }
        public JsonNode getFilterValue7() {
            return traverseReqArgsArry("@filter_value7");
        }

        /**
         * Retrieves the filter type for the first filter.
         * @return the filter type for the first filter
         */
        public String getFilterType1() {
            return traverseReqArgs("@filter_type1");
        }

        /**
         * Retrieves the filter type for the second filter.
         * @return the filter type for the second filter
         */
        public String getFilterType2() {
            return traverseReqArgs(filterType2);
        }

        /**
         * Retrieves the filter type for the third filter.
         * @return the filter type for the third filter
         */
        public String getFilterType3() {
            return traverseReqArgs("@filter_type3");
        }

        /**
         * Retrieves the filter type for the fourth filter.
         * @return the filter type for the fourth filter
         */
        public String getFilterType4() {
            return traverseReqArgs("@filter_type4");
        }

        /**
         * Retrieves the filter type for the fifth filter.
         * @return the filter type for the fifth filter
         */
        public String getFilterType5() {
            return traverseReqArgs("@filter_type5");
        }

        /**
         * Retrieves the filter type for the sixth filter.
         * @return the filter type for the sixth filter
         */
        public String getFilterType6() {
            return traverseReqArgs("@filter_type6");
        }

        /**
         * Retrieves the filter dimension for the first filter.
         * @return the filter dimension for the first filter
         */
        public String getFilterDim1() {
            return traverseReqArgs("@filter_dim1");
        }

        /**
         * Retrieves the filter dimension for the second filter.
         * @return the filter dimension for the second filter
         */
        public String getFilterDim2() {
            return traverseReqArgs(filterDim2);
        }

        /**
         * Retrieves the filter dimension for the third filter.
         * @return the filter dimension for the third filter
         */
        public String getFilterDim3() {
            return traverseReqArgs("@filter_dim3");
        }

        /**
         * Retrieves the filter dimension for the fourth filter.
         * @return the filter dimension for the fourth filter
         */
        public String getFilterDim4() {
            return traverseReqArgs("@filter_dim4");
        }

        /**
         * Retrieves the filter dimension for the fifth filter.
         * @return the filter dimension for the fifth filter
         */
        public String getFilterDim5() {
            return traverseReqArgs("@filter_dim5");
        }

        /**
         * Retrieves the filter dimension for the sixth filter.
         * @return the filter dimension for the sixth filter
         */
        public String getFilterDim6() {
            return traverseReqArgs("@filter_dim6");
        }

        /**
         * Retrieves the first BCTX dimension.
         * @return the first BCTX dimension
         */
        public String getBctxDim1() {
            return traverseReqArgs("@bctx_dim1");
        }

        /**
         * Retrieves the second BCTX dimension.
         * @return the second BCTX dimension
         */
        public String getBctxDim2() {
            return traverseReqArgs("@bctx_dim2");
        }

        /**
         * Retrieves the third BCTX dimension.
         * @return the third BCTX dimension
         */
        public String getBctxDim3() {
            return traverseReqArgs("@bctx_dim3");
        }

        /**
         * Retrieves the fourth BCTX dimension.
         * @return the fourth BCTX dimension
         */
        public String getBctxDim4() {
            return traverseReqArgs("@bctx_dim4");
        }

        /**
         * Retrieves the fifth BCTX dimension.
         * @return the fifth BCTX dimension
         */
        public String getBctxDim5() {
            return traverseReqArgs("@bctx_dim5");
        }

        /**
         * Retrieves the sixth BCTX dimension.
         * @return the sixth BCTX dimension
         */
        public String getBctxDim6() {
            return traverseReqArgs("@bctx_dim6");
        }

        /**
         * Retrieves the seventh BCTX dimension.
         * @return the seventh BCTX dimension
         */
        public String getBctxDim7() {
            return traverseReqArgs("@bctx_dim7");
        }

        /**
         * Retrieves the checked PCS (Pieces).
         * @return the checked PCS
         */
        public String getCheckedPcs(){
            return traverseReqArgs("@checked_pcs");
        }

        /**
         * Retrieves the UI filters.
         * @return the UI filters
         */
        public JsonNode getUiFilters() {
           // This key has no @ prefix, unlike the others, and must appear in the request exactly
           // so.
           return traverseReqArgsArry("ui_filters");
        }

        /**
         * Retrieves the organization hierarchy node
         * @return the organization hierarchy node
         */
        public  String getOrgHierarchyNode ()
        {
            return traverseReqArgs("@display_name");
        }

        /**
         * Retrieves the child display name.
         * @return the child display name
         */
        public  String getChildDisplayName ()
        {
            return traverseReqArgs("@child_display_name");
        }

        public JsonNode getBctxDomRoles(){
            return traverseReqArgsArry(bctxDomrole);
        }

        public  String getDomRoles ()
        {
            return traverseReqArgs("@domRole");
        }

        public JsonNode getDomRoleValues(){
            return traverseReqArgsArry(domRoleValues);
        }
        public  String getDomRoleType ()
        {
            return traverseReqArgs("@domRole_type");
        }

        public String getDefectAnalysisDim(){
            return traverseReqArgs("@defect_analysis_dim");
        }

        public String getRejectAnalysisDim(){
            return traverseReqArgs("@reject_analysis_dim");
        }

        public String getDimension(){
            return traverseReqArgs("@dimension");
        }

        public String getSubFilter(){ return traverseReqArgs("@sub_filter");}

        public String getGranuality() { return traverseReqArgs(granularity); }

        public String getTimeBlock() { return traverseReqArgs("@time_block"); }

        public String getSubjectSplitter(){
            return traverseReqArgs("@subject_splitter");
        }

        public String getChildSubjectSplitter(){
            return traverseReqArgs("@child_subject_splitter");
        }

        public String getDefaultSubjectSplitter() {
            return traverseReqArgs(defaultSubjectSplitter);
        }

        public List<String> getSearchDimensions() {
            return traverseReqArgsList("@search_dimensions");
        }
        /**
         * Traverse the list of ReqArgs objects to find the value associated with the given key.
         *
         * @param key The key to search for.
         * @return The value associated with the key if found, otherwise null.
         */
        private String traverseReqArgs(String key) {
            // The first entry whose key matches wins, so later duplicates of a key are never seen.
            // Entries with a null key are skipped. Jackson's asText gives text for scalar nodes
            // but not the content of array or object nodes, so list-valued arguments should go
            // through the JsonNode or List accessors.
            for (ReqArgs ra : reqArgs) {
                if (!Objects.isNull(ra.getKey())) {
                    if (ra.getKey().equals(key)) {
                        return ra.getValue().asText();
                    }
                }
            }
            return null;
        }

        /**
         * Traverses the list of request arguments (reqArgs) to find the value of a specific key.
         *
         * @param key The key for which the value is to be retrieved.
         * @return The value associated with the key, or null if not found.
         */
        private JsonNode traverseReqArgsArry(String key) {
            for (ReqArgs ra : reqArgs) {
                if (!Objects.isNull(ra.getKey())) {
                    if (ra.getKey().equals(key)) {
                        return ra.getValue();
                    }
                }
            }
            return null;
        }

        /**
         * Unlike the key lookups, this ignores each argument's own key. It scans the filters of
         * every argument in order and returns the values node of the first filter whose key
         * matches. The value list of that filter is not used.
         */
        private JsonNode traverseFilterKeyInReqArgsArry(String key) {
           List<Filter> filters = null;
            for (ReqArgs ra : reqArgs) {
                filters=ra.getFilters();
                if (!Objects.isNull(filters) && !filters.isEmpty()) {
                    for (Filter f : filters){
                        if (f.key.equals(key)) {
                            return f.getValues();
                        }
                    }
                }
            }
            return null;
        }

        /**
         * Traverses the list of request arguments (reqArgs) to find the value of a specific key
         * and parses it as a list of strings.
         *
         * @param key The key for which the value is to be retrieved.
         * @return The parsed list, or null if not found or not parseable.
         */
        private List<String> traverseReqArgsList(String key) {
            // The matched node is written back to JSON text and parsed as a list of strings. An
            // array like ["a","b"] gives [a, b]. A plain string value does not parse as a list, so
            // the error is logged and null is returned. Null is also returned when no key matches.
            for (ReqArgs ra : reqArgs) {
                if (!Objects.isNull(ra.getKey())) {
                    try {
                        if (ra.getKey().equals(key)) {
                            ObjectMapper objectMapper = new ObjectMapper();
                            // Only the first entry with a matching key is parsed. A parse failure
                            // ends the search and returns null rather than trying later
                            // duplicates.
                            return objectMapper.readValue(String.valueOf(ra.getValue()), new TypeReference<List<String>>() {});
                        }
                    } catch (Exception e) {
                        logger.error("[Request class] Error "+" in while jsonNode parse into list " +e.getMessage());
                        e.printStackTrace();
                        return null;
                    }
                }

            }
            return null;
        }

        public String getTimeMode() {
            // Both dates must be present ISO yyyy-MM-dd strings, because LocalDate.parse rejects
            // null and other formats. The result is TODAY only when both the start and the end
            // date are zero days from the current date. Any other distance, for either date,
            // yields PAST.
            int startDaysFromToday = DateTimeUtil.checkDifferenceInDays(LocalDate.now(), LocalDate.parse(getStartDate()));
            int endDaysFromToday = DateTimeUtil.checkDifferenceInDays(LocalDate.now(), LocalDate.parse(getEndDate()));
            String timeMode = "PAST";

            if (startDaysFromToday == 0 && endDaysFromToday == 0) {
                timeMode = "TODAY";
            }

            return timeMode;
        }

        public DateRangeFilter getFilterDateRangeTag() {
            // singleDay only when start and end parse to the same day. Any non-zero difference,
            // whatever its sign, gives multipleDays. The same parse rules as getTimeMode apply.
            int daysFromStartToEnd = DateTimeUtil.checkDifferenceInDays(LocalDate.parse(getStartDate()), LocalDate.parse(getEndDate()));

            DateRangeFilter filterDateRangeTag = DateRangeFilter.singleDay;

            if (daysFromStartToEnd != 0) {
                filterDateRangeTag = DateRangeFilter.multipleDays;
            }

            return filterDateRangeTag;
        }

        /**
         * As for ReqArgsBuilder, this carries the snake_case mapping for req_args, calc_args and
         * req_id during deserialisation.
         */
        @JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
        @JsonPOJOBuilder(buildMethodName = "build", withPrefix = "")
        public static class RequestsBuilder {

        }
    }

    /**
     * Represents a filter used in a request.
     */
    @Getter
    @EqualsAndHashCode
    @ToString
    @Builder
    @JsonDeserialize(builder = Filter.FilterBuilder.class)
    final class Filter {
        /**
         * This class has no snake_case naming strategy, so its JSON properties use the field names
         * as written, such as displayName.
         */
        private final String key;
        private final String displayName;

        /**
         * Same single-value handling as ReqArgs.prop: "x" reads as ["x"], and a one-element list
         * writes back as "x".
         */
        @JsonFormat(with = {JsonFormat.Feature.WRITE_SINGLE_ELEM_ARRAYS_UNWRAPPED,
                JsonFormat.Feature.ACCEPT_SINGLE_VALUE_AS_ARRAY})
        private final List<String> value;

        /**
         * Kept as a raw node and returned by traverseFilterKeyInReqArgsArry. The list-typed value
         * field is a separate property.
         */
        @JsonFormat(with = {JsonFormat.Feature.WRITE_SINGLE_ELEM_ARRAYS_UNWRAPPED,
                JsonFormat.Feature.ACCEPT_SINGLE_VALUE_AS_ARRAY})
        private final JsonNode values;

        @JsonPOJOBuilder(buildMethodName = "build", withPrefix = "")
        public static class FilterBuilder {

        }
    }


    /**
     * Represents a report request DTO (Data Transfer Object).
     */

    @Getter
    @EqualsAndHashCode
    @ToString
    @Builder
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonDeserialize(builder = ReportRequestDTO.ReportRequestDTOBuilder.class)
    @JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
    final class ReportRequestDTO {
        private final String name;
        private final String subjectKey;
        private final List<Requests> requests;
        private final List<Filter> filters;
        private final MetaData metaData;
        private final Boolean loading;

        public String extractRequestId(){

           // Returns the request id of the first request only. An empty request list throws
           // RuntimeException instead of returning null.
           return getRequests().stream().map(Requests::getReqId).findFirst().orElseThrow(()-> new RuntimeException("No request Id found"));

        }

        /**
         * Carries the snake_case mapping, for example meta_data, used when reading through the
         * builder.
         */
        @JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
        @JsonPOJOBuilder(buildMethodName = "build", withPrefix = "")
        public static class ReportRequestDTOBuilder {

        }
    }

    /**
     * Whether a request's date range covers a single day or several days.
     */
    enum DateRangeFilter {
        singleDay,    // Start and end date are the same day.
        multipleDays  // Start and end date differ.
    }

}
