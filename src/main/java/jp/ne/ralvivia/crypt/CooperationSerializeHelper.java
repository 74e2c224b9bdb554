package jp.ne.ralvivia.crypt;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import jp.ne.taldevo.framework.util.LogO;
import jp.ne.taldevo.framework.util.SerializeHelper;

/**
 * Serializes a value, encrypts it with CooperationCryptAESImpl's common key and writes it as text
 * (SerializeHelper.encodeBytes), for handing login data to a cooperating app; and the reverse.
 */
public class CooperationSerializeHelper {

    /**
     * @return the encrypted text; "" for null; null when encryption fails
     */
    public static String serializeWithCrypt( Serializable serializable ) throws IOException {
        if( serializable == null ) {
            return "";
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ObjectOutputStream objectOutputStream = new ObjectOutputStream( byteArrayOutputStream );
        objectOutputStream.writeObject( serializable );
        objectOutputStream.close();
        try {
            return SerializeHelper.encodeBytes( CooperationCryptAESImpl.encrypt( byteArrayOutputStream.toByteArray() ) );
        } catch( Exception e ) {
            LogO.e( CooperationSerializeHelper.class.getName(), LogO.exceptionToString( e ) );
        }
        return null;
    }

    /**
     * @return the restored value; null for null or empty text and when decryption fails
     */
    public static Serializable deserializeWithCrypt( String s ) throws IOException {
        if( ( s == null ) || ( s.length() == 0 ) ) {
            return null;
        }
        try {
            byte[] decrypted = CooperationCryptAESImpl.decrypt( SerializeHelper.decodeBytes( s ) );
            ObjectInputStream objectInputStream = new ObjectInputStream( new ByteArrayInputStream( decrypted ) );
            return (Serializable) objectInputStream.readObject();
        } catch( IOException e ) {
            throw e;
        } catch( Exception e ) {
            LogO.e( CooperationSerializeHelper.class.getName(), LogO.exceptionToString( e ) );
        }
        return null;
    }
}
