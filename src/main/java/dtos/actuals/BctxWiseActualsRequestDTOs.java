/*
 * Holds the request for per-bctx actuals. Jackson builds it from snake_case JSON through its
 * Lombok builder, and getRequestArgs turns the fields into "@"-named arguments for a search,
 * adding a fixed dimension list and the two virtual columns.
 */
package dtos.actuals;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonNaming;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import dtos.searchrequests.SearchRequestDTOs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NonNull;

public interface BctxWiseActualsRequestDTOs {

  @JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
  @JsonIgnoreProperties(ignoreUnknown = true)
  @JsonDeserialize(builder = BctxWiseActualsRequestDTO.BctxWiseActualsRequestDTOBuilder.class)
  @Data
  @Builder
  @AllArgsConstructor
  class BctxWiseActualsRequestDTO implements SearchRequestDTOs.RequestArgsLike {

    /**
     * Lombok puts null checks on every field in the setters and the all-args constructor that
     * build() calls, so JSON missing any field fails with a NullPointerException. An empty
     * bctxKeys list still passes.
     */
    @NonNull String subjectKey;
    @NonNull String ds;
    @NonNull String subject;
    @NonNull String hsk;
    @NonNull String shiftId;
    @NonNull String dateWindow;
    @NonNull List<String> bctxKeys;

    @NonNull SearchRequestDTOs.DruidVirtualColumn bctxKeyVC;
    @NonNull SearchRequestDTOs.DruidVirtualColumn bctxKeyWithoutSizeVC;

    @Override
    public List<SearchRequestDTOs.RequestArg> getRequestArgs() {

      List<SearchRequestDTOs.RequestArg> args = new ArrayList<>();
      args.add(new SearchRequestDTOs.RequestArg("@ds", this.ds));
      args.add(new SearchRequestDTOs.RequestArg("@subject", this.subject));
      args.add(new SearchRequestDTOs.RequestArg("@hsk", this.hsk));
      // shiftId goes out under "@sessionKey", not under a name of its own.
      args.add(new SearchRequestDTOs.RequestArg("@sessionKey", this.shiftId));
      args.add(new SearchRequestDTOs.RequestArg("@window", this.dateWindow));
      args.add(new SearchRequestDTOs.RequestArg("@bctx_keys", this.bctxKeys));

      // These dimensions are fixed and do not depend on the request.
      List<String> dimensions = Arrays.asList("bctx_key", "bctx_key_without_size", "size");
      args.add(new SearchRequestDTOs.RequestArg("@dimensions", dimensions));

      List<SearchRequestDTOs.DruidVirtualColumn> vcs = Arrays.asList(bctxKeyVC, bctxKeyWithoutSizeVC);
      args.add(new SearchRequestDTOs.RequestArg("@virtualColumns", vcs));

      return args;
    }

    /**
     * The builder repeats the naming rules because Jackson reads the JSON through it. An empty
     * prefix matches Lombok's builder methods, such as shiftId(), which have no "with" prefix.
     */
    @JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
    public static class BctxWiseActualsRequestDTOBuilder {}
  }
}
