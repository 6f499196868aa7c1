/*
 * Static utilities for an AndEngine scene. They register entity modifiers so the modifiers can be
 * replayed, build sprites scaled by the shared ResourceManager, hide and show entities, draw
 * random values from one shared SecureRandom, and check network connectivity. Sprites built here
 * start with updates ignored, which pairs with show turning updates back on. The generator is
 * seeded once, on the first getRandomInt call with a positive bound.
 */
package com.taldelin.whowantstobe.domain.helpers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.taldelin.whowantstobe.presentation.managers.ResourceManager;
import com.taldelin.whowantstobe.presentation.objects.CGSprite;

import java.security.SecureRandom;
import java.util.Date;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DoubleValueSpanEntityModifier;
import org.andengine.entity.modifier.EntityModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.modifier.SingleValueSpanEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;

public class Helper
{
    /**
     * Cleared after the first seeding; getRandomBool never reads or sets it.
     */
    private static boolean isSeedNeeded = true;
    private static SecureRandom SecureRandom = new SecureRandom();

    // ===========================================================
    // Methods
    // ===========================================================
    public static void addModifier(IEntity pEntity, SingleValueSpanEntityModifier pSingleValueSpanEntityModifier)
    {
        // For attach and detach modifier
        pSingleValueSpanEntityModifier.mFinished = true;
        // Because it is marked finished, the modifier is registered but idle until it is reset,
        // and with auto-unregister off it stays on the entity after each run, so it can be
        // replayed by resetting it rather than registering it again.
        pSingleValueSpanEntityModifier.setAutoUnregisterWhenFinished(false);
        pEntity.registerEntityModifier(pSingleValueSpanEntityModifier);
    }

    public static void addModifier(IEntity pEntity, DoubleValueSpanEntityModifier pDoubleValueSpanEntityModifier)
    {
        // For attach and detach modifier
        pDoubleValueSpanEntityModifier.mFinished = true;
        pDoubleValueSpanEntityModifier.setAutoUnregisterWhenFinished(false);
        pEntity.registerEntityModifier(pDoubleValueSpanEntityModifier);
    }

    public static void addModifier(IEntity pEntity, SequenceEntityModifier pSequenceEntityModifier)
    {
        // For attach and detach modifier
        pSequenceEntityModifier.mFinished = true;
        pSequenceEntityModifier.setAutoUnregisterWhenFinished(false);
        pEntity.registerEntityModifier(pSequenceEntityModifier);
    }

    public static void delModifier(IEntity pEntity, DoubleValueSpanEntityModifier pDoubleValueSpanEntityModifier)
    {
        // For attach and detach modifier
        pDoubleValueSpanEntityModifier.mFinished = false;
        // Undoes both flags that addModifier set before removing the modifier from the entity.
        pDoubleValueSpanEntityModifier.setAutoUnregisterWhenFinished(true);
        pEntity.unregisterEntityModifier(pDoubleValueSpanEntityModifier);
    }

    public static void addModifier(IEntity pEntity, EntityModifier pEntityModifier)
    {
        // For attach and detach modifier
        pEntityModifier.mFinished = true;
        pEntityModifier.setAutoUnregisterWhenFinished(false);
        pEntity.registerEntityModifier(pEntityModifier);
    }


    /**
     * Odd values round up: 7 gives 8, and -3 gives -2 because Java's remainder of an odd negative
     * is -1. Integer.MAX_VALUE wraps to Integer.MIN_VALUE.
     */
    public static int makeEven(int pValue) {
        if (pValue % 2 != 0) {
            return pValue + 1;
        } else {
            return pValue;
        }
    }

    // возвращает масштаб, при котором объект покрывает камеру по ширине и высоте
    public static float getFitScale(float width, float height)
    {
        // Returns the larger of the two camera-to-object ratios. With an 800 by 480 camera, a 400
        // by 400 object gets 2, since its height of 800 already covers 480. An 800 by 100 object
        // starts at 1, and because 100 is less than 480 it switches to 4.8.
        float scale = ResourceManager.getInstance().CAMERA_WIDTH / width;
        if (height * scale < ResourceManager.getInstance().CAMERA_HEIGHT)
        {
            scale = ResourceManager.getInstance().CAMERA_HEIGHT / height;
        }

        return scale;
    }

