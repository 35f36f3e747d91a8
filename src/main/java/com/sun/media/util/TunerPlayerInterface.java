/*
 * Controls a player that can be retuned to a URL, started, paused, resumed and closed.
 */
package com.sun.media.util;

public interface TunerPlayerInterface {
    public void start();
    public void stop(); // stop player
    public void pause();
    public void close(); // close it all
    public int setRate(Float rate);
    public void play();
    public void tune(String url);
}
