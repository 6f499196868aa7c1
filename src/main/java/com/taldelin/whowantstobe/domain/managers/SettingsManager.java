/*
 * Keeps the game's settings in an in-memory AppSettings object and mirrors them to settings.xml in
 * the app's private files directory. Until loadSettings runs, the getters return the AppSettings
 * defaults made by the constructor. loadFromDisk then migrates an older serialized settings.dat
 * into XML, parses an existing settings.xml through SAX listeners, or writes a fresh file from the
 * defaults. Most setters change the in-memory field and then rewrite one element's value attribute
 * through a DOM round trip in saveAttribute. The rate-dialog flag is kept only in the file and is
 * read back on demand through getAttributeValue.
 */
package com.taldelin.whowantstobe.domain.managers;

import android.content.Context;
import android.sax.Element;
import android.sax.RootElement;
import android.sax.StartElementListener;
import android.util.Log;
import android.util.Xml;

import com.taldelin.whowantstobe.BaseGameActivity;
import com.taldelin.whowantstobe.app.AppSettings;
import com.taldelin.whowantstobe.domain.helpers.ICGListener;
import com.taldelin.whowantstobe.gameCore.Hints.HintType;
import com.taldelin.whowantstobe.presentation.managers.SoundsManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xmlpull.v1.XmlSerializer;

public final class SettingsManager {

    private static final String DIR = "whowantstobe";
    private static final String FILENAME = "settings";
    private static final String TAG = "SettingsManager";
    /**
     * Used by saveAttribute to build the settings.xml path. It is taken from the static activity
     * link at construction, so it is null if that link is not set yet.
     */
    Context context;
    /**
     * Shared result slot written by the SAX listener in getAttributeValue.
     */
    String value;
    /**
     * In-memory copy of the settings. All getters read from it except the rate-dialog flag, which
     * is read from the file.
     */
    private AppSettings GameSettings;
    private ICGListener mCallback_DataLoaded;

    public SettingsManager() {

        // Defaults are created right away, so the getters work before loadSettings replaces them
        // with stored values.
        context = BaseGameActivity.BaseGameActivityLink;
        createNewGameData();
    }

    private void createNewGameData() {
        GameSettings = new AppSettings();
    }

    public void loadSettings(ICGListener pICGListener) {
        // The callback is only stored. The loading below runs synchronously on the calling thread,
        // so GameSettings is already updated when this method returns.
        mCallback_DataLoaded = pICGListener;
        loadFromDisk();
    }

    public boolean fileExists(Context context, String filename) {
        // getFileStreamPath resolves the name inside the app's private files directory, the same
        // directory used for settings.dat and settings.xml.
        File file = context.getFileStreamPath(filename);
        if (file == null || !file.exists()) {
            return false;
        }
        return true;
    }

    /**
     * Writes eight child elements under a GameSettings root, each holding its value in a value
     * attribute; for example, a Balance of 250 becomes a Balance element whose value attribute is
     * 250. Hint types are not written. The stream is closed only after a successful write, and
     * every exception is only logged.
     */
    private void saveSettingsInXML(FileOutputStream fos, Context context, AppSettings gameSettings) {
        try {
            XmlSerializer serializer = Xml.newSerializer();
            serializer.setOutput(fos, "UTF-8");
            serializer.startDocument(null, true);
            serializer.setFeature("http://xmlpull.org/v1/doc/features.html#indent-output", true);
            serializer.startTag(null, "GameSettings");
            serializer.startTag(null, "MusicFlag");
            serializer.attribute(null, "value", String.valueOf(gameSettings.Music));
            serializer.endTag(null, "MusicFlag");
            serializer.startTag(null, "SoundFlag");
            serializer.attribute(null, "value", String.valueOf(gameSettings.Sound));
            serializer.endTag(null, "SoundFlag");
            serializer.startTag(null, "TimerFlag");
            serializer.attribute(null, "value", String.valueOf(gameSettings.Timer));
            serializer.endTag(null, "TimerFlag");
            serializer.startTag(null, "HintsSaveFlag");
            serializer.attribute(null, "value", String.valueOf(gameSettings.HintsSave));
            serializer.endTag(null, "HintsSaveFlag");
            serializer.startTag(null, "TimerCount");
            serializer.attribute(null, "value", String.valueOf(gameSettings.TimerCount));
            serializer.endTag(null, "TimerCount");
            serializer.startTag(null, "Balance");
            serializer.attribute(null, "value", String.valueOf(gameSettings.Balance));
            serializer.endTag(null, "Balance");
            serializer.startTag(null, "FirstStartFlag");
            serializer.attribute(null, "value", String.valueOf(gameSettings.isFirstStart));
            serializer.endTag(null, "FirstStartFlag");
            serializer.startTag(null, "ShowRateDialogFlag");
            // This flag does not come from AppSettings, so every file created or migrated through
            // this method starts with it set to true.
            serializer.attribute(null, "value", String.valueOf(true));
            serializer.endTag(null, "ShowRateDialogFlag");
            serializer.endTag(null, "GameSettings");
            serializer.endDocument();
            serializer.flush();
            fos.close();
        } catch (
                FileNotFoundException e)
        {
            Log.e("GARRY-TESTFNFException", "can't create FileOutputStream");
        } catch (
                IOException e)
        {
            Log.e("GARRY-TESTIOException", "exception in createNewFile() method");
        } catch (
                Exception e) {
            Log.e("GARRY-TESTException", "error occurred while creating xml file");
        }
    }

