// Stand-in for AndEngine, written from this project's callers: it draws nothing.
package org.andengine.audio.sound;

import android.content.Context;
import android.content.res.AssetFileDescriptor;

import java.io.IOException;

public final class SoundFactory {

    private static String sAssetBasePath = "";

    private SoundFactory() {
    }

    public static void setAssetBasePath(final String pAssetBasePath) {
        sAssetBasePath = pAssetBasePath;
    }

    public static Sound createSoundFromAsset(final SoundManager pSoundManager, final Context pContext, final String pAssetPath) throws IOException {
        try (AssetFileDescriptor assetFileDescriptor = pContext.getAssets().openFd(sAssetBasePath + pAssetPath)) {
            // Unlike AndEngine's factory, this stub does not add the new sound to the manager.
            return new Sound(pSoundManager, pSoundManager.getSoundPool().load(assetFileDescriptor, 1));
        }
    }
}
