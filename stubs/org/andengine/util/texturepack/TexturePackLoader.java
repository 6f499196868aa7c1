// Stand-in for AndEngine, written from this project's callers: it draws nothing.
package org.andengine.util.texturepack;

import android.content.res.AssetManager;
import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.region.TextureRegion;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Reads a texture-pack XML from the assets:
 * &lt;texture version file type pixelformat minfilter magfilter wraps wrapt premultiplyalpha&gt; with
 * &lt;textureregion id x y width height src rotated trimmed srcx srcy srcwidth srcheight/&gt;
 * children, every attribute required. Each region is kept by id with its size (width x height,
 * swapped when rotated); the texture file resolves under the base path.
 */
public class TexturePackLoader {

    private static final String[] TEXTURE_ATTRIBUTES = { "version", "file", "type", "pixelformat", "minfilter", "magfilter", "wraps", "wrapt", "premultiplyalpha" };
    private static final String[] TEXTURE_REGION_ATTRIBUTES = { "id", "x", "y", "width", "height", "src", "rotated", "trimmed", "srcx", "srcy", "srcwidth", "srcheight" };

    private final AssetManager mAssetManager;
    private final TextureManager mTextureManager;

    public TexturePackLoader(final AssetManager pAssetManager, final TextureManager pTextureManager) {
        mAssetManager = pAssetManager;
        mTextureManager = pTextureManager;
    }

    public TexturePack loadFromAsset(final String pAssetPath, final String pAssetBasePath) throws IOException {
        try (InputStream in = mAssetManager.open(pAssetPath)) {
            final XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, null);
            String textureAssetPath = null;
            final TexturePackTextureRegionLibrary library = new TexturePackTextureRegionLibrary();
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                if ("texture".equals(parser.getName())) {
                    requireAttributes(parser, TEXTURE_ATTRIBUTES, pAssetPath);
                    // Only the file path is kept; AndEngine builds the texture from the format,
                    // filter, wrap and alpha attributes, which here are only checked for presence.
                    textureAssetPath = pAssetBasePath + parser.getAttributeValue(null, "file");
                } else if ("textureregion".equals(parser.getName())) {
                    requireAttributes(parser, TEXTURE_REGION_ATTRIBUTES, pAssetPath);
                    final int width = Integer.parseInt(parser.getAttributeValue(null, "width"));
                    final int height = Integer.parseInt(parser.getAttributeValue(null, "height"));
                    final boolean rotated = Boolean.parseBoolean(parser.getAttributeValue(null, "rotated"));
                    // Only the size is kept; AndEngine's region also carries its place on the
                    // texture and its source and trim attributes.
                    library.put(Integer.parseInt(parser.getAttributeValue(null, "id")), rotated ? new TextureRegion(height, width) : new TextureRegion(width, height));
                }
            }
            if (textureAssetPath == null) {
                throw new IOException(pAssetPath + " has no <texture> element");
            }
            return new TexturePack(mTextureManager, textureAssetPath, library);
        } catch (final XmlPullParserException | NumberFormatException e) {
            // Parse failures come out as IOException here; AndEngine's loader throws
            // TexturePackParseException.
            throw new IOException("Cannot parse the texture pack " + pAssetPath, e);
        }
    }

    private static void requireAttributes(final XmlPullParser pParser, final String[] pNames, final String pAssetPath) throws IOException {
        for (final String name : pNames) {
            if (pParser.getAttributeValue(null, name) == null) {
                throw new IOException(pAssetPath + ": <" + pParser.getName() + "> has no " + name + " attribute");
            }
        }
    }
}
