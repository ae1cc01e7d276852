/*
 * A ViewModel taking a SavedStateHandle: runAction only creates a local lambda returning null, and
 * loading the class creates an empty Bundle.
 */
package us.zoom.whiteboard

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

@StabilityInferred(parameters = 0)
internal class WhiteboardViewModel2(stateHandle: SavedStateHandle) : ViewModel() {

    fun runAction(uniqueId: String) {
        val result: () -> Any? = {
            null
        }
    }

    companion object {
        init {
            Bundle()
        }
    }
}