    // ---------------------------------------------
    // СОЗДАНИЕ ОБЪЕКТОВ
    // ---------------------------------------------

    /**
     * Создаёт спрайт с игровым масштабом
     */
    public static Sprite createSprite(float pX, float pY, ITextureRegion region)
    {
        Sprite sprite = new Sprite(pX, pY, region, ResourceManager.getInstance().VBOM);
        sprite.setScale(ResourceManager.getInstance().GAME_SCALE);
        // With updates ignored, modifiers registered on the sprite do not run until show or
        // setIgnoreUpdate(false) turns updates back on.
        sprite.setIgnoreUpdate(true);
        return sprite;
    }

    public static CGSprite createCGSprite(float pX, float pY, ITextureRegion region)
    {
        CGSprite sprite = new CGSprite(pX, pY, region, ResourceManager.getInstance().VBOM);
        sprite.setScale(ResourceManager.getInstance().GAME_SCALE);
        sprite.setIgnoreUpdate(true);
        return sprite;
    }


    /**
     * Создаёт спрайт без масштабирования
     */
    public static Sprite createSpriteWithoutScale(float pX, float pY, ITextureRegion region)
    {
        Sprite sprite = new Sprite(pX, pY, region, ResourceManager.getInstance().VBOM);
        sprite.setIgnoreUpdate(true);
        return sprite;
    }

    public static Sprite createSpriteWithDither(float pX, float pY, ITextureRegion region)
    {
        // This anonymous subclass enables dithering after the base preDraw on every draw of this
        // one sprite.
        Sprite sprite = new Sprite(pX, pY, region, ResourceManager.getInstance().VBOM){
            @Override
            protected void preDraw(GLState pGLState, Camera pCamera) {
                super.preDraw(pGLState, pCamera);

                pGLState.enableDither();
            }
        };
        sprite.setScale(ResourceManager.getInstance().GAME_SCALE);
        sprite.setIgnoreUpdate(true);
        return sprite;
    }

    // ---------------------------------------------
    // СКРЫТИЕ ПОКАЗ
    // ---------------------------------------------
    public static void hide(IEntity entity)
    {
        // A hidden entity is neither drawn nor updated, so its modifiers pause as well.
        entity.setVisible(false);
        entity.setIgnoreUpdate(true);
    }

    public static void show(IEntity entity)
    {
        entity.setVisible(true);
        entity.setIgnoreUpdate(false);
    }

    // ---------------------------------------------
    // РАНДОМ
    // ---------------------------------------------
    public static int getRandomInt(int n)
    {
        // For n of zero or less it returns 0 without touching the generator; otherwise it returns
        // a value from 0 to n-1, so n=4 gives 0 to 3.
        int result = 0;
        if (n > 0)
        {
            // Seeds with the current time in milliseconds, which for SecureRandom supplements
            // rather than replaces its existing seed.
            if (isSeedNeeded)
            {
                // only once, if needed
                SecureRandom.setSeed(new Date().getTime());
                isSeedNeeded = false;
            }
            result = SecureRandom.nextInt( n );
        }
        return result;
    }

    public static boolean getRandomBool()
    {
        return SecureRandom.nextBoolean();
    }


    public static boolean hasConnection(Context context) {

        // Checks Wi-Fi, then mobile, then the active network, and returns true for the first one
        // reported connected; it returns false when none is connected or none exists.
        boolean hasConnection = false;

        ConnectivityManager cm = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo wifiNetwork = cm
                .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (wifiNetwork != null && wifiNetwork.isConnected()) {
            hasConnection = true;
        } else {
            NetworkInfo mobileNetwork = cm
                    .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (mobileNetwork != null && mobileNetwork.isConnected()) {
                hasConnection = true;
            } else {
                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                if(activeNetwork!=null && activeNetwork.isConnected()) {
                    hasConnection = true;
                }
            }
        }

        return hasConnection;
    }

}
