/*
 * Declares a View for the QR scan screen. Layout XML can inflate it through the two-argument
 * constructor, and it accepts a camera manager that may be null.
 */
package us.zoom.libtools.model.zxing.client.android;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.whiteboard.R;

import java.util.ArrayList;

import us.zoom.whiteboard.ScanCameraManager;

public final class ViewfinderView extends View {
  
  // This constructor is used when the class is built from an XML resource.
  public ViewfinderView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    
    new Paint(Paint.ANTI_ALIAS_FLAG);
    Resources resources = getResources();
    // Resources.getColor throws NotFoundException for a missing color id, which would make
    // inflation of this view fail.
    resources.getColor(R.color.zm_v1_black_alpha40_qrscan);
    resources.getColor(R.color.zm_v1_black_alpha69_qrscan);
    resources.getColor(R.color.zm_v1_blue_qrscan);
    resources.getColor(R.color.zm_v1_orange_50_alpha192_qrscan);
    new ArrayList<>(5);
  }
  
  public void setCameraManager(@Nullable ScanCameraManager cameraManager) {
  }
  
  /**
   * The DrawAllocation suppression silences the lint warning about allocating objects inside
   * onDraw, which runs on every frame.
   */
  @Override
  @SuppressLint("DrawAllocation")
  public final void onDraw(@NonNull Canvas canvas) {
  }
  
}
