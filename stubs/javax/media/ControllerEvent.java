package javax.media;

/**
 * Stand-in for JMF's ControllerEvent: what a Player sends its listeners.
 */
public class ControllerEvent {
}
