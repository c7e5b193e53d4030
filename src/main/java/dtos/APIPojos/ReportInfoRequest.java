package dtos.APIPojos;

import com.fasterxml.jackson.annotation.JsonCreator;

/**
 * Request for fetching report info by query name and subject.
 */
public class ReportInfoRequest extends QueryNameSubjectKeyRequestDTO
{
    /**
     * Jackson deserializes requests through this constructor; both values go unchanged to the
     * parent.
     */
    @JsonCreator
    public ReportInfoRequest(String queryName, String subjectKey)
    {
        super(queryName, subjectKey);
    }
}
