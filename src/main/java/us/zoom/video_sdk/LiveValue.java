package us.zoom.video_sdk;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * A MutableLiveData that can also be observed without a lifecycle owner through a subscription.
 */
public class LiveValue<T> extends MutableLiveData<T> {

    @NonNull
    public Subscription<T> subscribe(@NonNull Observer<T> observer) {
        observeForever(observer);
        return new Subscription<>(observer);
    }

    public void unsubscribe(@NonNull Subscription<T> subscription) {
        removeObserver(subscription.observer);
    }
}
