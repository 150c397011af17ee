// Stand-in for datatransport's CctTransportBackend: its request, response, encoder and timeout.
package transport;

import encoding.PayloadEncoder;
import java.net.URL;
import logs.LogBatch;

/**
 * Holds values only: datatransport's backend sends each batch over HTTP, while nothing here sends
 * or receives anything.
 */
public class TransportBackend {
    public final PayloadEncoder encoder;
    public final int readTimeout;

    public TransportBackend(PayloadEncoder encoder, int readTimeout) {
        this.encoder = encoder;
        this.readTimeout = readTimeout;
    }

    public static class Request {
        public final URL url;
        public final LogBatch payload;
        public final String apiKey;

        public Request(URL url, LogBatch payload, String apiKey) {
            this.url = url;
            this.payload = payload;
            this.apiKey = apiKey;
        }
    }

    public static class Response {
        public final int code;
        public final URL redirectUrl;
        public final long nextRequestMillis;

        public Response(int code, URL redirectUrl, long nextRequestMillis) {
            this.code = code;
            this.redirectUrl = redirectUrl;
            this.nextRequestMillis = nextRequestMillis;
        }
    }
}
