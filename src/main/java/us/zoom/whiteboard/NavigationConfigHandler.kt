/*
 * Takes JSON configuration messages for a main navigation bar, a detail navigation bar, a
 * sub-navigation strip, a search field and a floating action button, and reads their keys with
 * org.json's has, isNull and opt calls. Each public set, update or on method logs the raw JSON and
 * passes it to one or more check methods. Each check method reads only the keys that are present
 * and then calls one of the notify*NotSet methods, which log an error naming a handler kind. The
 * two bar entry points first set the shared inDetail flag through onContextChange, and that flag
 * picks the message notifySubNavigationNotSet logs. logicHook, set through setLogicHook, supplies
 * the Resources used for menu items and the button icon.
 */
package us.zoom.whiteboard

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import us.zoom.unify.webview.UnifyWebViewUtil
import us.zoom.video_sdk.AppContextHolder
import us.zoom.video_sdk.Logger
import org.json.JSONObject

class NavigationConfigHandler {
    init {
        emptyList<Any>()
        emptyList<Any>()
        emptyList<Any>()
    }

    /**
     * Source of the navigation fragment whose resources are used for menu item parsing and the
     * button bitmap. While it is null, or it has no fragment, those lookups yield null Resources.
     */
    @JvmField
    var logicHook: UniteBaseLogic<*>? = null
    /**
     * True after a detail-bar config and false after a main-bar config. Only
     * notifySubNavigationNotSet reads it, to choose its log message.
     */
    @JvmField
    var inDetail: Boolean = false

    /**
     * Handles four cases for moreMenuContent. An absent key does nothing. An explicit JSON null
     * logs and notifies. A non-object value, such as a string or an array, logs an error and
     * returns without notifying. An object is parsed into groups and then notifies.
     */
    fun checkNavigationBarMoreMenuContent(json: JSONObject) {
        if (json.has("moreMenuContent")) {
            // isNull must come before optJSONObject because optJSONObject also returns null for
            // JSONObject.NULL. This order is what tells an explicit null apart from a value of the
            // wrong type.
            if (json.isNull("moreMenuContent")) {
                Logger.info("NavigationHandler", "checkNavigationBarMoreMenuContent, null content")
                notifyNavigationNotSet { it.onRetry() }
                return
            }
            val jsonObject = json.optJSONObject("moreMenuContent")
            if (jsonObject == null) {
                Logger.error("NavigationHandler", "checkNavigationBarMoreMenuContent, parse MoreMenuContent error!!")
                return
            }
            val moreMenuContent = parseMoreMenuContent(jsonObject)
            notifyNavigationNotSet { it.onRetry() }
        }
    }

