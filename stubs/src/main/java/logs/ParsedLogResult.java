// Stand-in for datatransport's CCT log response: how long to wait before the next request.
package logs;

public class ParsedLogResult {
    public final long waitMillis;

    public ParsedLogResult(long waitMillis) {
        this.waitMillis = waitMillis;
    }
}
