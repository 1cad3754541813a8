package app.media

import android.view.View
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce

/**
 * Shakes the view sideways: it is pushed along x and a bouncy spring pulls it back to its place.
 */
fun View.springTranslateX(startVelocity: Float = 2000f) {
    // The spring's rest position is 0, so the view always ends at its laid-out place. The push
    // comes only from the start velocity in px/s, and a negative value pushes left.
    SpringAnimation(this, DynamicAnimation.TRANSLATION_X, 0f).apply {
        spring.stiffness = SpringForce.STIFFNESS_MEDIUM
        spring.dampingRatio = SpringForce.DAMPING_RATIO_HIGH_BOUNCY
        setStartVelocity(startVelocity)
        start()
    }
}
