package javax.media.protocol;

import java.io.IOException;

/**
 * Stand-in for JMF's PullDataSource: a media source whose streams are pulled.
 */
public abstract class PullDataSource {

    public abstract void connect() throws IOException;

    public abstract void disconnect();

    public abstract void start() throws IOException;

    public abstract void stop() throws IOException;

    public abstract PullSourceStream[] getStreams();
}
