/*
 * Backs a RecyclerView menu with a flat list: TitledShareContent entries become item rows,
 * ShareContentHeader entries become section headers, and anything else gets an empty placeholder.
 * getItemViewType returns a layout resource id, which onCreateViewHolder reuses to choose and
 * inflate the matching holder, and onBindViewHolder then passes each item to that holder's bind.
 * Callers fill items, dividerPositions, hiddenPositions, keepSpace and onItemClickListener, and
 * holders read these through their owner reference. DividerDecoration draws a line below each
 * listed divider position except the last item. Clicking an item row notifies the listener and
 * then dismisses the menu's popup window.
 */
package us.zoom.whiteboard

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.belrozo.whiteboard.R
import us.zoom.prism.image.ZMPrismImageView
import us.zoom.prism.layout.ZMPrismFrameLayout
import us.zoom.prism.layout.ZMPrismLinearLayout
import us.zoom.prism.menu.ZMPrismMenuView
import us.zoom.prism.text.ZMPrismTextView

internal class MenuAdapter(
  val context: Context,
  val menu: AccessibilityItemSource,
) : RecyclerView.Adapter<MenuAdapter.MenuViewHolder>() {
  /**
   * Common base that lets onBindViewHolder call bind without knowing which of the three row kinds
   * it holds.
   */
  abstract class MenuViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(item: ListItem, position: Int)
  }
  class ItemViewHolder(
    val owner: MenuAdapter,
    binding: WbMenuBinding
  ) : MenuViewHolder(binding.menu) {

    companion object {
      /**
       * Casts data to TitledShareContent, so it must only be reached from item rows; the listener
       * runs before popupWindow is dismissed, and v is not used.
       */
      fun onItemClick(owner: MenuAdapter, data: ListItem, v: View) {
        owner.onItemClickListener?.onItemClick(data as TitledShareContent)
        owner.menu.popupWindow.dismiss()
      }
    }

    val menuView: ZMPrismMenuView = binding.menu
    val leadingIcon: ZMPrismImageView = binding.icon
    val titleView: ZMPrismTextView = binding.title
    val subtitleView: ZMPrismTextView = binding.subtitle
    val trailingIcon: ZMPrismImageView = binding.endIcon
    val leadingSlot: ZMPrismFrameLayout = binding.iconContainer
    val trailingSlot: ZMPrismFrameLayout = binding.endContainer

    /**
     * Both slots start tagged 0, and bind empties any slot whose tag has since been changed.
     */
    init {
      leadingSlot.setTag(R.id.zm_prism_menu_slot_layout_id, 0)
      trailingSlot.setTag(R.id.zm_prism_menu_slot_layout_id, 0)
    }

    override fun bind(item: ListItem, position: Int) {
      // Items of any other type leave the recycled view as it was.
      val data = item as? TitledShareContent ?: return
      menuView.isEnabled = true
      titleView.text = data.title
      titleView.applyFontWeight(400)
      titleView.setTextColor(
        ResourcesCompat.getColorStateList(
          owner.context.getResources(),
          R.color.zm_prism_default_text_color,
          null
        )
      )
      trailingIcon.setImageTintList(null)
      val subtitle = data.subtitle
      // An empty subtitle is treated like null and hides the view, so a recycled row never shows
      // an earlier row's subtitle.
      if (subtitle != null && subtitle.isNotEmpty()) {
        subtitleView.text = subtitle
        subtitleView.visibility = View.VISIBLE
      } else {
        subtitleView.visibility = View.GONE
      }

      val viewState = data.viewState
      // Only the leading icon can keep its space through keepSpace and follow viewState.active;
      // the trailing icon collapses when it has no drawable and is always shown when it has one.
      bindIcon(leadingIcon, data.primaryAction, owner.keepSpace, viewState.visible, viewState.active)
      bindIcon(trailingIcon, data.secondaryAction, false, viewState.visible, false)

      // The listener is set again on every bind so it captures this row's item and not one from an
      // earlier binding.
      menuView.setOnClickListener { v: View ->
        onItemClick(owner, item, v)
      }

      // A part's position in defaultStyle.items becomes its layout order. Parts whose layout
      // params are not AccessibilityOrderParams keep their current order.
      viewState.defaultStyle.items.forEachIndexed { index, type ->
        val params: AccessibilityOrderParams?
        when (type) {
          MenuItemPart.TITLE -> {
            params = titleView.getLayoutParams() as? AccessibilityOrderParams
            params?.accessibilityOrder = index
          }
          MenuItemPart.SUBTITLE -> {
            params = subtitleView.getLayoutParams() as? AccessibilityOrderParams
            params?.accessibilityOrder = index
          }
          MenuItemPart.LEADING_ICON -> {
            params = leadingIcon.getLayoutParams() as? AccessibilityOrderParams
            params?.accessibilityOrder = index
          }
          MenuItemPart.TRAILING_ICON -> {
            params = trailingIcon.getLayoutParams() as? AccessibilityOrderParams
            params?.accessibilityOrder = index
          }
        }
      }

      // rowIndex skips hidden rows above this one: with hiddenPositions {1, 3} and position 5, two
      // entries are smaller, so rowIndex is 3.
      val index = owner.hiddenPositions.count { it < position }
      menuView.rowIndex = position - index
      // checked follows viewState.visible, the same flag that decides whether an active leading
      // icon is shown.
      menuView.checkable = viewState.enabled
      menuView.checked = viewState.visible
      // A slot whose tag is no longer 0 is reset and emptied, so views left in it by another
      // binding do not appear in this row.
      if (leadingSlot.getTag(R.id.zm_prism_menu_slot_layout_id) != 0) {
        leadingSlot.setTag(R.id.zm_prism_menu_slot_layout_id, 0)
        leadingSlot.removeAllViews()
      }
      if (trailingSlot.getTag(R.id.zm_prism_menu_slot_layout_id) != 0) {
        trailingSlot.setTag(R.id.zm_prism_menu_slot_layout_id, 0)
        trailingSlot.removeAllViews()
      }
    }

    /**
     * Takes the holder's drawable, falling back to drawableResId when drawable is null and the id
     * is non-zero. With a drawable, the icon is shown unless active is true, in which case it is
     * shown only when visible is also true and otherwise takes the hidden state. Without a
     * drawable the view is INVISIBLE when space is true, keeping its room in the row, and GONE
     * otherwise. Example: active true, visible false and space true give INVISIBLE with the new
     * drawable set.
     */
    fun bindIcon(
      iconView: ZMPrismImageView,
      drawables: DrawableHolder?,
      space: Boolean,
      visible: Boolean,
      active: Boolean
    ) {
      var drawable: Drawable? = null
      if (drawables != null) {
        drawable = drawables.drawable
        if (drawable == null) {
          drawable = if (drawables.drawableResId != 0) {
            ContextCompat.getDrawable(owner.context, drawables.drawableResId)
          } else {
            null
          }
        }
      }
      var visibilityState = if (space) View.INVISIBLE else View.GONE
      if (drawable != null) {
        iconView.setImageDrawable(drawable)
        // The content description is cleared on every bind, so a recycled icon keeps no
        // description from another row.
        iconView.setContentDescription(null)
        if (active) {
          if (visible) visibilityState = View.VISIBLE
          iconView.visibility = visibilityState
        } else {
          iconView.visibility = View.VISIBLE
        }
      } else {
        iconView.visibility = visibilityState
      }
    }
  }

  class HeaderViewHolder(
    val owner: MenuAdapter,
    binding: WbLinearBinding
  ) : MenuViewHolder(binding.getRoot()) {
    val headerText: ZMPrismTextView = binding.textView
    override fun bind(item: ListItem, position: Int) {
      val data = item as? ShareContentHeader ?: return
      headerText.text = data.header
      // Start padding is set in both branches, so a recycled header loses the indent when
      // keepSpace is false.
      if (owner.keepSpace) {
        headerText.setPaddingRelative(
          owner.context.getResources()
            .getDimensionPixelSize(R.dimen.zm_prism_menu_header_keep_space_padding),
          0, 0, 0
        )
      } else {
        headerText.setPaddingRelative(0, 0, 0, 0)
      }
    }
  }

  /**
   * Placeholder for items that are neither rows nor headers; it binds nothing.
   */
  class EmptyViewHolder(itemView: View) : MenuViewHolder(itemView) {
    override fun bind(item: ListItem, position: Int) {

    }
  }

  val inflater: LayoutInflater = LayoutInflater.from(context)
  /**
   * Read directly by getItemCount and onBindViewHolder, so changes to it need a matching notify
   * call on the adapter.
   */
  val items: ArrayList<ListItem> = ArrayList()
  /**
   * Adapter positions that get a divider below them; the last position is skipped even if listed.
   */
  val dividerPositions: HashSet<Int> = HashSet()
  /**
   * Used here only to number rows, so that hidden positions are left out of rowIndex.
   */
  val hiddenPositions: HashSet<Int> = HashSet()
  var onItemClickListener: AccessibilityItemSource.OnItemClickListener? = null
  /**
   * When true, item rows keep room for a missing leading icon and headers get start padding.
   */
  var keepSpace: Boolean = false

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
    // viewType is the layout id returned by getItemViewType, so it both selects the holder and
    // names the layout to inflate.
    if (viewType == R.layout.zm_prism_menu_item_layout) {
      val view = inflater.inflate(R.layout.zm_prism_menu_item_layout, parent, false)
      // Look up each child view in turn; the first one missing is reported by its resource name.
      var missingId = R.id.leadingIcon
      run {
        val icon = ViewBindings.findChildViewById<ZMPrismImageView>(view, missingId) ?: return@run
        missingId = R.id.leadingSlot
        val iconContainer = ViewBindings.findChildViewById<ZMPrismFrameLayout>(view, missingId) ?: return@run
        missingId = R.id.subtitle
        val subtitle = ViewBindings.findChildViewById<ZMPrismTextView>(view, missingId) ?: return@run
        missingId = R.id.title
        val title = ViewBindings.findChildViewById<ZMPrismTextView>(view, missingId) ?: return@run
        missingId = R.id.trailingIcon
        val endIcon = ViewBindings.findChildViewById<ZMPrismImageView>(view, missingId) ?: return@run
        missingId = R.id.trailingSlot
        val endContainer = ViewBindings.findChildViewById<ZMPrismFrameLayout>(view, missingId) ?: return@run
        val binding = WbMenuBinding(
          view as ZMPrismMenuView,
          icon,
          iconContainer,
          subtitle,
          title,
          endIcon,
          endContainer
        )
        return ItemViewHolder(this, binding)
      }
      // Reached only when a lookup returned null, with missingId still holding that view's id.
      throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    } else if (viewType == R.layout.zm_prism_menu_header_layout) {
      val view = inflater.inflate(R.layout.zm_prism_menu_header_layout, parent, false)
      val headerId = R.id.header
      val header = ViewBindings.findChildViewById<ZMPrismTextView>(view, headerId)
        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(headerId))
      val binding = WbLinearBinding(
        view as ZMPrismLinearLayout,
        header
      )
      return HeaderViewHolder(this, binding)
    } else {
      val s = "[onCreateViewHolder] unknown viewType: $viewType"
      // Unknown view types get a bare View wrapped in EmptyViewHolder instead of an exception.
      val view = View(context)
      return EmptyViewHolder(view)
    }
  }

  override fun getItemCount(): Int {
    return this.items.size
  }

  override fun getItemViewType(position: Int): Int {
    val item = items[position]
    return if (item is TitledShareContent) {
      R.layout.zm_prism_menu_item_layout
    } else if (item is ShareContentHeader) {
      R.layout.zm_prism_menu_header_layout
    } else {
      // 0 matches neither layout, so onCreateViewHolder falls back to EmptyViewHolder.
      0
    }
  }

  override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
    // getOrNull leaves the holder unbound for a position outside items.
    val item = items.getOrNull(position)
    if (item != null) {
      holder.bind(item, position)
    }
  }

  inner class DividerDecoration : RecyclerView.ItemDecoration() {
    val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
      style = Paint.Style.FILL
      color = context.getColor(R.color.border_border_subtle_neutral)
    }
    val bounds = Rect()
    val strokeWidth =
      context.resources.getDimensionPixelSize(R.dimen.dimension_control_stroke_md)
    val verticalPadding =
      context.resources.getDimensionPixelSize(R.dimen.zm_prism_menu_divider_vertical_padding)

    override fun getItemOffsets(
      outRect: Rect,
      view: View,
      parent: RecyclerView,
      state: RecyclerView.State
    ) {
      val position = parent.getChildAdapterPosition(view)
      // The bottom offset leaves room for the stroke plus padding on both sides: strokeWidth 2 and
      // verticalPadding 8 give 18 pixels.
      if (position != items.size - 1 && dividerPositions.contains(position)) {
        outRect.set(0, 0, 0, strokeWidth + verticalPadding * 2)
      }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
      // restoreToCount in the finally block returns the canvas to this saved state even if drawing
      // throws.
      val save = canvas.save()
      try {
        for (i in 0..<parent.childCount) {
          val child = parent.getChildAt(i)
          val position = parent.getChildAdapterPosition(child)
          if (position != items.size - 1 && dividerPositions.contains(position)) {
            parent.getDecoratedBoundsWithMargins(child, bounds)
            // The decorated bounds include the offset from getItemOffsets, so the line is centred
            // in that gap: with bottom 118, padding 8 and stroke 2 it spans 108 to 110, leaving 8
            // pixels above and below.
            val boundary = bounds.bottom - verticalPadding.toFloat()
            canvas.drawRect(
              0f,
              boundary - strokeWidth,
              parent.width.toFloat(),
              boundary,
              dividerPaint
            )
          }
        }
      } finally {
        canvas.restoreToCount(save)
      }
    }
  }
}
