package javax.media;

/**
 * Stand-in for JMF's RealizeCompleteEvent: sent once a Player is realized and has its view.
 */
public class RealizeCompleteEvent extends ControllerEvent {
}
