/*
 * Holds a single splash sprite number, 0, as an implicitly static constant.
 */
package com.taldelin.whowantstobe.textures_id;

public interface splash_id {
    final int SPLASH_ID = 0;
}