    /**
     * Registers a listener for each of seven known elements that copies that element's value
     * attribute into GameSettings. An element missing from the file leaves the current value
     * unchanged, and ShowRateDialogFlag is not read here. Boolean.valueOf maps a missing or
     * unrecognised attribute to false.
     */
    private void loadSettingsFromXML(Context context) {
        final RootElement rootElement = new RootElement("GameSettings");

        final Element musicFlag = rootElement.getChild("MusicFlag");
        final Element soundFlag = rootElement.getChild("SoundFlag");
        final Element timerFlag = rootElement.getChild("TimerFlag");
        final Element hintsSaveFlag = rootElement.getChild("HintsSaveFlag");
        final Element timerCount = rootElement.getChild("TimerCount");
        final Element balance = rootElement.getChild("Balance");
        final Element firstStartFlag = rootElement.getChild("FirstStartFlag");

        musicFlag.setStartElementListener(new StartElementListener() {
            @Override
            public void start(Attributes attributes) {
                GameSettings.Music = Boolean.valueOf(attributes.getValue("value"));
            }
        });
        soundFlag.setStartElementListener(new StartElementListener() {
            @Override
            public void start(Attributes attributes) {
                GameSettings.Sound = Boolean.valueOf(attributes.getValue("value"));
            }
        });
        timerFlag.setStartElementListener(new StartElementListener() {
            @Override
            public void start(Attributes attributes) {
                GameSettings.Timer = Boolean.valueOf(attributes.getValue("value"));
            }
        });
        hintsSaveFlag.setStartElementListener(new StartElementListener() {
            @Override
            public void start(Attributes attributes) {
                GameSettings.HintsSave = Boolean.valueOf(attributes.getValue("value"));
            }
        });
        timerCount.setStartElementListener(new StartElementListener() {
            @Override
            public void start(Attributes attributes) {
                // Integer.valueOf, like Long.valueOf below, throws NumberFormatException on a
                // missing or non-numeric value. That exception ends the parse and is logged by the
                // catch below, so fields already set by earlier elements keep their new values.
                GameSettings.TimerCount = Integer.valueOf(attributes.getValue("value"));
            }
        });
        balance.setStartElementListener(new StartElementListener() {
            @Override
            public void start(Attributes attributes) {
                GameSettings.Balance = Long.valueOf(attributes.getValue("value"));
            }
        });
        firstStartFlag.setStartElementListener(new StartElementListener() {
            @Override
            public void start(Attributes attributes) {
                GameSettings.isFirstStart = Boolean.valueOf(attributes.getValue("value"));
            }
        });

        try
        {
            File xmlFile = new File(context.getFilesDir(), "settings.xml");
            FileInputStream fis = new FileInputStream(xmlFile);
            try {
                Xml.parse(fis, Xml.Encoding.UTF_8, rootElement.getContentHandler());
            } finally {
                fis.close();
            }
        } catch (Exception e) {
            Log.e("GARRY-TESTException", e.toString());
        }
    }

