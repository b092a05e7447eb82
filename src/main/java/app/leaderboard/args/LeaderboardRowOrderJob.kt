/*
 * Turns a result of leaderboard rows into a sorted state on the view model. run reads the result's
 * status, sorts successful rows by the given column on the Default dispatcher, and writes a
 * SUCCESS, ERROR or LOADING Resource to sortedRowsState. The nested comparator does the ordering
 * for the four sort modes.
 */
package app.leaderboard.args

import app.data.resource.ResourceStatus
import app.network.result.Resource
import com.beldavik.old.core.data.local.model.LeaderboardColumn
import com.beldavik.old.core.data.local.model.LeaderboardRow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LeaderboardRowOrderJob(
    private val viewModel: LeaderboardSortViewModel,
    private val column: LeaderboardColumn?,
    private val rowsResult: Resource<*>?
) {

    suspend fun run() {
        // Without a column nothing is published, so the state keeps its previous value.
        if (column == null) return
        val sortedRowsState = viewModel.sortedRowsState
        when (rowsResult?.status) {
            ResourceStatus.SUCCESS -> {
                val rows = rowsResult?.data as List<LeaderboardRow>?
                val sortedRows = withContext(Dispatchers.Default) {
                    // Only "asc" or "desc" with a "string" or "float" format sorts. Any other
                    // combination publishes the rows unsorted, and null rows an empty list.
                    when (column?.orderOrientation) {
                        "asc" -> rows?.takeIf { column?.formatAs == "string" }
                            ?.sortedWith(LeaderboardRowComparator(0, column))
                        "desc" -> rows?.takeIf { column?.formatAs == "string" }
                            ?.sortedWith(LeaderboardRowComparator(1, column))
                        else -> null
                    } ?: when (column?.orderOrientation) {
                        "asc" -> rows?.takeIf { column?.formatAs == "float" }
                            ?.sortedWith(LeaderboardRowComparator(2, column))
                        "desc" -> rows?.takeIf { column?.formatAs == "float" }
                            ?.sortedWith(LeaderboardRowComparator(3, column))
                        else -> null
                    }
                } ?: rows ?: emptyList()
                // withContext resumes on the caller's dispatcher before this write, and the column
                // travels with the rows inside SortedRows.
                sortedRowsState.value = Resource(
                    ResourceStatus.SUCCESS,
                    LeaderboardSortViewModel.SortedRows(
                        sortedRows,
                        column
                    ),
                    null
                )
            }

            ResourceStatus.ERROR -> {
                sortedRowsState.value = Resource(ResourceStatus.ERROR, null, rowsResult?.error)
            }

            // A null status, which includes a null rowsResult, is published as LOADING.
            ResourceStatus.LOADING, null -> sortedRowsState.value = Resource(ResourceStatus.LOADING, null, null)
        }
    }

    /**
     * Orders rows by the column's value: 0 and 1 compare the raw strings ascending and descending,
     * 2 and 3 compare the parsed floats ascending and descending.
     */
    class LeaderboardRowComparator(
        private val mode: Int,
        private val column: LeaderboardColumn
    ) : Comparator<LeaderboardRow> {

        override fun compare(row1: LeaderboardRow, row2: LeaderboardRow): Int {
            return when (mode) {
                // Strings compare lexically, so "10" sorts before "9"; compareValues puts a null
                // value first, so mode 1 puts it last.
                0 -> compareValues(
                    row1.values?.get(column.name),
                    row2.values?.get(column.name)
                )

                1 -> compareValues(
                    row2.values?.get(column.name),
                    row1.values?.get(column.name)
                )

                // Missing or unparseable values become Float.MAX_VALUE, so with "1.5", "x" and "3"
                // the ascending order is 1.5, 3, x.
                2 -> compareValues(
                    row1.values?.get(column.name)?.toFloatOrNull() ?: Float.MAX_VALUE,
                    row2.values?.get(column.name)?.toFloatOrNull() ?: Float.MAX_VALUE
                )

                else -> compareValues(
                    row2.values?.get(column.name)?.toFloatOrNull() ?: Float.NEGATIVE_INFINITY,
                    row1.values?.get(column.name)?.toFloatOrNull() ?: Float.NEGATIVE_INFINITY
                )
            }
        }
    }
}
