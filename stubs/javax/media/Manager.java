package javax.media;

import java.io.IOException;

/**
 * Stand-in for JMF's Manager: it makes a stand-in Player for any locator that names a protocol.
 */
public class Manager {

    public static Player createPlayer(MediaLocator locator) throws IOException {
	if (locator.toString().indexOf(':') < 1)
	    throw new IOException("Cannot find a Player for: " + locator);
	return new Player(locator);
    }
}
