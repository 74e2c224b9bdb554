/*
 * Groups the result error kinds for PurchaseOptionRegister in a nested enum: one no-error constant
 * and three error kinds, each error kind with a code string.
 */
package jp.ne.taldevo.framework.bean;

/**
 * PurchaseOptionRegisterで使用する型のインナークラスを定義する
 */
public class PurchaseOptionRegisterTypes {
    
    /**
     * エラー種別
     */
    public enum PurchaseOptionRegisterResultErrorType{
    	/** エラーなし(正常) */
    	PurchaseOptionRegisterResultErrorTypeNone,
        
    	/** 01:登録パラメータ不正 */
        PurchaseOptionRegisterResultErrorTypeRegistrationParameter,
        
        /** 02:内部サーバエラー */
        PurchaseOptionRegisterResultErrorTypeInternalServer,
        
        /** 03:署名エラー */
        PurchaseOptionRegisterResultErrorTypeSignature,

        /**
         * Ends the constant list so the static code strings can follow.
         */
        ;
        
        /**
         * These strings are not linked to the constants by any method here, so a new error kind
         * needs its own string added by hand.
         */
        public static final String STR_PurchaseOptionRegisterResultErrorTypeRegistrationParameter	= "01";
        public static final String STR_PurchaseOptionRegisterResultErrorTypeInternalServer			= "02";
        public static final String STR_PurchaseOptionRegisterResultErrorTypeSignature				= "03";

    }
    
}
