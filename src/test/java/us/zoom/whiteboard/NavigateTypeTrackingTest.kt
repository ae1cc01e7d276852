package us.zoom.whiteboard

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Navigation type: the code the web view reports for a page follows how it was reached —
 * 5 API load, 2 API reload, 4 back/forward, 3 a script reload of the same URL, 1 anything else.
 */
@RunWith(RobolectricTestRunner::class)
class NavigateTypeTrackingTest {
    @Test
    fun pageStartReportsHowThePageWasReached() {
        val tracking = NavigateTypeTracking()
        tracking.onLoad("https://wb.example/a")
        tracking.onPageStarted("https://wb.example/a")
        assertEquals(5, tracking.navigationTypeCode)

        tracking.onPageStarted("https://wb.example/a")
        assertEquals(3, tracking.navigationTypeCode)

        tracking.onReload("https://wb.example/a")
        tracking.onPageStarted("https://wb.example/a")
        assertEquals(2, tracking.navigationTypeCode)

        tracking.navigateType = NavigateType.Back
        tracking.onPageStarted("https://wb.example/b")
        assertEquals(4, tracking.navigationTypeCode)

        tracking.onPageStarted("https://wb.example/c")
        assertEquals(1, tracking.navigationTypeCode)
    }
}
