package com.sun.media.util;

import com.sun.media.Log;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Frame;
import java.io.IOException;
import java.net.InetAddress;
import java.net.MulticastSocket;

import javax.media.ControllerEvent;
import javax.media.ControllerListener;
import javax.media.Duration;
import javax.media.Manager;
import javax.media.MediaLocator;
import javax.media.Player;
import javax.media.RealizeCompleteEvent;
import javax.media.StartEvent;
import javax.media.Time;
import javax.media.protocol.ContentDescriptor;
import javax.media.protocol.PullDataSource;
import javax.media.protocol.PullSourceStream;

public class Tuner implements TunerPlayerInterface {

    /**
     * When true, start, stop, tune and close return at once, but play and pause still change the
     * player's rate.
     */
    boolean disabled = false;

    PullDataSource source;
    Player player;
    Player rtspPlayer;

    UDPSwitchingDataSource main_source;
    Frame frame = null;
    MulticastSocket socket = null;
    InetAddress group = null;

    private static Log log = Log.create();

    String lastUrl = "";

    public Tuner(Frame frame, boolean enabled) {
	this.frame = frame;
	disabled = !enabled;
    }

    public void disable() {
	disabled = true;
    }

    // The TunerPlayerInterface methods.
    public void stop() {
	if (disabled)
	    return;
	if (player != null) {
	    log.log(2, "tuner: stopping player");
	    player.stop();
	    try {
		Thread.currentThread().sleep(25);
	    } catch (Exception e) {
	    }
	}
    }

    public void start() {
	if (disabled)
	    return;
	log.log(2, "tuner: starting player");
	try {
	    // This 25 ms delay runs even when there is no player.
	    Thread.currentThread().sleep(25);
	} catch (Exception e) {
	}
	if (player != null)
	    player.start();
    }

    public void tune(String url) {

	if (disabled)
	    return;

	log.log(2, " tuner.tune to "+url);

	System.out.println(">>>>>>>>>>>><<<<<<<<<<<<<<<\n\nTuner = "+url);

	try {

	    if (disabled) {
		System.out.println("#### Not enabled so no player created!!!!!! \n\n");
	    } else {

		MediaLocator ml = new MediaLocator(url);

		// If anything here throws, player may stay set, so no new player is made below and the old
		// one is started again at the end.
		if (player != null) {
		    try {
			log.log(2, " closing previous player");
			log.log(2, "    stopping it");
			player.stop();
			
			Thread.currentThread().sleep(50);
			Component visual = player.getVisualComponent();
			if (visual != null)
			    frame.remove(visual);
			player.close();
			Thread.currentThread().sleep(50);
			log.log(2, "    nulling it");
			player = null;
			log.log(2, " done");
			System.gc();
			Thread.currentThread().sleep(50);
		    } catch (Exception e) {
			e.printStackTrace();
		    }
		}

		// Calling leave before join means at most one multicast socket is held.
		if (player == null) {
		    leave();
		    join(url);
		    log.log(2, " creating new player "+ml.toString());
		    player = Manager.createPlayer(ml);
		    // The listener compares this captured reference with the current player field, so only
		    // the live player changes the frame.
		    final Player created = player;
			// Adding Controller Listener
		    player.addControllerListener(new ControllerListener() {
			// A player that was closed or replaced before its realize event arrives leaves the
			// frame alone.
			public void controllerUpdate(ControllerEvent ce) {
			    log.log(2, "!!!!!!!!!!!!!! Controller Event Received: "+ce);
			    if (ce instanceof RealizeCompleteEvent && created == player) {
				Component comp;
				// get the visual component, and add it to the display panel
				if ((comp = created.getVisualComponent()) != null)
				    frame.add(comp, BorderLayout.CENTER);
				// resize accordingly
				frame.pack();
			    }
  
			    if (ce instanceof StartEvent) {
			    }
			} } );
		    
		}
		
		log.log(2, " starting player second time");
		// This 500 ms wait happens whether or not a new player was created.
		Thread.currentThread().sleep(500);
		
		// Start playing!!!
		if (player != null)
		    player.start();
	    }
	    lastUrl = url;

	} catch(Exception e) {
	    e.printStackTrace();
	    close();
	}
    }
    
