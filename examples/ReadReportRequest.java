import com.fasterxml.jackson.databind.ObjectMapper;
import dtos.APIPojos.ReportRequest;

import java.io.File;

/**
 * Reads a report request from the JSON file given as the first argument and prints what each of
 * its requests asks for.
 */
public class ReadReportRequest {
    public static void main(String[] args) throws Exception {
        ReportRequest.ReportRequestDTO dto = new ObjectMapper().readValue(new File(args[0]),
                ReportRequest.ReportRequestDTO.class);
        for (ReportRequest.Requests request : dto.getRequests()) {
            System.out.println("request " + request.getReqId());
            System.out.println("  subject key:  " + request.getSubjectKey());
            System.out.println("  data source:  " + request.getDataSource());
            System.out.println("  start date:   " + request.getStartDate(true));
            System.out.println("  end date:     " + request.getEndDate(true));
            System.out.println("  session keys: " + request.getSessionKeys());
            if (request.getStartDate() != null && request.getEndDate() != null) {
                System.out.println("  date range:   " + request.getFilterDateRangeTag());
            }
        }
    }
}
