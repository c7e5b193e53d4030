/*
 * Closed set of query identifiers, each bound to the string sent on the wire; Jackson writes a
 * constant as that string and reads one back through a case-insensitive lookup.
 */
package dtos.APIPojos;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.Arrays;

public enum QueryName {
    ReportTemplates("report_templates"),
    ReportColumns("report_columns"),
    ReportTemplateMultiConfig("get_report_template_multi_config"),
    BothSingleAndMultiReportConfig("all_report_related"),
    OIAppConfigV2("get_oi_app_config_v2"),
    OIAppMultiConfigV2("get_oi_app_multi_config_v2"),
    OIAppMultiConfigV3("get_oi_app_multi_config_v3"),
    CutBackCumulativeWipReportNew("get_cutbank_cumulative_wip_report_new"),
    CutBackCumulativeWipReport("get_cutbank_cumulative_wip_report"),
    CutBackTodayWipReport("get_cutbank_today_wip_report_new"),
    CutBackTodayWipReportV2("get_cutbank_today_wip_report_new_v2"),
    AnalyticsSessionHours("get_analytics_session_hours"),
    WIPManagementModuleConfigSewing("get_sewing_wip_module_config"),
    WIPManagementModuleConfigFinishing("get_finishing_wip_module_config")
    ;

    /**
     * The wire string; constant names never appear in JSON.
     */
    private final String queryNameType;
    QueryName(String queryNameType){
        this.queryNameType = queryNameType;
    }

    /**
     * toString also returns the wire string, so string concatenation and logging show it too.
     */
    @JsonValue
    @Override
    public String toString(){
        return queryNameType;
    }

    /**
     * Scans values() in declaration order; the strings are distinct, so at most one matches, e.g.
     * "REPORT_COLUMNS" gives ReportColumns. Unknown or null input throws RuntimeException.
     */
    @JsonCreator
    public static QueryName fromString(String val){
        return Arrays.stream(values())
                .filter(qt -> qt.queryNameType.equalsIgnoreCase(val))
                .findFirst()
                .orElseThrow(() -> new RuntimeException("QueryName : "+val+" is invalid"));
    }
}
