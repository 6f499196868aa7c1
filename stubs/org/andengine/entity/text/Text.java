// Stand-in for AndEngine, written from this project's callers: it draws nothing.
package org.andengine.entity.text;

import android.graphics.Paint;

import java.util.ArrayList;

import org.andengine.entity.shape.Shape;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Measured with an android.graphics.Paint set to the font's Typeface and size. With
 * AutoWrap.WORDS the text is broken into lines at spaces so that no line is wider than the
 * TextOptions width (a single longer word gets a line of its own). The width is the widest line,
 * the height the line count times the font's line spacing; both follow setText.
 */
public class Text extends Shape {

    private final Font mFont;
    private final int mCharactersMaximum;
    private final TextOptions mTextOptions;
    private final Paint mPaint = new Paint();
    private String mText;

    public Text(final float pX, final float pY, final Font pFont, final CharSequence pText, final int pCharactersMaximum, final VertexBufferObjectManager pVertexBufferObjectManager) {
        this(pX, pY, pFont, pText, pCharactersMaximum, new TextOptions(), pVertexBufferObjectManager);
    }

    public Text(final float pX, final float pY, final Font pFont, final CharSequence pText, final int pCharactersMaximum, final TextOptions pTextOptions, final VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, 0, 0);
        mFont = pFont;
        mCharactersMaximum = pCharactersMaximum;
        mTextOptions = pTextOptions;
        mPaint.setTypeface(pFont.getTypeface());
        mPaint.setTextSize(pFont.getSize());
        setText(pText);
    }

    public Font getFont() {
        return mFont;
    }

    public String getText() {
        return mText;
    }

    /**
     * Throws IllegalArgumentException when the text is longer than the maximum given at
     * construction.
     */
    public void setText(final CharSequence pText) {
        if (pText.length() > mCharactersMaximum) {
            throw new IllegalArgumentException("Text of " + pText.length() + " characters exceeds the maximum of " + mCharactersMaximum);
        }
        mText = pText.toString();

        final ArrayList<String> lines = new ArrayList<String>();
        final boolean wrap = mTextOptions.getAutoWrap() == AutoWrap.WORDS && mTextOptions.getAutoWrapWidth() > 0;
        for (final String paragraph : mText.split("\n", -1)) {
            if (!wrap) {
                lines.add(paragraph);
                continue;
            }
            String line = "";
            for (final String word : paragraph.split(" ")) {
                final String candidate = line.isEmpty() ? word : line + " " + word;
                if (!line.isEmpty() && mPaint.measureText(candidate) > mTextOptions.getAutoWrapWidth()) {
                    lines.add(line);
                    line = word;
                } else {
                    line = candidate;
                }
            }
            lines.add(line);
        }

        float width = 0;
        for (final String line : lines) {
            width = Math.max(width, mPaint.measureText(line));
        }
        setSize(width, lines.size() * mPaint.getFontMetricsInt(null));
    }
}
