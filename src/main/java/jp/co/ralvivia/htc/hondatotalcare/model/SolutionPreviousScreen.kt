/*
 * Lists the screens that can launch Solution, each with a fixed integer code. from() maps a code
 * back to its screen, so from(3) gives ONE_TO_ONE. Any code outside 1 to 5, such as 0, gives null,
 * so callers must handle a missing screen.
 */
package jp.co.ralvivia.htc.hondatotalcare.model

/**
 * Solutionを起動する画面
 *
 */
enum class SolutionPreviousScreen(val rawValue: Int) {
    LIST(1),
    MY_PAGE(2),
    ONE_TO_ONE(3),
    PUSH(4),
    WIFI(5),
    ;

    companion object {
        fun from(rawValue: Int):SolutionPreviousScreen? {
            when (rawValue) {
                LIST.rawValue -> {
                    return LIST
                }
                MY_PAGE.rawValue -> {
                    return MY_PAGE
                }
                ONE_TO_ONE.rawValue -> {
                    return ONE_TO_ONE
                }
                PUSH.rawValue -> {
                    return PUSH
                }
                WIFI.rawValue -> {
                    return WIFI
                }
                else -> {
                    return null
                }
            }
        }
    }
}
