/*
 * Request body that carries a query name and a subject key, passed unchanged to the parent
 * constructor.
 */
package dtos.APIPojos;

import com.fasterxml.jackson.annotation.JsonCreator;

public class DruidDSQueryRequest extends QueryNameSubjectKeyRequestDTO {
        @JsonCreator
        public DruidDSQueryRequest(String queryName,
                        String subjectKey) {
                super(queryName, subjectKey);
        }
}
