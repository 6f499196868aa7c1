// Stand-in for AndEngine, written from this project's callers: it draws nothing.
package org.andengine.audio.music.exception;

/**
 * Unchecked: thrown when a released Music is used.
 */
public class MusicReleasedException extends RuntimeException {

    private static final long serialVersionUID = 1L;
}
