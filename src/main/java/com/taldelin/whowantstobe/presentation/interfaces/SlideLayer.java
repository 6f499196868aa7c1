/*
 * Base entity for slide windows, giving each a create, show, hide, activate and deactivate cycle
 * plus its parent window.
 */
package com.taldelin.whowantstobe.presentation.interfaces;

import org.andengine.entity.Entity;

public abstract class SlideLayer extends Entity {

    public float Height,Scale;
    public abstract void create();
    public abstract void show();
    public abstract void hide();
    public abstract void activate();
    public abstract void deactivate();
    public abstract SlideLayer getParentWindow();



}
