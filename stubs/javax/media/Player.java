package javax.media;

import java.awt.Component;
import java.awt.Label;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for JMF's Player: it decodes nothing, and its view is a label that names its locator and
 * what the player last did.
 */
public class Player {

    private final MediaLocator locator;
    private final Label view;
    private final List<ControllerListener> listeners = new ArrayList<>();
    private boolean realized = false;

    Player(MediaLocator locator) {
	this.locator = locator;
	view = new Label(locator + ": created");
    }

    public void addControllerListener(ControllerListener listener) {
	listeners.add(listener);
    }

    // The first start realizes the player; each start then tells its listeners on the caller's
    // thread.
    public void start() {
	show("started");
	if (!realized) {
	    realized = true;
	    send(new RealizeCompleteEvent());
	}
	send(new StartEvent());
    }

    public void stop() {
	show("stopped");
    }

    public void deallocate() {
	show("deallocated");
    }

    public void close() {
	show("closed");
    }

    public void setRate(float rate) {
	show("rate " + rate);
    }

    public Component getVisualComponent() {
	return view;
    }

    private void show(String what) {
	view.setText(locator + ": " + what);
    }

    private void send(ControllerEvent event) {
	for (ControllerListener listener : listeners)
	    listener.controllerUpdate(event);
    }
}
