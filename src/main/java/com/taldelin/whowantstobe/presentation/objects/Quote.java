package com.taldelin.whowantstobe.presentation.objects;

import android.sax.Element;
import android.sax.RootElement;
import android.sax.StartElementListener;
import android.util.Log;
import android.util.Xml;

import com.taldelin.whowantstobe.BaseGameActivity;
import com.taldelin.whowantstobe.domain.helpers.Helper;

import java.io.InputStream;
import java.util.ArrayList;

import org.xml.sax.Attributes;

/**
 * A famous quote and its author, picked at random from the asset quotes.xml:
 * {@code <quotes><quote text="..." author="..."/>...</quotes>}.
 */
public class Quote
{
	public String mQouteText = "";
	public String mQuoteAuthor = "";
	
	/**
	 * If the file cannot be read or holds no quote, the previous quote stays.
	 */
	public void loadQuote()
	{
		final ArrayList<String> texts = new ArrayList<String>();
		final ArrayList<String> authors = new ArrayList<String>();
		
		RootElement rootElement = new RootElement("quotes");
		Element quoteElement = rootElement.getChild("quote");
		
		quoteElement.setStartElementListener(new StartElementListener()
		{
			public void start(Attributes attributes)
			{
				texts.add(attributes.getValue("text"));
				authors.add(attributes.getValue("author"));
			}
		});
		
		try
		{
			InputStream mQuotesStream = BaseGameActivity.BaseGameActivityLink.getAssets().open("quotes.xml");
			try
			{
				Xml.parse(mQuotesStream, Xml.Encoding.UTF_8, rootElement.getContentHandler());
			}
			finally
			{
				mQuotesStream.close();
			}
		}
		catch (Exception e)
		{
			Log.d("cg", e.toString());
		}
		
		if (!texts.isEmpty())
		{
			int random = Helper.getRandomInt(texts.size());
			mQouteText = texts.get(random);
			mQuoteAuthor = authors.get(random);
		}
	}
}
