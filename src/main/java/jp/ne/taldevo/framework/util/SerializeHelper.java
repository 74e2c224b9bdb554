/*
 * Turns objects into text and back for app-private storage. Java serialization produces bytes,
 * CryptAESImpl can encrypt them, and encodeBytes writes each byte as two letters so the result
 * fits in a file or a SharedPreferences string; the read path decodes, decrypts and deserializes
 * in the reverse order. storeToLocalStorage always encrypts with the secure key and then writes a
 * marker file named after the data file. loadFromLocalStorage uses that marker to choose the
 * secure or insecure key, and re-saves insecure data with the secure key once it decodes. Crypto
 * failures are logged and become null, while most serialization IOExceptions reach the caller.
 */
package jp.ne.taldevo.framework.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Externalizable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OptionalDataException;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import jp.ne.taldevo.framework.crypt.CryptAESImpl;

/**
 * シリアライズしたり、復元したりするhelperクラスです。
 * 暗号化や復号化もしくみこんでいます。
 */
public class SerializeHelper {

    /**
     * Suffix appended to the data file's name to form its marker file, e.g. "data.bin" gives
     * "data.binencrypted_with_secure_key"; the marker's presence means the data file was written
     * with the secure key.
     */
    private static final String SECURE_ENCRYPTION_INDICATOR_FILE_NAME = "encrypted_with_secure_key";
    /**
     * Public and not final: each SharedPreferences method below reads it on every call, so
     * reassigning it moves all of them to another preference file.
     */
    public static String SHARED_PREFERENCE_NAME = "jp.co.ralvivia.taldevo";

    /**
     * エンコード<br />
     * 暗号化された配列をエンコードします。ＡＳＣＩＩ文字に変換します。
     *
     * @param b 暗号化されたbyte array
     * @return String
     */
    public static String encodeBytes( byte[] b ) {
        // Each byte becomes two characters, high nibble first, with each nibble 0–15 mapped to
        // 'a'–'p'. The & 0x0f drops the sign bits that >> spreads over negative bytes. Example:
        // 0x3C gives 'd' (3) then 'm' (12), and -1 gives "pp". The output is always twice the
        // input length, and decodeBytes reverses it.
        StringBuffer s = new StringBuffer();
        for( int i = 0; i < b.length; i++ ) {
            s.append( (char) ( ( b[ i ] >> 4 & 0x0f ) + 97 ) );
            s.append( (char) ( ( b[ i ] & 0x0f ) + 97 ) );
        }
        return s.toString();
    }

    /**
     * エンコード<br />
     * 各バイトの下位4ビットのみをＡＳＣＩＩ文字に変換します。
     *
     * @param key byte array
     * @return String
     */
    public static String encodeCoupon( byte[] key ) {
        // Keeps only the low nibble, one letter per byte, so half of each byte is lost and
        // decodeBytes cannot restore the input; 0x3C and 0x0C both give 'm'.
        StringBuffer s = new StringBuffer();

        for( int i = 0; i < key.length; i++ ) {
            s.append( (char) ( ( key[ i ] & 0x0f ) + 97 ) );
        }

        return s.toString();
    }

    /**
     * デコード<br />
     * 暗号化されたStringをbyte arrayにデコードします。
     *
     * @param s 暗号化されたString
     * @return byte array
     */
    public static byte[] decodeBytes( String s ) {
        // Expects the two-letters-per-byte form from encodeBytes. Each pass reads the characters
        // at i and i + 1, so the string must have an even length.
        byte[] b = new byte[ s.length() / 2 ];

        for( int i = 0; i < s.length(); i += 2 ) {
            // The byte is built in int arithmetic and the byte cast wraps it. "pp" gives 15 << 4 =
            // 240, stored as -16, and += 15 then gives -1. "dm" gives 48 + 12 = 60 (0x3C).
            b[ i / 2 ] = (byte) ( ( s.charAt( i ) - 97 ) << 4 );
            b[ i / 2 ] += ( ( s.charAt( i + 1 ) - 97 ) );
        }

        return b;
    }

