/*
 * Holds the start-up settings for one instance: four constructor values, a mutable themeMode and
 * several fixed defaults. It has hand-written toString, equals and hashCode.
 */
package us.zoom.whiteboard

class InitConfig(val appType: Int, val instName: String, val homeUrl: String, val isPopup: Boolean) {
    private val enableVerifySourceURL: Boolean = true
    val isWindowOpenEnabled: Boolean = false
    private val featureName: String = ""
    var themeMode: Int = 0
    val isBlankPageDetectionEnabled: Boolean = true
    private val inMeetingState: Int = -1

    override fun toString(): String {
        return "InitConfig(appType=$appType, instName=$instName, homeUrl=$homeUrl, " +
            "enableVerifySourceURL=$enableVerifySourceURL, isWindowOpenEnabled=$isWindowOpenEnabled, " +
            "isBlankPageDetectionEnabled=$isBlankPageDetectionEnabled, inMeetingState=$inMeetingState, " +
            "isPopup=$isPopup, featureName=$featureName, themeMode=$themeMode)"
    }

    /**
     * Folds all ten fields with the multiplier 31. The four fields that equals skips are
     * constants, so equal configs still get equal hashes.
     */
    override fun hashCode(): Int {
        var result = appType.hashCode()
        result = 31 * result + instName.hashCode()
        result = 31 * result + homeUrl.hashCode()
        result = 31 * result + enableVerifySourceURL.hashCode()
        result = 31 * result + isWindowOpenEnabled.hashCode()
        result = 31 * result + isBlankPageDetectionEnabled.hashCode()
        result = 31 * result + inMeetingState.hashCode()
        result = 31 * result + isPopup.hashCode()
        result = 31 * result + featureName.hashCode()
        result = 31 * result + themeMode.hashCode()
        return result
    }

    /**
     * Compares the constructor values and themeMode. themeMode is a var, so changing it alters
     * both equals and hashCode; do not change it while the config is a key in a hash-based
     * collection.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InitConfig) return false
        if (appType != other.appType) return false
        if (instName != other.instName) return false
        if (homeUrl != other.homeUrl) return false
        if (isPopup != other.isPopup) return false
        if (featureName != other.featureName) return false
        if (themeMode != other.themeMode) return false
        return true
    }
}
