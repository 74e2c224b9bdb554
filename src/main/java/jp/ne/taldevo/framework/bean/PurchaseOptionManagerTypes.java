/*
 * Groups the result error kinds for PurchaseOptionManager in a nested enum. The two error kinds
 * have code strings kept as constants on the enum.
 */
package jp.ne.taldevo.framework.bean;

/**
 * PurchaseOptionManagerで使用する型のインナークラスを定義する
 */
public class PurchaseOptionManagerTypes {
    
    /**
     * エラー種別
     */
    public enum PurchaseOptionManagerResultErrorType{
    	/** エラーなし(正常) */
    	PurchaseOptionManagerResultErrorTypeNone,
        
    	/** 01:登録パラメータ不正 */
        PurchaseOptionManagerResultErrorTypeRegistrationParameter,
        
        /** 02:内部サーバエラー */
        PurchaseOptionManagerResultErrorTypeInternalServer,
        
        /**
         * Ends the constant list so the string fields can follow. The None constant has no code
         * string.
         */
        ;
        
        /**
         * These are plain static fields; the enum holds no method that maps a constant to its
         * string.
         */
        public static final String STR_PurchaseOptionManagerResultErrorTypeRegistrationParameter	= "01";
        public static final String STR_PurchaseOptionManagerResultErrorTypeInternalServer			= "02";
    }
    
}
