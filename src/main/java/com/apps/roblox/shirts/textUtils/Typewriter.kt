/*
 * Reveals typedText one character at a time by reposting characterAdder on a main-looper handler
 * every delay milliseconds; setCharacterDelay changes the pace for later posts.
 */
package com.apps.roblox.shirts.textUtils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import com.google.android.material.textview.MaterialTextView

/**
 * Types typedText one character every delay milliseconds.
 */
class Typewriter(context: Context, attrs: AttributeSet?) : MaterialTextView(context, attrs) {
    var typedText: CharSequence = ""
    var charIndex = 0
    var delay = 150L
    val typeHandler = Handler(Looper.getMainLooper())
    val characterAdder: Runnable = object : Runnable {
        override fun run() {
            // For "Hi", one run shows "H" and reposts, and the next shows "Hi" and stops;
            // typedText must be longer than charIndex when a run starts.
            text = typedText.subSequence(0, ++charIndex)
            if (charIndex < typedText.length) typeHandler.postDelayed(this, delay)
        }
    }

    fun setCharacterDelay(millis: Long) {
        delay = millis
    }
}
