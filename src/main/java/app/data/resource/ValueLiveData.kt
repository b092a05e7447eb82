/*
 * Holds one value, posted as soon as it is created.
 */
package app.data.resource

import androidx.lifecycle.LiveData

class ValueLiveData<T> : LiveData<T> {
    constructor() {
        postValue(null)
    }

    constructor(value: T) {
        postValue(value)
    }

}