    /**
     * Returns early when neither key is present, so the detail notify only happens when at least
     * one key was sent. For each key, a JSON null or a value of the wrong type becomes an empty
     * list, while an absent key leaves its variable null.
     */
    fun checkDetailRightItems(json: JSONObject) {
        if (!json.has("moreMenuContent") && !json.has("navBarRightItems")) {
            return
        }
        var moreMenuContent: List<Any>? = null
        var navBarRightItems: List<Any>? = null
        if (json.has("moreMenuContent")) {
            if (json.isNull("moreMenuContent")) {
                Logger.debug("NavigationHandler", "checkDetailRight, MoreMenuContent value is null, hide more menu")
                moreMenuContent = emptyList()
            } else {
                val jsonObject = json.optJSONObject("moreMenuContent")
                if (jsonObject != null) {
                    moreMenuContent = parseMoreMenuContent(jsonObject)
                } else {
                    Logger.error("NavigationHandler", "checkDetailRight, parse MoreMenuContent error!!")
                    moreMenuContent = emptyList()
                }
            }
        }
        if (json.has("navBarRightItems")) {
            if (json.isNull("navBarRightItems")) {
                Logger.debug("NavigationHandler", "checkDetailRight, NavBarRight value is null, hide items")
                navBarRightItems = emptyList()
            } else {
                val itemsArray = json.optJSONArray("navBarRightItems")
                if (itemsArray != null) {
                    // Entries that are not JSON objects are logged and skipped, so the list can be
                    // shorter than the array. For example, [obj, 3, obj] yields two items.
                    val navBarRightItem = ArrayList<NavBarRightItem>()
                    val length = itemsArray.length()
                    for (i in 0 until length) {
                        val itemJson = itemsArray.optJSONObject(i)
                        if (itemJson == null) {
                            Logger.error("NavigationHandler", "checkDetailRight, parse nav bar right index=$i error!!")
                        } else {
                            // Defaults for missing keys are an empty actionID and axLabel, a null
                            // title and null icons, and template mode on.
                            var actionID = ""
                            var axLabel = ""
                            var title: String? = null
                            var iconBase64: String? = null
                            var darkIconBase64: String? = null
                            var useIconAsTemplate = true
                            if (itemJson.has("actionID")) {
                                actionID = itemJson.optString("actionID")
                            }
                            if (itemJson.has("axLabel")) {
                                axLabel = itemJson.optString("axLabel")
                            }
                            if (itemJson.has("title")) {
                                title = itemJson.optString("title")
                            }
                            if (itemJson.has("iconBase64")) {
                                iconBase64 = itemJson.optString("iconBase64")
                            }
                            if (itemJson.has("darkIconBase64")) {
                                darkIconBase64 = itemJson.optString("darkIconBase64")
                            }
                            if (itemJson.has("useIconAsTemplate")) {
                                // A value that org.json cannot read as a boolean falls back to
                                // true here rather than false.
                                useIconAsTemplate = itemJson.optBoolean("useIconAsTemplate", true)
                            }
                            navBarRightItem.add(NavBarRightItem(actionID, axLabel, title, iconBase64, darkIconBase64, useIconAsTemplate))
                        }
                    }
                    navBarRightItems = navBarRightItem
                } else {
                    Logger.error("NavigationHandler", "checkDetailRight, parse NavBarRightItems error!!")
                    navBarRightItems = emptyList()
                }
            }
        }
        // Called once after both keys are processed, whatever their outcome, including when every
        // item failed to parse.
        notifyDetailNavigationNotSet { it.onDismiss() }
    }

    /**
     * Unlike most checks, this one always notifies, even when neither showSubNavigation nor items
     * is present. showSubNavigation defaults to false. A missing or non-array items value leaves
     * the list null rather than empty.
     */
    fun checkSubNavigationConfig(json: JSONObject) {
        var showSubNavigation = false
        var subNavigationItems: ArrayList<SubNavigationItem>? = null
        if (json.has("showSubNavigation")) {
            showSubNavigation = json.optBoolean("showSubNavigation")
        }
        if (json.has("items")) {
            val itemsArray = json.optJSONArray("items")
            if (itemsArray != null) {
                subNavigationItems = ArrayList<SubNavigationItem>()
                val length = itemsArray.length()
                for (i in 0 until length) {
                    val itemJson = itemsArray.optJSONObject(i)
                    if (itemJson != null) {
                        // The empty-string fallbacks keep both values non-null, so the !! below
                        // cannot throw. A missing badgeType gives BadgeStyle.NONE and a missing
                        // badgeNumber gives 0.
                        val actionID: String? = itemJson.optString("actionID", "")
                        val title: String? = itemJson.optString("title", "")
                        var badgeStyle: BadgeStyle = BadgeStyle.NONE
                        if (itemJson.has("badgeType")) {
                            badgeStyle = HybridNavigationParser.parseBadgeStatus(itemJson.optString("badgeType"))
                        }
                        subNavigationItems.add(SubNavigationItem(actionID!!, title!!, badgeStyle, itemJson.optInt("badgeNumber", 0)))
                    } else {
                        Logger.error("NavigationHandler", "checkSetSubNavigationConfig, parse subNavigationItem index=$i error")
                    }
                }
            } else {
                Logger.error("NavigationHandler", "checkSetSubNavigationConfig, parse items error")
            }
        }
        notifySubNavigationNotSet { it.onStart() }
    }

