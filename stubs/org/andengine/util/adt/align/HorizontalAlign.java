// Stand-in for AndEngine, written from this project's callers: it draws nothing.
package org.andengine.util.adt.align;

public enum HorizontalAlign {
    LEFT, CENTER, RIGHT
}
