/*
 * Loads one leaderboard and its rows by id and keeps the rows ordered by whichever sort column is
 * currently selected. Setting leaderboardId drives two switchMap chains: one feeds the columns,
 * name, add-row flag and default sort name, and the other feeds the row resource. selectedColumn
 * is picked from an explicit sort name, the default sort name and the column list, and is worked
 * out again whenever any of the three changes. sortedRowsState then reacts to a new column or new
 * rows by launching a row-ordering job with the latest value of the other.
 */
package app.leaderboard.args

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.util.Transformations
import androidx.lifecycle.viewModelScope
import app.data.repository.LeaderboardResource2
import app.data.repository.LeaderboardRowsResource
import app.network.result.Resource
import app.data.viewmodel.BaseViewModel
import com.beldavik.old.core.data.local.model.LeaderboardColumn
import com.beldavik.old.core.data.local.model.LeaderboardRow
import kotlinx.coroutines.launch

class LeaderboardSortViewModel : BaseViewModel() {

    /**
     * Setting this replaces both the leaderboard source and the rows source, so observers only get
     * data for the latest id.
     */
    val leaderboardId = MutableLiveData<String>()

    val sortInput = MutableLiveData<String?>()
    val selectedSortName = MutableLiveData<String?>()
    val selectedColumn = MediatorLiveData<LeaderboardColumn>()
    val sortedRowsState = MediatorLiveData<Resource<SortedRows>>()

    // One shared source for everything derived from the leaderboard itself
    private val leaderboard = Transformations.switchMap(leaderboardId) {
        LeaderboardResource2(it).result
    }

    val columns: LiveData<List<LeaderboardColumn>> = Transformations.map(leaderboard) {
        // A null resource or null data gives an empty list, and selectColumn returns early on an
        // empty list, so the current selection is left as it is.
        it?.data?.values ?: arrayListOf()
    }

    val rows: LiveData<Resource<List<LeaderboardRow>>> = Transformations.switchMap(leaderboardId) {
        LeaderboardRowsResource(it).result
    }

    val leaderboardName: LiveData<String?> = Transformations.map(leaderboard) {
        it?.data?.name
    }

    val canAddRow: LiveData<Boolean?> = Transformations.map(leaderboard) {
        it?.data?.suscriptionsCanAddRow ?: false
    }

    val defaultSortName: LiveData<String?> = Transformations.map(leaderboard) {
        it?.data?.defaultSortBy?.name
    }

    init {
        // Each of the three inputs calls selectColumn again with its own new value and the current
        // values of the other two, so the result is the same whichever input arrives last.
        selectedColumn.addSource(
            defaultSortName, SortObserver(
                SortObserver.DEFAULT_SORT_NAME,
                this
            )
        )
        selectedColumn.addSource(selectedSortName, SortObserver(SortObserver.SORT_BY_NAME, this))
        selectedColumn.addSource(columns, object : Observer<List<LeaderboardColumn>?> {
            override fun onChanged(columns: List<LeaderboardColumn>?) {
                selectColumn(selectedSortName.value, defaultSortName.value, columns)
            }
        })
        // Column and rows are combined the same way: a change to either one calls sortRows with
        // the other's current value, which may still be null.
        sortedRowsState.addSource(selectedColumn, object : Observer<LeaderboardColumn?> {
            override fun onChanged(column: LeaderboardColumn?) {
                sortRows(column, rows.value)
            }
        })
        sortedRowsState.addSource(rows, object : Observer<Resource<List<LeaderboardRow>>?> {
            override fun onChanged(rows: Resource<List<LeaderboardRow>>?) {
                sortRows(selectedColumn.value, rows)
            }
        })
    }

    private fun selectColumn(sortByName: String?, defaultSortName: String?, columns: List<LeaderboardColumn>?) {
        // Returns early on an empty column list or when neither name is known. For example,
        // sortByName null, default "Time" and columns [Time, Score] selects Time, while sortByName
        // "Score" selects Score. A name with no matching column leaves the old selection.
        if ((columns != null && !columns.isNotEmpty()) || (defaultSortName == null && sortByName == null)) return

        // An explicitly chosen sort name wins over the leaderboard's default
        (sortByName ?: defaultSortName)?.let { sortName ->
            columns?.find {
                it.name == sortName
            }?.let {
                selectedColumn.setValue(it)
            }
        }

    }

    private fun sortRows(
        column: LeaderboardColumn?,
        rows: Resource<List<LeaderboardRow>>?
    ) {
        // Each change launches its own coroutine in viewModelScope, and that scope is cancelled
        // when the view model is cleared.
        viewModelScope.launch {
            // Rows are published together with the column they belong to
            LeaderboardRowOrderJob(this@LeaderboardSortViewModel, column, rows).run()
        }
    }

    data class SortedRows(
        val rows: List<LeaderboardRow>,
        val sortBy: LeaderboardColumn
    )

    /**
     * kind decides which argument of selectColumn the emitted name fills; the other two arguments
     * come from current LiveData values.
     */
    private class SortObserver(
        private val kind: Int,
        private val viewModel: LeaderboardSortViewModel
    ) : Observer<String?> {

        override fun onChanged(sortName: String?) {
            when (kind) {
                DEFAULT_SORT_NAME -> {
                    viewModel.selectColumn(
                        viewModel.selectedSortName.value,
                        sortName,
                        viewModel.columns.value
                    )
                }
                SORT_BY_NAME -> {
                    viewModel.selectColumn(
                        sortName,
                        viewModel.defaultSortName.value,
                        viewModel.columns.value
                    )
                }
            }
        }

        companion object {

            const val DEFAULT_SORT_NAME: Int = 0
            const val SORT_BY_NAME: Int = 1
        }

    }
}
