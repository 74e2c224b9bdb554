/*
 * Holds the probe library's tunable settings in two string-keyed maps, one of defaults and one of
 * current values, keyed by the names of the Default_Params constants. The constructor fills both
 * maps with the same built-in values. setCurrentParams then changes only the current map, while
 * readFile parses an XML file at a fixed device path and writes any recognised entries into the
 * default map as strings. The int getters turn whatever is stored, Integer or String, into text
 * and parse it, so a file value "300" reads back the same as a built-in Integer 300. readFile
 * pairs text nodes through a shared pending-key field, treating each meaningful text node as a key
 * and the one after it as that key's value.
 */
package jp.ne.taldevo.drivelocator.fcd.probelib;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

public class LibParams
{
    //デフォルト設定項目
	static final String DEFAULT_PARAM_FILE_PATH = "/sdcard/Taldevo/ProbeLibParam.xml";
    static public final String UPLOADURL = "http://203.0.113.10/smartp/app/prem/gw/float-up/sp/";
    static public final int UPLOADTIMEOUT = 60;    //upload通信時のタイムアウト * sec
    static public final int INTERVALTIMER = 3;     //イベント # sec
	static public final int UPLOADTIMER = 600;     //Upload頻度 # sec
    static public final int AUTOUPLOADBYSTOPINTERVAL = 60;  //途中停止削除ACT # sec
    static public final int AUTOUPLOADBYSTOPDISTANCE = 100; //途中停止削除ACT # m
    static public final int AUTOUPLOADBYSTOP = 0;           //途中停止削除フラグ
    static public final int AUTOUPLOADBYCAREVENTSTOPTIME = 5;  // #sec 停車削除ACT
    static public final int AUTOUPLOADBYCAREVENTSTOPSPEED = 5; // #m/sec 停車ACT
    static public final int AUTOUPLOADBYCAREVENTSTARTSPEED = 10; // #m/sec 発車ACT
    static public final int AUTOUPLOADBYCAREVENT = 0;       //車イベント削除フラグ
    static public final int LOCATIONCOORDINATEACCURACY = 3000;  //位置情報ACP # m
    static public final int MANUALUPDATELOCATIONINFO = 0;

    //デバッグ用
    static public final int WRITEPROBEDATA = 0;
    static public final int WRITEPROBEDATAMAXCOUNT = 100;
    static public final int WRITELOCATIONINFO = 0;
    static public final int WRITELOCATIONINFOMAXCOUNT = 10;
    static public final int WRITELOCATIONINFOMAXSIZE = 300;

    /**
     * Key taken from the last text node and still waiting for its value; null means the next
     * meaningful text node is read as a key. The field is shared across the whole recursive walk,
     * so pairing depends only on document order, not on element nesting.
     */
    private String mKey = null;

    /**
     * Keys are enum constant names produced by String.valueOf. Values are Integer from
     * defaultInitialize, except the URL entry, or String once readFile has overwritten an entry.
     */
    HashMap<String, Object> mDefaultParams = new HashMap<String, Object>();
    /**
     * Starts with the same built-in values and changes only through setCurrentParams; readFile
     * does not touch it.
     */
    HashMap<String, Object> mCurrentParams = new HashMap<String, Object>();

    /**
     * Both maps are populated here, so the getters work straight away without readFile.
     */
    public LibParams(){
        defaultInitialize();
    }

    /**
     * Any key string is accepted, including names outside Default_Params; a later put replaces an
     * earlier value for the same key.
     */
    public void setCurrentParams(String key, Object value)
    {
        try {
            if (mCurrentParams.containsKey(key)) {
                mCurrentParams.remove(key);
            }
            mCurrentParams.put(key, value);
        } catch ( IllegalArgumentException e ) {
        }
    }
    public int getDefaultIntParams(String key)
    {
        // Going through String.valueOf lets Integer and String values parse the same way. A
        // missing key becomes the text "null", and that or any other non-numeric text makes
        // Integer.valueOf throw NumberFormatException, which is not caught here.
        return (Integer.valueOf(String.valueOf(mDefaultParams.get(key))));
    }
    public String getDefaultStringParams(String key)
    {
        // For a missing key this returns the text "null", not a null reference.
        return (String.valueOf(mDefaultParams.get(key)));
    }

