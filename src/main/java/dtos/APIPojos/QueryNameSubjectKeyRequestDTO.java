/*
 * Immutable request that holds a query name and a subject key. Jackson builds it through the
 * annotated constructor, and code can build it through the nested builder. Snake-case naming maps
 * the fields to the JSON keys query_name and subject_key. Both values are set once and have no
 * setters.
 */
package dtos.APIPojos;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonNaming;

@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
public class QueryNameSubjectKeyRequestDTO {
        private final String queryName;
        private final String subjectKey;

        @JsonCreator
        public QueryNameSubjectKeyRequestDTO(String queryName,
                        String subjectKey) {
                this.queryName = queryName;
                this.subjectKey = subjectKey;
        }

        public static QueryNameSubjectKeyRequestDTOBuilder builder() {
                return new QueryNameSubjectKeyRequestDTOBuilder();
        }

        public String getQueryName() {
                return queryName;
        }

        public String getSubjectKey() {
                return subjectKey;
        }

        public static class QueryNameSubjectKeyRequestDTOBuilder {
                private String queryName;
                private String subjectKey;

                /**
                 * Package-private, so code outside this package gets a builder only through
                 * builder().
                 */
                QueryNameSubjectKeyRequestDTOBuilder() {
                }

                public QueryNameSubjectKeyRequestDTOBuilder queryName(String queryName) {
                        this.queryName = queryName;
                        return this;
                }

                public QueryNameSubjectKeyRequestDTOBuilder subjectKey(String subjectKey) {
                        this.subjectKey = subjectKey;
                        return this;
                }

                /**
                 * No checks here, so any field left unset reaches the new object as null, and each
                 * call makes a fresh object from the builder's current values.
                 */
                public QueryNameSubjectKeyRequestDTO build() {
                        return new QueryNameSubjectKeyRequestDTO(queryName, subjectKey);
                }

                public String toString() {
                        return "QueryNameSubjectKeyRequestDTO.QueryNameSubjectKeyRequestDTOBuilder(queryName="
                                        + this.queryName + ", subjectKey=" + this.subjectKey + ")";
                }
        }
}
