/*
 * Copies each observed value, cast to Boolean?, into the view model's activityResult.
 */
package app.activity.args

import androidx.lifecycle.Observer

class ValueForwarder<T>(private val viewModel: ActivityViewModel) : Observer<T> {
    override fun onChanged(value: T) {
        viewModel.activityResult.value = value as Boolean?
    }
}
