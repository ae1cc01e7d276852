package us.zoom.libtools.lifecycle.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

/**
 * Base of the project's view models; each names itself.
 */
public abstract class ZmBaseViewModel extends ViewModel {

    @NonNull
    public abstract String getViewModelName();
}
