/*
 * Request body naming a query, with optional subject, language and decompress flag; Jackson writes
 * snake_case keys, skips nulls, and reads JSON back through the Lombok builder.
 */
package dtos.APIPojos;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonNaming;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import lombok.Builder;
import lombok.Value;

/*{
        "query_name": "get_cutbank_cumulative_wip_report_new"
        }*/
@Value
@Builder
@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(builder = FactoryConfigRequestDTO.FactoryConfigRequestDTOBuilder.class)
public class FactoryConfigRequestDTO {
    QueryName queryName;
    String subjectKey;
    String languageCode;
    @Builder.Default Boolean decompress = false;

    @JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
    @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
    public static class FactoryConfigRequestDTOBuilder {

    }
}
