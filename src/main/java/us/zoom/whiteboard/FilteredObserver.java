/*
 * Wraps an Observer so it only receives values published under its own key or the broadcast key: a
 * KeyedValue pairs a key with a value, and onChanged unwraps the value and forwards it to the
 * inner observer when the keys match, dropping it otherwise.
 */
package us.zoom.whiteboard;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

public final class FilteredObserver<K> implements Observer<FilteredObserver.KeyedValue<K>> {
  @NonNull
  public final String key;

  @NonNull
  public final Observer<K> observer;

  public FilteredObserver(@NonNull String key, @NonNull Observer<K> observer) {
      this.key = key;
      this.observer = observer;
  }

  @Override
  public final void onChanged(@NonNull KeyedValue<K> keyedValue) {
      // "all" is a broadcast key delivered to every observer
      if ((keyedValue.key.equals("all") || keyedValue.key.equals(this.key))) {
          this.observer.onChanged(keyedValue.value);
      }
    }

    public static final class KeyedValue<T> {
        @NonNull
        public final String key;
        @Nullable
        public final T value;

        public KeyedValue(@NonNull String key, @Nullable T value) {
            this.key = key;
            this.value = value;
        }
    }
}
