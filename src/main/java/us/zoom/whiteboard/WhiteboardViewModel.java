/*
 * ViewModel exposing one MutableLiveData for the loading state, which holds no value until one is
 * set.
 */
package us.zoom.whiteboard;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class WhiteboardViewModel extends ViewModel {
    @NonNull public final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
}
