package us.zoom.unite.base;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * Receives the files picked for a native file-picker request.
 */
public interface IFilePickerCallback {
    void onPick(int resultCode, @Nullable List<UnifyWebviewFileInfo> files);
}
