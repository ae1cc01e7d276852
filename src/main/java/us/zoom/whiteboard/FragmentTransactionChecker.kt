/*
 * Reads FragmentManager's private mExecutingActions field by reflection to report whether the
 * manager is currently running its queued transactions. Any reflection error, such as a missing
 * field, is logged and yields false. The field's accessible flag is reset in finally.
 */
package us.zoom.whiteboard

import androidx.fragment.app.FragmentManager
import java.lang.reflect.Field
import us.zoom.video_sdk.Logger

// 检查FragmentManager是否正在执行事务
fun isExecutingActions(fragmentManager: FragmentManager): Boolean {
    var managerField: Field? = null
    try {
        // 获取mExecutingActions私有字段
        val clazz = FragmentManager::class.java
        val declaredField = clazz.getDeclaredField("mExecutingActions")
        managerField = declaredField
        declaredField.isAccessible = true

        // 返回字段值（是否正在执行事务）
        return declaredField.get(fragmentManager) == true
    } catch (e: Exception) {
        Logger.e("FragmentManagerHelper", "[isExecutingActions] exception:${e}")
    } finally {
        managerField?.let {
            it.isAccessible = false
        }
    }
    return false
}
