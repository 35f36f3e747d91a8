package javax.media;

/**
 * Stand-in for JMF's MediaLocator: it holds the URL it was made with.
 */
public class MediaLocator {

    private final String url;

    public MediaLocator(String url) {
	this.url = url;
    }

    public String toString() {
	return url;
    }
}
