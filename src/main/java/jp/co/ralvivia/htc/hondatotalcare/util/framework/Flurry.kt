package jp.co.ralvivia.htc.hondatotalcare.util.framework

import android.content.Context

/**
 * <p>
 * Facade for Flurry Agent SDK.<br>
 * Stub implementation.
 * </p>
 */
object Flurry{
    //--------------------------------------------------------------
    // Enums
    //--------------------------------------------------------------
    /**
     * Enum of gender
     */
    enum class Gender{
        /**
         * In this file these values only reach setGender, which ignores its argument and returns
         * null, so no name or ordinal is read here.
         */
        MALE,
        FEMALE,
        /**
         * Every function in this object returns null with no other effect, and isSessionActive
         * stays false.
         */
        UNKNOWN

    }

    //--------------------------------------------------------------
    // properties
    //--------------------------------------------------------------

    /**
     * Always false in the stub
     */
    val isSessionActive: Boolean = false

    //--------------------------------------------------------------
    // methods
    //--------------------------------------------------------------

    /**
     * Stub function
     */
    fun configure(context: Context, apiKey: String): Nothing? {
        //stub
        return null
    }

    /**
     * Stub function
     */
    fun configure(context: Context, apiKey: Int): Nothing? {
        //stub
        return null
    }

    /**
     * Stub function
     */
    fun onStartSession(context: Context): Nothing? {
        //stub
        return null
    }

    /**
     * Stub function
     */
    fun onEndSession(context: Context): Nothing? {
        //stub
        return null
    }

    /**
     * Stub function
     */
    fun setAge(age: Int): Nothing? {
        //stub
        return null
    }

    /**
     * Stub function
     */
    fun setGender(gender: Flurry.Gender): Nothing? {
        //stub
        return null
    }

    /**
     * Stub function
     */
    fun logEvent(eventId: String, parameters: Map<String, String>): Nothing? {
        //stub
        return null
    }

    /**
     * Stub function
     */
    fun logEvent(eventId: String): Nothing? {
        //stub
        return null
    }

}
