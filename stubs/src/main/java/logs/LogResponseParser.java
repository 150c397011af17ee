// Stand-in for datatransport's CCT LogResponse parser: reads nextRequestWaitMillis from the body.
package logs;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LogResponseParser {
    private LogResponseParser() {}

    public static ParsedLogResult parse(Reader reader) throws IOException {
        StringBuilder body = new StringBuilder();
        BufferedReader r = new BufferedReader(reader);
        for (String line; (line = r.readLine()) != null; ) body.append(line);
        Matcher m = Pattern.compile("\"nextRequestWaitMillis\"\\s*:\\s*\"?(\\d+)").matcher(body);
        // Without the field this gives 0; datatransport's parser throws IOException.
        return new ParsedLogResult(m.find() ? Long.parseLong(m.group(1)) : 0L);
    }
}