    public int getCurrentIntParams(String key)
    {
        // Same conversion as getDefaultIntParams but against the current map: after
        // setCurrentParams(key, 30) or setCurrentParams(key, "30"), this returns 30.
        return (Integer.valueOf(String.valueOf(mCurrentParams.get(key))));
    }
    public String getCurrentStringParams(String key)
    {
        return (String.valueOf(mCurrentParams.get(key)));
    }

    public void readFile()
    {
        DocumentBuilderFactory paramFile = null;            // ファクトリ

        try {
            // Turning off external general and parameter entities stops the parser from resolving
            // entities declared outside the document; a parser that rejects these features throws,
            // and parsing then goes ahead with that parser's own settings.
            paramFile = DocumentBuilderFactory.newInstance();
            try {
                paramFile.setFeature("http://xml.org/sax/features/external-general-entities", false);
                paramFile.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch ( ParserConfigurationException e ) {
                // 外部エンティティの設定に対応していないパーサではそのまま続ける
            }
            DocumentBuilder parser = paramFile.newDocumentBuilder();
            File paramFileData = new File(DEFAULT_PARAM_FILE_PATH);
            // With no file present nothing is parsed, and both maps keep their built-in values.
            if (paramFileData.exists()) {
                Document document = parser.parse(paramFileData);
                // The walk starts at the children of the document's first node, so only content
                // inside that node is examined.
                traceNodes(document.getFirstChild());
            }
        } catch ( ParserConfigurationException | SAXException | IOException e ) {

        }
    }

    /**
     * Fills both maps with identical entries, one per Default_Params constant (18 in all), so
     * every enum key exists in each map from construction on.
     */
    private void defaultInitialize()
    {
            mDefaultParams.put(String.valueOf(Default_Params.INTERVALTIMER), Integer.valueOf(INTERVALTIMER));                   //イベント # sec
            mDefaultParams.put(String.valueOf(Default_Params.UPLOADTIMER), Integer.valueOf(UPLOADTIMER));                       //Upload頻度 # sec
            mDefaultParams.put(String.valueOf(Default_Params.UPLOADURL), UPLOADURL);                                            //Server URL
            mDefaultParams.put(String.valueOf(Default_Params.UPLOADTIMEOUT), Integer.valueOf(UPLOADTIMEOUT));                   //upload通信時のタイムアウト # sec
            mDefaultParams.put(String.valueOf(Default_Params.MANUALUPDATELOCATIONINFO), Integer.valueOf(MANUALUPDATELOCATIONINFO));
            mDefaultParams.put(String.valueOf(Default_Params.AUTOUPLOADBYSTOP), Integer.valueOf(AUTOUPLOADBYSTOP));             //途中停止削除フラグ
            mDefaultParams.put(String.valueOf(Default_Params.AUTOUPLOADBYSTOPINTERVAL), Integer.valueOf(AUTOUPLOADBYSTOPINTERVAL));    //途中停止削除ACT # sec
            mDefaultParams.put(String.valueOf(Default_Params.AUTOUPLOADBYSTOPDISTANCE), Integer.valueOf(AUTOUPLOADBYSTOPDISTANCE));    //途中停止削除ACT # m
            mDefaultParams.put(String.valueOf(Default_Params.AUTOUPLOADBYCAREVENT), Integer.valueOf(AUTOUPLOADBYCAREVENT));
            mDefaultParams.put(String.valueOf(Default_Params.AUTOUPLOADBYCAREVENTSTOPTIME), Integer.valueOf(AUTOUPLOADBYCAREVENTSTOPTIME));
            mDefaultParams.put(String.valueOf(Default_Params.AUTOUPLOADBYCAREVENTSTOPSPEED), Integer.valueOf(AUTOUPLOADBYCAREVENTSTOPSPEED));
            mDefaultParams.put(String.valueOf(Default_Params.AUTOUPLOADBYCAREVENTSTARTSPEED), Integer.valueOf(AUTOUPLOADBYCAREVENTSTARTSPEED));
            mDefaultParams.put(String.valueOf(Default_Params.LOCATIONCOORDINATEACCURACY), Integer.valueOf(LOCATIONCOORDINATEACCURACY));     //位置情報ACP # m
            mDefaultParams.put(String.valueOf(Default_Params.WRITEPROBEDATA), Integer.valueOf(WRITEPROBEDATA));
            mDefaultParams.put(String.valueOf(Default_Params.WRITEPROBEDATAMAXCOUNT), Integer.valueOf(WRITEPROBEDATAMAXCOUNT));
            mDefaultParams.put(String.valueOf(Default_Params.WRITELOCATIONINFO), Integer.valueOf(WRITELOCATIONINFO));
            mDefaultParams.put(String.valueOf(Default_Params.WRITELOCATIONINFOMAXCOUNT), Integer.valueOf(WRITELOCATIONINFOMAXCOUNT));
            mDefaultParams.put(String.valueOf(Default_Params.WRITELOCATIONINFOMAXSIZE), Integer.valueOf(WRITELOCATIONINFOMAXSIZE));

            // The current map gets its own entries rather than sharing the default map object, so
            // a later change to one map does not show in the other.
            mCurrentParams.put(String.valueOf(Default_Params.INTERVALTIMER), Integer.valueOf(INTERVALTIMER));                   //イベント # sec
            mCurrentParams.put(String.valueOf(Default_Params.UPLOADTIMER), Integer.valueOf(UPLOADTIMER));                       //Upload頻度 # sec
            mCurrentParams.put(String.valueOf(Default_Params.UPLOADURL), UPLOADURL);                                            //Server URL
            mCurrentParams.put(String.valueOf(Default_Params.UPLOADTIMEOUT), Integer.valueOf(UPLOADTIMEOUT));                   //upload通信時のタイムアウト # sec
            mCurrentParams.put(String.valueOf(Default_Params.MANUALUPDATELOCATIONINFO), Integer.valueOf(MANUALUPDATELOCATIONINFO));
            mCurrentParams.put(String.valueOf(Default_Params.AUTOUPLOADBYSTOP), Integer.valueOf(AUTOUPLOADBYSTOP));             //途中停止削除フラグ
            mCurrentParams.put(String.valueOf(Default_Params.AUTOUPLOADBYSTOPINTERVAL), Integer.valueOf(AUTOUPLOADBYSTOPINTERVAL));    //途中停止削除ACT # sec
            mCurrentParams.put(String.valueOf(Default_Params.AUTOUPLOADBYSTOPDISTANCE), Integer.valueOf(AUTOUPLOADBYSTOPDISTANCE));    //途中停止削除ACT # m
            mCurrentParams.put(String.valueOf(Default_Params.AUTOUPLOADBYCAREVENT), Integer.valueOf(AUTOUPLOADBYCAREVENT));
            mCurrentParams.put(String.valueOf(Default_Params.AUTOUPLOADBYCAREVENTSTOPTIME), Integer.valueOf(AUTOUPLOADBYCAREVENTSTOPTIME));
            mCurrentParams.put(String.valueOf(Default_Params.AUTOUPLOADBYCAREVENTSTOPSPEED), Integer.valueOf(AUTOUPLOADBYCAREVENTSTOPSPEED));
            mCurrentParams.put(String.valueOf(Default_Params.AUTOUPLOADBYCAREVENTSTARTSPEED), Integer.valueOf(AUTOUPLOADBYCAREVENTSTARTSPEED));
            mCurrentParams.put(String.valueOf(Default_Params.LOCATIONCOORDINATEACCURACY), Integer.valueOf(LOCATIONCOORDINATEACCURACY));     //位置情報ACP # m
            mCurrentParams.put(String.valueOf(Default_Params.WRITEPROBEDATA), Integer.valueOf(WRITEPROBEDATA));
            mCurrentParams.put(String.valueOf(Default_Params.WRITEPROBEDATAMAXCOUNT), Integer.valueOf(WRITEPROBEDATAMAXCOUNT));
            mCurrentParams.put(String.valueOf(Default_Params.WRITELOCATIONINFO), Integer.valueOf(WRITELOCATIONINFO));
            mCurrentParams.put(String.valueOf(Default_Params.WRITELOCATIONINFOMAXCOUNT), Integer.valueOf(WRITELOCATIONINFOMAXCOUNT));
            mCurrentParams.put(String.valueOf(Default_Params.WRITELOCATIONINFOMAXSIZE), Integer.valueOf(WRITELOCATIONINFOMAXSIZE));
    }

    /**
     * Depth-first, pre-order walk: each child is offered to getParam before its own children are
     * visited, so text nodes are seen in document order.
     */
    private void traceNodes(Node targetNode)
    {
        for( Node nd = targetNode.getFirstChild() ; nd != null; nd = nd.getNextSibling() )
            {
            getParam(nd);
            traceNodes(nd);
            }
    }

    private void getParam(Node nd)
    {
        // Only text nodes carry keys or values; element names and attributes are ignored entirely.
        if ( nd.getNodeType() == Node.TEXT_NODE)
        {
            String text = nd.getNodeValue();
            // 改行を含むテキストは要素間の空白とみなして無視する
            boolean spacecheck = Pattern.compile(".*[\n\r].*",Pattern.DOTALL).matcher(text).matches();
            // Example: for <p><k>uploadTimer</k><v>300</v></p> on one line, "uploadTimer" becomes
            // the key UPLOADTIMER and "300" its value. Text with a CR or LF is skipped even if it
            // holds other characters, while whitespace without a line break is still taken as a
            // key or value.
            if ( mKey != null && spacecheck != true) {
                setParam(text);
            } else if ( mKey == null && spacecheck != true ) {
                // Upper-casing makes the key match the enum names regardless of case in the file.
                mKey = text.toUpperCase();
            }
        }
    }

    /**
     * Stores the value as a String in the default map under the pending key.
     */
    private void setParam(String text)
    {
        try {
            // Default_Params.valueOf throws IllegalArgumentException for text that is not a
            // constant name, so unknown keys end in the catch and the map is left unchanged.
            if (mDefaultParams.containsKey(String.valueOf(Default_Params.valueOf(mKey)))) {
                mDefaultParams.remove(String.valueOf(Default_Params.valueOf(mKey)));
            }
            mDefaultParams.put(String.valueOf(Default_Params.valueOf(mKey)), text);
        } catch ( IllegalArgumentException e ) {
        }
        // Clearing the key after every value, matched or not, makes the next text node a key
        // again; an unknown key therefore still consumes exactly one value, and later pairs stay
        // aligned.
        mKey = null;

    }

    /**
     * パラメータ定義 キーとして使う
     *
     */
    static public enum Default_Params {
        /**
         * Constant names serve both as map keys and as the upper-cased key text expected in the
         * XML file. A constant with no entry in defaultInitialize would read as "null" from the
         * getters.
         */
        INTERVALTIMER,
        UPLOADTIMER,
        UPLOADURL,
        UPLOADTIMEOUT,
        MANUALUPDATELOCATIONINFO,
        AUTOUPLOADBYSTOP,
        AUTOUPLOADBYSTOPINTERVAL,
        AUTOUPLOADBYSTOPDISTANCE,
        AUTOUPLOADBYCAREVENT,
        AUTOUPLOADBYCAREVENTSTOPTIME ,
        AUTOUPLOADBYCAREVENTSTOPSPEED,
        AUTOUPLOADBYCAREVENTSTARTSPEED,
        LOCATIONCOORDINATEACCURACY,
        WRITEPROBEDATA,
        WRITEPROBEDATAMAXCOUNT,
        WRITELOCATIONINFO,
        WRITELOCATIONINFOMAXCOUNT,
        WRITELOCATIONINFOMAXSIZE,
        }
}
