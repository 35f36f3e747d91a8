package javax.media.protocol;

/**
 * Stand-in for JMF's ContentDescriptor: made with a content type, which nothing here reads back.
 */
public class ContentDescriptor {

    public ContentDescriptor(String contentType) {
    }
}