    /**
     * Needs both an actionID key and an update object, and nothing is notified if either is
     * missing. Only the fields present in update are set; the others stay null.
     */
    fun checkSubNavigationItemUpdate(json: JSONObject) {
        if (json.has("actionID")) {
            val actionId = json.optString("actionID", "")
            val jsonObject = json.optJSONObject("update")
            if (jsonObject != null) {
                var title: String? = null
                var badgeStyle: BadgeStyle? = null
                var badgeNumber: Int? = null
                if (jsonObject.has("title")) {
                    title = jsonObject.optString("title")
                }
                if (jsonObject.has("badgeType")) {
                    badgeStyle = HybridNavigationParser.parseBadgeStatus(jsonObject.optString("badgeType"))
                }
                if (jsonObject.has("badgeNumber")) {
                    badgeNumber = Integer.valueOf(jsonObject.optInt("badgeNumber"))
                }
                notifySubNavigationNotSet { it.onStop() }
            }
        }
    }

    /**
     * Only the presence of actionID is checked, so an empty value still reaches the notify.
     */
    fun checkSubNavigationItemSelect(json: JSONObject) {
        if (json.has("actionID")) {
            val actionId = json.optString("actionID")
            notifySubNavigationNotSet { it.onCreate() }
        }
    }

    /**
     * Needs an index key and an item object. A non-numeric index reads as -1 and still reaches the
     * notify.
     */
    fun checkSubNavigationItemInsert(json: JSONObject) {
        if (json.has("index")) {
            val index = json.optInt("index", -1)
            val jsonObject = json.optJSONObject("item")
            if (jsonObject != null) {
                notifySubNavigationNotSet { it.onDestroy() }
            }
        }
    }

    /**
     * Only the presence of actionID gates the notify; its value is not inspected.
     */
    fun checkSubNavigationItemRemove(json: JSONObject) {
        if (json.has("actionID")) {
            val actionId = json.optString("actionID")
            notifySubNavigationNotSet { it.onPause() }
        }
    }

    /**
     * Runs when either icon key is present. In dark theme a non-empty darkIconBase64 replaces
     * iconBase64; otherwise iconBase64 is kept, even when it is empty. For example, in dark theme
     * with iconBase64 "A" and darkIconBase64 "", "A" is decoded. The notify happens only if the
     * bitmap decodes and logicHook yields a fragment with resources.
     */
    fun checkFloatingActionButtonIcon(json: JSONObject) {
        if (json.has("iconBase64") || json.has("darkIconBase64")) {
            var iconBase64 = json.optString("iconBase64", "")
            val darkIconBase64 = json.optString("darkIconBase64", "")
            if (UnifyWebViewUtil.isDarkThemeMode(AppContextHolder.getContext()) && darkIconBase64.length != 0) {
                iconBase64 = darkIconBase64
            }
            val bitmap: Bitmap? = HybridNavigationParser.decodeIconBitmap(iconBase64)
            // BitmapDrawable takes Resources so it can scale the bitmap by the display density.
            // Without a hook or a fragment this is null and the notify is skipped.
            val resources: Resources? = logicHook?.getNavigationFragment()?.resources
            if (bitmap != null && resources != null) {
                val drawable = BitmapDrawable(resources, bitmap)
                notifyFABNotSet { it.onIconChanged() }
            }
        }
    }

    /**
     * Returns early when the flag is unchanged, so a repeated call with the same value only logs.
     */
    fun onContextChange(isInDetail: Boolean) {
        Logger.info("NavigationHandler", "onContextChange, isInDetail=$isInDetail")
        if (inDetail == isInDetail) {
            return
        }
        inDetail = isInDetail
    }

    /**
     * Switches to the main-bar context before the checks, so any later sub-navigation notify logs
     * the non-detail message. Each check looks only for its own keys, so one JSON object can carry
     * any subset of them.
     */
    fun setNavigationBarConfig(json: JSONObject) {
        Logger.debug("NavigationHandler", "[Navigation_Web]setNavigationBarConfig $json")
        onContextChange(false)
        checkNavigationBarVisibility(json)
        checkNavBarRedDotBadge(json)
        checkNavigationBarUserContent(json)
        checkNavigationBarPrimaryItem(json)
        checkNavigationBarMoreMenuContent(json)
        checkNavigationBarAiChat(json)
        checkNavigationBarSearch(json)
    }

    /**
     * Follows the same pattern for the detail bar, setting inDetail to true first.
     */
    fun setDetailNavigationBarConfig(json: JSONObject) {
        Logger.debug("NavigationHandler", "[Navigation_Web] setDetailNavigationBarConfig $json")
        onContextChange(true)
        checkDetailNavigationVisibility(json)
        checkDetailBackButton(json)
        checkDetailNavBarTitle(json)
        checkDetailRightItems(json)
        checkDetailNavigatingToNewPage(json)
    }

