package com.taldelin.whowantstobe;

import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.xml.sax.ContentHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * The host's part: a device parses XML streams with its native Expat library, which the JVM lacks,
 * so the JDK's SAX parser does that work here.
 */
@Implements(Xml.class)
public class ShadowXml {

    @Implementation
    protected static void parse(InputStream pIn, Xml.Encoding pEncoding, ContentHandler pContentHandler) throws IOException, SAXException {
        SAXParserFactory factory = SAXParserFactory.newInstance();
        factory.setNamespaceAware(true);
        XMLReader reader;
        try {
            reader = factory.newSAXParser().getXMLReader();
        } catch (ParserConfigurationException e) {
            throw new SAXException(e);
        }
        reader.setContentHandler(pContentHandler);
        InputSource source = new InputSource(pIn);
        source.setEncoding(pEncoding == Xml.Encoding.UTF_8 ? "UTF-8" : pEncoding.name().replace('_', '-'));
        reader.parse(source);
    }
}
