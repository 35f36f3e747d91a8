package javax.media;

/**
 * Stand-in for JMF's ControllerListener: it is told of a Player's events.
 */
public interface ControllerListener {
    public void controllerUpdate(ControllerEvent event);
}