    /**
     * Tries three branches in order. A legacy settings.dat is deserialized, deleted and rewritten
     * as settings.xml, and the method then calls itself, which takes the XML branch and parses the
     * new file. Otherwise an existing settings.xml is parsed, or a new one is written from the
     * constructor's defaults.
     */
    private void loadFromDisk() {
        try {
            if (fileExists(BaseGameActivity.BaseGameActivityLink, "settings.dat")) {
                //loading from dat file
                File DAT = new File(BaseGameActivity.BaseGameActivityLink.getFilesDir(), "settings.dat");
                FileInputStream mFileInputStream = new FileInputStream(DAT);
                try {
                    ObjectInputStream mObjectInputStream = new ObjectInputStream(mFileInputStream);

                    // The defaults are replaced wholesale by the stored object, so the migrated
                    // XML carries the old stored values.
                    GameSettings = (AppSettings) mObjectInputStream.readObject();

                    BaseGameActivity.BaseGameActivityLink.deleteFile("settings.dat");
                    mObjectInputStream.close();
                } finally {
                    mFileInputStream.close();
                }

                //saving to xml file
                File xmlFile = new File(BaseGameActivity.BaseGameActivityLink.getFilesDir(), "settings.xml");
                xmlFile.createNewFile();
                FileOutputStream mfileOutputStream = new FileOutputStream(xmlFile);
                saveSettingsInXML(mfileOutputStream, BaseGameActivity.BaseGameActivityLink, GameSettings);

                // The re-entry reads the file just written back through the SAX listeners, passing
                // it through the same path a normal start uses.
                loadFromDisk();

                
            } else if (fileExists(BaseGameActivity.BaseGameActivityLink, "settings.xml")) {
                //loading from xml file
                loadSettingsFromXML(BaseGameActivity.BaseGameActivityLink);
            } else {
                //creating settings.xml
                File xmlFile = new File(BaseGameActivity.BaseGameActivityLink.getFilesDir(), "settings.xml");
                xmlFile.createNewFile();
                //save settings with default vars
                FileOutputStream mfileOutputStream = new FileOutputStream(xmlFile);
                saveSettingsInXML(mfileOutputStream, BaseGameActivity.BaseGameActivityLink, GameSettings);
            }
        } catch (IOException pIOException) {
            pIOException.printStackTrace();
        } catch (ClassNotFoundException pClassNotFoundException) {
            pClassNotFoundException.printStackTrace();
        }
    }

    /**
     * Runs a full SAX parse of settings.xml for one element name and returns that element's value
     * attribute as a string. Nothing resets the value field first, so a missing element or a
     * failed parse returns the previous lookup's result, or null if no lookup has found anything
     * yet.
     */
    public String getAttributeValue(Context context, String elementName) {

        final RootElement rootElement = new RootElement("GameSettings");
        final Element element = rootElement.getChild(elementName);

        element.setStartElementListener(new StartElementListener() {
            @Override
            public void start(Attributes attributes) {
                value = attributes.getValue("value");
            }
        });
        try
        {
            File xmlFile = new File(context.getFilesDir(), "settings.xml");
            FileInputStream fis = new FileInputStream(xmlFile);
            try {
                Xml.parse(fis, Xml.Encoding.UTF_8, rootElement.getContentHandler());
            } finally {
                fis.close();
            }
        } catch (Exception e) {
            Log.e("GARRY-TESTException", e.toString());
        }
        return value;
    }

    /**
     * Rewrites one element's value attribute by reading settings.xml into a DOM tree, editing it
     * and writing the whole tree back. Only the first element with that tag changes. Parse, I/O
     * and transform errors are logged at debug level. If the tag or its value attribute is absent,
     * the null node leads to a NullPointerException that none of these catch clauses handle.
     */
    public void saveAttribute(String elementName, String value) {

        try
        {
            String filepath = context.getFilesDir() + "/settings.xml";
            File file = new File(filepath);
            //получаем экземпляр фабрики DocumentBuilderFactory
            DocumentBuilderFactory docFactory = DocumentBuilderFactory.newInstance();
            //получаем экземпляр документа DocumentBuilder
            DocumentBuilder docBuilder = docFactory.newDocumentBuilder();
            //получаем объект Document из файла
            Document doc = docBuilder.parse(file);

            //получаем элемент по тегу
            Node element = doc.getElementsByTagName(elementName).item(0);

            //получаем атрибут
            NamedNodeMap attr = element.getAttributes();
            Node nodeAttr = attr.getNamedItem("value");

            //устанавливаем новое значение атрибуту
            nodeAttr.setTextContent(value);

            //получаем экземпляр фабрики TransformerFactory
            TransformerFactory transformerFactory = TransformerFactory.newInstance();

            //получаем экземпляр трансформера Transformer
            Transformer transformer = transformerFactory.newTransformer();

            //создаём объект для записи XML в файл
            DOMSource source = new DOMSource(doc);

            //создаём объект файла результатов
            StreamResult result = new StreamResult(new File(filepath));

            //записываем данные
            transformer.transform(source, result);
        } catch (ParserConfigurationException e) {
            Log.d("GARRY-TESTException", e.toString());
        } catch (TransformerException e) {
            Log.d("GARRY-TESTException", e.toString());
        } catch (IOException e) {
            Log.d("GARRY-TESTException", e.toString());
        } catch (SAXException e) {
            Log.d("GARRY-TESTException", e.toString());
        }
    }

