package javax.media;

/**
 * Stand-in for JMF's Time: a media time, here only ever unknown.
 */
public class Time {
}
