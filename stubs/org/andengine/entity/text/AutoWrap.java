// Stand-in for AndEngine, written from this project's callers: it draws nothing.
package org.andengine.entity.text;

public enum AutoWrap {
    NONE, WORDS
}
