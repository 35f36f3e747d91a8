package com.sun.media;

/**
 * Writes the library's log messages, each with its level, to standard error.
 */
public class Log {

    public static Log create() {
	return new Log();
    }

    public void log(int level, String message) {
	System.err.println("[" + level + "] " + message);
    }
}
