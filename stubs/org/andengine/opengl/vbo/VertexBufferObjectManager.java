// Stand-in for AndEngine, written from this project's callers: it draws nothing.
package org.andengine.opengl.vbo;

/**
 * Only passed to entity constructors; there are no vertex buffers without drawing.
 */
public class VertexBufferObjectManager {
}
