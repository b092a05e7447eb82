/*
 * Kicks off loading of the page after the last item shown. It keeps the data source and the end
 * item that FetchRequest uses to place the new rows.
 */
package app.data.resource.paging

import app.connectivity.RequestHelper
import com.beldavik.old.core.data.local.model.BaseEntity

class FetchAfterAction<T : BaseEntity>(val dataSource: PagingDataSource<T>,
                                       /**
                                        * Последний item в списке
                                        */
                                       val itemAtEnd: T) : () -> Any {

    override fun invoke(): Any = dataSource.requestHelper.runRequest(
            RequestHelper.RequestType.AFTER, FetchRequest(this))
}