    /**
     * エンコードと暗号化<br />
     * 暗号化メソッドCryptAESImpl.encryptSecure()を呼んで暗号化します。
     * 暗号化された後、ＡＳＣＩＩ文字に変換します。
     *
     * @param b 暗号化されていない配列
     * @return 暗号化されたString
     */
    public static String encodeBytesWithCrypt( byte[] b ) {
        byte[] bb;
        // The final catch takes every exception, so any failure in encryption or encoding is
        // logged and the method returns null; callers test for null rather than catch.
        try {
            bb = CryptAESImpl.encryptSecure( b );
            return encodeBytes( bb );
        } catch( InvalidKeyException e ) {
            LogO.e( SerializeHelper.class.getName(), LogO.exceptionToString( e ) );
        } catch( NoSuchAlgorithmException e ) {
            LogO.e( SerializeHelper.class.getName(), LogO.exceptionToString( e ) );
        } catch( NoSuchPaddingException e ) {
            LogO.e( SerializeHelper.class.getName(), LogO.exceptionToString( e ) );
        } catch( IllegalBlockSizeException e ) {
            LogO.e( SerializeHelper.class.getName(), LogO.exceptionToString( e ) );
        } catch( BadPaddingException e ) {
            LogO.e( SerializeHelper.class.getName(), LogO.exceptionToString( e ) );
        } catch( Exception e ) {
            LogO.e( SerializeHelper.class.getName(), LogO.exceptionToString( e ) );
        }
        return null;
    }

    /**
     * エンコードと暗号化(ID用)<br />
     * 配列を"encryptSecure"メソッドを呼んで暗号化します。
     * 暗号化された後、encodeCouponでエンコードします。
     *
     * @param b 暗号化されていない配列
     * @return String
     */
    public static String encodeBytesCoupon( byte[] b ) {
        byte[] bb;
        // Same encryption as encodeBytesWithCrypt, but the result uses the lossy encodeCoupon
        // form, so it cannot be decoded and decrypted back; any failure gives null.
        try {
            bb = CryptAESImpl.encryptSecure( b );
            return encodeCoupon( bb );
        } catch( InvalidKeyException e ) {
            LogO.e( SerializeHelper.class.getName(), LogO.exceptionToString( e ) );
        } catch( NoSuchAlgorithmException e ) {
            LogO.e( SerializeHelper.class.getName(), LogO.exceptionToString( e ) );
        } catch( NoSuchPaddingException e ) {
            LogO.e( SerializeHelper.class.getName(), LogO.exceptionToString( e ) );
        } catch( IllegalBlockSizeException e ) {
            LogO.e( SerializeHelper.class.getName(), LogO.exceptionToString( e ) );
        } catch( BadPaddingException e ) {
            LogO.e( SerializeHelper.class.getName(), LogO.exceptionToString( e ) );
        } catch( Exception e ) {
            LogO.e( SerializeHelper.class.getName(), LogO.exceptionToString( e ) );
        }

        return null;
    }

    /**
     * デコード<br />
     * もとのString(暗号化)をデコードしてから、復号化します。
     *
     * @param s エンコードされたString
     * @return byte array
     */
    public static byte[] decodeBytesWithCrypt( String s ) {
        // decodeBytes runs before the try, so an exception it throws on null or odd-length input
        // reaches the caller. Only failures inside decryptSecure are logged and turned into null.
        byte[] b = decodeBytes( s );
        try {
            return CryptAESImpl.decryptSecure( b );
        } catch( InvalidKeyException e ) {
            LogO.e( SerializeHelper.class.getName(), LogO.exceptionToString( e ) );
        } catch( NoSuchAlgorithmException e ) {
            LogO.e( SerializeHelper.class.getName(), LogO.exceptionToString( e ) );
        } catch( NoSuchPaddingException e ) {
            LogO.e( SerializeHelper.class.getName(), LogO.exceptionToString( e ) );
        } catch( IllegalBlockSizeException e ) {
            LogO.e( SerializeHelper.class.getName(), LogO.exceptionToString( e ) );
        } catch( BadPaddingException e ) {
            LogO.e( SerializeHelper.class.getName(), LogO.exceptionToString( e ) );
        } catch( Exception e ) {
            LogO.e( SerializeHelper.class.getName(), LogO.exceptionToString( e ) );
        }
        return null;
    }

