/*
 * Tests how a report request takes its values from a list of key/value arguments rather than from
 * named JSON fields. A helper wraps argument JSON into a one-request document and returns that
 * request. The tests cover lookup by key, duplicate and missing keys, the window fallback for
 * dates, the time mode and date-range tag that depend on today's date, and how the request id is
 * picked.
 */
package dtos.APIPojos;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.module.paramnames.ParameterNamesModule;
import java.time.LocalDate;
import java.util.List;
import org.junit.jupiter.api.Test;

class ReportRequestTest {
    private final ObjectMapper mapper = new ObjectMapper().registerModule(new ParameterNamesModule());

    /**
     * Wraps the given comma-separated arguments as
     * {"requests":[{"req_id":"r1","req_args":[...]}]}; an empty string gives an empty argument
     * list.
     */
    private ReportRequest.Requests request(String reqArgs) throws Exception {
        return mapper.readValue("{\"requests\":[{\"req_id\":\"r1\",\"req_args\":[" + reqArgs + "]}]}",
                ReportRequest.ReportRequestDTO.class).getRequests().get(0);
    }

    @Test
    void requestArgumentsAreLookedUpByKey() throws Exception {
        // There is one argument per getter. @filters carries its data in a nested filters array
        // instead of in value, and its value is an explicit null.
        ReportRequest.Requests r = request("{\"key\":\"@start_date\",\"value\":\"2024-05-01\"},"
                + "{\"key\":\"@end_date\",\"value\":\"2024-05-03\"},{\"key\":\"@ds\",\"value\":\"ds1\"},"
                + "{\"key\":\"@subject_key\",\"value\":\"F1\"},{\"key\":\"@session_key\",\"value\":[\"s1\",\"s2\"]},"
                + "{\"key\":\"@filter_value1\",\"value\":[\"v\"]},{\"key\":\"@filter_type1\",\"value\":\"in\"},"
                + "{\"key\":\"@filter_dim1\",\"value\":\"style\"},{\"key\":\"@bctx_dim1\",\"value\":\"po\"},"
                + "{\"key\":\"@filters\",\"value\":null,\"filters\":[{\"key\":\"FACTORY_LOCATION_HIERARCHY\","
                + "\"values\":[\"f1\",\"f2\"]}]}");
        assertEquals("2024-05-01", r.getStartDate());
        assertEquals("2024-05-03", r.getEndDate());
        assertEquals("ds1", r.getDataSource());
        assertEquals("F1", r.getSubjectKey());
        // getSessionKeys returns the array as a list of strings, while getSessionKey at 258
        // returns the same array as a raw tree.
        assertEquals(List.of("s1", "s2"), r.getSessionKeys());
        assertEquals(mapper.readTree("[\"s1\",\"s2\"]"), r.getSessionKey());
        assertEquals(mapper.readTree("[\"v\"]"), r.getFilterValue1());
        assertEquals("in", r.getFilterType1());
        assertEquals("style", r.getFilterDim1());
        assertEquals("po", r.getBctxDim1());
        // The org hierarchy filter is the values array of the FACTORY_LOCATION_HIERARCHY entry
        // inside @filters.
        assertEquals(mapper.readTree("[\"f1\",\"f2\"]"), r.getOrgHierarchyFilter());
        // No argument names a plan, so the lookup returns null rather than failing.
        assertNull(r.getPlanName());
    }

