package dtos.dashboard;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonNaming;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

public interface DashboardDTO {

    enum Member {
        OPERATOR("operator", "operator count"),
        HELPER("helper", "operator count"),
        IRONMAN("ironman", "ironman count"),
        QI("qi", "qi count count");

        private final String memberName;
        private final String description;

        Member(String memberName, String description) {
            this.memberName = memberName;
            this.description = description;
        }

        /**
         * Matching ignores case, so "QI" and "qi" both give QI. A null or unmatched name throws
         * IllegalArgumentException.
         */
        public static Member fromMemberName(String memberName) {
            for (Member member : Member.values()) {
                if (member.memberName.equalsIgnoreCase(memberName)) {
                    return member;
                }
            }
            throw new IllegalArgumentException("Unknown member name: " + memberName);
        }

        public String getMemberName() {
            return memberName;
        }

        public String getDescription() {
            return description;
        }
    }

    @Getter
    @ToString
    @Builder
    @EqualsAndHashCode
    @AllArgsConstructor(access = AccessLevel.PACKAGE)
    @JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonDeserialize(builder = OrgTags.OrgTagsBuilder.class)
    public static final class OrgTags {
        private final String moduleId;

        /**
         * This empty class carries Jackson settings onto the Lombok-generated builder. Keys are
         * read from its unprefixed methods, so snake_case must be repeated here for "module_id" to
         * reach moduleId.
         */
        @JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class OrgTagsBuilder {
        }
    }
}
