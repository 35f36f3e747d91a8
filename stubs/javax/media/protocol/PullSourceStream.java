package javax.media.protocol;

import java.io.IOException;

/**
 * Stand-in for JMF's PullSourceStream: a stream of media bytes that the reader pulls.
 */
public interface PullSourceStream {
    public int read(byte[] buffer, int offset, int length) throws IOException;
}
