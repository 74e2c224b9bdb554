package jp.co.ralvivia.htc.hondatotalcare.model

/**
 * UseCaseの親クラス
 */
abstract class UseCase {
    /**
     * UseCase実行時のエラー発生時の例外オブジェクト
     */
    abstract class UseCaseException(
        val code: Int?,
        message: String?
    ): Exception(message)
}