    /**
     * Resumes at normal speed, undoing pause, which sets the rate to 0.
     */
    public void play() {
	if (player != null)
	    player.setRate(1.0f);
    }
    
    /**
     * Ignores the requested rate and always returns -1.
     */
    public int setRate(Float rate) {
	return -1;
    }

    public void pause() {
	if (player != null)
	    player.setRate(0.0f);
    }
    
    public void close() {
	if (disabled)
	    return;
	log.log(2, " closing player");
	// leave already catches its own exceptions, so the player below is closed even if leaving the
	// group fails.
	try {
	    leave();
	} catch (Exception e) {
	    e.printStackTrace();
	}
	if (player != null) {
	    try {
		log.log(2, " closing previous player");
		log.log(2, "    stopping it");
		player.stop();
		Component visual = player.getVisualComponent();
		if (visual != null)
		    frame.remove(visual);
		log.log(2, "    deallocating it");
		// Unlike tune, close deallocates the player before closing it.
		player.deallocate();
		log.log(2, "    closing it");
		player.close();
		log.log(2, "    nulling it");
		player = null;
		log.log(2, " done");
		Thread.currentThread().sleep(25);
	    } catch (Exception e) {
		e.printStackTrace();
	    }
	}
    }


    private void join(String url) throws Exception {
	log.log(2, " igmp join: "+url);
	if (url.startsWith("igmp://")) {
	    group = InetAddress.getByName(url.substring(7, url.lastIndexOf(":")));
	    socket = new MulticastSocket();
	    socket.joinGroup(group);
	}
    }

    /**
     * socket is reset to null only after leaveGroup and close succeed; on failure it stays set.
     */
    private void leave()  {
	try {
	    if (socket != null) {
		log.log(2, " igmp leave");
		socket.leaveGroup(group);
		socket.close();
		socket = null;
	    }
	} catch (Exception e) {
	    e.printStackTrace();
	}
    }

    /**
     * pss must be set by connect or setSource before the first read, or read throws
     * NullPointerException. The stream reports unknown length and never reports end of stream.
     */
    class SwitchingStream implements PullSourceStream  {
	PullSourceStream pss;
	private int totalBytesRead;
	private int mbytesRead;
	
	public int read(byte[] buffer, int offset, int length) throws IOException {
	    return pss.read(buffer, offset, length);
	}
		
	public boolean willReadBlock() {
	    return true;
	}

	public Object getControl(String type) { return null; }
	public Object[] getControls() { return null; } 
	public long getContentLength() { return -1; }
	public ContentDescriptor getContentDescriptor() { 
	    return new ContentDescriptor("unknown"); 
	}
	public boolean endOfStream() { return false; }
    } 


     class UDPSwitchingDataSource extends PullDataSource {
	 
	 /**
	  * getStreams returns this one instance each time, so replacing its pss changes what every
	  * reader sees.
	  */
	 SwitchingStream stream = new SwitchingStream();

	public void setSource(int index) throws IOException  {
	    // the index is ignored; only a single source is used
	    stream.pss = getStreamForSource(source);
	}
	
	private PullSourceStream getStreamForSource(PullDataSource source) throws IOException  {
	    source.connect();
	    // Throws ArrayIndexOutOfBoundsException if the source returns no streams.
	    return source.getStreams()[0];
	}

	public void connect() throws IOException {
	    stream.pss = getStreamForSource(source);
	}

	public PullSourceStream[] getStreams() {
	    return new PullSourceStream[] { stream };
	}
	/**
	 * disconnect, start and stop pass straight through to the outer source, not to the stream.
	 */
	public void disconnect() {
		source.disconnect();
	}
	public void start() throws IOException {
		source.start();
	}
	public void stop() throws IOException {
		source.stop();
	}
	public String getContentType() {
	    return "unknown";
	}
	public Object getControl(String controlType) {
	    return null;
	}
	public Object[] getControls() {
	    return null;
	}
	public Time getDuration() {
	    return Duration.DURATION_UNKNOWN;
	}
    }
}
