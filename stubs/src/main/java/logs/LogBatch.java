// Stand-in for datatransport's CCT batched log request.
package logs;

public class LogBatch {
}
