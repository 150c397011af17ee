package cc;

import java.io.IOException;

/** Takes one single value. */
public interface g_2 {
    g_2 d(String value) throws IOException;

    g_2 e(boolean value) throws IOException;
}
