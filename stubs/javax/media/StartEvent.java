package javax.media;

/**
 * Stand-in for JMF's StartEvent: sent each time a Player starts.
 */
public class StartEvent extends ControllerEvent {
}
