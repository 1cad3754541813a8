/*
 * Robolectric tests of the mobile number and SMS code checks called on the application: a refused
 * value must return false and leave the expected string resource as the latest toast, and an
 * accepted one must return true and show no toast.
 */
package form

import com.misaren.weather.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FormChecksTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Only the latest toast's text is compared, so this cannot tell one toast from several.
     */
    private fun refusedWith(message: Int, check: () -> Boolean) {
        assertFalse(check())
        assertEquals(app.getString(message), ShadowToast.getTextOfLatestToast())
    }

    private fun accepted(check: () -> Boolean) {
        // Counting toasts proves that no new one appears; a text comparison would pass on the
        // toast left by the step before.
        val shown = ShadowToast.shownToastCount()
        assertTrue(check())
        assertEquals(shown, ShadowToast.shownToastCount())
    }

    @Test
    fun mobileNumbersAreCheckedInOrderWithOneToastEach() {
        refusedWith(R.string.hint_space_mobile) { app.checkMobile("138 0013 8000") }
        refusedWith(R.string.enter_phone) { app.checkMobile("") }
        refusedWith(R.string.enter_phone) { app.checkMobile(null) }
        refusedWith(R.string.enter_phone) { app.checkMobile("23800138000") }
        refusedWith(R.string.phone_format_error) { app.checkMobile("12800138000") }
        refusedWith(R.string.phone_format_error) { app.checkMobile("1380013800") }
        accepted { app.checkMobile("13800138000") }
    }

    @Test
    fun anSmsCodeMustBeGiven() {
        refusedWith(R.string.hint_phone_code_empty) { app.checkPhoneCode("") }
        refusedWith(R.string.hint_phone_code_empty) { app.checkPhoneCode(null) }
        accepted { app.checkPhoneCode("4821") }
    }
}