    /**
     * Leaves inDetail untouched, so the sub-navigation message depends on whichever bar config
     * arrived last.
     */
    fun setSubNavigationConfig(json: JSONObject) {
        Logger.debug("NavigationHandler", "[Navigation_Web] setSubNavigationConfig $json")
        checkSubNavigationConfig(json)
    }

    fun onSetSelectedSubNavigationItem(json: JSONObject) {
        Logger.debug("NavigationHandler", "[Navigation_Web] onSetSelectedSubNavigationItem $json")
        checkSubNavigationItemSelect(json)
    }

    fun updateSubNavigationItem(json: JSONObject) {
        Logger.debug("NavigationHandler", "[Navigation_Web] updateSubNavigationItem $json")
        checkSubNavigationItemUpdate(json)
    }

    fun onInsertSubNavigationItem(json: JSONObject) {
        Logger.debug("NavigationHandler", "[Navigation_Web] onInsertSubNavigationItem $json")
        checkSubNavigationItemInsert(json)
    }

    fun onRemoveSubNavigationItem(json: JSONObject) {
        Logger.debug("NavigationHandler", "[Navigation_Web] onRemoveSubNavigationItem $json")
        checkSubNavigationItemRemove(json)
    }

    /**
     * Runs the checks in order: visibility, label, then icon. Each reads separate keys: show,
     * axLabel, and iconBase64 or darkIconBase64.
     */
    fun setFloatingActionButtonConfig(json: JSONObject) {
        Logger.debug("NavigationHandler", "[Navigation_Web] setFloatingActionButtonConfig $json")
        checkFloatingActionButtonVisibility(json)
        checkFloatingActionButtonLabel(json)
        checkFloatingActionButtonIcon(json)
    }

    // No handler is registered, so the missing handler is only reported.
    fun notifySubNavigationNotSet(listen: (WhiteboardListener) -> Unit) {
        // Chooses between the detail and main messages from inDetail, the flag last set by
        // onContextChange.
        if (inDetail) {
            Logger.error("NavigationHandler", "Detail SubNavigationHandler not set!!!")
            return
        }
        Logger.error("NavigationHandler", "SubNavigationHandler not set!!!")
    }

    /**
     * Builds one list per group, with an optional ShareContentHeader first and then one parsed
     * menu item per object in items. Groups that are not objects, or that end up with neither a
     * header nor items, are logged and dropped. The result can therefore be shorter than
     * itemsGroup, or empty. For example, [{groupTitle:"A",items:[x]}, {groupTitle:""}] gives one
     * group, [header A, item x].
     */
    fun parseMoreMenuContent(json: JSONObject): ArrayList<ArrayList<Any>> {
        val menuGroups = ArrayList<ArrayList<Any>>()
        if (json.has("itemsGroup")) {
            val groupsArray = json.optJSONArray("itemsGroup")
            if (groupsArray != null) {
                var i = 0
                val length = groupsArray.length()
                while (i < length) {
                    val group = ArrayList<Any>()
                    val groupJson = groupsArray.optJSONObject(i)
                    if (groupJson != null) {
                        if (groupJson.has("groupTitle")) {
                            val groupTitle = groupJson.optString("groupTitle")
                            // An empty title adds no header, which leaves the group empty if it
                            // also has no items.
                            if (groupTitle.length > 0) {
                                group.add(ShareContentHeader(groupTitle))
                            } else {
                                Logger.info("NavigationHandler", "parseMoreMenuGroup, item title is empty, not show group title")
                            }
                        }
                        val itemsArray = if (groupJson.has("items")) groupJson.optJSONArray("items") else null
                        if (itemsArray != null) {
                            val length2 = itemsArray.length()
                            var j = 0
                            while (j < length2) {
                                // Like malformed groups, a non-object item is skipped and logged,
                                // and the later items are still read.
                                val itemJson = itemsArray.optJSONObject(j)
                                if (itemJson == null) {
                                    Logger.error("NavigationHandler", "parseMoreMenuGroup, item index=$j is not JSON object!!")
                                    j += 1
                                    continue
                                }
                                // Fetched for each item from logicHook and passed to
                                // parseMenuItem, as null when no hook or fragment is set.
                                val resources: Resources? = logicHook?.getNavigationFragment()?.resources
                                val parseMenuItem = HybridNavigationParser.parseMenuItem(itemJson, resources)
                                group.add(parseMenuItem)
                                j += 1
                            }
                        }
                        if (!group.isEmpty()) {
                            menuGroups.add(group)
                        } else {
                            Logger.error("NavigationHandler", "parseMoreMenuGroup, newGroup is empty")
                        }
                    } else {
                        Logger.error("NavigationHandler", "parseMoreMenuGroup error, newGroup index=$i is not JSON object!!")
                    }
                    i += 1
                }
            } else {
                Logger.error("NavigationHandler", "parseMoreMenuGroup error, not has itemsGroup")
            }
        }
        return menuGroups
    }

