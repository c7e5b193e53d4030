/*
 * Top-level report configuration holding tags, a subject key, a master type and name, and the list
 * of report templates. Jackson maps it from JSON through an explicit creator constructor, and its
 * Lombok getters write it back under snake_case keys with nulls omitted.
 */
package dtos.reports;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonNaming;

import java.util.ArrayList;

import lombok.Getter;
import lombok.NonNull;

@Getter
@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ReportConfig {
    @NonNull
    private final ArrayList<String> tags;
    @NonNull
    private final String subjectKey;
    @NonNull
    private final String masterType;
    @NonNull
    private final String masterName;
    @NonNull
    private final ArrayList<ReportTemplates> masterData;

    /**
     * Jackson calls this with each argument looked up by the snake_case key in its JsonProperty. A
     * key absent from the input arrives here as null.
     */
    @JsonCreator
    public ReportConfig(@JsonProperty("tags") ArrayList<String> tags, @JsonProperty("subject_key") String subjectKey,
            @JsonProperty("master_type") String masterType, @JsonProperty("master_name") String masterName,
            @JsonProperty("master_data") ArrayList<ReportTemplates> masterData) {
        this.tags = tags;
        this.subjectKey = subjectKey;
        this.masterType = masterType;
        this.masterName = masterName;
        this.masterData = masterData;
    }
}