    /**
     * These flag getters read only the in-memory copy, so they match the file only after
     * loadSettings has run.
     */
    public boolean isMusicOn() {
        return GameSettings.Music;
    }

    public boolean isSoundOn() {
        return GameSettings.Sound;
    }

    public boolean isTimerOn() {
        return GameSettings.Timer;
    }

    public boolean isHintSaveOn() {
        return GameSettings.HintsSave;
    }

    public boolean isShowRateDilog() {
        // Reads from disk on every call rather than from GameSettings. A null lookup result maps
        // to false through Boolean.valueOf.
        return Boolean.valueOf(getAttributeValue(BaseGameActivity.BaseGameActivityLink,"ShowRateDialogFlag"));
    }

    public void setShowRateDialog(boolean pState) {
        saveAttribute("ShowRateDialogFlag", String.valueOf(pState));
    }

    public void setMusicState(boolean pState) {

        GameSettings.Music = pState;
        // Sound playback is switched before the flag is written to disk.
        SoundsManager.setEnable(pState);
        saveAttribute("MusicFlag", String.valueOf(pState));
    }

    public void setTimerState(boolean pState) {
        GameSettings.Timer = pState;
        saveAttribute("TimerFlag", String.valueOf(pState));
    }

    public void setHintSaveState(boolean pState) {
        GameSettings.HintsSave = pState;
        saveAttribute("HintsSaveFlag", String.valueOf(GameSettings.HintsSave));
    }

    /**
     * Handles only hint numbers 1 to 3; any other number is ignored. The hint setters change
     * memory only, and this class's XML code never writes hint types.
     */
    public void setHintType(int pHintNum, HintType pHintType) {
        switch (pHintNum) {
            case 1:
                setHint1Type(pHintType);
                break;
            case 2:
                setHint2Type(pHintType);
                break;
            case 3:
                setHint3Type(pHintType);
                break;
        }
    }

    public void setHint1Type(HintType pHintType) {
        GameSettings.Hint1Type = pHintType;
    }

    public void setHint2Type(HintType pHintType) {
        GameSettings.Hint2Type = pHintType;
    }

    public void setHint3Type(HintType pHintType) {
        GameSettings.Hint3Type = pHintType;
    }

    public HintType getHint1Type() {
        return GameSettings.Hint1Type;
    }

    public HintType getHint2Type() {
        return GameSettings.Hint2Type;
    }

    public HintType getHint3Type() {
        return GameSettings.Hint3Type;
    }

    public int getTimerCount() {
        return GameSettings.TimerCount;
    }

    public long getBalance() {
        return GameSettings.Balance;
    }

    /**
     * Does not check isBalanceEnough itself, so the balance can go negative. For example, 100
     * minus a price of 30 leaves 70 in memory and writes 70 to the Balance element.
     */
    public void WithdrawMoney(long pPrice) {
        GameSettings.Balance -= pPrice;
        saveAttribute("Balance", String.valueOf(GameSettings.Balance));
    }

    /**
     * The comparison is inclusive, so a price equal to the balance counts as enough.
     */
    public boolean isBalanceEnough(long pPrice) {
        return GameSettings.Balance >= pPrice;
    }

    /**
     * Adds and saves in the same way as WithdrawMoney; for example, 70 plus 50 writes 120. A sum
     * past the long range wraps around without any error.
     */
    public void AddBalance(long pBalance) {
        GameSettings.Balance += pBalance;
        saveAttribute("Balance", String.valueOf(GameSettings.Balance));
    }
}
