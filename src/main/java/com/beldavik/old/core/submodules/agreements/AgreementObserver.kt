/*
 * Routes LiveData values from the agreement list into the fragment's screen and adapter. It picks
 * its behaviour by a fixed index rather than by the value's type. Index 0 expects paged agreements
 * and index 1 a status and error pair. Null values and any other index are ignored.
 */
package com.beldavik.old.core.submodules.agreements

import androidx.lifecycle.Observer
import androidx.paging.PagedList
import app.data.resource.ResourceStatus
import app.network.result.ApiError
import com.beldavik.old.core.data.local.model.Agreement

/**
 * The type parameter is not checked, so the casts below throw ClassCastException if a value does
 * not match its index.
 */
class AgreementObserver<T>(private val index: Int, private val owner: AgreementListFragment) :
    Observer<T?> {
    override fun onChanged(value: T?) {
        when (index) {
            0 -> {
                value?.let {
                    (it as PagedList<Agreement>).apply {
                        (owner.screen as AgreementListFragment.AgreementListScreen).checkEmpty(this)
                        // owner.adapter must already be assigned, or the lateinit access throws.
                        owner.adapter.submitList(this)
                    }
                }
            }
            1 -> value?.let {
                (it as Pair<ResourceStatus, ApiError?>).apply {
                    (owner.screen as AgreementListFragment.AgreementListScreen).apply {
                        // LOADING only shows the spinner. ERROR and SUCCESS both hide it, and only
                        // ERROR shows the error, which may be null.
                        when (first) {
                            ResourceStatus.LOADING -> {
                                showLoading()
                            }
                            ResourceStatus.ERROR -> {
                                hideLoading()
                                showError(second)
                            }
                            ResourceStatus.SUCCESS -> {
                                hideLoading()
                            }
                        }

                    }
                }
            }
        }
    }

}
