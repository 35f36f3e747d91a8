import java.awt.Frame;

import com.sun.media.util.Tuner;

/**
 * Tunes to each URL given in turn, then pauses, plays, stops, starts and closes, about two seconds
 * apart so that each step can be seen in the window.
 */
public class TunerExample {

    public static void main(String[] urls) throws Exception {
	Frame frame = new Frame("TunerExample");
	frame.setVisible(true);
	Tuner tuner = new Tuner(frame, true);
	for (String url : urls) {
	    tuner.tune(url);
	    Thread.sleep(2000);
	}
	Runnable[] steps = { tuner::pause, tuner::play, tuner::stop, tuner::start, tuner::close };
	for (Runnable step : steps) {
	    step.run();
	    Thread.sleep(2000);
	}
	frame.dispose();
    }
}