    /**
     * Accepts null to detach the hook, and logs only whether the new hook is null.
     */
    fun setLogicHook(hook: UniteBaseLogic<*>?) {
        Logger.info("NavigationHandler", "setLogicHook, is null: " + (hook == null))
        this.logicHook = hook
    }

    /**
     * Takes no JSON and goes straight to the search notify.
     */
    fun clearSearch() {
        notifySearchNotSet { it.onSuccess() }
    }

    /**
     * A missing text key reads as an empty string, and the notify still happens.
     */
    fun checkNavigationSearchText(json: JSONObject) {
        val text = json.optString("text", "")
        notifySearchNotSet { it.onCancel() }
    }

    fun activateSearch(json: JSONObject) {
        Logger.debug("NavigationHandler", "[Navigation_Web] onActiveSearch $json")
        checkNavigationSearchText(json)
    }

    /**
     * Each notify method is tied to one listener type: main bar here, then search, detail bar and
     * floating action button.
     */
    fun notifyNavigationNotSet(listen: (WbActionListener) -> Unit) {
        Logger.error("NavigationHandler", "NavigationHandler not set!!!")
    }

    fun notifySearchNotSet(listen: (WbCaptureListener) -> Unit) {
        Logger.error("NavigationHandler", "NavigationSearchHandler not set!!!")
    }

    fun notifyDetailNavigationNotSet(listen: (WhiteboardActionListener) -> Unit) {
        Logger.error("NavigationHandler", "DetailNavigationConfigHandler not set!!!")
    }

    fun notifyFABNotSet(listen: (FloatingActionButtonListener) -> Unit) {
        Logger.error("NavigationHandler", "FABConfigHandler not set!!!")
    }

    fun checkNavigationBarVisibility(json: JSONObject) {
        if (json.has("showNavigationBar")) {
            val showNavigationBar = json.optBoolean("showNavigationBar")
            notifyNavigationNotSet { it.onPlay() }
        }
    }

    fun checkNavBarRedDotBadge(json: JSONObject) {
        if (json.has("showNavBarRedDotBadge")) {
            val showRedDotBadge = json.optBoolean("showNavBarRedDotBadge")
            notifyNavigationNotSet { it.onClose() }
        }
    }

    /**
     * A userContent value that is not an object logs an error and returns without notifying.
     * Otherwise each of the four fields is read only when present, and an object with none of them
     * still notifies.
     */
    fun checkNavigationBarUserContent(json: JSONObject) {
        if (json.has("userContent")) {
            val userContent = json.optJSONObject("userContent")
            if (userContent == null) {
                Logger.error("NavigationHandler", "checkNavigationBarUserContent, parse user content error!!")
                return
            }
            var avatar: String? = null
            var title: String? = null
            var axLabel: String? = null
            var status: PresenceStatus? = null
            if (userContent.has("userAvatar")) {
                avatar = userContent.optString("userAvatar")
            }
            if (userContent.has("featureTitle")) {
                title = userContent.optString("featureTitle")
            }
            if (userContent.has("userStatus")) {
                status = HybridNavigationParser.parsePresenceStatus(userContent.optString("userStatus"))
            }
            if (userContent.has("axLabel")) {
                axLabel = userContent.optString("axLabel")
            }
            notifyNavigationNotSet { it.onPause() }
        }
    }

