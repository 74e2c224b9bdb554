/*
 * Declares Tsv, a runtime-retained string annotation for fields and parameters.
 */
package jp.co.ralvivia.htc.hondatotalcare.api

@Target(AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class Tsv(val value: String = "")
