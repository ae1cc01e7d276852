/*
 * Exposes one mutable Boolean LiveData whose value starts as null.
 */
package us.zoom.whiteboard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class FlagViewModel : ViewModel() {
    val enabledLiveData = MutableLiveData<Boolean>()
}
