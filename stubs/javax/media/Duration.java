package javax.media;

/**
 * Stand-in for JMF's Duration: it names the unknown duration.
 */
public interface Duration {
    public static final Time DURATION_UNKNOWN = new Time();
}
