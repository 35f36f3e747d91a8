/*
 * Tests drive a Tuner bound to a real Frame and check each job through the text of the player's
 * view label, which names the URL and what the player last did, and through the Frame's child
 * count. JUnit makes a fresh Frame and Tuner for each test, and closeAll closes the tuner and then
 * disposes the frame after each one.
 */
package com.sun.media.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.awt.Frame;
import java.awt.Label;
import java.net.InetAddress;

import javax.media.Player;

import org.junit.After;
import org.junit.Test;

/**
 * Runs each job of Tuner with a real Frame and the JMF stand-in, whose view tells what a player
 * last did.
 */
public class TunerTest {

    Frame frame = new Frame();
    Tuner tuner = new Tuner(frame, true);

    @After
    public void closeAll() {
	// Tests that already closed the tuner get a second close here.
	tuner.close();
	frame.dispose();
    }

    /**
     * The view is a Label whose text reads "url: action", such as "file:/tmp/a.mpg: started".
     */
    static String view(Player player) {
	return ((Label) player.getVisualComponent()).getText();
    }

    @Test
    public void tuneShowsTheStartedPlayerInTheFrame() {
	tuner.tune("file:/tmp/a.mpg");
	assertEquals("file:/tmp/a.mpg", tuner.lastUrl);
	assertEquals("file:/tmp/a.mpg: started", view(tuner.player));
	assertSame(tuner.player.getVisualComponent(), frame.getComponent(0));
    }

    @Test
    public void secondTuneClosesTheOldPlayerAndShowsTheNew() {
	tuner.tune("file:/tmp/a.mpg");
	Player old = tuner.player;
	tuner.tune("file:/tmp/b.mpg");
	assertNotSame(old, tuner.player);
	assertEquals("file:/tmp/a.mpg: closed", view(old));
	// A count of exactly one shows that the old view was removed before the new one was added.
	assertEquals(1, frame.getComponentCount());
	assertEquals("file:/tmp/b.mpg: started", ((Label) frame.getComponent(0)).getText());
    }

    @Test
    public void pauseAndPlaySetTheRate() {
	tuner.tune("file:/tmp/a.mpg");
	tuner.pause();
	assertEquals("file:/tmp/a.mpg: rate 0.0", view(tuner.player));
	tuner.play();
	assertEquals("file:/tmp/a.mpg: rate 1.0", view(tuner.player));
	// Only rates 0 and 1 are expected to be accepted, so 2.0 must return -1.
	assertEquals(-1, tuner.setRate(2.0f));
    }

    @Test
    public void stopThenStart() {
	tuner.tune("file:/tmp/a.mpg");
	tuner.stop();
	assertEquals("file:/tmp/a.mpg: stopped", view(tuner.player));
	tuner.start();
	assertEquals("file:/tmp/a.mpg: started", view(tuner.player));
    }

    @Test
    public void closeClosesAndDropsThePlayer() {
	tuner.tune("file:/tmp/a.mpg");
	Player old = tuner.player;
	tuner.close();
	assertEquals("file:/tmp/a.mpg: closed", view(old));
	assertNull(tuner.player);
	assertEquals(0, frame.getComponentCount());
    }

    @Test
    public void closeBeforeRealizeLeavesTheFrameEmpty() throws Exception {
	Thread tuning = new Thread(() -> tuner.tune("file:/tmp/a.mpg"));
	tuning.start();
	// Polls until the tuning thread has set the player, which happens before that player starts.
	while (tuner.player == null)
	    Thread.sleep(5);
	Player late = tuner.player;
	tuner.close();
	// The stand-in realizes on its first start, so this sends the realize event after close.
	late.start();
	tuning.join();
	assertEquals(0, frame.getComponentCount());
    }

    @Test
    public void disabledTunerMakesNoPlayer() {
	// The frame is shared, so a count of zero covers both the Tuner built with false and the
	// disabled one.
	new Tuner(frame, false).tune("file:/tmp/a.mpg");
	tuner.disable();
	tuner.tune("file:/tmp/a.mpg");
	assertNull(tuner.player);
	assertEquals(0, frame.getComponentCount());
    }

    @Test
    public void tuneWithNoProtocolClosesAllAndKeepsLastUrl() {
	tuner.tune("file:/tmp/a.mpg");
	Player old = tuner.player;
	// Manager rejects a locator with no ':' after its first character, so creating the player
	// fails.
	tuner.tune("");
	assertEquals("file:/tmp/a.mpg: closed", view(old));
	assertNull(tuner.player);
	assertEquals("file:/tmp/a.mpg", tuner.lastUrl);
    }

    @Test
    public void igmpTuneJoinsItsGroupUntilRetuneOrClose() throws Exception {
	tuner.tune("igmp://224.0.0.1:1234");
	assertEquals(InetAddress.getByName("224.0.0.1"), tuner.group);
	assertFalse(tuner.socket.isClosed());
	tuner.tune("file:/tmp/a.mpg");
	assertNull(tuner.socket);
	tuner.tune("igmp://224.0.0.1:1234");
	tuner.close();
	assertNull(tuner.socket);
    }
}
