// Stand-in for AndEngine, written from this project's callers: it draws nothing.
package org.andengine.opengl.vbo;

public enum DrawType {
    STREAM
}
