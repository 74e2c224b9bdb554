/*
 * Turns a monthly or yearly expense bean into chart data: a year, an optional month, a total, and
 * per-kind amounts. Both outer factories walk every OccurrenceKbn in descending priority and add
 * either zero entries or one Expense per matching bean entry, built by the nested from overloads,
 * with null amounts read as 0.
 */
package jp.co.ralvivia.htc.hondatotalcare.widget.view

import jp.co.ralvivia.htc.hondatotalcare.bean.MonthlyExpense
import jp.co.ralvivia.htc.hondatotalcare.bean.OccurrenceExpense
import jp.co.ralvivia.htc.hondatotalcare.bean.YearlyExpense
import jp.co.ralvivia.htc.hondatotalcare.bean.YearlyOccurrenceExpense

/**
 * month stays null when built from a YearlyExpense.
 */
data class OccurrenceExpenseChartData(
    val year: Int,
    val month: Int?,
    val totalAmount: Int,
    val expenses: List<Expense>
) {
    data class Expense(
        val occurrenceKbn: OccurrenceExpense.OccurrenceKbn,
        val amount: Int
    ) {
        companion object {
            /**
             * A null subtotalAmount counts as 0 rather than failing.
             */
            fun from(expense: OccurrenceExpense) = Expense(
                OccurrenceExpense.OccurrenceKbn.fromCode(expense.occurrenceKbn),
                expense.subtotalAmount ?: 0
            )

            /**
             * Yearly entries read occurrenceAmount, not a subtotal.
             */
            fun from(expense: YearlyOccurrenceExpense) = Expense(
                OccurrenceExpense.OccurrenceKbn.fromCode(expense.occurrenceKbn),
                expense.occurrenceAmount ?: 0
            )
        }
    }

    /**
     * The monthly factory reads ym as four year characters then two month characters; a ym shorter
     * than six characters throws on substring.
     */
    companion object {
        // Kinds other than filterKbn, and kinds without entries, get a zero amount
        fun from(expense: MonthlyExpense, filterKbn: OccurrenceExpense.OccurrenceKbn?) =
            OccurrenceExpenseChartData(
                expense.ym.substring(0, 4).toInt(),
                expense.ym.substring(4, 6).toInt(),
                expense.totalAmount,
                mutableListOf<Expense>().apply {
                    // Every kind gets at least one entry, in priority order, so the list never has
                    // fewer entries than there are kinds.
                    OccurrenceExpense.OccurrenceKbn.values().sortedByDescending { it.priority }
                        .forEach { oKbn ->
                            if (filterKbn != null && filterKbn != oKbn) {
                                add(Expense(oKbn, 0))
                            } else {
                                // Several bean entries decoding to the same kind each become their
                                // own Expense, kept in bean order rather than summed.
                                val expenses = expense.occurrenceExpenses.filter {
                                    OccurrenceExpense.OccurrenceKbn.fromCode(it.occurrenceKbn) == oKbn
                                }.map { Expense.from(it) }
                                if (expenses.isNotEmpty()) {
                                    addAll(expenses)
                                } else {
                                    add(Expense(oKbn, 0))
                                }
                            }
                        }
                })

        /**
         * Builds the list the same way as the monthly factory, with yearAmount as the total.
         */
        fun from(expense: YearlyExpense, filterKbn: OccurrenceExpense.OccurrenceKbn?) =
            OccurrenceExpenseChartData(expense.year.toInt(),
                null,
                expense.yearAmount,
                mutableListOf<Expense>().apply {
                    OccurrenceExpense.OccurrenceKbn.values().sortedByDescending { it.priority }
                        .forEach { oKbn ->
                            if (filterKbn != null && filterKbn != oKbn) {
                                add(Expense(oKbn, 0))
                            } else {
                                val expenses = expense.occurrenceExpenses.filter {
                                    OccurrenceExpense.OccurrenceKbn.fromCode(it.occurrenceKbn) == oKbn
                                }.map { Expense.from(it) }
                                if (expenses.isNotEmpty()) {
                                    addAll(expenses)
                                } else {
                                    add(Expense(oKbn, 0))
                                }
                            }
                        }
                })
    }
}
