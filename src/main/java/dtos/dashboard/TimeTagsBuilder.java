/*
 * Collects the five time fields and turns them into a DashboardDTO.TimeTags, serving as the
 * builder Jackson uses to read that type. Unlike BuzTagsBuilder it sets no naming strategy, so
 * keys follow the method names, and shift_dn is bound explicitly to shiftDn.
 */
package dtos.dashboard;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

@JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
public class TimeTagsBuilder {
    private String sessionBlock;
    private String sessionKey;
    private String session;
    private String shiftDn;
    private String datetime;

    TimeTagsBuilder() {}

    public TimeTagsBuilder sessionBlock(String sessionBlock) {
        this.sessionBlock = sessionBlock;
        return this;
    }

    public TimeTagsBuilder sessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
        return this;
    }

    public TimeTagsBuilder session(String session) {
        this.session = session;
        return this;
    }

    @JsonProperty("shift_dn")
    public TimeTagsBuilder shiftDn(String shiftDn) {
        this.shiftDn = shiftDn;
        return this;
    }

    public TimeTagsBuilder datetime(String datetime) {
        this.datetime = datetime;
        return this;
    }

    /**
     * The argument order must match the field order of TimeTags: sessionBlock, sessionKey,
     * session, shiftDn, datetime.
     */
    public DashboardDTO.TimeTags build() {
        return new DashboardDTO.TimeTags(sessionBlock, sessionKey, session, shiftDn, datetime);
    }

    @Override
    public String toString() {
        return "DashboardDTO.TimeTags.TimeTagsBuilder(sessionBlock=" + sessionBlock + ", sessionKey=" + sessionKey
                + ", session=" + session + ", shiftDn=" + shiftDn + ", datetime=" + datetime + ")";
    }
}