    @Test
    void lookupRules() throws Exception {
        // The first argument has no key at all and must be skipped without error.
        ReportRequest.Requests r = request("{\"value\":\"no key\"},{\"key\":\"@dataSource\",\"value\":\"second\"},"
                + "{\"key\":\"@ds\",\"value\":\"first\"},{\"key\":\"@ds\",\"value\":\"later\"},"
                + "{\"key\":\"@session_key\",\"value\":\"s1\"},{\"key\":\"@window\",\"value\":\"w\"}");
        // @dataSource comes first and @ds appears twice, yet the result is "first". @ds wins over
        // @dataSource whatever their positions, and the earliest @ds wins over a later one.
        assertEquals("first", r.getDataSource());
        // A plain string under @session_key is not an array, so the list form is null rather than
        // a one-element list.
        assertNull(r.getSessionKeys());
        // @dataSource is used when no @ds argument exists.
        assertEquals("second", request("{\"key\":\"@dataSource\",\"value\":\"second\"}").getDataSource());
        // The request's own subject_key does not stand in for the @subject_key argument.
        ReportRequest.Requests own = mapper.readValue(
                "{\"subject_key\":\"@window\",\"req_args\":[{\"key\":\"@window\",\"value\":\"w\"}]}",
                ReportRequest.Requests.class);
        // The field's value matches an existing argument key, yet the lookup still asks only for
        // @subject_key and finds nothing.
        assertNull(own.getSubjectKey());
    }

    @Test
    void datesFallBackToTheWindow() throws Exception {
        ReportRequest.Requests r = request("{\"key\":\"@window\",\"value\":\"2024-05-01/2024-05-07\"}");
        // With true, a missing @start_date falls back to the part of @window before the slash.
        // getEndDate(true) at 286 takes the part after it.
        assertEquals("2024-05-01", r.getStartDate(true));
        assertEquals("2024-05-07", r.getEndDate(true));
        // With false there is no fallback, so a request with only a window has no dates.
        assertNull(r.getStartDate(false));
        assertNull(r.getEndDate(false));
        ReportRequest.Requests explicit = request("{\"key\":\"@window\",\"value\":\"2024-05-01/2024-05-07\"},"
                + "{\"key\":\"@start_date\",\"value\":\"2024-04-01\"},{\"key\":\"@end_date\",\"value\":\"2024-04-02\"}");
        // Explicit @start_date and @end_date win over the window when both are present.
        assertEquals("2024-04-01", explicit.getStartDate(true));
        assertEquals("2024-04-02", explicit.getEndDate(true));
        // With no arguments and no window, the fallback ends in null, not an exception.
        assertNull(request("").getStartDate(true));
    }

    @Test
    void timeModeAndDateRangeTag() throws Exception {
        // The dates are computed when the test runs, so TODAY versus PAST is always judged against
        // the current day.
        String today = LocalDate.now().toString();
        String yesterday = LocalDate.now().minusDays(1).toString();
        ReportRequest.Requests todayOnly = dated(today, today);
        // Start and end both set to today give TODAY and the singleDay tag.
        assertEquals("TODAY", todayOnly.getTimeMode());
        assertEquals(ReportRequest.DateRangeFilter.singleDay, todayOnly.getFilterDateRangeTag());
        ReportRequest.Requests upToToday = dated(yesterday, today);
        // A range that starts yesterday is PAST and multipleDays even though it ends today.
        assertEquals("PAST", upToToday.getTimeMode());
        assertEquals(ReportRequest.DateRangeFilter.multipleDays, upToToday.getFilterDateRangeTag());
        // Start today with end yesterday also gives PAST.
        assertEquals("PAST", dated(today, yesterday).getTimeMode());
    }

    private ReportRequest.Requests dated(String start, String end) throws Exception {
        return request("{\"key\":\"@start_date\",\"value\":\"" + start + "\"},"
                + "{\"key\":\"@end_date\",\"value\":\"" + end + "\"}");
    }

    @Test
    void requestIdIsTheFirstRequests() throws Exception {
        ReportRequest.ReportRequestDTO dto = mapper.readValue(
                "{\"requests\":[{\"req_id\":\"r1\",\"req_args\":[]},{\"req_id\":\"r2\",\"req_args\":[]}]}",
                ReportRequest.ReportRequestDTO.class);
        // With two requests, the id comes from the first one.
        assertEquals("r1", dto.extractRequestId());
        ReportRequest.ReportRequestDTO none = mapper.readValue("{\"requests\":[]}", ReportRequest.ReportRequestDTO.class);
        // An empty requests list throws a RuntimeException with exactly this message rather than
        // returning null.
        assertEquals("No request Id found", assertThrows(RuntimeException.class, none::extractRequestId).getMessage());
    }
}
