/*
 * View binding for the text field layout. Its constructor takes the root field, the edit text and
 * several view stubs for optional parts such as the label, icons, prefix, suffix and error info.
 * Only the root is kept, and getRoot returns it.
 */
package us.zoom.whiteboard;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import us.zoom.prism.text.ZMPrismEditText;
import us.zoom.prism.text.textfield.ZMPrismTextField;

public final class TextFieldBinding implements ViewBinding {
    @NonNull
    public final ZMPrismTextField rootView;

    public TextFieldBinding(@NonNull ZMPrismTextField rootView, @NonNull ZMPrismEditText editText,
            @NonNull ViewStub labelStub, @NonNull ViewStub trailingIconStub, @NonNull ViewStub textPrefixStub,
            @NonNull ViewStub textSuffixStub, @NonNull ViewStub errorInfoStub, @NonNull ViewStub whiteBoardRoot) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