    /**
     * An explicit null notifies at once, and a non-object value logs and returns. An empty object
     * {} notifies without building an item, leaving primaryNavigationItem null.
     */
    fun checkNavigationBarPrimaryItem(json: JSONObject) {
        if (json.has("primaryNavigationItem")) {
            if (json.isNull("primaryNavigationItem")) {
                Logger.info("NavigationHandler", "checkNavigationBarPrimaryNavigationItem, null item")
                notifyNavigationNotSet { it.onStop() }
                return
            }
            val itemJson = json.optJSONObject("primaryNavigationItem")
            if (itemJson == null) {
                Logger.error("NavigationHandler", "checkNavigationBarPrimaryNavigationItem, parse primaryNavigationItem error!!")
                return
            }
            var primaryNavigationItem: PrimaryNavigationItem? = null
            val parser = HybridNavigationParser
            if (itemJson.length() != 0) {
                var axLabel = ""
                if (itemJson.has("axLabel")) {
                    axLabel = itemJson.optString("axLabel")
                }
                val base64: String? = HybridNavigationParser.pickIconBase64(parser, itemJson)
                // A null icon from pickIconBase64 becomes an empty string, so the item never holds
                // a null icon.
                primaryNavigationItem = PrimaryNavigationItem(axLabel, base64 ?: "")
            }
            notifyNavigationNotSet { it.onStop() }
        }
    }

    fun checkNavigationBarAiChat(json: JSONObject) {
        if (json.has("showAIC")) {
            val showAiChat = json.optBoolean("showAIC")
            notifyNavigationNotSet { it.onReset() }
        }
    }

    /**
     * search must be an object. When missing, show and localSearch default to false and sourceType
     * to an empty string.
     */
    fun checkNavigationBarSearch(json: JSONObject) {
        if (json.has("search")) {
            val searchJson = json.optJSONObject("search")
            if (searchJson == null) {
                Logger.error("NavigationHandler", "checkNavigationBarSearch, search parse error!!")
                return
            }
            val show = searchJson.optBoolean("show", false)
            val sourceType = searchJson.optString("sourceType", "")
            val localSearch = searchJson.optBoolean("localSearch", false)
            notifySearchNotSet { it.onError() }
        }
    }

    /**
     * Reads the same showNavigationBar key as the main-bar check, but routes to the detail notify.
     */
    fun checkDetailNavigationVisibility(json: JSONObject) {
        if (json.has("showNavigationBar")) {
            val showNavigationBar = json.optBoolean("showNavigationBar")
            notifyDetailNavigationNotSet { it.onStart() }
        }
    }

    /**
     * style is read with optString, so a missing style passes an empty string to
     * parseBackButtonStyle.
     */
    fun checkDetailBackButton(json: JSONObject) {
        if (json.has("backButton")) {
            val backButton = json.optJSONObject("backButton")
            if (backButton == null) {
                Logger.error("NavigationHandler", "checkDetailBackButton, parse back button error!!")
                return
            }
            val style = backButton.optString("style")
            val backButtonStyle = HybridNavigationParser.parseBackButtonStyle(style)
            notifyDetailNavigationNotSet { it.onStop() }
        }
    }

    fun checkDetailNavBarTitle(json: JSONObject) {
        if (json.has("navBarTitle")) {
            val navBarTitle = json.optString("navBarTitle")
            notifyDetailNavigationNotSet { it.onShow() }
        }
    }

    fun checkDetailNavigatingToNewPage(json: JSONObject) {
        if (json.has("isNavigatingToNewPage")) {
            val isNavigatingToNewPage = json.optBoolean("isNavigatingToNewPage")
            notifyDetailNavigationNotSet { it.onReset() }
        }
    }

    fun checkFloatingActionButtonVisibility(json: JSONObject) {
        if (json.has("show")) {
            val show = json.optBoolean("show")
            notifyFABNotSet { it.onVisibilityChanged() }
        }
    }

    /**
     * Key presence alone triggers the notify, so an empty axLabel still does.
     */
    fun checkFloatingActionButtonLabel(json: JSONObject) {
        if (json.has("axLabel")) {
            val axLabel = json.optString("axLabel")
            notifyFABNotSet { it.onLabelChanged() }
        }
    }
}
