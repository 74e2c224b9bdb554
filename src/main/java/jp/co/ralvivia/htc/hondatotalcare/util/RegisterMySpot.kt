/*
 * Holds the single spot-registration option, WithMySpot, coded "1".
 */
package jp.co.ralvivia.htc.hondatotalcare.util

enum class RegisterMySpot(val code : String) {
    WithMySpot("1");
}