    /**
     * 　シリアライズ<br />
     * オブジェクトをシリアライズしてString形式で返します。<br />
     * もし引数Serializableがnullの場合は、空文字列を返します。
     *
     * @param serializable
     * @return シリアライズしたString
     * @throws IOException
     */
    public static String serialize( Serializable serializable ) throws IOException {
        // The empty string is what deserialize and deserializeWithCrypt map back to null, so a
        // null object round-trips as null.
        if( serializable == null ) {
            return "";// nullのときは空文字列を返す
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ObjectOutputStream objectOutputStream = new ObjectOutputStream( byteArrayOutputStream );
        objectOutputStream.writeObject( serializable );
        // Closing before toByteArray flushes the stream's buffered block data; without it the
        // array could miss the tail of the object.
        objectOutputStream.close();
        return encodeBytes( byteArrayOutputStream.toByteArray() );
    }

    /**
     * デシリアライズ処理<br />
     * オブジェクトをデシリアライズして、復元します。<br />
     *
     * @param s エンコードされたString
     * @return デシリアライズされたオブジェクト
     * @throws IOException
     * @throws ClassNotFoundException
     */
    public static Externalizable deserialize( String s ) throws IOException, ClassNotFoundException {
        // Both null and "" give null, matching what serialize returns for a null object.
        if( ( s == null ) || ( s.length() == 0 ) ) {
            return null;
        }
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream( decodeBytes( s ) );
        ObjectInputStream objectInputStream = new ObjectInputStream( byteArrayInputStream );
        // The result is cast to Externalizable, so an object that is only Serializable is read
        // fully and then fails with ClassCastException.
        return (Externalizable) objectInputStream.readObject();

    }

    /**
     * Serializableオブジェクトをシリアライズして暗号化して書き出したStringを出力<br />
     * serializableオブジェクトがnullの場合は空文字列を出力
     *
     * @param serializable
     * @param secure true...secure / false...insecure
     * @return
     * @throws IOException
     */
    public static String serializeWithCrypt( Serializable serializable, boolean secure ) throws IOException {
        byte[] encripted;
        // Return values differ by cause. "" means the input was null, and null means one of the
        // caught crypto exceptions occurred. IOExceptions from writeObject propagate.
        if( serializable == null ) {
            return "";// nullのときは空文字列を返す
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ObjectOutputStream objectOutputStream = new ObjectOutputStream( byteArrayOutputStream );
        objectOutputStream.writeObject( serializable );
        objectOutputStream.close();
        try {
            // The flag picks the key, and deserializeWithCrypt must be given the same flag to read
            // the result back.
            if( secure ) {
                encripted = CryptAESImpl.encryptSecure( byteArrayOutputStream.toByteArray() );
            } else {
                encripted = CryptAESImpl.encryptInsecure( byteArrayOutputStream.toByteArray() );
            }
            return encodeBytes( encripted );
        } catch( InvalidKeyException e ) {
            LogO.e( SerializeHelper.class.getName(), LogO.exceptionToString( e ) );
        } catch( InvalidAlgorithmParameterException e ) {
            LogO.e( SerializeHelper.class.getName(), LogO.exceptionToString( e ) );
        } catch( NoSuchAlgorithmException e ) {
            LogO.e( SerializeHelper.class.getName(), LogO.exceptionToString( e ) );
        } catch( NoSuchPaddingException e ) {
            LogO.e( SerializeHelper.class.getName(), LogO.exceptionToString( e ) );
        } catch( IllegalBlockSizeException e ) {
            LogO.e( SerializeHelper.class.getName(), LogO.exceptionToString( e ) );
        } catch( BadPaddingException e ) {
            LogO.e( SerializeHelper.class.getName(), LogO.exceptionToString( e ) );
        }
        return null;
    }

    /**
     * 暗号化されたStringを復号化してデシリアライズしてSerializableオブジェクトに戻します
     *
     * @param s
     * @param secure true...secure / false...insecure
     * @return
     * @throws IOException
     */
    public static Serializable deserializeWithCrypt( String s, boolean secure ) throws IOException {
        // null or "" gives null without touching the crypto layer.
        if( ( s == null ) || ( s.length() == 0 ) ) {
            return null;
        }
        // Crypto failures, OptionalDataException and ClassNotFoundException are logged and give
        // null. Other IOExceptions from reading the object stream, and a ClassCastException, reach
        // the caller.
        try {
            byte[] decripted;
            if( secure ) {
                decripted = CryptAESImpl.decryptSecure( decodeBytes( s ) );
            } else {
                decripted = CryptAESImpl.decryptInsecure( decodeBytes( s ) );
            }
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream( decripted );
            ObjectInputStream objectInputStream = new ObjectInputStream( byteArrayInputStream );
            return (Serializable) objectInputStream.readObject();
        } catch( InvalidKeyException e ) {
            LogO.e( SerializeHelper.class.getName(), LogO.exceptionToString( e ) );
        } catch( NoSuchAlgorithmException e ) {
            LogO.e( SerializeHelper.class.getName(), LogO.exceptionToString( e ) );
        } catch( NoSuchPaddingException e ) {
            LogO.e( SerializeHelper.class.getName(), LogO.exceptionToString( e ) );
        } catch( InvalidAlgorithmParameterException e ) {
            LogO.e( SerializeHelper.class.getName(), LogO.exceptionToString( e ) );
        } catch( IllegalBlockSizeException e ) {
            LogO.e( SerializeHelper.class.getName(), LogO.exceptionToString( e ) );
        } catch( BadPaddingException e ) {
            LogO.e( SerializeHelper.class.getName(), LogO.exceptionToString( e ) );
        } catch( OptionalDataException e ) {
            LogO.e( SerializeHelper.class.getName(), LogO.exceptionToString( e ) );
        } catch( ClassNotFoundException e ) {
            LogO.e( SerializeHelper.class.getName(), LogO.exceptionToString( e ) );
        }
        return null;
    }

    /**
     * 引数Externalizableをシリアライズ、暗号化してローカルストレージに書き込みます<br />
     *
     * @param context Context
     * @param filename ファイル名
     * @param externalizable Externalizable
     * @return 常にtrue。書き込み結果はログに出力されます。
     * @throws IOException
     */
    public static boolean storeToLocalStorage( Context context, final String filename, Externalizable externalizable ) throws IOException {
        // True指定で強力な暗号化でシリアライズします
        String s = serializeWithCrypt( externalizable, true );
        // A null here means encryption failed. Nothing is written, no marker is created, and the
        // method still returns true.
        if( s != null ) {
            // ファイルに書き込み
            boolean storeTolocalFile = storeToLocalFile( context, filename, s );
            if( storeTolocalFile ) {
                // The marker is written only after the data file was written, so a failed write
                // leaves the marker in the state it had before.
                storeDataEncryptedWithSecureKey( context, filename );
                LogO.t( "書き込み成功[" + filename + "]" );
            } else {
                LogO.t( "書き込み失敗[" + filename + "]" );
            }
            LogO.t( externalizable.toString() );
        }
        // The write result is reported only through the log.
        return true;
    }

    /**
     * ローカルストレージから復号化してデシリアライズします。<br />
     * もし、保存されていた時に弱い暗号化による保存だった場合は、強い暗号化に変換して保存します。
     *
     * @param context Context
     * @param filename ファイル名
     * @return 復号化されたオブジェクト<br />
     *         読み込み失敗時にはnullが返されます。
     * @throws IOException
     * @throws ClassNotFoundException
     */
    public static Serializable loadFromLocalStorage( Context context, final String filename ) throws IOException, ClassNotFoundException {
        // ファイルから読み込み
        String s = loadFromLocalFile( context, filename );
        Serializable serializable = null;
        // A missing or unreadable file gives null from loadFromLocalFile and skips decoding. An
        // empty file gives "", which deserializeWithCrypt turns into null.
        if( s != null ) {
            // もし、ファイルが強い暗号化された状態なら、True指定強力な暗号化(secure)で復号化(deserialize)します。
            if( isDataStoredWithSecureKey( context, filename ) ) {
                // When the marker is present, only the secure key is tried, and a decryption
                // failure returns null without trying the insecure key.
                serializable = deserializeWithCrypt( s, true );
            } else {
                // もし、ファイルが強い暗号化されていないものなら、False指定弱い暗号化(insecure)で復号化(deserialize)します。
                // この時、復号化された場合はもとのファイルが弱い暗号が適応されていることになるので、
                // ファイルごと強い暗号がかかるように設定します。
                serializable = deserializeWithCrypt( s, false );
                if( serializable != null ) {
                    // 復号化に成功したものだけ保存し直す
                    storeToLocalStorage( context, filename, (Externalizable) serializable );
                }
            }

        }
        if( serializable != null ) {
            LogO.i( "読み込み成功[" + filename + "]" );
        } else {
            LogO.i( "読み込み失敗[" + filename + "]" );
        }

        return serializable;
    }

    private static boolean isDataStoredWithSecureKey( Context context, String filename ) {
        // The marker sits in getFilesDir() under the data file's name plus the suffix; its
        // existence is the whole check.
        File file = new File( context.getFilesDir(), filename + SECURE_ENCRYPTION_INDICATOR_FILE_NAME );
        return file.exists();
    }

    private static void storeDataEncryptedWithSecureKey( Context context, String filename ) {
        // The content is a single byte. Only the file's presence matters to
        // isDataStoredWithSecureKey.
        byte[] data = new byte[ 1 ];
        Utility.writeToFile( context, filename + SECURE_ENCRYPTION_INDICATOR_FILE_NAME, data );
    }

    /**
     * 指定されたファイルを削除する。
     *
     * @param context
     * @param filename 削除対象ファイル名
     * @return 実行結果
     */
    public static boolean removeLocalStorage( Context context, final String filename ) {
        // Deletes only the data file. The marker file for this name is left in place.
        return removeLocalFile( context, filename );
    }

    // ここからはシェアードプリファレンスの処理
    static boolean storeToSharedPreferences( Context context, String key, String value ) {
        // The three SharedPreferences methods share one private preference file named by
        // SHARED_PREFERENCE_NAME.
        SharedPreferences settings = context.getSharedPreferences( SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE );
        SharedPreferences.Editor editor = settings.edit();
        editor.putString( key, value );
        // commit writes synchronously and returns whether the change reached storage; false means
        // the value was not saved.
        return editor.commit();
    }

    static String loadFromSharedPreferences( Context context, String key ) {
        SharedPreferences settings = context.getSharedPreferences( SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE );
        // Returns null when the key is absent.
        return settings.getString( key, null );
    }

    static boolean removeSharedPreferencesValue( Context context, String key ) {
        SharedPreferences settings = context.getSharedPreferences( SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE );
        SharedPreferences.Editor editor = settings.edit();
        editor.remove( key );
        return editor.commit();
    }

    // ここからはファイル保存、読み込みの処理
    static boolean storeToLocalFile( Context context, String filename, String s ) {
        FileOutputStream fileOutputStream = null;
        try {
            // MODE_PRIVATE without MODE_APPEND replaces any existing content of the file.
            fileOutputStream = context.openFileOutput( filename, Context.MODE_PRIVATE );
            // Text from encodeBytes is only 'a'–'p', so UTF-8 stores it as one byte per character.
            fileOutputStream.write( s.getBytes( StandardCharsets.UTF_8 ) );
            return true;
        } catch( FileNotFoundException e ) {
            LogO.t( LogO.exceptionToString( e ) );
            return false;
        } catch( UnsupportedEncodingException e ) {
            LogO.t( LogO.exceptionToString( e ) );
        } catch( IOException e ) {
            LogO.t( LogO.exceptionToString( e ) );
        } finally {
            if( fileOutputStream != null ) {
                try {
                    fileOutputStream.close();
                } catch( IOException e ) {
                    // エラーが発生してもスルー
                }
            }
        }
        return false;
    }

    static String loadFromLocalFile( Context context, String filename ) {
        FileInputStream fileInputStream = null;
        BufferedInputStream bufferedInputStream = null;
        String s = null;
        try {
            // A missing file or a read error is logged and leaves s null, which callers treat as a
            // failed load.
            fileInputStream = context.openFileInput( filename );
            bufferedInputStream = new BufferedInputStream( fileInputStream );
            s = new String( Utility.inputStreamToByteArray( bufferedInputStream ), StandardCharsets.UTF_8 );
        } catch( FileNotFoundException e ) {
            LogO.t( LogO.exceptionToString( e ) );
        } catch( IOException e ) {
            LogO.t( LogO.exceptionToString( e ) );
        } finally {
            try {
                // The buffered stream is closed first, then the file stream. An IOException on the
                // first close skips the second and is ignored.
                if( bufferedInputStream != null ) {
                    bufferedInputStream.close();
                }
                if( fileInputStream != null ) {
                    fileInputStream.close();
                }
            } catch( IOException e ) {
                // 何もしないでスルーします。
            }
        }
        return s;
    }

    static boolean removeLocalFile( Context context, final String filename ) {
        return context.deleteFile( filename );
    }
}
