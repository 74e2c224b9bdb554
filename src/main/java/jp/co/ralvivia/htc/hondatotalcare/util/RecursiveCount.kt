/*
 * Pairs repeat-count options with codes: Once is "1", Afterwards "0".
 */
package jp.co.ralvivia.htc.hondatotalcare.util

enum class RecursiveCount(val code:String) {
    Once("1"),
    Afterwards("0");
}
