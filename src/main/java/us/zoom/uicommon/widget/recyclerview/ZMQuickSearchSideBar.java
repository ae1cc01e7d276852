/*
 * Shows a vertical column of one-letter TextViews as a quick-search index. config.categoryChars
 * sets how many letter views exist. Each measure pass picks a character set that fits the
 * available height in dp, relabels the views, hides unused ones and shrinks text to fit. Touch and
 * click listeners are attached only when accessibility is off, and onTouch then consumes every
 * touch. setQuickSearchConfig must be used to change config, because it is what rebuilds the
 * views.
 */
package us.zoom.uicommon.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.belrozo.whiteboard.R;

import us.zoom.video_sdk.AccessibilityUtil;
import us.zoom.video_sdk.DisplayUtil;
import us.zoom.whiteboard.DisplayCharMap;

@SuppressWarnings("VisibilityModifier")
public class ZMQuickSearchSideBar extends LinearLayout implements View.OnTouchListener, View.OnClickListener {

   /**
    * The pixel text size of the last letter view created, which is 11sp converted to px. onMeasure
    * uses it as the upper bound for letter text. It stays 0 until a letter view has been created.
    */
   public float maxTextSize = 0;

   @NonNull
   public DisplayCharMap config = DisplayCharMap.DEFAULT;

   public ZMQuickSearchSideBar(Context context) {
      super(context);

      setOrientation(LinearLayout.VERTICAL);
      setGravity(Gravity.CENTER_HORIZONTAL);
      setBackgroundResource(R.drawable.zm_quick_search_sidebar);

      rebuildLetterViews(context);

      // The same setup is repeated in all three constructors. Listeners are attached only when
      // accessibility is off at construction time.
      if (!AccessibilityUtil.isAccessibilityEnabled(getContext())) {
         setOnTouchListener(this);
         setOnClickListener(this);
      }
   }

   public ZMQuickSearchSideBar(Context context, AttributeSet attrs) {
      super(context, attrs);

      setOrientation(LinearLayout.VERTICAL);
      setGravity(Gravity.CENTER_HORIZONTAL);
      setBackgroundResource(R.drawable.zm_quick_search_sidebar);
      rebuildLetterViews(context);

      if (!AccessibilityUtil.isAccessibilityEnabled(getContext())) {
         setOnTouchListener(this);
         setOnClickListener(this);
      }
   }

   public ZMQuickSearchSideBar(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);

      setOrientation(LinearLayout.VERTICAL);
      setGravity(Gravity.CENTER_HORIZONTAL);
      setBackgroundResource(R.drawable.zm_quick_search_sidebar);
      rebuildLetterViews(context);

      if (!AccessibilityUtil.isAccessibilityEnabled(getContext())) {
         setOnTouchListener(this);
         setOnClickListener(this);
      }
   }

   public void setQuickSearchConfig(@NonNull DisplayCharMap config) {
      // check if the config has changed
      if (this.config == config) {
         return;
      }

      this.config = config;
      rebuildLetterViews(getContext());
   }

   public void setQuickSearchSideBarListener(SideBarListener floatingAlphabetTextView) {
   }


   /**
    * Matches the child count to the length of categoryChars. Surplus views are removed from the
    * end. Missing ones are appended, for example 3 children with 5 chars adds views for chars 3
    * and 4. Existing views keep their text, because onMeasure relabels them all.
    */
   public final void rebuildLetterViews(@Nullable Context context) {
      String chars = this.config.categoryChars;

      // remove however many chars we don't need anymore.
      int charsToRemove = getChildCount() - chars.length();
      if (charsToRemove > 0) {
         do {
            removeViewAt(getChildCount() - 1);
            charsToRemove--;
         } while (charsToRemove > 0);
         // After a removal, the method returns before maxTextSize is touched.
         return;
      }

      // make sure there are enough letter views to represent the categories.
      LayoutParams params = new LayoutParams(
             LayoutParams.MATCH_PARENT,
             0);
      // A zero height with weight 1 splits the bar's height equally among the visible letters. One
      // params object is shared by every added view.
      params.weight = 1;

      TextView lastTextView = null;
      for (int i = getChildCount(); i < chars.length(); i++) {
         char letter = chars.charAt(i);
         lastTextView = new TextView(context) {
            @Override
            public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
               if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
                  getText().charAt(0);
               }
               return super.dispatchPopulateAccessibilityEvent(event);
            }
         };
         lastTextView.setText(String.valueOf(letter));
         lastTextView.setTag(String.valueOf(letter));
         lastTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.zm_v2_txt_action));
         lastTextView.setGravity(Gravity.CENTER);
         // The size is set in sp. getTextSize below reads it back in px.
         lastTextView.setTextSize(11);

         addView(lastTextView, params);
      }

      // lastTextView is null when no view was added, so maxTextSize keeps its previous value.
      if (lastTextView != null) {
         this.maxTextSize = lastTextView.getTextSize();
      }
   }

   @Override
   public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {

      // The size is in px, whatever the spec mode is.
      final int height = View.MeasureSpec.getSize(heightMeasureSpec);

      final float heightDp = DisplayUtil.pxToDp(getContext(), height);

      // select the appropriate configuration.
      String chars = this.config.defaultDisplayChars;

      if (!AccessibilityUtil.isAccessibilityEnabled(getContext())) {
         // Below 100dp the small set is used, from 100 to 179 the medium set and from 180 to 299
         // the large set. At 300dp or more, or with accessibility on, the default set is used. For
         // example, 150dp selects the medium set.
         if (heightDp < 100) {
            chars = this.config.smallDisplayChars;
         } else if (heightDp < 180) {
            chars = this.config.mediumDisplayChars;
         } else if (heightDp < 300) {
            chars = this.config.largeDisplayChars;
         }

      }

      // change the layout
      for (int i = 0; i < getChildCount(); i++) {
         TextView letterTextView = (TextView) getChildAt(i);

         // Characters beyond the child count are not shown. Views past the chosen set are GONE, so
         // LinearLayout leaves them out of the weight split.
         if (i < chars.length()) {
            String letter = String.valueOf(chars.charAt(i));
            letterTextView.setTag(letter);
            letterTextView.setText(letter);
            letterTextView.setVisibility(View.VISIBLE);
            letterTextView.setContentDescription(getResources().getString(R.string.zm_accessibility_quick_bar_section_22859, letter));
         } else {
            // make sure this view doesn't appear and is not needed
            letterTextView.setVisibility(View.GONE);
         }
      }

      // Integer division, for example 600px with 20 chars gives 30 - 4 = 26px, capped at
      // maxTextSize. The chosen set must be non-empty, because its length is the divisor.
      int baseSize = height / chars.length() - 4;
      float textSize = baseSize > maxTextSize ? maxTextSize : baseSize;
      for (int i = 0; i < getChildCount(); i++) {
         TextView letterTextView = (TextView) getChildAt(i);
         letterTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
      }

      // Text sizes are set before the super call so the children are measured with them.
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      // Routing the event to the layout's own onTouchEvent lets it handle clicks, and returning
      // true consumes every touch.
      super.onTouchEvent(event);
      return true;
   }

   @Override
   public final void onClick(View v) {
   }

   public void setSelected(int selected) {
   }

   @SuppressWarnings("unused")
   public interface SideBarListener {
   }

}
